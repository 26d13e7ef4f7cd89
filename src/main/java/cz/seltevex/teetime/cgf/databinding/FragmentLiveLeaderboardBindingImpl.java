package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel;

/**
 * Binds a LiveScoringLeaderboardViewModel to fragment_live_leaderboard: pull to refresh is enabled
 * by supportsPullToRefresh, and the no-data view shows noDataMessage while noData is true. The
 * category spinner and the list are filled by the fragment. Dirty bits: 0x1 noData, 0x2 view model
 * replaced, 0x4 full rebind.
 */
public class FragmentLiveLeaderboardBindingImpl extends FragmentLiveLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The spinner and the list have no expression and are looked up by id in slots 3 and 4.
        sViewsWithIds.put(R.id.categorySpinner, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView2;

    /**
     * Five slots: the root, the swipe container, the no-data view, the spinner and the list.
     */
    public FragmentLiveLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLiveLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field: viewModel.noData.
        super(bindingComponent, root, 1
            , (Spinner) bindings[3]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the viewModel variable id.
        if (26 == variableId) {
            setViewModel((LiveScoringLeaderboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiveScoringLeaderboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(MutableLiveData<Boolean> ViewModelNoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSupportsPullToRefresh = false;
        String viewModelNoDataMessage = null;
        MutableLiveData<Boolean> viewModelNoData = null;
        Boolean viewModelNoDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        LiveScoringLeaderboardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
            }

                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                updateLiveDataRegistration(0, viewModelNoData);


                if (viewModelNoData != null) {
                    // read viewModel.noData.getValue()
                    viewModelNoDataGetValue = viewModelNoData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = ViewDataBinding.safeUnbox(viewModelNoDataGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapterKt.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The message adapter takes a non-null text; there is none before a view model is set.
            if (viewModelNoDataMessage != null) {
                BindingAdapterKt.message(this.mboundView2, viewModelNoDataMessage);
            }
            this.swipeContainer.setEnabled(viewModelSupportsPullToRefresh);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

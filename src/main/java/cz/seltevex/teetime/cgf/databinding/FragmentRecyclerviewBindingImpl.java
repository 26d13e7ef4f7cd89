/*
 * Keeps a list screen in step with its view model. The constructor maps four views and queues a
 * full pass. Setting the view model and changes to the observed noData LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits and refreshes
 * only the views those bits touch. mDirtyFlags is shared by the setter, the field callback and the
 * binding pass, so each later read and write of it happens inside synchronized(this).
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.BasicViewModel;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;

/**
 * Binds a BasicViewModel to fragment_recyclerview: pull to refresh is enabled by
 * supportsPullToRefresh, and the no-data view shows noDataMessage while noData is true. Dirty bits:
 * 0x1 noData, 0x2 view model replaced, 0x4 full rebind.
 */
public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts, so mapBindings has none to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has no expression and is looked up by id in slot 3.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 2, the no-data view; it gets both the visibility and the message.
     */
    @NonNull
    private final FrameLayout mboundView2;

    /**
     * Four slots: the root, the swipe container, the no-data view and the list.
     */
    public FragmentRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field: viewModel.noData.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags the layout put on these views marks them as mapped; the root is tagged
        // with this binding by setRootTag instead.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // swipeContainer comes from slot 1 and is stored by the superclass constructor, so only
        // its tag is cleared here.
        this.swipeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. 0x4 alone passes both
                // masks in executeBindings, 0x7 and 0x6, so the next pass rereads every value.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a new binding reports pending work until its first
            // pass clears it.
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
            setViewModel((BasicViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BasicViewModel ViewModel) {
        // The model is stored before the bit is set so the next pass reads it. A null model is
        // allowed: the pass then disables pull to refresh, skips the message and passes false for
        // the no-data view.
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
        // Only fieldId 0 sets the bit; returning true tells the base class a rebind is needed.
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
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSupportsPullToRefresh = false;
        String viewModelNoDataMessage = null;
        MutableLiveData<Boolean> viewModelNoData = null;
        Boolean viewModelNoDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue = false;
        BasicViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // supportsPullToRefresh and noDataMessage are plain values, not observed, so they are
            // reread only when the model changed (0x2) or on a full pass (0x4).
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportsPullToRefresh
                        viewModelSupportsPullToRefresh = viewModel.getSupportsPullToRefresh();
                        // read viewModel.noDataMessage
                        viewModelNoDataMessage = viewModel.getNoDataMessage();
                    }
            }

                // noData is read for any bit, since each one can change it: 0x1 its value, 0x2 the
                // model that holds it.
                if (viewModel != null) {
                    // read viewModel.noData
                    viewModelNoData = viewModel.getNoData();
                }
                // Registering slot 0 moves the observer onto the current LiveData, or drops it
                // when this is null, so later value changes are routed to onFieldChange.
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

            // With a null model or a null value, safeUnbox yields false.
            BindingAdapterKt.isVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelNoDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The message adapter takes a non-null text; there is none before a view model is set.
            if (viewModelNoDataMessage != null) {
                BindingAdapterKt.message(this.mboundView2, viewModelNoDataMessage);
            }
            // With no model this is false, so pull to refresh stays disabled.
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

/*
 * Concrete binding for the history layout that only maps views: it locates the root LinearLayout,
 * recyclerView, engButton and accountButton and never writes to them. setViewModel stores the view
 * model without setting a dirty flag or requesting a rebind. onFieldChange reports no observed
 * fields, and executeBindings only clears mDirtyFlags.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.HcpHistoryViewModel;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three ids take slots 1 to 3 of the four-slot bindings array; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.engButton, 2);
        sViewsWithIds.put(R.id.accountButton, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no LiveData is observed; slots 3, 2 and 1 become accountButton,
        // engButton and recyclerView in that argument order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag used; executeBindings clears it without touching any view,
                // so hasPendingBindings returns false after the first pass.
                mDirtyFlags = 0x2L;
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
        // 26 is the variable id handled here; any other id returns false.
        if (26 == variableId) {
            setViewModel((HcpHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HcpHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a subtotal cell made of one name text and four result texts under a FrameLayout root. Each
 * of the five String setters stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes the bits and, for each set bit or the invalidate-all bit
 * 0x20, writes the name text, or writes a result text and makes that result view visible only when
 * the string is non-null. No view has an id, so the six bound views are reached by slot number
 * alone.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvLiveSubtotalCellBindingImpl extends RvLiveSubtotalCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because there are no included layouts and no id-mapped views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public RvLiveSubtotalCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the FrameLayout root, 1 is the name view, and 2 to 5 are the four
        // result views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvLiveSubtotalCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange, which never reacts to field changes.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Called last, after all six view fields are assigned, because the rebind it schedules
        // writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set value from the field initializer. 0x20 on its own
                // satisfies every mask in executeBindings, so the first pass sets the name and all
                // four results.
                mDirtyFlags = 0x20L;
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
        // Maps data-binding variable ids to setters. An unrecognized id changes nothing and
        // returns false.
        if (18 == variableId) {
            setResult1((String) variable);
        }
        else if (16 == variableId) {
            setName((String) variable);
        }
        else if (19 == variableId) {
            setResult2((String) variable);
        }
        else if (20 == variableId) {
            setResult3((String) variable);
        }
        else if (21 == variableId) {
            setResult4((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult1(@Nullable String Result1) {
        this.mResult1 = Result1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies after the bit is set, so both observers and the scheduled rebind see the new
        // value.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        // name owns bit 0x2, which sits between result1 at 0x1 and result2 at 0x4. The masks in
        // executeBindings follow this mapping, not the order of the setters.
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setResult2(@Nullable String Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setResult3(@Nullable String Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setResult4(@Nullable String Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the same lock the setters use, so a change made
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String result1 = mResult1;
        java.lang.String name = mName;
        java.lang.String result2 = mResult2;
        java.lang.String result3 = mResult3;
        java.lang.String result4 = mResult4;
        boolean isVisible = false;
        boolean isVisible2 = false;
        boolean isVisible3 = false;
        boolean isVisible4 = false;
        // Each visibility flag is computed only when its result changed or everything is
        // invalidated; otherwise it stays false and is not read below.
        if ((dirtyFlags & 0x21L) != 0) {
                    isVisible = (result1) != (null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                    isVisible2 = (result2) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    isVisible3 = (result3) != (null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    isVisible4 = (result4) != (null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        // Example: setResult1(null) leaves bit 0x1. Since 0x1 & 0x21 is nonzero, mboundView2 gets
        // visibility false and null text, while the name view and mboundView3 to mboundView5 keep
        // their state.
        if ((dirtyFlags & 0x21L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView2, isVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result1);
        }
        // Each result view's visibility and text are written together under the same mask, so a
        // shown view never keeps text from an earlier value.
        if ((dirtyFlags & 0x24L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView3, isVisible2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, result2);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView4, isVisible3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, result3);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView5, isVisible4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, result4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): result1
        flag 1 (0x2L): name
        flag 2 (0x4L): result2
        flag 3 (0x8L): result3
        flag 4 (0x10L): result4
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

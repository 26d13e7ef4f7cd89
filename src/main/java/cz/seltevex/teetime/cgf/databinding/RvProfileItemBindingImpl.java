/*
 * Keeps a profile row's two text views in step with an Identity model. setModel and invalidateAll
 * set dirty bits under the object lock and ask for a rebind, and executeBindings later takes and
 * clears those bits in one step. It then reads the full name and member number once and writes
 * them to the views. A null model writes null text to both views. The constructor captures three
 * views from the root and invalidates, so the first pass always binds.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.cgf.model.Identity;

/**
 * Binds one profile row: the identity's full name as title and its member number as subtitle.
 * Dirty bit 0x1 means a new Identity was set and 0x2 means full invalidation.
 */
public class RvProfileItemBindingImpl extends RvProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public RvProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 3 tagged views into an array indexed by their tag
        // number; this layout has no includes and no id-only views, hence the null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, then the two text views in the order the superclass
        // constructor takes them.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The views are captured, so their binding tags are cleared; setRootTag then marks the
        // root with this binding.
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes both texts even when no model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x2 alone already makes the next pass rewrite every
                // view, so any pending bits add nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setModel or invalidateAll until the next executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 selects the model variable; other ids return false.
        if (15 == variableId) {
            // A non-Identity passed under id 15 throws ClassCastException; null is accepted and
            // clears the row.
            setModel((Identity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable Identity Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed so that a pending full invalidation is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a setModel that races with this pass sets its bit
            // after the reset, so it triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelFullName = null;
        String modelMemberNumber = null;
        Identity model = mModel;

        // Mask 0x3 covers the model bit and the full bit. Example: after setModel the flags are
        // 0x1, 0x1 & 0x3 = 1, so the row is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.fullName
                    modelFullName = model.getFullName();
                    // read model.memberNumber
                    modelMemberNumber = model.getMemberNumber();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, modelMemberNumber);
            TextViewBindingAdapter.setText(this.titleView, modelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds an identity record to a list row. It writes the member number into one text view, and into
 * another a name built from the upper-cased last name, a space and the first name. setModel stores
 * the record, sets dirty bit 0x1 and asks for a rebind. executeBindings takes and clears the bits
 * under the instance lock and rewrites both text views. The row observes no fields of its own, so
 * its local field count is 0 and onFieldChange ignores everything.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public class RvIdentityRowBindingImpl extends RvIdentityRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These five views have ids but no expressions, so mapBindings places them in slots 3 to
        // 7, where the base constructor reads them.
        sViewsWithIds.put(R.id.RelativeLayout1, 3);
        sViewsWithIds.put(R.id.firstLine, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.buttonPanel, 6);
        sViewsWithIds.put(R.id.deleteImage, 7);
    }
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The starting value of all ones is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public RvIdentityRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: 0 to 2 hold the root and the two bound text views, found by their
        // tags, and 3 to 7 hold the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvIdentityRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // The binding markers in the tags of the root and the two text views are cleared once
        // those views have been picked up.
        this.courseNameTextView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, since both checks in executeBindings use mask 0x3,
                // which already covers 0x2.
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
        // Only variable id 15, the model, is handled; any other id returns false without changing
        // anything.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.model.Identity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.cgf.model.Identity Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is enough to make the next pass reread all three fields, because every
            // output depends on the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the flags together under the lock keeps any change made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ModelLastName = null;
        java.lang.String ModelFirstName = null;
        java.lang.String ModelMemberNumber = null;
        java.lang.String ModelLastNameUpperCase = null;
        cz.seltevex.teetime.cgf.model.Identity Model = mModel;
        java.lang.String modelFirstNameModelLastNameUpperCaseModelFirstNameModelMemberNumber = null;

        // Either bit rebuilds both strings, since both come from the same model.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.firstName
                    ModelFirstName = Model.getFirstName();
                    // read Model.lastName
                    ModelLastName = Model.getLastName();
                    // read Model.memberNumber
                    ModelMemberNumber = Model.getMemberNumber();
                }


                // toUpperCase here uses the default locale. For example, a last name "abc" and a
                // first name "Xy" give "ABC Xy".
                if (ModelLastName != null) {
                    // read (Model.lastName).toUpperCase()
                    ModelLastNameUpperCase = ModelLastName.toUpperCase();
                }
                // read (((Model.lastName).toUpperCase()) + (" ")) + (Model.firstName)
                modelFirstNameModelLastNameUpperCaseModelFirstNameModelMemberNumber = ((ModelLastNameUpperCase) + (" ")) + (ModelFirstName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTextView, ModelMemberNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, modelFirstNameModelLastNameUpperCaseModelFirstNameModelMemberNumber);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback is handled.
        switch (localFieldId) {
        }
        return false;
    }
}

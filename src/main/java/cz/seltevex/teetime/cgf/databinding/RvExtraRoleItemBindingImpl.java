/*
 * Binds an ExtraRole model and a Boolean intl to a frame holding three text views: role-type text,
 * role-class text and formatted validity. Each setter stores its value, ORs a dirty bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears that mask, then
 * re-reads only the model parts the bits call for. The intl value chooses between the getText and
 * getTextEn style getters. The English role-class text is computed from the role type, so both
 * role texts come from the same model.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.cgf.model.ExtraRole;
import cz.seltevex.teetime.cgf.model.ExtraRoleClass;
import cz.seltevex.teetime.cgf.model.ExtraRoleType;

public class RvExtraRoleItemBindingImpl extends RvExtraRoleItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Four slots are mapped from the root (frame at 0, texts at 1 to 3), with no included layouts
     * and no views found by id alone, so bindings[0..3] fill the four view fields.
     */
    public RvExtraRoleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvExtraRoleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills all three texts even before
        // setModel or setIntl is called; with no model the texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies inside both the 0x5 and 0x7 masks, so
                // every text is recomputed; assigning rather than OR-ing is enough because 0x4
                // already reaches every branch.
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
        // Ids 15 and 8 route to setModel and setIntl; any other id returns false so the caller
        // learns this layout has no such variable, and a value of the wrong type fails the cast
        // with ClassCastException.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.model.ExtraRole) variable);
        }
        else if (8 == variableId) {
            setIntl((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.cgf.model.ExtraRole Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 reaches the validity text and both role texts; the stored intl value is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of the bindable property, and requestRebind
        // schedules a pass; several setter calls before that pass merge into one dirty mask.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIntl(@Nullable java.lang.Boolean Intl) {
        this.mIntl = Intl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0 in the constructor), so there is
        // never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExtraRole model = mModel;
        java.lang.Boolean intl = mIntl;
        boolean intlUnboxed = false;
        ExtraRoleType modelRoleType = null;
        ExtraRoleClass modelRoleClass = null;
        java.lang.String modelRoleTypeText = null;
        java.lang.String modelRoleTypeTextEn = null;
        java.lang.String modelRoleClassText = null;
        java.lang.String modelRoleClassTextEn = null;
        java.lang.String roleTypeText = null;
        java.lang.String roleClassText = null;
        java.lang.CharSequence modelFormattedValidity = null;

        // 0x5 means model or invalidate-all; a change of intl alone (0x2) leaves the validity text
        // as it is.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.formattedValidity
                    modelFormattedValidity = model.getFormattedValidity();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null intl into false, so a missing flag shows the getText
            // variants.
            intlUnboxed = ViewDataBinding.safeUnbox(intl);
            if (intlUnboxed) {
                    // Bits 0x8 to 0x40 exist only in this local mask and pick the getters: true
                    // adds 0x10 and 0x40 (the En texts), false adds 0x8 and 0x20; for example
                    // setIntl(true) alone gives 0x2, which passes 0x7 and becomes 0x52.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x78L) != 0) {
            // 0x58 includes 0x40 as well as the role-type bits, so roleType is read whenever the
            // English class text is needed, because textEnFor takes it as argument; 0x52 passes
            // both this mask and 0x60.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (model != null) {
                        // read model.roleType
                        modelRoleType = model.getRoleType();
                    }
                    if ((dirtyFlags & 0x8L) != 0 && modelRoleType != null) {
                        modelRoleTypeText = modelRoleType.getText();
                    }
                    if ((dirtyFlags & 0x10L) != 0 && modelRoleType != null) {
                        modelRoleTypeTextEn = modelRoleType.getTextEn();
                    }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                    if (model != null) {
                        // read model.roleClass
                        modelRoleClass = model.getRoleClass();
                    }
                    if ((dirtyFlags & 0x40L) != 0 && modelRoleClass != null) {
                        // modelRoleType is null here when the model or its role type is null, and
                        // textEnFor receives that null as it is.
                        modelRoleClassTextEn = modelRoleClass.textEnFor(modelRoleType);
                    }
                    if ((dirtyFlags & 0x20L) != 0 && modelRoleClass != null) {
                        modelRoleClassText = modelRoleClass.getText();
                    }
            }
        }
        // Only the pair chosen by intl was computed; the other pair stays null and is ignored.
        if ((dirtyFlags & 0x7L) != 0) {
            roleTypeText = intlUnboxed ? modelRoleTypeTextEn : modelRoleTypeText;
            roleClassText = intlUnboxed ? modelRoleClassTextEn : modelRoleClassText;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both role texts are rewritten on any change of model, intl or invalidate-all, while
            // validity is rewritten only on 0x1 or 0x4.
            TextViewBindingAdapter.setText(this.mboundView1, roleTypeText);
            TextViewBindingAdapter.setText(this.mboundView2, roleClassText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelFormattedValidity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): intl
        flag 2 (0x4L): null
        flag 3 (0x8L): !intl ? model.roleType.text
        flag 4 (0x10L): intl ? model.roleType.textEn
        flag 5 (0x20L): !intl ? model.roleClass.text
        flag 6 (0x40L): intl ? model.roleClass.textEnFor(model.roleType)
    flag mapping end*/
}

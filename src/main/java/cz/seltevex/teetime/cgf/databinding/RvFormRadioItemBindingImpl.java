/*
 * Renders a RadioItem as a row. The name goes into the title, and the value goes into a value view
 * that is hidden when null. An icon is drawn from image data and shown only when an image exists,
 * and an action icon is toggled by showAction. setModel sets dirty bit 0x1 and requests a rebind,
 * then executeBindings reads all four model properties at once and pushes them to the views. The
 * subtitle view is mapped but left untouched.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.RadioItem;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;

public class RvFormRadioItemBindingImpl extends RvFormRadioItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // subtitleView has no bound value, so it is located by its id and placed in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subtitleView, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RvFormRadioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root frame 0, icon 1, title 2, value 3, action 4 and the id-mapped subtitle
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvFormRadioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.actionView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Bit 0x2 runs a first pass with a null model, which hides the action, icon and value
        // until setModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 15 is the model; other ids return false.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.fragment.RadioItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable RadioItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so updates inside the RadioItem appear only after setModel or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so a concurrent setModel triggers its own pass.
            mDirtyFlags = 0;
        }
        RadioItem model = mModel;
        java.lang.String modelValue = null;
        java.lang.String modelName = null;
        boolean modelShowAction = false;
        cz.seltevex.teetime.cgf.user.ImageData modelImage = null;
        boolean modelImageNullBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.showAction
                    modelShowAction = model.getShowAction();
                    // read model.image
                    modelImage = model.getImage();
                    // read model.name
                    modelName = model.getName();
                    // read model.value
                    modelValue = model.getValue();
                }
                // read model.image != null
                modelImageNullBoolean = (modelImage) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.isVisible(this.actionView, modelShowAction);
            // The icon is hidden when image is null, yet imageData still receives that null value.
            BindingAdapterKt.isVisible(this.iconView, modelImageNullBoolean);
            BindingAdapterKt.imageData(this.iconView, modelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelName);
            // hideForNull runs before setText on the same value; both receive it even when it is
            // null.
            BindingAdapterKt.hideForNull(this.valueView, modelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, modelValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows a HeaderItem as a row with an upper-cased title and edit and delete icons. setModel stores
 * the model, sets dirty bit 0x1 and requests a rebind. executeBindings reads title, action1 and
 * action2 together and shows each icon only when its action is non-null. A null model therefore
 * gives no title, and both icons get isVisible(false).
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.cgf.util.BindingAdapterKt;
import cz.seltevex.teetime.cgf.view.HeaderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class RvFormHeaderItemBindingImpl extends RvFormHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RvFormHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the LinearLayout root at 0, then title at 1, edit at 2 and delete at 3,
        // matching the order passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RvFormHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.deleteButton.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces a first pass even without a model, so both icons are hidden and the title
        // is cleared until setModel is called.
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
        // Only id 15, the model, is known; other ids return false.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.view.HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable HeaderItem Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the HeaderItem show only after setModel or
        // invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock so a setter running meanwhile schedules another
            // pass.
            mDirtyFlags = 0;
        }
        HeaderItem model = mModel;
        java.lang.String modelTitleUpperCase = null;
        java.lang.String modelTitle = null;
        Function0<Unit> modelAction1 = null;
        Function0<Unit> modelAction2 = null;
        boolean modelAction1NotNull = false;
        boolean modelAction2NotNull = false;

        // 0x3 means model changed or invalidate-all; all three properties are re-read together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.action1
                    modelAction1 = model.getAction1();
                    // read model.action2
                    modelAction2 = model.getAction2();
                    // read model.title
                    modelTitle = model.getTitle();
                }
                // read model.action1 != null
                modelAction1NotNull = (modelAction1) != (null);
                // read model.action2 != null
                modelAction2NotNull = (modelAction2) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read model.title.toUpperCase()
            if (modelTitle != null) {
                // toUpperCase() without a Locale uses the default locale, so a title "tee" shows
                // as "TEE"; a null title leaves null, which is passed to setText.
                modelTitleUpperCase = modelTitle.toUpperCase();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The pairing is crossed relative to field order: deleteButton follows action2 and
            // editButton follows action1.
            BindingAdapterKt.isVisible(this.deleteButton, modelAction2NotNull);
            BindingAdapterKt.isVisible(this.editButton, modelAction1NotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitleUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

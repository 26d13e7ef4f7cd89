/*
 * Maps one CgfCardClub model onto a club row. Name, member number and validity text go into three
 * TextViews, and three booleans are handed to BindingAdapterKt.isVisible for three ImageViews.
 * setModel stores the model, sets bit 0x1 under the lock and requests a rebind, and invalidateAll
 * sets 0x2 to force a full pass. executeBindings snapshots and clears those bits, reads the model
 * once and, when either bit is set, rewrites all six child views together; bits 0x4 to 0x20 are
 * added to the local copy to record which branch of blocked and valid was taken.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.CgfCardClub;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;

public class RvClubItemBindingImpl extends RvClubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // actionView has an id but no binding expression, so it is located by id and placed in the
        // last slot, 7, of the eight-slot bindings array.
        sViewsWithIds.put(R.id.actionView, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RvClubItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 6 come from binding tags: the root frame, then the six bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvClubItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough for a full refresh here because the single mask 0x3 guards
                // every view.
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
        // 15 is the generated id of "model"
        if (15 == variableId) {
            setModel((CgfCardClub) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CgfCardClub Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CgfCardClub model = mModel;
        java.lang.String modelFormattedValidity = null;
        boolean modelValid = false;
        java.lang.String modelClubName = null;
        boolean modelValidGetViewVISIBLEViewGONE = false;
        java.lang.String modelMemberNumber = null;
        boolean modelBlocked = false;
        boolean modelValidAndNotBlocked = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the reads are skipped, so the texts stay null and both boolean
                // inputs stay false.
                if (model != null) {
                    // read model.formattedValidity
                    modelFormattedValidity = model.getFormattedValidity();
                    // read model.valid
                    modelValid = model.getValid();
                    // read model.clubName
                    modelClubName = model.getClubName();
                    // read model.blocked
                    modelBlocked = model.getBlocked();
                    // read model.memberNumber
                    modelMemberNumber = model.getMemberNumber();
                }
            if((dirtyFlags & 0x4L) != 0) {
                if(modelValid) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Records the blocked branch, 0x8 when blocked and 0x4 when not; only 0x4 is
                // tested afterwards.
                if(modelBlocked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read !model.valid
            modelValidGetViewVISIBLEViewGONE = !modelValid;
        }
        // Without 0x4 the model was blocked, so valid drops to false; the value is only used below
        // when not blocked.
        if ((dirtyFlags & 0x4L) == 0) {
            modelValid = false;
        }
        // read model.blocked ? false : model.valid
        if ((dirtyFlags & 0x3L) != 0 && !modelBlocked) {
            modelValidAndNotBlocked = modelValid;
        }
        // Valid with blocked gives the image flags false, false, true; invalid and not blocked
        // gives false, true, false; and a null model gives false, true, false.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView3, modelValidAndNotBlocked);
            TextViewBindingAdapter.setText(this.mboundView1, modelClubName);
            BindingAdapterKt.isVisible(this.mboundView4, modelValidGetViewVISIBLEViewGONE);
            BindingAdapterKt.isVisible(this.mboundView5, modelBlocked);
            TextViewBindingAdapter.setText(this.mboundView6, modelFormattedValidity);
            TextViewBindingAdapter.setText(this.mboundView2, modelMemberNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.blocked false
        flag 3 (0x8L): model.blocked true
        flag 4 (0x10L): model.valid false
        flag 5 (0x20L): model.valid true
    flag mapping end*/
}

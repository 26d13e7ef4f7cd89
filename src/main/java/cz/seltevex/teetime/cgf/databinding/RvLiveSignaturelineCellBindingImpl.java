/*
 * Drives a list cell with four golfer rows, where each ScoringGolfer variable decides whether its
 * matching LinearLayout row is shown, based only on whether that golfer is null. Each golfer
 * setter stores the value, raises a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, then updates only the rows whose own bit, or the
 * invalidate-all bit 0x20, is set. The constructor maps the inflated view tree into a 14-slot
 * array, hands the labels and image views in slots 5 to 13 to the superclass, and keeps the root
 * and four row layouts itself. It then invalidates everything so that the first pass binds every
 * row.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public class RvLiveSignaturelineCellBindingImpl extends RvLiveSignaturelineCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slots 0 to 4 hold the
        // root and the four row layouts, which have no entry here, so numbering starts at 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conflictsLabel, 5);
        sViewsWithIds.put(R.id.role1txt, 6);
        sViewsWithIds.put(R.id.button1, 7);
        sViewsWithIds.put(R.id.role2txt, 8);
        sViewsWithIds.put(R.id.button2, 9);
        sViewsWithIds.put(R.id.role3txt, 10);
        sViewsWithIds.put(R.id.button3, 11);
        sViewsWithIds.put(R.id.role4txt, 12);
        sViewsWithIds.put(R.id.button4, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    public RvLiveSignaturelineCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 sizes the bindings array: the five layouts at 0 to 4 plus the nine
        // id-mapped views at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RvLiveSignaturelineCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked, which is why onFieldChange
        // returns false. Each cast relies on the slot numbers in sViewsWithIds, so changing a slot
        // there without changing it here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Attaches this binding to the root view so that it can be found again from that view.
        setRootTag(root);
        // Runs after the four row fields are assigned, because the rebind it requests writes to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because bit 0x20 alone matches every mask in
                // executeBindings and so rebinds all four rows. Before this call, the field
                // initializer leaves every bit set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the invalidate-all bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are data-binding variable ids. An unknown id returns false instead of
        // throwing, and a value of the wrong type fails with ClassCastException at the cast.
        if (4 == variableId) {
            setGolfer2((cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer) variable);
        }
        else if (3 == variableId) {
            setGolfer1((cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer) variable);
        }
        else if (26 == variableId) {
            setViewModel((LiveScoringHoleViewModel) variable);
        }
        else if (6 == variableId) {
            setGolfer4((cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer) variable);
        }
        else if (5 == variableId) {
            setGolfer3((cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGolfer2(@Nullable cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer Golfer2) {
        // The field is stored first, then the dirty bit is set under the lock, then the change is
        // notified and a rebind requested. executeBindings reads the field after taking the bits,
        // so the pass that bit triggers sees the new value.
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setGolfer1(@Nullable cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer Golfer1) {
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel) {
        // Only stores the reference. No dirty bit or rebind follows, and executeBindings reads
        // nothing from the view model.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setGolfer4(@Nullable cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            // golfer4 owns bit 0x8 and golfer3 owns 0x10, which is not variable order. The masks
            // below pair 0x28 with row 4 and 0x30 with row 3.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setGolfer3(@Nullable cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a setter running during this pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer2 = mGolfer2;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer1 = mGolfer1;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer3 = mGolfer3;
        boolean golfer22 = false;
        boolean golfer12 = false;
        boolean golfer32 = false;
        boolean golfer42 = false;

        // Example: after setGolfer2(null) only 0x1 is set. Since 0x1 & 0x21 is nonzero, golfer22
        // becomes false and only mboundView2 is updated below, while the other rows keep their
        // state.
        if ((dirtyFlags & 0x21L) != 0) {
                    golfer22 = (golfer2) != (null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                    golfer12 = (golfer1) != (null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    golfer42 = (golfer4) != (null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                    golfer32 = (golfer3) != (null);
        }
        // Each row layout gets the null check of its own golfer: row 1 uses golfer1, row 2
        // golfer2, row 3 golfer3 and row 4 golfer4.
        if ((dirtyFlags & 0x22L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView1, golfer12);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView2, golfer22);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView3, golfer32);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView4, golfer42);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): golfer2
        flag 1 (0x2L): golfer1
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): golfer4
        flag 4 (0x10L): golfer3
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}

/*
 * Fills the player-cell views from up to four golfers and a formatted start time, redrawing only
 * what changed. Each golfer and start-time setter stores its value, ORs a bit into mDirtyFlags
 * under the object lock, notifies the property id and requests a rebind. executeBindings then
 * takes and clears the mask, re-reads each golfer whose own bit or the 0x40 all-bit is set, and
 * writes that golfer's row. invalidateAll, called from the constructor, sets only the all-bit, so
 * the first pass fills every bound view.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public class RvLivePlayerCellBindingImpl extends RvLivePlayerCellBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four tee-colour views are found by id, into slots 18 to 21; slots 0 to 17 of
        // the 22-slot array hold views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.teeColor1, 18);
        sViewsWithIds.put(R.id.teeColor2, 19);
        sViewsWithIds.put(R.id.teeColor3, 20);
        sViewsWithIds.put(R.id.teeColor4, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 0 is the root FrameLayout and slot 1 the start-time text; each golfer then owns four
     * slots, a LinearLayout row followed by monogram, first-name and handicap TextViews: 2–5
     * golfer1, 6–9 golfer2, 10–13 golfer3, 14–17 golfer4.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public RvLivePlayerCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an Object[22] indexed by slot, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private RvLivePlayerCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tag mapBindings used to find this view, leaving the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so a later bind(root) returns it instead of mapping
        // the views again.
        setRootTag(root);
        // Sets the all-bit so the first executeBindings writes every bound view even if no setter
        // has been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the all-bit 0x40 is part of every mask tested in
                // executeBindings (0x41, 0x42, 0x44, 0x48, 0x60), so every block runs regardless
                // of the other bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains; executeBindings zeroes the mask at its start, so this
            // turns false once a pass begins.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a numeric variable id to its setter and returns false for ids this layout
        // does not bind; for example 23 reaches setStartTimeFormatted. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (3 == variableId) {
            setGolfer1((ScoringGolfer) variable);
        }
        else if (6 == variableId) {
            setGolfer4((ScoringGolfer) variable);
        }
        else if (4 == variableId) {
            setGolfer2((ScoringGolfer) variable);
        }
        else if (23 == variableId) {
            setStartTimeFormatted((String) variable);
        }
        else if (26 == variableId) {
            setViewModel((LiveScoringHoleViewModel) variable);
        }
        else if (5 == variableId) {
            setGolfer3((ScoringGolfer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGolfer1(@Nullable ScoringGolfer Golfer1) {
        // Store first, then set bit 0x1, then request the rebind, so the scheduled pass sees both
        // the new value and its bit; property id 3 is the same id setVariable maps here.
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setGolfer4(@Nullable ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            // Golfer4 uses bit 0x2; the bits follow the flag mapping at the end of the class, not
            // the golfer numbers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setGolfer2(@Nullable ScoringGolfer Golfer2) {
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setStartTimeFormatted(@Nullable String StartTimeFormatted) {
        this.mStartTimeFormatted = StartTimeFormatted;
        synchronized(this) {
            // Bit 0x8 gates only the start-time text in executeBindings, so changing it leaves the
            // golfer rows untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setGolfer3(@Nullable ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            // Golfer3 uses bit 0x20, tested together with the all-bit as mask 0x60.
            mDirtyFlags |= 0x20L;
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
        // Reading and clearing the mask in one locked step means a setter running during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so a row is built from a single value even if a
        // setter runs meanwhile.
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer1 = mGolfer1;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer4 = mGolfer4;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer2 = mGolfer2;
        java.lang.String startTimeFormatted = mStartTimeFormatted;
        cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer golfer3 = mGolfer3;
        // Defaults kept when golfer1 is null or its bits are clear: not visible, not bold, null
        // texts.
        boolean golfer1MonogramView1 = false;
        boolean golfer1FirstNameView4 = false;
        java.lang.String golfer1Monogram = null;
        java.lang.String golfer1FirstName = null;
        java.lang.String golfer1Hcp = null;
        // Example: after only setGolfer2, dirtyFlags is 0x4 and 0x4 & 0x41 is 0, so golfer1 is not
        // re-read and its row is left as it was.
        if ((dirtyFlags & 0x41L) != 0) {



                // With golfer1 null the getters are skipped and the visibility flag is false, and
                // the handicap text becomes "HCP null" through Java string concatenation; with hcp
                // "12.4" it becomes "HCP 12.4". The editable flag drives the bold first name.
                if (golfer1 != null) {
                    // read golfer1.monogram
                    golfer1Monogram = golfer1.getMonogram();
                    // read golfer1.hcp
                    golfer1Hcp = golfer1.getHcp();
                    // read golfer1.firstName
                    golfer1FirstName = golfer1.getFirstName();
                    // read golfer1.editable
                    golfer1FirstNameView4 = golfer1.getEditable();
                }


                // read golfer1 != null
                golfer1MonogramView1 = (golfer1) != (null);
                // read ("HCP ") + (golfer1.hcp)
                golfer1Hcp = ("HCP ") + (golfer1Hcp);
        }
        boolean golfer4MonogramView15 = false;
        boolean golfer4FirstNameView16 = false;
        java.lang.String golfer4Monogram = null;
        java.lang.String golfer4FirstName = null;
        java.lang.String golfer4Hcp = null;
        // Same steps for golfer4 under mask 0x42, feeding slots 14 to 17.
        if ((dirtyFlags & 0x42L) != 0) {



                if (golfer4 != null) {
                    // read golfer4.monogram
                    golfer4Monogram = golfer4.getMonogram();
                    // read golfer4.editable
                    golfer4FirstNameView16 = golfer4.getEditable();
                    // read golfer4.firstName
                    golfer4FirstName = golfer4.getFirstName();
                    // read golfer4.hcp
                    golfer4Hcp = golfer4.getHcp();
                }


                // read golfer4 != null
                golfer4MonogramView15 = (golfer4) != (null);
                // read ("HCP ") + (golfer4.hcp)
                golfer4Hcp = ("HCP ") + (golfer4Hcp);
        }
        boolean golfer2MonogramView6 = false;
        boolean golfer2FirstNameView8 = false;
        java.lang.String golfer2Hcp = null;
        java.lang.String golfer2FirstName = null;
        java.lang.String golfer2Monogram = null;
        // Golfer2 under mask 0x44, feeding slots 6 to 9.
        if ((dirtyFlags & 0x44L) != 0) {



                if (golfer2 != null) {
                    // read golfer2.hcp
                    golfer2Hcp = golfer2.getHcp();
                    // read golfer2.firstName
                    golfer2FirstName = golfer2.getFirstName();
                    // read golfer2.editable
                    golfer2FirstNameView8 = golfer2.getEditable();
                    // read golfer2.monogram
                    golfer2Monogram = golfer2.getMonogram();
                }


                // read golfer2 != null
                golfer2MonogramView6 = (golfer2) != (null);
                // read ("HCP ") + (golfer2.hcp)
                golfer2Hcp = ("HCP ") + (golfer2Hcp);
        }
        boolean golfer3MonogramView10 = false;
        boolean golfer3FirstNameView12 = false;
        java.lang.String golfer3Hcp = null;
        java.lang.String golfer3FirstName = null;
        java.lang.String golfer3Monogram = null;
        // Golfer3 under mask 0x60, feeding slots 10 to 13.
        if ((dirtyFlags & 0x60L) != 0) {



                if (golfer3 != null) {
                    // read golfer3.monogram
                    golfer3Monogram = golfer3.getMonogram();
                    // read golfer3.firstName
                    golfer3FirstName = golfer3.getFirstName();
                    // read golfer3.hcp
                    golfer3Hcp = golfer3.getHcp();
                    // read golfer3.editable
                    golfer3FirstNameView12 = golfer3.getEditable();
                }


                // read golfer3 != null
                golfer3MonogramView10 = (golfer3) != (null);
                // read ("HCP ") + (golfer3.hcp)
                golfer3Hcp = ("HCP ") + (golfer3Hcp);
        }
        // The start time is written as given, including null when it was never set.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, startTimeFormatted);
        }
        // Each write block repeats its compute block's mask, so its locals hold freshly read
        // values whenever the row is written.
        if ((dirtyFlags & 0x60L) != 0) {

            // Visibility depends only on golfer3 being non-null; the editable flag sets bold on
            // the first name before its text is written.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView10, golfer3MonogramView10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, golfer3Monogram);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.mboundView12, golfer3FirstNameView12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, golfer3FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, golfer3Hcp);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView14, golfer4MonogramView15);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, golfer4Monogram);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.mboundView16, golfer4FirstNameView16);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, golfer4FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, golfer4Hcp);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Golfer1 row in slots 2 to 5, under the same mask 0x41 as its compute block.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView2, golfer1MonogramView1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, golfer1Monogram);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.mboundView4, golfer1FirstNameView4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, golfer1FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, golfer1Hcp);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView6, golfer2MonogramView6);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, golfer2Monogram);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.mboundView8, golfer2FirstNameView8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, golfer2FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, golfer2Hcp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): golfer1
        flag 1 (0x2L): golfer4
        flag 2 (0x4L): golfer2
        flag 3 (0x8L): startTimeFormatted
        flag 5 (0x20L): golfer3
        flag 6 (0x40L): all
    flag mapping end*/
}

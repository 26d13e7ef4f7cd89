/*
 * Binds a live-score entry dialog: a header with the hole number and par, plus up to four golfer
 * rows, each with a monogram, first name and handicap, and each shown or greyed out depending on
 * the golfer. Every setter stores its value, sets its own bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits in one locked step. It
 * recomputes only the groups whose inputs changed and writes the results into the views, using the
 * same masks. The wheel picker and the two buttons are passed up to the superclass, and only the
 * other views are written here.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

/**
 * The fields mGolfer1 to mGolfer4 and mViewModel are not declared in this class, so they come from
 * DialogLivescoreEntryBinding. This class fills them through the setters and reads them back in
 * executeBindings.
 */
public class DialogLivescoreEntryBindingImpl extends DialogLivescoreEntryBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views are found by id rather than by position. They take slots 19, 20 and
        // 21, right after the bound views in slots 0 to 18, which is why the constructor asks
        // mapBindings for 22 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wheel_picker, 19);
        sViewsWithIds.put(R.id.cancelButton, 20);
        sViewsWithIds.put(R.id.submitButton, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 1 and 2 hold the hole and par texts. Slots 3, 7, 11 and 15 are the row containers for
     * golfers 1, 2, 3 and 4, and each is followed by that golfer's monogram, first name and
     * handicap text views.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Resolves the layout under root into a 22-slot array, then hands it to the private
     * constructor, which casts each slot to its view type.
     */
    public DialogLivescoreEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 20, 21 and 19 go to the superclass as the cancel button, the submit button and the
     * wheel picker, in that order.
     */
    private DialogLivescoreEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[21]
            , (io.garvevel.widget.picker.WheelPicker) bindings[19]
            );
        // Each bound view is cast from its fixed slot and has its tag cleared once it has been
        // looked up. A layout change that moves or retypes a view therefore breaks these casts.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // invalidateAll comes last so that the first rebind runs only after every view field has
        // been assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes 0x20 rather than ORing it in. Every mask in executeBindings (0x21, 0x22, 0x24, 0x28,
     * 0x30) contains 0x20, so the next pass still recomputes all five groups.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, read under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by variable id to the matching typed setter. A value of the wrong type fails
     * at the cast with a ClassCastException. An unknown id is ignored and reported by returning
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 golfer1, 6 golfer4, 4 golfer2, 26 viewModel, 5 golfer3
        if (3 == variableId) {
            setGolfer1((ScoringGolfer) variable);
        }
        else if (6 == variableId) {
            setGolfer4((ScoringGolfer) variable);
        }
        else if (4 == variableId) {
            setGolfer2((ScoringGolfer) variable);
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
            // Returns true for the five known ids even when the value is null, because each setter
            // accepts null.
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify with the same id that setVariable uses, then request a rebind. Setting the bit before
     * requesting the rebind means the scheduled pass sees the change.
     */
    @Override
    public void setGolfer1(@Nullable ScoringGolfer Golfer1) {
        this.mGolfer1 = Golfer1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setGolfer4(@Nullable ScoringGolfer Golfer4) {
        this.mGolfer4 = Golfer4;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setGolfer2(@Nullable ScoringGolfer Golfer2) {
        this.mGolfer2 = Golfer2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setGolfer3(@Nullable ScoringGolfer Golfer3) {
        this.mGolfer3 = Golfer3;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Reads happen in three stages. First, one block per dirty group reads that input. Next,
     * signature locks are read, but only for golfers found editable. Last, the disabled state is
     * derived and the views are written, again gated by group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets a fresh bit, and that change is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so a setter running mid-pass cannot mix old and
        // new values within one row.
        final ScoringGolfer golfer1 = mGolfer1;
        final ScoringGolfer golfer4 = mGolfer4;
        final ScoringGolfer golfer2 = mGolfer2;
        final LiveScoringHoleViewModel viewModel = mViewModel;
        final ScoringGolfer golfer3 = mGolfer3;

        // These defaults (null text, false flags) are only ever written to views when their
        // group's mask is set, so values for groups that are not dirty are never pushed.
        java.lang.String golfer1Monogram = null;
        java.lang.String golfer1FirstName = null;
        java.lang.String golfer1HcpJavaLangStringHcp = null;
        boolean golfer1JavaLangObjectNull = false;
        boolean golfer1NotEditable = false;
        boolean golfer1SignatureLocked = false;
        boolean golfer1Disabled = false;

        java.lang.String golfer4Monogram = null;
        java.lang.String golfer4FirstName = null;
        java.lang.String golfer4HcpJavaLangStringHcp = null;
        boolean golfer4JavaLangObjectNull = false;
        boolean golfer4NotEditable = false;
        boolean golfer4SignatureLocked = false;
        boolean golfer4Disabled = false;

        java.lang.String golfer2Monogram = null;
        java.lang.String golfer2FirstName = null;
        java.lang.String golfer2HcpJavaLangStringHcp = null;
        boolean golfer2JavaLangObjectNull = false;
        boolean golfer2NotEditable = false;
        boolean golfer2SignatureLocked = false;
        boolean golfer2Disabled = false;

        java.lang.String golfer3Monogram = null;
        java.lang.String golfer3FirstName = null;
        java.lang.String golfer3HcpJavaLangStringHcp = null;
        boolean golfer3JavaLangObjectNull = false;
        boolean golfer3NotEditable = false;
        boolean golfer3SignatureLocked = false;
        boolean golfer3Disabled = false;

        java.lang.String holeText = null;
        java.lang.String viewModelPlayerResultsGet0ParJavaLangStringPar = null;

        // Mask 0x21 means golfer1 changed, or everything was invalidated.
        if ((dirtyFlags & 0x21L) != 0) {

                    // read golfer1
                    java.lang.String golfer1Hcp = null;
                    boolean golfer1Editable = false;
                    // For a null golfer the texts stay null and editable stays false, so
                    // notEditable is true and the row's visibility flag is false.
                    if (golfer1 != null) {
                        // read golfer1.monogram
                        golfer1Monogram = golfer1.getMonogram();
                        // read golfer1.hcp
                        golfer1Hcp = golfer1.getHcp();
                        // read golfer1.firstName
                        golfer1FirstName = golfer1.getFirstName();
                        // read golfer1.getEditable()
                        golfer1Editable = golfer1.getEditable();
                    }

                    // read (golfer1) != (null)
                    golfer1JavaLangObjectNull = (golfer1) != (null);
                    // read ("HCP ") + (golfer1.hcp)
                    golfer1HcpJavaLangStringHcp = ("HCP ") + (golfer1Hcp);
                    // read !(golfer1.getEditable())
                    golfer1NotEditable = !golfer1Editable;

                    // Adds a branch bit to the local copy only: 0x200 when golfer1 is not
                    // editable, 0x100 when it is. Only 0x100 later triggers a read of the
                    // signature lock.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(golfer1NotEditable) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
            }

        // Same steps for golfer4 under mask 0x22, with branch bits 0x800 (not editable) and 0x400
        // (editable).
        if ((dirtyFlags & 0x22L) != 0) {

                    // read golfer4
                    boolean golfer4Editable = false;
                    java.lang.String golfer4Hcp = null;
                    if (golfer4 != null) {
                        // read golfer4.getEditable()
                        golfer4Editable = golfer4.getEditable();
                        // read golfer4.firstName
                        golfer4FirstName = golfer4.getFirstName();
                        // read golfer4.hcp
                        golfer4Hcp = golfer4.getHcp();
                        // read golfer4.monogram
                        golfer4Monogram = golfer4.getMonogram();
                    }

                    // read (golfer4) != (null)
                    golfer4JavaLangObjectNull = (golfer4) != (null);
                    // read !(golfer4.getEditable())
                    golfer4NotEditable = !golfer4Editable;
                    // read ("HCP ") + (golfer4.hcp)
                    golfer4HcpJavaLangStringHcp = ("HCP ") + (golfer4Hcp);

                    if((dirtyFlags & 0x22L) != 0) {
                        if(golfer4NotEditable) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }

        // Same steps for golfer2 under mask 0x24, with branch bits 0x2000 (not editable) and
        // 0x1000 (editable).
        if ((dirtyFlags & 0x24L) != 0) {

                    // read golfer2
                    java.lang.String golfer2Hcp = null;
                    boolean golfer2Editable = false;
                    if (golfer2 != null) {
                        // read golfer2.hcp
                        golfer2Hcp = golfer2.getHcp();
                        // read golfer2.firstName
                        golfer2FirstName = golfer2.getFirstName();
                        // read golfer2.monogram
                        golfer2Monogram = golfer2.getMonogram();
                        // read golfer2.getEditable()
                        golfer2Editable = golfer2.getEditable();
                    }

                    // read (golfer2) != (null)
                    golfer2JavaLangObjectNull = (golfer2) != (null);
                    // read ("HCP ") + (golfer2.hcp)
                    golfer2HcpJavaLangStringHcp = ("HCP ") + (golfer2Hcp);
                    // read !(golfer2.getEditable())
                    golfer2NotEditable = !golfer2Editable;

                    if((dirtyFlags & 0x24L) != 0) {
                        if(golfer2NotEditable) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
            }

        // The header depends only on the view model (mask 0x28).
        if ((dirtyFlags & 0x28L) != 0) {

                    // read viewModel.playerResults
                    java.util.List<cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore> viewModelPlayerResults = null;
                    // read viewModel.playerResults[0]
                    cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore viewModelPlayerResultsGet0 = null;
                    // With a null view model, or a null result list, the hole number and par both
                    // stay 0.
                    if (viewModel != null) {
                        // read viewModel.playerResults
                        viewModelPlayerResults = viewModel.getPlayerResults();
                    }

                    // The hole number and par are taken from the first player result only.
                    if (viewModelPlayerResults != null) {
                        // read viewModel.playerResults[0]
                        viewModelPlayerResultsGet0 = viewModelPlayerResults.get(0);
                    }

                    // read viewModel.playerResults[0].holeNumber
                    int viewModelPlayerResultsGet0HoleNumber = 0;
                    // read viewModel.playerResults[0].par
                    int viewModelPlayerResultsGet0Par = 0;
                    // With no first result, both numbers stay 0, so the par text reads "PAR 0".
                    if (viewModelPlayerResultsGet0 != null) {
                        // read viewModel.playerResults[0].holeNumber
                        viewModelPlayerResultsGet0HoleNumber = viewModelPlayerResultsGet0.getHoleNumber();
                        // read viewModel.playerResults[0].par
                        viewModelPlayerResultsGet0Par = viewModelPlayerResultsGet0.getPar();
                    }

                    // read (@string/HOLE + " ") + (viewModel.playerResults[0].holeNumber)
                    holeText = mboundView1.getResources().getString(R.string.HOLE) + (" ") + (viewModelPlayerResultsGet0HoleNumber);
                    // read ("PAR ") + (viewModel.playerResults[0].par)
                    viewModelPlayerResultsGet0ParJavaLangStringPar = ("PAR ") + (viewModelPlayerResultsGet0Par);
            }

        // Same steps for golfer3 under mask 0x30, with branch bits 0x80 (not editable) and 0x40
        // (editable).
        if ((dirtyFlags & 0x30L) != 0) {

                    // read golfer3
                    java.lang.String golfer3Hcp = null;
                    boolean golfer3Editable = false;
                    if (golfer3 != null) {
                        // read golfer3.firstName
                        golfer3FirstName = golfer3.getFirstName();
                        // read golfer3.hcp
                        golfer3Hcp = golfer3.getHcp();
                        // read golfer3.getEditable()
                        golfer3Editable = golfer3.getEditable();
                        // read golfer3.monogram
                        golfer3Monogram = golfer3.getMonogram();
                    }

                    // read (golfer3) != (null)
                    golfer3JavaLangObjectNull = (golfer3) != (null);
                    // read ("HCP ") + (golfer3.hcp)
                    golfer3HcpJavaLangStringHcp = ("HCP ") + (golfer3Hcp);
                    // read !(golfer3.getEditable())
                    golfer3NotEditable = !golfer3Editable;

                    if((dirtyFlags & 0x30L) != 0) {
                        if(golfer3NotEditable) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
            }

        // The lock is read only in the editable branch. A missing golfer or a null signature
        // leaves golfer2SignatureLocked false.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read golfer2.signature
                cz.seltevex.teetime.cgf.model.scorecard.SignatureInfo golfer2Signature = null;
                if (golfer2 != null) {
                    golfer2Signature = golfer2.getSignature();
                }
                if (golfer2Signature != null) {
                    // read golfer2.signature.signatureLocked
                    golfer2SignatureLocked = golfer2Signature.isSignatureLocked();
                }
        }

        // Same read for golfer1, gated by its editable bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {
                // read golfer1.signature
                cz.seltevex.teetime.cgf.model.scorecard.SignatureInfo golfer1Signature = null;
                if (golfer1 != null) {
                    golfer1Signature = golfer1.getSignature();
                }
                if (golfer1Signature != null) {
                    // read golfer1.signature.signatureLocked
                    golfer1SignatureLocked = golfer1Signature.isSignatureLocked();
                }
        }

        // Same read for golfer3, gated by its editable bit 0x40.
        if ((dirtyFlags & 0x40L) != 0) {
                // read golfer3.signature
                cz.seltevex.teetime.cgf.model.scorecard.SignatureInfo golfer3Signature = null;
                if (golfer3 != null) {
                    golfer3Signature = golfer3.getSignature();
                }
                if (golfer3Signature != null) {
                    // read golfer3.signature.signatureLocked
                    golfer3SignatureLocked = golfer3Signature.isSignatureLocked();
                }
        }

        // Same read for golfer4, gated by its editable bit 0x400.
        if ((dirtyFlags & 0x400L) != 0) {
                // read golfer4.signature
                cz.seltevex.teetime.cgf.model.scorecard.SignatureInfo golfer4Signature = null;
                if (golfer4 != null) {
                    golfer4Signature = golfer4.getSignature();
                }
                if (golfer4Signature != null) {
                    // read golfer4.signature.signatureLocked
                    golfer4SignatureLocked = golfer4Signature.isSignatureLocked();
                }
        }

        // a golfer's row looks disabled when it is not editable or its signature is locked
        if ((dirtyFlags & 0x30L) != 0) {
                // For example, an editable golfer3 with a locked signature gives notEditable
                // false, so the result is the lock value, true. An editable, unlocked golfer gives
                // false. A non-editable golfer gives true without its signature ever being read.
                golfer3Disabled = golfer3NotEditable ? true : golfer3SignatureLocked;
        }
        if ((dirtyFlags & 0x21L) != 0) {
                golfer1Disabled = golfer1NotEditable ? true : golfer1SignatureLocked;
        }
        if ((dirtyFlags & 0x22L) != 0) {
                golfer4Disabled = golfer4NotEditable ? true : golfer4SignatureLocked;
        }
        if ((dirtyFlags & 0x24L) != 0) {
                golfer2Disabled = golfer2NotEditable ? true : golfer2SignatureLocked;
        }

        // Each view block uses the same mask as its compute block, so a row's views are written
        // only when that golfer, or everything, was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            // Visibility is driven by whether golfer3 is non-null, while the greyed-out look
            // follows golfer3Disabled.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView11, golfer3JavaLangObjectNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisuallyDisabled(this.mboundView11, golfer3Disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, golfer3Monogram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, golfer3FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, golfer3HcpJavaLangStringHcp);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Golfer1's row container is slot 3, and its monogram, name and handicap texts are
            // slots 4, 5 and 6. A null golfer1 makes the handicap text "HCP null", because string
            // concatenation turns null into "null".
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView3, golfer1JavaLangObjectNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisuallyDisabled(this.mboundView3, golfer1Disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, golfer1Monogram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, golfer1FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, golfer1HcpJavaLangStringHcp);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Golfer2's handicap goes into slot 10, after its row container (slot 7), monogram
            // (slot 8) and first name (slot 9).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, golfer2HcpJavaLangStringHcp);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView7, golfer2JavaLangObjectNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisuallyDisabled(this.mboundView7, golfer2Disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, golfer2Monogram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, golfer2FirstName);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // For hole 7, the header text is the HOLE string resource, a space, then 7. A par of 4
            // gives "PAR 4".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, holeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelPlayerResultsGet0ParJavaLangStringPar);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Golfer4's row is slot 15, with its texts in slots 16, 17 and 18.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.mboundView15, golfer4JavaLangObjectNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisuallyDisabled(this.mboundView15, golfer4Disabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, golfer4Monogram);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, golfer4FirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, golfer4HcpJavaLangStringHcp);
        }
    }

    /**
     * Always returns false, so rebinding is driven only by the setters and invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): golfer1
        flag 1 (0x2L): golfer4
        flag 2 (0x4L): golfer2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): golfer3
        flag 5 (0x20L): null
        flag 6 (0x40L): golfer3 editable
        flag 7 (0x80L): golfer3 not editable
        flag 8 (0x100L): golfer1 editable
        flag 9 (0x200L): golfer1 not editable
        flag 10 (0x400L): golfer4 editable
        flag 11 (0x800L): golfer4 not editable
        flag 12 (0x1000L): golfer2 editable
        flag 13 (0x2000L): golfer2 not editable
    flag mapping end*/
}

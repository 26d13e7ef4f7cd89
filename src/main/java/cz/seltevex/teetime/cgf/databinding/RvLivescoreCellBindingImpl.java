/*
 * Shows one live-scoring row: up to four GolferLiveHoleScore results and four Boolean editable
 * flags are written into sixteen labels and wrappers, plus two root-level text views fed from
 * result 1. Each tracked setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock, notifies the property id and requests a rebind. executeBindings later copies and clears
 * those bits and recomputes and applies only the groups whose mask matches. Bit 0x400 is a shared
 * refresh bit set by invalidateAll and included in every mask, so the first pass after
 * construction fills every view.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvLivescoreCellBindingImpl extends RvLivescoreCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null: no included layouts, and no view is found by id alone, so all nineteen
        // bound views come from their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1 of the bindings array; receives result 1's hole number as text.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Slot 2; receives the "PAR n" text built from result 1.
     */
    @NonNull
    private final TextView mboundView2;

    public RvLivescoreCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[19] (indices 0–18) with the tagged views; the
        // private constructor then casts slots into fields, so the count must cover the highest
        // slot used, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RvLivescoreCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched (see
        // onFieldChange), then the sixteen slot views in the base class's parameter order; a slot
        // holding another widget type makes the cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            );
        // Clearing each bound view's tag removes the marker that mapping used to find it, leaving
        // the tag free once the binding exists.
        this.length1Label.setTag(null);
        this.length2Label.setTag(null);
        this.length3Label.setTag(null);
        this.length4Label.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.netto1Label.setTag(null);
        this.netto2Label.setTag(null);
        this.netto3Label.setTag(null);
        this.netto4Label.setTag(null);
        this.result1Label.setTag(null);
        this.result1wrap.setTag(null);
        this.result2Label.setTag(null);
        this.result2wrap.setTag(null);
        this.result3Label.setTag(null);
        this.result3wrap.setTag(null);
        this.result4Label.setTag(null);
        this.result4wrap.setTag(null);
        // Stores this binding on root so later lookups of a binding for that view find this
        // instance.
        setRootTag(root);
        // By now the field initializer has set every bit of mDirtyFlags; invalidateAll narrows it
        // to 0x400 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 alone forces a full refresh because every mask in executeBindings includes
                // it, e.g. 0x400 & 0x402 = 0x400, which is non-zero.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits left by setters since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // false tells the caller the id is not a variable of this layout; a known id with a value
        // of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        // variable ids: 21 result4, 18 result1, 12 is4Editable, 9 is1Editable, 17 nettoMode,
        // 19 result2, 10 is2Editable, 20 result3, 26 viewModel, 11 is3Editable
        if (21 == variableId) {
            setResult4((cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore) variable);
        }
        else if (18 == variableId) {
            setResult1((cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore) variable);
        }
        else if (12 == variableId) {
            setIs4Editable((Boolean) variable);
        }
        else if (9 == variableId) {
            setIs1Editable((Boolean) variable);
        }
        else if (17 == variableId) {
            setNettoMode((Boolean) variable);
        }
        else if (19 == variableId) {
            setResult2((cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore) variable);
        }
        else if (10 == variableId) {
            setIs2Editable((Boolean) variable);
        }
        else if (20 == variableId) {
            setResult3((cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore) variable);
        }
        else if (26 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel) variable);
        }
        else if (11 == variableId) {
            setIs3Editable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is tested by mask 0x401, which recomputes and rewrites the four result-4 views and
     * the result-4 wrapper.
     */
    public void setResult4(@Nullable cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore Result4) {
        this.mResult4 = Result4;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by mask 0x402, which also rewrites the hole-number and par views.
     */
    public void setResult1(@Nullable cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore Result1) {
        this.mResult1 = Result1;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is tested by mask 0x404, which only reapplies isBold on result4Label.
     */
    public void setIs4Editable(@Nullable Boolean Is4Editable) {
        this.mIs4Editable = Is4Editable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is tested by mask 0x408, which only reapplies isBold on result1Label.
     */
    public void setIs1Editable(@Nullable Boolean Is1Editable) {
        this.mIs1Editable = Is1Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Only stores the value; no dirty bit is set, no property is notified and no rebind is
     * requested.
     */
    public void setNettoMode(@Nullable Boolean NettoMode) {
        this.mNettoMode = NettoMode;
    }
    /**
     * Bit 0x20 is tested by mask 0x420 for the result-2 views.
     */
    public void setResult2(@Nullable cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore Result2) {
        this.mResult2 = Result2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested by mask 0x440 for result2Label's bold state.
     */
    public void setIs2Editable(@Nullable Boolean Is2Editable) {
        this.mIs2Editable = Is2Editable;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is tested by mask 0x480 for the result-3 views.
     */
    public void setResult3(@Nullable cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore Result3) {
        this.mResult3 = Result3;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Like setNettoMode, stores the value without setting a bit or requesting a rebind.
     */
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Bit 0x200 is tested by mask 0x600, the one mask not of the 0x4xx form.
     */
    public void setIs3Editable(@Nullable Boolean Is3Editable) {
        this.mIs3Editable = Is3Editable;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is no change
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter running during this pass sets its bit
        // for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore result4 = mResult4;
        cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore result1 = mResult1;
        java.lang.Boolean is4Editable = mIs4Editable;
        java.lang.Boolean is1Editable = mIs1Editable;
        cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore result2 = mResult2;
        java.lang.Boolean is2Editable = mIs2Editable;
        cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore result3 = mResult3;
        java.lang.Boolean is3Editable = mIs3Editable;

        // A group whose bit is clear keeps these defaults, but they are never written out because
        // its apply block tests the same mask.
        java.lang.String result4Text = null;
        java.lang.String result4HcpText = null;
        java.lang.String result4Length = null;
        int result4Color = 0;
        boolean result4NotNull = false;
        java.lang.String result1Text = null;
        java.lang.String result1HcpText = null;
        java.lang.String result1Length = null;
        java.lang.String result1Par = null;
        java.lang.String result1HoleNumber = null;
        int result1Color = 0;
        boolean result1NotNull = false;
        java.lang.String result2Text = null;
        java.lang.String result2HcpText = null;
        java.lang.String result2Length = null;
        int result2Color = 0;
        boolean result2NotNull = false;
        java.lang.String result3Text = null;
        java.lang.String result3HcpText = null;
        java.lang.String result3Length = null;
        int result3Color = 0;
        boolean result3NotNull = false;
        boolean is4EditableValue = false;
        boolean is1EditableValue = false;
        boolean is2EditableValue = false;
        boolean is3EditableValue = false;

        // Example: after only setResult4, dirtyFlags is 0x1; 0x1 & 0x401 = 0x1 runs this block,
        // while 0x1 & 0x402 = 0 skips result 1.
        if ((dirtyFlags & 0x401L) != 0) {
                cz.seltevex.teetime.cgf.model.scorecard.ResultType result4Type = null;
                int result4HoleLength = 0;

                // With a null result, text, hcp text and type stay null and the length stays 0.
                if (result4 != null) {
                    // read result4.scoreText
                    result4Text = result4.getScoreText();
                    // read result4.resultType
                    result4Type = result4.getResultType();
                    // read result4.holeLength
                    result4HoleLength = result4.getHoleLength();
                    // read result4.hcpShotsFormatted
                    result4HcpText = result4.getHcpShotsFormatted();
                }

                // read (result4 != null)
                result4NotNull = (result4 != null);
                // read result4.resultType.backgroundColor
                result4Color = (result4Type != null) ? result4Type.getBackgroundColor() : 0;
                // Appends "m" to the int, e.g. 150 becomes "150m"; a null result gives "0m". The
                // colour is 0 when either the result or its type is null.
                result4Length = result4HoleLength + "m";
        }
        // Result 1 also supplies par and hole number, so it reads two more getters than the other
        // results.
        if ((dirtyFlags & 0x402L) != 0) {
                cz.seltevex.teetime.cgf.model.scorecard.ResultType result1Type = null;
                int result1ParValue = 0;
                int result1HoleNumberValue = 0;
                int result1HoleLength = 0;

                if (result1 != null) {
                    // read result1.resultType
                    result1Type = result1.getResultType();
                    // read result1.par
                    result1ParValue = result1.getPar();
                    // read result1.holeNumber
                    result1HoleNumberValue = result1.getHoleNumber();
                    // read result1.scoreText
                    result1Text = result1.getScoreText();
                    // read result1.hcpShotsFormatted
                    result1HcpText = result1.getHcpShotsFormatted();
                    // read result1.holeLength
                    result1HoleLength = result1.getHoleLength();
                }

                // read (result1 != null)
                result1NotNull = (result1 != null);
                // read result1.resultType.backgroundColor
                result1Color = (result1Type != null) ? result1Type.getBackgroundColor() : 0;
                // Par 4 gives "PAR 4"; a null result gives "PAR 0".
                result1Par = "PAR " + result1ParValue;
                // The empty-string prefix turns the int into text, e.g. 7 becomes "7"; a null
                // result gives "0".
                result1HoleNumber = "" + result1HoleNumberValue;
                result1Length = result1HoleLength + "m";
        }
        if ((dirtyFlags & 0x404L) != 0) {

                // safeUnbox maps a null Boolean to false, so an unset flag passes false to isBold.
                is4EditableValue = androidx.databinding.ViewDataBinding.safeUnbox(is4Editable);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                is1EditableValue = androidx.databinding.ViewDataBinding.safeUnbox(is1Editable);
        }
        if ((dirtyFlags & 0x420L) != 0) {
                cz.seltevex.teetime.cgf.model.scorecard.ResultType result2Type = null;
                int result2HoleLength = 0;

                if (result2 != null) {
                    // read result2.scoreText
                    result2Text = result2.getScoreText();
                    // read result2.holeLength
                    result2HoleLength = result2.getHoleLength();
                    // read result2.hcpShotsFormatted
                    result2HcpText = result2.getHcpShotsFormatted();
                    // read result2.resultType
                    result2Type = result2.getResultType();
                }

                // read (result2 != null)
                result2NotNull = (result2 != null);
                result2Length = result2HoleLength + "m";
                // read result2.resultType.backgroundColor
                result2Color = (result2Type != null) ? result2Type.getBackgroundColor() : 0;
        }
        if ((dirtyFlags & 0x440L) != 0) {

                is2EditableValue = androidx.databinding.ViewDataBinding.safeUnbox(is2Editable);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                cz.seltevex.teetime.cgf.model.scorecard.ResultType result3Type = null;
                int result3HoleLength = 0;

                if (result3 != null) {
                    // read result3.hcpShotsFormatted
                    result3HcpText = result3.getHcpShotsFormatted();
                    // read result3.holeLength
                    result3HoleLength = result3.getHoleLength();
                    // read result3.resultType
                    result3Type = result3.getResultType();
                    // read result3.scoreText
                    result3Text = result3.getScoreText();
                }

                // read (result3 != null)
                result3NotNull = (result3 != null);
                result3Length = result3HoleLength + "m";
                // read result3.resultType.backgroundColor
                result3Color = (result3Type != null) ? result3Type.getBackgroundColor() : 0;
        }
        // Result 3's editable bit is 0x200, so this mask is 0x200 | 0x400 = 0x600.
        if ((dirtyFlags & 0x600L) != 0) {

                is3EditableValue = androidx.databinding.ViewDataBinding.safeUnbox(is3Editable);
        }
        // The apply phase reuses the read masks; a pass with only 0x2 writes the five result-1
        // views plus hole number and par, and leaves the rest alone.
        if ((dirtyFlags & 0x402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.length1Label, result1Length);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, result1HoleNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, result1Par);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netto1Label, result1HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result1Label, result1Text);
            // The wrapper gets the not-null flag for visibility and the colour, 0 when the result
            // or its type is null, for its rounded background.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.result1wrap, result1NotNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.roundBackground(this.result1wrap, result1Color);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.length2Label, result2Length);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netto2Label, result2HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result2Label, result2Text);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.result2wrap, result2NotNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.roundBackground(this.result2wrap, result2Color);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.length3Label, result3Length);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netto3Label, result3HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result3Label, result3Text);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.result3wrap, result3NotNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.roundBackground(this.result3wrap, result3Color);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.length4Label, result4Length);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.netto4Label, result4HcpText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result4Label, result4Text);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.result4wrap, result4NotNull);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.roundBackground(this.result4wrap, result4Color);
        }
        // Bold state is separate from the score data, so changing only an editable flag reapplies
        // isBold without rewriting any text.
        if ((dirtyFlags & 0x408L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.result1Label, is1EditableValue);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.result2Label, is2EditableValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.result3Label, is3EditableValue);
        }
        if ((dirtyFlags & 0x404L) != 0) {

            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isBold(this.result4Label, is4EditableValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one leaderboard row to four text cells: position, golfer name, played hole and final
 * result value. setModel stores the row, sets dirty bit 0x1 and asks for a rebind. executeBindings
 * takes and clears the bits under the instance lock and rewrites all four cells whenever any bit
 * is set. Nothing inside the row is observed, so the cells change only when a new model is set or
 * invalidateAll is called.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

/** Leaderboard item */
public class RvLeaderboardItemBindingImpl extends RvLeaderboardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // detailActionView has an id and no expression, so mapBindings places it by id in slot 5.
        sViewsWithIds.put(R.id.detailActionView, 5);
    }
    /**
     * Bit 0x1 marks a new model and 0x2 a full invalidation. The starting value of all ones
     * becomes 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView orderTextView;

    public RvLeaderboardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: 0 is the root, 1 to 4 are the tagged text views, and 5 is the
        // detail action image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RvLeaderboardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding markers in the tags of the bound views are cleared after mapBindings has
        // used them.
        this.golferNameTextView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.orderTextView = (android.widget.TextView) bindings[1];
        this.orderTextView.setTag(null);
        this.scoreTextView.setTag(null);
        this.scoreTotalTextView.setTag(null);
        setRootTag(root);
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
        // Only variable id 15, the model, is handled; any other id returns false and nothing is
        // stored.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass reread every field of the new row and rewrite all four
            // cells.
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
            // Taking and clearing the flags in one locked step keeps any change made during
            // binding for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String ModelPlayedHole = null;
        java.lang.String ModelFinalResultValue = null;
        cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow Model = mModel;
        java.lang.String ModelOrderStr = null;
        java.lang.String ModelGolferName = null;
        cz.seltevex.teetime.cgf.model.scorecard.LeaderboardResult ModelFinalResult = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four strings stay null, so every cell is set to null text.
                if (Model != null) {
                    // read Model.playedHole
                    ModelPlayedHole = Model.getPlayedHole();
                    // read Model.orderStr
                    ModelOrderStr = Model.getOrderStr();
                    // read Model.golferName
                    ModelGolferName = Model.getGolferName();
                    // read Model.finalResult
                    ModelFinalResult = Model.getFinalResult();
                }


                // The result value is read only when a final result object exists. A row without
                // one leaves ModelFinalResultValue null, and the total cell shows nothing.
                if (ModelFinalResult != null) {
                    // read Model.finalResult.value
                    ModelFinalResultValue = ModelFinalResult.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The position cell lives only in this class as orderTextView; the other three cells
            // are fields of the base class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.golferNameTextView, ModelGolferName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTextView, ModelOrderStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTextView, ModelPlayedHole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreTotalTextView, ModelFinalResultValue);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every local field change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }
}

/*
 * Declares the binding for the rv_livescore_cell layout, whose views come in four numbered groups.
 * The constructor receives sixteen views and keeps them as public final fields. Each group is a
 * length label, a netto label, a result label and a FrameLayout wrapping that result. Ten bindable
 * variables are readable through getters and set through abstract setters that a concrete subclass
 * implements: a LiveScoringHoleViewModel, four numbered editable flags, a netto mode flag and four
 * GolferLiveHoleScore results. The static factories pass this layout's resource id to
 * ViewDataBinding.
 */
package cz.seltevex.teetime.cgf.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.GolferLiveHoleScore;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLivescoreCellBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView length1Label;
    @NonNull
    public final android.widget.TextView length2Label;
    @NonNull
    public final android.widget.TextView length3Label;
    @NonNull
    public final android.widget.TextView length4Label;
    @NonNull
    public final android.widget.TextView netto1Label;
    @NonNull
    public final android.widget.TextView netto2Label;
    @NonNull
    public final android.widget.TextView netto3Label;
    @NonNull
    public final android.widget.TextView netto4Label;
    @NonNull
    public final android.widget.TextView result1Label;
    @NonNull
    public final android.widget.FrameLayout result1wrap;
    @NonNull
    public final android.widget.TextView result2Label;
    @NonNull
    public final android.widget.FrameLayout result2wrap;
    @NonNull
    public final android.widget.TextView result3Label;
    @NonNull
    public final android.widget.FrameLayout result3wrap;
    @NonNull
    public final android.widget.TextView result4Label;
    @NonNull
    public final android.widget.FrameLayout result4wrap;
    // variables
    @androidx.databinding.Bindable
    protected LiveScoringHoleViewModel mViewModel;
    /**
     * Boxed Booleans, so each flag can be null as well as true or false. Code that reads them must
     * handle null before unboxing.
     */
    @androidx.databinding.Bindable
    protected Boolean mIs1Editable;
    @androidx.databinding.Bindable
    protected Boolean mIs2Editable;
    @androidx.databinding.Bindable
    protected Boolean mIs3Editable;
    @androidx.databinding.Bindable
    protected Boolean mIs4Editable;
    @androidx.databinding.Bindable
    protected Boolean mNettoMode;
    /**
     * Results are held by reference, and the getters return that same object.
     */
    @androidx.databinding.Bindable
    protected GolferLiveHoleScore mResult1;
    @androidx.databinding.Bindable
    protected GolferLiveHoleScore mResult2;
    @androidx.databinding.Bindable
    protected GolferLiveHoleScore mResult3;
    @androidx.databinding.Bindable
    protected GolferLiveHoleScore mResult4;
    // getters
    public LiveScoringHoleViewModel getViewModel() {
        // The getters only read fields, so they show whatever the most recent setter stored, or
        // null if none ran.
        return mViewModel;
    }
    public Boolean getIs1Editable() {
        return mIs1Editable;
    }
    public Boolean getIs2Editable() {
        return mIs2Editable;
    }
    public Boolean getIs3Editable() {
        return mIs3Editable;
    }
    public Boolean getIs4Editable() {
        return mIs4Editable;
    }
    public Boolean getNettoMode() {
        return mNettoMode;
    }
    public GolferLiveHoleScore getResult1() {
        return mResult1;
    }
    public GolferLiveHoleScore getResult2() {
        return mResult2;
    }
    public GolferLiveHoleScore getResult3() {
        return mResult3;
    }
    public GolferLiveHoleScore getResult4() {
        return mResult4;
    }
    // setters
    public abstract void setViewModel(@Nullable LiveScoringHoleViewModel ViewModel);
    /**
     * Setters are abstract so that the subclass can pair each stored value with its own change
     * marking and rebind request.
     */
    public abstract void setIs1Editable(@Nullable Boolean Is1Editable);
    public abstract void setIs2Editable(@Nullable Boolean Is2Editable);
    public abstract void setIs3Editable(@Nullable Boolean Is3Editable);
    public abstract void setIs4Editable(@Nullable Boolean Is4Editable);
    public abstract void setNettoMode(@Nullable Boolean NettoMode);
    public abstract void setResult1(@Nullable GolferLiveHoleScore Result1);
    public abstract void setResult2(@Nullable GolferLiveHoleScore Result2);
    public abstract void setResult3(@Nullable GolferLiveHoleScore Result3);
    public abstract void setResult4(@Nullable GolferLiveHoleScore Result4);

    /**
     * The sixteen view arguments are positional. Each is stored in the field of the same name, so
     * swapping two arguments of the same type quietly swaps the views.
     */
    protected RvLivescoreCellBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView length1Label
        , android.widget.TextView length2Label
        , android.widget.TextView length3Label
        , android.widget.TextView length4Label
        , android.widget.TextView netto1Label
        , android.widget.TextView netto2Label
        , android.widget.TextView netto3Label
        , android.widget.TextView netto4Label
        , android.widget.TextView result1Label
        , android.widget.FrameLayout result1wrap
        , android.widget.TextView result2Label
        , android.widget.FrameLayout result2wrap
        , android.widget.TextView result3Label
        , android.widget.FrameLayout result3wrap
        , android.widget.TextView result4Label
        , android.widget.FrameLayout result4wrap
    ) {
        // The base constructor runs first, then each view argument is stored unchanged. No null
        // check is made here, even though the fields are marked @NonNull.
        super(bindingComponent, root, localFieldCount);
        this.length1Label = length1Label;
        this.length2Label = length2Label;
        this.length3Label = length3Label;
        this.length4Label = length4Label;
        this.netto1Label = netto1Label;
        this.netto2Label = netto2Label;
        this.netto3Label = netto3Label;
        this.netto4Label = netto4Label;
        this.result1Label = result1Label;
        this.result1wrap = result1wrap;
        this.result2Label = result2Label;
        this.result2wrap = result2wrap;
        this.result3Label = result3Label;
        this.result3wrap = result3wrap;
        this.result4Label = result4Label;
        this.result4wrap = result4wrap;
    }
    /**
     * Fills in the default DataBindingComponent and leaves the inflation into root to the
     * four-argument overload.
     */
    public static RvLivescoreCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLivescoreCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<RvLivescoreCellBinding>inflateInternal(inflater, R.layout.rv_livescore_cell, root, attachToRoot, component);
    }
    public static RvLivescoreCellBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLivescoreCellBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the root is inflated unattached for the caller to
        // add.
        return androidx.databinding.ViewDataBinding.<RvLivescoreCellBinding>inflateInternal(inflater, R.layout.rv_livescore_cell, null, false, component);
    }
    public static RvLivescoreCellBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLivescoreCellBinding bind(android.view.View view, @Nullable Object component) {
        // Binds an existing view tree against rv_livescore_cell's resource id and casts the result
        // to this type.
        return (RvLivescoreCellBinding)bind(component, view, R.layout.rv_livescore_cell);
    }
}

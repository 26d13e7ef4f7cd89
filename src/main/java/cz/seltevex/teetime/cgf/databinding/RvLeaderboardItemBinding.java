package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Leaderboard item */
public abstract class RvLeaderboardItemBinding extends ViewDataBinding {

    /**
     * Views come from the subclass's bindings array in constructor order. detailActionView is
     * found by id only and carries no expression.
     */
    @NonNull
    public final android.widget.ImageView detailActionView;
    @NonNull
    public final android.widget.TextView golferNameTextView;
    @NonNull
    public final android.widget.TextView scoreTextView;
    @NonNull
    public final android.widget.TextView scoreTotalTextView;

    /**
     * Read through getModel. Only the subclass's setModel writes it, and that call also schedules
     * the rebind.
     */
    @Bindable
    protected cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow mModel;

    /**
     * The view parameters must stay in this order, because the subclass passes its bindings slots
     * by position.
     */
    protected RvLeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView detailActionView
        , android.widget.TextView golferNameTextView
        , android.widget.TextView scoreTextView
        , android.widget.TextView scoreTotalTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailActionView = detailActionView;
        this.golferNameTextView = golferNameTextView;
        this.scoreTextView = scoreTextView;
        this.scoreTotalTextView = scoreTotalTextView;
    }

    public abstract void setModel(@Nullable cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow Model);

    @Nullable
    public cz.seltevex.teetime.cgf.model.scorecard.LeaderboardRow getModel() {
        return mModel;
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param container the {@link ViewGroup} to add the view to
     * @param attachToParent a boolean that indicates whether the inflated {@code View} should be
     * added to the container
     *
     * @return the binding
     */
    @NonNull
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default component; the deprecated overloads take an explicit one.
        return inflate(inflater, container, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param container the {@link ViewGroup} to add the view to
     * @param attachToParent a boolean that indicates whether the inflated {@code View} should be
     * added to the container
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater,
            cz.seltevex.teetime.cgf.R.layout.rv_leaderboard_item, container, attachToParent, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     *
     * @return the binding
     */
    @NonNull
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and never attached, so no container layout params are applied.
        return ViewDataBinding.<RvLeaderboardItemBinding>inflateInternal(inflater,
            cz.seltevex.teetime.cgf.R.layout.rv_leaderboard_item, null, false, component);
    }

    /**
     * Binds an already inflated {@code View} using the default binding component.
     *
     * @param view the {@link View} used to bind the {@link ViewDataBinding} to
     *
     * @return the binding
     */
    @NonNull
    public static RvLeaderboardItemBinding bind(@NonNull View view) {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code View} using the given binding component.
     *
     * @param view the {@link View} used to bind the {@link ViewDataBinding} to
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvLeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of rv_leaderboard_item; the result is cast to this type.
        return (RvLeaderboardItemBinding)bind(component, view, cz.seltevex.teetime.cgf.R.layout.rv_leaderboard_item);
    }

}

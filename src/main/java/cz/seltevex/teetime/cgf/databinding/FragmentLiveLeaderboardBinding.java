/*
 * Declares the typed view fields and the view model slot for the live leaderboard layout, together
 * with the static factories that produce a binding. Each overload without a component argument
 * forwards to the deprecated overload, passing DataBindingUtil's default component. That overload
 * then inflates or binds R.layout.fragment_live_leaderboard through ViewDataBinding. The concrete
 * subclass registers the observers and pushes values into the views.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel;

/**
 * Holds the fragment_live_leaderboard views that have ids, plus the bound
 * LiveScoringLeaderboardViewModel. Subclasses implement setViewModel and the binding logic.
 */
public abstract class FragmentLiveLeaderboardBinding extends ViewDataBinding {

  /**
   * Filled by the subclass from the id lookup slot; the binding only holds it, and the fragment
   * fills its items.
   */
  @NonNull
  public final Spinner categorySpinner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @Bindable
  protected LiveScoringLeaderboardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 1, for viewModel.noData.
   */
  protected FragmentLiveLeaderboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner categorySpinner, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categorySpinner = categorySpinner;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * With null, the shown subclass disables pull to refresh and passes false to the no-data
   * visibility adapter.
   */
  public abstract void setViewModel(@Nullable LiveScoringLeaderboardViewModel viewModel);

  @Nullable
  public LiveScoringLeaderboardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and with attachToRoot the inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_live_leaderboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLiveLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLiveLeaderboardBinding>inflateInternal(inflater, R.layout.fragment_live_leaderboard, null, false, component);
  }

  @NonNull
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view) {
    // The view must be the root of fragment_live_leaderboard. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentLiveLeaderboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLiveLeaderboardBinding)bind(component, view, R.layout.fragment_live_leaderboard);
  }
}

package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.LiveTournament;

/**
 * Data-binding base for the live_tournament_row layout. Its one bindable variable is the
 * LiveTournament shown in the row, kept in mItem.
 */
public abstract class LiveTournamentRowBinding extends ViewDataBinding {
  @Bindable
  protected LiveTournament mItem;

  protected LiveTournamentRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the item and schedule a rebind so the row text follows it. Null is
   * accepted and clears the text.
   */
  public abstract void setItem(@Nullable LiveTournament Item);

  @Nullable
  public LiveTournament getItem() {
    return mItem;
  }

  @NonNull
  public static LiveTournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, so custom binding adapters set
    // there apply to this row too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link LiveTournamentRowBinding#inflate(android.view.LayoutInflater,
   *             android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LiveTournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while live_tournament_row stays a data-binding layout that maps to this
    // class.
    return (LiveTournamentRowBinding)ViewDataBinding.<LiveTournamentRowBinding>inflateInternal(inflater, R.layout.live_tournament_row, root, attachToRoot, component);
  }

  @NonNull
  public static LiveTournamentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link LiveTournamentRowBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LiveTournamentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveTournamentRowBinding)ViewDataBinding.<LiveTournamentRowBinding>inflateInternal(inflater, R.layout.live_tournament_row, null, false, component);
  }

  @NonNull
  public static LiveTournamentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link LiveTournamentRowBinding#bind(android.view.View)}
   */
  @Deprecated
  @NonNull
  public static LiveTournamentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated live_tournament_row root. The layout id picks which binding class
    // is built for the view.
    return (LiveTournamentRowBinding)bind(component, view, R.layout.live_tournament_row);
  }
}

/*
 * Declares the binding for the rv_live_player_cell layout: four public tee-colour RelativeLayouts,
 * plus six bindable variables (four golfers, a formatted start time and a view model) with plain
 * getters and abstract setters. A concrete subclass supplies the setters and the view writes. The
 * static inflate and bind factories resolve the layout through ViewDataBinding, using
 * DataBindingUtil's default component when the caller gives none.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLivePlayerCellBinding extends ViewDataBinding {
  /**
   * Public handles for the four tee-colour views, each assigned once by the constructor; the
   * subclass fills them from binding slots 18 to 21, the only slots it locates by view id.
   */
  @NonNull
  public final RelativeLayout teeColor1;

  @NonNull
  public final RelativeLayout teeColor2;

  @NonNull
  public final RelativeLayout teeColor3;

  @NonNull
  public final RelativeLayout teeColor4;

  /**
   * Bindable values live in protected fields so a subclass setter can store a value before marking
   * it dirty; each stays null until its setter runs.
   */
  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  @Bindable
  protected ScoringGolfer mGolfer4;

  @Bindable
  protected String mStartTimeFormatted;

  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the player-cell subclass passes 0 because
   * it observes no fields of its variables.
   */
  protected RvLivePlayerCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout teeColor1, RelativeLayout teeColor2, RelativeLayout teeColor3,
      RelativeLayout teeColor4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teeColor1 = teeColor1;
    this.teeColor2 = teeColor2;
    this.teeColor3 = teeColor3;
    this.teeColor4 = teeColor4;
  }

  /**
   * The getter returns the stored field as is, possibly null; writes go through the abstract
   * setter so the subclass can flag which views to rebind.
   */
  public abstract void setGolfer1(@Nullable ScoringGolfer golfer1);

  @Nullable
  public ScoringGolfer getGolfer1() {
    return mGolfer1;
  }

  public abstract void setGolfer2(@Nullable ScoringGolfer golfer2);

  @Nullable
  public ScoringGolfer getGolfer2() {
    return mGolfer2;
  }

  public abstract void setGolfer3(@Nullable ScoringGolfer golfer3);

  @Nullable
  public ScoringGolfer getGolfer3() {
    return mGolfer3;
  }

  public abstract void setGolfer4(@Nullable ScoringGolfer golfer4);

  @Nullable
  public ScoringGolfer getGolfer4() {
    return mGolfer4;
  }

  public abstract void setStartTimeFormatted(@Nullable String startTimeFormatted);

  @Nullable
  public String getStartTimeFormatted() {
    return mStartTimeFormatted;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Fills in DataBindingUtil.getDefaultComponent() and defers to the overload that takes a
   * component.
   */
  @NonNull
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_live_player_cell into root, attaching it only when attachToRoot is true, and
    // returns the binding made for that layout.
    return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, R.layout.rv_live_player_cell, root, attachToRoot, component);
  }

  @NonNull
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlayerCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<RvLivePlayerCellBinding>inflateInternal(inflater, R.layout.rv_live_player_cell, null, false, component);
  }

  @NonNull
  public static RvLivePlayerCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLivePlayerCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes the view came from rv_live_player_cell.
    return (RvLivePlayerCellBinding)bind(component, view, R.layout.rv_live_player_cell);
  }
}

/*
 * Declares the data-binding contract for the dialog_livescore_entry layout. It holds the cancel
 * and submit buttons and a WheelPicker, plus bindable slots for a LiveScoringHoleViewModel and
 * four ScoringGolfer values. Instances come from the static inflate and bind methods, which hand
 * the layout id and a binding component to ViewDataBinding. Because this class is abstract, the
 * object returned is a concrete subclass that implements the abstract setters. The getters only
 * read the protected fields, which stay null until they are set.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

import io.garvevel.widget.picker.WheelPicker;

public abstract class DialogLivescoreEntryBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button submitButton;

  public final WheelPicker wheelPicker;

  @Bindable
  protected LiveScoringHoleViewModel mViewModel;

  @Bindable
  protected ScoringGolfer mGolfer1;

  @Bindable
  protected ScoringGolfer mGolfer2;

  @Bindable
  protected ScoringGolfer mGolfer3;

  @Bindable
  protected ScoringGolfer mGolfer4;

  /**
   * Protected, so only subclasses construct it. _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected DialogLivescoreEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button submitButton, WheelPicker wheelPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.wheelPicker = wheelPicker;
  }

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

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

  /**
   * Uses the process-wide default component from DataBindingUtil, then defers to the overload that
   * takes a component.
   */
  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding. attachToRoot is forwarded
    // rather than handled here.
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLivescoreEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLivescoreEntryBinding>inflateInternal(inflater, R.layout.dialog_livescore_entry, null, false, component);
  }

  /**
   * Binds an existing view inflated from dialog_livescore_entry. The static ViewDataBinding.bind
   * resolves the binding by layout id, and the result is cast to this type.
   */
  public static DialogLivescoreEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLivescoreEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLivescoreEntryBinding)bind(component, view, R.layout.dialog_livescore_entry);
  }
}

/*
 * Declares the binding for the rv_live_signatureline_cell layout: nine public view references
 * (four ImageView buttons, a conflicts label and four role TextViews) and five bindable variables,
 * four golfers and a view model. Getters return the stored fields, and the setters are abstract
 * for a subclass to implement. The static inflate and bind factories resolve the layout through
 * ViewDataBinding and supply DataBindingUtil's default component when the caller gives none.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel;

public abstract class RvLiveSignaturelineCellBinding extends ViewDataBinding {
  /**
   * Each view reference is final and assigned once in the constructor from what the subclass
   * located in the layout.
   */
  @NonNull
  public final ImageView button1;

  @NonNull
  public final ImageView button2;

  @NonNull
  public final ImageView button3;

  @NonNull
  public final ImageView button4;

  @NonNull
  public final TextView conflictsLabel;

  @NonNull
  public final TextView role1txt;

  @NonNull
  public final TextView role2txt;

  @NonNull
  public final TextView role3txt;

  @NonNull
  public final TextView role4txt;

  /**
   * Bindable values sit in protected fields written by subclass setters; each is null until set,
   * and the getters below return it unchanged.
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
  protected LiveScoringHoleViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged; the nine views follow in the same
   * order as the fields they fill.
   */
  protected RvLiveSignaturelineCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button1, ImageView button2, ImageView button3, ImageView button4,
      TextView conflictsLabel, TextView role1txt, TextView role2txt, TextView role3txt,
      TextView role4txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.conflictsLabel = conflictsLabel;
    this.role1txt = role1txt;
    this.role2txt = role2txt;
    this.role3txt = role3txt;
    this.role4txt = role4txt;
  }

  /**
   * Abstract so the implementing class can pair storing the golfer with its own rebind
   * bookkeeping.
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

  public abstract void setViewModel(@Nullable LiveScoringHoleViewModel viewModel);

  @Nullable
  public LiveScoringHoleViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates rv_live_signatureline_cell under root, attaching it only when attachToRoot is true,
    // and returns the binding made for that layout.
    return ViewDataBinding.<RvLiveSignaturelineCellBinding>inflateInternal(inflater, R.layout.rv_live_signatureline_cell, root, attachToRoot, component);
  }

  @NonNull
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSignaturelineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<RvLiveSignaturelineCellBinding>inflateInternal(inflater, R.layout.rv_live_signatureline_cell, null, false, component);
  }

  @NonNull
  public static RvLiveSignaturelineCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvLiveSignaturelineCellBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from this layout; the cast assumes the view came from
    // rv_live_signatureline_cell.
    return (RvLiveSignaturelineCellBinding)bind(component, view, R.layout.rv_live_signatureline_cell);
  }
}

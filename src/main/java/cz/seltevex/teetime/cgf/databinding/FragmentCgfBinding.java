/*
 * Holds typed references to the views of the fragment_cgf layout, plus the CgfViewModel bound to
 * it. It also offers static factories that either inflate that layout or attach this binding type
 * to a view that already exists. The constructor assigns each view field once. Storing a model
 * through setViewModel is left to a subclass. Overloads that take no component pass
 * DataBindingUtil's default component to the overloads that do.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.ui.cgf.CgfViewModel;

public abstract class FragmentCgfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountButton;

  @NonNull
  public final ImageView bulbButton;

  @NonNull
  public final ImageView engButton;

  @NonNull
  public final NestedScrollView firstSide;

  @NonNull
  public final TextView memberNote;

  @NonNull
  public final TextView offlineNote;

  @NonNull
  public final RecyclerView recyclerViewClubs;

  @NonNull
  public final RecyclerView recyclerViewExtraRoles;

  @NonNull
  public final FrameLayout secondSide;

  @NonNull
  public final Button switchFirstButton;

  @NonNull
  public final Button switchSecondButton;

  @Bindable
  protected CgfViewModel mViewModel;

  protected FragmentCgfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountButton, ImageView bulbButton, ImageView engButton,
      NestedScrollView firstSide, TextView memberNote, TextView offlineNote,
      RecyclerView recyclerViewClubs, RecyclerView recyclerViewExtraRoles, FrameLayout secondSide,
      Button switchFirstButton, Button switchSecondButton) {
    // Hands the binding component, the root view and the count of observed local fields to
    // ViewDataBinding before the view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.bulbButton = bulbButton;
    this.engButton = engButton;
    this.firstSide = firstSide;
    this.memberNote = memberNote;
    this.offlineNote = offlineNote;
    this.recyclerViewClubs = recyclerViewClubs;
    this.recyclerViewExtraRoles = recyclerViewExtraRoles;
    this.secondSide = secondSide;
    this.switchFirstButton = switchFirstButton;
    this.switchSecondButton = switchSecondButton;
  }

  public abstract void setViewModel(@Nullable CgfViewModel viewModel);

  @Nullable
  public CgfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, and inflateInternal builds the binding for
    // R.layout.fragment_cgf.
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCgfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachment, so the returned root view is not attached and
    // the caller must add it.
    return ViewDataBinding.<FragmentCgfBinding>inflateInternal(inflater, R.layout.fragment_cgf, null, false, component);
  }

  public static FragmentCgfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCgfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to FragmentCgfBinding assumes the view was inflated from fragment_cgf.
    return (FragmentCgfBinding)bind(component, view, R.layout.fragment_cgf);
  }
}

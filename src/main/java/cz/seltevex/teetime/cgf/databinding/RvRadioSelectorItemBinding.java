/*
 * Binding base for a list row layout that declares no view fields, so the constructor takes only
 * the component, the root and the observable-field count. Its inflate and bind overloads resolve
 * R.layout.rv_radio_selector_item through ViewDataBinding. They use
 * DataBindingUtil.getDefaultComponent() when no component is given. mModel holds the row's
 * IBasicItem, which getModel reads back.
 */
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
import cz.seltevex.teetime.cgf.model.scorecard.IBasicItem;

/**
 * Binding for one rv_radio_selector_item row, with the shown IBasicItem as its only variable.
 * Subclasses implement setModel and the binding logic.
 */
public abstract class RvRadioSelectorItemBinding extends ViewDataBinding {

  /**
   * Starts null until a subclass stores an item through setModel.
   */
  @Bindable
  protected IBasicItem mModel;

  /**
   * Passes _localFieldCount straight to ViewDataBinding; no views are captured here.
   */
  protected RvRadioSelectorItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable IBasicItem model);

  @Nullable
  public IBasicItem getModel() {
    return mModel;
  }

  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the row with root as parent. attachToRoot decides whether the row is added to root
    // or root only lends layout parameters.
    return ViewDataBinding.<RvRadioSelectorItemBinding>inflateInternal(inflater, R.layout.rv_radio_selector_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RvRadioSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<RvRadioSelectorItemBinding>inflateInternal(inflater, R.layout.rv_radio_selector_item, null, false, component);
  }

  @NonNull
  public static RvRadioSelectorItemBinding bind(@NonNull View view) {
    // The view must be the root of rv_radio_selector_item. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static RvRadioSelectorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvRadioSelectorItemBinding)bind(component, view, R.layout.rv_radio_selector_item);
  }
}

/*
 * Declares the binding for a checkbox row layout: a public CheckBox and title TextView, plus a
 * String text and a nullable Boolean checked variable that a concrete subclass stores and writes
 * into those views. Instances come from the static inflate overloads, which inflate
 * rv_checkbox_item, or from bind on an existing view. The overloads without a component argument
 * pass the library's default component.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public abstract class RvCheckboxItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox actionView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String mText;

  /**
   * Boxed so that null can be stored; the subclass turns null into false when it writes the
   * checkbox.
   */
  @Bindable
  protected Boolean mChecked;

  protected RvCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox actionView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
    this.titleView = titleView;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  /**
   * Implementations record the value and request a rebind; the getter only returns the stored
   * reference.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static RvCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvCheckboxItemBinding)ViewDataBinding.<RvCheckboxItemBinding>inflateInternal(inflater, R.layout.rv_checkbox_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and no attachment, so the returned view has no parent and the caller
   * must add it.
   */
  @Deprecated
  @NonNull
  public static RvCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvCheckboxItemBinding)ViewDataBinding.<RvCheckboxItemBinding>inflateInternal(inflater, R.layout.rv_checkbox_item, null, false, component);
  }

  public static RvCheckboxItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvCheckboxItemBinding)bind(component, view, R.layout.rv_checkbox_item);
  }
}

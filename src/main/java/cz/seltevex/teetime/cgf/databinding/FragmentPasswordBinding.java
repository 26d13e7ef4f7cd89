/*
 * Exposes the three id-bearing views of fragment_password as final fields and gives factory
 * methods that inflate or bind that layout. Every inflate and bind overload ends in a
 * ViewDataBinding call keyed by R.layout.fragment_password. The short forms supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass hands the views to the constructor
 * and keeps mViewModel, which getViewModel reads back.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.PasswordViewModel;

/**
 * Holds the fragment_password views that have ids, plus the bound PasswordViewModel.
 * Subclasses implement setViewModel and the binding logic.
 */
public abstract class FragmentPasswordBinding extends ViewDataBinding {

  @NonNull
  public final EditText passwordAgainField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final Button updateButton;

  @Bindable
  protected PasswordViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
   * tracks. The login binding in this package passes 2, one for each of its LiveData fields.
   */
  protected FragmentPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText passwordAgainField, EditText passwordField, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordAgainField = passwordAgainField;
    this.passwordField = passwordField;
    this.updateButton = updateButton;
  }

  public abstract void setViewModel(@Nullable PasswordViewModel viewModel);

  /**
   * Reads the field directly, so it returns null until the subclass setter stores a model.
   */
  @Nullable
  public PasswordViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent may return null when no default component was set, which the nullable
    // component parameters accept.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_password under root. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view comes back unattached and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentPasswordBinding>inflateInternal(inflater, R.layout.fragment_password, null, false, component);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View view) {
    // The view must be the root of fragment_password. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPasswordBinding)bind(component, view, R.layout.fragment_password);
  }
}

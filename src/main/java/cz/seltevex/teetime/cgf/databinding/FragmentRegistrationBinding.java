/*
 * Exposes dateField, registerButton and validateButton of fragment_registration as final fields,
 * which the constructor assigns once from views the subclass looks up. Each inflate overload ends
 * in inflateInternal and each bind overload in ViewDataBinding.bind, both keyed by
 * R.layout.fragment_registration. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). getViewModel returns the mViewModel field that the
 * subclass setter fills.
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
import cz.seltevex.teetime.cgf.user.RegistrationViewModel;

/**
 * Holds the fragment_registration views that have ids, plus the bound RegistrationViewModel.
 * Subclasses implement setViewModel and the binding logic.
 */
public abstract class FragmentRegistrationBinding extends ViewDataBinding {

  @NonNull
  public final EditText dateField;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button validateButton;

  @Bindable
  protected RegistrationViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass registers. The three views must be non-null, as the annotations on their fields
   * state.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dateField, Button registerButton, Button validateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateField = dateField;
    this.registerButton = registerButton;
    this.validateButton = validateButton;
  }

  public abstract void setViewModel(@Nullable RegistrationViewModel viewModel);

  /**
   * There is no lookup or default here: until setViewModel stores a model, or after it stores
   * null, this returns null.
   */
  @Nullable
  public RegistrationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, which then passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached, ready for a caller to add it.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    // The view must be the root of fragment_registration. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}

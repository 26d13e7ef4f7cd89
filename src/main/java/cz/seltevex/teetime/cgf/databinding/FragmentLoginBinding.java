/*
 * Declares the four login buttons and the LoginViewModel slot for the login layout, plus static
 * factories that produce a binding. Overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those inflate or bind R.layout.fragment_login through
 * ViewDataBinding. A concrete subclass implements setViewModel and copies values between the model
 * and the views.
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
import cz.seltevex.teetime.cgf.user.LoginViewModel;

/**
 * Holds the fragment_login buttons, plus the bound LoginViewModel whose e-mail and password the
 * subclass binds two-way.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  @NonNull
  public final Button adhocButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final Button registerButton;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * subclass supplies the four buttons from its id lookup.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button adhocButton, Button loginButton, Button passwordButton, Button registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adhocButton = adhocButton;
    this.loginButton = loginButton;
    this.passwordButton = passwordButton;
    this.registerButton = registerButton;
  }

  /**
   * Implementations store the model in mViewModel and schedule a rebind; passing null detaches the
   * form from any model.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; when attachToRoot is true, the inflated login view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // The view must be the root of fragment_login. The result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the login layout id with the given component and casts the result
    // to this abstract type.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}

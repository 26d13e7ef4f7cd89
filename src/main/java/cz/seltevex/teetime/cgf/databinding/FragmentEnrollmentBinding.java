/*
 * Declares the binding type for the enrollment layout, exposing the date field and the enroll
 * button as public fields and holding the bindable view model, whose setter is left abstract. Each
 * static inflate and bind method ends in a ViewDataBinding call with R.layout.fragment_enrollment,
 * using the default component from DataBindingUtil unless the caller passes one.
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
import cz.seltevex.teetime.cgf.user.EnrollmentViewModel;

public abstract class FragmentEnrollmentBinding extends ViewDataBinding {

  @NonNull
  public final EditText dateField;

  @NonNull
  public final Button enrollButton;

  @Bindable
  protected EnrollmentViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two views are kept as final fields
   * for callers.
   */
  protected FragmentEnrollmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText dateField, Button enrollButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateField = dateField;
    this.enrollButton = enrollButton;
  }

  /**
   * getViewModel returns whatever an implementation of this method stored in mViewModel.
   */
  public abstract void setViewModel(@Nullable EnrollmentViewModel viewModel);

  @Nullable
  public EnrollmentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnrollmentBinding>inflateInternal(inflater, R.layout.fragment_enrollment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentEnrollmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<FragmentEnrollmentBinding>inflateInternal(inflater, R.layout.fragment_enrollment, null, false, component);
  }

  @NonNull
  public static FragmentEnrollmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentEnrollmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the already inflated view.
    return (FragmentEnrollmentBinding)bind(component, view, R.layout.fragment_enrollment);
  }
}

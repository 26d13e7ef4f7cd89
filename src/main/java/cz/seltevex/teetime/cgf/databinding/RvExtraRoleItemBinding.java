/*
 * Declares the binding for an extra role row layout. It exposes no view fields, only two
 * variables, a nullable Boolean intl and an ExtraRole model, whose abstract setters are left to a
 * concrete subclass. Instances come from the static inflate overloads for rv_extra_role_item or
 * from bind on an existing view. The overloads without a component argument use the default
 * binding component.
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
import cz.seltevex.teetime.cgf.model.ExtraRole;

public abstract class RvExtraRoleItemBinding extends ViewDataBinding {
  /**
   * Boxed, so null is a value distinct from false; the getter returns it as stored.
   */
  @Bindable
  protected Boolean mIntl;

  @Bindable
  protected ExtraRole mModel;

  /**
   * Only the component, root and local field count are forwarded; this class keeps no view
   * references of its own.
   */
  protected RvExtraRoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIntl(@Nullable Boolean intl);

  @Nullable
  public Boolean getIntl() {
    return mIntl;
  }

  public abstract void setModel(@Nullable ExtraRole model);

  @Nullable
  public ExtraRole getModel() {
    return mModel;
  }

  @NonNull
  public static RvExtraRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, while the overload above passes DataBindingUtil's default one.
   */
  @Deprecated
  @NonNull
  public static RvExtraRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvExtraRoleItemBinding)ViewDataBinding.<RvExtraRoleItemBinding>inflateInternal(inflater, R.layout.rv_extra_role_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvExtraRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvExtraRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvExtraRoleItemBinding)ViewDataBinding.<RvExtraRoleItemBinding>inflateInternal(inflater, R.layout.rv_extra_role_item, null, false, component);
  }

  public static RvExtraRoleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvExtraRoleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvExtraRoleItemBinding)bind(component, view, R.layout.rv_extra_role_item);
  }
}

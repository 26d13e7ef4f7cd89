/*
 * Base for a profile list item: keeps the title and subtitle TextViews of rv_profile_item and a
 * bindable Identity model whose setter a subclass provides. Static inflate and bind methods create
 * or attach an instance for that layout, and the overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.Identity;

public abstract class RvProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Returned by getModel and set through the subclass's setModel.
   */
  @Bindable
  protected Identity mModel;

  /**
   * The local field count goes to ViewDataBinding; the two views arrive already cast by the
   * subclass.
   */
  protected RvProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setModel(@Nullable Identity model);

  @Nullable
  public Identity getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated item is
   * also added to root.
   */
  @NonNull
  public static RvProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RvProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvProfileItemBinding>inflateInternal(inflater, R.layout.rv_profile_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RvProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the item unattached.
    return ViewDataBinding.<RvProfileItemBinding>inflateInternal(inflater, R.layout.rv_profile_item, null, false, component);
  }

  @NonNull
  public static RvProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Obsolete; use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static RvProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from rv_profile_item.
    return (RvProfileItemBinding)bind(component, view, R.layout.rv_profile_item);
  }
}

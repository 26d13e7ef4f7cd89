/*
 * Declares the binding for a club card row: one public ImageView, actionView, and a single
 * nullable CgfCardClub model variable whose values a concrete subclass spreads over the row's
 * texts and icons. Instances come from the static inflate overloads for rv_club_item or from bind
 * on an existing view. The overloads without a component argument fall back to the default binding
 * component.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.CgfCardClub;

public abstract class RvClubItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionView;

  /**
   * Only the model reference is tracked, not changes inside the CgfCardClub object, so the row
   * refreshes only when setModel is called again.
   */
  @Bindable
  protected CgfCardClub mModel;

  protected RvClubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = actionView;
  }

  /**
   * Null is accepted; the subclass then binds null texts and false flags, except the not-valid
   * flag, which becomes true.
   */
  public abstract void setModel(@Nullable CgfCardClub model);

  @Nullable
  public CgfCardClub getModel() {
    return mModel;
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvClubItemBinding)ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, root, attachToRoot, component);
  }

  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvClubItemBinding)ViewDataBinding.<RvClubItemBinding>inflateInternal(inflater, R.layout.rv_club_item, null, false, component);
  }

  public static RvClubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvClubItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvClubItemBinding)bind(component, view, R.layout.rv_club_item);
  }
}

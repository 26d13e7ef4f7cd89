package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

/**
 * Data-binding base for nodata_layout. It declares no bindable variables and exposes only the
 * noDataText view.
 */
public abstract class NodataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView noDataText;

  protected NodataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the implementation's bindings array and final afterwards, so it always
    // refers to the same view.
    this.noDataText = noDataText;
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so adapters registered there also apply
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link NodataLayoutBinding#inflate(android.view.LayoutInflater,
   *             android.view.ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on nodata_layout remaining a data-binding layout that maps to this class.
    return (NodataLayoutBinding)ViewDataBinding.<NodataLayoutBinding>inflateInternal(inflater, R.layout.nodata_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link NodataLayoutBinding#inflate(android.view.LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NodataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NodataLayoutBinding)ViewDataBinding.<NodataLayoutBinding>inflateInternal(inflater, R.layout.nodata_layout, null, false, component);
  }

  @NonNull
  public static NodataLayoutBinding bind(@NonNull View view) {
    // Binds an existing nodata_layout root using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent; not intended to be called from user classes.
   *
   * @deprecated use {@link NodataLayoutBinding#bind(android.view.View)}
   */
  @Deprecated
  @NonNull
  public static NodataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind builds for the view.
    return (NodataLayoutBinding)bind(component, view, R.layout.nodata_layout);
  }
}

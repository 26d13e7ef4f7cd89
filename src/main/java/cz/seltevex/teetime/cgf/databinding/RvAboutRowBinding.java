/*
 * Declares the binding for the about row layout: two public text views inside a relative layout
 * wrapper, plus two nullable string variables, version and year, that a concrete subclass stores
 * and writes into those views. Callers get an instance either by inflating rv_about_row through a
 * static inflate method or by wrapping an already inflated view with bind. Both routes end in the
 * data binding library.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public abstract class RvAboutRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout infoWrap;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView versionTextView;

  /**
   * Written only through the abstract setter, so the subclass can mark it changed; the getter
   * returns whatever was last set, including null.
   */
  @Bindable
  protected String mVersion;

  @Bindable
  protected String mYear;

  protected RvAboutRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout infoWrap, TextView textView, TextView versionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoWrap = infoWrap;
    this.textView = textView;
    this.versionTextView = versionTextView;
  }

  /**
   * Implementations record the value and schedule a rebind; assigning the field alone never
   * updates the views.
   */
  public abstract void setVersion(@Nullable String version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setYear(@Nullable String year);

  @Nullable
  public String getYear() {
    return mYear;
  }

  /**
   * With attachToRoot false the root only supplies layout parameters, and the caller adds the view
   * itself.
   */
  @NonNull
  public static RvAboutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvAboutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvAboutRowBinding)ViewDataBinding.<RvAboutRowBinding>inflateInternal(inflater, R.layout.rv_about_row, root, attachToRoot, component);
  }

  @NonNull
  public static RvAboutRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvAboutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvAboutRowBinding)ViewDataBinding.<RvAboutRowBinding>inflateInternal(inflater, R.layout.rv_about_row, null, false, component);
  }

  /**
   * Wraps a view already inflated from rv_about_row, using the default binding component.
   */
  public static RvAboutRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvAboutRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvAboutRowBinding)bind(component, view, R.layout.rv_about_row);
  }
}

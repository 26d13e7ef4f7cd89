/*
 * Declares the view fields and the model variable for the radio selector layout's data binding,
 * and leaves setModel to a concrete subclass. Every static inflate and bind overload ends in the
 * data binding library with R.layout.fragment_radio_selector. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.scorecard.RadioSelectorViewModel;

public abstract class FragmentRadioSelectorBinding extends ViewDataBinding {
  @NonNull
  public final EditText queryEditText;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected RadioSelectorViewModel mModel;

  protected FragmentRadioSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText queryEditText, RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.queryEditText = queryEditText;
    this.recyclerView = recyclerView;
  }

  public abstract void setModel(@Nullable RadioSelectorViewModel model);

  @Nullable
  public RadioSelectorViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step.
    return ViewDataBinding.<FragmentRadioSelectorBinding>inflateInternal(inflater, R.layout.fragment_radio_selector, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is created detached.
    return ViewDataBinding.<FragmentRadioSelectorBinding>inflateInternal(inflater, R.layout.fragment_radio_selector, null, false, component);
  }

  @NonNull
  public static FragmentRadioSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRadioSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class's bind finds or creates the binding for an existing view of this layout; the
    // cast relies on that layout producing this class.
    return (FragmentRadioSelectorBinding)bind(component, view, R.layout.fragment_radio_selector);
  }
}

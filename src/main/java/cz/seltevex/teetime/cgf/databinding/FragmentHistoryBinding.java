/*
 * Abstract binding for the fragment_history layout: it holds the accountButton, engButton and
 * recyclerView views and a protected HcpHistoryViewModel slot that subclasses fill through
 * setViewModel. Its static inflate and bind methods build an instance either from the layout or
 * from an already inflated view. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which hand the work to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.HcpHistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountButton;

  @NonNull
  public final ImageView engButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setViewModel and read back unchanged by getViewModel.
   */
  @Bindable
  protected HcpHistoryViewModel mViewModel;

  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accountButton, ImageView engButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButton = accountButton;
    this.engButton = engButton;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(HcpHistoryViewModel viewModel);

  public HcpHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed straight through, so with true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated unattached, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, looked up from the fragment_history layout
    // id.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}

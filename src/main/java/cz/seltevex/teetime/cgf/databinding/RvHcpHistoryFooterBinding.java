/*
 * Declares the binding for rv_hcp_history_footer, which exposes no view fields and carries only a
 * bindable Boolean intl. Static inflate and bind methods create or attach the layout and return
 * the concrete subclass, which implements setIntl. getIntl returns the stored value, which may be
 * null.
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

public abstract class RvHcpHistoryFooterBinding extends ViewDataBinding {
    /**
     * A boxed Boolean, so it stays null until setIntl is called with a value.
     */
    @Bindable
    protected Boolean mIntl;

    protected RvHcpHistoryFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIntl(@Nullable Boolean Intl);

    @Nullable
    public Boolean getIntl() {
        return mIntl;
    }

    @NonNull
    public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvHcpHistoryFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_hcp_history_footer, root, attachToRoot, component);
    }

    @NonNull
    public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHcpHistoryFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RvHcpHistoryFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_hcp_history_footer,
                null, false, component);
    }

    @NonNull
    public static RvHcpHistoryFooterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvHcpHistoryFooterBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvHcpHistoryFooterBinding)bind(component, view, R.layout.rv_hcp_history_footer);
    }
}

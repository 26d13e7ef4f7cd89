/*
 * Declares the binding for one handicap history list item: a nullable HcpHistoryRecord model, four
 * views exposed to callers, and static factories for the rv_hcp_history_item layout. setModel is
 * abstract, so storing the record and refreshing the views falls to the concrete binding, and
 * getModel returns whatever mModel holds. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which inflate or bind and cast
 * the result.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.HcpHistoryRecord;

public abstract class RvHcpHistoryItemBinding extends ViewDataBinding {
    @Bindable
    protected HcpHistoryRecord mModel;
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final LinearLayout basicView;
    @NonNull
    public final LinearLayout detailView;
    @NonNull
    public final FrameLayout toggleView;
    /**
     * The subclass supplies the views and they are stored once in final fields; mModel is not
     * touched here.
     */
    protected RvHcpHistoryItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull ImageView actionView, @NonNull LinearLayout basicView,
        @NonNull LinearLayout detailView, @NonNull FrameLayout toggleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.basicView = basicView;
        this.detailView = detailView;
        this.toggleView = toggleView;
    }
    public abstract void setModel(@Nullable HcpHistoryRecord model);
    @Nullable
    public HcpHistoryRecord getModel() {
        return mModel;
    }
    @NonNull
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvHcpHistoryItemBinding)inflateInternal(inflater, R.layout.rv_hcp_history_item, root, attachToRoot, component);
    }
    @NonNull
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null as the parent and false for attaching.
        return (RvHcpHistoryItemBinding)inflateInternal(inflater, R.layout.rv_hcp_history_item, null, false, component);
    }
    @NonNull
    public static RvHcpHistoryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvHcpHistoryItemBinding)bind(component, view, R.layout.rv_hcp_history_item);
    }
}

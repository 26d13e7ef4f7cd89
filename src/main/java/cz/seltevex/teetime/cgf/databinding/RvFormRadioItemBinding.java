/*
 * Declares the binding for rv_form_radio_item. It exposes title, subtitle and value TextViews and
 * icon and action ImageViews as public fields, plus a bindable RadioItem model. Static inflate and
 * bind methods produce the concrete subclass, which implements setModel. getModel returns whatever
 * was last stored.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.RadioItem;

public abstract class RvFormRadioItemBinding extends ViewDataBinding {
    /**
     * All five views are final and assigned once in the constructor from the subclass's slot
     * array.
     */
    @NonNull
    public final ImageView actionView;
    @NonNull
    public final ImageView iconView;
    /**
     * Unlike the other views, the subclass finds this one by its id and never writes model data to
     * it.
     */
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    /**
     * Holds name, value, image and showAction, which the subclass reads in its binding pass.
     */
    @Bindable
    protected RadioItem mModel;

    protected RvFormRadioItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionView, ImageView iconView, TextView subtitleView, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setModel(@Nullable RadioItem Model);

    @Nullable
    public RadioItem getModel() {
        return mModel;
    }

    @NonNull
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvFormRadioItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_radio_item, root, attachToRoot, component);
    }

    @NonNull
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RvFormRadioItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_radio_item,
                null, false, component);
    }

    @NonNull
    public static RvFormRadioItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormRadioItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvFormRadioItemBinding)bind(component, view, R.layout.rv_form_radio_item);
    }
}

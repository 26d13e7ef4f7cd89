/*
 * Declares the binding for rv_form_header_item. It exposes a title TextView and edit and delete
 * ImageViews as public fields, plus a bindable HeaderItem model. Static inflate and bind methods
 * resolve to the concrete subclass. That subclass implements setModel to store the model and
 * refresh the title and button visibility, and getModel returns the stored model.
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
import cz.seltevex.teetime.cgf.view.HeaderItem;

public abstract class RvFormHeaderItemBinding extends ViewDataBinding {
    /**
     * Public so holders can reach the views directly; the binding itself only sets their
     * visibility.
     */
    @NonNull
    public final ImageView deleteButton;
    @NonNull
    public final ImageView editButton;
    @NonNull
    public final TextView titleView;
    /**
     * Read by the subclass pass, where title, action1 and action2 drive the three views.
     */
    @Bindable
    protected HeaderItem mModel;

    protected RvFormHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView deleteButton, ImageView editButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.titleView = titleView;
    }

    public abstract void setModel(@Nullable HeaderItem Model);

    @Nullable
    public HeaderItem getModel() {
        return mModel;
    }

    @NonNull
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvFormHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_header_item, root, attachToRoot, component);
    }

    @NonNull
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RvFormHeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_header_item,
                null, false, component);
    }

    @NonNull
    public static RvFormHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvFormHeaderItemBinding)bind(component, view, R.layout.rv_form_header_item);
    }
}

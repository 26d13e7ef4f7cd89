/*
 * Declares the binding for the rv_form_button_item layout, which has a single Button and a
 * bindable text. Static factories inflate or bind the layout and return the concrete binding. The
 * subclass supplies setText, which stores mText and refreshes the button, while getText only
 * returns the stored value.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public abstract class RvFormButtonItemBinding extends ViewDataBinding {
    @NonNull
    public final Button button;
    @Bindable
    protected String mText;

    protected RvFormButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }

    public abstract void setText(@Nullable String Text);

    @Nullable
    public String getText() {
        return mText;
    }

    @NonNull
    public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id selects which binding class is created; the cast assumes that id maps to
        // this type.
        return (RvFormButtonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_button_item, root, attachToRoot, component);
    }

    @NonNull
    public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RvFormButtonItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rv_form_button_item,
                null, false, component);
    }

    @NonNull
    public static RvFormButtonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RvFormButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvFormButtonItemBinding)bind(component, view, R.layout.rv_form_button_item);
    }
}

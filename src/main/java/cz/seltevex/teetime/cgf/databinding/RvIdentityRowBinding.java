package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the rv_identity_row layout. It exposes the views that have ids and the Identity
 * model; RvIdentityRowBindingImpl supplies the binding logic.
 */
public abstract class RvIdentityRowBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout RelativeLayout1;
    @NonNull
    public final android.widget.LinearLayout buttonPanel;
    @NonNull
    public final android.widget.TextView courseNameTextView;
    @NonNull
    public final android.widget.ImageView deleteImage;
    @NonNull
    public final android.widget.LinearLayout firstLine;
    @NonNull
    public final android.widget.TextView nameTextView;
    @NonNull
    public final android.widget.ImageView profileImage;

    /**
     * Kept here so getModel works on the base type. Only the subclass's setModel writes it and
     * schedules a rebind.
     */
    @Bindable
    protected cz.seltevex.teetime.cgf.model.Identity mModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
     * come from the subclass's bindings array in this exact order.
     */
    protected RvIdentityRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout RelativeLayout1
        , android.widget.LinearLayout buttonPanel
        , android.widget.TextView courseNameTextView
        , android.widget.ImageView deleteImage
        , android.widget.LinearLayout firstLine
        , android.widget.TextView nameTextView
        , android.widget.ImageView profileImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.RelativeLayout1 = RelativeLayout1;
        this.buttonPanel = buttonPanel;
        this.courseNameTextView = courseNameTextView;
        this.deleteImage = deleteImage;
        this.firstLine = firstLine;
        this.nameTextView = nameTextView;
        this.profileImage = profileImage;
    }

    public abstract void setModel(@Nullable cz.seltevex.teetime.cgf.model.Identity Model);

    @Nullable
    public cz.seltevex.teetime.cgf.model.Identity getModel() {
        return mModel;
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param container the {@link ViewGroup} to add the view to
     * @param attachToParent a boolean that indicates whether the inflated {@code View} should be
     * added to the container
     *
     * @return the binding
     */
    @NonNull
    public static RvIdentityRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent) {
        // Uses the default component; the deprecated overloads take an explicit one.
        return inflate(inflater, container, attachToParent,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param container the {@link ViewGroup} to add the view to
     * @param attachToParent a boolean that indicates whether the inflated {@code View} should be
     * added to the container
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvIdentityRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<RvIdentityRowBinding>inflateInternal(inflater,
            cz.seltevex.teetime.cgf.R.layout.rv_identity_row, container, attachToParent, component);
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     *
     * @return the binding
     */
    @NonNull
    public static RvIdentityRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     *
     * @param inflater the {@link LayoutInflater} that inflates the {@code View}
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvIdentityRowBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflated with no parent and never attached, so no container layout params are applied.
        return ViewDataBinding.<RvIdentityRowBinding>inflateInternal(inflater,
            cz.seltevex.teetime.cgf.R.layout.rv_identity_row, null, false, component);
    }

    /**
     * Binds an already inflated {@code View} using the default binding component.
     *
     * @param view the {@link View} used to bind the {@link ViewDataBinding} to
     *
     * @return the binding
     */
    @NonNull
    public static RvIdentityRowBinding bind(@NonNull View view) {
        return bind(view,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated {@code View} using the given binding component.
     *
     * @param view the {@link View} used to bind the {@link ViewDataBinding} to
     * @param component the {@link Object} used to bind the {@code View}
     *
     * @return the binding
     */
    @NonNull
    @Deprecated
    public static RvIdentityRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of rv_identity_row; the result is cast to this type.
        return (RvIdentityRowBinding)bind(component, view, cz.seltevex.teetime.cgf.R.layout.rv_identity_row);
    }

}

/*
 * Declares the binding for the rv_live_subtotal_cell layout, with five bindable strings (a name
 * and four results), plain getters, and abstract setters that a concrete subclass implements to
 * push changes to the views. The static inflate and bind methods all pass that layout's resource
 * id to ViewDataBinding, and the shorter overloads fill in the default DataBindingComponent.
 */
package cz.seltevex.teetime.cgf.databinding;

import androidx.annotation.Nullable;

import cz.seltevex.teetime.cgf.R;

public abstract class RvLiveSubtotalCellBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    protected String mResult1;
    @androidx.databinding.Bindable
    protected String mName;
    @androidx.databinding.Bindable
    protected String mResult2;
    @androidx.databinding.Bindable
    protected String mResult3;
    @androidx.databinding.Bindable
    protected String mResult4;
    // getters
    public String getResult1() {
        return mResult1;
    }
    public String getName() {
        return mName;
    }
    public String getResult2() {
        return mResult2;
    }
    public String getResult3() {
        return mResult3;
    }
    public String getResult4() {
        return mResult4;
    }
    // setters
    public abstract void setResult1(@Nullable String Result1);
    public abstract void setName(@Nullable String Name);
    public abstract void setResult2(@Nullable String Result2);
    public abstract void setResult3(@Nullable String Result3);
    public abstract void setResult4(@Nullable String Result4);

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected RvLiveSubtotalCellBinding(Object bindingComponent, android.view.View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Fills in DataBindingUtil.getDefaultComponent() and leaves the inflation to the four-argument
     * overload.
     */
    public static RvLiveSubtotalCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLiveSubtotalCellBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true.
        return androidx.databinding.ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, R.layout.rv_live_subtotal_cell, root, attachToRoot, component);
    }
    public static RvLiveSubtotalCellBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLiveSubtotalCellBinding inflate(android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root is returned unattached
        // for the caller to add.
        return androidx.databinding.ViewDataBinding.<RvLiveSubtotalCellBinding>inflateInternal(inflater, R.layout.rv_live_subtotal_cell, null, false, component);
    }
    public static RvLiveSubtotalCellBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RvLiveSubtotalCellBinding bind(android.view.View view, @Nullable Object component) {
        // Binds an existing view tree against rv_live_subtotal_cell's resource id and casts the
        // result to this type.
        return (RvLiveSubtotalCellBinding)bind(component, view, R.layout.rv_live_subtotal_cell);
    }
}

/*
 * Keeps the about row's two text views in step with the version and year variables. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears the bits and rewrites only the views whose inputs
 * changed. Bit 0x1 stands for version, 0x2 for year and 0x4 for a full refresh, which
 * invalidateAll sets so every view is written on the first pass.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RvAboutRowBindingImpl extends RvAboutRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RvAboutRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three tagged views into an array indexed by binding
        // tag; with no includes and no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvAboutRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.infoWrap.setTag(null);
        this.textView.setTag(null);
        this.versionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 and 27 are the generated ids of "version" and "year"
        if (25 == variableId) {
            setVersion((String) variable);
        }
        else if (27 == variableId) {
            setYear((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            // Taken under the lock so that a bit set while executeBindings runs is kept for the
            // next pass instead of being cleared with the snapshot.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setYear(@Nullable String Year) {
        this.mYear = Year;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step; the two fields are read afterwards
            // without the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String YearVersion = null;
        java.lang.String Year = mYear;
        java.lang.String Version = mVersion;
        java.lang.String YearYear = null;

        // 0x5 matches a version change or a full refresh; version "2.1" gives "v2.1", and a null
        // version concatenates as "vnull".
        if ((dirtyFlags & 0x5L) != 0) {
            // read "v" + version
            YearVersion = ("v") + (Version);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read ("© " + year) + " Example Association"
            YearYear = (("© ") + (Year)) + (" Example Association");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, YearYear);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.versionTextView, YearVersion);
        }
    }
    /* flag mapping
        flag 0 (0x1L): version
        flag 1 (0x2L): year
        flag 2 (0x4L): null
    flag mapping end*/
}

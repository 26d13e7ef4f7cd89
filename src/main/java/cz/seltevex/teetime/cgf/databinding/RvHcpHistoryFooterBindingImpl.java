/*
 * Fills a footer layout of sixteen text views with fixed legend texts, picking one of two string
 * sets from the nullable intl flag. setIntl and invalidateAll mark bits in mDirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the object lock. If bit 0 or
 * bit 1 was set, it recomputes every text and pushes each to its view. The constructor calls
 * invalidateAll once, so the first pass fills the views even if setIntl is never called, while
 * hasPendingBindings reports whether bits still wait for executeBindings.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RvHcpHistoryFooterBindingImpl extends RvHcpHistoryFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view here is looked up by id, so mapBindings fills every slot of the bindings array from
     * the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The digit in each mboundView name is the view's slot in the bindings array; which text a
     * view shows is decided only by the setText calls at the end of executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * mapBindings walks root and returns 17 slots: slot 0 is the LinearLayout root and slots 1 to
     * 16 are the text views, and every cast below relies on those positions.
     */
    public RvHcpHistoryFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RvHcpHistoryFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            );
        // By this point super has returned and the field initializers have run, so mDirtyFlags
        // already holds all ones.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared, the root included.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 1 alone and schedules the first pass; a
        // null intl unboxes to false, so that pass shows the non-English set.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, dropping a pending bit 0; that loses nothing, because
     * bit 1 on its own already passes the 0x3 test and recomputes every text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until executeBindings zeroes the flags; it reads under
     * the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 (intl) is accepted; any other id changes nothing and returns false so the
     * caller can tell it was ignored, and a non-Boolean value for id 8 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIntl((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0 is set, so a rebind already queued reads the new value;
     * null is accepted and later acts as false.
     */
    public void setIntl(@Nullable java.lang.Boolean Intl) {
        this.mIntl = Intl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * With no observed fields there is never anything to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter running after this point
        // sets its bit again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mIntl is read outside the lock, so the value used can be newer than the flags taken
        // above.
        java.lang.Boolean intl = mIntl;
        java.lang.String java1Desc = null;
        java.lang.String java2Desc = null;
        java.lang.String java3Desc = null;
        java.lang.String java4Desc = null;
        java.lang.String java5Desc = null;
        java.lang.String java6Desc = null;
        java.lang.String java7Desc = null;
        java.lang.String java8Desc = null;
        java.lang.String java9Desc = null;
        java.lang.String java10Desc = null;
        java.lang.String java11Desc = null;
        java.lang.String java12Desc = null;
        java.lang.String java13Desc = null;
        java.lang.String java14Desc = null;
        java.lang.String java15Desc = null;
        java.lang.String java16Desc = null;

        // 0x3 is bit 0 (intl set) plus bit 1 (full invalidation); every text here depends only on
        // intl, so either bit recomputes all sixteen.
        if ((dirtyFlags & 0x3L) != 0) {
            // texts are English when intl is set, Czech otherwise
            boolean safeUnboxIntl = ViewDataBinding.safeUnbox(intl);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= safeUnboxIntl ? 0x2aaaaaaa8L : 0x155555554L;
            }
            java10Desc = safeUnboxIntl ? " = Playing Conditions Calculation" : " = Vyhodnocen\u00ed hern\u00edch podm\u00ednek";
            // Example: after setIntl(true) this gives POINTS and java1Desc gives STROKES; after
            // setIntl(null) safeUnbox yields false and each pair takes its second literal.
            java5Desc = safeUnboxIntl ? "POINTS" : "BODY";
            java15Desc = safeUnboxIntl ? " = Brutto strokes (actual score)"
                    : " = Brutto r\u00e1ny (skute\u010dn\u00fd v\u00fdsledek)";
            java8Desc = safeUnboxIntl ? " = WHS Handicap Index" : " = Hendikepov\u00fd index podle metodiky WHS";
            java14Desc = safeUnboxIntl ? " = Results included in the calculation" : " = Zapo\u010dten\u00e9 v\u00fdsledky";
            java13Desc = safeUnboxIntl ? " = Exceptional Score" : " = V\u00fdjime\u010dn\u00fd v\u00fdsledek";
            java1Desc = safeUnboxIntl ? "STROKES" : "R\u00c1NY";
            java6Desc = safeUnboxIntl ? "CA" : "SU";
            java2Desc = safeUnboxIntl ? " = Adjusted Gross Score" : " = Upraven\u00fd hrub\u00fd v\u00fdsledek";
            java16Desc = safeUnboxIntl ? " = Course PAR" : " = Par h\u0159i\u0161t\u011b";
            java4Desc = safeUnboxIntl ? "AGS" : "UHV";
            java11Desc = safeUnboxIntl ? " = Last 20 results" : " = Posledn\u00edch 20 v\u00fdsledk\u016f";
            java12Desc = safeUnboxIntl ? " = Stableford points (actual score)"
                    : " =  Netto Stablefordov\u00e9 body (skute\u010dn\u00fd v\u00fdsledek)";
            java3Desc = safeUnboxIntl ? " = Score Differential" : " = P\u0159epo\u010dten\u00e1 odchylka (hlavn\u00ed \u00fadaj)";
            java7Desc = safeUnboxIntl ? " = Cummulated Adjustment" : " = Sum\u00e1rn\u00ed \u00faprava";
            java9Desc = safeUnboxIntl ? "SD" : "PO";
        }
        // Same mask as the computation, so views are written only when the strings were just
        // computed and never with the null initial values.
        if ((dirtyFlags & 0x3L) != 0) {
            // The view-to-text pairing is fixed here; with intl true, mboundView2 shows STROKES,
            // mboundView3 shows the brutto strokes line, mboundView4 shows POINTS and mboundView1
            // shows the course PAR line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, java16Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, java7Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, java9Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, java3Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, java8Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, java14Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, java11Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, java13Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, java1Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, java15Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, java5Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, java12Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, java4Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, java2Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, java10Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, java6Desc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): intl
        flag 1 (0x2L): null
    flag mapping end*/
}

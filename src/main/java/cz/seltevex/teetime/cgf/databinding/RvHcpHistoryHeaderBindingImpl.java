/*
 * Binds a header row showing a member's name, member number, handicap and club, beside column
 * labels whose language follows the intl flag. Each of the five setters stores its value, sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under
 * the lock and updates only the views whose own bit, or the full-invalidation bit 0x20, is set.
 * The constructor maps 14 views, hands six of them to the parent class and calls invalidateAll, so
 * the first pass fills every view.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public class RvHcpHistoryHeaderBindingImpl extends RvHcpHistoryHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only basicView is found by its id, placed in slot 13; the other slots come from view
        // tags, which is why basicView is the one captured view whose tag is not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.basicView, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final cz.seltevex.teetime.cgf.util.VerticalTextView mboundView10;
    @NonNull
    private final cz.seltevex.teetime.cgf.util.VerticalTextView mboundView11;
    @NonNull
    private final cz.seltevex.teetime.cgf.util.VerticalTextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public RvHcpHistoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 12 hold tagged views and 13 holds basicView, and the casts in the private
        // constructor rely on these positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RvHcpHistoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots passed to the parent, in order: 13 basicView, 5 clubHeaderLabel, 7 dateHeader, 3
        // hcpHeaderLabel, 9 pointsHeader, 8 strokesHeader; the remaining tagged slots are kept in
        // private fields below.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (cz.seltevex.teetime.cgf.util.VerticalTextView) bindings[9]
            , (cz.seltevex.teetime.cgf.util.VerticalTextView) bindings[8]
            );
        this.clubHeaderLabel.setTag(null);
        this.dateHeader.setTag(null);
        this.hcpHeaderLabel.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (cz.seltevex.teetime.cgf.util.VerticalTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (cz.seltevex.teetime.cgf.util.VerticalTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (cz.seltevex.teetime.cgf.util.VerticalTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pointsHeader.setTag(null);
        this.strokesHeader.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20, which every mask in executeBindings
        // includes, so the first pass writes all views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, so pending per-variable bits are dropped; 0x20 alone already
     * refreshes everything they covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (16 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setMemberNumber((java.lang.String) variable);
        }
        else if (8 == variableId) {
            setIntl((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setHcp((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setClub((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same steps with its own bit and property id: name 0x1/16,
     * memberNumber 0x2/14, intl 0x4/8, hcp 0x8/7, club 0x10/2; the field is written before the
     * bit, so a queued rebind sees the new value.
     */
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    public void setMemberNumber(@Nullable java.lang.String MemberNumber) {
        this.mMemberNumber = MemberNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIntl(@Nullable java.lang.Boolean Intl) {
        this.mIntl = Intl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setHcp(@Nullable java.lang.String Hcp) {
        this.mHcp = Hcp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClub(@Nullable java.lang.String Club) {
        this.mClub = Club;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock; a setter that runs later sets its
        // bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        java.lang.String memberNumber = mMemberNumber;
        java.lang.Boolean intl = mIntl;
        java.lang.String hcp = mHcp;
        java.lang.String club = mClub;
        java.lang.String java2Desc = null;
        java.lang.String java5Desc = null;
        java.lang.String java7Desc = null;
        java.lang.String java1Desc = null;
        java.lang.String java6Desc = null;
        java.lang.String java10Desc = null;
        java.lang.String java11Desc = null;
        java.lang.String java12Desc = null;

        // 0x24 is intl (0x4) plus full invalidation (0x20), so labels are recomputed only then and
        // never when a data value alone changes.
        if ((dirtyFlags & 0x24L) != 0) {
            // labels are English when intl is set, localized resources otherwise
            boolean safeUnboxIntl = ViewDataBinding.safeUnbox(intl);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= safeUnboxIntl ? 0x2aaa80L : 0x155540L;
            }
            // Non-intl labels come from string resources through each label's own view, while the
            // three short codes use fixed literals in both branches. Example: intl null unboxes to
            // false, so dateHeader gets R.string.DATE and mboundView10 gets UHV.
            java12Desc = safeUnboxIntl ? "Home club" : this.clubHeaderLabel.getResources().getString(R.string.HOME_CLUB);
            java2Desc = safeUnboxIntl ? "CA" : "SU";
            java5Desc = safeUnboxIntl ? "STROKES" : this.strokesHeader.getResources().getString(R.string.STROKES);
            java7Desc = safeUnboxIntl ? "POINTS" : this.pointsHeader.getResources().getString(R.string.POINTS);
            java6Desc = safeUnboxIntl ? "DATE" : this.dateHeader.getResources().getString(R.string.DATE);
            java11Desc = safeUnboxIntl ? "Current HCP" : this.hcpHeaderLabel.getResources().getString(R.string.ACTUAL_HCP);
            java1Desc = safeUnboxIntl ? "AGS" : "UHV";
            java10Desc = safeUnboxIntl ? "SD" : "PO";
        }
        // Same mask as the computation, so these views are never written with the null initial
        // values of a skipped computation.
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clubHeaderLabel, java12Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateHeader, java6Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hcpHeaderLabel, java11Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, java1Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, java2Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, java10Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsHeader, java7Desc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.strokesHeader, java5Desc);
        }
        // Each data view has its own mask made of its bit plus 0x20. Example: setHcp alone leaves
        // 0x8, and 0x8 & 0x28 is nonzero, so mboundView4 updates; 0x8 & 0x24, 0x21, 0x22 and 0x30
        // are all zero, so the other views keep their text.
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, memberNumber);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, hcp);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, club);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): memberNumber
        flag 2 (0x4L): intl
        flag 3 (0x8L): hcp
        flag 4 (0x10L): club
        flag 5 (0x20L): null
    flag mapping end*/
}

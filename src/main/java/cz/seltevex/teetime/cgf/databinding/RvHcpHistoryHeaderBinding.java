/*
 * Declares the header row binding for the handicap history list: five @Bindable values, six views
 * that callers can reach, and static factories that inflate or attach the rv_hcp_history_header
 * layout. The setters are abstract and the getters return the stored fields directly, so a value
 * reads back only after the concrete binding's setter has stored it. Each factory without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart,
 * and that counterpart does the work and the cast.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.util.VerticalTextView;

public abstract class RvHcpHistoryHeaderBinding extends ViewDataBinding {
    /**
     * Nullable; the concrete binding treats null like false when it chooses label texts.
     */
    @Bindable
    protected Boolean mIntl;
    @Bindable
    protected String mClub;
    @Bindable
    protected String mHcp;
    @Bindable
    protected String mMemberNumber;
    @Bindable
    protected String mName;
    @NonNull
    public final LinearLayout basicView;
    @NonNull
    public final TextView clubHeaderLabel;
    @NonNull
    public final TextView dateHeader;
    @NonNull
    public final TextView hcpHeaderLabel;
    @NonNull
    public final VerticalTextView pointsHeader;
    @NonNull
    public final VerticalTextView strokesHeader;
    /**
     * The subclass picks these views out of its bindings array; they are stored once in final
     * fields and never replaced.
     */
    protected RvHcpHistoryHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull LinearLayout basicView, @NonNull TextView clubHeaderLabel,
        @NonNull TextView dateHeader, @NonNull TextView hcpHeaderLabel,
        @NonNull VerticalTextView pointsHeader, @NonNull VerticalTextView strokesHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.basicView = basicView;
        this.clubHeaderLabel = clubHeaderLabel;
        this.dateHeader = dateHeader;
        this.hcpHeaderLabel = hcpHeaderLabel;
        this.pointsHeader = pointsHeader;
        this.strokesHeader = strokesHeader;
    }
    public abstract void setIntl(@Nullable Boolean intl);
    @Nullable
    public Boolean getIntl() {
        return mIntl;
    }
    public abstract void setClub(@Nullable String club);
    @Nullable
    public String getClub() {
        return mClub;
    }
    public abstract void setHcp(@Nullable String hcp);
    @Nullable
    public String getHcp() {
        return mHcp;
    }
    public abstract void setMemberNumber(@Nullable String memberNumber);
    @Nullable
    public String getMemberNumber() {
        return mMemberNumber;
    }
    public abstract void setName(@Nullable String name);
    @Nullable
    public String getName() {
        return mName;
    }
    @NonNull
    public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RvHcpHistoryHeaderBinding)inflateInternal(inflater, R.layout.rv_hcp_history_header, root, attachToRoot, component);
    }
    @NonNull
    public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RvHcpHistoryHeaderBinding)inflateInternal(inflater, R.layout.rv_hcp_history_header, null, false, component);
    }
    @NonNull
    public static RvHcpHistoryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RvHcpHistoryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (RvHcpHistoryHeaderBinding)bind(component, view, R.layout.rv_hcp_history_header);
    }
}

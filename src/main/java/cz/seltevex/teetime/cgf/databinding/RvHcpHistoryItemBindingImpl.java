/*
 * Binds one handicap history record to a row of text cells, a colored summary strip and an
 * expandable detail area, using the androidx data binding base class. setModel stores the record,
 * sets a dirty bit and asks for a rebind. executeBindings later takes and clears the bits under
 * the instance lock and redraws only what those bits cover. The record's expanded value is an
 * observable registered as local field 0, so its changes come back through onFieldChange and
 * refresh only the detail area's visibility. After construction, every change to the dirty flags
 * happens while synchronized on this instance.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public class RvHcpHistoryItemBindingImpl extends RvHcpHistoryItemBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no binding expression, so mapBindings places them by id into
     * array slots 16 and 17, where the base constructor reads them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleView, 16);
        sViewsWithIds.put(R.id.actionView, 17);
    }
    /**
     * Bit 0x1 means the expanded observable changed, 0x2 means a new model was set, and 0x4 means
     * a full invalidation. Bits 0x8 to 0x100 are set only on the local copy inside
     * executeBindings. The starting value of all ones is replaced by 0x4 when the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;
    @NonNull
    private final android.widget.TextView textView10;
    @NonNull
    private final android.widget.TextView textView11;
    @NonNull
    private final android.widget.TextView textView12;
    @NonNull
    private final android.widget.TextView textView14;
    @NonNull
    private final android.widget.TextView textView15;
    @NonNull
    private final android.widget.TextView textView2;
    @NonNull
    private final android.widget.TextView textView3;
    @NonNull
    private final android.widget.TextView textView4;
    @NonNull
    private final android.widget.TextView textView5;
    @NonNull
    private final android.widget.TextView textView6;
    @NonNull
    private final android.widget.TextView textView7;
    @NonNull
    private final android.widget.TextView textView8;
    @NonNull
    private final android.widget.TextView textView9;

    /**
     * mapBindings walks the inflated tree into an 18-slot array. Slots 0 to 15 are found by the
     * views' binding tags, and slots 16 and 17 come from sViewsWithIds.
     */
    public RvHcpHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RvHcpHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single expanded observable
        // that executeBindings registers under id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            );
        // Each bound view's tag held its binding marker, and the tag is cleared once the view has
        // been picked up from the array.
        this.basicView.setTag(null);
        this.detailView.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.textView10 = (android.widget.TextView) bindings[10];
        this.textView10.setTag(null);
        this.textView11 = (android.widget.TextView) bindings[11];
        this.textView11.setTag(null);
        this.textView12 = (android.widget.TextView) bindings[12];
        this.textView12.setTag(null);
        this.textView14 = (android.widget.TextView) bindings[14];
        this.textView14.setTag(null);
        this.textView15 = (android.widget.TextView) bindings[15];
        this.textView15.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[2];
        this.textView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[5];
        this.textView5.setTag(null);
        this.textView6 = (android.widget.TextView) bindings[6];
        this.textView6.setTag(null);
        this.textView7 = (android.widget.TextView) bindings[7];
        this.textView7.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[8];
        this.textView8.setTag(null);
        this.textView9 = (android.widget.TextView) bindings[9];
        this.textView9.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, because every branch in executeBindings tests a mask that
        // includes 0x4 or a local bit derived from such a branch.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change has not yet been drawn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15, the model, is handled; any other id returns false and leaves the
        // binding untouched. A value of another type fails the cast with ClassCastException.
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.model.HcpHistoryRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable cz.seltevex.teetime.cgf.model.HcpHistoryRecord Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread every model field, not just the
            // expanded state, and notifyPropertyChanged(15) tells listeners of this binding that
            // its model changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the expanded observable registered in executeBindings, and any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpanded((cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpanded(cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean> ModelExpanded, int fieldId) {
        // Only field id 0 counts. Setting 0x1 and returning true lets the base class schedule a
        // rebind that touches only the detail visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ModelDateFormatted = null;
        boolean ModelExpandedGetValue = false;
        android.graphics.drawable.Drawable textView11Cellzcz = null;
        cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean> ModelExpanded = null;
        boolean ModelIsOutstandingResult = false;
        java.lang.String ModelTournament = null;
        java.lang.String ModelPCCx = null;
        java.lang.String ModelPar = null;
        java.lang.String ModelPOx = null;
        java.lang.String ModelWHSHIx = null;
        java.lang.String ModelStrokes = null;
        java.lang.String ModelCourse = null;
        java.lang.String ModelSR = null;
        boolean ModelIndicator1 = false;
        int colorHcp11InModelIndicator1CellBackgroundColor = 0;
        java.lang.String ModelUHV = null;
        int ModelIndicator = 0;
        java.lang.String ModelSU = null;
        boolean ModelIndicator2 = false;
        java.lang.String ModelPoints = null;
        cz.seltevex.teetime.cgf.model.HcpHistoryRecord Model = mModel;
        java.lang.String ModelCRx = null;

        // This block runs for any of the three outside bits. Even when only the expanded
        // observable fired (0x1), the model's expanded object is fetched and registered again.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every string stays null, the indicator stays 0 and the
                // outstanding flag stays false. The cells are then cleared, and the default cell
                // drawable and background color are used.
                if (Model != null) {
                    // read Model.dateFormatted
                    ModelDateFormatted = Model.getDateFormatted();
                    // read Model.tournament
                    ModelTournament = Model.getTournament();
                    // read Model.PCCx
                    ModelPCCx = Model.getPCCx();
                    // read Model.par
                    ModelPar = Model.getPAR();
                    // read Model.POx
                    ModelPOx = Model.getPOx();
                    // read Model.WHSHIx
                    ModelWHSHIx = Model.getWHSHIx();
                    // read Model.strokes
                    ModelStrokes = Model.getStrokes();
                    // read Model.course
                    ModelCourse = Model.getCourse();
                    // read Model.SR
                    ModelSR = Model.getSR();
                    // read Model.indicator
                    ModelIndicator = Model.getIndicator();
                    // read Model.isOutstandingResult
                    ModelIsOutstandingResult = Model.isOutstandingResult();
                    // read Model.UHV
                    ModelUHV = Model.getUHV();
                    // read Model.points
                    ModelPoints = Model.getPoints();
                    // read Model.SU
                    ModelSU = Model.getSU();
                    // read Model.CRx
                    ModelCRx = Model.getCRx();
                }
                // The 0x80/0x100 bits, and the 0x8/0x10 bits below, exist only in the local copy
                // and record which branch of each choice was taken.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(ModelIsOutstandingResult) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ModelIndicator == 2
                ModelIndicator2 = (ModelIndicator) == (2);
                // Bit 0x8 (indicator not 2) is what allows the indicator-1 color below to be
                // worked out. With indicator 2 that step is skipped.
                if((dirtyFlags & 0x6L) != 0) {
                    if(ModelIndicator2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read Model.isOutstandingResult ? @drawable/hcp_result_cell_outstanding : @drawable/hcp_result_cell
                textView11Cellzcz = androidx.appcompat.content.res.AppCompatResources.getDrawable(textView11.getContext(), ModelIsOutstandingResult ? R.drawable.hcp_result_cell_outstanding : R.drawable.hcp_result_cell);
            }

            if (Model != null) {
                // read Model.expanded
                ModelExpanded = Model.getExpanded();
            }
            // Registering under local id 0 moves the observer to the current expanded object, or
            // drops it when the model is null. safeUnbox then turns a null value into false.
            updateLiveDataRegistration(0, ModelExpanded);
            // read androidx.databinding.ViewDataBinding.safeUnbox(Model.expanded.getValue())
            ModelExpandedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ModelExpanded != null ? ModelExpanded.getValue() : null);
        }
        // For example, indicator 1 makes ModelIndicator2 false, so bit 0x8 is set, ModelIndicator1
        // is true and the color is colorHcp1. Indicator 0 or 3 gives cellBackgroundColor instead.
        if ((dirtyFlags & 0x8L) != 0) {



                // read ModelIndicator == 1
                ModelIndicator1 = (ModelIndicator) == (1);
            if((dirtyFlags & 0x8L) != 0) {
                if(ModelIndicator1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read ModelIndicator1 ? @color/colorHcp1 : @color/cellBackgroundColor
                colorHcp11InModelIndicator1CellBackgroundColor = ModelIndicator1 ? getColorFromResource(basicView, R.color.colorHcp1) : getColorFromResource(basicView, R.color.cellBackgroundColor);
        }

        // The final strip color is colorHcp2 for indicator 2, and otherwise the value chosen
        // above. It stays 0 when the model was not reread.
        int colorHcp11InModelIndicator1CellBackgroundColorModelIndicator2ColorHcp2ColorHcp11InModelIndicator1CellBackgroundColor = 0;
        if ((dirtyFlags & 0x6L) != 0) {

                // read ModelIndicator2 ? @color/colorHcp2 : (ModelIndicator1 ? @color/colorHcp1 : @color/cellBackgroundColor)
                colorHcp11InModelIndicator1CellBackgroundColorModelIndicator2ColorHcp2ColorHcp11InModelIndicator1CellBackgroundColor = ModelIndicator2 ? getColorFromResource(basicView, R.color.colorHcp2) : colorHcp11InModelIndicator1CellBackgroundColor;
        }
        // Only a model change or a full invalidation rewrites the cells; a change to the expanded
        // value alone leaves them as they are. textView11 gets both the POx text and either the
        // outstanding or the normal cell drawable, and the strip color is wrapped in a drawable
        // for basicView.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.basicView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorHcp11InModelIndicator1CellBackgroundColorModelIndicator2ColorHcp2ColorHcp11InModelIndicator1CellBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, ModelSU);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView11, textView11Cellzcz);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, ModelPOx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView12, ModelWHSHIx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, ModelTournament);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView15, ModelCourse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, ModelDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, ModelPar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, ModelCRx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, ModelSR);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, ModelStrokes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView7, ModelPoints);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView8, ModelUHV);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, ModelPCCx);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // This runs for every outside change and passes the unboxed expanded value to the
            // isVisible adapter for the detail area.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.detailView, ModelExpandedGetValue);
        }
    }

}

/*
 * Fills a news row from one NewsArticle: date, title and perex texts, the profile image, and
 * whether the perex and the image are visible. setModel sets dirty bit 0x1 and requests a rebind,
 * and invalidateAll sets 0x2. executeBindings copies and clears the flags under the lock and, if
 * either bit is set, reads the model once and writes every bound view. A null model leaves all
 * texts and the image data null and passes false to both visibility adapters.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cz.seltevex.teetime.cgf.R;

public class RvNewsArticleRowBindingImpl extends RvNewsArticleRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by a binding tag: RelativeLayout1 goes to
        // slot 5 and firstLine to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.RelativeLayout1, 5);
        sViewsWithIds.put(R.id.firstLine, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public RvNewsArticleRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0–6: 0 is the root frame, 1–4 the bound views, 5–6 the views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RvNewsArticleRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observable fields are watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tag-mapped views are cleared here; RelativeLayout1 and firstLine, found by id,
        // are left as they are.
        this.dateTextView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.perexTextView.setTag(null);
        this.profileImage.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; mask 0x3 in executeBindings covers it together with the
                // model bit 0x1.
                mDirtyFlags = 0x2L;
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
        // variable id 15: model
        if (15 == variableId) {
            setModel((cz.seltevex.teetime.cgf.model.news.NewsArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable cz.seltevex.teetime.cgf.model.news.NewsArticle Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: after setModel, 0x1 & 0x3 = 1, so the next pass rereads the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Clearing under the lock lets a setModel call during this pass set its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String model1DateTimeFormatted = null;
        cz.seltevex.teetime.cgf.model.news.NewsArticle model1 = mModel;
        java.lang.String model1Caption = null;
        java.lang.String model1Perex = null;
        boolean modelImageDataNotNull = false;
        boolean modelPerexNotEmpty = false;
        cz.seltevex.teetime.cgf.user.ImageData model1ImageData = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the four read values all stay null.
                if (model1 != null) {
                    // read model.dateTimeFormatted
                    model1DateTimeFormatted = model1.getDateTimeFormatted();
                    // read model.caption
                    model1Caption = model1.getCaption();
                    // read model.perex
                    model1Perex = model1.getPerex();
                    // read model.imageData
                    model1ImageData = model1.getImageData();
                }

                // read (model.imageData) != (null)
                modelImageDataNotNull = (model1ImageData) != (null);
                // read !TextUtils.isEmpty(model.perex)
                modelPerexNotEmpty = !TextUtils.isEmpty(model1Perex);
        }
        // Same mask as the read block, so views are written only in a pass that read the model;
        // TextUtils.isEmpty is true for both null and "", so either perex passes false to
        // isVisible.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, model1DateTimeFormatted);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.perexTextView, modelPerexNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.perexTextView, model1Perex);
            // The image data may be null; visibility is applied afterwards from the same null
            // check.
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.imageData(this.profileImage, model1ImageData);
            cz.seltevex.teetime.cgf.util.BindingAdapterKt.isVisible(this.profileImage, modelImageDataNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, model1Caption);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the radio selector layout to a RadioSelectorViewModel. The model's search term is kept in
 * two-way sync with queryEditText, and its title fills a TextView whose visibility follows whether
 * the title has a value. Model and LiveData changes set bits in mDirtyFlags under the object's
 * lock. executeBindings consumes those bits, re-registers observers on the current LiveData, and
 * writes only the views whose inputs changed. The query field's text watcher is attached on the
 * first pass after invalidateAll.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.scorecard.RadioSelectorViewModel;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;

public class FragmentRadioSelectorBindingImpl extends FragmentRadioSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is located by id, in slot 3; no binding expression here touches
        // it.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * TextView in slot 1 that shows the model's title; it has no public field.
     */
    @NonNull
    private final TextView mboundView1;
    // Two-way binding: text typed into the query field is written back to the model's search term
    private InverseBindingListener queryEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If the model or its search-term LiveData is null, the typed text is not stored.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(queryEditText);
            // model
            RadioSelectorViewModel model = mModel;
            // model.getSearchTerm()
            MutableLiveData<String> modelSearchTerm = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getSearchTerm() != null
            boolean modelSearchTermJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelSearchTerm = model.getSearchTerm();

                modelSearchTermJavaLangObjectNull = (modelSearchTerm) != (null);
                if (modelSearchTermJavaLangObjectNull) {

                    // setValue also fires this binding's observer on slot 0, setting bit 0x1; the
                    // next pass calls setText with the same text, which the adapter leaves
                    // unchanged.
                    modelSearchTerm.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Slot 0 is paired with dirty bit 0x1 and slot 1 with 0x2; the indices are the ids used in
     * updateLiveDataRegistration and onFieldChange.
     */
    private static final int LOCAL_FIELD_COUNT = 2;
    private static final int FIELD_SEARCH_TERM_INDEX = 0;
    private static final int FIELD_TITLE_INDEX = 1;
    /**
     * Bits: 0x1 search term, 0x2 title, 0x4 model replaced, 0x8 full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentRadioSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root 0, title 1, query field 2, RecyclerView 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRadioSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT
            , (EditText) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.queryEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x8 is in every mask executeBindings
                // checks.
                mDirtyFlags = 0x8L;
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
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setModel((RadioSelectorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RadioSelectorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch both LiveData again from the new model and
            // re-register on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown index returns false, so no rebind is scheduled.
        switch (localFieldId) {
            case FIELD_SEARCH_TERM_INDEX :
                return onChangeModelSearchTerm((MutableLiveData<String>) object, fieldId);
            case FIELD_TITLE_INDEX :
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchTerm(MutableLiveData<String> MutableLiveDataJavaLangString, int fieldId) {
        // Only field id 0 counts as a change; returning true makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableLiveData<String> MutableLiveDataJavaLangString, int fieldId) {
        // Same pattern for the title LiveData, bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-pass set fresh bits for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        RadioSelectorViewModel model = mModel;
        // model.getSearchTerm()
        MutableLiveData<String> modelSearchTerm = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getTitle().getValue()
        String modelTitleGetValue = null;
        // model.getTitle().getValue() != null
        boolean modelTitleGetValueJavaLangObjectNull = false;
        // model.getSearchTerm().getValue()
        String modelSearchTermGetValue = null;
        // model.getTitle()
        MutableLiveData<String> modelTitle = null;

        modelJavaLangObjectNull = (model) != (null);
        // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd = 0x8 | 0x4 | 0x1. For example, a title update gives dirtyFlags 0x2, and 0x2 &
            // 0xd = 0, so the search term is neither refetched nor written.
            if ((dirtyFlags & 0xdL) != 0) {

                if (modelJavaLangObjectNull) {
                    modelSearchTerm = model.getSearchTerm();
                }
                // With a null model this registers null, which drops the previous observation, and
                // the query text is set to null.
                updateLiveDataRegistration(FIELD_SEARCH_TERM_INDEX, modelSearchTerm);

                if (modelSearchTerm != null) {

                    modelSearchTermGetValue = modelSearchTerm.getValue();
                }
            }
            // 0xe = 0x8 | 0x4 | 0x2, for the title LiveData.
            if ((dirtyFlags & 0xeL) != 0) {

                if (modelJavaLangObjectNull) {
                    modelTitle = model.getTitle();
                }
                updateLiveDataRegistration(FIELD_TITLE_INDEX, modelTitle);

                if (modelTitle != null) {

                    modelTitleGetValue = modelTitle.getValue();
                }
                // the title is shown only when it has a value
                modelTitleGetValueJavaLangObjectNull = (modelTitleGetValue) != (null);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Visibility and text are written together; with a null model or a null title value,
            // isVisible receives false.
            BindingAdapterKt.isVisible(this.mboundView1, modelTitleGetValueJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.mboundView1, modelTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.queryEditText, modelSearchTermGetValue);
        }
        // The watcher is attached only on full invalidation. setModel sets only 0x4, so the
        // watcher survives a model swap and reads mModel at each edit.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.queryEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, queryEditTextandroidTextAttrChanged);
        }
    }
}

/*
 * Binds an enrollment form to an EnrollmentViewModel in both directions. executeBindings copies
 * the view model's date, memberNumber, bn1 and bn2 LiveData values into four text fields, and
 * three InverseBindingListener fields copy edits from the EditText views back into memberNumber,
 * bn1 and bn2. Changes are recorded as bits in mDirtyFlags by invalidateAll, setViewModel and the
 * onChangeViewModel handlers reached through onFieldChange. executeBindings takes and clears those
 * bits and refreshes only the views whose mask matches. The date is only shown, through dateField,
 * and no listener writes it back.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.EnrollmentViewModel;
import cz.seltevex.teetime.cgf.util.DateHelperKotlin;

import org.threeten.bp.LocalDate;

public class FragmentEnrollmentBindingImpl extends FragmentEnrollmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the enrollButton id to slot 5 of the bindings array, where the constructor reads it
        // as the Button passed to the superclass.
        sViewsWithIds.put(R.id.enrollButton, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * mboundView1, mboundView2 and mboundView3 receive memberNumber, bn1 and bn2 respectively in
     * executeBindings, and each feeds the inverse listener of the same number.
     */
    @NonNull
    private final EditText mboundView1;
    @NonNull
    private final EditText mboundView2;
    @NonNull
    private final EditText mboundView3;
    // Inverse Binding Event Handlers
    // mboundView1 text -> viewModel.memberNumber
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text and stores it in memberNumber with setValue, which LiveData
            // allows only on the main thread; if either the view model or its LiveData is null,
            // the edit is dropped without error.
            String text = TextViewBindingAdapter.getTextString(mboundView1);
            EnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMemberNumber = viewModel.getMemberNumber();
                if (viewModelMemberNumber != null) {
                    // Setting the value fires the observer registered under local field 2, which
                    // sets flag 0x4 and rebinds mboundView1 with the same text, so the edit makes
                    // a round trip through the view model.
                    viewModelMemberNumber.setValue(text);
                }
            }
        }
    };
    // mboundView2 text -> viewModel.bn1
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the memberNumber listener, but writes the text of mboundView2 into bn1.
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            EnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBn1 = viewModel.getBn1();
                if (viewModelBn1 != null) {
                    viewModelBn1.setValue(text);
                }
            }
        }
    };
    // mboundView3 text -> viewModel.bn2
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path again, writing the text of mboundView3 into bn2.
            String text = TextViewBindingAdapter.getTextString(mboundView3);
            EnrollmentViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBn2 = viewModel.getBn2();
                if (viewModelBn2 != null) {
                    viewModelBn2.setValue(text);
                }
            }
        }
    };

    public FragmentEnrollmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 to 3 are the root FrameLayout and the three EditText
        // views, 4 is dateField and 5 is enrollButton from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEnrollmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local fields, ids 0 to 3, which updateLiveDataRegistration and
        // onFieldChange use for date, bn2, memberNumber and bn1.
        super(bindingComponent, root, 4
            , (EditText) bindings[4]
            , (Button) bindings[5]
            );
        this.dateField.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x20, so the first executeBindings fills every field and
        // attaches the three text watchers.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask in executeBindings (0x31, 0x32,
                // 0x34, 0x38, 0x20) includes 0x20, so no other bit would add anything.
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
        // 26 is the variable id this binding routes to setViewModel; any other id leaves state
        // unchanged and returns false, so the caller can tell it was not handled.
        if (26 == variableId) {
            setViewModel((EnrollmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EnrollmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every per-field mask but not in the 0x20 test, so a new view model
            // re-reads all four LiveData and re-registers their observers without reattaching the
            // text watchers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 date, 1 bn2, 2
        // memberNumber, 3 bn1; each handler ORs its own bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((MutableLiveData<LocalDate>) object, fieldId);
            case 1 :
                return onChangeViewModelBn2((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelMemberNumber((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBn1((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(MutableLiveData<LocalDate> ViewModelDate, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBn2(MutableLiveData<String> ViewModelBn2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberNumber(MutableLiveData<String> ViewModelMemberNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBn1(MutableLiveData<String> ViewModelBn1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being set raises new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelDateTeeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValueAndroidStringViewModel0 = null;
        String viewModelBn2GetValue = null;
        String viewModelMemberNumberGetValue = null;
        MutableLiveData<LocalDate> viewModelDate = null;
        EnrollmentViewModel viewModel = mViewModel;
        String viewModelBn1GetValue = null;
        MutableLiveData<String> viewModelBn2 = null;
        MutableLiveData<String> viewModelMemberNumber = null;
        String teeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValue = null;
        MutableLiveData<String> viewModelBn1 = null;
        LocalDate viewModelDateValue = null;

        // 0x3f covers all six flags; with none set, no view model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a date change sets 0x1, and 0x1 & 0x31 is nonzero so this block runs, while
            // 0x1 & 0x32, 0x34 and 0x38 are all zero, so the other three fields keep their text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Points the observer for local field 0 at the current date LiveData, or
                    // removes it when viewModelDate is null, so later date changes reach
                    // onChangeViewModelDate.
                    updateLiveDataRegistration(0, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateValue = viewModelDate.getValue();
                    }


                    // read DateHelperKotlin.INSTANCE.shortDate(viewModel.date.getValue())
                    teeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValue = DateHelperKotlin.INSTANCE.shortDate(viewModelDateValue);


                    viewModelDateTeeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValueAndroidStringViewModel0 = teeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValue;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bn2
                        viewModelBn2 = viewModel.getBn2();
                    }
                    updateLiveDataRegistration(1, viewModelBn2);


                    if (viewModelBn2 != null) {
                        // read viewModel.bn2.getValue()
                        viewModelBn2GetValue = viewModelBn2.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberNumber
                        viewModelMemberNumber = viewModel.getMemberNumber();
                    }
                    updateLiveDataRegistration(2, viewModelMemberNumber);


                    if (viewModelMemberNumber != null) {
                        // read viewModel.memberNumber.getValue()
                        viewModelMemberNumberGetValue = viewModelMemberNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bn1
                        viewModelBn1 = viewModel.getBn1();
                    }
                    updateLiveDataRegistration(3, viewModelBn1);


                    if (viewModelBn1 != null) {
                        // read viewModel.bn1.getValue()
                        viewModelBn1GetValue = viewModelBn1.getValue();
                    }
            }
        }
        // The view updates use the same masks as the reads above, so each setText gets a value
        // fetched in this pass rather than one left null.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.dateField, viewModelDateTeeTimesUtilsDateHelperKotlinShortDateViewModelDateGetValueAndroidStringViewModel0);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelMemberNumberGetValue);
        }
        // Text watchers are attached only on the 0x20 pass; each one calls its
        // InverseBindingListener after the text changes, which is what writes edits back to the
        // view model.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // bn1 goes to mboundView2 and bn2 to mboundView3, matching the fields the inverse
            // listeners write to.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelBn1GetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelBn2GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.bn2
        flag 2 (0x4L): viewModel.memberNumber
        flag 3 (0x8L): viewModel.bn1
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

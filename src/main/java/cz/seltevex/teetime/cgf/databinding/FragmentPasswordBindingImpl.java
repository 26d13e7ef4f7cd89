/*
 * Keeps three EditTexts in two-way sync with the three MutableLiveData<String> values of a
 * PasswordViewModel. Values flow from the model to the fields through executeBindings, which reads
 * a bitmask of dirty flags, re-registers observers on whatever LiveData the current view model
 * returns, and copies their values into the fields. Typed text flows back through three
 * InverseBindingListeners that call setValue on the matching LiveData. mDirtyFlags is the state
 * shared between the change callbacks and executeBindings, and it is only read or written under
 * the object's lock. The text watchers are attached on the first pass after invalidateAll, which
 * the constructor calls.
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
import cz.seltevex.teetime.cgf.user.PasswordViewModel;

public class FragmentPasswordBindingImpl extends FragmentPasswordBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is looked up by resource id, and it lands in slot 4 of the bindings
        // array; mapBindings fills the other slots from the layout's bound views.
        sViewsWithIds.put(R.id.updateButton, 4);
    }
    /**
     * Root view in slot 0, kept so its tag can be cleared in the constructor.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * EditText in slot 1 that shows and edits getOldPassword(); unlike the other two fields it has
     * no public field in the superclass.
     */
    @NonNull
    private final EditText mboundView1;
    // Two-way binding: text typed into the fields is written back to the view model
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // If either the view model or its getOldPassword() LiveData is null, the typed text is
            // not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // viewModel.getOldPassword() != null
            boolean viewModelOldPasswordJavaLangObjectNull = false;
            // viewModel
            PasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOldPassword()
            MutableLiveData<String> viewModelOldPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOldPassword = viewModel.getOldPassword();

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {

                    // setValue also notifies this binding's own observer on slot
                    // FIELD_OLD_PASSWORD_INDEX, which sets bit 0x2 and schedules a rebind; that
                    // pass calls setText with the same text, which the adapter leaves unchanged,
                    // so no loop forms.
                    viewModelOldPassword.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back as the listener above, from passwordAgainField into getNewPasswordAgain().
     */
    private InverseBindingListener passwordAgainFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordAgainField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNewPasswordAgain() != null
            boolean viewModelNewPasswordAgainJavaLangObjectNull = false;
            // viewModel
            PasswordViewModel viewModel = mViewModel;
            // viewModel.getNewPasswordAgain()
            MutableLiveData<String> viewModelNewPasswordAgain = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPasswordAgain = viewModel.getNewPasswordAgain();

                viewModelNewPasswordAgainJavaLangObjectNull = (viewModelNewPasswordAgain) != (null);
                if (viewModelNewPasswordAgainJavaLangObjectNull) {

                    viewModelNewPasswordAgain.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same write-back, from passwordField into getNewPassword().
     */
    private InverseBindingListener passwordFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordField);
            // viewModel.getNewPassword()
            MutableLiveData<String> viewModelNewPassword = null;
            // viewModel.getNewPassword() != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel
            PasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelNewPassword = viewModel.getNewPassword();

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {

                    viewModelNewPassword.setValue(((String) callbackArg_0));
                }
            }
        }
    };
    /**
     * The indices are the local field ids passed to updateLiveDataRegistration and received back
     * in onFieldChange, so each must stay paired with its dirty bit: 0 with 0x1, 1 with 0x2, 2
     * with 0x4.
     */
    private static final int LOCAL_FIELD_COUNT = 3;
    private static final int FIELD_NEW_PASSWORD_INDEX = 0;
    private static final int FIELD_OLD_PASSWORD_INDEX = 1;
    private static final int FIELD_NEW_PASSWORD_AGAIN_INDEX = 2;
    /**
     * Bits: 0x1 new password value, 0x2 old password value, 0x4 repeated new password value, 0x8
     * view model replaced, 0x10 full invalidation. The constructor's invalidateAll replaces the
     * initial all-ones value with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed to the superclass in the order 3, 2, 4; the superclass constructor
        // decides which field each one becomes.
        super(bindingComponent, root, LOCAL_FIELD_COUNT
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (Button) bindings[4]
            );
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.passwordAgainField.setTag(null);
        this.passwordField.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x10 is part of every mask in
                // executeBindings, so any other bit would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x10 left by the constructor before the
        // first pass runs.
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
        // Only variable id 26 is accepted; any other id returns false, so the caller knows this
        // binding did not take the variable.
        if (26 == variableId) {
            setViewModel((PasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass fetch all three LiveData again from the new model, so
            // the observers move off the old model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes observer callbacks by the local index registered in executeBindings; returning
        // true makes the base class schedule a rebind, and an unknown index returns false.
        switch (localFieldId) {
            case FIELD_NEW_PASSWORD_INDEX :
                return onChangeViewModelNewPassword((MutableLiveData<String>) object, fieldId);
            case FIELD_OLD_PASSWORD_INDEX :
                return onChangeViewModelOldPassword((MutableLiveData<String>) object, fieldId);
            case FIELD_NEW_PASSWORD_AGAIN_INDEX :
                return onChangeViewModelNewPasswordAgain((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(MutableLiveData<String> MutableLiveDataJavaLangString, int fieldId) {
        // Only field id 0 counts as a change and sets bit 0x1; any other id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for the old password LiveData, bit 0x2.
     */
    private boolean onChangeViewModelOldPassword(MutableLiveData<String> MutableLiveDataJavaLangString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the repeated new password LiveData, bit 0x4.
     */
    private boolean onChangeViewModelNewPasswordAgain(MutableLiveData<String> MutableLiveDataJavaLangString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getNewPassword().getValue()
        String viewModelNewPasswordGetValue = null;
        // viewModel.getNewPassword() != null
        boolean viewModelNewPasswordGetValueJavaLangObjectNull = false;
        // viewModel.getOldPassword()
        MutableLiveData<String> viewModelOldPassword = null;
        // viewModel.getNewPasswordAgain().getValue()
        String viewModelNewPasswordAgainGetValue = null;
        // viewModel.getNewPasswordAgain() != null
        boolean viewModelNewPasswordAgainGetValueJavaLangObjectNull = false;
        // viewModel.getOldPassword() != null
        boolean viewModelOldPasswordJavaLangObjectNull = false;
        // viewModel.getNewPassword()
        MutableLiveData<String> viewModelNewPassword = null;
        // viewModel
        PasswordViewModel viewModel = mViewModel;
        // viewModel.getOldPassword().getValue()
        String viewModelOldPasswordGetValue = null;
        // viewModel.getNewPasswordAgain()
        MutableLiveData<String> viewModelNewPasswordAgain = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // 0x1f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1, so the new-password LiveData is refetched on full
            // invalidation, on a view model change, or on its own value change. For example, after
            // an edit to the old password field dirtyFlags is 0x2, and 0x2 & 0x19 = 0, so this
            // block and passwordField are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModelJavaLangObjectNull) {
                    viewModelNewPassword = viewModel.getNewPassword();
                }
                // With a null view model this registers null, which drops the previous
                // observation, and the field is later set to null text.
                updateLiveDataRegistration(FIELD_NEW_PASSWORD_INDEX, viewModelNewPassword);

                viewModelNewPasswordGetValueJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordGetValueJavaLangObjectNull) {

                    viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, for the old password LiveData.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    viewModelOldPassword = viewModel.getOldPassword();
                }
                updateLiveDataRegistration(FIELD_OLD_PASSWORD_INDEX, viewModelOldPassword);

                viewModelOldPasswordJavaLangObjectNull = (viewModelOldPassword) != (null);
                if (viewModelOldPasswordJavaLangObjectNull) {

                    viewModelOldPasswordGetValue = viewModelOldPassword.getValue();
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4, for the repeated new password LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModelJavaLangObjectNull) {
                    viewModelNewPasswordAgain = viewModel.getNewPasswordAgain();
                }
                updateLiveDataRegistration(FIELD_NEW_PASSWORD_AGAIN_INDEX, viewModelNewPasswordAgain);

                viewModelNewPasswordAgainGetValueJavaLangObjectNull = (viewModelNewPasswordAgain) != (null);
                if (viewModelNewPasswordAgainGetValueJavaLangObjectNull) {

                    viewModelNewPasswordAgainGetValue = viewModelNewPasswordAgain.getValue();
                }
            }
        }
        // View writes repeat the fetch masks, so each field is written only in a pass where its
        // value was fetched.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelOldPasswordGetValue);
        }
        // Watchers are attached only when 0x10 is set, which the shown code does only in
        // invalidateAll. setViewModel sets only 0x8, so replacing the model keeps the existing
        // watchers, and these read mViewModel at the moment of each edit.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordAgainField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordAgainFieldandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordFieldandroidTextAttrChanged);
        }
        // Same mask as the fetch of getNewPasswordAgain().
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.passwordAgainField, viewModelNewPasswordAgainGetValue);
        }
        // Same mask as the fetch of getNewPassword().
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.passwordField, viewModelNewPasswordGetValue);
        }
    }
}

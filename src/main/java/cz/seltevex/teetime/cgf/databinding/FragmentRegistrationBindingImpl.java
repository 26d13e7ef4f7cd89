/*
 * Keeps the registration form and its view model in step in both directions. Each of the eight
 * observed LiveData fields owns one dirty bit and one registration slot. Setting the model, a
 * LiveData change and a full invalidation each set bits under the lock and request a rebind.
 * executeBindings then takes and clears the bits, rereads only the fields whose own bit, the model
 * bit or the full-pass bit is set, and refreshes just those views. Typing goes the other way:
 * watchers installed on the full pass push each EditText's text into its LiveData.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.user.RegistrationViewModel;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;
import cz.seltevex.teetime.cgf.util.DateHelperKotlin;

import org.threeten.bp.LocalDate;

/**
 * Binds a RegistrationViewModel to the registration layout. The membership section (member number,
 * birth date, the two birth-number parts) shows while upgradeOnly is false, the account section
 * (e-mail, password, password again) while it is true. The six EditTexts write their text back
 * into the matching LiveData; the date field shows the picked date.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    /**
     * The layout includes no other binding layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two buttons are looked up by id only and fill slots 10 and 11. Slots 0 to 9 are the
        // root and the views with expressions.
        sViewsWithIds.put(R.id.validateButton, 10);
        sViewsWithIds.put(R.id.registerButton, 11);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Slot 1, the membership section; it gets the negated upgradeOnly value.
     */
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Member number field, bound two-way to memberNumber.
     */
    @NonNull
    private final EditText mboundView2;
    /**
     * First birth-number part, bound two-way to bn1.
     */
    @NonNull
    private final EditText mboundView4;
    /**
     * Second birth-number part, bound two-way to bn2.
     */
    @NonNull
    private final EditText mboundView5;
    /**
     * Slot 6, the account section; it gets the upgradeOnly value itself.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * E-mail field, bound two-way to email.
     */
    @NonNull
    private final EditText mboundView7;
    /**
     * Password field, bound two-way to password.
     */
    @NonNull
    private final EditText mboundView8;
    /**
     * Password-again field, bound two-way to passwordAgain.
     */
    @NonNull
    private final EditText mboundView9;
    // Inverse Binding Event Handlers
    // mboundView2 text -> viewModel.memberNumber
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView2);
            RegistrationViewModel viewModel = mViewModel;
            // Text typed before a view model is set, or while the model returns no LiveData, is
            // dropped rather than stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelMemberNumber = viewModel.getMemberNumber();
                if (viewModelMemberNumber != null) {
                    viewModelMemberNumber.setValue(text);
                }
            }
        }
    };
    // mboundView4 text -> viewModel.bn1
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView4);
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBn1 = viewModel.getBn1();
                if (viewModelBn1 != null) {
                    viewModelBn1.setValue(text);
                }
            }
        }
    };
    // mboundView5 text -> viewModel.bn2
    private InverseBindingListener mboundView5androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView5);
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBn2 = viewModel.getBn2();
                if (viewModelBn2 != null) {
                    viewModelBn2.setValue(text);
                }
            }
        }
    };
    // mboundView7 text -> viewModel.email
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView7);
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.setValue(text);
                }
            }
        }
    };
    // mboundView8 text -> viewModel.password
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView8);
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPassword = viewModel.getPassword();
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(text);
                }
            }
        }
    };
    // mboundView9 text -> viewModel.passwordAgain
    private InverseBindingListener mboundView9androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(mboundView9);
            RegistrationViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPasswordAgain = viewModel.getPasswordAgain();
                if (viewModelPasswordAgain != null) {
                    viewModelPasswordAgain.setValue(text);
                }
            }
        }
    };

    /**
     * Twelve slots: the root, the two sections, the seven fields and the two buttons.
     */
    public FragmentRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 3 is passed to the superclass as dateField, slot 11 as registerButton and slot 10 as
     * validateButton, so the argument order differs from the slot order.
     */
    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observed LiveData fields, slots 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (EditText) bindings[3]
            , (Button) bindings[11]
            , (Button) bindings[10]
            );
        // dateField was already stored by the superclass, so only its tag is cleared here; the
        // other bound views are cast from their slots below and cleared the same way.
        this.dateField.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (EditText) bindings[9];
        this.mboundView9.setTag(null);
        // Tags the root with this binding so bind can find it again.
        setRootTag(root);
        // Queues the first pass, which fills every view and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits. 0x200 alone passes the 0x3ff check and
                // every field mask below, since each mask is 0x300 plus one field bit. The next
                // pass therefore rereads all eight fields and also installs the watchers.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a new binding reports pending work until its first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the viewModel variable id.
        if (26 == variableId) {
            setViewModel((RegistrationViewModel) variable);
        }
        else {
            // Any other id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RegistrationViewModel ViewModel) {
        // A null model is allowed. The next pass then registers no LiveData in any slot, writes
        // null text to every field and passes false and true to the two sections.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 sits in every field mask, so a new model rereads and re-registers all eight
            // fields. The watchers are not reinstalled, because 0x200 is not set.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, as in the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDate((MutableLiveData<LocalDate>) object, fieldId);
            case 1 :
                return onChangeViewModelMemberNumber((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelBn1((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBn2((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelPasswordAgain((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUpgradeOnly((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDate(MutableLiveData<LocalDate> ViewModelDate, int fieldId) {
        // Only fieldId 0 sets the bit; returning true tells the base class a rebind is needed. The
        // other seven handlers below follow the same rule, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMemberNumber(MutableLiveData<String> ViewModelMemberNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBn1(MutableLiveData<String> ViewModelBn1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBn2(MutableLiveData<String> ViewModelBn2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordAgain(MutableLiveData<String> ViewModelPasswordAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpgradeOnly(MutableLiveData<Boolean> ViewModelUpgradeOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This one bit drives both section visibilities in executeBindings.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RegistrationViewModel viewModel = mViewModel;
        // The locals start at null or false. Each view write below uses the same mask as the read
        // that fills its value, so no view is set from a value this pass did not compute.
        String dateHelperKotlinShortDateViewModelDateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValueNot = false;
        MutableLiveData<LocalDate> viewModelDate = null;
        LocalDate viewModelDateGetValue = null;
        MutableLiveData<String> viewModelMemberNumber = null;
        String viewModelMemberNumberGetValue = null;
        MutableLiveData<String> viewModelBn1 = null;
        String viewModelBn1GetValue = null;
        MutableLiveData<String> viewModelBn2 = null;
        String viewModelBn2GetValue = null;
        MutableLiveData<String> viewModelEmail = null;
        String viewModelEmailGetValue = null;
        MutableLiveData<String> viewModelPassword = null;
        String viewModelPasswordGetValue = null;
        MutableLiveData<String> viewModelPasswordAgain = null;
        String viewModelPasswordAgainGetValue = null;
        MutableLiveData<Boolean> viewModelUpgradeOnly = null;
        Boolean viewModelUpgradeOnlyGetValue = null;

        // 0x3ff is every bit in use, so this is true whenever anything is pending.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x301 is the date bit 0x1 plus the model bit 0x100 plus the full-pass bit 0x200. For
            // example, typing an e-mail sets only 0x10: 0x310 matches and 0x301 does not, so only
            // email is reread and only mboundView7 is rewritten.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    // Registering slot 0 moves the observer onto the current LiveData, or drops it
                    // when this is null, so later value changes are routed to onFieldChange; the
                    // other slots work the same way.
                    updateLiveDataRegistration(0, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateGetValue = viewModelDate.getValue();
                    }


                    // read DateHelperKotlin.INSTANCE.shortDate(viewModel.date.getValue())
                    dateHelperKotlinShortDateViewModelDateGetValue = DateHelperKotlin.INSTANCE.shortDate(viewModelDateGetValue);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.memberNumber
                        viewModelMemberNumber = viewModel.getMemberNumber();
                    }
                    updateLiveDataRegistration(1, viewModelMemberNumber);


                    if (viewModelMemberNumber != null) {
                        // read viewModel.memberNumber.getValue()
                        viewModelMemberNumberGetValue = viewModelMemberNumber.getValue();
                    }
            }
            // bn1 and bn2 are separate LiveData with separate bits, so a change to one part
            // rereads and rewrites only that part.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bn1
                        viewModelBn1 = viewModel.getBn1();
                    }
                    updateLiveDataRegistration(2, viewModelBn1);


                    if (viewModelBn1 != null) {
                        // read viewModel.bn1.getValue()
                        viewModelBn1GetValue = viewModelBn1.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bn2
                        viewModelBn2 = viewModel.getBn2();
                    }
                    updateLiveDataRegistration(3, viewModelBn2);


                    if (viewModelBn2 != null) {
                        // read viewModel.bn2.getValue()
                        viewModelBn2GetValue = viewModelBn2.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.getEmail();
                    }
                    updateLiveDataRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(5, viewModelPassword);


                    if (viewModelPassword != null) {
                        // read viewModel.password.getValue()
                        viewModelPasswordGetValue = viewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passwordAgain
                        viewModelPasswordAgain = viewModel.getPasswordAgain();
                    }
                    updateLiveDataRegistration(6, viewModelPasswordAgain);


                    if (viewModelPasswordAgain != null) {
                        // read viewModel.passwordAgain.getValue()
                        viewModelPasswordAgainGetValue = viewModelPasswordAgain.getValue();
                    }
            }
            // upgradeOnly feeds two views. The value and its negation are both computed here so
            // each section gets one of them.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.upgradeOnly
                        viewModelUpgradeOnly = viewModel.getUpgradeOnly();
                    }
                    updateLiveDataRegistration(7, viewModelUpgradeOnly);


                    if (viewModelUpgradeOnly != null) {
                        // read viewModel.upgradeOnly.getValue()
                        viewModelUpgradeOnlyGetValue = viewModelUpgradeOnly.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeOnly.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValue = ViewDataBinding.safeUnbox(viewModelUpgradeOnlyGetValue);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.upgradeOnly.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValueNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValue;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // dateField has no text watcher, so this binding is one-way: a new date updates the
            // field, but text typed in it never reaches viewModel.date.
            TextViewBindingAdapter.setText(this.dateField, dateHelperKotlinShortDateViewModelDateGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // Member number and the remaining text fields are written one by one, each under the
            // same mask as its read above.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMemberNumberGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelBn1GetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, viewModelBn2GetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, viewModelPasswordAgainGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The membership section gets !upgradeOnly and the account section gets upgradeOnly,
            // so exactly one of the two is passed true on each pass.
            BindingAdapterKt.isVisible(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValueNot);
            BindingAdapterKt.isVisible(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelUpgradeOnlyGetValue);
        }
        // Watchers are installed only on the initial pass; the listeners read mViewModel on each
        // change.
        if ((dirtyFlags & 0x200L) != 0) {

            // Each watcher calls its inverse listener when the field's text changes, and that call
            // is how typing reaches the model.
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.date
        flag 1 (0x2L): viewModel.memberNumber
        flag 2 (0x4L): viewModel.bn1
        flag 3 (0x8L): viewModel.bn2
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.password
        flag 6 (0x40L): viewModel.passwordAgain
        flag 7 (0x80L): viewModel.upgradeOnly
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}

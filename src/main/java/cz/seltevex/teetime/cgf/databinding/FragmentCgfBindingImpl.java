/*
 * Keeps the card screen's views in step with a CgfViewModel by observing four LiveData values (QR
 * mode, selected club, card and language flag) and writing their contents into text, visibility,
 * image and click settings. Changes arrive through setViewModel, invalidateAll and onFieldChange,
 * each of which records bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock, then recomputes and rewrites only the groups of views
 * whose inputs changed. The view-model and full-invalidation bits reach every group, so swapping
 * the model refreshes all views and re-registers every LiveData observer. One reusable
 * Function0Impl forwards clicks on both mode buttons to the current model's toggleBarcodeMode.
 */
package cz.seltevex.teetime.cgf.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.ExtraRole;
import cz.seltevex.teetime.cgf.user.CgfCard;
import cz.seltevex.teetime.cgf.user.CgfCardClub;
import cz.seltevex.teetime.cgf.user.ImageData;
import cz.seltevex.teetime.cgf.util.BindingAdapterKt;
import cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull;
import cz.seltevex.teetime.ui.cgf.CgfViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.threeten.bp.LocalDate;

public class FragmentCgfBindingImpl extends FragmentCgfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout views that carry no binding expression but still need references get fixed slots
        // 29 to 36 in the bindings array; the private constructor hands several of them to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondSide, 29);
        sViewsWithIds.put(R.id.switchFirstButton, 30);
        sViewsWithIds.put(R.id.recycler_view_clubs, 31);
        sViewsWithIds.put(R.id.recycler_view_extra_roles, 32);
        sViewsWithIds.put(R.id.firstSide, 33);
        sViewsWithIds.put(R.id.engButton, 34);
        sViewsWithIds.put(R.id.accountButton, 35);
        sViewsWithIds.put(R.id.bulbButton, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.ImageView mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.ImageView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;
    @NonNull
    private final android.widget.TextView mboundView27;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    @NonNull
    private final android.widget.Button mboundView8;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private Function0Impl mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0;
    /**
     * Dirty bits: 0x1 QR mode, 0x2 club, 0x4 card, 0x8 language flag, 0x10 view model replaced,
     * 0x20 full invalidation; higher bits are only ever added to executeBindings' local copy to
     * record which branch a value took. Starting at -1 sets every bit until the constructor's
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentCgfBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an array of 37 views, indexed by the
        // layout's binding slots and by the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentCgfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange; the listed views are handed to the superclass constructor.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (androidx.core.widget.NestedScrollView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag after lookup removes the marker the layout used to locate the view;
        // every bound view below is treated the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.ImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.memberNote.setTag(null);
        this.offlineNote.setTag(null);
        this.switchSecondButton.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 is part of every group mask tested in
                // executeBindings, so the next pass rebinds every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one set by a change that arrived while a bind
            // was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false to report that it was not handled.
        if (26 == variableId) {
            setViewModel((cz.seltevex.teetime.ui.cgf.CgfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cz.seltevex.teetime.ui.cgf.CgfViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so the next executeBindings reads the
        // new model; 0x10 is in every group mask, so all views and all four LiveData registrations
        // are refreshed.
        this.mViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 QR
        // mode, 1 club, 2 card, 3 language flag; returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQrMode((cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelClub((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.cgf.user.CgfCardClub>) object, fieldId);
            case 2 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.cgf.user.CgfCard>) object, fieldId);
            case 3 :
                return onChangeViewModelInternationLang((cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQrMode(cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean> ViewModelQrMode, int fieldId) {
        // Only field id 0, the whole-value change a LiveData reports, marks the QR mode group
        // dirty; the three handlers below work the same way with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClub(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.cgf.user.CgfCardClub> ViewModelClub, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<cz.seltevex.teetime.cgf.user.CgfCard> ViewModelCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInternationLang(cz.seltevex.teetime.cgf.util.MutableLiveDataNonnull<java.lang.Boolean> ViewModelInternationLang, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model field is read once, so every group in this pass works from the same instance.
        CgfViewModel viewModel = mViewModel;
        CgfCardClub viewModelClubValue = null;
        boolean viewModelClubValueValid = false;
        boolean viewModelClubValueNotValid = false;
        String offlineNoteText = null;
        boolean viewModelClubValueBlocked = false;
        boolean viewModelClubValueMemberCardNoteHtmlJavaNull = false;
        String viewModelCardValueFullName = null;
        String viewModelClubValueFormattedValidity = null;
        String viewModelClubValueClubName = null;
        String homeClubTitle = null;
        boolean viewModelCardValueJavaNull = false;
        boolean viewModelClubValueJavaNull = false;
        String otherClubsTitle = null;
        String viewModelCardValueHcpString = null;
        String viewModelClubValueMemberNumber = null;
        Spanned viewModelClubValueMemberCardNoteHtml = null;
        String rolesTitle = null;
        ImageData viewModelCardValueImage = null;
        boolean viewModelCardValueClubsSizeGt0 = false;
        boolean viewModelClubValueIsPresident = false;
        String presidentTitle = null;
        boolean viewModelCardValueExtraRolesSizeGt0 = false;
        String invalidMembershipTitle = null;
        boolean viewModelCardValueDownloadDateJavaNull = false;
        String viewModelClubValueQrText = null;
        boolean viewModelClubValueJavaNull1 = false;
        boolean viewModelQrModeValueNot = false;
        boolean viewModelQrModeValue = false;
        Function0Impl viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = null;

        // Example: after only the club LiveData changes, dirtyFlags is 0x2, so 0x2 & 0x31 and 0x2
        // & 0x3c are zero while 0x2 & 0x32 is not; just the club group is recomputed and rebound,
        // and every other local keeps its default.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                    MutableLiveDataNonnull<Boolean> viewModelQrMode = null;
                    if (viewModel != null) {
                        // read viewModel.qrMode
                        viewModelQrMode = viewModel.getQrMode();
                    }
                    // Registering under id 0 starts observing this LiveData and drops the observer
                    // on whatever was registered there before, and a null model clears the slot.
                    // safeUnbox then turns a missing value into false, so an unset mode shows the
                    // EAN image.
                    updateLiveDataRegistration(0, viewModelQrMode);

                    // read viewModel.qrMode.getValue()
                    viewModelQrModeValue = ViewDataBinding.safeUnbox(viewModelQrMode != null ? viewModelQrMode.getValue() : null);
                    // read !viewModel.qrMode.getValue()
                    viewModelQrModeValueNot = !viewModelQrModeValue;
                }
                if ((dirtyFlags & 0x32L) != 0) {

                    MutableLiveData<CgfCardClub> viewModelClub = null;
                    if (viewModel != null) {
                        // read viewModel.club
                        viewModelClub = viewModel.getClub();
                    }
                    // Slot 1 keeps the club observed, so a new club value comes back as bit 0x2.
                    updateLiveDataRegistration(1, viewModelClub);

                    if (viewModelClub != null) {
                        // read viewModel.club.getValue()
                        viewModelClubValue = viewModelClub.getValue();
                    }

                    // read viewModel.club.getValue() != null
                    viewModelClubValueJavaNull = (viewModelClubValue) != (null);
                    // read viewModel.club.getValue() == null
                    viewModelClubValueJavaNull1 = (viewModelClubValue) == (null);
                    // Bit 0x2000 marks a non-null club and gates the home-club comparison further
                    // down; 0x1000 records the null case.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelClubValueJavaNull) {
                            dirtyFlags |= 0x2000L;
                        }
                        else {
                            dirtyFlags |= 0x1000L;
                        }
                    }

                    // With no club, all of these keep their defaults: null texts, and false for
                    // president, valid and blocked.
                    if (viewModelClubValue != null) {
                        // read viewModel.club.getValue().getMemberCardNoteHtml()
                        viewModelClubValueMemberCardNoteHtml = viewModelClubValue.getMemberCardNoteHtml();
                        // read viewModel.club.getValue().getFormattedValidity()
                        viewModelClubValueFormattedValidity = viewModelClubValue.getFormattedValidity();
                        // read viewModel.club.getValue().isPresident()
                        viewModelClubValueIsPresident = viewModelClubValue.isPresident();
                        // read viewModel.club.getValue().getQrText()
                        viewModelClubValueQrText = viewModelClubValue.getQrText();
                        // read viewModel.club.getValue().getClubName()
                        viewModelClubValueClubName = viewModelClubValue.getClubName();
                        // read viewModel.club.getValue().getMemberNumber()
                        viewModelClubValueMemberNumber = viewModelClubValue.getMemberNumber();
                        // read viewModel.club.getValue().getValid()
                        viewModelClubValueValid = viewModelClubValue.getValid();
                        // read viewModel.club.getValue().getBlocked()
                        viewModelClubValueBlocked = viewModelClubValue.getBlocked();
                    }
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(viewModelClubValueValid) {
                            dirtyFlags |= 0x20000L;
                        }
                        else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                    // 0x400000 records that the club is not blocked; only then does the step after
                    // this block keep viewModelClubValueValid, and for a blocked club it is reset
                    // to false.
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelClubValueBlocked) {
                            dirtyFlags |= 0x800000L;
                        }
                        else {
                            dirtyFlags |= 0x400000L;
                        }
                    }

                    // read viewModel.club.getValue().getMemberCardNoteHtml() != null
                    viewModelClubValueMemberCardNoteHtmlJavaNull = (viewModelClubValueMemberCardNoteHtml) != (null);
                    // read !viewModel.club.getValue().getValid()
                    viewModelClubValueNotValid = !viewModelClubValueValid;
                }
                // Card and language flag share a group because the offline note text needs both
                // the card's formatted download date and the language choice.
                if ((dirtyFlags & 0x3cL) != 0) {

                    MutableLiveData<CgfCard> viewModelCard = null;
                    MutableLiveDataNonnull<Boolean> viewModelInternationLang = null;
                    if (viewModel != null) {
                        // read viewModel.card
                        viewModelCard = viewModel.getCard();
                        // read viewModel.internationLang
                        viewModelInternationLang = viewModel.getInternationLang();
                    }
                    // Slots 2 and 3 are re-registered together whenever the card, the language
                    // flag or the model is dirty.
                    updateLiveDataRegistration(2, viewModelCard);
                    updateLiveDataRegistration(3, viewModelInternationLang);

                    CgfCard viewModelCardValue = null;
                    if (viewModelCard != null) {
                        // read viewModel.card.getValue()
                        viewModelCardValue = viewModelCard.getValue();
                    }
                    Boolean viewModelInternationLangValue = viewModelInternationLang != null ? viewModelInternationLang.getValue() : null;

                    // Only a card, model or full-invalidation change recomputes the card-derived
                    // values; a language-only change skips them, and the card views' rebind step
                    // uses the same 0x34 mask, so those views are left untouched.
                    if ((dirtyFlags & 0x34L) != 0) {

                        List<CgfCardClub> viewModelCardValueClubs = null;
                        List<ExtraRole> viewModelCardValueExtraRoles = null;
                        LocalDate viewModelCardValueDownloadDate = null;
                        if (viewModelCardValue != null) {
                            // read viewModel.card.getValue().getHcpString()
                            viewModelCardValueHcpString = viewModelCardValue.getHcpString();
                            // read viewModel.card.getValue().getFullName()
                            viewModelCardValueFullName = viewModelCardValue.getFullName();
                            // read viewModel.card.getValue().getClubs()
                            viewModelCardValueClubs = viewModelCardValue.getClubs();
                            // read viewModel.card.getValue().getExtraRoles()
                            viewModelCardValueExtraRoles = viewModelCardValue.getExtraRoles();
                            // read viewModel.card.getValue().getDownloadDate()
                            viewModelCardValueDownloadDate = viewModelCardValue.getDownloadDate();
                            // read viewModel.card.getValue().getImage()
                            viewModelCardValueImage = viewModelCardValue.getImage();
                        }

                        // read viewModel.card.getValue() != null
                        viewModelCardValueJavaNull = (viewModelCardValue) != (null);

                        // Missing lists count as size 0, so a card without clubs or roles hides
                        // those sections.
                        int viewModelCardValueClubsSize = viewModelCardValueClubs != null ? viewModelCardValueClubs.size() : 0;
                        int viewModelCardValueExtraRolesSize = viewModelCardValueExtraRoles != null ? viewModelCardValueExtraRoles.size() : 0;

                        // read viewModel.card.getValue().getDownloadDate() != null
                        viewModelCardValueDownloadDateJavaNull = (viewModelCardValueDownloadDate) != (null);
                        // read viewModel.card.getValue().getClubs().size() > 0
                        viewModelCardValueClubsSizeGt0 = (viewModelCardValueClubsSize) > (0);
                        // read viewModel.card.getValue().getExtraRoles().size() > 0
                        viewModelCardValueExtraRolesSizeGt0 = (viewModelCardValueExtraRolesSize) > (0);
                        if((dirtyFlags & 0x34L) != 0) {
                            if(viewModelCardValueClubsSizeGt0) {
                                dirtyFlags |= 0x80000L;
                            }
                            else {
                                dirtyFlags |= 0x40000L;
                            }
                        }
                    }
                    // The formatted date is read on any change in this group, because the note
                    // text below is rebuilt even after a language-only change.
                    String viewModelCardValueDownloadDateFormatted = null;
                    if (viewModelCardValue != null) {
                        // read viewModel.card.getValue().getDownloadDateFormatted()
                        viewModelCardValueDownloadDateFormatted = viewModelCardValue.getDownloadDateFormatted();
                    }

                    // read viewModel.internationLang.getValue()
                    boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue = ViewDataBinding.safeUnbox(viewModelInternationLangValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                            dirtyFlags |= 0x2208880L;
                        }
                        else {
                            dirtyFlags |= 0x1104440L;
                        }
                    }
                    if((dirtyFlags & 0x3cL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // With the flag true, each title is a fixed English literal; with it false or
                    // null, the title comes from a string resource read through that view's
                    // resources.
                    if ((dirtyFlags & 0x38L) != 0) {

                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                                // read "Other clubs"
                                otherClubsTitle = "Other clubs";
                        }
                        else {
                                // read @string/OTHER_CLUBS
                                otherClubsTitle = mboundView5.getResources().getString(R.string.OTHER_CLUBS);
                        }
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                                // read "President"
                                presidentTitle = "President";
                        }
                        else {
                                // read @string/PRESIDENT
                                presidentTitle = mboundView17.getResources().getString(R.string.PRESIDENT);
                        }
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                                // read "Invalid membership"
                                invalidMembershipTitle = "Invalid membership";
                        }
                        else {
                                // read @string/INVALID_HOME_CLUB
                                invalidMembershipTitle = mboundView27.getResources().getString(R.string.INVALID_HOME_CLUB);
                        }
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                                // read "Licences"
                                rolesTitle = "Licences";
                        }
                        else {
                                // read @string/ROLES
                                rolesTitle = mboundView6.getResources().getString(R.string.ROLES);
                        }
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue) {
                                // read "Home club"
                                homeClubTitle = "Home club";
                        }
                        else {
                                // read @string/HOME_CLUB
                                homeClubTitle = mboundView19.getResources().getString(R.string.HOME_CLUB);
                        }
                    }

                    // The prefix and the formatted date are joined directly. Example: flag true
                    // and date text "D" give "Last update" followed by "D". With no card the
                    // formatted date is null and string concatenation appends the word null, but
                    // the download date is then null as well, so the card group hides the note.
                    offlineNoteText = (androidxDatabindingViewDataBindingSafeUnboxViewModelInternationLangGetValue ? "Last update" : "Posledn\u00ed aktualizace") + viewModelCardValueDownloadDateFormatted;
                }
                if ((dirtyFlags & 0x30L) != 0) {

                        // The Function0Impl is created lazily on first use and then reused across
                        // passes, with setValue pointing it at the current model; without a model
                        // the listener local stays null.
                        if (viewModel != null) {
                            // read viewModel::toggleBarcodeMode
                            viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = ((mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 == null) ? (mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0 = new Function0Impl()) : mViewModelToggleBarcodeModeKotlinJvmFunctionsFunction0).setValue(viewModel);
                        }
                }
        }
        // the home club is only looked up when a club is shown
        boolean viewModelClubValueIsHomeClub = false;
        // This is a reference comparison: the club counts as home only if it is the same object
        // that getHomeClub returns, not an equal copy.
        if ((dirtyFlags & 0x2000L) != 0) {
            // read viewModel.club.getValue() == (viewModel != null ? viewModel.getHomeClub() : null)
            viewModelClubValueIsHomeClub = (viewModelClubValue) == (((viewModel) != (null)) ? (viewModel.getHomeClub()) : (null));
        }
        // Example: a club with blocked true and valid true never sets 0x400000, so valid is reset
        // to false here, validNotBlocked ends false, and notValid, computed earlier from the
        // unreset value, stays false.
        if ((dirtyFlags & 0x400000L) == 0) {
            viewModelClubValueValid = false;
        }
        boolean viewModelCardValueClubsOrExtraRoles = false;
        // Example: 0 clubs and 2 roles give true, so the switch button shows while the other-clubs
        // header stays hidden.
        if ((dirtyFlags & 0x34L) != 0) {
            viewModelCardValueClubsOrExtraRoles = viewModelCardValueClubsSizeGt0 || viewModelCardValueExtraRolesSizeGt0;
        }
        boolean viewModelClubValueShowHomeClub = false;
        boolean viewModelClubValueValidNotBlocked = false;
        // The club must be non-null and identical to the home club. Because the comparison only
        // ran for a non-null club, a null club with a null home club still yields false.
        if ((dirtyFlags & 0x32L) != 0) {
            viewModelClubValueShowHomeClub = viewModelClubValueJavaNull && viewModelClubValueIsHomeClub;
            viewModelClubValueValidNotBlocked = !viewModelClubValueBlocked && viewModelClubValueValid;
        }

        // In the card group, the full name and the handicap are each written to two views, and the
        // photo goes through the imageData adapter; with a null card the texts receive null and
        // the outer frame is hidden.
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView1, viewModelCardValueJavaNull);
            TextViewBindingAdapter.setText(this.mboundView16, viewModelCardValueFullName);
            TextViewBindingAdapter.setText(this.mboundView18, viewModelCardValueHcpString);
            BindingAdapterKt.imageData(this.mboundView2, viewModelCardValueImage);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelCardValueFullName);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelCardValueHcpString);
            BindingAdapterKt.isVisible(this.mboundView5, viewModelCardValueClubsSizeGt0);
            BindingAdapterKt.isVisible(this.mboundView6, viewModelCardValueExtraRolesSizeGt0);
            BindingAdapterKt.isVisible(this.offlineNote, viewModelCardValueDownloadDateJavaNull);
            BindingAdapterKt.isVisible(this.switchSecondButton, viewModelCardValueClubsOrExtraRoles);
        }
        // In the club group, one QR text feeds both the EAN and the QR image; most views show only
        // when a club exists, while the placeholder image and the invalid-membership title show
        // only when there is none.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView11, viewModelClubValueJavaNull);
            BindingAdapterKt.eanValue(this.mboundView12, viewModelClubValueQrText);
            BindingAdapterKt.qrValue(this.mboundView13, viewModelClubValueQrText);
            BindingAdapterKt.isVisible(this.mboundView15, viewModelClubValueJavaNull1);
            BindingAdapterKt.isVisible(this.mboundView17, viewModelClubValueIsPresident);
            BindingAdapterKt.isVisible(this.mboundView19, viewModelClubValueShowHomeClub);
            BindingAdapterKt.isVisible(this.mboundView20, viewModelClubValueJavaNull);
            TextViewBindingAdapter.setText(this.mboundView20, viewModelClubValueClubName);
            BindingAdapterKt.isVisible(this.mboundView21, viewModelClubValueJavaNull);
            TextViewBindingAdapter.setText(this.mboundView21, viewModelClubValueMemberNumber);
            BindingAdapterKt.isVisible(this.mboundView22, viewModelClubValueJavaNull);
            // These three icons take independent flags, so a club that is both invalid and blocked
            // shows the invalid icon and the blocked icon together.
            BindingAdapterKt.isVisible(this.mboundView23, viewModelClubValueValidNotBlocked);
            BindingAdapterKt.isVisible(this.mboundView24, viewModelClubValueNotValid);
            BindingAdapterKt.isVisible(this.mboundView25, viewModelClubValueBlocked);
            TextViewBindingAdapter.setText(this.mboundView26, viewModelClubValueFormattedValidity);
            BindingAdapterKt.isVisible(this.mboundView27, viewModelClubValueJavaNull1);
            BindingAdapterKt.isVisible(this.mboundView7, viewModelClubValueJavaNull);
            BindingAdapterKt.isVisible(this.memberNote, viewModelClubValueMemberCardNoteHtmlJavaNull);
            TextViewBindingAdapter.setText(this.memberNote, viewModelClubValueMemberCardNoteHtml);
        }
        // QR mode true shows the QR image and the first button; false or unset shows the EAN image
        // and the second button, and both buttons call the same toggle.
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapterKt.isVisible(this.mboundView12, viewModelQrModeValueNot);
            BindingAdapterKt.isVisible(this.mboundView13, viewModelQrModeValue);
            BindingAdapterKt.isVisible(this.mboundView8, viewModelQrModeValue);
            BindingAdapterKt.isVisible(this.mboundView9, viewModelQrModeValueNot);
        }
        // Titles depend only on the language flag, so they are rewritten under 0x38; mboundView17
        // and mboundView19 take their visibility from the club group and their text from here.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, presidentTitle);
            TextViewBindingAdapter.setText(this.mboundView19, homeClubTitle);
            TextViewBindingAdapter.setText(this.mboundView27, invalidMembershipTitle);
            TextViewBindingAdapter.setText(this.mboundView5, otherClubsTitle);
            TextViewBindingAdapter.setText(this.mboundView6, rolesTitle);
        }
        // Both buttons share one listener, which is rebound only when the model is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {
            BindingAdapterKt.onClick(this.mboundView8, viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0);
            BindingAdapterKt.onClick(this.mboundView9, viewModelToggleBarcodeModeKotlinJvmFunctionsFunction0);
        }
        // The note text uses the wider 0x3c mask because it depends on both the card's date and
        // the language flag.
        if ((dirtyFlags & 0x3cL) != 0) {
            TextViewBindingAdapter.setText(this.offlineNote, offlineNoteText);
        }
    }

    /**
     * Adapts a view model's toggleBarcodeMode to the no-argument function passed to the onClick
     * adapter; the binding keeps one instance and retargets it with setValue.
     */
    public static class Function0Impl implements Function0<Unit> {
        private CgfViewModel value;

        public Function0Impl setValue(CgfViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller use the result directly as the
            // listener value.
            return value == null ? null : this;
        }

        @Override
        public Unit invoke() {
            // Calls through to whichever model setValue stored last.
            this.value.toggleBarcodeMode();
            return null;
        }
    }
}

/*
 * Robolectric tests of the two-step registration. First a member is verified by member number,
 * birth date and both parts of the birth number; then an account is created with an e-mail and
 * password. setUp reaches the screen the way a user does, through the intent the login button
 * starts. The check and account helpers drive each step, and the tests read the UserManager
 * identity and the stub server's store to see what each step left behind.
 */
package cz.seltevex.teetime.cgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LoginActivity;
import cz.seltevex.teetime.cgf.activity.RegistrationActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.model.UserManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class RegistrationFragmentTest {
    private StubServer server;
    private RegistrationActivity registration;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerButton).performClick();
        // The registration activity is built from the intent that the login screen started, so it
        // receives whatever extras login passes.
        registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private void check(String memberNumber, int year, int month, int day, String bn1, String bn2) {
        TestHost.field(registration, "Zadejte členské číslo").setText(memberNumber);
        // The date picker appears only once the main looper has run the work that the tap posted.
        registration.findViewById(R.id.dateField).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so the 1-based month is reduced by one:
        // February 1960 is passed as month 1.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the chosen date reach the field before validation.
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.field(registration, "Rodné číslo (první část)").setText(bn1);
        TestHost.field(registration, "Rodné číslo (část za lomítkem)").setText(bn2);
        registration.findViewById(R.id.validateButton).performClick();
    }

    private void account(String email, String password, String again) {
        TestHost.field(registration, "E-mail").setText(email);
        TestHost.field(registration, "Heslo").setText(password);
        TestHost.field(registration, "Heslo znovu").setText(again);
        registration.findViewById(R.id.registerButton).performClick();
    }

    /**
     * The e-mail field is shown only after verification succeeds, which is how the tests detect
     * the switch to the account step.
     */
    private boolean accountStepShown() {
        return TestHost.field(registration, "E-mail").isShown();
    }

    @Test
    public void registersAVerifiedMemberAndGoesHome() throws Exception {
        check("1001109", 1960, 2, 14, "55", "66");
        TestHost.until(this::accountStepShown);
        // A successful verification already sets the user identity to golfer 109, before any
        // account exists.
        assertEquals(109, UserManager.getInstance().getUserIdentity().getIdGolfer());

        account("karel.horak@example.cz", "tee2024", "tee2024");
        // The wait targets the androidx AlertDialog because the date picker dialog shown earlier
        // is a different class.
        TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TestHost.screenshot(registration, "registration");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(registration).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(59, UserManager.getInstance().getUserIdentity().getIdUser());
        // The new account gets user id 59 and is linked in the store to the verified golfer 109.
        assertEquals(109, server.store().accountByEmail("karel.horak@example.cz").golferId);
    }

    @Test
    public void existingAccountUnverifiedMemberEmptyFieldsAndMismatchAreReported() {
        // Member 1001101 already has an account, so verification stops with this message and sets
        // no identity.
        check("1001101", 1985, 3, 12, "12", "34");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals("Tento hráč již má v aplikaci účet. Přihlaste se prosím svým e-mailem a heslem.",
                TestHost.dialogMessage());
        assertNull(UserManager.getInstance().getUserIdentity());
        TestHost.dismissDialog();

        // This is the same member as in the success test, but the last part of the birth number is
        // off by one, so verification fails.
        check("1001109", 1960, 2, 14, "55", "67");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals("Údaje se nepodařilo ověřit. Zkontrolujte prosím zadané hodnoty a akci opakujte.", TestHost.dialogMessage());
        assertNull(UserManager.getInstance().getUserIdentity());
        TestHost.dismissDialog();

        check("3001111", 1975, 5, 27, "99", "00");
        TestHost.until(this::accountStepShown);
        // Empty and mismatched passwords are caught on the device; the final assertion shows that
        // no account reached the server.
        account("pavel.marek@example.cz", "", "");
        assertEquals(registration.getString(R.string.fill_all_fields), TestHost.dialogMessage());
        TestHost.dismissDialog();
        account("pavel.marek@example.cz", "abc123", "abc124");
        assertEquals(registration.getString(R.string.password_not_match), TestHost.dialogMessage());
        assertNull(server.store().accountByEmail("pavel.marek@example.cz"));
    }
}

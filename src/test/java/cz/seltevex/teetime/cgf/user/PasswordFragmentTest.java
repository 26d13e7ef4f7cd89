/*
 * Robolectric tests of the password change screen, with a signed-in user and the stub server kept
 * in a field so that the stored password can be checked directly. The change helper fills the
 * three Czech-labelled fields and presses update. One test completes a change and follows the
 * confirmation home; the other checks the local validation messages and a refused old password.
 */
package cz.seltevex.teetime.cgf.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.PasswordActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class PasswordFragmentTest {
    /**
     * Kept from serve so tests can read account 55 in the server's store.
     */
    private StubServer server;
    private PasswordActivity password;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
        password = Robolectric.buildActivity(PasswordActivity.class).setup().get();
    }

    private void change(String old, String now, String again) {
        TestHost.field(password, "Původní heslo").setText(old);
        TestHost.field(password, "Nové heslo").setText(now);
        TestHost.field(password, "Nové heslo znovu").setText(again);
        password.findViewById(R.id.updateButton).performClick();
    }

    @Test
    public void changesThePasswordAndGoesHome() throws Exception {
        change("golf123", "chip777", "chip777");
        TestHost.screenshot(password, "password");
        // Success is checked on the server first: account 55's stored password becomes the new
        // one, and only then does the titled confirmation dialog appear.
        TestHost.until(() -> "chip777".equals(server.store().account(55).password));
        TestHost.until(() -> "Heslo bylo změněno".contentEquals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog button, which is what starts
        // the home activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(password).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFieldMismatchAndWrongOldPasswordAreReported() {
        // Empty and mismatched new passwords are rejected on the device without waiting, so the
        // message can be read at once; the wrong old password needs the server and is awaited.
        change("golf123", "", "");
        assertEquals(password.getString(R.string.fill_all_fields), TestHost.dialogMessage());
        TestHost.dismissDialog();
        change("golf123", "chip777", "chip778");
        assertEquals(password.getString(R.string.password_not_match), TestHost.dialogMessage());
        TestHost.dismissDialog();
        change("wrong", "chip777", "chip777");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals("No internet connection", TestHost.dialogMessage());
        // The refused change leaves the stored password as it was.
        assertEquals("golf123", server.store().account(55).password);
    }
}

/*
 * Robolectric tests of the login screen against a fresh stub server: signing in, asking for a
 * forgotten password, and the errors for a wrong password or an unknown e-mail. The helpers fill
 * fields found by their Czech hints and press buttons. Each test then waits for the asynchronous
 * result and checks the started activity, the UserManager singleton, a toast or a dialog message.
 */
package cz.seltevex.teetime.cgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LoginActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class LoginFragmentTest {
    /**
     * Built anew in setUp for each test; both helpers act on it.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void logIn(String email, String password) {
        // Fields are found by hint text, so changing the Czech hints breaks these lookups.
        TestHost.field(login, "E-mail").setText(email);
        TestHost.field(login, "Heslo").setText(password);
        login.findViewById(R.id.loginButton).performClick();
    }

    private void requestPassword(String email) {
        login.findViewById(R.id.passwordButton).performClick();
        // The password button opens an alert dialog with an e-mail field; the helper fills that
        // field and confirms with the positive button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TestHost.field(shadowOf(dialog).getView(), "Zadejte e-mail").setText(email);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logInStoresTheIdentityAndPairedPersonsAndOpensHomeWithTheName() throws Exception {
        // The mixed-case e-mail must still find the account that the other tests address in lower
        // case.
        logIn("Jan.Novak@example.cz", "golf123");
        TestHost.screenshot(login, "login");
        TestHost.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
        // The paired persons arrive after the home screen has been started, so the test waits for
        // the secondary list to fill before reading it.
        TestHost.until(() -> !UserManager.getInstance().getSecondaryIdentities().isEmpty());

        Identity user = UserManager.getInstance().getUserIdentity();
        assertEquals(101, user.getIdGolfer());
        assertEquals(55, user.getIdUser());
        // The primary identity holds member number 1001101, while the first secondary identity is
        // golfer 104.
        assertEquals("1001101", UserManager.getInstance().getPrimaryIdentity().getMemberNumber());
        assertEquals(104, UserManager.getInstance().getSecondaryIdentities().get(0).getIdGolfer());
        SignedActivity home = Robolectric.buildActivity(SignedActivity.class, next).setup().get();
        // The home toolbar shows the surname in upper case, followed by the first name.
        assertEquals("NOVÁK Jan", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void forgottenPasswordSendsTheMailAndConfirms() throws Exception {
        requestPassword("eva.svobodova@example.cz");
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("E-mail byl odeslán", ShadowToast.getTextOfLatestToast());
        TestHost.screenshot(login, "forgotten-password");
    }

    @Test
    public void wrongPasswordOrUnknownMailShowTheErrorDialog() {
        logIn("jan.novak@example.cz", "wrong");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        // A refused login shows the same message as a lost connection, and it leaves neither a
        // started activity nor a user identity behind.
        assertEquals("No internet connection", TestHost.dialogMessage());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(UserManager.getInstance().getUserIdentity());

        TestHost.dismissDialog();
        requestPassword("nobody@example.cz");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        // For an unknown address an error dialog appears and no success toast is shown.
        assertNull(ShadowToast.getLatestToast());
    }
}

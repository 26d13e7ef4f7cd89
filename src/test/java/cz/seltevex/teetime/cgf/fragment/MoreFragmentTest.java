/*
 * Tests the More tab, page 4 of SignedActivity, against the stub server with a signed-in user.
 * setUp opens the tab and waits for its rows. confirm checks and presses a dialog's positive
 * button, started waits for and takes the next launched intent, and deleteWith runs the two-dialog
 * account deletion with a given password. The tests cover function rows opening their pages,
 * change password, log out, account deletion with a right or wrong password, and toggling the ban
 * on public registrations both on the server and in its checkbox.
 */
package cz.seltevex.teetime.cgf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity;
import cz.seltevex.teetime.cgf.activity.LoginActivity;
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.PasswordActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.UserManager;
import stubserver.StubServer;

/** The More tab of the home: its "Funkce" rows, change password (entry), log out, delete account, ban of public registrations. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class MoreFragmentTest {
    private StubServer server;
    private SignedActivity home;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
        home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        TestHost.tab(home, 4);
        // The ban row appearing marks the tab as loaded.
        TestHost.until(() -> TestHost.viewWithText(home.getWindow().getDecorView(), "Zákaz veřejných přihlášek") != null);
    }

    private void confirm(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The label is asserted before the click, so an unexpected dialog fails the test instead
        // of being pressed.
        assertEquals(button, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Peek waits without consuming; get then consumes, so the next call sees only the
        // following launch.
        TestHost.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private void deleteWith(String password) {
        TestHost.clickRow(home, "Smazat účet");
        confirm("Ano");
        // The second dialog's password field is found by its label text inside the dialog's view.
        TestHost.field(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView(), "Zadejte heslo").setText(password);
        confirm("Potvrdit smazání");
    }

    @Test
    public void functionRowsComeFromTheCatalogueAndOpenTheirPages() throws Exception {
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Takes the fragment behind page 4 from the pager's adapter, which gives the page's
        // fragment.
        View more = ((Fragment) pager.getAdapter().instantiateItem(pager, 4)).requireView();
        TestHost.until(() -> TestHost.viewWithText(more, "Pravidla golfu") != null);
        TestHost.screenshot(home, "more-functions");
        assertEquals("v1.10.4", ((TextView) more.findViewById(R.id.versionTextView)).getText().toString());

        TestHost.clickRow(more, "Pravidla golfu");
        Intent page = started();
        assertEquals(ContentDetailActivity.class.getName(), page.getComponent().getClassName());
        // The clicked row passes its MenuItem, with item id 6, under "inputContent".
        assertEquals(6, ((MenuItem) page.getSerializableExtra("inputContent")).getItemId());
        TestHost.clickRow(more, "Žebříčky");
        assertEquals(MatchActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void changePasswordRowOpensThePasswordScreen() {
        TestHost.clickRow(home, "Změnit heslo");
        assertEquals(PasswordActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void logOutForgetsTheUserAndOpensLogin() {
        TestHost.clickRow(home, home.getString(R.string.ACC_LOGOUT));
        confirm(home.getString(R.string.yes));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // Log out clears the user identity, the primary identity and every secondary identity.
        assertNull(UserManager.getInstance().getUserIdentity());
        assertNull(UserManager.getInstance().getPrimaryIdentity());
        assertTrue(UserManager.getInstance().getSecondaryIdentities().isEmpty());
    }

    @Test
    public void deleteAccountWithThePasswordRemovesItAndOpensLogin() {
        deleteWith("golf123");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // After deletion with the right password, account 55 is gone from the store.
        assertNull(server.store().account(55));
        assertNull(UserManager.getInstance().getUserIdentity());
    }

    @Test
    public void deleteAccountWithAWrongPasswordShowsTheErrorAndKeepsIt() {
        deleteWith("wrong");
        TestHost.until(() -> TestHost.dialogMessage() != null);
        // With a wrong password, the test expects this dialog message, the account kept on the
        // server and locally, and no activity started.
        assertEquals("No internet connection", TestHost.dialogMessage());
        assertNotNull(server.store().account(55));
        assertNotNull(UserManager.getInstance().getUserIdentity());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void banOfPublicRegistrationsToggles() throws Exception {
        TestHost.clickRow(home, "Zákaz veřejných přihlášek");
        // The test waits for the server flag first, then the checkbox, then reads the primary
        // identity's flag.
        TestHost.until(() -> server.store().golfer(101).banPublicReg);
        TestHost.until(() -> checkbox().isChecked());
        assertTrue(UserManager.getInstance().getPrimaryIdentity().getBanPublicRegistrations());
        TestHost.screenshot(home, "more-ban");

        // A second click turns both the server flag and the checkbox back off.
        TestHost.clickRow(home, "Zákaz veřejných přihlášek");
        TestHost.until(() -> !server.store().golfer(101).banPublicReg);
        TestHost.until(() -> !checkbox().isChecked());
    }

    private CheckBox checkbox() {
        View title = TestHost.viewWithText(home.getWindow().getDecorView(), "Zákaz veřejných přihlášek");
        // The checkbox sits in the title's parent row under the id actionView.
        return ((View) title.getParent()).findViewById(R.id.actionView);
    }
}

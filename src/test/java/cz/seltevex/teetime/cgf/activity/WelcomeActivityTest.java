/*
 * Walks a card-only account through the legacy home screen. The splash leads to WelcomeActivity,
 * whose tiles open tournaments and handicap history and whose upgrade item opens registration.
 * Registering with an e-mail and password must sign in the new account and link it on the stub
 * server to the same golfer. setUp turns the static AppController.USE_NEW_HOMEPAGE flag off, and
 * tearDown sets it back to true, because the flag outlives a single test.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.AppController;
import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.UserManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class WelcomeActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        AppController.USE_NEW_HOMEPAGE = false;
    }

    @After
    public void tearDown() {
        AppController.USE_NEW_HOMEPAGE = true;
    }

    @Test
    public void cardOnlyAccountUpgradesFromTheLegacyHomeWhichOpensTournamentsAndHistory() throws Exception {
        TestHost.signInCardOnly(109);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper clock by 1500 ms runs the splash's delayed work, which starts
        // the next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The welcome screen is built from the intent the splash started.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        View root = welcome.getWindow().getDecorView();
        // The history tile appearing marks the home as loaded.
        TestHost.until(() -> TestHost.viewWithText(root, "Historie HCP") != null);
        assertEquals("Horák Karel", welcome.getSupportActionBar().getTitle().toString());
        TestHost.screenshot(welcome, "welcome");

        TestHost.viewWithText(root, "Turnaje").performClick();
        Intent tournaments = shadowOf(welcome).getNextStartedActivity();
        assertEquals(TournamentActivity.class.getName(), tournaments.getComponent().getClassName());
        // Each started activity is built so that setting it up from the intent is exercised too.
        Robolectric.buildActivity(TournamentActivity.class, tournaments).setup();
        TestHost.viewWithText(root, "Historie HCP").performClick();
        Intent history = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        Robolectric.buildActivity(HistoryActivity.class, history).setup();

        Menu menu = TestHost.optionsMenu(welcome);
        // The upgrade item must be visible for a card-only account before it is selected.
        assertTrue(menu.findItem(R.id.menu_upgrade).isVisible());
        welcome.onOptionsItemSelected(menu.findItem(R.id.menu_upgrade));
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        TestHost.field(registration, "E-mail").setText("karel.horak@example.cz");
        TestHost.field(registration, "Heslo").setText("tee2024");
        TestHost.field(registration, "Heslo znovu").setText("tee2024");
        registration.findViewById(R.id.registerButton).performClick();
        // Registration answers with an AlertDialog; pressing its positive button finishes the
        // registration screen.
        TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(registration.isFinishing());
        // The signed-in user is now account 59.
        assertEquals(59, UserManager.getInstance().getUserIdentity().getIdUser());
        // The new account on the server points to golfer 109, the golfer the card sign-in used.
        assertEquals(109, server.store().accountByEmail("karel.horak@example.cz").golferId);
    }
}

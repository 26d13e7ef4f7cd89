/*
 * Checks where SplashActivity leads: to login without a stored identity, to the signed-in home
 * screen with one, and, when offline, to a dialog and then a direct CardActivity. next() runs the
 * main looper for 1500 ms of simulated time and returns the intent started by then, or null.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.time.Duration;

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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
    }

    private static Intent next(SplashActivity splash) {
        // idleFor advances the simulated clock and runs the main-looper tasks due in that span, so
        // no real waiting happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withNoStoredIdentityGoesOnToLogin() {
        // There is no signIn here, so no identity is stored and login is the next screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = next(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredIdentityOpensHomeWithTheName() throws Exception {
        TestHost.signIn("jan.novak@example.cz");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = next(splash);
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());

        SignedActivity home = Robolectric.buildActivity(SignedActivity.class, next).setup().get();
        // The home toolbar shows the stored person's name.
        assertEquals("NOVÁK Jan", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        TestHost.screenshot(home, "signed");
    }

    @Test
    public void offlineShowsItsDialogThenTheDirectCard() {
        TestHost.signIn("jan.novak@example.cz");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) splash.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity is cut after setup but before next() runs the looper, and the result is the
        // no-connection dialog instead of a started activity.
        shadowOf(cm).setActiveNetworkInfo(null);

        assertEquals(null, next(splash));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_connection), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper again lets the work posted by the button take effect before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent card = shadowOf(splash).getNextStartedActivity();
        assertEquals(CardActivity.class.getName(), card.getComponent().getClassName());
        // The card is opened with DIRECT_EXTRA set, and that card's action bar shows no Up arrow.
        assertTrue(card.getBooleanExtra(CardActivity.DIRECT_EXTRA, false));
        CardActivity cardScreen = Robolectric.buildActivity(CardActivity.class, card).setup().get();
        assertEquals(0, cardScreen.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }
}

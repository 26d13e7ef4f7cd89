/*
 * Robolectric tests of the member card screen, with a signed-in user and the stub server. They
 * cover the front side and its barcode/QR toggle, the back side with the other clubs and extra
 * roles, picking another club, switching language both ways, the brightness toggle, choosing
 * another person through the management screen, and offline use with and without a card loaded
 * before. The all helper collects views of one type in layout order, and the tests index into that
 * list.
 */
package cz.seltevex.teetime.ui.cgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.CardActivity;
import cz.seltevex.teetime.cgf.activity.ManagementActivity;

/** The member card (CgfCardFragment, as CardActivity hosts it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class CgfCardFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void showsTheCardSwitchesCodeAndPicksAnotherClub() throws Exception {
        CardActivity activity = Robolectric.buildActivity(CardActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The club name appears once the card has loaded; every later assertion assumes the loaded
        // content.
        TestHost.until(() -> TestHost.shown(root, "Golf Club Praha") != null);
        assertNotNull(TestHost.shown(root, "NOVÁK Jan"));
        assertNotNull(TestHost.shown(root, "1001101"));
        // This prefix belongs to the last-update label, which must be absent while online.
        assertNull(TestHost.shown(root, "Posledn"));
        TestHost.screenshot(activity, "card");

        // the code's two pictures (barcode, QR) and the two buttons that switch between them, as the layout orders them
        List<View> images = all(root.findViewById(R.id.firstSide), ImageView.class, new ArrayList<>());
        List<View> buttons = all(root.findViewById(R.id.firstSide), Button.class, new ArrayList<>());
        // Indexes 4 and 5 depend on how many ImageViews precede the code pictures in the front
        // side; adding an image before them shifts both.
        View barcode = images.get(4);
        View qr = images.get(5);
        // The QR code shows by default and the barcode is hidden; the first button swaps them.
        assertEquals(View.VISIBLE, qr.getVisibility());
        assertEquals(View.GONE, barcode.getVisibility());
        buttons.get(0).performClick();
        // The swap is posted to the main looper, so the looper is idled before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, qr.getVisibility());
        assertEquals(View.VISIBLE, barcode.getVisibility());

        root.findViewById(R.id.switchSecondButton).performClick();
        // The back side is revealed and its club list loads asynchronously, so both steps are
        // awaited.
        TestHost.until(() -> root.findViewById(R.id.secondSide).getVisibility() == View.VISIBLE);
        RecyclerView clubs = root.findViewById(R.id.recycler_view_clubs);
        TestHost.until(() -> TestHost.shown(clubs, "Golf Club Brno") != null);
        assertNotNull(TestHost.shown(clubs, "Golf Club Beroun"));
        assertNotNull(TestHost.shown(root.findViewById(R.id.recycler_view_extra_roles), "Rozhodčí"));
        TestHost.screenshot(activity, "card-other-clubs");

        // The first row is Golf Club Beroun, so choosing it flips back to the front side, which
        // now shows that club's membership number.
        clubs.getChildAt(0).performClick();
        TestHost.until(() -> root.findViewById(R.id.firstSide).getVisibility() == View.VISIBLE);
        assertNotNull(TestHost.shown(root.findViewById(R.id.firstSide), "Golf Club Beroun"));
        assertNotNull(TestHost.shown(root.findViewById(R.id.firstSide), "2009101"));
    }

    @Test
    public void englishBrightnessAndAnotherPersonsCard() throws Exception {
        CardActivity activity = Robolectric.buildActivity(CardActivity.class).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "Platnost do") != null);

        root.findViewById(R.id.engButton).performClick();
        TestHost.until(() -> TestHost.shown(root, "Valid until") != null);
        // In English, the options menu offers Czech again through action_intl_on; selecting it
        // brings the Czech label back.
        Menu menu = shadowOf(activity).getOptionsMenu();
        MenuItem czech = menu.findItem(R.id.action_intl_on);
        assertTrue(czech.isVisible());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, czech);
        TestHost.until(() -> TestHost.shown(root, "Platnost do") != null);

        // The bulb toggles brightness: the first press forces 1.0, and the second restores exactly
        // the value saved here.
        float before = activity.getWindow().getAttributes().screenBrightness;
        root.findViewById(R.id.bulbButton).performClick();
        assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0);
        root.findViewById(R.id.bulbButton).performClick();
        assertEquals(before, activity.getWindow().getAttributes().screenBrightness, 0);

        root.findViewById(R.id.accountButton).performClick();
        // The account button starts management for a result; the test builds that activity itself
        // and passes its result code and intent back to the card with receiveResult.
        Intent toManagement = shadowOf(activity).getNextStartedActivityForResult().intent;
        ManagementActivity management = Robolectric.buildActivity(ManagementActivity.class, toManagement).setup().get();
        View list = management.findViewById(R.id.recycler_view);
        TestHost.until(() -> TestHost.shown(list, "NOVÁK Tomáš") != null);
        TestHost.clickRow(management, "NOVÁK Tomáš");
        shadowOf(activity).receiveResult(toManagement, shadowOf(management).getResultCode(),
                shadowOf(management).getResultIntent());
        // The returned choice reloads the card for NOVÁK Tomáš, whose member number is 1001104.
        TestHost.until(() -> TestHost.shown(root, "1001104") != null);
        assertNotNull(TestHost.shown(root, "NOVÁK Tomáš"));
    }

    @Test
    public void offlineShowsTheStoredCardOrSaysItCannot() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be restored later in this test.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline with DIRECT_EXTRA and no card loaded before, the screen can only report that it
        // cannot show the card.
        Robolectric.buildActivity(CardActivity.class, new Intent().putExtra(CardActivity.DIRECT_EXTRA, true)).setup();
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals("Je nám líto, ale členskou kartu nelze v offline režimu zobrazit.", TestHost.dialogMessage());

        shadowOf(cm).setActiveNetworkInfo(online);
        // One online load comes first, so that a card exists for the offline case that follows.
        View first = Robolectric.buildActivity(CardActivity.class).setup().get().findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(first, "Golf Club Praha") != null);

        shadowOf(cm).setActiveNetworkInfo(null);
        CardActivity offline = Robolectric.buildActivity(CardActivity.class,
                new Intent().putExtra(CardActivity.DIRECT_EXTRA, true)).setup().get();
        View root = offline.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "Golf Club Praha") != null);
        // The offline card carries the last-update label that was absent online.
        assertNotNull(TestHost.shown(root, "Poslední aktualizace: "));
        TestHost.screenshot(offline, "card-offline");
    }

    /**
     * Pre-order, depth-first walk: each view is added before its children, so the list follows
     * layout order. It descends into every ViewGroup and returns the same list it was given.
     */
    private static List<View> all(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }
}

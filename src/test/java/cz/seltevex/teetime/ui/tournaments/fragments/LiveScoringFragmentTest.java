package cz.seltevex.teetime.ui.tournaments.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.ManualLiveScoringActivity;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class LiveScoringFragmentTest {
    static final List<ActivityController<?>> STARTED = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @After
    public void tearDown() {
        pauseAll();
    }

    /** The flights as pages, my flight first, its players, holes, subtotals and signature line; refresh; the menu's rules. */
    @Test
    public void showsFlightsWithMyFlightAndMenu() throws Exception {
        LiveScoringActivity activity = open();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Flight 1 / 2", activity.getSupportActionBar().getTitle().toString());
        TestHost.screenshot(activity, "live-scoring");
        String page = texts(page(activity, 0));
        assertTrue(page, page.startsWith("START\r\n08:00|JN|Jan|HCP 12.3|PD|Petr|HCP 8.7|ES|Eva|HCP 18.4|TN|Tomáš|HCP 24.1|1|PAR 4|4|+1|352m|5|"));
        assertTrue(page, page.endsWith("|9|PAR 4||+1|330m|||330m||+1|330m||+1|330m|OUT|22|21|26|28|"));
        page = texts(scrollToEnd(page(activity, 0)));
        assertTrue(page, page.endsWith("|IN|0|0|0|0|TOT|22|21|26|28|STB|12|12|11|10|HRÁČ|ZAPISOVATEL|||"));
        Menu menu = TestHost.optionsMenu(activity);
        assertTrue(menu.findItem(R.id.withdraw).isVisible() && menu.findItem(R.id.changeMarker).isVisible()
                && menu.findItem(R.id.manualSign).isVisible());
        assertFalse(menu.findItem(R.id.my_flight).isVisible());

        pager.setCurrentItem(1);
        TestHost.until(() -> texts(page(activity, 1)).contains("OUT|13|13|0|0|"));
        // A score the service got meanwhile shows after a pull to refresh, with its subtotal.
        Store store = TestHost.server().store();
        store.scores(store.round(9104), 107)[0] = 4;
        TestHost.pull(page(activity, 1).findViewById(R.id.swipe_container));
        TestHost.until(() -> texts(page(activity, 1)).contains("OUT|13|13|4|0|"));
        idle();
        assertEquals("Flight 2 / 2", activity.getSupportActionBar().getTitle().toString());
        assertTrue(texts(page(activity, 1)).startsWith("START\r\n08:10|MČ|Marie|HCP 15.0|LP|Lukáš|"));
        menu = TestHost.optionsMenu(activity);
        assertFalse(menu.findItem(R.id.withdraw).isVisible() || menu.findItem(R.id.changeMarker).isVisible()
                || menu.findItem(R.id.manualSign).isVisible());
        select(activity, R.id.my_flight);
        idle();
        assertEquals(0, pager.getCurrentItem());
    }

    /** A new marker from the other players of my flight (not me, not my marker), from a hole. */
    @Test
    public void changesMyMarker() throws Exception {
        LiveScoringActivity activity = open();
        select(activity, R.id.changeMarker);
        AlertDialog players = (AlertDialog) TestHost.awaitDialog(null);
        ListView list = players.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("SVOBODOVÁ Eva", list.getAdapter().getItem(0));
        assertEquals("NOVÁK Tomáš", list.getAdapter().getItem(1));
        list.performItemClick(null, 0, 0);
        AlertDialog holes = (AlertDialog) TestHost.awaitDialog(players);
        ListView wheel = (ListView) ((ViewGroup) ((ViewGroup) holes.findViewById(R.id.spinner)).getChildAt(0)).getChildAt(0);
        assertEquals(18, wheel.getAdapter().getCount());
        wheel.performItemClick(null, 5, 5);
        holes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Zapisovatel byl změněn. Nový zapisovatel: SVOBODOVÁ Eva", ShadowToast.getTextOfLatestToast());
        assertEquals(103, golfer(101).marker);
    }

    /** Withdrawal with a reason, confirmed; an empty reason is refused by the service and shown as an error. */
    @Test
    public void withdrawsFromTheRound() throws Exception {
        LiveScoringActivity activity = open();
        withdraw(activity, "");
        Dialog error = TestHost.awaitDialog(TestHost.dialog());
        assertEquals("No internet connection", TestHost.dialogMessage());
        assertFalse(golfer(101).withdrawn);
        error.dismiss();

        withdraw(activity, "1357");
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Odstoupení z turnaje bylo zaznamenáno.", ShadowToast.getTextOfLatestToast());
        assertTrue(golfer(101).withdrawn);
        assertEquals("1357", golfer(101).withdrawReason);
        // The reloaded page: my card expired, so my own signature button is locked.
        TestHost.until(() -> !scrollToEnd(page(activity, 0)).findViewById(R.id.button1).isEnabled());
    }

    /** Manual: another player's score code opens scoring and signing on behalf of that golfer; a wrong code does not. */
    @Test
    public void manualScoringForAnotherPlayer() throws Exception {
        LiveScoringActivity activity = open();
        enterCode(activity, "1234");
        Dialog error = TestHost.awaitDialog(TestHost.dialog());
        assertEquals("No internet connection", TestHost.dialogMessage());
        assertNull(shadowOf(activity).getNextStartedActivity());
        error.dismiss();

        enterCode(activity, "3333");
        TestHost.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManualLiveScoringActivity.class.getName(), intent.getComponent().getClassName());
        ManualLiveScoringActivity manual = started(Robolectric.buildActivity(ManualLiveScoringActivity.class, intent).setup());
        assertEquals("SVOBODOVÁ Eva", manual.getSupportActionBar().getTitle().toString());
        View page = manual.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        TestHost.until(() -> texts(page).contains("OUT"));
        TestHost.screenshot(manual, "manual-scoring");
        // (No players' header: the flight made for this screen has no start time.)
        assertTrue(texts(page), texts(page).startsWith("1|PAR 4|6|+1|352m|5|+2|352m||0m||0m|2|"));
        // As Eva: her own card (player) and the card she marks (Tomáš).
        String end = texts(scrollToEnd(page));
        assertTrue(end, end.endsWith("|STB|11|10|HRÁČ|ZAPISOVATEL|"));
        page.findViewById(R.id.button1).performClick();
        ((android.app.AlertDialog) TestHost.awaitDialog(null)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.until(() -> golfer(103).signedByPlayer);
        assertFalse(golfer(101).signedByPlayer);
    }

    private static void withdraw(LiveScoringActivity activity, String reason) {
        Dialog before = TestHost.dialog();
        select(activity, R.id.withdraw);
        AlertDialog input = (AlertDialog) TestHost.awaitDialog(before);
        ((EditText) input.findViewById(R.id.editText)).setText(reason);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) TestHost.awaitDialog(input);
        assertEquals("Opravdu chcete odstoupit z turnaje? Zadaný PIN: " + reason, shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void enterCode(LiveScoringActivity activity, String code) {
        Dialog before = TestHost.dialog();
        select(activity, R.id.manualSign);
        AlertDialog input = (AlertDialog) TestHost.awaitDialog(before);
        ((EditText) input.findViewById(R.id.editText)).setText(code);
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The stand-in's live card of a golfer in the live round. */
    static Store.FlightGolfer golfer(int id) {
        Store store = TestHost.server().store();
        return store.flightGolfer(store.round(9104), id);
    }

    /** Opens live scoring of the seed's live round as the home menu's LIVETOURNAMENT item does and waits for my flight's scores. */
    static LiveScoringActivity open() {
        Intent intent = new Intent();
        intent.putExtra(LiveScoringFragment.Companion.getTOURNAMENT_ID(), 9003);
        intent.putExtra(LiveScoringFragment.Companion.getTOURNAMENT_NAME(), "Mistrovství klubu");
        intent.putExtra(LiveScoringFragment.Companion.getTOURNAMENT_ROUND(), 9104);
        LiveScoringActivity activity = started(Robolectric.buildActivity(LiveScoringActivity.class, intent).setup());
        TestHost.until(() -> texts(page(activity, 0)).contains("OUT") && texts(scrollToEnd(page(activity, 0))).contains("HRÁČ"));
        scrollTo(page(activity, 0), 0);
        idle();
        return activity;
    }

    /** Keeps the started activity to pause it after the test (its flight pages refresh every minute while resumed). */
    static <T extends Activity> T started(ActivityController<T> controller) {
        STARTED.add(controller);
        return controller.get();
    }

    static void pauseAll() {
        for (ActivityController<?> controller : STARTED) {
            controller.pause();
        }
        STARTED.clear();
    }

    /** Picks the menu item as the user would, after checking it is shown. */
    static void select(LiveScoringActivity activity, int id) {
        MenuItem item = TestHost.optionsMenu(activity).findItem(id);
        assertTrue(item.isVisible());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The view of a flight page, once the pager has made it. */
    static View page(LiveScoringActivity activity, int index) {
        LiveScoringFragment scoring = (LiveScoringFragment) activity.getSupportFragmentManager().findFragmentById(R.id.LiveScoringFragment);
        WeakReference<Fragment> ref = scoring.sectionsPagerAdapter.getFragments().get(index);
        return ref == null || ref.get() == null ? null : ref.get().getView();
    }

    /** Scrolls the flight page's list to its last row. */
    static View scrollToEnd(View page) {
        return scrollTo(page, Integer.MAX_VALUE);
    }

    /** Scrolls the flight page's list to the row (or its last). */
    static View scrollTo(View page, int row) {
        if (page != null) {
            RecyclerView list = page.findViewById(R.id.recycler_view);
            list.scrollToPosition(Math.min(row, list.getAdapter().getItemCount() - 1));
            shadowOf(Looper.getMainLooper()).idle();
        }
        return page;
    }

    /** The texts of the visible views under the view, in order, each followed by a '|'. */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}

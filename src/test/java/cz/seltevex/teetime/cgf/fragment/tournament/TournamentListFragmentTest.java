/*
 * Robolectric tests of the tournaments tab of SignedActivity against TestHost's stub server with a
 * signed-in user. They cover the first-run import of countries and regions, the calendar, my
 * registrations, and played tournaments by season. They also cover the offline retry, grouping by
 * day, and registering and unregistering from list rows, including a server refusal. The public
 * static helpers open the tab, find its fragment, read the rows as shown, format day headers and
 * pick a season. TournamentDetailActivityTest supplies openComingMonth, row and confirm.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivityTest;
import cz.seltevex.teetime.cgf.datasource.StateDataSource;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /** SignedActivity on its tournaments tab, the list loaded. */
    public static SignedActivity openTournamentsTab() {
        SignedActivity activity = Robolectric.buildActivity(SignedActivity.class).setup().get();
        // Tab index 1 is the tournaments tab.
        TestHost.tab(activity, 1);
        // The list counts as loaded once it shows any row.
        TestHost.until(() -> !rows(activity).isEmpty());
        return activity;
    }

    public static TournamentListFragment fragment(SignedActivity activity) {
        // Searches the fragments attached to the activity's support fragment manager. Fails the
        // test when no tournament list is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TournamentListFragment) {
                return (TournamentListFragment) f;
            }
        }
        throw new AssertionError("no tournament list");
    }

    /** The texts of the list as shown: day headers and tournament names. */
    public static List<String> rows(SignedActivity activity) {
        RecyclerView list = activity.findViewById(android.R.id.list);
        List<String> texts = new ArrayList<>();
        // An absent or hidden list reads as empty. This lets waits on rows() keep polling while
        // the list loads or the empty view shows.
        if (list == null || list.getVisibility() != View.VISIBLE) {
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Day headers are plain TextViews, and tournament rows keep the name in
            // tournamentNameTextView. Only child views currently attached to the RecyclerView are
            // read.
            texts.add(String.valueOf(row instanceof TextView ? ((TextView) row).getText()
                    : ((TextView) row.findViewById(R.id.tournamentNameTextView)).getText()));
        }
        return texts;
    }

    /**
     * Formats today shifted by days in the default locale, as the list's day headers do, as
     * weekday, day, month name and year. A header is expected to end with its year.
     */
    public static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("EEEE, d. MMMM yyyy", Locale.getDefault()).format(c.getTime());
    }

    /** Picks a season from the year menu of the played view. */
    static void pickYear(SignedActivity activity, String year) {
        // The year menu must be visible, which the played view ensures. Its submenu items are
        // matched by title, and the test fails when no item has the year.
        MenuItem years = TestHost.optionsMenu(activity).findItem(R.id.action_year);
        assertTrue(years.isVisible());
        for (int i = 0; i < years.getSubMenu().size(); i++) {
            if (years.getSubMenu().getItem(i).getTitle().toString().equals(year)) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, years.getSubMenu().getItem(i));
                return;
            }
        }
        throw new AssertionError("no year " + year);
    }

    @Test
    public void listsCalendarRegistrationsAndPlayedSeason() throws Exception {
        SignedActivity activity = openTournamentsTab();
        // first run: countries and regions into SQLite, with the progress dialog
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(activity.getString(R.string.getting_states_regions), shadowOf(progress).getMessage());
        // Opens the SQLite data source to check that the import stored two states.
        StateDataSource states = new StateDataSource(activity);
        states.open();
        assertEquals(2, states.getAllStates().size());
        states.close();
        // The calendar shows today's "Dnes" header and its one tournament.
        assertEquals(Arrays.asList("Dnes", "Mistrovství klubu"), rows(activity));

        activity.findViewById(R.id.myRegistrationsButton).performClick();
        // Switching to my registrations reloads the list, which must show the same two rows.
        TestHost.until(() -> rows(activity).size() == 2);
        assertEquals(Arrays.asList("Dnes", "Mistrovství klubu"), rows(activity));

        // played, newest first, one header per day, in the season of the year menu
        activity.findViewById(R.id.myPlayedButton).performClick();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        pickYear(activity, year);
        List<String> expected = new ArrayList<>(Arrays.asList("Dnes", "Mistrovství klubu"));
        // Played tournaments lie 5, 12, 20 and 40 days back. A tournament is expected only when
        // its header date falls in the current year. For example, early in January the 40-day one
        // belongs to last year and is left out.
        int[] days = {-5, -12, -20, -40};
        String[] names = {"Extraliga – 2. kolo", "Extraliga – 1. kolo", "Letní turnaj dvojic", "Jarní pohár"};
        for (int i = 0; i < days.length; i++) {
            if (day(days[i]).endsWith(year)) {
                expected.addAll(Arrays.asList(day(days[i]), names[i]));
            }
        }
        // Waits for the expected row count before comparing, since the list fills asynchronously.
        TestHost.until(() -> rows(activity).size() == expected.size());
        assertEquals(expected, rows(activity));
        TestHost.screenshot(activity, "tournament-list");

        // Nine years back has no played tournaments, so the empty view shows its text.
        pickYear(activity, String.valueOf(Integer.parseInt(year) - 9));
        TextView empty = activity.findViewById(android.R.id.empty);
        TestHost.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.tournaments_played_empty_view), empty.getText().toString());
    }

    @Test
    public void offlineShowsNoConnectionUntilTryAgain() {
        // The online network info is kept so it can be restored before the retry.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SignedActivity activity = Robolectric.buildActivity(SignedActivity.class).setup().get();
        TestHost.tab(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noConnectionView).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        activity.findViewById(R.id.tryAgainButton).performClick();
        TestHost.until(() -> !rows(activity).isEmpty());
        assertEquals(View.GONE, activity.findViewById(R.id.noConnectionView).getVisibility());
        assertEquals(Arrays.asList("Dnes", "Mistrovství klubu"), rows(activity));
    }

    @Test
    public void groupsTournamentsOfOneDayUnderOneHeader() {
        // A is 3 days back and B is 2 days earlier (86400000 ms is one day). C is moved one hour
        // toward noon so it stays on A's calendar day. At 23:30 it moves to 22:30, and at 08:00 it
        // moves to 09:00. The grouped output must put C under A's header and B under its own
        // header.
        TournamentListFragment fragment = fragment(openTournamentsTab());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -3);
        Tournament morning = tournament("A", c.getTime());
        Tournament earlier = tournament("B", new Date(c.getTimeInMillis() - 86400000L * 2));
        c.add(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) < 12 ? 1 : -1);
        Tournament sameDay = tournament("C", c.getTime());
        List<TournamentListFragment.TournamentListItem> items = fragment.groupTournaments(Arrays.asList(morning, earlier, sameDay));
        List<String> texts = new ArrayList<>();
        for (TournamentListFragment.TournamentListItem item : items) {
            texts.add(item.isHeader() ? ((TournamentListFragment.TournamentHeader) item).title
                    : ((TournamentListFragment.TournamentRow) item).tournament.getName());
        }
        assertEquals(Arrays.asList(day(-3), "A", "C", day(-5), "B"), texts);
    }

    @Test
    public void registerAndUnregisterFromTheRows() {
        // Registering from the coming-month list must show the success toast and store a
        // registration on the server.
        SignedActivity activity = TournamentDetailActivityTest.openComingMonth();
        TournamentDetailActivityTest.row(activity, "Podzimní cena").findViewById(R.id.registerButton).performClick();
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.registration_successful), ShadowToast.getTextOfLatestToast());
        assertNotNull(TestHost.server().store().registration(TestHost.server().store().tournament(9004), 101));

        // my registrations: the red button, the confirmation, and the view reloads without it
        activity.findViewById(R.id.myRegistrationsButton).performClick();
        TestHost.until(() -> rows(activity).contains("Podzimní cena"));
        ShadowToast.reset();
        // In my registrations the same button unregisters, and only after the confirmation dialog
        // titled with the sign-out text.
        TournamentDetailActivityTest.row(activity, "Podzimní cena").findViewById(R.id.registerButton).performClick();
        assertEquals(activity.getString(R.string.sign_out_for_tournament_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        TournamentDetailActivityTest.confirm();
        // Waits for the toast, for the row to be gone, and for the list to have reloaded with rows
        // again.
        TestHost.until(() -> ShadowToast.getLatestToast() != null && !rows(activity).contains("Podzimní cena") && rows(activity).size() > 0);
        assertEquals(activity.getString(R.string.unregister_successful), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Dnes", "Mistrovství klubu"), rows(activity));
    }

    @Test
    public void serverRefusalShowsItsMessage() throws Exception {
        // Restarts the server and signs in another user. The server refuses this registration with
        // a message shown in a dialog, and the test checks that no toast appears and nothing is
        // stored.
        TestHost.serve();
        TestHost.signIn("lucie.nemcova@example.cz");
        SignedActivity activity = TournamentDetailActivityTest.openComingMonth();
        TournamentDetailActivityTest.row(activity, "Seniorský turnaj").findViewById(R.id.registerButton).performClick();
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertTrue(TestHost.dialogMessage().startsWith("Kapacita kategorie"));
        assertNull(ShadowToast.getLatestToast());
        assertNull(TestHost.server().store().registration(TestHost.server().store().tournament(9005), 110));
    }

    /**
     * Builds a tournament with only a name and date, which is all groupTournaments needs here.
     */
    static Tournament tournament(String name, Date date) {
        Tournament t = new Tournament();
        t.setName(name);
        t.setDateTime(date);
        return t;
    }
}

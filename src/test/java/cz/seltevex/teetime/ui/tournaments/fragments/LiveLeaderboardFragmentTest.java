/*
 * Robolectric test of the leaderboard reached from live scoring's options menu, run against the
 * local service that TestHost.serve() starts for a signed-in golfer. It reuses
 * LiveScoringFragmentTest's helpers: open() to start live scoring, select() to pick a menu item,
 * and texts() to flatten the rows into one '|'-joined string. It changes a score directly in the
 * server's Store and then pulls to refresh. The assertions therefore check the ranking the service
 * recomputes, then the category switch and the start of the detail screen.
 */
package cz.seltevex.teetime.ui.tournaments.fragments;

import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.open;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.select;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LeaderboardActivity;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class LiveLeaderboardFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @After
    public void tearDown() {
        // open() registers the live scoring activity in a static list, so pausing it here stops
        // its per-minute refresh from running into the next test; the leaderboard activity built
        // below is not in that list.
        LiveScoringFragmentTest.pauseAll();
    }

    /** The leaderboard from live scoring's menu, the rows as the service computes them, refresh, per category, a row's tap. */
    @Test
    public void showsLeaderboardPerCategory() throws Exception {
        LiveScoringActivity live = open();
        select(live, R.id.leaderboard);
        // Robolectric only records the started intent, so the test builds LeaderboardActivity
        // itself from that same intent to keep its extras.
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(LeaderboardActivity.class.getName(), intent.getComponent().getClassName());
        LeaderboardActivity activity = Robolectric.buildActivity(LeaderboardActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recycler_view);
        // The rows fill in only after the service answers, so the test polls instead of asserting
        // at once.
        TestHost.until(() -> rows.getChildCount() > 0);
        // Equal totals share a place: both golfers at 5|12 show "T1.", and the next golfer is
        // "3.", not "2.".
        assertEquals("T1.|NOVÁK Jan|5|12|T1.|DVOŘÁK Petr|5|12|3.|NOVÁK Tomáš|5|10|4.|PROCHÁZKA Lukáš|3|5|5.|VESELÝ Martin|0|0|",
                texts(rows));
        TestHost.screenshot(activity, "leaderboard");

        // A score posted meanwhile (another flight's marker) shows after a pull to refresh, ranked by the service.
        Store store = TestHost.server().store();
        // Writes hole 1 of golfer 108 in round 9104 straight into the server's store, as if
        // another flight's marker had posted it; the app learns of it only on refresh.
        store.scores(store.round(9104), 108)[0] = 3;
        TestHost.pull(activity.findViewById(R.id.swipe_container));
        // The assertion expects only VESELÝ Martin's row to change, from 0|0 to 1|4, while
        // PROCHÁZKA keeps place 4.
        TestHost.until(() -> texts(rows).endsWith("|4.|PROCHÁZKA Lukáš|3|5|5.|VESELÝ Martin|1|4|"));

        Spinner categories = activity.findViewById(R.id.categorySpinner);
        assertEquals("Ženy", categories.getAdapter().getItem(1).toString());
        categories.setSelection(1);
        // Places restart at 1 within the category; the test checks only the start because rows
        // beyond these may follow.
        TestHost.until(() -> texts(rows).startsWith("1.|SVOBODOVÁ Eva|5|11|2.|ČERNÁ Marie|3|7|3.|KUČEROVÁ Jana|0|0|"));

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentResultDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is expected to be told it was opened from a result list.
        assertTrue(detail.getBooleanExtra("FROM_RESULT_LIST_EXTRA", false));
    }
}

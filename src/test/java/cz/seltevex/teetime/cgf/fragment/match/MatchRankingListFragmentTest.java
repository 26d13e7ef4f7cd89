/*
 * Robolectric tests of MatchRankingListActivity for the Order of Merit match against TestHost's
 * stub server. The first test switches the category spinner, refreshes from the menu, and opens a
 * golfer's detail in MatchRankingDetailActivity. The detail is built by hand from the recorded
 * intent. The second test checks that the screen finishes without a match id, and that an offline
 * row tap starts nothing. row() climbs from a shown text to its list row so the click goes where a
 * user's would.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.Spinner;

import java.time.Duration;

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
import cz.seltevex.teetime.cgf.activity.MatchRankingDetailActivity;
import cz.seltevex.teetime.cgf.activity.MatchRankingListActivity;

/** A match's rankings by category (MatchRankingListActivity) and a golfer's ranking detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class MatchRankingListFragmentTest {

    /** As DownloadMatchDataTask opens a leaf match (Order of Merit, 31). */
    private static final Intent ORDER_OF_MERIT = new Intent().putExtra("itemId", 31L);

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void rankingsByCategoryAndAGolfersDetail() throws Exception {
        // Passes a copy, so the shared static intent is never handed to an activity.
        MatchRankingListActivity activity = Robolectric.buildActivity(MatchRankingListActivity.class,
                new Intent(ORDER_OF_MERIT)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "NOVÁK Jan") != null);
        TestHost.screenshot(activity, "rankings");

        Spinner categories = root.findViewById(R.id.categorySpinner);
        // Category position 1 is "Ženy". Selecting it must replace the list, so the men's row
        // disappears and a woman's row appears.
        assertEquals("Ženy", categories.getItemAtPosition(1).toString());
        categories.setSelection(1);
        TestHost.until(() -> TestHost.shown(root, "SVOBODOVÁ Eva") != null);
        assertNull(TestHost.shown(root, "NOVÁK Jan"));
        // Triggers the refresh menu item directly. The same category must load again.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                shadowOf(activity).getOptionsMenu().findItem(R.id.menu_refresh));
        TestHost.until(() -> TestHost.shown(root, "SVOBODOVÁ Eva") != null);

        categories.setSelection(0);
        TestHost.until(() -> TestHost.shown(root, "NOVÁK Jan") != null);
        row(root, "NOVÁK Jan").performClick();
        // peekNextStartedActivity only looks, so the intent is still there for
        // getNextStartedActivity to take.
        TestHost.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        MatchRankingDetailActivity golfer = Robolectric.buildActivity(MatchRankingDetailActivity.class, detail).setup().get();
        View shown = golfer.findViewById(android.R.id.content);
        // Waits until the detail has loaded, then checks the golfer's name, club and two
        // tournaments.
        TestHost.until(() -> TestHost.shown(shown, "1001101") != null);
        assertNotNull(TestHost.shown(shown, "NOVÁK Jan"));
        assertNotNull(TestHost.shown(shown, "Golf Club Praha"));
        assertNotNull(TestHost.shown(shown, "Jarní pohár"));
        assertNotNull(TestHost.shown(shown, "Letní turnaj dvojic"));
        TestHost.screenshot(golfer, "ranking-detail");
    }

    @Test
    public void withoutAMatchItClosesAndOfflineARowOpensNothing() {
        // Without an itemId extra the activity finishes during setup.
        assertTrue(Robolectric.buildActivity(MatchRankingListActivity.class).setup().get().isFinishing());

        MatchRankingListActivity activity = Robolectric.buildActivity(MatchRankingListActivity.class,
                new Intent(ORDER_OF_MERIT)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "NOVÁK Jan") != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        row(root, "NOVÁK Jan").performClick();
        // Advances the main looper by two seconds so a delayed start would already be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The list row that shows this text. */
    private static View row(View root, String text) {
        // The text must be shown inside a ListView, or the climb fails.
        View view = TestHost.shown(root, text);
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}

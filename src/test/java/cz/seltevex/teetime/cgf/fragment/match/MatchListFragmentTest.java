/*
 * Robolectric tests of MatchActivity's leagues screen against TestHost's stub server with a
 * signed-in user. The first test follows a league to its sub-matches and a sub-match to its
 * rankings. Each started intent is built into the next activity by hand, because Robolectric only
 * records starts. The second test switches connectivity off and on and checks that the
 * no-connection view shows and blocks navigation until a retry succeeds.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;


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
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.MatchRankingListActivity;

/** Leagues, matches and sub-matches (MatchActivity with LeaguesFragment and MatchListFragment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class MatchListFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void leaguesLeadToSubMatchesAndRankings() throws Exception {
        MatchActivity leagues = Robolectric.buildActivity(MatchActivity.class).setup().get();
        View root = leagues.findViewById(android.R.id.content);
        // TestHost.shown returns null while no view shows the text, so this waits for the leagues
        // to load.
        TestHost.until(() -> TestHost.shown(root, "Národní série") != null);
        assertNotNull(TestHost.shown(root, "Klubový žebříček"));
        TestHost.screenshot(leagues, "leagues");

        // Row 0 opens another MatchActivity with the league's sub-matches. Its intent is fed to a
        // second activity built here.
        TestHost.clickStickyRow(root, 0);
        Intent subs = TestHost.nextStarted(leagues);
        assertEquals(MatchActivity.class.getName(), subs.getComponent().getClassName());
        MatchActivity matches = Robolectric.buildActivity(MatchActivity.class, subs).setup().get();
        View shown = matches.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(shown, "Order of Merit") != null);
        assertNotNull(TestHost.shown(shown, "Junior Tour"));
        TestHost.screenshot(matches, "sub-matches");

        TestHost.clickStickyRow(shown, 0);
        Intent rankings = TestHost.nextStarted(matches);
        assertEquals(MatchRankingListActivity.class.getName(), rankings.getComponent().getClassName());
        // The rankings intent carries the chosen sub-match's id, 31 for Order of Merit in the stub
        // data.
        assertEquals(31, rankings.getLongExtra("itemId", 0));

        ((RadioButton) root.findViewById(R.id.rankingsButton)).setChecked(true);
        // Checking the rankings radio button on the leagues screen moves its pager to page 1.
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void offlineShowsNoConnectionUntilTriedAgainOnline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept so the test can restore it after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MatchActivity leagues = Robolectric.buildActivity(MatchActivity.class).setup().get();
        View root = leagues.findViewById(android.R.id.content);
        View noConnection = root.findViewById(R.id.noConnectionView);
        // Starting offline shows the no-connection view instead of the leagues.
        assertEquals(View.VISIBLE, noConnection.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retrying after the network is restored must load the leagues.
        root.findViewById(R.id.tryAgainButton).performClick();
        TestHost.until(() -> TestHost.shown(root, "Národní série") != null);

        shadowOf(cm).setActiveNetworkInfo(null);
        // Offline again, a row tap brings the no-connection view back and starts no activity.
        TestHost.clickStickyRow(root, 0);
        assertEquals(View.VISIBLE, noConnection.getVisibility());
        assertNull(shadowOf(leagues).getNextStartedActivity());
    }
}

package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.fragment.match.MatchTournamentsFragment;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** J34: a team match's results and tournaments (TeamMatchDetailActivity), reached from its team-mode match list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TeamMatchDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /** The team match's detail as the app reaches it: team match 60's sub-matches (as DownloadMatchDataTask lists them), then 61. */
    private static TeamMatchDetailActivity openTeamMatch() throws Exception {
        Intent intent = new Intent().putExtra("matchId", 60L).putExtra("matchName", "Extraliga družstev")
                .putExtra("teamMode", true)
                .putExtra("inputMatches", new ArrayList<Match>(new TeeTimeRestClientProxy().getMatchesTeam(60L)));
        MatchActivity list = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
        View root = list.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "Extraliga – základní část") != null);
        tap(root, 0);
        Intent next = next(list);
        assertEquals(TeamMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TeamMatchDetailActivity.class, next).setup().get();
    }

    @Test
    public void resultsAndTournamentsLeadToTheTournament() throws Exception {
        TeamMatchDetailActivity detail = openTeamMatch();
        View root = detail.findViewById(android.R.id.content);
        TestHost.until(() -> TestHost.shown(root, "GC Praha") != null);
        assertNotNull(TestHost.shown(root, "74 + 76"));
        assertNotNull(TestHost.shown(root, "150"));
        TestHost.screenshot(detail, "J34-team-match-results");

        View tournaments = tournamentsTab(detail);
        TestHost.until(() -> TestHost.shown(tournaments, "Extraliga – 2. kolo") != null);
        assertNotNull(TestHost.shown(tournaments, "Golf Brno Kaskáda"));
        TestHost.screenshot(detail, "J34-team-match-tournaments");

        tap(tournaments, 0);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9006, ((Tournament) next.getSerializableExtra("tournamentExtra")).getId().intValue());
    }

    @Test
    public void offlineATournamentNeedsTheInternet() throws Exception {
        TeamMatchDetailActivity detail = openTeamMatch();
        View tournaments = tournamentsTab(detail);
        TestHost.until(() -> TestHost.shown(tournaments, "Extraliga – 1. kolo") != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(tournaments, 0);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("K této akci je potřeba připojení k internetu.", message.getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Picks the Tournaments tab of the bottom bar and gives its page once the pager has moved there. */
    private static View tournamentsTab(TeamMatchDetailActivity detail) {
        ((AHBottomNavigation) detail.findViewById(R.id.bottom_navigation)).getViewAtPosition(1).performClick();
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchTournamentsFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no tournaments page");
    }

    /** Taps a row of the shown sticky list. */
    private static void tap(View root, int position) {
        ListView list = ((StickyListHeadersListView) root.findViewById(android.R.id.list)).getWrappedList();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static Intent next(Activity activity) {
        TestHost.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Drives TeamMatchDetailActivity under Robolectric against a stub server that is started, with a
 * user signed in, before each test. openTeamMatch builds the match list activity with team match
 * 60's sub-matches and clicks its first row. It then builds the detail from the intent the list
 * started, so the detail gets exactly the extras the list sets. The tests read the results page,
 * switch to the tournaments page through tournamentsTab, and check that a tournament row opens the
 * tournament online and stops at a dialog offline.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.fragment.match.MatchTournamentsFragment;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

/** A team match's results and tournaments (TeamMatchDetailActivity), reached from its team-mode match list. */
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
        // The sub-matches are fetched on the test thread through the REST proxy. They are wrapped
        // in an ArrayList, which is Serializable, so putExtra takes the Serializable overload.
        Intent intent = new Intent().putExtra("matchId", 60L).putExtra("matchName", "Extraliga družstev")
                .putExtra("teamMode", true)
                .putExtra("inputMatches", new ArrayList<Match>(new TeeTimeRestClientProxy().getMatchesTeam(60L)));
        MatchActivity list = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
        View root = list.findViewById(android.R.id.content);
        // Waits until the list's load has drawn this heading, so the click below lands on a real
        // row rather than an empty list.
        TestHost.until(() -> TestHost.shown(root, "Extraliga – základní část") != null);
        TestHost.clickStickyRow(root, 0);
        // nextStarted returns the intent the list launched for the clicked row; it must name
        // TeamMatchDetailActivity.
        Intent next = TestHost.nextStarted(list);
        assertEquals(TeamMatchDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is built from the captured intent, not from a hand-made one, so it sees the
        // same extras the app passes.
        return Robolectric.buildActivity(TeamMatchDetailActivity.class, next).setup().get();
    }

    @Test
    public void resultsAndTournamentsLeadToTheTournament() throws Exception {
        TeamMatchDetailActivity detail = openTeamMatch();
        View root = detail.findViewById(android.R.id.content);
        // The club name appearing marks the results page as loaded before the score texts are
        // checked.
        TestHost.until(() -> TestHost.shown(root, "GC Praha") != null);
        // The two checked parts add up to the checked total: 74 + 76 = 150.
        assertNotNull(TestHost.shown(root, "74 + 76"));
        assertNotNull(TestHost.shown(root, "150"));
        TestHost.screenshot(detail, "team-match-results");

        // The tournaments page is looked up only after the tab switch, inside tournamentsTab.
        View tournaments = tournamentsTab(detail);
        TestHost.until(() -> TestHost.shown(tournaments, "Extraliga – 2. kolo") != null);
        assertNotNull(TestHost.shown(tournaments, "Golf Brno Kaskáda"));
        TestHost.screenshot(detail, "team-match-tournaments");

        TestHost.clickStickyRow(tournaments, 0);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first tournament row hands a Tournament with id 9006 to TournamentDetailActivity
        // under the "tournamentExtra" key.
        assertEquals(9006, ((Tournament) next.getSerializableExtra("tournamentExtra")).getId().intValue());
    }

    @Test
    public void offlineATournamentNeedsTheInternet() throws Exception {
        TeamMatchDetailActivity detail = openTeamMatch();
        View tournaments = tournamentsTab(detail);
        // The rows are awaited while the network is still up, so only the click runs offline.
        TestHost.until(() -> TestHost.shown(tournaments, "Extraliga – 1. kolo") != null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity manager reports no connection. The row
        // click must then show the offline message and start nothing, which the null next-started
        // intent confirms.
        shadowOf(cm).setActiveNetworkInfo(null);
        TestHost.clickStickyRow(tournaments, 0);
        assertEquals("K této akci je potřeba připojení k internetu.", TestHost.dialogMessage());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** Picks the Tournaments tab of the bottom bar and gives its page once the pager has moved there. */
    private static View tournamentsTab(TeamMatchDetailActivity detail) {
        // Index 1 of the bottom bar is the tournaments tab.
        TestHost.tab(detail, 1);
        // The page is found by type among the attached fragments, and the first
        // MatchTournamentsFragment wins. requireView throws if that fragment has no view yet.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatchTournamentsFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no tournaments page");
    }
}

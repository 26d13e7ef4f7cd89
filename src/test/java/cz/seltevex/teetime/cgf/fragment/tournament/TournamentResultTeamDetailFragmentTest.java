/*
 * Checks the team-match flow, from the group results of tournament 9006 to a team's members and on
 * to one golfer's card. members opens the results tab of 9006, checks the first group row, and
 * taps it. It then builds the team activity from the started intent and waits for the member list.
 * Tapping a member either shows a picker of tournaments or, when the golfer played only one round,
 * opens the card at once. The second test removes a score from the stub server's store before
 * calling members.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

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
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultTeamDetailActivity;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import stubserver.StubServer;

/** The group results of a team-match tournament and a team's members, with the round picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentResultTeamDetailFragmentTest {
    /**
     * Kept so a test can change the stub server's store before the screens open.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /** The members of the first team of the group results of 9006, opened with a tap as the user does. */
    private ListView members() throws Exception {
        // 9006 is a one-round team-match tournament dated 12 days back, opened on tab 3.
        TournamentResultsTeamMatchFragment groups = TournamentScreens.loaded(tournament(9006, "Extraliga – 1. kolo", -12, 1, false, true), 3,
                TournamentResultsTeamMatchFragment.class);
        ListView teams = groups.getListView();
        TestHost.until(() -> teams.getCount() == 3);
        assertEquals("1. GC Praha", text(teams, 0, R.id.nameTextView));
        // The club view of a group row holds the two scores, 74 + 76, and the hcp view holds their
        // sum, 150.
        assertEquals("74 + 76", text(teams, 0, R.id.clubTextView));
        assertEquals("150", text(teams, 0, R.id.hcpTextView));
        TestHost.screenshot(groups.getActivity(), "group-results");
        teams.performItemClick(teams.getChildAt(0), 0, 0);
        // The intent started by the tap is replayed to build the team activity.
        Intent next = shadowOf(groups.getActivity()).getNextStartedActivity();
        Activity team = Robolectric.buildActivity(TournamentResultTeamDetailActivity.class, next).setup().get();
        ListView members = team.findViewById(android.R.id.list);
        // More than three members must be loaded, since the tests read rows 0 to 3.
        TestHost.until(() -> members.getVisibility() == View.VISIBLE && members.getAdapter() != null && members.getAdapter().getCount() > 3);
        return members;
    }

    @Test
    public void showsATeamsMembersAndPicksTheRoundOfAGolfersCard() throws Exception {
        ListView members = members();
        assertEquals("NOVÁK Jan", text(members, 0, R.id.nameTextView));
        assertEquals("1. k.: 36", text(members, 0, R.id.round1TextView));
        assertEquals("2. k.: 39", text(members, 0, R.id.round2TextView));
        assertEquals("HCP 9.8", text(members, 2, R.id.hcpTextView));
        assertTrue(text(members, 3, R.id.totalScoreTextView).startsWith("Celkem: "));
        TestHost.screenshot((Activity) members.getContext(), "team-members");

        // The tap sits inside the wait's condition, so it is made again on each check until a
        // dialog exists.
        TestHost.until(() -> {
            members.performItemClick(members.getChildAt(0), 0, 0);
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vyberte turnaj", shadowOf(picker).getTitle().toString());
        // There are two tournaments to pick from. Item 1 leads to the card of 9007 for golfer 101,
        // marked as opened from a team.
        assertEquals(2, picker.getListView().getCount());
        shadowOf(picker).clickOnItem(1);
        Intent next = shadowOf((Activity) members.getContext()).getNextStartedActivity();
        assertEquals(TournamentResultDetailActivity.class.getName(), next.getComponent().getClassName());
        PlayedGame game = (PlayedGame) next.getSerializableExtra("tournamentIdExtra");
        assertEquals(9007, (int) game.getId());
        assertEquals(101, (int) game.getGolferId());
        assertTrue(next.getBooleanExtra("FROM_TEAM_EXTRA", false));
    }

    @Test
    public void opensTheCardDirectlyForAGolferWithOneRoundPlayed() throws Exception {
        // Removes golfer 104's score from the first round of 9007. That leaves the golfer with one
        // round played, so the tap below needs no picker.
        server.store().tournament(9007).rounds.get(0).scores.remove(104);
        ListView members = members();
        Activity team = (Activity) members.getContext();
        TestHost.until(() -> {
            members.performItemClick(members.getChildAt(1), 1, 1);
            // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below
            // still returns it.
            return shadowOf(team).peekNextStartedActivity() != null;
        });
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        PlayedGame game = (PlayedGame) shadowOf(team).getNextStartedActivity().getSerializableExtra("tournamentIdExtra");
        assertEquals(9006, (int) game.getId());
        assertEquals(104, (int) game.getGolferId());
        // The card opens directly on 9006, for golfer 104, round 1.
        assertEquals(1, (int) game.getRound());
    }
}

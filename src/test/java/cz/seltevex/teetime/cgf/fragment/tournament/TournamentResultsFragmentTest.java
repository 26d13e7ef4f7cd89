/*
 * Checks the results tab of a tournament across four cases. The first is an individual list with
 * places, a tie and a cut row. The second is a team category picked from the spinner, and the
 * third a coming team tournament whose categories come from the players tab. The last shows result
 * attachments instead of results when no golfer has a score. Each test opens the detail screen on
 * a tab through TournamentScreens, changing the stub server's store first where needed. A tapped
 * row is checked through the intent the activity recorded, not by opening the next screen.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.activity.WebViewActivity;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentCategoryCache;
import stubserver.StubServer;

/** The results of a tournament's categories, individual and team, with the cut and the result attachments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentResultsFragmentTest {
    /**
     * Kept so a test can change the stub server's store before the tab opens.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /**
     * Opens the tournament on tab 3 and returns its results page once the loading spinner is gone.
     */
    private TournamentResultsFragment results(Tournament t) {
        return TournamentScreens.loaded(t, 3, TournamentResultsFragment.class);
    }

    @Test
    public void listsTheResultsWithTheCutAndOpensAGolfersCard() throws Exception {
        TournamentResultsFragment results = results(tournament(9001, "Jarní pohár", -40, 1, false, false));
        ListView list = results.getListView();
        // Places are prefixed to names, and a tie shows as T3 on row 3.
        assertEquals("1. NOVÁK Jan", text(list, 0, R.id.nameTextView));
        assertEquals("35", text(list, 0, R.id.hcpTextView));
        assertEquals("2. DVOŘÁK Petr", text(list, 1, R.id.nameTextView));
        // Row 2 is the cut line, not a golfer.
        assertEquals("CUT", text(list, 2, R.id.cutTextView));
        assertEquals("T3. PROCHÁZKA Lukáš", text(list, 3, R.id.nameTextView));
        TestHost.screenshot(results.getActivity(), "results");

        // Tapping the cut row starts nothing. peek leaves the queue unchanged, so the next check
        // sees only the following tap.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertEquals(null, shadowOf(results.getActivity()).peekNextStartedActivity());
        // Row 1, DVOŘÁK Petr, opens the card of golfer 102 in 9001.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(results.getActivity()).getNextStartedActivity();
        assertEquals(TournamentResultDetailActivity.class.getName(), next.getComponent().getClassName());
        PlayedGame game = (PlayedGame) next.getSerializableExtra(TournamentResultDetailActivity.TOURNAMENT_OBJ_EXTRA);
        assertEquals(102, (int) game.getGolferId());
        assertEquals(9001, (int) game.getId());
    }

    @Test
    public void listsTheTeamsOfATeamCategoryAndOpensATeamsCards() {
        TournamentResultsFragment results = results(tournament(9002, "Letní turnaj dvojic", -20, 2, true, false));
        ListView list = results.getListView();
        assertEquals("1. NOVÁK Tomáš", text(list, 0, R.id.nameTextView));
        // The pair's two scores are shown with spacing between them; trim removes only the outer
        // spaces.
        assertEquals("32    40", text(list, 0, R.id.clubTextView).trim());
        Spinner categories = results.getView().findViewById(R.id.categorySpinner);
        assertEquals("Družstva", categories.getItemAtPosition(2).toString());
        categories.setSelection(2);
        // Switching category reloads the list, so the wait polls until three teams show with
        // Beroun first.
        TestHost.until(() -> list.getCount() == 3 && text(list, 0, R.id.nameTextView).equals("1. Beroun"));
        // The team's two scores are 123 + 135, and the hcp view shows their sum, 258.
        assertEquals("123 + 135", text(list, 0, R.id.clubTextView));
        assertEquals("258", text(list, 0, R.id.hcpTextView));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(results.getActivity()).getNextStartedActivity();
        assertEquals(TournamentResultDetailActivity.class.getName(), next.getComponent().getClassName());
        // A team row passes the team id, 8. The default of -1 makes the check fail if the extra is
        // missing.
        assertEquals(8L, next.getLongExtra(TournamentResultDetailActivity.TEAM_ID_EXTRA, -1));
    }

    @Test
    public void resultsOfAComingTeamTournamentOpenAfterThePlayersTabHasLoadedTheCategories() {
        // Replaces the static category cache with an empty map, so no categories are left from an
        // earlier test and only the players tab can supply them here.
        ReflectionHelpers.setStaticField(TournamentCategoryCache.class, "instances", new HashMap<>());
        // The store marks 9004 as a team tournament, and the row passed below does the same.
        server.store().tournament(9004).teamTournament = true;
        // 9004 is dated 14 days ahead. The screen opens on tab 1, the registered players, and
        // waits for them to load before the results tab is shown.
        TournamentDetailActivity detail = TournamentScreens.open(tournament(9004, "Podzimní cena", 14, 1, true, false), 1);
        TournamentSignedPlayersFragment players = TournamentScreens.page(detail, TournamentSignedPlayersFragment.class);
        TestHost.until(() -> players.getView().findViewById(R.id.loadingSpinner).getVisibility() == View.GONE);

        TournamentScreens.show(detail, 3);
        TournamentResultsFragment results = TournamentScreens.page(detail, TournamentResultsFragment.class);
        TestHost.until(() -> results.getView().findViewById(R.id.loadingSpinner).getVisibility() == View.GONE);
        TextView empty = results.getView().findViewById(R.id.emptyTitleTextView);
        assertEquals("Výsledky zatím nejsou k dispozici.", empty.getText().toString());
        // Without categories the screen would hide its category picker as if offline.
        assertEquals(View.VISIBLE, results.getView().findViewById(R.id.listContainer).getVisibility());
    }

    @Test
    public void showsTheResultAttachmentsWhenNoGolferHasAResult() {
        // Clearing the first-round scores of 9001 leaves no golfer with a result, so the list
        // shows the result attachments instead: one entry.
        server.store().tournament(9001).rounds.get(0).scores.clear();
        TournamentResultsFragment results = results(tournament(9001, "Jarní pohár", -40, 1, false, false));
        ListView list = results.getListView();
        TestHost.until(() -> list.getCount() == 1);
        assertEquals("Výsledková listina", text(list, 0, R.id.text1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent next = shadowOf(results.getActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The attachment opens in the web view, with a URL built on the stub server's base
        // address.
        assertEquals(server.baseUrl() + "/files/vysledky-9001.html", next.getStringExtra("URL_TAG"));

        // 9004 shows neither results nor attachments: the empty view appears with its text, and
        // the list is hidden.
        TournamentResultsFragment none = results(tournament(9004, "Podzimní cena", 14, 1, false, false));
        assertEquals(View.VISIBLE, none.getView().findViewById(R.id.emptyView).getVisibility());
        TextView empty = none.getView().findViewById(R.id.emptyTitleTextView);
        assertEquals("Výsledky zatím nejsou k dispozici.", empty.getText().toString());
        assertTrue(none.getListView().getVisibility() != View.VISIBLE);
    }
}

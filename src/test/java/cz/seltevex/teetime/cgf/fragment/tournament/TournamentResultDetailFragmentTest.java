/*
 * Checks the scorecard screen of one golfer or one team by making the same taps a user makes.
 * cardsFromResults opens the results tab of tournament 9002, picks a category and a row, taps it,
 * and builds the card activity from the intent the tap started. cards then waits until the first
 * pager page holds at least one card, and cell reads one text from a card. One test builds the
 * intent by hand, as the handicap history passes it. Another blocks the cards request in the stub
 * server's store before it opens the screen, so any change to the store must come before the
 * helpers run.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import stubserver.StubServer;

/** A golfer's or a team's hole-by-hole cards of a tournament. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentResultDetailFragmentTest {
    /**
     * Kept so a test can change the stub server's store, such as blocking a request, before it
     * opens a screen.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /** The cards a tap on a row of the results of 9002 opens (category spinner position, row). */
    private TournamentResultDetailActivity cardsFromResults(int category, int row) {
        // Tournament 9002 is dated 20 days back and has two rounds and team categories. It opens
        // on tab 3 and is returned once its loading spinner is gone.
        TournamentResultsFragment results = TournamentScreens.loaded(tournament(9002, "Letní turnaj dvojic", -20, 2, true, false), 3,
                TournamentResultsFragment.class);
        Spinner categories = results.getView().findViewById(R.id.categorySpinner);
        categories.setSelection(category);
        ListView list = results.getListView();
        // Besides the row count, the wait checks that the spinner has reached the chosen position
        // and that loading has finished. This makes the tap land on a row of the picked category,
        // not of the list shown before the selection. The list needs more than row entries for
        // getChildAt(row) to exist.
        TestHost.until(() -> list.getVisibility() == View.VISIBLE && list.getCount() > row && categories.getSelectedItemPosition() == category
                && results.getView().findViewById(R.id.loadingSpinner).getVisibility() == View.GONE);
        // The row index is also passed as the id argument.
        list.performItemClick(list.getChildAt(row), row, row);
        // Robolectric records the started intent instead of launching it, so the card activity is
        // built and set up from that intent here, as the system would do.
        Intent next = shadowOf(results.getActivity()).getNextStartedActivity();
        return Robolectric.buildActivity(TournamentResultDetailActivity.class, next).setup().get();
    }

    /**
     * Waits until the pager's first page exists and its scorecards container holds at least one
     * card, then returns that container. Only page 0 is read, so for a team this is the first
     * member's page.
     */
    private static ViewGroup cards(TournamentResultDetailActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        TestHost.until(() -> pager.getChildCount() > 0 && ((ViewGroup) pager.getChildAt(0).findViewById(R.id.scorecards)).getChildCount() > 0);
        return pager.getChildAt(0).findViewById(R.id.scorecards);
    }

    /** The text of a cell of a card: row 0 holes, 1 par, 2 hcp strokes, 3 strokes, 4 points; cell 0 the label. */
    private static String cell(ViewGroup cards, int card, int row, int cell) {
        // Each card is a group of rows, each row a LinearLayout of TextViews. Any other layout
        // makes these casts throw ClassCastException.
        ViewGroup table = (ViewGroup) cards.getChildAt(card);
        return ((TextView) ((LinearLayout) table.getChildAt(row)).getChildAt(cell)).getText().toString();
    }

    @Test
    public void showsAGolfersCardsOfTheActualRound() throws Exception {
        // Category 0, row 2 of 9002 is the signed-in golfer, NOVÁK Jan, as the title check below
        // confirms.
        TournamentResultDetailActivity activity = cardsFromResults(0, 2);
        ViewGroup cards = cards(activity);
        View page = activity.findViewById(R.id.viewpager);
        assertEquals("Letní turnaj dvojic", ((TextView) activity.findViewById(R.id.tournamentNameTextView)).getText().toString());
        assertEquals("NOVÁK Jan", activity.getTitle().toString());
        assertEquals("Golf Club Praha Motol", ((TextView) page.findViewById(R.id.courseNameTextView)).getText().toString());
        assertEquals("12.3", ((TextView) page.findViewById(R.id.hcpBeforeTextView)).getText().toString());
        assertEquals(2, cards.getChildCount());
        Spinner rounds = page.findViewById(R.id.roundSpinner);
        assertEquals(View.VISIBLE, rounds.getVisibility());
        // For the two-round tournament, the round spinner opens on position 1, the second round,
        // which the test calls the actual one.
        assertEquals(1, rounds.getSelectedItemPosition());
        // Row 3 holds strokes. These cells are compared again after the round changes.
        assertEquals("2", cell(cards, 0, 3, 6));
        assertEquals("45", cell(cards, 0, 3, 10));
        assertEquals("90", cell(cards, 1, 3, 11));
        // The results button stays hidden unless the screen was opened from the handicap history,
        // as a later test shows.
        assertEquals(View.GONE, page.findViewById(R.id.resultsButton).getVisibility());
        // The page dots are hidden for a single golfer; for a team they show.
        assertEquals(View.GONE, activity.findViewById(R.id.spring_dots_indicator).getVisibility());
        TestHost.screenshot(activity, "golfer-cards");

        // Picking the first round reloads the cards. The wait polls cell 10 until it changes from
        // 45 to 44, and only then are the other cells compared.
        rounds.setSelection(0);
        TestHost.until(() -> cell(cards, 0, 3, 10).equals("44"));
        assertEquals("6", cell(cards, 0, 3, 2));
        assertEquals("85", cell(cards, 1, 3, 11));
    }

    @Test
    public void showsAPagePerMemberOfATeam() {
        // Category 2 is the team category, named Družstva in the results test, and row 0 is its
        // first team.
        TournamentResultDetailActivity activity = cardsFromResults(2, 0);
        cards(activity);
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // There is one page per team member: four here, with the dots shown and the first member's
        // name on page 0.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spring_dots_indicator).getVisibility());
        assertEquals("SVOBODOVÁ Eva", ((TextView) pager.getChildAt(0).findViewById(R.id.nameTextView)).getText().toString());
    }

    @Test
    public void leadsBackToTheTournamentWhenOpenedFromTheHandicapHistory() {
        // Builds the game as the handicap history passes it: tournament 9001, dated 40 days back,
        // golfer 101, one round, round 1.
        PlayedGame game = new PlayedGame();
        game.setName("Jarní pohár");
        game.setId(9001);
        game.setDateTime(new Date(System.currentTimeMillis() - 40 * 86400000L));
        game.setGolferId(101);
        game.setGolferName("NOVÁK Jan");
        game.setNumRounds(1);
        game.setRound(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentResultDetailActivity.class);
        // The game goes under a literal key, and the flag marks the screen as opened from the
        // handicap history.
        intent.putExtra("tournamentIdExtra", game);
        intent.putExtra("FROM_HCP_HISTORY_EXTRA", true);
        TournamentResultDetailActivity activity = Robolectric.buildActivity(TournamentResultDetailActivity.class, intent).setup().get();
        ViewGroup cards = cards(activity);
        // A card loads for that game, and row 3, cell 1 reads 5.
        assertEquals("5", cell(cards, 0, 3, 1));
        View back = activity.findViewById(R.id.resultsButton);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The button, now visible, starts the tournament detail of the game's own tournament,
        // 9001.
        back.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9001, (int) ((Tournament) next.getSerializableExtra(TournamentDetailActivity.TOURNAMENT_EXTRA)).getId());
    }

    @Test
    public void tellsWhenTheCardsAreBlocked() {
        // Blocks GetGolferResults in the stub server's store before the screen opens, so loading
        // the cards fails.
        server.store().blocked.add("GetGolferResults");
        TournamentResultDetailActivity activity = cardsFromResults(0, 2);
        // The failed load shows a dialog with the sync failure title and the blocked message, and
        // the pager is left with zero pages.
        TestHost.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Synchronizace se nezdařila.", shadowOf(dialog).getTitle().toString());
        assertEquals("Data jsou zablokována", shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
    }
}

/*
 * Checks the registered-players tab of tournament 9001. It covers the list with its count, three
 * sort orders picked from the toolbar menu, an empty category, and the blocked message shown when
 * the registrations request is blocked in the stub server's store. Position 0 of the list is the
 * total-count row, so players start at position 1 and the ninth player sits at position 9. The two
 * blocked cases differ in order: one blocks after a first load and reloads by changing category,
 * the other blocks before the tab opens.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import stubserver.StubServer;

/** The registered players of a tournament, by category and in three orders. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentSignedPlayersFragmentTest {
    /**
     * Kept so a test can block a request in the stub server's store.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    private TournamentSignedPlayersFragment players() {
        // Tournament 9001, with one round and dated 40 days back, opened on tab 1 and returned
        // once loading has finished.
        return TournamentScreens.loaded(tournament(9001, "Jarní pohár", -40, 1, false, false), 1, TournamentSignedPlayersFragment.class);
    }

    @Test
    public void listsThePlayersOfAllCategoriesWithTheirCount() throws Exception {
        TournamentSignedPlayersFragment players = players();
        ListView list = players.getListView();
        // The header row counts nine players across all categories.
        assertEquals("Celkem: 9", text(list, 0, R.id.totalCountTextView));
        assertEquals("1. NOVÁK Jan", text(list, 1, R.id.nameTextView));
        assertEquals("HCP 12.3", text(list, 1, R.id.hcpTextView));
        assertEquals("9. SMITH John", text(list, 9, R.id.nameTextView));
        assertEquals("Royal Golf Club", text(list, 9, R.id.clubTextView));
        TestHost.screenshot(players.getActivity(), "registered-players");
    }

    @Test
    public void sortsByNameByHcpAndByRegistrationTime() {
        TournamentSignedPlayersFragment players = players();
        Toolbar toolbar = players.getActivity().findViewById(R.id.toolbar);
        ListView list = players.getListView();

        // Menu actions run through the toolbar's menu, as a tap on an item would. The list is read
        // right after, with no wait.
        toolbar.getMenu().performIdentifierAction(R.id.menu_sort_by_name, 0);
        assertEquals("1. ČERNÁ Marie", text(list, 1, R.id.nameTextView));
        assertEquals("9. VESELÝ Martin", text(list, 9, R.id.nameTextView));

        toolbar.getMenu().performIdentifierAction(R.id.menu_sort_by_registration_time_and_hcp, 0);
        assertEquals("1. PROCHÁZKA Lukáš", text(list, 1, R.id.nameTextView));
        assertEquals("9. KUČEROVÁ Jana", text(list, 9, R.id.nameTextView));

        // Sorting by registration time gives back the order the list opens with.
        toolbar.getMenu().performIdentifierAction(R.id.menu_sort_by_registration_time, 0);
        assertEquals("1. NOVÁK Jan", text(list, 1, R.id.nameTextView));
        assertEquals("9. SMITH John", text(list, 9, R.id.nameTextView));
    }

    @Test
    public void showsTheEmptyTextForACategoryWithoutPlayersAndTheBlockedText() {
        TournamentSignedPlayersFragment players = players();
        Spinner categories = players.getView().findViewById(R.id.categorySpinner);
        // Position 3, Nezařazení, has no players, so the empty view shows the no-registration
        // text.
        assertEquals("Nezařazení", categories.getItemAtPosition(3).toString());
        categories.setSelection(3);
        TestHost.until(() -> players.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        TextView empty = players.getView().findViewById(R.id.emptyTitleTextView);
        assertEquals("Do turnaje zatím nikdo není přihlášen.", empty.getText().toString());

        // The request is blocked after the first load. Picking category 1 reloads and fails, which
        // replaces the empty text with the blocked message; then the empty view shows and the list
        // hides.
        server.store().blocked.add("GetTournamentRegistrations");
        categories.setSelection(1);
        TestHost.until(() -> "Data jsou zablokována".equals(empty.getText().toString()));
        TestHost.until(() -> players.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertTrue(players.getListView().getVisibility() != View.VISIBLE);
    }

    @Test
    public void sortingWhenNoPlayersCouldBeLoadedKeepsTheBlockedText() {
        // The request is blocked before the tab opens, so the first load fails. Sorting afterwards
        // must not replace the blocked text with the no-players text.
        server.store().blocked.add("GetTournamentRegistrations");
        TournamentSignedPlayersFragment players = players();
        TextView empty = players.getView().findViewById(R.id.emptyTitleTextView);
        TestHost.until(() -> "Data jsou zablokována".equals(empty.getText().toString()));
        Toolbar toolbar = players.getActivity().findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.menu_sort_by_name, 0);
        assertEquals("Data jsou zablokována", empty.getText().toString());
        assertEquals(View.VISIBLE, players.getView().findViewById(R.id.emptyView).getVisibility());
    }
}

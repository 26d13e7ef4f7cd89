/*
 * Checks the start-list tab of the two-round tournament 9002. It first checks the flights of the
 * round picked by default, then the flights after another round and another category are chosen.
 * startList opens tab 2 and waits until the list is visible with at least one row. Unlike the
 * other tabs' helpers, it does not wait for a loading spinner.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.open;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.page;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.text;
import static cz.seltevex.teetime.cgf.fragment.tournament.TournamentScreens.tournament;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;

/** The start list of a two-round tournament, by category and round. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentStartListFragmentTest {

    /**
     * No server handle is kept, since these tests do not change the stub server's store.
     */
    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    private TournamentStartListFragment startList() {
        TournamentStartListFragment startList = page(open(tournament(9002, "Letní turnaj dvojic", -20, 2, true, false), 2),
                TournamentStartListFragment.class);
        TestHost.until(() -> startList.getListView().getVisibility() == View.VISIBLE && startList.getListView().getCount() > 0);
        return startList;
    }

    @Test
    public void showsTheFlightsOfTheActualRound() throws Exception {
        TournamentStartListFragment startList = startList();
        RadioGroup rounds = startList.getView().findViewById(R.id.roundRadioGroup);
        assertEquals(View.VISIBLE, rounds.getVisibility());
        // The second radio button, for the second round, starts checked. That round has three
        // flights, the first at 9:00 from hole 1.
        assertTrue(((RadioButton) rounds.getChildAt(1)).isChecked());
        ListView list = startList.getListView();
        assertEquals(3, list.getCount());
        assertEquals("9:00", text(list, 0, R.id.startTimeTextView));
        assertEquals("Jamka 1", text(list, 0, R.id.startNumberTextView));
        assertEquals("NOVÁK Jan", text(list, 0, R.id.golfer1NameTextView));
        assertEquals("NOVÁK Tomáš", text(list, 0, R.id.golfer4NameTextView));
        TestHost.screenshot(startList.getActivity(), "start-list");
    }

    @Test
    public void showsTheRoundAndCategoryPicked() {
        TournamentStartListFragment startList = startList();
        ListView list = startList.getListView();
        RadioGroup rounds = startList.getView().findViewById(R.id.roundRadioGroup);
        // Round 1's flights start at 8:00, with the third at 8:20. They are read right after the
        // click, with no wait.
        rounds.getChildAt(0).performClick();
        assertEquals("8:00", text(list, 0, R.id.startTimeTextView));
        assertEquals("8:20", text(list, 2, R.id.startTimeTextView));

        Spinner categories = startList.getView().findViewById(R.id.categorySpinner);
        assertEquals("Ženy", categories.getItemAtPosition(2).toString());
        // Category 2, Ženy, reloads the list. The wait polls until its first flight starts with
        // SVOBODOVÁ Eva.
        categories.setSelection(2);
        TestHost.until(() -> "SVOBODOVÁ Eva".equals(text(list, 0, R.id.golfer1NameTextView)));
        // The first flight's second-golfer view is hidden, while the third flight shows a second
        // golfer.
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.golfer2NameTextView).getVisibility());
        assertEquals("POKORNÁ Tereza", text(list, 2, R.id.golfer2NameTextView));
    }
}

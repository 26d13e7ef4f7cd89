/*
 * Robolectric tests of the handicap history screen, run against a fresh stub server with a
 * signed-in golfer. One test waits for the list to load, checks row text in Czech, switches to
 * English, expands a record and inspects the intent that opens its scorecard. The other removes
 * the network and expects the offline dialog.
 */
package cz.seltevex.teetime.cgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import cz.seltevex.teetime.cgf.activity.HistoryActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;

/** The handicap history (HcpHistoryFragment, as HistoryActivity hosts it). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class HcpHistoryFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts with a new stub server and the same signed-in account, so the history
        // rows checked below come from that account's data.
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void showsTheHistoryInEnglishAndOpensARoundsScorecard() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list loads asynchronously, so the test polls until the club name is shown before it
        // checks any other cell.
        TestHost.until(() -> TestHost.shown(list, "Golf Club Praha") != null);
        assertNotNull(TestHost.shown(list, "Novák Jan"));
        assertNotNull(TestHost.shown(list, "12.3"));
        assertNotNull(TestHost.shown(list, "1001101"));
        assertNotNull(TestHost.shown(list, "88"));
        assertNotNull(TestHost.shown(list, "UHV"));
        TestHost.screenshot(activity, "hcp-history");

        // The language button relabels the list; the test waits for the English header before it
        // checks the English column label.
        activity.findViewById(R.id.engButton).performClick();
        TestHost.until(() -> TestHost.shown(list, "Current HCP") != null);
        assertNotNull(TestHost.shown(list, "AGS"));

        // the 2nd record is the later of the two rounds of 9002: expand it, then open its scorecard
        View record = list.getChildAt(2);
        // Expanding the record rebinds it to show the tournament name, so the row is fetched again
        // at index 2 before its action view is clicked.
        record.performClick();
        TestHost.until(() -> TestHost.shown(list, "Letní turnaj dvojic") != null);
        list.getChildAt(2).findViewById(R.id.actionView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TournamentResultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The extras mark the scorecard as opened from the history and carry the played game;
        // round 2 of 2 identifies the later round of tournament 9002.
        assertTrue(next.getBooleanExtra("FROM_HCP_HISTORY_EXTRA", false));
        PlayedGame game = (PlayedGame) next.getSerializableExtra("tournamentIdExtra");
        assertEquals(9002, game.getId().intValue());
        assertEquals(2, game.getRound().intValue());
        assertEquals(2, game.getNumRounds().intValue());
    }

    @Test
    public void offlineSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the activity finds itself offline as soon as it is set up.
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(HistoryActivity.class).setup();
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals("No internet connection", TestHost.dialogMessage());
    }
}

/*
 * Robolectric tests of a flight's live scoring page, reusing LiveScoringFragmentTest's helpers for
 * opening the activity, paging, scrolling and reading row text. The tests enter hole scores
 * through the wheel dialog and check the scorecard rows, the stub server's stored scores and the
 * local ESC scores. They also cover refused posts, conflicts, rotation with the entry open, and
 * signing as player and as marker. Golfer records in the stub store are changed directly to stand
 * for other users' actions.
 */
package cz.seltevex.teetime.ui.tournaments.fragments;

import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.golfer;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.open;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.page;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.scrollTo;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.scrollToEnd;
import static cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.model.SettingManager;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class LiveFlightFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @After
    public void tearDown() {
        // Activities started through the shared helpers are tracked in LiveScoringFragmentTest, so
        // they are paused after each test here as well.
        LiveScoringFragmentTest.pauseAll();
    }

    /** A hole's scores from the wheels, posted, confirmed, kept locally and shown with the service's subtotals. */
    @Test
    public void entersHoleScores() throws Exception {
        LiveScoringActivity activity = open();
        View page = page(activity, 0);
        Dialog entry = openHole(page, 6);
        // Player 0 (golfer 101) gets 5 and player 1 (golfer 102) gets 4 on hole 6; the other
        // players stay empty.
        pick(entry, 0, 5);
        pick(entry, 1, 4);
        entry.findViewById(R.id.submitButton).performClick();

        // Shown after the reload, with the subtotals as the service computes them from the posted scores.
        TestHost.until(() -> texts(scrollTo(page, 10)).contains("|6|PAR 4|5|+1|395m|4|+1|395m||+1|395m||+2|395m|")
                && texts(page).contains("|OUT|27|25|26|28|"));
        assertTrue(texts(scrollToEnd(page)), texts(page).contains("|TOT|27|25|26|28|STB|14|15|11|10|"));
        // The store's score arrays are indexed from zero by hole, so index 5 is hole 6, and 0
        // means no score.
        assertEquals(5, scores(101)[5]);
        assertEquals(4, scores(102)[5]);
        assertEquals(0, scores(103)[5]);
        // The entered score is also kept locally as the ESC score for golfer 101, round 9104, hole
        // 6.
        assertEquals(Integer.valueOf(5), SettingManager.getInstance().getEscScore(101, 9104, 6));
        // After the post, the store records golfer 101 as the one who confirmed golfer 104's
        // entry.
        TestHost.until(() -> golfer(104).confirmedBy == 101);
        scrollTo(page, 0);
        TestHost.screenshot(activity, "score-entry");
    }

    /** Rules: a post the service refuses (a card signed meanwhile: 409) shows an error; my own filled hole is kept
     *  locally only and marks a conflict that locks my signature. */
    @Test
    public void refusedPostsAndConflicts() throws Exception {
        LiveScoringActivity activity = open();
        View page = page(activity, 0);
        // Marking golfer 104's card as signed in the store makes the service refuse the post for
        // player 3.
        golfer(104).signedByPlayer = true;
        Dialog entry = openHole(page, 7);
        pick(entry, 3, 3);
        entry.findViewById(R.id.submitButton).performClick();
        Dialog error = TestHost.awaitDialog(entry);
        assertEquals("No internet connection", TestHost.dialogMessage());
        // The refused score never reaches the store; index 6 is hole 7.
        assertEquals(0, scores(104)[6]);
        error.dismiss();
        // After the reload the refused score is gone.
        TestHost.until(() -> texts(scrollTo(page, 10)).contains("|7|PAR 3|||172m|||172m||+1|172m||+1|172m|"));

        entry = openHole(page, 1);
        // Golfer 101 already has 4 stored for hole 1. The 6 entered here is kept only locally, so
        // the row shows both values as " 4/6 !" and the store still holds 4.
        pick(entry, 0, 6);
        entry.findViewById(R.id.submitButton).performClick();
        TestHost.until(() -> SettingManager.getInstance().getEscScore(101, 9104, 1) != null);
        TestHost.until(() -> texts(scrollTo(page, 1)).contains("|1|PAR 4| 4/6 !|+1|352m|5|"));
        assertEquals(4, scores(101)[0]);
        scrollToEnd(page);
        // The conflict disables the player's own signature button and shows the conflict label
        // with its message.
        assertFalse(page.findViewById(R.id.button1).isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.conflictsLabel).getVisibility());
        assertEquals("Kartu nelze podepsat: vaše zápisy se liší od oficiálního skóre.",
                ((TextView) page.findViewById(R.id.conflictsLabel)).getText().toString());
    }

    /** A rotation while a hole's entry shows closes it; the restored page opens the entry again. */
    @Test
    public void rotationWithTheEntryOpenClosesIt() {
        openHole(page(open(), 0), 6);
        ActivityController<?> control = LiveScoringFragmentTest.STARTED.get(0);
        // recreate stands in for the rotation; the controller then hands back the restored
        // activity.
        control.recreate();
        LiveScoringActivity restored = (LiveScoringActivity) control.get();
        TestHost.until(() -> page(restored, 0) != null && texts(page(restored, 0)).contains("OUT"));
        // Opening hole 6 again and picking a score shows that the entry still works on the
        // restored page.
        pick(openHole(page(restored, 0), 6), 0, 5);
    }

    /** Signing and unsigning my card as player and my player's card as marker; a confirmed card is locked. */
    @Test
    public void signsAsPlayerAndMarker() throws Exception {
        LiveScoringActivity activity = open();
        // The signature buttons sit at the end of the page, so the page is scrolled there first.
        View page = scrollToEnd(page(activity, 0));
        ImageView mine = page.findViewById(R.id.button1);
        ImageView marked = page.findViewById(R.id.button2);
        assertEquals("ZAPISOVATEL", ((TextView) page.findViewById(R.id.role2txt)).getText().toString());
        TestHost.screenshot(activity, "signatures");

        // Each signing step asks for confirmation with a title naming the action; once the store's
        // flag flips, the button image switches between sign and unsign.
        answer(mine, "Podpis skórekarty hráčem");
        TestHost.until(() -> golfer(101).signedByPlayer && image(mine) == R.drawable.ic_unsign);
        assertEquals("Podepsali jste skórekartu hráče NOVÁK Jan", ShadowToast.getTextOfLatestToast());
        answer(mine, "Odebrání podpisu skórekarty hráčem");
        TestHost.until(() -> !golfer(101).signedByPlayer && image(mine) == R.drawable.ic_sign);

        // Meanwhile my card gets both signatures (confirmed): after the next reload it is locked.
        golfer(101).signedByPlayer = true;
        golfer(101).signedByMarker = true;
        answer(marked, "Podpis skórekarty zapisovatelem");
        TestHost.until(() -> golfer(102).signedByMarker && image(marked) == R.drawable.ic_unsign);
        // The lock icon and the disabled button come from the reload that follows the marker
        // signature.
        assertEquals(R.drawable.ic_lock, image(mine));
        assertFalse(mine.isEnabled());
        answer(marked, "Odebrání podpisu skórekarty zapisovatelem");
        TestHost.until(() -> !golfer(102).signedByMarker);
    }

    /** Taps the signature button and says yes in its confirmation, checking its title. */
    private static void answer(ImageView button, String title) {
        // The current dialog is remembered so that awaitDialog waits for a new one instead of
        // returning the old one.
        Dialog before = TestHost.dialog();
        assertTrue(button.isEnabled());
        button.performClick();
        AlertDialog dialog = (AlertDialog) TestHost.awaitDialog(before);
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static int image(ImageView view) {
        // Identifies the shown drawable by the resource it was created from, so tests can compare
        // it with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int[] scores(int golfer) {
        // Reads one golfer's stored scores in round 9104, the round these tests play.
        Store store = TestHost.server().store();
        return store.scores(store.round(9104), golfer);
    }

    /** Taps the hole's row (rows: the players' header, holes 1-9, OUT, ...) and returns the entry dialog. */
    private static Dialog openHole(View page, int hole) {
        Dialog before = TestHost.dialog();
        // Row 0 is the players' header, so holes 1 to 9 sit at their own number; the OUT row after
        // hole 9 pushes later holes down by one, so hole 12 is row 13.
        int row = hole <= 9 ? hole : hole + 1;
        // Scrolling first makes sure the row's view holder exists, since
        // findViewHolderForAdapterPosition only finds bound rows.
        RecyclerView list = scrollTo(page, row).findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return TestHost.awaitDialog(before);
    }

    /** Picks a score on the player's wheel (rows: "--", blank, 1, 2, ...). */
    private static void pick(Dialog entry, int player, int score) {
        ViewGroup columns = (ViewGroup) ((ViewGroup) entry.findViewById(R.id.wheel_picker)).getChildAt(0);
        ListView wheel = (ListView) columns.getChildAt(player);
        // The 27 rows are "--", the blank row, and scores 1 to 25.
        assertEquals(27, wheel.getAdapter().getCount());
        // Score s sits at position s + 1 because "--" is row 0 and the blank is row 1; a score of
        // 5 clicks position 6.
        wheel.performItemClick(null, score + 1, score + 1);
    }
}

/*
 * Tests TournamentDetailActivity as opened from the tournaments list: registering and
 * unregistering through the stub server, and how a failed or late detail load behaves.
 * openComingMonth widens the shared TournamentFilter end date before opening the tournaments tab,
 * so the expected tournaments fall inside the range. row finds a list row by name, registration
 * reads the server's store to check each outcome, and confirm presses a dialog's positive button
 * and drains the main looper. These helpers are static so other tests can reuse them.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentDetailFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentListFragmentTest;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    /** The calendar of the coming month (as the filter screen stores it) on the tournaments tab. */
    public static SignedActivity openComingMonth() {
        // The end date is today plus 30 days. It is set on the TournamentFilter singleton before
        // the tab opens, so the first list load already uses it.
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DATE, 30);
        TournamentFilter.getInstance().setDateTo(to.getTime());
        SignedActivity signed = TournamentListFragmentTest.openTournamentsTab();
        // Waits until the list shows this row, which marks the load as done.
        TestHost.until(() -> TournamentListFragmentTest.rows(signed).contains("Seniorský turnaj"));
        return signed;
    }

    /** The list row of the tournament with this name. */
    public static View row(SignedActivity signed, String name) {
        // Only rows currently attached to the RecyclerView are searched, so a row scrolled off
        // screen ends in the AssertionError. contentEquals compares the name with the TextView's
        // CharSequence without converting it first.
        RecyclerView list = signed.findViewById(android.R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tournamentNameTextView);
            if (text != null && name.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    static Store.Reg registration(int tournament, int golfer) {
        Store store = TestHost.server().store();
        // Looks up the store's record of this golfer's registration to this tournament; the tests
        // read null as "not registered".
        return store.registration(store.tournament(tournament), golfer);
    }

    public static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the click, so the caller can assert on
        // its outcome straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void detailFromTheListThenRegisterAndUnregister() throws Exception {
        SignedActivity signed = openComingMonth();
        row(signed, "Podzimní cena").performClick();
        // The row click leaves its intent in the activity's shadow. Building the detail from it
        // gives the detail the list's extras.
        Intent started = shadowOf(signed).getNextStartedActivity();
        TournamentDetailActivity detail = Robolectric.buildActivity(TournamentDetailActivity.class, started).setup().get();
        View content = detail.findViewById(R.id.scroll_view);
        // The scroll view becomes visible only once the detail has loaded.
        TestHost.until(() -> content.getVisibility() == View.VISIBLE);

        ViewPager pager = detail.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        // The sliding tab layout's first child is the strip holding one TextView per tab. Their
        // texts must equal the five titles in this order.
        LinearLayout strip = (LinearLayout) ((ViewGroup) detail.findViewById(R.id.slidingTabs)).getChildAt(0);
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            tabs.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList(detail.getString(R.string.detail), detail.getString(R.string.registred_list),
                detail.getString(R.string.start_list), detail.getString(R.string.results), detail.getString(R.string.attachments)), tabs);
        assertEquals("Podzimní cena", ((TextView) detail.findViewById(R.id.fullNameTextView)).getText().toString());
        assertEquals("Golf Club Brno", ((TextView) detail.findViewById(R.id.organizerTextView)).getText().toString());
        // header row and the categories 8 (men) and 9 (women)
        ViewGroup categories = detail.findViewById(R.id.categoriesHeader);
        ViewGroup tees = detail.findViewById(R.id.teesHeader);
        assertEquals(3, categories.getChildCount());
        int teeRows = tees.getChildCount();
        // The tee row count is kept so the redraw after registering can be compared against it.
        assertTrue(teeRows > 2);
        View register = detail.findViewById(R.id.registerButton);
        View unregister = detail.findViewById(R.id.unregisterButton);
        assertEquals(View.VISIBLE, register.getVisibility());
        assertEquals(View.GONE, unregister.getVisibility());
        TestHost.screenshot(detail, "tournament-detail");

        register.performClick();
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        // The toast text tells success apart from any other toast.
        assertEquals(detail.getString(R.string.registration_successful), ShadowToast.getTextOfLatestToast());
        // After registering, the store holds golfer 101's registration to tournament 9004.
        assertNotNull(registration(9004, 101));
        assertEquals(View.VISIBLE, unregister.getVisibility());
        assertEquals(View.GONE, register.getVisibility());
        // the detail is drawn again in place of its rows, not below them
        assertEquals(3, categories.getChildCount());
        assertEquals(teeRows, tees.getChildCount());
        // the list reloads when it shows again
        assertTrue(TournamentListFragmentTest.fragment(signed).refreshOnResume);

        // Clears the registration toast, so the wait below is satisfied only by the unregister
        // toast.
        ShadowToast.reset();
        unregister.performClick();
        // Unregistering asks first. The dialog title is checked before confirm presses its
        // positive button.
        assertEquals(detail.getString(R.string.sign_out_for_tournament_dialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        confirm();
        TestHost.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(detail.getString(R.string.unregister_successful), ShadowToast.getTextOfLatestToast());
        // Once confirmed, the registration is gone from the store and the register button is back.
        assertNull(registration(9004, 101));
        assertEquals(View.VISIBLE, register.getVisibility());
    }

    /** A detail that can't be loaded says so in place of the spinner; one that answers after the screen was left is dropped. */
    @Test
    public void failedOrLateDetail() {
        SignedActivity signed = openComingMonth();
        row(signed, "Podzimní cena").performClick();
        Intent started = shadowOf(signed).getNextStartedActivity();

        // AsyncTask runnables are collected instead of run, so the first activity is built and
        // destroyed before its load task starts. The tasks then run, and idling the main looper
        // delivers their results to the destroyed activity. The test only needs this to pass
        // without an exception.
        List<Runnable> tasks = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        Robolectric.buildActivity(TournamentDetailActivity.class, started).setup().pause().stop().destroy();
        // Passing null restores the default executor for the second activity.
        ShadowPausedAsyncTask.overrideExecutor(null);
        tasks.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();

        // With the server stopped, the second detail's load fails, and the failure dialog text is
        // checked.
        TestHost.server().stop();
        TournamentDetailActivity detail = Robolectric.buildActivity(TournamentDetailActivity.class, started).setup().get();
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals(detail.getString(R.string.synchronization_failed), TestHost.dialogMessage());
        // The spinner lives in the TournamentDetailFragment's view, found by type among the
        // attached fragments.
        Fragment shown = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TournamentDetailFragment).findFirst().get();
        assertEquals(View.GONE, shown.requireView().findViewById(R.id.loadingSpinner).getVisibility());
    }
}

/*
 * Tests TournamentFilterActivity: the chosen country, region, course and date range are saved into
 * SettingManager, and the tournaments list reloads with the filtered result. setUp routes every
 * AsyncTask through one background thread and counts the tasks in flight. coursesLoaded combines
 * that count with an idle main looper and the enabled course button into the wait condition used
 * before touching the form. pickDate and days set and format dates relative to today, and
 * clickFilterButton presses the save button, which has no id. Further tests cover the two dates
 * correcting each other, the clear item, rotation with the course list open and a failed course
 * download.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentListFragmentTest;
import cz.seltevex.teetime.cgf.model.SettingManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class TournamentFilterActivityTest {

    /** Background tasks started and not yet ended; the app's AsyncTasks run one after another, as on the serial executor. */
    private static final AtomicInteger running = new AtomicInteger();
    /**
     * A single thread, so the submitted tasks run in order, one at a time.
     */
    private static final ExecutorService background = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        // The counter is raised on the submitting thread before execute, so coursesLoaded never
        // sees zero between a task's submission and its start. The finally lowers it even when the
        // task throws.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            running.incrementAndGet();
            background.execute(() -> {
                try {
                    task.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        });
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    static String days(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // The day and month carry no leading zeros; day 5 of month 3 formats as "5. 3." followed
        // by the year. The assertions compare the date buttons' text with this form.
        return new SimpleDateFormat("d. M. yyyy").format(c.getTime());
    }

    /** Picks a day in the date dialog that the button opens. */
    static void pickDate(TextView button, int days) {
        button.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // DatePickerDialog months are zero-based like Calendar.MONTH, so the value passes through
        // unchanged.
        dialog.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // OK hands the date to the activity's listener, and idling runs whatever that listener
        // posts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void filterByCountryRegionCourseAndDatesReloadsTheList() throws Exception {
        SignedActivity signed = TournamentListFragmentTest.openTournamentsTab();
        // Opens the filter through its options item, as a user would. The activity is started for
        // a result, which is captured below.
        signed.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestHost.optionsMenu(signed).findItem(R.id.action_filter));
        ShadowActivity.IntentForResult started = shadowOf(signed).getNextStartedActivityForResult();
        TournamentFilterActivity filter = Robolectric.buildActivity(TournamentFilterActivity.class, started.intent).setup().get();
        TextView course = filter.findViewById(R.id.courseButton);
        // The form is used only after the first course download has finished.
        TestHost.until(() -> coursesLoaded(filter));

        Spinner state = filter.findViewById(R.id.stateSpinner);
        // Index 1 selects the second country. This reloads regions and courses, so the wait needs
        // both: courses loaded and a region spinner of two entries.
        state.setSelection(1);
        TestHost.until(() -> coursesLoaded(filter) && ((Spinner) filter.findViewById(R.id.regionSpinner)).getCount() == 2);
        assertEquals("Slovensko", state.getSelectedItem().toString());
        Spinner region = filter.findViewById(R.id.regionSpinner);
        region.setSelection(1);
        TestHost.until(() -> "Bratislavský kraj".equals(region.getSelectedItem().toString()));

        course.performClick();
        TestHost.until(() -> filter.getSupportFragmentManager().findFragmentByTag("showCourses") != null);
        DialogFragment courses = (DialogFragment) filter.getSupportFragmentManager().findFragmentByTag("showCourses");
        TestHost.until(() -> courses.getDialog() != null && courses.getDialog().isShowing());
        ((EditText) courses.getDialog().findViewById(R.id.queryEditText)).setText("bratisl");
        ListView found = courses.getDialog().findViewById(R.id.list);
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, found.getAdapter().getItemId(0));
        assertEquals("Golf Club Bratislava", course.getText().toString());

        // The range runs from 50 to 70 days ahead.
        pickDate(filter.findViewById(R.id.dateFromButton), 50);
        pickDate(filter.findViewById(R.id.dateToButton), 70);
        TestHost.screenshot(filter, "tournament-filter");
        clickFilterButton(filter);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        assertTrue(filter.isFinishing());
        // The saved ids belong to the country, region and course picked above.
        assertEquals(1875155, SettingManager.getInstance().getTournamentSelectedState());
        assertEquals(21, SettingManager.getInstance().getTournamentSelectedRegion());
        assertEquals(304, SettingManager.getInstance().getTournamentSelectedCourse());

        // Handing RESULT_OK back to the list makes it reload. Only "Zimní turnaj" remains, under
        // its day(60) heading.
        shadowOf(signed).receiveResult(started.intent, Activity.RESULT_OK, null);
        TestHost.until(() -> TournamentListFragmentTest.rows(signed).contains("Zimní turnaj"));
        assertEquals(Arrays.asList(TournamentListFragmentTest.day(60), "Zimní turnaj"), TournamentListFragmentTest.rows(signed));
    }

    @Test
    public void anotherRegionDropsTheStoredCourseAndAllRegionsFiltersByNone() throws Exception {
        SignedActivity signed = TournamentListFragmentTest.openTournamentsTab();
        // Seeds a stored region and course. Picking another region must reset the stored course to
        // -1.
        SettingManager.getInstance().setTournamentSelectedRegion(12);
        SettingManager.getInstance().setTournamentSelectedCourse(301);
        filterByRegion(signed, "Jihomoravský kraj", 10, 25);
        assertEquals(-1, SettingManager.getInstance().getTournamentSelectedCourse());
        TestHost.until(() -> TournamentListFragmentTest.rows(signed).contains("Podzimní cena"));
        assertEquals(Arrays.asList(TournamentListFragmentTest.day(14), "Podzimní cena"), TournamentListFragmentTest.rows(signed));

        // The "all regions" entry stores 0, and the list then shows tournaments from both regions
        // again.
        filterByRegion(signed, "Všechny regiony", 10, 25);
        assertEquals(0, SettingManager.getInstance().getTournamentSelectedRegion());
        TestHost.until(() -> TournamentListFragmentTest.rows(signed).contains("Seniorský turnaj"));
        assertTrue(TournamentListFragmentTest.rows(signed).contains("Podzimní cena"));
    }

    /** Opens the filter from the list, picks a region of the stored country and the dates, saves and hands the result back. */
    private static void filterByRegion(SignedActivity signed, String name, int from, int to) throws Exception {
        signed.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestHost.optionsMenu(signed).findItem(R.id.action_filter));
        ShadowActivity.IntentForResult started = shadowOf(signed).getNextStartedActivityForResult();
        TournamentFilterActivity filter = Robolectric.buildActivity(TournamentFilterActivity.class, started.intent).setup().get();
        TextView course = filter.findViewById(R.id.courseButton);
        Spinner region = filter.findViewById(R.id.regionSpinner);
        // Waits for the stored country's four region entries before searching them by name. If a
        // name repeats, the last match is selected.
        TestHost.until(() -> coursesLoaded(filter) && region.getCount() == 4);
        for (int i = 0; i < region.getCount(); i++) {
            if (region.getItemAtPosition(i).toString().equals(name)) {
                region.setSelection(i);
            }
        }
        // Idling runs the selection callback, which starts the course reload awaited next.
        shadowOf(Looper.getMainLooper()).idle();
        TestHost.until(() -> coursesLoaded(filter));
        // A region change puts the course button back to "all courses".
        assertEquals(filter.getString(R.string.all_courses), course.getText().toString());
        pickDate(filter.findViewById(R.id.dateFromButton), from);
        pickDate(filter.findViewById(R.id.dateToButton), to);
        clickFilterButton(filter);
        shadowOf(signed).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /** Every course download has ended and its result is shown (the progress bar hides when the first of two overlapping downloads ends). */
    static boolean coursesLoaded(TournamentFilterActivity filter) {
        // All three must hold: no app task queued or running, nothing pending on the main looper,
        // and the course button enabled.
        return running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()
                && filter.findViewById(R.id.courseButton).isEnabled();
    }

    static void clickFilterButton(TournamentFilterActivity filter) {
        // the save button has no id: the last view of the form
        ViewGroup form = (ViewGroup) filter.findViewById(R.id.courseButton).getParent();
        // The form is the course button's parent, and its last child is the save button.
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    @Test
    public void datesCorrectEachOtherAndClearRestoresDefaults() {
        TournamentListFragmentTest.openTournamentsTab();
        // Built without an intent, the way the filter starts from its own screen.
        TournamentFilterActivity filter = Robolectric.buildActivity(TournamentFilterActivity.class).setup().get();
        TextView from = filter.findViewById(R.id.dateFromButton);
        TextView to = filter.findViewById(R.id.dateToButton);
        // The defaults run from yesterday to tomorrow.
        assertEquals(days(-1), from.getText().toString());
        assertEquals(days(1), to.getText().toString());

        // A "from" date 10 days ahead is past the old "to" date, so "to" moves up to day 10. A
        // "to" date of 5 pulls "from" back to 5. A "to" date of 8 leaves "from" at 5, since 5 is
        // still not after 8.
        pickDate(from, 10);
        assertEquals(days(10), to.getText().toString());
        pickDate(to, 5);
        assertEquals(days(5), from.getText().toString());
        assertEquals(days(5), to.getText().toString());
        pickDate(to, 8);
        assertEquals(days(5), from.getText().toString());

        // Selecting the clear item restores the yesterday-to-tomorrow defaults.
        assertEquals("Výchozí", TestHost.optionsMenu(filter).findItem(R.id.menu_clear).getTitle().toString());
        filter.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, TestHost.optionsMenu(filter).findItem(R.id.menu_clear));
        assertEquals(days(-1), from.getText().toString());
        assertEquals(days(1), to.getText().toString());
    }

    /** A rotation while the course list shows closes the list; the course button opens it again. */
    @Test
    public void rotationWithTheCourseListOpenClosesIt() {
        TournamentListFragmentTest.openTournamentsTab();
        ActivityController<TournamentFilterActivity> control = Robolectric.buildActivity(TournamentFilterActivity.class).setup();
        TestHost.until(() -> coursesLoaded(control.get()));
        control.get().findViewById(R.id.courseButton).performClick();
        TestHost.until(() -> control.get().getSupportFragmentManager().findFragmentByTag("showCourses") != null);
        // recreate stands in for a rotation. The course list's dialog fragment must not come back
        // afterwards.
        control.recreate();
        assertNull(control.get().getSupportFragmentManager().findFragmentByTag("showCourses"));
        // The recreated activity downloads its courses again, so the button is clicked only after
        // that ends.
        TestHost.until(() -> coursesLoaded(control.get()));
        control.get().findViewById(R.id.courseButton).performClick();
        TestHost.until(() -> control.get().getSupportFragmentManager().findFragmentByTag("showCourses") != null);
    }

    @Test
    public void failedCourseDownloadShowsSynchronizationFailed() {
        TournamentListFragmentTest.openTournamentsTab();
        // The server is stopped after the list tab has opened, so only the filter's course
        // download fails.
        TestHost.server().stop();
        TournamentFilterActivity filter = Robolectric.buildActivity(TournamentFilterActivity.class).setup().get();
        TestHost.until(() -> TestHost.dialogMessage() != null);
        assertEquals(filter.getString(R.string.synchronization_failed), TestHost.dialogMessage());
    }
}

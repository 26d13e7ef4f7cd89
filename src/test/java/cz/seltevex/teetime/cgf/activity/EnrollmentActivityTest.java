/*
 * Exercises EnrollmentActivity, where a signed-in account verifies another golfer by member
 * number, two birth-number parts and a birth date, and pairs that golfer on the stub server.
 * fill() finds the form's text fields by walking the view tree and drives the date picker.
 * answer() waits for the dialog that the enroll button produces, and text() reduces it to "title /
 * message". The tests check both the dialog and the account's paired list in the server store, so
 * a wrong message and a wrong pairing fail separately.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class EnrollmentActivityTest {

    /**
     * Captured when the test object is created, before setUp switches to UTC, so that tearDown can
     * restore the machine's zone for later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // DatePickerFragment reads the picked day back through UTC: keep the test independent of the machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        server = TestHost.serve();
        // Every test acts for this account, and the assertions read its paired list on the server
        // side.
        TestHost.signIn("jan.novak@example.cz");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    /**
     * A depth-first walk that adds EditTexts in child order, so the list follows the layout. A
     * view that is neither an EditText nor a group adds nothing.
     */
    private static List<EditText> fields(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Types the member number and the two birth-number parts and picks the birth date in the date picker. */
    private static void fill(EnrollmentActivity enroll, String number, String bn1, String bn2, int y, int m, int d) {
        // Walking from the root view makes fields 0 to 2 the typed fields and field 3 the one the
        // picker fills. The indexes depend only on the layout order.
        List<EditText> fields = fields(enroll.findViewById(R.id.enrollButton).getRootView(), new ArrayList<>());
        fields.get(0).setText(number);
        fields.get(1).setText(bn1);
        fields.get(2).setText(bn2);
        // The dialog shown before the tap lets the wait tell a newly opened picker apart from an
        // older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        enroll.findViewById(R.id.dateField).performClick();
        TestHost.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so February, passed as 2, becomes 1.
        picker.updateDate(y, m - 1, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picked date shows in the fourth field, and the wait ends once that field holds any
        // text.
        TestHost.until(() -> !fields.get(3).getText().toString().isEmpty());
    }

    /**
     * Waits for a showing AlertDialog other than the one given, so an earlier dialog is not taken
     * as the answer to this tap.
     */
    private static AlertDialog answer(Dialog before) {
        TestHost.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(AlertDialog dialog) {
        View title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        View message = dialog.findViewById(android.R.id.message);
        // Joined with " / " to match the expected strings in the tests.
        return ((android.widget.TextView) title).getText() + " / " + ((android.widget.TextView) message).getText();
    }

    /** From the persons list, a verified golfer is paired on the server and listed on return. */
    @Test
    public void verifiedPersonIsPairedAndListed() throws Exception {
        ActivityController<ManagementActivity> control = Robolectric.buildActivity(ManagementActivity.class).setup();
        ManagementActivity manage = control.get();
        TestHost.until(() -> ((androidx.recyclerview.widget.RecyclerView) manage.findViewById(R.id.recycler_view)).getChildCount() == 2);
        // The add-account menu entry must be handled and must start EnrollmentActivity.
        assertTrue(shadowOf(manage).clickMenuItem(R.id.menu_add_account));
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(EnrollmentActivity.class.getName(), next.getComponent().getClassName());
        // Pausing and stopping the list now lets restart().resume() below act as the return from
        // enrollment.
        control.pause().stop();

        EnrollmentActivity enroll = Robolectric.buildActivity(EnrollmentActivity.class, next).setup().get();
        fill(enroll, "1001109", "55", "66", 1960, 2, 14);
        TestHost.screenshot(enroll, "enrollment");
        Dialog before = ShadowDialog.getLatestDialog();
        enroll.findViewById(R.id.enrollButton).performClick();
        AlertDialog done = answer(before);
        assertEquals("Ověření proběhlo úspěšně / Ověření bude v aplikaci uloženo.", text(done));
        // 109 is appended after the already paired 104.
        assertEquals(Arrays.asList(104, 109), server.store().accountByEmail("jan.novak@example.cz").paired);
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.until(enroll::isFinishing);

        control.restart().resume();
        // The resumed list must come to show the newly paired person.
        TestHost.until(() -> TestHost.shows(manage.findViewById(R.id.recycler_view), "HORÁK Karel"));
    }

    /** A rotation while the date picker shows closes the picker, and the form is filled as before. */
    @Test
    public void rotationWithTheDatePickerOpenClosesIt() {
        ActivityController<EnrollmentActivity> control = Robolectric.buildActivity(EnrollmentActivity.class).setup();
        control.get().findViewById(R.id.dateField).performClick();
        TestHost.until(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // The picker lives in a fragment tagged datePicker, which the check after recreate looks
        // for again.
        assertNotNull(control.get().getSupportFragmentManager().findFragmentByTag("datePicker"));
        control.recreate();
        // After recreate the fragment is gone rather than restored, and the form can still be
        // filled from the start.
        assertNull(control.get().getSupportFragmentManager().findFragmentByTag("datePicker"));
        fill(control.get(), "1001109", "55", "66", 1960, 2, 14);
    }

    /** Errors: a person already in the app, a failed verification (nothing paired), offline. */
    @Test
    public void alreadyStoredFailedAndOfflineAreNotPaired() {
        EnrollmentActivity enroll = Robolectric.buildActivity(EnrollmentActivity.class).setup().get();
        // Member 1001104 is answered as already stored in the app.
        fill(enroll, "1001104", "13", "57", 2010, 9, 15);
        Dialog before = ShadowDialog.getLatestDialog();
        enroll.findViewById(R.id.enrollButton).performClick();
        assertEquals("Ověření se nezdařilo / Ověření pro tohoto hráče je již v aplikaci uloženo.", text(answer(before)));

        // Only the second birth-number part differs from the successful case, and the verification
        // fails.
        fill(enroll, "1001109", "55", "67", 1960, 2, 14);
        before = ShadowDialog.getLatestDialog();
        enroll.findViewById(R.id.enrollButton).performClick();
        assertTrue(text(answer(before)).endsWith("Údaje se nepodařilo ověřit. Zkontrolujte prosím zadané hodnoty a akci opakujte."));
        // The failure leaves the paired list as the account had it at the start.
        assertEquals(Arrays.asList(104), server.store().accountByEmail("jan.novak@example.cz").paired);

        ConnectivityManager cm = (ConnectivityManager) enroll.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, correct data still ends in the no-connection dialog, and 109 stays unpaired.
        shadowOf(cm).setActiveNetworkInfo(null);
        fill(enroll, "1001109", "55", "66", 1960, 2, 14);
        before = ShadowDialog.getLatestDialog();
        enroll.findViewById(R.id.enrollButton).performClick();
        assertTrue(text(answer(before)).endsWith("No internet connection"));
        assertFalse(server.store().accountByEmail("jan.novak@example.cz").paired.contains(109));
    }
}

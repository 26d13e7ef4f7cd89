/*
 * Robolectric test of the guest path with no sign-in: the login screen's guest button leads to the
 * live tournaments list, and a score code typed for a tournament opens live scoring as the golfer
 * that code belongs to. The failing code is tried first. It must leave no started activity and no
 * primary identity, so the later success proves the right code alone sets both. The enterCode
 * helper returns the code dialog so the caller can wait for a different dialog to appear.
 */
package cz.seltevex.teetime.ui.tournaments.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.LiveTournamentsActivity;
import cz.seltevex.teetime.cgf.activity.LoginActivity;
import cz.seltevex.teetime.cgf.model.UserManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class LiveTournamentsFragmentTest {

    @Before
    public void setUp() throws Exception {
        // No signIn here, unlike the live scoring tests: UserManager's primary identity must start
        // out null for the assertion after the wrong code.
        TestHost.serve();
    }

    /** Login screen's guest entry, the live tournaments list, a score code, on to live scoring as that golfer. */
    @Test
    public void guestEntersWithScoreCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.adhocButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        LiveTournamentsActivity list = Robolectric.buildActivity(LiveTournamentsActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The seeded data holds exactly one live tournament, so the test waits for a single row.
        TestHost.until(() -> rows.getChildCount() == 1);
        assertEquals("Mistrovství klubu", ((TextView) rows.getChildAt(0)).getText().toString());
        TestHost.screenshot(list, "live-tournaments");

        // A wrong code (the service answers 404): an error dialog, no live scoring, no identity.
        AlertDialog codeDialog = enterCode(rows, "9999");
        // The code dialog is returned by enterCode, so waiting until the latest dialog differs
        // from it catches the error dialog shown once the request fails.
        TestHost.until(() -> ShadowDialog.getLatestDialog() != codeDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        // The app shows its no-connection message for the failed code request rather than a
        // code-specific error.
        assertEquals("No internet connection", TestHost.dialogMessage());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertNull(UserManager.getInstance().getPrimaryIdentity());
        // The error dialog is dismissed with its positive button so that enterCode's next row tap
        // opens a fresh code dialog as the latest one.
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        enterCode(rows, "3333");
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        TestHost.until(() -> shadowOf(list).peekNextStartedActivity() != null);

        Intent live = shadowOf(list).getNextStartedActivity();
        assertEquals(LiveScoringActivity.class.getName(), live.getComponent().getClassName());
        assertEquals(9003, live.getIntExtra(LiveScoringFragment.Companion.getTOURNAMENT_ID(), 0));
        assertEquals(9104, live.getIntExtra(LiveScoringFragment.Companion.getTOURNAMENT_ROUND(), 0));
        // Code 3333 identifies golfer 103, who becomes the primary identity used by the live
        // scoring screen.
        assertEquals(103, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());
    }

    /**
     * Assumes the row tap shows the code dialog synchronously, so ShadowDialog's latest dialog is
     * that dialog and not an earlier one.
     */
    private static AlertDialog enterCode(RecyclerView rows, String code) {
        rows.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return dialog;
    }
}

/*
 * Checks ManagementActivity, the list of persons a signed-in account can act as, with stored
 * identities and paired persons on the stub server. One test follows a pick from CardActivity
 * through the activity result back into the card. One lists the persons offline. One removes the
 * active paired person and returns the new primary person through Up. list() waits until the
 * RecyclerView has both the expected item count and that many laid-out rows, which the getChildAt
 * calls rely on.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class ManagementActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
        TestHost.signIn("eva.svobodova@example.cz");
    }

    private static RecyclerView list(ManagementActivity manage, int rows) {
        RecyclerView list = manage.findViewById(R.id.recycler_view);
        // Checking the child views as well as the adapter count ensures the rows are bound,
        // because getChildAt indexes only laid-out rows.
        TestHost.until(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return list;
    }

    /** The card's account button opens the list of persons; picking one returns it and the card shows it. */
    @Test
    public void pickingAPersonMakesItPrimaryAndTheCardShowsIt() throws Exception {
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        View screen = card.getWindow().getDecorView();
        TestHost.until(() -> TestHost.shows(screen, "SVOBODOVÁ Eva"));
        card.findViewById(R.id.accountButton).performClick();
        // The card starts the list for a result. The recorded intent is reused both to build the
        // list and to deliver the result back.
        ShadowActivity.IntentForResult started = shadowOf(card).getNextStartedActivityForResult();

        ManagementActivity manage = Robolectric.buildActivity(ManagementActivity.class, started.intent).setup().get();
        RecyclerView list = list(manage, 3);
        assertTrue(TestHost.shows(list, "SVOBODOVÁ Eva"));
        assertTrue(TestHost.shows(list, "ČERNÁ Marie"));
        assertTrue(TestHost.shows(list, "KUČEROVÁ Jana"));
        TestHost.screenshot(manage, "management");

        // The third row is the person with golfer id 107.
        list.getChildAt(2).performClick();
        assertTrue(manage.isFinishing());
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1), and the card is
        // later given that same code.
        assertEquals(1, shadowOf(manage).getResultCode());
        Intent result = shadowOf(manage).getResultIntent();
        assertEquals(107, ((Identity) result.getSerializableExtra("IDENTITY")).getIdGolfer());
        // The pick changes the primary identity in the shared UserManager at once, before the card
        // is told.
        assertEquals(107, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());

        // The same request intent and result feed the card's result handling, after which the card
        // shows the picked person.
        shadowOf(card).receiveResult(started.intent, 1, result);
        TestHost.until(() -> TestHost.shows(screen, "KUČEROVÁ Jana"));
    }

    /** Offline: the stored persons are listed, without the add entry and without delete icons. */
    @Test
    public void offlineListsTheStoredPersonsOnly() {
        // 107 is unpaired on the server before going offline, yet the list still shows that
        // person, so the offline rows come from what the app has stored.
        server.store().accountByEmail("eva.svobodova@example.cz").paired.remove(Integer.valueOf(107));
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        ManagementActivity manage = Robolectric.buildActivity(ManagementActivity.class).setup().get();

        RecyclerView list = list(manage, 3);
        assertTrue(TestHost.shows(list, "KUČEROVÁ Jana"));
        // Row 1 shows no delete icon while offline.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.deleteImage).getVisibility());
        assertNull(shadowOf(manage).getOptionsMenu().findItem(R.id.menu_add_account));
    }

    /**
     * Removing the paired person who is active unpairs it on the server, relists, and the user is active again
     * (which Up then returns).
     */
    @Test
    public void removingTheActivePairedPersonAfterConfirmation() throws Exception {
        Identity marie = UserManager.getInstance().getSecondaryIdentities().get(0);
        // The first secondary identity is made primary before the list opens, so the removal below
        // hits the active person.
        UserManager.getInstance().setPrimaryIdentity(marie);
        ManagementActivity manage = Robolectric.buildActivity(ManagementActivity.class).setup().get();
        RecyclerView list = list(manage, 3);

        list.getChildAt(1).findViewById(R.id.deleteImage).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestHost.shows(confirm.getWindow().getDecorView(), "Odstranit ověření?"));
        // The unpairing follows only the confirmed dialog, and the list then shrinks to two rows.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        list = list(manage, 2);
        assertFalse(TestHost.shows(list, "ČERNÁ Marie"));
        assertEquals(Arrays.asList(107), server.store().accountByEmail("eva.svobodova@example.cz").paired);
        // With its person removed, the primary identity falls back to golfer 103.
        assertEquals(103, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());
        TestHost.screenshot(manage, "person-removed");

        // Up reports the changed primary person to the caller.
        assertTrue(shadowOf(manage).clickMenuItem(android.R.id.home));
        assertTrue(manage.isFinishing());
        assertEquals(1, shadowOf(manage).getResultCode());
        assertEquals(103, ((Identity) shadowOf(manage).getResultIntent().getSerializableExtra("IDENTITY")).getIdGolfer());
    }
}

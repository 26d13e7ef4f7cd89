/*
 * Tests the toolbar person switcher in SignedActivity and in TournamentDetailActivity against the
 * stub server. Each test opens the switcher's popup, picks an entry by calling the popup's
 * item-click listener directly, and checks that the toolbar title, the primary identity and the
 * screen contents follow the picked person.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class SignedActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
    }

    /** The toolbar popup switches the person; the title and the card tab follow. */
    @Test
    public void profileSwitcherMakesThePairedPersonActive() throws Exception {
        TestHost.signIn("jan.novak@example.cz");
        SignedActivity home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        // Selects tab 2 of the home pager, the page where the person's name is expected.
        home.changeTab(2);
        TestHost.until(() -> TestHost.shows(home.findViewById(R.id.viewpager), "NOVÁK Jan"));

        home.findViewById(R.id.profile_switcher).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // For this account the popup holds three entries. The second is the paired person and the
        // third opens the person list.
        assertEquals(3, popup.getMenu().size());
        MenuItem tomas = popup.getMenu().getItem(1);
        assertEquals("NOVÁK Tomáš", tomas.getTitle().toString());
        // The shadow popup is not tapped; its listener is called with the item, as a tap would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(tomas);

        assertEquals("NOVÁK Tomáš", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        // The switch also sets the primary identity in UserManager to golfer 104.
        assertEquals(104, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());
        TestHost.until(() -> TestHost.shows(home.findViewById(R.id.viewpager), "NOVÁK Tomáš"));
        TestHost.screenshot(home, "switch");

        home.findViewById(R.id.profile_switcher).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        // The last popup entry starts ManagementActivity instead of switching the person.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManagementActivity.class.getName(), next.getComponent().getClassName());
    }

    /** In a tournament's detail: the same popup reloads the detail, so the buttons follow the person's registration. */
    @Test
    public void tournamentDetailSwitcherReloadsForThePerson() {
        TestHost.signIn("eva.svobodova@example.cz");
        Tournament tournament = new Tournament();
        // Only the id is set on the Tournament handed to the detail screen.
        tournament.setId(9004);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class)
                .putExtra(TournamentDetailActivity.TOURNAMENT_EXTRA, tournament);
        TournamentDetailActivity detail = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        View register = detail.findViewById(R.id.registerButton);
        View unregister = detail.findViewById(R.id.unregisterButton);
        // The signed-in person starts out registered, so the unregister button is the one that
        // shows first.
        TestHost.until(() -> unregister.getVisibility() == View.VISIBLE);

        detail.findViewById(R.id.profile_switcher).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem marie = popup.getMenu().getItem(1);
        assertEquals("ČERNÁ Marie", marie.getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(marie);

        assertEquals("ČERNÁ Marie", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        // After the switch, the buttons change to match the newly picked person: register shows
        // and unregister hides.
        TestHost.until(() -> register.getVisibility() == View.VISIBLE && unregister.getVisibility() == View.GONE);
    }
}

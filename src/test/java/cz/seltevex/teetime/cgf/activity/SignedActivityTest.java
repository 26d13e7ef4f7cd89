package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.UserManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class SignedActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
    }

    /** J10: the toolbar popup switches the person; the title and the card tab follow. */
    @Test
    public void profileSwitcherMakesThePairedPersonActive() throws Exception {
        TestHost.signIn("jan.novak@example.cz");
        SignedActivity home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        home.changeTab(2);
        TestHost.until(() -> TestHost.shows(home.findViewById(R.id.viewpager), "NOVÁK Jan"));

        home.findViewById(R.id.profile_switcher).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, popup.getMenu().size());
        MenuItem tomas = popup.getMenu().getItem(1);
        assertEquals("NOVÁK Tomáš", tomas.getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(tomas);

        assertEquals("NOVÁK Tomáš", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(104, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());
        TestHost.until(() -> TestHost.shows(home.findViewById(R.id.viewpager), "NOVÁK Tomáš"));
        TestHost.screenshot(home, "J10-switch");

        home.findViewById(R.id.profile_switcher).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManagementActivity.class.getName(), next.getComponent().getClassName());
    }
}

package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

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
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.user.PairedIdentity;
import stubserver.Store;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class SignedActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.serve();
    }

    /** J10: the toolbar popup switches the person; the title and the card tab follow. */
    @Test
    public void profileSwitcherMakesThePairedPersonActive() throws Exception {
        signIn(server, "jan.novak@example.cz");
        SignedActivity home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        home.changeTab(2);
        TestHost.until(() -> shows(home.findViewById(R.id.viewpager), "NOVÁK Jan"));

        home.findViewById(R.id.profile_switcher).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(3, popup.getMenu().size());
        MenuItem tomas = popup.getMenu().getItem(1);
        assertEquals("NOVÁK Tomáš", tomas.getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(tomas);

        assertEquals("NOVÁK Tomáš", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(104, UserManager.getInstance().getPrimaryIdentity().getIdGolfer());
        TestHost.until(() -> shows(home.findViewById(R.id.viewpager), "NOVÁK Tomáš"));
        TestHost.screenshot(home, "J10-switch");

        home.findViewById(R.id.profile_switcher).performClick();
        popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManagementActivity.class.getName(), next.getComponent().getClassName());
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    // TODO: replace by TestHost.signIn when it lands
    static void signIn(StubServer server, String email) {
        Store store = server.store();
        Store.Account account = store.accountByEmail(email);
        Store.Golfer golfer = store.golfer(account.golferId);
        Identity identity = new Identity();
        identity.setIdGolfer(golfer.id);
        identity.setFirstName(golfer.firstName);
        identity.setLastName(golfer.lastName);
        identity.setMemberNumber(golfer.memberNumber);
        identity.setIdUser(account.id);
        UserManager manager = UserManager.getInstance();
        manager.setPrimaryIdentity(identity);
        manager.setUserIdentity(identity);
        List<Identity> paired = new ArrayList<>();
        for (int id : account.paired) {
            Store.Golfer p = store.golfer(id);
            paired.add(new PairedIdentity(p.firstName, p.lastName, p.memberNumber, p.id).toIdentity());
        }
        manager.saveSecondaryIdentities(paired);
    }
}

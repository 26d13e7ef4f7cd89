/*
 * Tests the sub-catalogue screen opened with the home-menu item "Reprezentace" as it is read from
 * the server's catalogue. The first test checks the title, the three row names and where a tap on
 * each row leads: the content page, the team match's rounds with match id 60 in team mode, or a
 * tournament detail. The second test switches the network off and on through the connectivity
 * manager's shadow: offline, the no-connection view shows; after try again the rows load; and an
 * offline tap only shows a toast. Both tests go through open(), which builds the activity and
 * keeps its list in rows.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.MenuItem;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** A sub-catalogue of the home menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class ContentChainActivityTest {

    /**
     * Both set by open(); rows is the ListView that the sticky-headers list wraps, whose positions
     * the taps use.
     */
    private ContentChainActivity chain;
    private ListView rows;

    @Before
    public void setUp() throws Exception {
        // Fresh data and cleared singletons before each test, and open() reads the catalogue from
        // this server, so this must come first.
        TestHost.serve();
    }

    @Test
    public void subCatalogueShowsItsItemsUnderItsPathAndRoutesATap() throws Exception {
        open();
        // The rows come from a background call, so the looper runs until all three are in the
        // adapter.
        TestHost.until(() -> rows.getAdapter().getCount() == 3);
        assertEquals("Reprezentace", chain.getTitle().toString());
        assertEquals(Arrays.asList("Turnaje reprezentace", "Extraliga družstev", "Turnaj dvojic"), names());
        TestHost.screenshot(chain, "content-chain");

        // Two tournaments: the content page, its title the breadcrumb.
        rows.performItemClick(null, 0, 0);
        // The first row's intent is read at once without running the looper, so the test expects
        // this activity to start right away on the tap.
        Intent detail = shadowOf(chain).getNextStartedActivity();
        assertEquals(ContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The path joins the chain's title and the row's name with " / ", for example
        // "Reprezentace" and "Turnaje reprezentace".
        assertEquals("Reprezentace / Turnaje reprezentace", ((MenuItem) detail.getSerializableExtra("inputContent")).getPath());
        // One team match and no URL: the team match's rounds.
        rows.performItemClick(null, 1, 1);
        // A one-element array, because the lambda below cannot assign a local variable but can
        // fill an array slot.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it must be kept from inside
        // the condition or it would be lost.
        TestHost.until(() -> (started[0] = shadowOf(chain).getNextStartedActivity()) != null);
        assertEquals(MatchActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(60, started[0].getLongExtra("matchId", -1));
        assertTrue(started[0].getBooleanExtra("teamMode", false));
        // The spinner must be hidden again once the background call has started the match screen.
        assertEquals(View.GONE, chain.findViewById(R.id.loadingSpinner).getVisibility());
        // One tournament and no URL: its detail, and the chain still answers a tap when back.
        rows.performItemClick(null, 2, 2);
        TestHost.until(() -> (started[0] = shadowOf(chain).getNextStartedActivity()) != null);
        assertEquals(TournamentDetailActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(View.VISIBLE, chain.findViewById(android.R.id.list).getVisibility());
        // Tapping the first row again checks that the chain still starts the content page after
        // the earlier background taps.
        rows.performItemClick(null, 0, 0);
        assertEquals(ContentDetailActivity.class.getName(), shadowOf(chain).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsNoConnectionUntilTryAgainAndTapsOnlyToast() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored before try again.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the activity treat the device as offline when it opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        open();
        View noConnection = chain.findViewById(R.id.noConnectionView);
        assertEquals(View.VISIBLE, noConnection.getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        chain.findViewById(R.id.tryAgainButton).performClick();
        TestHost.until(() -> rows.getAdapter().getCount() == 3);
        assertEquals(View.GONE, noConnection.getVisibility());

        // Offline again: the tap on the team-match row must show the no-connection toast, leave
        // the spinner hidden and start nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        rows.performItemClick(null, 1, 1);
        assertEquals(chain.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, chain.findViewById(R.id.loadingSpinner).getVisibility());
        assertNull(shadowOf(chain).getNextStartedActivity());
    }

    private void open() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ContentChainActivity.class);
        intent.putExtra("inputContent", TestHost.menuItem("Reprezentace"));
        chain = Robolectric.buildActivity(ContentChainActivity.class, intent).setup().get();
        // Taps go to the wrapped ListView, since performItemClick and the adapter belong to it and
        // not to the sticky-headers view.
        rows = ((StickyListHeadersListView) chain.findViewById(android.R.id.list)).getWrappedList();
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Each adapter item is the MenuItem of its row; its name is what the title list is
            // compared against.
            names.add(((MenuItem) rows.getAdapter().getItem(i)).getName());
        }
        return names;
    }
}

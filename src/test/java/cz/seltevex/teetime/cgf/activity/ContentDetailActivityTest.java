/*
 * Drives ContentDetailActivity under Robolectric against the stub server that setUp starts, and
 * opens it for a named menu item through open(). The tests tap the bottom bar with tab(), read the
 * list of the shown pager page with list(), and check started intents with started(), which takes
 * them one at a time from the page's queue of started activities. The fields hold the controller,
 * activity and bar from the last open() call, so each helper needs open() to have run first.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** A content page, its web page and the tabs of what it links. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class ContentDetailActivityTest {

    /**
     * Kept so the restore test can save state and then pause, stop and destroy the same activity
     * it opened.
     */
    private ActivityController<ContentDetailActivity> control;
    private ContentDetailActivity page;
    private AHBottomNavigation tabs;

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
    }

    @Test
    public void pageHasTabsOfItsTournamentsTeamMatchesAndMatches() throws Exception {
        open("Sezóna");
        assertEquals("Sezóna", page.getTitle().toString());
        // The Detail tab comes first, so the list tabs are positions 1 to 3 and tab(1) below is
        // Turnaje.
        assertEquals(4, tabs.getItemsCount());
        String[] titles = {"Detail", "Turnaje", "Družstva", "Soutěže"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getItem(i).getTitle(page));
        }

        ListView tournaments = tab(1);
        // The names below are read only after TestHost.until sees both rows in the adapter.
        TestHost.until(() -> tournaments.getAdapter().getCount() == 2);
        assertEquals("Podzimní cena", name(tournaments, 0));
        assertEquals("Seniorský turnaj", name(tournaments, 1));
        TestHost.screenshot(page, "content-detail");
        // A null view and an id of 0 are enough for the row's click listener, which gets position
        // 0, the first tournament.
        tournaments.performItemClick(null, 0, 0);
        // started() also consumes this intent, so the next call sees only what the team-match tap
        // starts.
        Intent detail = started(TournamentDetailActivity.class);
        assertEquals(Integer.valueOf(9004), ((Tournament) detail.getSerializableExtra("tournamentExtra")).getId());

        ListView teamMatches = tab(2);
        TestHost.until(() -> teamMatches.getAdapter().getCount() == 1);
        assertEquals("Extraliga – základní část", name(teamMatches, 0));
        teamMatches.performItemClick(null, 0, 0);
        Intent team = started(TeamMatchDetailActivity.class);
        // Team matches are handed over as a Tournament under the same tournamentExtra key as plain
        // tournaments, and this row carries id 61.
        assertEquals(Integer.valueOf(61), ((Tournament) team.getSerializableExtra("tournamentExtra")).getId());

        ListView matches = tab(3);
        TestHost.until(() -> matches.getAdapter().getCount() == 1);
        assertEquals("Order of Merit", name(matches, 0));
        matches.performItemClick(null, 0, 0);
        // The ranking list gets only a long id under itemId, and the default of -1 makes a missing
        // extra fail the check.
        assertEquals(31, started(MatchRankingListActivity.class).getLongExtra("itemId", -1));

        // A swipe back to the tournaments moves the bar, so a tap on the tab it left opens that page again.
        ViewPager pager = page.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getCurrentItem());
        // The bar's views are indexed like its items, so position 3 is the Soutěže tab that tab(3)
        // selected before.
        tabs.getViewAtPosition(3).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    /** A page that Android restores after it ended the app's process lists the same tournaments. */
    @Test
    public void restoredPageListsItsTournamentsAgain() {
        open("Sezóna");
        ListView tournaments = tab(1);
        TestHost.until(() -> tournaments.getAdapter().getCount() == 2);
        Bundle saved = new Bundle();
        // State is saved while the page still shows tab 1, and the same Bundle is then passed to
        // setup of a fresh activity built from the original intent.
        control.saveInstanceState(saved).pause().stop().destroy();
        page = Robolectric.buildActivity(ContentDetailActivity.class, page.getIntent()).setup(saved).get();
        // The restored pager comes back on the page tapped last, before anything is touched.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        // list() rather than tab(), so nothing is tapped on the restored page.
        ListView again = list(1);
        // Unlike the checks after open(), this condition treats a list that has no adapter yet as
        // not ready, instead of throwing.
        TestHost.until(() -> again.getAdapter() != null && again.getAdapter().getCount() == 2);
        assertEquals("Podzimní cena", name(again, 0));
    }

    @Test
    public void webTabLoadsThePageAndOpensLaterLinksInTheBrowser() throws Exception {
        open("Pravidla golfu");
        assertEquals(View.GONE, tabs.getVisibility());
        WebView web = page.findViewById(R.id.webView);
        // The shadow WebView records loads, so this shows that the item's address was loaded in
        // place.
        assertEquals("https://www.example.org/pravidla", shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Before onPageFinished, a navigation to another address returns false and stays inside
        // this WebView.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://www.example.org/redirect"));
        client.onPageFinished(web, "https://www.example.org/pravidla");
        assertEquals(View.GONE, page.findViewById(R.id.loadingSpinner).getVisibility());
        // Once the first page has finished, a Google Drive viewer address is still kept in the
        // WebView, and no activity is started for it.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://drive.google.com/viewerng/viewer?url=x"));
        assertNull(shadowOf(page).getNextStartedActivity());
        // Another link now returns true and is handed to WebViewActivity under URL_TAG.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://www.example.org/pravidla/golf"));
        assertEquals("https://www.example.org/pravidla/golf", started(WebViewActivity.class).getStringExtra("URL_TAG"));
    }

    @Test
    public void offlineTapOnALinkedItemAsksForTheInternet() throws Exception {
        open("Mistrovství klubu");
        // A title longer than 15 characters goes to the multi-line title view.
        assertEquals("Mistrovství klubu", ((TextView) page.findViewById(R.id.action_bar_title)).getText().toString());
        ListView tournaments = tab(1);
        TestHost.until(() -> tournaments.getAdapter().getCount() == 1);
        ConnectivityManager cm = (ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the shadow ConnectivityManager reports the device as offline,
        // although the list is already loaded.
        shadowOf(cm).setActiveNetworkInfo(null);
        tournaments.performItemClick(null, 0, 0);
        assertEquals(page.getString(R.string.internet_connection_needed),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    private void open(String item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentDetailActivity.class);
        intent.putExtra("inputContent", TestHost.menuItem(item));
        control = Robolectric.buildActivity(ContentDetailActivity.class, intent).setup();
        page = control.get();
        tabs = page.findViewById(R.id.bottom_navigation);
    }

    /** Taps the bottom tab and returns the list of its page. */
    private ListView tab(int position) {
        TestHost.tab(page, position);
        return list(position);
    }

    /** The list of the pager's page. */
    private ListView list(int position) {
        ViewPager pager = page.findViewById(R.id.viewpager);
        // instantiateItem returns the pager adapter's object for that position. The cast expects
        // it to be a Fragment, and requireView below throws if that fragment has no view yet.
        Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        // The list sits inside a StickyListHeadersListView, and its wrapped ListView holds the
        // adapter that name() reads.
        return ((StickyListHeadersListView) shown.requireView().findViewById(android.R.id.list)).getWrappedList();
    }

    private static String name(ListView list, int position) {
        return ((ContentAsset) list.getAdapter().getItem(position)).getName();
    }

    private Intent started(Class<?> type) {
        Intent[] next = new Intent[1];
        // The array lets the lambda store the intent it fetched. getNextStartedActivity removes
        // that intent from the queue, so it must be kept rather than fetched again.
        TestHost.until(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }
}

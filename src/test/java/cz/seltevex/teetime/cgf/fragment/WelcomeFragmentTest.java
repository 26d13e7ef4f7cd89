/*
 * Robolectric tests of the home tab of SignedActivity against the stub server that TestHost
 * starts, with a user signed in before each test. The first test checks the catalogue the list
 * shows. It then holds the background download on a second start to prove the cached catalogue
 * shows first and the server's answer replaces it. The other tests tap each row by name and check
 * where it leads: a bottom tab, an activity with its extras, or only a toast when offline. The
 * list's adapter row 0 is not a catalogue item, so names() and tap() both shift positions by one.
 */
package cz.seltevex.teetime.cgf.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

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
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.ContentChainActivity;
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;

/** The home tab's catalogue and where a tap on it leads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class WelcomeFragmentTest {

    /**
     * The expected names in adapter order from row 1 on. Both the first start and the cached start
     * of the next launch must match it exactly.
     */
    private static final List<String> CATALOGUE = Arrays.asList("Turnaje", "Členský průkaz", "Historie HCP",
            "Série a žebříčky", "Mistrovství klubu – live", "Pravidla golfu", "Reprezentace", "Mistrovství klubu",
            "Národní série", "Sezóna");

    private SignedActivity home;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
    }

    @Test
    public void homeShowsTheServerCatalogueAndKeepsItForTheNextStart() throws Exception {
        start();
        assertEquals(CATALOGUE, names());
        TestHost.screenshot(home, "home");

        // Next start: the cached catalogue shows before the server answers, then the answer replaces it.
        List<Runnable> held = new ArrayList<>();
        // Queued AsyncTask work is collected instead of run, so the new activity cannot receive
        // the server's answer until the held runnables are run by hand.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        // Renames the item at index 5 on the server ("Pravidla golfu"), so the refreshed list can
        // be told apart from the cached one.
        TestHost.server().store().menu.get(5).name = "Pravidla golfu 2026";
        home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        list = home.findViewById(R.id.listView);
        // Still the old names while the download is held, so this list can only come from the
        // cache.
        assertEquals(CATALOGUE, names());
        held.forEach(Runnable::run);
        TestHost.until(() -> names().contains("Pravidla golfu 2026"));
    }

    @Test
    public void aTapRoutesByItemType() throws Exception {
        start();
        ViewPager pager = home.findViewById(R.id.viewpager);
        AHBottomNavigation tabs = home.findViewById(R.id.bottom_navigation);
        String[] tabItems = {"Turnaje", "Členský průkaz", "Historie HCP"};
        // Tabs 1 to 3 match the first three catalogue items. Each tap must move both the pager and
        // the bottom navigation to the same index. The test then returns to tab 0 and looks up the
        // list again, so the next tap uses the list now shown.
        for (int tab = 1; tab <= 3; tab++) {
            tap(tabItems[tab - 1]);
            assertEquals(tab, pager.getCurrentItem());
            assertEquals(tab, tabs.getCurrentItem());
            TestHost.tab(home, 0);
            list = home.findViewById(R.id.listView);
        }

        // In this data each item id is its catalogue index plus one. For example, "Série a
        // žebříčky" at index 3 has id 4 and "Sezóna" at index 9 has id 10.
        assertEquals(4, item(next(tap("Série a žebříčky"), MatchActivity.class)).getItemId());
        Intent live = next(tap("Mistrovství klubu – live"), LiveScoringActivity.class);
        assertEquals(9003, live.getIntExtra("TOURNAMENT_ID", -1));
        assertEquals(9104, live.getIntExtra("TOURNAMENT_ROUND", -1));
        assertEquals(6, item(next(tap("Pravidla golfu"), ContentDetailActivity.class)).getItemId());
        assertEquals(7, item(next(tap("Reprezentace"), ContentChainActivity.class)).getItemId());
        assertEquals(10, item(next(tap("Sezóna"), ContentDetailActivity.class)).getItemId());

        // One tournament, no URL: its detail, after the assets answer.
        tap("Mistrovství klubu");
        // This tap starts nothing at once, so awaitStart polls until the detail starts after the
        // download.
        Tournament t = (Tournament) next(awaitStart(), TournamentDetailActivity.class).getSerializableExtra("tournamentExtra");
        assertEquals(Integer.valueOf(9003), t.getId());
        // One match, no URL: the match's sub-matches.
        tap("Národní série");
        Intent match = next(awaitStart(), MatchActivity.class);
        assertEquals(30, match.getLongExtra("matchId", -1));
        assertEquals(2, ((List<?>) match.getSerializableExtra("inputMatches")).size());
    }

    @Test
    public void offlineTapsOnDownloadItemsOnlyToast() throws Exception {
        start();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app's connectivity check fails for every following tap.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (String name : Arrays.asList("Mistrovství klubu", "Národní série")) {
            // Nothing may start at once, and the toast must carry the no-connection text.
            // Resetting the toasts makes the next name's check read only its own toast.
            assertNull(tap(name));
            assertEquals(home.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Runs whatever is still queued on the main looper, so a delayed start would also be
        // caught.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private void start() {
        home = Robolectric.buildActivity(SignedActivity.class).setup().get();
        list = home.findViewById(R.id.listView);
        // Waits for more than one adapter row, because row 0 alone holds no catalogue item.
        TestHost.until(() -> list.getAdapter().getCount() > 1);
    }

    /** Taps the row with this name as the user does (its button) and returns the activity that started at once. */
    private Intent tap(String name) {
        ListAdapter adapter = list.getAdapter();
        // Adds one to skip adapter row 0. An unknown name gives indexOf -1, so the tap lands on
        // row 0.
        int position = names().indexOf(name) + 1;
        // Builds a fresh row view from the adapter and clicks its button, not the list row itself.
        adapter.getView(position, null, list).findViewById(R.id.button).performClick();
        // Null when the click started no activity synchronously.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent awaitStart() {
        Intent[] started = new Intent[1];
        // A one-element array lets the lambda keep the intent it consumed. The assignment inside
        // the condition both takes the next started intent and tests it.
        TestHost.until(() -> (started[0] = shadowOf(home).getNextStartedActivity()) != null);
        return started[0];
    }

    private static Intent next(Intent intent, Class<?> type) {
        // Fails unless the intent targets exactly this activity class, then returns the intent so
        // calls can be chained.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static MenuItem item(Intent intent) {
        return (MenuItem) intent.getSerializableExtra("inputContent");
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Starts at 1 to skip the non-catalogue row 0.
        for (int i = 1; i < adapter.getCount(); i++) {
            names.add(((MenuItem) adapter.getItem(i)).getName());
        }
        return names;
    }
}

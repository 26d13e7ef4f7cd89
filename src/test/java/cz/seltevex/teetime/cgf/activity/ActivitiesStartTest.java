/*
 * Starts each activity the app's manifest declares, one after another inside a single test, with
 * the user of one e-mail signed in against the server that TestHost.serve starts. Each activity
 * gets an intent from a table of suppliers keyed by its simple name, and its class name is set
 * afterwards. After setup, the main looper runs until at least 700 ms have passed and no progress
 * bar shows. The test then saves a screenshot and checks that the activity is not finishing, has
 * content and has put up no new dialog. A failure is recorded for that activity and the loop goes
 * on, so one broken screen does not hide the others.
 */
package cz.seltevex.teetime.cgf.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringFlight;
import cz.seltevex.teetime.cgf.model.scorecard.ScoringGolfer;
import cz.seltevex.teetime.cgf.model.scorecard.TournamentCategory;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.TeamResults;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

/** Every activity of the manifest starts, signed in, with the extras its starters put. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
public class ActivitiesStartTest {
    /**
     * Set in everyActivityStarts before starters() is called; the suppliers and the tournament and
     * menu helpers only read it when they run, so they must not be called earlier.
     */
    private TeeTimeRestClientProxy proxy;

    /** The extras each activity's starters put, by the activity's simple name. */
    private Map<String, Supplier<Intent>> starters() {
        // Keyed by simple name; an activity in the manifest with no key here fails with "no entry
        // in the extras table", and a key that matches no activity is never used.
        Map<String, Supplier<Intent>> m = new HashMap<>();
        for (String plain : new String[]{"SplashActivity", "LoginActivity", "SignedActivity", "WelcomeActivity",
                "ManagementActivity", "TournamentFilterActivity", "CardActivity", "HistoryActivity", "TournamentActivity",
                "PasswordActivity", "LiveTournamentsActivity", "EnrollmentActivity"}) {
            // A supplier rather than one intent, so that each call gives a fresh Intent and
            // setClassName on it cannot carry over to another activity.
            m.put(plain, Intent::new);
        }
        m.put("RegistrationActivity", () -> new Intent().putExtra("REDIRECT_TOKEN", "HOME"));
        // tournament(9001) runs when the supplier is called, so it reads the data of this test's
        // server.
        m.put("TournamentDetailActivity", () -> new Intent().putExtra("tournamentExtra", tournament(9001)));
        m.put("AttachmentsActivity", () -> new Intent().putExtra("tournamentExtra", tournament(9001)));
        m.put("TournamentResultDetailActivity", () -> {
            PlayedGame game = new PlayedGame(tournament(9001));
            game.setGolferId(101);
            game.setGolferName("NOVÁK Jan");
            game.setRound(1);
            return new Intent().putExtra("tournamentIdExtra", game).putExtra("FROM_RESULT_LIST_EXTRA", true);
        });
        // The URL is read at call time, so the WebView is pointed at the base URL of the server
        // this test started.
        m.put("WebViewActivity", () -> new Intent().putExtra("TITLE_TAG_STRING", "Propozice")
                .putExtra("URL_TAG", TestHost.server().baseUrl()));
        m.put("ContentChainActivity", () -> new Intent().putExtra("inputContent", menu(7)));
        m.put("ContentDetailActivity", () -> new Intent().putExtra("inputContent", menu(10)));
        m.put("MatchActivity", () -> new Intent().putExtra("inputContent", menu(4)));
        m.put("MatchRankingListActivity", () -> new Intent().putExtra("itemId", 31L));
        m.put("MatchRankingDetailActivity", () -> {
            try {
                // Supplier.get cannot throw a checked exception, so a failing proxy call is
                // wrapped in an AssertionError, which the loop's catch records as a failure of
                // this activity only.
                return new Intent().putExtra("matchExtra", proxy.getMatchRankingDetail(41101L));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // teamMatch() builds its tournament locally instead of fetching it, so these two entries
        // need no call to the server.
        m.put("TeamMatchDetailActivity", () -> new Intent().putExtra("tournamentExtra", teamMatch()));
        m.put("TournamentResultTeamDetailActivity", () -> {
            TeamResults team = new TeamResults();
            team.setTeamId(81);
            team.setTeamName("GC Praha");
            team.setTeamCode("GCP");
            return new Intent().putExtra("TOURNAMENT_RESULT_TEAM_EXTRA", team).putExtra("TOURNAMENT_TEAM_CATEGORY", 71)
                    .putExtra("TOURNAMENT_KEY", teamMatch());
        });
        m.put("LiveScoringActivity", () -> new Intent().putExtra("inputContent", menu(5)).putExtra("TOURNAMENT_ID", 9003)
                .putExtra("TOURNAMENT_NAME", menu(5).getName()).putExtra("TOURNAMENT_ROUND", 9104));
        m.put("LeaderboardActivity", () -> new Intent().putExtra("TOURNAMENT_ID", 9003)
                .putExtra("TOURNAMENT_NAME", menu(5).getName()).putExtra("COURSE_NAME", "Golf Resort Beroun")
                .putExtra("CATEGORIES", new ArrayList<>(Arrays.asList(new TournamentCategory(6, "Muži", null, 0, false, false, 0),
                        new TournamentCategory(7, "Ženy", null, 0, false, false, 0)))));
        m.put("ManualLiveScoringActivity", () -> {
            ScoringFlight flight = new ScoringFlight(Arrays.asList(new ScoringGolfer(true, "Jan", "Novák", 101, "", ""),
                    new ScoringGolfer(true, "Petr", "Dvořák", 102, "", "")), 0, "", null);
            flight.setRoundId(9104);
            return new Intent().putExtra("FLIGHT", flight).putExtra("ID_GOLFER", 102).putExtra("NAME_GOLFER", "Petr Dvořák");
        });
        return m;
    }

    /** A tournament of match 31 as the lists give it. */
    private Tournament tournament(int id) {
        // Scans the list that proxy.getMatchTournaments(31L) returns for the first tournament with
        // this id; a proxy exception and an id that is not listed both end in an AssertionError.
        try {
            for (Tournament t : proxy.getMatchTournaments(31L)) {
                if (t.getId() == id) {
                    return t;
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no tournament " + id);
    }

    /** The team match 61 as DownloadMatchDataTask hands it on (a child without children). */
    private static Serializable teamMatch() {
        // Only the id, name and round count are set, so the tournament is handed on with no
        // children.
        Tournament t = new Tournament();
        t.setId(61);
        t.setName("Extraliga – základní část");
        t.setNumRounds(1);
        return t;
    }

    private MenuItem menu(int id) {
        // Fetches the catalogue again on every call; LiveScoringActivity's supplier calls menu(5)
        // twice and so makes two requests.
        for (MenuItem item : proxy.getCatalogue("0")) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        throw new AssertionError("no menu item " + id);
    }

    @Test
    public void everyActivityStarts() throws Exception {
        // serve() clears the signed-in user and the other singletons, and signIn reads the
        // accounts of the server it starts, so the order is serve, then signIn, then the proxy.
        TestHost.serve();
        TestHost.signIn("jan.novak@example.cz");
        proxy = new TeeTimeRestClientProxy();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        Map<String, Supplier<Intent>> starters = starters();
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : declared) {
            // Keeps what follows the last dot, so "a.b.LoginActivity" gives "LoginActivity"; with
            // no dot, lastIndexOf gives -1 and the whole name is kept.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            try {
                Supplier<Intent> starter = starters.get(name);
                if (starter == null) {
                    throw new AssertionError("no entry in the extras table");
                }
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // Sets the component to the class the manifest names, on top of whatever extras
                // the supplier put.
                Intent intent = starter.get().setClassName(pkg, info.name);
                // The dialog shown before this activity starts, so that a dialog an earlier
                // activity left up is not counted against this one.
                Dialog before = ShadowDialog.getLatestDialog();
                ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
                Activity activity = screen.get();
                long start = System.currentTimeMillis();
                // The 700 ms floor gives loads that begin just after setup time to show their
                // progress bar; until gives up after 15 s with an AssertionError, which the catch
                // records.
                TestHost.until(() -> System.currentTimeMillis() - start > 700 && !loading(activity.getWindow().getDecorView()));
                TestHost.screenshot(activity, "all/" + name);
                assertTrue("finishing", !activity.isFinishing());
                ViewGroup content = activity.findViewById(android.R.id.content);
                assertTrue("no content view", content != null && content.getChildCount() > 0);
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Only a dialog newer than the one saved before setup, and still showing, counts
                // as a failure.
                if (dialog != before && dialog != null && dialog.isShowing()) {
                    throw new AssertionError("shows a dialog: " + ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText());
                }
                // Left as the user leaves it, so that no refresh timer of the screen runs on into later tests.
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                // Records the name and the error, then moves on to the next declared activity.
                failures.add(name + ": " + e);
                e.printStackTrace();
            }
        }
        // All failures are joined one per line into the message, so one run reports every broken
        // activity.
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** A progress bar still turning somewhere on the screen; a web page that has loaded is told so, as a browser would. */
    private static boolean loading(View view) {
        // The tag marks a WebView whose onPageFinished has already been called; until calls
        // loading again and again, so without it the client would be told about the same page on
        // every pass.
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null
                && view.getTag(R.id.webView) == null && shadowOf((WebView) view).getWebViewClient() != null) {
            view.setTag(R.id.webView, true);
            shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, shadowOf((WebView) view).getLastLoadedUrl());
        }
        // isShown is true only if the bar and all its parents are visible, so a bar that is hidden
        // or inside a hidden parent does not count as loading.
        if (view instanceof ProgressBar && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Returns at the first shown progress bar, so views later in the tree, such as a
                // WebView, are only reached on a pass where no earlier bar is turning.
                if (loading(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

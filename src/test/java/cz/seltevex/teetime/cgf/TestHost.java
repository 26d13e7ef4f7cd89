package cz.seltevex.teetime.cgf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import com.android.volley.RequestQueue;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.MyReservationDataCache;
import cz.seltevex.teetime.cgf.model.SettingManager;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.filter.FilterManager;
import cz.seltevex.teetime.cgf.model.tournament.TournamentCategoryCache;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import cz.seltevex.teetime.cgf.user.PairedIdentity;
import cz.seltevex.teetime.cgf.ws.HttpClient;
import org.robolectric.shadows.ShadowDialog;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.Store;
import stubserver.StubServer;

/**
 * The host's part of the tests: the stand-in web services, started afresh for each test on the same port (the app
 * builds some of its URLs once), the app pointed at them, and the main looper run while they answer.
 */
public final class TestHost {
    private static StubServer server;

    private TestHost() {
    }

    /** Fresh stand-in data, the app's base URLs on it, and none of the app's singletons (signed-in user, settings, filters,
     * caches) left from an earlier test's application. */
    public static StubServer serve() throws Exception {
        int port = 0;
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = StubServer.start(port, new File(StubServer.SEED));
        // Requests an earlier test left unanswered must not answer into this one (the queue outlives the test).
        Field queue = HttpClient.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        ((RequestQueue) queue.get(null)).cancelAll(request -> true);
        AppController.WS_BASE_URL = server.wsBaseUrl();
        AppController.WS_BASE_URL_ID = server.wsBaseUrl();
        AppController.CGF_REST_API_URL = server.newsBaseUrl();
        clear(UserManager.class, "INSTANCE");
        clear(SettingManager.class, "instance");
        clear(TournamentFilter.class, "instance");
        clear(FilterManager.class, "instance");
        clear(MyReservationDataCache.class, "instance");
        clear(TournamentCategoryCache.class, "instances");
        return server;
    }

    /** A user's pull to refresh on this list: its refresh listener is called as the gesture would. */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** The stand-in of the running test. */
    public static StubServer server() {
        return server;
    }

    /**
     * Signs in the stand-in's account with this e-mail as LoginViewModel does after a login: its identity as user and
     * primary identity, and its paired golfers as secondary identities. Call after serve(). Returns the identity.
     */
    public static Identity signIn(String email) {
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
        return identity;
    }

    /**
     * Stores a card-only identity of this golfer (no account yet) as the registration's membership check does, as user
     * and primary identity. Call after serve(). Returns the identity.
     */
    public static Identity signInCardOnly(int golferId) {
        Store.Golfer golfer = server.store().golfer(golferId);
        Identity identity = new Identity();
        identity.setIdGolfer(golfer.id);
        identity.setFirstName(golfer.firstName);
        identity.setLastName(golfer.lastName);
        identity.setMemberNumber(golfer.memberNumber);
        UserManager.getInstance().setPrimaryIdentity(identity);
        UserManager.getInstance().setUserIdentity(identity);
        return identity;
    }

    /** The shown view below this one whose text is exactly this, or null. */
    public static View viewWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (RecyclerView item) that shows this text on the activity's screen. */
    public static void clickRow(Activity activity, String text) {
        clickRow(activity.getWindow().getDecorView(), text);
    }

    /** Taps the list row (RecyclerView item) below this view that shows this text. */
    public static void clickRow(View screen, String text) {
        View row = row(screen, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        row.performClick();
    }

    private static View row(View view, String text) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = view instanceof RecyclerView
                    ? (viewWithText(child, text) != null ? child : null) : row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the home's bottom-bar tab at this position and lets the pager's scroll run to its end (the host draws no
     * frames, which would drive the scroll).
     */
    public static void tab(Activity home, int position) {
        AHBottomNavigation bar = home.findViewById(R.id.bottom_navigation);
        bar.getViewAtPosition(position).performClick();
        ViewPager pager = home.findViewById(R.id.viewpager);
        until(() -> {
            pager.computeScroll();
            return pager.getScrollX() == position * pager.getWidth();
        });
    }

    /** The options menu of an AppCompat activity as its action bar (or its own toolbar set as one) holds it (built and prepared as when shown). */
    public static Menu optionsMenu(AppCompatActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        if (bar == null) { // an activity that sets its own toolbar as action bar
            bar = activity.findViewById(R.id.toolbar);
        }
        return bar.getMenu();
    }

    /** Writes a picture of the activity's screen to target/screens/<name>.png (the test needs native graphics). */
    public static void screenshot(Activity activity, String name) throws Exception {
        StartApp.screenshot(activity, new File("target/screens", name + ".png"));
    }

    /** The text field with this hint on the activity's screen (data-bound fields have no id). */
    public static EditText field(Activity activity, String hint) {
        return field(activity.getWindow().getDecorView(), hint);
    }

    /** The text field with this hint below the view, or null. */
    public static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The message of the alert dialog (platform or AppCompat, not a progress dialog) last shown and still up, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean alert = dialog instanceof androidx.appcompat.app.AlertDialog
                || dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog);
        if (!alert || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The dialog (not a progress dialog) last shown and still up, or null. */
    public static Dialog dialog() {
        Dialog last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && !(d instanceof ProgressDialog)) {
                last = d;
            }
        }
        return last;
    }

    /** Waits for a dialog (not a progress dialog) other than this one to show and returns it. */
    public static Dialog awaitDialog(Dialog before) {
        until(() -> dialog() != null && dialog() != before);
        return dialog();
    }

    /** Closes the dialog last shown, as its OK button would. */
    public static void dismissDialog() {
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Whether the view or one below it shows this text on the screen. */
    public static boolean shows(View view, String text) {
        return viewWithText(view, text) != null;
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, f.getType() == HashMap.class ? new HashMap<>() : null);
    }

    /** Runs the main looper (and so the answers of the app's background calls) until done, 15 s at the most. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The home-menu item with this name as the app reads it from the stand-in's catalogue (what a tap passes on). */
    public static MenuItem menuItem(String name) {
        return new TeeTimeRestClientProxy().getCatalogue("0").stream().filter(i -> i.getName().equals(name)).findFirst().get();
    }

    /** The shown TextView under root (itself visible, as are its parents) whose text contains this text (for texts with dates), or null. */
    public static TextView shown(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row at this position of the sticky-headers list (android.R.id.list) below root, as a user would. */
    public static void clickStickyRow(View root, int position) {
        ListView list = ((StickyListHeadersListView) root.findViewById(android.R.id.list)).getWrappedList();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The next activity this one starts, once the app's background call has started it. */
    public static Intent nextStarted(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}

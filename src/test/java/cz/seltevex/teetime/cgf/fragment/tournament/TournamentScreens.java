package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.Date;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.TestHost;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;

/** Shared steps of the tests of a tournament's tabs: the tournament row, the detail screen on a tab. */
final class TournamentScreens {

    private TournamentScreens() {
    }

    /** A tournament as the list's row carries it (seed: 9001 single, 9002 with team category, 9006 team match). */
    static Tournament tournament(int id, String name, int day, int rounds, boolean team, boolean teamMatch) {
        Tournament t = new Tournament();
        t.setId(id);
        t.setName(name);
        t.setDateTime(new Date(System.currentTimeMillis() + day * 86400000L));
        t.setNumRounds(rounds);
        t.setTeamTournament(team);
        t.setTeamMatchTournament(teamMatch);
        return t;
    }

    /** The detail screen as the list opens it, on the tab the user taps. */
    static TournamentDetailActivity open(Tournament t, int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TournamentDetailActivity.class);
        intent.putExtra(TournamentDetailActivity.TOURNAMENT_EXTRA, t);
        TournamentDetailActivity activity = Robolectric.buildActivity(TournamentDetailActivity.class, intent).setup().get();
        show(activity, tab);
        return activity;
    }

    /** Taps the tab on the detail screen and waits until the pager has scrolled to it. */
    static void show(TournamentDetailActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.pager);
        boolean[] settled = {pager.getCurrentItem() == tab};
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                settled[0] = state == ViewPager.SCROLL_STATE_IDLE;
            }
        });
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.slidingTabs)).getChildAt(0);
        tabs.getChildAt(tab).performClick();
        // The pager scrolls to the page as it draws.
        View screen = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        TestHost.until(() -> {
            screen.draw(canvas);
            return settled[0];
        });
    }

    /** The page of the given type once the pager has made it and scrolled to it. */
    static <F extends Fragment> F page(FragmentActivity activity, Class<F> type) {
        TestHost.until(() -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    /** The page of the given type on the tab the user taps, once its data has loaded. */
    static <F extends Fragment> F loaded(Tournament t, int tab, Class<F> type) {
        F page = page(open(t, tab), type);
        TestHost.until(() -> page.getView().findViewById(R.id.loadingSpinner).getVisibility() == View.GONE);
        return page;
    }

    private static <F extends Fragment> F find(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Text of a view of a list row, as the list's adapter draws it. */
    static String text(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

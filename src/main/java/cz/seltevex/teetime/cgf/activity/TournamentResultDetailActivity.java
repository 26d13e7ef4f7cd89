/*
 * Shows tournament results in a swipeable pager, with one page per GolferResult and dots that
 * appear when there is more than one page. onCreate reads a PlayedGame from the intent and, if it
 * has no golfer id, fills in the user's primary identity. It then starts GolferResultTask, which
 * loads either a team's results or a single golfer's result over REST. The loaded list is handed
 * to golferResults on the main thread, and the adapter is notified so it can build pages from it.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentResultDetailFragment;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.GolferResult;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TournamentResultDetailActivity extends AppCompatActivity {

    public final static String GOLFER_ID_EXTRA = "golferIdExtra";
    public final static String GOLFER_NAME_EXTRA = "golferNameExtra";
    public final static String TOURNAMENT_OBJ_EXTRA = "tournamentIdExtra";
    public final static String SCORE_TOTAL_EXTRA = "SCORE_TOTAL_EXTRA";
    public final static String HCP_BEFORE_EXTRA = "HCP_BEFORE_EXTRA";
    public final static String HCP_AFTER_EXTRA = "HCP_AFTER_EXTRA";
    public final static String TEAM_ID_EXTRA = "TEAM_ID_EXTRA";
    public static String PREVIOUS_ACTIVITY_EXTRA = "PREVIOUS_ACTIVITY_EXTRA";
    public static final String FROM_RESULT_LIST_EXTRA = "FROM_RESULT_LIST_EXTRA";
    public static final String FROM_HCP_HISTORY = "FROM_HCP_HISTORY_EXTRA";
    public static final String FROM_TEAM_EXTRA = "FROM_TEAM_EXTRA";
    public static String FROM_MY_PLAYED_GAMES_EXTRA = "from_my_played_games_extra";

    private FragmentStatePagerAdapter viewPagerAdapter;
    private TextView tournamentNameTextView;

    UserManager userManager = UserManager.getInstance();
    /**
     * Stays null until the task succeeds; while null, the adapter reports zero pages and builds
     * fragments without a result.
     */
    List<GolferResult> golferResults = null;
    private GolferResultTask resultTask;

    private SpringDotsIndicator dotsIndicator;

    /**
     * True unless the intent says the screen was opened from the user's own played games; it is
     * passed to the single-golfer request.
     */
    private boolean isFederationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_result_detail);

        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                TournamentResultDetailFragment fragment = new TournamentResultDetailFragment();

                if (golferResults != null) {
                    fragment.setGolferResult(golferResults.get(position));
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return golferResults != null ? golferResults.size() : 0;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return "";
            }
        };

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tournamentNameTextView = findViewById(R.id.tournamentNameTextView);

        dotsIndicator = findViewById(R.id.spring_dots_indicator);

        viewPager.setAdapter(viewPagerAdapter);

        dotsIndicator.setViewPager(viewPager);

        PlayedGame tournament = (PlayedGame) getIntent().getSerializableExtra(TOURNAMENT_OBJ_EXTRA);

        // Without a golfer id, the user's primary identity is used, and the name is built as last
        // name, then first name.
        if (tournament.getGolferId() == null) {
            tournament.setGolferId(userManager.getPrimaryIdentity().getIdGolfer());
            tournament.setGolferName(userManager.getPrimaryIdentity().getLastName() + " " + userManager.getPrimaryIdentity().getFirstName());
        }

        tournamentNameTextView.setText(tournament.getName());

        isFederationId = !getIntent().getBooleanExtra(FROM_MY_PLAYED_GAMES_EXTRA,false);

        // The team id defaults to -1, which the task reads as "no team" and so asks for one
        // golfer's result instead.
        resultTask = new GolferResultTask(this, getIntent().getLongExtra(TEAM_ID_EXTRA, -1));
        // The arguments are tournament id then golfer id, which is the order doInBackground reads
        // them from its array.
        resultTask.execute(tournament.getId(), tournament.getGolferId());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private class GolferResultTask extends AsyncTask<Integer, List<Region>, Exception> {

        private WeakReference<Activity> activity;
        private int teamId;
        // The pager's adapter reads golferResults, so the loaded list is handed over on the main thread.
        private List<GolferResult> loaded;

        public GolferResultTask(Activity activity, long teamId) {
            this.activity = new WeakReference<>(activity);
            // The long extra is narrowed to int here, and -1 stays -1.
            this.teamId = (int) teamId;
        }

        @Override
        protected Exception doInBackground(Integer... integers) {
            Integer tournamentId = integers[0];
            Integer golferId = integers[1];
            TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
            try {
                // A team id loads the whole team's result list; otherwise the single golfer's
                // result is wrapped in a one-element list so the adapter handles both cases the
                // same way.
                if (teamId != -1) {
                    loaded = proxy.getTournamentTeamResultsCat(tournamentId, teamId);
                } else {

                    GolferResult golferResult = proxy.getTournamentGolferResult(tournamentId, golferId, isFederationId);
                    loaded = new ArrayList<GolferResult>(){{
                        add(golferResult);
                    }};
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is returned instead of thrown so that onPostExecute, on the main
                // thread, can show it in a dialog.
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // If the activity is gone, finishing or destroyed, the result is dropped and no dialog
            // is shown.
            if (activity.get() == null || activity.get().isFinishing() || activity.get().isDestroyed()) {
                return;
            }
            if (e != null) {
                // The dialog title is always the synchronization-failure text, and the exception
                // message is added only when it is not empty; golferResults stays as it was.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.get());
                builder.setTitle(activity.get().getString(R.string.synchronization_failed));
                if (!TextUtils.isEmpty(e.getMessage())) {
                    builder.setMessage(e.getMessage());
                }
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            } else {
                // The list is assigned before notifyDataSetChanged so that getCount and getItem
                // already see the new data.
                golferResults = loaded;
                viewPagerAdapter.notifyDataSetChanged();

                // The dots are made visible only for more than one page; with a single result,
                // their visibility is left as the layout sets it.
                if (golferResults != null && golferResults.size() > 1) {
                    dotsIndicator.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}

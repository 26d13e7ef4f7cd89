/*
 * Shows one tournament as a set of swipeable tabs and lets the user switch the active identity
 * from a toolbar dropdown. The tournament comes from the launching intent. The pager adapter
 * builds five fragments, or six for team-match tournaments, and passes each one that same
 * tournament. The pager opens on the results tab once the start time has passed. A background task
 * fetches the tournament detail through the REST proxy and stores it in a field, which getMatchID
 * exposes to other code. Choosing an identity updates the shared UserManager and sends a local
 * broadcast.
 */
package cz.seltevex.teetime.cgf.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentAttachmentsFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentDetailFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentResultsFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentResultsTeamMatchFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentSignedPlayersFragment;
import cz.seltevex.teetime.cgf.fragment.tournament.TournamentStartListFragment;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentDetail;
import cz.seltevex.teetime.cgf.view.SlidingTabLayout;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TournamentDetailActivity extends AppCompatActivity {

    /**
     * The {@link androidx.viewpager.widget.PagerAdapter} that will provide
     * fragments for each of the sections. We use a
     * {@link FragmentPagerAdapter} derivative, which will keep every
     * loaded fragment in memory.
     */
    private SectionsPagerAdapter sectionsPagerAdapter;

    /**
     * The {@link ViewPager} that will host the section contents.
     */
    private ViewPager viewPager;
    /**
     * Read from the intent extra in onCreate and dereferenced without a null check by onCreate and
     * by every adapter method, so the launching intent must supply it.
     */
    private Tournament tournament;
    /**
     * Stays null until TournamentDetailTask delivers a non-null result; getMatchID depends on it.
     */
    private TournamentDetail tournamentDetail;
    private SlidingTabLayout slidingTabLayout;
    /**
     * Used both as the intent extra key and as the fragment argument key, so fragments read the
     * tournament under the same name.
     */
    public static final String TOURNAMENT_EXTRA = "tournamentExtra";
    private LinearLayout profileSwitcher;
    private TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        profileSwitcher = findViewById(R.id.profile_switcher);
        profileSwitcher.setOnClickListener(this::showProfileDropdown);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The custom toolbar title always shows the primary identity's name; this needs
        // UserManager to already have a primary identity.
        updateToolbarTitle(UserManager.getInstance().getPrimaryIdentity().getFullName());
        // Must run before setAdapter below, because the pager immediately asks the adapter for
        // getCount, which dereferences tournament.
        tournament = (Tournament) getIntent().getSerializableExtra(TOURNAMENT_EXTRA);
        viewPager = findViewById(R.id.pager);
        slidingTabLayout = findViewById(R.id.slidingTabs);
        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        // Every tab gets the same indicator color, whatever its position.
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.tabsScrollColor);
            }
        });
        viewPager.setAdapter(sectionsPagerAdapter);

        Date now = new Date();

        // Once the tournament has started, open on the results tab
        if (tournament.getDateTime() != null && now.getTime() >= tournament.getDateTime().getTime()) {
            // Index 3 is the results tab in the normal layout and the group results tab in the
            // team-match layout, because getTeamMatchFragment puts group results at 3. A
            // tournament whose start time is unknown opens on the detail tab.
            viewPager.setCurrentItem(3);

        } else {
            viewPager.setCurrentItem(0);
        }
        viewPager.setPageMargin(2);
        viewPager.setPageMarginDrawable(R.color.divider);
        // Bound after setAdapter so the tab strip can read page titles from the adapter.
        slidingTabLayout.setViewPager(viewPager);
        // On a new activity instance the field is still null here, so each creation starts a
        // fetch.
        if (tournamentDetail == null) {
            new TournamentDetailTask().execute(tournament.getId());
        }
    }

    /**
     * Item ids equal list indices: the user's own identity is at 0, the secondary identities
     * follow, and the management entry gets id size. For example, with two secondary identities
     * the ids are 0 to 2, and management is 3.
     */
    private void showProfileDropdown(View v) {
        // Copies the secondary identities so the insert below does not change the manager's list.
        final List<Identity> identities = new ArrayList<>(UserManager.getInstance().getSecondaryIdentities());
        identities.add(0, UserManager.getInstance().getUserIdentity());
        PopupMenu popup = new PopupMenu(this, v);
        for (int i = 0; i < identities.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i,
                    identities.get(i).getFullName());
        }
        popup.getMenu().add(identities.size(), identities.size(), identities.size(),
                getString(R.string.MANAGEMENT));
        popup.setOnMenuItemClickListener(item -> {
            // Ids below the list size are identities, and the remaining id is the management
            // entry.
            if (item.getItemId() < identities.size()) {
                Identity identity = identities.get(item.getItemId());
                UserManager.getInstance().setPrimaryIdentity(identity);
                updateToolbarTitle(identity.getFullName());

                // Lets other in-process components refresh their data for the newly chosen
                // identity.
                Intent intent = new Intent("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED");
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } else {
                Intent manageProfileIntent = new Intent(this, ManagementActivity.class);
                startActivity(manageProfileIntent);
            }
            return true;
        });
        popup.show();
    }

    private void updateToolbarTitle(String title) {
        // Clears the built-in action bar title so only the custom title TextView is visible.
        getSupportActionBar().setTitle(null);
        toolbarTitle.setText(title);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The primary identity may have changed while this activity was stopped, for example in
        // ManagementActivity, so the title is read again.
        updateToolbarTitle(UserManager.getInstance().getPrimaryIdentity().getFullName());
    }

    /**
     * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * The base adapter calls this only when the fragment for a position has not been created
         * yet. It picks the layout by the team-match flag and attaches the tournament as the
         * argument.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            if (tournament.isTeamMatchTournament()) {
               fragment = getTeamMatchFragment(position);
            } else {
                fragment = getFragment(position);
            }
            Bundle args = new Bundle();
            args.putSerializable(TOURNAMENT_EXTRA, tournament);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Team-match order adds group results at 3, which moves overall results to 4. The default
         * branch serves the last position, 5.
         */
        private Fragment getTeamMatchFragment(int position) {
            switch (position) {
                case 0:
                    return new TournamentDetailFragment();
                case 1:
                    return new TournamentSignedPlayersFragment();
                case 2:
                    return new TournamentStartListFragment();
                case 3:
                    return new TournamentResultsTeamMatchFragment();
                case 4:
                    return new TournamentResultsFragment();
                default:
                    return new TournamentAttachmentsFragment();
            }
        }

        private Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return new TournamentDetailFragment();
                case 1:
                    return new TournamentSignedPlayersFragment();
                case 2:
                    return new TournamentStartListFragment();
                case 3:
                    return new TournamentResultsFragment();
                default:
                    return new TournamentAttachmentsFragment();
            }
        }

        @Override
        public int getCount() {
            // Must agree with the position switches in the fragment and title methods: 0 to 5 for
            // team matches, 0 to 4 otherwise.
            return tournament.isTeamMatchTournament() ? 6 : 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (tournament.isTeamMatchTournament()) {
                return getTeamMatchTitle(position);
            }
            return getNotTeamTitle(position);
        }
    }

    /**
     * Positions outside 0 to 5 get a null title.
     */
    private String getTeamMatchTitle(int position) {
        switch (position) {
            case 0:
                return getString(R.string.detail);
            case 1:
                return getString(R.string.registred_list);
            case 2:
                return getString(R.string.start_list);
            case 3:
                return getString(R.string.group_results);
            case 4:
                return getString(R.string.results);
            case 5:
                return getString(R.string.attachments);
        }
        return null;
    }

    /**
     * Positions outside 0 to 4 get a null title.
     */
    private String getNotTeamTitle(int position) {
        switch (position) {
            case 0:
                return getString(R.string.detail);
            case 1:
                return getString(R.string.registred_list);
            case 2:
                return getString(R.string.start_list);
            case 3:
                return getString(R.string.results);
            case 4:
                return getString(R.string.attachments);
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow simply finishes the activity, returning to whatever screen is below it on
        // the back stack. The item still goes to super afterwards.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns null while the detail has not arrived, or if every fetch so far failed, so callers
     * must handle null.
     */
    public Integer getMatchID() {
        if (tournamentDetail == null) {
            return null;
        } else {
            return tournamentDetail.getIdMatch();
        }
    }


    /**
     * An inner class, so onPostExecute can write the activity's tournamentDetail field directly on
     * the main thread.
     */
    class TournamentDetailTask extends AsyncTask<Integer, Void, TournamentDetail> {

        @Override
        protected TournamentDetail doInBackground(Integer... id) {
            TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
            TournamentDetail tournamentDetail = null;
            try {
                // id[0] is the tournament id passed to execute in onCreate.
                tournamentDetail = proxy.getTournamentDetail(id[0]);
            } catch (IOException e) {
                // On an IOException the task returns null, so onPostExecute leaves the field
                // unchanged.
                Log.e("TournamentListTask", "Problem with getting tournament list!");
                e.printStackTrace();

            }
            return tournamentDetail;
        }

        @Override
        protected void onPostExecute(TournamentDetail detail) {
            // A null result is ignored, so any previously loaded detail is kept.
            if (detail != null) {
                tournamentDetail = detail;
            }

        }
    }

}

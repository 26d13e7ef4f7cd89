/*
 * Shows team-match results for a selected category and opens a team detail screen when a row is
 * tapped. onCreate fixes the category type to teamMatch, and onActivityCreated starts a background
 * request that stores the tournament's match tournaments in matchTournaments. Each download
 * records the category id it was called with in selectedCategoryId, and a tap sends that id along
 * with the tapped TeamResults, the tournament and, when available, the host activity's match id.
 * The adapter renders every row with one layout, joining member scores and showing the team total.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultTeamDetailActivity;
import cz.seltevex.teetime.cgf.fragment.BaseTournamentCategoryFragment;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.CategoryType;
import cz.seltevex.teetime.cgf.model.tournament.TeamResults;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TournamentResultsTeamMatchFragment extends BaseTournamentCategoryFragment<TeamResults> {
    /**
     * Stays null until the first download; after that it holds the category id of the most recent
     * download, not necessarily the one whose rows are shown if a download failed.
     */
    Integer selectedCategoryId = null;

    List<Tournament> matchTournaments;

    public TournamentResultsTeamMatchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryType = CategoryType.teamMatch;
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The web-service call runs on its own thread, not the main thread; any exception is only
        // printed and leaves matchTournaments as it was, so code reading it must allow for null.
        Thread thr = new Thread(() -> {
            try {
                matchTournaments = new TeeTimeRestClientProxy().getMatchTournaments(tournament.getId().intValue());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thr.start();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getActivity(), TournamentResultTeamDetailActivity.class);
        // The position indexes data directly, so rows and positions must line up one to one.
        TeamResults result = data.get(position);
        intent.putExtra(TournamentResultTeamDetailFragment.TOURNAMENT_RESULT_TEAM_EXTRA, result);
        intent.putExtra(TournamentResultTeamDetailFragment.TOURNAMENT_TEAM_CATEGORY, selectedCategoryId);
        intent.putExtra(TournamentResultTeamDetailFragment.TOURNAMENT_KEY, tournament);
        // The match id is added only when the host is a TournamentDetailActivity and its match id
        // is non-null; with any other host the extra is left out.
        TournamentDetailActivity parentActivity = getActivity() instanceof TournamentDetailActivity ? (TournamentDetailActivity) getActivity() : null;
        if (parentActivity != null && parentActivity.getMatchID() != null)
            intent.putExtra(TournamentResultTeamDetailFragment.MATCH_ID_KEY, parentActivity.getMatchID());
        startActivity(intent);
    }

    @Override
    public List<Category> getDefaultCategoriesBegin() {
        return new ArrayList();
    }

    @Override
    public List<Category> getDefaultCategoriesEnd() {
        return new ArrayList();
    }

    @Override
    protected BaseAdapter getDataListAdapter() {
        return new ResultListAdapter();
    }

    @Override
    protected List<TeamResults> downloadDataFromWS(Integer tournamentId, Integer categoryId, TeeTimeRestClientProxy wsClient) throws WebServiceException {
        // Stored before the request so that it reflects the requested category even when the call
        // throws or returns null.
        selectedCategoryId = categoryId;
        try {
            // An IOException is printed and turned into a null result, while WebServiceException
            // propagates to the caller.
            return wsClient.getTournamentResultsTeam(categoryId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getTextEmptyView() {
        return this.getActivity().getString(R.string.tournament_results_empty_tab);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            refreshData();
        }
        // Every item, refresh included, is passed on to super and its result returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tournament_results, menu);
    }

    class ResultListAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public ResultListAdapter() {
            //Create Inflater
            inflater = LayoutInflater.from(getActivity().getApplicationContext());
        }

        @Override
        public int getCount() {
            //Return number of data rows
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // All rows use the same layout, so any non-null recycled view already carries a
            // ViewHolder tag and can be reused as is.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.two_line_with_value_row_item, parent, false);
                holder = new ViewHolder();
                holder.firstLineTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                holder.scoreTextView = (TextView) convertView.findViewById(R.id.clubTextView);
                holder.scoreTotalTextView = (TextView) convertView.findViewById(R.id.hcpTextView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            TeamResults result = data.get(position);
            holder.firstLineTextView.setText(result.getOrderStr() + ". " + result.getTeamName());
            String scorePresentation = "";
            // Joins the member scores with " + ", so [70, 72] gives "70 + 72" and an empty list
            // gives "".
            for (int i = 0; i < result.getScore().size(); i++) {
                scorePresentation += result.getScore().get(i) + (i < result.getScore().size() - 1 ? " + " : "");
            }
            holder.scoreTextView.setText(scorePresentation);
            holder.scoreTotalTextView.setText(result.getScoreTotal());
            return convertView;
        }


        @Override
        public long getItemId(int position) {
            // The id is the position, so it follows the current order of data.
            return position;
        }
    }

    /**
     * Holds the three text views of the row so findViewById runs only when a view is first
     * inflated.
     */
    class ViewHolder {
        public TextView firstLineTextView;
        public TextView scoreTextView;
        public TextView scoreTotalTextView;
    }
}

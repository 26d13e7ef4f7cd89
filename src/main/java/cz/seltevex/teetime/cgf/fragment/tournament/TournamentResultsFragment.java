/*
 * Shows a tournament's results for the selected category as one list that can mix individual
 * results, cut rows and team results, and opens a detail screen when a result row is tapped. The
 * base fragment holds the shared data list, tournament and selected category, and owns loading and
 * refreshData. This class sets the category type in onCreate, fetches team or individual results
 * in downloadDataFromWS depending on the selected category's team flag, and draws rows through
 * ResultListAdapter. Tapping turns the row into a PlayedGame that travels in the intent, together
 * with a flag saying the screen was opened from the result list.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.Context;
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
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.fragment.BaseTournamentCategoryFragment;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.CategoryType;
import cz.seltevex.teetime.cgf.model.tournament.Cut;
import cz.seltevex.teetime.cgf.model.tournament.IResultsItem;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.Result;
import cz.seltevex.teetime.cgf.model.tournament.TeamResults;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TournamentResultsFragment extends BaseTournamentCategoryFragment<IResultsItem> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called, so the refresh item would not appear.
        setHasOptionsMenu(true);

        // The tournament field must already be non-null after super.onCreate, since it is read
        // here to choose teamAndBasic or basic.
        if (tournament.isTeamTournament()) {
            categoryType = CategoryType.teamAndBasic;
        } else {
            categoryType = CategoryType.basic;
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // The position indexes data directly, so the list must not have header rows that shift
        // positions; a Cut row matches neither branch and the tap does nothing.
        IResultsItem r = data.get(position);

        if (r instanceof Result) {
            Result result = (Result) r;
            Intent intent = new Intent(getActivity(), TournamentResultDetailActivity.class);
            // The detail screen gets a PlayedGame built by hand from the row, with round fixed at
            // 1, passed under the "tournamentIdExtra" key.
            PlayedGame game = new PlayedGame(tournament);
            game.setBttoScore(result.getScore());
            game.setGolferId(result.getGolferId());
            game.setGolferName(result.getGolferName());
            game.setHcpBefore(result.getHcpBefore());
            game.setHcpAfter(result.getHcpAfter());
            game.setRound(1);
            intent.putExtra("tournamentIdExtra", game);
            intent.putExtra("FROM_RESULT_LIST_EXTRA", true);
            startActivity(intent);
        } else if (r instanceof TeamResults) {
            TeamResults result = (TeamResults) r;
            Intent intent = new Intent(getActivity(), TournamentResultDetailActivity.class);
            PlayedGame game = new PlayedGame(tournament);
            // The team id is narrowed to int to fill the golfer id slot and is also sent in its
            // original type under TEAM_ID_EXTRA, which the individual branch never sets.
            game.setGolferId((int) result.getTeamId());
            game.setGolferName(result.getTeamName());
            game.setRound(1);
            intent.putExtra("tournamentIdExtra", game);
            intent.putExtra("TEAM_ID_EXTRA", result.getTeamId());
            intent.putExtra("FROM_RESULT_LIST_EXTRA", true);
            startActivity(intent);
        }
    }

    @Override
    public List<Category> getDefaultCategoriesBegin() {
        // No fixed categories are placed before or after the downloaded ones, here or in
        // getDefaultCategoriesEnd.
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
    protected List downloadDataFromWS(Integer tournamentId, Integer categoryId, TeeTimeRestClientProxy wsClient) throws WebServiceException {
        try {
            // The team endpoint is used only when a category is selected and flagged as team; with
            // no selection the individual results are fetched. An IOException is printed and
            // yields null, while WebServiceException propagates to the caller.
            if (getSelectedCategory() != null && getSelectedCategory().getIsTeam())
                return wsClient.getTournamentResultsTeamCat(categoryId);
            else
                return wsClient.getTournamentResults(categoryId);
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
        // The refresh case still falls through to super, whose result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tournament_results, menu);
    }

    /**
     * Reads the fragment's data field on each call instead of keeping its own copy, so a replaced
     * list is seen without building a new adapter.
     */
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
        public int getItemViewType(int position) {
            // Team rows report type 1 and all others 0; getView does not depend on this and
            // instead checks the recycled view's tag class before reusing it.
            return data.get(position) instanceof TeamResults ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View rowView = null;
            IResultsItem item = data.get(position);

            if (item instanceof Result) {
                // A recycled view is reused only when its tag is a ViewResultHolder, so a view
                // last used for a team or cut row is replaced by a fresh inflation.
                if (convertView == null || !(convertView.getTag() instanceof ViewResultHolder)) {
                    LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    rowView = vi.inflate(R.layout.two_line_with_value_row_item, parent, false);
                    ViewResultHolder holder = new ViewResultHolder();
                    holder.golferNameTextView = (TextView) rowView.findViewById(R.id.nameTextView);
                    holder.scoreTextView = (TextView) rowView.findViewById(R.id.clubTextView);
                    holder.scoreTotalTextView = (TextView) rowView.findViewById(R.id.hcpTextView);
                    rowView.setTag(holder);
                } else {
                    rowView = convertView;
                }
                ViewResultHolder holder = (ViewResultHolder) rowView.getTag();
                Result result = (Result) item;
                // The first line is the order string, a dot and the golfer's name, for example "3.
                // " followed by the name.
                holder.golferNameTextView.setText(result.getOrderStr() + ". " + result.getGolferName());

                holder.scoreTotalTextView.setText(result.getScore());

                // Score1 is always shown; each later round is appended after four spaces only when
                // it is neither null nor the literal text "null". For example, "72", "70" and null
                // give "72    70".
                String scorePresentation = result.getScore1();
                if (result.getScore2() != null && !result.getScore2().equals("null"))
                    scorePresentation += "    " + result.getScore2();
                if (result.getScore3() != null && !result.getScore3().equals("null"))
                    scorePresentation += "    " + result.getScore3();
                if (result.getScore4() != null && !result.getScore4().equals("null"))
                    scorePresentation += "    " + result.getScore4();
                holder.scoreTextView.setText(scorePresentation);
                return rowView;
            }
            // Cut rows always inflate a new view and never reuse convertView.
            if (item instanceof Cut) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = vi.inflate(R.layout.tournament_cut_row_item, parent, false);
                ViewCutHolder holder = new ViewCutHolder();
                holder.cutTextView = (TextView) rowView.findViewById(R.id.cutTextView);
                rowView.setTag(holder);
                Cut cut = (Cut) item;
                holder.cutTextView.setText(cut.getText());
                return rowView;
            }

            if (item instanceof TeamResults) {
                ViewTeamHolder holder = null;
                if (convertView == null || !(convertView.getTag() instanceof ViewTeamHolder)) {
                    convertView = inflater.inflate(R.layout.two_line_with_value_row_item, parent, false);
                    holder = new ViewTeamHolder();
                    holder.firstLineTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                    holder.scoreTextView = (TextView) convertView.findViewById(R.id.clubTextView);
                    holder.scoreTotalTextView = (TextView) convertView.findViewById(R.id.hcpTextView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewTeamHolder) convertView.getTag();
                }
                // The same item is read again from data by position; it is the object already
                // cast-checked above.
                TeamResults result = (TeamResults) data.get(position);
                holder.firstLineTextView.setText(result.getOrderStr() + ". " + result.getTeamName());
                String scorePresentation = "";
                // Joins the per-member scores with " + " and no trailing separator, so [70, 72,
                // 75] becomes "70 + 72 + 75" and an empty list gives "".
                for (int i = 0; i < result.getScore().size(); i++) {
                    scorePresentation += result.getScore().get(i) + (i < result.getScore().size() - 1 ? " + " : "");
                }
                holder.scoreTextView.setText(scorePresentation);
                holder.scoreTotalTextView.setText(result.getScoreTotal());
                return convertView;
            }
            // An item of any other type yields no row view.
            return null;
        }


        @Override
        public long getItemId(int position) {
            // The id is just the position, so it changes when the list order changes.
            return position;
        }
    }

    /**
     * Caches the three text views of the shared two-line layout; the views with the name, club and
     * hcp ids show the name, the per-round scores and the total.
     */
    class ViewResultHolder {
        public TextView golferNameTextView;
        public TextView scoreTextView;
        public TextView scoreTotalTextView;
    }

    class ViewTeamHolder {
        public TextView firstLineTextView;
        public TextView scoreTextView;
        public TextView scoreTotalTextView;
    }

    class ViewCutHolder {
        public TextView cutTextView;
    }
}

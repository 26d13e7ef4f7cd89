/*
 * Lists golfer rankings for a match, split by category through BaseCategoryFragment.
 * downloadCategoryFromWS loads the categories of the match id, and downloadDataFromWS loads the
 * rankings of the chosen category. Both hooks return null on an IOException. Each row shows the
 * order and golfer, a club, age category and handicap line, and the result. When the network is
 * available, tapping a row runs DownloadOutputDataTask, which fetches that ranking's detail and
 * opens MatchRankingDetailActivity with it. The refresh menu item calls refreshData.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import cz.seltevex.teetime.cgf.activity.MatchRankingDetailActivity;
import cz.seltevex.teetime.cgf.fragment.BaseCategoryFragment;
import cz.seltevex.teetime.cgf.model.match.MatchCategoryRanking;
import cz.seltevex.teetime.cgf.model.match.MatchRankingDetail;
import cz.seltevex.teetime.cgf.model.tournament.BaseCategory;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class MatchRankingListFragment extends BaseCategoryFragment<MatchCategoryRanking> {


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.match_detail);

        // An itemId of 0 means no match was selected, so the screen closes itself.
        if (itemId == 0) {
            getActivity().finish();
        }
    }

    /**
     * Left empty because taps are handled by the click listener each row gets in getView.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

    }



    @Override
    protected java.util.List<BaseCategory> downloadCategoryFromWS(Integer inputId, TeeTimeRestClientProxy client) {
        try {
            // inputId is unboxed and widened to long, so a null id throws before any request is
            // made.
            return client.getMatchCategories((long) inputId.intValue());
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting match categories!");
            e.printStackTrace();
        }
        // Only IOException is caught here; anything else the client throws propagates to the
        // caller.
        return null;
    }

    @Override
    protected BaseAdapter getDataListAdapter() {
        return new RankingListAdapter();
    }

    @Override
    protected java.util.List<MatchCategoryRanking> downloadDataFromWS(Integer
                                                                              inputId, Integer categoryId,
                                                                      TeeTimeRestClientProxy client)
            throws WebServiceException {

        try {
            // Rankings depend only on the category id; inputId is not used.
            return client.getMatchCategoryRankings((long) categoryId.intValue());
        } catch (IOException e) {
            Log.e("TournamentListTask", "Problem with getting match categories!");
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected String getTextEmptyView() {

        return getActivity().getString(R.string.tournament_results_empty_tab);
    }


    class ViewHolder {
        public TextView playrNameTextView;
        public TextView clubTextView;
        public TextView scoreTextView;
        public TextView hcpTextView;
    }

    class RankingListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public RankingListAdapter() {
            inflater = LayoutInflater.from(getActivity().getApplicationContext());

        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.match_detail_row_item, viewGroup, false);
                holder = new ViewHolder();
                holder.playrNameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                holder.clubTextView = (TextView) convertView.findViewById(R.id.clubTextView);
                holder.scoreTextView = (TextView) convertView.findViewById(R.id.scoreTextView);
                holder.hcpTextView = (TextView) convertView.findViewById(R.id.hcpTextView);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MatchCategoryRanking ranking = data.get(position);

            // The order text and the name are joined with one space. For example, order "3" gives
            // "3 " followed by the golfer's full name.
            String name = ranking.getOrderStr() + " " + ranking.getGolferFullName();

            // For example, club "ABC", age category 2 and handicap "12.4" give "ABC; " plus the
            // age-category label, then ": 2; HCP 12.4". %d needs an integer age category,
            // otherwise formatting throws.
            String second = String.format(Locale.getDefault(), "%s; %s: %d; HCP %s", ranking.getClubCode(), getString(R.string.match_age_category),
                    ranking.getAgeCategory(), ranking.getHcp());


            holder.playrNameTextView.setText(name);
            // The score view is cleared on every bind so recycled rows show nothing there.
            holder.scoreTextView.setText(null);
            holder.hcpTextView.setText(ranking.getResult());
            holder.clubTextView.setText(second);


            // A new listener is set on every bind, so a recycled row opens the ranking at its
            // current position rather than at its old one.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // When offline, the tap does nothing and shows no message.
                    if (Network.isNetworkAvailable(getActivity().getApplicationContext())) {
                        new

                                DownloadOutputDataTask(data.get(position).getId()).execute();

                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Fetches one ranking detail in the background. Any exception is kept in e and read on the UI
     * thread in onPostExecute.
     */
    class DownloadOutputDataTask extends AsyncTask<Integer, Void, MatchRankingDetail> {

        Long rankingId;
        Exception e;

        DownloadOutputDataTask(Long rankingId) {
            this.rankingId = rankingId;
        }

        @Override
        protected void onPreExecute() {
            showLoadingView();
        }

        @Override
        protected MatchRankingDetail doInBackground(Integer... urls) {

            TeeTimeRestClientProxy client = new TeeTimeRestClientProxy();
            try {
                return client.getMatchRankingDetail(rankingId);
            } catch (Exception e) {
                this.e = e;
                e.printStackTrace();
            }
            return null;


        }

        @Override
        protected void onPostExecute(MatchRankingDetail result) {

            // The detail screen opens even when result is null after a failure.
            // MatchRankingDetailFragment then shows its empty view.
            Intent i = new Intent(getActivity(), MatchRankingDetailActivity.class);
            i.putExtra("matchExtra", result);

            startActivity(i);

            hideLoadingView();

            // The synchronization-failed alert is built on this fragment's activity, after the
            // detail activity has already been started.
            if (e != null) {

                AlertDialog.Builder alertDialogBuilder =
                        new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage(getActivity().getString(R.string.synchronization_failed));
                alertDialogBuilder.setPositiveButton(android.R.string.ok, null);
                alertDialogBuilder.show();
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_refresh) {
            // The refresh still falls through to super, and super's return value decides whether
            // the selection counts as handled.
            refreshData();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only inflates the menu; the refresh item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.tournament_results, menu);
    }


}

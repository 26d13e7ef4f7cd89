/*
 * Shows one golfer's ranking detail, passed whole as the serializable "matchExtra" intent extra. A
 * header block holds name, club, member number and handicap, with the ranking results listed below
 * it. onCreate reads the extra, onCreateView builds the layout and fills the header, and
 * onActivityCreated attaches the adapter and the header. When the detail or its result list is
 * missing, onActivityCreated shows the empty view instead. Each row shows a tournament's name,
 * date, result and an order or round label. Results not used in the match are struck through and
 * greyed.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.ListFragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.model.match.MatchRankingDetail;
import cz.seltevex.teetime.cgf.model.match.RankingResult;
import cz.seltevex.teetime.cgf.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;

public class MatchRankingDetailFragment extends ListFragment {
    private LinearLayout emptyViewLinearLayout;
    private String emptyViewText;
    private TextView emptyTitleTextView;

    private ArrayList<RankingResult> data;

    private ListAdapter dataListAdapter;

    private MatchRankingDetail rankingDetail;

    private View detailView;

    private View listContainer;
    private ProgressBar loadingProgressBar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra can be null. MatchRankingListFragment's DownloadOutputDataTask puts its result
        // into the intent even when the download failed.
        rankingDetail = (MatchRankingDetail) getActivity().getIntent().getSerializableExtra("matchExtra");
        getActivity().setTitle(R.string.match_ranking_detail);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.fragment_match_ranking_tournament, container, false);
        loadingProgressBar = (ProgressBar) v.findViewById(R.id.loadingSpinner);

        emptyViewLinearLayout = (LinearLayout) v.findViewById(R.id.emptyView);
        emptyTitleTextView = (TextView) v.findViewById(R.id.emptyTitleTextView);
        // Computed once and kept on the fragment, so a recreated view reuses the same text.
        if (emptyViewText == null) {
            emptyViewText = getTextEmptyView();

        }
        emptyTitleTextView.setText(emptyViewText);

        listContainer = v.findViewById(R.id.listContainer);


        // Inflated with the container only for layout params and not attached. It must exist
        // before onActivityCreated adds it as the list header.
        detailView = inflater.inflate(R.layout.match_ranking_detail, container, false);
        TextView nameTextView = (TextView) detailView.findViewById(R.id.nameTextView);
        TextView clubTextView = (TextView) detailView.findViewById(R.id.clubTextView);
        TextView clubNumberTextView = (TextView) detailView.findViewById(R.id.clubNumberTextView);
        TextView hcpTextView = (TextView) detailView.findViewById(R.id.HcpTextView);

        // without a detail the empty view is shown in onActivityCreated
        if (rankingDetail != null) {
            nameTextView.setText(rankingDetail.getGolferFullName());
            clubTextView.setText(rankingDetail.getClub());
            clubNumberTextView.setText(rankingDetail.getMemberNumber());
            hcpTextView.setText(rankingDetail.getHcp());
        }




        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both the detail and its result list must be present, otherwise only the empty view is
        // shown.
        if (rankingDetail != null && rankingDetail.getMatchRankingResults() != null) {

            data = rankingDetail.getMatchRankingResults();
            dataListAdapter = new RankingTournamentListAdapter();
            setListAdapter(dataListAdapter);
            // The header takes the first list position, ahead of the adapter's rows.
            getListView().addHeaderView(detailView);

        } else {

            // With false the list container stays visible next to the empty view; true would hide
            // it.
            showEmptyView(false);
        }

    }

    protected String getTextEmptyView() {

        return getActivity().getString(R.string.tournament_results_empty_tab);

    }

    protected void showEmptyView(boolean withList) {
        // Only the progress bar is null-checked; the empty view and list container must exist in
        // the layout.
        if (loadingProgressBar != null) {
            loadingProgressBar.setVisibility(View.GONE);
        }
        emptyViewLinearLayout.setVisibility(View.VISIBLE);
        listContainer.setVisibility(withList ? View.GONE : View.VISIBLE);
    }

    class ViewHolder {
        public TextView playrNameTextView;
        public TextView clubTextView;
        public TextView scoreTextView;
        public TextView hcpTextView;
    }

    class RankingTournamentListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public RankingTournamentListAdapter() {
            inflater = LayoutInflater.from(getActivity().getApplicationContext());

        }

        @Override
        public int getCount() {
            // data stays null when there are no results, and the adapter then reports zero rows.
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.mat_ranking_detail_row_item, viewGroup, false);
                holder = new ViewHolder();
                holder.playrNameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                holder.clubTextView = (TextView) convertView.findViewById(R.id.clubTextView);
                holder.scoreTextView = (TextView) convertView.findViewById(R.id.scoreTextView);
                holder.hcpTextView = (TextView) convertView.findViewById(R.id.hcpTextView);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RankingResult rankingResult = data.get(position);

            // The tournament date is in seconds and is turned into milliseconds for Date. For
            // example, 1500000000 becomes 1500000000000. The 1000L makes the multiplication happen
            // in long arithmetic, so it cannot overflow int.
            String date = DateHelper.dateFormat(new Date(rankingResult.getTournamentDate() * 1000L), getString(R.string.date_format_short));
            String second = "";
            // "TOURNAMENT" rankings label the row with the order, and any other type with the
            // round. An empty value leaves the label blank. For example, an order of "3" gives the
            // match_order string followed by ": 3".
            if (rankingDetail.getRankingType().equals("TOURNAMENT")) {
                if (!rankingResult.getOrder().isEmpty()) {
                    second = getString(R.string.match_order) + ": " + rankingResult.getOrder();
                }
            } else {

                if (!rankingResult.getRound().isEmpty()) {
                    second = getString(R.string.match_round) + ": " + rankingResult.getRound();

                }

            }

            // The views are reused under other names: the tournament name goes into the name view,
            // the result into the hcp view, the order or round label into the score view and the
            // date into the club view.
            holder.playrNameTextView.setText(rankingResult.getTournamentName());
            holder.hcpTextView.setText(rankingResult.getResult());
            holder.scoreTextView.setText(second);
            holder.clubTextView.setText(date);

            // Rows are recycled, so the flags are set on every bind. 0 clears the strike-through
            // again and keeps the other paint flags.
            int flag = rankingResult.getUsedInMatch() ? 0 : Paint.STRIKE_THRU_TEXT_FLAG;

            holder.playrNameTextView.setPaintFlags((holder.playrNameTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flag);
            holder.hcpTextView.setPaintFlags((holder.hcpTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flag);
            holder.scoreTextView.setPaintFlags((holder.scoreTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flag);
            holder.clubTextView.setPaintFlags((holder.clubTextView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG) | flag);

            // Colors are set in both branches for the same recycling reason as the paint flags.
            // Used results get the normal palette, with the result in the accent color.
            if (rankingResult.getUsedInMatch()) {
                holder.playrNameTextView.setTextColor(getResources().getColor(R.color.text_primary));
                holder.hcpTextView.setTextColor(getResources().getColor(R.color.accent));
                holder.scoreTextView.setTextColor(getResources().getColor(R.color.text_secondary));
                holder.clubTextView.setTextColor(getResources().getColor(R.color.text_secondary));
            } else {
                holder.playrNameTextView.setTextColor(getResources().getColor(R.color.text_disabled));
                holder.hcpTextView.setTextColor(getResources().getColor(R.color.text_disabled));
                holder.scoreTextView.setTextColor(getResources().getColor(R.color.text_disabled));
                holder.clubTextView.setTextColor(getResources().getColor(R.color.text_disabled));
            }


            return convertView;
        }
    }
}

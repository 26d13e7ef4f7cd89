/*
 * Lists the sub-matches of one match, taken either from the web service by match id or from a list
 * passed in the launching intent. onActivityCreated reads the intent extras, sets the title and an
 * empty adapter, then starts the download. Once data arrives, setListData puts the base class's
 * dataListAdapter onto the sticky list. Tapping a row opens that match through
 * DownloadMatchDataTask, with the loading view shown meanwhile, or shows the no-connection view
 * when offline. The sticky-header adapter returns a hidden header for every row, so the list shows
 * no section headers.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.asynch.DownloadMatchDataTask;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MatchListFragment extends BaseLoadingListFragment<Match> {

    public static final String MATCH_ID_EXTRA = "matchId";
    public static final String MATCH_NAME_EXTRA = "matchName";
    public static final String TEAM_MODE_EXTRA = "teamMode";
    public static final String INPUT_MATCHES_EXTRA = "inputMatches";

    private Long matchId;
    private String matchName;
    private boolean isTeamMode;

    private List<Match> inputMatches;
    private StickyListHeadersListView stickyList;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // matchId falls back to 0 when the extra is absent. Any list passed in must be an
        // ArrayList, or the cast fails. Read before super, which may already start the download.
        Intent intent = getActivity().getIntent();
        matchId = intent.getLongExtra(MATCH_ID_EXTRA, 0);
        matchName = intent.getStringExtra(MATCH_NAME_EXTRA);
        isTeamMode = intent.getBooleanExtra(TEAM_MODE_EXTRA, false);
        inputMatches = (ArrayList<Match>) intent.getSerializableExtra(INPUT_MATCHES_EXTRA);
        super.onActivityCreated(savedInstanceState);

        // Without a passed list the screen uses the generic title. With one, it uses the parent's
        // name, or the sub-matches title when no name was given.
        if (inputMatches == null) {
            getActivity().setTitle(R.string.matches);
        } else {

            getActivity().setTitle(matchName == null ? getString(R.string.matches_sub_matches) : matchName);

        }

        // This first adapter has no data yet, so getCount returns 0 and the list stays empty until
        // setListData swaps in the loaded adapter.
        MatchListAdapter matchListAdapter = new MatchListAdapter();
        stickyList.setAdapter(matchListAdapter);
        stickyList.setAreHeadersSticky(false);
        stickyList.setStickyHeaderTopOffset(0);

        executeDownloadDataTask();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_list, container, false);
        loadingProgressBar = (ProgressBar) v.findViewById(R.id.loadingSpinner);
        emptyTextView = (TextView) v.findViewById(android.R.id.empty);

        noConnectionView = v.findViewById(R.id.noConnectionView);
        tryConnectAgainButton = (Button) v.findViewById(R.id.tryAgainButton);

        emptyTextView.setText(getTextEmptyView());

        // The base class's listView and stickyList are the same view, so the layout's
        // android.R.id.list must be a StickyListHeadersListView or the cast fails.
        listView = v.findViewById(android.R.id.list);
        stickyList = (StickyListHeadersListView) listView;
        stickyList.setOnItemClickListener(this);

        return v;
    }

    @Override
    protected void setListData() {
        super.setListData();
        // The cast only holds because getDataListAdapter always creates a MatchListAdapter.
        stickyList.setAdapter((MatchListAdapter) dataListAdapter);
    }

    @Override
    protected List<Match> downloadDataFromWS(TeeTimeRestClientProxy client) throws Exception {
        // A passed list is returned as it is, with no network call and no filtering by matchId.
        if (inputMatches == null) {
            return client.getMatches(matchId);
        } else {
            return inputMatches;
        }

    }

    @Override
    protected String getTextEmptyView() {
        return getString(R.string.matches_empty_view);
    }

    @Override
    protected BaseDataAdapter<Match> getDataListAdapter() {
        return new MatchListAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        // Offline taps do not start the task; the no-connection view is shown instead.
        if (Network.isNetworkAvailable(getActivity().getApplicationContext())) {

            // i indexes listData directly. The anonymous subclass calls super first, so the task's
            // own pre and post steps still run, and wraps them in showing and hiding this
            // fragment's loading view.
            new DownloadMatchDataTask(listData.get(i).getId(), listData.get(i).getName(), isTeamMode, getActivity()) {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    showLoadingView();
                }

                @Override
                protected void onPostExecute(List<Match> matches) {
                    super.onPostExecute(matches);
                    hideLoadingView();
                }
            }.execute();
        } else {
            showNoConnectionView();
        }
    }


    /**
     * Caches a row's child views in the row's tag, so recycled rows skip findViewById.
     */
    class ViewHolder {

        TextView statusTextView;
        TextView nameTextView;
        ImageView lockImageView;


    }

    class MatchListAdapter extends BaseDataAdapter<Match> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;

        public MatchListAdapter() {
            inflater = LayoutInflater.from(getActivity().getApplicationContext());
        }

        @Override
        public int getCount() {
            // data is null before the first load, which yields an empty list rather than an
            // exception.
            return data == null ? 0 : data.size();

        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.match_row, viewGroup, false);
                holder = new ViewHolder();
                // The status goes into the view with id courseNameTextView and the name into
                // tournamentNameTextView; the ids come from the shared row layout.
                holder.statusTextView = (TextView) convertView.findViewById(R.id.courseNameTextView);
                holder.nameTextView = (TextView) convertView.findViewById(R.id.tournamentNameTextView);
                holder.lockImageView = (ImageView) convertView.findViewById(R.id.lockImageView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            Match item = data.get(position);

            holder.nameTextView.setText(item.getName());

            // In team mode the status is cleared explicitly, because a recycled row would
            // otherwise keep the previous match's status.
            if (!isTeamMode) {


                holder.statusTextView.setText(item.getStatus());

            } else {
                holder.statusTextView.setText("");
            }


            return convertView;
        }

        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent) {
            //hidden dummy header, the list shows no section headers
            View dummyHeaderView = new View(getActivity());
            dummyHeaderView.setVisibility(View.GONE);
            return dummyHeaderView;
        }

        @Override
        public long getHeaderId(int position) {
            // Every row returns the same header id, so all rows form one section under a single
            // hidden header.
            return -1;
        }

    }
}

/*
 * Lists the content assets of one type that belong to the MenuItem in the activity intent,
 * fetching them with getMenuAssets and the type stored in the fragment arguments. A tap needs a
 * network connection. Tournaments, and team matches without sub-items, open a detail activity
 * directly with a Tournament built from the asset. Matches, and team matches with sub-items, go
 * through DownloadMatchDataTask. Tournament rows add course and date on a second line, and all
 * other rows show only the name.
 */
package cz.seltevex.teetime.cgf.fragment.content;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.TeamMatchDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.asynch.DownloadMatchDataTask;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContentDetailAssetsFragment extends BaseLoadingListFragment<ContentAsset> {

    private MenuItem input;
    private String assetType;
    private StickyListHeadersListView stickyList;

    /**
     * assetType is the type string sent to getMenuAssets. It is also kept in the arguments, which
     * Android hands back when it recreates the fragment with the no-argument constructor.
     */
    public ContentDetailAssetsFragment(String assetType) {
        this.assetType = assetType;
        Bundle arguments = new Bundle();
        arguments.putString("assetType", assetType);
        setArguments(arguments);
    }

    /**
     * Used when the framework recreates the fragment. assetType is then restored from the
     * arguments in onActivityCreated.
     */
    public ContentDetailAssetsFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Intent i = getActivity().getIntent();

        // The item is read only from the activity intent, under the same "inputContent" key as
        // ContentChainFragment.INPUT_CONTENT_EXTRA, and the asset type from the arguments. Both
        // are read before super, which may already start the download.
        input = (MenuItem) i.getSerializableExtra("inputContent");
        // The fragment must have arguments, as the one-argument constructor sets them. The
        // activity intent must carry the item, since its path sets the title below.
        assetType = getArguments().getString("assetType");
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(input.getPath());

        // This adapter stays in place only until setListData installs dataListAdapter.
        ContentListAdapter adapter = new ContentListAdapter();
        stickyList.setAdapter(adapter);
        stickyList.setAreHeadersSticky(false);
        stickyList.setStickyHeaderTopOffset(0);
        executeDownloadDataTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.fragment_list, container, false);

        // These inherited fields are filled before onActivityCreated runs.
        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.loadingSpinner);
        emptyTextView = (TextView) rootView.findViewById(android.R.id.empty);
        noConnectionView = rootView.findViewById(R.id.noConnectionView);
        tryConnectAgainButton = (Button) rootView.findViewById(R.id.tryAgainButton);


        emptyTextView.setText(getTextEmptyView());

        // The list in fragment_list must be a StickyListHeadersListView, otherwise the cast
        // throws.
        listView = rootView.findViewById(android.R.id.list);
        stickyList = (StickyListHeadersListView) listView;
        stickyList.setOnItemClickListener(this);

        return rootView;
    }

    @Override
    protected void setListData() {
        // The cast works because getDataListAdapter always returns a ContentListAdapter.
        super.setListData();

        stickyList.setAdapter((ContentListAdapter) dataListAdapter);
    }

    @Override
    protected List<ContentAsset> downloadDataFromWS(TeeTimeRestClientProxy restClient) throws Exception {
        if (input != null) {
            return restClient.getMenuAssets(String.valueOf(input.getItemId()), assetType);
        } else {
            return new ArrayList<>();
        }
    }

    protected String getTextEmptyView() {
        return getString(R.string.matches_empty_view);
    }

    @Override
    protected BaseDataAdapter<ContentAsset> getDataListAdapter() {
        return new ContentListAdapter();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The network is checked before anything else. When offline, only a dialog appears. Unlike
        // ContentChainFragment, this tap handler has no spinner guard.
        if (!Network.isNetworkAvailable(getContext())) {
            //Dialog with message that the user needs to have internet connection

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(getString(R.string.internet_connection_needed));
            builder.setPositiveButton(android.R.string.ok, null);

            builder.show();
            return;
        }

        Intent i;
        ContentAsset asset = listData.get(position);

        // Types are compared exactly, and a type other than "TOURNAMENT", "MATCH" or "TEAMMATCH"
        // does nothing on tap.
        if (asset.getType().equals("TOURNAMENT")) {
            i = new Intent(getActivity(), TournamentDetailActivity.class);

            // The Tournament is built as in ContentChainFragment.DownloadTournamentTask, with
            // numRounds fixed at 1.
            Tournament t = new Tournament();
            t.setCourseName(asset.getCourseName());
            t.setId(asset.getItemId());
            t.setDateTime(asset.getDate());
            t.setName(asset.getName());
            t.setNumRounds(1);

            i.putExtra("tournamentExtra", t);
            startActivity(i);
        } else if (asset.getType().equals("MATCH")) {
            // The empty onPreExecute replaces the task's own preparation step. The false flag
            // marks a single match.
            DownloadMatchDataTask dTask = new DownloadMatchDataTask(listData.get(position).getItemId(), asset.getName(), false, getActivity()) {
                @Override
                protected void onPreExecute() {
                }

                @Override
                protected void onPostExecute(List<Match> result) {
                    super.onPostExecute(result);
                }
            };
            dTask.execute();
        } else if (asset.getType().equals("TEAMMATCH")) {
            // A team match with no sub-items opens TeamMatchDetailActivity directly. Otherwise its
            // match data is downloaded with the flag set to true.
            if (asset.getCountSub() == 0) {
                i = new Intent(getActivity(), TeamMatchDetailActivity.class);

                Tournament tTeam = new Tournament();
                tTeam.setCourseName(asset.getCourseName());
                tTeam.setId(asset.getItemId());
                tTeam.setDateTime(asset.getDate());
                tTeam.setName(asset.getName());
                tTeam.setNumRounds(1);

                // Uses the same "tournamentExtra" key as the tournament branch, passed here
                // through a Bundle.
                Bundle b = new Bundle();
                b.putSerializable("tournamentExtra", tTeam);
                i.putExtras(b);

                startActivity(i);
            } else {
                DownloadMatchDataTask dTask = new DownloadMatchDataTask(listData.get(position).getItemId(), listData.get(position).getName(), true, getActivity()) {
                    @Override
                    protected void onPreExecute() {
                    }

                    @Override
                    protected void onPostExecute(List<Match> result) {
                        super.onPostExecute(result);
                    }
                };
                dTask.execute();
            }
        }
    }

    class ViewHolder {
        TextView nameTextView;
        TextView secondLineTextView;
    }

    class ContentListAdapter extends BaseDataAdapter<ContentAsset> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;
        /**
         * The pattern gives an abbreviated weekday, then day, month number and four-digit year, in
         * the default locale.
         */
        private static final String NORMAL_DATE_FORMAT = "EE, d. M. yyyy";
        /**
         * One formatter per adapter, used only from getView.
         */
        private SimpleDateFormat dateFormat = new SimpleDateFormat(NORMAL_DATE_FORMAT, Locale.getDefault());

        public ContentListAdapter() {
            this.inflater = LayoutInflater.from(getActivity().getApplicationContext());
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
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new holder and row are made on every call and the recycled view is ignored,
            // because tournament rows and other rows use different layouts.
            ContentAsset item = data.get(position);

            holder = new ViewHolder();

            if (item.getType().equals("TOURNAMENT")) {
                view = inflater.inflate(R.layout.tournament_row, parent, false);

                holder.nameTextView = (TextView) view.findViewById(R.id.tournamentNameTextView);
                holder.secondLineTextView = (TextView) view.findViewById(R.id.courseNameTextView);
                // INVISIBLE hides the lock icon but keeps its space in the row layout.
                view.findViewById(R.id.lockImageView).setVisibility(View.INVISIBLE);
                // The second line reads as "course name, formatted date".
                holder.secondLineTextView.setText(String.format("%s, %s", item.getCourseName(), dateFormat.format(item.getDate())));
            } else {
                view = inflater.inflate(R.layout.single_line_row_item, parent, false);

                holder.nameTextView = (TextView) view.findViewById(R.id.text1);
            }

            view.setTag(holder);
            holder.nameTextView.setText(item.getName());
            return view;
        }

        @Override
        public View getHeaderView(int position, View view, ViewGroup viewGroup) {
            // Returns a new GONE view on every call, so no header appears.
            View hView = new View(getActivity());
            hView.setVisibility(View.GONE);
            return hView;
        }

        @Override
        public long getHeaderId(int position) {
            // Every row has the same header id, so there are no section boundaries.
            return -1;
        }

    }


}

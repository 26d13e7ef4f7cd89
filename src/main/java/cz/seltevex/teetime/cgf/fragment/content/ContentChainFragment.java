/*
 * Shows one level of a content catalogue as a list, taking the parent MenuItem from the activity
 * intent or, failing that, from the fragment arguments. Its children come from getCatalogue, and
 * each child's path gets the parent's path as a prefix, so screen titles build up level by level.
 * A tap looks at the item's counters to choose what happens: open another catalogue level, run a
 * tournament, match or team-match download, or open a detail screen. While a tap is being handled
 * the loading spinner stays visible, and that also blocks further taps. The adapter draws no
 * visible headers, so the sticky-header list looks like a plain list.
 */
package cz.seltevex.teetime.cgf.fragment.content;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.ContentChainActivity;
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.asynch.DownloadAssetsTask;
import cz.seltevex.teetime.cgf.asynch.DownloadMatchDataTask;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContentChainFragment extends BaseLoadingListFragment<MenuItem> {


    /**
     * The same key is used for intent extras and for the argument bundle; the detail fragments
     * read the item from the intent under the literal "inputContent".
     */
    public static final String INPUT_CONTENT_EXTRA = "inputContent";

    private MenuItem input;
    private StickyListHeadersListView stickyList;

    /**
     * The item goes into the arguments, but onActivityCreated uses it only when the activity
     * intent has no item under the same key.
     */
    public static ContentChainFragment newInstance(Serializable menuItem) {

        ContentChainFragment productsFragment = new ContentChainFragment();
        Bundle b = new Bundle();
        b.putSerializable(ContentChainFragment.INPUT_CONTENT_EXTRA, menuItem);
        productsFragment.setArguments(b);

        return productsFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // An item in the intent takes precedence over the arguments. Both are checked before the
        // superclass call, so downloadDataFromWS already sees input if it runs from there.
        Intent i = getActivity().getIntent();
        if (i.getSerializableExtra(INPUT_CONTENT_EXTRA) != null)
            input = (MenuItem) i.getSerializableExtra(INPUT_CONTENT_EXTRA);
        else if (getArguments() != null)
            input = (MenuItem) getArguments().getSerializable(INPUT_CONTENT_EXTRA);
        super.onActivityCreated(savedInstanceState);

        // With a path such as "Rules / Handicap", the screen title shows the whole chain that led
        // here.
        if (input.getPath() != null) {
            getActivity().setTitle(input.getPath());
        }

        // This adapter stays in place only until setListData swaps in dataListAdapter.
        ContentListAdapter adapter = new ContentListAdapter();
        stickyList.setAdapter(adapter);
        stickyList.setAreHeadersSticky(false);
        stickyList.setStickyHeaderTopOffset(0);
        // Starts the inherited load, for which downloadDataFromWS below provides the rows.
        executeDownloadDataTask();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View rootView = inflater.inflate(
                R.layout.fragment_list, container, false);

        // These inherited fields are filled here. onItemClick reads loadingProgressBar to decide
        // whether a tap is ignored.
        loadingProgressBar = (ProgressBar) rootView.findViewById(R.id.loadingSpinner);
        emptyTextView = (TextView) rootView.findViewById(android.R.id.empty);
        noConnectionView = rootView.findViewById(R.id.noConnectionView);
        tryConnectAgainButton = (Button) rootView.findViewById(R.id.tryAgainButton);


        emptyTextView.setText(getTextEmptyView());

        // The list in fragment_list must be a StickyListHeadersListView, otherwise the cast throws
        // ClassCastException.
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
    protected List<MenuItem> downloadDataFromWS(TeeTimeRestClientProxy restClient) throws Exception {
        if (input != null) {
            List<MenuItem> items = restClient.getCatalogue(String.valueOf(input.getItemId()));
            for (MenuItem i : items) {
                i.setPath(input.getPath() != null ? input.getPath() + " / " + i.getName() : i.getName());
            }
            return items;
        } else {
            return new ArrayList<>();
        }
    }

    protected String getTextEmptyView() {
        return getString(R.string.matches_empty_view);
    }

    @Override
    protected BaseDataAdapter<MenuItem> getDataListAdapter() {
        // Creates a new adapter on each call.
        return new ContentListAdapter();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A visible spinner means an earlier tap is still loading, so the tap is dropped instead
        // of starting a second task or activity.
        if (loadingProgressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        showLoadingView();


        // The position indexes listData directly, which matches the adapter's use of position as
        // the item id.
        MenuItem item = listData.get(position);

        // The intent stays null in the three download branches, which navigate themselves. Only
        // the catalogue and detail branches set it.
        Intent i = null;
        // Any sub-items open another ContentChainActivity level, which receives this item through
        // the intent.
        if (item.getCountSubItems() > 0) {     // catalogue
            i = new Intent(getActivity(), ContentChainActivity.class);
        } else if (!item.hasValidUrl() && item.getCountTournaments() == 1 && item.getCountMatches() == 0 && item.getCountTeams() == 0) {       //tournament
            // When offline, the spinner is hidden again and nothing opens.
            if(Network.isNetworkAvailableToast(getContext())){
                DownloadTournamentTask dTask = new DownloadTournamentTask();
                // The spinner stays visible until DownloadTournamentTask.onPostExecute hides it.
                dTask.execute(item.getItemId());
            }else{
                hideLoadingView();
                return;
            }
        } else if (!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 1 && item.getCountTeams() == 0) {       //match
            if(Network.isNetworkAvailableToast(getContext())){
                // Runs in two steps: it first fetches the item's assets of type "MATCH", then
                // loads match data for the first asset. The spinner is hidden only when that
                // second task finishes, or at once if the first step finds nothing.
                DownloadAssetsTask dTask = new DownloadAssetsTask(getContext()) {
                    @Override
                    public void onPostExecute(List<ContentAsset> result) {

                        if (result != null && !result.isEmpty()) {
                            // Only the first asset's id and name are used, and any further assets
                            // are ignored. The false flag separates this from the team-match
                            // branch.
                            DownloadMatchDataTask dTask = new DownloadMatchDataTask(result.get(0).getItemId(), result.get(0).getName(), false, getActivity()) {
                                @Override
                                protected void onPostExecute(List<Match> matches) {
                                    super.onPostExecute(matches);
                                    hideLoadingView();
                                }
                            };
                            dTask.execute();
                        } else {
                            // An empty or null result only hides the spinner.
                            hideLoadingView();
                        }
                    }
                };
                dTask.execute(String.valueOf(item.getItemId()), "MATCH");
            }else{
                hideLoadingView();
                return;
            }
        } else if (!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 0 && item.getCountTeams() == 1) {   //team match
            if(Network.isNetworkAvailableToast(getContext())){
                DownloadAssetsTask dTask = new DownloadAssetsTask(getContext()) {
                    @Override
                    public void onPostExecute(List<ContentAsset> result) {

                        if (result != null && !result.isEmpty()) {
                            DownloadMatchDataTask dTask = new DownloadMatchDataTask(result.get(0).getItemId(), result.get(0).getName(), true, getActivity()) {
                                @Override
                                protected void onPostExecute(List<Match> matches) {
                                    super.onPostExecute(matches);
                                    hideLoadingView();
                                }
                            };
                            dTask.execute();
                        } else {
                            hideLoadingView();
                        }
                    }
                };
                dTask.execute(String.valueOf(item.getItemId()), "TEAMMATCH");
            }else{
                hideLoadingView();
                return;
            }
        } else {
            // Everything else opens the detail screen. That covers items with a valid URL and
            // mixed counts such as one tournament plus one match.
            i = new Intent(getActivity(), ContentDetailActivity.class);
        }

        // The item goes under INPUT_CONTENT_EXTRA, which the next screen's fragment reads from its
        // intent.
        if (i != null) {
            Bundle b = new Bundle();
            b.putSerializable(ContentChainFragment.INPUT_CONTENT_EXTRA, item);
            i.putExtras(b);

            startActivity(i);
            // The spinner is hidden right after the launch so the list reacts to taps again on
            // return.
            hideLoadingView();
        }
    }

    /**
     * Keeps the row's TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView nameTextView;
    }

    /**
     * Fetches the "TOURNAMENT" assets of a menu item by id and opens TournamentDetailActivity for
     * the first one.
     */
    class DownloadTournamentTask extends AsyncTask<Integer, Void, List<ContentAsset>> {

        /**
         * Set in doInBackground on the worker thread and read in onPostExecute on the UI thread.
         */
        Exception exception = null;

        @Override
        protected List<ContentAsset> doInBackground(Integer... params) {
            TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
            try {
                // params[0] is the item id passed to execute in onItemClick.
                return proxy.getMenuAssets(String.valueOf(params[0]), "TOURNAMENT");
            } catch (Exception e) {
                exception = e;
                e.printStackTrace();
                return null;
            }
        }


        @Override
        protected void onPostExecute(List<ContentAsset> items) {
            // If the fragment has no context any more, for example after leaving the screen during
            // the download, the result is dropped.
            if (getContext() == null) {
                return;
            }
            hideLoadingView();
            // An exception, a null list and an empty list all lead to the same
            // synchronization-failed dialog.
            if (exception != null || items == null || items.isEmpty()) {
                //Dialog with message that the synchronization fails
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage(getContext().getString(R.string.synchronization_failed));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            } else {
                Intent i = new Intent(getContext(), TournamentDetailActivity.class);
                // The Tournament is built only from the first asset, and numRounds is fixed at 1.
                Tournament t = new Tournament();
                t.setCourseName(items.get(0).getCourseName());
                t.setId(items.get(0).getItemId());
                t.setDateTime(items.get(0).getDate());
                t.setName(items.get(0).getName());
                t.setNumRounds(1);

                i.putExtra("tournamentExtra", t);
                startActivity(i);
            }
        }
    }

    /**
     * Shows each row as a single-line name. The header methods hide every header, so the
     * sticky-header list acts as a plain list.
     */
    class ContentListAdapter extends BaseDataAdapter<MenuItem> implements StickyListHeadersAdapter {

        private LayoutInflater inflater;

        public ContentListAdapter() {
            this.inflater = LayoutInflater.from(getActivity().getApplicationContext());
        }

        @Override
        public int getCount() {
            // Null data counts as zero rows.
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
            // A recycled row keeps its holder in the tag, so only new rows are inflated.
            if (view == null) {
                view = inflater.inflate(R.layout.single_line_row_item, parent, false);

                holder = new ViewHolder();
                holder.nameTextView = (TextView) view.findViewById(R.id.text1);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            MenuItem item = data.get(position);

            holder.nameTextView.setText(item.getName());

            return view;
        }

        @Override
        public View getHeaderView(int position, View view, ViewGroup viewGroup) {
            // Returns a new GONE view on every call and ignores the recycled view, so no header
            // ever appears.
            View hView = new View(getActivity());
            hView.setVisibility(View.GONE);
            return hView;
        }

        @Override
        public long getHeaderId(int position) {
            // Every row has the same header id, so the list never finds a boundary between
            // sections.
            return -1;
        }

    }
}

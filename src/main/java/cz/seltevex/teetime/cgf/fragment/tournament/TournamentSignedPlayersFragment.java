/*
 * Lists the players registered for a tournament, filtered by category, with menu items to sort the
 * list and a header row showing the total count. Around the downloaded categories it adds a fixed
 * "all" entry with id 0 at the start and an "unclassified" entry with id 100 at the end. A local
 * broadcast receiver reloads the data whenever the registration-changed action is sent; it is
 * registered in onCreate and removed in onDestroy. Downloads pass the primary identity's golfer id
 * along with the tournament and category ids, and each call to getDataListAdapter refreshes the
 * header count and builds a new adapter.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.fragment.BaseTournamentCategoryFragment;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.Category;
import cz.seltevex.teetime.cgf.model.tournament.Registration;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.WebServiceException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TournamentSignedPlayersFragment extends BaseTournamentCategoryFragment<Registration> {

    private View headerView = null;

    public boolean refreshOnResume = false;

    /**
     * Calls refreshData for the registration-changed action; the action check repeats the intent
     * filter's condition so any other intent delivered here is ignored.
     */
    private final BroadcastReceiver registrationChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED".equals(intent.getAction())) {
                refreshData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSignedPlayersFragment = true;
        // Registration and removal in onDestroy both use the application context's
        // LocalBroadcastManager, so the same manager instance that holds the receiver is the one
        // that removes it.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).registerReceiver(registrationChangedReceiver, new IntentFilter("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).unregisterReceiver(registrationChangedReceiver);
    }

    @Override
    public List<Category> getDefaultCategoriesBegin() {
        List<Category> categories = new ArrayList<>();
        Category catAll = new Category();
        // Fixed "all" pseudo-category with id 0, placed before the downloaded categories.
        catAll.setId(0);
        catAll.setName(getString(R.string.all_row));
        categories.add(catAll);
        return categories;
    }

    @Override
    public List<Category> getDefaultCategoriesEnd() {
        List<Category> categories = new ArrayList<>();
        Category catUnclassified = new Category();
        // Fixed "unclassified" pseudo-category with id 100, placed after the downloaded
        // categories.
        catUnclassified.setId(100);
        catUnclassified.setName(getString(R.string.unclassified_row));
        categories.add(catUnclassified);
        return categories;
    }

    @Override
    protected BaseAdapter getDataListAdapter() {
        // Each call refreshes and re-attaches the header before a new adapter is returned, so the
        // count matches data at that moment.
        addHeader();
        return new TournamentSignedPlayersAdapter();
    }

    @Override
    protected List<Registration> downloadDataFromWS(Integer tournamentId, Integer categoryId, TeeTimeRestClientProxy wsClient) throws WebServiceException {
        // UserManager must have a primary identity here, since its golfer id is read before the
        // request.
        Integer golferId = UserManager.getInstance().getPrimaryIdentity().getIdGolfer();
        try {
            // An IOException is printed and yields null, while WebServiceException propagates to
            // the caller.
            return wsClient.getTournamentRegistrations(tournamentId, categoryId, golferId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The first call inflates the header and adds it; later calls remove the same view and add it
     * again so it is never attached twice. The count text changes only when data is non-null; for
     * example, 25 registrations fill total_count with 25, and with no data it keeps its previous
     * text.
     */
    private void addHeader() {
        boolean refresh = true;
        if (headerView == null) {
            headerView = getActivity().getLayoutInflater().inflate(R.layout.tournament_sing_players_footer, null);
            refresh = false;
        }
        TextView textView = headerView.findViewById(R.id.totalCountTextView);
        if (data != null) {
            textView.setText(getString(R.string.total_count, data.size()));
        }

        if (refresh) {
            getListView().removeHeaderView(headerView);
        }

        getListView().addHeaderView(headerView);
    }

    @Override
    protected String getTextEmptyView() {
        return this.getActivity().getString(R.string.tournament_registration_empty_tab);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no data loaded, sorting is skipped and the item goes straight to super.
        if (data == null) {
            return super.onOptionsItemSelected(item);
        }
        if (item.getItemId() == R.id.menu_sort_by_name) {
            // Each sort works in place on the shared data list with a reversed CompareBy
            // comparator; the middle option combines HCP and registration time in one comparator.
            Collections.sort(data, Registration.CompareBy.reverse(Registration.CompareBy.getComparator(Registration.CompareBy.NAME)));
        }
        if (item.getItemId() == R.id.menu_sort_by_registration_time_and_hcp) {
            Collections.sort(data, Registration.CompareBy.reverse(Registration.CompareBy.getComparator(Registration.CompareBy.HCP, Registration.CompareBy.REG_TIME)));
        }
        if (item.getItemId() == R.id.menu_sort_by_registration_time) {
            Collections.sort(data, Registration.CompareBy.reverse(Registration.CompareBy.getComparator(Registration.CompareBy.REG_TIME)));
        }

        // Re-fetches the adapter to notify it, which also re-adds the header and refreshes its
        // count.
        getDataListAdapter().notifyDataSetChanged();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.tournament_registrations, menu);
    }

    class TournamentSignedPlayersAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        public TournamentSignedPlayersAdapter() {
            //Create Inflater
            inflater = LayoutInflater.from(getActivity().getApplicationContext());

        }

        @Override
        public int getCount() {
            //Return number of data rows
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int s) {
            return data.get(s);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // Only one layout is used, so any non-null recycled view already has a ViewHolder tag.
            if (convertView == null) {

                //get new view if there isnt a view to recycle
                convertView = inflater.inflate(R.layout.two_line_with_value_row_item, null);

                //Create ViewHolder instance
                holder = new ViewHolder();
                holder.playerNameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
                holder.golfeClubTextView = (TextView) convertView.findViewById(R.id.clubTextView);
                holder.hcpTextView = (TextView) convertView.findViewById(R.id.hcpTextView);
                //Associate the holder with the view for later lookup
                convertView.setTag(holder);
            } else {
                //Recycle ViewHolder  and reuse
                holder = (ViewHolder) convertView.getTag();
            }

            // The shown number is the row position plus one, so numbering follows the current sort
            // order; row 0 reads "1. " followed by the golfer's name.
            Registration registration = data.get(row);

            //Set data to the row items
            holder.playerNameTextView.setText((row + 1) + ". " + registration.getGolferName());
            holder.golfeClubTextView.setText(registration.getClubName());
            // The handicap is shown after an "HCP " prefix, so a null handicap appears as "HCP
            // null".
            holder.hcpTextView.setText("HCP " + registration.getHcp());
            return convertView;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Every row is disabled, together with isEnabled, so rows do not react to taps.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }
    }

    class ViewHolder {
        public TextView playerNameTextView;
        public TextView golfeClubTextView;
        public TextView hcpTextView;
    }

}

/*
 * Builds the home screen: a logo row followed by menu buttons, each of which opens content,
 * switches a tab of the host activity or downloads data. onViewCreated fills WelcomeAdapter from
 * the home-page JSON held by SettingManager, keeping only items whose getShowOnHp is true. Each
 * onResume starts MenuTask, which fetches the catalogue and rebuilds the same list. A placeholder
 * MenuItem must stay at position 0, because getView draws it as the logo and isEnabled makes it
 * unclickable. Button taps go to WelcomeAdapter.onClick, which picks its action from the item's
 * type and its counts of sub-items, tournaments, matches and teams.
 */
package cz.seltevex.teetime.cgf.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.ContentChainActivity;
import cz.seltevex.teetime.cgf.activity.ContentDetailActivity;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.SignedActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.asynch.DownloadAssetsTask;
import cz.seltevex.teetime.cgf.asynch.DownloadMatchDataTask;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.SettingManager;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

public class WelcomeFragment extends Fragment {

    private ListView listview;
    private WelcomeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welcome, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listview = view.findViewById(R.id.listView);
        listview.setDividerHeight(0);
        adapter = new WelcomeAdapter(getContext(), R.layout.menu_item_row);
        listview.setAdapter(adapter);
        // Consuming ACTION_MOVE stops the list from scrolling on drags, while down and up events
        // still reach the row buttons as taps.
        listview.setOnTouchListener((v, m) -> {
            if (m.getAction() == MotionEvent.ACTION_MOVE) {
                return true;
            } else {
                return false;
            }
        });

        // Empty placeholder that getView renders as the logo row; it must be added before any real
        // item.
        adapter.add(new MenuItem());

        try {
            // Shows the stored JSON at once, before the network refresh in onResume; any exception
            // while parsing leaves only the logo row.
            JSONObject retJson = new JSONObject(SettingManager.getInstance().getHomePageJson());
            List<MenuItem> items = TeeTimeRestClientProxy.parseMenuCatalogue(retJson);
            for (MenuItem item : items) {
                if (item.getShowOnHp())
                    adapter.add(item);
            }
            adapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MenuTask task = new MenuTask();
        // Runs on every resume, so returning to this screen refreshes the menu; the string "0" is
        // passed straight to getCatalogue.
        task.execute("0");
    }

    /**
     * Also serves as the click listener of every row button it inflates.
     */
    class WelcomeAdapter extends ArrayAdapter<MenuItem> implements View.OnClickListener{

        WelcomeAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, so every call inflates a fresh view; position 0 skips
            // getItem and returns the logo layout.
            if (position == 0){
                @SuppressLint("ViewHolder") View v = LayoutInflater.from(getContext()).inflate(R.layout.welcome_logo, parent, false);
                return v;
            }
            MenuItem item = getItem(position);
            @SuppressLint("ViewHolder") View v = LayoutInflater.from(getContext()).inflate(R.layout.menu_item_row, parent, false);
            TextView tw = v.findViewById(R.id.button);
            tw.setText(item.getName());
            tw.setOnClickListener(this);
            // The tag carries the MenuItem so onClick can recover it from the tapped view.
            tw.setTag(item);
            // Colours apply only when the string starts with "#"; Color.parseColor throws
            // IllegalArgumentException on a malformed value such as "#12".
            if (item.getBackgroundColor() != null && item.getBackgroundColor().startsWith("#")){
                tw.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
            }
            if (item.getTextColor() != null && item.getTextColor().startsWith("#")){
                int col = Color.parseColor(item.getTextColor());
                // The first matching state wins, so the pressed entry must come before the empty
                // default. With "#FF0000" the text is red and turns black while pressed.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_pressed},  // pressed
                        new int[] {}                                // default
                };
                int[] colors = new int[] {
                        Color.BLACK,
                        col
                };

                ColorStateList rippleStateList = new ColorStateList(states, colors);
                tw.setTextColor(rippleStateList);
            }
            return v;
        }

        @Override
        public void onClick(View v) {
            MenuItem item = (MenuItem) v.getTag();
            Intent intent = null;
            // Switching on a String throws NullPointerException if getType returns null.
            switch (item.getType()){
                case "MATCH":
                    intent = new Intent(requireContext(), MatchActivity.class);
                    break;
                case "LIVETOURNAMENT":
                    intent = new Intent(requireContext(), LiveScoringActivity.class);
                    // Passes the tournament id, name and round under the keys defined by
                    // LiveScoringFragment.
                    Bundle bundle = new Bundle();
                    bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ID(), item.getTournamentId());
                    bundle.putString(LiveScoringFragment.Companion.getTOURNAMENT_NAME(), item.getName());
                    bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ROUND(), item.getTournamentRoundId());
                    intent.putExtras(bundle);
                    break;
                case "TOURNAMENT":
                    ((SignedActivity) getActivity()).changeTab(1);
                    break;
                case "HCPHISTORY":
                    ((SignedActivity) getActivity()).changeTab(3);
                   break;
                case "ECK":
                    ((SignedActivity) getActivity()).changeTab(2);
                    break;
                default:
                    // Checks run in order: sub-items win first, then the three no-URL patterns
                    // where exactly one count is 1 and the others 0. For example, one tournament
                    // and no matches or teams starts DownloadTournamentTask, while two matches
                    // falls through to ContentDetailActivity.
                    if (item.getCountSubItems() > 0) {
                       intent =  new Intent(requireContext(), ContentChainActivity.class);
                    } else if (!item.hasValidUrl() && item.getCountTournaments() == 1 && item.getCountMatches() == 0 && item.getCountTeams() == 0 ) { //turnaj - tu bude na detail turnaje
                        // Stops here when Network.isNetworkAvailableToast returns false, so no
                        // task is started.
                        if (!Network.isNetworkAvailableToast(requireContext())){
                            return;
                        }
                        DownloadTournamentTask task = new DownloadTournamentTask();
                        task.execute(item.getItemId());
                    } else if (!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 1 && item.getCountTeams() == 0) { //match
                        if (!Network.isNetworkAvailableToast(requireContext())){
                            return;
                        }
                        // Two-stage load: fetch the item's assets as "MATCH", then hand the first
                        // asset's id and name to DownloadMatchDataTask. The tapped button stays
                        // disabled from the first stage until match data arrives or the asset list
                        // comes back null or empty.
                        DownloadAssetsTask task = new DownloadAssetsTask(requireContext()) {
                            @Override
                            public void onPreExecute() {
                                super.onPreExecute();
                                v.setEnabled(false);
                            }
                            @Override
                            public void onPostExecute(List<ContentAsset> assets) {
                                super.onPostExecute(assets);
                                if (assets != null && ! assets.isEmpty()) {
                                    DownloadMatchDataTask task = new DownloadMatchDataTask(assets.get(0).getItemId(), assets.get(0).getName(), false, WelcomeAdapter.this.getContext()) {
                                        @Override
                                        public void onPostExecute(List<Match> matches) {
                                            super.onPostExecute(matches);
                                            v.setEnabled(true);
                                        };
                                    };
                                    task.execute();
                                } else {
                                    v.setEnabled(true);
                                }
                            }
                        };
                        task.execute(String.valueOf(item.getItemId()), "MATCH");
                     } else if (!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 0 && item.getCountTeams() == 1) { //team match
                        if (!Network.isNetworkAvailableToast(requireContext())){
                            return;
                        }
                        DownloadAssetsTask task = new DownloadAssetsTask(requireContext()) {
                            @Override
                            public void onPreExecute() {
                                super.onPreExecute();
                                v.setEnabled(false);
                            }
                            @Override
                            public void onPostExecute(List<ContentAsset> assets) {
                                super.onPostExecute(assets);
                                if (assets != null && ! assets.isEmpty()) {
                                    DownloadMatchDataTask task = new DownloadMatchDataTask(assets.get(0).getItemId(), assets.get(0).getName(), true, WelcomeFragment.this.requireContext()) {
                                        @Override
                                        public void onPostExecute(List<Match> matches) {
                                            super.onPostExecute(matches);
                                            v.setEnabled(true);
                                        };
                                    };
                                    task.execute();
                                } else {
                                    v.setEnabled(true);
                                }
                            }
                        };
                        task.execute(String.valueOf(item.getItemId()), "TEAMMATCH");
                    }else {
                        intent = new Intent(requireContext(), ContentDetailActivity.class);
                    }
            }
            // Every started activity receives the item as "inputContent"; for live tournaments
            // putExtras merges this into the extras already set.
            if (intent != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("inputContent", item);
                intent.putExtras(bundle);
            }
            // Tab switches and the download branches leave intent null, so no activity is started
            // here for them.
            if (intent != null)
                startActivity(intent);
        }

        @Override
        public boolean isEnabled(int position) {
            if (position == 0)
                return false;
            else
                return true;
        }
    }

    /**
     * Like SearchTask elsewhere, reports failure by returning the caught exception rather than
     * throwing.
     */
    class MenuTask extends AsyncTask<String, Void, Exception> {

        List<MenuItem> items;

        @Override
        protected Exception doInBackground(String... params) {
            try {
                TeeTimeRestClientProxy wsProxy = new TeeTimeRestClientProxy();
                items = wsProxy.getCatalogue(params[0]);
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
        }

        @Override
        protected void onPostExecute(Exception ex) {
            // On success the list is rebuilt with the placeholder first, then the items flagged
            // for the home page. On failure a dialog appears only while the fragment is still
            // attached, that is, while getContext is non-null.
            if (ex == null && items != null) {
                adapter.clear();
                adapter.add(new MenuItem());
                adapter.addAll(items.stream().filter(myObject -> myObject.getShowOnHp()).collect(Collectors.toList()));
                adapter.notifyDataSetChanged();
            } else if (getContext() != null) {
                AlertDialog.Builder popBox = new AlertDialog.Builder(requireContext());
                popBox.setMessage(getContext().getString(R.string.synchronization_failed));
                popBox.setPositiveButton(android.R.string.ok, null);
                popBox.show();
            }
        }

    }

    /**
     * Keeps any exception in a field, since the task's result type is the asset list.
     */
    class DownloadTournamentTask extends AsyncTask<Integer, Void, List<ContentAsset>> {

        Exception  exception;

        @Override
        protected List<ContentAsset> doInBackground(Integer... params) {
            TeeTimeRestClientProxy wsProxy = new TeeTimeRestClientProxy();
            try {
                return wsProxy.getMenuAssets(String.valueOf(params[0]), "TOURNAMENT");
            } catch (Exception e) {
                exception = e;
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("RestrictedApi")
        @Override
        protected void onPostExecute(List<ContentAsset> result) {
            // Results that arrive after the fragment has detached are dropped without a dialog.
            if (getContext() == null) {
                return;
            }
            // An empty asset list counts as failure too. Otherwise a Tournament is built from the
            // first asset with the round count fixed at 1 and passed as "tournamentExtra".
            if (exception == null && result != null && !result.isEmpty()) {
                Intent tournamentDetailIntent = new Intent(getContext(), TournamentDetailActivity.class);
                Tournament tournament = new Tournament();
                tournament.setCourseName(result.get(0).getCourseName());
                tournament.setId(result.get(0).getItemId());
                tournament.setDateTime(result.get(0).getDate());
                tournament.setName(result.get(0).getName());
                tournament.setNumRounds(1);
                tournamentDetailIntent.putExtra("tournamentExtra", tournament );
                getContext().startActivity(tournamentDetailIntent);
            } else {
                AlertDialog.Builder popBox = new AlertDialog.Builder(getContext());
                popBox.setMessage(getContext().getString(R.string.synchronization_failed));
                popBox.setPositiveButton(android.R.string.ok, null);
                popBox.show();
            }
        }

    }
}

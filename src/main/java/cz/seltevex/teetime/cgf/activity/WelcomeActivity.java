/*
 * Builds the home menu as a list of buttons and opens the screen matching the button a user taps.
 * The list starts from the home page JSON kept in SettingManager and is replaced on every resume
 * by MenuTask, which fetches the catalogue off the main thread. The adapter's first and last
 * positions hold blank MenuItem placeholders drawn as a logo header and a version footer, so every
 * rebuild must keep that shape. Taps dispatch on the item type to fixed screens, or, for items
 * without a valid URL that hold exactly one tournament, match or team, first download the data and
 * then navigate. The action bar menu offers account switching, password change, registration and
 * logout, depending on whether the user identity has a positive id.
 */
package cz.seltevex.teetime.cgf.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.asynch.DownloadAssetsTask;
import cz.seltevex.teetime.cgf.asynch.DownloadMatchDataTask;
import cz.seltevex.teetime.cgf.model.ContentAsset;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.MenuItem;
import cz.seltevex.teetime.cgf.model.SettingManager;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WelcomeActivity extends AppCompatActivity {
    ListView listview;
    WelcomeAdapter adapter;

    /**
     * Shared singleton holding the user identity, the primary identity and saved secondary
     * identities; read for the title and menu visibility and cleared on logout.
     */
    UserManager userManager = UserManager.getInstance();

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null Intent is swapped for an empty one so the framework call always receives an
        // Intent object.
        if (intent == null) {
            intent = new Intent();
        }
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        listview = (ListView)findViewById(R.id.listView);
        listview.setDividerHeight(0);

        adapter = new WelcomeAdapter(this, R.layout.menu_item_row);
        listview.setAdapter(adapter);
        // Returning true only for ACTION_MOVE swallows drag gestures, so the list does not scroll
        // while down and up events still reach the buttons as taps.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return (event.getAction() == MotionEvent.ACTION_MOVE);
            }
        });
        // Placeholder for position 0, which getView draws as the logo.
        adapter.add(new MenuItem());
        try {
            // The cached home page JSON fills the menu before the network refresh; if parsing
            // fails the error is only logged and the list keeps just the logo row until MenuTask
            // runs.
            JSONObject jsonObject = new JSONObject(SettingManager.getInstance().getHomePageJson());
            List<MenuItem> items =  TeeTimeRestClientProxy.parseMenuCatalogue(jsonObject);
            for(MenuItem item: items) {
                adapter.add(item);
            }
            // Placeholder for the last position, which getView draws as the version footer.
            adapter.add(new MenuItem());
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        Identity primary = userManager.getPrimaryIdentity();
        if(primary != null) {
            getSupportActionBar().setTitle(primary.getLastName() + " " + primary.getFirstName());
        }
        // Runs on every resume, so returning from any other screen refetches the catalogue and
        // rebuilds the rows.
        new MenuTask().execute("0");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_welcome, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // A positive user id shows switch account and password change and hides registration; zero
        // or a negative id gives the reverse. The user identity is expected to be non-null here.
        if(userManager.getUserIdentity().getIdUser() > 0) {
            menu.findItem(R.id.menu_switch).setVisible(true);
            menu.findItem(R.id.menu_password).setVisible(true);
            menu.findItem(R.id.menu_upgrade).setVisible(false);
        } else {
            menu.findItem(R.id.menu_switch).setVisible(false);
            menu.findItem(R.id.menu_password).setVisible(false);
            menu.findItem(R.id.menu_upgrade).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if(item.getItemId() == R.id.menu_switch) {
            Intent switchAccounts = new Intent(WelcomeActivity.this, ManagementActivity.class);
            this.startActivity(switchAccounts);
        } else if(item.getItemId() == R.id.menu_logout) {
            new AlertDialog.Builder(this)
                    .setTitle("Odhlásit se?")
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // Logout clears the user identity, the primary identity and the stored
                        // secondary identities before returning to login.
                        userManager.setUserIdentity(null);
                        userManager.setPrimaryIdentity(null);
                        userManager.saveSecondaryIdentities(new ArrayList<>());
                        Intent login_screen = new Intent(WelcomeActivity.this, LoginActivity.class);
                        // CLEAR_TOP with SINGLE_TOP removes activities above an existing login
                        // screen in the task and reuses that instance rather than stacking a new
                        // one.
                        login_screen.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        WelcomeActivity.this.startActivity(login_screen);
                    })
                    .setNegativeButton(R.string.no, null).show();
        } else if(item.getItemId() == R.id.menu_password) {
            Intent passwordActivity = new Intent(WelcomeActivity.this, PasswordActivity.class);
            this.startActivity(passwordActivity);
        } else if(item.getItemId() == R.id.menu_upgrade) {
            Intent passwordActivity = new Intent(WelcomeActivity.this, RegistrationActivity.class);
            this.startActivity(passwordActivity);
        }

        // Every branch still passes the item to super, which handles ids this method does not
        // match.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter whose position 0 is the logo and whose last position is the footer; only positions
     * between them are real menu buttons. Clicks on those buttons come back to this adapter's
     * onClick.
     */
    class WelcomeAdapter extends ArrayAdapter<MenuItem> implements View.OnClickListener {

        WelcomeAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public boolean isEnabled(int i) {
            // Only the logo row is reported as disabled; the footer and the menu rows count as
            // enabled.
            return i != 0;
        }

        /**
         * Each call inflates a fresh row and ignores the recycled view. With five entries, index 0
         * is the logo, index 4 the footer and indexes 1–3 are buttons. The tapped button carries
         * its MenuItem as its tag for onClick.
         */
        public View getView(int index, View view, ViewGroup parent) {
            if(index == 0) {
                return (WelcomeActivity.this.getLayoutInflater().inflate(R.layout.welcome_logo, parent, false));
            } else if(index == getCount() - 1){
                view = WelcomeActivity.this.getLayoutInflater().inflate(R.layout.menu_item_footer_row, parent, false);
                PackageInfo pInfo = null;
                try {
                    pInfo = WelcomeActivity.this.getPackageManager().getPackageInfo(WelcomeActivity.this.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                TextView versionTextView = view.findViewById(R.id.versionTextView);
                // The footer shows the installed package's version name, prefixed by "v ".
                versionTextView.setText("v " + pInfo.versionName);
                return view;
            }
            else {

                final MenuItem item = getItem(index);
                view = WelcomeActivity.this.getLayoutInflater().inflate(R.layout.menu_item_row, parent, false);
                TextView button = (TextView)view.findViewById(R.id.button);
                button.setText(item.getName());
                button.setOnClickListener(this);
                button.setTag(item);

                // A colour is applied only when the string begins with "#", so values in any other
                // form leave the layout's default colour in place.
                if(item.getBackgroundColor() != null && item.getBackgroundColor().startsWith("#")) {
                    button.setBackgroundColor(Color.parseColor(item.getBackgroundColor()));
                }
                if(item.getTextColor() != null && item.getTextColor().startsWith("#")) {
                    button.setTextColor(getList(Color.parseColor(item.getTextColor())));
                }
                return view;
            }
        }
        /**
         * Builds text colours for the button: black while pressed, the item's colour otherwise.
         * The pressed entry must come first because the empty state set matches every state and
         * the first matching entry wins.
         */
        private ColorStateList getList(int textColor) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed}, // pressed
                    new int[]{}, // default

            };

            int[] colors = new int[]{
                    Color.BLACK,
                    textColor,

            };

            return new ColorStateList(states, colors);
        }

        @Override
        public void onClick(View view) {
            final MenuItem item = (MenuItem) view.getTag();
            Intent intent = null;
            // Fixed types open their screens directly; only LIVETOURNAMENT passes data, namely the
            // item's tournament id, name and round id under the LiveScoringFragment keys.
            switch (item.getType()) {
                case "TOURNAMENT":
                    intent = new Intent(WelcomeActivity.this, TournamentActivity.class);
                    WelcomeActivity.this.startActivity(intent);
                    break;
                case "MATCH":
                    intent = new Intent(WelcomeActivity.this, MatchActivity.class);
                    WelcomeActivity.this.startActivity(intent);
                    break;
                case "LIVETOURNAMENT": {
                    intent = new Intent(WelcomeActivity.this, LiveScoringActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ID(), item.getTournamentId());
                    bundle.putString(LiveScoringFragment.Companion.getTOURNAMENT_NAME(), item.getName());
                    bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ROUND(), item.getTournamentRoundId());
                    intent.putExtras(bundle);
                    WelcomeActivity.this.startActivity(intent);
                    break;
                }
                case "ECK":
                    intent = new Intent(WelcomeActivity.this, CardActivity.class);
                    WelcomeActivity.this.startActivity(intent);
                    break;
                case "HCPHISTORY":
                    intent = new Intent(WelcomeActivity.this, HistoryActivity.class);
                    WelcomeActivity.this.startActivity(intent);
                    break;
                default:
                    // Items with sub-items open ContentChainActivity. Without a valid URL, a
                    // single tournament, a single match or a single team is downloaded first.
                    // Anything else opens ContentDetailActivity. Both screen branches receive the
                    // item serialized under "inputContent".
                    if(item.getCountSubItems() > 0) {
                        intent = new Intent(WelcomeActivity.this, ContentChainActivity.class);
                    } else if(!item.hasValidUrl() && item.getCountTournaments() == 1 && item.getCountMatches() == 0 && item.getCountTeams() == 0) {
                        // When isNetworkAvailableToast returns false the tap does nothing more.
                        if(Network.isNetworkAvailableToast(WelcomeActivity.this)) {
                            new DownloadTournamentTask().execute(item.getItemId());
                            return;
                        } else {
                            return;
                        }
                    } else if(!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 1 && item.getCountTeams() == 0) {
                        if(Network.isNetworkAvailableToast(WelcomeActivity.this)) {
                            // Fetches the assets behind a single match and then loads match data
                            // for the first asset; an empty or null asset list ends the chain
                            // without loading.
                            new DownloadAssetsTask(WelcomeActivity.this) {
                                @Override
                                public void onPreExecute() {
                                    super.onPreExecute();
                                    // The tapped button is disabled while the downloads run to
                                    // block repeat taps. It is enabled again after match data
                                    // finishes, or at once when no asset came back.
                                    view.setEnabled(false);
                                }

                                @Override
                                public void onPostExecute(List<ContentAsset> contentAssetList) {
                                    super.onPostExecute(contentAssetList);
                                    if(contentAssetList != null && !contentAssetList.isEmpty()) {
                                        // The boolean is false for this MATCH path and true in the
                                        // otherwise identical TEAMMATCH path below.
                                        new DownloadMatchDataTask(contentAssetList.get(0).getItemId(), contentAssetList.get(0).getName(),false, WelcomeActivity.this) {
                                            @Override
                                            public void onPostExecute(List<Match> matches) {
                                                super.onPostExecute(matches);
                                                view.setEnabled(true);
                                            }
                                        }.execute();
                                    } else {
                                        view.setEnabled(true);
                                    }
                                }
                            }.execute(String.valueOf(item.getItemId()), "MATCH");
                            return;
                        } else {
                            return;
                        }
                    } else if(!item.hasValidUrl() && item.getCountTournaments() == 0 && item.getCountMatches() == 0 && item.getCountTeams() == 1) {
                        if(Network.isNetworkAvailableToast(WelcomeActivity.this)) {
                            new DownloadAssetsTask(WelcomeActivity.this) {
                                @Override
                                public void onPreExecute() {
                                    super.onPreExecute();
                                    view.setEnabled(false);
                                }

                                @Override
                                public void onPostExecute(List<ContentAsset> contentAssetList) {
                                    super.onPostExecute(contentAssetList);
                                    if(contentAssetList != null && !contentAssetList.isEmpty()) {
                                        new DownloadMatchDataTask(contentAssetList.get(0).getItemId(), contentAssetList.get(0).getName(), true, WelcomeActivity.this) {
                                            @Override
                                            public void onPostExecute(List<Match> matches) {
                                                super.onPostExecute(matches);
                                                view.setEnabled(true);
                                            }
                                        }.execute();
                                    } else {
                                        view.setEnabled(true);
                                    }
                                }
                            }.execute(String.valueOf(item.getItemId()), "TEAMMATCH");
                            return;
                        } else {
                            return;
                        }
                    } else {
                        intent = new Intent(WelcomeActivity.this, ContentDetailActivity.class);
                    }
                    if (intent != null)
                    {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("inputContent", item);
                        intent.putExtras(bundle);
                        WelcomeActivity.this.startActivity(intent);

                    }
                    break;
            }
        }
    }

    /**
     * Fetches the menu catalogue in the background and rebuilds the adapter on the main thread.
     * doInBackground returns the caught exception, or null on success, and onPostExecute reads it
     * together with the items field.
     */
    class MenuTask extends AsyncTask<String, Void, Exception> {
        List<MenuItem> items;
        @Override
        protected Exception doInBackground(String... strings) {
            try {
                TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
                items = new ArrayList<>();
                items = proxy.getCatalogue(strings[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Exception e) {
            // A failure or a null list shows a sync error dialog and leaves the current rows
            // untouched.
            if(e != null || items == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                builder.setMessage(getString(R.string.synchronization_failed));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            } else {
                // When rows already exist and new items arrived, only the logo placeholder is kept
                // before the rebuild. With three cached items (count 5) and four fetched, the list
                // becomes logo, four items, footer (count 6). With only the logo row and nothing
                // fetched, it becomes logo and footer (count 2).
                if(adapter.getCount() > 1 && items.size() > 0) {
                    MenuItem firstItem = adapter.getItem(0);
                    adapter.clear();
                    adapter.add(firstItem);
                } else if(adapter.getCount() > 1) {
                    // No new items: the existing rows and their footer stay as they are.
                    return;
                }
                for(MenuItem item: items) {
                    adapter.add(item);
                }
                // A new footer placeholder is appended after every rebuild, keeping the last
                // position reserved for the version row.
                adapter.add(new MenuItem());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Downloads the assets of a single-tournament menu item, builds a Tournament from the first
     * asset and opens TournamentDetailActivity with it. The exception field is set in the
     * background and read in onPostExecute on the main thread.
     */
    class DownloadTournamentTask extends AsyncTask<Integer, Void, List<ContentAsset>> {
        Exception exception;

        @Override
        protected List<ContentAsset> doInBackground(Integer... inputIds) {
            TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();

            try {
                return proxy.getMenuAssets(String.valueOf(inputIds[0]), "TOURNAMENT");
            } catch (Exception e) {
                this.exception = e;
                e.printStackTrace();
                return (null);
            }
        }

        @Override
        protected void onPostExecute(List<ContentAsset> assets) {

            // An empty asset list is treated like a failure, since the detail screen needs the
            // first asset.
            if(exception != null || assets == null || assets.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                builder.setMessage(getString(R.string.synchronization_failed));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            } else {
                Intent intent = new Intent(WelcomeActivity.this, TournamentDetailActivity.class);
                Tournament tournament = new Tournament();
                tournament.setCourseName(assets.get(0).getCourseName());
                tournament.setId(assets.get(0).getItemId());
                tournament.setDateTime(assets.get(0).getDate());
                tournament.setName(assets.get(0).getName());
                // The Tournament is built from the menu asset alone, with the round count fixed at
                // 1 and passed under the "tournamentExtra" key.
                tournament.setNumRounds(1);
                intent.putExtra("tournamentExtra", tournament);
                WelcomeActivity.this.startActivity(intent);
            }
        }
    }
}

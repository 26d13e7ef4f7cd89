/*
 * Shows golf tournaments in a list that switches between three sources: all tournaments narrowed
 * by the shared filter, the user's registrations, and tournaments played in a chosen year. Reloads
 * go through executeDownloadDataTask. downloadDataFromWS fetches data for the current viewType,
 * and setListData groups listData into day headers and rows for the adapter. A sticky header
 * decoration draws the current day's header over the top of the list. Local broadcasts, activity
 * results, menu picks, swipe-to-refresh and the segmented control all start reloads, and each row
 * can start a register or unregister task.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cz.seltevex.teetime.cgf.AppController;
import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.ManagementActivity;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentFilterActivity;
import cz.seltevex.teetime.cgf.asynch.InitStatesRegionsTask;
import cz.seltevex.teetime.cgf.asynch.task.RegisterTournamentTask;
import cz.seltevex.teetime.cgf.asynch.task.ServiceEventsListener;
import cz.seltevex.teetime.cgf.asynch.task.UnregisterTournamentTask;
import cz.seltevex.teetime.cgf.datasource.StateDataSource;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentFilter;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.util.Network;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TournamentListFragment extends BaseLoadingListFragment<Tournament> {

    /**
     * Request code for the account management screen. onActivityResult reloads the list whatever
     * result that screen returns.
     */
    public static final int IDENTITY_REQUEST = 1;

    private ImageView accountButton;

    private TextView accountName;

    private View accountWrap;

    private RadioGroup radioGroup;

    TournamentRecyclerAdapter recyclerviewAdapter;

    private RecyclerView recyclerView;

    private SwipeRefreshLayout swipeLayout;

    /**
     * Set by the registration broadcast instead of reloading at once. onResume clears it and
     * reloads, so the change shows when the user comes back to this screen.
     */
    public boolean refreshOnResume = false;


    /**
     * Selects which web service call downloadDataFromWS makes, which empty text is shown and which
     * menu items are visible. It starts as ALL to match the segmented control's default.
     */
    ViewType viewType = ViewType.ALL;

    /**
     * Count of locally stored states, read in onActivityCreated to decide whether the
     * states/regions initialisation task must run.
     */
    int numberOfStates = 0;

    /**
     * Taken from the shared TournamentFilter singleton and read again after the filter screen
     * returns RESULT_OK, so ALL downloads use the latest criteria.
     */
    protected TournamentFilter tournamentFilter;

    /**
     * Season used by the PLAYED view. It starts at the current calendar year and changes when a
     * year is picked from the menu.
     */
    int year = Calendar.getInstance().get(Calendar.YEAR);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Taken before any download can run, so the ALL query never sees a null filter.
        tournamentFilter = TournamentFilter.getInstance();

        setHasOptionsMenu(true);

        // Listen for profile and registration changes
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).registerReceiver(
                profileChangeReceiver, new IntentFilter("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED"));
        // Both receivers are registered here and unregistered in onDestroy, so they stay active
        // while the fragment is stopped or its view is destroyed. The registration receiver relies
        // on this, because it must catch changes made on other screens.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).registerReceiver(
                registrationChangedReceiver, new IntentFilter("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_list, container, false);

        accountWrap = view.findViewById(R.id.accountWrap);
        accountButton = (ImageView)view.findViewById(R.id.accountButton);
        accountName = (TextView)view.findViewById(R.id.userName);
        radioGroup = (RadioGroup)view.findViewById(R.id.segmentedControl);


        // These loading, empty and no-connection views are assigned into fields the base list
        // fragment uses to switch between its loading, empty and error states.
        loadingProgressBar = (ProgressBar)view.findViewById(R.id.loadingSpinner);
        emptyTextView = (TextView) view.findViewById(android.R.id.empty);
        noConnectionView = view.findViewById(R.id.noConnectionView);

        tryConnectAgainButton = (Button) view.findViewById(R.id.tryAgainButton);
        emptyTextView.setText(getTextEmptyView());

        swipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        // The list id points at a RecyclerView here, so the base listView field and the typed
        // recyclerView field hold the same view.
        listView = view.findViewById(android.R.id.list);
        recyclerView = (RecyclerView) listView;


        // Switching tabs updates viewType first, because the empty text, the menu rebuild and the
        // download all read it. invalidateOptionsMenu leads to onPrepareOptionsMenu, which shows
        // the filter item only for ALL and the year item only for PLAYED.
        radioGroup.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {

            if (checkedId == R.id.allTournamentsButton) {
                viewType = viewType.ALL;
            } else if (checkedId == R.id.myRegistrationsButton) {
                viewType = viewType.REGS;
            } else if (checkedId == R.id.myPlayedButton) {
                viewType = viewType.PLAYED;
            }
            emptyTextView.setText(getTextEmptyView());
            getActivity().invalidateOptionsMenu();
            executeDownloadDataTask();
        });

        // A pull reloads the current view. downloadDataFromWS stops the spinner in its finally
        // block, whether or not the download succeeds.
        swipeLayout.setOnRefreshListener(() -> executeDownloadDataTask());

        accountButton.setOnClickListener(v -> {
            startActivityForResult(new Intent(requireContext(), ManagementActivity.class), IDENTITY_REQUEST);
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account strip shows only on the old homepage and only when a user identity with a
        // positive id exists. A zero or negative id hides it.
        accountWrap.setVisibility(!AppController.USE_NEW_HOMEPAGE && UserManager.getInstance().getUserIdentity().getIdUser() > 0  ? View.VISIBLE : View.GONE);
        accountName.setText(UserManager.getInstance().getPrimaryIdentity().getGolferName());
        // The flag is cleared before the reload starts, so a second onResume without a new
        // broadcast does not download again.
        if(refreshOnResume) {
            refreshOnResume = false;
            executeDownloadDataTask();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister the broadcast receivers
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).unregisterReceiver(
                profileChangeReceiver);

        LocalBroadcastManager.getInstance(requireContext().getApplicationContext()).unregisterReceiver(
                registrationChangedReceiver);
    }

    private BroadcastReceiver profileChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the IntentFilter already matches it. A
            // profile change reloads at once, because the shown registrations and filter results
            // can depend on the identity.
            if ("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED".equals(intent.getAction())) {
                executeDownloadDataTask();
            }
        }
    };

    private final BroadcastReceiver registrationChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This only sets the flag. The reload happens in onResume, after the user returns from
            // the screen that changed the registration.
            if ("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED".equals(intent.getAction())) {
                refreshOnResume = true;
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after onCreateView has assigned recyclerView. The sticky
        // header decoration gets the same adapter instance so it can bind header titles.
        recyclerviewAdapter = new TournamentRecyclerAdapter();
        recyclerView.setAdapter(recyclerviewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerviewAdapter));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The data source is opened only to count states and is closed right away. If none are
        // stored and the network is up, the states/regions initialisation task is started. With no
        // network nothing is started here, and the next onActivityCreated checks again.
        StateDataSource stateDataSource = new StateDataSource(getActivity());
        stateDataSource.open();
        numberOfStates = stateDataSource.getAllStates().size();
        stateDataSource.close();
        if (numberOfStates == 0 && Network.isNetworkAvailable(getActivity().getApplicationContext())) {
            InitStatesRegionsTask initTask = new InitStatesRegionsTask(getActivity());
            initTask.execute();
        }
    }

    @Override
    protected void setListData() {
        // Replaces the flat listData with grouped header and row items. The adapter holds the
        // grouped list, so adapter positions do not match listData indexes once headers are
        // inserted.
        hideLoadingView();

        List<TournamentListItem> list = groupTournaments(listData);
        recyclerviewAdapter.setItems(list);
    }

    /**
     * Groups by the label from getDayString. The LinkedHashMap keeps groups in the order each day
     * first appears. Because downloads are sorted newest first, days run newest first. Example:
     * tournaments today 10:00, today 08:00 and a later Saturday, sorted, give [Saturday header,
     * row, Today header, row, row]. Two tournaments with the same label always land under one
     * header, even if they were not next to each other. An empty input gives an empty list.
     */
    public List<TournamentListItem> groupTournaments(List<Tournament> tournaments) {
        Map<String, List<Tournament>> groupedMap = new LinkedHashMap<>();

        for (Tournament t : tournaments) {
            String key = getDayString(t.getDateTime());

            groupedMap.computeIfAbsent(key, k -> new ArrayList<>()).add(t);
        }

        List<TournamentListItem> result = new ArrayList<>();
        for (Map.Entry<String, List<Tournament>> entry : groupedMap.entrySet()) {
            result.add(new TournamentHeader(entry.getKey()));
            for (Tournament e : entry.getValue()) {
                result.add(new TournamentRow(e));
            }
        }

        return result;

    }

    /**
     * Compares midnight-truncated millisecond values to label today, yesterday and tomorrow. Any
     * other day is formatted with the default locale as weekday, day, month name and year.
     */
    private String getDayString(Date date) {
        SimpleDateFormat format2 = new SimpleDateFormat("EEEE, d. MMMM yyyy", Locale.getDefault());

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.setTime(date);
        Date dateWithoutTime = DateHelper.removeTime(dateCalendar.getTime());

        Calendar c = Calendar.getInstance();
        Date todayWithoutTime = DateHelper.removeTime(c.getTime());

        // The same Calendar is moved +1 day for tomorrow and then −2 days, which lands on
        // yesterday relative to today.
        c.add(Calendar.DATE, 1);
        Date tomorrowWithoutTime = DateHelper.removeTime(c.getTime());

        c.add(Calendar.DATE, -2);
        Date yesterdayWithoutTime = DateHelper.removeTime(c.getTime());

        String modifiedDay = "";
        if (dateWithoutTime.getTime() == todayWithoutTime.getTime()) {
            modifiedDay = getString(R.string.today);
        } else if (dateWithoutTime.getTime() == yesterdayWithoutTime.getTime()) {
            modifiedDay = getString(R.string.yesteday);
        } else if (dateWithoutTime.getTime() == tomorrowWithoutTime.getTime()) {
            modifiedDay = getString(R.string.tomorrow);
        } else {
            modifiedDay = format2.format(date);
        }

        return modifiedDay;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // FILTER_REQUEST is the filter screen started in onOptionsItemSelected. It reloads only on
        // RESULT_OK and picks up the shared filter again. Returning from the identity screen
        // reloads whatever the result.
        if (requestCode == TournamentFilterActivity.FILTER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                tournamentFilter = TournamentFilter.getInstance();
                executeDownloadDataTask();
            }
        } else if (requestCode == IDENTITY_REQUEST) {
            executeDownloadDataTask();
        }

    }

    @Override
    protected String getTextEmptyView() {
        // Picks the empty-state message that matches the active tab. ALL also covers any other
        // value.
        if (viewType == viewType.REGS) {
            return getString(R.string.tournaments_reg_empty_view);
        }
        else if (viewType == viewType.PLAYED) {
            return getString(R.string.tournaments_played_empty_view);
        } else {
            return getString(R.string.tournaments_empty_view);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.tournaments, menu);


        // Adds ten year entries to the year submenu, from the current year back to nine years
        // earlier: current year Y gives Y, Y−1 … Y−9. Items added by title alone get item id 0,
        // which onOptionsItemSelected uses to detect a year pick.
        for (int i = 0; i < 10; i++) {
            menu.findItem(R.id.action_year).getSubMenu().add(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - i));
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs after each invalidateOptionsMenu call. The year item's title shows the selected
        // year, so the user can see which season is loaded.
        menu.findItem(R.id.action_filter).setVisible(viewType == viewType.ALL);
        menu.findItem(R.id.action_year).setVisible(viewType == viewType.PLAYED);
        menu.findItem(R.id.action_year).setTitle(String.valueOf(year));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            Intent intent = new Intent(getActivity(), TournamentFilterActivity.class);
            startActivityForResult(intent, TournamentFilterActivity.FILTER_REQUEST);
        } else if (item.getItemId() == 0) {
            year = Integer.parseInt(item.getTitle().toString());
            getActivity().invalidateOptionsMenu();
            executeDownloadDataTask();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected List<Tournament> downloadDataFromWS(final TeeTimeRestClientProxy proxy) throws Exception {

        // Runs the one proxy call that matches viewType. The enum has only three values, so data
        // stays null only if the proxy itself returns null.
        List<Tournament> data = null;
        try {
            if (viewType == viewType.ALL) {
                data = proxy.getTournaments(tournamentFilter, getActivity().getApplicationContext());
            } else if (viewType == viewType.REGS) {
                data = proxy.getTournamentRegistrations();
            } else if (viewType == viewType.PLAYED) {
                data = proxy.getPlayedTournaments(year);
            }



            if (data != null) {
                // Sorts in place, newest first: comparing ascending and multiplying by −1 reverses
                // the order. A tournament dated the 12th comes before one dated the 5th.
                // groupTournaments depends on this for the order of its day groups.
                data.sort((t1, t2) -> t1.getDateTime().compareTo(t2.getDateTime()) * -1);
            }
        } finally {
            // The download runs off the main thread, so stopping the swipe spinner is posted to
            // the main looper. hasView guards against touching swipeLayout after the view is gone,
            // and the finally block also stops the spinner when the proxy throws.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (hasView) {
                    swipeLayout.setRefreshing(false);
                }
            });
        }

        return data;
    }

    @Override
    protected BaseDataAdapter<Tournament> getDataListAdapter() {
        return null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
        intent.putExtra("tournamentExtra", listData.get(position));
        startActivity(intent);
    }

    enum ViewType {
        ALL,
        REGS,
        PLAYED
    }

    /**
     * Asks for confirmation first. The unregister task runs only when the user taps Yes, using the
     * primary identity's golfer id.
     */
    public void onUnregisterClick(Tournament tournament) {
        new AlertDialog.Builder(getContext())

                .setTitle(R.string.sign_out_for_tournament_dialog)

                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    new UnregisterTournamentTask(getActivity(), tournament, UserManager.getInstance().getPrimaryIdentity().getIdGolfer(), new ServiceEventsListener() {
                        @Override
                        public void Starting() {
                        }

                        @Override
                        public void Completed() {
                            // In the registrations view the list is downloaded again, since the
                            // tournament may no longer belong there. Every view then rebinds all
                            // rows, so each register button's visibility and tint are recomputed
                            // from the tournament's state.
                            if (viewType == viewType.REGS) {
                                executeDownloadDataTask();
                            }
                            recyclerviewAdapter.notifyDataSetChanged();
                        }
                    }).execute();
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Registers without asking first. On completion the rows are rebound, not downloaded again, so
     * the button recomputes from the tournament object that is already loaded.
     */
    public void onRegisterClick(Tournament tournament) {
        new RegisterTournamentTask(getActivity(), tournament, UserManager.getInstance().getPrimaryIdentity().getIdGolfer(), new ServiceEventsListener() {
            @Override
            public void Starting() {
            }

            @Override
            public void Completed() {
                recyclerviewAdapter.notifyDataSetChanged();
            }
        }).execute();
    }

    /**
     * Holds the flat mix of day headers and tournament rows built by groupTournaments. The view
     * type of each position comes from isHeader, which onCreateViewHolder and onBindViewHolder
     * both depend on.
     */
    public class TournamentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<TournamentListItem> items = new ArrayList<>();

        /**
         * The list is replaced by reference, not copied, and every row is redrawn.
         */
        void setItems(List<TournamentListItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Also read by StickyHeaderDecoration to find headers and to build a header holder.
         */
        private static final int TYPE_HEADER = 0;
        private static final int TYPE_TOURNAMENT = 1;

        @Override
        public int getItemViewType(int position) {
            return items.get(position).isHeader() ? TYPE_HEADER : TYPE_TOURNAMENT;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }




        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_list_header, parent, false);
                return new HeaderViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.tournament_row, parent, false);
                return new TournamentViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TournamentListItem item = items.get(position);
            // The casts rely on getItemViewType having made a header holder for header items and a
            // tournament holder for row items at the same position.
            if (item.isHeader()) {
                ((HeaderViewHolder) holder).bind(((TournamentHeader) item).title);
            } else {
                ((TournamentViewHolder) holder).bind(((TournamentRow) item).tournament);
            }
        }

        class HeaderViewHolder extends RecyclerView.ViewHolder {
            TextView text;

            HeaderViewHolder(@NonNull View itemView) {
                super(itemView);
                // The header layout's root view is cast to TextView, so that layout must have a
                // TextView as its root.
                text = (TextView) itemView;
            }

            void bind(String title) {
                text.setText(title);
            }
        }

        class TournamentViewHolder extends RecyclerView.ViewHolder {
            ImageView registerView;
            TextView courseTextView;
            TextView nameTextView;
            ImageView lockImageView;
            ImageView fedImageView;

            TournamentViewHolder(@NonNull View itemView) {
                super(itemView);
                registerView = itemView.findViewById(R.id.registerButton);
                courseTextView = itemView.findViewById(R.id.courseNameTextView);
                nameTextView = itemView.findViewById(R.id.tournamentNameTextView);
                lockImageView = itemView.findViewById(R.id.lockImageView);
                fedImageView = itemView.findViewById(R.id.federationImageView);
            }

            void bind(Tournament tournament) {
                nameTextView.setText(tournament.getName());
                courseTextView.setText(tournament.getCourseName());

                // Lock, federation and register views are null-checked, so a row layout without
                // one of them still binds.
                if (lockImageView != null) {
                    lockImageView.setVisibility(tournament.getOpenedReg() ? View.GONE : View.VISIBLE);
                }

                if (fedImageView != null) {
                    fedImageView.setVisibility(tournament.isFederation() ? View.VISIBLE : View.GONE);
                }

                if (registerView != null) {
                    registerView.setVisibility(tournament.canRegister() || tournament.canUnregister() ? View.VISIBLE : View.GONE);
                    // Green tint marks a tournament the user can join. Otherwise the delete colour
                    // is used, which also applies when the button is hidden.
                    registerView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), tournament.canRegister() ? R.color.colorGreen : R.color.button_delete_background_pressed)));
                    // A new listener is set on every bind, because holders are reused for other
                    // tournaments. When both actions are allowed, register wins.
                    registerView.setOnClickListener((view) -> {
                        if (tournament.canRegister()) {
                            onRegisterClick(tournament);
                        } else if (tournament.canUnregister()) {
                            onUnregisterClick(tournament);
                        }
                    });
                }

                // The tapped tournament is passed to the detail screen under the tournamentExtra
                // key, so the row's own object is sent and no list index is needed.
                itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
                    intent.putExtra("tournamentExtra", tournament);
                    startActivity(intent);
                });
            }
        }
    }

    /**
     * Draws a copy of the header for the topmost visible item over the list. When the next day's
     * header reaches it, the copy is pushed up so the two never overlap.
     */
    public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {


        private final TournamentRecyclerAdapter adapter;
        private int currentHeaderPosition = RecyclerView.NO_POSITION;
        private View currentHeader;

        public StickyHeaderDecoration(TournamentRecyclerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDrawOver(c, parent, state);

            // There is nothing to draw when no children are laid out, when the adapter is empty,
            // or when the top child has no adapter position, for example during an animation.
            if (parent.getChildCount() == 0 || adapter.getItemCount() == 0) return;

            View topChild = parent.getChildAt(0);
            int topPosition = parent.getChildAdapterPosition(topChild);
            if (topPosition == RecyclerView.NO_POSITION) return;

            int headerPosition = findHeaderPositionForItem(topPosition);
            if (headerPosition == RecyclerView.NO_POSITION) return;

            // Create and bind the header view
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, TournamentRecyclerAdapter.TYPE_HEADER);
            adapter.onBindViewHolder(holder, headerPosition);
            View header = holder.itemView;
            fixLayoutSize(parent, header);


            // Check if header is overlapped by the next header
            View nextHeader = getChildInContact(parent, header.getBottom());
            if (nextHeader != null) {
                int nextHeaderPos = parent.getChildAdapterPosition(nextHeader);
                if (adapter.getItemViewType(nextHeaderPos) == TournamentRecyclerAdapter.TYPE_HEADER && nextHeaderPos != headerPosition) {
                    moveHeader(c, header, nextHeader);
                    return;
                }
            }

            drawHeader(c, header);
        }

        private void drawHeader(Canvas c, View header) {
            c.save();
            c.translate(0, 0);
            header.draw(c);
            c.restore();
        }

        /**
         * The shift is the next header's top minus the sticky header's height. With a 48px header
         * and the next header's top at 30px, the copy is drawn 18px above the top edge, so it
         * slides out as the new day arrives.
         */
        private void moveHeader(Canvas c, View header, View nextHeader) {
            c.save();
            c.translate(0, nextHeader.getTop() - header.getHeight());
            header.draw(c);
            c.restore();
        }

        /**
         * Returns the first child, from top to bottom, whose vertical span includes contactPoint.
         * Both edges are inclusive, so a child that only touches the point still counts. Returns
         * null if none does.
         */
        private View getChildInContact(RecyclerView parent, int contactPoint) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child.getTop() <= contactPoint && child.getBottom() >= contactPoint) {
                    return child;
                }
            }
            return null;
        }

        /**
         * Walks back from the item to the nearest header at or above it. groupTournaments puts a
         * header before every row, so in practice this finds one, and NO_POSITION comes back only
         * when none exists.
         */
        private int findHeaderPositionForItem(int itemPosition) {
            for (int i = itemPosition; i >= 0; i--) {
                if (adapter.getItemViewType(i) == TournamentRecyclerAdapter.TYPE_HEADER) {
                    return i;
                }
            }
            return RecyclerView.NO_POSITION;
        }

        /**
         * Width is the RecyclerView's width minus its horizontal padding, within the header's own
         * width setting. Height is unspecified, so the header takes the height its content needs.
         * The view is then laid out at the origin, so getBottom equals the measured height.
         */
        private void fixLayoutSize(ViewGroup parent, View view) {
            // Measure it
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(),
                    view.getLayoutParams().width);

            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(),
                    view.getLayoutParams().height);

            view.measure(childWidthSpec, childHeightSpec);

            // Layout it
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    /**
     * Lets the adapter keep headers and tournament rows in one list. isHeader alone decides which
     * view type and holder each position gets.
     */
    interface TournamentListItem {
        boolean isHeader();
    }

    class TournamentHeader implements TournamentListItem {
        public final String title;

        public TournamentHeader(String title) {
            this.title = title;
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    class TournamentRow implements TournamentListItem {
        public final Tournament tournament;

        public TournamentRow(Tournament tournament) {
            this.tournament = tournament;
        }

        @Override
        public boolean isHeader() {
            return false;
        }
    }
}

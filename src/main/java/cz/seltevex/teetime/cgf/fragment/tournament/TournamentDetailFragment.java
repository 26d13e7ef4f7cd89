/*
 * Shows one tournament's details on a scrolling screen, loading them with a background REST call
 * whenever the fragment resumes or a profile-change broadcast arrives. The Tournament passed in
 * the arguments under TOURNAMENT_EXTRA supplies the id, start date and course name. The fetched
 * TournamentDetail fills every text field, category row and tee row through initData and stays in
 * the tournamentDetail field, which the register, unregister and e-scorecard actions later read.
 * initView must have run before initData, because initData writes only to the views initView
 * looked up. Registration changes and identity switches are announced to other screens through
 * local broadcasts.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.LiveScoringActivity;
import cz.seltevex.teetime.cgf.activity.ManagementActivity;
import cz.seltevex.teetime.cgf.asynch.task.RegisterTournamentTask;
import cz.seltevex.teetime.cgf.asynch.task.ServiceEventsListener;
import cz.seltevex.teetime.cgf.asynch.task.UnregisterTournamentTask;
import cz.seltevex.teetime.cgf.model.Identity;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.CategoryDetail;
import cz.seltevex.teetime.cgf.model.tournament.TeeDetail;
import cz.seltevex.teetime.cgf.model.tournament.TeeRoundDetail;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.model.tournament.TournamentDetail;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment;

import java.io.IOException;
import java.util.ArrayList;

public class TournamentDetailFragment extends Fragment {

    /**
     * Argument key under which the caller must store a serializable Tournament; onResume and the
     * profile receiver read it back and call getId on it, so it cannot be absent.
     */
    public final static String TOURNAMENT_EXTRA = "tournamentExtra";
    /**
     * Last detail handed to initData, which assigns it first. The scorecard click, the register
     * and unregister tasks and onActivityCreated read it, so it is null until the first load
     * finishes.
     */
    private TournamentDetail tournamentDetail;
    /**
     * Reread from the arguments before every load; initData takes the start date and course name
     * from here rather than from the detail.
     */
    private Tournament tournament;

    private TextView courseNameTextView;
    private TextView daysNumTextView;
    private TextView endTextView;
    private TextView startTextView;
    private TextView organizerTextView;
    private TextView tournamentConditionsTextView;
    private TextView noteTextView;

    private TextView shortNameTextView;
    private TextView fullNameTextView;
    private TextView coorganizerTextView;
    private TextView mainJuryTextView;
    private TextView juryTextView;
    private TextView directorTextView;
    private TextView boardTextView;
    private TextView capacityTextView;
    private TextView minRegisteredTextView;
    private TextView measuringDevicesTextView;
    private TextView vehicleForbidTextView;
    private TextView prizeLevelTextView;
    private TextView descriptionTextView;
    private TextView registrationMethodTextView;
    private TextView startTypeTextView;
    private TextView priceTextView;
    private TextView victoryTextView;
    private TextView refundTextView;
    private TextView cateringTextView;
    private TextView feesTextView;
    /**
     * The spinner and the scroll view swap visibility: initView shows the spinner and hides the
     * content, and initData reverses this once data is in place.
     */
    private ProgressBar progressBar;
    private ScrollView scrollView;
    private TextView registrationFromTextView;
    private TextView registrationToTextView;
    private TextView priorityTextView;
    /**
     * Rows container for categories; categoriesSection wraps it and is hidden when the detail has
     * no category list. The same pairing holds for teesList and teesSection.
     */
    private LinearLayout categoriesList;
    private LinearLayout teesList;
    private LinearLayout categoriesSection;
    private LinearLayout teesSection;
    private Button registerButton;
    private Button unregisterButton;
    /**
     * Holds only the most recently started load; each load creates a new task, and every task that
     * finishes still delivers its result to onPostExecute.
     */
    private TournamentDetailTask tournamentDetailTask;
    private Button scorecardButton;

    /**
     * Reloads the detail for the same tournament when the app announces a profile change, so the
     * screen is refilled after the user switches identity anywhere.
     */
    private BroadcastReceiver profileChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits delivery to this action; the check keeps other actions
            // from starting a load if the filter is widened.
            if ("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED".equals(intent.getAction())) {
                tournament = (Tournament) getArguments().getSerializable(TOURNAMENT_EXTRA);
                tournamentDetailTask = new TournamentDetailTask();
                tournamentDetailTask.execute(tournament.getId());
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        tournament = (Tournament) getArguments().getSerializable(TOURNAMENT_EXTRA);
        tournamentDetailTask = new TournamentDetailTask();
        tournamentDetailTask.execute(tournament.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps tournamentDetail across configuration changes;
        // onActivityCreated can then refill the new views at once instead of waiting for the
        // network.
        setRetainInstance(true);

        // Enable options menu for toolbar menu
        setHasOptionsMenu(true);
        // Registered in onCreate and unregistered in onDestroy, so profile changes are heard even
        // while the fragment is stopped; both use the application context so the same
        // LocalBroadcastManager instance is used.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                .registerReceiver(profileChangeReceiver,
                        new IntentFilter("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must pair with the registration in onCreate; leaving it out would keep this fragment
        // reachable from the broadcast manager after it is destroyed.
        LocalBroadcastManager.getInstance(requireContext().getApplicationContext())
                .unregisterReceiver(profileChangeReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_tournament_detail, container, false);
        this.initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a retained instance that already loaded a detail gets here with data; on a first
        // creation the field is null and the load started in onResume fills the views.
        if(tournamentDetail != null && getActivity() != null) {
            initData(tournamentDetail);
        }
    }

    /**
     * Looks up every view initData writes to, puts the screen into its loading state and wires the
     * three buttons. It must run on each new view hierarchy before any call to initData.
     */
    private void initView(View view) {
        fullNameTextView = view.findViewById(R.id.fullNameTextView);
        scorecardButton = view.findViewById(R.id.nextButton);
        priorityTextView = view.findViewById(R.id.priorityLabel);

        startTextView = view.findViewById(R.id.startTextView);
        endTextView = view.findViewById(R.id.endTextView);
        courseNameTextView = view.findViewById(R.id.courseNameTextView);
        daysNumTextView = view.findViewById(R.id.daysTextView);
        organizerTextView = view.findViewById(R.id.organizerTextView);
        tournamentConditionsTextView = view.findViewById(R.id.tournamentConditionsTextView);
        noteTextView = view.findViewById(R.id.noteTextView);

        shortNameTextView = view.findViewById(R.id.shortNameTextView);
        coorganizerTextView = view.findViewById(R.id.coorganizerTextView);
        mainJuryTextView = view.findViewById(R.id.mainJuryTextView);
        juryTextView = view.findViewById(R.id.juryTextView);
        directorTextView = view.findViewById(R.id.directorTextView);
        boardTextView = view.findViewById(R.id.boardTextView);
        capacityTextView = view.findViewById(R.id.capacityTextView);
        minRegisteredTextView = view.findViewById(R.id.minRegisteredTextView);
        measuringDevicesTextView = view.findViewById(R.id.measuringDevicesTextView);
        vehicleForbidTextView = view.findViewById(R.id.vehicleForbidTextView);
        prizeLevelTextView = view.findViewById(R.id.prizeLevelTextView);
        descriptionTextView = view.findViewById(R.id.descriptionTextView);
        registrationMethodTextView = view.findViewById(R.id.registrationMethodTextView);
        startTypeTextView = view.findViewById(R.id.startTypeTextView);
        victoryTextView = view.findViewById(R.id.victorytextView);
        priceTextView = view.findViewById(R.id.prizeTextView);
        refundTextView = view.findViewById(R.id.refundTextView);
        cateringTextView = view.findViewById(R.id.cateringTextView);
        feesTextView = view.findViewById(R.id.feesTextView);
        progressBar = view.findViewById(R.id.loadingSpinner);
        scrollView = view.findViewById(R.id.scroll_view);
        registrationFromTextView = view.findViewById(R.id.registrationFromTextView);
        registrationToTextView = view.findViewById(R.id.registrationToTextView);
        categoriesList = view.findViewById(R.id.categoriesHeader);
        teesList = view.findViewById(R.id.teesHeader);
        categoriesSection = view.findViewById(R.id.categoriesSection);
        teesSection = view.findViewById(R.id.teesSection);
        registerButton = view.findViewById(R.id.registerButton);
        unregisterButton = view.findViewById(R.id.unregisterButton);

        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        registerButton.setOnClickListener(v -> onRegisterClick());
        unregisterButton.setOnClickListener(v -> onUnregisterClick());
        // Opens live scoring for the round that currently accepts online scoring; it reads
        // tournamentDetail, so it relies on a load having finished.
        scorecardButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), LiveScoringActivity.class);
            // reduce((a, b) -> b) keeps the last round whose online scoring is on. For rounds 1, 2
            // and 3 with scoring on in 1 and 3, round 3 is chosen, the same round the loop in
            // initData uses for the button label.
            final TeeRoundDetail detail = tournamentDetail.getTees().stream()
                    .filter(teeRoundDetail -> teeRoundDetail.getOnlineScoring())
                    .reduce((a, b) -> b).orElse(null);

            // With no such round the click does nothing; initData normally hides the button in
            // that case anyway.
            if(detail != null) {
                Bundle bundle = new Bundle();
                // Keys come from LiveScoringFragment's companion; the name, date and course come
                // from the argument Tournament and only the round id comes from the detail.
                bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ID(), tournament.getId());
                bundle.putString(LiveScoringFragment.Companion.getTOURNAMENT_NAME(), tournament.getName());
                bundle.putSerializable(LiveScoringFragment.Companion.getTOURNAMENT_DATE(), tournament.getDateTime());
                bundle.putString(LiveScoringFragment.Companion.getCOURSE_NAME(), tournament.getCourseName());
                bundle.putInt(LiveScoringFragment.Companion.getTOURNAMENT_ROUND(), detail.getIdRound());
                intent.putExtras(bundle);

                startActivity(intent);
            }
        });
    }
    /**
     * Builds a popup of the user's identities followed by a management entry; picking an identity
     * makes it primary and reloads, picking management opens ManagementActivity.
     */
    private void showProfileDropdown(View anchor) {
        // Create popup menu with identities
        ArrayList<Identity> identities = new ArrayList<>(UserManager.getInstance().getSecondaryIdentities());
        // The main identity is inserted at index 0 so that menu item id i maps straight back to
        // identities.get(i); the management item gets id identities.size(), one past the last
        // identity.
        identities.add(0, UserManager.getInstance().getUserIdentity());

        PopupMenu popup = new PopupMenu(getContext(), anchor);

        // Add each identity
        for (int i = 0; i < identities.size(); i++) {
            popup.getMenu().add(0, i, i, identities.get(i).getFullName());
        }

        // Add Management option
        popup.getMenu().add(identities.size(), identities.size(), identities.size(), getString(R.string.MANAGEMENT));

        // Ids below identities.size() are identities. With one main and two secondary identities,
        // ids 0 to 2 switch profile and id 3 opens management.
        popup.setOnMenuItemClickListener(item1 -> {
            if (item1.getItemId() < identities.size()) {
                // Switch to selected profile
                Identity selectedIdentity = identities.get(item1.getItemId());
                // Changing the primary identity affects which golfer id the register and
                // unregister tasks send.
                UserManager.getInstance().setPrimaryIdentity(selectedIdentity);

                // Notify profile change
                Intent intent = new Intent("cz.seltevex.teetime.cgf.ACTION_PROFILE_CHANGED");
                // The receiver registered in onCreate hears this broadcast as well and starts a
                // load of its own, next to the one started just below; each finished load refills
                // the views.
                LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                        .sendBroadcast(intent);

                tournamentDetailTask = new TournamentDetailTask();
                tournamentDetailTask.execute(tournament.getId());
                return true;
            } else {
                // Navigate to management
                Intent intent = new Intent(getContext(), ManagementActivity.class);
                startActivity(intent);
                return true;
            }
        });

        popup.show();
    }

    /**
     * Fills every view from the given detail and stores it as tournamentDetail. It calls getString
     * and getResources, so the fragment must be attached; onPostExecute checks isAdded before
     * calling it.
     */
    private void initData(TournamentDetail detail) {
        tournamentDetail = detail;
        
        // A null end date gives setText a null string, which leaves the end field blank.
        final String start = DateHelper.dateFormat(tournament.getDateTime(), getString(R.string.date_time_format_long));
        final String end = detail.getDateTo() != null ? DateHelper.dateFormat(detail.getDateTo(), getString(R.string.date_time_format_long)) : null;
        final String organizer = detail.getOrganizer();
        // The priority notice is hidden when empty; otherwise it is rendered as HTML with
        // clickable links.
        if (TextUtils.isEmpty(detail.getPriorityText())) {
            priorityTextView.setVisibility(View.GONE);
        } else {
            priorityTextView.setVisibility(View.VISIBLE);
            priorityTextView.setText(Html.fromHtml(detail.getPriorityText(), Html.FROM_HTML_MODE_COMPACT));
            priorityTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        startTextView.setText(start);
        endTextView.setText(end);
        daysNumTextView.setText(String.valueOf(detail.getDaysCount()));
        organizerTextView.setText(organizer != null?organizer:"");
        courseNameTextView.setText(tournament.getCourseName());
        // HTML fields are set only when non-null, so after a reload with a null value the old text
        // stays in the view; the setVisibilityForText calls further down hide such a view and its
        // label.
        if (detail.getConditions() != null) {
            tournamentConditionsTextView.setText(Html.fromHtml(detail.getConditions(),Html.FROM_HTML_MODE_COMPACT));
        }
        // The movement method is set even when no text was set, so links become clickable whenever
        // HTML text is present.
        tournamentConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getNote() != null) {
            noteTextView.setText(Html.fromHtml(detail.getNote(),Html.FROM_HTML_MODE_COMPACT));
        }
        noteTextView.setMovementMethod(LinkMovementMethod.getInstance());

        shortNameTextView.setText(detail.getShortName());
        fullNameTextView.setText(detail.getName());
        coorganizerTextView.setText(detail.getCoorganizer());
        mainJuryTextView.setText(detail.getMainJury());
        juryTextView.setText(detail.getJury());
        directorTextView.setText(detail.getDirector());
        boardTextView.setText(detail.getBoard());
        // Capacity and minimum registered count are passed to setText as strings, as their use
        // with setVisibilityForText shows.
        capacityTextView.setText(detail.getCapacity());
        minRegisteredTextView.setText(detail.getMinimumRegistered());
        // Each boolean flag is shown as the yes or no string resource.
        measuringDevicesTextView.setText(detail.getAllowMeasuring() ? R.string.yes : R.string.no);
        vehicleForbidTextView.setText(detail.getForbidVehicles() ? R.string.yes : R.string.no);
        prizeLevelTextView.setText(detail.getPrizesAmateur() ? R.string.yes : R.string.no);

        // At most one of the two buttons is visible: a registered golfer can only see unregister,
        // and only when canUnregister is true; an unregistered golfer can only see register, and
        // only when canRegister is true.
        if(detail.getRegistered()){
            registerButton.setVisibility(View.GONE);
            if(detail.canUnregister()){
                unregisterButton.setVisibility(View.VISIBLE);
            }else{
                unregisterButton.setVisibility(View.GONE);
            }
        }else{
            unregisterButton.setVisibility(View.GONE);
            if(detail.canRegister()){
                registerButton.setVisibility(View.VISIBLE);
            }else{
                registerButton.setVisibility(View.GONE);
            }
        }

        if (detail.getDescription() != null) {
            descriptionTextView.setText(Html.fromHtml(detail.getDescription(),Html.FROM_HTML_MODE_COMPACT));
        }
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getFormOfRegistration() != null) {
            registrationMethodTextView.setText(Html.fromHtml(detail.getFormOfRegistration(),Html.FROM_HTML_MODE_COMPACT));
        }
        registrationMethodTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getStartMethod() != null) {
            startTypeTextView.setText(Html.fromHtml(detail.getStartMethod(),Html.FROM_HTML_MODE_COMPACT));
        }
        startTypeTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getPrize() != null) {
            priceTextView.setText(Html.fromHtml(detail.getPrize(),Html.FROM_HTML_MODE_COMPACT));
        }
        priceTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getWinConditions() != null) {
            victoryTextView.setText(Html.fromHtml(detail.getWinConditions(),Html.FROM_HTML_MODE_COMPACT));
        }
        victoryTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getRefundCost() != null) {
            refundTextView.setText(Html.fromHtml(detail.getRefundCost(),Html.FROM_HTML_MODE_COMPACT));
        }
        refundTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getCattering() != null) {
            cateringTextView.setText(Html.fromHtml(detail.getCattering(),Html.FROM_HTML_MODE_COMPACT));
        }
        cateringTextView.setMovementMethod(LinkMovementMethod.getInstance());
        if (detail.getFees() != null) {
            feesTextView.setText(Html.fromHtml(detail.getFees(),Html.FROM_HTML_MODE_COMPACT));
        }
        feesTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // A registration-from time at or before the epoch, for example getTime() of 0, hides both
        // the from and to rows. A null from date takes the else branch and leaves the from text
        // unchanged.
        if(detail.getRegistrationFrom() != null && detail.getRegistrationFrom().getTime() <= 0){
            registrationFromTextView.setVisibility(View.GONE);
            registrationToTextView.setVisibility(View.GONE);
        }else {
            if (detail.getRegistrationFrom() != null) {
                // Formatted dates go through Html.fromHtml like the other fields, so the date
                // format string may contain markup.
                registrationFromTextView.setText(Html.fromHtml(DateHelper.dateFormat(detail.getRegistrationFrom(), getString(R.string.date_time_format_long)), Html.FROM_HTML_MODE_COMPACT));
        }
            if (detail.getRegistrationTo() != null) {
                registrationToTextView.setText(Html.fromHtml(DateHelper.dateFormat(detail.getRegistrationTo(), getString(R.string.date_time_format_long)), Html.FROM_HTML_MODE_COMPACT));
            }
        }
        registrationFromTextView.setMovementMethod(LinkMovementMethod.getInstance());
        registrationToTextView.setMovementMethod(LinkMovementMethod.getInstance());


        // Set invisibility if values are not available
        setVisibilityForText(shortNameTextView, detail.getShortName());
        // Each field hides its value view, its label and, for some fields, its whole table row
        // when the value is null, empty or the literal text null. For example, a coorganizer of
        // "null" hides the value, the label and the coorganizer row.
        setVisibilityForText(R.id.shortNameLabel, detail.getShortName());
        setVisibilityForText(coorganizerTextView, detail.getCoorganizer());
        setVisibilityForText(R.id.coorganizerLabeltextView, detail.getCoorganizer());
        setVisibilityForText(R.id.coorganizerTableRow, detail.getCoorganizer());
        setVisibilityForText(organizerTextView, detail.getOrganizer());
        setVisibilityForText(R.id.organizerLabelTextView, detail.getOrganizer());
        setVisibilityForText(R.id.organizerTableRow, detail.getOrganizer());
        setVisibilityForText(mainJuryTextView, detail.getMainJury());
        setVisibilityForText(R.id.mainJuryLabel, detail.getMainJury());
        setVisibilityForText(R.id.mainJuryTableRow, detail.getMainJury());
        setVisibilityForText(juryTextView, detail.getJury());
        setVisibilityForText(R.id.juryLabel, detail.getJury());
        setVisibilityForText(R.id.juryTableRow, detail.getJury());
        setVisibilityForText(directorTextView, detail.getDirector());
        setVisibilityForText(R.id.directorLabel, detail.getDirector());
        setVisibilityForText(R.id.directorTableRow, detail.getDirector());
        setVisibilityForText(boardTextView, detail.getBoard());
        setVisibilityForText(R.id.boardLabel, detail.getBoard());
        setVisibilityForText(descriptionTextView, detail.getDescription());
        setVisibilityForText(R.id.descriptionLabel, detail.getDescription());
        setVisibilityForText(registrationMethodTextView, detail.getFormOfRegistration());
        setVisibilityForText(R.id.registrationMethodLabel, detail.getFormOfRegistration());
        setVisibilityForText(startTypeTextView, detail.getStartMethod());
        setVisibilityForText(R.id.startTypeLabel, detail.getStartMethod());
        setVisibilityForText(priceTextView, detail.getPrize());
        setVisibilityForText(R.id.prizeLabel, detail.getPrize());
        setVisibilityForText(victoryTextView, detail.getWinConditions());
        setVisibilityForText(R.id.vistoryLabel, detail.getWinConditions());
        setVisibilityForText(refundTextView, detail.getRefundCost());
        setVisibilityForText(R.id.refundLabel, detail.getRefundCost());
        setVisibilityForText(cateringTextView, detail.getCattering());
        setVisibilityForText(R.id.cateringLabel, detail.getCattering());
        setVisibilityForText(feesTextView, detail.getFees());
        setVisibilityForText(R.id.feesLabel, detail.getFees());
        setVisibilityForText(tournamentConditionsTextView, detail.getConditions());
        setVisibilityForText(R.id.tournamentContitionsLabel, detail.getConditions());
        setVisibilityForText(capacityTextView, detail.getCapacity());
        setVisibilityForText(R.id.capacityLabel, detail.getCapacity());
        setVisibilityForText(minRegisteredTextView, detail.getMinimumRegistered());
        setVisibilityForText(R.id.minRegisteredLabel, detail.getMinimumRegistered());
        setVisibilityForText(feesTextView, detail.getFees());
        setVisibilityForText(R.id.feesLabel, detail.getFees());
        setVisibilityForText(noteTextView, detail.getNote());
        setVisibilityForText(R.id.noteLabel, detail.getNote());
        setVisibilityForText(R.id.organizerTableRow, detail.getOrganizer());

        // A null category list hides the whole section. An empty list still shows the header row
        // with no rows under it.
        if(detail.getCategories() == null){
            categoriesSection.setVisibility(View.GONE);
        }else {
            // The first row, in black text, serves as the column header. Each category then adds
            // one row below it. The rows of an earlier call are removed first.
            categoriesList.removeAllViews();
            // Header row inflated from the same layout as the data rows, with its text left as the
            // layout defines it. It is recoloured black to tell it apart; inflating with a null
            // parent means the row's own layout parameters are not applied.
            View categoryView = LayoutInflater.from(getContext()).inflate(R.layout.tournament_categorydetail_row, null);

            ((TextView) categoryView.findViewById(R.id.catNameTextView)).setTextColor(Color.BLACK);
            ((TextView) categoryView.findViewById(R.id.catSystemTextView)).setTextColor(Color.BLACK);
            ((TextView) categoryView.findViewById(R.id.catHcpTextView)).setTextColor(Color.BLACK);
            ((TextView) categoryView.findViewById(R.id.catCorrectionTextView)).setTextColor(Color.BLACK);

            categoriesList.addView(categoryView);
            for (CategoryDetail cat : detail.getCategories()) {
                // One row per category; the handicap and correction flags are shown as yes or no.
                categoryView = LayoutInflater.from(getContext()).inflate(R.layout.tournament_categorydetail_row, null);
                ((TextView) categoryView.findViewById(R.id.catNameTextView)).setText(cat.getName());
                ((TextView) categoryView.findViewById(R.id.catSystemTextView)).setText(cat.getSystem());
                ((TextView) categoryView.findViewById(R.id.catHcpTextView)).setText(cat.isHcp() ? R.string.yes : R.string.no);
                ((TextView) categoryView.findViewById(R.id.catCorrectionTextView)).setText(cat.isCorrection() ? R.string.yes : R.string.no);

                categoriesList.addView(categoryView);
            }
        }

        // Without tee data there is no round to score, so the scorecard button is hidden together
        // with the tee section.
        if(detail.getTees() == null){
            teesSection.setVisibility(View.GONE);
            scorecardButton.setVisibility(View.GONE);
        }else {
            // The first tee row, in black text, is the header. For each round a title row follows
            // in the accent colour with its other columns blank, and then one row per tee of that
            // round. The rows of an earlier call are removed first.
            teesList.removeAllViews();
            // Header row for the tee table, black like the category header and with the layout's
            // own text.
            View teedView = LayoutInflater.from(getContext()).inflate(R.layout.tournament_teedetail_row, null);

            ((TextView) teedView.findViewById(R.id.teedNameTextView)).setTextColor(Color.BLACK);
            ((TextView) teedView.findViewById(R.id.teeHcpTextView)).setTextColor(Color.BLACK);
            ((TextView) teedView.findViewById(R.id.teeAgeTextView)).setTextColor(Color.BLACK);
            ((TextView) teedView.findViewById(R.id.teeSexTextView)).setTextColor(Color.BLACK);

            teesList.addView(teedView);

            // Ends up as the last round with online scoring on, matching the round the scorecard
            // click launches; it stays null if no round has scoring on.
            TeeRoundDetail currentTee = null;
            for (TeeRoundDetail teeRound : detail.getTees()) {
                if(teeRound.getOnlineScoring()){
                    currentTee = teeRound;
                }
                // Round title row: the name column reads number, period, the round string and the
                // round name. For round 2 it reads "2. " then the round string, a space and the
                // name. The other columns are blanked and the name is shown in the accent colour.
                teedView = LayoutInflater.from(getContext()).inflate(R.layout.tournament_teedetail_row, null);

                ((TextView) teedView.findViewById(R.id.teedNameTextView)).setText(teeRound.getNumber() + ". " + getResources().getString(R.string.round) + " " + teeRound.getStiproundName());
                ((TextView) teedView.findViewById(R.id.teeHcpTextView)).setText("");
                ((TextView) teedView.findViewById(R.id.teeAgeTextView)).setText("");
                ((TextView) teedView.findViewById(R.id.teeSexTextView)).setText("");
                ((TextView) teedView.findViewById(R.id.teedNameTextView)).setTextColor(getResources().getColor(R.color.accent));

                teesList.addView(teedView);

                // Then one row per tee of that round, with its formatted handicap and age and its
                // sex.
                for (TeeDetail tee : teeRound.getTees()) {
                    teedView = LayoutInflater.from(getContext()).inflate(R.layout.tournament_teedetail_row, null);

                    ((TextView) teedView.findViewById(R.id.teedNameTextView)).setText(tee.getName());
                    ((TextView) teedView.findViewById(R.id.teeHcpTextView)).setText(tee.getHcpFormated());
                    ((TextView) teedView.findViewById(R.id.teeAgeTextView)).setText(tee.getAgeFormated());
                    ((TextView) teedView.findViewById(R.id.teeSexTextView)).setText(tee.getSex());

                    teesList.addView(teedView);
                }
            }

            // The label embeds the round number through %s, so round 3 gives "E-SCORECARD (3.
            // KOLO)".
            if(currentTee != null){
                scorecardButton.setText(String.format("E-SCORECARD (%s. KOLO)", currentTee.getNumber()));

                // Get the drawable resource
                Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_calendar);
                // Set the bounds to make the icon smaller
                int size = getResources().getDimensionPixelSize(R.dimen.icon_size);
                // setCompoundDrawables draws the icon at its own bounds, so without these bounds
                // it would not appear at the chosen size; setting them shrinks it to icon_size
                // squared.
                icon.setBounds(0, 0, size, size);
                scorecardButton.setCompoundDrawables(icon, null, null, null);

                scorecardButton.setVisibility(View.VISIBLE);

                int horizontalPadding = getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                // Keeps the button's top and bottom padding and replaces only the left and right
                // with the activity margin.
                scorecardButton.setPadding(horizontalPadding, scorecardButton.getPaddingTop(), horizontalPadding, scorecardButton.getPaddingBottom());
            }else{
                scorecardButton.setVisibility(View.GONE);
            }
        }


        if (null == tournamentDetail) {
            tournamentDetail = detail;
        }
        // Reveals the content and hides the spinner once all views are filled.
        scrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

    }



    /**
     * Hides the view when the text is null, empty or the literal text null, and shows it
     * otherwise, so a reload can bring back a view an earlier call hid.
     */
    private void setVisibilityForText(View view, String text) {
        boolean isNotVisible = TextUtils.isEmpty(text) || text.equals("null");
        view.setVisibility(isNotVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * Same rule for a view looked up by id in the fragment's root view; nothing happens while the
     * fragment has no view.
     */
    private void setVisibilityForText(int viewId, String text) {
        boolean isNotVisible = TextUtils.isEmpty(text) || text.equals("null");
        if (getView() != null) {
            getView().findViewById(viewId).setVisibility(isNotVisible ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Asks for confirmation and, on yes, runs UnregisterTournamentTask with the loaded detail and
     * the primary identity's golfer id. When the task completes, the screen is redrawn and other
     * screens are told that registrations changed.
     */
    public void onUnregisterClick() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.sign_out_for_tournament_dialog)
                .setPositiveButton(R.string.yes,
                        (dialog, which) -> new UnregisterTournamentTask(getActivity(), tournamentDetail, UserManager.getInstance().getPrimaryIdentity().getIdGolfer(), new ServiceEventsListener() {
                                    @Override
                                    public void Starting() {
                                    }

                                    @Override
                                    public void Completed() {
                                        // initData rereads the same tournamentDetail object given
                                        // to the task; no new fetch is started here, so the
                                        // buttons change only as far as that object's state
                                        // changed.
                                        TournamentDetailFragment.this.initData(tournamentDetail);
                                        Intent intent = new Intent("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED");
                                        // Lets other screens listening for registration changes
                                        // refresh their own data.
                                        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                                    }
                                })
                                .execute())
                .setNegativeButton(R.string.no,
                        null)
                .show();
    }

    /**
     * Registers the primary identity's golfer at once, without a confirmation dialog, then redraws
     * from tournamentDetail and broadcasts the change just as onUnregisterClick does.
     */
    public void onRegisterClick() {
            new RegisterTournamentTask(getActivity(), tournamentDetail, UserManager.getInstance().getPrimaryIdentity().getIdGolfer(), new ServiceEventsListener() {
                @Override
                public void Starting() {
                }

                @Override
                public void Completed() {
                    TournamentDetailFragment.this.initData(tournamentDetail);
                    Intent intent = new Intent("cz.seltevex.teetime.cgf.ACTION_TOURNAMENT_REGISTRATION_CHANGED");
                    LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                }
            })
                    .execute();
    }

    /**
     * Fetches a tournament detail by id on a background thread and hands it to initData on the
     * main thread, or shows an error dialog when nothing was returned.
     */
    class TournamentDetailTask extends AsyncTask<Integer, Void, TournamentDetail> {

        @Override
        protected TournamentDetail doInBackground(Integer... params) {
            TournamentDetail detail = null;
            TeeTimeRestClientProxy proxy = new TeeTimeRestClientProxy();
            try {
                // The fetched detail gets the requested id set on it. An IOException is logged and
                // leaves detail null, which onPostExecute treats as a failed load.
                detail = proxy.getTournamentDetail(params[0]);
                detail.setId(params[0]);
            } catch (IOException e) {
                Log.e("TournamentListTask", "Problem with getting tournament list!");
                e.printStackTrace();
            }
            return detail;
        }

        @Override
        protected void onPostExecute(TournamentDetail detail) {
            // A screen left before the answer has no views to fill.
            if (!isAdded()) {
                return;
            }
            // On failure the spinner is hidden and a dialog is shown; the scroll view stays as it
            // was, hidden on a first load and still showing older data after an earlier success.
            if (detail != null) {
                initData(detail);

            } else {
                progressBar.setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(getString(R.string.synchronization_failed));
                builder.setPositiveButton(android.R.string.ok, null);
                builder.show();
            }
        }
    }
}

/*
 * Shows one golfer's result for a played tournament. The played game arrives as a serialized
 * intent extra, and a golfer result is pushed in through setGolferResult, which may be called
 * before or after the view exists. onViewCreated binds the widgets, reads the intent flags, fills
 * the header texts from the game and then re-applies whatever result is already stored. With a
 * result present, the header is overwritten from it, a round spinner is built when there are
 * several rounds, and the selected round is drawn as a stack of scorecard views.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.TournamentDetailActivity;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.model.UserManager;
import cz.seltevex.teetime.cgf.model.tournament.GolferResult;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.RoundResults;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.view.ScoreTableViewGolferResult;

/**
 * <h1>Detail of the Tournament result</h1>
 * Zobrazi jednotlive hodnoty vybraneho turnaje
 */
public class TournamentResultDetailFragment extends Fragment {

    /**
     * Stays null until setGolferResult receives data. Because the instance is retained, it
     * survives view recreation and is redrawn in onViewCreated.
     */
    private GolferResult golferResult;
    /**
     * Played game read from the intent. Its round number is 1-based and picks both the spinner
     * position and the round key, so round 2 means position and key 1.
     */
    private PlayedGame tournament;
    private LinearLayout scorecardsWrap;
    private TextView courseNameTextView;
    private TextView dateTextView;
    private TableRow golferTextRow;
    private TextView golferTextView;
    private Spinner roundSpinner;
    /**
     * Set from FROM_TEAM_EXTRA. When true, the spinner stays hidden and a round's actual-round
     * flag never moves the selection.
     */
    private boolean ignoreActualRound;
    private Button showResultsButton;
    private TextView hcpBeforeTextView;
    private TextView hcpAfterTextView;
    /**
     * Starts true and becomes false only when the first view creation sees
     * FROM_MY_PLAYED_GAMES_EXTRA set.
     */
    private Boolean isFederationId = true;

    UserManager userManager = UserManager.getInstance();

    /**
     * Metoda onCreate zachová instanci fragmentu a povolí menu
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps golferResult and tournament across configuration changes,
        // which lets onViewCreated redraw without new data.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    /**
     * Metoda onCreateView vytvoří a vrátí view fragmentu
     * @param inflater LayoutInflater
     * @param container ViewGroup kontejner
     * @param savedInstanceState Bundle instance state
     * @return View view
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournament_result_detail, container, false);
    }

    /**
     * Metoda sloužící k načtení view, dat z intentu a jejich vypsání
     *
     * @param view view fragmentu
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.scorecardsWrap = view.findViewById(R.id.scorecards);
        this.golferTextRow = view.findViewById(R.id.nameTableRow);
        this.golferTextView = view.findViewById(R.id.nameTextView);
        this.courseNameTextView = view.findViewById(R.id.courseNameTextView);
        this.dateTextView = view.findViewById(R.id.dateTextView);
        this.hcpBeforeTextView = view.findViewById(R.id.hcpBeforeTextView);
        this.hcpAfterTextView = view.findViewById(R.id.hcpAfterTextView);

        roundSpinner = view.findViewById(R.id.roundSpinner);

        // The button only opens the tournament detail; its visibility is set below from the
        // handicap-history flag.
        showResultsButton = view.findViewById(R.id.resultsButton);
        showResultsButton.setOnClickListener((v ->
                goDetail()
        ));

        // The hosting activity's intent carries the game and the flags, and it is read again on
        // every view creation.
        Intent intent = getActivity().getIntent();
        tournament = (PlayedGame) intent.getSerializableExtra("tournamentIdExtra");
        // A game without a golfer id is treated as the signed-in user's own: the primary identity
        // supplies the id and a name built as last name, a space, then first name.
        if(tournament.getGolferId() == null) {
            tournament.setGolferId(userManager.getPrimaryIdentity().getIdGolfer());
            tournament.setGolferName(userManager.getPrimaryIdentity().getLastName() + " " + userManager.getPrimaryIdentity().getFirstName());
        }
        ignoreActualRound = intent.getBooleanExtra("FROM_TEAM_EXTRA", false);

        if (intent.getBooleanExtra("FROM_HCP_HISTORY_EXTRA", false)) {
            showResultsButton.setVisibility(View.VISIBLE);
        } else {
            showResultsButton.setVisibility(View.GONE);
        }

        // A null result means first creation, so only the federation flag is read. A retained
        // result is drawn at once from the round under key 0, before the game's round is applied
        // further down.
        if (golferResult == null) {
            this.isFederationId = !intent.getBooleanExtra(TournamentResultDetailActivity.FROM_MY_PLAYED_GAMES_EXTRA, false);
        } else {
            RoundResults roundResults = golferResult.getRoundResults().get(0);
            fillScorecard(roundResults);
        }
        // Header texts come from the game first. setGolferResult then overwrites course and date
        // when a result is present; with a null result it only stores null, because initControls
        // returns early.
        setViews();

        setGolferResult(this.golferResult);
    }

    /**
     * Metoda fillScorecard
     * Metoda sloužící k přiřazení dat k jednotlivým jamkám
     * @param roundResults RoundResults roundResults
     */
    private void fillScorecard(RoundResults roundResults) {
        // Clearing first keeps repeated calls, one per spinner selection, from stacking old
        // scorecards under the new ones.
        scorecardsWrap.removeAllViews();
        for (int scorecardIndex = 0; scorecardIndex < roundResults.numberOfScorecards(); scorecardIndex++) {
            ScoreTableViewGolferResult view = new ScoreTableViewGolferResult(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = dip2px(getContext(),20);
            view.setLayoutParams(params);
            // Only the last scorecard gets true as the third argument: with 2 scorecards, index 0
            // gets false and index 1 gets true.
            view.setResults(roundResults, scorecardIndex, (scorecardIndex+1) == roundResults.numberOfScorecards());
            scorecardsWrap.addView(view);
        }

    }

    /**
     * Metoda dip2px
     * Metoda sloužící k převodu rozměru z dp na pixely
     * @return int rozměr v pixelech
     */
    private int dip2px(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel: 20 dp at density 1.33 gives 26.6
        // + 0.5 = 27.1, so 27 px.
        return (int) (dipValue * metrics.density + 0.5f);
    }

    /**
     * Metoda setViews
     * Metoda sloužící k přiřazení údajů k jednotlivým textovým polím
     */
    private void setViews() {
        getActivity().setTitle(tournament.getGolferName());
        dateTextView.setText(DateHelper.dateFormat(tournament.getDateTime(), getString(R.string.date_format_long)));
        courseNameTextView.setText(tournament.getCourseName());
    }

    /**
     * Metoda initControls
     * Metoda sloužící k zobrazení spinneru a po jeho vybrání se naplnění údajů v tabulce
     */
    private void initControls() {
        if (golferResult == null) return;

        // With one round the spinner is hidden, since there is nothing to choose. With two to four
        // rounds, each position gets its round label in order.
        int cnt = golferResult.getRoundResults().size();
        if (cnt > 1) {
                String[] values = new String[cnt];
                values[0] = getString(R.string.round_one);
                values[1] = getString(R.string.round_two);
                if (cnt > 2) values[2] = getString(R.string.round_three);
                if (cnt > 3) values[3] = getString(R.string.round_four);

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_spinner_item, values);
                adapter.setDropDownViewResource(R.layout.simple_spinner_item);
                roundSpinner.setAdapter(adapter);
                if (!ignoreActualRound) roundSpinner.setVisibility(View.VISIBLE);
                // Each selection redraws the scorecards, using the position as the round key. The
                // size check keeps positions beyond the round count from being looked up.
                roundSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        if ((golferResult != null) && (position < golferResult.getRoundResults().size()))
                            fillScorecard(golferResult.getRoundResults().get(position));
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) { }
                });
        } else {
            roundSpinner.setVisibility(View.GONE);
        }
        // The selection follows the game's 1-based round, so round 3 selects position 2.
        roundSpinner.setSelection(tournament.getRound() - 1);
    }

    /**
     * Metoda setGolferResult
     * Metoda sloužící k vypsání údajů o výsledcích golfistů
     * @param golferResult GolferResult golferResult
     */
    public void setGolferResult(GolferResult golferResult) {
        // The result is stored before the guard. A call that arrives before onViewCreated, while
        // tournament and the widgets are still unset, is therefore not lost, because onViewCreated
        // calls this method again with the stored value.
        this.golferResult = golferResult;
        if (tournament == null) return;
        initControls();
        try {
        if (this.golferResult != null) {
            courseNameTextView.setText(this.golferResult.getCourse());
            dateTextView.setText(DateHelper.dateFormat(this.golferResult.getDate(),
                    getString(R.string.date_format_long)));

            // The game's round picks the round by key, so round 1 reads key 0. A missing round
            // clears the scorecards instead of leaving an older round on screen.
            RoundResults roundResults = golferResult.getRoundResults().get(tournament.getRound() - 1);

            if (roundResults != null)
                fillScorecard(roundResults);
            else
                scorecardsWrap.removeAllViews();

            // An empty or absent golfer name hides the whole name row rather than showing a blank
            // label.
            if (this.golferResult.getGolferName() == null || this.golferResult.getGolferName().isEmpty())
                golferTextRow.setVisibility(View.GONE);
            else
                golferTextView.setText(this.golferResult.getGolferName());

            hcpAfterTextView.setText(this.golferResult.getHcpAfter());
            hcpBeforeTextView.setText(this.golferResult.getHcpBefore());

            // With several rounds, and when not opened from handicap history, the spinner moves to
            // the position of the round flagged as actual. Entries are walked by position and each
            // is read through its key, so if several rounds are flagged the last one wins.
            if (this.golferResult.getRoundResults().size() > 1) {
                Intent intent = getActivity().getIntent();
                if (intent.getBooleanExtra("FROM_HCP_HISTORY_EXTRA", false) == false) {

                    for (int i = 0; i < golferResult.getRoundResults().size(); i++) {
                        int key = golferResult.getRoundResults().keyAt(i);
                        RoundResults roundTmp = golferResult.getRoundResults().get(key);
                        if (roundTmp.isActualRound()) {
                            if (!ignoreActualRound)
                                roundSpinner.setSelection(i);
                        }
                    }
                }

                // When the spinner has no adapter, the game's round count and current round are
                // rewritten from the result. The count becomes the number of rounds, and the round
                // becomes the 1-based position of the round flagged as actual.
                if (!ignoreActualRound && roundSpinner.getAdapter() == null) {
                    tournament.setNumRounds(golferResult.getRoundResults().size());

                    for (int i = 0; i < golferResult.getRoundResults().size(); i++) {

                        RoundResults round = golferResult.getRoundResults().get(i);

                        if (round.isActualRound())
                            tournament.setRound(golferResult.getRoundResults().indexOfValue(round) + 1);
                    }
                }
            }
        }
        }catch (Exception e){
            // Any exception thrown above is printed to standard output and the remaining view
            // updates are skipped, so the screen can show a mix of game and result data.
            System.out.println(e);
        }
    }

    /**
     * Metoda ktera prejde na detail turnaje
     */
    private void goDetail(){
        // The same game object is passed on, but under the key tournamentExtra rather than the
        // tournamentIdExtra key that this screen reads.
        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        intent.putExtra("tournamentExtra", tournament);
        startActivity(intent);
    }
}

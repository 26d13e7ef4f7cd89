/*
 * Shows one team's per-golfer match results for a tournament category, with a footer of team round
 * totals, and opens a single round's detail when a golfer row is tapped. onCreate reads the
 * category, match id, team and tournament from the launching Intent. It also starts a background
 * thread that loads the match's tournaments, sorted by date, into matchTournaments.
 * downloadDataFromWS fetches the team match results and keeps the whole response in
 * teamMatchResults, so addFooter can later read the totals from it. ResultTeamDetailAdapter draws
 * one row per golfer with up to six round scores, and onItemClick maps the tapped row's scored
 * rounds onto the loaded tournaments to build a PlayedGame for TournamentResultDetailActivity.
 */
package cz.seltevex.teetime.cgf.fragment.tournament;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.TournamentResultDetailActivity;
import cz.seltevex.teetime.cgf.fragment.BaseDataAdapter;
import cz.seltevex.teetime.cgf.fragment.BaseLoadingListFragment;
import cz.seltevex.teetime.cgf.model.ScoreSpan;
import cz.seltevex.teetime.cgf.model.tournament.PlayedGame;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchResult;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchResults;
import cz.seltevex.teetime.cgf.model.tournament.TeamMatchScore;
import cz.seltevex.teetime.cgf.model.tournament.TeamResults;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.util.DateHelper;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxyAsynch;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class TournamentResultTeamDetailFragment extends BaseLoadingListFragment<TeamMatchResult> {

    /**
     * Intent extra keys read in onCreate; the category and match id default to -1 when the extra
     * is absent.
     */
    public static String TOURNAMENT_TEAM_CATEGORY = "TOURNAMENT_TEAM_CATEGORY";
    public static String TOURNAMENT_RESULT_TEAM_EXTRA = "TOURNAMENT_RESULT_TEAM_EXTRA";
    public static String TOURNAMENT_KEY = "TOURNAMENT_KEY";
    public static String MATCH_ID_KEY = "MATCH_ID_KEY";

    /**
     * Category passed with the team id to the results request in downloadDataFromWS.
     */
    private int categoryId;
    private TeamResults teamResults;
    private ListView resultListView;
    /**
     * Full response from downloadDataFromWS; it stays null until that download has run, and
     * addFooter reads its totals.
     */
    private TeamMatchResults teamMatchResults;
    private TextView tournamentNameTextView;
    private Tournament tournament;
    /**
     * Tournaments of the match in ascending date order. The background thread from onCreate writes
     * this field and onItemClick reads it on the UI thread, hence volatile. It remains null while
     * loading or if the load threw.
     */
    private volatile List<Tournament> matchTournaments;
    /**
     * Holds -1 when the Intent has no MATCH_ID_KEY; in that case the tournament id is used for the
     * lookup instead.
     */
    private int matchId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment is not recreated on a configuration change, so onCreate and its load
        // thread do not rerun on rotation.
        setRetainInstance(true);

        categoryId = getActivity().getIntent().getIntExtra(TOURNAMENT_TEAM_CATEGORY, -1);
        matchId = getActivity().getIntent().getIntExtra(MATCH_ID_KEY, -1);
        teamResults = (TeamResults) getActivity().getIntent().getSerializableExtra(TOURNAMENT_RESULT_TEAM_EXTRA);
        tournament = (Tournament) getActivity().getIntent().getSerializableExtra(TOURNAMENT_KEY);

        // async task
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TeeTimeRestClientProxy restClientProxy = new TeeTimeRestClientProxy();
                    // A positive matchId wins; otherwise the tournament from the Intent supplies
                    // the id. For example, matchId -1 with tournament id 15 requests 15.
                    List<Tournament> loadedTournaments = restClientProxy.getMatchTournaments(matchId > 0 ? matchId : tournament.getId().intValue());

                    // Ascending date order is what lets onItemClick count rounds consecutively
                    // across tournaments.
                    Collections.sort(loadedTournaments, new Comparator<Tournament>() {
                        @Override
                        public int compare(Tournament object1, Tournament object2) {
                            return object1.getDateTime().compareTo(object2.getDateTime());
                        }
                    });
                    matchTournaments = loadedTournaments;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        thread.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tourment_results_team, container, false);

        // Fills the inherited loading, empty and no-connection view fields from this layout.
        loadingProgressBar = (ProgressBar) view.findViewById(R.id.loadingSpinner);
        //empty view
        emptyTextView = (TextView) view.findViewById(android.R.id.empty);
        //load fail view
        noConnectionView = view.findViewById(R.id.noConnectionView);
        tryConnectAgainButton = (Button) view.findViewById(R.id.tryAgainButton);

        // Kept as a plain View here; onViewCreated casts it to ListView.
        listView = view.findViewById(android.R.id.list);

        tournamentNameTextView = (TextView) view.findViewById(R.id.tournamentNameTextView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // resultListView must be set before setListData and addFooter run, because both use it.
        resultListView = (ListView) listView;
        resultListView.setOnItemClickListener(this);

        // The tournament comes from the Intent extra read in onCreate.
        tournamentNameTextView.setText(tournament.getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void setListData() {
        super.setListData();
        // Binds the inherited dataListAdapter to the list once the base step has run.
        resultListView.setAdapter(dataListAdapter);
    }

    @Override
    protected BaseDataAdapter<TeamMatchResult> getDataListAdapter() {
        // The footer reads teamMatchResults, so this must be called only after downloadDataFromWS
        // has stored it. Each call adds another footer view.
        addFooter();

        return new ResultTeamDetailAdapter();
    }

    /**
     * Builds a footer with the team total and one entry per round from getTotalRoundScore, in
     * ascending round order, with each round's score coloured.
     */
    private void addFooter() {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View footerView = inflater.inflate(R.layout.tournament_result_detail_footer,
                null);

        TextView roundsTextView = (TextView) footerView.findViewById(R.id.roundsTextView);
        TextView totalScoreTextView = (TextView) footerView.findViewById(R.id.totalScoreTextView);
        totalScoreTextView.setText(getString(R.string.total_score,
                teamMatchResults.getTotalScore()));

        StringBuilder builder = new StringBuilder();
        ArrayList<ScoreSpan> spanArray = new ArrayList<ScoreSpan>();
        // Dark grey, the same colour the row adapter uses for counted scores.
        int defaultTextColor = Color.rgb(33, 33, 33);
        List<Integer> keys = new ArrayList<Integer>(teamMatchResults.getTotalRoundScore().keySet());

        // The map's key order is not relied on; sorting gives rounds 1, 2, 3 from left to right.
        Collections.sort(keys);

        int i = 0;

        for (int key : keys) {
            String score = String.valueOf(teamMatchResults.getTotalRoundScore().get(key).getScore());
            builder.append(getString(R.string.round_score, key, score));

            ForegroundColorSpan span = new ForegroundColorSpan(defaultTextColor);
            // The start is the builder length minus the score's length, so for a score of 72 it is
            // two characters back from the end. This points at the score as long as the
            // round_score text ends with it.
            spanArray.add(new ScoreSpan(span, builder.length() - score.length(),
                    score.length()));

            // Separates round entries with three spaces.
            if (i < keys.size())
                builder.append("   ");
            i++;
        }


        // Setting the text as SPANNABLE is what allows the cast to Spannable below.
        roundsTextView.setText(builder, TextView.BufferType.SPANNABLE);

        if (spanArray.size() > 0) {
            Spannable spannable = (Spannable) roundsTextView.getText();
            for (ScoreSpan scoreSpan : spanArray) {
                spannable.setSpan(scoreSpan.object, scoreSpan.start,
                        scoreSpan.end, Spanned.SPAN_COMPOSING);
            }
        }

        resultListView.addFooterView(footerView);
    }

    @Override
    protected List<TeamMatchResult> downloadDataFromWS(TeeTimeRestClientProxy restClientProxy) throws Exception {
        TeeTimeRestClientProxyAsynch restClientProxyAsynch = new TeeTimeRestClientProxyAsynch();
        // The whole response is kept because addFooter needs its total and per-round scores, while
        // only the golfer rows are returned as list data.
        teamMatchResults = restClientProxyAsynch.getTournamentResultsTeamMatch(categoryId, teamResults.getTeamId());
        return teamMatchResults.getTeamMatchResult();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The footer row sits after the data rows, at position listData.size() when no headers
        // precede it, so taps on it are ignored.
        if (position >= listData.size())
            return;

        final TeamMatchResult teamMatchResult = listData.get(position);

        // A tap before the background load finishes, or after it failed, does nothing.
        if (matchTournaments == null)
            return;

        // strings holds the dialog labels; indexes and rounds map each label's position to its
        // tournament and to its round within that tournament.
        final ArrayList<String> strings = new ArrayList<>();
        final HashMap<Integer, Tournament> indexes = new HashMap<>();
        final HashMap<Integer, Integer> rounds = new HashMap<>();

        if (matchTournaments.size() > 0) {
            // Global round counter across all tournaments; it indexes the golfer's getRoundScores
            // list in date order.
            int round = 0;

            for (Tournament t : matchTournaments) {
                for (int i = 1; i <= t.getNumRounds(); i++) {
                    // Only rounds with a positive score become choices. For example, take
                    // tournament A with 2 rounds and B with 1, and scores [70, 0, 68]. Round 0
                    // gives label 0 for A round 1, round 1 is skipped, and round 2 gives label 1
                    // for B round 1, labelled with number 3.
                    if (teamMatchResult.getRoundScores().get(round).getScore() > 0) {
                        indexes.put(strings.size(), t);
                        rounds.put(strings.size(), i);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(t.getDateTime());
                        // Round i is dated i - 1 days after the tournament start, so round 2 falls
                        // on the next day.
                        calendar.add(Calendar.DATE, i - 1);
                        strings.add(String.format("%d. %s: %s\r\n", round + 1, getString(R.string.round).toLowerCase(), DateHelper.dateFormat(calendar.getTime(), getString(R.string.date_format_short))));
                    }

                    round++;
                }
            }
        } else {
            // With no match tournaments, the Intent's tournament is offered as a single one-round
            // choice; this changes its numRounds in place.
            tournament.setNumRounds(1);
            strings.add(tournament.getName());
            indexes.put(0, tournament);
            rounds.put(0, 1);
        }

        // No scored rounds means there is nothing to open.
        if (strings.size() == 0)
            return;

        // A single choice opens the detail directly; more choices are offered in a picker dialog.
        if (strings.size() == 1) {
            Intent intent = new Intent(getActivity(), TournamentResultDetailActivity.class);
            // The PlayedGame starts from the chosen tournament, then takes the golfer's score, id,
            // name and handicap from the tapped row. The handicap after the round is shown as "-".
            PlayedGame playedGame = new PlayedGame(indexes.get(0));
            playedGame.setBttoScore(String.valueOf(teamMatchResult.getScore()));
            playedGame.setGolferId((int) teamMatchResult.getGolferId());
            playedGame.setGolferName(teamMatchResult.getGolferName());
            playedGame.setHcpBefore(teamMatchResult.getHcp());
            playedGame.setHcpAfter("-");
            playedGame.setRound(rounds.get(0));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(playedGame.getDateTime());
            // Moves the date to the chosen round's day, matching the label; round 3, for example,
            // is two days after the start.
            calendar.add(Calendar.DATE, playedGame.getRound() - 1);
            playedGame.setDateTime(calendar.getTime());
            // Extras passed to TournamentResultDetailActivity: the built game plus flags marking a
            // launch from a team result list.
            intent.putExtra("tournamentIdExtra", playedGame);
            intent.putExtra("FROM_RESULT_LIST_EXTRA", true);
            intent.putExtra("FROM_TEAM_EXTRA", true);
            startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(R.string.pick_tournmaent);

            builder.setItems(strings.toArray(new String[0]), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped label's position, the same key used in indexes and
                    // rounds.
                    Intent intent = new Intent(getActivity(), TournamentResultDetailActivity.class);
                    PlayedGame playedGame = new PlayedGame(indexes.get(which));
                    playedGame.setBttoScore(String.valueOf(teamMatchResult.getScore()));
                    playedGame.setGolferId((int) teamMatchResult.getGolferId());
                    playedGame.setGolferName(teamMatchResult.getGolferName());
                    playedGame.setHcpBefore(teamMatchResult.getHcp());
                    playedGame.setHcpAfter("-");
                    playedGame.setRound(rounds.get(which));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(playedGame.getDateTime());
                    calendar.add(Calendar.DATE, playedGame.getRound() - 1);
                    playedGame.setDateTime(calendar.getTime());
                    intent.putExtra("tournamentIdExtra", playedGame);
                    intent.putExtra("FROM_RESULT_LIST_EXTRA", true);
                    intent.putExtra("FROM_TEAM_EXTRA", true);
                    startActivity(intent);
                }
            });
            builder.show();
        }
    }

    @Override
    protected String getTextEmptyView() {
        // Supplies no text for the empty view.
        return null;
    }

    /**
     * Row adapter over the inherited data list; each row shows the golfer name, handicap and up to
     * six round scores.
     */
    class ResultTeamDetailAdapter extends BaseDataAdapter<TeamMatchResult> {

        private LayoutInflater inflater = LayoutInflater.from(getActivity().getApplicationContext());

        @Override
        public int getCount() {
            // A null data list counts as empty.
            return data == null ? 0 : data.size();
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position.
            return i;
        }

        @Override
        public Object getItem(int i) {
            return data.get(i);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflates and caches the child views only for new rows; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.two_line_group_result_detail_row, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.firstLineTextView = (TextView) convertView.findViewById(R.id.nameTextView);

                viewHolder.round1TextView = (TextView) convertView.findViewById(R.id.round1TextView);
                viewHolder.round2TextView = (TextView) convertView.findViewById(R.id.round2TextView);
                viewHolder.round3TextView = (TextView) convertView.findViewById(R.id.round3TextView);
                viewHolder.round4TextView = (TextView) convertView.findViewById(R.id.round4TextView);
                viewHolder.round5TextView = (TextView) convertView.findViewById(R.id.round5TextView);
                viewHolder.round6TextView = (TextView) convertView.findViewById(R.id.round6TextView);
                viewHolder.hcpTextView = (TextView) convertView.findViewById(R.id.hcpTextView);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Recycled rows may still show rounds from a previous golfer, so all round views are
            // hidden first and only rounds present in this item are shown again.
            viewHolder.round1TextView.setVisibility(View.INVISIBLE);
            viewHolder.round2TextView.setVisibility(View.INVISIBLE);
            viewHolder.round3TextView.setVisibility(View.INVISIBLE);
            viewHolder.round4TextView.setVisibility(View.INVISIBLE);
            viewHolder.round5TextView.setVisibility(View.INVISIBLE);
            viewHolder.round6TextView.setVisibility(View.INVISIBLE);

            TeamMatchResult item = data.get(position);

            viewHolder.firstLineTextView.setText(item.getGolferName());

            int defaultTextColor = Color.rgb(33, 33, 33);

            // Each score goes into the view for its own round number, not its list index.
            for (int i = 0; i < item.getRoundScores().size(); i++) {
                ArrayList<ScoreSpan> spanArray = new ArrayList<ScoreSpan>();
                StringBuilder builder = new StringBuilder();
                TeamMatchScore score = item.getRoundScores().get(i);
                String scoreStringValue = score.toString();
                builder.append(getString(R.string.round_number_short, score.getRound()) + ": ");

                // Counted scores are coloured and uncounted ones struck through. "-1" gets neither
                // a span nor text, leaving just the round label. For example, an uncounted 74 in
                // round 2 shows the label followed by a struck-through 74.
                if (score.isCounted()) {
                    ForegroundColorSpan span = new ForegroundColorSpan(defaultTextColor);
                    // The start is the builder length before the score is appended, so the span
                    // begins exactly at the score.
                    spanArray.add(new ScoreSpan(span, builder.length(),
                            scoreStringValue.length()));
                } else {
                    if (!scoreStringValue.equals("-1")) {
                        StrikethroughSpan span = new StrikethroughSpan();
                        spanArray.add(new ScoreSpan(span, builder.length(),
                                scoreStringValue.length()));
                    }
                }
                if (!scoreStringValue.equals("-1"))
                    builder.append(scoreStringValue);

                // Rounds outside 1 to 6 get no view and are not shown.
                TextView roundTextView = getRoundView(score.getRound(), viewHolder);

                if (roundTextView != null) {
                    roundTextView.setVisibility(View.VISIBLE);
                    roundTextView.setText(builder, TextView.BufferType.SPANNABLE);

                    if (spanArray.size() > 0) {
                        Spannable spannable = (Spannable) roundTextView.getText();
                        for (ScoreSpan scoreSpan : spanArray) {
                            // A span that fails to apply is only logged, so one bad score does not
                            // stop the rest of the row.
                            try {
                                spannable.setSpan(scoreSpan.object, scoreSpan.start,
                                        scoreSpan.end, Spanned.SPAN_COMPOSING);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Set inside the loop, so the handicap is written only when the item has at least
                // one round score.
                viewHolder.hcpTextView.setText("HCP " + item.getHcp());
            }

            return convertView;
        }
    }

    /**
     * Cached child views of one row, stored as that row's tag.
     */
    class ViewHolder {
        public TextView firstLineTextView;
        public TextView round1TextView;
        public TextView round2TextView;
        public TextView round3TextView;
        public TextView round4TextView;
        public TextView round5TextView;
        public TextView round6TextView;
        public TextView hcpTextView;


    }

    /**
     * Maps round numbers 1 to 6 onto the six row views; any other number returns null, which
     * getView skips.
     */
    private TextView getRoundView(int round, ViewHolder viewHolder) {
        switch (round) {
            case 1:
                return viewHolder.round1TextView;
            case 2:
                return viewHolder.round2TextView;
            case 3:
                return viewHolder.round3TextView;
            case 4:
                return viewHolder.round4TextView;
            case 5:
                return viewHolder.round5TextView;
            case 6:
                return viewHolder.round6TextView;
            default:
                return null;
        }
    }
}

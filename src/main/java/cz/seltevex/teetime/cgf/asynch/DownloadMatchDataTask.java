/*
 * Loads the child matches of a given match and picks the screen to open from the outcome.
 * doInBackground calls getMatchesTeam or getMatches depending on teamMode. onPostExecute shows an
 * alert on error, opens MatchActivity with a non-empty list, and otherwise falls back to
 * TeamMatchDetailActivity in team mode or MatchRankingListActivity for individual matches. The ids
 * passed to execute are not read.
 */
package cz.seltevex.teetime.cgf.asynch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import cz.seltevex.teetime.cgf.R;
import cz.seltevex.teetime.cgf.activity.MatchActivity;
import cz.seltevex.teetime.cgf.activity.MatchRankingListActivity;
import cz.seltevex.teetime.cgf.activity.TeamMatchDetailActivity;
import cz.seltevex.teetime.cgf.model.match.Match;
import cz.seltevex.teetime.cgf.model.tournament.Tournament;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for downloading match data.
 */
public class DownloadMatchDataTask extends AsyncTask<Integer, Void, List<Match>> {

    Context activity;
    long parentMatchId;
    private final String targetMatchName;
    private final boolean teamMode;
    /**
     * Set only when the client call throws; onPostExecute checks it first, so an error never leads
     * to navigation.
     */
    Exception exception;

    public DownloadMatchDataTask(long matchId, String matchName, boolean teamMode,
                                 Context activity) {

        this.parentMatchId = matchId;
        this.targetMatchName = matchName;
        this.teamMode = teamMode;
        this.activity = activity;
    }

    @Override
    protected List<Match> doInBackground(Integer... ids) {

        TeeTimeRestClientProxy client = new TeeTimeRestClientProxy();
        try {
            return teamMode ? client.getMatchesTeam(Long.valueOf(parentMatchId)) : client
                    .getMatches(Long.valueOf(parentMatchId));
        } catch (Exception e) {
            e.printStackTrace();
            exception = e;
        }
        // Reached only after a caught exception, so a null result with no exception means the
        // client itself returned null.
        return null;
    }

    @Override
    protected void onPostExecute(List<Match> result) {

        if (exception != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(activity.getString(R.string.synchronization_failed));
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        } else if (result != null && result.size() > 0) {
            // The non-empty result is copied into an ArrayList, a Serializable type that putExtra
            // accepts, and sent along with the match id, name and mode.
            Intent intent = new Intent(activity, MatchActivity.class);
            intent.putExtra("matchId", parentMatchId);
            intent.putExtra("matchName", targetMatchName);
            intent.putExtra("teamMode", teamMode);
            intent.putExtra("inputMatches", new ArrayList<Match>(result));
            activity.startActivity(intent);
        } else if (teamMode) {
            // An empty or null team result opens a one-round tournament built from the match id,
            // cast to int, and the match name.
            Tournament tournament = new Tournament();
            tournament.setId((int) parentMatchId);
            tournament.setName(targetMatchName);
            tournament.setNumRounds(1);

            Intent intent = new Intent(activity, TeamMatchDetailActivity.class);
            Bundle b = new Bundle();
            b.putSerializable("tournamentExtra", tournament);
            intent.putExtras(b);

            activity.startActivity(intent);
        } else {
            // Individual matches with no children go straight to the ranking list, which gets the
            // same id under the itemId key.
            Intent intent = new Intent(activity, MatchRankingListActivity.class);
            intent.putExtra("itemId", parentMatchId);
            activity.startActivity(intent);
        }
    }
}

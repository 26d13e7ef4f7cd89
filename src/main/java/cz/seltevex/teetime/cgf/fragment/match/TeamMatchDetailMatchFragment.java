/*
 * Reuses the team-match results fragment for a match: it sets the inherited isFromMatch flag on
 * creation and, once the activity exists, uses the inherited tournament's name as the activity
 * title.
 */
package cz.seltevex.teetime.cgf.fragment.match;

import android.os.Bundle;

import cz.seltevex.teetime.cgf.fragment.tournament.TournamentResultsTeamMatchFragment;

public class TeamMatchDetailMatchFragment extends TournamentResultsTeamMatchFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFromMatch = true;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		getActivity().setTitle(tournament.getName());
	}
}

/*
 * Holds team-match results for all golfers and derives an overall total and per-round totals from
 * them, caching both after first use.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMatchResults {
    List<TeamMatchResult> teamMatchResult = new ArrayList<>();
    HashMap<Integer, TeamMatchScore> totalRoundScore = new HashMap<>();
    int totalScore = 0;

    public List<TeamMatchResult> getTeamMatchResult() {
        return teamMatchResult;
    }

    public void setTeamMatchResult(List<TeamMatchResult> teamMatchResult) {
        this.teamMatchResult = teamMatchResult;
    }

    public int getTotalScore() {
        // Zero doubles as the not-computed mark, so a real total of 0 is recomputed on each call;
        // once the total is non-zero, later list changes are not reflected.
        if (totalScore == 0) {
            for (TeamMatchResult tsr: getTeamMatchResult()) {
                totalScore += tsr.getScore();
            }
        }
        return totalScore;
    }

    public HashMap<Integer, TeamMatchScore> getTotalRoundScore() {
        // An empty map means not yet built; once built, it is returned as is.
        if (totalRoundScore.size() == 0) {
            for (TeamMatchResult tsr: getTeamMatchResult()) {
                for (TeamMatchScore tms: tsr.getRoundScores()) {
                    if (tms.countered) {
                        TeamMatchScore trScore = totalRoundScore.get(tms.getRound());
                        if (trScore == null) {
                            // The first counted score for a round is copied, so later additions
                            // never change the golfer's own object; round-1 scores 3 and 2 give
                            // {1: 5}.
                            totalRoundScore.put(tms.getRound(), tms.getCopy());
                        } else {
                            trScore.setScore(trScore.getScore() + tms.getScore());
                        }

                    }
                }
            }
        }
        return totalRoundScore;
    }
}

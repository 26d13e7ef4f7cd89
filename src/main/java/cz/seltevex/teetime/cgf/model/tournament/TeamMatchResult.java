/*
 * Holds one golfer's team-match line: id, name, handicap and a list of per-round scores, with a
 * total that counts only scores marked as counted.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.List;

public class TeamMatchResult {
    long golferId;
    String golferName;
    String hcp;
    List<TeamMatchScore> roundScores = new ArrayList<>();

    public long getGolferId() {
        return golferId;
    }

    public void setGolferId(long golferId) {
        this.golferId = golferId;
    }

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        this.golferName = golferName;
    }

    public String getHcp() {
        return hcp;
    }

    public void setHcp(String hcp) {
        this.hcp = hcp;
    }

    public List<TeamMatchScore> getRoundScores() {
        return roundScores;
    }

    public void setRoundScores(List<TeamMatchScore> roundScores) {
        this.roundScores = roundScores;
    }

    /**
     * Recomputed on each call: scores 3 counted and 2 not counted give 3, and an empty list gives
     * 0.
     */
    public int getScore() {
        int score = 0;
        for (TeamMatchScore tms : roundScores) {
            if (tms.countered) {
                score += tms.getScore();
            }
        }
        return score;
    }
}

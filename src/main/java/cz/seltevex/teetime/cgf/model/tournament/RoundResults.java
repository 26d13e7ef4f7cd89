/*
 * Holds a golfer's hole-by-hole results for one round and sums them over the whole round or one
 * block of holes. Holes sit in order in holeResults. The block size from getGroupOfHoles defaults
 * to 9 and drives both getSum's ranges and numberOfScorecards. Values of the chosen score type are
 * added hole by hole, and -1 is handled as a special value that can end the sum early.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.List;

public class RoundResults {

    boolean actualRound = false;
    Integer roundId = null;
    Integer roundNumber = null;
    Integer groupOfHoles = null;
    String unfinishedReason;

    public RoundResults() {

    }


    private List<HoleResult> holeResults = new ArrayList<>();

    public HoleResult getHole(int index) {
        // Returns null instead of throwing when index is at or past the end of the list.
        if (holeResults.size() > index) {
            return holeResults.get(index);
        } else {
            return null;
        }
    }

    /**
     * selectedTab -1 sums every hole; otherwise tab t covers indexes from group*t up to
     * group*(t+1), so group 9, tab 1 gives holes 9 to 17. The list must hold that many holes, or
     * get throws.
     */
    public int getSum(ScoreType scoreType, int selectedTab) {
        int sum = 0;
        int startAt;
        if (selectedTab == -1) {
            startAt = 0;
        } else {
            startAt = getGroupOfHoles() * selectedTab;
        }
        int endAt;
        if (selectedTab == -1) {
            endAt = holeResults.size();
        } else {
            endAt = (selectedTab + 1) * getGroupOfHoles();
        }
        for (int i = startAt; i < endAt; i++) {
            HoleResult hr = holeResults.get(i);
            switch (scoreType) {
                case BTTO:
                    // A BTTO of -1 on any hole ends the sum at once with -1.
                    if (hr.getBtto() == -1) {
                        return -1;
                    }
                    sum += hr.getBtto();
                    break;
                case HOLEINDEX:
                    sum += hr.getHoleIndex();
                    break;
                case PAR:
                    sum += hr.getPar();
                    break;
                case PLAYINGHCP:
                    sum += hr.getPlayingHcp();
                    break;
                case MYPAR:
                    sum += hr.getMyPar();
                    break;
                case STABLEFORD:
                    // A Stableford value of -1 adds nothing, so such holes drop out of the total.
                    if (hr.getStableFord() != -1) {
                        sum += hr.getStableFord();
                    }
                    break;
            }
            // For every type except MYPAR, a running total that reaches exactly -1 after any hole
            // is returned as -1 at once.
            if (sum == -1 && scoreType != RoundResults.ScoreType.MYPAR) {
                return -1;
            }
        }
        return sum;
    }

    public int getGroupOfHoles() {
        // A null block size falls back to 9 holes.
        if (groupOfHoles == null || holeResults == null) {
            return 9;
        } else {
            return groupOfHoles;
        }
    }

    public int numberOfScorecards() {
        if (holeResults != null) {
            // Integer division drops a partial block: 18 holes by 9 gives 2, and 13 holes gives 1.
            return holeResults.size() / getGroupOfHoles();
        } else return 0;
    }

    public void setGroupOfHoles(Integer groupOfHoles) {
        this.groupOfHoles = groupOfHoles;
    }


    public void setActualRound(boolean actualRound) {
        this.actualRound = actualRound;
    }

    public boolean isActualRound() {
        return actualRound;
    }


    public enum ScoreType {
        BTTO, HOLEINDEX, PAR, PLAYINGHCP, MYPAR, STABLEFORD
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public Integer getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Integer roundNumber) {
        this.roundNumber = roundNumber;
    }

    public List<HoleResult> getHoleResults() {
        return holeResults;
    }

    public void setHoleResults(List<HoleResult> holeResults) {
        this.holeResults = holeResults;
    }

    public String getUnfinishedReason() {
        return unfinishedReason;
    }

    public void setUnfinishedReason(String unfinishedReason) {
        this.unfinishedReason = unfinishedReason;
    }
}

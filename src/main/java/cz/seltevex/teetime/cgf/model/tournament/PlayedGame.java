/*
 * Extends a tournament with the outcome of one game played in it: handicap before and after, btto
 * and Stableford scores, game type, golfer and round. The copy constructor takes the tournament's
 * id, name, course, date-time, fees, round count and registration flags. The game's own fields are
 * then set one by one.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.io.Serializable;

public class PlayedGame extends Tournament implements Serializable {
    String hcpAfter;
    String hcpBefore;
    String bttoScore;
    Integer stablefordScore;
    String gameType;
    Integer golferId;
    String golferName;
    /**
     * Defaults to round 1 until set, unlike the other game fields, which start null.
     */
    Integer round = 1;
    String roundName;

    public PlayedGame() {
        super();
    }

    /**
     * The team-match, team and federation flags are not copied and stay false; golfer, score and
     * handicap fields stay null.
     */
    public PlayedGame(Tournament t) {
        super();
        this.setCourseName(t.getCourseName());
        this.setDateTime(t.getDateTime());
        this.setFees(t.getFees());
        this.setId(t.getId());
        this.setName(t.getName());
        this.setNumRounds(t.getNumRounds());
        // getOpenedReg and getRegistered return values boxed from primitives, so these calls never
        // pass null.
        this.setOpenedReg(t.getOpenedReg());
        this.setRegistered(t.getRegistered());
    }

    public String getBttoScore() {
        return bttoScore;
    }

    public void setBttoScore(String bttoScore) {
        this.bttoScore = bttoScore;
    }

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getHcpAfter() {
        return hcpAfter;
    }

    public void setHcpAfter(String hcpAfter) {
        this.hcpAfter = hcpAfter;
    }

    public String getHcpBefore() {
        return hcpBefore;
    }

    public void setHcpBefore(String hcpBefore) {
        this.hcpBefore = hcpBefore;
    }

    public Integer getStablefordScore() {
        return stablefordScore;
    }

    public void setStablefordScore(Integer stablefordScore) {
        this.stablefordScore = stablefordScore;
    }

    public Integer getGolferId() {
        return golferId;
    }

    public void setGolferId(Integer golferId) {
        this.golferId = golferId;
    }

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        this.golferName = golferName;
    }

    public Integer getRound() {
        return round;
    }

    public void setRound(Integer round) {
        this.round = round;
    }

    public String getRoundName() {
        return roundName;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }
}

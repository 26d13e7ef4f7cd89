/*
 * Extends a tournament record with the results of one golfer's game: game type, scores, handicap
 * before and after, and the round. It can start empty or be seeded from an existing Tournament.
 */
package cz.seltevex.teetime.cgf.model.filter;

import cz.seltevex.teetime.cgf.model.tournament.Tournament;

import java.io.Serializable;

public class PlayedGame  extends Tournament implements Serializable {

    String gameType;
    String bttoScore;
    String hcpBefore;
    String hcpAfter;
    Integer stablefordScore;
    Integer golferId;
    String golferName;
    /**
     * A new instance counts as round 1 until setRound changes it.
     */
    Integer round=1;
    String roundName;

    /**
     * Leaves every inherited and game-specific field at its default, apart from round.
     */
    public PlayedGame(){

    }

    /**
     * Copies eight tournament properties: course name, date and time, fees, id, name, number of
     * rounds, open registration and registered. The golfer, score and handicap fields stay null,
     * and round stays 1.
     */
    public PlayedGame(Tournament tournament) {
        super();
        this.setCourseName(tournament.getCourseName());
        this.setDateTime(tournament.getDateTime());
        this.setFees(tournament.getFees());
        this.setId(tournament.getId());
        this.setName(tournament.getName());
        this.setNumRounds(tournament.getNumRounds());
        this.setOpenedReg(tournament.getOpenedReg());
        this.setRegistered(tournament.getRegistered());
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

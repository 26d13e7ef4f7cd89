package cz.seltevex.teetime.cgf.model.match;

import java.io.Serializable;

/**
 * One tournament result counted towards a golfer's match ranking. tournamentDate is in epoch
 * seconds. The service marks a result used in the match with the text "A"; any other text means
 * it was not used.
 */
public class RankingResult implements Serializable {
    private long idTournament;
    private String tournamentName;
    private long tournamentDate;
    private String round;
    private String result;
    private String order;
    private String points;
    private boolean usedInMatch;

    public void setIdTournament(long idTournament) {
        this.idTournament = idTournament;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public long getTournamentDate() {
        return tournamentDate;
    }

    public void setTournamentDate(long tournamentDate) {
        this.tournamentDate = tournamentDate;
    }

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public boolean getUsedInMatch() {
        return usedInMatch;
    }

    public void setUsedInMatch(String usedInMatch) {
        this.usedInMatch = "A".equals(usedInMatch);
    }
}

package cz.seltevex.teetime.cgf.model.tournament;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One team's row of the team results. The member scores start as an empty list that the parser
 * appends to.
 */
public class TeamResults implements IResultsItem, Serializable {
    long teamId;
    String teamName;
    String teamCode;
    String scoreTotal;
    int orderFrom;
    int orderTo;
    String orderStr;
    List<String> score = new ArrayList<>();

    public long getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }

    public String getScoreTotal() {
        return scoreTotal;
    }

    public void setScoreTotal(String scoreTotal) {
        this.scoreTotal = scoreTotal;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public void setOrderTo(int orderTo) {
        this.orderTo = orderTo;
    }

    public String getOrderStr() {
        return orderStr;
    }

    public void setOrderStr(String orderStr) {
        this.orderStr = orderStr;
    }

    public List<String> getScore() {
        return score;
    }
}

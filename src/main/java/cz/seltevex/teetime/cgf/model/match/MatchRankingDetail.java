package cz.seltevex.teetime.cgf.model.match;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A golfer's match ranking detail with the tournament results it is made of. It is passed to the
 * detail screen as an extra, so it and its results are Serializable.
 */
public class MatchRankingDetail implements Serializable {
    private String golferFullName;
    private String club;
    private String memberNumber;
    private String hcp;
    private String rankingType;
    private ArrayList<RankingResult> matchRankingResults;

    public String getGolferFullName() {
        return golferFullName;
    }

    public void setGolferFullName(String golferFullName) {
        this.golferFullName = golferFullName;
    }

    public String getClub() {
        return club;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }

    public String getHcp() {
        return hcp;
    }

    public void setHcp(String hcp) {
        this.hcp = hcp;
    }

    public String getRankingType() {
        return rankingType;
    }

    public void setRankingType(String rankingType) {
        this.rankingType = rankingType;
    }

    public ArrayList<RankingResult> getMatchRankingResults() {
        return matchRankingResults;
    }

    public void setMatchRankingResults(ArrayList<RankingResult> matchRankingResults) {
        this.matchRankingResults = matchRankingResults;
    }
}

/*
 * Serializable golfer search result holding an id, name, club, member number and handicap text,
 * with plain accessors and no logic.
 */
package cz.seltevex.teetime.cgf.model;

import java.io.Serializable;

public class GolferSearch implements Serializable {
    /**
     * Fields are package-private, so code in the same package can read them without the getters.
     */
    Integer golferId;
    String golferName;
    String clubName;
    String memberNumber;
    String Hcp;


    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getGolferName() {
        return golferName;
    }

    public void setGolferName(String golferName) {
        this.golferName = golferName;
    }

    public String getHcp() {
        return Hcp;
    }

    public void setHcp(String hcp) {
        Hcp = hcp;
    }

    public Integer getGolferId() {
        return golferId;
    }

    public void setGolferId(Integer golferId) {
        this.golferId = golferId;
    }

    public String getMemberNumber() {
        return memberNumber;
    }

    public void setMemberNumber(String memberNumber) {
        this.memberNumber = memberNumber;
    }
}

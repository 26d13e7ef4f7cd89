/*
 * Holds tee details for one round: its number as text, a name, a round id, an online-scoring flag
 * and its list of tees.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.List;

public class TeeRoundDetail {
    String number;
    String stiproundName;
    /**
     * Primitive, so it reads 0 until set.
     */
    int idRound;
    /**
     * Boxed, so null means the flag was never set.
     */
    Boolean isOnlineScoring;

    List<TeeDetail> tees = new ArrayList<>();

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public List<TeeDetail> getTees() {
        return tees;
    }

    public void addTee(TeeDetail tee) {
        // Appends to the current list, which may be one passed earlier to setTees.
        this.tees.add(tee);
    }

    public void setStiproundName(String stiproundName) {
        this.stiproundName = stiproundName;
    }

    public String getStiproundName() {
        return stiproundName;
    }

    public void setTees(List<TeeDetail> tees) {
        this.tees = tees;
    }

    public Boolean getOnlineScoring() {
        return isOnlineScoring;
    }

    public void setOnlineScoring(Boolean onlineScoring) {
        isOnlineScoring = onlineScoring;
    }

    public void setIdRound(int idRound) {
        this.idRound = idRound;
    }

    public int getIdRound() {
        return idRound;
    }
}

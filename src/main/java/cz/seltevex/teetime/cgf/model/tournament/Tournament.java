/*
 * Describes a tournament on top of the base reservation type: id, course, fees, name, round count,
 * and flags for registration, team formats and federation. Tournaments order by their date-time
 * alone. canRegister and canUnregister derive the allowed registration action from whether
 * registration is open and whether the golfer is already registered.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import cz.seltevex.teetime.cgf.model.BaseReservation;

import java.io.Serializable;

public class Tournament extends BaseReservation implements Serializable {
    Integer id;
    String courseName;
    String fees;
    String name;
    Integer numRounds;
    boolean openedReg = false;
    boolean registered = false;
    boolean isTeamMatchTournament;
    boolean isTeamTournament;
    boolean isFederation;

    public boolean isTeamTournament() {
        return isTeamTournament;
    }

    /**
     * The Boolean is unboxed into a primitive field, so null throws a NullPointerException;
     * setOpenedReg and setRegistered behave the same.
     */
    public void setTeamTournament(Boolean teamTournament) {
        isTeamTournament = teamTournament;
    }

    public Tournament() {}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNumRounds() {
        return numRounds;
    }

    public void setNumRounds(Integer numRounds) {
        this.numRounds = numRounds;
    }

    /**
     * Boxed from a primitive field, so it is never null.
     */
    public Boolean getOpenedReg() {
        return openedReg;
    }

    public void setOpenedReg(Boolean openedReg) {
        this.openedReg = openedReg;
    }

    public Boolean getRegistered() {
        return registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    public boolean isTeamMatchTournament() {
        return isTeamMatchTournament;
    }

    public void setTeamMatchTournament(boolean teamMatchTournament) {
        isTeamMatchTournament = teamMatchTournament;
    }

    public boolean isFederation() {
        return isFederation;
    }

    public void setIsFederation(boolean b) {
        isFederation = b;
    }

    @Override
    public int compareTo(BaseReservation compareWith) {
        // Compares only the date-times taken from the base type, which must both be non-null;
        // equal date-times give 0.
        int result = this.getDateTime().compareTo(compareWith.getDateTime());
        if (result != 0) {
            return result;
        } else {
            return 0;
        }
    }

    /**
     * Closed registration allows neither action; open and unregistered gives register true and
     * unregister false.
     */
    public boolean canRegister() {
        return !registered && openedReg;
    }

    public boolean canUnregister() {
        return registered && openedReg;
    }
}

/*
 * Holds the start list for one round: its number, whether it is the current round, and its flights
 * in insertion order.
 */
package cz.seltevex.teetime.cgf.model.tournament;

import java.util.ArrayList;
import java.util.List;

public class StartListData extends AttachmentBaseModel {

    Integer roundNumber;
    Boolean actualRound;
    List<StartListFlight> startListFlights = new ArrayList<>();

    public Integer getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(Integer roundNumber) {
        this.roundNumber = roundNumber;
    }

    public Boolean getActualRound() {
        return actualRound;
    }

    public void setActualRound(Boolean actualRound) {
        this.actualRound = actualRound;
    }

    public List<StartListFlight> getStartListFlights() {
        return startListFlights;
    }

    public void setStartListFlights(List<StartListFlight> startListFlights) {
        this.startListFlights = startListFlights;
    }

    /**
     * Appends to the current list, which may be one passed earlier to setStartListFlights.
     */
    public void addStartListFlight(StartListFlight flight) {
        startListFlights.add(flight);
    }

    @Override
    public String toString() {
        // Builds a round label, so roundNumber 3 gives "3. kolo"; a null number prints as "null".
        return String.format("%d. kolo", roundNumber);
    }
}

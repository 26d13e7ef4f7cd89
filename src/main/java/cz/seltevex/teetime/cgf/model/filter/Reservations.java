/*
 * Lists the reservation options, which are just the two defaults.
 */
package cz.seltevex.teetime.cgf.model.filter;

import java.util.ArrayList;
import java.util.List;

public class Reservations {
    List<Reservation> reservations = new ArrayList<Reservation>();

    public Reservations() {
        super();
        init();
    }



    private void init(){
        reservations.addAll(getDefaultReservations());


    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    /**
     * The list puts index 2 (OFFLINE) before index 1 (ONLINE). FilterManager keys them into a
     * SparseArray, which orders by key, so there ONLINE comes first.
     */
    public List<Reservation> getDefaultReservations() {
        List<Reservation> defaults = new ArrayList<>();
        defaults.add(new Reservation(2, "OFFLINE", "0"));  // index, tag, db value
        defaults.add(new Reservation(1, "ONLINE", "1"));
        return  defaults;
    }

}

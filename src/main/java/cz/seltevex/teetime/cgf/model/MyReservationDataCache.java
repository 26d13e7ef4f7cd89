/*
 * Process-wide singleton keeping two reservation lists in memory between screens; clear sets both
 * to null.
 */
package cz.seltevex.teetime.cgf.model;

import java.util.List;

public class MyReservationDataCache {

    private static MyReservationDataCache instance = null;

    List<? extends BaseReservation> myReservationsCache;
    List<? extends BaseReservation> tournamentsCache;

    public static MyReservationDataCache getInstance() {
        // Created on the first call and the same instance is returned afterwards.
        return (instance != null) ? instance : (instance = new MyReservationDataCache());
    }

    public List<? extends BaseReservation> getMyReservationsCache() {
        return myReservationsCache;
    }

    public void setMyReservationsCache(List<? extends BaseReservation> myReservationsCache) {
        // Stores the given list reference, so the caller and the cache share one list object.
        this.myReservationsCache = myReservationsCache;
    }

    public List<? extends BaseReservation> getTournamentsCache() {
        return tournamentsCache;
    }

    public void setTournamentsCache(List<? extends BaseReservation> tournamentsCache) {
        this.tournamentsCache = tournamentsCache;
    }

    public void clear() {
        this.setMyReservationsCache(null);
        this.setTournamentsCache(null);
    }
}

/*
 * Holds the filter choices as a single shared object: game types, reservation kinds, regions,
 * equipment and states. Game types and reservations come from built-in defaults, and states are
 * loaded from the database. States can be written back to the database after they are edited in
 * memory, and clear reloads everything from those same sources.
 */
package cz.seltevex.teetime.cgf.model.filter;

import android.content.Context;
import android.util.SparseArray;

import cz.seltevex.teetime.cgf.datasource.StateDataSource;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FilterManager {
    private static FilterManager instance=null;
    private HashMap<Integer, State> states=new HashMap<>();
    private SparseArray<Equipment> equipments=new SparseArray<>();
    private SparseArray<Region> regions=new SparseArray<>();
    private SparseArray<GameType> gameTypes = new SparseArray<>();
    private SparseArray<Reservation> reservations = new SparseArray<>();

    private FilterManager() {
        super();

    }



    /**
     * Creates and fills the instance only on the first call, and ignores the context on later
     * calls.
     */
    public static FilterManager getinstance(Context context){
        if(instance==null){
            instance=new FilterManager();
            instance.init(context);
        }
        return instance;
    }

    /**
     * Equipment and regions are only emptied here. They stay empty until a caller passes maps
     * through their setters.
     */
    private void init(Context context){
        equipments.clear();
        states.clear();
        regions.clear();
        gameTypes.clear();
        reservations.clear();
        // Game types are keyed by their index, so keys run 1, 9, 18 and 19, not 0 to 3.
        for (GameType gameType : (new GameTypes()).getDefaultGameTypes()) {
            gameTypes.put(gameType.getIndex(), gameType);
        }
        for (Reservation reservation : (new Reservations()).getDefaultReservations()) {
            reservations.put(reservation.getIndex(), reservation);
        }
        setStates(context);


    }

    /**
     * Opens the data source, reads every state and closes it again. The states are keyed by id, so
     * a repeated id keeps the last state read.
     */
    private void setStates(Context context) {
        StateDataSource states1=new StateDataSource(context);
        states1.open();
        List<State> stateList = states1.getAllStates();
        for (State state : stateList) {
            states.put(state.getId(), state);
        }
        states1.close();
    }

    /**
     * Throws away every in-memory change, including maps passed to setters, and reloads the
     * defaults and the stored states.
     */
    public void clear(Context context){
        init(context);
    }
    public SparseArray<Equipment> getEquipments() {

        return equipments;
    }

    public void setEquipments(SparseArray<Equipment> equipments) {
        this.equipments = equipments;
    }

    public SparseArray<Region> getRegions() {
        return regions;
    }

    public void setRegions(SparseArray<Region> regions) {
        this.regions = regions;
    }

    /**
     * Returns null until getinstance(Context) has run once.
     */
    public static FilterManager getInstance() {
        return instance;
    }

    public static void setInstance(FilterManager instance) {
        FilterManager.instance = instance;
    }

    public SparseArray<GameType> getGameTypes() {
        return gameTypes;
    }

    public void setGameTypes(SparseArray<GameType> gameTypes) {
        this.gameTypes = gameTypes;
    }

    public SparseArray<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(SparseArray<Reservation> reservations) {
        this.reservations = reservations;
    }


        public HashMap<Integer, State> getStates() {
            return states;
        }

    /**
     * Gives false when the map is empty. Otherwise it stops at the first state whose
     * filtered-active flag is set.
     */
    public boolean isSomeStateActive() {
        boolean result = false;
        for(State state: states.values()) {
            if (state.getIsActiveFiltered()) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Hands a copy of the current state values to createAfterDeleteTransactional, with the data
     * source open only for that one call.
     */
    public void pushStatesToDB(Context context) {
        StateDataSource stateDataSource=new StateDataSource(context);
        stateDataSource.open();
        stateDataSource.createAfterDeleteTransactional(new ArrayList<>(states.values()));
        stateDataSource.close();
    }
    /**
     * The map given here is the one pushStatesToDB will write.
     */
    public void setStates(HashMap<Integer,State> states) {
        this.states = states;
    }
}

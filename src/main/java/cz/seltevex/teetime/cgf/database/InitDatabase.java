package cz.seltevex.teetime.cgf.database;

import android.content.Context;

import cz.seltevex.teetime.cgf.datasource.StateDataSource;
import cz.seltevex.teetime.cgf.model.CourseSimple;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.State;
import cz.seltevex.teetime.cgf.ws.TeeTimeRestClientProxy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class which initializes database data from the web service.
 *
 */
public class InitDatabase {

    public static void initCoursesSimpleByStateId(Context context, Integer id) throws IOException {
        // The download finishes before the database is opened, so an IOException leaves the stored
        // courses unchanged.
        List<CourseSimple> coursesSimple = new TeeTimeRestClientProxy().getCoursesSimpleByStateId(id);
        CourseSimpleDataSource ds = new CourseSimpleDataSource(context);
        ds.open();
        ds.createAfterDeleteTransactional(coursesSimple);
        ds.close();
    }


    public static void initStatesRegions(Context context) throws IOException {
        List<State> states = new TeeTimeRestClientProxy().getStatesRegions();
        StateDataSource ds = new StateDataSource(context);
        ds.open();

        // The stored states must be read before they are replaced below, otherwise the user's
        // filter choices are lost.
        setWasFiltered(states, ds.getAllStates());

        /*
        Regions are saved to their own table using the same database connection.
         */
        RegionDataSource regionDs = new RegionDataSource(ds.getDatabase());
        ds.createAfterDeleteTransactional(states);
        // store to database
        ArrayList<Region> regions = new ArrayList<Region>();
        for (final State state : states) {
            regions.addAll(state.getRegions());
        }
        regionDs.createAfterDeleteTransactional(regions);
        ds.close();
    }

    /**
     * Sets the active filter flag of new states from the old states.
     * If no old state was filtered, all new states are active.
     *
     * @param newStates states to update
     * @param oldStates states currently stored
     */
    private static void setWasFiltered(List<State> newStates, List<State> oldStates) {
        HashMap<Integer, Boolean> oldstateMap = new HashMap<Integer, Boolean>();
        int filteredCount = 0;
        for (final State s : oldStates) {
            if (s.getIsActiveFiltered()) {
                filteredCount++;
            }
            oldstateMap.put(s.getId(), s.getIsActiveFiltered());
        }

        for (final State s : newStates) {
            Boolean oldStateFiltered = oldstateMap.get(s.getId());
            // For example, with old states {1: filtered, 2: not} and new states 1, 2 and 3, only
            // state 1 ends up filtered. If no old state was filtered, including on first run with
            // an empty table, every new state is filtered.
            if ((oldStateFiltered != null && oldStateFiltered) || filteredCount == 0) {
                s.setIsActiveFiltered(true);
            } else {
                s.setIsActiveFiltered(false);
            }
        }
    }
}

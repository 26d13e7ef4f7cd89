/*
 * Maps rows of the region table to Region objects with id, code, name and state id, and writes
 * them back keyed by region id. It can open its own connection from a Context or reuse an open
 * SQLiteDatabase. Lookups by state or by id return regions ordered by name.
 */
package cz.seltevex.teetime.cgf.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import cz.seltevex.teetime.cgf.datasource.DataSource;
import cz.seltevex.teetime.cgf.model.Region;
import cz.seltevex.teetime.cgf.model.State;

import java.util.ArrayList;
import java.util.List;

/**
 * Class which provides access to region list in database.
 *
 */
public class RegionDataSource extends DataSource<Region> {


    public RegionDataSource(Context context){
        super(context, DatabaseHelper.REGION_TABLE, DatabaseHelper.REGION_NAME);
    }

    /**
     * InitDatabase passes the state source's database here, so states and regions are written over
     * one shared connection.
     */
    public RegionDataSource(SQLiteDatabase db) {
        super(db, DatabaseHelper.REGION_TABLE, DatabaseHelper.REGION_NAME);
    }

    @Override
    public void updateSingle(Region item) {
        // The values include the id itself, so the row keeps it. If no row has that id, nothing
        // changes and no row is inserted.
        ContentValues values = getContentValues(item);
        String whereClause = DatabaseHelper.REGION_ID + " = ? ";
        String[] whereArgs = new String[] {String.valueOf(item.getId())};
        database.update(tableName, values, whereClause, whereArgs);
    }

    public List<Region> getRegionsByStateId(Integer stateId){
        List<Region> regions = new ArrayList<Region>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        String[] allcolumns = getAllcolumns();
        String[] args = new String[]{
                String.valueOf(stateId)
        };
        // The state id is bound as text, which SQLite converts against the INTEGER column, so
        // stateId 3 matches reg_st_id 3. When nothing matches, the loop never runs and the list
        // comes back empty.
        Cursor cursor = queryBuilder.query(database, allcolumns, DatabaseHelper.REGION_STATE_ID + "=?", args, null, null,
                DatabaseHelper.REGION_NAME);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Id, code, name and state id are copied into the region.
            Region region = new Region();
            region.setId(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.REGION_ID)));
            region.setCode(cursor.getString(cursor.getColumnIndex(DatabaseHelper.REGION_CODE)));
            region.setName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.REGION_NAME)));
            region.setStateId(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.REGION_STATE_ID)));

            regions.add(region);
            cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
        return regions;
    }

    public List<Region> getRegionsByStates(List<State> states){
        List<Region> regions = new ArrayList<Region>();

        // Only states with the active filter flag set contribute, each through one query. For
        // states A (flag on) and B (flag off), the result holds only A's regions, sorted by name.
        // The output follows the order of the list.
        for(State s : states){
            if(s.getIsActiveFiltered()){
                regions.addAll(getRegionsByStateId(s.getId()));
            }
        }

        return regions;
    }

    public Region getRegionsById(Integer id){

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        queryBuilder.setTables(tableName);

        String[] allcolumns = getAllcolumns();

        String[] args = new String[]{
                String.valueOf(id)
        };

        // Region id is the primary key, so at most one row matches and the name ordering has no
        // effect.
        Cursor cursor = queryBuilder.query(database, allcolumns, DatabaseHelper.REGION_ID + "=?", args, null, null,
                DatabaseHelper.REGION_NAME);

        cursor.moveToFirst();

        // An unknown id gives null rather than an empty Region.
        if (cursor.isAfterLast()) {
            cursor.close();
            return null;
        }
        // only one element
        Region region = new Region();
        region.setId(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.REGION_ID)));
        region.setCode(cursor.getString(cursor.getColumnIndex(DatabaseHelper.REGION_CODE)));
        region.setName(cursor.getString(cursor.getColumnIndex(DatabaseHelper.REGION_NAME)));
        region.setStateId(cursor.getInt(cursor.getColumnIndex(DatabaseHelper.REGION_STATE_ID)));

        // Make sure to close the cursor
        cursor.close();
        return region;
    }

    @Override
    protected ContentValues getContentValues(Region item) {
        ContentValues values = new ContentValues();
        // All four region columns are filled, so an update from these values replaces every stored
        // field of the row.
        values.put(DatabaseHelper.REGION_ID, item.getId());
        values.put(DatabaseHelper.REGION_NAME, item.getName());
        values.put(DatabaseHelper.REGION_CODE, item.getCode());
        values.put(DatabaseHelper.REGION_STATE_ID, item.getStateId());
        return values;
    }

    public String[] getAllcolumns() {
        return new String[] { DatabaseHelper.REGION_ID,
                DatabaseHelper.REGION_CODE, DatabaseHelper.REGION_NAME,
                DatabaseHelper.REGION_STATE_ID};
    }
}

/*
 * Maps State rows (id, code, name, filter flag) to the "state" table. getAllStates reads every
 * row, getContentValues and updateSingle write them back keyed on st_id, and the static getStates
 * opens its own connection to return the ids of states whose filter flag is set, as strings ready
 * to bind as query arguments.
 */
package cz.seltevex.teetime.cgf.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import cz.seltevex.teetime.cgf.model.State;

import java.util.ArrayList;
import java.util.List;

public class StateDataSource extends DataSource<State> {

    public StateDataSource(Context context) {
        // st_name is the nullColumnHack for inserts.
        super(context, "state", "st_name");
    }

    public StateDataSource(SQLiteDatabase database) {
        super(database, "state", "st_name");
    }


    public List<State> getAllStates() {
        List<State> result = new ArrayList<>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        String[] columns = getAllcolumns();
        // No order is given, so rows come back in SQLite's default order.
        Cursor cursor = queryBuilder.query(database, columns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            State state = new State();
            state.setId(cursor.getInt(cursor.getColumnIndex("st_id")));
            state.setCode(cursor.getString(cursor.getColumnIndex("st_code")));
            state.setName(cursor.getString(cursor.getColumnIndex("st_name")));
            // The flag is read as an int and passed through getBool, so only a stored 1 counts as
            // active.
            state.setIsActiveFiltered(getBool(cursor.getInt(cursor.getColumnIndex("st_is_filtered"))));
            result.add(state);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Uses its own data source and closes it before filtering. For example, rows with id 3 (flag
     * 1) and id 5 (flag 0) give {"3"}.
     */
    public static String[] getStates(Context context) {
        StateDataSource datasource = new StateDataSource(context);
        datasource.open();
        List<State> states = datasource.getAllStates();
        datasource.close();
        //projdu a dám id aktivních států
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).getIsActiveFiltered()) {
                ids.add(String.valueOf(states.get(i).getId()));
            }
        }
        // Ids are strings so the array can go straight into selection arguments.
        return ids.toArray(new String[ids.size()]);
    }

    public String[] getAllcolumns() {
        return new String[]{"st_id",
                "st_code",
                "st_name",
                "st_is_filtered"};
    }

    @Override
    public void updateSingle(State state) {
        ContentValues cv = getContentValues(state);
        // Matches on st_id; an id that isn't in the table updates zero rows.
        String where = "st_id" + " = ? ";
        String[] whereArgs = new String[]{String.valueOf(state.getId())};
        database.update(tableName, cv, where, whereArgs);
    }

    @Override
    protected ContentValues getContentValues(State state) {
        ContentValues values = new ContentValues();
        values.put("st_id", state.getId());
        values.put("st_name", state.getName());
        values.put("st_code", state.getCode());
        // SQLite binds a Boolean as 1 or 0, which is what getBool expects when the row is read
        // back.
        values.put("st_is_filtered", state.getIsActiveFiltered());

        return values;
    }

}

/*
 * Stores and reads the reduced course records of the table "course_simple", keyed by cosi_id and
 * sorted by cosi_name. An instance can be built from a Context or from an already open database.
 * The single lookup and the state or region list build records with the same five column reads.
 * getContentValues writes the stored normalised name as given rather than deriving it from the
 * name, so callers must set it themselves.
 */
package cz.seltevex.teetime.cgf.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import cz.seltevex.teetime.cgf.StateRegions;
import cz.seltevex.teetime.cgf.datasource.DataSource;
import cz.seltevex.teetime.cgf.model.CourseSimple;

import java.util.ArrayList;
import java.util.List;

public class CourseSimpleDataSource extends DataSource<CourseSimple> {

    public CourseSimpleDataSource(Context context) {
        super(context, "course_simple", "cosi_name");
    }

    public CourseSimpleDataSource(SQLiteDatabase db) {
        super(db, "course_simple", "cosi_name");
    }

    /**
     * Returns the record with the given id, or null when the cursor has no row.
     */
    public CourseSimple getCourseById(Integer id) {
        CourseSimple courseSimple = null;

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables(tableName);

        String[] selectArgs = new String[]{String.valueOf(id)};
        String[] columns = getAllcolumns();

        Cursor cursor = sqLiteQueryBuilder.query(database, columns, "cosi_id=?", selectArgs, null, null, "cosi_name");
        cursor.moveToFirst();

        if (cursor.isAfterLast()) {
            cursor.close();
            return null;
        }

        courseSimple = new CourseSimple();
        // These reads repeat those in getCousesByStatesRegions; a column change must be made in
        // both places.
        courseSimple.setId(cursor.getInt(cursor.getColumnIndex("cosi_id")));
        courseSimple.setName(cursor.getString(cursor.getColumnIndex("cosi_name")));
        courseSimple.setNameForSearch(cursor.getString(cursor.getColumnIndex("cosi_name_for_search")));
        courseSimple.setRegionId(cursor.getInt(cursor.getColumnIndex("cosi_region_id")));
        courseSimple.setStateId(cursor.getInt(cursor.getColumnIndex("cosi_state_id")));

        cursor.close();

        return courseSimple;
    }

    /**
     * Public entry points that differ only in which id column getCousesByStatesRegions filters on.
     */
    public List<CourseSimple> getCoursesByStateID(Integer id) {
        return getCousesByStatesRegions(StateRegions.STATE, id);
    }

    public List<CourseSimple> getCoursesByRegionID(Integer id) {
        return getCousesByStatesRegions(StateRegions.REGION, id);
    }

    /**
     * Selects every record whose state or region id, as chosen by stateRegions, equals id, ordered
     * by name; an id with no records gives an empty list.
     */
    private List<CourseSimple> getCousesByStatesRegions(StateRegions stateRegions, Integer id) {

        List<CourseSimple> courseSimples = new ArrayList<>();

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables(tableName);

        String[] selectArgs = new String[]{String.valueOf(id)};
        String where = stateRegions == StateRegions.STATE ? "cosi_state_id=?" : "cosi_region_id=?";
        String[] columns = getAllcolumns();

        Cursor cursor = sqLiteQueryBuilder.query(database, columns, where, selectArgs, null, null, "cosi_name");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            CourseSimple courseSimple = new CourseSimple();
            courseSimple.setId(cursor.getInt(cursor.getColumnIndex("cosi_id")));
            courseSimple.setName(cursor.getString(cursor.getColumnIndex("cosi_name")));
            courseSimple.setNameForSearch(cursor.getString(cursor.getColumnIndex("cosi_name_for_search")));
            courseSimple.setRegionId(cursor.getInt(cursor.getColumnIndex("cosi_region_id")));
            courseSimple.setStateId(cursor.getInt(cursor.getColumnIndex("cosi_state_id")));

            courseSimples.add(courseSimple);
            cursor.moveToNext();
        }

        cursor.close();
        return courseSimples;
    }

    /**
     * Overwrites the row with the same cosi_id; if no row matches, nothing is inserted.
     */
    @Override
    public void updateSingle(CourseSimple single) {
        ContentValues values = getContentValues(single);

        String where = "cosi_id = ? ";
        String[] whereValues = new String[]{
                String.valueOf(single.getId())
        };

        database.update(tableName, values, where, whereValues);
    }

    @Override
    protected ContentValues getContentValues(CourseSimple courseSimple) {
        ContentValues values = new ContentValues();
        values.put("cosi_id", courseSimple.getId());
        values.put("cosi_name", courseSimple.getName());
        values.put("cosi_name_for_search", courseSimple.getNameForSearch());
        values.put("cosi_region_id", courseSimple.getRegionId());
        values.put("cosi_state_id", courseSimple.getStateId());
        return values;
    }

    /**
     * Used by both queries; every name read by getColumnIndex must be listed here, since an absent
     * column gives index -1.
     */
    public String[] getAllcolumns() {
        return new String[]{"cosi_id",
                "cosi_name",
                "cosi_name_for_search",
                "cosi_region_id",
                "cosi_state_id",
                "is_online"
        };
    }

}

/*
 * Stores golf courses in the local SQLite table "course" and reads them back as Course objects or
 * raw cursors. getContentValues turns a Course into a row, also deriving normalised name and
 * address columns for searching and suggestion text; mapCourse does the reverse for cursors
 * selected with getAllcolumns. Query methods take where clauses, often the one buildFilterWhere
 * builds from the FilterManager's selections, and sort by the normalised name. The static cursor
 * methods take the database as an argument and leave closing the cursor to the caller.
 */
package cz.seltevex.teetime.cgf.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import cz.seltevex.teetime.cgf.StateRegions;
import cz.seltevex.teetime.cgf.datasource.DataSource;
import cz.seltevex.teetime.cgf.model.Course;
import cz.seltevex.teetime.cgf.model.Image;
import cz.seltevex.teetime.cgf.model.State;
import cz.seltevex.teetime.cgf.model.filter.FilterManager;
import cz.seltevex.teetime.cgf.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseDataSource extends DataSource<Course> {

    public CourseDataSource(Context context) {
        super(context, "course", "suggest_text_1");
    }

    /**
     * Overwrites every column of the row whose co_id equals the course id; if no such row exists,
     * nothing is inserted.
     */
    @Override
    public void updateSingle(Course course) {
        ContentValues values = getContentValues(course);

        String where = "co_id = ? ";
        String[] whereValues = new String[]{
                String.valueOf(course.getId())
        };

        database.update(tableName, values, where, whereValues);
    }

    /**
     * Replaces all courses of one state with the given list as one unit: if createSingle throws
     * partway, endTransaction runs without setTransactionSuccessful and the delete is rolled back
     * too. A null stateId yields "co_state_id = null", which matches no rows, so nothing is
     * deleted.
     */
    public void createAfterDeleteTransactional(Integer stateId, List<Course> courses) {
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM " + tableName + " WHERE co_state_id = " + stateId);

            for (Course course : courses) {
                createSingle(course);
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the row with the given co_id as a Course, or null when none exists; on an empty
     * cursor moveToFirst leaves it after the last row.
     */
    public Course getCourseById(Integer id) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("course");

        String[] columns = getAllcolumns();
        String[] selectArgs = new String[]{String.valueOf(id)};
        Cursor cursor = sqLiteQueryBuilder.query(database, columns, "co_id= ?", selectArgs, null, null, null);
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            Course course = mapCourse(cursor);
            cursor.close();
            return course;
        } else {
            cursor.close();
            return null;
        }
    }

    /**
     * Each whereValues entry appends one "co_state_id = ?" term, ORed inside parentheses and joined
     * by AND after the caller's where. Example: where "x=1" with two values gives "x=1 AND
     * (co_state_id = ? OR co_state_id = ? )". With no values the where is used alone, and an empty
     * string selects every course. The caller must close the returned cursor.
     */
    public static Cursor getCoursesCursor(SQLiteDatabase database, String where, String[] whereValues) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("course");

        String[] columns = getAllcolumns();

        String newWhere = "";
        if (where != null) {
            newWhere += where;
        }

        String[] newWhereValues = null;
        if (whereValues != null && whereValues.length != 0) {
            newWhereValues = whereValues;
            String states = "";
            for (int i = 0; i < whereValues.length; i++) {
                states += (states.length() == 0 ? "" : " OR ") + "co_state_id = ? ";
            }
            newWhere += (newWhere.length() == 0 ? "" : " AND ") + "(" + states + ")";
        }

        Cursor cursor = sqLiteQueryBuilder.query(database, columns, newWhere, newWhereValues, null, null, "co_nameforsearch");
        return cursor;
    }

    /**
     * Matches the text, normalised by the same prepareForSearch used when rows are written, as a
     * substring of the stored address or name: text normalised to "ab" binds "%ab%" to both
     * placeholders. The columns carry the names Android's search-suggestion framework reads. The
     * caller closes the cursor.
     */
    public static Cursor getCoursesForSearchCursor(SQLiteDatabase database, String text) {

        String preparedForSearch = StringHelper.prepareForSearch(text);
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("course");
        String[] whereValues = new String[]{"%" + preparedForSearch + "%", "%" + preparedForSearch + "%"};
        Cursor cursor = sqLiteQueryBuilder.query(database, getColumnsForSearch(), "co_addressforsearch like ? OR co_nameforsearch like ?", whereValues, null, null, null);
        return cursor;
    }

    /**
     * co_id is aliased to _id because Android cursor adapters and suggestion lists look rows up by
     * that column.
     */
    private static String[] getColumnsForSearch() {
        return new String[]{"co_id AS _id",
                "suggest_text_1",
                "suggest_text_2",
                "suggest_intent_data"
        };
    }

    /**
     * A null where loads every course; the cursor is closed before returning.
     */
    public List<Course> getCourses(String where) {
        List<Course> courses = new ArrayList<>();

        Cursor cursor = getCoursesCursor(database, where, null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Course course = mapCourse(cursor);
            courses.add(course);
            cursor.moveToNext();
        }

        cursor.close();
        return courses;
    }

    /**
     * Turns the FilterManager's selections into a where fragment with literal values and no bind
     * parameters. Each category with a selection becomes one parenthesised group, and groups are
     * joined by AND, so a course must pass every active category. Each AND is added only when an
     * earlier category produced a group. With nothing selected the result is an empty string,
     * which the query builder treats as no condition.
     */
    public static String buildFilterWhere(Context ctx) {
        String filterWhere = "";
        FilterManager manager = FilterManager.getinstance(ctx);
        //states,regions,gametypes,equipments,reservations
        if (manager.isSomeStateActive()) {
            //part of SQL where clause
            filterWhere += "(";
            // Only active states are added, each followed by " OR ", and the last separator is cut
            // off below: active states 3 and 5 give "(co_state_id = 3 OR co_state_id = 5) ".
            for (final State state : manager.getStates().values()) {
                if (state.getIsActiveFiltered()) {
                    filterWhere += "co_state_id = " + state.getId();
                    filterWhere += " OR ";
                }
            }

            StringBuilder stringBuilder = new StringBuilder(filterWhere);

            stringBuilder.replace(filterWhere.lastIndexOf(" OR ")
                    , filterWhere.lastIndexOf(" OR ") + 4
                    , "");

            filterWhere = stringBuilder.toString() + ") ";
        }

        if (manager.getRegions().size() != 0) {
            //part of SQL where clause
            if (manager.isSomeStateActive()) {
                filterWhere += " AND ";
            }
            filterWhere += "(";
            // Regions are read by position and the separator is skipped after the last one, so
            // regions 7 and 9 give "(co_region_id = 7 OR co_region_id = 9) ".
            for (int i = 0; i < manager.getRegions().size(); i++) {
                filterWhere += "co_region_id = " + manager.getRegions().valueAt(i).getId();

                if (manager.getRegions().size() - 1 != i) {
                    filterWhere += " OR ";
                }
            }

            filterWhere += ") ";
        }

        if (manager.getGameTypes().size() != 0) {
            //part of SQL where clause
            if (manager.isSomeStateActive() || manager.getRegions().size() != 0) {
                filterWhere += " AND ";
            }
            filterWhere += "(";
            for (int i = 0; i < manager.getGameTypes().size(); i++) {
                // Each recognised value maps to a fixed condition on co_holes_count or
                // co_is_outdoor; the conditions are ORed, so a course matching any selected game
                // type passes.
                Integer dbFilterValue = manager.getGameTypes().valueAt(i).getDbName();

                //alternating GameType SQL builds
                if (dbFilterValue == 1) {
                    filterWhere += "(co_holes_count >  0 AND co_holes_count <  9)";
                } else if (dbFilterValue == 19) {
                    filterWhere += "co_holes_count >  18";
                } else if (dbFilterValue == 9 || dbFilterValue == 18) {
                    filterWhere += "co_holes_count = '" + dbFilterValue + "'";
                } else if (dbFilterValue == 21) {
                    filterWhere += "co_is_outdoor = 0 ";
                } else if (dbFilterValue == 20) {
                    filterWhere += "(co_is_outdoor = 1 AND co_holes_count = 0 )";
                }
                if (manager.getGameTypes().size() - 1 != i) {
                    filterWhere += " OR ";
                }
            }

            filterWhere += ") ";
        }

        if (manager.getEquipments().size() != 0) {
            //part of SQL where clause
            if (manager.isSomeStateActive() || manager.getRegions().size() != 0 || manager.getGameTypes().size() != 0) {
                filterWhere += " AND ";
            }
            filterWhere += "(";
            // Each flag requires all of its bits in co_equipment, and the flags are joined by AND,
            // so a course must offer every selected item. Flag 4 against co_equipment 6 gives 6 &
            // 4 = 4, a match; against 3 it gives 0, no match.
            for (int i = 0; i < manager.getEquipments().size(); i++) {
                Integer dbFilterValue = manager.getEquipments().valueAt(i).getFlag();
                filterWhere += "(co_equipment & " + dbFilterValue + ") = " + dbFilterValue;
                if (manager.getEquipments().size() - 1 != i) {
                    filterWhere += " AND ";
                }
            }

            filterWhere += ") ";
        }

        if (manager.getReservations().size() != 0) {
            //part of SQL where clause
            if (manager.isSomeStateActive() || manager.getRegions().size() != 0 || manager.getGameTypes().size() != 0 || manager.getEquipments().size() != 0) {
                filterWhere += " AND ";
            }

            filterWhere += "(";
            for (int i = 0; i < manager.getReservations().size(); i++) {
                // Each reservation supplies its own ready-made SQL condition, ORed with the
                // others.
                filterWhere += manager.getReservations().valueAt(i).getDbValue();
                if (manager.getReservations().size() - 1 != i) {
                    filterWhere += " OR ";
                }
            }
            filterWhere += ") ";
        }
        return filterWhere;
    }

    /**
     * Delegates with the state column as default; a non-null where replaces it.
     */
    public List<Course> getCoursesByStateId(Integer id, String signFormEventWhere, boolean isManualSelected) {
        return getCoursesByRegionStateId(id, StateRegions.STATE, signFormEventWhere, isManualSelected);
    }

    public List<Course> getCoursesByRegionId(Integer id, String signFormEventWhere, boolean isManualSelected) {
        return getCoursesByRegionStateId(id, StateRegions.REGION, signFormEventWhere, isManualSelected);
    }

    /**
     * The id is the only bind argument, so a supplied where replaces the co_state_id or
     * co_region_id default and must hold exactly one ? for it, because Android's SQLite layer
     * rejects more bind arguments than placeholders.
     */
    public List<Course> getCoursesByRegionStateId(Integer id, StateRegions stateRegion, String where, boolean isManualSelected) {
        List<Course> courses = new ArrayList<>();

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("course");

        String[] columns = getAllcolumns();
        String[] selectArgs = new String[]{String.valueOf(id)};
        String whereDefault = stateRegion == StateRegions.STATE ? "co_state_id=?" : "co_region_id=?";
        String whereFinal = where != null ? where : whereDefault;

        Cursor cursor = sqLiteQueryBuilder.query(database, columns, whereFinal, selectArgs, null, null, "co_nameforsearch");
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            Course course = mapCourse(cursor);
            courses.add(course);
            cursor.moveToNext();
        }

        cursor.close();
        return courses;
    }

    /**
     * Counts courses matching the given where, and a null where counts all of them. An aggregate
     * without GROUP BY always returns one row, so getInt(0) is read even with no matches and gives
     * 0.
     */
    public Integer getCountCoursesByRegionStateId(String signFormEventWhere) {

        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        sqLiteQueryBuilder.setTables("course");

        String[] columns = new String[]{"COUNT(co_id) AS count"};

        Cursor cursor = sqLiteQueryBuilder.query(database, columns, signFormEventWhere, null, null, null, "co_nameforsearch");
        cursor.moveToFirst();
        int result = cursor.getInt(0);
        cursor.close();

        return result;
    }

    /**
     * Expects a cursor selected with getAllcolumns: the id is read through the _id alias, and
     * getColumnIndex returns -1 for any absent column. The main photo is rebuilt from its three
     * columns.
     */
    private Course mapCourse(Cursor cursor) {
        Course course = new Course();
        course.setId(cursor.getInt(cursor.getColumnIndex("_id")));
        course.setName(cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        course.setNameForSearch(cursor.getString(cursor.getColumnIndex("co_nameforsearch")));
        course.setRegion(cursor.getString(cursor.getColumnIndex("co_region")));
        course.setCity(cursor.getString(cursor.getColumnIndex("co_city")));
        course.setStreet(cursor.getString(cursor.getColumnIndex("co_street")));
        course.setZip(cursor.getString(cursor.getColumnIndex("co_zip")));
        course.setTel(cursor.getString(cursor.getColumnIndex("co_tel")));
        course.setEmail(cursor.getString(cursor.getColumnIndex("co_email")));
        course.setLng(cursor.getDouble(cursor.getColumnIndex("co_lng")));
        course.setLat(cursor.getDouble(cursor.getColumnIndex("co_lat")));
        course.setHolesCount(cursor.getInt(cursor.getColumnIndex("co_holes_count")));
        course.setEquipment(cursor.getInt(cursor.getColumnIndex("co_equipment")));
        course.setRegionId(cursor.getInt(cursor.getColumnIndex("co_region_id")));
        course.setStateId(cursor.getInt(cursor.getColumnIndex("co_state_id")));
        course.setIsOutDoor(getBool(cursor.getInt(cursor.getColumnIndex("co_is_outdoor"))));
        course.setIsClosed(getBool(cursor.getInt(cursor.getColumnIndex("co_is_closed"))));

        Image image = new Image();
        image.setFullURL(cursor.getString(cursor.getColumnIndex("co_photo_main_url")));
        image.setPreviewURL(cursor.getString(cursor.getColumnIndex("co_photo_prew_url")));
        image.setTitle(cursor.getString(cursor.getColumnIndex("co_photo_name")));
        course.setMainPhoto(image);
        return course;
    }

    @Override
    protected ContentValues getContentValues(Course course) {
        ContentValues values = new ContentValues();
        // The id is also stored as suggest_intent_data, so a chosen search suggestion carries the
        // course id.
        values.put("co_id", course.getId());
        values.put("suggest_intent_data", course.getId());
        values.put("suggest_text_1", course.getName());
        // Stored normalised so getCoursesForSearchCursor can match against text normalised the
        // same way.
        values.put("co_nameforsearch", StringHelper.prepareForSearch(course.getName()));
        values.put("co_region", course.getRegion());
        values.put("co_city", course.getCity());
        values.put("co_street", course.getStreet());
        values.put("co_zip", course.getZip());

        // A street S, zip Z and city C give "S, Z C"; an empty street drops "S, ", and a null zip
        // leaves a leading space before the city.
        String ad = (TextUtils.isEmpty(course.getStreet()) ? "" : course.getStreet() + ", ") + (course.getZip() == null ? "" : course.getZip()) + " " + course.getCity();
        values.put("suggest_text_2", ad);
        values.put("co_addressforsearch", StringHelper.prepareForSearch(ad));
        values.put("co_tel", course.getTel());
        values.put("co_email", course.getEmail());
        values.put("co_lng", course.getLng());
        values.put("co_lat", course.getLat());
        values.put("co_holes_count", course.getHolesCount());
        values.put("co_equipment", course.getEquipment());
        values.put("co_region_id", course.getRegionId());
        values.put("co_state_id", course.getStateId());
        values.put("co_is_outdoor", course.getIsOutDoor());
        values.put("co_is_closed", course.getIsClosed());
        // Needs a non-null main photo; its three fields fill the photo columns.
        values.put("co_photo_main_url", course.getMainPhoto().getFullURL());
        values.put("co_photo_prew_url", course.getMainPhoto().getPreviewURL());
        values.put("co_photo_name", course.getMainPhoto().getTitle());
        return values;
    }

    /**
     * Shared by the query methods so every cursor holds the columns mapCourse reads.
     */
    private static String[] getAllcolumns() {
        return new String[]{"co_id AS _id",
                "suggest_text_1",
                "co_nameforsearch",
                "co_region",
                "co_city",
                "co_street",
                "co_zip",
                "co_tel",
                "co_email",
                "co_lng",
                "co_lat",
                "co_holes_count",
                "co_equipment",
                "co_region_id",
                "co_state_id",
                "co_is_outdoor",
                "co_is_closed",
                "co_photo_main_url",
                "co_photo_prew_url",
                "co_photo_name"};
    }

}

/*
 * Maps PlayMate objects to the "playmate" table and back. Writes go through getContentValues,
 * keyed on pm_id. Reads use SQLiteQueryBuilder with the column list from getAllcolumns, sorted by
 * the search surname column, and getSinglePlayMate rebuilds each object from the current cursor
 * row. The friendship type is stored as the enum constant's name and comes back as NONE when the
 * column is null. Result type is never stored; every object read here is tagged Favorite.
 */
package cz.seltevex.teetime.cgf.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import cz.seltevex.teetime.cgf.model.PlayMate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayMateDataSource extends DataSource<PlayMate> {

    public PlayMateDataSource(Context context) {
        // pm_id also serves as the nullColumnHack for inserts.
        super(context, "playmate", "pm_id");
    }

    public PlayMateDataSource(SQLiteDatabase database) {
        super(database, "playmate", "pm_id");
    }

    @Override
    public void updateSingle(PlayMate playMate) {
        ContentValues cv = getContentValues(playMate);

        // Update matches on pm_id only; if no row has that id, update changes zero rows and
        // nothing is inserted.
        String where = "pm_id" + " = ? ";
        String[] whereArgs = new String[]{String.valueOf(playMate.getId())};

        database.update(tableName, cv, where, whereArgs);
    }

    @Override
    protected ContentValues getContentValues(PlayMate playMate) {
        ContentValues values = new ContentValues();
        // The id is written explicitly, so stored rows keep the ids carried by the PlayMate
        // objects.
        values.put("pm_id", playMate.getId());
        values.put("pm_first_name", playMate.getFirstName());
        values.put("pm_second_name", playMate.getSecondName());
        values.put("pm_second_name_for_search", playMate.getSecondNameForSearch());
        // With a null type the key is left out: an insert gives the column the table default, and
        // an update keeps the stored value.
        if (playMate.getFriendshipType() != null) {
            values.put("pm_friendship_type", playMate.getFriendshipType().name());
        }
        values.put("pm_hcp", playMate.getHcp());
        values.put("pm_member_number", playMate.getMemberNumber());

        return values;
    }

    public PlayMate getPlayMate(int id) {
        // Returns the first row whose pm_id equals id, mapped through getSinglePlayMate; the
        // cursor is closed before returning.
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        String[] columns = getAllcolumns();
        String where = "pm_id" + " = ? ";
        String[] selectArgs = {String.valueOf(id)};
        Cursor cursor = queryBuilder.query(database, columns, where, selectArgs, null, null, "pm_second_name_for_search");
        cursor.moveToFirst();
        PlayMate result = getSinglePlayMate(cursor);
        cursor.close();
        return result;
    }

    /**
     * Reads the row at the cursor's current position; columns are looked up by name, so their
     * order in getAllcolumns doesn't matter.
     */
    private PlayMate getSinglePlayMate(Cursor cursor) {
        PlayMate result = new PlayMate();
        result.setId(cursor.getInt(cursor.getColumnIndex("pm_id")));
        String enumString = cursor.getString(cursor.getColumnIndex("pm_friendship_type"));
        if (enumString == null) {
            result.setFriendshipType(PlayMate.FriendshipType.NONE);
        } else {
            // valueOf needs the exact constant name that getContentValues wrote, such as "NONE";
            // any other text throws IllegalArgumentException.
            result.setFriendshipType(PlayMate.FriendshipType.valueOf(enumString));
        }
        result.setFirstName(cursor.getString(cursor.getColumnIndex("pm_first_name")));
        result.setSecondName(cursor.getString(cursor.getColumnIndex("pm_second_name")));
        result.setSecondNameForSearch(cursor.getString(cursor.getColumnIndex("pm_second_name_for_search")));
        result.setHcp(cursor.getString(cursor.getColumnIndex("pm_hcp")));
        result.setMemberNumber(cursor.getString(cursor.getColumnIndex("pm_member_number")));
        // Result type isn't a column, so it is fixed here for every loaded row.
        result.setResultType(PlayMate.ResultType.Favorite);
        return result;
    }

    public List<PlayMate> getPlayMates() {
        List<PlayMate> result = new ArrayList<PlayMate>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        String[] columns = getAllcolumns();
        Cursor cursor = queryBuilder.query(database, columns, null, null, null, null, "pm_second_name_for_search");
        cursor.moveToFirst();
        // On an empty table isAfterLast is already true after moveToFirst, so the loop is skipped
        // and an empty list is returned.
        while (!cursor.isAfterLast()) {
            PlayMate playMate = getSinglePlayMate(cursor);
            result.add(playMate);
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Collects only pm_id values; the HashSet drops the query's sort order and merges duplicate
     * ids.
     */
    public Set<Integer> getPlayMatesIds() {
        Set<Integer> result = new HashSet<Integer>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables(tableName);
        String[] columns = getAllcolumns();
        Cursor cursor = queryBuilder.query(database, columns, null, null, null, null, "pm_second_name_for_search");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            result.add(cursor.getInt(cursor.getColumnIndex("pm_id")));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Shared projection for all queries here; a new column also needs handling in getContentValues
     * and getSinglePlayMate.
     */
    public String[] getAllcolumns() {
        return new String[]{"pm_id",
                "pm_friendship_type",
                "pm_first_name",
                "pm_second_name",
                "pm_second_name_for_search",
                "pm_hcp",
                "pm_member_number"
        };
    }
}

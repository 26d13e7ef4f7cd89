/*
 * Stores course rows in the SQLite table course and reads them back as Course objects or as
 * cursors. Writes go through getContentValues, which also fills normalized search columns and
 * search-suggestion columns, so LIKE searches and suggestion lists work on stored text. Reads
 * select the getAllcolumns projection and convert rows with mapCourse. buildFilterWhere turns the
 * FilterManager selections into a SQL condition string, which callers pass as the where argument
 * of the list and count queries. The database handle and tableName come from the DataSource base.
 */
package cz.seltevex.teetime.cgf.datasource;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.provider.BaseColumns;
import android.text.TextUtils;

import cz.seltevex.teetime.cgf.StateRegions;
import cz.seltevex.teetime.cgf.model.Course;
import cz.seltevex.teetime.cgf.model.Image;
import cz.seltevex.teetime.cgf.model.State;
import cz.seltevex.teetime.cgf.model.filter.FilterManager;
import cz.seltevex.teetime.cgf.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseDataSource extends DataSource<Course> {

	/**
	 * Gives the base class the table name course and the SUGGEST_COLUMN_TEXT_1 column, which here
	 * holds the course name.
	 */
	public CourseDataSource(Context context) {
		super(context, "course", SearchManager.SUGGEST_COLUMN_TEXT_1);
	}
	
	/**
	 * Overwrites every mapped column of the row whose co_id equals the course id. When no row
	 * matches, nothing changes and no row is inserted.
	 */
	@Override
	public void updateSingle(Course course){
		ContentValues values = getContentValues(course);
		String[] whereArgs = { String.valueOf(course.getId()) };
		database.update(tableName, values, "co_id = ? ",
				whereArgs);
	}
	
	/**
	 * Replaces all courses of one state in a single transaction that covers the delete and each
	 * createSingle insert. If any step throws, setTransactionSuccessful is skipped, so
	 * endTransaction rolls back and the state's previous rows stay in place. An empty list only
	 * deletes the state's courses.
	 */
	public void createAfterDeleteTransactional(Integer stateId, List<Course> courses){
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
	 * Returns null when no row has the given co_id; otherwise it maps the first row.
	 */
	public Course getCourseById(Integer id){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("course");
		String whereClause = "co_id= ?";
		String[] tableColumns = getAllcolumns();
		String[] whereArgs = {String.valueOf(id)};
		Cursor cursor = qb.query(database, tableColumns, whereClause, whereArgs,
				null, null, null);
		cursor.moveToFirst();
		Course course = null;
		if (!cursor.isAfterLast()) {
			course = mapCourse(cursor);
		}
		cursor.close();
		return course;
	}
	
	/**
	 * Method for get the cursor for courses in state.
	 */
	public static Cursor getCoursesCursor(SQLiteDatabase database, String where, String[] value){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("course");
		String[] tableColumns = getAllcolumns();
		String whereClause = "";
		// A null where means no base condition, so only the state placeholders (if any) filter the
		// rows.
		if(where != null){
			whereClause = where;
		}
		// One "co_state_id = ? " is appended per value, ORed inside parentheses, and joined to any
		// existing where with AND. For example, where "x" with two values gives
		// "x AND (co_state_id = ? OR co_state_id = ? )".
		if(value != null && value.length != 0){
			String states = "";
			for (int i = 0; i < value.length; i++) {
				states += (states.length() != 0 ? " OR " : "")
						+ "co_state_id = ? ";
			}
			whereClause += (whereClause.length() != 0 ? " AND " : "") + "(" + states + ")";
		}
		else{
			value = null;
		}
		Cursor cursor = qb.query(database, tableColumns, 
				whereClause, value, null, null, "co_nameforsearch");
		return cursor;
	}
	
	/**
	 * The query text goes through the same StringHelper.prepareForSearch used when the search
	 * columns are written, so both sides are compared in the same form. Wrapping it in % makes
	 * each LIKE a substring match on name or address. For example, normalized text abc gives the
	 * pattern %abc% for both placeholders.
	 */
	public static Cursor getCoursesForSearchCursor(SQLiteDatabase database, String query){
		String searchText = StringHelper.prepareForSearch(query);
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("course");
		String[] args = new String[] { "%"+searchText+"%", "%"+searchText+"%" };
		Cursor cursor = qb.query(database, getColumnsForSearch(), 
				"co_addressforsearch like ? OR " 
				+ "co_nameforsearch like ?", 
				args, null, null, null);		
		return cursor;
		
	}
	
	/**
	 * Suggestion projection in which co_id is renamed to the BaseColumns _ID name. The three
	 * SearchManager columns hold the values getContentValues stored under those names.
	 */
	private static String[] getColumnsForSearch(){
		final String[] search = new String[]{
				"co_id AS " + BaseColumns._ID,
				SearchManager.SUGGEST_COLUMN_TEXT_1,
				SearchManager.SUGGEST_COLUMN_TEXT_2,
				SearchManager.SUGGEST_COLUMN_INTENT_DATA};
		return search;
	}
	
	/**
	 * Passes no state values, so only the given where (or nothing) filters the rows, which come
	 * back in name order.
	 */
	public List<Course> getCourses(String where) {
		List<Course> list = new ArrayList<Course>();
		Cursor cursor = getCoursesCursor(database, where, null);
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			Course course = mapCourse(cursor);
			list.add(course);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * Metod for get filter where condition. 
	 */
	public static String buildFilterWhere(Context context){
		
		// Each active filter group is wrapped in parentheses and joined to earlier groups with
		// AND, which is added only after a group has already been written. For example, states 1
		// and 2 active with region 5 selected give (co_state_id = 1 OR co_state_id = 2) AND
		// (co_region_id = 5), give or take spacing. With nothing selected, the result is the empty
		// string.
		FilterManager manager = FilterManager.getinstance(context);
		String where = "";
		if(manager.isSomeStateActive()){
			where += "(";
			for (State state : manager.getStates().values()) {
				if(state.getIsActiveFiltered()){
					where += "co_state_id = " 
							+ state.getId();
					where += " OR ";
				}
			}
			// Every active state appended a trailing OR, so the last one is cut out before the
			// parenthesis is closed.
			StringBuilder sb = new StringBuilder(where);
			sb.replace(where.lastIndexOf(" OR "), where.lastIndexOf(" OR ") + 4, "");
			
			where = sb.toString();
			where += ") ";
		}
		if(manager.getRegions().size() != 0){
			if(manager.isSomeStateActive()){
				where += " AND ";
			}
			where += "(";
			for (int i = 0; i < manager.getRegions().size(); i++) {
				where += "co_region_id = " 
						+ manager.getRegions().valueAt(i).getId();
				where += (manager.getRegions().size() - 1) == i 
						? "" : " OR ";
			}
			where += ") ";
		}
		if(manager.getGameTypes().size() != 0){
			if(manager.isSomeStateActive() 
					|| manager.getRegions().size() != 0){
				where += " AND ";
			}
			where += "(";
			// Game type codes map to conditions: 1 selects 1 to 8 holes, 19 more than 18 holes, 9
			// and 18 exactly that count, 21 rows with co_is_outdoor 0, and 20 outdoor rows with
			// zero holes. The conditions are joined with OR.
			for (int i = 0; i < manager.getGameTypes().size(); i++) {
				Integer type = manager.getGameTypes().valueAt(i).getDbName();
				if(type == 1){
					where += "(co_holes_count >  0 AND " 
							+ "co_holes_count <  9)";
				}else if(type == 19){
					where += "co_holes_count" 
							+ " >  18";
				} else if (type == 9
						|| type == 18) {
					where += "co_holes_count = " 
							+ "'" + type + "'";	
				} else if (type == 21) {
					where += "co_is_outdoor"
							+ " = 0 ";	
				} else if (type == 20) {
					where += "(co_is_outdoor"
							+ " = 1 AND co_holes_count"
							+ " = 0 )";
				}
				where += (manager.getGameTypes().size() - 1) == i 
						? "" : " OR ";
			}
			where += ") ";
		}
		if(manager.getEquipments().size() != 0){
			if(manager.isSomeStateActive() ||
			   manager.getRegions().size() != 0 ||
			   manager.getGameTypes().size() != 0){
				where += " AND ";
			}
			where += "(";
			// Equipment flags are joined with AND, so a course must have every selected bit set.
			// For flag 4, the test (co_equipment & 4) = 4 keeps only rows that have that bit.
			for (int i = 0; i < manager.getEquipments().size(); i++) {
				Integer value = manager.getEquipments().valueAt(i).getFlag();
				where += "(co_equipment" 
						+ " & " + value + ") = " + value;
				where += (manager.getEquipments().size() - 1) == i 
						? "" : " AND ";
			}
			where += ") ";
		}
		if(manager.getReservations().size() != 0){
			if(manager.isSomeStateActive() ||
					manager.getRegions().size() != 0 ||
					manager.getGameTypes().size() != 0 ||
					manager.getEquipments().size() != 0){
				where += " AND ";
			}
			where += "(";
			// Each reservation contributes the SQL fragment returned by getDbValue, joined with OR
			// to the others.
			for (int i = 0; i < manager.getReservations().size(); i++) {
				where += manager.getReservations().valueAt(i).getDbValue();
				where += (manager.getReservations().size() - 1) == i 
						? "" : " OR ";
			}
			where += ") ";
		}
		
		return where;
	}
	
	public List<Course> getCoursesByStateId(Integer id, String where, boolean fromFilter){		
		return getCoursesByRegionStateId(id, StateRegions.STATE, where, fromFilter);
	}
	
	public List<Course> getCoursesByRegionId(Integer id, String where, boolean fromFilter){
		return getCoursesByRegionStateId(id, StateRegions.REGION, where, fromFilter);
	}
	
	/**
	 * A non-null where replaces the default id condition entirely but is still bound to the single
	 * id argument, so it must contain exactly one placeholder. With a null where, type decides
	 * whether co_state_id or co_region_id is matched.
	 */
	public List<Course> getCoursesByRegionStateId(Integer id, StateRegions type, String where, boolean fromFilter){
		List<Course> list = new ArrayList<Course>();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("course");
		String[] tableColumns = getAllcolumns();
		String defaultWhere = type == StateRegions.STATE ? "co_state_id=?"
				: "co_region_id=?";
		where = where != null ? where : defaultWhere;
		String[] whereArgs = {String.valueOf(id)};
		Cursor cursor = qb.query(database, tableColumns, where, whereArgs,
				null, null, "co_nameforsearch");
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			list.add(mapCourse(cursor));
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}

	/**
	 * COUNT yields exactly one row, so the first column of the first row is the count. A null
	 * where counts every course in the table.
	 */
	public Integer getCountCoursesByRegionStateId(String where){
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("course");
		String[] tableColumns = {"COUNT(co_id) AS count"};
		Cursor cursor = qb.query(database, tableColumns, where, null,
				null, null, "co_nameforsearch");
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		return count;
	}

	/**
	 * Expects a cursor positioned on a row that has every column of getAllcolumns, including co_id
	 * under the _ID alias; a cursor built from getColumnsForSearch lacks most of them. The three
	 * photo columns become a new Image that is set as the main photo.
	 */
	private Course mapCourse(Cursor cursor){
		Course course = new Course();
		course.setId(cursor.getInt(cursor.getColumnIndex(BaseColumns._ID)));
		course.setName(cursor.getString(cursor
				.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		course.setNameForSearch(cursor.getString(cursor
				.getColumnIndex("co_nameforsearch")));
		course.setRegion(cursor.getString(cursor
				.getColumnIndex("co_region")));
		course.setCity(cursor.getString(cursor
				.getColumnIndex("co_city")));
		course.setStreet(cursor.getString(cursor
				.getColumnIndex("co_street")));
		course.setZip(cursor.getString(cursor
				.getColumnIndex("co_zip")));
		course.setTel(cursor.getString(cursor
				.getColumnIndex("co_tel")));
		course.setEmail(cursor.getString(cursor
				.getColumnIndex("co_email")));
		course.setLng(cursor.getDouble(cursor
				.getColumnIndex("co_lng")));
		course.setLat(cursor.getDouble(cursor
				.getColumnIndex("co_lat")));
		course.setHolesCount(cursor.getInt(cursor
				.getColumnIndex("co_holes_count")));
		course.setEquipment(cursor.getInt(cursor
				.getColumnIndex("co_equipment")));
		course.setRegionId(cursor.getInt(cursor
				.getColumnIndex("co_region_id")));
		course.setStateId(cursor.getInt(cursor
				.getColumnIndex("co_state_id")));
		course.setIsOutDoor(getBool(cursor
				.getInt(cursor.getColumnIndex("co_is_outdoor"))));
		course.setIsClosed(getBool(cursor
				.getInt(cursor.getColumnIndex("co_is_closed"))));
		Image image = new Image();
		image.setFullURL(cursor.getString(cursor
				.getColumnIndex("co_photo_main_url")));
		image.setPreviewURL(cursor.getString(cursor
				.getColumnIndex("co_photo_prew_url")));
		image.setTitle(cursor.getString(cursor
				.getColumnIndex("co_photo_name")));
		course.setMainPhoto(image);
		return course;
	}
	
	/**
	 * The course's main photo must be non-null, because its three fields are read unconditionally.
	 * The name is written raw for display and suggestions and also normalized for LIKE searches.
	 * The id also goes into the suggestion intent data column.
	 */
	@Override
	protected ContentValues getContentValues(Course course){
		ContentValues values = new ContentValues();
		values.put("co_id", course.getId());
		values.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA, course.getId());
		values.put(SearchManager.SUGGEST_COLUMN_TEXT_1, course.getName());
		values.put("co_nameforsearch", StringHelper.prepareForSearch(course.getName()));
		values.put("co_region", course.getRegion());
		values.put("co_city", course.getCity());
		values.put("co_street", course.getStreet());
		values.put("co_zip", course.getZip());
		// The address is the street plus a comma when a street exists, then the zip if it is
		// non-null, then a space and the city. For example, street Main 1, zip 12345 and city Town
		// give Main 1, 12345 Town. With no street and no zip, a space comes before the city.
		String address = (TextUtils.isEmpty(course.getStreet()) ? "" : course.getStreet() + ", ")
				+ (course.getZip() == null ? "" : course.getZip()) + " " + course.getCity();
		values.put(SearchManager.SUGGEST_COLUMN_TEXT_2, address);
		values.put("co_addressforsearch", StringHelper.prepareForSearch(address));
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
		values.put("co_photo_main_url", course.getMainPhoto().getFullURL());
		values.put("co_photo_prew_url", course.getMainPhoto().getPreviewURL());
		values.put("co_photo_name", course.getMainPhoto().getTitle());
		return values;
	}
	
	/**
	 * co_id is aliased to _ID, so mapCourse reads the id under that name; the other columns keep
	 * their stored names.
	 */
	private static String[] getAllcolumns(){
		return new String[] { "co_id AS " + BaseColumns._ID,
				SearchManager.SUGGEST_COLUMN_TEXT_1,
				"co_nameforsearch",
				"co_region", "co_city",
				"co_street", "co_zip",
				"co_tel", "co_email",
				"co_lng", "co_lat",
				"co_holes_count", "co_equipment",
				"co_region_id", "co_state_id",
				"co_is_outdoor", "co_is_closed",
				"co_photo_main_url",	
				"co_photo_prew_url",
				"co_photo_name"};
	}
}

/*
 * Defines the app's SQLite schema as table and column name constants and builds it through
 * Android's SQLiteOpenHelper. Whenever the helper creates the database, or the stored schema
 * version differs from DATABASE_VERSION in either direction, every table is dropped and recreated
 * empty, so no rows survive a version change. InitDatabase then refills the state, region and
 * simple course tables from the web service. The data sources build their queries from these
 * constants, so renaming a column here changes every query that uses it.
 */
package cz.seltevex.teetime.cgf.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * This class implements android SQLite database help for app.
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String TAG = "cz.seltevex.rsi.database.DatabaseHelper";
	private static final String DATABASE_NAME = "db_teetime";
	/**
	 * SQLiteOpenHelper compares this value with the version stored in the database file. Raising
	 * it (for example from 11 to 12) runs onUpgrade, and lowering it runs onDowngrade; both wipe
	 * every table and its rows.
	 */
	private static final int DATABASE_VERSION = 11;

	public static final String COURSE_TABLE = "course";

	public static final String COURSE_ID = "co_id";
	/**
	 * The values suggest_text_1 and suggest_text_2, along with the suggest_intent_data column
	 * created below, are the column names Android's search suggestion framework reads from a
	 * suggestion cursor.
	 */
	public static final String COURSE_NAME = "suggest_text_1";
	public static final String COURSE_NAMEFORSEARCH = "co_nameforsearch";
	public static final String COURSE_REGION = "co_region";
	public static final String COURSE_CITY = "co_city";
	public static final String COURSE_STREET = "co_street";
	public static final String COURSE_ZIP = "co_zip";
	public static final String COURSE_TEL = "co_tel";
	public static final String COURSE_EMAIL = "co_email";
	public static final String COURSE_ADDRESSFULL = "suggest_text_2";
	public static final String COURSE_ADDRESSFORSEARCH = "co_addressforsearch";
	public static final String COURSE_LAT = "co_lat";
	public static final String COURSE_LNG = "co_lng";
	public static final String COURSE_HOLES_COUNT = "co_holes_count";
	public static final String COURSE_EQUIPMENT = "co_equipment";
	public static final String COURSE_REGION_ID = "co_region_id";
	public static final String COURSE_STATE_ID = "co_state_id";
	public static final String COURSE_PHOTO_MAIN_URL = "co_photo_main_url";
	public static final String COURSE_PHOTO_PREW_URL = "co_photo_prew_url";
	public static final String COURSE_PHOTO_NAME = "co_photo_name";
	public static final String COURSE_IS_OUTDOOR = "co_is_outdoor";
	public static final String COURSE_IS_CLOSED = "co_is_closed";



    public static final String COURSESIMPLE_TABLE = "course_simple";

    public static final String COURSESIMPLE_ID = "cosi_id";
    public static final String COURSESIMPLE_NAME = "cosi_name";
    public static final String COURSESIMPLE_NAME_FOR_SEARCH = "cosi_name_for_search";
    public static final String COURSESIMPLE_IS_ONLINE = "is_online";
    public static final String COURSESIMPLE_REGION_ID = "cosi_region_id";
    public static final String COURSESIMPLE_STATE_ID = "cosi_state_id";

    public static final String STATE_TABLE = "state";

	public static final String STATE_ID = "st_id";
	public static final String STATE_NAME = "st_name";
	public static final String STATE_CODE = "st_code";
    public static final String STATE_IS_FILTERED = "st_is_filtered";

	public static final String REGION_TABLE = "region";

	public static final String REGION_ID = "reg_id";
	public static final String REGION_NAME = "reg_name";
	public static final String REGION_CODE = "reg_code";
	public static final String REGION_STATE_ID = "reg_st_id";

    public static final String RESOURCE_TABLE = "resource";

    public static final String RESOURCE_ID = "res_id";
    public static final String RESOURCE_NAME = "res_name";
    public static final String RESOURCE_MUST_USE_SECOND9 = "res_must_use_second9";
    public static final String RESOURCE_COURSE_ID = "res_course_id";
    public static final String RESOURCE_ORDER = "res_order";
    public static final String RESOURCE_GAME_TYPES = "res_game_types";



    public static final String PLAYMATE_TABLE = "playmate";

    public static final String PLAYMATE_ID = "pm_id";
    public static final String PLAYMATE_FRIENDSHIP_TYPE = "pm_friendship_type";
    public static final String PLAYMATE_MEMBER_NUMBER = "pm_member_number";
    public static final String PLAYMATE_FIRST_NAME = "pm_first_name";
    public static final String PLAYMATE_SECOND_NAME = "pm_second_name";
    public static final String PLAYMATE_SECOND_NAME_FOR_SEARCH = "pm_second_name_for_search";
    public static final String PLAYMATE_HCP = "pm_hcp";

    public static final String FAVORITE_COURSE_TABLE = "fav_course";

    public static final String FAVORITE_COURSE_ID = "fc_id";
    public static final String FAVORITE_COURSE_NAME = "fc_name";

    /**
     * The pu_course table is created with the same fc_id and fc_name columns as the favourite
     * course table, so both tables are read and written through the FAVORITE_COURSE_* constants.
     */
    public static final String PUSH_COURSE_TABLE = "pu_course";

    public static final String MANAGER_COURSE_TABLE = "man_course";

    public static final String MANAGER_COURSE_ID = "mc_id";
    public static final String MANAGER_COURSE_NAME = "mc_name";

    public static final String FAVORITE_REGION_TABLE = "fav_region";

    public static final String FAVORITE_REGION_ID = "fr_id";
    public static final String FAVORITE_REGION_NAME = "fr_name";

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            context
	 */
	public DatabaseHelper(final Context context) {
		// The null cursor factory selects SQLite's default cursors. The file opens lazily, so
		// onCreate, onUpgrade or onDowngrade run on the first getWritableDatabase or
		// getReadableDatabase call, not here.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Delete all tables.
	 * 
	 * @param db
	 *            SQLite database
	 */
	private void dropAlltables(SQLiteDatabase db) {
		// IF EXISTS lets this run on a file where some or none of the tables exist, such as a new
		// one. Any table added to createTables must also be dropped here, or rebuilding will try
		// to create a table that still exists and fail.
		db.execSQL("DROP TABLE IF EXISTS " + COURSE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + COURSESIMPLE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + STATE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + REGION_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + RESOURCE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PLAYMATE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FAVORITE_COURSE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + PUSH_COURSE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + MANAGER_COURSE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + FAVORITE_REGION_TABLE);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// A SQLiteException from either step is only logged as a warning. SQLiteOpenHelper
			// then still records the database as created at the current version, holding whatever
			// tables were made before the failure.
			dropAlltables(db);
			createTables(db);
		} catch (SQLiteException e) {
			Log.w(TAG, e.getMessage());
		}
	}

	/**
	 * Creates all tables in database.
	 * 
	 * @param db
	 *            SQLite database
	 */
	private void createTables(SQLiteDatabase db) {
        // In SQLite, DOUBLE gives REAL affinity and BOOLEAN gives NUMERIC affinity, so booleans
        // are stored as 0 or 1. INTEGER PRIMARY KEY makes each id column the row id, and a second
        // row with an existing id is rejected.
        db.execSQL("CREATE TABLE "
                + COURSE_TABLE + " (" + COURSE_ID + " INTEGER PRIMARY KEY,"
                + "suggest_intent_data TEXT, "
                + COURSE_NAME + " TEXT,"
                + COURSE_NAMEFORSEARCH + " TEXT,"
                + COURSE_REGION + " TEXT,"
                + COURSE_CITY + " TEXT,"
                + COURSE_STREET + " TEXT,"
                + COURSE_ZIP + " TEXT,"
                + COURSE_TEL + " TEXT,"
                + COURSE_EMAIL + " TEXT,"
                + COURSE_ADDRESSFULL + " TEXT,"
                + COURSE_ADDRESSFORSEARCH + " TEXT,"
                + COURSE_LAT + " DOUBLE,"
                + COURSE_LNG + " DOUBLE,"
                + COURSE_HOLES_COUNT + " INTEGER,"
                + COURSE_EQUIPMENT + " INTEGER,"
                + COURSE_REGION_ID + " INTEGER,"
                + COURSE_STATE_ID + " INTEGER,"
                + COURSE_PHOTO_MAIN_URL + " TEXT,"
                + COURSE_PHOTO_PREW_URL + " TEXT,"
                + COURSE_PHOTO_NAME + " TEXT,"
                + COURSE_IS_OUTDOOR + " BOOLEAN,"
                + COURSE_IS_CLOSED + " BOOLEAN);");

        db.execSQL("CREATE TABLE "
                + COURSESIMPLE_TABLE + " (" + COURSESIMPLE_ID + " INTEGER PRIMARY KEY, "
                + COURSESIMPLE_NAME + " TEXT, "
                + COURSESIMPLE_NAME_FOR_SEARCH + " TEXT,"
                + COURSESIMPLE_IS_ONLINE + " BOOLEAN,"
                + COURSESIMPLE_REGION_ID + " INTEGER,"
                + COURSESIMPLE_STATE_ID + " INTEGER);");

        db.execSQL("CREATE TABLE "
                + STATE_TABLE + " (" + STATE_ID + " INTEGER PRIMARY KEY, "
                + STATE_NAME + " TEXT,"
                + STATE_CODE + " TEXT,"
                + STATE_IS_FILTERED + " BOOLEAN);");

        db.execSQL("CREATE TABLE "
                + REGION_TABLE + " (" + REGION_ID + " INTEGER PRIMARY KEY, "
                + REGION_NAME + " TEXT,"
                + REGION_CODE + " TEXT,"
                + REGION_STATE_ID + " INTEGER);");

        db.execSQL("CREATE TABLE "
                + RESOURCE_TABLE + " (" + RESOURCE_ID + " INTEGER PRIMARY KEY, "
                + RESOURCE_NAME + " TEXT,"
                + RESOURCE_MUST_USE_SECOND9 + " BOOLEAN,"
                + RESOURCE_COURSE_ID + " INTEGER,"
                + RESOURCE_ORDER + " INTEGER,"
                + RESOURCE_GAME_TYPES + " TEXT);");

        db.execSQL("CREATE TABLE "
                + PLAYMATE_TABLE + " (" + PLAYMATE_ID + " INTEGER PRIMARY KEY, "
                + PLAYMATE_FRIENDSHIP_TYPE + " TEXT,"
                + PLAYMATE_MEMBER_NUMBER + " TEXT,"
                + PLAYMATE_FIRST_NAME + " TEXT,"
                + PLAYMATE_SECOND_NAME + " TEXT,"
                + PLAYMATE_SECOND_NAME_FOR_SEARCH + " TEXT,"
                + PLAYMATE_HCP + " TEXT);");

        db.execSQL("CREATE TABLE "
                + FAVORITE_COURSE_TABLE + " (" + FAVORITE_COURSE_ID + " INTEGER PRIMARY KEY, "
                + FAVORITE_COURSE_NAME + " TEXT);");

        db.execSQL("CREATE TABLE "
                + PUSH_COURSE_TABLE + " (" + FAVORITE_COURSE_ID + " INTEGER PRIMARY KEY, "
                + FAVORITE_COURSE_NAME + " TEXT);");

        db.execSQL("CREATE TABLE "
                + MANAGER_COURSE_TABLE + " (" + MANAGER_COURSE_ID + " INTEGER PRIMARY KEY, "
                + MANAGER_COURSE_NAME + " TEXT);");

        db.execSQL("CREATE TABLE "
                + FAVORITE_REGION_TABLE + " (" + FAVORITE_REGION_ID + " INTEGER PRIMARY KEY, "
                + FAVORITE_REGION_NAME + " TEXT);");
	}

	/**
	 * Deletes all tables in database and creates them again empty.
	 */
	public void deleteAllTableData() {
		// getWritableDatabase may first run onCreate, onUpgrade or onDowngrade. Dropping and
		// recreating then leaves every table, favourites and playmates included, empty with the
		// current schema.
		SQLiteDatabase db = this.getWritableDatabase();
		dropAlltables(db);
		createTables(db);
	}

	/**
	 * Any version difference, for example stored 10 against 11, ends here, and the old data is
	 * discarded rather than migrated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgradeDowngrade(db);
	}

	/**
	 * Deletes all tables and then create new empty.
	 * 
	 * @param db
	 *            SQLite database
	 */
	private void onUpgradeDowngrade(SQLiteDatabase db) {
		// Unlike onCreate, there is no catch here. A SQLiteException propagates to the call that
		// opened the database, and SQLiteOpenHelper's transaction rolls the version change back.
		dropAlltables(db);
		createTables(db);
	}

	/**
	 * SQLiteOpenHelper's default onDowngrade throws. Overriding it means a lower DATABASE_VERSION
	 * also just rebuilds the empty tables.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onUpgradeDowngrade(db);
	}

	/**
	 * Convert byte array to bitmap.
	 * 
	 * @param image
	 *            byte array
	 * @return converted bitmap
	 */
	public static Bitmap createBitmapFromBlob(byte[] image) {
		// Null is returned when image is null or when anything in decoding throws. If
		// decodeByteArray returns null for data it cannot read, setDensity throws, the catch logs
		// the error, and bitmap stays null.
		Bitmap bitmap = null;
		if (image != null) {
			try {
				bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
				// DENSITY_DEFAULT is 160 dpi, so Android scales the bitmap relative to a
				// medium-density screen when drawing it; on a 320 dpi screen it is drawn at twice
				// its pixel size.
				bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
			} catch (Exception e) {
				Log.e(TAG, "Cannot convert image");
			}
		}
		return bitmap;
	}
}

/*
 * Generic base for reading and writing one SQLite table, where subclasses supply the table name, a
 * column for empty inserts, the mapping from an item to ContentValues and the update of one row.
 * Built with a Context, it creates a DatabaseHelper, and open() must run before any query so that
 * database is set. Built with an SQLiteDatabase, it uses that handle directly, so several data
 * sources can share one open database or one transaction. Bulk writes loop over the single-item
 * methods, and createAfterDeleteTransactional replaces the whole table atomically.
 */
package cz.seltevex.teetime.cgf.datasource;

import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import cz.seltevex.teetime.cgf.database.DatabaseHelper;

import java.util.List;

public abstract class DataSource<T> {

    /**
     * Handle used by every query; after the Context constructor it stays null until open() is
     * called.
     */
    protected SQLiteDatabase database;

    protected String tableName;
    /**
     * Passed as nullColumnHack to insert, so an item whose ContentValues is empty still inserts a
     * row with this column NULL.
     */
    protected String colMustBeFilled;

    protected DatabaseHelper dbHelper;

    public DataSource(Context context, String tableName, String colMustBeFilled) {
        dbHelper = new DatabaseHelper(context);
        this.tableName = tableName;
        this.colMustBeFilled = colMustBeFilled;
    }

    /**
     * dbHelper stays null with this constructor, so open() and close() are meant for the Context
     * constructor.
     */
    public DataSource(SQLiteDatabase database, String tableName, String colMustBeFilled) {
        this.database = database;
        this.tableName = tableName;
        this.colMustBeFilled = colMustBeFilled;
    }

    public SQLiteDatabase open() throws SQLException {
        // getWritableDatabase creates or upgrades the schema on first use and throws SQLException
        // if the file can't be opened.
        database = dbHelper.getWritableDatabase();
        return database;
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Keys must be column names of tableName, because the same values feed insert, insertOrThrow
     * and the subclass update.
     */
    protected abstract ContentValues getContentValues(T t);

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * maže všechny záznamy v zadané tabulce
     *
     * @param table
     */
    public void deleteAllFromTable(String table) {
        database.execSQL("DELETE FROM " + table);
    }

    /**
     * Provede update jednotlivých záznamů
     *
     * @param items
     */
    public void updateMultiple(List<T> items) {
        for (T item : items) {
            updateSingle(item);
        }
    }

    /**
     * Maže všechny polozky z tabulky
     * Potom vloží danou data
     * Vše se odehraje v jedné transakci
     *
     * @param items
     */
    public void createAfterDeleteTransactional(List<T> items) {
        // If any insertOrThrow throws, setTransactionSuccessful is skipped and endTransaction in
        // the finally block rolls back the delete as well, so the old rows survive.
        database.beginTransaction();
        try {
            deleteAllFromTable(tableName);
            for (T item : items) {
                database.insertOrThrow(tableName, colMustBeFilled, getContentValues(item));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void createSingle(T item) {
        ContentValues cv = getContentValues(item);
        // insert reports failure by returning -1 instead of throwing, and the return value is not
        // read here.
        database.insert(tableName, colMustBeFilled, cv);
    }

    public void createMultiple(List<T> items) {
        // Without a transaction opened by the caller, each insert commits on its own.
        for (T item : items) {
            createSingle(item);
        }
    }

    public abstract void updateSingle(T item);

    /**
     * Vrátí true pokud je na vstupu 1
     *
     * @param value 0 nebo 1
     */
    protected boolean getBool(Integer value) {
        boolean blResult = false;
        // value is unboxed for the comparison; 1 gives true, while 0, 2 or -1 all give false.
        if (value == 1) {
            blResult = true;
        }
        return blResult;
    }

    /**
     * Gives "1" or "0" for use as a query argument against columns that store booleans as
     * integers.
     */
    protected static String getStringForQueryFromBool(Boolean value) {
        String result = "0";
        if (value) {
            result = "1";
        }
        return result;
    }

}

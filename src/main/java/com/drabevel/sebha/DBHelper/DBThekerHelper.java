/*
 * Stores "theker" entries (an id, a text label and a count) in one SQLite table and offers static
 * insert, update, read and delete calls over it. init must run first: it creates the single shared
 * SQLiteOpenHelper. Every other method reaches the database through open(), which asks that helper
 * for a writable handle and creates the table on first use. Counts sit in a text column, so they
 * are written as decimal text and turned back into ints with Integer.parseInt on every read.
 */
package com.drabevel.sebha.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.drabevel.sebha.Entities.Theker;

import java.util.ArrayList;
import java.util.List;

public class DBThekerHelper {

    public static final boolean DEBUG = true;
    public static final String LOG_TAG = "DBThekerHelper";
    //Database constants
    public static final String DATABASE_NAME = "DB_sqlite_sebhat";
    /**
     * Android runs onUpgrade only when this number is higher than the one recorded in an existing
     * database file.
     */
    public static final int DATABASE_VERSION = 1;
    //Theker table
    public static final String REC_TABLE = "tbl_theker";
    public static final String KEY_ID = "_id";
    public static final String KEY_LIBELLE = "libelle";
    public static final String KEY_NOMBRE = "nbr";
    //Main db
    private static DataBaseHelper DBHelper;//Only one data base allowed

    //SQL creation

    private static final String USER_CREATE =
            "create table " + REC_TABLE + "(" +
                    KEY_ID + " integer primary key autoincrement, " +
                    KEY_LIBELLE + " text not null, " +
                    KEY_NOMBRE + " text not null);";

    /**
     * Lists every table that onUpgrade drops before recreating, so a table added to the schema
     * needs an entry here to be dropped on upgrade.
     */
    private static final String[] ALL_TABLES = {
            REC_TABLE
    };


    /**
     * Only the first call builds the helper; later calls keep it, even when they pass another
     * Context. No file is opened here, since that waits for the first open(). Every other method
     * depends on this having run, because open() uses the helper it creates.
     */
    public static void init(Context context) {
        if (DBHelper == null) {
            Log.i(LOG_TAG, context.toString());
            DBHelper = new DataBaseHelper(context);//create the data base
        }
    }

    //-------------------------------Life Cycle------------------------------------
    private static synchronized SQLiteDatabase open() throws SQLException {
        // getWritableDatabase creates the file and runs onCreate on the first call, or runs
        // onUpgrade when the version has grown. Being static synchronized, it locks on the class,
        // so concurrent opens are serialized.
        return DBHelper.getWritableDatabase();
    }


    //-------------------------------Utilities for String Conversion------------------------------------

    private static String sqlEscapeString(String value) {
        // DatabaseUtils.sqlEscapeString wraps the value in single quotes and doubles any quote
        // inside it, and the substring drops the wrapping pair. Example: it's becomes 'it''s' and
        // then it''s. A null value gives an empty string.
        return value != null ? DatabaseUtils.sqlEscapeString(value).substring(1, DatabaseUtils.sqlEscapeString(value).length() - 1) : "";
    }

    /**
     * Undoes the quote doubling, so it''s becomes it's. A null value gives an empty string.
     */
    private static String sqlUnEscapeString(String value) {
        return value != null ? value.replace("''", "'") : "";
    }

    //------------------------------Override SQLiteOpenHelper class-------------------

    private static class DataBaseHelper extends SQLiteOpenHelper {
        //Constructor
        public DataBaseHelper(Context context) {
            // The file is not created here; it is created under DATABASE_NAME when open() first
            // asks for a writable database.
            super(context, DATABASE_NAME, null, DATABASE_VERSION); //create or open the database
        }


        //Overrided
        @Override
        public void onCreate(SQLiteDatabase _db) {
            if (DEBUG)
                Log.i(LOG_TAG, "new create");
            // Any exception from the create statement is logged and swallowed, not rethrown.
            try {
                _db.execSQL(USER_CREATE);
            } catch (Exception e) {
                Log.i(LOG_TAG, "Exception onCreate() exception");
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
            if (DEBUG)
                Log.w(LOG_TAG, "Upgrading database from version"
                        + _oldVersion + "to" + _newVersion + "...");

            // Each listed table is dropped and then rebuilt through onCreate, so every stored row
            // is lost on any version increase.
            for (String table : ALL_TABLES) {
                _db.execSQL("DROP TABLE IF EXISTS " + table);
            }
            onCreate(_db);//call onCreate function to recreate the tables again
        }
    }

    //////////////////////////////////
    //////write data base
    //////////////////////////////////
    public static void addThekerData(Theker _theker) {
        SQLiteDatabase db = open();
        //Escape string characters
        String s_libelle = sqlEscapeString("" + _theker.getLibelle());
        String s_nbr = sqlEscapeString("" + _theker.getNbr());
        ContentValues cv = new ContentValues();
        cv.put(KEY_LIBELLE, s_libelle);
        cv.put(KEY_NOMBRE, s_nbr);
        db.insert(REC_TABLE, null, cv);
        db.close();
    }

    /**
     * Writes the label and the count to the row whose _id equals theker.getId(). It returns the
     * number of rows changed, which is 0 when no row has that id. Values are stored as given,
     * without sqlEscapeString.
     */
    public static int updateThekerData(Theker theker) {
        SQLiteDatabase db = open();

        ContentValues values = new ContentValues();
        values.put(KEY_LIBELLE, theker.getLibelle());
        values.put(KEY_NOMBRE, theker.getNbr());
        // updating row
        return db.update(REC_TABLE, values, KEY_ID + "= ?",
                new String[]{String.valueOf(theker.getId())});
    }
    ///////////////////////////////
    //////read data base
    //////////////////////////////////

    public static Theker getThekerData(int id) {
        SQLiteDatabase database = open();

        Cursor cursor = database.query(REC_TABLE, new String[]{KEY_ID,
                        KEY_LIBELLE, KEY_NOMBRE}, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null, null);

        if (cursor != null)
            cursor.moveToFirst();

        // The id must exist. When no row matches, moveToFirst leaves the cursor before the first
        // row and these getters throw. Indexes 0 to 2 follow the projection order _id, libelle,
        // nbr.
        Theker theker = new Theker(cursor.getInt(0),
                cursor.getString(1), Integer.parseInt(cursor.getString(2)));
        return theker;
    }

    /////////////////////////////////
    //////read data base
    ///////////////////////////////////////

    public static List<Theker> getAllThekerData() {
        List<Theker> groupList = new ArrayList<Theker>();

        String selectQuery = "SELECT  * FROM " + REC_TABLE;

        SQLiteDatabase db = open();
        // SELECT * returns the columns in creation order, so indexes 0, 1 and 2 are _id, libelle
        // and nbr. On an empty table moveToFirst returns false and the list comes back empty.
        Cursor cursor = db.rawQuery(selectQuery, null);


        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                String s_libelle = "" + cursor.getString(1);
                String s_nbr = "" + cursor.getString(2);

                Theker theker = new Theker();
                theker.setId(cursor.getInt(0));
                theker.setLibelle(s_libelle);
                // parseInt throws NumberFormatException when a stored count is not a whole number,
                // for example "12a".
                theker.setNbr(Integer.parseInt(s_nbr));

                groupList.add(theker);
            } while (cursor.moveToNext());
        }
        return groupList;
    }


    /**
     * Deletes by id only, and no other field of the argument is read. When no row has that id,
     * nothing is removed.
     */
    public static void deleteThekerData(Theker theker) {

        SQLiteDatabase db = open();
        db.delete(REC_TABLE, KEY_ID + " = ?",
                new String[]{String.valueOf(theker.getId())});
        db.close();
    }

    public static void deleteAll() {

        SQLiteDatabase db = open();
        // Removes every row but keeps the table. With AUTOINCREMENT, SQLite remembers the last id,
        // so new rows keep numbering after it.
        String deleteQuery = "delete from " + REC_TABLE;
        db.execSQL(deleteQuery);
        db.close();
    }
}

/*
 * Stores settings rows (vibrator, period, three colours, background image) in their own SQLite
 * file through static methods. init must run before any other call, because open reads the shared
 * TableOpenHelper and only init sets it. values and read convert between a Parameter and a row.
 * Insert and update therefore write every column, including the id, and both queries rebuild
 * objects by column position.
 */
package com.drabevel.sebha.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabevel.sebha.Entities.Parameter;

import java.util.ArrayList;
import java.util.List;

public class DBParameterHelper {

    //Database constants
    public static final String DATABASE_NAME = "DB_sqlite_parameter";
    //Parameter table
    public static final String REC_TABLE = "tbl_parameter";
    public static final String KEY_ID = "_id";
    public static final String KEY_VIBREUR = "vibreur";
    public static final String KEY_PERIODE = "periode";
    public static final String KEY_COLEUR_PRIMERY = "coleur_primery";
    public static final String KEY_COLEUR_DARK = "coleur_dark";
    public static final String KEY_COLEUR_LIGHT = "coleur_light";
    public static final String KEY_BGIMG = "bgimg";

    /**
     * Shared by all calls and set only once, so later init calls keep the first context.
     */
    private static TableOpenHelper DBHelper;

    private static final String PARAMETER_CREATE =
            "create table " + REC_TABLE + "(" +
                    KEY_ID + " integer primary key, " +
                    KEY_VIBREUR + " text, " +
                    KEY_PERIODE + " text, " +
                    KEY_COLEUR_PRIMERY + " text, " +
                    KEY_COLEUR_DARK + " text, " +
                    KEY_COLEUR_LIGHT + " text, " +
                    KEY_BGIMG + " text);";

    public static void init(Context context) {
        if (DBHelper == null)
            DBHelper = new TableOpenHelper(context, DATABASE_NAME, PARAMETER_CREATE);
    }

    private static SQLiteDatabase open() {
        // SQLiteOpenHelper keeps the opened database, so calling this for each operation reuses
        // one connection.
        return DBHelper.getWritableDatabase();
    }

    private static ContentValues values(Parameter parameter) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_ID, parameter.getId());
        cv.put(KEY_VIBREUR, parameter.getVibreur());
        cv.put(KEY_PERIODE, parameter.getPeriode());
        cv.put(KEY_COLEUR_PRIMERY, parameter.getColeur_primery());
        cv.put(KEY_COLEUR_DARK, parameter.getColeur_dark());
        cv.put(KEY_COLEUR_LIGHT, parameter.getColeur_light());
        cv.put(KEY_BGIMG, parameter.getBgimg());
        return cv;
    }

    // the columns in the order of Parameter's constructor
    private static Parameter read(Cursor cursor) {
        // Indexes follow the table's creation order: 0 is _id, 2 is periode and 6 is bgimg.
        return new Parameter(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
    }

    public static void addParameterData(Parameter parameter) {
        // The id comes from the Parameter, since _id is always supplied here. Inserting an id that
        // is already present fails, and no row is added.
        open().insert(REC_TABLE, null, values(parameter));
    }

    public static int updateParameterData(Parameter parameter) {
        // Matches on the Parameter's id and returns the number of rows changed, which is 0 when
        // that id is absent.
        return open().update(REC_TABLE, values(parameter), KEY_ID + "= ?",
                new String[]{String.valueOf(parameter.getId())});
    }

    public static Parameter getParameterData(int id) {
        Cursor cursor = open().query(REC_TABLE, null, KEY_ID + "=?",
                new String[]{String.valueOf(id)}, null, null, null);
        cursor.moveToFirst();
        Parameter parameter = read(cursor);
        cursor.close();
        return parameter;
    }

    public static List<Parameter> getAllParameterData() {
        List<Parameter> parameters = new ArrayList<>();
        Cursor cursor = open().rawQuery("SELECT * FROM " + REC_TABLE, null);
        // The cursor starts before the first row, so each row is read once and an empty table
        // gives an empty list.
        while (cursor.moveToNext())
            parameters.add(read(cursor));
        cursor.close();
        return parameters;
    }
}

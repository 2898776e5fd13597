/*
 * Keeps a log of Score records in a separate SQLite file through static methods, which need init
 * to be called first. Rows are appended, listed oldest first, and removed one at a time by
 * database id.
 */
package com.drabevel.sebha.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabevel.sebha.Entities.Score;

import java.util.ArrayList;
import java.util.List;

public class DBScoreHelper {

    //Database constants
    public static final String DATABASE_NAME = "DB_sqlite_score";
    //Score table
    public static final String REC_TABLE = "tbl_score";
    public static final String KEY_ID = "_id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_NOMBRE = "nombre";
    public static final String KEY_DATE = "date";
    public static final String KEY_HEURE = "heure";

    private static TableOpenHelper DBHelper;

    private static final String SCORE_CREATE =
            "create table " + REC_TABLE + "(" +
                    KEY_ID + " integer primary key autoincrement, " +
                    KEY_TYPE + " text not null, " +
                    KEY_NOMBRE + " integer not null, " +
                    KEY_DATE + " text not null, " +
                    KEY_HEURE + " text not null);";

    public static void init(Context context) {
        if (DBHelper == null)
            DBHelper = new TableOpenHelper(context, DATABASE_NAME, SCORE_CREATE);
    }

    private static SQLiteDatabase open() {
        return DBHelper.getWritableDatabase();
    }

    public static void addScoreData(Score score) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_TYPE, score.getType());
        cv.put(KEY_NOMBRE, score.getNombre());
        cv.put(KEY_DATE, score.getDate());
        cv.put(KEY_HEURE, score.getHeure());
        // The id is left out so SQLite assigns it, and the Score's own id is ignored. A null type,
        // date or time breaks a not null constraint, and no row is added.
        open().insert(REC_TABLE, null, cv);
    }

    // in the order they were added
    public static List<Score> getAllScoreData() {
        List<Score> scores = new ArrayList<>();
        Cursor cursor = open().rawQuery("SELECT * FROM " + REC_TABLE + " ORDER BY " + KEY_ID, null);
        while (cursor.moveToNext())
            scores.add(new Score(cursor.getInt(0), cursor.getString(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getString(4)));
        cursor.close();
        return scores;
    }

    public static void deleteScoreData(Score score) {
        // Only the id is compared, so the Score should come from getAllScoreData. An unknown id
        // deletes nothing.
        open().delete(REC_TABLE, KEY_ID + " = ?", new String[]{String.valueOf(score.getId())});
    }
}

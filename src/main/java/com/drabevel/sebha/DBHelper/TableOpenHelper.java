package com.drabevel.sebha.DBHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database file that holds one table, and creates the table when the file is new:
 * each helper has its own file, since onCreate runs only once per file.
 */
class TableOpenHelper extends SQLiteOpenHelper {

    private final String create;

    TableOpenHelper(Context context, String databaseName, String create) {
        super(context, databaseName, null, 1);
        this.create = create;
    }

    @Override
    public void onCreate(SQLiteDatabase _db) {
        _db.execSQL(create);
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {
        // one version so far
    }
}

/*
 * Opens the on-device SQLite database ZallDb at schema version 1 and creates the address table the
 * first time the file is made. getInstance keeps one helper per process, built from the
 * application context, and BaseDb obtains its database handles through it.
 */
package com.valnonia.core.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZallDbHelper extends SQLiteOpenHelper {
    private static ZallDbHelper instance;
    public synchronized static ZallDbHelper getInstance(Context context) {
        if(instance == null) {
            instance = new ZallDbHelper(context.getApplicationContext());
        }
        return instance;
    }
    public ZallDbHelper(Context context) {
        // Raising the version number makes the platform call onUpgrade on existing installs
        // instead of onCreate, so any schema change must be handled there.
        super(context, "ZallDb", (SQLiteDatabase.CursorFactory)null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is a text primary key. The REPLACE statement in AddressAreaDb relies on it to find
        // the row to overwrite.
        db.execSQL("CREATE TABLE threeLevelAddress (_id TEXT PRIMARY KEY,code TEXT,enable Long,level1 TEXT,level2 TEXT,level3 TEXT,updateTime TEXT,name TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}

/*
 * Lazily builds one shared SQLiteOpenHelper over the application context, and creates the
 * threeLevelAddress table the first time a new database file is opened.
 */
package com.valnonia.appdb.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppSQLiteOpenHelper extends SQLiteOpenHelper {
    
    private static final String PARTS_TABLE = "parts";
    private static final String PARTS_TYPE_TABLE = "partsType";
    private static AppSQLiteOpenHelper sAppSQLiteOpenHelper;
    
    /**
     * Synchronized so that two threads calling at once cannot both see null and build two helpers.
     */
    public synchronized static AppSQLiteOpenHelper getInstance(Context context) {
        if (sAppSQLiteOpenHelper == null) {
            sAppSQLiteOpenHelper = new AppSQLiteOpenHelper(context.getApplicationContext());
        }
        
        return sAppSQLiteOpenHelper;
    }

    public AppSQLiteOpenHelper(Context context) {
        super(context, "ZallDb", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. _id is a text primary key, and
        // SQLite gives the declared type Long numeric affinity.
        db.execSQL("CREATE TABLE threeLevelAddress (_id TEXT PRIMARY KEY,code TEXT,enable Long,level1 TEXT,level2 TEXT,level3 TEXT,updateTime TEXT,name TEXT);");
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        
    }
    
}

/*
 * Base class for database access: the constructor opens the shared helper's writable and readable
 * databases and keeps them in protected fields, along with the application context, for
 * subclasses.
 */
package com.valnonia.appdb.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppBaseDb {
    
    protected Context mContext;
    
    protected SQLiteDatabase mWritableDatabase;
    
    private SQLiteOpenHelper mSQLiteOpenHelper;
    
    protected SQLiteDatabase mReadableDatabase;
    
    public AppBaseDb(Context context) {
        mContext = context.getApplicationContext();
        mSQLiteOpenHelper = AppSQLiteOpenHelper.getInstance(context);
        // The first open here runs the helper's onCreate if the database file is new, so the first
        // construction does disk work on the calling thread.
        mWritableDatabase = mSQLiteOpenHelper.getWritableDatabase();
        mReadableDatabase = mSQLiteOpenHelper.getReadableDatabase();
    }
    
}

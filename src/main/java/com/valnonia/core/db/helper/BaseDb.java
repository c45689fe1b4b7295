/*
 * Base class for table access classes. It opens the shared helper's writable and readable database
 * handles once, at construction, and exposes them to subclasses as protected fields. Because the
 * helper is a singleton, all subclasses work on the same database.
 */
package com.valnonia.core.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BaseDb {
    protected Context context;
    protected SQLiteDatabase writeDb;
    protected SQLiteDatabase readDb;
    private SQLiteOpenHelper helper;

    public BaseDb(Context context){
        this.context = context.getApplicationContext();
        helper = ZallDbHelper.getInstance(context);
        writeDb = helper.getWritableDatabase();
        readDb = helper.getReadableDatabase();

    }
}

/*
 * Keeps the user's recent search keywords in a SQLite table, capped at ten rows and read back
 * newest first by their time column. One helper is shared through getInstance, and its readable
 * and writable handles are static fields, each opened lazily under its own lock. Every public
 * operation opens the handle it needs, works on it, and closes it again in a finally block, so no
 * handle stays open between calls. Errors are caught and printed, leaving an empty list, false or
 * -1 as the result.
 */
package com.valnonia.happybuy.searchhistory;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valnonia.happybuylibs.bean.SearchKeyWord;

import java.util.ArrayList;

/**
 * 搜索关键字记录表
 */

public class SearchKeyDatabase extends SQLiteOpenHelper {

    /**
     * Built from the application context, so the shared helper holds no reference to the calling
     * activity.
     */
    public static volatile SearchKeyDatabase instance;
    private static final String DB_NAME = "db_search_key_1";
    private static final String TABLE_NAME = "table_search_key_1";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_TIME = "time";
    private static final String COLUMN_KEY_WORD = "key_word";
    /**
     * The locks guard only the opening and closing of the shared handles; the queries run between
     * them, outside the locks.
     */
    private static Object writeLock = new Object();
    private static Object readLock = new Object();
    private static SQLiteDatabase writeDb;
    private static SQLiteDatabase readDb = null;

    public static SearchKeyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SearchKeyDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private void openWritableDb() {
        synchronized (writeLock) {
            if (writeDb == null) {
                writeDb = getWritableDatabase();
            }
        }
    }

    private void openReadableDb() {
        synchronized (readLock) {
            if (readDb == null) {
                readDb = getReadableDatabase();
            }
        }
    }


    /**
     * Schema version 1 with an empty onUpgrade, so the table is created only for a new database.
     */
    public SearchKeyDatabase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds a table with an autoincrement id, a millisecond time used for ordering, and the
        // keyword text.
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE ");
        sb.append(TABLE_NAME);
        sb.append("(");
        sb.append(COLUMN_ID);
        sb.append(" integer primary key autoincrement,");
        sb.append(COLUMN_TIME);
        sb.append(" long,");
        sb.append(COLUMN_KEY_WORD);
        sb.append(" string");
        sb.append(");");
        db.execSQL(sb.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void closeRead() {
        synchronized (readLock) {
            if (readDb != null) {
                readDb.close();
                readDb = null;
            }
        }
    }

    public void closeWrite() {
        synchronized (writeLock) {
            if (writeDb != null) {
                writeDb.close();
                writeDb = null;
            }
        }
    }

    public ArrayList<SearchKeyWord> getSearchKeyList() {
        ArrayList<SearchKeyWord> mRet = new ArrayList<>();
        try {
            openReadableDb();
            String[] columns = {COLUMN_ID, COLUMN_KEY_WORD};
            String orderBy = COLUMN_TIME + " desc";
            // The limit "10" matches the cap that add keeps, so at most the ten most recent
            // keywords are returned.
            Cursor cursor = readDb.query(TABLE_NAME, columns, null, null, null, null, orderBy, "10");
            int colId = cursor.getColumnIndex(COLUMN_ID);
            int colKeys = cursor.getColumnIndex(COLUMN_KEY_WORD);
            while (cursor.moveToNext()) {
                SearchKeyWord key = new SearchKeyWord();
                key.mID = cursor.getInt(colId);
                key.mWord = cursor.getString(colKeys);
                mRet.add(key);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The read handle is closed after every call, even after an exception, and reopened on
            // the next one.
            closeRead();
        }
        return mRet;
    }

    public boolean updateByWord(String keyWord) {
        boolean bRet = false;
        try {
            openWritableDb();
            // Matches the keyword exactly, without trimming, and moves every matching row to the
            // current time; the result is true when at least one row changed.
            String whereClause = COLUMN_KEY_WORD + "=? ";
            String[] whereArgs = {String.valueOf(keyWord)};
            ContentValues values = new ContentValues();
            values.put(COLUMN_TIME, System.currentTimeMillis());
            int count = writeDb.update(TABLE_NAME, values, whereClause, whereArgs);
            bRet = count > 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeWrite();
        }
        return bRet;
    }

    public long add(SearchKeyWord key) {
        long ret = -1;
        try {
            openWritableDb();
            String columns[] = {COLUMN_ID, COLUMN_KEY_WORD};
            String selection = COLUMN_KEY_WORD + "=?";
            // The duplicate check uses the trimmed word, but the insert stores key.mWord as given,
            // so " shoes " is checked as "shoes" yet saved with its spaces.
            String[] selectionArgs = {key.mWord.trim()};
            Cursor cursor = writeDb.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null, null);//查询是否存在
            if (cursor.getCount() > 0) {
                cursor.close();
                // -1 here means the word already exists; the finally block still closes the write
                // handle.
                return ret;//存在数据返回-1
            }
            cursor.close();
            String orderBy = COLUMN_TIME + " desc";
            cursor = writeDb.query(TABLE_NAME, columns, null, null, null, null, orderBy, null);//倒序查询
            // With ten or more rows, the last row in time-descending order, which is the oldest,
            // is deleted, so ten rows drop to nine and the insert brings them back to ten; only
            // one row is removed per call.
            if (cursor.getCount() >= 10) {//达到10条
                if (cursor.moveToLast()) {//移动游标至最后一条
                    // Column 0 is _id because the columns array lists it first.
                    int id = cursor.getInt(0);
                    writeDb.delete(TABLE_NAME, COLUMN_ID + "=?", new String[]{String.valueOf(id)});
                }
            }
            cursor.close();
            ContentValues values = new ContentValues();
            values.put(COLUMN_KEY_WORD, key.mWord);
            values.put(COLUMN_TIME, System.currentTimeMillis());
            // Returns the new row id, or -1 if the insert fails.
            ret = writeDb.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeWrite();
        }
        return ret;
    }


    public void clear() {
        try {
            openWritableDb();
            // A null where clause deletes every row.
            writeDb.delete(TABLE_NAME, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeWrite();
        }
    }


}

/*
 * Reads and writes the local three-level address table, mapping each row to an AddressArea and
 * back. One shared instance is built from the application context, and each instance method is
 * synchronized on it, so reads, batch writes and clearing don't overlap through this object. Reads
 * return all rows sorted by code; a batch write runs in one transaction, so it lands whole or not
 * at all.
 */
package com.valnonia.appdb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.valnonia.appdb.base.AppBaseDb;
import com.valnonia.core.bean.AddressArea;

import java.util.ArrayList;

public class ThreeLevelAddressDb extends AppBaseDb {

    private static final String LOGTAG = "EmotionHeadPartsDb";
    private static ThreeLevelAddressDb sThreeLevelAddressDB;

    /**
     * Synchronized on the class so two first callers can't build two instances; storing the
     * application context keeps a passed-in Activity from being held.
     */
    public static synchronized ThreeLevelAddressDb getInstance(Context context){
        if (sThreeLevelAddressDB==null){
            sThreeLevelAddressDB = new ThreeLevelAddressDb(context.getApplicationContext());
        }
        return sThreeLevelAddressDB;
    }
    private ThreeLevelAddressDb(Context context) {
        super(context);
    }
    /**
     * Walks the cursor row by row, mapping each through getSingleAddress; the list comes back
     * empty, not null, when the table is empty or the query fails.
     */
    public synchronized ArrayList<AddressArea> getAllThreeLevelAddressFromDb() {
        ArrayList<AddressArea> addresses = new ArrayList<AddressArea>();
        Cursor cursor = null;
        try {
            // 从数据库中获取所有三级地址，按编码排序
            String[] columns = null;
            String selection = null;
            String[] selectionArgs = null;
            String groupBy = null;
            String having = null;
            String orderBy =  DbColumns.ThreeLevelAddress.CODE + " asc";

            cursor = mReadableDatabase.query(
                    DbColumns.TABLE_THREE_LEVEL_ADDRESS, columns, selection,
                    selectionArgs, groupBy, having, orderBy);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AddressArea addressArea = getSingleAddress(cursor);
                    addresses.add(addressArea);
                }
            }
        } catch (Exception e) {
            // If getColumnIndexOrThrow finds a column missing it throws, and the rows read before
            // that are still returned.
            Log.e(LOGTAG, "getSceneListFromDB error");
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on success and on failure alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return addresses;
    }
    private synchronized AddressArea getSingleAddress(Cursor cursor) {
        AddressArea addressArea = new AddressArea();
        getSingleAddress(cursor, addressArea);
        return addressArea;
    }
    /**
     * Reads all eight columns by name, so column order in the table doesn't matter; enable is read
     * as int, the rest as strings.
     */
    private synchronized void getSingleAddress(Cursor cursor, AddressArea addressArea) {
        String id = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress._ID));
        String code = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.CODE));
        int enable = cursor.getInt(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.ENABLE));
        String level1 = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.LEVEL1));
        String level2 = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.LEVEL2));
        String level3 = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.LEVEL3));
        String name = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.NAME));
        String updateTime = cursor.getString(cursor
                .getColumnIndexOrThrow(DbColumns.ThreeLevelAddress.UPDATETIME));

        addressArea.setId(id);
        addressArea.setCode(code);
        addressArea.setEnable(enable);
        addressArea.setLevel1(level1);
        addressArea.setLevel2(level2);
        addressArea.setLevel3(level3);
        addressArea.setName(name);
        addressArea.setUpdateTime(updateTime);
    }

    /**
     * Writes the list with one compiled statement inside one transaction, returning true only if
     * every row went in. An empty list returns true; a null list throws in the loop, is caught,
     * and returns false.
     */
    public synchronized boolean bulkInsertThreeLevelAddress(ArrayList<AddressArea> addresslist){
        boolean pass=false;
        try {
            // REPLACE deletes any existing row that conflicts on a unique or primary key before
            // inserting, so reloading the same ids overwrites rather than fails.
            String sql="replace into "+ DbColumns.TABLE_THREE_LEVEL_ADDRESS +
                    "("+ DbColumns.ThreeLevelAddress._ID+","+ DbColumns.ThreeLevelAddress.NAME+
                    ","+ DbColumns.ThreeLevelAddress.CODE+","+ DbColumns.ThreeLevelAddress.ENABLE+
                    ","+ DbColumns.ThreeLevelAddress.LEVEL1+","+ DbColumns.ThreeLevelAddress.LEVEL2+
                    ","+ DbColumns.ThreeLevelAddress.LEVEL3+","+ DbColumns.ThreeLevelAddress.UPDATETIME
                    +") values(?,?,?,?,?,?,?,?)" ;
            SQLiteStatement stat=mWritableDatabase.compileStatement(sql);
            mWritableDatabase.beginTransaction();
            for (AddressArea data:addresslist) {
                // 空字段写入null，不沿用上一条记录的值
                stat.clearBindings();
                // TextUtils.isEmpty is true for null and for "", so both leave the slot NULL after
                // clearBindings.
                if (!TextUtils.isEmpty(data.getId()))
                {
                    stat.bindString(1,data.getId());
                }
                if (!TextUtils.isEmpty(data.getName()))
                {
                    stat.bindString(2,data.getName());
                }
                if (!TextUtils.isEmpty(data.getCode()))
                {
                    stat.bindString(3,data.getCode());
                }
                stat.bindLong(4,data.getEnable());
                if (!TextUtils.isEmpty(data.getLevel1()))
                {
                    stat.bindString(5,data.getLevel1());
                }
                if (!TextUtils.isEmpty(data.getLevel2()))
                {
                    stat.bindString(6,data.getLevel2());
                }
                if (!TextUtils.isEmpty(data.getLevel3()))
                {
                    stat.bindString(7,data.getLevel3());
                }
                if (!TextUtils.isEmpty(data.getUpdateTime()))
                {
                    stat.bindString(8,data.getUpdateTime());
                }
                // executeInsert gives -1 on failure; returning here skips
                // setTransactionSuccessful, so the finally ends the transaction and rolls back
                // every row of this batch.
                if (stat.executeInsert()<0){
                    return pass = false;
                }
            }
            mWritableDatabase.setTransactionSuccessful();
            pass = true;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (mWritableDatabase != null) {
                    // Runs on every exit path: it commits only if setTransactionSuccessful was
                    // reached, otherwise it rolls back.
                    mWritableDatabase.endTransaction();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return pass;
    }
    public synchronized void clear() {
        // A null where clause deletes every row; the deleted count is discarded.
        mWritableDatabase.delete(DbColumns.TABLE_THREE_LEVEL_ADDRESS, null, null);
    }
}

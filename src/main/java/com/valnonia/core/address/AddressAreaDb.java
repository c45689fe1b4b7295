/*
 * Stores and reads address areas in the single SQLite table threeLevelAddress, using the readable
 * and writable handles inherited from BaseDb. One instance per process is built lazily from the
 * application context. Every public method is synchronized on that instance, so reads, bulk
 * replaces and clears made through it run one at a time. Reads turn each row, in code order, into
 * an AddressArea bean column by column. Bulk writes replace rows matched by _id inside one
 * transaction, so a batch is either kept whole or rolled back.
 */
package com.valnonia.core.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import com.valnonia.core.bean.AddressArea;
import com.valnonia.core.db.helper.BaseDb;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;

public class AddressAreaDb extends BaseDb {
    private static AddressAreaDb instance;
    private static final String TAG = "EmotionHeadPartsDb";

    /**
     * Synchronized so that two threads calling at once cannot build two instances. The application
     * context is passed on so the singleton does not keep an activity alive.
     */
    public synchronized static AddressAreaDb getInstance(Context context) {
        if (instance == null) {
            instance = new AddressAreaDb(context.getApplicationContext());
        }
        return instance;
    }

    private AddressAreaDb(Context context) {
        super(context);
    }

    public synchronized ArrayList<AddressArea> getAllThreeLevelAddressFromDb() {

        ArrayList<AddressArea> addressList = new ArrayList<AddressArea>();
        Cursor cursor = null;
        try {
            // No selection, so every row is returned. code is a TEXT column, so the sort is by
            // text, not by number: "10" comes before "9".
            cursor = readDb.query("threeLevelAddress", null, null, null, null, null, "code asc");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    AddressArea area = readAddressArea(cursor);
                    addressList.add(area);
                }
            }
            Log.d(TAG, "addressList: " + JsonUtils.toJson(addressList));
        } catch (Exception e) {
            Log.e(TAG, "getSceneListFromDB error");
            e.printStackTrace();
        } finally {
            // Closed in finally so the cursor is released on both the normal path and the error
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return addressList;
    }

    private synchronized AddressArea readAddressArea(Cursor cursor) {
        AddressArea area = new AddressArea();
        fillAddressArea(cursor, area);
        return area;
    }

    /**
     * Column positions are looked up by name on every row, so the table's column order does not
     * matter. A missing column throws, and the read loop's catch absorbs it.
     */
    private synchronized void fillAddressArea(Cursor cursor, AddressArea area) {
        String _id = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        String code = cursor.getString(cursor.getColumnIndexOrThrow("code"));
        int enable = cursor.getInt(cursor.getColumnIndexOrThrow("enable"));
        String level1 = cursor.getString(cursor.getColumnIndexOrThrow("level1"));
        String level2 = cursor.getString(cursor.getColumnIndexOrThrow("level2"));
        String level3 = cursor.getString(cursor.getColumnIndexOrThrow("level3"));
        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        String updateTime = cursor.getString(cursor.getColumnIndexOrThrow("updateTime"));
        area.setId(_id);
        area.setCode(code);
        area.setEnable(enable);
        area.setLevel1(level1);
        area.setLevel2(level2);
        area.setLevel3(level3);
        area.setName(name);
        area.setUpdateTime(updateTime);
    }

    /**
     * Returns true only if every row was written and the transaction was marked successful. An
     * empty list commits an empty transaction and returns true.
     */
    public synchronized boolean bulkInsertThreeLevelAddress(ArrayList<AddressArea> addressList) {
        try {
            // A single compiled statement is reused for all rows. REPLACE removes any existing row
            // with the same _id before inserting, so re-sending a row updates it rather than
            // duplicating it.
            SQLiteStatement statement = writeDb.compileStatement("replace into threeLevelAddress(_id,name,code,enable,level1,level2,level3,updateTime) " +
                    "values(?,?,?,?,?,?,?,?)");
            writeDb.beginTransaction();
            for (AddressArea area : addressList) {
                statement.clearBindings();
                // Bindings are cleared for each row, so empty or null fields are left unbound and
                // stored as null.
                if (!TextUtils.isEmpty(area.getId())) {
                    statement.bindString(1, area.getId());
                }
                if (!TextUtils.isEmpty(area.getName())) {
                    statement.bindString(2, area.getName());
                }
                if (!TextUtils.isEmpty(area.getCode())) {
                    statement.bindString(3, area.getCode());
                }
                // enable is a primitive and is always bound, unlike the text fields.
                statement.bindLong(4, area.getEnable());
                if (!TextUtils.isEmpty(area.getLevel1())) {
                    statement.bindString(5, area.getLevel1());
                }
                if (!TextUtils.isEmpty(area.getLevel2())) {
                    statement.bindString(6, area.getLevel2());
                }
                if (!TextUtils.isEmpty(area.getLevel3())) {
                    statement.bindString(7, area.getLevel3());
                }
                if (!TextUtils.isEmpty(area.getUpdateTime())) {
                    statement.bindString(8, area.getUpdateTime());
                }
                // executeInsert returns a negative id on failure. Returning from here still runs
                // the finally block, and because the transaction was never marked successful,
                // every row of this batch is rolled back.
                long result = statement.executeInsert();
                if (result < 0) {
                    return false;
                }
            }
            // Reached only after the loop has written all rows. Without this call, endTransaction
            // would discard the whole batch.
            writeDb.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (writeDb != null) {
                    writeDb.endTransaction();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
    /**
     * Deletes every row at once, outside any transaction, and reports nothing back.
     */
    public synchronized void clear(){
        writeDb.delete("threeLevelAddress",null,null);
    }
}

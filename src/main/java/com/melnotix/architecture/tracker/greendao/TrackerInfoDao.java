/*
 * Maps TrackerInfo objects to rows of the TRACKER_INFO SQLite table for greenDAO's AbstractDao,
 * keyed by a Long id. The Properties ordinals, the column order in createTable, the bind indexes
 * in both bindValues overloads and the cursor offsets in both readEntity overloads all describe
 * the same twenty columns. Column n therefore sits at ordinal n, cursor offset+n and bind index
 * n+1. Writes go through bindValues, after which updateKeyAfterInsert copies the new row id back
 * into the entity; reads go through readKey and readEntity. The table must exist, via createTable,
 * before any of these run.
 */
package com.melnotix.architecture.tracker.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnotix.architecture.tracker.model.TrackerInfo;

/** 
 * DAO for table "TRACKER_INFO".
*/
public class TrackerInfoDao extends AbstractDao<TrackerInfo, Long> {

    /**
     * Table name for this DAO; createTable and dropTable spell the same name literally in their
     * SQL, so a rename has to change all three places.
     */
    public static final String TABLENAME = "TRACKER_INFO";

    /**
     * Properties of entity TrackerInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key property (the true flag) mapped to the _id column; it is a Long so an entity
         * not yet stored can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties backed by a primitive int or long, like this one, map to NOT NULL columns and
         * are read back without a null check.
         */
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property FirstPage = new Property(2, String.class, "firstPage", false, "FIRST_PAGE");
        public final static Property PrePage = new Property(3, String.class, "prePage", false, "PRE_PAGE");
        public final static Property Page = new Property(4, String.class, "page", false, "PAGE");
        public final static Property PageParams = new Property(5, String.class, "pageParams", false, "PAGE_PARAMS");
        public final static Property Module = new Property(6, String.class, "module", false, "MODULE");
        public final static Property Field = new Property(7, String.class, "field", false, "FIELD");
        public final static Property FieldIndex = new Property(8, int.class, "fieldIndex", false, "FIELD_INDEX");
        public final static Property DataType = new Property(9, String.class, "dataType", false, "DATA_TYPE");
        public final static Property DataId = new Property(10, String.class, "dataId", false, "DATA_ID");
        public final static Property Action = new Property(11, String.class, "action", false, "ACTION");
        public final static Property Updated = new Property(12, int.class, "updated", false, "UPDATED");
        public final static Property ViewNo = new Property(13, int.class, "viewNo", false, "VIEW_NO");
        public final static Property SessionId = new Property(14, String.class, "sessionId", false, "SESSION_ID");
        public final static Property Wpp = new Property(15, String.class, "wpp", false, "WPP");
        public final static Property Wrpp = new Property(16, String.class, "wrpp", false, "WRPP");
        public final static Property Mac = new Property(17, String.class, "mac", false, "MAC");
        /**
         * Stored as an INTEGER of epoch milliseconds rather than text; bindValues writes getTime()
         * and readEntity rebuilds the Date from that number.
         */
        public final static Property Date = new Property(18, java.util.Date.class, "date", false, "DATE");
        /**
         * Last ordinal, 19; a new property would take ordinal 20, cursor offset+20 in both
         * readEntity methods and bind index 21 in both bindValues methods.
         */
        public final static Property Timestamp = new Property(19, long.class, "timestamp", false, "TIMESTAMP");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session.
     */
    public TrackerInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to the base class.
     */
    public TrackerInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again succeeds; with false a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by Java primitives are NOT NULL, which readEntity relies on when it reads
        // them with getInt or getLong directly; _id uses AUTOINCREMENT, so an insert with a NULL
        // id gets a newly assigned row id.
        db.execSQL("CREATE TABLE " + constraint + "\"TRACKER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"FIRST_PAGE\" TEXT ," + // 2: firstPage
                "\"PRE_PAGE\" TEXT ," + // 3: prePage
                "\"PAGE\" TEXT ," + // 4: page
                "\"PAGE_PARAMS\" TEXT ," + // 5: pageParams
                "\"MODULE\" TEXT ," + // 6: module
                "\"FIELD\" TEXT ," + // 7: field
                "\"FIELD_INDEX\" INTEGER NOT NULL ," + // 8: fieldIndex
                "\"DATA_TYPE\" TEXT ," + // 9: dataType
                "\"DATA_ID\" TEXT ," + // 10: dataId
                "\"ACTION\" TEXT ," + // 11: action
                "\"UPDATED\" INTEGER NOT NULL ," + // 12: updated
                "\"VIEW_NO\" INTEGER NOT NULL ," + // 13: viewNo
                "\"SESSION_ID\" TEXT ," + // 14: sessionId
                "\"WPP\" TEXT ," + // 15: wpp
                "\"WRPP\" TEXT ," + // 16: wrpp
                "\"MAC\" TEXT ," + // 17: mac
                "\"DATE\" INTEGER ," + // 18: date
                "\"TIMESTAMP\" INTEGER NOT NULL);"); // 19: timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored row; ifExists true keeps the call from failing when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRACKER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackerInfo entity) {
        // Clearing first is needed because the statement can be reused: a null field is simply not
        // bound, so without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind index is ordinal plus one because SQLite parameters start at 1: type has ordinal 1
        // and goes to index 2.
        stmt.bindLong(2, entity.getType());
 
        String firstPage = entity.getFirstPage();
        if (firstPage != null) {
            stmt.bindString(3, firstPage);
        }
 
        String prePage = entity.getPrePage();
        if (prePage != null) {
            stmt.bindString(4, prePage);
        }
 
        String page = entity.getPage();
        if (page != null) {
            stmt.bindString(5, page);
        }
 
        String pageParams = entity.getPageParams();
        if (pageParams != null) {
            stmt.bindString(6, pageParams);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(7, module);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(8, field);
        }
        stmt.bindLong(9, entity.getFieldIndex());
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(10, dataType);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(11, dataId);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(12, action);
        }
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, entity.getViewNo());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(15, sessionId);
        }
 
        String wpp = entity.getWpp();
        if (wpp != null) {
            stmt.bindString(16, wpp);
        }
 
        String wrpp = entity.getWrpp();
        if (wrpp != null) {
            stmt.bindString(17, wrpp);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(18, mac);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            // The Date is stored as milliseconds from getTime(); readEntity rebuilds it with new
            // Date(millis), so a Date of 1500 ms comes back as 1500 ms.
            stmt.bindLong(19, date.getTime());
        }
        // A primitive long is always bound, so this method never leaves TIMESTAMP NULL.
        stmt.bindLong(20, entity.getTimestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackerInfo entity) {
        // Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement
        // path; both must keep the same column order and indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getType());
 
        String firstPage = entity.getFirstPage();
        if (firstPage != null) {
            stmt.bindString(3, firstPage);
        }
 
        String prePage = entity.getPrePage();
        if (prePage != null) {
            stmt.bindString(4, prePage);
        }
 
        String page = entity.getPage();
        if (page != null) {
            stmt.bindString(5, page);
        }
 
        String pageParams = entity.getPageParams();
        if (pageParams != null) {
            stmt.bindString(6, pageParams);
        }
 
        String module = entity.getModule();
        if (module != null) {
            stmt.bindString(7, module);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(8, field);
        }
        stmt.bindLong(9, entity.getFieldIndex());
 
        String dataType = entity.getDataType();
        if (dataType != null) {
            stmt.bindString(10, dataType);
        }
 
        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(11, dataId);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(12, action);
        }
        stmt.bindLong(13, entity.getUpdated());
        stmt.bindLong(14, entity.getViewNo());
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(15, sessionId);
        }
 
        String wpp = entity.getWpp();
        if (wpp != null) {
            stmt.bindString(16, wpp);
        }
 
        String wrpp = entity.getWrpp();
        if (wrpp != null) {
            stmt.bindString(17, wrpp);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(18, mac);
        }
 
        Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(19, date.getTime());
        }
        stmt.bindLong(20, entity.getTimestamp());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column, at offset+0. The offset lets a caller read this entity from a
        // wider cursor whose TRACKER_INFO columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackerInfo readEntity(Cursor cursor, int offset) {
        // Arguments go to the TrackerInfo constructor in column order. Text and date columns turn
        // SQL NULL into Java null, while int and long columns are read directly, relying on their
        // NOT NULL constraint.
        TrackerInfo entity = new TrackerInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // firstPage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // prePage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // page
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pageParams
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // module
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // field
            cursor.getInt(offset + 8), // fieldIndex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dataType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dataId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // action
            cursor.getInt(offset + 12), // updated
            cursor.getInt(offset + 13), // viewNo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sessionId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wpp
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wrpp
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mac
            cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)), // date
            cursor.getLong(offset + 19) // timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackerInfo entity, int offset) {
        // Overwrites every field of an existing instance, setting null where a column is NULL, so
        // nothing from the instance's previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setFirstPage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPrePage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPageParams(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModule(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setField(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFieldIndex(cursor.getInt(offset + 8));
        entity.setDataType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDataId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAction(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdated(cursor.getInt(offset + 12));
        entity.setViewNo(cursor.getInt(offset + 13));
        entity.setSessionId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWpp(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWrpp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMac(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDate(cursor.isNull(offset + 18) ? null : new java.util.Date(cursor.getLong(offset + 18)));
        entity.setTimestamp(cursor.getLong(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrackerInfo entity, long rowId) {
        // Stores the row id assigned by the database in the entity so later updates and deletes
        // can find its row; for an INTEGER PRIMARY KEY column the row id and _id are the same
        // value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackerInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackerInfo entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException;
        // false means no id is set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the AbstractDao base that TrackerInfo entities are updateable.
        return true;
    }
    
}

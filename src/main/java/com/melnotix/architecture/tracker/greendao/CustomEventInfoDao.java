/*
 * Maps CustomEventInfo objects to rows of CUSTOM_EVENT_INFO for greenDAO: an auto-increment _id
 * plus text KEY and VALUE columns. createTable and dropTable manage the schema. The bindValues
 * pair writes an entity into an insert or update statement, and readEntity and readKey rebuild it
 * from a cursor. After an insert, the new row id is written back into the entity.
 */
package com.melnotix.architecture.tracker.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnotix.architecture.tracker.model.CustomEventInfo;

/** 
 * DAO for table "CUSTOM_EVENT_INFO".
*/
public class CustomEventInfoDao extends AbstractDao<CustomEventInfo, Long> {

    public static final String TABLENAME = "CUSTOM_EVENT_INFO";

    /**
     * Properties of entity CustomEventInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the order in which readEntity reads the cursor columns; statement
         * indexes are these ordinals plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
    }


    public CustomEventInfoDao(DaoConfig config) {
        super(config);
    }
    
    public CustomEventInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists;
        // DaoMaster.OpenHelper calls it that way, and only on first creation.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOM_EVENT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT ," + // 1: key
                "\"VALUE\" TEXT);"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOM_EVENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomEventInfo entity) {
        // Clearing comes first because the statement is reused. A null field is skipped below, so
        // without the clear, a value bound for the previous entity would be written again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bound only when set; a null id stays NULL, so SQLite assigns the next AUTOINCREMENT
            // value.
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomEventInfo entity) {
        // Same binding as the method above, for the plain SQLiteStatement path; a column change
        // must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor: 0 for a plain query, and
        // larger when the columns follow others.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CustomEventInfo readEntity(Cursor cursor, int offset) {
        CustomEventInfo entity = new CustomEventInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomEventInfo entity, int offset) {
        // Each column index is offset plus the property ordinal; for example, offset 3 reads id,
        // key and value from columns 3, 4 and 5, and a NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CustomEventInfo entity, long rowId) {
        // Stores the row id SQLite returned, so the entity can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CustomEventInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomEventInfo entity) {
        // A null entity throws here, whereas getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

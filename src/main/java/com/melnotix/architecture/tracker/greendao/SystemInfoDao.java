/*
 * Maps SystemInfo objects to rows of SYSTEM_INFO for greenDAO: one auto-increment _id and thirteen
 * text columns holding service, OS, screen, app, device, user and location fields. createTable and
 * dropTable manage the schema. The two bindValues methods fill an insert or update statement
 * column by column, and readEntity rebuilds an entity from a cursor. updateKeyAfterInsert copies
 * the new row id back, so later updates address the same row.
 */
package com.melnotix.architecture.tracker.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.melnotix.architecture.tracker.model.SystemInfo;

/** 
 * DAO for table "SYSTEM_INFO".
*/
public class SystemInfoDao extends AbstractDao<SystemInfo, Long> {

    /**
     * Must match the table name spelled out in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "SYSTEM_INFO";

    /**
     * Properties of entity SystemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to _id. The cursor is read in ordinal order, and
         * statements bind at ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * QueryBuilder conditions refer to the field name, such as serviceType; the last argument
         * is the SQL column name.
         */
        public final static Property ServiceType = new Property(1, String.class, "serviceType", false, "SERVICE_TYPE");
        public final static Property AndroidVersion = new Property(2, String.class, "androidVersion", false, "ANDROID_VERSION");
        public final static Property Platform = new Property(3, String.class, "platform", false, "PLATFORM");
        public final static Property Resolution = new Property(4, String.class, "resolution", false, "RESOLUTION");
        public final static Property AppName = new Property(5, String.class, "appName", false, "APP_NAME");
        public final static Property AppVersion = new Property(6, String.class, "appVersion", false, "APP_VERSION");
        public final static Property PhoneType = new Property(7, String.class, "phoneType", false, "PHONE_TYPE");
        public final static Property DownloadTrackerU = new Property(8, String.class, "downloadTrackerU", false, "DOWNLOAD_TRACKER_U");
        public final static Property Mac = new Property(9, String.class, "mac", false, "MAC");
        public final static Property DeviceId = new Property(10, String.class, "deviceId", false, "DEVICE_ID");
        public final static Property UserId = new Property(11, String.class, "userId", false, "USER_ID");
        public final static Property ProvinceId = new Property(12, String.class, "provinceId", false, "PROVINCE_ID");
        /**
         * CityId has the last ordinal, 13, so a full row covers fourteen cursor columns starting
         * at the offset.
         */
        public final static Property CityId = new Property(13, String.class, "cityId", false, "CITY_ID");
    }


    public SystemInfoDao(DaoConfig config) {
        super(config);
    }
    
    public SystemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is empty when ifNotExists is false, so the statement then fails on an
        // existing table instead of skipping it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT; an AUTOINCREMENT _id never reuses the id of a
        // deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVICE_TYPE\" TEXT ," + // 1: serviceType
                "\"ANDROID_VERSION\" TEXT ," + // 2: androidVersion
                "\"PLATFORM\" TEXT ," + // 3: platform
                "\"RESOLUTION\" TEXT ," + // 4: resolution
                "\"APP_NAME\" TEXT ," + // 5: appName
                "\"APP_VERSION\" TEXT ," + // 6: appVersion
                "\"PHONE_TYPE\" TEXT ," + // 7: phoneType
                "\"DOWNLOAD_TRACKER_U\" TEXT ," + // 8: downloadTrackerU
                "\"MAC\" TEXT ," + // 9: mac
                "\"DEVICE_ID\" TEXT ," + // 10: deviceId
                "\"USER_ID\" TEXT ," + // 11: userId
                "\"PROVINCE_ID\" TEXT ," + // 12: provinceId
                "\"CITY_ID\" TEXT);"); // 13: cityId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SystemInfo entity) {
        // Resets every parameter to NULL first, so a field skipped below because it is null does
        // not keep the previous entity's value on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bound only when set; a null id lets SQLite assign the next AUTOINCREMENT value on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String serviceType = entity.getServiceType();
        if (serviceType != null) {
            // Each string goes to its property ordinal plus one; for example, serviceType has
            // ordinal 1 and binds at index 2.
            stmt.bindString(2, serviceType);
        }
 
        String androidVersion = entity.getAndroidVersion();
        if (androidVersion != null) {
            stmt.bindString(3, androidVersion);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(4, platform);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(5, resolution);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(6, appName);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(7, appVersion);
        }
 
        String phoneType = entity.getPhoneType();
        if (phoneType != null) {
            stmt.bindString(8, phoneType);
        }
 
        String downloadTrackerU = entity.getDownloadTrackerU();
        if (downloadTrackerU != null) {
            // downloadTrackerU has ordinal 8 and so binds at index 9, following the same rule.
            stmt.bindString(9, downloadTrackerU);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(10, mac);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(11, deviceId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(13, provinceId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            // cityId, ordinal 13, binds at index 14, the last parameter.
            stmt.bindString(14, cityId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SystemInfo entity) {
        // Mirrors the DatabaseStatement version for the plain SQLiteStatement path; a column
        // change must bind the same index in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serviceType = entity.getServiceType();
        if (serviceType != null) {
            stmt.bindString(2, serviceType);
        }
 
        String androidVersion = entity.getAndroidVersion();
        if (androidVersion != null) {
            stmt.bindString(3, androidVersion);
        }
 
        String platform = entity.getPlatform();
        if (platform != null) {
            stmt.bindString(4, platform);
        }
 
        String resolution = entity.getResolution();
        if (resolution != null) {
            stmt.bindString(5, resolution);
        }
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(6, appName);
        }
 
        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(7, appVersion);
        }
 
        String phoneType = entity.getPhoneType();
        if (phoneType != null) {
            stmt.bindString(8, phoneType);
        }
 
        String downloadTrackerU = entity.getDownloadTrackerU();
        if (downloadTrackerU != null) {
            stmt.bindString(9, downloadTrackerU);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(10, mac);
        }
 
        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(11, deviceId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(13, provinceId);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(14, cityId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key at the given offset; a NULL column gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SystemInfo readEntity(Cursor cursor, int offset) {
        // Creates an empty entity and fills it through the three-argument readEntity, so both
        // share one column mapping.
        SystemInfo entity = new SystemInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SystemInfo entity, int offset) {
        // The column index is offset plus ordinal. With offset 0, column 0 is _id and column 13 is
        // CITY_ID, and a NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServiceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAndroidVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatform(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setResolution(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAppName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoneType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadTrackerU(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMac(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeviceId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setProvinceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCityId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SystemInfo entity, long rowId) {
        // Writes the generated row id into the entity, so hasKey becomes true and a later update
        // targets this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SystemInfo entity) {
        // A null entity gives a null key here, while hasKey below throws on a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SystemInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

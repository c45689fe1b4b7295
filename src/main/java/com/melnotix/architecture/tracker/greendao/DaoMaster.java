/*
 * Ties the three tracker DAOs to one database at schema version 1. createAllTables builds their
 * tables, and the constructor registers each DAO class so that its config exists. newSession turns
 * those configs into a DaoSession, and OpenHelper creates all the tables when the database file is
 * first made.
 */
package com.melnotix.architecture.tracker.greendao;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the master and to the open helper, so raising it makes the helper take its
     * upgrade path on an existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        CustomEventInfoDao.createTable(db, ifNotExists);
        SystemInfoDao.createTable(db, ifNotExists);
        TrackerInfoDao.createTable(db, ifNotExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession asks for must be registered here; otherwise its config lookup
        // returns null and building the session fails.
        registerDaoClass(CustomEventInfoDao.class);
        registerDaoClass(SystemInfoDao.class);
        registerDaoClass(TrackerInfoDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities by key for as long as the session lives.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

}

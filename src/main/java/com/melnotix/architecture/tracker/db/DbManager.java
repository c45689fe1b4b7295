/*
 * Creates the greenDAO DaoMaster and DaoSession over a writable database opened through
 * MyOpenHelper, and exposes them through static getters. They are built once, or again after
 * closeConnection. getInstance must run before getDaoMaster or getDaoSession, which otherwise
 * return null. When external storage is mounted, the helper is given a DatabaseContext so the file
 * is placed there.
 */
package com.melnotix.architecture.tracker.db;

import android.content.Context;
import android.os.Environment;

import com.melnotix.architecture.tracker.greendao.DaoMaster;
import com.melnotix.architecture.tracker.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 功能描述：  数据库管理
 */
public class DbManager {
    public static final boolean ENCRYPTED = false;

    private volatile static DbManager mDbManager;
    private static DaoMaster mDaoMaster;
    private static DaoSession mDaoSession;

    private static MyOpenHelper mDevOpenHelper;

    private DbManager(Context context, String dbName, String passWord) {
        // Adds the extension; for example, tracker-db becomes tracker-db.db.
        String mDbName = dbName + ".db";
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {//判断SD卡是否存在
            DatabaseContext databaseContext = new DatabaseContext(context);
            mDevOpenHelper = new MyOpenHelper(databaseContext, mDbName);
        } else {
            mDevOpenHelper = new MyOpenHelper(context, mDbName);
        }
        // The helper is assigned first, so getWritableDatabase finds it non-null and does not call
        // back into getInstance during construction.
        Database database = getWritableDatabase(context, mDbName, passWord);
        mDaoMaster = new DaoMaster(database);
        mDaoSession = mDaoMaster.newSession();
    }


    /**
     * Double-checked locking on the volatile field; context, name and password are only used when
     * the manager is actually built.
     */
    public static DbManager getInstance(Context context, String dbName, String passWord) {
        if (null == mDbManager) {
            synchronized (DbManager.class) {
                if (null == mDbManager) {
                    mDbManager = new DbManager(context, dbName, passWord);
                }
            }
        }
        return mDbManager;
    }

    /**
     * 获取可读数据库
     */
    public static Database getReadableDatabase(Context context, String dbName, String passWord) {
        // If no helper exists yet, getInstance builds the whole manager; the database then comes
        // from the helper.
        if (mDevOpenHelper == null) {
            //调用单例创建DbManager
            getInstance(context, dbName, passWord);
        }
        return mDevOpenHelper.getReadableDb();
    }

    /**
     * 获取可写数据库
     */
    public static Database getWritableDatabase(Context context, String dbName, String passWord) {
        if (mDevOpenHelper == null) {
            //调用单例创建DbManager
            getInstance(context, dbName, passWord);
        }
        return mDevOpenHelper.getWritableDb();
    }

    /**
     * 获取DaoMaster
     */
    public static DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    /**
     * 获取greenDao 会话
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 关闭数据库
     */
    public void closeConnection() {
        // Closes the helper, then clears the session's entity cache. The static fields and the
        // singleton are reset, so the next getInstance call opens a new helper and session.
        synchronized (DbManager.class) {
            closeHelper();
            closeDaoSession();
            mDevOpenHelper = null;
            mDaoSession = null;
            mDaoMaster = null;
            mDbManager = null;
        }
    }

    /**
     * Only closes the helper; the static fields keep their values unless closeConnection clears
     * them.
     */
    public void closeHelper() {
        if (mDevOpenHelper != null) {
            mDevOpenHelper.close();
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            mDaoSession.clear();
        }
    }
}

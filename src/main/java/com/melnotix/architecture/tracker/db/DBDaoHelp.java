/*
 * Gives one access point for reading and writing the three tracker tables through greenDAO.
 * Callers get the shared instance with getInstance, which records the application context. Each
 * instance method passes that context to one of the static DAO getters. Each getter makes sure
 * DbManager has opened the database, then takes its DAO from the shared DaoSession. Every
 * operation catches any exception and prints its stack trace, so failures never reach the caller:
 * writes quietly do nothing, list queries return null and the count returns 0.
 */
package com.melnotix.architecture.tracker.db;

import android.content.Context;

import com.melnotix.architecture.tracker.greendao.CustomEventInfoDao;
import com.melnotix.architecture.tracker.greendao.DaoSession;
import com.melnotix.architecture.tracker.greendao.SystemInfoDao;
import com.melnotix.architecture.tracker.greendao.TrackerInfoDao;
import com.melnotix.architecture.tracker.model.CustomEventInfo;
import com.melnotix.architecture.tracker.model.SystemInfo;
import com.melnotix.architecture.tracker.model.TrackerInfo;

import java.util.List;

/**
 * 功能描述：  数据库操作帮助类
 */
public class DBDaoHelp {

    private static final String DB_NAME = "tracker-db";
    private static final String PASSWPRD = "123456";

    /**
     * Set by each getInstance call and read by all instance methods. The constructor and Holder
     * are private, so the instance can only be reached after getInstance has filled this in. It
     * holds the application context rather than the passed one, so this static field does not keep
     * the caller's Activity alive.
     */
    private static Context context;

    /**
     * Row caps for the limited queries: 100 for TrackerInfo and 10 for CustomEventInfo.
     */
    public static final int MAX_QUERYCOUNT = 100;
    public static final int MIN_QUERYCOUNT = 10;

    private DBDaoHelp() {

    }

    /**
     * Holder-class idiom: the JVM creates the instance once, the first time getInstance touches
     * Holder, and class initialization makes that creation thread-safe without locking.
     */
    private static class Holder {
        static DBDaoHelp dbDaoHelp = new DBDaoHelp();
    }

    /**
     * Overwrites the shared context on every call; within one app the application context is the
     * same object, so repeated calls change nothing visible.
     */
    public static DBDaoHelp getInstance(Context context) {
        DBDaoHelp.context = context.getApplicationContext();
        return Holder.dbDaoHelp;
    }

    /**
     * 获取SystemInfoDao
     */
    public static SystemInfoDao getSystemInfoDao(Context application) {
        // Only the first DbManager.getInstance call, or the first after closeConnection, uses the
        // name and password; later calls return the existing manager, and the session is read from
        // DbManager's static field.
        DbManager.getInstance(application, DB_NAME, PASSWPRD);
        DaoSession daoSession = DbManager.getDaoSession();
        return daoSession.getSystemInfoDao();
    }

    /**
     * 获取TrackerDao
     */
    public static TrackerInfoDao getTrackerDao(Context application) {
        DbManager.getInstance(application, DB_NAME, PASSWPRD);
        DaoSession daoSession = DbManager.getDaoSession();
        return daoSession.getTrackerInfoDao();
    }

    /**
     * 获取自定义事件Dao
     */
    public static CustomEventInfoDao getCustomEventDao(Context application) {
        DbManager.getInstance(application, DB_NAME, PASSWPRD);
        DaoSession daoSession = DbManager.getDaoSession();
        return daoSession.getCustomEventInfoDao();
    }

    /**************************** SystemInfo操作的Start****************************************/

    /**
     * 插入或替换SystemInfo
     */
    public void insertData(SystemInfo systemInfo) {
        // insertOrReplace writes the row keyed by the entity's primary key, overwriting any row
        // that already has that key.
        try {
            getSystemInfoDao(context).insertOrReplace(systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或替换添加集合SystemInfo
     */
    public void insertSystemInfoDatas(List<SystemInfo> list) {
        // Null or empty lists return at once so no empty transaction is opened; otherwise all rows
        // are written in one transaction.
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            getSystemInfoDao(context).insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存一条SystemInfo
     */
    public void save(SystemInfo systemInfo) {
        // greenDAO save updates the row when the entity already has a key and inserts it when it
        // does not.
        try {
            getSystemInfoDao(context).save(systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某条SystemInfo
     */
    public void delete(SystemInfo systemInfo) {
        try {
            getSystemInfoDao(context).delete(systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除主键为key的 SystemInfo
     */
    public void deleteSystemInfoByKey(long Key) {
        try {
            // Deleting a key with no matching row is not an error; nothing is removed.
            getSystemInfoDao(context).deleteByKey(Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有的SystemInfo
     */
    public void deleteAllSystemInfo() {
        try {
            // Removes every SystemInfo row; the TrackerInfo and CustomEventInfo tables are
            // untouched.
            getSystemInfoDao(context).deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新 SystemInfo
     */
    public void update(SystemInfo systemInfo) {
        try {
            // update matches by primary key; for an entity whose key is null greenDAO throws, and
            // the exception is only printed here.
            getSystemInfoDao(context).update(systemInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有的集合，但是不建议使用，只适合少量数据的查询
     */
    public List<SystemInfo> queryAllSystemInfo() {
        // Starts as null, so a failed query returns null rather than an empty list.
        List<SystemInfo> list = null;
        try {
            list = getSystemInfoDao(context).queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    /**************************** SystemInfo操作的End****************************************/
    /**************************** TrackerInfo操作的Start****************************************/

    /**
     * 插入或替换TrackerInfo
     */
    public void insertData(TrackerInfo trackerInfo) {
        try {
            getTrackerDao(context).insertOrReplace(trackerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或替换添加集合TrackerInfo
     */
    public void insertTrackerInfoDatas(List<TrackerInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            getTrackerDao(context).insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加一条处理过的Tracker
     */
    public void save(TrackerInfo trackerInfo) {
        try {
            getTrackerDao(context).save(trackerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某条TrackerInfo
     */
    public void delete(TrackerInfo trackerInfo) {
        try {
            getTrackerDao(context).delete(trackerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除TrackerInfo集合
     */
    public void deleteList(List<TrackerInfo> list) {
        // The whole batch is deleted in one transaction rather than one statement per commit.
        try {
            getTrackerDao(context).deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除主键为key的 TrackerInfo
     */
    public void deleteTrackerInfoByKey(long Key) {
        try {
            getTrackerDao(context).deleteByKey(Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有的TrackerInfo
     */
    public void deleteAllTrackerInfo() {
        try {
            getTrackerDao(context).deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新TrackerInfo
     */
    public void update(TrackerInfo trackerInfo) {
        try {
            getTrackerDao(context).update(trackerInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有的集合，但是不建议使用，只适合少量数据的查询
     */
    public List<TrackerInfo> queryAllTrackerInfo() {
        List<TrackerInfo> list = null;
        try {
            // Loads the whole table into memory; queryAllTrackerInfoLimit caps the same query at
            // 100 rows.
            list = getTrackerDao(context).queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询前100条数据
     */
    public List<TrackerInfo> queryAllTrackerInfoLimit() {
        List<TrackerInfo> list = null;
        try {
            // No ordering is set, so the 100 rows are simply the first ones SQLite returns, not a
            // chosen subset such as the oldest.
            list = getTrackerDao(context).queryBuilder().limit(MAX_QUERYCOUNT).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询数量
     */
    public long queryAllTrackerInfoConut() {
        long count = 0;
        try {
            // Counts rows with a COUNT query instead of loading them; 0 is returned both for an
            // empty table and when the query throws.
            count = getTrackerDao(context).queryBuilder().count();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }
    /**************************** TrackerInfo操作的End****************************************/
    /***************************** CustomEventInfo操作的Start****************************************/

    /**
     * 插入或替换CustomEventInfo
     */
    public void insertData(CustomEventInfo customEventInfo) {
        // Same insert-or-replace-by-key behavior as the other insertData overloads; Java picks the
        // overload by the argument's type.
        try {
            getCustomEventDao(context).insertOrReplace(customEventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入或替换添加集合CustomEventInfo
     */
    public void insertCustomEventInfoDatas(List<CustomEventInfo> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            getCustomEventDao(context).insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存一条CustomEventInfo
     */
    public void save(CustomEventInfo luoshuMyBeen) {
        try {
            getCustomEventDao(context).save(luoshuMyBeen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某条 CustomEventInfo
     */
    public void delete(CustomEventInfo customEventInfo) {
        try {
            getCustomEventDao(context).delete(customEventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除主键为key的 CustomEventInfo
     */
    public void deleteCustomEventInfoByKey(long Key) {
        try {
            getCustomEventDao(context).deleteByKey(Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有的CustomEventInfo
     */
    public void deleteAllCustomEventInfoInfo() {
        try {
            getCustomEventDao(context).deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新CustomEventInfo
     */
    public void update(CustomEventInfo customEventInfo) {
        try {
            getCustomEventDao(context).update(customEventInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有的集合，但是不建议使用，只适合少量数据的查询
     */
    public List<CustomEventInfo> queryAllCustomEventInfo() {
        List<CustomEventInfo> list = null;
        try {
            list = getCustomEventDao(context).queryBuilder().build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 查询最开始的10条数据
     */
    public List<CustomEventInfo> queryAllCustomEventLimit() {
        List<CustomEventInfo> list = null;
        try {
            // Caps the result at MIN_QUERYCOUNT, 10 rows, again with no ordering clause.
            list = getCustomEventDao(context).queryBuilder().limit(MIN_QUERYCOUNT).build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /***************************** CustomEventInfo操作的End****************************************/
}

/*
 * Gives each tracker DAO its own copy of the master's config, with an identity scope of the chosen
 * type, and builds the DAOs on those copies. It registers them by entity class so the session's
 * generic insert, load and query methods find the right DAO. clear empties the three identity
 * caches.
 */
package com.melnotix.architecture.tracker.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.melnotix.architecture.tracker.model.CustomEventInfo;
import com.melnotix.architecture.tracker.model.SystemInfo;
import com.melnotix.architecture.tracker.model.TrackerInfo;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig customEventInfoDaoConfig;
    private final DaoConfig systemInfoDaoConfig;
    private final DaoConfig trackerInfoDaoConfig;

    private final CustomEventInfoDao customEventInfoDao;
    private final SystemInfoDao systemInfoDao;
    private final TrackerInfoDao trackerInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that the identity scope set next belongs to this session alone and is not
        // shared with other sessions of the same master.
        customEventInfoDaoConfig = daoConfigMap.get(CustomEventInfoDao.class).clone();
        customEventInfoDaoConfig.initIdentityScope(type);

        systemInfoDaoConfig = daoConfigMap.get(SystemInfoDao.class).clone();
        systemInfoDaoConfig.initIdentityScope(type);

        trackerInfoDaoConfig = daoConfigMap.get(TrackerInfoDao.class).clone();
        trackerInfoDaoConfig.initIdentityScope(type);

        customEventInfoDao = new CustomEventInfoDao(customEventInfoDaoConfig, this);
        systemInfoDao = new SystemInfoDao(systemInfoDaoConfig, this);
        trackerInfoDao = new TrackerInfoDao(trackerInfoDaoConfig, this);

        // The keys are entity classes, so a CustomEventInfo passed to the session's generic
        // methods reaches customEventInfoDao.
        registerDao(CustomEventInfo.class, customEventInfoDao);
        registerDao(SystemInfo.class, systemInfoDao);
        registerDao(TrackerInfo.class, trackerInfoDao);
    }
    
    /**
     * Drops the cached entities so later loads read from the database again; the rows themselves
     * are not touched.
     */
    public void clear() {
        customEventInfoDaoConfig.clearIdentityScope();
        systemInfoDaoConfig.clearIdentityScope();
        trackerInfoDaoConfig.clearIdentityScope();
    }

    public CustomEventInfoDao getCustomEventInfoDao() {
        return customEventInfoDao;
    }

    public SystemInfoDao getSystemInfoDao() {
        return systemInfoDao;
    }

    public TrackerInfoDao getTrackerInfoDao() {
        return trackerInfoDao;
    }

}

/*
 * Single lazily built manager, created when getInstance first loads the holder class; each
 * getEasyBoxNetApi call returns a new EasyBoxNetApiImpl that reports to the callback it is given.
 */
package com.valnonia.easybox.api2;

import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;

/**
 * <p>Description: 封装型Api 管理器 manager api by modul
 */

public class EasyBoxApiManager extends ApiManager {

    protected EasyBoxApiManager() {
    }

    private static class SingletonHolder {
        private static final EasyBoxApiManager INSTANCE = new EasyBoxApiManager();
    }

    public static EasyBoxApiManager getInstance() {
        return EasyBoxApiManager.SingletonHolder.INSTANCE;
    }


    public EasyBoxNetApi getEasyBoxNetApi(DataCallback callback) {
        return new EasyBoxNetApiImpl(callback);
    }
}

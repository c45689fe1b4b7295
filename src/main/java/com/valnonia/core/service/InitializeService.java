/*
 * Prepares address data on the IntentService worker thread. When the stored database status is not
 * set, it copies the bundled database via CacheStorage, saves the three-level address list from
 * AddressAreaDb into BusinessAddressDb and sets the city_info_ready flag. A second check repeats
 * the save whenever that flag is still unset. Every run ends by filling the ThreeLevelAddressCache
 * province data from its database.
 */
package com.valnonia.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.valnonia.core.address.AddressAreaDb;
import com.valnonia.core.address.BusinessAddressDb;
import com.valnonia.core.address.ThreeLevelAddressCache;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.CacheStorage;
import com.melnotix.architecture.tracker.utils.LogUtil;

public class InitializeService extends IntentService{
    private static final String TAG = "InitializeService";

    /**
     * IntentService needs this no-argument constructor, and TAG names its worker thread.
     */
    public InitializeService(){
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("onCreate:" + Thread.currentThread().getName());
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtil.d("onStartCommand:" + Thread.currentThread().getName());
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        initAddressDb(intent);
    }

    public void initAddressDb(Intent intent){
        if (AppPreferences.getDbStatus(getApplicationContext())) {
            LogUtil.d("数据库已经初始化");
        } else {
            CacheStorage.copyZallDb(this);
            //将本地数据库的地址 存放于数据库中
            BusinessAddressDb.getInstance(this).saveCityListDefault(getApplicationContext(), AddressAreaDb.getInstance(this).getAllThreeLevelAddressFromDb());
            AppPreferences.setBooleanValue(this, "city_info_ready", true);
            LogUtil.d("数据库开始初始化");
        }
        // This runs even when the status says the database exists, so a save that never set
        // city_info_ready is redone on a later start.
        if (!AppPreferences.getBooleanValue(this, "city_info_ready")) {
            //将本地数据库的地址 存放于数据库中
            BusinessAddressDb.getInstance(this).saveCityListDefault(getApplicationContext(), AddressAreaDb.getInstance(this).getAllThreeLevelAddressFromDb());
            AppPreferences.setBooleanValue(this, "city_info_ready", true);
        }

        // Both branches reach this, so the in-memory province cache is rebuilt each time an intent
        // is handled.
        loadProvinceData();
    }

    private void loadProvinceData() {
        ThreeLevelAddressCache threeLevelAddressCache = ThreeLevelAddressCache.getInstance(this);
        //加载省市区数据缓存
        threeLevelAddressCache.initProvinceDatas(threeLevelAddressCache.getAllThreeLevelAddressFromDb());
    }

    @Override
    public void onDestroy() {
        LogUtil.d("onDestroy:" + Thread.currentThread().getName());
        super.onDestroy();
    }
}

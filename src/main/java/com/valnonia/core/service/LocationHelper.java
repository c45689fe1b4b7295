/*
 * Keeps one Baidu LocationClient for the whole process, set to high accuracy with GPS and address
 * lookup. startLocation stores the caller's callback and builds the client on first use. It then
 * either starts the client or asks an already running client for one more fix. Each result reaches
 * the inner LocationReceiver, which hands it to the latest callback and saves non-null locations
 * to AppPreferences.
 */
package com.valnonia.core.service;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;

public class LocationHelper {

    private LocationReceiver locationListener;
    private LocationClient locationClient;
    /**
     * Each getInstance call overwrites this with the application context, and it is read when the
     * client is first built.
     */
    private static Context appContext;
    private LocationCallback callback;

    private LocationHelper(){}

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is created
     * lazily under the JVM's class-initialisation locking.
     */
    private static class SingletonHolder {
        private static LocationHelper instance = new LocationHelper();
    }

    public static LocationHelper getInstance(Context context){
        appContext = context.getApplicationContext();
        return SingletonHolder.instance;
    }

    private void initLocationClient() {
        locationClient = new LocationClient(appContext);     //声明LocationClient类
        locationListener = new LocationReceiver();
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setIgnoreKillProcess(false);//设置是否在stop的时候杀死定位进程
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(locationListener);   //注册监听函数
    }

    public void startLocation(LocationCallback callback) {
        // Only one callback is kept, so a later caller replaces the earlier one.
        this.callback = callback;
        if(locationClient == null){
            initLocationClient();
        }
        if (!locationClient.isStarted()) {
            locationClient.start();
        } else {
            //已经启动时直接请求一次定位
            locationClient.requestLocation();
        }
        LogUtil.d("定位开始...");
    }

    public void stopLocation() {
        // This does nothing before the first startLocation. The stopped client is kept, and the
        // next startLocation restarts it.
        if(locationClient != null){
            locationClient.stop();
            LogUtil.d("定位停止...");
        }
    }

    public void onDestroy(){
        stopLocation();
    }

    private class LocationReceiver implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // With no callback set, the result is dropped, including the preference save. A null
            // location still reaches the callback.
            if (callback != null) {
                callback.locationResult(location);
                if (location != null) {
                    LogUtil.d("定位成功..." +location.getAddrStr());
                    AppPreferences.setBDLocation(appContext, location);
                } else {
                    LogUtil.d("定位失败...");
                }
            }
        }
    }

    public interface LocationCallback{
        void locationResult(BDLocation location);
    }

}

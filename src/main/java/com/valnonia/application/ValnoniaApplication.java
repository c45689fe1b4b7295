package com.valnonia.application;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.widget.TextView;

import com.baidu.location.LocationClient;

import com.squareup.leakcanary.RefWatcher;
import com.valnonia.R;
import com.valnonia.appbase.ZallApplication;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.service.InitializeService;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.utils.FileUtil;
import com.valnonia.utils.UserHelper;

/**
 * Application entry point. It sets up the image loader, the local database copy, the address cache
 * (InitializeService), the tracker, the kept session of the older screens and the leak watcher at
 * start-up.
 */
public class ValnoniaApplication extends ZallApplication {
    
    private static final String LOGGER = "-----VALNONIA-----";
    
    private RefWatcher mRefWatcher;

    public static boolean isDebug = false;
    /** Shake screen: the view showing the location result, the shared location client, the vibrator. */
    public static TextView locationResult;
    public static LocationClient locationClient;
    public static Vibrator vibrator;

    public static ValnoniaApplication getInstance() {
        return (ValnoniaApplication) ZallApplication.getInstance();
    }

    /** 0 buyer, 1 seller (core.enums.UserTypeEnum), as stored at login. */
    public int getUserType() {
        return AppPreferences.getUserRole(this);
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        ImageLoaderHelper.initImageLoader(getApplicationContext());
        // Runs before any AppBaseDb is created in this process, so the copied ZallDb file is in
        // place first.
        FileUtil.copyZallDb(getApplicationContext());
        initHostMap();
        startService(new Intent(this, InitializeService.class));
        ValnoNiaTracker.init(this);
        // The older screens read the signed-in user from UserHelper; a kept session is theirs too.
        if (AppPreferences.isLogin(this)) {
            UserHelper.user = new UserEntity();
            UserHelper.user.setToken(AppPreferences.getToken(this));
            UserHelper.user.setUserId(AppPreferences.getUserId(this));
            UserHelper.user.setStallsId(AppPreferences.getStallId(this));
            UserHelper.user.setLoginName(AppPreferences.getStringValue(this, AppPreferences.PASSPORT_USER_NAME));
        }
	
        // Leak watching depends on debug(), which returns false here. Subclasses can override
        // debug() to change that.
        mRefWatcher = LeakCanaryWrapper.install(this, debug());
    }
    
    private void initHostMap() {
    }
    
    @Override
    public String getUrlStr(String urlStr) {
        // Prefixes the scheme and separator string resources, so "home" becomes scheme + separator
        // + "home".
        return getResources().getString(R.string.scheme) + getResources().getString(R.string.scheme_separator) + urlStr;
    }
    
    public String getVersionCode() {
        String versionName = null;
		try {
			PackageManager manager = getInstance().getPackageManager();
			PackageInfo packInfo = manager.getPackageInfo(getInstance().getPackageName(), 0);
			versionName = packInfo.versionName;
			versionName = versionName + "."
					+ packInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
        return versionName;
    }
    
	/**
	 * Returns versionName alone, without the code. Returns null if the package lookup fails.
	 */
	public String getVersionName() {
		String versionName = null;
		PackageManager pm = getApplicationContext().getPackageManager();
		try {
			PackageInfo i = pm.getPackageInfo(getApplicationContext().getPackageName(), 0);
			versionName = i.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		return versionName;
	}
	public RefWatcher getRefWatcher() {
        return mRefWatcher;
    }
	
	protected boolean debug() {
	    return false;
	}
}

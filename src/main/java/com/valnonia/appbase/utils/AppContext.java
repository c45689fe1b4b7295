/*
 * Keeps the application Context in static fields, set by one call to init from the Application,
 * and routes URL lookups and broadcast registration through it. ORIGIN_APP holds the Application
 * itself for the URL helpers, while APP is either that Application or a Context opened on the main
 * package.
 */
package com.valnonia.appbase.utils;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;

import com.valnonia.application.ValnoniaApplication;

import java.util.HashMap;

/**
 * 
 * description：Context包装类
 */
public class AppContext {

	public static Context APP;
	private static Context ORIGIN_APP;
	public static final String MAIN_APP_PACKAGE = "com.valnonia";

	/**
	 * Both URL helpers cast ORIGIN_APP, so they fail before init has run or if the application is
	 * not a ValnoniaApplication.
	 */
	public static Intent getUrlIntent(String url, String code, HashMap<String, String> params) {
		return ((ValnoniaApplication) ORIGIN_APP).getUrlIntent(url, code, params);
	}

	public static HashMap<String, String> getUrlParam(Activity fm) {
		return ((ValnoniaApplication) ORIGIN_APP).getUrlParam(fm);
	}

	private static boolean sIsDebug = false;

	/**
	 * 是否是调试模式
	 */
	public static boolean isDebug() {
		return sIsDebug;
	}

	/**
	 * 注册广播接收器，调试模式下使用全局广播，否则使用本地广播
	 */
	public static void regiser(Activity activity, BroadcastReceiver receiver, IntentFilter filter) {
		// Both this and unRegiser choose global or local broadcasts from isDebug, so the flag must
		// not change between registering and unregistering one receiver, or the removal goes to
		// the other registry.
		if (AppContext.isDebug()) {
			activity.registerReceiver(receiver, filter);
		} else {
				LocalBroadcastManager.getInstance(activity.getApplicationContext()).registerReceiver(receiver, filter);
		  }
	}

	/**
	 * 解注册
	 */
	public static void unRegiser(Activity activity, BroadcastReceiver receiver) {
		if (AppContext.isDebug()) {
			activity.unregisterReceiver(receiver);
		} else {
				LocalBroadcastManager.getInstance(activity.getApplicationContext()).unregisterReceiver(receiver);
		  }
	}

	/**
	 * 在application里面调用一次
	 */
	public static void init(Application app) {
		setDebug(app);//判断是否是Debug调试模式
		// Only an exact match counts: a package such as com.valnonia.debug takes the else branch.
		boolean hasLoadModule = app.getPackageName().equals(MAIN_APP_PACKAGE);
		// Set before the branch so the URL helpers reach the real Application whichever Context
		// APP ends up as.
		ORIGIN_APP = app;
		if (hasLoadModule) {
			APP = app;
			clearSessionWhenUpgrade();
		} else {
			try {
				// CONTEXT_IGNORE_SECURITY lets the main package's Context load without security
				// checks; if that package is not installed, APP falls back to the app.
				APP = app.createPackageContext(MAIN_APP_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
			} catch (PackageManager.NameNotFoundException e) {
				APP = app;
			}
		}
		initUtilDelay();
	}

	private static void clearSessionWhenUpgrade() {

	}

	private static void setDebug(Application app) {
	}

	private static void initUtilDelay() {
		new Thread() {
			@Override
			public void run() {
			}
		}.start();
	}

	private static void loadUriModules(ValnoniaApplication myApp) {
	}

	public static String getUrl(String url){
		return ((ValnoniaApplication) ORIGIN_APP).getUrlStr(url);
	}
}

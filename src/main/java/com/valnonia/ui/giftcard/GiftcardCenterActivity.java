/*
 * Hosts the gift card center screen: it sets the layout and title, reads URL parameters, places
 * one GiftcardCenterFragment in the content container and logs an analytics event. The fragment is
 * looked up by tag before a new one is created, so a fragment that the FragmentManager restores
 * after the activity is recreated is shown again instead of having a second copy stacked over it.
 */
package com.valnonia.ui.giftcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.merchdetail.giftcard.GiftcardCenterFragment;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

public class GiftcardCenterActivity extends AbstractFragmentActivity {
	/**
	 * Holds the fragment found by tag or newly created in initViews.
	 */
	private Fragment centerFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_giftcard_center);
		initTitleBarWithTitle("礼品卡中心");
		readUrlParams();
		
		initViews();
		
		HashMap<String,String> maps = new HashMap<String, String>();
		maps.put("Count", "Count");
		AnalyticsHelper.onEvent(this, "giftCardCenter", maps);
	}
	
	/** 初始化参数 */
	private void readUrlParams() {
		
		HashMap<String,String> maps = getUrlParam();
		if(maps!=null && maps.containsKey("me_mi")){
			
		}
	}
	
	/** 初始化控件 */
	private void initViews() {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ftr = fm.beginTransaction();
		// A non-null result means the fragment manager already holds this fragment, for example
		// after recreation; reusing it keeps R.id.content from getting two copies.
		centerFragment = fm.findFragmentByTag("giftcardCenterFragment");
		if (centerFragment == null) {
			centerFragment = GiftcardCenterFragment.newInstance();
			ftr.add(R.id.content, centerFragment, "giftcardCenterFragment");
		} else {
			ftr.show(centerFragment);
		}
		ftr.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}

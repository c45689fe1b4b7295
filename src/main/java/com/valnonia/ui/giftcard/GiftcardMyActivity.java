/*
 * Shows the user's gift cards as tabbed pages: a TabPageIndicator drives a ViewPager whose pages
 * come from GiftcardPagerAdapter, with one title per entry of the giftcard_viewpage_arrays
 * resource. readUrlParams must run before initViews, because the optional giftcard_type parameter
 * it stores in currentTab selects the page that opens first. An analytics event is logged on each
 * creation.
 */
package com.valnonia.ui.giftcard;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.viewpagerindicator.TabPageIndicator;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

public class GiftcardMyActivity extends AbstractFragmentActivity implements View.OnClickListener{
	protected TabPageIndicator tabIndicator;
	protected ViewPager viewPager;
	protected GiftcardPagerAdapter pagerAdapter;
	/**
	 * Null unless giftcard_type was passed; otherwise a zero-based page index, so "2" opens the
	 * third tab.
	 */
	private Integer currentTab;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
		setContentView(R.layout.activity_my_giftcard);
		initTitleBarWithTitle("我的礼品卡");
		readUrlParams();
		
		initViews();
		
		HashMap<String,String> maps = new HashMap<String, String>();
		maps.put("Count", "Count");
		AnalyticsHelper.onEvent(this, "myGiftCard", maps);
	}
	
	/** 初始化参数 */
	private void readUrlParams() {
		
		HashMap<String,String> maps = getUrlParam();
		if(maps!=null && maps.containsKey("giftcard_type")){
			// Integer.valueOf throws NumberFormatException if the parameter is not a decimal
			// integer.
			currentTab = Integer.valueOf(maps.get("giftcard_type"));
		}
	}
	
	/** 初始化控件 */
	private void initViews() {
		
		tabIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		viewPager = (ViewPager) findViewById(R.id.pager);
		String[] titles = getResources().getStringArray(R.array.giftcard_viewpage_arrays);
		pagerAdapter = new GiftcardPagerAdapter(this, getSupportFragmentManager(),titles);
		// Keeps up to three pages on each side of the current one alive, so moving between tabs
		// does not rebuild their fragments.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setAdapter(pagerAdapter);
		// The indicator is bound only after the adapter is set, because it takes its tab titles
		// from the pager's adapter.
		tabIndicator.setViewPager(viewPager);
		// Without giftcard_type the pager stays on its first page.
		if(currentTab!=null){
			viewPager.setCurrentItem(currentTab);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}

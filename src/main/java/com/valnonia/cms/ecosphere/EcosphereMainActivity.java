/*
 * Entry screen that lists trading platforms as tabs, with each tab backed by a
 * PlatformDetailFragment in a ViewPager. afterViews finds the views and builds the pager adapter
 * and tab navigator over the fragments, platformItems and platformNames lists, which start out
 * empty. It then requests company data for the companyId taken from the URL parameters. When the
 * response arrives, showCompanyInfo fills those three shared lists in step, refreshes the adapter
 * and navigator, and selects the checked platform. The order of calls in afterViews matters
 * because each step uses fields set by the one before it.
 */
package com.valnonia.cms.ecosphere;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.clothingbatch.api.ChannelRequest;
import com.valnonia.cms.ecosphere.pager.PlatformPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPagerFitfootView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.zallecosphere.CompanyListBean;
import com.valnonia.core.bean.zallecosphere.PlatformItem;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 交易生态圈入口
 */
public class EcosphereMainActivity extends ValnoNiaActivity {
	private MagicIndicator magicIndicator;
	private CommonNavigator navigator;
	private NoScrollViewPagerFitfootView viewPager;
	private PlatformPagerAdapter pagerAdapter;
	/**
	 * Filled in the same order as platformItems and platformNames, so a tab, its page and its item
	 * share one index.
	 */
	private List<PlatformDetailFragment> fragments = new ArrayList<>();
	private TextView totalMoneyView;
    private ArrayList<String> platformNames = new ArrayList<String>();

	/**
	 * Position of the platform flagged as checked; it stays 0 if none is flagged.
	 */
	private int selectedIndex; //默认选中的界面
	private String companyId;

	@Override
	public int getViewId() {
		return AppResources.layout.zall_ecospheremain_layout;
	}

	@Override
	public void afterViews() {
		titleBar.init("星河智能交易生态圈", true);
		initViews();
		setupIndicator();
        // Runs last so that companyId, pagerAdapter and navigator are already set when the
        // response is handled.
        loadCompanyInfos();
	}

	private void setupIndicator() {
        HashMap<String,String> urlParam = getUrlParam();
        // Without a companyId parameter, companyId stays null and the request is sent with null.
        if(urlParam!=null && urlParam.containsKey("companyId")){
            companyId = urlParam.get("companyId");
        }

        pagerAdapter = new PlatformPagerAdapter(getSupportFragmentManager(), platformItems, fragments);
		// Keeps one page on each side of the current one alive.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(pagerAdapter);

		navigator = new CommonNavigator(this);
		navigator.setAdapter(new NavigatorAdapter(platformNames, viewPager));
		magicIndicator.setNavigator(navigator);
		// Links the indicator and the pager, so tab clicks and page swipes follow each other.
		MagicIndicatorHelper.bind(magicIndicator, viewPager);
	}

	private void initViews() {
		totalMoneyView = (TextView) findViewById(AppResources.id.tv_totalmoney);
		// Hidden until the total amount has been received.
		totalMoneyView.setVisibility(View.GONE);

		magicIndicator = (MagicIndicator) findViewById(AppResources.id.magic_Indicator_ecosphereMain);
		viewPager = (NoScrollViewPagerFitfootView) findViewById(AppResources.id.stickynavlayout_viewpager);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// The pager's height is reset on every page change.
				viewPager.resetHeight();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

    private void loadCompanyInfos() {
        ChannelRequest request = new ChannelRequest(new DataCallback<CompanyListBean>(new CompanyListBean(), this) {
            @Override
            public void onSuccess(CompanyListBean companyListBean, int dataFrom) {
                // A null result is ignored, which leaves the tabs empty and the total hidden.
                if (companyListBean != null) {
                    showCompanyInfo(companyListBean);
                }
            }
        });
        request.getCompanyInfos(companyId);
    }

    private void showCompanyInfo(CompanyListBean companyListBean) {
        totalMoneyView.setText("交易总额：" + MoneyUtils.rahToIntStrNodot(companyListBean.getTotalAmount()));
        totalMoneyView.setVisibility(View.VISIBLE);

        List<PlatformItem> platformList = companyListBean.getPlatformList();

        if (StringUtils2.ListNotNull(companyListBean.getPlatformList())){
            int size = platformList.size();
            for (int i = 0; i < size; i ++) {
                PlatformItem item = platformList.get(i);
                if (item != null) {
                    Bundle args;
                    PlatformDetailFragment detailFragment = new PlatformDetailFragment();
                    args = new Bundle();
                    // The fragment reads only pl_id from its arguments; it gets its link from its
                    // own detail request.
                    args.putString("pl_id", item.getPlatformId());
                    args.putString("url", item.getLinkUrl());
                    detailFragment.setArguments(args);

                    fragments.add(detailFragment);
                    platformItems.add(item);
                    platformNames.add(item.getPlatformName());

                    // If more than one item is checked, the last one wins.
                    if (1 == item.getChecked()) {
                        selectedIndex = i;
                    }
                }
            }
            // The adapter and navigator were built over these same lists, so they are refreshed
            // only after the loop has added every item.
            pagerAdapter.setFragments(platformItems,fragments);
            navigator.notifyDataSetChanged();
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    /**
     * Initialized at construction, before afterViews passes it to the adapter.
     */
    List<PlatformItem> platformItems = new ArrayList<>();
}

/*
 * Shows the user's service applications as swipeable pages, one ServiceApplyFragment per
 * ApplyServiceBean, with a dot indicator below. afterViews and onRestart both request the list.
 * Each non-empty response goes to initPageDatas, which first removes the old fragments and then
 * builds a new adapter. currentPage is updated by the page listener and reapplied after every
 * rebuild, so coming back to this screen reloads the data but keeps the visible page.
 */
package com.valnonia.certification.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.valnonia.certification.R;
import com.valnonia.certification.adapter.CertificationPagerAdapter;
import com.valnonia.certification.ui.ServiceApplyFragment;
import com.valnonia.certification.view.ApplyServiceView;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.StringUtils2;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请服务轮播图
 */
public class ServiceApplyMainActivity extends ValnoNiaActivity implements ApplyServiceView {
    ViewPager viewPager;
    CirclePageIndicator pageIndicator;
    CertificationPagerAdapter pagerAdapter;
    List<Fragment> fragments;
    Bundle fragmentArgs;
    /**
     * Last selected position. It is not reset by clearDatas, so it carries across reloads.
     */
    public int currentPage = 0;

    @Override
    public int getViewId() {
        return R.layout.activity_service_apply_main;
    }

    @Override
    public void afterViews() {
        titleBar.init("服务申请", true);
        titleBar.setWhiteBackgroundTitle();
        initView();
        getApplyServiceList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from another screen, so status changes made there show
        // up.
        getApplyServiceList();
    }

    @Override
    public void initPageIndicator() {
        pageIndicator.setRadius(DensityUtils.dip2px(getContext(), 4.0F));
        pageIndicator.setStrokeWidth(0f);
        pageIndicator.setStrokeColor(0xFFFFFFFF);
        pageIndicator.setPageColor(0xFFDDDDDD);
        pageIndicator.setFillColor(0xFFFF944C);
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        viewPager = (ViewPager) findViewById(R.id.service_view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.service_circle_indicator);

        // Registered on the indicator, which initPageDatas attaches to the pager, so page
        // selections reach currentPage.
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    //获取服务列表
    public void getApplyServiceList() {
        DataCallback<CommonListMode<ApplyServiceBean>> dataCallback = new DataCallback<CommonListMode<ApplyServiceBean>>(new CommonListMode<ApplyServiceBean>(new ApplyServiceBean()), this) {
            @Override
            public void onSuccess(CommonListMode<ApplyServiceBean> data, int code) {
                // A null or empty list leaves the pages already shown untouched.
                if (data != null && StringUtils2.ListNotNull(data.getRows())) {
                    ArrayList<ApplyServiceBean> applyServiceBeans = data.getRows();
                    initPageDatas(applyServiceBeans);
                }
            }
        };
        String token = getToken();
        ApiManager.getInstance().getIsUserCertificationNetApi(dataCallback).getApplyServiceList(token);
    }

    //初始化ViewPager
    @Override
    public void initPageDatas(List<ApplyServiceBean> applyServiceBeans) {
        // Removes the previous fragments from the FragmentManager before the new adapter adds
        // fresh ones.
        clearDatas();
        for (int i = 0; i < applyServiceBeans.size(); i++) {
            ServiceApplyFragment serviceApplyFragment = new ServiceApplyFragment();
            ApplyServiceBean applyServiceBean = applyServiceBeans.get(i);
            fragmentArgs = new Bundle();
            fragmentArgs.putParcelable("serviceBean", applyServiceBean);
            serviceApplyFragment.setArguments(fragmentArgs);
            fragments.add(serviceApplyFragment);
        }
        pagerAdapter = new CertificationPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);
        initPageIndicator();
        // Keeps every page alive; for example, three services give a limit of three.
        viewPager.setOffscreenPageLimit(fragments.size());
        pageIndicator.setCurrentItem(currentPage);
    }

    //清除
    public void clearDatas(){
        FragmentManager fm=this.getSupportFragmentManager();
        FragmentTransaction ft=fm.beginTransaction();
        for (int i=0;i<fragments.size();i++){
            ft.remove(fragments.get(i));//移除其中的一个
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
        fragments.clear();
    }
}

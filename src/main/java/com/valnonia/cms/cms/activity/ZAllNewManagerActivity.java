/*
 * Lists news columns as indicator tabs over a pager, built from the column list fetched for an
 * optional URL column id. afterViews sets the title and reads the id. initIndicator then wires the
 * indicator, pager and navigator and starts the request. applyColumns later refills the shared
 * titleNames list and passes the new rows to the pager adapter, and the navigator reads titleNames
 * through NavigatorAdapter.
 */
package com.valnonia.cms.cms.activity;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.cms.adapter.NewsTabPagerAdapter;
import com.valnonia.cms.cms.fragment.ColumnNewsFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.moduleBean.cms.common.NewsTitelBean;
import com.valnonia.core.moduleBean.cms.common.NewsTitelDec;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.NavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.HashMap;

public class ZAllNewManagerActivity extends ValnoNiaActivity {

    private MagicIndicator indicator;
    private NoScrollViewPager viewPager;
    private CommonNavigator navigator;
    NewsTabPagerAdapter pagerAdapter;
    /**
     * Shared with the NavigatorAdapter created in initIndicator, so it is cleared and refilled in
     * place.
     */
    private ArrayList<String> titleNames = new ArrayList<>();
    /**
     * Replaced by the response rows in applyColumns. The pager adapter receives the new list
     * through changeDataUI.
     */
    private ArrayList<NewsTitelDec> columns;
    private String columnId;

    @Override
    public int getViewId() {
        return AppResources.layout.zallnews_mannager_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("资讯列表", true);
        readColumnId();
        initIndicator();
    }
    /**
     * Looks up the key spelled "cloumnId". A null map or a missing key leaves columnId null for
     * the request.
     */
    private void readColumnId(){
        HashMap<String,String> params = getUrlParam();
        if(params != null){
            if(params.containsKey("cloumnId")){
                columnId = params.get("cloumnId");
            }
        }
    }
    private void initIndicator() {

        indicator = (MagicIndicator) findViewById(AppResources.id.magic_Indicator_manager);
        viewPager = (NoScrollViewPager) findViewById(AppResources.id.pager);


        // The request starts before pagerAdapter and navigator are assigned. applyColumns uses
        // both, so they must exist by the time the response is handled.
        loadColumns();
        // Takes whatever columns holds at this moment. It is null until a response has been
        // applied.
        pagerAdapter = new NewsTabPagerAdapter(getSupportFragmentManager(),columns);
        viewPager.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(this);
        navigator.setAdapter(new NavigatorAdapter(titleNames,viewPager));
        indicator.setNavigator(navigator);
        MagicIndicatorHelper.bind(indicator, viewPager);

    }

    private void loadColumns() {
        String token = AppPreferences.getToken(this);
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<NewsTitelBean>(new NewsTitelBean(),this) {
            @Override
            public void onSuccess(NewsTitelBean data, int actionId) {
                applyColumns(data);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        }).getColumnInfo(columnId,token);

    }
    private void applyColumns(NewsTitelBean bean){
        // A null bean leaves everything as is. An empty or null rows list clears titleNames
        // without notifying the navigator.
        if(bean != null){
            ArrayList<ColumnNewsFragment> fragments = new ArrayList<>();
            titleNames.clear();
            columns = bean.getRows();
            if (StringUtils2.ListNotNull(columns)) {
                for(NewsTitelDec newsTitelDec:columns){
                    if(newsTitelDec != null){
                        titleNames.add(newsTitelDec.getColumnName());
                      ColumnNewsFragment fragment = ColumnNewsFragment.newInstance(newsTitelDec.getId());
                        if( fragment != null){
                            fragments.add(fragment);
                        }
                    }
                }
                // The adapter gets the new rows first, then the navigator redraws its titles from
                // titleNames.
                pagerAdapter.changeDataUI(columns);
                navigator.notifyDataSetChanged();
            }

        }
    }

}

/*
 * Shows news categories as a scrollable strip of tab titles above a pager whose pages follow the
 * category list fetched from the server. afterViews reads an optional column id from the URL
 * parameters, builds the indicator and pager around an initially empty list, then requests the
 * categories. The response refills titleNames and columnList in place, then notifies the navigator
 * and the pager adapter. initIndicator must run before loadColumns because applyColumns uses
 * commonNavigator, pagerAdapter and columnList.
 */
package com.valnonia.cms.cms.activity;

import android.content.Context;
import android.view.View;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.cms.adapter.NewNewsTabPagerAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.NoScrollViewPager;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.cms.HomeApiFactory;
import com.valnonia.core.moduleBean.cms.common.NewNewsTitelDec;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.magicindicator.MagicIndicator;
import com.valnonia.magicindicator.MagicIndicatorHelper;
import com.valnonia.magicindicator.buildins.UIUtil;
import com.valnonia.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.valnonia.magicindicator.buildins.commonnavigator.base.BaseNavigatorAdapter;
import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerIndicator;
import com.valnonia.magicindicator.buildins.commonnavigator.base.PagerTitleView;
import com.valnonia.magicindicator.buildins.commonnavigator.indicators.LineIndicator;
import com.valnonia.magicindicator.buildins.commonnavigator.titles.ScaleTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewNewsManagerActivity extends ValnoNiaActivity {

    private NoScrollViewPager viewPager;
    private CommonNavigator commonNavigator;
    private NewNewsTabPagerAdapter pagerAdapter;
    /**
     * Tab labels read by the navigator adapter. They stay index-aligned with columnList because
     * both are filled in the same loop.
     */
    private ArrayList<String> titleNames = new ArrayList<>();
    /**
     * Same list instance that is handed to NewNewsTabPagerAdapter in initIndicator, so
     * applyColumns clears and refills it instead of replacing it.
     */
    private List<NewNewsTitelDec> columnList;
    /**
     * Stays null when the URL lacks the key, and is then passed as is to getNewsColumnInfo.
     */
    private String columnId;

    @Override
    public int getViewId() {
        return AppResources.layout.zall_news_mannager_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("新闻资讯", true);
        readColumnId();
        initIndicator();
        loadColumns();

    }
    /**
     * Looks up the key spelled "cloumnId". A null parameter map or a missing key leaves columnId
     * unset.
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
        MagicIndicator indicator = (MagicIndicator) findViewById(AppResources.id.magic_Indicator_manager);
        viewPager = (NoScrollViewPager) findViewById(AppResources.id.pager);
        columnList = new ArrayList<>();
        pagerAdapter = new NewNewsTabPagerAdapter(getSupportFragmentManager(),columnList);
        viewPager.setAdapter(pagerAdapter);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new BaseNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads titleNames live, so the strip shows new data only after applyColumns calls
                // notifyDataSetChanged.
                return titleNames.size();
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTitleView simplePagerTitleView = new ScaleTitleView(context);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setMinScale(0.85f);
                simplePagerTitleView.setText(titleNames.get(index));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(AppResources.color.text333333));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(AppResources.color.color_121212));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager. The MagicIndicatorHelper.bind call
                        // below keeps the indicator in step with swipes.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public PagerIndicator getIndicator(Context context) {
                LineIndicator indicator = new LineIndicator(context);
                indicator.setColors(context.getResources().getColor(AppResources.color.color_F8A641));
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setRoundRadius(UIUtil.dip2px(context, 5));
                indicator.setYOffset(UIUtil.dip2px(context, 12));
                indicator.setMode(1);
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        MagicIndicatorHelper.bind(indicator, viewPager);
    }

    private void loadColumns() {
        String token = AppPreferences.getToken(this);
        HomeApiFactory.getInstance().getHomeApi(new DataCallback<CommonListMode<NewNewsTitelDec>>(new CommonListMode<>(new NewNewsTitelDec()),this) {
            @Override
            public void onSuccess(CommonListMode<NewNewsTitelDec> data, int actionId) {
                // On success the response is applied. onError only defers to DataCallback's
                // default handling.
                applyColumns(data);
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
            }
        }).getNewsColumnInfo(columnId,token);

    }
    private void applyColumns(CommonListMode<NewNewsTitelDec> mode){
        // A null response or null rows leaves the current tabs untouched. An empty rows list
        // clears both lists but skips the notifications below.
        if(mode != null && mode.getRows() != null){
            List<NewNewsTitelDec> list = mode.getRows();
            titleNames.clear();
            columnList.clear();
            if (StringUtils2.ListNotNull(list)) {
                for(NewNewsTitelDec newsTitelDec:list){
                    // Null entries are skipped in both lists, so titles and pages stay aligned by
                    // index.
                    if(newsTitelDec != null){
                        titleNames.add(newsTitelDec.getCategoryName());
                        columnList.add(newsTitelDec);
                    }
                }
                commonNavigator.setAdjustMode(false);
                commonNavigator.notifyDataSetChanged();

                // A category with two or more children gets a synthetic 全部 child with an empty
                // category id at the front. For example, children [A, B] become [全部, A, B], while
                // a single child [A] is left as is. The insertion changes the child lists held by
                // the response objects.
                for (int i = 0; i < columnList.size(); i++) {
                    NewNewsTitelDec info = columnList.get(i);
                    List<NewNewsTitelDec> childrenList = info.getChildrenList();
                    if(childrenList != null && childrenList.size()>1){
                        NewNewsTitelDec newsTitelDec = new NewNewsTitelDec();
                        newsTitelDec.setCategoryName("全部");
                        newsTitelDec.setCategoryId("");
                        childrenList.add(0,newsTitelDec);
                    }
                }
                // Called after the 全部 insertions, so the adapter sees the final child lists.
                pagerAdapter.changeDataUI(columnList);
            }
        }
    }
}

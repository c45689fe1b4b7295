/*
 * Shows allotted boxes in an AllottedBoxFragment and keeps the sort choice it uses. As the
 * BoxListHost, the activity hands the fragment its sort key and direction through getSortKey and
 * getSortType, and lets it set the title. Each sort choice creates a fresh fragment, which then
 * reads the new values; the search icon opens the box search screen with searchType "1".
 */
package com.valnonia.easybox.activity;

import android.view.View;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.fragment.AllottedBoxFragment;
import com.valnonia.easybox.fragment.BoxListHost;
import com.valnonia.easybox.view.SelectView;

import java.util.HashMap;

/**
 * 已分配柜子
 */
public class BoxAllottedActivity extends ValnoNiaActivity implements View.OnClickListener, CustomActionBar.OnBackLisenter, BoxListHost {

    private SelectView sortSelectView;
    /**
     * Default sort is sales, descending, until the user picks a tab.
     */
    private String sortKey = BoxListReq.SORT_KEY_SALES;
    private String sortType = BoxListReq.SORT_DESC;

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_box_allotted;
    }

    @Override
    public void afterViews() {
        //排序View 初始化
        initSortView();
        //ActionBar 初始化
        initActionBar();
        // The fragment reads the sort values through the host methods, so initSortView must have
        // set the fields first.
        replace(EasyBoxResources.IdResources.fragment_content, new AllottedBoxFragment());
    }

    void initSortView() {
        sortSelectView = (SelectView) findViewById(EasyBoxResources.IdResources.select_view);
        sortSelectView.initTabViews(getResources().getStringArray(EasyBoxResources.ArrayRes2.allotted_sort_array));
    }

    void initActionBar() {
        actionBarHelper.init(getString(EasyBoxResources.StringRes2.easy_box_allotted), true, EasyBoxResources.DrawableRes2.icon_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> maps = new HashMap<>();
                maps.put("searchType", "1");
                // The target screen is named by a string resource and gets searchType "1" as an
                // extra.
                startClass(getString(EasyBoxResources.StringRes2.BoxSearchActivity), maps);
            }
        });
        actionBarHelper.setOnBackLisenter(this);
        sortSelectView.setmOnSelectListener(new SelectView.OnSelectListener() {
            @Override
            public void onSelect(int position, int sort) {
                if (position == 0) {//销量排序
                    // The sort direction is the number from the tab turned into a string; each tab
                    // sets only the key to sort by.
                    sortType = String.valueOf(sort);
                    sortKey = BoxListReq.SORT_KEY_SALES;
                } else if (position == 1) {
                    sortType = String.valueOf(sort);
                    sortKey = BoxListReq.SORT_KEY_VALUES;
                } else if (position == 2) {//时间排序
                    sortType = String.valueOf(sort);
                    sortKey = BoxListReq.SORT_KEY_TIME;
                }
                // A new fragment is put in place even for an unknown position, so the list reloads
                // with the unchanged key in that case.
                replace(EasyBoxResources.IdResources.fragment_content, new AllottedBoxFragment());
            }
        });
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public void setTitleText(String title) {
        actionBarHelper.setTitle(title);
    }
}

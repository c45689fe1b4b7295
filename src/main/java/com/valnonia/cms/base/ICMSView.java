/*
 * Declares what a CMS page screen must expose: the block list and each position's view type, a map
 * pairing timer holders with their timer data, and callbacks to redraw a range, redraw everything,
 * append rows or swap in the empty, error or category views. The params getters form a default
 * chain that ends in a new empty CMSParams when a screen overrides none of them.
 */
package com.valnonia.cms.base;

import com.valnonia.core.moduleBean.cms.CMSParams;
import com.valnonia.core.moduleBean.cms.zjw.ValnoniaCmsFirstCategory;
import com.valnonia.core.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A screen that shows a CMS page: CMSPresenter feeds it and the CMS holders call back into it.
 */
public interface ICMSView extends BaseActivity {

    int getLocalType();

    int getContentViewType(int position);

    ArrayList<CMSBaseMode> getDataList();

    HashMap<ITimerCMSViewHolder, ITimerCMSMode> getTimerHolder();

    void refreshUI(int startPosition, int insertCount, int removeCount);

    void refreshAll();

    void loadMore(int startPosition, int count);

    void showEmptyView();

    void showErrorView();

    void showCategoryView(ArrayList<ValnoniaCmsFirstCategory> categoryList);

    void refreshTitle();

    void refreshTab();

    void isMsgRedDotVisible(boolean isVisible);

    void isCMSOverdue(boolean overdue);

    void setFootView();

    void loadingData();

    void scrollToPositionWithOffset(int position, int offset);

    /** 0 while the screen is in front. */
    int getActivityStatus();

    void doSomething(String action, int position, CMSBaseMode data, int viewType);

    void saveParams(CMSParams cmsParams);

    /*
     * The page's saved parameters. The screens name their getter getCMSParams or getCmsParams;
     * the first hands on to the second, so overriding either serves getParams_2 (the presenter's
     * name) and getRequestParams (the category list's).
     */
    default CMSParams getParams_2() {
        return getCMSParams();
    }

    default CMSParams getRequestParams() {
        return getCMSParams();
    }

    default CMSParams getCMSParams() {
        return getCmsParams();
    }

    /**
     * Any value set on the returned object is lost, since the next call builds another one.
     */
    default CMSParams getCmsParams() {
        return new CMSParams();
    }
}

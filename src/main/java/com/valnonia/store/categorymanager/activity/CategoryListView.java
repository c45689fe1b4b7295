/*
 * Declares, on top of CommonDialogView, the calls a category list screen must answer: a click
 * check, ID calculation from categories, reset and reload, delivery of a merch list for a
 * position, binding, and its Context.
 */
package com.valnonia.store.categorymanager.activity;

import android.content.Context;

import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.core.bean.store.IteamCtgyMerchList;
import com.valnonia.core.ui.CommonDialogView;

import java.util.ArrayList;

public interface CategoryListView extends CommonDialogView {

    public boolean checkCanClink();

    public void calculateIds(ArrayList<CategoryInfo> categoryInfos);

    public void cleanDatasAndRelading();

    public void getMechListSucess(IteamCtgyMerchList iteamCtgyMerchList,int poi);

    public void bindMerchsToCtgys();

    public Context getcontext();


}

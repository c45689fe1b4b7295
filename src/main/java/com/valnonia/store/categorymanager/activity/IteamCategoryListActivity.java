/*
 * Opens the merchandise list of one existing category. afterViews first parses the strBean URL
 * parameter into a CategoryInfo to get its ID and name. It then hands categoryId and the raw JSON
 * to a CategoryMerchListFragment as arguments. initContent uses the name as the title, with a
 * right icon that opens a help page in the web view activity.
 */
package com.valnonia.store.categorymanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.store.R;
import com.valnonia.store.categorymanager.choose.CategoryMerchListFragment;

import java.util.HashMap;

public class IteamCategoryListActivity extends NormalActivity {

    private String categoryId;

    private String strBean;

    private String categoryName;

    @Override
    protected void initContent(){
        super.initContent();

        // Without a parsed name, the title bar is not initialised here.
        if(!TextUtils.isEmpty(categoryName)){

            titleBar.init(categoryName, true, R.drawable.icon_right_web, new View.OnClickListener(){

                @Override
                public void onClick(View v){
                    startClass(getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{"url", "https://help.example/cms/p/1433.action"}));
                }
            });
        }
    }

    @Override
    public void afterViews(){
        // Runs first so the fields are filled before anything after it in this method reads them.
        loadCategoryInfo();
        super.afterViews();

        CategoryMerchListFragment categoryMerchListFragment = new CategoryMerchListFragment();
        Bundle args = new Bundle();
        // These keys match what CategoryMerchListFragment.loadExtraBundle reads from its
        // arguments.
        args.putString("categoryId", categoryId);
        args.putString("strBean", strBean);
        categoryMerchListFragment.setArguments(args);
        addFragmentSimple(categoryMerchListFragment);
    }

    /**
     * If strBean is missing or empty, or its JSON parses to null, categoryId and categoryName stay
     * null; a present strBean is still kept. A classify ID of 42 becomes the string "42".
     */
    private void loadCategoryInfo(){
        HashMap<String,String> params = getUrlParam();
        if(params.containsKey("strBean")){
            strBean = params.get("strBean");
            if(!TextUtils.isEmpty(strBean)){
                CategoryInfo categoryInfo = JsonUtils.fromJson(strBean, CategoryInfo.class);
                if(categoryInfo != null){
                    categoryId = String.valueOf(categoryInfo.getClassifyID());
                    categoryName = categoryInfo.getClassifyName();
                }
            }
        }
    }

}

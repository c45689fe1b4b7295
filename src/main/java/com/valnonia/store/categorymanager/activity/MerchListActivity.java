/*
 * Opens the merchandise chooser for a category. afterViews reads the from and strBean URL
 * parameters and derives the category ID and name from the JSON. It passes the ID, the JSON and
 * the origin tag to a CategoryChooseFragment. The title bar shows the category name, with a help
 * icon that opens the web view activity.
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
import com.valnonia.store.categorymanager.choose.CategoryChooseFragment;

import java.util.HashMap;

public class MerchListActivity extends NormalActivity {

    private String categoryId;

    private String strBean;

    private String categoryName;

    private String from;

    @Override
    protected void initContent(){
        super.initContent();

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
        loadCategoryInfo();
        super.afterViews();

        CategoryChooseFragment categoryChooseFragment = new CategoryChooseFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("strBean", strBean);
        // The URL parameter from is stored under the key FROM. CategoryManagerFragment sends
        // merchListHad or merchListNone, and CategoryMerchListFragment sends categoryIteam.
        args.putString("FROM", from);
        categoryChooseFragment.setArguments(args);
        addFragmentSimple(categoryChooseFragment);
    }

    private void loadCategoryInfo(){
        HashMap<String,String> params = getUrlParam();
        // from is copied whenever it is present, whether or not strBean parses.
        if(params.containsKey("from")){
            from = params.get("from");
        }
        if(params.containsKey("strBean")){
            strBean = params.get("strBean");
            if(!TextUtils.isEmpty(strBean)){
                // A null parse leaves categoryId and categoryName null, so no title is set and the
                // fragment receives a null ID.
                CategoryInfo categoryInfo = JsonUtils.fromJson(strBean, CategoryInfo.class);
                if(categoryInfo != null){
                    categoryId = String.valueOf(categoryInfo.getClassifyID());
                    categoryName = categoryInfo.getClassifyName();
                }
            }
        }
    }
}

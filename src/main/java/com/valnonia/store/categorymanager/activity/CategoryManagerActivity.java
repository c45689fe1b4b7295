/*
 * Hosts the store category manager. initContent sets the title and a right icon that opens a help
 * page through the activity named by the WebViewActivity string resource, and afterViews adds a
 * CategoryManagerFragment, which does all the list work.
 */
package com.valnonia.store.categorymanager.activity;

import android.view.View;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.store.R;
import com.valnonia.store.categorymanager.choose.CategoryManagerFragment;

public class CategoryManagerActivity  extends NormalActivity {

    @Override
    protected void initContent(){
        super.initContent();
        titleBar.init("管理店铺分类", true, R.drawable.icon_right_web, new View.OnClickListener(){

            @Override
            public void onClick(View v){
                startClass(getString(R.string.WebViewActivity), MapUtils.getHashObj(new String[]{"url", "https://help.example/cms/p/1433.action"}));
            }
        });
    }

    @Override
    public void afterViews(){
        super.afterViews();

        addFragmentSimple(new CategoryManagerFragment());
    }

}

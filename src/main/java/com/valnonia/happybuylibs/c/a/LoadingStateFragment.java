/*
 * Loading placeholder page that supplies only its layout id; afterViews adds nothing to the base
 * behaviour.
 */
package com.valnonia.happybuylibs.c.a;

import android.widget.ImageView;

import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.ResourceIds;

/**
 * 设置加载页面显示状态
 */

public class LoadingStateFragment extends HappyBuyFragment {

    private ImageView loadingImage;

    @Override
    public int getViewId() {
        return ResourceIds.ResourceLayout.fragment_loading_page_hb;
    }


    @Override
    protected void afterViews() {
        super.afterViews();

    }
}

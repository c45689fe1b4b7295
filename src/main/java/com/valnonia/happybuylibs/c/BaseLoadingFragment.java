/*
 * Base for pages that show a placeholder fragment in frame_holder while their content loads.
 * afterViews first adds the placeholder returned by initLoadingFragment and then calls
 * initLoading. A subclass starts its work in initLoading and later swaps content in with
 * showFragment, which replaces whatever frame_holder holds.
 */
package com.valnonia.happybuylibs.c;

import com.valnonia.component.baseui.BaseFragment;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.ResourceIds;

/**
 * 加载页面的基类
 */

public abstract class BaseLoadingFragment extends HappyBuyFragment {

    protected HappyBuyFragment loadingFragment;

    @Override
    public int getViewId() {
        return ResourceIds.ResourceLayout.fragment_loading_holder_hb;
    }

    @Override
    protected void afterViews() {
        this.addLoadingFragment();
        this.initLoading();
    }

    /*================= 实现子类 ===============*/
    /*
     * =======   子类初始化加载 =========
     */
    public abstract void initLoading();

    /*
     * =======   初始化进入的loading页面  =========
     */
    protected abstract HappyBuyFragment initLoadingFragment();

    /*
     * =======   加载loading页面到主页面  ========
     */
    protected void addLoadingFragment() {
        loadingFragment = this.initLoadingFragment();
        // A null placeholder is allowed; nothing is added then.
        if (loadingFragment != null) {
            this.addFragment(loadingFragment, ResourceIds.ResourceId.frame_holder);
        }
    }

    protected void showFragment(BaseFragment fragment) {
        this.replaceFragment(fragment, ResourceIds.ResourceId.frame_holder);
    }

    /**
     * The container argument is ignored, so every fragment added through this class lands in
     * frame_holder.
     */
    @Override
    protected void addFragment(BaseFragment fragment, int ignored) {
        super.addFragment(fragment, ResourceIds.ResourceId.frame_holder);
    }

}

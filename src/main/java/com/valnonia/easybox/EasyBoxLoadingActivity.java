/*
 * Runs the start-up sequence after the base activity's views are ready: first the view hook, then
 * the loading fragment, then the abstract loadContent.
 */
package com.valnonia.easybox;

import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.component.baseui.NormalActivity;

public abstract class EasyBoxLoadingActivity extends NormalActivity {

    @Override
    public void afterViews() {
        super.afterViews();
        initViews();
        initPresenters();
        loadContent();
    }

    /** Views hook; subclasses set their titles here. */
    protected void initViews() {
    }

    /**
     * Subclasses that override this should call super, or the loading fragment is never added.
     */
    protected void initPresenters() {
        LoadingFragment loadingFragment = new LoadingFragment();
        addFragmentSimple(loadingFragment);
    }

    protected abstract void loadContent();
}

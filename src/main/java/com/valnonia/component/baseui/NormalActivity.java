package com.valnonia.component.baseui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.bean.ValnoNiaTitleButton;

/**
 * Screen with the title bar over one content frame (getContentId). afterViews sets the title bar
 * (initTitleBar) and then the content (initContent); fragments go into the content frame.
 */
public abstract class NormalActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return ComponentResources.Layout.activity_normal;
    }

    protected int getContentId() {
        return ComponentResources.Id.frame_content;
    }

    @Override
    public void afterViews() {
        initTitleBar();
        initContent();
    }

    /** Title bar hook; its older name setupTitleBar is called from here. */
    protected void initTitleBar() {
        setupTitleBar();
    }

    protected void setupTitleBar() {
    }

    protected void initContent() {
    }

    protected void initTitleBar(String title, boolean isBack) {
        titleBar.init(title, isBack);
    }

    protected void initTitleBar(String title, boolean isBack, ValnoNiaTitleButton[] rightButtons) {
        titleBar.init(title, isBack, rightButtons);
    }

    protected void initTitleBar(String title, boolean isBack, String rightText, View.OnClickListener rightListener) {
        titleBar.init(title, isBack, rightText, rightListener);
    }

    protected void setTitleAndRightText(String title, String rightText) {
        titleBar.init(title, true, rightText, null);
    }

    /** Shows the fragment in the content frame, in place of what was there. */
    protected void addFragmentSimple(Fragment fragment) {
        replace(getContentId(), fragment);
    }

    protected void addFragmentInContent(Fragment fragment) {
        addFragmentSimple(fragment);
    }

    protected void addFragment(Fragment fragment) {
        addFragmentSimple(fragment);
    }
}

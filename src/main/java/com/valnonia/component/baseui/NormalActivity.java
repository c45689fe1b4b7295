/*
 * Sets the frame the screens here build on: afterViews calls three empty hooks in order for
 * subclasses to fill, and every fragment helper replaces whatever sits in the frame named by
 * getContentId. The title bar overloads and their older aliases all end in titleBar.init,
 * differing only in whether right buttons, a right text and its listener are passed.
 */
package com.valnonia.component.baseui;

import android.support.v4.app.Fragment;
import android.view.View;

import com.valnonia.component.ComponentResources;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.bean.zallecosphere.PlatformDetailReq;
import com.valnonia.core.bean.zallecosphere.PlatformDetailResp;

/**
 * Screen with the title bar over one content frame (getContentId). afterViews sets the title bar
 * (initTitleBar), then the content (initContent), then the listeners (initListener); fragments go
 * into the content frame.
 */
public abstract class NormalActivity extends ValnoNiaActivity {

    @Override
    public int getViewId() {
        return ComponentResources.Layout.activity_normal;
    }

    /**
     * Subclasses with a different layout override this so that every fragment helper below targets
     * their own frame.
     */
    protected int getContentId() {
        return ComponentResources.Id.frame_content;
    }

    @Override
    public void afterViews() {
        // There is no super call into ValnoNiaActivity here; a subclass overriding afterViews must
        // call super to keep these three steps, as LoadingActivity does.
        initTitleBar();
        initContent();
        initListener();
    }

    /** Title bar hook; its older name setupTitleBar is called from here. */
    protected void initTitleBar() {
        setupTitleBar();
    }

    protected void setupTitleBar() {
    }

    protected void initContent() {
    }

    protected void initListener() {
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

    protected void initTitle(String title, boolean isBack) {
        initTitleBar(title, isBack);
    }

    protected void initTitleWithRight(String title, boolean isBack, String rightText, View.OnClickListener rightListener) {
        initTitleBar(title, isBack, rightText, rightListener);
    }

    /**
     * Always shows the back control and passes no listener for the right text.
     */
    protected void setTitleAndRightText(String title, String rightText) {
        titleBar.init(title, true, rightText, null);
    }

    /** Shows the fragment in the content frame, in place of what was there. */
    protected void addFragmentSimple(Fragment fragment) {
        // Uses replace, so a second call swaps out the first fragment rather than stacking it;
        // addFragmentInContent and addFragment behave the same way.
        replace(getContentId(), fragment);
    }

    protected void addFragmentInContent(Fragment fragment) {
        addFragmentSimple(fragment);
    }

    protected void addFragment(Fragment fragment) {
        addFragmentSimple(fragment);
    }

    /**
     * Platform detail request of a PlatformDetailView screen: a missing stall certification comes
     * back to the screen's Interception (see UiCallback).
     */
    public void getPlatformDetail(PlatformDetailReq req) {
        ApiManager.getInstance().getEcosphereApi(new DataCallback<PlatformDetailResp>(new PlatformDetailResp(), this) {
            @Override
            public void onSuccess(PlatformDetailResp data, int id) {
            }
        }).getPlatformDetail(req);
    }
}

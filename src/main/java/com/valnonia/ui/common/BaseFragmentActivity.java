/*
 * Adds page tracking to AppBaseActivity. onResume reports entering the page identified by pageId
 * with pageParams, and onPause reports leaving it. The trackClick and trackExposure helpers tag
 * their events with the same pageId. Activity results are also passed on to the share controller's
 * SSO handler for the request code.
 */
package com.valnonia.ui.common;

import android.content.Intent;
import android.view.View;

import com.umeng.socialize.sso.UMSsoHandler;
import com.valnonia.core.utils.ShareUtils;
import com.valnonia.tracker.TrackerHelper;
import com.valnonia.tracker.ValnoNiaTrackerModelID;
import com.valnonia.tracker.ValnoNiaTrackerPageID;

public class BaseFragmentActivity extends AppBaseActivity {

    /**
     * Not assigned in this class. Every enter, leave, click and exposure report sends its current
     * value.
     */
    protected ValnoNiaTrackerPageID pageId;
    protected View contentView;
    private boolean active;
    protected String pageParams = "";
    private String fragmentName;

    public String getFragmentName() {
        return fragmentName;
    }

    protected void initContentView() {
        contentView = getWindow().getDecorView()
                .findViewById(android.R.id.content);
    }
    @Override
    protected void onResume() {
        super.onResume();
        TrackerHelper.onPageEnter(pageId, pageParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerHelper.onPageLeave(pageId);
    }
    protected void trackClick(ValnoNiaTrackerModelID id, String params, int index, String param2, String param3) {
        TrackerHelper.onClick(pageId, id, params, index, param2, param3);
    }
    protected void trackClick(ValnoNiaTrackerModelID id, String params, int index) {
        TrackerHelper.onClick(pageId, id, params, index);
    }
    protected void trackExposure(ValnoNiaTrackerModelID id, String params, int index, String param2, String param3) {

        TrackerHelper.exposure(pageId, id, params, index, param2, param3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data); /**使用SSO授权必须添加如下代码 */
        // If the share controller returns no SSO handler for this request code, only super sees
        // the result.
        UMSsoHandler ssoHandler = ShareUtils.getUmController().getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}

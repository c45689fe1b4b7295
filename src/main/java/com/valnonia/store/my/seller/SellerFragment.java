/*
 * Hosts the seller function centre. It reads an authentication status from its arguments, builds
 * three controllers over the inflated view, and on each resume asks the store member-permission
 * API which functions this user may use. A successful reply goes to the order, guide and info
 * controllers in turn, and a failure goes to the guide controller alone. Event-bus callbacks for
 * supply status and user info update the info panel and ad view, but only while the fragment is
 * visible. initView must have run before onPause or any event arrives, because those paths use the
 * controllers without null checks.
 */
package com.valnonia.store.my.seller;

import android.os.Bundle;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.highlight.HighLight;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.SupplyStatusBean;
import com.valnonia.store.event.UserInfoBean;
import com.valnonia.store.my.widget.PlatformAdView;

/**
 * 卖家功能中心
 */

public class SellerFragment extends BaseUiFragment
{

    private SellerOrderController toolPanel;
    private SellerInfoController infoPanel;
    private SellerGuideController guideHelper;
    private PlatformAdView adView;

    /**
     * Stays NONE until the arguments or a SupplyStatusBean supply another value.
     */
    private AuthenticationStatus authStatus = AuthenticationStatus.NONE;

    /**
     * The status string travels in the fragment arguments, so it is kept when the fragment is
     * re-created. initView parses it back.
     */
    public static SellerFragment newInstance(String status) {
        Bundle args = new Bundle();
        args.putString(ActivityExtraKey.AUTH_STATUS.toString(), status);
        SellerFragment fragment = new SellerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_my_seller_new;
    }

    @Override
    protected void afterViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes permissions and can start the
        // guide tour again if it was never finished.
        requestMemberPermission();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops any highlight overlay so it does not stay over the screen after leaving.
        // guideHelper is still null here if superViews never ran.
        guideHelper.removeHight();
    }

    @Override
    public void superViews() {
        super.superViews();
        initView();
    }

    public void initView() {

        Bundle args = getArguments();
        if (args != null) {
            // A missing or unknown status string falls back to NONE through the second argument.
            authStatus = AuthenticationStatus.getAuthenticationStatus(args.getString(ActivityExtraKey.AUTH_STATUS.toString()), AuthenticationStatus.NONE);
        }

        adView = (PlatformAdView) findViewById(StoreResources.IdRes2.platformAdView);
        // The three controllers look up their widgets in the same inflated root view, so they can
        // only be built after the layout exists.
        infoPanel = new SellerInfoController(this, view);
        toolPanel = new SellerOrderController(this, view);
        guideHelper = new SellerGuideController(this, view);
    }


    public HighLight getmHightLight() {
        return guideHelper.getmHightLight();
    }

    /**
     * Events that arrive while the fragment is hidden are dropped, not queued, so the panel
     * catches up only on the next event.
     */
    public void onEventMainThread(SupplyStatusBean empty) {
        if (isVisible()) {
            authStatus = empty.getAuthenticationStatus();
            infoPanel.updateAuthenticationStatus(authStatus);
            adView.setData(empty.getAnnouncementDetailBean());
        }
    }

    public void onEventMainThread(UserInfoBean userInfoBean) {
        if (isVisible()) {
            UserInfo userInfo = userInfoBean.getUserInfo();
            infoPanel.updateUserInfo(userInfo);
        }
    }

    private void requestMemberPermission() {
        String token = getToken();
        // Sellers are sent role 2, and every other user type is sent role 1.
        int role = AppPreferences.getUserRole(getActivity()) == UserTypeEnum.SELL.intValue() ? 2 : 1;
        ApiManager.getInstance().getIMyInfoNetApi(new DataCallback<UserUsedFunction>(new UserUsedFunction(), this) {
            @Override
            public void onSuccess(UserUsedFunction result, int resultCode) {
                // A null result changes nothing, so the guide entry stays hidden as the guide
                // controller first set it.
                if (result != null) {
                    toolPanel.controlRight(result);
                    // 功能栏权限
                    guideHelper.controlRight(result);
                    infoPanel.controlRight(result);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                // The base handling runs first, then the guide controller hides its entry and
                // allows announcement folding again.
                super.onError(msg, errorCode);
                guideHelper.onError(msg, errorCode);
            }
        }).getStoreMemberPermission(token, String.valueOf(role));
    }

}

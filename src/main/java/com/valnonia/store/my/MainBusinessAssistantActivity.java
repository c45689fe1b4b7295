/*
 * Shows the business assistant screen: a main tab bar set to index 4 and one content fragment, the
 * buyer, seller or auth-state view, chosen by the role saved in preferences. Whenever a token
 * exists, it fetches user info, caches parts of it in preferences and posts a sticky UserInfoBean.
 * It then fetches business assistant info, derives authStatus and posts a sticky SupplyStatusBean.
 * TagBean events swap the content fragment and rerun that fetch chain, which also runs on
 * onRestart. Fragments receive authStatus as a string only when they are created, so one built
 * before the fetch finishes holds the older value, NONE on a first start.
 */
package com.valnonia.store.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.valnonia.component.baseui.MainTabFragment2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.openstore.AuthBean;
import com.valnonia.core.bean.store.my.AuthStateInfos;
import com.valnonia.core.bean.store.my.BusinessAssitantInfo;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.event.SupplyStatusBean;
import com.valnonia.store.event.TagBean;
import com.valnonia.store.event.UserInfoBean;
import com.valnonia.store.my.home.AuthStatusFragment;
import com.valnonia.store.my.buyer.MyBuyerFragment;
import com.valnonia.store.my.seller.SellerFragment;

public class MainBusinessAssistantActivity extends ValnoNiaActivity {

    private MainTabFragment2 mainTabFragment;
    private SellerFragment sellerFragment;
    private Fragment buyerFragment, authFragment;
    //认证状态
    private AuthenticationStatus authStatus = AuthenticationStatus.NONE;

    @Override
    public int getViewId() {
        return R.layout.activity_main_business_assistant;
    }

    @Override
    public void afterViews() {
        initMainTab();
        // Any stored role other than SELL opens the buyer view.
        if (AppPreferences.getUserRole(this) == UserTypeEnum.SELL.intValue()) {
            showFragment("MyFragmentSellerNew");
        } else {
            showFragment("MyFragmentBuyerNew");
        }
        loadUserInfo();
    }

    /**
     * Replaces the content container with a new fragment for the tag and saves the matching role:
     * the seller view sets SELL, while the buyer and auth-state views both set BUY. An unknown tag
     * changes nothing. commitAllowingStateLoss lets the swap run even after the activity's state
     * has been saved.
     */
    private void showFragment(String fragmentTageName) {

        if (TextUtils.equals(fragmentTageName, "MyFragmentBuyerNew")) {
            buyerFragment = MyBuyerFragment.newInstance(authStatus.toString());
            getSupportFragmentManager().beginTransaction().replace(R.id.my_fragment, buyerFragment, fragmentTageName).commitAllowingStateLoss();
            AppPreferences.setUserRole(getActivity(), UserTypeEnum.BUY.intValue());
        } else if (TextUtils.equals(fragmentTageName, "MyFragmentSellerNew")) {

            sellerFragment = SellerFragment.newInstance(authStatus.toString());
            getSupportFragmentManager().beginTransaction().replace(R.id.my_fragment, sellerFragment, fragmentTageName).commitAllowingStateLoss();
            AppPreferences.setUserRole(getActivity(), UserTypeEnum.SELL.intValue());
        } else if (TextUtils.equals(fragmentTageName, "MyFragmentAuthState")) {
            authFragment = AuthStatusFragment.newInstance(authStatus.toString());
            getSupportFragmentManager().beginTransaction().replace(R.id.my_fragment, authFragment, fragmentTageName).commitAllowingStateLoss();
            AppPreferences.setUserRole(getActivity(), UserTypeEnum.BUY.intValue());
        }
    }

    private void initMainTab() {
        // Tab index 4 is stored in preferences and also set on the new tab fragment.
        int selectTab = 4;
        AppPreferences.setMainTabIndex(this, selectTab);
        mainTabFragment = new MainTabFragment2();
        replace(R.id.main_tab, mainTabFragment);
        mainTabFragment.setIndex(selectTab);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches when the activity comes back from being stopped, so the cached user data and
        // authStatus are refreshed.
        loadUserInfo();
    }

    /**
     * Without a token, nothing is requested and no event is posted. Only a success with a non-null
     * UserInfo writes preferences, posts the UserInfoBean and starts loadBusinessAssistantInfo; an
     * error gets only the base handling, so no SupplyStatusBean follows.
     */
    private void loadUserInfo() {
        String token = AppPreferences.getToken(getActivity());
        if (!TextUtils.isEmpty(token)) {
            DataCallback<UserInfo> sendDataCallBack = new DataCallback<UserInfo>(new UserInfo(), this) {
                @Override
                public void onSuccess(UserInfo userInfo, int status) {
                    if (userInfo != null) {
                        AppPreferences.setStringValue(MainBusinessAssistantActivity.this.getContext(), "isHappyUserGoSercher", userInfo.getHappygoStoreLevelId());
                        AppPreferences.setClerkStatus(MainBusinessAssistantActivity.this.getContext(), userInfo.isClerk());
                        if (userInfo.isSchoolyProxy()) {
                            AppPreferences.setIsSupplyProxy(MainBusinessAssistantActivity.this.getContext(), 1);//是代理标识
                        } else {
                            AppPreferences.setIsSupplyProxy(MainBusinessAssistantActivity.this.getContext(), 0);
                        }
                        String stallsId = userInfo.getStallsId();
                        // A stall id that StringNotNull rejects is stored as an empty string,
                        // replacing any older id.
                        if (StringUtils2.StringNotNull(stallsId)) {
                            AppPreferences.setStallId(MainBusinessAssistantActivity.this.getContext(), stallsId);
                        } else {
                            AppPreferences.setStallId(MainBusinessAssistantActivity.this.getContext(), "");
                        }
                        AppPreferences.setBuyerLogo(MainBusinessAssistantActivity.this.getContext(), userInfo.getBuyerLogo());
                        // Sticky, so a subscriber that registers later still receives the latest
                        // user info.
                        EventBusUtils.postSticky(new UserInfoBean(userInfo));
                        loadBusinessAssistantInfo();
                    }
                }

                @Override
                public void onError(String errorMsg, String status) {
                    super.onError(errorMsg, status);
                }
            };
            //获取用户信息
            ValnoNiaNetClient.getInstance().getValnoNiaNetApi(sendDataCallBack).getUserInfo(token);
        }
    }

    /**
     * Reloading after the swap ends with a fresh SupplyStatusBean when both requests succeed.
     */
    public void onEventMainThread(TagBean pEvent) {
        showFragment(pEvent.getTag());
        loadUserInfo();
    }

    public void onEventMainThread(SuccessFlagHolder pEvent) {
        // Has the same effect as showFragment with the buyer tag; a false flag is ignored.
        if(pEvent.isSuccess()) {
            buyerFragment = MyBuyerFragment.newInstance(authStatus.toString());
            getSupportFragmentManager().beginTransaction().replace(R.id.my_fragment, buyerFragment, "MyFragmentBuyerNew").commitAllowingStateLoss();
            AppPreferences.setUserRole(getActivity(), UserTypeEnum.BUY.intValue());
        }
    }

    //业务助手状态数据
    private void loadBusinessAssistantInfo() {

        // The first SupplyStatusBean field is true after any success, even with null data, and
        // false on error; authStatus is updated before posting only when data arrives.
        String token = AppPreferences.getToken(getActivity());
        if (!TextUtils.isEmpty(token)) {
            DataCallback<BusinessAssitantInfo> sendDataCallBack = new DataCallback<BusinessAssitantInfo>(new BusinessAssitantInfo(), this) {
                @Override
                public void onSuccess(BusinessAssitantInfo businessAssitantInfo, int status) {
                    if (businessAssitantInfo != null) {
                        updateAuthState(businessAssitantInfo.getCertificationInfo());
                        EventBusUtils.postSticky(new SupplyStatusBean(true, authStatus, businessAssitantInfo.getAdNewInfo(), businessAssitantInfo.isSupplyProxy()));
                    } else {
                        //认证状态未查询到信息
                        EventBusUtils.postSticky(new SupplyStatusBean(true, authStatus, null, false));
                    }
                }

                @Override
                public void onError(String errorMsg, String status) {
                    super.onError(errorMsg, status);
                    EventBusUtils.postSticky(new SupplyStatusBean(false, authStatus, null, false));

                }
            };
            //获取我的业务助手信息
            ApiManager.getInstance().getIMyInfoNetApi(sendDataCallBack).getBusinessAssistantInfo(token);
        }
    }

    /**
     * Null infos leave authStatus unchanged. An isSeller of 1 or 0 decides at once (PASSED or
     * NONE). Any other value falls through to the two auth records, checked in order: both at
     * status 1 gives PASSED, one at 1 gives UNFINISH, either at 2 gives NOT_PASSED, and any other
     * existing record gives IN.
     */
    private void updateAuthState(AuthStateInfos pInfos) {
        if (pInfos != null) {
            AuthBean real = pInfos.getRealNameAuth();
            AuthBean stall = pInfos.getStallAuth();
            if (1 == pInfos.getIsSeller()) {
                authStatus = AuthenticationStatus.PASSED;
                return;
            } else if (0 == pInfos.getIsSeller()) {
                authStatus = AuthenticationStatus.NONE;
                return;
            }
            if (real == null && stall == null) {
                authStatus = AuthenticationStatus.NONE;
            } else if (real != null && real.getAuthStatus() == 1 && stall != null && stall.getAuthStatus() == 1) {
                authStatus = AuthenticationStatus.PASSED;
            } else if (real != null && real.getAuthStatus() == 1) {
                authStatus = AuthenticationStatus.UNFINISH;
            } else if (stall != null && stall.getAuthStatus() == 1) {
                authStatus = AuthenticationStatus.UNFINISH;
            } else if (real != null && real.getAuthStatus() == 2) {
                authStatus = AuthenticationStatus.NOT_PASSED;
            } else if (stall != null && stall.getAuthStatus() == 2) {
                authStatus = AuthenticationStatus.NOT_PASSED;
            } else if (real != null) {
                authStatus = AuthenticationStatus.IN;
            } else if (stall != null) {
                authStatus = AuthenticationStatus.IN;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, exitBy2Click decides whether to leave; only when it returns true is
        // goToMainActivity(20) called.
        if (keyCode == KeyEvent.KEYCODE_BACK && mainTabFragment != null) {
            if (mainTabFragment.exitBy2Click(this)) {
                goToMainActivity(20);
            }
        }
        // Always returns false, and super.onKeyDown is never called, so the activity's default key
        // handling, back included, is skipped here.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Drives the buyer header view: it binds the user, the order and message counts and the
 * authentication status to a BuyUserInfoNewView, and turns taps on the header into navigation or
 * events. The host fragment pushes data in through setUserInfo, setCount and
 * updateAuthenticationStatus. authStatus is the shared state that the left title tap reads to
 * choose between switching to the seller page and asking for authentication.
 * updateAuthenticationStatus refreshes the view only once setUserInfo has stored a non-null user.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.view.View;

import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.store.my.OrderAndMsgBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.TagBean;
import com.valnonia.store.my.widget.BuyUserInfoNewView;
import com.valnonia.store.my.widget.UserInfoClickListener;

import java.util.HashMap;

public class BuyerInfoPresenter {

    private UserInfo userInfo;
    private BaseActivity hostFragment;
    private BuyUserInfoNewView userInfoView;
    private Context context;
    /**
     * Starts as NONE, so until a status arrives the left title tap always takes the authentication
     * branch.
     */
    private AuthenticationStatus authStatus = AuthenticationStatus.NONE;

    public BuyerInfoPresenter(BaseActivity baseActivity, View rootView) {
        this.userInfoView = (BuyUserInfoNewView) rootView.findViewById(StoreResources.id.buyer_user_info_view);
        this.hostFragment = baseActivity;
        this.context = baseActivity.getActivity();
        initViews();
    }

    private void initViews() {
        bindListeners();
    }

    private void bindListeners() {

        userInfoView.setOnTitleClick(new UserInfoClickListener() {
            @Override
            public void titleClickLeft() {
                // A passed status posts the seller-page tag, stores the change_to_seller_point
                // flag as 1 and logs the switchSeller click. Any other status posts the
                // authentication-state tag instead.
                if (authStatus == AuthenticationStatus.PASSED) {
                    EventBusUtils.post(new TagBean("MyFragmentSellerNew"));
                    AppPreferences.setIntValue(context, "change_to_seller_point", 1);
                    AnalyticsHelper.onClickMapEvent(context, "switchSeller", null);
                } else {
                    EventBusUtils.post(new TagBean("MyFragmentAuthState"));
                }
            }

            @Override
            public void titleClickRight() {
                //消息通知中心
                hostFragment.startClass(context.getString(StoreResources.string.MsgCenterActivity), null);
            }

            @Override
            public void onCollectClickLeft() {
                //收藏商品
                HashMap<String, String> map = new HashMap<>();
                // Both collect buttons open the same activity, and the INDEX extra picks the tab:
                // 0 for goods, 1 for stores.
                map.put(ActivityExtraKey.INDEX.toString(), "0");
                hostFragment.startClass(context.getString(StoreResources.string.MyCollectActivity), map);
            }

            @Override
            public void onCollectClickRight() {
                //收藏店铺
                HashMap<String, String> map = new HashMap<>();
                map.put(ActivityExtraKey.INDEX.toString(), "1");
                hostFragment.startClass(context.getString(StoreResources.string.MyCollectActivity), map);
            }

            @Override
            public void onUserInfoClick() {
                //用户信息
                HashMap<String, String> map = new HashMap<>();
                hostFragment.startClass(context.getString(StoreResources.string.SettingsActivity), map);
            }
        });
    }

    public void showChangeButton(boolean visible) {
        // Guarded because the view comes from findViewById and may be null. Hiding uses GONE, so
        // the left title takes up no space.
        if (userInfoView != null) {
            if (visible) {
                userInfoView.setTitleLeftViewVisible(View.VISIBLE);
            } else {
                userInfoView.setTitleLeftViewVisible(View.GONE);
            }
        }
    }

    public void setUserInfo(UserInfo userInfo) {
        // A null user is ignored and the last user is kept, both here and in the view, and
        // updateAuthenticationStatus goes on using it.
        if (userInfo != null) {
            this.userInfo = userInfo;
            userInfoView.setUserInfo(userInfo);
        }
    }

    public void setCount(OrderAndMsgBean orderAndMsgBean) {
        if (orderAndMsgBean != null) {
            OrderAndMsgBean.MessageBean messageBean = orderAndMsgBean.getMessage();
            OrderAndMsgBean.ProdCollBean goodsBean = orderAndMsgBean.getProdColl();
            OrderAndMsgBean.StoreCollBean storeBean = orderAndMsgBean.getStoreColl();

            // A missing section counts as zero. A response with only a message block of count 4
            // shows goods 0, stores 0 and messages 4.
            int msgCount = messageBean != null ? messageBean.getCount() : 0;
            int goodsCount = goodsBean != null ? goodsBean.getCount() : 0;
            int storeCount = storeBean != null ? storeBean.getCount() : 0;
            // The view takes the counts in goods, store, message order, which is not the order in
            // which they were read.
            userInfoView.setCount(goodsCount, storeCount, msgCount);
        }
    }

    /**
     * The view is updated with the incoming status first; afterwards an activated clerk is forced
     * to PASSED for click handling. A null status keeps the old value for the view and for
     * authStatus. Without a user, nothing but the stored status changes.
     */
    public void updateAuthenticationStatus(AuthenticationStatus status) {
        if (status != null) {
            this.authStatus = status;
        }
        if (this.userInfo != null) {
            // A clerk's authStatus is left at PASSED, so a later call with a null status shows
            // PASSED in the view rather than the last incoming status.
            userInfoView.setAuthenticationStatus(this.authStatus, userInfo);
            if (userInfo.isActivationClerk()) {
                this.authStatus = AuthenticationStatus.PASSED;
            } else if (status != null) {
                this.authStatus = status;
            }
        }

    }


}

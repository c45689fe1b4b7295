/*
 * Drives the seller header: it takes user and permission data from outside, pushes them into
 * SellerUserInfoView, and turns the view's action callbacks into activity launches, a share sheet
 * or an event-bus post. The stored userInfo is shared state that every callback reads at click
 * time. Before updateUserInfo supplies a user, share, store and payee taps pass null and the
 * target methods return without doing anything. Sharing builds a link from the store id and opens
 * a custom share dialog. It then reports success or failure to the server through
 * requestShareCount.
 */
package com.valnonia.store.my.seller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.enums.AuthenticationStatus;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.R;
import com.valnonia.store.event.TagBean;
import com.valnonia.store.my.widget.SellerUserInfoView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SellerInfoController {

    /**
     * Last value given to updateUserInfo, possibly null; callbacks read it when clicked rather
     * than capturing it, so later updates take effect without rebinding listeners.
     */
    private UserInfo userInfo;

    private BaseActivity host;
    private Context context;
    private SellerUserInfoView userInfoView;

    /**
     * The given view must contain R.id.sellerUserInfoView; listeners are bound here, before any
     * user info exists.
     */
    public SellerInfoController(BaseActivity activity, View view) {
        userInfoView = (SellerUserInfoView) view.findViewById(R.id.sellerUserInfoView);
        this.host = activity;
        this.context = host.getActivity();
        bindCallbacks();
    }


    private void bindCallbacks() {
        userInfoView.setSellUserClick(new SellerUserInfoView.SellerActionListener() {
            @Override
            public void share() {
                shareAction(userInfo);
            }
            @Override
            public void viewMyStore() {
                gotoStoreHomeNew(host, userInfo);
            }
            @Override
            public void collectMoney() {
                gotoPayeeQrCode(host, userInfo);
            }
            @Override
            public void fastGoods() {
                goToFastNewGoods(host);
            }
            @Override
            public void changeToHome() {
                userInfoView.changeHomePageDialog();
            }
            @Override
            public void changeToBuy() {
                // Switching to buyer mode is left to whoever subscribes to a TagBean with this tag
                // on the event bus; this controller does not change the view itself.
                EventBusUtils.post(new TagBean("MyFragmentBuyerNew"));

            }
        });


    }


    /**
     * The field is overwritten even with null, which turns the share, store and payee actions into
     * no-ops, while the view keeps showing the previous user because setUserInfo is skipped.
     */
    public void updateUserInfo(UserInfo info) {
        this.userInfo = info;
        if (userInfo != null) {
            userInfoView.setUserInfo(info);
        }
    }

    /**
     * Has no effect until updateUserInfo has stored a non-null user, so that call must come first.
     */
    public void updateAuthenticationStatus(AuthenticationStatus authenticationStatus) {
        if(userInfo != null) {
            userInfoView.setAuthenticationStatus(authenticationStatus, userInfo);
        }
    }

    /**
     * Uses the first standalone-right list; when StringUtils2.ListNotNull reports false, or the
     * context is gone, both buttons keep their current state.
     */
    public void controlRight(UserUsedFunction usedFunction) {
        List<ParentMenuBean> tabBeen = usedFunction.getAloneRightList1();
        if (StringUtils2.ListNotNull(tabBeen) && context != null) {
            userInfoView.setFastGood(getAloneStatus(tabBeen, context.getString(R.string.QuickReleaseActivity)));
            userInfoView.setCollectMoney(getAloneStatus(tabBeen, context.getString(R.string.PayeeQrCodeActivity)));
        }
    }

    /**
     * Linear search returning the enable flag of the first entry whose right key equals rightKey;
     * duplicates after it are ignored, and no match yields false. Example: entries
     * [PayeeQrCodeActivity enabled, QuickReleaseActivity disabled] with the quick-release key give
     * false.
     */
    public boolean getAloneStatus(List<ParentMenuBean> tabBeen, String rightKey) {
        for (ParentMenuBean bene : tabBeen) {
            if (TextUtils.equals(bene.getRightKey(), rightKey)) {
                return bene.isEnable();
            }
        }
        return false;
    }


    /**
     * Link prefix depends on isSchoolyProxy and is followed by the stall id; nothing happens
     * without a user, host or context.
     */
    public void shareAction(final UserInfo user) {

        if (user == null || host == null||context==null) {
            return;
        }
        String shareUrl = user.isSchoolyProxy() ? "https://h5.shop.example/#!/schoolSell/home?m_d=" : "https://h5.shop.example/#!/stall/share?st_si=";
        // Uses the seller logo when StringUtils2.StringNotNull accepts it, otherwise the launcher
        // icon.
        UMImage image = StringUtils2.StringNotNull(user.getSellerLogo()) ? new UMImage(context, user.getSellerLogo()) : new UMImage(context,
                R.drawable.ic_launcher);
        String title = "好店分享,【" + user.getStallsName()+"】 欢迎您进来逛逛";
        String href = shareUrl + user.getStallsId();
        AppPreferences.getToken(context);
        // Both outcomes report with type 2, result 1 on success and 2 on error, naming the share
        // target; the token is read at callback time, and no report is sent when the stall id is
        // empty.
        ShareHelper.ShareCallback callback = new ShareHelper.ShareCallback(host.getActivity()) {
                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        super.onResult(media);
                        String token = AppPreferences.getToken(host.getActivity());
                        if (null != user && !TextUtils.isEmpty(user.getStallsId())) {
                            requestShareCount(token, 2, media.toString(), user.getStallsId(), 1);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable error) {
                        super.onError(media, error);
                        String token = AppPreferences.getToken(host.getActivity());
                        if (null != user && !TextUtils.isEmpty(user.getStallsId())) {
                            requestShareCount(token, 2, media.toString(), user.getStallsId(), 2);
                        }
                    }
                };
        ShareHelper.getInstance().doCustomShare(host.getActivity(), href, title,
                "好货不等人，先到先得哦\n好物汇甄选货品，邀您速速体验",
                image, callback);
    }

    /**
     * Fire-and-forget request: both callbacks are empty, so neither the result nor a failure
     * reaches the user.
     */
    public void requestShareCount(String token, int type, String shareMethod, String codeId, int result) {
        ApiManager.getInstance().getStoreHomeNewApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), host) {
            @Override
            public void onSuccess(CommonMode<String> bean, int tag) {
            }

            @Override
            public void onError(String msg, String errorCode) {
            }
        }).requestShareCount(token, type, shareMethod, codeId, result);
    }

    /**
     * Clerks act for the store given by getClerkStoreId, and everyone else for their own stall id;
     * a null user gives null.
     */
    public static String getRealId(UserInfo user) {
        if (user == null) {
            return null;
        }
        if (user.isClerk()) {
            return user.getClerkStoreId();
        }
        return user.getStallsId();
    }

    public void gotoPayeeQrCode(BaseActivity baseActivity, UserInfo user) {
        if (baseActivity != null && user != null) {
            HashMap<String, Serializable> map = new HashMap<String, Serializable>();
            // Target activity is named by a string resource, and the id resolved by getRealId
            // travels under the key "accountId".
            map.put("accountId", getRealId(user));
            baseActivity.startClass(baseActivity.getActivity().getString(R.string.PayeeQrCodeActivity), map);
        }
    }

    public void gotoStoreHomeNew(BaseActivity baseActivity, UserInfo info) {
        if (baseActivity != null && info != null) {
            HashMap<String, Serializable> hashmap = new HashMap<String, Serializable>();
            // Same resolved id as for the payee code, here under "stallsId", so a clerk opens the
            // store they work for.
            hashmap.put("stallsId", getRealId(info));
            baseActivity.startClass(baseActivity.getActivity().getString(R.string.StoreHomeNewActivity), hashmap);
        }
    }

    public void goToFastNewGoods(BaseActivity baseActivity) {
        if (baseActivity != null) {
            HashMap<String, Serializable> hashMap = new HashMap<String, Serializable>();
            // The status is passed as the string "0", not as a number.
            hashMap.put("status", "0");
            baseActivity.startClass(baseActivity.getActivity().getString(R.string.QuickReleaseActivity), hashMap);
        }
    }
}

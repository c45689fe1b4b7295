/*
 * Decides from the launching intent which screen to open next. Once the views are ready it fires a
 * CMS navigation request without waiting for it, then routeFromIntent reads fromStatus and
 * service_type from URL parameters or intent extras. STATUS_ENFORCEMENT_EXIT is handled at once;
 * any other status first goes through a certification request, whose success stores the
 * certification data, routes through navigateByStatus and records the user's home page. A failed
 * certification shows a blocking dialog that may offer to call a phone number taken from the error
 * text. The fromStatus and serviceType fields carry state from routing into that asynchronous
 * callback.
 */
package com.valnonia.happybuy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.cms.link.CmsLinkUtils;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.certification.CertificationInfo;
import com.valnonia.core.bean.certification.CertificationResultEntity;
import com.valnonia.core.enums.ServiceType;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.moduleBean.cms.common.CmsRootData;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.HappyBuyActivity;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 主入口
 */

public class MainActivity extends HappyBuyActivity {

    /**
     * Tab codes 0 to 3 match the cases of navigateByStatus; any code other than these and
     * STATUS_ENFORCEMENT_EXIT falls back to the supermarket screen, the same as code 0.
     */
    public static final int TAB_SUPERMARKET = 0;

    public static final int TAB_CART = 1;

    public static final int TAB_USER_CENTER = 2;

    public static final int TAB_HOME = 3;


    /**
     * Sent with the certification request and starts as HAPPYGO; a service_type URL parameter
     * replaces it, otherwise the value from an earlier intent is kept.
     */
    private String serviceType = ServiceType.HAPPYGO.toString();


    /**
     * 强制退出的行为
     */
    public static final int STATUS_ENFORCEMENT_EXIT = 10;

    /**
     * Read by the certification callback only when the response arrives, so it holds whatever the
     * most recent routeFromIntent set.
     */
    private int fromStatus;

    /**
     * Reused across errors so a second error replaces the shown dialog instead of stacking another
     * one.
     */
    ConfirmDialog dialog;


    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_main_hb;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so routeFromIntent, which reads getIntent(), routes by the
        // new launch rather than the first one.
        setIntent(intent);
        routeFromIntent();
    }

    /**
     * 根据来源识别，跳转到相应的模块
     */
    void routeFromIntent() {
        Intent tHappyBuyIntent = getIntent();
        // Reset first so an intent without any fromStatus routes as 0, the supermarket tab,
        // instead of keeping the previous value.
        fromStatus = 0;
        if (tHappyBuyIntent != null) {
            if (getUrlParam() != null&&getUrlParam().containsKey("fromStatus")) {
                try {
                    // A URL parameter wins over the extra; a non-numeric value such as "abc"
                    // throws and falls back to the intent extra, which defaults to 0.
                    fromStatus = Integer.parseInt(getUrlParam().get("fromStatus"));
                } catch (Exception e) {
                    fromStatus=tHappyBuyIntent.getIntExtra("fromStatus", 0);
                }
            } else {
                fromStatus=tHappyBuyIntent.getIntExtra("fromStatus", 0);
            }
            loadServiceType();
        }
        // Status 10 skips certification entirely; every other status opens its screen only after
        // certification succeeds.
        if (fromStatus == STATUS_ENFORCEMENT_EXIT) {
            navigateByStatus(fromStatus);
        } else {
            fetchCertification(1);
        }
    }

    private void loadServiceType() {
        HashMap<String, String> urlParamMap = getUrlParam();
        // Only a present service_type key overwrites the field; a missing map or key leaves the
        // previous value.
        if (StringUtils2.MapNotNull(urlParamMap)) {
            if (urlParamMap.containsKey("service_type")) {
                serviceType = urlParamMap.get("service_type");
            }
        }
    }

    /**
     * @param certificationType 认证请求类型
     */
    private void fetchCertification(int certificationType) {
        // The token is sent as read; unlike fetchCmsNavigation, an empty token does not stop this
        // request.
        String mStrToken = AppPreferences.getToken(this);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CertificationResultEntity>(new CertificationResultEntity(), this) {
            @Override
            public void onSuccess(CertificationResultEntity data, int ret) {
                // A null body counts as a failure and shows the default network error text.
                if (data != null) {
                    AnalyticsHelper.onEvent(MainActivity.this, "ZallLego");
                    CertificationInfo certificationInfo = data.getCertificationInfo();
                    // Certification data and the level icon URL are saved before navigating, so
                    // they are already in preferences when the next screen opens.
                    HappyBuyPreferences.saveHappyBuyCertificationInfo(MainActivity.this, certificationInfo);
                    HappyBuyPreferences.setHbLevellabelIconurl(MainActivity.this.getContext(), data.getLevelLabelIconUrl());
                    navigateByStatus(fromStatus);
                    setupHomePage();
                } else {
                    showErrorDialog(null);
                }
            }

            @Override
            public void onError(String msg, String errorCode) {
                showErrorDialog(msg);
            }

        }).certification(mStrToken, serviceType, certificationType);
    }

    @Override
    public void afterViews() {
        //请求cms下路径导航
        fetchCmsNavigation();
        // The CMS request is not awaited, so its path may be saved after routing has already
        // started.
        routeFromIntent();
    }

    /**
     * 根据来源状态跳转到相应页面
     */
    void navigateByStatus(int fromType) {
        switch (fromType) {
            case TAB_SUPERMARKET:
                 startClass(AppResources.ResString.HappyBuySupermarketActivity,getUrlParam());
                break;
            case TAB_CART:
                startClass(AppResources.ResString.HappyBuyMainCartActivity,getUrlParam());
                break;
            case TAB_USER_CENTER:
                startClass(AppResources.ResString.HappyBuyUserCentersActivity,getUrlParam());
                break;
            case TAB_HOME:
                startClass(AppResources.ResString.HappyBuyHomeActivity,getUrlParam());
                break;
            case STATUS_ENFORCEMENT_EXIT:
                // setupHomePage sets this flag to true after a successful certification; it
                // selects which argument finishToMainTab receives.
                if (AppPreferences.getIsEnforcementExit(this)) {
                    finishToMainTab(true);
                } else {
                    finishToMainTab(false);
                }
                break;
            default:
                startClass(AppResources.ResString.HappyBuySupermarketActivity,getUrlParam());
                break;
        }
    }


    private void showErrorDialog(String msg) {
        // Drops the home page entry that setupHomePage stores under this mobile number, so a
        // failed certification leaves none behind.
        AppPreferences.removeKeyValue(this, "home_page_host" + AppPreferences.getUserMobile(this));
        if (!StringUtils2.StringNotNull(msg)) {
            msg = getString(AppResources.ResString.toast_common_system_net_error);
        }
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        View.OnClickListener negativeClickListener = null;
        View.OnClickListener positiveClickListener;
        String cancel = "";
        // Text after the first colon is treated as a phone number: "busy:123" yields "123" and a
        // two-button dialog, "a:b:c" yields "b", and "text:" yields none because split drops
        // trailing empty strings.
        String[] splitContent = msg.split(":");
        String phoneNumber = null;
        if (splitContent.length > 1) {
            phoneNumber = splitContent[1];
        }
        // Without a number, the single button closes the dialog and returns to the main tab.
        if (TextUtils.isEmpty(phoneNumber)) {
            positiveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishToMainTab(false);
                }
            };
        } else {
            cancel = "取消";
            negativeClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    finishToMainTab(false);
                }
            };
            final String finalPhoneNumber = phoneNumber;
            positiveClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A separate confirmation comes before any call is placed; this dialog is
                    // dismissed right after it opens.
                    showCallDialog(finalPhoneNumber);
                    dialog.dismiss();
                }
            };
        }

        dialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be closed by back or by an outside touch, so the user must pick one of
        // its buttons.
        dialog.setCancelable(false);
        // Skipped while the activity is finishing, because showing a dialog on a finishing window
        // can fail.
        if (!isFinishing()) {
            dialog.show("", msg, cancel, "确定", negativeClickListener, positiveClickListener);

        }
    }

    private void showCallDialog(final String phoneNumber) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.show("温馨提示", "确定拨打电话？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // Declining the call also leaves this screen for the main tab.
                finishToMainTab(false);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AndPermission.with(MainActivity.this).permission(Manifest.permission.CALL_PHONE)               // 申请电话权限
                        .onGranted(new Action() {                             // 申请权限成功，可以去做点什么了。
                            @Override
                            public void onAction(List<String> permissions) {
                                // ACTION_CALL dials directly, which is why CALL_PHONE must be
                                // granted first; the activity finishes once the call is started.
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + phoneNumber);
                                intent.setData(data);
                                startActivity(intent);
                                finish();
                            }
                        })
                        .onDenied(new Action() {                             // 申请权限失败，可以去提示用户了。
                            @Override
                            public void onAction(List<String> permissions) {
                                // A permission the user always refuses can only be changed in the
                                // system settings, so those open instead of a toast.
                                if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions)) {
                                    // 这些权限被用户总是拒绝。
                                    AndPermission.permissionSetting(MainActivity.this).execute();
                                } else {
                                    toastInfo("用户拒绝权限");
                                }
                            }
                        })
                        .start();
            }
        });
    }


    private void fetchCmsNavigation() {
        final String mStrToken = getToken();
        // No request is made without a token; connection failures and errors are ignored, and only
        // a non-null body is saved through CmsLinkUtils.
        if (StringUtils2.StringNotNull(mStrToken)) {
            // Requests the CMS entry "nav1" with arguments 1 and 10, passing setNeedDialog(false)
            // on the callback.
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi((DataCallback) new DataCallback<CmsRootData>(new CmsRootData(), this) {
                @Override
                public void onSuccess(CmsRootData data, int ret) {
                    if (data != null) {
                        CmsLinkUtils.savePath(data, MainActivity.this.getContext());
                    }
                }

                @Override
                public void onConnectFail() {

                }

                @Override
                public void onError(Call call, Exception e, int id) {

                }

            }.setNeedDialog(false)).getPropCms(1, 10, "nav1", mStrToken);
        }
    }

    /**
     * 保存用户的首页信息
     */
    private void setupHomePage() {
        // Makes a later STATUS_ENFORCEMENT_EXIT route call finishToMainTab(true), and resets the
        // main tab index to 0.
        AppPreferences.setIsEnforcementExit(this, true);
        AppPreferences.setMainTabIndex(this, 0);
        final String mobileKey = "home_page_host" + AppPreferences.getUserMobile(this);
        // The value is the CMS activity route string with "?fromStatus=3" appended, 3 being
        // TAB_HOME.
        final String homePageValue = getResources().getString(AppResources.ResString.HappyBuyCmsActivity) + "?fromStatus=" + TAB_HOME;
        final String homePageValueLocal = AppPreferences.getStringValue(this, mobileKey);
        // Writes only when nothing is stored or the stored route differs, so an identical value is
        // left untouched.
        if (!StringUtils2.StringNotNull(homePageValueLocal)) {
            AppPreferences.removeKeyValue(this, mobileKey);
            AppPreferences.setStringValue(this, mobileKey, homePageValue);
        } else if (!homePageValue.equals(homePageValueLocal)) {
            AppPreferences.removeKeyValue(this, mobileKey);
            AppPreferences.setStringValue(this, mobileKey, homePageValue);
        }
    }

}

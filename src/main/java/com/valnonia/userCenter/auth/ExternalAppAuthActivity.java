/*
 * Answers an authorization request from another installed app. The request's appId and
 * appPackageName come from the launching intent, read from the data URI's query or, if there is no
 * URI, from the extras. With no login token, the request is passed to the login screen with a
 * callback back to this screen, and this instance closes. With a token, the screen loads the app's
 * icon and name and asks for an auth code at once; the authorize button appears only after that
 * call returns. Every outcome, whether success, failure or back, goes through authResult, which
 * sends the result to the caller's entry activity and finishes.
 */
package com.valnonia.userCenter.auth;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.api3.UserApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.moduleBean.user.ExternalAppCode;
import com.valnonia.core.moduleBean.user.ExternalAppInfo;
import com.valnonia.core.utils.ImageLoader;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.userCenter.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class ExternalAppAuthActivity extends ValnoNiaActivity {
    private ImageView appIconView;
    private TextView appNameView;
    private TextView authButton;
    @Override
    public int getViewId() {
        return R.layout.activity_auth;
    }

    @Override
    public void afterViews() {
        // The title bar's back arrow goes through onBackPressed, so closing this way still reports
        // a cancellation to the calling app.
        titleBar.init("登录",true);
        titleBar.setOnBackLisenter(new CustomActionBar.OnBackLisenter() {
            @Override
            public void back() {
                ExternalAppAuthActivity.this.onBackPressed();
            }
        });
        appIconView= (ImageView) findViewById(R.id.iv_icon);
        appNameView= (TextView)findViewById(R.id.tv_appName);
        authButton= (TextView) findViewById(R.id.tv_auth);
        // An empty token sends the user to login. appId and appPackageName are forwarded with the
        // callback entry so the same request can be shown again afterwards.
        if (TextUtils.isEmpty(getToken())){
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("callback", getString(R.string.ExternalAppAuthActivity));
            hashMap.put("appId", getIntentParam("appId"));
            hashMap.put("appPackageName", getIntentParam("appPackageName"));
            startClassNoCheckLogin(getString(R.string.UserLoginActivity), hashMap, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            finish();
        }else{
            loadAppInfo(getIntentParam(AuthExtras.KEY_APP_ID));
            requestAuthCode();
        }
        // The button is hidden on both branches. Only the requestAuthCode callbacks show it, so
        // the manual path becomes available only after the automatic attempt has returned.
        authButton.setVisibility(View.GONE);
        authButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                authWithToken(getToken(),getIntentParam(AuthExtras.KEY_APP_ID));
            }
        });
    }

    /**
     * Automatic attempt. A returned code is reported at once with errCode 1. A missing code or an
     * error reports nothing and only shows the button, so the user can retry through
     * authWithToken.
     */
    private void requestAuthCode() {
        UserApi userApi = new UserApi(new DataCallback<ExternalAppCode>(new ExternalAppCode(),this) {
            @Override
            public void onSuccess(ExternalAppCode authCode, int what) {
                if (authCode!=null && authCode.getCode()!=null){
                    authResult(authCode.getCode(),1,"授权成功");
                }
                authButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message, String exceptionCode) {
                authButton.setVisibility(View.VISIBLE);
            }
        });
        userApi.getAuthCode(getToken(), getIntentParam(AuthExtras.KEY_APP_ID));
    }


    @Override
    public void onBackPressed(){
        // Back reports errCode 0 with an empty code and does not call super. The activity still
        // closes, because authResult always ends with finish.
        authResult("",0,"授权取消");
    }

    /**
     * The errCode values used here are 1 for success, 0 for cancelled and -1 for failure.
     */
    public void authResult(String authCode,int errCode, String errMsg){
        Bundle bundle=new Bundle();
        bundle.putInt(AuthExtras.KEY_ERR_CODE,errCode);
        bundle.putString(AuthExtras.KEY_AUTH_CODE,authCode);
        bundle.putString(AuthExtras.KEY_ERR_MSG,errMsg);
        // The target class is the package name plus the fixed suffix. For example, package
        // com.example.app gives com.example.app.zallgoapi.ValnoniaEntryActivity.
        ComponentName component = new ComponentName(getIntentParam(AuthExtras.KEY_APP_PACKAGE_NAME), getIntentParam(AuthExtras.KEY_APP_PACKAGE_NAME) + AuthExtras.ENTRY_ACTIVITY_SUFFIX);
        // If the target app is not installed or cannot be started, only a toast is shown. finish
        // still runs, so the caller then receives no result.
        launchComponent(component,bundle);
        finish();
    }

    //启动组件对应的页面
    private void launchComponent(ComponentName componentName,Bundle bundle){
        if(componentName != null){
            PackageInfo pkgInfo = null;
            try {
                // The installation check comes first. A missing package leaves pkgInfo null, and
                // the method returns before any launch.
                pkgInfo = getPackageManager().getPackageInfo(componentName.getPackageName(),0);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.d("没有安装 ");
                ToastUtils.toastShow(ExternalAppAuthActivity.this,"该应用没安装", R.drawable.tip_fail_xhdip);
                e.printStackTrace();
            }
            if(pkgInfo == null){
                return;
            }
            try {
                Intent jumpToOtherApp = new Intent();
                jumpToOtherApp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                jumpToOtherApp.setComponent(componentName);
                if(bundle != null){
                    jumpToOtherApp.putExtras(bundle);
                }
                startActivity(jumpToOtherApp);
            }catch (Exception e){
                ToastUtils.toastShow(ExternalAppAuthActivity.this,"启动页面异常", R.drawable.tip_fail_xhdip);
                LogUtil.d("启动异常 ");
            }

        }
    }

    /**
     * A data URI takes precedence: whenever the intent has one, the extras are never read for any
     * key. "" is returned only when there is no intent; a missing key gives null from either
     * source.
     */
    private String getIntentParam(String parameterKey){
        String parameter="";
        Intent intent = getIntent();
        if (intent== null){
            return parameter;
        }
        LogUtil.d("scheme:"+intent.getScheme());
        Uri uri=intent.getData();
        if (uri != null) {
            LogUtil.d("parameterKey: "+uri.getQueryParameter(parameterKey));
            parameter=uri.getQueryParameter(parameterKey);
        }else{
            parameter=intent.getStringExtra(parameterKey);
        }
        return parameter;
    }

    private void authWithToken(String token ,String appId){
        // The sign is the MD5 hex of the token followed directly by appId, so token "t" and appId
        // "a" hash the string "ta". Unlike requestAuthCode, every outcome here is reported back,
        // and a missing code or an error yields errCode -1.
        String str = token + appId;
        String sign = md5(str);
        UserApi userApi = new UserApi(new DataCallback<ExternalAppCode>(new ExternalAppCode(),this) {
            @Override
            public void onSuccess(ExternalAppCode authCode, int what) {
                if (authCode!=null && authCode.getCode()!=null){
                    authResult(authCode.getCode(),1,"授权成功");
                }else{
                    authResult("",-1,"授权失败");
                }
            }

            @Override
            public void onError(String message, String exceptionCode) {
                super.onError(message, exceptionCode);
                authResult("",-1,"授权失败");
            }
        });
        userApi.authByToken(token, appId, sign);
    }

    /**
     * 获取三方应用信息
     * @param appId
     */
    private void loadAppInfo(String appId) {
        UserApi userApi = new UserApi(new DataCallback<ExternalAppInfo>(new ExternalAppInfo(),this) {
            @Override
            public void onSuccess(ExternalAppInfo entity, int what) {
                // The views change only on a non-null result. Errors leave the layout's default
                // icon and name.
                if (entity!=null){
                    ImageLoader.displayRoundWithBorder(entity.getAppImageUrl(),appIconView,20, ContextCompat.getColor(ExternalAppAuthActivity.this.getContext(),R.color.light_orange),R.drawable.icon_auth_head);
                    appNameView.setText(entity.getAppName());
                }
            }

            @Override
            public void onError(String message, String exceptionCode) {
                super.onError(message, exceptionCode);
            }
        });
        userApi.getAppMessage(getToken(), appId);
    }


    /**
     * Returns 32 lowercase hex characters, two per digest byte. Empty input returns "" without
     * hashing. Both caught exceptions are raised before the loop, so they also give "".
     */
    public static String md5(String str) {
        String result = "";
        if (str.isEmpty()) {
            return result;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes("UTF-8"));

            for (byte b : digest) {
                // The mask turns the signed byte into 0..255. For example, byte -1 becomes 255,
                // giving "ff", and 10 gives "a", which is padded to "0a".
                String format = Integer.toHexString(b & 0xFF);
                if (format.length() == 1) {
                    format = "0" + format;
                }
                result += format;
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntentParam calls on this reused instance
        // read the newest request's parameters.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.d(toString() + ",onDestroy: "+",taskId: ="+getTaskId());
    }
}

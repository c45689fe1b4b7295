/*
 * Gives every screen a base that ties lifecycle steps to push, analytics, event-bus and page
 * tracking, and hands navigation, parameter, dialog, toast and login-check calls to one
 * CommonDialogController built with this activity. onCreate runs onBundleReady, then push and
 * analytics setup, then event-bus registration, and calls beforeOnCreate last. onDestroy
 * unregisters from the bus and closes any dialog before the superclass teardown. superViews finds
 * the shared title bar and puts it in three fields. A TextHolder event that reaches the activity
 * on top makes tokenTimeOut clear the stored login and open the login screen, at most once a
 * second per instance.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.model.TextHolder;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DeviceInfoUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.PushUtils;

import java.util.Calendar;
import java.util.HashMap;

public abstract class ValnoNiaActivity extends ActivityBase implements BaseActivity {
    private static final String TAG = "ValnoNiaActivity";
    /**
     * Created while the fields are set up, before onCreate runs. Every host, parameter, routing,
     * dialog and toast method below calls it, so they all share its state.
     */
    CommonDialogController hostHelper=new CommonDialogController(this);
    /**
     * Time in milliseconds of the last token-expiry event that was handled. It starts at 0, so the
     * first event always passes the one-second throttle in onEventMainThread.
     */
    private Long lastTokenTimeOut = new Long(0);

    /**
     * Stays null until superViews runs. It also stays null when the layout has no view with this
     * id.
     */
    public ValnoNiaTitle titleBar;
    /** The same title bar, under the names some screens use. */
    public ValnoNiaTitle titleBarHelper, actionBarHelper;
    /**
     * Set in superViews, not in onCreate.
     */
    protected FragmentManager fragmentManager;

    @Override
    public void superViews() {
        super.superViews();
        fragmentManager = getSupportFragmentManager();
        try{
            // The cast is wrapped in a try, so a view of another type leaves the title fields null
            // instead of stopping view setup.
            titleBar = (ValnoNiaTitle)findViewById(ComponentResources.Id.valnonia_title);
            titleBarHelper = titleBar;
            actionBarHelper = titleBar;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String getThisHost(){
        // This value names the page in the enter and leave reports of onResume and onPause.
        return hostHelper.getThisHost();
    }

    @Override
    public String getThisHostUrl(){
        return hostHelper.getThisHostUrl();
    }

    @Override
    public String getLastHost(){
        return hostHelper.getLastHost();
    }

    @Override
    public String getLastHostUrl() {
        return hostHelper.getLastHostUrl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before push, analytics and bus setup, so a subclass can read the saved bundle
        // first. beforeOnCreate is called only after registration.
        onBundleReady(savedInstanceState);
        PushUtils.onActivityStart(this);
        ClientInfo.getScreenParam(this);
        // Automatic activity-duration tracking is off here. Page start and end are reported by
        // hand in onResume and onPause.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
        LogUtil.d(TAG, "DEBUG=false");
        // Subclasses can override registerEventBus to change registration. onDestroy calls
        // unregister in every case.
        registerEventBus();
        beforeOnCreate();
    }

    protected void onBundleReady(Bundle savedInstanceState){}

    protected void registerEventBus() {
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events such as token expiry from reaching
        // a destroyed screen. The loading dialog is closed first.
        EventBusUtils.unregister(this);
        closeDialog();
        super.onDestroy();
    }

    /**
     * 获取参数
     */
    @Override
    public HashMap<String, String> getUrlParam() {
        return hostHelper.getParams();
    }

    /** The route's parameters as a map of objects (a copy; empty without any). */
    public HashMap<String, Object> getParamsMap() {
        // Each call builds a new map, and the String values are stored as Object. For example,
        // route parameters {id=5} give {id="5"}.
        HashMap<String, Object> map = new HashMap<>();
        if (getUrlParam() != null) {
            map.putAll(getUrlParam());
        }
        return map;
    }

    /**
     * 获取参数
     */
    @Override
    public Bundle getBundleParams() {
        return hostHelper.getBundleParams();
    }

    public Bundle getResultBundleParams(Intent data){
        return hostHelper.getResultBundleParams(data);
    }

    @Override
    public void setResult(int requestCode, Bundle bundleResult) {
        hostHelper.setResult(requestCode,bundleResult);
    }
    /*
     *  友盟分享回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The superclass runs first. Every result is then passed to the share library so its share
        // callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reports entry with the current and previous host URLs. onPause reports leaving for the
        // same host, so each visible period gets one enter and one leave.
        ValnoNiaTracker.onPageEnter(getThisHost(), "", hostHelper.getThisHostUrl(), hostHelper.getLastHostUrl());
        AnalyticsHelper.onPageStart(this, getThisHost());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ValnoNiaTracker.onPageLeave(getThisHost());
        AnalyticsHelper.onPageEnd(this, getThisHost());
    }

    @Override
    public FragmentActivity getActivity() {
        // The same instance serves as Activity and Context for the interface.
        return this;
    }

    @Override
    public void beforeOnCreate(){

    }

    /**
     * 跳转到默认页面,从堆栈第一个开始
     */
    @Override
    public void goToDefActivity(){
        hostHelper.goToDefActivity();
    }

    /**
     * 跳转到指定界面,如果不存在,新弹出新的跳转
     */
    public void startClass(int str, final HashMap map, Bundle bundle) {
        // Resolves the string resource, requires login (needLogin true) and passes no launch
        // flags.
        hostHelper.startClass(getString(str),map,true,bundle,null);
    }

    /**
     * 发送广播跳转到主界面
     */
    @Override
    public void goToMainActivity(int state){
        // State 20 finishes the controller's context before it routes to the main screen. Any
        // other state leaves this activity open.
        if(state == 20){
            hostHelper.getContext().finish();
        }
        hostHelper.goToMainActivity(state);
    }

    /**
     * 发送广播跳转到主界面
     */
    @Override
    public void goToMainActivity(int state, HashMap<String, String> hasmap){
        hostHelper.goToMainActivity(state,hasmap);
    }
    /**
     * 发送广播跳转到主界面(设置登陆状态)
     */
    @Override
    public void goToLoginActivity(){
        hostHelper.goToLoginActivity();
    }

    /**
     * 跳转到指定界面,如果不存在,新弹出新的跳转
     */
    @Override
    public void startClass(final String str, final HashMap map){
        hostHelper.startClass(str,map);
    }

    /**
     * 跳转到指定界面,如果不存在,新弹出新的跳转
     */
    public void startClass(final int str, final HashMap map){
        // Same as the String overload after the resource is resolved.
        hostHelper.startClass(getString(str),map);
    }

    /**
     *  跳转到指定界面,如果不存在,新弹出新的跳转
     *  不判断是否登陆
     */
    public void startClassNoCheckLogin(final String str, final HashMap map) {
        // Passes needLogin false, so the route opens without the login check.
        hostHelper.startClass(str, map, false, null);
    }

    public void startClassNoCheckLogin(final String str, final HashMap map, final int... flags) {
        hostHelper.startClass(str, map,false, flags);
    }

    /**
     * 跳转到指定界面,如果不存在,新弹出新的跳转
     */
    @Override
    public void startClass(final String str, final HashMap map,boolean needLogin, Bundle bundle,final int... flags) {
        hostHelper.startClass(str, map,needLogin, bundle, flags);
    }

    @Override
    public void startClassForResult(final String str, final HashMap map, final int flags, boolean needLogin, Bundle bundle,
                                final int... flags2){
        hostHelper.startClassForResult(str, map,flags,needLogin,bundle,flags2);
    }

    /**
     * 跳转到带flag的指定界面,如果不存在,新弹出新的跳转
     */
    @Override
    public void startClassWithFlag(final String str, final HashMap map,final int... flags) {
        hostHelper.startClass(str, map,flags);
    }

    @Override
    public void startClassForResult(final String str, final HashMap map,final int flags) {
        hostHelper.startClassForResult(str, map,flags);
    }

    public void startClassForResult(final String str, final HashMap map,final int flags,Bundle  bundle) {
        // Always requires login and passes no extra flags.
        hostHelper.startClassForResult(str, map,flags,true,bundle,null);
    }

    /**
     * 加载动画
     */
    @Override
    public void showDialog(String str, boolean isCancle) {
        hostHelper.showDialog(str,isCancle);
    }

    /**
     * 显示toast
     */
    @Override
    public void toast(String str, int flag) {
        hostHelper.toast(str,flag);
    }

    public void toast(String str) {
        // Calls the two-argument form with flag -1.
        toast(str, -1);
    }

    @Override
    public void toastSuccess(String str) {
        hostHelper.toastSuccess(str);
    }

    @Override
    public void toastInfo(String str) {
        hostHelper.toastInfo(str);
    }

    @Override
    public void toastWarning(String str) {
        hostHelper.toastWarning(str);
    }

    @Override
    public void toastError(String str) {
        hostHelper.toastError(str);
    }
    /**
     * 获取上下文对象
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 关闭动画
     */
    @Override
    public void closeDialog() {
        hostHelper.closeDialog();
    }

    /**
     * 加载动画
     */
    public void showDialog() {
        // Empty message and not cancelable. showDialog(String) also passes false.
        showDialog("", false);
    }

    /**
     * 加载动画
     */
    public void showDialog(String str) {
        showDialog(str, false);
    }

    @Override
    public boolean checkLogin() {
        return hostHelper.checkLogin();
    }

    @Override
    public boolean checkLogin(final String classStr, final HashMap params) {
        return hostHelper.checkLogin(classStr, params);
    }

    /*
     *  获取用户token
     */
    public String getToken() {
        // Read from stored preferences each call. tokenTimeOut clears it through exitLogin.
        return AppPreferences.getToken(this);
    }

    /**
     * A token-expiry event is handled only by the activity that is running on top, so one event
     * sent to many registered screens gives a single logout and redirect. Events less than 1000 ms
     * after the last handled one are dropped. For example, with the last at 5000, an event at 5800
     * is ignored, and one at 6001 is handled and becomes the new mark. Any exception is printed
     * and swallowed.
     */
    public void onEventMainThread(TextHolder event) {
        try{
            if (lastTokenTimeOut == null) {
                lastTokenTimeOut = new Long(0);
            }
            if(getComponentName().getClassName().equals(DeviceInfoUtils.getRunningActivityName(this))){
                synchronized (lastTokenTimeOut) {
                    long currentTime = Calendar.getInstance().getTimeInMillis();

                    if (currentTime - lastTokenTimeOut > 1000) {
                        LogUtil.e("loginOut", event.text + "name=" + getComponentName().getClassName() + "time=" + currentTime);
                        tokenTimeOut(event);
                        lastTokenTimeOut = currentTime;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 有TextHolder则处理Token失效,去掉本地保存的Token,并跳转登录页面
     */
    public void tokenTimeOut(TextHolder event){
        // A null event does nothing. Otherwise the message is shown, the stored login is cleared,
        // and the login screen opens with isTokenTimeOut=1 through the login-checking startClass.
        if (event != null) {
            toast(event.text);
            AppPreferences.exitLogin(this);
            startClass(getString(ComponentResources.Strings.UserLoginActivity), MapUtils.getHashObj(new String[]{"isTokenTimeOut", "1"}));
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        // Fills a new DisplayMetrics from the default display on each call. getScreenWidth reads
        // widthPixels from it.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    /**
     * 获取hash对象通过数组
     */
    public HashMap<String, String> getHashObj(String... params) {
        return MapUtils.getHashObj(params);
    }


    @Override
    public void showCommonDialog(String title, String subTitle, String negativeBtnText,
                                       String postiveBtnText,
                                       final View.OnClickListener negativeListener,
                                       final View.OnClickListener postiveListener){
        // Button texts and listeners are passed through unchanged. closeCommonDialog closes this
        // same dialog through the controller.
        hostHelper.showCommonDialog(title,subTitle,negativeBtnText,postiveBtnText,negativeListener,postiveListener);
    }


    @Override
    public void closeCommonDialog(){
        hostHelper.closeCommonDialog();
    }
}

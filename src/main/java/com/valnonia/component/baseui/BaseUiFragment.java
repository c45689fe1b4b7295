/*
 * Gives fragments the same navigation, dialog, toast and login helpers an activity offers by
 * implementing BaseActivity and forwarding nearly every call to one CommonDialogController built
 * around this fragment. Lifecycle overrides tie the fragment to analytics and the event bus.
 * onResume and onPause report page start and end under the concrete class's simple name. onCreate
 * registers with EventBusUtils after loadExtraBundle runs, and onDestroy unregisters. Convenience
 * overloads turn string resources into class names or fill default arguments before forwarding.
 */
package com.valnonia.component.baseui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;

import java.util.HashMap;

/**
 * UI基类
 */
public abstract class BaseUiFragment extends BaseFragment implements BaseActivity {
    /**
     * Child fragment manager, assigned in onCreate, so it is null before that callback runs.
     */
    protected FragmentManager mFragmentManager;

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same simple class name as onResume so each analytics start and end pair up;
        // subclasses are reported under their own names.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Created as a field initializer with this fragment as its host, so it exists from
     * construction on; all navigation, dialog and toast calls below go through this one instance.
     */
    CommonDialogController activityPresent = new CommonDialogController(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before loadExtraBundle so subclass hooks can already use it.
        mFragmentManager = getChildFragmentManager();
        // Subclass hook for arguments or saved state; it runs before initEventBus, so the fields
        // it sets are in place before this fragment is registered for events.
        loadExtraBundle(savedInstanceState);
        initEventBus();
    }

    /**
     * loadExtraBundle
     *
     * @describle 固定初始化步骤
     */
    protected void loadExtraBundle(Bundle savedInstanceState) {
    }

    protected void initEventBus() {
        // Overridable; registration happens once per onCreate and is undone in onDestroy, not
        // onDestroyView, so it also spans the time when the fragment has no view.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog opened through showDialog before the view goes away.
        closeDialog();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreate, and done before super.onDestroy.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * onEventMainThread
     *
     * @describle 刷新UI事件
     */
    @Deprecated
    public void onEventMainThread(MainThreadEvent event) {

    }

    @Override
    public void setResult(int result, Bundle bundle) {
        activityPresent.setResult(result, bundle);
    }

    @Override
    public void beforeOnCreate() {

    }

    @Override
    public void goToDefActivity() {
        activityPresent.goToDefActivity();
    }

    @Override
    public void goToMainActivity(int index) {
        activityPresent.goToMainActivity(index);
    }

    @Override
    public void goToMainActivity(int index, HashMap<String, String> hashMap) {
        activityPresent.goToMainActivity(index, hashMap);
    }

    @Override
    public void goToLoginActivity() {
        activityPresent.goToLoginActivity();
    }

    @Override
    public void startClass(String cls, HashMap hashMap) {
        activityPresent.startClass(cls, hashMap);
    }

    public void startClass(int cls, HashMap hashMap) {
        // Resolves the string resource to its text and uses that text as the class name.
        activityPresent.startClass(getString(cls), hashMap);
    }

    public void startClass(int cls, HashMap hashMap, Bundle bundle) {
        // true and null fill the isMore and flags parameters of the full startClass overload, so
        // the extra bundle is passed along.
        activityPresent.startClass(getString(cls), hashMap, true, bundle, null);
    }

    @Override
    public void startClassWithFlag(String cls, HashMap hashMap, int... flags) {
        activityPresent.startClass(cls, hashMap, flags);
    }

    @Override
    public void startClassForResult(String cls, HashMap hashMap, int requestCode) {
        activityPresent.startClassForResult(cls, hashMap, requestCode);
    }

    @Override
    public HashMap getUrlParam() {
        return activityPresent.getParams();
    }

    @Override
    public Bundle getBundleParams() {
        return activityPresent.getBundleParams();
    }

    public Bundle getResultBundleParams(Intent data) {
        return activityPresent.getResultBundleParams(data);
    }

    public void startClassForResult(String cls, HashMap hashMap, int requestCode, Bundle bundle) {
        // Same defaults as the bundle form of startClass: isMore true and no flags.
        activityPresent.startClassForResult(cls, hashMap, requestCode, true, bundle, null);
    }

    @Override
    public void showDialog(String msg, boolean isMore) {
        activityPresent.showDialog(msg, isMore);
    }

    @Override
    public void closeDialog() {
        activityPresent.closeDialog();
    }

    @Override
    public void toast(String msg, int isSuccess) {
        activityPresent.toast(msg, isSuccess);
    }

    public void toast(String msg) {
        // The single-argument form fills isSuccess with -1.
        toast(msg, -1);
    }

    @Override
    public void toastSuccess(String msg) {
        activityPresent.toastSuccess(msg);
    }

    @Override
    public void toastInfo(String msg) {
        activityPresent.toastInfo(msg);
    }

    @Override
    public void toastWarning(String msg) {
        activityPresent.toastWarning(msg);
    }

    @Override
    public void toastError(String msg) {
        activityPresent.toastError(msg);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so the result is null once the fragment is detached; getToken
        // guards for this.
        return getActivity();
    }

    public void showDialog() {
        showDialog("", false);
    }

    public void showDialog(String msg) {
        showDialog(msg, false);
    }

    @Override
    public String getThisHost() {
        return activityPresent.getThisHost();
    }

    @Override
    public String getThisHostUrl() {
        return activityPresent.getThisHostUrl();
    }

    @Override
    public String getLastHost() {
        return activityPresent.getLastHost();
    }

    @Override
    public String getLastHostUrl() {
        return activityPresent.getLastHostUrl();
    }

    @Override
    public boolean checkLogin() {
        return activityPresent.checkLogin();
    }

    @Override
    public boolean checkLogin(String cls, HashMap hashMap) {
        return activityPresent.checkLogin(cls, hashMap);
    }

    public HashMap<String, String> getHashObj(String[] strings) {
        return MapUtils.getHashObj(strings);
    }

    @Override
    public void startClass(String cls, HashMap hashMap, boolean isMore, Bundle bundle, int... flags) {
        activityPresent.startClass(cls, hashMap, isMore, bundle, flags);
    }

    @Override
    public void startClassForResult(String cls, HashMap hashMap, int requestCode, boolean isMore, Bundle bundle, int... flags) {
        activityPresent.startClassForResult(cls, hashMap, requestCode, isMore, bundle, flags);
    }

    @Override
    public void showCommonDialog(String title, String content, String msgText, String oKText, View.OnClickListener okClickListener, View.OnClickListener cancelClickListener) {
        activityPresent.showCommonDialog(title, content, msgText, oKText, okClickListener, cancelClickListener);
    }

    @Override
    public void closeCommonDialog() {
        activityPresent.closeCommonDialog();
    }

    public String getToken() {
        // Returns an empty string instead of reading preferences when there is no host activity,
        // for example after detach.
        return getActivity() != null ? AppPreferences.getToken(getActivity()) : "";
    }

    @Deprecated
    private class MainThreadEvent {
    }
}

/*
 * Base activity that gives its subclasses a shared title bar, an empty-state view, a full-screen
 * loading dialog, map-building helpers, login checks and an HTTP callback that turns server JSON
 * into success, error and failure hooks. Navigation, toasts and message dialogs are not done here
 * but delegated to a PagePresenter built with this activity. onCreate resolves the page's host
 * name first, and that same name is later reported to the analytics calls in onResume and onPause.
 * Subclasses must inflate a layout holding the title bar views before calling an initTitle*
 * method, and must call one before using the right-view setters. HttpCallback runs on this
 * instance's hooks, so a subclass overrides onRequestSuccess, onRequestError and onRequestFailed
 * to react per request token.
 */
package com.valnonia.ui.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.component.widgets.CustomSegmentView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.HashMapEntity;
import com.valnonia.core.bean.SimpleBean;
import com.valnonia.core.contract.ActivityLifecycle;
import com.valnonia.core.contract.ActivityNavigator;
import com.valnonia.core.event.LoginRequiredEvent;
import com.valnonia.core.presenter.PagePresenter;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.DialogUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ActivityUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.network.response.ApiResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbstractFragmentActivity extends BaseFragmentActivity
        implements ActivityNavigator, ActivityLifecycle {

    private List<String> stringList;
    private PowerManager.WakeLock wakeLock;
    LinearLayout topLeftLayout;
    LinearLayout emptyView;
    TextView rightView;
    public TextView titleView;
    public ImageView titleImageView;
    public ImageView centerNameImg;
    private CustomSegmentView segmentView;
    public final static int MODE_NONE = 0;
    public final static int MODE_SINGLE = 1;
    public ArrayList<Integer> firstIntList;
    public ArrayList<Integer> secondIntList;
    public ArrayList<Integer> thirdIntList;
    public ArrayList<Integer> fourthIntList;
    public ArrayList<Integer> fifthIntList;
    public ArrayList<Integer> sixthIntList;
    public ArrayList<Integer> seventhIntList;
    public ArrayList<Integer> eighthIntList;
    public ArrayList<Integer> ninthIntList;
    public ArrayList<Integer> tenthIntList;
    public ArrayList<Integer> eleventhIntList;
    /**
     * Built at field initialisation with this activity, so it exists before onCreate runs; every
     * navigation, toast and message-dialog call below funnels into it.
     */
    PagePresenter presenter = new PagePresenter(this);
    /**
     * Page identifier for analytics; stays empty until onCreate fills it from the intent or with
     * the main-page name.
     */
    String host = "";
    private String titleText = "";

    /**
     * Returns the empty string if called before onCreate has resolved the host.
     */
    public String getThisHost() {
        return host;
    }

    /**
     * Order matters here: super.onCreate runs first, then analytics settings, then the host is
     * resolved, and only after that is the presenter's beforeOnCreate hook invoked, so the
     * presenter already sees the final host.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setCatchUncaughtExceptions(!ValnoniaApplication.isDebug); // false的时候，采集数据
        // The intent extra key is itself a string resource; a missing intent, a missing extra or
        // an empty value all fall back to the MainActivity resource string.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(getString(R.string.nextHost)))) {
            host = getIntent().getStringExtra(getString(R.string.nextHost));
        } else {
            host = getString(R.string.MainActivity);
        }
        beforeOnCreate();
    }

    /**
     * Called from onCreate rather than by subclasses; it simply forwards to the presenter.
     */
    @Override
    public void beforeOnCreate() {
        presenter.beforeOnCreate();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    public ProgressDialog progressDialog;
    private Dialog loadingDialog;

    /**
     * True while the activity still has a window and is not finishing; dialog calls check this to
     * avoid showing or dismissing on a dying activity.
     */
    public boolean isUseAble() {
        return this != null && getWindow() != null && !isFinishing();
    }

    public void showFullScreenDialog() {
        showLoadingDialog("", false);
    }

    public void showFullScreenDialog(String tip) {
        showLoadingDialog(tip, false);
    }

    /**
     * The dialog is created once and reused, so the tip passed on the first call becomes its
     * initial text and later calls only change the text through the shared tip view that
     * BaseFragment exposes.
     */
    private void showLoadingDialog(String tip, boolean touchCancel) {
        if (isUseAble()) {
            if (loadingDialog == null) {
                loadingDialog = BaseFragment.createLoadingDialog(this, tip);
            }
            // An empty or blank tip resets the shared tip view to the default loading text, so a
            // previous custom tip does not linger.
            if (isTextEmpty(tip)) {
                if (BaseFragment.getTipMsg() != null) {
                    BaseFragment.getTipMsg().setText("加载中...");
                }
            } else {
                if (BaseFragment.getTipMsg() != null) {
                    BaseFragment.getTipMsg().setText(tip);
                }
            }
            // Both public entry points pass false here, so touching outside never dismisses the
            // loading dialog.
            loadingDialog.setCanceledOnTouchOutside(touchCancel);
            loadingDialog.show();
            // Window attributes are adjusted after show() and stretched to MATCH_PARENT in both
            // directions with zero decor padding, giving a full-screen overlay.
            Window window = loadingDialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void toast(String toastStr, int iconID) {
        presenter.toast(toastStr, iconID);
    }


    @Override
    public void showDialog(String jsonStr, boolean isCancelable) {
        presenter.showDialog(jsonStr, isCancelable);
    }

    /**
     * Closes both dialog kinds: the local loading dialog (also stopping BaseFragment's shared
     * animation) and whatever dialog the presenter opened through showDialog.
     */
    @Override
    public void closeDialog() {
        if (isUseAble()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                if (BaseFragment.getAnim() != null)
                    BaseFragment.getAnim().stop();
            }
            presenter.closeDialog();
        }
    }

    public void closeDialogDelay(int delay) {
        closeDialog();
    }

    public String getResString(int resID) {
        return getResources().getString(resID);
    }

    public int getResColor(int resID) {
        return getResources().getColor(resID);
    }

    /**
     * Treats null, "" and whitespace-only text alike; for example "   " trims to length 0 and
     * counts as empty.
     */
    public boolean isTextEmpty(String content) {
        return TextUtils.isEmpty(content) || content.trim().length() <= 0;
    }

    /**
     * Example: getStringData("  ", "busy") returns "busy", while getStringData("ok", "busy")
     * returns "ok".
     */
    public String getStringData(String source, String defaultStr) {
        return isTextEmpty(source) ? defaultStr : source;
    }


    @Override
    public void goToMainActivity(int flag) {
        presenter.goToMainActivity(flag);
    }

    @Override
    public void goToLoginActivity() {
        presenter.goToLoginActivity();
    }

    @Override
    public void goToDefActivity() {
        presenter.goToDefActivity();
    }

    /**
     * Always starts the page for a result, passing the request code through to the presenter.
     */
    public void startClass(String pageName, HashMap params, int requestCode) {
        presenter.startClassForResult(pageName, params, requestCode);
    }

    public void startClass(int pageID, HashMap<String, String> params, int requestCode) {
        startClass(getString(pageID), params, requestCode);
    }

    public void startClass(int pageID, HashMap<String, String> params) {
        startClass(getString(pageID), params);
    }

    /**
     * Drops at most one trailing comma: "a,b," becomes "a,b" and "a,," becomes "a,"; null and
     * blank input come back unchanged.
     */
    public String getNormalString(String str) {
        if (!isTextEmpty(str)) {
            if (str.endsWith(",")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public HashMap<String, String> getUrlParam() {
        return getPageParams();
    }

    /**
     * Status 0 means failure and shows the server's error text if there is any; any other status
     * counts as success, and a null response is failure without a toast.
     */
    public boolean isHttpRequestOk(ApiResponse result) {
        boolean reqResult = false;
        if (result != null) {
            if (result.getStatus() == 0) {
                if (!isTextEmpty(result.getErrorMsg()))
                    ToastUtils.toastShow(AbstractFragmentActivity.this, result.getErrorMsg(), R.drawable.tip_wrong_xhdip);
            } else {
                reqResult = true;
            }
        }
        return reqResult;
    }

    /**
     * When every argument is a String, Java picks this overload over the Object varargs one
     * because it is more specific, so such calls go to MapUtils rather than the conversion below.
     */
    public HashMap<String, String> getHashObj(String... keyValue) {
        return MapUtils.getHashObj(keyValue);
    }

    /**
     * Builds a string map from alternating key, value arguments, for example ("page", 2, "vip",
     * true) giving page to "2" and vip to "1".
     */
    public HashMap<String, String> getHashObj(Object... keyValue) {
        HashMap<String, String> params;
        // An odd argument count shows a toast and returns null, so callers must handle a null map.
        if (keyValue.length % 2 != 0) {
            params = null;
            ToastUtils.toastShow(AbstractFragmentActivity.this, "请输入正确的键值对个数");
        } else {
            // Pairs are collected in argument order first, so when a key repeats, the later pair
            // overwrites the earlier one in the map.
            ArrayList<HashMapEntity> tpArry = new ArrayList<>();
            for (int i = 0; i < keyValue.length / 2; i++) {
                String value = "";
                Object object = keyValue[2 * i + 1];
                if (object instanceof String) {
                    value = (String) object;
                } else if (object instanceof Integer) {
                    value = object + "";
                } else if (object instanceof Float) {
                    value = object + "";
                } else if (object instanceof Boolean) {
                    // Booleans become "1" or "0", not "true" or "false".
                    value = (Boolean) object ? "1" : "0";
                } else if (object instanceof Double) {
                    value = object + "";
                } else {
                    // Any other type, including Long, arrays, beans and null, is handed to
                    // transferObjToJson.
                    value = transferObjToJson(object);
                }
                // Keys are cast to String, so a non-String key in an even position throws
                // ClassCastException.
                tpArry.add(new HashMapEntity((String) keyValue[i * 2], value));
            }
            params = new HashMap<>();
            for (HashMapEntity entity : tpArry) {
                params.put(entity.getKey(), entity.getValue());
            }
        }
        return params;
    }

    /**
     * Parallel-array form: key i maps to value i, converted with the same rules as the varargs
     * version.
     */
    public HashMap<String, String> getHashObj(String[] key, Object[] value) {
        HashMap<String, String> params;
        // A null or empty key array yields null rather than an empty map.
        if (key == null || key.length <= 0) {
            params = null;
        } else {
            params = new HashMap<>();
            for (int i = 0; i < key.length; i++) {
                String valueStr = "";
                // The value array must be at least as long as the key array, or this index throws;
                // extra values are ignored.
                Object objValue = value[i];
                if (objValue instanceof String) {
                    valueStr = (String) objValue;
                } else if (objValue instanceof Integer) {
                    valueStr = objValue + "";
                } else if (objValue instanceof Float) {
                    valueStr = objValue + "";
                } else if (objValue instanceof Boolean) {
                    valueStr = (Boolean) objValue ? "1" : "0";
                } else if (objValue instanceof Double) {
                    valueStr = objValue + "";
                } else {
                    valueStr = transferObjToJson(objValue);

                }
                params.put(key[i], valueStr);
            }
        }
        return params;
    }

    public String transferObjToJson(Object object) {
        return JsonUtils.toJson(object);
    }


    /**
     * Default hooks do nothing; subclasses override them and tell requests apart by the token
     * passed to HttpCallback.
     */
    protected void onRequestSuccess(int aToken, Object aParamObject, String result) {
    }

    protected void onRequestError(int aToken) {
    }

    /**
     * Failure hook closes any open dialog by default, so an override should call super or close
     * the dialog itself.
     */
    protected void onRequestFailed(int aToken) {
        closeDialog();
    }

    /**
     * Default back action for the title bar's left button is to finish the activity.
     */
    public void onLeftButtonClick() {
        finish();
    }

    public void onRightBtnClick() {

    }

    public void onEmptyBtnClick() {
    }

    public void onBottonTextClick() {

    }

    public void onSegmentViewClick(int position) {

    }

    /**
     * Both analytics services are told about the page on resume and again on pause; the helper
     * uses host as the page name.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        AnalyticsHelper.onPageStart(this, host);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        AnalyticsHelper.onPageEnd(this, host);
    }

    /**
     * Only this single-argument overload records titleText; the other title overloads leave it
     * unchanged.
     */
    protected void initTitleBar(String titleStr) {
        this.titleText = titleStr;
        // -1 for both ids means no right-view background and no right-view text.
        initTitleBar(titleStr, -1, -1);
    }

    protected void initTitle(String titleStr) {
        initTitleBar(titleStr);
    }

    protected void initTitle(String titleStr, int id) {
        initTitleBar(titleStr, id);
    }

    protected void initTitleWithRightButton(String titleStr, int id, String text) {
        initTitleBarWithText(titleStr, id, text);
    }

    protected void initTitleBarWithTitle(String titleStr) {
        initTitleBar(titleStr);
    }

    /**
     * These aliases all pass iconResId on as the right view's background resource and add no
     * right-view text.
     */
    protected void showTitleWithIcon(String titleStr, int iconResId) {
        initTitleBar(titleStr, iconResId);
    }

    protected void setTitleWithRightIcon(String titleStr, int iconResId) {
        initTitleBar(titleStr, iconResId);
    }

    protected void setTitleWithRightButton(String titleStr, int iconResId) {
        initTitleBar(titleStr, iconResId);
    }

    public void setTitleText(String titleStr) {
        initTitleBar(titleStr);
    }

    public void setTopTitle(String titleStr) {
        initTitleBar(titleStr);
    }

    /**
     * Same as initTitleBar but the back button is hidden.
     */
    protected void initTitleBarHideLeft(String titleStr) {
        initTitleBarHideLeft(titleStr, -1, -1);
    }

    protected void initTitleBarNoLeft(String titleStr) {
        initTitleBarHideLeft(titleStr);
    }

    protected void initTitleBarWithRightIcon(String titleStr, int iconResId) {
        initTitleBar(titleStr, iconResId);
    }

    protected void setTitleAndRightText(String titleStr, String text) {
        initTitleBarWithText(titleStr, -1, text);
    }

    protected void initTitleBar(String titleStr, int id) {
        initTitleBar(titleStr, id, -1);
    }

    /**
     * Requires the current content view to contain the title bar ids, otherwise findViewById
     * returns null and the listener setup throws; it also fills the rightView, topLeftLayout and
     * titleView fields that the setters further down rely on.
     */
    protected void initTitleBar(String titleStr, int id, int textID) {
        rightView = ((TextView) findViewById(R.id.bar_right_view));
        topLeftLayout = ((LinearLayout) findViewById(R.id.btnTopLeft));
        // Clicks are routed to overridable hooks, so subclasses change behaviour by overriding
        // onLeftButtonClick, onRightBtnClick or centerNameClick rather than replacing listeners.
        topLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        titleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNameClick();
            }
        });
        titleView.setText(titleStr);
        // Ids are only applied when positive, so the -1 passed by the shorter overloads leaves the
        // right view untouched.
        if (id > 0) {
            rightView.setBackgroundResource(id);
        }
        titleImageView = (ImageView) findViewById(R.id.txtTopTitleCenterNameImg);
        // Both public fields point at the same ImageView.
        centerNameImg = titleImageView;
        // When right-hand text is set, the right view is stretched to the full bar height before
        // the string resource is applied.
        if (textID > 0) {
            ViewGroup.LayoutParams textLayoutParams = rightView.getLayoutParams();
            textLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightView.setLayoutParams(textLayoutParams);
            rightView.setText(textID);
        }
    }


    /**
     * Variant for layouts that show a segment control instead of a centre title; titleView is not
     * looked up here.
     */
    protected void initSegmentTitleBar(int backID, int textID) {
        rightView = (TextView) findViewById(R.id.bar_right_view);
        topLeftLayout = ((LinearLayout) findViewById(R.id.btnTopLeft));
        topLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        // The tapped segment index is forwarded to onSegmentViewClick for subclasses to handle.
        segmentView = (CustomSegmentView) findViewById(R.id.segment_view);
        segmentView.setOnSegmentControlClickListener(new CustomSegmentView.OnSegmentControlClickListener() {

            @Override
            public void onSegmentControlClick(int index) {
                onSegmentViewClick(index);
            }
        });
        if (backID > 0) {
            rightView.setBackgroundResource(backID);
        }
        if (textID > 0) {
            ViewGroup.LayoutParams textLayoutParams = rightView.getLayoutParams();
            textLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightView.setLayoutParams(textLayoutParams);
            rightView.setText(textID);
        }
    }

    /**
     * Same as initTitleBar except the right-view text is a literal string, applied only when it is
     * non-empty.
     */
    protected void initTitleBarWithText(String titleStr, int id, String textID) {
        rightView = (TextView) findViewById(R.id.bar_right_view);
        topLeftLayout = ((LinearLayout) findViewById(R.id.btnTopLeft));
        topLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        titleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNameClick();
            }
        });
        titleView.setText(titleStr);
        if (id > 0) {
            rightView.setBackgroundResource(id);
        }
        titleImageView = (ImageView) findViewById(R.id.txtTopTitleCenterNameImg);
        centerNameImg = titleImageView;
        if (!TextUtils.isEmpty(textID)) {
            ViewGroup.LayoutParams textLayoutParams = rightView.getLayoutParams();
            textLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightView.setLayoutParams(textLayoutParams);
            rightView.setText(textID);
        }
    }

    public void centerNameClick() {

    }

    /**
     * Identical to initTitleBar apart from hiding the left button.
     */
    protected void initTitleBarHideLeft(String titleStr, int id, int textID) {
        rightView = ((TextView) findViewById(R.id.bar_right_view));
        topLeftLayout = ((LinearLayout) findViewById(R.id.btnTopLeft));
        // INVISIBLE rather than GONE keeps the left button's space in the layout, so the title's
        // position does not shift.
        topLeftLayout.setVisibility(View.INVISIBLE);
        topLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        titleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNameClick();
            }
        });
        titleView.setText(titleStr);
        if (id > 0) {
            rightView.setBackgroundResource(id);
        }
        titleImageView = (ImageView) findViewById(R.id.txtTopTitleCenterNameImg);
        centerNameImg = titleImageView;
        if (textID > 0) {
            ViewGroup.LayoutParams textLayoutParams = rightView.getLayoutParams();
            textLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            rightView.setLayoutParams(textLayoutParams);
            rightView.setText(textID);
        }
    }

    /**
     * Needs a layout with the empty-state ids; it also stores the container in emptyView so
     * setEmptyViewVisibility can toggle it later.
     */
    public void initEmptyView(String emptyMsg, int resId, String actionTxt) {
        emptyView = (LinearLayout) findViewById(R.id.mgoto_main);
        TextView mtext = (TextView) findViewById(R.id.mtext);
        mtext.setText(emptyMsg);
        // A resId of 0 means use the default drawable; any other value is drawn above the message
        // text.
        if (resId == 0)
            mtext.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jhd_28, 0, 0);
        else
            mtext.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        TextView mgotoMainBtn = (TextView) findViewById(R.id.mgoto_mainbtn);
        // With no action text the button is removed from the layout; otherwise its clicks go to
        // onEmptyBtnClick.
        if (!TextUtils.isEmpty(actionTxt)) {
            mgotoMainBtn.setText(actionTxt);
            mgotoMainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEmptyBtnClick();
                }
            });
        } else {
            mgotoMainBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the title view up on demand, so this works even when no initTitle* method has run.
     */
    public void setActionBarTitleBg(int backgoundId) {
        if (null == titleView) {
            titleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        }
        titleView.setBackgroundResource(backgoundId);
    }


    public void setActionBarTitle(String title) {
        if (null == titleView) {
            titleView = (TextView) findViewById(R.id.txtTopTitleCenterName);
        }
        // Appending "" turns a null title into the text "null" instead of throwing.
        titleView.setText(title + "");
    }

    /**
     * Requires an earlier initTitle* call, since rightView is only assigned there.
     */
    public void setActionBarRBtnStr(int title) {
        rightView.setText(title);
    }

    /**
     * The second argument goes to setBackgroundColor, so it is used as a colour value rather than
     * a resource id, and the text is always painted red.
     */
    public void setActionBarRBtnStr(int title, int backgoundId) {
        rightView.setText(title);
        rightView.setTextColor(Color.RED);
        rightView.setBackgroundColor(backgoundId);
    }

    public String getActionBarRBtnStr() {
        return rightView.getText().toString();
    }

    public void setActionBarRViewVisibility(int visibility) {
        rightView.setVisibility(visibility);
    }

    /**
     * Safe to call before initEmptyView; nothing happens while emptyView is null.
     */
    public void setEmptyViewVisibility(int visibility) {
        if (emptyView != null)
            emptyView.setVisibility(visibility);
    }

    public boolean isLogin(Context aContext) {
        return AppPreferences.isLogin(aContext);
    }

    /**
     * Returns false and opens the login page when no token is stored; the current activity stays
     * open, so callers should stop their own work on false.
     */
    public boolean checkLogin() {
        boolean result = true;
        String token = AppPreferences.getToken(this);
        if (TextUtils.isEmpty(token)) {
            // Resolves the login page name from resources and starts it through the presenter with
            // no parameters.
            startClass(R.string.UserLoginActivity, null);
            result = false;
        }
        return result;
    }

    /**
     * 获取Token字段
     */
    public String getUserToken(Context aContext) {
        // Reads the same stored token that getToken_2 returns.
        return AppPreferences.getToken(aContext);
    }

    public String getToken_2(Context aContext) {
        return AppPreferences.getToken(aContext);
    }

    /**
     * Wraps any payload with an event state code and posts it on the default EventBus, so only
     * subscribers registered for EventBusObject receive it.
     */
    public void PostValue(Object object, int eventState) {
        EventBusObject busObject = new EventBusObject(object, eventState);
        EventBus.getDefault().post(busObject);
    }

    // 超时需要登录处理
    public void onEventMainThread(LoginRequiredEvent event) {
        // Many activities may be subscribed at once; comparing this class name with the running
        // activity's means only the foreground page reacts, so one timeout opens a single login
        // page. Any exception is printed and swallowed.
        try {
            if (this.getComponentName().getClassName().equals(ActivityUtils.getRunningActivityName(this))) {
                tokenTimeOut(event);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the event's message, clears the stored login, then opens the login page flagged with
     * isTokenTimeOut set to "1"; a null event is ignored.
     */
    public void tokenTimeOut(LoginRequiredEvent event) {
        if (event != null) {
            ToastUtils.toastShow(this, event.message);
            AppPreferences.exitLogin(this);
            // An all-String array picks the String varargs overload, so this map is built by
            // MapUtils.
            startClass(R.string.UserLoginActivity, getHashObj(new String[]{"isTokenTimeOut", "1"}));
        }
    }


    /**
     * Inner (non-static) class, so every callback reaches this activity's hooks, dialog and
     * toasts; token identifies the request to those hooks and param is handed back unchanged on
     * success.
     */
    public class HttpCallback extends RequestCallBack<String> {

        /**
         * Controls toasts only in onSuccess; onFailure shows its toast regardless of this flag.
         */
        boolean showErrorToast = true;
        int token;
        Object param;

        public HttpCallback(int aToken, Object aParam) {
            token = aToken;
            param = aParam;
        }

        public HttpCallback(int aToken, Object aParam, boolean showErrorToast) {
            token = aToken;
            param = aParam;
            this.showErrorToast = showErrorToast;
        }

        public HttpCallback(int aToken) {
            this(aToken, null);
        }

        @Override
        public void onStart() {
            super.onStart();
            LogUtil.i("http onStart: ");
        }

        /**
         * Progress is only logged; the upload flag picks the log label.
         */
        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            super.onLoading(total, current, isUploading);
            if (isUploading) {
                LogUtil.i("http onLoading upload: " + current + "/" + total);
            } else {
                LogUtil.i("http onLoading reply: " + current + "/" + total);
            }
        }

        /**
         * Outcome order: missing response or unparsable JSON is treated as failure, status "1" as
         * success, error code "9009" as a login timeout, and anything else as a server error.
         */
        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            LogUtil.i("http onSuccess responseInfo: " + responseInfo);
            // A null response follows the same path as a network failure: onRequestFailed closes
            // the dialog and a generic busy toast may appear.
            if (responseInfo == null) {
                onRequestFailed(token);
                if (showErrorToast) {
                    ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
                }
                return;
            }
            String paramObject = responseInfo.result;
            LogUtil.i("http onSuccess token: " + token + " paramObject = " + paramObject);
            // Parsing uses only the minimal SimpleBean fields; the full raw string is what reaches
            // onRequestSuccess for the subclass to parse.
            SimpleBean simpleBean = JsonUtils.fromJson(paramObject, SimpleBean.class);

            if (simpleBean == null) {
                onRequestFailed(token);
                if (showErrorToast) {
                    ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
                }
                return;
            }

            // Success leaves the loading dialog open, so onRequestSuccess overrides are
            // responsible for closing it.
            if ("1".equals(simpleBean.getStatus())) {
                onRequestSuccess(token, param, paramObject);
            } else {
                // Every non-success status closes the dialog before branching.
                closeDialog();
                // The timeout code skips onRequestError and the error toast; tokenTimeOut shows
                // the server message and sends the user to login instead.
                if ("9009".equals(simpleBean.getErrorCode())) {
                    tokenTimeOut(new LoginRequiredEvent(simpleBean.getErrorMsg()));
                    return;
                }
                // The server's error message is preferred in the toast; a null or blank message
                // falls back to the generic busy text.
                onRequestError(token);
                if (showErrorToast) {
                    ToastUtils.toastShow(AbstractFragmentActivity.this,
                            getStringData(simpleBean.getErrorMsg(), getString(R.string.toast_http_busy)));
                }
            }
        }

        /**
         * Network or protocol failure: logs the exception code (null when no exception is given),
         * runs onRequestFailed and always shows the busy toast.
         */
        @Override
        public void onFailure(HttpException e, String s) {
            LogUtil.i("http onFailure: token = " + token + "--" + (e != null ? e.getExceptionCode() : null) + ":" + s);
            onRequestFailed(token);
            ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
        }
    }

    /**
     * 跳转，支持flag设置
     */
    public void startClassFlag(String pageID, HashMap objs, int... flag) {
        // Flags are passed as varargs, so several can be given separately or combined with bitwise
        // OR as the helpers below do.
        presenter.startClass(pageID, objs, flag);
    }

    public void startClassClearActivity(int pageID, HashMap<String, String> objs) {
        // NEW_TASK together with CLEAR_TASK clears the current task, leaving the started page as
        // the only activity in it.
        startClassFlag(getString(pageID), objs, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public void startClassClearTopActivity(int pageID, HashMap<String, String> objs) {
        // CLEAR_TOP finishes any activities above an existing instance of the target page in the
        // back stack.
        startClassFlag(getString(pageID), objs, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public void startClassNewTask(int pageID, HashMap<String, String> objs) {
        startClassFlag(getString(pageID), objs, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void startClassWithFlag(String pageName, HashMap params, int... flag) {
        presenter.startClass(pageName, params, flag);
    }

    @Override
    public void startClass(String pageName, HashMap objs) {
        presenter.startClass(pageName, objs);
    }

    @Override
    public void startClassForResult(String pageName, HashMap objs, int requestCode) {
        presenter.startClassForResult(pageName, objs, requestCode);
    }

    /**
     * Page parameters come from the presenter; getUrlParam returns the same map.
     */
    @Override
    public HashMap getPageParams() {
        return presenter.getParams();
    }

    public void startUserLoginActivity() {
        goToLoginActivity();
    }

    /**
     * Reports true when progressDialog has never been created, so showDialogAgainIfNeed creates it
     * first to get a real answer.
     */
    public boolean isDialogShowing() {
        return progressDialog == null || progressDialog.isShowing();
    }

    /**
     * After this runs progressDialog is non-null; if it is not showing, the presenter is asked for
     * a non-cancelable dialog with empty text.
     */
    public void showDialogAgainIfNeed() {
        if (progressDialog == null) {
            progressDialog = DialogUtils.getDialogTheme(this);
        }
        if (!isDialogShowing()) {
            showDialog();
        }
    }

    /**
     * Measuring with UNSPECIFIED specs gives the view's natural size, so getMeasuredWidth and
     * getMeasuredHeight are usable before layout has run.
     */
    protected View measureView(View itemView) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(w, h);
        return itemView;
    }

    /**
     * Fresh metrics of the default display on every call; getScreenWidth returns its pixel width
     * and getDensity its scale factor.
     */
    public DisplayMetrics getDisplayMetrics() {
        WindowManager wm = this.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }


    public void setMainOperationBtn(TextView btn) {
        btn.setTextColor(getResources().getColor(R.color.color_orange));
        btn.setBackgroundResource(R.drawable.bg_round_rect_orange);
    }

    public void setAssistOperationBtn(TextView btn) {
        btn.setTextColor(getResources().getColor(R.color.color_store_text));
        btn.setBackgroundResource(R.drawable.assist_opera_btn_bg);
    }

    public void hideBtn(Button btn) {
        btn.setVisibility(View.GONE);
    }

    public void showBtn(Button btn) {
        btn.setVisibility(View.VISIBLE);
    }

    public void showDialog(String i) {
        showDialog(i, false);
    }

    public void showDialog() {
        showDialog("", false);
    }

    public void toast(String toastStr) {
        toast(toastStr, -1);
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public float getDensity() {
        return getDisplayMetrics().density;
    }

    /**
     * Returns {left, top, width, height}: the view's top-left corner in screen coordinates plus
     * its unconstrained measured size, which can differ from its laid-out size.
     */
    public int[] getLocation(View v) {
        int left, top, width, height;
        int[] values = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        left = location[0];
        top = location[1];

        // Re-measuring overwrites the view's current measured dimensions with these unconstrained
        // values.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        height = v.getMeasuredHeight();
        width = v.getMeasuredWidth();

        values[0] = left;
        values[1] = top;
        values[2] = width;
        values[3] = height;
        return values;
    }

    /**
     * SCREEN_DIM_WAKE_LOCK is deprecated in the platform, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private void acquireWakeLock() {
        // Acquires only while no lock is held by this field, so repeated calls do not stack locks.
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // The class's canonical name is used as the wake lock tag.
            this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, getClass()
                    .getCanonicalName());
            this.wakeLock.acquire();
        }
    }

    /**
     * Clearing the field after release lets a later acquireWakeLock create a fresh lock; the
     * dialog is closed whether or not a lock was held.
     */
    private void releaseWakeLock() {
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
        closeDialog();
    }

    /**
     * Dialogs still showing when their activity is destroyed make Android log a leaked window, so
     * both dialogs are dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation belongs to BaseFragment and is shared, so it is stopped only if it is
        // still running.
        if (BaseFragment.getAnim() != null &&
                BaseFragment.getAnim().isRunning())
            BaseFragment.getAnim().stop();
        if (progressDialog != null)
            progressDialog.dismiss();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}

package com.valnonia.my;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.umeng.analytics.MobclickAgent;
import com.valnonia.R;
import com.valnonia.appbase.BaseFragmentActivity;
import com.valnonia.appbase.utils.AppContext;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.HashMapEntity;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.SimpleBean;
import com.valnonia.network.object.Result;
import com.valnonia.newv.main.Main;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonHelper;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.utils.SdkDifference;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class AbstractFragmentActivity extends BaseFragmentActivity implements CommonHelper {
    /**
     * Status values for subclasses; the checks in this class use their own literals instead (0 in
     * isHttpRequestOk, "1" in the callback).
     */
    public final static int FAIL = 0;
    public final static int SUCCESS = 1;
    public static final String LINK_URL_HEAD = "valnonia://";
    /**
     * Assigned only by initEmptyView and the initActionBar methods, so these stay null until those
     * run.
     */
    LinearLayout mEmptyLayout, btnTopLeft;
    TextView txtTopRight;
    public TextView txtTopTitleCenterName;
    public ImageView txtTopTitleCenterNameImg;
    /**
     * Created lazily by showDialog and reused for every later show, so the activity keeps a single
     * dialog.
     */
    public ProgressDialog dialog;
    private String mTitle = "";
    /**
     * Names this screen: the link that opened it, or "valnoniaMain" when none was passed; sent
     * onward as "thisHost" and used as the analytics page name.
     */
    private String thisHostUrl;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Turns off the agent's automatic per-activity timing, so pages are reported by hand in
        // onResume and onPause under thisHostUrl.
        MobclickAgent.openActivityDurationTrack(false);
        // The launching screen puts the link it used under "nextHost", so this screen's host is
        // the link that opened it.
        thisHostUrl = getIntent().getStringExtra("nextHost");
        // A missing or empty extra falls back to the root name.
        if (thisHostUrl == null || TextUtils.isEmpty(thisHostUrl)) {
            //根目录
            thisHostUrl = "valnoniaMain";
        }
    }

    public String getThisHost() {
        return thisHostUrl;
    }

    /**
     * Only this single-argument form stores the title in mTitle; passing -1 for both extras skips
     * the right-button background and text.
     */
    protected void initActionBar(String title) {
        mTitle = title;
        initActionBar(title, -1, -1);
    }

    protected void initActionBarHideLeft(String title) {
        initActionBarHideLeft(title, -1, -1);
    }

    protected void initActionBar(String title, int rightBtnBg) {
        initActionBar(title, rightBtnBg, -1);
    }

    /**
     * Must run after setContentView with a layout that holds the title-bar ids, or the lookups
     * return null and the listener calls throw. Clicks on the left area, right view and title go
     * to onLeftButtonClick, onRightBtnClick and centerNameClick, which subclasses override.
     * rightBtnBg and rBtnStr are resource ids applied only when above zero, so -1 or 0 keeps the
     * layout's defaults.
     */
    protected void initActionBar(String title, int rightBtnBg, int rBtnStr) {
        txtTopRight = (TextView) findViewById(R.id.bar_right_view);
        btnTopLeft = (LinearLayout) findViewById(R.id.btnTopLeft);
        btnTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        txtTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        txtTopTitleCenterName = (TextView) findViewById(R.id.txtTopTitleCenterName);
        txtTopTitleCenterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNameClick();
            }
        });
        txtTopTitleCenterName.setText(title);
        if (rightBtnBg > 0) {
            txtTopRight.setBackgroundResource(rightBtnBg);
        }
        txtTopTitleCenterNameImg = (ImageView) findViewById(R.id.txtTopTitleCenterNameImg);
        if (rBtnStr > 0) {
            // When text is set, the right view is stretched to the full height of its parent.
            ViewGroup.LayoutParams params = txtTopRight.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            txtTopRight.setLayoutParams(params);
            txtTopRight.setText(rBtnStr);
        }
    }

    /**
     * Same wiring as initActionBar, except the left area is made INVISIBLE, which keeps its space
     * so the title does not shift; hidden views take no taps, so its listener only matters if it
     * is shown again.
     */
    protected void initActionBarHideLeft(String title, int rightBtnBg, int rBtnStr) {
        txtTopRight = (TextView) findViewById(R.id.bar_right_view);
        btnTopLeft = (LinearLayout) findViewById(R.id.btnTopLeft);
        btnTopLeft.setVisibility(View.INVISIBLE);
        btnTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLeftButtonClick();
            }
        });
        txtTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClick();
            }
        });
        txtTopTitleCenterName = (TextView) findViewById(R.id.txtTopTitleCenterName);
        txtTopTitleCenterName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerNameClick();
            }
        });
        txtTopTitleCenterName.setText(title);
        if (rightBtnBg > 0) {
            txtTopRight.setBackgroundResource(rightBtnBg);
        }
        txtTopTitleCenterNameImg = (ImageView) findViewById(R.id.txtTopTitleCenterNameImg);
        if (rBtnStr > 0) {
            ViewGroup.LayoutParams params = txtTopRight.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            txtTopRight.setLayoutParams(params);
            txtTopRight.setText(rBtnStr);
        }
    }

    /**
     * Looks the title view up itself when neither initActionBar method has run, so it can be used
     * on its own.
     */
    public void setActionBarTitleBg(int resId) {
        if (txtTopTitleCenterName == null) {
            txtTopTitleCenterName = (TextView) findViewById(R.id.txtTopTitleCenterName);
        }
        txtTopTitleCenterName.setBackgroundResource(resId);
    }

    public void setActionBarTitle(String title) {
        if (txtTopTitleCenterName == null) {
            txtTopTitleCenterName = (TextView) findViewById(R.id.txtTopTitleCenterName);
        }
        txtTopTitleCenterName.setText(title);
    }

    /**
     * txtTopRight is assigned only by the initActionBar methods, so this and the next three
     * methods need one of them to have run first.
     */
    public void setActionBarRBtnStr(int resId) {
        txtTopRight.setText(resId);
    }

    /**
     * bgcolor is a colour value, not a resource id; the text colour is always set to red, whatever
     * is passed.
     */
    public void setActionBarRBtnStr(int resId, int bgcolor) {
        txtTopRight.setText(resId);
        txtTopRight.setTextColor(Color.RED);
        txtTopRight.setBackgroundColor(bgcolor);
    }

    public String getActionBarRBtnStr() {
        return txtTopRight.getText().toString();
    }

    public void setActionBarRViewVisibility(int visibility) {
        txtTopRight.setVisibility(visibility);
    }

    /**
     * Default back behaviour closes the screen; subclasses override it to intercept.
     */
    public void onLeftButtonClick() {
        finish();
    }

    public void onRightBtnClick() {
    }

    public void onBottonTextClick() {
    }

    /**
     * Needs a layout with the empty-state ids. An imageResid of 0 selects the default drawable
     * jhd_28, drawn above the message, and the button forwards to onEmptyBtnClick.
     */
    public void initEmptyView(String text, int imageResid, String buttonText) {
        mEmptyLayout = (LinearLayout) findViewById(R.id.mgoto_main);
        TextView messageText = (TextView) findViewById(R.id.mtext);
        messageText.setText(text);
        if (imageResid == 0) {
            messageText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jhd_28, 0, 0);
        } else {
            messageText.setCompoundDrawablesWithIntrinsicBounds(0, imageResid, 0, 0);
        }
        TextView mainButton = (TextView) findViewById(R.id.mgoto_mainbtn);
        mainButton.setText(buttonText);
        mainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEmptyBtnClick();
            }
        });
    }

    /**
     * Does nothing until initEmptyView has found the layout.
     */
    public void setEmptyViewVisibility(int visibility) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(visibility);
        }
    }

    public void onEmptyBtnClick() {
    }

    public void showDialog() {
        showDialog("", false);
    }

    public void showDialog(String msg) {
        showDialog(msg, false);
    }

    /**
     * A blank msg (null, empty or only spaces) shows the default loading text. canCancle only
     * controls cancelling on an outside touch; the back key is not changed here.
     */
    public void showDialog(String msg, boolean canCancle) {
        if (dialog == null) {
            dialog = SdkDifference.getDialogTheme(this);
        }
        if (isTextEmpty(msg)) {
            dialog.setMessage("加载中...");
        } else {
            dialog.setMessage(msg);
        }
        dialog.setCanceledOnTouchOutside(canCancle);
        dialog.show();
    }

    public void closeDialog() {
        // Does nothing when no dialog was ever made or it is already hidden, so repeated calls are
        // harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public String getResString(int strId) {
        return getResources().getString(strId);
    }

    public int getResColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public boolean isTextEmpty(String text) {
        // True for null, "" and whitespace-only text such as "  "; the trim check covers that last
        // case, which TextUtils.isEmpty misses.
        return TextUtils.isEmpty(text) || text.trim().length() <= 0;
    }

    public String getStringData(String realStr, String defaultStr) {
        // Blank realStr counts as missing: getStringData("  ", "n/a") returns "n/a".
        return !isTextEmpty(realStr) ? realStr : defaultStr;
    }

    /**
     * 去除最后一个逗号
     *
     * @param result
     * @return
     */
    public String getNormalString(String result) {
        // Removes only one trailing comma: "a,b," becomes "a,b" and "a,," becomes "a,". Blank
        // input is returned unchanged.
        if (!isTextEmpty(result) && result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * With no logged-in user this opens the login screen before returning true, so a true result
     * means the caller's action should stop there.
     */
    public boolean isNeedLogin() {
        boolean needLogin = false;
        if (UserHelper.user == null) {
            startUserLoginActivity();
            needLogin = true;
        }
        return needLogin;
    }

    /**
     * A null result counts as failure with no toast. Status 0 is the only failure code and any
     * other status is success; on failure the server message is shown only when it is not blank.
     */
    public boolean isHttpRequestOk(Result result) {
        boolean httpOk = false;
        if (result != null) {
            if (result.getStatus() == 0) {
                //错误
                if (!isTextEmpty(result.getErrorMsg())) {
                    ToastUtils.toastShow(this, result.getErrorMsg());
                }
            } else {
                //成功
                httpOk = true;
            }
        }
        return httpOk;
    }

    /**
     * Like startClass, but adds the given Intent flags and skips fillterUrl, so hosts such as
     * "orderList" are not rewritten here. A prefixed host of "Account" opens Main with fromStatus
     * 3 and without the flags. Blank links do nothing, a missing target activity shows a toast,
     * and other exceptions propagate.
     */
    public void startClassFlag(String activityUrl, HashMap paramsMap, int flag) {
        try {
            // Kept untrimmed and with its query, so the next screen's "nextHost" records the full
            // link.
            String recordUrl = activityUrl;
            if (!isTextEmpty(activityUrl)) {
                activityUrl = activityUrl.trim();
                String classStr = activityUrl;
                if (classStr.startsWith(LINK_URL_HEAD)) {
                    if (classStr.contains("?")) {
                        classStr = classStr.substring(LINK_URL_HEAD.length(), classStr.indexOf("?"));
                        Uri uri = Uri.parse(activityUrl);
                        Set<String> keySets = uri.getQueryParameterNames();
                        if (keySets != null) {
                            if (paramsMap == null) {
                                paramsMap = new HashMap();
                            }
                            Iterator<String> keys = keySets.iterator();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = uri.getQueryParameter(key);
                                LogUtil.i("startClass key : " + key);
                                LogUtil.i("startClass value : " + value);
                                paramsMap.put(key, value);
                            }
                        }

                    } else {
                        // Without a query the rest of the link is the host, and paramsMap goes on
                        // as given, possibly null.
                        classStr = classStr.substring(LINK_URL_HEAD.length());
                    }
                    LogUtil.i("guanting startClass classStr = " + classStr);
                    if (classStr.equals("Account")) {
                        Intent in = new Intent(this, Main.class);
                        in.putExtra("fromStatus", 3);
                        in.putExtra("thisHost", thisHostUrl);
                        in.putExtra("nextHost", "valnoniaMain");
                        startActivity(in);
                        return;
                    }
                }

                // Unprefixed links arrive here unchanged apart from trimming and are resolved like
                // a host.
                String url = AppContext.getUrl(classStr);
                Intent intent = getUrlIntent(url, null, paramsMap);
                intent.addFlags(flag);
                intent.putExtra("thisHost", thisHostUrl);
                intent.putExtra("nextHost", recordUrl);
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.toastShow(this, "跳转格式有误");
        }
    }

    /**
     * Opens the screen named by activityUrl with paramsMap as extras. A prefixed link is split
     * into host and query, the host passes through fillterUrl, and two hosts go to Main instead.
     * Any other string is used directly as the host. Blank links do nothing, and a missing target
     * activity shows a toast.
     */
    public void startClass(String activityUrl, HashMap paramsMap) {
        try {
            String recordUrl = activityUrl;
            if (!isTextEmpty(activityUrl)) {
                activityUrl = activityUrl.trim();
                String classStr = activityUrl;
                if (classStr.startsWith(LINK_URL_HEAD)) {
                    if (classStr.contains("?")) {
                        classStr = classStr.substring(LINK_URL_HEAD.length(), classStr.indexOf("?"));
                        Uri uri = Uri.parse(activityUrl);
                        Set<String> keySets = uri.getQueryParameterNames();
                        if (keySets != null) {
                            if (paramsMap == null) {
                                paramsMap = new HashMap();
                            }
                            Iterator<String> keys = keySets.iterator();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String value = uri.getQueryParameter(key);
                                LogUtil.i("startClass key : " + key);
                                LogUtil.i("startClass value : " + value);
                                paramsMap.put(key, value);
                            }
                        }

                    } else {
                        classStr = classStr.substring(LINK_URL_HEAD.length());
                    }
                    // fillterUrl writes into the map, so prefixed links always get a non-null map
                    // here, even without a query.
                    if (paramsMap == null) {
                        paramsMap = new HashMap();
                    }
                    classStr = fillterUrl(classStr, paramsMap);
                    LogUtil.i("guanting startClass classStr = " + classStr);
                    // A sticky post is kept by EventBus and handed to subscribers that register
                    // later, unlike PostValue's plain post. The two branches differ only in the
                    // first field, 0 or 1.
                    if (classStr.equals("bussinessAssistat")) {
                        // 跳转后，需要获得的角色参数
                        Intent in = new Intent(this, Main.class);
                        EventBus.getDefault().postSticky(new EventBusObject(0, 3003));
                        in.putExtra("fromStatus", 3);
                        in.putExtra("thisHost", thisHostUrl);
                        in.putExtra("nextHost", "valnoniaMain");
                        startActivity(in);
                        return;
                    } else if (classStr.equals("bussinessAssistatSeller")) {
                        Intent in = new Intent(this, Main.class);
                        EventBus.getDefault().postSticky(new EventBusObject(1, 3003));
                        in.putExtra("fromStatus", 3);
                        in.putExtra("thisHost", thisHostUrl);
                        in.putExtra("nextHost", "valnoniaMain");
                        startActivity(in);
                        return;
                    }
                }

                // Unprefixed strings skip fillterUrl and the special hosts and are resolved as
                // given.
                String url = AppContext.getUrl(classStr);
                Intent intent = getUrlIntent(url, null, paramsMap);
                intent.putExtra("thisHost", thisHostUrl);
                intent.putExtra("nextHost", recordUrl);
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            ToastUtils.toastShow(this, "跳转格式有误");
        }
    }

    /**
     * 对链接的字段进行过滤
     * @param hostStr
     * @param paramsMap
     * @return 过滤后的host
     */
    public String fillterUrl(String hostStr, HashMap paramsMap) {
        // paramsMap must be non-null. Maps link hosts to target names held in string resources and
        // adds the extras each target needs; e.g. "sellerOrderList" adds role "1" and becomes the
        // ordeList resource string. Unmatched hosts come back unchanged.
        if ("orderList".equals(hostStr)) {
            paramsMap.put("role", "0");
            hostStr = getResources().getString(R.string.ordeList);
        } else if ("sellerOrderList".equals(hostStr)) {
            paramsMap.put("role", "1");
            hostStr = getResources().getString(R.string.ordeList);
        } else if ("orderDetail".equals(hostStr)) {
            paramsMap.put("role", "0");
            paramsMap.put("orderType", "0");
            hostStr = getResources().getString(R.string.OrderDeliveryActivity);
        } else if ("sellerOrderDetail".equals(hostStr)) {
            paramsMap.put("role", "1");
            paramsMap.put("orderType", "0");
            hostStr = getResources().getString(R.string.OrderDeliveryActivity);
        } else if ("searchMerchInStall".equals(hostStr)) {
            hostStr = getResources().getString(R.string.MainProListActivity);
        } else if ("inquiryList".equals(hostStr)) {
            // Unlike the other entries, type is stored as an Integer, not a String.
            paramsMap.put("type", 0);
            hostStr = getResources().getString(R.string.MyInquiryActivity);
        } else if ("inquiryListSeller".equals(hostStr)) {
            paramsMap.put("type", 1);
            hostStr = getResources().getString(R.string.MyInquiryActivity);
        } else if ("couponList".equals(hostStr)) {
            //优惠券列表
            String type = (String) paramsMap.get("couponType");
            // Only couponType "2" picks the stall name; a missing or other value falls back to the
            // platform name.
            String tempType = "2";
            if (tempType.equals(type)) {
                //摊主优惠券
                paramsMap.put("couponName", getResources().getString(R.string.stall_coupon));
            } else {
                //平台优惠券
                paramsMap.put("couponName", getResources().getString(R.string.platform_coupons));
            }
            hostStr = getResources().getString(R.string.MyCouponListActiivity);
        }
        return hostStr;
    }

    public void startClass(int activityUrl, HashMap<String, String> paramsMap) {
        // Resolves the resource id to its string first, then follows the string form.
        startClass(getString(activityUrl), paramsMap);
    }

    /**
     * 跳到指定的Activity，并清除所有任务栈上的Activity
     *
     * @param activityUrl
     * @param paramsMap
     */
    public void startClassClearActivity(int activityUrl, HashMap<String, String> paramsMap) {
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so the
        // target becomes the root of a cleared task. Going through startClassFlag means fillterUrl
        // is not applied.
        startClassFlag(getString(activityUrl), paramsMap, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * 在新的TASK里面启动activity
     *
     * @param activityUrl
     * @param paramsMap
     */
    public void startClassNewTask(int activityUrl, HashMap<String, String> paramsMap) {
        // Goes through startClassFlag, so fillterUrl is skipped, and a prefixed "Account" host
        // still opens Main without the flag.
        startClassFlag(getString(activityUrl), paramsMap, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Arguments alternate key, value: getHashObj("a","1","b","2") gives {a=1, b=2}. An odd count
     * shows a toast and returns null, and a repeated key keeps its last value. When every argument
     * is a String, Java picks this overload over the Object one.
     */
    public HashMap<String, String> getHashObj(String... params) {

        HashMapEntity entity;
        HashMap<String, String> map;
        if (params.length % 2 != 0) {
            ToastUtils.toastShow(AbstractFragmentActivity.this, "请输入正确的键值对个数");
            return null;
        }
        ArrayList<HashMapEntity> entityList = new ArrayList<HashMapEntity>();
        for (int i = 0; i < params.length / 2; i++) {
            entity = new HashMapEntity(params[i * 2], params[i * 2 + 1]);
            entityList.add(entity);
        }
        map = new HashMap<String, String>();
        for (HashMapEntity _item : entityList) {
            map.put(_item.getKey(), _item.getValue());
        }
        return map;
    }

    /**
     * Keys must be Strings, or the cast throws ClassCastException. Integer, Float and Double
     * values become their string form, Boolean becomes "1" or "0", and anything else becomes JSON
     * via transferObjToJson. Example: ("page", 2, "on", true) gives {page=2, on=1}.
     */
    public HashMap<String, String> getHashObj(Object... params) {

        HashMapEntity entity;
        HashMap<String, String> map;
        if (params.length % 2 != 0) {
            ToastUtils.toastShow(AbstractFragmentActivity.this, "请输入正确的键值对个数");
            return null;
        }
        ArrayList<HashMapEntity> entityList = new ArrayList<HashMapEntity>();
        for (int i = 0; i < params.length / 2; i++) {
            Object obj = params[i * 2 + 1];
            String temp;
            if (obj instanceof String) {
                temp = (String) obj;
            } else if (obj instanceof Integer) {
                temp = "" + obj;
            } else if (obj instanceof Float) {
                temp = "" + obj;
            } else if (obj instanceof Boolean) {
                if ((Boolean) obj) {
                    temp = "1";
                } else {
                    temp = "0";
                }
            } else if (obj instanceof Double) {
                temp = String.valueOf(obj);
            } else {
                temp = transferObjToJson(obj);
            }
            entity = new HashMapEntity((String) params[i * 2], temp);
            entityList.add(entity);
        }
        map = new HashMap<String, String>();
        for (HashMapEntity _item : entityList) {
            map.put(_item.getKey(), _item.getValue());
        }
        return map;
    }

    /**
     * 根据key，value转换成HashMap
     *
     * @param keys
     * @param params
     * @return
     */
    public HashMap<String, String> getHashObj(String[] keys, Object[] params) {
        // Returns null, not an empty map, when keys is null or empty. params is read at the
        // indexes of keys, so it must be at least as long; extra params are ignored. Values
        // convert as in the varargs form.
        HashMap<String, String> map = null;
        if (keys != null && keys.length > 0) {
            map = new HashMap<String, String>();
            for (int i = 0; i < keys.length; i++) {
                Object obj = params[i];
                String temp;
                if (obj instanceof String) {
                    temp = (String) obj;
                } else if (obj instanceof Integer) {
                    temp = "" + obj;
                } else if (obj instanceof Float) {
                    temp = "" + obj;
                } else if (obj instanceof Boolean) {
                    if ((Boolean) obj) {
                        temp = "1";
                    } else {
                        temp = "0";
                    }
                } else if (obj instanceof Double) {
                    temp = String.valueOf(obj);
                } else {
                    temp = transferObjToJson(obj);
                }
                map.put(keys[i], temp);
            }
        }
        return map;
    }

    public String transferObjToJson(Object obj) {
        // Fallback text form for values that are not strings, numbers or booleans.
        return JsonUtils.toJson(obj);
    }

    /**
     * Request callback that sends replies to this activity's onData hooks. token tells the hooks
     * which request answered, and object is passed unchanged to onDataSuccess for the caller's own
     * use. isToast silences only the toasts in onSuccess; onFailure always shows one.
     */
    public class DataRequestCallBack extends RequestCallBack<String> {
        Object object;
        int token;
        /**
         * default: true
         */
        boolean isToast = true;

        public DataRequestCallBack(int token, Object object) {
            super();
            this.token = token;
            this.object = object;
        }

        public DataRequestCallBack(int token, Object object, boolean isToast) {
            super();
            this.token = token;
            this.object = object;
            this.isToast = isToast;
        }

        public DataRequestCallBack(int token) {
            this(token, null);
        }

        @Override
        public void onStart() {
            super.onStart();
            LogUtil.i("http onStart: ");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            super.onLoading(total, current, isUploading);
            // Logs progress only, split by direction.
            if (isUploading) {
                LogUtil.i("http onLoading upload: " + current + "/" + total);
            } else {
                LogUtil.i("http onLoading reply: " + current + "/" + total);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            // Transport failure: onDataFail runs first, closing the dialog by default, and then
            // the busy toast shows regardless of isToast.
            LogUtil.i("http onFailure: token = " + token + "--" + (error != null ? error.getExceptionCode() : null) + ":" + msg);
            onDataFail(token);
            ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            LogUtil.i("http onSuccess responseInfo: " + responseInfo);
            if (responseInfo != null) {
                String paramObject = responseInfo.result;
                LogUtil.i("http onSuccess token: " + token + " paramObject = " + paramObject);
                // SimpleBean is read only for its status and error message; the raw body string
                // goes to onDataSuccess for the subclass to read itself.
                SimpleBean simpleBean = JsonUtils.fromJson(paramObject, SimpleBean.class);

                if (simpleBean != null) {
                    // Only status "1" is success. The dialog is not closed on this path, so
                    // closing it is left to onDataSuccess overrides.
                    if (simpleBean.getStatus().equals("1")) {
                        onDataSuccess(token, object, paramObject);
                    } else {
                        // Server-side error: closes the dialog, runs onDataError, then shows the
                        // server message, or the busy text when that message is blank.
                        closeDialog();
                        onDataError(token);
                        if (isToast)
                            ToastUtils.toastShow(AbstractFragmentActivity.this, getStringData(simpleBean.getErrorMsg(), getString(R.string.toast_http_busy)));
                    }
                } else {
                    // A body that does not parse goes through onDataFail, the same hook used for
                    // transport failures.
                    onDataFail(token);
                    if (isToast)
                        ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
                }
            } else {
                onDataFail(token);
                if (isToast)
                    ToastUtils.toastShow(AbstractFragmentActivity.this, R.string.toast_http_busy);
            }
        }
    }

    /**
     * Empty hooks; subclasses override them to handle each request's result by token.
     */
    protected void onDataSuccess(int token, Object paramObject1, String paramObject2) {

    }

    protected void onDataFail(int token) {
        // Default failure handling only closes the dialog; overrides that skip super leave it
        // open.
        closeDialog();
    }

    /**
     * Called from the callback after it has already closed the dialog.
     */
    protected void onDataError(int token) {

    }

    @Override
    protected void onResume() {
        // onResume and onPause bracket the page for both analytics agents under the same
        // thisHostUrl, so each start has a matching end.
        super.onResume();
        StatService.onResume(this);
        UMStatisticalAgent.onPageStart(this, thisHostUrl);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        UMStatisticalAgent.onPageEnd(this, thisHostUrl);
    }

    public void startUserLoginActivity() {
        // Goes through startClass, so the login screen gets "thisHost" and "nextHost" like any
        // other target.
        startClass(R.string.UserLoginActivity, null);
    }

    public void startNoParamActivity(int activityId) {
        startClass(activityId, null);
    }

    public void PostValue(Object obj, int token) {
        // Plain post: delivered only to subscribers registered at this moment, unlike the sticky
        // posts in startClass.
        EventBusObject temp = new EventBusObject(obj, token);
        EventBus.getDefault().post(temp);
    }

    public void centerNameClick() {

    }

    public void setMainOperationBtn(TextView btn) {
        // Main and assist styles are a pair: white text on the main background versus
        // store-coloured text on the assist background.
        btn.setTextColor(getResources().getColor(R.color.white));
        btn.setBackgroundResource(R.drawable.main_opera_btn_bg);
    }

    public void setAssistOperationBtn(TextView btn) {
        btn.setTextColor(getResources().getColor(R.color.color_store_text));
        btn.setBackgroundResource(R.drawable.assist_opera_btn_bg);
    }

    public void hideBtn(Button btn) {
        // GONE removes the button from layout, so neighbouring views move into its space.
        btn.setVisibility(View.GONE);
    }

    public void showBtn(Button btn) {
        btn.setVisibility(View.VISIBLE);
    }

    /**
     * 获取控件的位置
     *
     * @param v
     * @return
     */
    public int[] getLocation(View v) {
        // Returns {x, y, width, height}, with x and y in screen coordinates. The size comes from a
        // fresh measure with UNSPECIFIED specs, so it is the size the view asks for with no
        // limits, which can differ from its laid-out size; the call also replaces the view's
        // measured size.
        int[] loc = new int[4];
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        loc[0] = location[0];
        loc[1] = location[1];

        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        loc[2] = v.getMeasuredWidth();
        loc[3] = v.getMeasuredHeight();
        return loc;
    }

    /**
     * 判断dialog是否在显示的状态
     *
     * @return true：dialog为空或正在显示  否则不显示
     */
    public boolean isDialogShowing() {
        // Also true when no dialog exists yet, so "never created" and "showing" give the same
        // answer.
        return dialog == null || dialog.isShowing();
    }

    /**
     * 判断是否需要重新成dailog
     */
    public void showDialogAgainIfNeed() {
        // Creating the dialog first keeps the null case of isDialogShowing from returning true and
        // blocking the show; the show then uses the default message with outside-touch cancel off.
        if (dialog == null) {
            dialog = SdkDifference.getDialogTheme(this);
        }
        if (!isDialogShowing()) {
            showDialog();
        }
    }

    public DisplayMetrics getDisplayMetrics() {
        // Fills fresh metrics for the default display on each call; the two getters below read
        // from it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕的宽
     *
     * @return
     */
    public int getScreenWidth() {
        DisplayMetrics dm = getDisplayMetrics();
        // Width in pixels of the display's current size.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕密度
     *
     * @return
     */
    public float getDensity() {
        DisplayMetrics dm = getDisplayMetrics();
        // Logical density factor, e.g. 2.0 when one dp equals two pixels.
        return dm.density;
    }

    private void acquireWakeLock() {
        // Creates and acquires a lock only while the field is null, tagged with this class's
        // canonical name; SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, this.getClass().getCanonicalName());
            wakeLock.acquire();
        }
    }

    private void releaseWakeLock() {
        // Clears the field after releasing so a later acquireWakeLock creates a new lock; does
        // nothing when no lock is held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}

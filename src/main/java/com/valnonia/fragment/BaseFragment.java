/*
 * Base class for fragments hosted in an AbstractFragmentActivity, giving them a shared lifecycle,
 * a persistent argument bundle, HTTP reply routing, empty-state views and a progress dialog.
 * onCreate builds the bundle from saved state or from a copy of the arguments and passes it to the
 * subclass's initData. onCreateView inflates the root once through initView and reuses it
 * afterwards, and onSaveInstanceState writes the bundle back out. DataRequestCallBack turns each
 * HTTP reply into onDataSuccess, onDataError or onDataFail, keyed by an int token, and records
 * started tokens in mRequestList. onAttach must run before any callback or helper that touches
 * activity, because the cast host is stored there.
 */
package com.valnonia.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.valnonia.R;
import com.valnonia.appbase.AppBaseFragment;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.SimpleBean;
import com.valnonia.my.AbstractFragmentActivity;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.utils.SdkDifference;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import java.util.HashMap;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends AppBaseFragment {
    /**
     * Assigned in onAttach by casting the host, so hosting this fragment in any other Activity
     * type throws ClassCastException there.
     */
    protected AbstractFragmentActivity activity;
    /**
     * Holds the application context, not the activity.
     */
    protected Context context;
    /**
     * 用于页面跳转时携带的数据
     **/
    protected Bundle bundle;

    /**
     * Cached across onDestroyView, so initView runs only once per fragment instance.
     */
    private View rootView;


    private static final String TAG = "BaseFragment";

    /**
     * 是否正在请求数据
     **/
    private boolean isCommting = false;
    /**
     * 响应状态为成功
     **/
    public static final int SUCCESS = 1;
    /**
     * 响应状态为失败
     **/
    public static final int FAIL = 0;

    /**
     * Request callback bound to one token and an optional object, which is passed back unchanged
     * to onDataSuccess. The token lets one fragment tell its requests apart in the shared hooks.
     */
    public class DataRequestCallBack extends RequestCallBack<String> {
        int token;
        Object object;

        public DataRequestCallBack(int token) {
            this(token, null);
        }

        public DataRequestCallBack(int token, Object object) {
            this.token = token;
            this.object = object;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Marks the token as started. Because mRequestList is a map, it holds at most one
            // entry per token.
            mRequestList.put(token, new Object());
            LogUtil.i("http onStart: ");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
            super.onLoading(total, current, isUploading);
            if (isUploading) {
                LogUtil.i("http onLoading upload: " + current + "/" + total);
            } else {
                LogUtil.i("http onLoading reply: " + current + "/" + total);
            }
        }

        @Override
        public void onFailure(HttpException error, String msg) {
            LogUtil.i("http onFailure: token = " + token + " error: " + (error != null ? error.getExceptionCode() : null) + ":" + msg);

            onDataFail(token);

            mRequestList.remove(1030);

            // Every transport failure shows the same busy toast, after onDataFail has closed the
            // host's dialog.
            ToastUtils.toastShow(activity, activity.getString(R.string.toast_http_busy));
        }

        @Override
        public void onSuccess(ResponseInfo<String> responseInfo) {
            LogUtil.i("http onSuccess responseInfo: " + responseInfo);
            // A null responseInfo fires no hook and shows no toast.
            if (responseInfo != null) {
                String paramObject = responseInfo.result;
                LogUtil.i("http onSuccess token = " + token + "  paramObject: " + paramObject);

                // Token 1030 leaves the map as soon as any reply arrives, before its body is
                // parsed.
                if (token == 1030) {
                    mRequestList.remove(1030);
                }

                // Token 1077 skips the status envelope and goes straight to onDataSuccess with the
                // raw body, so its reply need not parse as a SimpleBean.
                if (token == 1077) {
                    onDataSuccess(token, object, paramObject);
                    return;
                }

                // Every other reply is parsed as a SimpleBean. A status of "1" reaches
                // onDataSuccess. Any other status, for example "0", closes the host dialog, calls
                // onDataError and toasts getErrorMsg. A body that does not parse shows the busy
                // toast and calls no hook.
                SimpleBean simple = JsonUtils.fromJson(paramObject, SimpleBean.class);
                if (simple != null) {
                    if (simple.getStatus().equals("1")) {// 状态值为1代表请求成功

                        onDataSuccess(token, object, paramObject);
                    } else {
                        activity.closeDialog();

                        onDataError(token);

                        ToastUtils.toastShow(activity,
                                simple.getErrorMsg());
                    }
                } else {
                    ToastUtils.toastShow(activity, activity.getString(R.string.toast_http_busy));
                }
            }
        }
    }

    /**
     * Tokens of requests that have started and have not been cleared. Each value is a fresh
     * Object, so only the keys carry information.
     */
    public HashMap<Integer, Object> mRequestList = new HashMap<>();

    // Fragment 关联的Activity
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (AbstractFragmentActivity) activity;
        this.context = activity.getApplicationContext();
        Log.d(getLogTag(), "onAttach");
    }

    /**
     * 是否需要登录, 若未登录则跳转登录界面
     */
    public boolean isNeedLogin() {
        // A null UserHelper.user counts as logged out. The login screen is opened and true is
        // returned so callers can stop their action.
        if (UserHelper.user == null) {
            activity.startClass(R.string.UserLoginActivity, null);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(getLogTag(), "onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(getLogTag(), "onCreate");
        // Saved state wins over arguments. Arguments are copied into a new Bundle, so later puts
        // into bundle leave getArguments() unchanged. With neither present, an empty bundle is
        // used, so bundle is never null after this.
        if (savedInstanceState == null) {
            if (getArguments() == null) {
                bundle = new Bundle();
            } else {// 截获界面传递得数值
                bundle = new Bundle(getArguments());
            }
        } else {
            bundle = savedInstanceState;
        }
        // 实例化数据
        initData(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(getLogTag(), "onCreateView rootView = " + rootView);
        // initView runs only on the first call. Later calls, after onDestroyView, return the same
        // cached view.
        if (rootView == null) {
            rootView = initView(inflater, container, bundle);
        }

        if (rootView != null) {
            // The cached view may still be attached to its old container. It is detached first
            // because a View can have only one parent, and returning it while attached would make
            // the framework's addView throw IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * Must build and return the root view. The third argument is this fragment's bundle, not the
     * framework's savedInstanceState.
     */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState);


    /**
     * Called from onCreate with the non-null bundle, before any view exists.
     */
    protected abstract void initData(Bundle bundle);
    /**
     * Returning null or an empty string makes every lifecycle log use the BaseFragment tag.
     */
    protected abstract String setFragmentTag();

    /**
     * Set by initEmptyView and null until then, which setEmptyViewVisibility tolerates.
     */
    LinearLayout mEmptyLayout;

    /**
     * The view must contain mgoto_main, mtext and mgoto_mainbtn. An imageResid of 0 falls back to
     * the jhd_28 drawable drawn above the text. Button clicks are forwarded to onEmptyBtnClick.
     */
    public void initEmptyView(View view, String msg, int imageResid, String btnStr) {
        mEmptyLayout = (LinearLayout) view.findViewById(R.id.mgoto_main);

        TextView mtext1 = (TextView) view.findViewById(R.id.mtext);
        mtext1.setText(msg);
        if (imageResid == 0) {
            mtext1.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.jhd_28, 0, 0);
        } else {
            mtext1.setCompoundDrawablesWithIntrinsicBounds(0, imageResid, 0, 0);
        }

        TextView mgoto_mainbtn = (TextView) view.findViewById(R.id.mgoto_mainbtn);
        mgoto_mainbtn.setText(btnStr);
        mgoto_mainbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onEmptyBtnClick();
            }
        });
    }

    /**
     * Does nothing by default. Override it to react to the empty-state button.
     */
    protected void onEmptyBtnClick() {

    }


    /**
     * The extra line is made visible only when text1 has content. Otherwise its visibility stays
     * as the layout set it.
     */
    public void initEmptyView(View view, String msg, int imageResid, String btnStr, String text1) {
        TextView text = (TextView) view.findViewById(R.id.mtext1);

        if (!TextUtils.isEmpty(text1)) {
            text.setVisibility(View.VISIBLE);
            text.setText(text1);
        }


        initEmptyView(view, msg, imageResid, btnStr);
    }


    public void setEmptyViewVisibility(int visibility) {
        if (mEmptyLayout != null) {
            mEmptyLayout.setVisibility(visibility);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(getLogTag(), "setUserVisibleHint " + isVisibleToUser);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies this fragment's own bundle into outState so it is restored on recreation.
        super.onSaveInstanceState(outState);
        // Runs after super, so the bundle's keys overwrite any same-named keys the framework
        // wrote.
        outState.putAll(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(getLogTag(), "onResume");
    }

    private String getLogTag() {
        // setFragmentTag is called up to twice per log line, so it should return the same value
        // each time.
        return TextUtils.isEmpty(setFragmentTag()) ? TAG : setFragmentTag();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(getLogTag(), "onPause");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(getLogTag(), "onDestroy");
    }

    @Override
    public void onDestroyView() {
        Log.d(getLogTag(), "onDestroyView");
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        Log.d(getLogTag(), "onDetach");
        super.onDetach();
    }

    /**
     * Dismisses only when the dialog is showing and the context is an Activity that is not
     * finishing. A non-Activity context, such as an application context, never leads to a dismiss.
     */
    public void dismissDialogSafety(Context context, Dialog dialog) {
        if (context == null || dialog == null) {
            return;
        }
        boolean isActivityRunning = false;
        if (context instanceof Activity) {
            isActivityRunning = !((Activity) context).isFinishing();
        }
        if (dialog != null && dialog.isShowing() && isActivityRunning) {
            dialog.dismiss();
        }
    }


    /**
     * 设置监听
     */
    protected void bindOnClickLister(View.OnClickListener onClick, View... ids) {
        // Null entries in ids are skipped, so views that may be absent can still be passed in.
        if (onClick == null || ids == null) {
            return;
        }
        for (View view : ids) {
            if (view != null) {
                view.setOnClickListener(onClick);
            }
        }
    }


    /**
     * Hook for successful replies. The object is the one given to the DataRequestCallBack
     * constructor, and paramObject is the raw response body.
     */
    protected void onDataSuccess(int token, Object object, String paramObject) {
    }

    protected void onDataFail(int token) {
        // The one-argument form passes true for isShowToast. The base two-argument form only
        // closes the host's dialog.
        onDataFail(token, true);
    }

    protected void onDataFail(int token, boolean isShowToast) {
        activity.closeDialog();
    }


    protected void onDataError(int token) {
    }


    public boolean isTextEmpty(String str) {
        // True for null, empty or whitespace-only strings. For example, "  " trims to length 0, so
        // it counts as empty.
        return !(!TextUtils.isEmpty(str) && str.trim().length() > 0);
    }


    /**
     * This fragment's own progress dialog, separate from the host's dialog that the request
     * callbacks close through activity.closeDialog.
     */
    public ProgressDialog dialog;

    /**
     * @param msg        请求提交当中显示内容
     * @param canCancle  是否可点击对话框外部取消
     */
    public void showDialog(String msg, boolean canCancle) {
        if (dialog == null) {
            // Built on first use from the current activity and reused by later calls.
            dialog = SdkDifference.getDialogTheme(getActivity());
        }
        if (isTextEmpty(msg)) {
            // A blank or whitespace-only message falls back to the default loading text.
            dialog.setMessage("加载中...");
        } else {
            dialog.setMessage(msg);
        }
        dialog.setCanceledOnTouchOutside(canCancle);

        dialog.show();
    }

    public void showDialog() {
        // Shows the default loading text and does not allow touches outside the dialog to cancel
        // it.
        showDialog("", false);
    }

    public void closeDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

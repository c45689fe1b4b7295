/*
 * Base callback that ties a request to a CommonDialogView: onBefore and onAfter show and close a
 * progress dialog, and onResponse routes each ResultData by status and error code. Status "1" goes
 * to onSuccess with the payload. Status "0" is split into token expiry, a stall-certification
 * error for a PlatformDetailView, a server link for a BaseActivity, and plain errors. Failures end
 * in onError(msg, code), which toasts only when allowed.
 */
package com.valnonia.core.base;

import android.text.TextUtils;
import android.view.View;

import com.valnonia.core.AppResources;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.model.TextHolder;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.core.ui.PlatformDetailView;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.zhy.http.okhttp.callback.Callback;

import de.greenrobot.event.EventBus;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class UiCallback<T> extends Callback<ResultData<T>> {
    //token过期错误码
    public static final String TOKEN_TIMEOUT = "9009";
    public static final String STALL_CERTIFICATION_ERROR = "STALL_CERTIFICATION_ERROR";


    private static final String TAG = "CallbackBase";

    /**
     * Set to a fresh random UUID in the constructor and handed to ApiClient.cancel by cancel().
     */
    String cancelTag = "";
    /**
     * The progress dialog and error toasts both start enabled until a setter turns them off.
     */
    boolean isNeedDialog = true;
    String dialogMsg = "";
    boolean isNeedToast = true;

    CommonDialogView ui;

    public UiCallback(CommonDialogView ui) {
        this.ui = ui;
        this.cancelTag = UUID.randomUUID().toString();
    }

    /**
     * Sink that subclasses can override for failures. By default it only toasts msg, and does
     * nothing when the view or its context is missing or toasts are off.
     */
    public void onError(String msg, String errorCode) {
        if (isUIUseable() && isNeedToast()) {
            ui.toastError(msg);
        }
    }

    /**
     * Transport failure path. While ClientInfo reports a connection, an exception whose text
     * contains "closed" or "Canceled" counts as a cancelled call and is only logged. Other
     * failures toast the network error. Without a connection, control goes to onConnectFail.
     */
    @Override
    public void onError(Call request, Exception e, int id) {
        LogUtil.e(TAG, e != null ? e.getMessage() : getString(AppResources.ResString.toast_common_system_net_error), "");
        if (ClientInfo.networkConnected) {
            if (e != null && (e.toString().contains("closed") || e.toString().contains("Canceled"))) {
                //取消网络
                LogUtil.e(TAG, "onCancel");
            } else {
                onError(getString(AppResources.ResString.toast_common_system_net_error), "");
            }
        } else {
            LogUtil.e(TAG, "onConnectFail");
            onConnectFail();
        }
    }

    public void onConnectFail() {
        onError(getString(AppResources.ResString.toast_common_system_net_error), "");
    }

    @Override
    public abstract ResultData<T> parseNetworkResponse(Response response, int id) throws Exception;

    @Override
    public void onResponse(ResultData<T> response, final int id) {
        try {
            // A null parsed result goes to the transport path with a null exception, which gives
            // the network-error toast when connected and onConnectFail otherwise.
            if (response != null) {
                if (TextUtils.equals(response.getStatus(), "1")) {
                    onSuccess(response.getData(), id);
                } else if (TextUtils.equals(response.getStatus(), "0") && TextUtils.equals(UiCallback.TOKEN_TIMEOUT, response.getErrorCode())) {
                    EventBus.getDefault().post(new TextHolder(response.getErrorMsg()));
                } else if (TextUtils.equals(response.getStatus(), "0") && TextUtils.equals(UiCallback.STALL_CERTIFICATION_ERROR, response.getErrorCode())
                        && ui != null && ui instanceof PlatformDetailView) {
                    ((PlatformDetailView) ui).Interception(response.getErrorCode(), response.getErrorMsg());
                } else if (TextUtils.equals(response.getStatus(), "0") && StringUtils2.StringNotNull(response.getLinkUrl())
                        && ui != null && ui instanceof BaseActivity) {
                    final String linkUrl = response.getLinkUrl();
                    // The dialog has only a confirm button. Pressing it opens linkUrl, closes the
                    // dialog and finishes the current activity.
                    ui.showCommonDialog("", response.getErrorMsg(), "", "确定", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((BaseActivity) ui).startClass(linkUrl, null);
                            ui.closeCommonDialog();
                            ((BaseActivity) ui).getActivity().finish();
                        }
                    });
                } else {
                    // Any other status, or a "0" reply whose view type matches none of the cases
                    // above, reaches onError with the server's message and code.
                    onError(response.getErrorMsg(), response.getErrorCode());
                }
            } else {
                onError(null, null, -1);
            }
        } catch (Exception e) {
            // An exception thrown while dispatching, including one from onSuccess, is wrapped with
            // the system-busy text and sent to the transport error path.
            e.printStackTrace();
            onError(null, new Exception(getString(AppResources.ResString.toast_common_system_busy)), -1);
        }

    }

    public abstract void onSuccess(T data, int id);

    @Override
    public void onBefore(Request request, int id) {
        super.onBefore(request, id);
        // Shown only when the view and its context exist and dialogs are enabled; onAfter checks
        // the same conditions before closing.
        if (isUIUseable() && isNeedDialog()) {
            ui.showDialog(getDialogMsg(), true);
        }
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        if (isUIUseable() && isNeedDialog()) {
            ui.closeDialog();
        }
    }

    public boolean isUIUseable() {
        return ui != null && ui.getContext() != null;
    }

    /**
     * Resolves a string resource through the view's context, and returns an empty string when
     * there is no usable view.
     */
    String getString(int res) {
        if (isUIUseable() && ui.getContext() != null) {
            return ui.getContext().getString(res);
        } else {
            return "";
        }
    }


    public boolean isNeedDialog() {
        return isNeedDialog;
    }

    public UiCallback<T> setNeedDialog(boolean needDialog) {
        isNeedDialog = needDialog;
        return this;
    }

    public String getDialogMsg() {
        return dialogMsg;
    }

    public UiCallback<T> setDialogMsg(String dialogMsg) {
        this.dialogMsg = dialogMsg;
        return this;
    }

    public boolean isNeedToast() {
        return isNeedToast;
    }

    public UiCallback<T> setNeedToast(boolean needToast) {
        isNeedToast = needToast;
        return this;
    }

    public String getCancelTag() {
        return cancelTag;
    }

    public boolean isAllowNullParams() {
        return false;
    }

    public void cancel() {
        LogUtil.e(TAG, getCancelTag());
        ApiClient.cancel(getCancelTag());
    }

}

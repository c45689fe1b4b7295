/*
 * Full-width dialog that wraps a FingerprintHelper and relays its authentication callbacks.
 * initView binds the views and creates the helper. show(isOrder) then checks for enrolled
 * fingerprints and shows the dialog; 500 ms later, if it is still showing, it asks the helper to
 * start identifying with this dialog as the callback. Results update the finger icon's selected
 * state and are forwarded to the callback set through setFingerprintManager. Missing hardware, no
 * enrollment and the info link go to a FingerprintFailListener, and dismissing or onDestroy
 * cancels the helper's identification.
 */
package com.valnonia.component.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.R;
import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.core.fingerprint.FingerprintHelper;
import com.valnonia.core.fingerprint.base.BaseAuthenticator;
import com.valnonia.core.ui.BaseActivity;

/**
 * 封装FingerprintHelper对象的指纹识别弹窗
 */
public class FingerprintDialog extends BaseDialog implements BaseAuthenticator.Callback {

    private static final String TAG = "FingerprintDialog";

    private RelativeLayout topLayout;
    /**
     * Optional; when it is null, the failure paths only dismiss or toast.
     */
    FingerprintFailListener failListener;
    private TextView msgText;
    private ImageView fingerIcon;
    private TextView infoText;
    private TextView cancelText;

    /**
     * Receives forwarded authentication results; set by setFingerprintManager and may be null.
     */
    BaseAuthenticator.Callback recognitionListener;
    /**
     * Created in initHelper and kept for the dialog's life; startFingerprintRecognition expects it
     * to exist.
     */
    FingerprintHelper fingerprintHelper;

    @Override
    protected int getWindowManagerWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public FingerprintDialog(BaseActivity context) {
        super(context);
    }

    public FingerprintDialog(BaseActivity context, int theme) {
        super(context, theme);
    }

    protected FingerprintDialog(BaseActivity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void initView() {
        setView(R.layout.dialog_fingerpay_layout);

        bindViews();

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is notified before dismiss, which also cancels any running
                // identification.
                if (null != failListener) {
                    failListener.backToAccountClick();
                }
                dismiss();
            }
        });

        initHelper() ;
    }

    @Override
    public void dismiss() {
        // Cancels identification before the dialog closes, so recognition does not keep running
        // after it is gone.
        if (null != fingerprintHelper) {
            fingerprintHelper.cancelIdentify();
        }
        super.dismiss();
    }

    private void bindViews() {
        cancelText = (TextView) findViewById(R.id.tv_cancel);
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        fingerIcon = (ImageView) findViewById(R.id.iv_finger);
        infoText = (TextView) findViewById(R.id.tv_info);
        msgText = (TextView) findViewById(R.id.tv_msg);
    }

    /**
     * 设置指纹图片的点击状态
     */
    void setFingerIconSelected(boolean selected) {
        if (null != fingerIcon) {
            fingerIcon.setSelected(selected);
        }
    }

    void setInfoVisible(boolean visible) {
        if (null != infoText) {
            infoText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置指纹识别失败回调
     */
    public void setFingerprintRecognitionFailCallBack(FingerprintFailListener listener) {
        this.failListener = listener;
    }

    /**
     * 开始指纹识别
     */
    public void startFingerprintRecognition() {
        // Returns silently when getCtrl() is null, before any hardware check.
        if (null == getCtrl()) {
            return;
        }

        // There are three outcomes. Hardware plus an enrolled fingerprint starts identification
        // with 5 and this dialog as the callback. Hardware without enrollment shows a warning
        // toast and dismisses. No hardware notifies noFingerprint and dismisses.
        if (fingerprintHelper.isHardwareEnable()) {
            if (fingerprintHelper.isRegisteredFingerprint()) {
                fingerprintHelper.startIdentify(5, this);
            } else {
                getCtrl().toastWarning(getString(R.string.fingerprint_recognition_not_enrolled));
                dismiss();
            }
        } else {
            if (null != failListener) {
                failListener.noFingerprint();
            }

            dismiss();
        }
    }

    /**
     * 是否支持指纹
     *
     * @return true:支持指纹 false:不支持指纹
     */
    public boolean iSupportFinger() {
        // A null helper, for example before initView has run, reports no support.
        if (null == fingerprintHelper) {
            return false;
        }

        return fingerprintHelper.isHardwareEnable();
    }

    /**
     * 是否设置指纹
     *
     * @return true 有设置 false 没设置
     */
    public boolean isHasEnrolledFingerprints() {
        if (null == fingerprintHelper) {
            return false;
        }

        return fingerprintHelper.isRegisteredFingerprint();
    }

    public void show(boolean isOrder) {
        // Without enrolled fingerprints the dialog is never shown and only noFingerprint fires;
        // this also covers a null helper.
        if (!isHasEnrolledFingerprints()) {
            if (null != failListener) {
                failListener.noFingerprint();
            }
        } else {
            super.show();

            // Each show resets the icon to unselected, because an earlier success leaves it
            // selected.
            setFingerIconSelected(false);
            // The info link is visible only when isOrder is true.
            setInfoVisible(isOrder);

            // Recognition starts 500 ms after showing rather than at once, and only if the dialog
            // has not been dismissed in the meantime.
            fingerIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        startFingerprintRecognition();
                    }
                }
            }, 500);
        }
    }

    public void setFingerprintManager(BaseAuthenticator.Callback recognitionCallBack) {
        // Stores the callback that receives the forwarded authentication results.
        recognitionListener = recognitionCallBack;
    }

    /**
     * Cancels identification without dismissing the dialog.
     */
    public void onDestroy() {
        if (null != fingerprintHelper) {
            fingerprintHelper.cancelIdentify();
        }
    }

    void initHelper() {
        // Keeps an existing helper, so repeated initView calls reuse it.
        if (null == fingerprintHelper) {
            fingerprintHelper = new FingerprintHelper(getContext());
        }
    }

    /**
     * 隐藏掉顶部布局
     */
    public void hidTopView() {
        if (null != topLayout) {
            topLayout.setVisibility(View.GONE);
        }
    }

    public View getCancelView() {
        // Returns cancelText, which is null until bindViews has run.
        return null != cancelText ? cancelText : null;
    }

    public void setMsgInfo(String info) {
        if (null != msgText) {
            msgText.setText(info);
        }
    }

    /**
     * 认证成功
     */
    @Override
    public void onSucceed() {
        // A success selects the finger icon before forwarding; mismatches and failures deselect
        // it.
        setFingerIconSelected(true);
        if (null != recognitionListener) {
            recognitionListener.onSucceed();
        }
    }

    /**
     * 指纹不匹配回调
     */
    @Override
    public void onNotMatch(int failedTimes) {
        setFingerIconSelected(false);
        if (null != recognitionListener) {
            // failedTimes is forwarded unchanged.
            recognitionListener.onNotMatch(failedTimes);
        }
    }

    /**
     * 识别失败回调
     */
    @Override
    public void onFailed(boolean trialMode) {
        setFingerIconSelected(false);
        if (null != recognitionListener) {
            recognitionListener.onFailed(trialMode);
        }
    }

    /**
     * 设备锁定导致识别启动失败
     */
    @Override
    public void onStartFailedByDeviceLocked() {
        // A device-locked start failure leaves the icon as it is and is only forwarded.
        if (null != recognitionListener) {
            recognitionListener.onStartFailedByDeviceLocked();
        }
    }

    public interface FingerprintFailListener {
        /**
         * Called when the info link is clicked, before the dialog dismisses.
         */
        void backToAccountClick();

        /**
         * Called when the hardware is unavailable or, from show, when no fingerprint is enrolled.
         */
        void noFingerprint();
    }
}

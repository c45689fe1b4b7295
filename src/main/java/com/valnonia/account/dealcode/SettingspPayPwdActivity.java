/*
 * Manages the payment-password settings screen. Each resume asks the server whether a password is
 * set, then updates the row label and shows or hides the change row, which leads to the
 * forgot-password screen. Tapping the settings row starts one of two dialog chains, chosen by the
 * queried state. When no password is set, the user enters a new one, confirms it, and setPayPwd
 * runs. When one is set, the old password is checked on the server, then a new one is entered and
 * confirmed, and updatePayPwd runs. Mismatches and wrong old passwords open retry dialogs that
 * loop. A frozen-password error code switches to a dialog that offers the forgot-password screen.
 */
package com.valnonia.account.dealcode;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.PayChangePwdDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.SecretRight;
import com.valnonia.core.bean.SetSecreat;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

/**
 * this class is for 交易密码〉管理  页面
 */
public class SettingspPayPwdActivity extends ValnoNiaActivity implements View.OnClickListener {
    /**
     * 交易密码已锁定码
     */
    public static final String FREEZE_TRADE_PASS_CODE = "FREEZETRADEPASS_0208";
    private Context context;
    private TextView payPwdLabel;
    private RelativeLayout changePwdLayout;
    private PayChangePwdDialog payPwdDialog;

    /**
     * Set by the last successful query or by a successful setPayPwd.
     */
    private boolean pwdSet;
    /**
     * Gate for the settings row: dialogs open only after a status query has succeeded.
     */
    private boolean pwdQueried;
    /**
     * Copied from pwdSet when a dialog chain starts; pwdListener reads it to choose between
     * verifying an old password and confirming a new one.
     */
    private boolean oldPwdMode;
    private String oldPwd;
    /**
     * First new-password entry in the change chain. newPwd plays the same role in the set chain.
     */
    private String tempPwd;
    private String newPwd;

    //true--还没有弹过错误提示，可以显示Error,false--已经弹过
    private boolean canShowError = true;
    /**
     * Server message from the last failed status query. When empty, the toast falls back to the
     * generic network error.
     */
    private String lastError = "";

    @Override
    public int getViewId() {
        return R.layout.activity_settingsp_pay_pwd_activity_new;
    }

    @Override
    public void afterViews() {
        initViews();
    }

    private void initViews() {
        titleBar.init(getString(R.string.pay_pwd), true);
        context = this;
        RelativeLayout setPayPwdLayout = (RelativeLayout) findViewById(R.id.pay_pwd_setting_layout);
        payPwdLabel = (TextView) findViewById(R.id.text1_lable);
        changePwdLayout = (RelativeLayout) findViewById(R.id.pay_pwd_chenge_layout);

        setPayPwdLayout.setOnClickListener(this);
        changePwdLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.pay_pwd_setting_layout) {
            if (pwdQueried) {
                showPwdDialog(pwdSet);
            } else {
                //密码状态未查询成功时只提示一次
                if (canShowError) {
                    // canShowError is only ever set to false, so this toast appears at most once
                    // per activity instance.
                    ToastUtils.toastShow(context, (StringUtils2.StringNotNull(lastError) ? lastError : getString(R.string.toast_common_system_net_error)), R.drawable.tip_wrong_xhdip);
                    canShowError = false;
                }
            }

        } else if (i == R.id.pay_pwd_chenge_layout) {
            startClass(R.string.SettingForgetPwdActivity, null);
        }
    }

    /**
     * A set password shows the change row and the "change password" label; otherwise the row is
     * hidden and the label reads "set password".
     */
    private void updatePwdViews(boolean pset) {
        if (pset) {
            changePwdLayout.setVisibility(View.VISIBLE);
            payPwdLabel.setText("修改密码");
        } else {
            changePwdLayout.setVisibility(View.GONE);
            payPwdLabel.setText("设置密码");
        }
    }

    @Override
    public void onResume() {
        // Querying on each resume refreshes the state after returning from the forgot-password
        // screen.
        super.onResume();
        this.loadPwdStatus();
    }

    /**
     * private method for PayPwd dailog show start>>>>>
     */
    /**************** 密码框showPwdDialog   **************/
    private void showPwdDialog(boolean pwdstu) {
        // With a password already set, the first dialog asks for the old password; otherwise it
        // collects a new one.
        this.oldPwdMode = pwdstu;
        this.showOldPwdDialog();
    }

    private void handleCheckResult(boolean pwset) {
        // A true server result moves on to the new-password entry. False shows the error dialog
        // with its default message.
        if (pwset) {
            this.showNewPwdDialog();
        } else {
            this.showOldPwdError(null);
        }
    }

    //确认交易密码回调PwdDialog监听器(密码验证结果)  思路：再验证老密码的时候，服务器上返回true 弹出填写新密码对话框框，False 错误提示 相应操作
    private PayChangePwdDialog.OnPwdText pwdListener = new PayChangePwdDialog.OnPwdText() {
        @Override
        public void OnGetPwdText(String pwd) {
            // 开始交易密码的验证
            if (!oldPwdMode) {
                confirmNewPwd(pwd);
            } else {
                verifyOldPwd(pwd);
            }
            payPwdDialog.dismiss();
        }

        @Override
        public void onCancel() {
        }
    };

    private void loadPwdStatus() {
        // A null body is routed through this.onError("", ""), which clears lastError so the later
        // toast uses the generic message.
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<SetSecreat>(new SetSecreat(), this) {
            @Override
            public void onSuccess(SetSecreat data, int totalPage) {
                if (data != null) {
                    pwdSet = data.isSet();
                    updatePwdViews(pwdSet);
                    pwdQueried = true;
                } else {
                    this.onError("", "");
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                super.onError(message, errorCode);
                lastError = message;
                pwdQueried = false;
            }
        }).checkPwdSet(AppPreferences.getToken(this));
    }

    private void setPayPwd(final String re) {
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int totalPage) {
                ToastUtils.toastShow(context, getString(R.string.set_success), R.drawable.tip_success_xhdip);
                // The local state is flipped without a new query, so the next tap already follows
                // the old-password chain.
                pwdSet = true;
                updatePwdViews(pwdSet);
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
            }
        }).setPayPwd(getToken(), re);
    }

    /**
     * 更新支付密码
     */
    private void updatePayPwd(final String oldPwd, final String newPwd) {
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int totalPage) {
                // Success only shows a toast, since a password stays set and the views need no
                // change.
                ToastUtils.toastShow(context, getString(R.string.change_success), R.drawable.tip_success_xhdip);
            }

            @Override
            public void onError(String message, String errorCode) {
                ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
            }
        }).updatePayPwd(getToken(), oldPwd, newPwd);
    }

    /**
     * 校验老的支付密码
     */
    private void verifyOldPwd(String pwd) {
        // Kept so that updatePayPwd can send the old password after several more dialogs.
        this.oldPwd = pwd;
        ApiManager.getInstance().getCheckPwdSetNetApiImpl(new DataCallback<SecretRight>(new SecretRight(), SettingspPayPwdActivity.this) {
            @Override
            public void onSuccess(SecretRight data, int totalPage) {
                if (data != null) {
                    // The verification result is passed on directly; pwdSet keeps the queried
                    // status.
                    handleCheckResult(data.isTrue());
                } else {
                    this.onError("", "");
                }
            }

            @Override
            public void onError(String message, String errorCode) {
                // The freeze dialog appears only when payPwdDialog exists, which holds once
                // showOldPwdDialog has run. Otherwise this branch shows nothing.
                if (StringUtils2.StringNotNull(errorCode) && errorCode.equalsIgnoreCase(FREEZE_TRADE_PASS_CODE)) {
                    if (payPwdDialog != null) {
                        payPwdDialog.dismiss();
                        showFreezeDialog(message);
                    }
                } else {
                    // Other errors show a toast and reopen the old-password entry with the server
                    // message, which loops until success or freeze.
                    ToastUtils.toastShow(context, message, R.drawable.tip_wrong_xhdip);
                    showOldPwdError(message);  //显示密码错误所需要的专用提示dialog
                }
            }
        }).checkPwd(getToken(), pwd);
    }

    ConfirmDialog confirmDialog;

    private void showFreezeDialog(String msg) {
        // Created once and reused. The listener passed last dismisses it and opens the
        // forgot-password screen.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show("提示", msg, "取消", "找回交易密码", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                startClass(R.string.SettingForgetPwdActivity, null);
            }
        });

    }

    private void showOldPwdDialog() {
        // Despite its name, this opens the first dialog of both chains; only the title depends on
        // oldPwdMode.
        payPwdDialog = new PayChangePwdDialog(this).builder();
        payPwdDialog.setOnPwdText(pwdListener);
        if (oldPwdMode) {
            payPwdDialog.setTitle(getString(R.string.old_set_pay_pwd));
        } else {
            payPwdDialog.setTitle(getString(R.string.new_set_pay_pwd));
        }
        payPwdDialog.setMsg1Visibility(false);
        payPwdDialog.setLossIsVisibility(false);
        payPwdDialog.show();
    }

    private void confirmNewPwd(final String pwd) {
        // Stored so that retryNewPwd can compare later entries. This first confirmation compares
        // against the parameter instead.
        newPwd = pwd;
        final PayChangePwdDialog dialog = new PayChangePwdDialog(this).builder();
        dialog.setTitle(getString(R.string.new_set_pay_pwd_again));
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String paypwd) {
                if (paypwd.equals(pwd)) {
                    setPayPwd(paypwd);
                } else {
                    retryNewPwd();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setLossIsVisibility(false);

        dialog.show();
    }

    private void retryNewPwd() {
        final PayChangePwdDialog dialog = new PayChangePwdDialog(this).builder();
        dialog.setMsg1(getString(R.string.set_pay_pwd_wrong_again));
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String pwd) {
                // The null check covers the case where no first entry was recorded; each mismatch
                // opens another retry dialog.
                if (newPwd != null && newPwd.equals(pwd)) {
                    setPayPwd(pwd);
                } else {
                    retryNewPwd();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setMsg1Visibility(true);
        dialog.setLossIsVisibility(false);

        dialog.show();
    }

    private void retryOldPwd() {
        final PayChangePwdDialog dialog = new PayChangePwdDialog(this).builder();
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String pwd) {
                // Compares against tempPwd from the change chain, then sends the stored oldPwd
                // with the confirmed entry.
                if (tempPwd != null && tempPwd.equals(pwd)) {
                    updatePayPwd(oldPwd, pwd);
                } else {
                    retryOldPwd();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        //must be build first
        String wrongAgain = getString(R.string.set_pay_pwd_wrong_again);
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        // The mismatch message is drawn in grey at size 14 and shown as the second message line.
        spannableBuilder.addText(14, Color.parseColor("#666666"), wrongAgain);
        dialog.setLossIsVisibility(false);
        dialog.builder().setTitle(getString(R.string.old_set_new_pay_pwd_again)).setMsg2(spannableBuilder).setLossIsVisibility(false).show();
    }

    private void showNewPwdDialog() {
        final PayChangePwdDialog dialog = new PayChangePwdDialog(this).builder();
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd));
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String pwd) {
                // A null entry just closes the dialog without asking for confirmation.
                if (pwd != null) {
                    tempPwd = pwd;
                    final PayChangePwdDialog confirmAgainDialog = new PayChangePwdDialog(SettingspPayPwdActivity.this).builder();
                    confirmAgainDialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
                    confirmAgainDialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
                        @Override
                        public void OnGetPwdText(String pwdAgain) {
                            // A mismatch here goes to retryOldPwd, which keeps comparing against
                            // tempPwd.
                            if (tempPwd.equals(pwdAgain)) {
                                updatePayPwd(oldPwd, pwdAgain);
                            } else {
                                retryOldPwd();
                            }
                            confirmAgainDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmAgainDialog.setLossIsVisibility(false);

                    confirmAgainDialog.show();
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setLossIsVisibility(false);

        dialog.show();
    }


    private void showOldPwdError(String msg) {
        final PayChangePwdDialog dialog = new PayChangePwdDialog(this).builder();
        // A null message, as passed by handleCheckResult, falls back to the default
        // wrong-old-password text.
        if (msg == null) {
            msg = getString(R.string.old_set_pay_pwd_wrong_again);
        }
        dialog.setOnPwdText(new PayChangePwdDialog.OnPwdText() {
            @Override
            public void OnGetPwdText(String pwd) {
                // Each new entry is verified again, so this dialog and verifyOldPwd repeat until
                // success or freeze.
                verifyOldPwd(pwd);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setLossIsVisibility(false);
        //must be build first
        SpannableBuilder spannableBuilder = new SpannableBuilder();
        spannableBuilder.addText(14, Color.parseColor("#666666"), msg);
        dialog.builder().setTitle(getString(R.string.old_set_pay_pwd)).setMsg2(spannableBuilder).show();
    }

    /**
     * private method for Paypwd dailog shoe end<<<<<
     */
}

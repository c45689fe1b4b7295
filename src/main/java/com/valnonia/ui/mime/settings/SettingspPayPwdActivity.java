/*
 * Screen for setting or changing the payment password, with every server call made through
 * ApiClient and every reply handled in handleMessage by its what code. On each resume it asks
 * whether a password exists, and pwdCheckOk and payPwdSet then decide what a tap on the first row
 * does. When no password is set, the new password is entered twice and then submitted. When one is
 * set, the old password is first checked by the server, then the new one is entered twice, and old
 * and new are sent together. The dialog callbacks share state through the changing, oldPwd, newPwd
 * and firstNewPwd fields.
 */
package com.valnonia.ui.mime.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.interfaces.newInterface.JsonObjectParser;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.widgets.PayPasswordDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：<h3>支付密码设置？交易密码设置/h3> <br/>
 */
public class SettingspPayPwdActivity extends AbstractFragmentActivity implements View.OnClickListener {

    /**
     * Assigned in initViews and used as the context for every toast.
     */
    private Context context;
    private RelativeLayout payPwdSettingLayout, payPwdChangeLayout;
    private TextView payPwdSettingLabel, payPwdChangeLabel;

    private PayPasswordDialog pwdDialog;

    /**
     * Taken from the "data" flag of the 1301 reply and set to true after a successful 1302 reply;
     * it chooses between the set flow and the change flow.
     */
    private boolean payPwdSet;
    /**
     * New password from the first entry of the change flow; the confirm and retry dialogs compare
     * against it.
     */
    private String newPwd;
    /**
     * First entry of the set flow; verifyNewPwdAgain compares each retry against it.
     */
    private String firstNewPwd;

    /**
     * Old password last sent for checking; it is reused as the old value in the update request.
     */
    private String oldPwd;
    /**
     * Chosen by setChangeMode; pwdInputListener reads it to route the first entry.
     */
    private boolean changing;
    /**
     * True only after a 1301 reply with status 1; until then a tap on the row opens no dialog.
     */
    private boolean pwdCheckOk;

    /**
     * Server message from the last 1301 reply, shown when the row is tapped before the check has
     * succeeded.
     */
    private String errorMsg;
    /**
     * Never reset, so the tap-time error toast appears at most once per activity instance.
     */
    private boolean firstErrorToast = true;

    /**
     * Listener for the first dialog only. An entry made in set mode goes to the confirm step, and
     * one made in change mode goes to the server check. Later dialogs use their own listeners.
     */
    private PayPasswordDialog.PayPasswordListener pwdInputListener = new PayPasswordDialog.PayPasswordListener() {
        @Override
        public void OnGetPwdText(String s) {
            if (!changing) {
                confirmNewPwd(s);
            } else {
                requestCheckPwd(s);
            }
            // Every follow-up step opens a new dialog instance, so dismissing this one after
            // routing does not close the next one.
            pwdDialog.dismiss();
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingsp_pay_pwd_activity_new);

        initTitleBarWithTitle(getString(R.string.pay_pwd));
        initViews();
    }

    private void initViews() {
        context = this;
        payPwdSettingLayout = (RelativeLayout) findViewById(R.id.pay_pwd_setting_layout);
        payPwdSettingLabel = (TextView) findViewById(R.id.text1_lable);

        payPwdChangeLayout = (RelativeLayout) findViewById(R.id.pay_pwd_chenge_layout);
        payPwdChangeLabel = (TextView) findViewById(R.id.text2_lable);

        payPwdSettingLayout.setOnClickListener(this);
        payPwdChangeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_pwd_setting_layout:
                // If the status check failed or has not answered yet, the row shows the error
                // toast once and later taps do nothing.
                if (pwdCheckOk) {
                    setChangeMode(payPwdSet);
                } else if (firstErrorToast) {
                    ToastUtils.toastShow(context, errorMsg, R.drawable.tip_wrong_xhdip);
                    firstErrorToast = false;
                }
                break;
            case R.id.pay_pwd_chenge_layout:
                startClass(R.string.SettingForgetPwdActivity, null);
                break;
			default:
				break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Closes the loading dialog that each request helper opens with showDialog, whichever
        // reply arrives.
        closeDialog();
        JSONObject jsonObject;
        switch (msg.what) {
            case 1301:
                //检查支付密码是否设置
                ApiResponse resp1301 = (ApiResponse) msg.obj;
                // Reads the raw reply JSON through the parser attached to the request, rather than
                // through ApiResponse getters as 1302 and 1303 do.
                jsonObject = ((JsonObjectParser) resp1301.getRequest().parser).getResponseObject();
                try {
                    int status = jsonObject.getInt("status");
                    // A missing key throws into the catch, which then toasts whatever errorMsg
                    // held before.
                    errorMsg = jsonObject.getString("errorMsg");
                    if (status == 1) {
                        pwdCheckOk = true;
                        payPwdSet = jsonObject.getBoolean("data");
                        // A status other than 0 or 1 changes nothing, and pwdCheckOk keeps its
                        // previous value.
                        updatePwdLabels(payPwdSet);
                    } else if (status == 0) {
                        pwdCheckOk = false;
                        ToastUtils.toastShow(context, errorMsg, R.drawable.tip_wrong_xhdip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.toastShow(context, errorMsg, R.drawable.tip_fail_xhdip);
                }
                break;
            case 1302:
                //设置支付密码
                ApiResponse resp1302 = (ApiResponse) msg.obj;
                int status = resp1302.getStatus();
                String msgDetail = resp1302.getErrorMsg();
                if (status == 1) {
                    ToastUtils.toastShow(context, "设置成功", R.drawable.tip_success_xhdip);
                    // The flag is updated locally without re-querying, so the next tap on the row
                    // enters the change flow.
                    payPwdSet = true;
                    updatePwdLabels(payPwdSet);
                } else if (status == 0) {
                    ToastUtils.toastShow(context, msgDetail, R.drawable.tip_wrong_xhdip);
                }
                break;
            case 1303:
                //修改支付密码
                ApiResponse resp1303 = (ApiResponse) msg.obj;
                int statusA = resp1303.getStatus();
                String msgDetailA = resp1303.getErrorMsg();
                // Unlike 1302, any status other than 1 is reported as an error here.
                if (statusA == 1) {
                    ToastUtils.toastShow(context, "修改成功", R.drawable.tip_success_xhdip);
                } else {
                    ToastUtils.toastShow(context, msgDetailA, R.drawable.tip_wrong_xhdip);
                }

                break;
            case 1304:
                //验证密码
                ApiResponse resp1304 = (ApiResponse) msg.obj;
                jsonObject = ((JsonObjectParser) resp1304.getRequest().parser).getResponseObject();
                // Starts as null so the catch has something to toast; if getInt throws first, the
                // toast message is null.
                String msgDetailB = null;
                try {
                    int statusB = jsonObject.getInt("status");
                    msgDetailB = jsonObject.getString("errorMsg");
                    if (statusB == 1) {
                        // The "data" flag tells whether the old password matched: true moves on to
                        // the new-password entry, false reopens the old-password dialog with the
                        // default message.
                        handleCheckResult(jsonObject.getBoolean("data"));
                    } else if (statusB == 0) {
                        // Status 0 reopens the old-password dialog showing the server's message.
                        showOldPwdRetry(msgDetailB);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.toastShow(context, msgDetailB, R.drawable.tip_fail_xhdip);
                }
                break;
			default:
				break;
        }
    }

    /**
     * A set password shows the second row and labels the first "change password"; otherwise the
     * second row is hidden and the label reads "set password".
     */
    private void updatePwdLabels(boolean set) {
        if (set) {
            payPwdChangeLayout.setVisibility(View.VISIBLE);
            payPwdSettingLabel.setText("修改密码");
        } else {
            payPwdChangeLayout.setVisibility(View.GONE);
            payPwdSettingLabel.setText("设置密码");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is re-queried every time the screen becomes visible, including the first time
        // after onCreate.
        loadPwdStatus();
    }

    /**
     * Both branches open the first dialog; true asks for the old password and false for a new one.
     */
    private void setChangeMode(boolean isChanging) {
        changing = isChanging;
        if (changing) {
            showPwdDialog(changing);
        } else {
            showPwdDialog(changing);
        }
    }

    private void handleCheckResult(boolean ok) {
        if (ok) {
            showOldPwdThenNew();
        } else {
            showOldPwdRetry(null);
        }
    }

    /**
     * The reply arrives as message 1301 through handler; handleMessage closes the loading dialog.
     */
    private void loadPwdStatus() {
        showDialog();
        ApiClient.getInstance(this).checkPwdSet(handler, AppPreferences.getToken(this));
    }

    private void requestSetPayPwd(String pwd) {
        showDialog();
        ApiClient.getInstance(this).setPayPwd(handler, AppPreferences.getToken(this), pwd);
    }

    private void requestUpdatePayPwd(String oldPwd, String newPwd) {
        showDialog();
        ApiClient.getInstance(this).updatePayPwd(handler, AppPreferences.getToken(this), oldPwd, newPwd);
    }

    private void requestCheckPwd(String oldPwd) {
        // Stored before sending because the check reply carries no password, and the later update
        // request needs it.
        this.oldPwd = oldPwd;
        showDialog();
        ApiClient.getInstance(this).checkPwd(handler, AppPreferences.getToken(this), oldPwd);
    }

    /**
     * Builds a new dialog on every call and keeps it in pwdDialog, which pwdInputListener
     * dismisses.
     */
    private void showPwdDialog(boolean check) {
        pwdDialog = new PayPasswordDialog(this).builder();
        pwdDialog.setOnPwdText(pwdInputListener);
        if (check) {
            showOldPwdDialog(check);
        } else {
            showNewPwdDialog(check);
        }
    }

    private void showNewPwdDialog(boolean check) {
        pwdDialog.setTitle(getString(R.string.new_set_pay_pwd));
        pwdDialog.setMsg1Visibility(false);
        pwdDialog.show();
    }

    private void showOldPwdDialog(boolean check) {
        pwdDialog.setTitle(getString(R.string.old_set_pay_pwd));
        pwdDialog.setMsg1Visibility(false);
        pwdDialog.show();
    }

    /**
     * Opens the confirm dialog for the set flow. Example: entering 123456 and then 123456 sends
     * the set request; entering 123456 and then 654321 opens the mismatch retry dialog instead.
     */
    private void confirmNewPwd(final String pwd) {
        firstNewPwd = pwd;
        final PayPasswordDialog dialog = new PayPasswordDialog(this).builder();
        dialog.setTitle(getString(R.string.new_set_pay_pwd_again));
        dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void OnGetPwdText(String s) {
                if (s.equals(pwd)) {
                    requestSetPayPwd(pwd);
                } else {
                    verifyNewPwdAgain(s);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Each wrong entry opens another retry dialog showing the mismatch line, until an entry equals
     * firstNewPwd; cancelling simply ends the flow.
     */
    private void verifyNewPwdAgain(String pwdAgain) {
        final PayPasswordDialog dialog = new PayPasswordDialog(this).builder();
        dialog.setMsg1(getString(R.string.set_pay_pwd_wrong_again));
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
        dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void OnGetPwdText(String s) {
                if (null != firstNewPwd && firstNewPwd.equals(s)) {
                    requestSetPayPwd(s);
                } else {
                    verifyNewPwdAgain(s);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setMsg1Visibility(true);
        dialog.show();
    }

    /**
     * Change-flow counterpart of verifyNewPwdAgain: entries are compared against the newPwd field,
     * and a match sends oldPwd together with the new value.
     */
    private void verifyUpdatedPwd(String newPwd) {
        final PayPasswordDialog dialog = new PayPasswordDialog(this).builder();
        dialog.setMsg1(getString(R.string.set_pay_pwd_wrong_again));
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
        dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void OnGetPwdText(String s) {
                if (null != SettingspPayPwdActivity.this.newPwd && SettingspPayPwdActivity.this.newPwd.equals(s)) {
                    requestUpdatePayPwd(oldPwd, s);
                } else {
                    verifyUpdatedPwd(s);
                }
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setMsg1Visibility(true);
        dialog.show();
    }

    /**
     * Runs only after the server has accepted the old password. It asks for the new password and
     * then, in a nested dialog, for its confirmation; a mismatch moves to verifyUpdatedPwd.
     */
    private void showOldPwdThenNew() {
        final PayPasswordDialog dialog = new PayPasswordDialog(this).builder();
        dialog.setTitle(getString(R.string.old_set_new_pay_pwd));
        dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void OnGetPwdText(String s) {
                // A null entry only closes this dialog and starts no further step.
                if (s != null) {
                    newPwd = s;
                    // This local dialog shadows the outer one inside this block, so the inner
                    // listener dismisses the confirm dialog.
                    final PayPasswordDialog dialog = new PayPasswordDialog(SettingspPayPwdActivity.this).builder();
                    dialog.setTitle(getString(R.string.old_set_new_pay_pwd_again));
                    dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
                        @Override
                        public void OnGetPwdText(String s) {
                            if (newPwd.equals(s)) {
                                requestUpdatePayPwd(oldPwd, s);
                            } else {
                                verifyUpdatedPwd(newPwd);
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    dialog.show();
                }
                // Outside the block, dialog refers to the outer new-password dialog again.
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    /**
     * Shows priorError when one is given, otherwise the default wrong-password text; each entry
     * sends a new check request.
     */
    private void showOldPwdRetry(String priorError) {
        final PayPasswordDialog dialog = new PayPasswordDialog(this).builder();
        dialog.setTitle(getString(R.string.old_set_pay_pwd));
        if (null != priorError) {
            dialog.setMsg1(priorError);
        } else {
            dialog.setMsg1(getString(R.string.old_set_pay_pwd_wrong_again));
        }
        dialog.setOnPwdText(new PayPasswordDialog.PayPasswordListener() {
            @Override
            public void OnGetPwdText(String s) {
                requestCheckPwd(s);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.setMsg1Visibility(true);
        dialog.show();
    }

}

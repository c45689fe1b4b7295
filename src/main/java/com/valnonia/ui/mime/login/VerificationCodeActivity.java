/*
 * Drives the screen where the user enters an SMS verification code and can ask for it to be sent
 * again. onCreate sends a first request with the account from the launch parameters. Each request
 * goes through ApiClient with the shared handler, and each reply arrives in handleMessage, where
 * the msg.what value picks the branch. Tapping the countdown text opens a picture-code dialog, and
 * its confirm button sends the picture code for validation. When a send succeeds, a message is
 * shown and a 60-second countdown starts. A checked SMS code opens SetPwdActivity with the flow
 * type, the code and the account.
 */
package com.valnonia.ui.mime.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.listener.NoDoubleClickListener;
import com.valnonia.utils.RequestData;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.StateEntity;
import com.valnonia.core.event.CloseEvent;
import io.fabric.sdk.android.Fabric;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.Date;
import java.util.HashMap;

/**
 * 获取短信验证码
 */
public class VerificationCodeActivity extends AbstractFragmentActivity implements View.OnClickListener, View.OnTouchListener{
    /**
     * Selects the input that the shared listeners and the tip methods act on: 1 is the SMS-code
     * field (usernameEdt) and 2 is the picture-code field inside the dialog. Any other value makes
     * those methods do nothing.
     */
    public static final int TIP_TYPE_PHONE = 1;
    public static final int TIP_TYPE_PIC_CODE = 2;
    public static String TYPE_ONE = "1";
    public static String TYPE_TWO = "2";
    public static String TYPE_THREE = "3";
    public static String TYPE_FOUR = "4";
    private RelativeLayout bindLayout;
    private LinearLayout usernameTipsLayout;
    private EditText usernameEdt;
    private TextView usernameTips;
    private TextView loginButton;
    /**
     * Parsed from the "bindOrRetrieve" launch parameter and left at 0 when it is missing. The
     * value 4 switches the sent-message text to the registration wording, and the value is passed
     * on unchanged to SetPwdActivity.
     */
    private int bindOrRetrieveType;
    /**
     * Taken from "uc_ua" and null if that key is absent. It goes into every request this screen
     * sends and into the message text shown after a send.
     */
    private String account;

    /**
     * Rebuilt on every tap of the countdown text. The picCode* fields below always point into the
     * most recently built dialog and stay null until it is first opened.
     */
    private Dialog pictureCodeDialog;
    private ImageView picCodeImage;
    private TextView picCodeTips;
    private LinearLayout picCodeTipsLayout;
    private EditText picCodeEdt;
    /**
     * Static, so one timer slot is shared by all instances of this screen. Each successful send
     * assigns and starts a new timer.
     */
    private static CodeCountDownTimer countDownTimer;

    private LinearLayout phoneMessageLayout;
    private TextView phoneMessage;
    private TextView countDownText;
    private LinearLayout callLayout;
    private LinearLayout extraLayout;
    private RelativeLayout unusedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.nvuser_receive_verification_code);
        // initData reads the account and flow type from the URL parameters and sends the
        // first request, so it must run before anything that uses account. initViews then
        // binds the views that the reply updates.
        initData();
        initViews();
        initTitleBarWithTitle("获取短信验证码");
    }

    private void initViews() {
        bindLayout = (RelativeLayout) findViewById(R.id.bind_layout);
        // Touching the background runs onTouch below, which pulls focus off the input and hides
        // the keyboard.
        bindLayout.setOnTouchListener(this);

        usernameEdt = (EditText) findViewById(R.id.username_edt);
        // usernameEdt holds the SMS code despite its name. Focus changes show or validate its
        // floating tip, and every edit re-evaluates the submit button.
        usernameEdt.setOnFocusChangeListener(new InputFocusListener(TIP_TYPE_PHONE));
        usernameEdt.setOnTouchListener(new InputTouchListener(TIP_TYPE_PHONE));
        usernameEdt.addTextChangedListener(usernameWatcher);

        usernameTips = (TextView) findViewById(R.id.username_tips);

        loginButton = (TextView) findViewById(R.id.user_login_btn);
        loginButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Sends the typed SMS code with the account. On a successful reply, handleMessage
                // opens SetPwdActivity.
                checkSmsCode(account, usernameEdt.getText().toString());
            }
        });

        usernameTipsLayout = (LinearLayout) findViewById(R.id.username_tips_layout);

        countDownText = (TextView)findViewById(R.id.count_down_text);
        countDownText.setOnClickListener(this);
        phoneMessage = (TextView)findViewById(R.id.phone_message);
        phoneMessageLayout = (LinearLayout)findViewById(R.id.phone_message_layout);
        callLayout = (LinearLayout)findViewById(R.id.call_layout);
        callLayout.setOnClickListener(this);
    }

    private void initData() {
        // A null map leaves both fields at their defaults. Integer.valueOf throws
        // NumberFormatException if "bindOrRetrieve" is present but not numeric.
        HashMap<String, String> params = getUrlParam();
        if (params != null) {
            if (params.containsKey("bindOrRetrieve")) {
                bindOrRetrieveType = Integer.valueOf(params.get("bindOrRetrieve"));
            }
            if (params.containsKey("uc_ua")) {
                account = params.get("uc_ua");
            }
        }
        // The request is sent even when account is still null.
        loadUserMsgCount();
    }

    private TextWatcher usernameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit, so the button state always matches the current text,
            // including after deletions.
            updateSubmitButton();
        }
    };

    /**
     * On gaining focus it shows the label tip, and for the picture code it also forces the soft
     * keyboard open in the dialog's window. On losing focus, closeTips validates the text and
     * restyles the tip.
     */
    class InputFocusListener implements View.OnFocusChangeListener {
        private int type;

        public InputFocusListener(int type) {
            this.type = type;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (type == TIP_TYPE_PIC_CODE && pictureCodeDialog != null) {
                    pictureCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                            .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
                showTips(type);
            } else {
                closeTips(type);
            }
        }
    }

    /**
     * Returns false so the EditText still handles the touch itself. The explicit requestFocus
     * ensures the focus listener fires on the first tap.
     */
    class InputTouchListener implements View.OnTouchListener {
        private int type;

        public InputTouchListener(int type) {
            this.type = type;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (type == TIP_TYPE_PHONE) {
                usernameEdt.requestFocus();
            }
            if (type == TIP_TYPE_PIC_CODE) {
                picCodeEdt.requestFocus();
            }
            return false;
        }
    }

    private void updateSubmitButton() {
        String smsCode = usernameEdt.getText().toString();
        // The rule lives entirely in StringUtils2.isValidCodeLength. An empty field therefore gets
        // whatever that method returns for "".
        if (!StringUtils2.isValidCodeLength(smsCode)) {
            loginButton.setEnabled(false);
        } else {
            loginButton.setEnabled(true);
        }
    }

    /**
     * 显示错误提示框
     */
    public void showErrorTips(int type) {
        // The two checks are independent, and each only recolours the tip text and swaps the field
        // background to the error drawable.
        if (type == TIP_TYPE_PHONE) {
            usernameTips.setTextColor(Color.parseColor("#FE2933"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
        if (type == TIP_TYPE_PIC_CODE) {
            picCodeTips.setTextColor(Color.parseColor("#FE2933"));
            picCodeTipsLayout.setBackgroundResource(R.drawable.account_error_edt_bg);
        }
    }

    public void showNormalTips(int type) {
        if (type == TIP_TYPE_PHONE) {
            usernameTips.setTextColor(Color.parseColor("#999999"));
            usernameTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
        if (type == TIP_TYPE_PIC_CODE) {
            picCodeTips.setTextColor(Color.parseColor("#999999"));
            picCodeTipsLayout.setBackgroundResource(R.drawable.account_normal_edt_bg);
        }
    }

    /**
     * The label appears with its slide-in animation only while the field is empty. The hint is
     * moved into the view tag and cleared so it does not overlap the label, and closeTips reads it
     * back from the tag, so showTips must run first for the same field.
     */
    public void showTips(int type) {
        if (type == TIP_TYPE_PHONE) {
            if (TextUtils.isEmpty(usernameEdt.getText())) {
                usernameTips.setVisibility(View.VISIBLE);
                usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            String hint = usernameEdt.getHint().toString();
            usernameEdt.setTag(hint);
            usernameEdt.setHint("");
        }
        if (type == TIP_TYPE_PIC_CODE) {
            if (TextUtils.isEmpty(picCodeEdt.getText())) {
                picCodeTips.setVisibility(View.VISIBLE);
                picCodeTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_in));
            }
            String hint = picCodeEdt.getHint().toString();
            picCodeEdt.setTag(hint);
            picCodeEdt.setHint("");
        }
    }

    public void closeTips(int type) {
        if (type == TIP_TYPE_PHONE) {
            // There are three outcomes. An empty field hides the label and still falls through to
            // normal styling. Text that fails the length check gets error styling and returns
            // early. Valid text gets normal styling. In each case the saved hint is restored from
            // the tag.
            if (TextUtils.isEmpty(usernameEdt.getText())) {
                usernameTips.setVisibility(View.GONE);
                usernameTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            } else if (!StringUtils2.isValidCodeLength(usernameEdt.getText
                    ().toString())) {
                usernameTips.setText("请输入短信验证码");
                showErrorTips(type);
                String hint = usernameEdt.getTag().toString();
                usernameEdt.setHint(hint);
                return;
            }
            usernameTips.setText("请输入短信验证码");
            showNormalTips(type);
            String hint = usernameEdt.getTag().toString();
            usernameEdt.setHint(hint);
        }
        if (type == TIP_TYPE_PIC_CODE) {
            if (TextUtils.isEmpty(picCodeEdt.getText())) {
                picCodeTips.setVisibility(View.GONE);
                picCodeTips.setAnimation(AnimationUtils.loadAnimation(this, R.anim.dd_account_tips_out));
            } else if (picCodeEdt.getText().toString().length() != 4) {
                picCodeTips.setText("请输入正确的验证码");
                showErrorTips(type);
                String hint = picCodeEdt.getTag().toString();
                picCodeEdt.setHint(hint);
                return;
            }
            picCodeTips.setText("请输入右侧验证码");
            showNormalTips(type);
            String hint = picCodeEdt.getTag().toString();
            picCodeEdt.setHint(hint);
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only bind_layout registers this listener. Making it focusable and requesting focus takes
        // focus from the input, which triggers closeTips through the focus listener. Returning
        // false lets the touch carry on.
        switch (v.getId()) {
            case R.id.bind_layout:
                bindLayout.setFocusable(true);
                bindLayout.setFocusableInTouchMode(true);
                bindLayout.requestFocus();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(bindLayout.getWindowToken(), 0);
                break;
            default:
                break;
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        // Only these two views register this activity as their click listener.
        switch (v.getId()) {
            case R.id.count_down_text:
                showPictureCodeDialog();
                break;
            case R.id.call_layout:
                DialogHelper2.connectService(this);
                break;
        }
    }

    /**
     * One set of display options is shared by every picture-code load on this screen.
     */
    DisplayImageOptions imageOptions = ImageLoaderHelper.getOptions(R.drawable.cp_bg);

    private void showPictureCodeDialog() {
        // A fresh dialog is built on every call, and picCodeImage, picCodeEdt, picCodeTips and
        // picCodeTipsLayout are rebound to its views.
        pictureCodeDialog = new Dialog(this);
        pictureCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        pictureCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pictureCodeDialog.setContentView(R.layout.dialog_show_picture_code);
        // Touches outside do not close it. The cancel button and the success branch in
        // handleMessage dismiss it.
        pictureCodeDialog.setCanceledOnTouchOutside(false);

        picCodeImage = (ImageView) pictureCodeDialog.findViewById(R.id.picture_code);

        TextView cancelView = (TextView) pictureCodeDialog.findViewById(R.id.tv_cancel);
        final TextView confirmView = (TextView) pictureCodeDialog.findViewById(R.id.tv_confirm);

        picCodeEdt = (EditText)pictureCodeDialog.findViewById(R.id.pic_code_edt);
        picCodeEdt.setOnFocusChangeListener(new InputFocusListener(TIP_TYPE_PIC_CODE));
        picCodeEdt.setOnTouchListener(new InputTouchListener(TIP_TYPE_PIC_CODE));
        picCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Confirm is enabled only when StringUtils2.isValidPicCodeLength accepts the text.
                // Clearing the field also resets the tip to its normal text and style.
                String picCode = picCodeEdt.getText().toString();
                if (TextUtils.isEmpty(picCode)) {
                    picCodeTips.setText("请输入右侧验证码");
                    showNormalTips(TIP_TYPE_PIC_CODE);
                    confirmView.setEnabled(false);
                    confirmView.setClickable(false);
                } else if (!StringUtils2.isValidPicCodeLength(picCode)) {
                    confirmView.setEnabled(false);
                    confirmView.setClickable(false);
                } else {
                    confirmView.setEnabled(true);
                    confirmView.setClickable(true);
                }
            }
        });
        // These are looked up after the watcher is attached, but the watcher reads them only when
        // text changes, by which time they are set.
        picCodeTips = (TextView) pictureCodeDialog.findViewById(R.id.pic_code_tips);
        picCodeTipsLayout = (LinearLayout) pictureCodeDialog.findViewById(R.id.pic_code_tips_layout);

        // Both values are final so the listeners below can capture them. The same deviceId goes
        // into the image URL and into validatePicCode, which ties the shown picture to the later
        // check.
        final String deviceId = RequestData.getInstance().getDeviceId(VerificationCodeActivity.this);
        final String versionCode = ApiClient.getInstance(VerificationCodeActivity.this).getVersionCode();
        // The current millisecond timestamp makes each URL unique, so the image loader fetches a
        // new picture rather than reusing an earlier result.
        String url = "https://api.market.example//api/sms/getPic.json?uuid="
                + deviceId + "&sy_sy=android&sy_ci=1234&sy_cv=" + versionCode + "" +
                "&" +
                "sy_iv=1.3.0&time=" + new Date().getTime();
        ImageLoader.getInstance().displayImage(url, picCodeImage, imageOptions);

        RelativeLayout codeLayout = (RelativeLayout) pictureCodeDialog.findViewById(R.id.count_down_layout);
        // Tapping the image area reloads it with a new timestamp, giving the user another picture.
        codeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://api.market.example//api/sms/getPic.json?uuid="
                        + deviceId + "&sy_sy=android&sy_ci=1234&sy_cv=" + versionCode + "&sy_iv=1" +
                        ".3.0&time=" + new Date().getTime();
                ImageLoader.getInstance().displayImage(url, picCodeImage, imageOptions);
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pictureCodeDialog.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm is clickable only while the watcher above has enabled it.
                validatePicCode(account, deviceId, picCodeEdt.getText().toString());
            }
        });

        if (pictureCodeDialog.isShowing()) {
            pictureCodeDialog.dismiss();
        }
        pictureCodeDialog.show();
    }

    private void validatePicCode(String account, String deviceId, String picCode) {
        // Each of the three request methods shows the progress dialog and passes the same handler.
        // handleMessage closes the dialog before looking at the reply.
        showDialog();
        ApiClient.getInstance(this).validatePicCode(account, deviceId, picCode, handler);
    }

    private void checkSmsCode(String account, String smsCode) {
        showDialog();
        ApiClient.getInstance(this).checkValidateCode(account, smsCode, handler);
    }

    private void loadUserMsgCount() {
        showDialog();
        ApiClient.getInstance(VerificationCodeActivity.this).checkUserMsgCount(account,
                handler);
    }


    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed first, for every message, including a null one.
        closeDialog();
        if (msg != null) {
            // Every branch assumes msg.obj is an ApiResponse.
            ApiResponse response = (ApiResponse) msg.obj;
            switch (msg.what) {
                case 16002:
                    // Status 0 is treated as failure and shows the server's error text as a toast.
                    // Otherwise the message and countdown appear only if the data is a StateEntity
                    // whose state is true.
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(VerificationCodeActivity.this, response.getErrorMsg(),
                                R.drawable.tip_wrong_xhdip);
                    } else {
                        if (response.getData() != null && ((StateEntity) response.getData()
                        ).isState()) {
                            // Flow type 4 picks the registration wording; every other value,
                            // including the default 0, gets the plain sent-code wording.
                            if (bindOrRetrieveType == 4)//注册
                            {
                                phoneMessageLayout.setVisibility(View.VISIBLE);
                                phoneMessage.setText("您 " + account +
                                        " 的手机号尚未注册,注册验证码已发送至您的手机,请注意查收");
                            } else {
                                phoneMessageLayout.setVisibility(View.VISIBLE);
                                phoneMessage.setText("验证码已发送至您 " + account +
                                        " 的手机号,请注意查收");
                            }
                            // 60 * 1000 ms with a 1000 ms interval gives a 60-second countdown
                            // ticking once per second.
                            countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
                            countDownTimer.start();
                        }
                    }
                    break;
                case 16004:
                    if (response.getStatus() == 0) {
                        ToastUtils.toastShow(VerificationCodeActivity.this, response.getErrorMsg(),
                                R.drawable.tip_wrong_xhdip);
                    } else {
                        // The array alternates keys and values: flow type as a string, the typed
                        // SMS code and the account.
                        startClass(R.string.SetPwdActivity,getHashObj(new String[]{"bindOrRetrieve",bindOrRetrieveType+"", "uc_vc",usernameEdt.getText().toString(), "uc_ua",
                                account}));
                    }
                    break;
                case 16003:
                    // On failure the server's message goes into the dialog tip with error styling,
                    // and the picture is reloaded with a new timestamp so the user must read a
                    // fresh one.
                    if (response.getStatus() == 0) {
                        picCodeTips.setText(response.getErrorMsg());
                        showErrorTips(TIP_TYPE_PIC_CODE);
                        String deviceId = RequestData.getInstance().getDeviceId
                                (VerificationCodeActivity.this);
                        String versionCode = ApiClient.getInstance
                                (VerificationCodeActivity.this)
                                .getVersionCode();
                        String url = "https://api.market.example//api/sms/getPic.json?uuid="
                                + deviceId + "&sy_sy=android&sy_ci=1234&sy_cv=" + versionCode +
                                "" +
                                "&sy_iv=1" +
                                ".3.0&time=" + new Date().getTime();
                        ImageLoader.getInstance().displayImage(url, picCodeImage, imageOptions);
                    } else {
                        // On success the dialog closes, the same sent-code message as the first
                        // branch is shown, and a new 60-second countdown starts.
                        if (pictureCodeDialog.isShowing()) {
                            pictureCodeDialog.dismiss();
                        }
                        if (bindOrRetrieveType == 4)//注册
                        {
                            phoneMessageLayout.setVisibility(View.VISIBLE);
                            phoneMessage.setText("您 " + account + " 的手机号尚未注册,注册验证码已发送至您的手机,请注意查收");
                        } else {
                            phoneMessageLayout.setVisibility(View.VISIBLE);
                            phoneMessage.setText("验证码已发送至您 " + account + " 的手机号,请注意查收");
                        }
                        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000);
                        countDownTimer.start();
                    }
                    break;
            }
        }
    }

    /**
     * While it runs, the countdown text is disabled and shows the remaining seconds. When it
     * finishes, the text is re-enabled so the user can open the picture-code dialog again.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            countDownText.setText("点击获取");
            countDownText.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countDownText.setEnabled(false);
            // Integer division truncates the seconds: 59,400 ms left shows "(59)重新获取".
            countDownText.setText("(" + millisUntilFinished / 1000 + ")重新获取");
        }
    }

    /**
     * Finishes this screen whenever a CloseEvent is delivered on the main thread.
     */
    public void onEventMainThread(CloseEvent closeEvent)
    {
        finish();
    }

}

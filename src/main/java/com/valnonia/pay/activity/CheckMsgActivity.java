/*
 * Runs the SMS verification step of binding a bank card and submits the binding with the entered
 * code. afterViews finds the views, then reads two JSON URL parameters: bandCardStr supplies
 * bindCardId and uniqueCode, and bankInfo fills the card panel. A java.util.Timer fires
 * CountdownTask once a second, and the handler updates the resend label on the main thread until
 * it resets to "发送验证码". Tapping the bottom button reads the code into verifyCode and sends it with
 * bindCardId and uniqueCode. On success the screen posts a CardInfo event and finishes.
 */
package com.valnonia.pay.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.BindBankCard;
import com.valnonia.pay.bean.BindCardGetDec;
import com.valnonia.pay.bean.FrontBandCard;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.info.CardInfo;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 短信验证码界面
 */
public class CheckMsgActivity extends ValnoNiaActivity implements View.OnClickListener {
    private TextView sendCodeView;      // 发送验证码按钮
    private EditText verifyCodeInput;   // 验证码输入框
    private TextView bottomButton;      // 绑定按钮

    // 银行卡信息
    private RelativeLayout cardBgLayout;
    private ImageView bankLogoView;
    private TextView bankNameView;
    private TextView cardTypeView;
    private ImageView cardBgImageView;
    private TextView cardNumberView;

    /**
     * Zero means no bind record is known, and requestVerifyCode does nothing while it stays zero.
     */
    private long bindCardId;            // 绑定银行卡流水号
    private String uniqueCode;          // 唯一标示符

    /**
     * The handler decrements this once per tick and puts it back to 60 when the countdown ends.
     */
    private int countdownSeconds = 60; // 重发验证码倒计时60秒
    private Timer countdownTimer;           // 倒计时定时器

    /**
     * readVerifyCode sets this to the trimmed input, and submitBindCard reads it afterwards.
     */
    private String verifyCode;
    /**
     * Stays false for the automatic countdown started from loadArguments, so that first countdown
     * makes no network call; a tap on the send button sets it to true.
     */
    private boolean codeRequested = false;

    @Override
    public int getViewId() {
        return R.layout.input_msg_layout;
    }

    @Override
    public void afterViews() {
        titleBar.init("绑卡", true);

        // initViews must run first because loadArguments may start the countdown and fill the card
        // panel, and both use the view fields.
        initViews();
        loadArguments();
        setListeners();
    }

    private void loadArguments() {
        HashMap<String, String> argvs = getUrlParam();
        if (argvs.containsKey("bandCardStr")) {
            String bandCardStr = argvs.get("bandCardStr");
            if(!TextUtils.isEmpty(bandCardStr)) {
                FrontBandCard cardBack = JsonUtils.fromJson(bandCardStr, FrontBandCard.class);
                if(cardBack != null) {
                    // The bind record arrives with the URL, so the countdown starts at once
                    // without fetching it again.
                    bindCardId = cardBack.getBindCardId();
                    uniqueCode = cardBack.getUniqueCode();
                    // 已在发送短信验证码时获取了绑卡信息，此处开始倒计时
                    requestVerifyCode(bindCardId);
                }
            }
        }

        if(argvs.containsKey("bankInfo")) {
            String bankInfoStr = argvs.get("bankInfo");
            if(!TextUtils.isEmpty(bankInfoStr)) {
                // A null result is allowed here because showBankCard ignores null.
                BindBankCard bankCardMsg = JsonUtils.fromJson(bankInfoStr, BindBankCard.class);
                showBankCard(bankCardMsg);
            }
        }
    }

    /**
     * A null card leaves the panel as laid out. The number view shows only the last four
     * characters of getCardNo, so "6222020200112233" shows "2233". A number shorter than four
     * characters makes substring throw.
     */
    private void showBankCard(BindBankCard bankCardMsg) {
        if (bankCardMsg != null) {
            // 背景
            GradientDrawable drawable = (GradientDrawable) cardBgLayout.getBackground();
            // The rl_bg background must be a GradientDrawable for this cast to work. The colour
            // string must be in a form Color.parseColor accepts, such as "#RRGGBB".
            drawable.setColor(Color.parseColor(bankCardMsg.getBackgroundColor()));

            // 银行logo
            ImageLoader.displayImage(StringUtils2.getImgURL(bankCardMsg.getLogoUrl()), bankLogoView);

            // 银行名称
            bankNameView.setText(bankCardMsg.getBankDescription());

            // 卡类型(储蓄卡还是信用卡)
            int cardType = bankCardMsg.getCardType();
            // 1 shows debit and 2 shows credit; any other value leaves the label's existing text
            // unchanged.
            if (1 == cardType) {
                cardTypeView.setText("储蓄卡");
            } else if (2 == cardType) {
                cardTypeView.setText("信用卡");
            }

            // 银行卡图标
            ImageLoader.displayImage(StringUtils2.getImgURL(bankCardMsg.getBackgroundUrl()), cardBgImageView);

            // 卡号
            cardNumberView.setText(bankCardMsg.getCardNo().substring(bankCardMsg.getCardNo().length()-4, bankCardMsg.getCardNo().length()));
        }
    }

    private void initViews() {
        LinearLayout cardInfoLayout = (LinearLayout) findViewById(R.id.ll_cardinfo);  // 卡信息
        cardBgLayout = (RelativeLayout) cardInfoLayout.findViewById(R.id.rl_bg);
        bankLogoView = (ImageView) cardInfoLayout.findViewById(R.id.bank_log);
        bankNameView = (TextView) cardInfoLayout.findViewById(R.id.bank_name);
        cardTypeView = (TextView) cardInfoLayout.findViewById(R.id.tv_cardtype);
        cardNumberView = (TextView) cardInfoLayout.findViewById(R.id.num);
        cardBgImageView = (ImageView) cardInfoLayout.findViewById(R.id.iv_rightimg);

        LinearLayout inputMsgLayout = (LinearLayout) findViewById(R.id.ll_inputmsg);    // 验证码输入
        verifyCodeInput = (EditText) inputMsgLayout.findViewById(R.id.ed_inputmsg);
        sendCodeView = (TextView) inputMsgLayout.findViewById(R.id.tv_getmsg);

        bottomButton = (TextView) findViewById(R.id.tv_bottom);        // 完成按钮
    }

    /**
     * The button label acts as the idle flag: only the exact text "发送验证码" starts a timer, so taps
     * during a countdown are ignored. The timer is scheduled with no delay and a 1000 ms period,
     * so the first tick shows 60 at once.
     */
    private void requestVerifyCode(long bindCardId) {
        if( 0 != bindCardId ) {
            // 仅在倒计时未进行时开始新的倒计时
            if (sendCodeView.getText().toString().trim().equals("发送验证码")) {
                countdownTimer = new Timer();
                countdownTimer.schedule(new CountdownTask(), 0, 1000L);
                sendCodeView.setEnabled(false);
                sendCodeView.setTextColor(getResources().getColor(R.color.color_gray6));

                // Only a user tap refetches the bind record. The first countdown relies on the
                // code sent before this screen opened.
                if( codeRequested) {
                    fetchBindCardInfo(bindCardId);
                }
            }
        }
    }

    /**
     * Runs only when checkLogin passes. A successful reply replaces both bindCardId and
     * uniqueCode, so a later submit sends the newest pair.
     */
    private void fetchBindCardInfo(long bindCardId) {
        if (checkLogin()) {

            String token = getToken();
            PayApiClient payApiClient = new PayApiClient(new DataCallback<FrontBandCard>(new FrontBandCard(), this) {

                @Override
                public void onSuccess(FrontBandCard cardFront, int id) {
                    if (cardFront != null) {
                        CheckMsgActivity.this.bindCardId = cardFront.getBindCardId();
                        CheckMsgActivity.this.uniqueCode = cardFront.getUniqueCode();
                    }
                }
            });

            payApiClient.getBindCardMsg(token, String.valueOf(bindCardId));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.tv_bottom) {                         // 完成按钮（绑卡）
            // readVerifyCode also stores the code, so it must run before submitBindCard.
            if (readVerifyCode()) {
                submitBindCard();
            } else {
                toastInfo("请输入短信验证码");
            }
        } else if (id == R.id.tv_getmsg) {                  // 获取验证码
            codeRequested = true;
            requestVerifyCode(bindCardId);
        }

    }

    private void submitBindCard() {
        if (checkLogin()) {

            String token = getToken();
            PayApiClient payApiClient = new PayApiClient(new DataCallback<BindCardGetDec>(new BindCardGetDec(), this) {

                @Override
                public void onSuccess(BindCardGetDec bindCardGetDec, int id) {
                    if (bindCardGetDec != null) {
                        // Posts type 0 with the new card id as a string, the same event
                        // MyBankCardActivity posts when a card is picked.
                        EventBusUtils.post(new CardInfo(0, String.valueOf(bindCardGetDec.getBindCardId())));
                        CheckMsgActivity.this.finish();
                    }
                }
            });

            payApiClient.bandCard(token, this.verifyCode, String.valueOf(this.bindCardId), uniqueCode);

        }
    }

    /**
     * Returns false for empty or whitespace-only input.
     */
    private boolean readVerifyCode() {
        verifyCode = verifyCodeInput.getText().toString().trim();
        if(TextUtils.isEmpty(verifyCode))
            return false;
        return true;
    }

    private void setListeners() {
        bottomButton.setOnClickListener(this);

        sendCodeView.setOnClickListener(this);          // 获取验证码

        // 输入验证码变化监听
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This only recolours the button. Clicks on an empty field still reach onClick, which
            // shows a toast there.
            @Override
            public void afterTextChanged(Editable s) {
                // 输入框中没有内容时，底部按钮为灰色；否则为action_bar色
                if( !TextUtils.isEmpty(s.toString().trim())) {
                    bottomButton.setBackgroundResource(R.color.action_bar);
                } else {
                    bottomButton.setBackgroundResource(R.color.gray_BBBBBB);
                }

            }
        });
    }

    /**
     * Runs on the Timer's own thread, so it only sends a message and leaves the label update to
     * the handler.
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);

        }
    }

    /**
     * Created while the activity is constructed, so messages run on that thread's Looper, the main
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // The label shows the value before it is decremented. Ticks show 60 down to 0 over
                // 60 seconds. On the next tick the value goes from -1 to -2, which passes the
                // check, and the label is reset in that same message. The "-1" text is overwritten
                // before it is drawn.
                sendCodeView.setText(countdownSeconds + " 秒后重发");
                countdownSeconds--;

                if (countdownSeconds < -1) {
                    sendCodeView.setEnabled(true);
                    sendCodeView.setTextColor(getResources().getColor(R.color.action_bar));
                    countdownTimer.cancel();
                    // Restores the starting count and the exact label that requestVerifyCode
                    // checks, so a new countdown can begin.
                    countdownSeconds = 60;
                    sendCodeView.setText("发送验证码");

                }
            } catch (Exception e) {
                // Re-enables the button and restores its colour so the user can still ask for a
                // new code.
                LogUtil.d("handleMessage ERROR", e);
                sendCodeView.setEnabled(true);
                sendCodeView.setTextColor(getResources().getColor(R.color.action_bar));
            }
        }
    };

}

/*
 * Lists the payment methods available for one order and hands the chosen one to
 * PayCheckoutPresenter. afterViews first copies the launching URL parameters into the saved
 * instance state; the order code, type and total read later all come from there. It then builds
 * the header, footer and list adapter, shows the amount due, and fetches the method list from
 * PayApiClient. A row click goes through startPay, which checks the total against the balance
 * taken from the type 4 row before calling the presenter. Activity results and delivered events
 * are forwarded to the presenter, and both the title bar's cancel and the system back key go
 * through back().
 */
package com.valnonia.pay.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.model.StatusHolder;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.PayType;
import com.valnonia.pay.view.PayOrderView;
import com.valnonia.pay.checkout.PayCheckoutPresenter;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.info.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class CashierActivity extends ValnoNiaActivity implements PayOrderView {

    /**
     * Created in afterViews; every forwarding method checks it for null first.
     */
    PayCheckoutPresenter payManager;

    ListView payListView;

    TextView moneyView;

    CommonAdapter<PayType> payAdapter;

    /**
     * Backs the adapter. loadPayGateways replaces it with the server rows, and both convert and
     * the row click index into whichever list it holds at that time.
     */
    ArrayList<PayType> payTypes = new ArrayList<>();

    /**
     * getYe() of the first type 4 row in the last loaded list; stays 0 until such a list arrives.
     */
    double balance;

    /**
     * Rows of this type show how many cards are bound instead of a tip.
     */
    public static final int BANK_CARD_PAY_TYPE = 3;

    @Override
    public int getViewId() {
        return R.layout.activity_cashier;
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through back(), so it logs, navigates and finishes just like
        // the title bar's cancel button.
        back();
    }

    @Override
    public void afterViews() {
        payListView = (ListView) findViewById(R.id.paylist);
        // Must run before anything that reads getSaveString or getOrderType, including
        // showTotalMoney and loadPayGateways below.
        saveUrlParams();
        payManager = new PayCheckoutPresenter(this);
        titleBar.init("请选择支付方式", false, "取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // Creates moneyView, so it has to run before showTotalMoney. The header and footer are
        // added before setAdapter, as older ListView versions require.
        initHeaderAndFooter();
        payAdapter = new CommonAdapter<PayType>(this, payTypes, R.layout.item_cashier) {
            @Override
            public void convert(ViewHolder2 holder, final PayType payTypel) {
                ImageView iconImageView = holder.getView(R.id.pay_icon);
                ImageLoader.displayImage(payTypel.getImageUrl(), iconImageView);
                holder.setText(R.id.pay_text, payTypel.getPayTypeName());
                TextView tipTextView = holder.getView(R.id.pay_text_tip);

                // The row is read from payTypes at this position rather than from the bound item,
                // and the click listener captures the same position.
                final int position = holder.getPosition();

                if (StringUtils2.ListNotNull(payTypes)) {
                    PayType bindCardPayType = payTypes.get(position);
                    int payType = bindCardPayType.getPayType();
                    // Each branch sets the tip's visibility explicitly, because list rows are
                    // recycled and could keep the previous row's state.
                    if (payType == BANK_CARD_PAY_TYPE) {
                        tipTextView.setVisibility(View.VISIBLE);
                        tipTextView.setText("已绑定银行卡 " + bindCardPayType.getCardNumbers() + " 张");
                    } else {
                        // An available type 2 row gets a white background and a two-colour balance
                        // line. An unavailable one gets a grey background and a notice, and the
                        // click handler below ignores taps on it.
                        if (payType == 2) {
                            final View parent = holder.getConvertView();
                            if (bindCardPayType.isAvailable()) {
                                parent.setBackgroundColor(0XFFFFFFFF);

                                SpannableBuilder colorSpanBuilder = new SpannableBuilder();
                                colorSpanBuilder.AddColor("#999999", "白条帐户可用余额 " + getString(R.string.rmb));
                                colorSpanBuilder.AddColor("#FF6600", MoneyUtils.rahToStr(String.valueOf(bindCardPayType.getBalance())));
                                tipTextView.setText(colorSpanBuilder.ToSpannedText());
                                tipTextView.setVisibility(View.VISIBLE);
                            } else {
                                SpannableBuilder colorSpanBuilder = new SpannableBuilder();
                                colorSpanBuilder.AddColor("#999999", "您已被禁止使用白条");
                                tipTextView.setText(colorSpanBuilder.ToSpannedText());
                                tipTextView.setVisibility(View.VISIBLE);
                                parent.setBackgroundColor(0XFFEEEEF1);
                            }
                        } else if (StringUtils2.StringNotNull(payTypel.getPayTip())) {
                            tipTextView.setText(payTypel.getPayTip());
                            tipTextView.setVisibility(View.VISIBLE);
                        } else {
                            tipTextView.setVisibility(View.GONE);
                        }
                    }
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions from the row lookup or from starting payment are printed and
                        // swallowed, so such a tap has no further effect.
                        try {
                            if (StringUtils2.ListNotNull(payTypes)) {
                                PayType bindCardPayType = payTypes.get(position);
                                ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHOU_YIN_TAI, String.valueOf(ValnoNiaTrackerFiledID.SHOU_YIN_TAI_CHOICE_PAY_WAY), 0);

                                if (bindCardPayType.getPayType() == 2) {
                                    if (bindCardPayType.isAvailable()) {
                                        startPay(bindCardPayType);
                                    }
                                } else {
                                    startPay(bindCardPayType);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        payListView.setAdapter(payAdapter);

        showTotalMoney();

        loadPayGateways();
    }

    /**
     * A type 4 payment is refused with a toast when the total exceeds balance, for example a total
     * of "120.5" against a balance of 100. Every other non-null type goes straight to the
     * presenter with the order code and the total string. If the total does not parse, money stays
     * 0 and the balance check passes. A null type only shows a warning.
     */
    void startPay(PayType payType) {
        if (payType != null) {
            double money = 0;
            try {
                money = Double.parseDouble(getTotalMoney());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (payType.getPayType() == 4 && money > balance) {
                toastError("账户余额不足");
            } else {
                payManager.pay(payType, getSaveString("code"), getTotalMoney());
            }
        } else {
            toastWarning("请选择支付方式");
        }
    }


    /**
     * The footer stacks four tip strings, each followed by a line break. A tap anywhere on the
     * footer calls DialogHelper2.connectServicePhone.
     */
    private void initHeaderAndFooter() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_cashier_top, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_cashier_bottom, null);
        TextView tipTextView = ButterKnife.findById(footerView, R.id.bottom_tips);
        SpannableBuilder colorSpanBuilder = new SpannableBuilder();
        colorSpanBuilder.AddColor("#999999", getString(R.string.cashire_tips_0));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#999999", getString(R.string.cashire_tips_1));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#999999", getString(R.string.cashire_tips_2));
        colorSpanBuilder.AddEnter();
        colorSpanBuilder.AddColor("#999999", getString(R.string.cashire_tips_3));
        colorSpanBuilder.AddEnter();

        tipTextView.setText(colorSpanBuilder.ToSpannedText());
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.connectServicePhone(CashierActivity.this);

            }
        });
        moneyView = (TextView) headerView.findViewById(R.id.money);
        payListView.addHeaderView(headerView);
        payListView.addFooterView(footerView);
    }


    /**
     * Builds the amount-due header in three sizes: label, currency symbol, then amount. A total
     * that parses is reformatted by MoneyUtils.rahToStr; one that does not is shown as received.
     */
    private void showTotalMoney() {
        SpannableBuilder spanText = new SpannableBuilder();
        spanText.addText(14, Color.parseColor("#666666"), "应付金额\n\n");
        spanText.addText(16, Color.parseColor("#333333"), getString(R.string.rmb));
        String money = getTotalMoney();
        if (StringUtils2.StringNotNull(money)) {
            try {
                money = MoneyUtils.rahToStr(Double.parseDouble(money));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        spanText.addText(30, Color.parseColor("#333333"), money);
        moneyView.setText(spanText.toSpannableString());
    }


    /**
     * Does nothing unless checkLogin() passes. tabcode is null for order type 0, "100" for 1
     * (repayment) and "101" for 2 (curtain order), following getOrderType.
     */
    void loadPayGateways() {
        if (checkLogin()) {
            String tabcode = null;
            if (getOrderType() == 0) {
            }else if (1 == getOrderType()) {
              tabcode = "100";
            } else if (2 == getOrderType()) {
                tabcode = "101";
            }
            PayApiClient service = new PayApiClient(new DataCallback<CommonListMode<PayType>>(new CommonListMode<PayType>(new PayType()), this) {
                @Override
                public void onSuccess(CommonListMode<PayType> payTypePayTypes, int resultCode) {
                    if (payTypePayTypes != null) {

                        // Rows are scanned for the first type 4 entry to capture its balance. An
                        // empty or missing row list leaves the previous payTypes and balance in
                        // place, and the adapter is refreshed only when the list is non-empty.
                        if (StringUtils2.ListNotNull(payTypePayTypes.getRows())) {
                            for (PayType type : payTypePayTypes.getRows()) {
                                if (type != null) {
                                    if (type.getPayType() == 4) {
                                        balance = type.getYe();
                                        break;
                                    }
                                }
                            }
                            payTypes = payTypePayTypes.getRows();
                        }
                    }
                    if (payAdapter != null) {
                        if (StringUtils2.ListNotNull(payTypes)) payAdapter.changeDataUi(payTypes);
                    }
                }
            });
            service.getPayGatewayList(AppPreferences.getToken(this), getOrderCode(), getOrderFrom(), tabcode);
        }
    }

    /**
     * Set from the "isCancelBack" URL parameter, where only the exact string "true" turns it on.
     * It lives in this field, not in the saved instance state.
     */
    private boolean cancelBack = false;

    void saveUrlParams() {
        HashMap<String, String> params = getUrlParam();
        // Stored as booleans: the repayment flag is true when the value is "1", and the curtain
        // flag is true when it is "true", both ignoring case.
        if (params.containsKey(ActivityExtraKey.IS_CREDIT_REPAY.toString())) {
            String val = params.get(ActivityExtraKey.IS_CREDIT_REPAY.toString());
            getSaveInstance().putBoolean(ActivityExtraKey.IS_CREDIT_REPAY.toString(), "1".equalsIgnoreCase(val));
        }

        if (params.containsKey("curtainOrder")) {
            String val = params.get("curtainOrder");
            getSaveInstance().putBoolean("curtainOrder", "true".equalsIgnoreCase(val));
        }
        if (params.containsKey("isCancelBack")) {
            cancelBack = params.get("isCancelBack").equals("true");
        }

        // These four strings are saved even when the parameter is missing, in which case
        // HashMap.get stores null for it.
        getSaveInstance().putString("code", params.get("code"));
        getSaveInstance().putString("id", params.get("id"));
        getSaveInstance().putString("orderType", params.get("orderType"));
        getSaveInstance().putString("totalMoney", params.get("totalMoney"));
    }


    @Override
    public String getOrderCode() {
        return getSaveString("code");
    }

    @Override
    public String getOrderId() {
        return getSaveString("id");
    }

    @Override
    public String getOrderFrom() {
        // Always reports "0" as the order source in the gateway request.
        return "0";
    }

    @Override
    public int getOrderType() {
        // Repayment takes precedence over curtain, so with both flags set this still returns 1.
        // This number is separate from the saved "orderType" string that back() checks.
        return isRepay() ? 1 : (isCurtainPay() ? 2 : 0);
    }

    public boolean isRepay() {
        return getSaveInstance().getBoolean(ActivityExtraKey.IS_CREDIT_REPAY.toString());
    }

    public boolean isCurtainPay() {
        return getSaveInstance().getBoolean("curtainOrder");
    }


    @Override
    public String getTotalMoney() {
        return getSaveString("totalMoney");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (payManager != null) {
            // Every result goes to the presenter after the base class has handled it.
            payManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEventMainThread(StatusHolder statusEvent) {
        // Delivered events go straight to the presenter; nothing happens if afterViews has not
        // created it yet.
        if (payManager != null) {
            payManager.onEventMainThread(statusEvent);
        }
    }

    @Override
    public void onEventMainThread(CardInfo cardInfo) {
        if (payManager != null) {
            payManager.onEventMainThread(cardInfo);
        }
    }


    /**
     * Logs the cancel click, then picks where to go. Saved order type "3" opens the recharge
     * screen; otherwise the buyer's to-pay order list opens unless cancelBack is set. The screen
     * finishes in every case.
     */
    public void back() {
        ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.SHOU_YIN_TAI, String.valueOf(ValnoNiaTrackerFiledID.SHOU_YIN_TAI_CANCLE), 0);
        if ("3".equals(getSaveString("orderType"))) {
            startClass(R.string.RechargeActivity, null);
        } else {
            if (!cancelBack) {
                HashMap<String, String> params = new HashMap<>();
                params.put(ActivityExtraKey.ROLE.toString(), UserTypeEnum.BUY.toString());
                params.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
                startClass(R.string.MyOrderActivity, params);
            }
        }
        super.finish();
    }

    @Override
    public void destroy() {
        // Tells the presenter this screen is being destroyed, if it was created.
        if (payManager != null) {
            payManager.onDestroy();
        }
    }
}

/*
 * Shows the checkout screen for one order and hands the chosen payment method to
 * PayCheckoutPresenter. The order code, id and total come from URL parameters and go into the
 * saved-instance store. The list of payment gateways comes from PayApiClient. The presenter also
 * receives the activity results and event-bus events forwarded from here. afterViews needs its
 * order: parameters are read first because every getter reads them back, the header is inflated
 * before showTotalMoney because that creates moneyText, and the adapter exists before loadPayTypes
 * so the callback can refresh it. The balance field is filled from the gateway list and checked
 * before a type-4 payment.
 */
package com.valnonia.happybuy.pay;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.model.StatusHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.R;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.pay.bean.PayType;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.checkout.PayCheckoutPresenter;
import com.valnonia.pay.info.CardInfo;
import com.valnonia.pay.view.PayOrderView;

import java.util.ArrayList;
import java.util.HashMap;

public class CashierActivity extends HappyBuyActivity implements PayOrderView {
    @BindView(2131494466)
    ListView payList;
    /**
     * Not bound by annotation: setupHeaderFooter assigns it from the inflated header, so it stays
     * null until that method has run.
     */
    TextView moneyText;
    PayCheckoutPresenter payPresenter = new PayCheckoutPresenter(this);
    CommonAdapter<PayType> payAdapter;
    /**
     * loadPayTypes replaces the whole list when the server returns rows; both convert and the row
     * click handler index into this field rather than into the adapter's own list.
     */
    ArrayList<PayType> payTypes = new ArrayList<>();
    /**
     * Stays 0 until loadPayTypes finds a type-4 row, so until then any positive total blocks
     * balance payment.
     */
    double balance;//账户余额，余额支付时与应付金额比较
    @Override
    public int getViewId() {
        return R.layout.activity_cashier_hb;
    }

    /**
     * 是否直接返回  直接返回不跳转到订单列表页面
     */
    private boolean cancelBack = false;

    @Override
    public void afterViews() {
        readUrlParams();
        titleBar.init("请选择支付方式", false, "取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        setupHeaderFooter();
        // Each row shows an icon and a name; the tip line shows a bound-card count for type 3,
        // otherwise the server's tip, and is hidden when neither applies.
        payAdapter = new CommonAdapter<PayType>(CashierActivity.this,payTypes,R.layout.item_cashier) {
            @Override
            public void convert(ViewHolder2 helper, PayType item) {
                ImageView icon = (ImageView) helper.getView(R.id.pay_icon);
                ImageLoader.displayImage(item.getImageUrl(), icon);
                helper.setText(R.id.pay_text,item.getPayTypeName());
                TextView payTip = (TextView) helper.getView(R.id.pay_text_tip);
                // position is captured as final so the click listener picks the same entry from
                // payTypes; if that index no longer exists, the exception is caught and only
                // logged.
                final int position = helper.getPosition();
                if (StringUtils2.ListNotNull(payTypes)){
                    PayType payType = payTypes.get(position);
                    // Type 3 always shows the card count and ignores any payTip; for example
                    // getCardNumbers of 2 gives 已绑定银行卡 2 张.
                    if (payType.getPayType() == 3){
                        payTip.setVisibility(View.VISIBLE);
                        payTip.setText("已绑定银行卡 "+payType.getCardNumbers()+" 张");
                    }
                    else if (StringUtils2.StringNotNull(item.getPayTip())){
                        payTip.setText(item.getPayTip());
                        payTip.setVisibility(View.VISIBLE);
                    }
                    else {
                        payTip.setVisibility(View.GONE);
                    }
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (StringUtils2.ListNotNull(payTypes)) {
                                PayType payType = payTypes.get(position);
                                selectPayType(payType);
                            }
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        payList.setAdapter(payAdapter);
        showTotalMoney();
        loadPayTypes();
    }

    /**
     * Checks the choice, then delegates. A null type only shows a warning. For type 4 the total is
     * compared with balance: a total of "120.50" against a balance of 100 shows the
     * insufficient-balance toast. Other types go straight to payPresenter.pay with the order code
     * and the raw total string.
     */
    void selectPayType(PayType payType){
        if (payType != null){
            double rmb = 0;
            try {
                // If the total is missing or not numeric, rmb stays 0, so the balance check only
                // blocks when balance is negative.
                rmb = Double.parseDouble(getTotalMoney());
            }catch (Exception e){
                e.printStackTrace();
            }
            //用余额支付
            if (payType.getPayType() == 4 && rmb > balance) {
                toastError("账户余额不足");
            }
            else {
                payPresenter.pay(payType,getOrderCode(),getTotalMoney());
            }
        }
        else {
            toastWarning("请选择支付方式");
        }
    }

    /**
     * Builds the list header holding the amount and the footer holding grey tips plus an
     * underlined service phone; a tap anywhere on the footer opens the call-service dialog. Both
     * are added before afterViews calls setAdapter, which older ListView versions require.
     */
    private void setupHeaderFooter(){
        LayoutInflater inflater = LayoutInflater.from(this);
        //顶部布局
        final View topView = inflater.inflate(R.layout.layout_cashier_top, null);
        //底部布局
        final View bottomView = inflater.inflate(R.layout.layout_cashier_bottom_hb,null);
        TextView bottomTips = (TextView) ButterKnife.findById(bottomView,R.id.bottom_tips);
        SpannableBuilder csb = new SpannableBuilder();
        csb.AddColor("#999999",getString(R.string.cashire_tips_0_hb));
        csb.AddEnter();
        csb.AddColor("#999999",getString(R.string.cashire_tips_1_hb));
        csb.AddEnter();
        csb.AddColor("#999999",getString(R.string.cashire_tips_2_hb));
        csb.AddEnter();
        csb.AddColor("#999999",getString(R.string.cashire_tips_3_hb));
        csb.AddEnter();
        csb.AddColor("#999999",getString(R.string.cashire_tips_4_hb));
        csb.AddUnderlined(getString(R.string.custom_phone_with_line));
        bottomTips.setText(csb.ToSpannedText());
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper2.connectServicePhone(CashierActivity.this);
            }
        });
        //找到控件
        moneyText = (TextView) topView.findViewById(R.id.money);
        payList.addHeaderView(topView);
        payList.addFooterView(bottomView);
    }

    /**
     * Renders the label, currency sign and amount at text sizes 14, 16 and 30. A parseable total
     * is reformatted through MoneyUtils.rahToStr; otherwise the raw parameter string is shown
     * unchanged.
     */
    private void showTotalMoney() {

        SpannableBuilder sb = new SpannableBuilder();
        sb.addText(14, Color.parseColor("#666666"), "应付金额\n\n");
        sb.addText(16, Color.parseColor("#333333"), getString(R.string.rmb));

        String money = getTotalMoney();
        try {
            if (StringUtils2.StringNotNull(money))
                money = MoneyUtils.rahToStr(Double.parseDouble(money));
        } catch (Exception e) {
            e.printStackTrace();
        }

        sb.addText(30, Color.parseColor("#333333"), money);
        CharSequence charSequence = sb.toSpannableString();
        moneyText.setText(charSequence);
    }

    /**
     * Fetches gateways only for a logged-in user. On success, the first type-4 row sets balance
     * from getYe, and non-empty rows replace payTypes and refresh the adapter. A null or empty
     * result leaves the previous list and balance in place.
     */
    void loadPayTypes(){
        if (checkLogin()){
            new PayApiClient(new DataCallback<CommonListMode<PayType>>(new CommonListMode<PayType>(new PayType()),this) {
                @Override
                public void onSuccess(CommonListMode<PayType> result, int code) {
                    if (result != null && StringUtils2.ListNotNull(result.getRows())){
                        for (PayType type : result.getRows()) {
                            if (type != null && type.getPayType() == 4){
                                balance = type.getYe();
                                break;
                            }
                        }
                        CashierActivity.this.payTypes = result.getRows();
                    }
                    if (payAdapter != null && StringUtils2.ListNotNull(payTypes))
                        payAdapter.changeDataUi(payTypes);
                }
            }).getPayGatewayList(AppPreferences.getToken(this), getOrderCode(), getOrderFrom(),"");
        }
    }

    /**
     * Copies code, id and totalMoney into the saved-instance store so getOrderCode, getOrderId and
     * getTotalMoney can read them back; a missing key stores null.
     */
    void readUrlParams(){
        HashMap<String,String> hashMap = getUrlParam();
        getSaveInstance().putString("code",hashMap.get("code"));
        getSaveInstance().putString("id",hashMap.get("id"));
        getSaveInstance().putString("totalMoney",hashMap.get("totalMoney"));
        // cancelBack becomes true only when the value is exactly "true"; any other value sets it
        // false.
        if (hashMap.containsKey("isCancelBack"))
            cancelBack = hashMap.get("isCancelBack").equals("true") ? true : false;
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
        // A fixed value sent with the gateway request; getOrderType likewise always returns 0.
        return "1";
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    @Override
    public void destroy() {
        // Forwards teardown to the presenter.
        if (payPresenter != null)
            payPresenter.onDestroy();
    }

    @Override
    public String getTotalMoney() {
        return getSaveString("totalMoney");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from screens started during payment reach the presenter after the base class has
        // handled them.
        super.onActivityResult(requestCode, resultCode, data);
        if (payPresenter != null)
            payPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onEventMainThread(StatusHolder event) {
        if (payPresenter != null)
            payPresenter.onEventMainThread(event);
    }

    @Override
    public void onEventMainThread(CardInfo event) {
        if (payPresenter != null)
            payPresenter.onEventMainThread(event);
    }

    /**
     * Called by the title bar's 取消支付 action; finish runs whether or not the order list is opened
     * first.
     */
    public void back() {
        if (!cancelBack){
            //也跳转到订单列表的待付款界面
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(ActivityExtraKey.ORDER_TYPE.toString(), OrderStatusEnum.TO_PAY.toString());
            startClass(getActivity().getResources().getString(R.string.HB_OrderActivity), hashMap);
        }
        super.finish();
    }
}

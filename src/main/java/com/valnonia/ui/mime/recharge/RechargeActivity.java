/*
 * Drives the account top-up screen: it fetches the current recharge rules, shows the promotion
 * limits and a grid of rule tiers, works out the gift for the entered amount, and submits a
 * recharge order. getRechargeInfo sends request 123002, and handleMessage stores the reply in
 * rechargeInfo and then calls updateView. The rule lookups in getSendMoney, getSelectedOne and
 * getRechargeChild read that shared object together with the amount field. recharge checks the
 * amount range and the login, then sends request 123001; a successful reply opens the payment page
 * with the first order and closes this screen, and a failed reply carrying reloadErrorCode
 * triggers a fresh rules fetch.
 */
package com.valnonia.ui.mime.recharge;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.recharge.RechargeChild;
import com.valnonia.core.bean.recharge.RechargeInfo;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.StringHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 充值页
 */
public class RechargeActivity extends AbstractFragmentActivity {

    GridView rechargeGrid;
    ImageView plusButton;
    ImageView lessButton;
    EditText moneyInput;
    TextView ruleText;
    TextView leftText;
    TextView rightText;
    TextView okButton;

    /**
     * Created once, on the first rules reply, and reused for every later reply.
     */
    RechargeRuleAdapter ruleAdapter;//充值规则数据适配器
    /**
     * Null until the rules reply arrives; each method that reads it checks for null first.
     */
    RechargeInfo rechargeInfo;//充值页面总实体类

    int tempValue;
    /**
     * Compared with minRecharge and maxRecharge in checkNum, and with each rule's rechargeMoney
     * threshold when a tier is picked.
     */
    int amount;//充值的金额

    final int maxGiftCount = 100;
    final int minRecharge = 10;//充值的最小金额
    final int maxRecharge = 500000;//充值的最大金额
    /**
     * Compared with the error code of a failed reply; a match reloads the rules.
     */
    final String reloadErrorCode = "8028";//需重新获取充值信息的错误码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        initView();
        initLinstener();

        initTitleBarWithText("账户充值", -1, "限额说明");

        // The first rules request starts as soon as the views and listeners are ready.
        getRechargeInfo();
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        AnalyticsHelper.onEvent(this, "viewQuota", getHashObj(new String[]{"Count", "Count"}));
        startClass(R.string.WebViewActivity, getHashObj("url", "http://app.mall.example/statics/rechargeLimit/index.html"));
    }

    public void initView() {
        rechargeGrid = (GridView) findViewById(R.id.recharge_grid);
        ruleText = (TextView) findViewById(R.id.rule);
        leftText = (TextView) findViewById(R.id.left_tv);
        rightText = (TextView) findViewById(R.id.right_tv);

        moneyInput = (EditText) findViewById(R.id.recharge_money);
        plusButton = (ImageView) findViewById(R.id.plus);
        lessButton = (ImageView) findViewById(R.id.less);
        okButton = (TextView) findViewById(R.id.ok);

    }

    /**
     * 更新生成视图
     */
    public void updateView() {
        // Nothing is drawn until rechargeInfo has arrived.
        if (rechargeInfo != null) {
            SpannableBuilder span = new SpannableBuilder();
            span.AddColor("#666666", "活动开始时间:&nbsp;");
            span.AddColor("#333333", String.valueOf(DateUtils.covertDateToSpanceString(rechargeInfo.startTime))
            );
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#666666", "活动结束时间:&nbsp;");
            span.AddColor("#333333", DateUtils.covertDateToSpanceString(rechargeInfo.endTime));
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#666666", "活动赠送总上限:&nbsp;");
            // A negative limitAmount is shown as unlimited; zero or more is shown as a money
            // value.
            span.AddColor("#333333", rechargeInfo.limitAmount >= 0 ? MoneyUtils.rahToStrNtelligent(rechargeInfo.limitAmount) + "元" : "无限制");
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#666666", "活动已赠送金额:&nbsp;");
            span.AddColor("#333333", MoneyUtils.rahToStrNtelligent(rechargeInfo.currentGive) + "元");
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#666666", "个人赠送总上限:&nbsp;");
            // Follows the same rule as limitAmount: a negative value means no limit.
            span.AddColor("#333333", rechargeInfo.perLimitMoney >= 0 ? MoneyUtils.rahToStrNtelligent(rechargeInfo.perLimitMoney) + "元" : "无限制");
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#666666", "个人已赠送金额:&nbsp;");
            span.AddColor("#333333", MoneyUtils.rahToStrNtelligent(rechargeInfo.currentPerGive) + "元");
            span.AddEnter();
            span.AddEnter();
            span.AddColor("#333333", "活动充值金额不能用于购买礼品卡");
            ruleText.setText(span.ToSpannedText());


            ruleText.setVisibility(View.VISIBLE);
            rechargeGrid.setVisibility(View.VISIBLE);
            // Without a rules list, the adapter is neither created nor refreshed.
            if (rechargeInfo.rules != null) {
                if (ruleAdapter == null) {
                    ruleAdapter = new RechargeRuleAdapter(this, rechargeInfo.rules, R.layout.item_recharge);
                    rechargeGrid.setAdapter(ruleAdapter);

                    // The height is set only after the adapter is attached, because
                    // setListViewHeightBasedOnChildren returns early when the grid has no adapter.
                    setListViewHeightBasedOnChildren(rechargeGrid);
                } else {
                    setListViewHeightBasedOnChildren(rechargeGrid);
                    ruleAdapter.changeDataUi(rechargeInfo.rules);
                }
            }
            // Refreshes the gift and total text for the current amount against the new rules.
            updateMoneyView();
        }
    }

    public void updateMoneyView() {
        // For an amount of 300 and a gift of 10, the right-hand text shows 10 on the first line
        // and 310 on the second, each followed by the yuan suffix.
        double sengMoney = getSendMoney();

        SpannableBuilder span = new SpannableBuilder();
        span.AddColor("#FF6600", MoneyUtils.rahToStrNtelligent(sengMoney) + "元");
        span.AddEnter();
        span.AddColor("#FF6600", MoneyUtils.rahToStrNtelligent(sengMoney + amount) + "元");
        rightText.setText(span.ToSpannedText());
    }

    /**
     * 获取赠送的金额
     */
    public double getSendMoney() {

        // Scans the rules from last to first and takes the gift of the first rule whose
        // rechargeMoney threshold the amount reaches. This is the highest tier reached only when
        // the rules are ordered by rising threshold. With rules 100→10 and 500→60 and an amount of
        // 300, index 1 fails (300 < 500) and index 0 gives 10.
        double sengMoney = 0;
        if (rechargeInfo != null && rechargeInfo.rules != null) {

            for (int i = rechargeInfo.rules.size() - 1; i >= 0; i--) {
                double limitMoney = rechargeInfo.rules.get(i).rechargeMoney;
                double giveMoney = rechargeInfo.rules.get(i).giveMoney;
                if (amount >= limitMoney) {
                    sengMoney = giveMoney;
                    break;
                }
            }
            //赠送金额不能超过总的剩余金额
            if (rechargeInfo.getMaxSendMoney() >= 0) {
                sengMoney = Math.min(sengMoney, rechargeInfo.getMaxSendMoney());
            }
            // A negative result is clamped to 0, so the gift sent with the order is never below
            // zero.
            sengMoney = sengMoney > 0 ? sengMoney : 0;
        }
        return sengMoney;
    }

    /**
     * Clears isSelected on every rule, so getSelectedOne falls back to the tier chosen by amount.
     */
    public void cleanSelected() {
        if (rechargeInfo != null && rechargeInfo.rules != null) {
            for (RechargeChild item : rechargeInfo.rules) {
                item.isSelected = false;
            }
        }
    }

    public RechargeChild getSelectedOne() {
        // An explicitly selected rule wins. Otherwise the same last-to-first threshold scan as
        // getSendMoney picks the tier, and null means there are no rules or no tier is reached.
        if (rechargeInfo != null && rechargeInfo.rules != null) {
            for (RechargeChild item : rechargeInfo.rules) {
                if (item.isSelected) {
                    return item;
                }
            }
            //没有选中项时，取充值金额满足条件的最高档
            for (int i = rechargeInfo.rules.size() - 1; i >= 0; i--) {
                double limitMoney = rechargeInfo.rules.get(i).rechargeMoney;
                if (amount >= limitMoney) {
                    return rechargeInfo.rules.get(i);
                }

            }
        }
        return null;
    }

    /**
     * 获得充值数据
     */
    public RechargeChild getRechargeChild(int i) {
        // Callers must pass a non-negative index; an index past the end, or missing data, returns
        // a new empty RechargeChild instead of null.
        if (rechargeInfo != null && rechargeInfo.rules != null && rechargeInfo.rules.size() > i) {
            return rechargeInfo.rules.get(i);
        }
        return new RechargeChild();
    }

    public void initLinstener() {
        rechargeGrid.setOnItemClickListener(new RechargeGridClickListener(this));
        plusButton.setOnClickListener(new PlusClickListener(this));
        lessButton.setOnClickListener(new LessClickListener(this));
        moneyInput.addTextChangedListener(new AmountTextWatcher(this));
        okButton.setOnClickListener(new OkClickListener(this));
    }

    /**
     * 充值确认
     */
    public void recharge() {
        AnalyticsHelper.onEvent(this, "confirmRecharge", getHashObj(new String[]{"Count", "Count"}));
        // The range check runs before the login check, so an out-of-range amount only shows a
        // toast.
        if (checkNum(amount)) {
            if (checkLogin()) {
                showDialog();
                String token = AppPreferences.getToken(this);

                RechargeChild curChild = getSelectedOne();
                // handleMessage recognises the order reply by request code 123001. The rules id
                // and tier id are sent as empty strings when no info or no tier is available.
                ApiClient.getInstance(this).toRecharge(
                        123001,
                        token,
                        MoneyUtils.rahToStrNtelligent(amount) + "",
                        MoneyUtils.rahToStrNtelligent(getSendMoney()) + "",
                        rechargeInfo != null ? (rechargeInfo.id + "") : "",
                        curChild != null ? (curChild.id + "") : "",
                        getHandler()
                );
            }
        }
    }

    /**
     * 获取一次规则信息
     */
    public void getRechargeInfo() {
        // Nothing is requested when checkLogin fails.
        if (checkLogin()) {
            showDialog();
            String token = AppPreferences.getToken(this);
            ApiClient.getInstance(this).getRechargeInfo(123002, token, getHandler());
        }
    }

    /**
     * 合法性校验
     */
    public boolean checkNum(int num) {
        // Both limits are inclusive: 10 and 500000 pass, while 9 and 500001 fail with a toast.
        if (num < minRecharge) {
            ToastUtils.toastShow(this, "充值金额不能小于" + minRecharge + "元");
            return false;
        }
        if (num > maxRecharge) {
            ToastUtils.toastShow(this, "充值金额不能大于" + maxRecharge + "元");
            return false;
        }
        return true;
    }

    //内部嵌套的listview逻辑
    public void setListViewHeightBasedOnChildren(GridView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // The grid is treated as three columns, so only the first item of each row is built and
        // measured; with 7 items these are positions 0, 3 and 6.
        for (int i = 0; i < listAdapter.getCount(); i += 3) { // 每行3列，取每行首项的高度
            View listItem = listAdapter.getView(i, null, listView);
            // Passing 0 for both specs measures the item with no size limit, which gives its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds the padding plus 10 dp for each complete row of three. With 7 items that is 7/3 = 2
        // rows, so 20 dp; a partial last row adds nothing.
        params.height = totalHeight + listView.getPaddingTop() + listView.getPaddingBottom() + DensityUtils.dip2px(this, (listAdapter.getCount()/3) * 10);
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed for every reply, whether it succeeds or fails.
        closeDialog();
        ApiResponse res = (ApiResponse) msg.obj;
        // A message without an ApiResponse payload is ignored.
        if (res != null) {
            if (res.getStatus() != 1) {
                toast(res.getErrorMsg());//显示错误文案
                // Calling equals on the constant keeps a null error code from throwing.
                if (reloadErrorCode.equals(res.getErrorCode())) {
                    getRechargeInfo();//重新获取一次
                }
            } else {
                switch (msg.what) {
                    case 123002: {//充值规则信息
                        // Replaces the previous info before the screen is redrawn.
                        rechargeInfo = (RechargeInfo) res.getData();
                        updateView();
                    }
                    break;
                    case 123001: {//充值下单
                        OrderConfirm orderConfirm = (OrderConfirm) res.getData();
                        if (orderConfirm != null) {
                            ArrayList<OrderItem> orderItems = orderConfirm.getOrders();
                            // An empty or missing order list leaves the screen open and does
                            // nothing more.
                            if (orderItems != null && orderItems.size() != 0) {
                                OrderItem item = orderItems.get(0);

                                HashMap<String, String> orderData = new HashMap<String, String>();
                                String orderCode = item.code;
                                String orderId = item.id;
                                // Money values are turned into strings because the data reaches
                                // the payment page as a String map.
                                String totalMoney = StringUtils2.rahToStr(item.money);
                                String productTitle = orderConfirm.getProductName();
                                String productPrice = StringUtils2.rahToStr(item.productMoney);
                                orderData.put("code", orderCode);
                                orderData.put("id", orderId);
                                orderData.put("totalMoney", totalMoney);
                                orderData.put("productName", productTitle);
                                orderData.put("productPrice", productPrice);
                                // These fixed entries travel to the payment page along with the
                                // order data.
                                orderData.put("single", "true");
                                orderData.put("orderType", "3");
                                startClass(R.string.PayTypeShowActivity, orderData);
                                // The recharge screen closes once the payment page is started.
                                finish();
                            }
                        }
                    }
                    break;
                }
            }
        }
    }
}

/*
 * Shows an offline-payment checkout for a batch of orders passed in as URL parameters, with one
 * list row per order that carries a payment barcode and buttons to check the payment. initViews
 * reads the total and the JSON order list, initAdapter binds each OrderItem, and the row buttons
 * call queryPayState. The shared stateCallback marks matching items as paid in orderItems and
 * posts to refreshHandler, which closes the progress dialog and redraws every row from its
 * payIngState. The back key is swallowed, so the screen is left only through its buttons.
 */
package com.valnonia.ui.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.pay.PayRequestApi;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.NvOrderStateInfo;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 收银台
 *
 * @Description 线下支付
 */
public class PayOfferLineActivity extends AbstractFragmentActivity {



    /**
     * Order matters: initViews must fill orderItems before initAdapter hands that list to the
     * adapter.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_offline_layout);
        initTitleBarNoLeft("收银台");
        setActionBarRBtnStr(R.string.show_inquiry_decclose);
        initViews();
        initAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so it neither finishes the activity nor reaches
        // the superclass handler.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        // Leaves the checkout for the order list, asking for role "0" orders in the TO_PAY state,
        // and finishes this screen.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("role", "0");
        map.put("orderType", OrderStatusEnum.TO_PAY.toString());
        startClass(R.string.MyOrderActivity, map);
        finish();

    }

    /*************************************************
     * 全局变量
     *********************************************************/
    private MyListView listView;
    /**
     * Built once in initAdapter over orderItems; refreshHandler calls notifyDataSetChanged on it
     * to rebind rows after a state change.
     */
    private CommonAdapter<OrderItem> adapter;
    private Context cxt;
    private TextView moneyOnlineView,orderNumberView;
    /**
     * Raw "totalMoney" URL parameter, parsed to a double only for the header text.
     */
    private String totalMoney;
    /**
     * Stays null when the "content" key is absent; stateCallback changes payIngState on these same
     * objects, and the adapter reads it when rebinding.
     */
    private ArrayList<OrderItem> orderItems;
    /*************************************************
     * 获得布局界面值
     *********************************************************/

    private void initViews() {
        cxt = this;
        moneyOnlineView = (TextView) findViewById(R.id.pay_money_online);
        orderNumberView = (TextView) findViewById(R.id.pay_order_number);
        listView = (MyListView) findViewById(R.id.pay_listView);
        HashMap<String, String> u_param = getUrlParam();
        totalMoney = u_param.get("totalMoney");
        // The TypeToken keeps the generic element type, so the JSON array is read as a list of
        // OrderItem.
        if(u_param.containsKey("content"))
        	orderItems = JsonUtils.fromJson(u_param.get("content"),
                new TypeToken<ArrayList<OrderItem>>() {
                });
        // With no orders the header texts stay unset; initAdapter still runs afterwards with the
        // same list.
        if (orderItems == null || orderItems.size() == 0) {
            ToastUtils.toastShow(cxt, "没有数据");
            return;
        }
        // Example: a totalMoney of "1234.5" is parsed to 1234.5 and passed to addComma, and the
        // currency sign is put in front of the result.
        moneyOnlineView.setText("¥" + StringUtils2.addComma(Double.parseDouble(totalMoney)));
        orderNumberView.setText(orderItems.size() + "笔订单");
    }

    /*************************************************
     * 适配器管理
     **********************************************************/
    private void initAdapter() {

        adapter = new CommonAdapter<OrderItem>(getApplicationContext(), orderItems, R.layout.nv_pay_offline_item) {
            @Override
            public void convert(final ViewHolder holder, final OrderItem item) {
                holder.setText(R.id.pay_order_number, item.code);
                holder.setText(R.id.pay_account_money, getResources().getString(R.string.rmb) + StringUtils2.addComma(item.money));
                holder.setText(R.id.pay_account_name, item.stallsName);
                // The amount is a double when concatenated, so it is written in Java's default
                // form, for example 50.0 rather than 50.
                double money = StringUtils2.handleDouble(item.getMoney());
                String uid = AppPreferences.getUserId(PayOfferLineActivity.this);
                // Without a stored user id, no barcode URL is built and the barcode view gets no
                // image for this row.
                if (!TextUtils.isEmpty(uid)) {
                    // Query holds the order code, amount and user id as uc_to; each client header
                    // entry is then appended as one more "&key=value" pair.
                    String url = "https://app.example/api/pay/getOrderBarcode" + "?orderCode=" + item.getCode() + "&amount=" + money + "&uc_to=" + uid;
                    Map<String, String> map = new HashMap<String, String>();
                    map.putAll(ClientInfo.getHeadMap());
                    if (map != null) {
                        for (String key : map.keySet()) {
                            url += "&" + key + "=" + map.get(key);
                        }
                    }
                    holder.setImageWithUrl(R.id.pay_barcode, url);
                }
                // Sets the row to waiting (state 2) before querying, so a failed query redraws it
                // with the try-again layout.
                holder.getView(R.id.pay_success).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("正在查询支付信息");
                        item.payIngState = 2;
                        queryPayState(item.id);
                    }
                });

                //查看订单
                holder.getView(R.id.pay_look_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the order's delivery screen by order id and type for role "0",
                        // then finishes the checkout.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("orderId", item.id);
                        map.put("role", "0");
                        item.getOrderType();
                        map.put("orderType", item.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);
                        finish();
                    }
                });
                //支付成功 点击查看此订单详情
                holder.getView(R.id.pay_success_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same navigation as the view-order button, reached from the paid layout.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("orderId", item.id);
                        map.put("role", "0");
                        map.put("orderType", item.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);
                        finish();
                    }
                });
                holder.getView(R.id.pay_try_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("正在查询支付信息");
                        // Retry waits 3 seconds on a Timer thread. The result reaches the UI only
                        // through refreshHandler.
                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                queryPayState(item.id);
                            }
                        }, 3 * 1000);
                    }
                });
                // Visibility is recomputed on each bind from the item's current payIngState, which
                // is how a state change shows up after notifyDataSetChanged.
                updateStateViews(holder, item.payIngState);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Picks one of three arrangements: state 1 shows only pay_success_ll, state 2 shows only the
     * try-again block, and any other value shows both success blocks. Example: an item whose query
     * succeeded holds state 3 and takes the last branch.
     */
    private void updateStateViews(ViewHolder hd, int payState) {
        if (payState == 1) {
            hd.getView(R.id.pay_success_ll).setVisibility(View.VISIBLE);
            hd.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_success_rl).setVisibility(View.GONE);

        } else if (payState == 2) {
            hd.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_try_ll).setVisibility(View.VISIBLE);
            hd.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_success_rl).setVisibility(View.GONE);
        } else {
            // Logged on each bind of a row in this branch, so every redraw of the list logs it
            // again for each such row.
            AnalyticsHelper.onEventKeyEvent(this,"paySuccess");
            hd.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            hd.getView(R.id.pay_success1_ll).setVisibility(View.VISIBLE);
            hd.getView(R.id.pay_success_rl).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 交易状态查询
     *
     * @param oid
     */
    private void queryPayState(String oid) {
        // The result arrives in stateCallback, not as a return value; one callback serves all
        // rows.
        PayRequestApi.quiryOrderState(this, oid, stateCallback);
    }

    /**
     * On success, resultStr is compared with each item's id, so it has to carry the order id; each
     * match gets a "pay" event and state 3. On failure no item changes, so an item set to 2 before
     * the query keeps the try-again layout.
     */
    PayRequestApi.PayStateCallback stateCallback = new PayRequestApi.PayStateCallback() {
        @Override
        public void getXiangZhifuState(boolean success, String resultStr, NvOrderStateInfo result) {
            if (success) {//成功
                if(orderItems != null) {
                    for (OrderItem item : orderItems) {
                        if (item.id.equals(resultStr)) {
                            postEvent("pay", resultStr);
                            item.payIngState = 3;
                        }
                    }
                }
                // UI work is handed to refreshHandler, created during construction on the main
                // thread, because the retry path starts queries from a Timer thread.
                refreshHandler.sendEmptyMessage(1);
            } else {
                refreshHandler.sendEmptyMessage(2);
            }
        }
    };

    /**
     * msg.what is not read: messages 1 and 2 both close the progress dialog and rebind all rows,
     * which show the states the callback already set.
     */
    Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            closeDialog();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Subscribers on the default EventBus get type "pay" with the order id as its object.
     */
    private void postEvent(String type, String obj) {
        EventMsg ms = new EventMsg();
        ms.setType(type);
        ms.setObj(obj);
        EventBus.getDefault().post(ms);
    }
}

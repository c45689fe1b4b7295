/*
 * Offline checkout screen that lists the orders passed as JSON in the "content" URL parameter,
 * together with the "totalMoney" total. Each row shows a barcode image requested with its order
 * code, amount and user id, plus buttons that ask XiangPayUtilsNewAPI for the payment state. The
 * merCallBack result marks matching orders as paid and posts an EventMsg. It then signals
 * mHandler, which closes the progress dialog and refreshes the adapter so that refreshPayState
 * redraws each row from its payIngState. The back key is swallowed, so leaving goes through the
 * close button or a view-order button.
 */
package com.valnonia.newv.pay;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.http.help.XiangPayUtilsNewAPI;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.newv.utils.UMStatisticalAgent;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;
import com.valnonia.component.widgets.MyListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class PayOfferLineActivity  extends AbstractFragmentActivity{
    private Context mContext;
    private TextView mPayMoney;
    private TextView mOrderNum;
    private String mTotalMoney;
    /**
     * Stays null when "content" is absent or cannot be parsed; the adapter is built on this list
     * either way.
     */
    private ArrayList<OrderItem> mListDatas;

    private MyListView mListView;
    private CommonAdapter<OrderItem> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_offline_layout);
        initActionBarHideLeft("收银台");
        setActionBarRBtnStr(R.string.show_inquiry_decclose);
        initView();
        initEvent();
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the user on the checkout screen until they choose an
            // explicit exit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 关闭
     */
    @Override
    public void onRightBtnClick() {
        super.onRightBtnClick();
        HashMap<String, String> map = new HashMap<String, String>();
        // Opens the order list with role "0", the same value the view-order buttons pass along.
        map.put("role", "0");
        startClass(R.string.ordeList, map);
        finish();
    }

    private void initView() {
        mContext = this;
        mPayMoney = (TextView) findViewById(R.id.pay_money_online);
        mOrderNum = (TextView) findViewById(R.id.pay_order_number);
        mListView = (MyListView) findViewById(R.id.pay_listView);

        HashMap<String, String> hashMap = getUrlParam();
        mTotalMoney = hashMap.get("totalMoney");
        if (hashMap.containsKey("content")) {
            String orderStr = hashMap.get("content");
            mListDatas = JsonUtils.fromJson(orderStr, new TypeToken<ArrayList<OrderItem>>() {
            });
        }
        // This return skips only the header texts; onCreate still calls initEvent afterwards.
        if (mListDatas == null || mListDatas.size() == 0) {
            ToastUtils.toastShow(mContext,"没有数据");
            return;
        }

        //设置总价格
        mPayMoney.setText("¥" + CommonUtils.addComma(Double.parseDouble(mTotalMoney)));

        //订单数量
        mOrderNum.setText(mListDatas.size() + "笔订单");
    }

    private void initEvent() {

        // convert runs every time a row is bound, so its click listeners are set again on each
        // refresh and always capture the current item.
        mListView.setAdapter(mAdapter = new CommonAdapter<OrderItem>(getApplicationContext(), mListDatas, R.layout.nv_pay_offline_item) {
            @Override
            public void convert(ViewHolder helper, final OrderItem item) {
                helper.setText(R.id.pay_order_number, item.code);
                helper.setText(R.id.pay_account_money, "￥" + CommonUtils.addComma(item.money));
                helper.setText(R.id.pay_account_name, item.stallsName);

                // The amount sent in the barcode request is the handled double value, not the
                // money string shown in the row.
                double temp = CommonUtils.handleDouble(item.getMoney());
                // The barcode is requested only when a logged-in user exists, because the request
                // needs their id.
                if (UserHelper.user != null) {
                    String userId = UserHelper.user.getUserId();
                    String payUrl = "http://pay-host.example/interface/payment/getOrderBarcode?orderCode=" + item.getCode() + "&amount=" + temp + "&userId=" + userId;
                    helper.setImageWithUrl(R.id.pay_barcode, payUrl);
                }
                helper.getView(R.id.pay_success).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog("正在查询支付信息");
                        // The state is set to 2 before the query. If the callback reports failure,
                        // the refreshed row then shows the retry layout; on success the callback
                        // overwrites it with 3.
                        item.payIngState = 2;
                        queryOrderState(item.id);
                    }
                });
                //查看订单
                helper.getView(R.id.pay_look_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("orderId", item.id);
                        map.put("role", "0");
                        map.put("orderType", item.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);
                        finish();
                    }
                });
                helper.getView(R.id.pay_success_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("orderId", item.id);
                        map.put("role", "0");
                        map.put("orderType", item.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);
                        finish();
                    }
                });
                helper.getView(R.id.pay_try_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        showDialog("正在查询支付信息");
                        // The re-query is delayed by 3000 ms and runs on the Timer's own thread,
                        // not the UI thread.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                queryOrderState(item.id);
                            }
                        },3000);
                    }
                });
                refreshPayState(helper, item.payIngState);
            }

        });
    }

    /**
     * Created on the UI thread, so handleMessage runs there even if merCallBack is called from
     * another thread. The message code (1 or 2) is ignored; both close the dialog and refresh
     * every row.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            closeDialog();
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 刷新界面
     */
    private void refreshPayState(ViewHolder helper, int payState) {

        // Only 1 (paying) and 2 (failed) are checked explicitly. Any other value, such as the 3
        // set by merCallBack, takes the success branch, which also logs a "paySuccess" event each
        // time such a row is bound.
        if (payState == 1) {
            //正在支付
            helper.getView(R.id.pay_success_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_success_rl).setVisibility(View.GONE);
        } else if (payState == 2) {
            //支付失败
            helper.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_try_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_success_rl).setVisibility(View.GONE);
        } else {
            //支付成功
            UMStatisticalAgent.onEventKeyEvent(this, "paySuccess");
            helper.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            helper.getView(R.id.pay_success1_ll).setVisibility(View.VISIBLE);
            helper.getView(R.id.pay_success_rl).setVisibility(View.VISIBLE);
        }

    }

    /**
     * 查询订单的状态
     */
    private void queryOrderState(String orderId){
        // The result comes back asynchronously in merCallBack, tagged with the order id.
        XiangPayUtilsNewAPI.quiryOrderState(this, orderId, merCallBack);
    }

    /**
     * 更新订单列表
     */
    private void updateOrderList(String result, String orderId) {
        EventMsg eventMsg = new EventMsg();
        // The event type is the string "pay" and its obj is the order id, for EventBus subscribers
        // elsewhere to act on.
        eventMsg.setType(result);
        eventMsg.setObj(orderId);
        EventBus.getDefault().post(eventMsg);
    }

    XiangPayUtilsNewAPI.MerCallBack merCallBack = new XiangPayUtilsNewAPI.MerCallBack() {
        /**
         * 查询订单状态的接口
         * @param orderState true 支付成功
         */
        @Override
        public void getXiangZhifuState(boolean orderState, String orderId) {
            // Only a success changes data; on failure the item keeps the state 2 set when the
            // button was pressed.
            if (orderState) {
                //1 支付中  2 失败 3 支付成功 需要刷新订单列表
                if (mListDatas != null) {
                    // Every item whose id matches is updated; the event is posted before its state
                    // changes to 3.
                    for (OrderItem itemData : mListDatas) {
                        if (itemData.id.equals(orderId)) {
                            updateOrderList("pay", orderId);
                            itemData.payIngState = 3;
                        }
                    }
                }
                // Posting through mHandler moves the dialog and list refresh onto the UI thread.
                mHandler.sendEmptyMessage(1);

            } else {
                mHandler.sendEmptyMessage(2);

            }
        }
    };


}

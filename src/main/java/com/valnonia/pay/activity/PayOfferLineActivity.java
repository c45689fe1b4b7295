/*
 * Shows a cashier screen for paying one or more orders offline, using orders passed in the launch
 * parameters. The top shows the total and the order count. Each order gets a row with its code,
 * amount, stall name and a barcode image loaded from a server URL. Row buttons either ask the
 * server for that order's payment status or open the order detail. queryPayStatus changes
 * payIngState on the shared orderItems list, and the adapter then redraws each row through
 * updatePayStatus, which maps that state to one of three button groups. The back key is swallowed,
 * so the screen is left only through the title bar close or a row action.
 */
package com.valnonia.pay.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.valnonia.component.baseui.ItemAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.enums.OrderStatusEnum;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.model.TypeValueHolder;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.bean.ValnoNiaOrderState;
import com.valnonia.pay.bind.PayApiClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class PayOfferLineActivity extends ValnoNiaActivity {

    private TextView moneyOnlineText, orderNumberText;
    private ListView listView;

    private Context context;

    private String totalMoney;
    private ArrayList<OrderItem> orderItems;

    private ItemAdapter<OrderItem> adapter;

    @Override
    public int getViewId() {
        return R.layout.nv_pay_offline_layout;
    }

    @Override
    public void afterViews() {

        // The close action opens the buyer's order list filtered to orders awaiting payment and
        // finishes this screen, since the back key is disabled below.
        titleBar.init("收银台", false, "关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                map.put("role", UserTypeEnum.BUY.toString());
                map.put("orderType", OrderStatusEnum.TO_PAY.toString());
                startClass(R.string.MyOrderActivity, map);
                PayOfferLineActivity.this.finish();
            }
        });

        initViews();

        initList();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key so it cannot dismiss this screen; every other key
        // keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Must run before initList, because it sets listView and orderItems, which the adapter is
     * built from.
     */
    private void initViews() {
        context = this;
        moneyOnlineText = (TextView) findViewById(R.id.pay_money_online);
        orderNumberText = (TextView) findViewById(R.id.pay_order_number);

        listView = (ListView) findViewById(R.id.pay_listView);

        HashMap<String, String> stringStringHashMap = getUrlParam();
        totalMoney = stringStringHashMap.get("totalMoney");

        // uc_co carries the orders as a JSON array of OrderItem; without it orderItems stays null
        // and only the no-data toast is shown.
        if (stringStringHashMap.containsKey("uc_co")) {

            orderItems = JsonUtils.fromJson(stringStringHashMap.get("uc_co"), new TypeToken<ArrayList<OrderItem>>() {
            });
        }
        if (orderItems == null || orderItems.size() == 0) {

            ToastUtils.toastShow(context, getString(R.string.no_datas));
        } else {

            // The total is parsed from the totalMoney parameter as a double and passed to addComma
            // for display after the ¥ sign.
            moneyOnlineText.setText("¥" + StringUtils2.addComma(Double.parseDouble(totalMoney)));

            // The count is the number of parsed orders, so three orders show as 3 followed by the
            // orders label.
            orderNumberText.setText(orderItems.size() + "笔订单");
        }


    }

    private void initList() {

        // convert runs for each row as it is bound and again on every notifyDataSetChanged, so the
        // texts, listeners and status layout are rebuilt from the item's current payIngState each
        // time.
        adapter = new ItemAdapter<OrderItem>(getApplicationContext(), orderItems, R.layout.nv_pay_offline_item) {
            @Override
            public void convert(ViewHolder2 holder, final OrderItem orderItem) {

                holder.setText(R.id.pay_order_number, orderItem.getCode());

                holder.setText(R.id.pay_account_money, getResources().getString(R.string.rmb) + StringUtils2.addComma(orderItem.getMoney()));

                holder.setText(R.id.pay_account_name, orderItem.stallsName);

                // The amount goes into the query string through Java's double formatting, so 12.5
                // is sent as 12.5 and 100 as 100.0.
                double totalMoney = StringUtils2.handleDouble(orderItem.getMoney());

                String token = AppPreferences.getToken(PayOfferLineActivity.this);

                // Without a saved token no barcode URL is built and no image is requested for this
                // row.
                if (!TextUtils.isEmpty(token)) {

                    String url = "https://app.shop.example/api/pay/getOrderBarcode?orderCode=" + orderItem.getCode() + "&amount=" + totalMoney + "&uc_to="+token;

                    HashMap<String, String> map = new HashMap<>();

                    // The client header values are appended after the token as extra key=value
                    // query pairs, in the map's iteration order.
                    map.putAll(ClientInfo.getHeadMap());

                    Set<String> keys = map.keySet();

                    for (String key : keys) {

                        String value = map.get(key);

                        url += "&" + key + "=" + value;
                    }

                    holder.setImageWithUrl(R.id.pay_barcode, url);
                }

                holder.getView(R.id.pay_success).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // The row is set to the retry state before querying; it is redrawn in that
                        // state on the next refresh unless a paid answer has already moved it to
                        // 3.
                        orderItem.payIngState = 2;

                        queryPayStatus(String.valueOf(orderItem.id));
                    }
                });

                // Opens this order's detail as buyer and closes the cashier; pay_success_look
                // below does the same from the success layout.
                holder.getView(R.id.pay_look_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, String> map = new HashMap<>();

                        map.put("orderId", String.valueOf(orderItem.id));
                        map.put("role", UserTypeEnum.BUY.toString());
                        map.put("orderType", orderItem.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);

                        finish();
                    }
                });

                holder.getView(R.id.pay_success_look).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        HashMap<String, String> map = new HashMap<>();

                        map.put("orderId", String.valueOf(orderItem.id));
                        map.put("role", UserTypeEnum.BUY.toString());
                        map.put("orderType", orderItem.getOrderType() + "");
                        startClass(R.string.OrderDeliveryActivity, map);
                        finish();
                    }
                });

                // Retrying repeats the status query without changing payIngState.
                holder.getView(R.id.pay_try_again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        queryPayStatus(String.valueOf(orderItem.id));
                    }
                });

                updatePayStatus(holder, orderItem.payIngState);

            }
        };

        listView.setAdapter(adapter);

        // The list height is recomputed from its rows after the adapter is attached, and again
        // after each successful status query.
        DensityUtils.setListViewHeightBasedOnChildren(listView, -1, 0);

        adapter.notifyDataSetChanged();
    }

    /**
     * State 1 shows only the initial pay_success_ll group and state 2 only the retry group. Any
     * other value shows both success views and logs a paySuccess analytics event every time such a
     * row is bound.
     */
    private void updatePayStatus(ViewHolder2 holder, int payIngState) {

        //初始状态
        if (payIngState == 1) {

            holder.getView(R.id.pay_success_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_success_rl).setVisibility(View.GONE);

        } else if (payIngState == 2) {

            holder.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_try_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.pay_success1_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_success_rl).setVisibility(View.GONE);

            //重新查询
        } else {
            //支付成功
            AnalyticsHelper.onEventKeyEvent(this,"paySuccess");
            holder.getView(R.id.pay_success_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_try_ll).setVisibility(View.GONE);
            holder.getView(R.id.pay_success1_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.pay_success_rl).setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows this screen's own progress dialog and turns off the callback's dialog, so only one
     * appears; both the success and error callbacks close it.
     */
    private void queryPayStatus(final String orderId) {

        showDialog("正在查询支付信息");

        DataCallback<ValnoNiaOrderState> dataCallback = new DataCallback<ValnoNiaOrderState>(new ValnoNiaOrderState(), this) {
            @Override
            public void onSuccess(ValnoNiaOrderState valnoNiaOrderState, int flag) {

                PayOfferLineActivity.this.closeDialog();
                if (valnoNiaOrderState != null) {

                    if (valnoNiaOrderState.isPaySuccess()) {

                        // A paid answer posts TypeValueHolder(1) once, then each item whose id
                        // matches orderId posts a pay EventMsg and moves to state 3, the success
                        // layout.
                        EventBus.getDefault().post(new TypeValueHolder(1));

                        if (orderItems != null) {

                            for (OrderItem orderItem : orderItems) {

                                if (String.valueOf(orderItem.id).equals(orderId)) {

                                    postEventMsg("pay", orderId);

                                    orderItem.payIngState = 3;
                                }
                            }
                        }
                    }
                }

                // The list is re-measured and redrawn on every successful answer, paid or not, so
                // a row set to 2 by its button now shows the retry group.
                DensityUtils.setListViewHeightBasedOnChildren(listView, -1, 0);

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                PayOfferLineActivity.this.closeDialog();
                super.onError(errorMsg, errorCode);
            }
        };

        dataCallback.setNeedDialog(false);

        PayApiClient payApiClient = new PayApiClient(dataCallback);

        payApiClient.getOrderStatus(getToken(), orderId, null);
    }

    /**
     * Posts an EventMsg carrying the given type and value on the default EventBus.
     */
    private void postEventMsg(String payMsg, String value) {

        EventMsg eventMsg = new EventMsg();
        eventMsg.setType(payMsg);
        eventMsg.setObj(value);
        EventBus.getDefault().post(eventMsg);

    }


}

/*
 * Screen that triggers a status change for one order passed in through the intent. Pressing the
 * button sends the order id with state "2" through HttpUtilsHelp. The reply comes back through
 * onDataSuccess, matched by the request token, where a success toast is shown.
 */
package com.valnonia.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.entity.Order;
import com.valnonia.http.help.HttpUtilsHelp;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.core.utils.ToastUtils;

/**
 * 描述：修改价格
 */
public class RefundActivity extends AbstractFragmentActivity implements View.OnClickListener {


    /**
     * Token that ties the status request to its reply in onDataSuccess; it must differ from any
     * other token this activity uses.
     */
    private final static int ORDER_CHANGE_ORDERSTAUS = 1068;
    EditText edittext1, edittext2, edittext3;
    TextView btn1;
    private Order order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.refund_layout);
        initActionBar(getString(R.string.title_refund));
        // getSerializableExtra returns null when the "order" extra is missing, which the click
        // handler checks for.
        order = (Order) getIntent().getSerializableExtra("order");
        initView();
    }

    private void initView() {
        edittext1 = (EditText) findViewById(R.id.edittext1);
        edittext2 = (EditText) findViewById(R.id.edittext2);
        edittext3 = (EditText) findViewById(R.id.edittext3);
        btn1 = (TextView) findViewById(R.id.btnChangePrice);
        btn1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnChangePrice:
                if (order != null) {//TODO 正常情况部应该为空，逻辑待定
                    // The state is fixed at "2"; with no order nothing is sent and no feedback is
                    // shown.
                    orderState(order.getOrder_id(), "2");
                }
                break;
        }

    }

    /***
     * 用于修改订单状态(这里输入你需要修改的状态码，在这个接口里面你不用输入金额)
     *
     * @param orderid 企业订单号
     * @param state   订单状态
     */
    public void orderState(String orderid, String state) {
        showDialog();
        HttpUtilsHelp help = new HttpUtilsHelp(this);
        // The callback carries ORDER_CHANGE_ORDERSTAUS so the reply lands in the matching case of
        // onDataSuccess.
        help.getOrderStatus(orderid, state, new DataRequestCallBack(ORDER_CHANGE_ORDERSTAUS));
    }

    @Override
    protected void onDataSuccess(int token, Object object, String paramObject) {
        // Base handling runs first; only the status token then gets a toast, and other tokens fall
        // through silently.
        super.onDataSuccess(token, object, paramObject);
        switch (token) {
            case ORDER_CHANGE_ORDERSTAUS: {
                ToastUtils.toastShow(getApplicationContext(), R.string.opration_success);
            }
            break;
        }
    }

}

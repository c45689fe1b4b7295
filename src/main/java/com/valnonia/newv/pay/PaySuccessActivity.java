/*
 * Confirmation screen shown after a payment; its single link opens the order list and closes this
 * screen.
 */
package com.valnonia.newv.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;

import java.util.HashMap;

public class PaySuccessActivity extends AbstractFragmentActivity {
    private TextView mLookOrders;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_pay_success);
        // Hides the action bar's left button, so the link is the screen's own way to the orders.
        initActionBarHideLeft("支付成功");
        initView();
        initEvent();
    }


    private void initView() {
        mLookOrders = (TextView) findViewById(R.id.pay_look_orders);
    }

    private void initEvent() {
        mLookOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("role", "0");
                // Uses the same role "0" order-list route as the checkout close button.
                startClass(R.string.ordeList, map);
                finish();
            }
        });
    }
}

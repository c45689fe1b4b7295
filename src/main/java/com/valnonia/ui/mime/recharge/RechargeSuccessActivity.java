/*
 * Shows a recharge receipt built from four passed-in values: amount paid, gift amount, payment
 * method and time, one per line. Its onClick either opens the wallet page or returns to
 * MainActivity, and closes this screen in both cases.
 */
package com.valnonia.ui.mime.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 充值成功的页面
 */
public class RechargeSuccessActivity extends AbstractFragmentActivity implements View.OnClickListener {

    TextView messageText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_success);
        setTitleText("充值成功");
        initView();
        updataView();
    }

    public void initView() {
        messageText = (TextView) findViewById(R.id.msg);
    }

    public void updataView() {
        // Reads the payMoney, sendMoney, payType and payTime entries; a missing entry shows up as
        // the text "null", because a null String is concatenated.
        HashMap map = getUrlParam();
        SpannableBuilder span = new SpannableBuilder();
        span.AddColor("#666666", "充值金额:");
        span.AddColor("#333333", "&nbsp;&nbsp;&nbsp;" + (String) map.get("payMoney") + "元");
        span.AddEnter();
        span.AddColor("#666666", "赠送金额:");
        span.AddColor("#333333", "&nbsp;&nbsp;&nbsp;" + (String) map.get("sendMoney") + "元");
        span.AddEnter();
        span.AddColor("#666666", "充值方式:");
        span.AddColor("#333333", "&nbsp;&nbsp;&nbsp;" + (String) map.get("payType"));
        span.AddEnter();
        span.AddColor("#666666", "充值时间:");
        span.AddColor("#333333", "&nbsp;&nbsp;&nbsp;" + (String) map.get("payTime"));

        messageText.setText(span.ToSpannedText());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_account:
                // Opens the wallet page with no parameters, then closes this screen.
                startClass(R.string.MyWalltActivity, null);
                finish();
                break;
            case R.id.to_main: {
                // Starts MainActivity with an explicit Intent, then closes this screen.
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            break;
        }
    }
}

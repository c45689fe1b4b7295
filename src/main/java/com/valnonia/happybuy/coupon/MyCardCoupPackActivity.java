/*
 * A card-and-coupon wallet hub with three tappable rows: scratch cards, coupons and exchange
 * vouchers. Their texts are filled from the getMyCouponPackInfo response. The scratch-card count
 * from that response is kept in scratchcardNum and passed as "num" when the lottery screen is
 * opened for a result. When that screen comes back with result code 1001 under request code 101,
 * the pack info is fetched again. The coupon and voucher rows simply open their screens.
 */
package com.valnonia.happybuy.coupon;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ApiManager;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.bean.coupon.CouponPackResp;

import java.util.HashMap;

public class MyCardCoupPackActivity extends ValnoNiaActivity implements View.OnClickListener {


    private RelativeLayout scratchCardLayout;
    private LinearLayout couponMessageLayout;
    private LinearLayout exchangeCouponLayout;
    private TextView scratchCardText;
    private TextView couponMessageText;
    private TextView exchangeCouponText;


    /**
     * Stays 0 until a response arrives, so a tap before that passes "0" to the lottery screen.
     */
    private int scratchcardNum;

    /**
     * The request code for the lottery screen; onActivityResult checks replies against it.
     */
    private final int requestCode = 101;


    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_card_coup_pack;
    }

    @Override
    public void afterViews() {
        initViews();
        loadPackInfo();
    }

    private void initViews() {
        titleBar.init("我的卡券包", true);

        couponMessageText = (TextView) findViewById(AppResources.ResId.coupon_message_tv);
        scratchCardText = (TextView) findViewById(AppResources.ResId.tv_gua);
        exchangeCouponText = (TextView) findViewById(AppResources.ResId.tv_exchange_coupon);

        scratchCardLayout = (RelativeLayout) findViewById(AppResources.ResId.rl_gua);
        couponMessageLayout = (LinearLayout) findViewById(AppResources.ResId.coupon_message_layout);
        exchangeCouponLayout = (LinearLayout) findViewById(AppResources.ResId.exchange_coupon_layout);


        scratchCardLayout.setOnClickListener(this);
        couponMessageLayout.setOnClickListener(this);
        exchangeCouponLayout.setOnClickListener(this);
    }


    private void loadPackInfo() {
        requestMyCouponPackInfo();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.ResId.rl_gua) {
            HashMap<String, String> params = new HashMap<>();
            // The count is sent as a string parameter.
            params.put("num", String.valueOf(scratchcardNum));
            startClassForResult(getString(AppResources.ResString.LotteryHappyActivity), params, requestCode);
        } else if (id == AppResources.ResId.coupon_message_layout) {
            startClass(getString(AppResources.ResString.CouponMineActivity), null);
        } else if (id == AppResources.ResId.exchange_coupon_layout) {
            startClass(getString(AppResources.ResString.MyLotteryActivity), null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. A refresh happens only when
        // that screen returns 1001; other results leave the rows unchanged.
        if (requestCode == this.requestCode && resultCode == 1001) {
            requestMyCouponPackInfo();
        }
    }

    public void requestMyCouponPackInfo() {
        ApiManager.getInstance().getIHappyBuyNetApi(new DataCallback<CouponPackResp>(new CouponPackResp(), this) {
            @Override
            public void onSuccess(CouponPackResp data, int code) {
                // A null response leaves the row texts and the stored count unchanged.
                if (data != null) {
                    scratchcardNum = data.getScratchcardNum();

                    // Only the coupon text is parsed as HTML; the other two rows show their text
                    // as plain text.
                    couponMessageText.setText(Html.fromHtml(data.getCoupon()));
                    scratchCardText.setText(data.getScratchcard());
                    exchangeCouponText.setText(data.getVoucher());
                }
            }
        }).getMyCouponPackInfo(AppPreferences.getToken(getActivity()));
    }

}

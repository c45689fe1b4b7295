/*
 * Shows one coupon's details and lets the user claim it. onCreate binds the views, then initData
 * reads the coupon id from the URL parameters and loadCouponInfo requests the details. That reply
 * arrives in handleMessage as code 1055, and fillCouponInfo writes the couponDetail field into the
 * views. Tapping the claim button calls takeCoupon, whose reply arrives as code 1056; on success
 * the details are requested again so the counts refresh. Both requests show a progress dialog that
 * handleMessage closes.
 */
package com.valnonia.ui.mime.coupon;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.core.bean.MyCouponDitailNew;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 优惠券说明页面
 */
public class CouponDesActivity extends AbstractFragmentActivity implements View.OnClickListener {

    private Context context;
    //颜色
    private RelativeLayout layoutLeft;
    //使用范围
    private TextView useTypeText;
    //金额
    private TextView moneyText;
    //使用条件
    private TextView couponDescText;
    //优惠券名称
    private TextView couponNameText;
    //有效期
    private TextView validTimeText;
    //优惠券数量
    private TextView leftCountText;
    //限制剩余优惠券数量
    private TextView limitCountText;
    //领取优惠券按钮
    private Button getCouponButton;
    //已领取优惠券按钮
    private Button hadGetCouponButton;
    /**
     * Holds the latest details from the server and is replaced on each 1055 reply; fillCouponInfo
     * does nothing while it is null.
     */
    private MyCouponDitailNew couponDetail;

    /**
     * Coupon id sent with both requests; it stays 0 when no usable id parameter is present, which
     * stops loadCouponInfo from sending a request.
     */
    private int couponId;


    private static final int FLAG_ENABLED = 1;
    private static final int FLAG_DISABLED = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_des);
        initTitleBarWithTitle(getString(R.string.get_coupon));
        // initViews binds the views and the click listener, so it has to run before
        // initData, whose request fills those views.
        initViews();
        initData();
    }

    private void initViews() {
        context = this;
        layoutLeft = (RelativeLayout) findViewById(R.id.layout_left);
        couponNameText = (TextView) findViewById(R.id.mtv_couponlist_name);
        moneyText = (TextView) findViewById(R.id.mtv_listitem_money);
        couponDescText = (TextView) findViewById(R.id.mtv_couponsDesc);
        validTimeText = (TextView) findViewById(R.id.mtv_coupons_usertime);
        useTypeText = (TextView) findViewById(R.id.mtv_couponlist_des);
        leftCountText = (TextView) findViewById(R.id.text_coupon_left_count);
        limitCountText = (TextView) findViewById(R.id.text_coupon_limit_count);
        getCouponButton = (Button) findViewById(R.id.btn_get_coupon);
        hadGetCouponButton = (Button) findViewById(R.id.btn_had_get_coupon);


        getCouponButton.setOnClickListener(this);
    }

    private void initData() {

        // The "id" parameter is checked before "couponId". Only a malformed "couponId" is caught:
        // couponId then stays 0 and a toast is shown, so loadCouponInfo makes no request.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey("id")) {
            couponId = Integer.parseInt(params.get("id"));
        } else if (params.containsKey("couponId")) {
            try {
                couponId = Integer.parseInt(params.get("couponId"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.toastShow(context, "跳转Url配置错误");
            }
        }
        loadCouponInfo();
    }

    private void fillCouponInfo() {
        if (couponDetail == null) {
            return;
        }
        // Type 1 is shown as a fixed-amount coupon with a spending threshold and type 2 as a
        // discount with a cap. Any other type id leaves the background, amount and condition text
        // as the layout set them.
        int couponTypeId = couponDetail.getCouponTypeId();
        if (1 == couponTypeId) {
            layoutLeft.setBackgroundResource(R.drawable.bg_coupon_green);
            moneyText.setText(getResources().getString(R.string.rmb) + couponDetail.getParValue());
            String desc = "满" + getResources().getString(R.string.rmb) + couponDetail.getTargetValue() + "使用";
            couponDescText.setText(desc);
        } else if (2 == couponTypeId) {
            layoutLeft.setBackgroundResource(R.drawable.bg_coupon_oranger);
            // The discount value is scaled by 0.1 before the 折 suffix is added; for example a
            // getDiscount() of 85 gives 8.5, which StringUtils2.handleDouble then formats.
            String moneyText = StringUtils2.handleDouble(couponDetail.getDiscount() * 0.1) + "折";
            this.moneyText.setText(moneyText);
            String desc = "最多抵扣" + getResources().getString(R.string.rmb) + couponDetail.getDiscountMaxPrice();
            couponDescText.setText(desc);
        }
        // A useType of 1 shows the platform-wide scope text; every other value shows the account
        // scope text with the stall name filled in.
        if (couponDetail.getUseType() == 1) {
            useTypeText.setText(R.string.coupon_platform_user_space);
        } else {
            useTypeText.setText(String.format(getString(R.string.coupon_account_user_space), couponDetail.getStallName()));
        }

        couponNameText.setText(couponDetail.getName());
        String validTime = DateUtils.covertDateToString(couponDetail.getStartTime()) + "-" + DateUtils.covertDateToString(couponDetail.getEndTime());
        validTimeText.setText(validTime);
        // The first format argument is the remaining count from getSurplus, the second is
        // getCouponCurrentNum.
        leftCountText.setText(String.format(getString(R.string.coupon_des_count), couponDetail.getSurplus(), couponDetail.getCouponCurrentNum()));
        // A limit of zero or less is shown as no per-user limit.
        if (couponDetail.getCouponLimitNum() <= 0) {
            limitCountText.setText(R.string.coupon_des_no_limit_count);
        } else {
            limitCountText.setText(String.format(getString(R.string.coupon_des_limit_count), couponDetail.getCouponLimitNum()));
        }
    }

    private void loadCouponInfo() {
        // 0 means no id was parsed, so no request is made and no dialog is shown.
        if (couponId != 0) {
            showDialog();
            // The request carries the stored token and the id converted to a decimal string.
            ApiClient.getInstance(context).getCouponsInfo(handler, AppPreferences.getToken(CouponDesActivity.this),
                    (couponId + ""));
        }
    }


    /**
     * Claims the coupon with the logged-in user's token; the dialog shown here is closed when the
     * 1056 reply reaches handleMessage.
     */
    private void takeCoupon() {
        showDialog();

        ApiClient.getInstance(context).tokenCoupons(handler, AppPreferences.getToken(this), "" + couponId);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The dialog is closed before dispatch, so a reply with any code, including codes not
        // handled below, dismisses it.
        closeDialog();
        switch (msg.what) {
            case 1055:
                ApiResponse apiResponse = (ApiResponse) msg.obj;
                // The 1055 reply carries a MyCouponDitailNew payload, which replaces couponDetail
                // before the views are filled.
                couponDetail = (MyCouponDitailNew) apiResponse.getData();
                fillCouponInfo();
                break;
            case 1056:
                ApiResponse result = (ApiResponse) msg.obj;
                CouponTokenResult tokenResult = (CouponTokenResult) result.getData();
                closeDialog();
                // A result of 1 means the claim succeeded, and the details are reloaded so the
                // remaining and limit counts show the claim. Any other result shows the server's
                // message as a toast.
                if (tokenResult.getResult() == 1) {
                    ToastUtils.toastShow(this, R.string.toast_take_coupon_success);
                    loadCouponInfo();
                } else {
                    ToastUtils.toastShow(this, tokenResult.getMsg());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the claim button is registered with this listener, in initViews.
            case R.id.btn_get_coupon:
                takeCoupon();
                break;
        }
    }
}

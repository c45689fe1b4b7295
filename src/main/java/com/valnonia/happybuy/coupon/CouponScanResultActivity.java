/*
 * Claims a coupon from a scanned QR code and shows the outcome. afterViews reads the coupon id
 * from the URL parameters, binds the views, and sends the claim request with the coupon id, the
 * user's mobile and the token. On success, the screen shows a claimed state with a button that
 * opens search results limited to the coupon's parent id. Error codes 7004 to 7007 each show their
 * own failure text with a close button. Other errors go to the default DataCallback handling and
 * hide the button. A connection failure turns the button into a reload that resends the same
 * request.
 */
package com.valnonia.happybuy.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ApiManager;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.coupon.CouponScanReceiveEntity;

import java.util.HashMap;

public class CouponScanResultActivity extends HappyBuyActivity implements View.OnClickListener {

    private ValnoNiaTitle titleView;

    private ImageView resultIcon;
    private TextView resultTitle;
    private TextView resultDesc;
    private TextView actionButton;
    /**
     * Stays 0 when the URL has no "couponId" parameter.
     */
    private long couponId;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_coupon_scan_result;
    }

    @Override
    public void afterViews() {
        // The id must be read before the request, and the views bound before it, because the
        // callbacks write straight into those views.
        readCouponId();
        initViews();
        // Each request outcome replaces this listener with its own.
        bindActionButton();
        requestScanResult();

    }

    private void requestScanResult() {
        DataCallback<CouponScanReceiveEntity> scanCallback =
                new DataCallback<CouponScanReceiveEntity>(new CouponScanReceiveEntity(), this) {
            @Override
            public void onSuccess(final CouponScanReceiveEntity data, int code) {
                // A null response leaves the layout in its initial state.
                if (data == null) return;
                resultIcon.setImageDrawable(getResources().getDrawable(
                        AppResources.ResDrawable.coupon_scan_succ));
                resultTitle.setText("领取成功");
                resultDesc.setText("已放入您的卡券包");
                actionButton.setText("挑选商品");
                // The button is shown explicitly because the generic error path hides it.
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The header reads "以下商品支持" followed by the coupon's discount description
                        // and then "优惠券".
                        StringBuffer titleSb = new StringBuffer("以下商品支持");
                        titleSb.append(data.getDiscountDes()).append(
                                "优惠券");
                        HashMap<String,String> param = new HashMap<String, String>();
                        param.put("headText",titleSb.toString());
                        // The search is filtered by the parent coupon id from the response, not by
                        // the scanned couponId.
                        param.put("couponId",String.valueOf(data.getParentCouponId()));
                        param.put("hideSelect","1");
                        startClass(getString(AppResources.ResString.HB_SearchResultActivity),param);
                    }
                });

            }

            @Override
            public void onError(String errorMsg, String code) {
                // Error codes are compared as strings, so a null code falls through to the default
                // branch.
                if ("7004".equals(code)) {
                    resultIcon.setImageDrawable(getResources().getDrawable(
                            AppResources.ResDrawable.coupon_scan_fail));
                    resultTitle.setText("扫码失败");
                    resultDesc.setText("该优惠券不存在");
                    actionButton.setText("关闭");
                    // Each known failure turns the button into a close action that finishes this
                    // screen.
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else if ("7005".equals(code)) {
                    resultIcon.setImageDrawable(getResources().getDrawable(
                            AppResources.ResDrawable.coupon_scan_receive_fail));
                    resultTitle.setText("领取失败");
                    resultDesc.setText("优惠券不足");
                    actionButton.setText("关闭");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else if ("7006".equals(code)) {
                    resultIcon.setImageDrawable(getResources().getDrawable(
                            AppResources.ResDrawable.coupon_scan_receive_fail));
                    resultTitle.setText("领取失败");
                    resultDesc.setText("您已达到领取上限");
                    actionButton.setText("关闭");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else if ("7007".equals(code)) {
                    resultIcon.setImageDrawable(getResources().getDrawable(
                            AppResources.ResDrawable.coupon_scan_receive_fail));
                    resultTitle.setText("领取失败");
                    resultDesc.setText("非乐购认证用户");
                    actionButton.setText("关闭");
                    actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    });
                } else {
                    // For unlisted codes, the base class handles the message and the button is
                    // hidden, leaving the user no action on this screen.
                    super.onError(errorMsg, code);
                    actionButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onConnectFail() {
                resultIcon.setImageDrawable(getResources().getDrawable(
                        AppResources.ResDrawable.icon_no_network));
                resultTitle.setText("连接超时");
                resultDesc.setText("请检查您的网络设置");
                actionButton.setText("重新加载");
                // Reload re-enters requestScanResult, which builds a fresh callback and resends
                // the request with the same couponId.
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestScanResult();
                    }
                });
            }
        };
        ApiManager.getInstance()
                .getIHappyBuyNetApi(scanCallback)
                .getCouponByScanQrCode(String.valueOf(couponId),
                        AppPreferences.getUserMobile(this),
                        AppPreferences.getToken(this));
    }

    private void readCouponId() {
        HashMap<String, String> params = getUrlParam();
        if (params != null && params.containsKey("couponId"))
            couponId = Long.parseLong(params.get("couponId"));
    }

    private void bindActionButton() {
        actionButton.setOnClickListener(this);
    }

    private void initViews() {
        //title
        titleView = (ValnoNiaTitle) findViewById(AppResources.ResId.title);
        titleView.setButtonTextColor(getResources().getColor(AppResources.ResColor.color_store_text1));
        titleView.init("二维码", true);
        titleView.setBackImg(AppResources.ResDrawable.icon_arrow_left_img);
        titleView.setBackgroundResource(AppResources.ResColor.choose_eara_item_press_color);
        //view
        resultIcon = (ImageView) findViewById(AppResources.ResId.coupon_scan_iv);
        resultTitle = (TextView) findViewById(AppResources.ResId.coupon_scan_result_tv);
        resultDesc = (TextView) findViewById(AppResources.ResId.coupon_scan_des_tv);
        actionButton = (TextView) findViewById(AppResources.ResId.conpon_scan_operation_btn);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.ResId.conpon_scan_operation_btn) {

        }
    }
}

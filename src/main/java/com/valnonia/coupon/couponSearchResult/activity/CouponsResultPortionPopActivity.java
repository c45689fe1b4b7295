/*
 * Shows the stalls for a coupon under the title "活动档口". A line of text joins a grey prefix with
 * the coupon detail in orange, and it is shown only when couponDetail came in the URL parameters.
 * The coupon id goes to a PortionPopFragment through its arguments under "couponID".
 */
package com.valnonia.coupon.couponSearchResult.activity;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.coupon.CouponR;
import com.valnonia.coupon.couponSearchResult.fragment.PortionPopFragment;

import java.util.HashMap;

/**
 * 优惠券详情 - 部分商品 - 活动档口
 */
public class CouponsResultPortionPopActivity extends ValnoNiaActivity {

    // 减免文本
    private TextView discountText;

    // 优惠券Id
    private String couponId;

    // 优惠券详情
    private String couponDetail;

    @Override
    public int getViewId() {
        return CouponR.layout.activity_coupons_result_portion_pop;
    }

    @Override
    public void afterViews() {
        /** 初始化View */
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        titleBar.init("活动档口", true);
        discountText = (TextView) findViewById(CouponR.id.tv_full_subtract);
        // getUrlParam may return null; a missing key leaves its field null.
        HashMap<String, String> map = getUrlParam();
        if (map != null) {
            if (map.containsKey("couponID"))
                couponId = map.get("couponID");
            if (map.containsKey("couponDetail"))
                couponDetail = map.get("couponDetail");
        }
        // 设置文本
        if (couponDetail != null) {
            SpannableBuilder colorSpanBuild = new SpannableBuilder();
            colorSpanBuild.AddColor("#666666", "以下档口支持");
            colorSpanBuild.AddColor("#FF6600", couponDetail);
            Spanned spannedText = colorSpanBuild.ToSpannedText();
            discountText.setText(spannedText);
            discountText.setVisibility(View.VISIBLE);
        } else
            discountText.setVisibility(View.GONE);
        PortionPopFragment popFragment = new PortionPopFragment();
        Bundle bundle = new Bundle();
        // couponId is passed even when it is null, so the fragment must handle a missing id.
        bundle.putString("couponID", couponId);
        popFragment.setArguments(bundle);
        replaceWithBackStack(popFragment, CouponR.id.fl_content_portion_pop, "");
    }

}

/*
 * Checks the my-coupons screen. Signed in, it loads the coupon detail list; the two unused coupons
 * served, with meetValue 100 and 200, must show their threshold texts inside the pager, and the
 * pager must have a real height under the tab strip.
 */
package com.valnonia.happybuy.coupon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 我的优惠券: the unused tab lists the user's coupons under the tab strip. */
@RunWith(RobolectricTestRunner.class)
public class CouponMineActivityTest {

    @Test
    public void theUnusedTabShowsItsCoupons() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // Both coupons have couponStatusDesc 1 and couponEnable 1, so both are expected on the
        // unused tab.
        StandIn.respond("/api/propCoupon/getCouponDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"couponId\":1,\"couponName\":\"春装券\",\"meetValue\":100,\"parValue\":10,\"couponStatusDesc\":1,\"couponEnable\":1},"
                + "{\"couponId\":2,\"couponName\":\"鞋包券\",\"meetValue\":200,\"parValue\":30,\"couponStatusDesc\":1,\"couponEnable\":1}]}}");

        Activity screen = Screens.open(Screens.link("CouponMineActivity", "{}"));
        Screens.await("/api/propCoupon/getCouponDetail.json");

        View pager = screen.findViewById(R.id.view_pager);
        // A height of zero would mean the tab strip or layout left the pager no room, even if its
        // rows hold the right text.
        assertTrue(pager.getHeight() > 0);
        // The shown text is built from meetValue, so 100 gives "满100元使用" and 200 gives "满200元使用".
        assertTrue(Screens.shows(pager, "满100元使用"));
        assertTrue(Screens.shows(pager, "满200元使用"));
    }
}

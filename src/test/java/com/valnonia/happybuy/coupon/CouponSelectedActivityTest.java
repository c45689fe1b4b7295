/*
 * Checks coupon choice from the settlement sheet. Two enabled coupons are served, and the screen
 * opens with couponID 0 and realMoney 300, which is at least both meetValue figures, 100 and 200.
 * The test finds the list inside the CouponSelectFragment2 page and taps the row of the second
 * coupon. That row's mark must then be on screen, drawn from coupon_checked at 20 dp square, while
 * the first row keeps coupon_unchecked. row() finds a list row by its title.
 */
package com.valnonia.happybuy.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 使用优惠券 from the settlement sheet: a finger's tap on a usable coupon marks it chosen with a mark of its own size, the other stays unmarked. */
@RunWith(RobolectricTestRunner.class)
public class CouponSelectedActivityTest {

    @Test
    public void aTappedCouponShowsItsMark() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        StandIn.respond("/api/propCoupon/getUserPropCoupon.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"canUseNum\":2,\"canNotUseNum\":0,\"propCoupon\":["
                + "{\"couponId\":1,\"couponName\":\"春装券\",\"meetValue\":100,\"parValue\":10,\"couponEnable\":1},"
                + "{\"couponId\":2,\"couponName\":\"鞋包券\",\"meetValue\":200,\"parValue\":30,\"couponEnable\":1}]}}");

        FragmentActivity screen = Screens.open(Screens.link("CouponSelectActivity", "{\"couponID\":\"0\",\"realMoney\":\"300\"}"));
        Screens.await("/api/propCoupon/getUserPropCoupon.json");
        // list stays null if no CouponSelectFragment2 page is found, and row() then fails with its
        // own AssertionError.
        ViewGroup list = null;
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof CouponSelectFragment2) list = (ViewGroup) page.getView().findViewById(R.id.mListView);
        }

        // Screens.tap is used instead of performClick, so the check covers a real touch reaching
        // the row.
        Screens.tap(row(list, "鞋包券"));

        // The row is looked up again after the tap, since the list may rebind or replace its row
        // views when the choice changes.
        ImageView chosen = (ImageView) row(list, "鞋包券").findViewById(R.id.coupon_check_status_iv);
        // The mark's expected side is 20 dp turned into pixels; at density 1.5 that is
        // Math.round(30.0) = 30 pixels.
        int side = Math.round(20 * screen.getResources().getDisplayMetrics().density);
        assertTrue(Screens.onScreen(chosen));
        // The drawable's own bounds are compared, so a mark scaled to some other size fails even
        // when the right image is shown.
        assertEquals(side, chosen.getDrawable().getBounds().height());
        assertEquals(R.drawable.coupon_checked, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        ImageView other = (ImageView) row(list, "春装券").findViewById(R.id.coupon_check_status_iv);
        assertEquals(R.drawable.coupon_unchecked, shadowOf(other.getDrawable()).getCreatedFromResId());
    }

    /** The list's row whose title names the coupon. */
    private static View row(View view, String name) {
        // A view that is not a ViewGroup, including a null list, falls straight through to the
        // AssertionError.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                TextView title = (TextView) child.findViewById(R.id.coupon_title_tv);
                // endsWith allows the title to carry text before the coupon name.
                if (title != null && title.getText().toString().endsWith(name)) {
                    // When the title sits directly in this child, the child is the row; otherwise
                    // the search goes down into the child. For example, a wrapper holding a row
                    // layout holding the title is searched again, and the row layout is returned.
                    return title.getParent() == child ? child : row(child, name);
                }
            }
        }
        throw new AssertionError("no row for " + name);
    }
}

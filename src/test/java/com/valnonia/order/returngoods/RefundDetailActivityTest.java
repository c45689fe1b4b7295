/*
 * Covers the buyer's and the stall's view of refund 88 while it waits for the stall. Both tests
 * answer the detail request with status 1, sign in and open the screen with a refundId and a role.
 * With role 0, the request parameters, the order and refund codes, the status line and the amount
 * are checked. With role SELL, the reject button must be on screen, and tapping it must bring up
 * the soft keyboard.
 */
package com.valnonia.order.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** A refund's detail for the buyer: codes, amounts and the stall's answer. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {

    @Test
    public void showsTheRefundWaitingForTheStall() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/refund/getRefundDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"orderCode\":\"SO31\","
                + "\"soRefundCode\":\"RF88\",\"status\":1,\"amount\":28,\"promAmount\":2,\"totalMoney\":30,\"reason\":\"broken\",\"merchs\":[],\"gifts\":[]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity detail = Screens.open(Screens.link("RefundDetailActivity", "{\"refundId\":\"88\",\"role\":\"0\"}"));

        StandInServer.Request request = Screens.await("/api/refund/getRefundDetail.json");
        // sr_id carries the refundId from the link. With role 0, no zz_or parameter is sent at
        // all.
        assertEquals("88", request.params.get("sr_id"));
        assertEquals(null, request.params.get("zz_or"));
        assertEquals("SO31", ((TextView) detail.findViewById(R.id.order_number)).getText().toString());
        assertEquals("RF88", ((TextView) detail.findViewById(R.id.refund_order_number)).getText().toString());
        assertEquals("等待卖家确认退货", ((TextView) detail.findViewById(R.id.stall_status)).getText().toString());
        // The amount 28 from the answer is shown with two decimals.
        assertEquals("28.00", ((TextView) detail.findViewById(R.id.refund_amount_textview)).getText().toString());
    }

    @Test
    public void theStallsRejectOpensTheReasonBoxWithTheKeyboard() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/refund/getRefundDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"orderCode\":\"SO31\","
                + "\"soRefundCode\":\"RF88\",\"status\":1,\"amount\":28,\"promAmount\":2,\"totalMoney\":30,\"reason\":\"broken\",\"merchs\":[],\"gifts\":[]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // Only the role differs from the test above, and that role puts the stall's reject button
        // on the screen.
        Activity detail = Screens.open(Screens.link("RefundDetailActivity", "{\"refundId\":\"88\",\"role\":\"SELL\"}"));
        Screens.await("/api/refund/getRefundDetail.json");

        View reject = detail.findViewById(R.id.reject_button);
        assertTrue(Screens.onScreen(reject));
        reject.performClick();
        // The box takes focus and the keyboard shows 300 ms later.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = (InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Robolectric's InputMethodManager shadow records showSoftInput and hideSoftInput calls,
        // which is what isSoftInputVisible reports.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }
}

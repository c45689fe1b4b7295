/*
 * Opens one recharge order by its code after a sign-in, with the detail and cancel responses
 * registered on StandIn in advance. It then checks how the amounts and status are formatted and
 * that confirming the cancel dialog sends the cancel request. The single test depends on this
 * order: responses and sign-in before the screen opens, and the detail request awaited before any
 * view is read.
 */
package com.valnonia.account.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** An unpaid recharge order: its amounts and status, and cancelling it after the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class RechargeOrderDetailActivityTest {

    @Test
    public void showsTheUnpaidRechargeAndCancelsIt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/order/rechargeOrderDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"soId\":\"61\",\"orderCode\":\"RC61\",\"orderStatus\":1,\"rechargeAmount\":100,\"giveMoney\":10,\"money\":100}}");
        StandIn.respond("/api/order/cancelOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity detail = Screens.open(Screens.link("RechargeOrderDetailActivity", "{\"orderCode\":\"RC61\"}"));

        StandInServer.Request request = Screens.await("/api/order/rechargeOrderDetail.json");
        // The detail is requested by the orderCode given in the link body.
        assertEquals("RC61", request.params.get("or_oc"));
        assertEquals("100.00", ((TextView) detail.findViewById(R.id.money)).getText().toString());
        // With rechargeAmount 100 and giveMoney 10, the main amount reads "100.00" and the bonus
        // line wraps "¥10.00" in its label.
        assertEquals("(含赠送¥10.00)", ((TextView) detail.findViewById(R.id.send_money)).getText().toString());
        // orderStatus 1 is shown as "待支付".
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.status)).getText().toString());

        detail.findViewById(R.color.mtitel_hidseler_color).performClick();
        // The first click only opens a confirmation dialog; the cancel request goes out when the
        // dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        StandInServer.Request cancel = Screens.await("/api/order/cancelOrder.json");
        // Cancelling names the order by its soId, 61, not by the code RC61, and sends "or_cr" as
        // "1".
        assertEquals("61", cancel.params.get("or_oi"));
        assertEquals("1", cancel.params.get("or_cr"));
    }
}

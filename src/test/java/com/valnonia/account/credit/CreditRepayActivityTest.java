/*
 * Serves one bill and one repay order, opens the repay screen, and follows the sum from nothing
 * chosen to one bill chosen. It then follows the repay request and the hand-off to payment. The
 * sum starts at 0.00 and becomes the bill's paymentMoney when its box is ticked. Submitting sends
 * the bill id and the amount, then opens the payment route carrying the order code.
 */
package com.valnonia.account.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** Repaying credit bills: the bills from the server, the chosen ones' sum, and the repay order that goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class CreditRepayActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void repaysTheChosenBills() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/credit/getBillRecordList.json", OK + "{\"total\":1,\"rows\":[{\"id\":5,\"soCode\":\"SO5\",\"paymentMoney\":12.5,\"days\":3}]}}");
        StandIn.respond("/api/credit/payBackBill.json", OK + "{\"soCode\":\"RB5\",\"id\":\"77\",\"money\":\"12.5\"}}");
        Activity repay = Screens.open(Screens.link("CreditRepayActivity", "{}"));
        // The bill list is requested starting from page 1, sent as pg_cu.
        assertEquals("1", Screens.await("/api/credit/getBillRecordList.json").params.get("pg_cu"));
        assertEquals("0.00", ((TextView) repay.findViewById(R.id.pay_money)).getText().toString());

        // With a single bill, findViewById on the activity reaches that bill's check box.
        repay.findViewById(R.id.check).performClick();
        assertEquals("12.50", ((TextView) repay.findViewById(R.id.pay_money)).getText().toString());
        assertEquals("已选1笔", ((TextView) repay.findViewById(R.id.pay_count)).getText().toString());
        repay.findViewById(R.id.button_submit).performClick();
        StandInServer.Request request = Screens.await("/api/credit/payBackBill.json");
        // With one bill, bs_ids is just "5". to_my carries the sum as the server gave it, 12.5,
        // not the two-decimal display.
        assertEquals("5", request.params.get("bs_ids"));
        assertEquals("12.5", request.params.get("to_my"));
        Uri pay = shadowOf(repay).getNextStartedActivity().getData();
        assertEquals("PayTypeShowActivity", pay.getHost());
        // The payment link's body must carry the repay order's soCode, RB5, as code.
        assertTrue(pay.getQueryParameter("body").contains("\"code\":\"RB5\""));
    }
}

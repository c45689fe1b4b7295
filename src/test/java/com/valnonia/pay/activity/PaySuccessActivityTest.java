/*
 * Opens the payment result screen by its class with the route's body and checks that it shows the
 * amount, pay type and order code straight from that body. It also asks for the order lottery by
 * order id, and its look-orders control opens the order screen and closes the result. Only the
 * lottery call gets a reply; the follow-up qualifications call is only awaited, not answered.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result page a payment's caller opens: the amount and details it was given, the order lottery, and the way to the order. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    @Test
    public void showsTheGivenPaymentAndLeadsToTheOrder() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // hasAward 0 is the no-award case, and in that case the screen goes on to request
        // getLotteryNumFromOrder.
        StandIn.respond("/api/autoMarket/orderLottery.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"hasAward\":0}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // the PaySuccessActivity route belongs to the ui generation; this one is opened by its class with the route's body
        Activity done = Screens.open(Screens.link("PaySuccessActivity", "{\"orderId\":\"77\",\"payMoney\":\"80.00\",\"payType\":\"WeChat\",\"payTime\":\"2026-12-14 08:00\",\"orderCode\":\"C77\"}")
                .setClass(RuntimeEnvironment.getApplication(), PaySuccessActivity.class));

        assertEquals("77", Screens.await("/api/autoMarket/orderLottery.json").params.get("ma_oi"));
        // no award for the order: the lottery qualifications are asked for next
        Screens.await("/api/lotteryNew/getLotteryNumFromOrder.json");
        // payMoney is shown as given, the text "80.00" with 元 appended, with no reformatting.
        assertEquals("80.00元", ((TextView) done.findViewById(R.id.pay_moeny)).getText().toString());
        String info = ((TextView) done.findViewById(R.id.pay_text_2)).getText().toString();
        assertTrue(info, info.contains("WeChat") && info.contains("商品订单：C77"));
        done.findViewById(R.id.pay_look_orders).performClick();
        Uri order = shadowOf(done).getNextStartedActivity().getData();
        assertEquals("OrderDeliveryActivity", order.getHost());
        // The orderId from the incoming body is passed on unchanged in the order screen's body.
        assertEquals("77", new JSONObject(order.getQueryParameter("body")).getString("orderId"));
        assertTrue(done.isFinishing());
    }
}

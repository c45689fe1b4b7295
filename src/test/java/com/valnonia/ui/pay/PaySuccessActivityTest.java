package com.valnonia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** After paying: the payment's data, the lottery check for the order, and the way to the order. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

    private static final String LOTTERY = "/api/lotteryNew/getLotteryNumFromOrder.json";

    @Test
    public void showsThePaymentAndOpensTheOrder() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A status of "0" makes the screen toast errorMsg, which the latest-toast check below
        // relies on. The reply is registered before the screen opens, because opening is what
        // sends the lookup.
        StandIn.respond(LOTTERY, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"no lottery\"}");
        PaySuccessActivity screen = Screens.open(Screens.link("PaySuccessActivity",
                "{\"orderId\":\"o1\",\"payMoney\":\"30.00\",\"payType\":\"Alipay\",\"orderCode\":\"C1\",\"payTime\":\"2026-12-14\"}"));

        assertEquals("o1", Screens.await(LOTTERY).params.get("or_oi"));
        assertEquals("no lottery", ShadowToast.getTextOfLatestToast());
        // payMoney is shown as given with 元 appended, so "30.00" becomes "30.00元".
        assertEquals("30.00元", ((TextView) screen.findViewById(R.id.pay_moeny)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.pay_text_2)).getText().toString().contains("商品订单：C1"));

        screen.findViewById(R.id.pay_look_orders).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("OrderDeliveryActivity", next.getData().getHost());
        // The next screen is named by the link's host, and the order travels as JSON in its body
        // query parameter.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"orderId\":\"o1\""));
    }
}

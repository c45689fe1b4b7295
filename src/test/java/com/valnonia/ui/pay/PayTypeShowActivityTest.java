/*
 * Exercises the cashier screen. Opening it with an order link makes it ask for the order's pay
 * types, which it lists in paylist next to the total. Choosing a type and pressing pay_now runs
 * checks before any payment. The first test follows the balance type into the insufficient-balance
 * refusal. The second follows a link without a code and one with a zero amount into their own
 * refusals.
 */
package com.valnonia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cashier: the order's pay types from the server and the checks before a payment starts. */
@RunWith(RobolectricTestRunner.class)
public class PayTypeShowActivityTest {

    private static final String TYPES = "/api/order/getOnlinePayType.json";

    @Test
    public void showsThePayTypesAndRefusesTooLittleBalance() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Pay type 4 is the balance entry. Its ye of 10 is below the order's totalMoney of 30,
        // which the last step of this test depends on.
        StandIn.respond(TYPES, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"pays\":["
                + "{\"payType\":6,\"gatewayId\":2,\"payTypeName\":\"Alipay\",\"payTip\":\"fast\"},"
                + "{\"payType\":4,\"gatewayId\":1,\"payTypeName\":\"Balance\",\"ye\":10}]}}");
        PayTypeShowActivity screen = Screens.open(Screens.link("PayTypeShowActivity",
                "{\"code\":\"C1\",\"id\":\"o1\",\"totalMoney\":\"30\",\"productName\":\"Tea\"}"));

        // or_oc carries the order's code from the link body, not its id.
        assertEquals("C1", Screens.await(TYPES).params.get("or_oc"));
        assertTrue(((TextView) screen.findViewById(R.id.pay_money_online)).getText().toString().startsWith("¥30"));
        ListView list = (ListView) screen.findViewById(R.id.paylist);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Alipay", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_name)).getText().toString());

        // getView builds a fresh row for position 1. Clicking that row selects the balance type,
        // the second entry in the server's list.
        list.getAdapter().getView(1, null, list).performClick();
        screen.findViewById(R.id.pay_now).performClick();
        // With the balance type chosen, 10 against 30 makes pay_now refuse with the
        // insufficient-balance toast instead of going on to pay.
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithoutCodeOrAmountIsNotPaid() throws Exception {
        StandIn.ensureStarted();
        // No reply is registered here, because both refusals come from the link's data alone.
        StandIn.clear();
        PayTypeShowActivity noCode = Screens.open(Screens.link("PayTypeShowActivity", "{\"id\":\"o1\",\"totalMoney\":\"30\",\"productName\":\"Tea\"}"));
        noCode.findViewById(R.id.pay_now).performClick();
        assertEquals("支付订单号为空", ShadowToast.getTextOfLatestToast());

        PayTypeShowActivity zero = Screens.open(Screens.link("PayTypeShowActivity", "{\"code\":\"C1\",\"id\":\"o1\",\"totalMoney\":\"0\",\"productName\":\"Tea\"}"));
        zero.findViewById(R.id.pay_now).performClick();
        // totalMoney "0" breaks the rule that the amount must be above zero. The code is present
        // here, so this is the check that refuses.
        assertEquals("支付金额不能为小于等于0", ShadowToast.getTextOfLatestToast());
    }
}

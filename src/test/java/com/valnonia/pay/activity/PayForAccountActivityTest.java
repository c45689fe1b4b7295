/*
 * Covers paying a stall a typed amount. ORDER is the state answer template; String.format fills
 * its totalMoney, and it holds key K1, one stall buy with one usable coupon and Offline as the
 * current pay type. Each test answers the stall info, the zero-amount state and the amount update,
 * and signs in. It then opens the screen for stall 5, types an amount and calls onLayoutChange as
 * the keyboard closing. The first test commits a payType 3 order and follows it to
 * PayOfferLineActivity. The third commits a payType 1 order and follows it to PayTypeShowActivity
 * as a single order. onScreen and text are local view helpers.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Paying a stall a typed amount: a zero order on entry, the amount sent when the keyboard closes, the coupon rows and 去支付 on the screen, then the order committed and paid offline. */
@RunWith(RobolectricTestRunner.class)
public class PayForAccountActivityTest {

    /**
     * %s goes in as a raw JSON number. String.format(ORDER, "12.5") gives "totalMoney":12.5, and
     * "0" gives 0.
     */
    private static final String ORDER = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"key\":\"K1\",\"totalMoney\":%s,\"coupons\":{\"usedNum\":0},"
            + "\"buys\":[{\"stallsId\":\"5\",\"couponMoney\":0,\"coupons\":{\"usedNum\":1}}],\"payTypes\":[{\"name\":\"Offline\",\"type\":3,\"current\":true}]}}";

    @Test
    public void paysTheStallTheSettledAmount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallName\":\"Stall A\",\"address\":\"Hall 3\"}}");
        StandIn.respond("/api/state/createStallsState.json", String.format(ORDER, "0"));
        StandIn.respond("/api/state/updateStallsStateMoney.json", String.format(ORDER, "100"));
        StandIn.respond("/api/order/commitStateCreateOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalMoney\":100,\"discountMoney\":0,"
                + "\"orders\":[{\"id\":\"61\",\"code\":\"C61\",\"money\":100,\"payType\":3}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // as the store page opens it
        PayForAccountActivity pay = Screens.open(Screens.link("PayForAccountActivity", "{\"stallId\":\"5\",\"account_name\":\"Stall A\"}"));

        assertEquals("5", Screens.await("/api/stalls/stallsInfo.json").params.get("st_si"));
        StandInServer.Request temp = Screens.await("/api/state/createStallsState.json");
        assertEquals("5", temp.params.get("st_si"));
        // On entry the state is created with a zero amount, which is sent as the double text 0.0.
        assertEquals("0.0", temp.params.get("or_mo"));
        assertEquals("Stall A", text(pay, R.id.nvstallName));
        assertEquals("Hall 3", text(pay, R.id.stallAdress));
        assertEquals("Offline", text(pay, R.id.mpayTypetext));
        pay.findViewById(R.id.platformCoupon).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        // Before an amount is typed, the platform coupon tap only shows the toast and starts no
        // activity.
        assertNull(shadowOf(pay).getNextStartedActivity());

        ((EditText) pay.findViewById(R.id.inputMoney)).setText("100");
        // In the argument order (left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom),
        // the bottom grows from 1100 to 1800, a 700 px growth as when the keyboard closes. That
        // growth is what sends the typed amount.
        pay.onLayoutChange(null, 0, 0, 0, 1800, 0, 0, 0, 1100);
        assertEquals("K1", Screens.await("/api/state/updateStallsStateMoney.json").params.get("or_ok"));
        // The update answer's totalMoney of 100 is shown as ¥100.00.
        assertEquals("¥100.00", text(pay, R.id.total_paymoney));
        // The 1 comes from usedNum in the stall buy's coupons, not from the top-level usedNum of
        // 0.
        assertEquals("1张可用", text(pay, R.id.stallCouponNum));
        // the coupon rows and the pay bar with 去支付 are on the screen
        for (int id : new int[]{R.id.lookStallCoupon, R.id.platformCoupon, R.id.stall_pay}) {
            assertTrue(onScreen(pay.findViewById(id), pay.getWindow().getDecorView()));
        }
        // Screens.shows is passed the rl_pay bar and the 去支付 label.
        assertTrue(Screens.shows(pay.findViewById(R.id.rl_pay), "去支付"));
        pay.findViewById(R.id.stall_pay).performClick();
        assertEquals("K1", Screens.await("/api/order/commitStateCreateOrder.json").params.get("or_ok"));
        // The single offline order, with payType 3, is handed to PayOfferLineActivity by a link
        // whose body query parameter holds JSON.
        Uri offline = shadowOf(pay).getNextStartedActivity().getData();
        assertEquals("PayOfferLineActivity", offline.getHost());
        JSONObject body = new JSONObject(offline.getQueryParameter("body"));
        assertEquals("100.00", body.getString("totalMoney"));
        // uc_co is a JSON array stored as a string inside the body, so it is parsed a second time
        // to reach the order code C61.
        assertEquals("C61", new JSONArray(body.getString("uc_co")).getJSONObject(0).getString("code"));
        // The screen finishes once it has handed the order over.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void sendsTheTypedAmountAsDecimalText() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallName\":\"Stall A\"}}");
        StandIn.respond("/api/state/createStallsState.json", String.format(ORDER, "0"));
        StandIn.respond("/api/state/updateStallsStateMoney.json", String.format(ORDER, "12.5"));
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        PayForAccountActivity pay = Screens.open(Screens.link("PayForAccountActivity", "{\"stallId\":\"5\",\"account_name\":\"Stall A\"}"));
        Screens.await("/api/state/createStallsState.json");

        Screens.type(pay.findViewById(R.id.inputMoney), "12.5");
        pay.onLayoutChange(null, 0, 0, 0, 1800, 0, 0, 0, 1100);
        // The typed "12.5" is sent as is, not padded to 12.50 and not changed by the answer's
        // number.
        assertEquals("12.5", Screens.await("/api/state/updateStallsStateMoney.json").params.get("or_mo"));
    }

    @Test
    public void oneCommittedOrderIsPaidAsASingleOrder() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallName\":\"Stall A\"}}");
        StandIn.respond("/api/state/createStallsState.json", String.format(ORDER, "0"));
        StandIn.respond("/api/state/updateStallsStateMoney.json", String.format(ORDER, "100"));
        StandIn.respond("/api/order/commitStateCreateOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalMoney\":100,\"discountMoney\":0,"
                + "\"orders\":[{\"id\":\"61\",\"code\":\"C61\",\"money\":100,\"payType\":1}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        PayForAccountActivity pay = Screens.open(Screens.link("PayForAccountActivity", "{\"stallId\":\"5\",\"account_name\":\"Stall A\"}"));
        Screens.await("/api/state/createStallsState.json");

        Screens.type(pay.findViewById(R.id.inputMoney), "100");
        pay.onLayoutChange(null, 0, 0, 0, 1800, 0, 0, 0, 1100);
        Screens.await("/api/state/updateStallsStateMoney.json");
        pay.findViewById(R.id.stall_pay).performClick();
        Screens.await("/api/order/commitStateCreateOrder.json");
        Uri cashier = shadowOf(pay).getNextStartedActivity().getData();
        assertEquals("PayTypeShowActivity", cashier.getHost());
        JSONObject body = new JSONObject(cashier.getQueryParameter("body"));
        assertEquals("C61", body.getString("code"));
        assertEquals("61", body.getString("id"));
        // single arrives as the string true, and the body carries the order's id and code.
        assertEquals("true", body.getString("single"));
    }

    /**
     * A view counts as on screen when it is shown, has height, and its top and bottom both fall
     * inside the decor view. For example, a 100 px row at y 1750 in an 1800 px decor fails,
     * because 1850 > 1800.
     */
    private static boolean onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

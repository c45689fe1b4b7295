/*
 * Runs PayForAccountActivity for stall s5 against per-path JSON answers and follows the amount
 * from the text field to the server. The screen loads the stall and creates a provisional order
 * whose key, k1, must come back as or_ok on each later call. The amount is sent only when
 * keyboardCloses reports the root growing back. Paying then commits the order and starts the
 * cashier by link. The second test picks a pay type first and checks that the coupons still need
 * an amount.
 */
package com.valnonia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Paying a stall directly: the stall, a provisional order, the typed amount sent when the keyboard closes, then the cashier. */
@RunWith(RobolectricTestRunner.class)
public class PayForAccountActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String MONEY = "/api/state/updateStallsStateMoney.json";
    private static final String COMMIT = "/api/order/commitStateCreateOrder.json";

    @Test
    public void sendsTheTypedAmountAndOpensTheCashier() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", OK + "{\"stallName\":\"Stall A\",\"address\":\"Hall 3\"}}");
        StandIn.respond("/api/state/createStallsState.json", OK + "{\"key\":\"k1\",\"buys\":[{\"stallsId\":\"s5\"}]}}");
        StandIn.respond(MONEY, OK + "{\"key\":\"k1\",\"totalMoney\":12.5,\"buys\":[{\"stallsId\":\"s5\"}]}}");
        StandIn.respond(COMMIT, OK + "{\"productName\":\"Stall A\",\"totalMoney\":12.5,"
                + "\"orders\":[{\"code\":\"C9\",\"id\":\"o9\",\"money\":12.5,\"productMoney\":12.5,\"payType\":1,\"orderType\":1}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        // The route PayForAccountActivity belongs to the pay module's generation; this one is started as a class.
        PayForAccountActivity screen = Robolectric.buildActivity(PayForAccountActivity.class,
                Screens.link("PayForAccountActivity", "{\"stallId\":\"s5\"}")).setup().get();

        // Both the stall lookup and the order creation carry the stallId from the link as st_si.
        assertEquals("s5", Screens.await("/api/stalls/stallsInfo.json").params.get("st_si"));
        assertEquals("s5", Screens.await("/api/state/createStallsState.json").params.get("st_si"));
        assertEquals("Stall A", ((TextView) screen.findViewById(R.id.nvstallName)).getText().toString());

        // With the field still empty, a closing keyboard must only bring the amount toast.
        keyboardCloses(screen);
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.inputMoney)).setText("12.5");
        keyboardCloses(screen);
        StandInServer.Request amount = Screens.await(MONEY);
        assertEquals("k1", amount.params.get("or_ok"));
        // The typed text goes out unchanged as or_mo (12.5), next to the order key k1.
        assertEquals("12.5", amount.params.get("or_mo"));

        screen.findViewById(R.id.stall_pay).performClick();
        assertEquals("k1", Screens.await(COMMIT).params.get("or_ok"));
        // The cashier is started by a link whose host names PayTypeShowActivity. Its body query
        // parameter holds the committed order as JSON, with code C9 from the orders list and
        // single set to true.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("PayTypeShowActivity", next.getData().getHost());
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"code\":\"C9\""));
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"single\":\"true\""));
    }

    @Test
    public void aPayTypeChosenBeforeTheAmountStillAsksForTheAmount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        String order = "{\"key\":\"k1\",\"buys\":[{\"stallsId\":\"s5\"}],"
                + "\"payTypes\":[{\"name\":\"在线支付\",\"type\":1,\"current\":true},{\"name\":\"线下支付\",\"type\":3}]}}";
        StandIn.respond("/api/stalls/stallsInfo.json", OK + "{\"stallName\":\"Stall A\",\"address\":\"Hall 3\"}}");
        StandIn.respond("/api/state/createStallsState.json", OK + order);
        StandIn.respond("/api/order/modifyPayType.json", OK + order);
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        PayForAccountActivity screen = Robolectric.buildActivity(PayForAccountActivity.class,
                Screens.link("PayForAccountActivity", "{\"stallId\":\"s5\"}")).setup().get();
        Screens.await("/api/state/createStallsState.json");

        screen.findViewById(R.id.payType).performClick();
        Dialog payTypes = ShadowDialog.getLatestDialog();
        // Confirms the pay type dialog by the text of the ok string, found anywhere in its view
        // tree.
        click(payTypes.getWindow().getDecorView(), screen.getString(R.string.ok));
        assertEquals("k1", Screens.await("/api/order/modifyPayType.json").params.get("or_ok"));

        // No amount was typed yet: the platform coupons still wait for one.
        screen.findViewById(R.id.platformCoupon).performClick();
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        // No activity may have been started by the coupon tap.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Depth-first search for a TextView whose text equals text. A match whose performClick returns
     * false, as one without a listener does, lets the search go on to later views. The result
     * tells whether any click was handled.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The root grows back as the soft keyboard goes away. */
    private static void keyboardCloses(PayForAccountActivity screen) {
        View root = screen.getWindow().getDecorView();
        // The old bounds end at bottom 400 and the new ones at 800, so the root's height goes from
        // 400 to 800 as when the keyboard hides. Idling then runs what the screen posted in
        // reaction.
        screen.onLayoutChange(root, 0, 0, 480, 800, 0, 0, 480, 400);
        ShadowLooper.idleMainLooper();
    }
}

package com.valnonia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

        assertEquals("s5", Screens.await("/api/stalls/stallsInfo.json").params.get("st_si"));
        assertEquals("s5", Screens.await("/api/state/createStallsState.json").params.get("st_si"));
        assertEquals("Stall A", ((TextView) screen.findViewById(R.id.nvstallName)).getText().toString());

        keyboardCloses(screen);
        assertEquals("请输入支付金额", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.inputMoney)).setText("12.5");
        keyboardCloses(screen);
        StandInServer.Request amount = Screens.await(MONEY);
        assertEquals("k1", amount.params.get("or_ok"));
        assertEquals("12.5", amount.params.get("or_mo"));

        screen.findViewById(R.id.stall_pay).performClick();
        assertEquals("k1", Screens.await(COMMIT).params.get("or_ok"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("PayTypeShowActivity", next.getData().getHost());
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"code\":\"C9\""));
    }

    /** The root grows back as the soft keyboard goes away. */
    private static void keyboardCloses(PayForAccountActivity screen) {
        View root = screen.getWindow().getDecorView();
        screen.onLayoutChange(root, 0, 0, 480, 800, 0, 0, 480, 400);
        ShadowLooper.idleMainLooper();
    }
}

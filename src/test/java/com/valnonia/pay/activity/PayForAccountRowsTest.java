package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The store page's 付款 form shows its stall and platform coupon rows and keeps 去支付 on screen, which commits the order. */
@RunWith(RobolectricTestRunner.class)
public class PayForAccountRowsTest {

    private static final String ORDER = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"key\":\"K1\",\"totalMoney\":%s,"
            + "\"coupons\":{\"usedNum\":1},\"buys\":[{\"stallsId\":\"5\",\"couponMoney\":0,\"coupons\":{\"usedNum\":1}}],"
            + "\"payTypes\":[{\"name\":\"Offline\",\"type\":3,\"current\":true}]}}";

    @Test
    public void showsTheCouponRowsAndThePayBar() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/stallsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallName\":\"Stall A\",\"address\":\"Hall 3\"}}");
        StandIn.respond("/api/state/createStallsState.json", String.format(ORDER, "0"));
        StandIn.respond("/api/state/updateStallsStateMoney.json", String.format(ORDER, "100"));
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "t1");
        PayForAccountActivity pay = Screens.open(Screens.link("PayForAccountActivity", "{\"stallId\":\"5\",\"account_name\":\"Stall A\"}"));
        Screens.await("/api/state/createStallsState.json");

        // the amount is typed and the keyboard opens and closes again, resizing the screen's root
        ((EditText) pay.findViewById(R.id.inputMoney)).setText("100");
        View root = pay.findViewById(R.id.mroot_pay);
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom() - 300);
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom() + 300);
        ShadowLooper.idleMainLooper();
        Screens.await("/api/state/updateStallsStateMoney.json");

        View screen = pay.getWindow().getDecorView();
        for (int id : new int[]{R.id.lookStallCoupon, R.id.platformCoupon, R.id.stall_pay}) {
            assertTrue(onScreen(pay.findViewById(id), screen));
        }
        assertTrue(Screens.shows(pay.findViewById(R.id.lookStallCoupon), "1张可用"));
        assertTrue(Screens.shows(pay.findViewById(R.id.platformCoupon), "1张可用"));
        assertTrue(Screens.shows(pay.findViewById(R.id.rl_pay), "¥100.00"));
        assertTrue(Screens.shows(pay.findViewById(R.id.rl_pay), "去支付"));

        pay.findViewById(R.id.stall_pay).performClick();
        assertEquals("K1", Screens.await("/api/order/commitStateCreateOrder.json").params.get("or_ok"));
    }

    private static boolean onScreen(View view, View screen) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= screen.getHeight();
    }
}

package com.valnonia.ui.mime.returngoods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A refund's detail for the stall: 拒绝 opens the reason dialog with the keyboard up for its box. */
@RunWith(RobolectricTestRunner.class)
public class RefundDetailActivityTest {

    private static final String DETAIL = "/api/refund/getRefundDetail.json";

    @Test
    public void rejectOpensTheReasonBoxWithTheKeyboard() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(DETAIL, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"orderCode\":\"SO31\","
                + "\"soRefundCode\":\"RF88\",\"status\":1,\"refundType\":\"1\",\"amount\":28,\"promAmount\":2,\"totalMoney\":30,\"reason\":\"broken\",\"merchs\":[]}}");
        // Its callers (the ui order and refund lists) name the RefundDetailActivity route, which opens order's copy: opened by its class.
        RefundDetailActivity detail = Screens.open(Screens.link("RefundDetailActivity", "{\"refundId\":\"88\",\"role\":\"1\"}")
                .setClass(RuntimeEnvironment.getApplication(), RefundDetailActivity.class));
        Screens.await(DETAIL);

        View reject = detail.findViewById(R.id.reject_button);
        assertTrue(Screens.onScreen(reject));
        reject.performClick();
        // The box takes focus and the keyboard shows 300 ms later.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
        InputMethodManager keyboard = (InputMethodManager) detail.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }
}

package com.valnonia.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A web page's valnonia://userOrder link: the order's bar code from the backend, and back to the business assistant. */
@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {

    @Test
    public void showsTheOrdersBarCodeAndGoesBackToTheBusinessAssistant() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/orderDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"orderId\":\"o7\",\"code\":\"C700\",\"money\":35.5}}");
        Activity page = Screens.open(Screens.link("GroupGoodsActivity", "{\"url\":\"valnonia://userOrder?orderId=o7\"}"));
        // The bar code screen is opened from whatever intent the web page screen started for the
        // link.
        Activity barCode = Screens.open(shadowOf(page).getNextStartedActivity());

        assertEquals("o7", Screens.await("/api/order/orderDetail.json").params.get("or_oi"));
        assertTrue(Screens.shows(barCode.getWindow().getDecorView(), "C700"));
        StandInServer.Request image = Screens.await("/api/pay/getOrderBarcode");
        assertEquals("C700", image.params.get("orderCode"));
        // The amount 35.5 from the order detail is passed on unchanged, as text.
        assertEquals("35.5", image.params.get("amount"));

        barCode.onBackPressed();
        Intent main = shadowOf(barCode).getNextStartedActivity();
        assertEquals("MainActivity", main.getData().getHost());
        // An extra of 4 must reach the main screen; 0 is only the default the read falls back to.
        assertEquals(4, main.getIntExtra("fromStatus", 0));
        assertTrue(barCode.isFinishing());
    }
}

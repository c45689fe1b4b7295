/*
 * Signs in, gives the order-list path a two-order reply, opens the customer-order screen for id 9,
 * and waits for that request before reading the pager. Waiting first matters because the rows can
 * only exist once the reply has been handled.
 */
package com.valnonia.store.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 客户订单: the 全部 tab lists the customer's orders under the tab strip. */
@RunWith(RobolectricTestRunner.class)
public class CustomOrderActivityTest {

    @Test
    public void theAllTabShowsTheOrders() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"orderId\":\"o1\",\"code\":\"SO2001\",\"sumMoney\":\"58\",\"assistantName\":\"王芳\"},"
                + "{\"orderId\":\"o2\",\"code\":\"SO2002\",\"sumMoney\":\"120\",\"assistantName\":\"李强\"}]}}");

        Activity screen = Screens.open(Screens.link("CustomOrderActivity", "{\"id\":\"9\"}"));
        Screens.await("/api/order/orderList.json");

        View pager = screen.findViewById(R.id.pager);
        // A zero-height pager could hold the rows without showing them, so its height is checked
        // before its texts. The two texts come from different orders: the first order's code and
        // the second order's buyer line.
        assertTrue(pager.getHeight() > 0);
        assertTrue(Screens.shows(pager, "订单号：SO2001"));
        assertTrue(Screens.shows(pager, "下单人：李强"));
    }
}

/*
 * Opens the logistics screen with an order id, carrier name and code, and checks that both trace
 * steps from the reply appear with their station and time.
 */
package com.valnonia.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An order's logistics (its 物流 row): the carrier's steps from the server, each with its station and time. */
@RunWith(RobolectricTestRunner.class)
public class DeliverryDetailActivityTest {

    @Test
    public void showsTheTwoSteps() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/getLogisticsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"traceList\":["
                + "{\"acceptStation\":\"已签收\",\"acceptTime\":\"2017-08-13 10:00\"},{\"acceptStation\":\"杭州转运中心\",\"acceptTime\":\"2017-08-12 13:30\"}]}}");
        // The id in the link body is the one sent to the server as or_oi, as asserted below.
        Activity screen = Screens.open(Screens.link("DeliverryDetailActivity", "{\"id\":\"31\",\"name\":\"顺丰\",\"code\":\"SF1001\"}"));

        assertEquals("31", Screens.await("/api/order/getLogisticsInfo.json").params.get("or_oi"));
        View shown = screen.getWindow().getDecorView();
        // Each step is matched by its station and its time anywhere in the window, so the layout
        // and order of rows are not checked.
        assertTrue(Screens.shows(shown, "已签收") && Screens.shows(shown, "2017-08-13 10:00"));
        assertTrue(Screens.shows(shown, "杭州转运中心") && Screens.shows(shown, "2017-08-12 13:30"));
    }
}

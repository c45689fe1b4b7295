/*
 * Opens DeliveryDetailActivity from a link whose body holds the order id, carrier name and waybill
 * code. It answers /api/order/getLogisticsInfo.json with one station. The carrier and waybill rows
 * must show the link's values, and the window must show the station text from the server.
 */
package com.valnonia.order.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The logistics track of a shipment: carrier, waybill and the carrier's stations from the server. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryDetailActivityTest {

    @Test
    public void showsTheCarrierAndTheTrack() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/order/getLogisticsInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"acceptStation\":\"Left the Hangzhou hub\",\"acceptTime\":\"2017-08-12 13:30\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // setClass keeps the link's data and extras but points the intent straight at
        // DeliveryDetailActivity, so Robolectric can build it directly.
        Intent intent = Screens.link("DeliveryDetailActivity", "{\"id\":\"31\",\"name\":\"SF Express\",\"code\":\"SF1001\"}")
                .setClass(RuntimeEnvironment.getApplication(), DeliveryDetailActivity.class);
        Activity track = Robolectric.buildActivity(DeliveryDetailActivity.class, intent).setup().get();

        StandInServer.Request request = Screens.await("/api/order/getLogisticsInfo.json");
        // The link's id is sent as or_oi.
        assertEquals("31", request.params.get("or_oi"));
        assertEquals("SF Express", ((TextDescribeView) track.findViewById(R.id.company_name)).getContentText());
        assertEquals("SF1001", ((TextDescribeView) track.findViewById(R.id.code)).getContentText());
        assertTrue(Screens.shows(track.getWindow().getDecorView(), "Left the Hangzhou hub"));
    }
}

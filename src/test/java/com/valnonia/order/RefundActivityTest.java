/*
 * Checks that RefundActivity, opened with an Order read from JSON, posts to
 * /interface/order/orderState.json when btnChangePrice is clicked. The request must carry the
 * order's id 77 and State 2. The StandIn server is started and cleared first, so the request
 * awaited at the end comes from this click alone.
 */
package com.valnonia.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.valnonia.R;
import com.valnonia.entity.Order;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The legacy refund screen: its button sends the order's status change "2". */
@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {

    @Test
    public void sendsTheRefundStatusOfTheGivenOrder() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The extra Order is built by Gson from JSON that holds only order_id, so no other field
        // comes from the JSON.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class)
                .putExtra("order", new Gson().fromJson("{\"order_id\":\"77\"}", Order.class));
        // setup() takes the activity through its start-up lifecycle, so its views exist before the
        // button is clicked.
        Activity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        refund.findViewById(R.id.btnChangePrice).performClick();

        StandInServer.Request request = Screens.await("/interface/order/orderState.json");
        assertEquals("77", request.params.get("id"));
        assertEquals("2", request.params.get("State"));
    }
}

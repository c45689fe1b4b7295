/*
 * Checks that the buyer's order list, opened from the new business assistant, stays a buyer list
 * after the seller page was chosen. It opens the seller page through
 * SellerOrderTest.openSellerPage, then opens the new assistant, taps its first order entry and
 * inspects the order list request and the rows shown. The request must carry the token but no
 * st_si, which the seller's order list sends with the stall id.
 */
package com.valnonia.store.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.store.R;
import com.valnonia.store.my.seller.SellerOrderTest;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The business assistant's buyer tabs list the user's own orders, also after the user switched to the seller's page. */
@RunWith(RobolectricTestRunner.class)
public class NewMainBusinessAssistantActivityTest {

    @Test
    public void toPayListsTheBuyersOrdersWhileTheSellerRoleIsKept() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // openSellerPage signs in with tok1 and taps the switch; idling lets that tap's work
        // finish so the seller fragment is attached before the assertion.
        MainBusinessAssistantActivity assistant = SellerOrderTest.openSellerPage();
        ShadowLooper.idleMainLooper();
        assertNotNull(assistant.getSupportFragmentManager().findFragmentByTag("MyFragmentSellerNew"));

        // Both rows must reach the list, because the final assertion looks for the second row's
        // Stall B after a scroll.
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":2,\"rows\":["
                + "{\"orderId\":31,\"code\":\"SO31\",\"orderStatus\":1,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":42,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":32,\"code\":\"SO32\",\"orderStatus\":1,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall B\",\"sumMoney\":12,\"totalCount\":1,\"details\":[]}]}}");
        Activity screen = Screens.open(Screens.link("NewMainBusinessAssistantActivity", "{}"));
        // Child 0 of rv_order_container is taken as the to-pay entry; its click should start the
        // order list activity captured below.
        View toPay = ((RecyclerView) screen.findViewById(R.id.rv_order_container)).getChildAt(0);
        assertTrue(Screens.onScreen(toPay));
        toPay.performClick();
        Activity orders = Screens.open(shadowOf(screen).getNextStartedActivity());

        StandInServer.Request request = Screens.await("/api/order/orderList.json");
        // The whole parameter map is the failure message, so a request that carries st_si shows
        // everything it sent.
        assertFalse(request.params.toString(), request.params.containsKey("st_si"));
        assertEquals("tok1", request.params.get("uc_to"));
        // Scrolling by 200 pixels and then idling lets the list lay out and bind further rows
        // before the text search.
        orders.findViewById(R.id.recycle_list_view).scrollBy(0, 200);
        ShadowLooper.idleMainLooper();
        assertEquals(true, Screens.shows(orders.getWindow().getDecorView(), "Stall B"));
    }
}

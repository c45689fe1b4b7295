/*
 * Tests the seller order tabs and provides openSellerPage, the seller-page setup that
 * SellerMenuTest, SellerPageWordsTest and NewMainBusinessAssistantActivityTest reuse. The test
 * queues a permission reply with a waiting-shipment count and two orders, then opens the seller
 * page. It clicks the second tab of seller_order_view and checks that the order list opened asks
 * for stall 77 with or_os 2 and shows 待发货.
 */
package com.valnonia.store.my.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.store.R;
import com.valnonia.store.my.MainBusinessAssistantActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The seller's order tabs on the business assistant: 待发货 lists the stall's orders to send. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderTest {

    @Test
    public void toSendListsTheStallsOrders() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Permissions and orders are queued before openSellerPage, so the replies are ready when
        // the seller page asks for them.
        StandIn.respond("/api/stalls/getStoreMemberPermission.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"aloneRightList2\":["
                + "{\"rightKey\":\"MyOrderWaitShipment\",\"enable\":true,\"num\":2}]}}");
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":2,\"rows\":["
                + "{\"orderId\":31,\"code\":\"SO31\",\"orderStatus\":2,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":42,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":32,\"code\":\"SO32\",\"orderStatus\":2,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":12,\"totalCount\":1,\"details\":[]}]}}");
        MainBusinessAssistantActivity assistant = openSellerPage();
        Screens.await("/api/stalls/getStoreMemberPermission.json");

        // Child 1, the second tab of the tab view, is the one taken as 待发货.
        View toSend = ((NewTitleLinearTabView) assistant.findViewById(R.id.seller_order_view)).getMrvTabView().getChildAt(1);
        assertTrue(Screens.onScreen(toSend));
        toSend.performClick();
        Activity orders = Screens.open(shadowOf(assistant).getNextStartedActivity());

        StandInServer.Request request = Screens.await("/api/order/orderList.json");
        // st_si is 77, the stallsId from the user info reply queued in openSellerPage, and or_os
        // is 2, matching the orderStatus of both queued rows.
        assertEquals("77", request.params.get("st_si"));
        assertEquals("2", request.params.get("or_os"));
        assertEquals(true, Screens.shows(orders.getWindow().getDecorView(), "待发货"));
    }

    /** Signs in and opens the business assistant as a seller, switched to the seller page by its tap (the stand-in's permissions given beforehand). */
    public static MainBusinessAssistantActivity openSellerPage() throws Exception {
        // Callers call StandIn.ensureStarted and StandIn.clear first and queue any other replies
        // the seller page needs; this method queues only the user info and assistant info replies.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // The stallsId 77 here is what the seller's requests later send as st_si.
        StandIn.respond("/api/user/getUserBaseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsId\":\"77\"}}");
        // The assistant info marks isSeller as 1; the switch tapped below is expected once this
        // reply has been handled.
        StandIn.respond("/api/stalls/getBusinessAssistantInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"certificationInfo\":{\"isSeller\":1}}}");
        ActivityController<MainBusinessAssistantActivity> controller = Robolectric.buildActivity(MainBusinessAssistantActivity.class,
                Screens.link("MainBusinessAssistantActivity", "{}")).setup();
        MainBusinessAssistantActivity assistant = controller.get();
        // The first assistant info load must be seen before the restart, so the await after it can
        // only match the reload.
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
        // The buyer's header drops a user that loads before it is shown; back from another screen, the page reloads the user onto it and its switch shows.
        StandIn.requests().clear();
        controller.pause().stop().restart().start().resume();
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
        // Clearing again leaves the log empty for the caller, so its awaits match only requests
        // made after the switch.
        StandIn.requests().clear();
        View change = assistant.findViewById(R.id.btn_change_user_type);
        assertTrue(Screens.onScreen(change));
        // The tap's work is not idled here; callers idle the main looper or await a request before
        // checking the page.
        change.performClick();
        return assistant;
    }
}

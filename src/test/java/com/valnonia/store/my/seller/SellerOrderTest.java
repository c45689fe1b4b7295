package com.valnonia.store.my.seller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.R;
import com.valnonia.store.my.MainBusinessAssistantActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The seller's order tabs on the business assistant: 待发货 lists the stall's orders to send. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderTest {

    @Test
    public void toSendListsTheStallsOrders() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Application app = RuntimeEnvironment.getApplication();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        AppPreferences.setUserRole(app, UserTypeEnum.SELL.intValue());
        StandIn.respond("/api/user/getUserBaseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsId\":\"77\"}}");
        StandIn.respond("/api/stalls/getStoreMemberPermission.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"aloneRightList2\":["
                + "{\"rightKey\":\"MyOrderWaitShipment\",\"enable\":true,\"num\":2}]}}");
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":2,\"rows\":["
                + "{\"orderId\":31,\"code\":\"SO31\",\"orderStatus\":2,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":42,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":32,\"code\":\"SO32\",\"orderStatus\":2,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":12,\"totalCount\":1,\"details\":[]}]}}");
        MainBusinessAssistantActivity assistant = Screens.open(Screens.link("MainBusinessAssistantActivity", "{}"));
        Screens.await("/api/user/getUserBaseInfo.json");
        Screens.await("/api/stalls/getStoreMemberPermission.json");

        ((NewTitleLinearTabView) assistant.findViewById(R.id.seller_order_view)).getMrvTabView().getChildAt(1).performClick();
        Activity orders = Screens.open(shadowOf(assistant).getNextStartedActivity());

        StandInServer.Request request = Screens.await("/api/order/orderList.json");
        assertEquals("77", request.params.get("st_si"));
        assertEquals("2", request.params.get("or_os"));
        assertEquals(true, Screens.shows(orders.getWindow().getDecorView(), "待发货"));
    }
}

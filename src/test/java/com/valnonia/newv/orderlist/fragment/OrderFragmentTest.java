/*
 * Checks the older order list, opened by route ordeList with role "0". openWith sets the order
 * list reply with the given orders and totalSize, signs in, opens the screen and waits for its
 * request. With two orders, a tap on the second row starts MainStoreActivity by route with that
 * order's stallsId in the body. With no orders, noResult shows 暂无订单 and mgoto_mainbtn starts Main.
 */
package com.valnonia.newv.orderlist.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.newv.main.Main;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older order list (ordeList): a row opens its order's stall; with no orders it shows 暂无订单 and 去首页逛逛 leads to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    @Test
    public void aTapOnTheSecondRowOpensTheSecondOrdersStall() throws Exception {
        Activity screen = openWith("[{\"orderId\":\"o1\",\"code\":\"C1\",\"stallsId\":\"s1\",\"stallsName\":\"Stall A\",\"orderStatus\":1,\"payType\":1,\"sumMoney\":30,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":\"o2\",\"code\":\"C2\",\"stallsId\":\"s2\",\"stallsName\":\"Stall B\",\"orderStatus\":3,\"sumMoney\":12,\"totalCount\":1,\"details\":[]}]", 2);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.orderList)).getRefreshableView();
        // Rows follow the pull-to-refresh headers, so the second order sits at the header count
        // plus one; with one header, that is child 2.
        Screens.tap(list.getChildAt(list.getHeaderViewsCount() + 1));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MainStoreActivity", next.getData().getHost());
        // The body must carry stallsId s2, the second order's stall, not the first order's.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"stallsId\":\"s2\""));
    }

    @Test
    public void withNoOrdersGoToTheHomePageOpensTheMainScreen() throws Exception {
        // An empty order array with totalSize 0 gives the empty state.
        Activity screen = openWith("[]", 0);
        assertTrue(Screens.shows(screen.findViewById(R.id.noResult), "暂无订单"));
        Screens.tap(screen.findViewById(R.id.mgoto_mainbtn));
        // Main is started by class, so the component's class name is compared rather than a route
        // host.
        assertEquals(Main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The buyer's order list signed in through the login screen, with the stand-in's orders laid out. */
    private static Activity openWith(String orders, int total) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Callers pass the number of orders as total, and pageSize 10 with currentPage 1 makes the
        // reply a single first page.
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"order\":" + orders
                + ",\"totalSize\":" + total + ",\"pageSize\":10,\"currentPage\":1}}");
        // Signing in before opening means the list's request is made as the signed-in user.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok7\",\"userId\":\"7\"}");
        Activity screen = Screens.open(Screens.link("ordeList", "{\"role\":\"0\"}"));
        Screens.await("/api/order/orderList.json");
        return screen;
    }
}

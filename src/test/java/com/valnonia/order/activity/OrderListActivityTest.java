/*
 * Opens OrderListActivity through links, either answering /api/order/orderList.json with one
 * finished order or opening the host named by the ordeListWithSeller string. The first test checks
 * the list request's parameters and the texts shown for the order. The second checks that the
 * seller host shows a two-tab pager instead of the single list frame. texts is package-visible
 * because the other screen tests in this package use it to gather what a window shows.
 */
package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The order list route: the buyer's finished orders (success and closed tabs) from the server; the ordeListWithSeller host always opens those tabs. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void showsTheFinishedOrdersOfTheBuyer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The answer is registered before sign-in and opening, so the list's first request is
        // answered with it.
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":1,\"rows\":["
                + "{\"orderId\":31,\"code\":\"SO31\",\"orderStatus\":5,\"orderType\":1,\"payType\":1,\"stallsName\":\"Stall A\",\"sumMoney\":42,\"totalCount\":2,\"details\":[]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity list = Screens.open(Screens.link("OrderListActivity", "{\"role\":\"0\",\"orderType\":\"5\"}"));

        StandInServer.Request request = Screens.await("/api/order/orderList.json");
        assertEquals("t1", request.params.get("uc_to"));
        // The request must carry the token as uc_to, sy_pa 1 and or_bd 0.
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("0", request.params.get("or_bd"));
        List<String> texts = texts(list.getWindow().getDecorView(), new ArrayList<String>());
        // orderStatus 5 must be shown as "交易成功" beside the stall name.
        assertTrue(texts.toString(), texts.contains("Stall A") && texts.contains("交易成功"));
    }

    @Test
    public void theOrderListWithSellerHostOpensTheSuccessAndClosedTabs() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The host is read from the ordeListWithSeller string resource rather than written out.
        // The body asks for orderType 1, yet the pager still has exactly the 交易成功 and 交易关闭 tabs.
        Activity list = Screens.open(Screens.link(RuntimeEnvironment.getApplication().getString(com.valnonia.R.string.ordeListWithSeller), "{\"role\":\"0\",\"orderType\":\"1\"}"));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) list.findViewById(com.valnonia.R.id.pager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("交易成功", pager.getAdapter().getPageTitle(0));
        assertEquals("交易关闭", pager.getAdapter().getPageTitle(1));
        assertEquals(View.GONE, list.findViewById(com.valnonia.R.id.order_frame_content).getVisibility());
    }

    /**
     * Walks the tree depth-first, parents before children, and appends to out the text of each
     * TextView whose isShown() is true. isShown() is false when the view or any ancestor is not
     * visible, so hidden branches add nothing. It returns the same list it was given, so a caller
     * can pass a new one and use the result directly.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

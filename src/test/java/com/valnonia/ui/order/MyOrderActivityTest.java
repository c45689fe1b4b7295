/*
 * Tests the order list for a buyer and for a stall, using one shared two-order reply. Each test
 * first signs in a user with stallsId 88, which the seller list sends with its request. Rows are
 * read from the list's own adapter, unwrapped when pull-to-refresh has added headers. A row's pay
 * button must start the cashier, and a failed reply must leave the list empty.
 */
package com.valnonia.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** ui's order list: the buyer's or the stall's orders from the server, one card each, and the card's actions. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private static final String PATH = "/api/order/orderList.json";
    /**
     * Order o1 has orderStatus 1 and payType 1 and is the unpaid card; o2 has status 3 and no
     * details. The paging fields describe one page holding both orders.
     */
    private static final String ORDERS = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"order\":["
            + "{\"orderId\":\"o1\",\"code\":\"C1\",\"stallsName\":\"Stall A\",\"stallsId\":\"5\",\"orderStatus\":1,\"payType\":1,"
            + "\"sumMoney\":30,\"totalCount\":2,\"details\":[{\"merchId\":\"m1\",\"merchName\":\"Tea\",\"products\":[]}]},"
            + "{\"orderId\":\"o2\",\"code\":\"C2\",\"stallsName\":\"Stall B\",\"orderStatus\":3,\"sumMoney\":12,\"totalCount\":1,\"details\":[]}],"
            + "\"totalSize\":2,\"pageSize\":10,\"currentPage\":1}}";

    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\",\"stallsId\":\"88\"}");
    }

    private static ListAdapter orders(MyOrderActivity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // The pull-to-refresh list may wrap its adapter in a HeaderViewListAdapter; the wrapped
        // adapter is returned so positions start at the first order.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static Intent byClass(Intent link) {
        // Keeps the router's link data but forces the target class, since the route name alone
        // would open a different list.
        return link.setClass(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void buyerSeesTheirOrdersAndPaysTheUnpaidOne() throws Exception {
        StandIn.respond(PATH, ORDERS);
        // The MyOrderActivity route opens the 4.0 order list: ui's buyer list is opened by its class with the router's link.
        MyOrderActivity screen = Screens.open(byClass(Screens.link("MyOrderActivity", "{\"orderType\":\"1\"}")));

        StandInServer.Request request = Screens.await(PATH);
        assertEquals("t1", request.params.get("uc_to"));
        // orderType 1 from the link goes out as or_os and the first page as sy_pa 1; the buyer
        // list sends no st_si.
        assertEquals("1", request.params.get("or_os"));
        assertEquals("1", request.params.get("sy_pa"));
        assertNull(request.params.get("st_si"));

        ListAdapter adapter = orders(screen);
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, null);
        // On the buyer's card the view with id orderCode holds the stall name; on the seller's
        // card it holds the order code.
        assertEquals("Stall A", text(row, R.id.orderCode));
        assertEquals(screen.getString(R.string.wait_to_pay), text(row, R.id.state));
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay).getVisibility());

        row.findViewById(R.id.pay).performClick();
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals("PayTypeShowActivity", pay.getData().getHost());
        // The cashier's link body must name the order's code C1.
        assertTrue(pay.getData().getQueryParameter("body").contains("\"C1\""));
    }

    @Test
    public void sellerListIsTheStallsAndAnErrorLeavesItEmpty() throws Exception {
        StandIn.respond(PATH, ORDERS);
        // The router names the route it opened in the "nextHost" extra; the seller's list is told apart by it.
        MyOrderActivity seller = Screens.open(Screens.link("MyOrderActivityWithSeller", "{}").putExtra("nextHost", "MyOrderActivityWithSeller"));
        assertEquals("88", Screens.await(PATH).params.get("st_si"));
        assertEquals("C1", text(orders(seller).getView(0, null, null), R.id.orderCode));

        // Replies are cleared so the list request meets only the failure reply.
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        MyOrderActivity failed = Screens.open(byClass(Screens.link("MyOrderActivity", "{}")));
        Screens.await(PATH);
        // With status 0 no rows are added, so the adapter counts zero.
        assertEquals(0, orders(failed).getCount());
    }
}

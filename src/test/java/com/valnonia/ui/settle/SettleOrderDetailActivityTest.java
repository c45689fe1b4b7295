/*
 * Exercises one day's settled-order list. The screen is opened with a type and a time, and it asks
 * settlementOrderListByOrderTime with that type and a date. The list holds a head row with the
 * date, the day's sum and a status, followed by one row per order. Tapping an order row opens the
 * order screen for that order.
 */
package com.valnonia.ui.settle;

import static org.junit.Assert.assertEquals;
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
import com.valnonia.ui.settle.activity.SettleOrderDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** One day's settled orders: the day's sum on top, one row per order, a row opening the order. */
@RunWith(RobolectricTestRunner.class)
public class SettleOrderDetailActivityTest {

    private static final String PATH = "/api/settle/settlementOrderListByOrderTime.json";

    @Test
    public void listsTheDaysSettledOrdersAndOpensOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"hasSettleAmount\":120,"
                + "\"list\":[{\"orderId\":\"77\",\"orderType\":1,\"code\":\"C7\",\"settleStatus\":1}]}}");
        // SettleAccountActivity starts it through the route, which the store generation holds; started as a class.
        SettleOrderDetailActivity screen = Robolectric.buildActivity(SettleOrderDetailActivity.class,
                Screens.link("SettleOrderDetailActivity", "{\"type\":\"1\",\"time\":\"1765670400000\"}")).setup().get();

        StandInServer.Request request = Screens.await(PATH);
        // type "1" from the link is sent as s_t.
        assertEquals("1", request.params.get("s_t"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
        // The pull-to-refresh list can wrap the adapter with its own header views. Unwrapping it
        // makes position 0 the screen's head row.
        ListAdapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        // Two rows: the head with the day's sum, and one row for the single order in list.
        assertEquals(2, adapter.getCount());
        View head = adapter.getView(0, null, list);
        // The head shows the same date string that the request sent as o_t.
        assertEquals(request.params.get("o_t"), text(head, R.id.txt_date));
        // hasSettleAmount 120 is shown to two places.
        assertEquals("120.00", text(head, R.id.txt_money));
        assertEquals("已结算", text(head, R.id.txt_status));
        View order = adapter.getView(1, null, list);
        assertEquals("C7", text(order, R.id.txt_order_code));

        // Clicking the order row opens the order screen with that row's orderId, 77, in the link
        // body.
        order.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("OrderDeliveryActivity", next.getData().getHost());
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"orderId\":\"77\""));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

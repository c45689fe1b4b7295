/*
 * Builds the offline cashier from a link whose body holds the total and a JSON text listing the
 * orders. It checks the count and money shown and that a row opens the order's delivery screen. It
 * then builds one with a zero total and no list and expects the empty toast.
 */
package com.valnonia.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The offline cashier: the orders to pay at the stall with the total, each opening its order; none given says so. */
@RunWith(RobolectricTestRunner.class)
public class PayOfferLineActivityTest {

    @Test
    public void showsTheOrdersToPayAtTheStall() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The route PayOfferLineActivity belongs to the pay module's generation; this one is started as a class.
        PayOfferLineActivity screen = Robolectric.buildActivity(PayOfferLineActivity.class, Screens.link("PayOfferLineActivity",
                "{\"totalMoney\":\"12.5\",\"content\":\"[{\\\"code\\\":\\\"C9\\\",\\\"id\\\":\\\"o9\\\",\\\"money\\\":12.5,\\\"stallsName\\\":\\\"Stall A\\\"}]\"}")).setup().get();

        assertEquals("1笔订单", ((TextView) screen.findViewById(R.id.pay_order_number)).getText().toString());
        // The total of 12.5 is shown with two decimals after the yuan sign.
        assertEquals("¥12.50", ((TextView) screen.findViewById(R.id.pay_money_online)).getText().toString());
        ListView list = (ListView) screen.findViewById(R.id.pay_listView);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Stall A", ((TextView) row.findViewById(R.id.pay_account_name)).getText().toString());
        row.findViewById(R.id.pay_look_order).performClick();
        assertEquals("OrderDeliveryActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());

        // The second screen is only built, not kept; the check is the latest toast.
        Robolectric.buildActivity(PayOfferLineActivity.class, Screens.link("PayOfferLineActivity", "{\"totalMoney\":\"0\"}")).setup();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}

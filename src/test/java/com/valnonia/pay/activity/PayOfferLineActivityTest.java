/*
 * Opens the offline payment screen with the body the settlement's order handler builds and checks
 * three things: the header's total and order count, the first order's row, and how a confirmation
 * is checked with the server by order id. A paymentStatus of 1 in the reply leaves the order
 * unpaid, so the row shows the retry controls. While such an order is pending, back is consumed
 * rather than closing the screen.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline payment: each order waits for the buyer's confirmation, which is checked with the server; an unpaid order offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class PayOfferLineActivityTest {

    @Test
    public void listsTheOrdersAndKeepsAnUnpaidOneOnRetry() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/order/getOrderStatus.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"paymentStatus\":1}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // as the settlement's CreateOrderHandler opens it
        Activity offline = Screens.open(Screens.link("PayOfferLineActivity", "{\"uc_co\":\"[{\\\"id\\\":\\\"41\\\",\\\"code\\\":\\\"C41\\\",\\\"money\\\":50,\\\"stallsName\\\":\\\"Stall A\\\"},"
                + "{\\\"id\\\":\\\"42\\\",\\\"code\\\":\\\"C42\\\",\\\"money\\\":30,\\\"stallsName\\\":\\\"Stall B\\\"}]\",\"totalMoney\":\"80.0\",\"orderType\":\"0\"}"));

        // The body's totalMoney "80.0" is shown with two decimals, and the order count comes from
        // the two entries in uc_co.
        assertEquals("¥80.00", ((TextView) offline.findViewById(R.id.pay_money_online)).getText().toString());
        assertEquals("2笔订单", ((TextView) offline.findViewById(R.id.pay_order_number)).getText().toString());
        ListView list = (ListView) offline.findViewById(R.id.pay_listView);
        // Each getView call with a null convertView builds a fresh row from the adapter's current
        // data, so the row is fetched again after the click to see its new state.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("C41", ((TextView) row.findViewById(R.id.pay_order_number)).getText().toString());
        assertEquals("Stall A", ((TextView) row.findViewById(R.id.pay_account_name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_success_ll).getVisibility());

        row.findViewById(R.id.pay_success).performClick();
        // The status check sends the order's id, "41", not its code "C41".
        assertEquals("41", Screens.await("/api/order/getOrderStatus.json").params.get("or_oi"));
        row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.pay_try_ll).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.pay_success1_ll).getVisibility());

        // onKeyDown returns true and the activity does not finish, so back does not leave an
        // unpaid order.
        assertTrue(offline.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(offline.isFinishing());
        // The retry row's look-order control opens the order delivery screen through a link.
        row.findViewById(R.id.pay_look_order).performClick();
        assertEquals("OrderDeliveryActivity", shadowOf(offline).getNextStartedActivity().getData().getHost());
    }
}

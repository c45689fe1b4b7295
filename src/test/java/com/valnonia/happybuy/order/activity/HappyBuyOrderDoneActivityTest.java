/*
 * Checks that the finished-orders screen opens on the tab named in its link. With an empty order
 * list served, a link with tab_select_index 1 must leave the view pager on page 1 once the list
 * request has gone out.
 */
package com.valnonia.happybuy.order.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.valnonia.happybuy.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Happy buy finished orders: the tab index in the link picks the page the pager shows. */
@RunWith(RobolectricTestRunner.class)
public class HappyBuyOrderDoneActivityTest {

    /**
     * Common start of a success reply, up to the data value.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void theClosedTabOpensOnClosedTrades() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"42\"}");
        // An empty rows list is enough, since only the pager's page is checked, not its contents.
        StandIn.respond("/api/propOrder/orderList.json", OK + "{\"rows\":[]}}");

        Activity done = Screens.open(Screens.link("HB_OrderDoneActivity", "{\"tab_select_index\":\"1\"}"));
        // Waiting for the list request means the pager and its pages exist before the current item
        // is read.
        Screens.await("/api/propOrder/orderList.json");

        ViewPager pager = (ViewPager) done.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
    }
}

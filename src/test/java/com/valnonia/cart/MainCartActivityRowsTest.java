/*
 * Loads a cart with two stalls and checks the list's layout. The first store row must be drawn
 * with a height. More than one child must have a height and start above the list's bottom edge. A
 * store row stretched to the list's full height would leave that count at one.
 */
package com.valnonia.cart;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart's rows take their own height, so the list shows a store row and the rows after it, not one row as high as the list. */
@RunWith(RobolectricTestRunner.class)
public class MainCartActivityRowsTest {

    /**
     * Two stalls with three products; only the rows matter here, so prices and selection are not
     * checked.
     */
    private static final String CART = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"platformTopicVOList\":[{\"storeVOList\":["
            + "{\"stallId\":5,\"stallName\":\"Stall A\",\"storeTopicVOList\":[{\"merchs\":[{\"merchId\":7,\"merchName\":\"Tea\",\"products\":["
            + "{\"productId\":11,\"cartPrice\":12.5,\"buyNum\":2,\"isSelect\":1},{\"productId\":12,\"cartPrice\":3,\"buyNum\":1,\"isSelect\":1}]}]}]},"
            + "{\"stallId\":6,\"stallName\":\"Stall B\",\"storeTopicVOList\":[{\"merchs\":[{\"merchId\":8,\"merchName\":\"Rice\",\"products\":["
            + "{\"productId\":13,\"cartPrice\":100,\"buyNum\":1,\"isSelect\":0}]}]}]}]}]}}";

    @Test
    public void theStoreRowLeavesRoomForTheRowsAfterIt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cart/newCartList.json", CART);
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity cart = Screens.open(Screens.link("MainCartActivity", "{}"));
        Screens.await("/api/cart/newCartList.json");

        RecyclerView list = (RecyclerView) cart.findViewById(R.id.rv_cart_list);
        TextView store = (TextView) cart.findViewById(R.id.tv_stalls_topic_name_detail);
        assertTrue(Screens.shows(list, "Stall A") && store.getHeight() > 0);
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A child counts once it has been laid out with some height and its top lies inside
            // the list; a child pushed below the bottom does not.
            if (row.getHeight() > 0 && row.getTop() < list.getHeight()) shown++;
        }
        // The count goes in the message, so a failure shows how many rows fit.
        assertTrue("rows shown: " + shown, shown > 1);
    }
}

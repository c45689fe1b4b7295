/*
 * Signs in, gives the seller work-order path two orders, opens the work-order list, and checks
 * that the request carried the signed-in token as uc_to. It then walks the adapter positions until
 * a row holds the tv_lookorhandler button, scrolling to each and idling the main looper so the
 * RecyclerView binds it. Clicking that button must start an activity whose link host is
 * WorkOrderDecActivity and whose body names work order 301.
 */
package com.valnonia.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** 投诉工单: the seller's work orders from the server, a row's button opening the work order. */
@RunWith(RobolectricTestRunner.class)
public class CustomerWorkOrderActivityTest {

    @Test
    public void aWorkOrderRowOpensItsDetail() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        StandIn.respond("/api/customerOrder/selectSellerOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"id\":301,\"complainCode\":\"W301\",\"appealType\":0,\"appealTypeName\":\"退货\",\"serviceCode\":\"S1\",\"state\":\"0\",\"updateTime\":1509537600000},"
                + "{\"id\":302,\"complainCode\":\"W302\",\"appealType\":2,\"appealTypeName\":\"换货\",\"serviceCode\":\"S2\",\"state\":\"2\",\"updateTime\":1509624000000}]}}");

        Activity screen = Screens.open(Screens.link("CustomerWorkOrderActivity", "{}"));
        assertEquals("tok1", Screens.await("/api/customerOrder/selectSellerOrder.json").params.get("uc_to"));

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.recycle_list_view);
        View button = null;
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why each
        // position is scrolled to and the looper idled before the lookup. The loop stops at the
        // first row that has the button.
        for (int i = 0; button == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            button = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_lookorhandler);
        }
        assertNotNull("a work-order row", button);
        button.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals("WorkOrderDecActivity", detail.getData().getHost());
        // Only the first row with a button is clicked, so the body must name 301, the first work
        // order in the reply. The reply gives the id as a number, but the body must carry it as
        // the text "301".
        assertTrue(detail.getData().getQueryParameter("body").contains("\"work_orderId\":\"301\""));
    }
}

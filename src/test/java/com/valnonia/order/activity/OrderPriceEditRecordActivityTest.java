/*
 * Opens OrderPriceEditRecordActivity for order 31 and checks each good's price changes from
 * /api/changePrice/orderRecords.json. It then follows the good's "more" button into
 * OrderPriceEditRecordMoreActivity and checks that screen's request and records. The second test
 * checks that a signed-out user is sent to login and that a server error shows the error page.
 */
package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** An order's price records: each good's changes, then the full list of one good's changes. */
@RunWith(RobolectricTestRunner.class)
public class OrderPriceEditRecordActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    /**
     * One change record, from 10 to 8; both screens are expected to show it as "¥10.00 改为 ¥8.00".
     */
    private static final String RECORD = "{\"createTime\":1502544600000,\"pricePrev\":10,\"price\":8}";

    @Test
    public void showsTheChangesAndOpensAllChangesOfAGood() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // isMore 1 on the good is what the test relies on for button_more to be there to click.
        StandIn.respond("/api/changePrice/orderRecords.json", OK + "{\"orderId\":31,\"orderCode\":\"SO31\",\"products\":[{\"soItemId\":7,"
                + "\"productName\":\"Shirt\",\"isMore\":1,\"records\":[" + RECORD + "]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity records = Screens.open(Screens.link("OrderPriceEditRecordActivity", "{\"orderId\":\"31\"}"));
        assertEquals("31", Screens.await("/api/changePrice/orderRecords.json").params.get("or_oi"));
        List<String> texts = OrderListActivityTest.texts(records.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("订单号：SO31") && texts.contains("Shirt") && texts.contains("¥10.00 改为 ¥8.00"));

        records.findViewById(R.id.button_more).performClick();
        // Robolectric records the started intent but does not open it, so the test reopens its
        // host and body itself through Screens.link.
        Uri more = shadowOf(records).getNextStartedActivity().getData();
        assertEquals("OrderPriceEditRecordMoreActivity", more.getHost());
        // Here products is a single object holding records, not a list as in orderRecords.
        StandIn.respond("/api/changePrice/moreRecords.json", OK + "{\"orderCode\":\"SO31\",\"products\":{\"records\":[" + RECORD + "]}}}");
        Activity all = Screens.open(Screens.link(more.getHost(), more.getQueryParameter("body")));
        StandInServer.Request request = Screens.await("/api/changePrice/moreRecords.json");
        // The more screen must ask for soItemId 7 as or_sid, with or_tp 1.
        assertEquals("7", request.params.get("or_sid"));
        assertEquals("1", request.params.get("or_tp"));
        assertTrue(OrderListActivityTest.texts(all.getWindow().getDecorView(), new ArrayList<String>()).contains("¥10.00 改为 ¥8.00"));
    }

    @Test
    public void anErrorShowsTheErrorPageAndNoTokenOpensTheLogin() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Opened with no sign-in, the screen must start the UserLoginActivity link.
        Activity signedOut = Screens.open(Screens.link("OrderPriceEditRecordActivity", "{\"orderId\":\"31\"}"));
        assertEquals("UserLoginActivity", shadowOf(signedOut).getNextStartedActivity().getData().getHost());

        // A status 0 answer with errorCode 500 is set before the signed-in reopen and must leave
        // an ErrorStateFragment in the fragment manager.
        StandIn.respond("/api/changePrice/orderRecords.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity records = Screens.open(Screens.link("OrderPriceEditRecordActivity", "{\"orderId\":\"31\"}"));
        Screens.await("/api/changePrice/orderRecords.json");
        assertTrue(((android.support.v4.app.FragmentActivity) records).getSupportFragmentManager().getFragments().toString().contains("ErrorStateFragment"));
    }
}

/*
 * Drives the collections screen end to end through Screens and StandIn. open signs in, registers
 * both list responses and opens MyCollectActivity by link with a given body. Each test then waits
 * for the request it expects before reading any view. The goods test checks the list request and
 * the row's name and price, then taps the collect toggle and checks the request that drops the
 * item. The tab test opens with an index and checks the stall row.
 */
package com.valnonia.account.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The collections page: collected goods (one can be dropped) and, on its second tab, collected stalls. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCollectFragmentTest {

    /**
     * Common prefix of every successful response; each body appends its data object and then one
     * closing brace for the outer object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    /**
     * Order matters: StandIn.clear wipes earlier responses and requests, so signing in and
     * registering both list bodies must come after it and before the screen opens and fires its
     * first request.
     */
    private Activity open(String body) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/collection/queryPmCollectionList.json", OK + "{\"list\":[{\"pid\":\"p5\",\"name\":\"Linen shirt\",\"price\":25}]}}");
        StandIn.respond("/api/collection/queryStoreCollectionList.json", OK
                + "{\"stalls\":[{\"stallId\":\"s3\",\"stallName\":\"Stall Three\",\"majorBusiness\":\"Shirts\",\"newPmNum\":120}]}}");
        return Screens.open(Screens.link("MyCollectActivity", body));
    }

    @Test
    public void showsTheGoodsAndDropsOne() throws Exception {
        Activity collect = open("{}");
        StandInServer.Request request = Screens.await("/api/collection/queryPmCollectionList.json");
        assertEquals("1", request.params.get("sy_pa"));
        assertEquals("Linen shirt", ((TextView) collect.findViewById(R.id.tv_content)).getText().toString());
        // The price 25 is shown with the ¥ sign and two decimals, as "¥25.00".
        assertEquals("¥25.00", ((TextView) collect.findViewById(R.id.tv_price)).getText().toString());

        StandIn.respond("/api/merchandise/merchCollect.json", OK + "{}}");
        // Tapping the collect toggle on the already collected row sends merchCollect, so its
        // response is set first, just above.
        collect.findViewById(R.id.tv_collect).performClick();
        StandInServer.Request drop = Screens.await("/api/merchandise/merchCollect.json");
        // The dropped item is named by the row's pid, p5, and "fa_cs" is sent as "0".
        assertEquals("p5", drop.params.get("me_mi"));
        assertEquals("0", drop.params.get("fa_cs"));
    }

    @Test
    public void theSecondTabShowsTheStalls() throws Exception {
        // The body's index "1" selects the second tab, so the stall list is requested instead of
        // the goods list.
        Activity collect = open("{\"index\":\"1\"}");
        Screens.await("/api/collection/queryStoreCollectionList.json");
        assertTrue(Screens.shows(collect.getWindow().getDecorView(), "Stall Three"));
        assertTrue(Screens.shows(collect.getWindow().getDecorView(), "主营：Shirts"));
        // A newPmNum of 120 is shown capped as "99+".
        assertTrue(Screens.shows(collect.getWindow().getDecorView(), "99+"));
    }
}

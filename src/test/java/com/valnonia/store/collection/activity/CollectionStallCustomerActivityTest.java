/*
 * Signs in, answers the stall-favourite path with two customers, opens the collected-stall
 * customer screen and waits for the first request. It checks one customer's name and another's
 * phone inside the pager. It then collects the hs_so value of every request sent on that path:
 * both tabs must have loaded, one with 0 and one with 1.
 */
package com.valnonia.store.collection.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** 收藏档口的客户: customers with orders and without, each tab its list with its text. */
@RunWith(RobolectricTestRunner.class)
public class CollectionStallCustomerActivityTest {

    @Test
    public void theCustomersWithOrdersAreShownWithTheirText() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/favorite/merchantFavor.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"name\":\"王芳\",\"phone\":\"13800000001\",\"totalMoney\":1200,\"collectionTime\":1500000000000},"
                + "{\"name\":\"李强\",\"phone\":\"13800000002\",\"totalMoney\":80,\"collectionTime\":1500000000000}]}}");

        Activity screen = Screens.open(Screens.link("CollectionStallCustomerActivity", "{}"));
        Screens.await("/api/favorite/merchantFavor.json");

        View pager = screen.findViewById(R.id.pager);
        assertTrue(Screens.shows(pager, "王芳"));
        assertTrue(Screens.shows(pager, "13800000002"));
        List<String> tabs = new ArrayList<>();
        // Requests on other paths, such as the sign-in, are skipped. A size of exactly two with
        // both values present means each tab asked exactly once.
        for (StandInServer.Request request : StandIn.requests()) {
            if (request.path.equals("/api/favorite/merchantFavor.json")) tabs.add(request.params.get("hs_so"));
        }
        assertEquals(2, tabs.size());
        assertTrue(tabs.contains("0") && tabs.contains("1"));
    }
}

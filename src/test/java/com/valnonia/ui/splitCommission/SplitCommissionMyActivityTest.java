/*
 * Exercises the my-shares page. Before each test it signs in, registers the summary and goods
 * replies, and opens the page, which asks for both. The first test checks the summary text and the
 * default sort parameters of the goods request. The second taps the view-count sort tab twice: the
 * first tap switches pm_ty, and the second flips sy_fi. The last helper waits for the request each
 * tap sends.
 */
package com.valnonia.ui.splitCommission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My shares: the share summary on top and the shared goods below, resorted by the three sort tabs. */
@RunWith(RobolectricTestRunner.class)
public class SplitCommissionMyActivityTest {

    private static final String PRODUCTS = "/api/commission/merchantSharedProdPage.json";

    /**
     * A fresh page is opened for every test by openMyShares.
     */
    private Activity screen;

    @Before
    public void openMyShares() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/commission/findBuyerShareInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\","
                + "\"data\":{\"userShareNum\":3,\"userBrokerage\":12.5,\"userBrokerageRanking\":0}}");
        StandIn.respond(PRODUCTS, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"page\":1,\"totalSize\":1,"
                + "\"list\":[{\"prodName\":\"Green tea\",\"merchantId\":7,\"pmInfoId\":70,\"commissionOne\":1.5,\"salPrice\":20,"
                + "\"sharedCount\":4,\"viewCount\":9,\"salesVolume\":2}]}}");
        screen = Screens.open(Screens.link("SplitCommissionMyActivity", "{}"));
    }

    @Test
    public void showsTheSummaryAndTheSharedGoodsMostSharedFirst() throws Exception {
        Screens.await("/api/commission/findBuyerShareInfo.json");
        StandInServer.Request request = Screens.await(PRODUCTS);

        // userShareNum 3 is shown with the 次 suffix.
        assertEquals("3次", ((TextView) screen.findViewById(R.id.has_share_times)).getText().toString());
        // A ranking of 0 is shown as 垫底 instead of a number.
        assertEquals("垫底", ((TextView) screen.findViewById(R.id.has_ranking)).getText().toString());
        assertEquals("t1", request.params.get("uc_to"));
        // The opening sort is pm_ty 1 with sy_fi 2.
        assertEquals("1", request.params.get("pm_ty"));
        assertEquals("2", request.params.get("sy_fi"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Green tea"));
    }

    @Test
    public void aSortTabResortsAndASecondTapFlipsTheOrder() throws Exception {
        Screens.await(PRODUCTS);

        screen.findViewById(R.id.btn_sort_by_view_count).performClick();
        StandInServer.Request byViews = last();
        assertEquals("2", byViews.params.get("pm_ty"));
        // The view-count tab switches pm_ty to 2 and starts at sy_fi 2.
        assertEquals("2", byViews.params.get("sy_fi"));

        screen.findViewById(R.id.btn_sort_by_view_count).performClick();
        // A second tap on the same tab flips sy_fi from 2 to 1.
        assertEquals("1", last().params.get("sy_fi"));
    }

    /**
     * Polls every 50 ms, at most 100 times (about 5 seconds), until a new request is recorded. It
     * then awaits the products path and returns the newest request. If the tap's request was
     * already recorded when before was read, the loop runs its full 5 seconds and the newest
     * request is still returned.
     */
    private StandInServer.Request last() throws Exception {
        int before = StandIn.requests().size();
        for (int i = 0; i < 100 && StandIn.requests().size() == before; i++) {
            Thread.sleep(50);
        }
        Screens.await(PRODUCTS);
        return StandIn.requests().get(StandIn.requests().size() - 1);
    }
}

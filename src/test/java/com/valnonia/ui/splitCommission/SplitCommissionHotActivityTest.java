/*
 * Exercises the share-rebate page for a signed-in user. On opening, the page asks for the buyer's
 * share summary, the list of scopes and the first scope's shared goods. It builds one pager tab
 * per scope and shows the summary and the goods. All three replies are registered first, and each
 * request is awaited before the views are read.
 */
package com.valnonia.ui.splitCommission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The share-rebate page: the user's share summary and one tab of shared goods per scope. */
@RunWith(RobolectricTestRunner.class)
public class SplitCommissionHotActivityTest {

    /**
     * This is the common prefix of a successful reply. Each use closes it with the data object
     * plus one more brace for the outer object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void showsTheSummaryAndATabPerScope() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/commission/findBuyerShareInfo.json", OK + "{\"userShareNum\":3,\"userBrokerage\":12.5,\"userBrokerageRanking\":2,"
                + "\"ladder1\":10,\"ladder2\":5,\"ladder3\":0}}");
        StandIn.respond("/api/commission/findScopeList.json", OK + "{\"scopeList\":[{\"scopId\":1,\"scopName\":\"Clothes\"},{\"scopId\":2,\"scopName\":\"Shoes\"}]}}");
        StandIn.respond("/api/commission/merchantSharedProdPage.json", OK + "{\"page\":1,\"totalSize\":1,\"list\":[{\"prodName\":\"Red shirt\",\"merchantId\":7}]}}");
        Activity screen = Screens.open(Screens.link("SplitCommissionHotActivity", "{}"));

        // Awaiting all three in turn makes the checks run only after the page has sent each
        // request.
        Screens.await("/api/commission/findBuyerShareInfo.json");
        Screens.await("/api/commission/findScopeList.json");
        Screens.await("/api/commission/merchantSharedProdPage.json");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.id_stickynavlayout_viewpager);
        // There is one page per entry of scopeList, titled by scopName, so index 1 is "Shoes".
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Shoes", pager.getAdapter().getPageTitle(1));
        assertTrue(((TextView) screen.findViewById(R.id.has_share_times)).getText().toString().contains("3"));
        // The first tab's product name must appear somewhere in the window's view tree.
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Red shirt"));
    }
}

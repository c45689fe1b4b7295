/*
 * Checks under Robolectric the my coupons screen, whose pager titles come from per-kind unused
 * counts. Every test first signs in with token t1, so the counts request can be matched to that
 * token. The first test opens the screen on coupon kind 2 and expects that page selected. It also
 * expects the counts in the titles and a coupon list request for that kind. The second test makes
 * the counts request fail and expects page 0 with its title left bare.
 */
package com.valnonia.ui.marketingCoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My coupons: one page per coupon kind, titled with its unused count, listing my usable coupons of that kind. */
@RunWith(RobolectricTestRunner.class)
public class MarketingCouponMineActivityTest {

    /**
     * Counts for use types 1 to 4: 5, 2, 0 and 1. The first two show up in the page titles
     * asserted below.
     */
    private static final String COUNTS = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"couponUnusedCounts\":["
            + "{\"useType\":1,\"unUseCount\":5},{\"useType\":2,\"unUseCount\":2},{\"useType\":3,\"unUseCount\":0},{\"useType\":4,\"unUseCount\":1}]}}";
    /**
     * One coupon of useType 2, the kind the first test opens on, so its name must appear on the
     * shown page.
     */
    private static final String COUPONS = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":1,\"totalSize\":1,"
            + "\"coupons\":[{\"couponId\":9,\"name\":\"Stall A coupon\",\"couponTypeId\":1,\"parValue\":10,\"targetValue\":100,\"useType\":2}]}}";

    @Before
    public void setUp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Signs in through the login link with token t1; uc_to on the counts request is checked
        // against this token.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    @Test
    public void titlesThePagesWithTheCountsAndListsTheChosenKind() throws Exception {
        StandIn.respond("/api/coupon/getCouponTypeAndCount.json", COUNTS);
        StandIn.respond("/api/coupon/couponList.json", COUPONS);
        MarketingCouponMineActivity screen = Robolectric.buildActivity(MarketingCouponMineActivity.class,
                Screens.link("MarketingCouponMineActivity", "{\"couponType\":\"2\"}")).setup().get();

        assertEquals("t1", Screens.await("/api/coupon/getCouponTypeAndCount.json").params.get("uc_to"));
        Screens.await("/api/coupon/couponList.json");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // couponType 2 in the link selects pager index 1, the page for use type 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("平台券(5)", pager.getAdapter().getPageTitle(0));
        assertEquals("档口券(2)", pager.getAdapter().getPageTitle(1));
        boolean stallKindAsked = false;
        // Only list requests for kind 2 count. Each one overwrites the flag, so the result
        // reflects the last such request's co_st.
        for (StandInServer.Request request : StandIn.requests()) {
            if (request.path.equals("/api/coupon/couponList.json") && "2".equals(request.params.get("co_ut"))) {
                stallKindAsked = "0".equals(request.params.get("co_st"));
            }
        }
        assertTrue(stallKindAsked);
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Stall A coupon"));
    }

    @Test
    public void keepsThePlainTitlesWhenTheCountsFail() throws Exception {
        // status 0 with an error, so no counts reach the titles.
        StandIn.respond("/api/coupon/getCouponTypeAndCount.json", "{\"status\":\"0\",\"errorCode\":\"E1\",\"errorMsg\":\"busy\"}");
        MarketingCouponMineActivity screen = Robolectric.buildActivity(MarketingCouponMineActivity.class,
                Screens.link("MarketingCouponMineActivity", "{}")).setup().get();

        Screens.await("/api/coupon/getCouponTypeAndCount.json");
        ViewPager pager = (ViewPager) screen.findViewById(R.id.pager);
        // With no couponType in the link, the pager stays on its first page.
        assertEquals(0, pager.getCurrentItem());
        assertEquals("平台券", pager.getAdapter().getPageTitle(0));
    }
}

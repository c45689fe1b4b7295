/*
 * Checks under Robolectric the coupon goods screen that splits goods into one tab per category.
 * Both tests answer the category path with categories 4 (Tea) and 5 (Snacks), and the goods path
 * with a single good, Oolong. The screen first asks for the coupon's categories with co_ci. It
 * then searches goods for the first category, passing that category's id as ca_ci. The second test
 * recreates the activity and expects the same two requests again and the same goods on display.
 */
package com.valnonia.ui.marketingCoupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.marketingCoupon.CouponsResultActivity.CouponsResultPortionCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** The goods a coupon applies to, one tab per category the coupon names, each tab's goods searched with the coupon. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultPortionCategoryActivityTest {

    /**
     * Open head of a successful answer; the category body closes it after a bare array, the goods
     * body after an object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String MERCHS = "/api/search/searchCouponMerchs.json";

    @Test
    public void opensATabPerCategoryAndListsTheFirstCategorysGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Two categories in order, so tab 0 is Tea (id 4) and tab 1 is Snacks.
        StandIn.respond("/api/coupon/getCategoryByCouponActivity.json", OK + "[{\"categoryId\":4,\"categoryName\":\"Tea\"},{\"categoryId\":5,\"categoryName\":\"Snacks\"}]}");
        StandIn.respond(MERCHS, OK + "{\"totalSize\":1,\"currentPage\":1,\"merchandises\":[{\"merchId\":\"8\",\"title\":\"Oolong\",\"price\":\"30\"}]}}");
        CouponsResultPortionCategoryActivity screen = Robolectric.buildActivity(CouponsResultPortionCategoryActivity.class,
                Screens.link("CouponsResultPortionCategoryActivity", "{\"couponID\":\"c9\"}")).setup().get();

        assertEquals("c9", Screens.await("/api/coupon/getCategoryByCouponActivity.json").params.get("co_ci"));
        StandInServer.Request request = Screens.await(MERCHS);
        // The first tab's category id, 4, is what the first goods search carries, together with
        // the coupon id.
        assertEquals("4", request.params.get("ca_ci"));
        assertEquals("c9", request.params.get("co_ci"));
        // The pager's second title comes from the second category's name.
        assertEquals("Snacks", ((ViewPager) screen.findViewById(R.id.id_stickynavlayout_viewpager)).getAdapter().getPageTitle(1));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Oolong"));
    }

    @Test
    public void aRecreatedScreenListsTheFirstCategorysGoodsAgain() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/coupon/getCategoryByCouponActivity.json", OK + "[{\"categoryId\":4,\"categoryName\":\"Tea\"},{\"categoryId\":5,\"categoryName\":\"Snacks\"}]}");
        StandIn.respond(MERCHS, OK + "{\"totalSize\":1,\"currentPage\":1,\"merchandises\":[{\"merchId\":\"8\",\"title\":\"Oolong\",\"price\":\"30\"}]}}");
        ActivityController<CouponsResultPortionCategoryActivity> controller = Robolectric.buildActivity(CouponsResultPortionCategoryActivity.class,
                Screens.link("CouponsResultPortionCategoryActivity", "{\"couponID\":\"c9\"}")).setup();
        // Waits out the first load before clearing, so the cleared log holds only what the
        // recreated screen sends.
        Screens.await(MERCHS);

        // The screen is made again, as on a turn of the device, with the tabs' pages kept by the fragment manager.
        StandIn.requests().clear();
        // Runs the activity through destroy and create again; the awaits below need both requests
        // to be sent anew, not served from what the old instance loaded.
        controller.recreate();
        Screens.await("/api/coupon/getCategoryByCouponActivity.json");
        assertEquals("4", Screens.await(MERCHS).params.get("ca_ci"));
        assertTrue(Screens.shows(controller.get().getWindow().getDecorView(), "Oolong"));
    }
}

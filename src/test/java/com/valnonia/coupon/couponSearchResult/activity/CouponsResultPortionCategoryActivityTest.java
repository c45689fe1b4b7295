/*
 * Opens CouponsResultPortionCategoryActivity for one coupon, answers the category request with two
 * categories and the goods search with one item, and checks the request order and what is shown.
 * The category request comes first and carries the coupon id. The goods search then asks for the
 * first category's id, 11, so a change in which tab loads first shows up here. Shown texts are
 * gathered with CouponsResultAllTerraceActivityTest.texts.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Goods of a coupon limited to categories: one tab per category of the coupon, the first one's goods loaded. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultPortionCategoryActivityTest {

    @Test
    public void showsTheCouponsCategoriesAndTheFirstOnesGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/coupon/getCategoryByCouponActivity.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"categoryId\":11,\"categoryName\":\"Tea\"},{\"categoryId\":12,\"categoryName\":\"Cups\"}]}}");
        StandIn.respond("/api/search/searchCouponMerchs.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"merchandises\":["
                + "{\"merchId\":\"301\",\"title\":\"Green tea\",\"price\":\"12\",\"hasStock\":\"1\"}]}}");
        Activity result = Screens.open(Screens.link("CouponsResultPortionCategoryActivity", "{\"couponID\":\"73\",\"couponDetail\":\"满¥100减¥20\"}"));

        // co_ci carries couponID 73.
        assertEquals("73", Screens.await("/api/coupon/getCategoryByCouponActivity.json").params.get("co_ci"));
        // categoryId 11 is the first row of the response, so the first tab's goods are searched
        // with ca_ci 11.
        assertEquals("11", Screens.await("/api/search/searchCouponMerchs.json").params.get("ca_ci"));
        List<String> texts = CouponsResultAllTerraceActivityTest.texts(result.getWindow().getDecorView(), new ArrayList<String>());
        // Both tab names, Tea and Cups, are shown, along with the item price 12 as 12.00.
        assertTrue(texts.toString(), texts.contains("Tea") && texts.contains("Cups") && texts.contains("12.00"));
    }
}

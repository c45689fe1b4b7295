package com.valnonia.happybuy.merchant.supermarket;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.happybuy.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Happy buy supermarket: categories, the goods of the chosen one, and the minimum-order notice. */
@RunWith(RobolectricTestRunner.class)
public class SupermarketActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String GOODS = "/api/search/searchTescoMerch.json";

    private Activity openSupermarket(String permit) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        StandIn.respond("/api/propFrontCate/selectAllLevel12Category.json", OK + "{\"rows\":["
                + "{\"id\":\"c1\",\"categoryName\":\"Drinks\"}]}}");
        StandIn.respond(GOODS, OK + "{\"rows\":[{\"merchId\":7,\"title\":\"Green tea\",\"price\":12,"
                + "\"normalStockNum\":50,\"buyMultiple\":1,\"unitName\":\"box\"}]}}");
        StandIn.respond("/api/propConfig/getBuyPermitInfo.json", OK + permit + "}");
        Activity screen = Screens.open(Screens.link("HappyBuySupermarketActivity", "{}"));
        Screens.await(GOODS);
        return screen;
    }

    @Test
    public void aMinimumOrderShowsItsNotice() throws Exception {
        Activity screen = openSupermarket("{\"permitNum\":3,\"permitAmount\":0}");
        Screens.await("/api/propConfig/getBuyPermitInfo.json");

        View notice = screen.findViewById(R.id.hit_info_view);
        assertTrue(Screens.onScreen(notice));
        assertTrue(Screens.shows(notice, "以下所有商品购买数量>=3种起送"));
    }
}

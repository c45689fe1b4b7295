/*
 * Checks the easy-buy screen for a signed-in buyer whose user info says buyerCertificationStatus 3
 * and isRetailBuyer 1. Setup registers every answer before building the activity, because its
 * first requests go out during setup. One test expects the search for the first second-level
 * category, the cart count and the goods to be shown. The other expects a blank keyword to send
 * nothing and a typed keyword to send one search.
 */
package com.valnonia.ui.easybuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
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

/** Easy buy: a certified retail buyer gets the categories, the goods of the first one and a keyword search. */
@RunWith(RobolectricTestRunner.class)
public class EasyBuyActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String SEARCH = "/api/search/searchMerch.json";

    private EasyBuyActivity screen;

    @Before
    public void openAsRetailBuyer() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // All answers are in place before the activity is built, since user info, categories, cart
        // size and search are requested while it starts.
        StandIn.respond("/api/user/getUserBaseInfo.json", OK + "{\"buyerCertificationStatus\":3,\"isRetailBuyer\":1}}");
        StandIn.respond("/api/propFrontCate/selectAllLevel12Category.json", OK + "{\"firstCategoryList\":[{\"id\":\"2\",\"categoryName\":\"Food\","
                + "\"secondCategoryList\":[{\"id\":\"21\",\"categoryName\":\"Drinks\"}]}]}}");
        StandIn.respond("/api/merchandise/getMyCartTotalSize.json", OK + "{\"num\":5}}");
        StandIn.respond(SEARCH, OK + "{\"totalSize\":1,\"currentPage\":1,\"merchandises\":[{\"merchId\":\"8\",\"title\":\"Cola\",\"price\":\"3\"}]}}");
        screen = Robolectric.buildActivity(EasyBuyActivity.class, Screens.link("EasyBuyActivity", "{}")).setup().get();
    }

    @Test
    public void listsTheGoodsOfTheFirstSecondLevelCategory() throws Exception {
        // The categories answer comes first, because the goods search depends on the category it
        // picks.
        Screens.await("/api/propFrontCate/selectAllLevel12Category.json");
        StandInServer.Request request = Screens.await(SEARCH);

        // ca_ci must be 21, the first second-level category of the first first-level category
        // Food.
        assertEquals("21", request.params.get("ca_ci"));
        assertEquals("5", ((TextView) screen.findViewById(R.id.tv_cart_count)).getText().toString());
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Drinks"));
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Cola"));
    }

    @Test
    public void searchesTheKeywordOnlyWhenOneIsTyped() throws Exception {
        Screens.await(SEARCH);
        // The initial search is dropped from the record so the count below covers only the clicks.
        StandIn.requests().clear();

        ((EditText) screen.findViewById(R.id.store_search_edit)).setText("  ");
        // A keyword of two spaces must not send a search.
        screen.findViewById(R.id.tv_search).performClick();
        ((EditText) screen.findViewById(R.id.store_search_edit)).setText("cola");
        screen.findViewById(R.id.tv_search).performClick();

        StandInServer.Request request = Screens.await(SEARCH);
        assertEquals("cola", request.params.get("se_kw"));
        // Exactly one request proves the blank-keyword click sent nothing and the typed one sent a
        // single search.
        assertEquals(1, StandIn.requests().size());
        assertTrue(Screens.shows(screen.getWindow().getDecorView(), "Cola"));
    }
}

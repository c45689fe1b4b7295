/*
 * Checks the happy-buy supermarket. openSupermarket signs in and serves one category, one item and
 * a buy-permit reply, then opens the screen and waits for the goods request. One test picks price
 * ascending in the sort panel, confirms it and checks the goods request carries se_fi 2. It then
 * reopens the panel, taps the same sort again and checks the next request sends no se_fi. The
 * other test serves permitNum 3 and checks that the minimum-order notice shows. chip and find
 * locate views by their exact text.
 */
package com.valnonia.happybuy.merchant.supermarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.happybuy.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Happy buy supermarket: categories, the goods of the chosen one, their sort panel and the minimum-order notice. */
@RunWith(RobolectricTestRunner.class)
public class SupermarketActivityTest {

    /**
     * Common start of a success reply, up to the data value; each use appends the data and the
     * closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String GOODS = "/api/search/searchTescoMerch.json";

    /**
     * permit is the data object of the permit reply; OK + permit + "}" closes the outer object.
     * For example {"permitNum":1,"permitAmount":0} becomes a full reply whose data is that object.
     */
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
        // Waiting for the goods request means the category was chosen and the first goods load
        // went out before any test step.
        Screens.await(GOODS);
        return screen;
    }

    @Test
    public void theChosenSortTappedAgainOnTheReopenedPanelIsCleared() throws Exception {
        Activity screen = openSupermarket("{\"permitNum\":1,\"permitAmount\":0}");

        Screens.tap(screen.findViewById(R.id.ll_orderbyselection));
        Dialog panel = ShadowDialog.getLatestDialog();
        Screens.tap(chip(panel.getWindow().getDecorView(), "价格升序"));
        // Clearing recorded requests right before confirming means the await below can only match
        // the request the confirm sends, not the initial load.
        StandIn.requests().clear();
        Screens.tap(panel.findViewById(R.id.btn_ok));
        // Price ascending is expected to be sent as se_fi 2.
        assertEquals("2", Screens.await(GOODS).params.get("se_fi"));

        // Opened again, the panel shows the chosen sort; a tap on it clears it, as on first choice.
        Screens.tap(screen.findViewById(R.id.ll_orderbyselection));
        panel = ShadowDialog.getLatestDialog();
        Screens.tap(chip(panel.getWindow().getDecorView(), "价格升序"));
        StandIn.requests().clear();
        Screens.tap(panel.findViewById(R.id.btn_ok));
        StandInServer.Request again = Screens.await(GOODS);
        // A null se_fi means the field is left out entirely, not sent empty, once the chosen sort
        // is tapped again.
        assertNull(again.params.get("se_fi"));
    }

    @Test
    public void aMinimumOrderShowsItsNotice() throws Exception {
        Activity screen = openSupermarket("{\"permitNum\":3,\"permitAmount\":0}");
        // Waited for separately because the permit request need not have been answered when the
        // goods load was.
        Screens.await("/api/propConfig/getBuyPermitInfo.json");

        View notice = screen.findViewById(R.id.hit_info_view);
        assertTrue(Screens.onScreen(notice));
        // The 3 in the notice comes from the served permitNum 3.
        assertTrue(Screens.shows(notice, "以下所有商品购买数量>=3种起送"));
    }

    /**
     * Like find, but fails the test with the missing text named instead of returning null.
     */
    private static View chip(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError("no chip " + text);
        }
        return found;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; a partial match is
     * not enough, and hidden views are found too. Returns null when none matches.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

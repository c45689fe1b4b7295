/*
 * Opens the collection point picker by link after signing in, with a stub that returns one of the
 * user's own points and one other point. It checks that both names and the other point's
 * description are shown. Clicking the row that holds "Point B" must finish the page.
 */
package com.valnonia.curtain;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Picking the collection point: the user's own points and the others from the server; a pick closes the page. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCollectionPointActivityTest {

    @Test
    public void listsThePointsAndAPickClosesThePage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The stub is registered before the page opens, because the page requests the list as it
        // starts.
        StandIn.respond("/api/curtain/goodsPlaceList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"myGoodsPlaces\":[{\"goodsPlaceId\":9,\"merchantId\":4,\"goodsPlaceName\":\"Point A\"}],"
                + "\"goodsPlaces\":[{\"goodsPlaceId\":10,\"merchantId\":5,\"goodsPlaceName\":\"Point B\",\"goodsPlaceDesc\":\"North gate\"}]}}");
        Activity choose = Screens.open(Screens.link("ChooseCollectionPointActivity", "{}"));
        Screens.await("/api/curtain/goodsPlaceList.json");
        View decor = choose.getWindow().getDecorView();
        assertTrue(Screens.shows(decor, "Point A"));
        assertTrue(Screens.shows(decor, "Point B"));
        assertTrue(Screens.shows(decor, "North gate"));

        ArrayList<View> found = new ArrayList<>();
        // The click goes to the parent of the first view whose text contains "Point B", so the
        // row's click handler is expected on that parent, not on the text view.
        decor.findViewsWithText(found, "Point B", View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        // Finishing is the only result checked for a pick.
        assertTrue(choose.isFinishing());
    }
}

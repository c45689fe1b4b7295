/*
 * Checks under Robolectric that a stall's coupon goods screen keeps the searched keyword when it
 * pages. The link carries both couponID c9 and stallsId s7, and StandIn answers the stall info
 * path as well as the coupon goods path. After the first load, the test types tea and fires the
 * search action, expecting page 1 with that keyword. A drag from the end of the scroll view must
 * then ask for page 2 with the same keyword. Recorded requests are cleared before each step, so
 * each await sees only that step's request.
 */
package com.valnonia.ui.marketingCoupon.CouponsResultActivity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A stall's goods that a coupon applies to, under the stall's header, searched by keyword and loaded ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultPortionMerchandiseActivityTest {

    /**
     * Open head of a successful answer; every body below supplies the data value and the closing
     * braces.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    private static final String MERCHS = "/api/search/searchCouponMerchs.json";

    @Test
    public void aPullFromTheEndAfterASearchAsksForTheNextPageOfThatKeyword() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The stall header's data; this test never asserts on it, but the screen asks for it when
        // it opens.
        StandIn.respond("/api/stalls/stallsInfo.json", OK + "{\"stallName\":\"Tea House\",\"mainBusiness\":\"Tea\",\"address\":\"Hall 2\"}}");
        // Two of four goods on page 1, so another page remains for the later pull to request.
        StandIn.respond(MERCHS, OK + "{\"totalSize\":4,\"currentPage\":1,\"merchandises\":[{\"merchId\":\"8\",\"title\":\"Oolong\",\"price\":\"30\"},{\"merchId\":\"9\",\"title\":\"Green tea\",\"price\":\"20\"}]}}");
        CouponsResultPortionMerchandiseActivity screen = Robolectric.buildActivity(CouponsResultPortionMerchandiseActivity.class,
                Screens.link("CouponsResultPortionMerchandiseActivity", "{\"couponID\":\"c9\",\"stallsId\":\"s7\"}")).setup().get();
        Screens.await(MERCHS);

        StandIn.requests().clear();
        EditText box = (EditText) screen.findViewById(R.id.store_search_edit);
        box.performClick();
        Screens.type(box, "tea");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.Request search = Screens.await(MERCHS);
        assertEquals("tea", search.params.get("se_kw"));
        assertEquals("1", search.params.get("sy_pa"));

        StandIn.requests().clear();
        // Replaces the page-1 answer before the drag, so the request it causes is answered as page
        // 2.
        StandIn.respond(MERCHS, OK + "{\"totalSize\":4,\"currentPage\":2,\"merchandises\":[{\"merchId\":\"10\",\"title\":\"Black tea\",\"price\":\"25\"},{\"merchId\":\"11\",\"title\":\"White tea\",\"price\":\"40\"}]}}");
        pullFromTheEnd((PullToRefreshBase<?>) screen.findViewById(R.id.pull_scroll_view));
        StandInServer.Request more = Screens.await(MERCHS);
        assertEquals("2", more.params.get("sy_pa"));
        assertEquals("tea", more.params.get("se_kw"));
    }

    /** A finger drags up from near the end of the list and lets go, again until the list shows its end and the drag pulls the footer. */
    private static void pullFromTheEnd(PullToRefreshBase<?> pull) {
        // At most ten drags, ending as soon as the view is out of RESET; the list here sits in a
        // pull scroll view, not a grid.
        for (int drags = 0; drags < 10 && pull.getState() == PullToRefreshBase.State.RESET; drags++) {
            Screens.pull(pull, -250);
        }
    }
}

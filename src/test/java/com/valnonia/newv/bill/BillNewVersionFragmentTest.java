/*
 * Opens MainActivity with fromStatus 2, which lands it on its bill tab, and checks the bill
 * against cart answers from the StandIn server. The first two tests check the cart request's token
 * and the empty-bill text when the invalid-goods request fails. openBill is the shared setup for
 * the rest: it loads one buyable product and one invalid product in the same stall and merch. With
 * that setup the tests cover select-all moves to favourites, a pull from the end, and a quantity
 * of zero.
 */
package com.valnonia.newv.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The bill (进货单) tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BillNewVersionFragmentTest {

    @Test
    public void theMainScreenOpenedOnItsBillTabLoadsTheBill() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"5\"}");

        // As the settlement and goods screens open it: on the bill tab, shown before its page has views.
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 2);
        // setup() runs the activity through resume, which must be enough for the bill tab to start
        // loading.
        Robolectric.buildActivity(MainActivity.class, bill).setup();
        // The cart request carries the sign-in token as uc_to.
        assertEquals("tok5", Screens.await("/api/cart/cartList.json").params.get("uc_to"));
    }

    @Test
    public void anEmptyBillWhoseInvalidGoodsListFailsShowsTheEmptyBill() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"5\"}");
        StandIn.respond("/api/cart/cartList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":0}}");
        // The invalid-goods list has no answer from the stand-in, so its request fails.

        Intent bill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 2);
        Activity screen = Robolectric.buildActivity(MainActivity.class, bill).setup().get();
        // The invalid-goods request is awaited before the empty text is checked, so the failed
        // request has been sent.
        Screens.await("/api/cart/expiredMerchList.json");
        assertTrue(Screens.shows(screen.findViewById(android.R.id.content), "您的进货单空空如也"));
    }

    /**
     * Prefix of a status "1" answer whose data value the caller appends; the caller also adds the
     * final "}" that closes the outer object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";
    /** One stall without mixed batches, one merch, one product: 2 of 10 in stock. */
    private static final String STALLS = "\"stalls\":[{\"stallId\":\"s1\",\"stallName\":\"Stall One\",\"supportMixed\":0,\"merchs\":[{\"merchId\":\"m1\","
            + "\"merchName\":\"Shirt\",\"minLimitNum\":1,\"pricingType\":0,\"unitType\":\"件\",\"supportMixed\":0,\"products\":[{\"productId\":\"p1\","
            + "\"mainAttr\":\"Red\",\"stockNum\":10,\"buyNum\":2,\"price\":5.0}]}]}]";

    /** Signs in and opens the main screen on its bill tab with those goods; the invalid-goods list holds one stall. */
    private static View openBill() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok5\",\"userId\":\"5\"}");
        StandIn.respond("/api/cart/cartList.json", OK + "{\"totalSize\":1," + STALLS + "}}");
        // Reuses the buyable goods with product p1 renamed to p9, so the invalid list has its own
        // product under the same stall s1 and merch m1.
        StandIn.respond("/api/cart/expiredMerchList.json", OK + "{\"totalSize\":1," + STALLS.replace("p1", "p9") + "}}");
        Intent bill = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("fromStatus", 2);
        FragmentActivity screen = Robolectric.buildActivity(MainActivity.class, bill).setup().get();
        // The invalid-goods list is requested after the cart answer, so waiting on it means the
        // bill has been loaded.
        Screens.await("/api/cart/expiredMerchList.json");
        // The bill page's own root view is returned, so the id lookups in the tests stay inside
        // that page.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (page instanceof BillNewVersionFragment) return page.getView();
        }
        throw new AssertionError("no bill page");
    }

    /**
     * Checks for a request that may never come: it waits about 500 ms (10 rounds of 50 ms), idling
     * the main looper each round, then scans the recorded requests. Screens.await cannot be used
     * here, because the assertion is that nothing is sent.
     */
    private static boolean requested(String path) throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        for (StandInServer.Request request : StandIn.requests()) if (request.path.equals(path)) return true;
        return false;
    }

    @Test
    public void goodsMovedToFavouritesAreNoLongerSelectedWhenTheBillHasNoBuyableGoodsLeft() throws Exception {
        View page = openBill();
        // The bar's right view puts the page into editing, after which nv_check selects all goods.
        page.findViewById(R.id.bar_right_view).performClick();
        page.findViewById(R.id.nv_check).performClick();
        StandIn.respond("/api/cart/merchandiseMoveToCollect.json", OK + "{}}");
        // After the move, the cart reloads to an empty answer, leaving only the invalid goods.
        StandIn.respond("/api/cart/cartList.json", OK + "{\"totalSize\":0}}");
        StandIn.requests().clear();
        page.findViewById(R.id.move_tocolect).performClick();
        Screens.await("/api/cart/merchandiseMoveToCollect.json");
        // Waiting for the invalid-goods reload means the page has finished rebuilding after the
        // move.
        Screens.await("/api/cart/expiredMerchList.json");

        // The bill now holds only the invalid goods: selecting all and moving them finds nothing to move.
        StandIn.requests().clear();
        page.findViewById(R.id.nv_check).performClick();
        page.findViewById(R.id.move_tocolect).performClick();
        // False means the second select-all found no buyable goods to move.
        assertFalse(requested("/api/cart/merchandiseMoveToCollect.json"));
    }

    @Test
    public void aPullFromTheEndOfTheBillEndsItsRefresh() throws Exception {
        View page = openBill();
        PullToRefreshScrollView list = (PullToRefreshScrollView) page.findViewById(R.id.mnv_scorllview);
        // The goods are taller than the list: the finger scrolls to their end, then pulls on.
        for (int i = 0; i < 10 && list.getCurrentMode() != Mode.PULL_FROM_END; i++) Screens.pull(list, -200);
        assertEquals(Mode.PULL_FROM_END, list.getCurrentMode());
        // A pull from the end must not leave the list refreshing.
        assertFalse(list.isRefreshing());
    }

    @Test
    public void aZeroQuantityOfAMerchWithoutMixedBatchesIsRaisedToOne() throws Exception {
        View page = openBill();
        page.findViewById(R.id.bar_right_view).performClick();
        // Opens the quantity dialog for the product in editing mode.
        page.findViewById(R.id.edit_number).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.number)).setText("0");
        count.findViewById(R.id.tv_confirm).performClick();
        // Entering 0 sends a quantity of "1" as or_nu; the merch in STALLS has minLimitNum 1 and
        // supportMixed 0.
        assertEquals("1", Screens.await("/api/cart/modifyCartNum.json").params.get("or_nu"));
    }
}

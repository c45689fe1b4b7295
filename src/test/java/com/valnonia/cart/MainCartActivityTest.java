/*
 * Each test opens the cart tab as a signed-in user through openCart, waits for the cart list, then
 * checks one part. The parts are the total of the selected products, settling the selection,
 * select all, and a product's plus button. The cart reply holds two selected products and one
 * unselected, and every expected price and id below is traced from it.
 */
package com.valnonia.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** The cart tab: the signed-in user's cart from the server, its total and the settlement of the selected goods. */
@RunWith(RobolectricTestRunner.class)
public class MainCartActivityTest {

    /**
     * Products 11 and 12 are selected, at 12.5 × 2 and 3 × 1; product 13 at 100 is not, and it has
     * no stock or range fields.
     */
    private static final String CART = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"platformTopicVOList\":[{\"storeVOList\":[{\"stallId\":5,\"stallName\":\"Stall A\","
            + "\"storeTopicVOList\":[{\"merchs\":[{\"merchId\":7,\"merchName\":\"Tea\",\"products\":["
            + "{\"productId\":11,\"cartPrice\":12.5,\"buyNum\":2,\"isSelect\":1,\"stockNum\":10,\"checkDistRange\":true},"
            + "{\"productId\":12,\"cartPrice\":3,\"buyNum\":1,\"isSelect\":1,\"stockNum\":10,\"checkDistRange\":true},"
            + "{\"productId\":13,\"cartPrice\":100,\"buyNum\":1,\"isSelect\":0}]}]}]}]}]}}";

    /**
     * Set afresh before each test by openCart.
     */
    private Activity cart;

    /**
     * Runs before each test; the list request it triggers is awaited inside each test, not here.
     */
    @Before
    public void openCart() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cart/newCartList.json", CART);
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        cart = Screens.open(Screens.link("MainCartActivity", "{}"));
    }

    @Test
    public void loadsTheCartAndTotalsOnlyTheSelectedGoods() throws Exception {
        StandInServer.Request request = Screens.await("/api/cart/newCartList.json");

        assertEquals("t1", request.params.get("uc_to"));
        // 12.5 × 2 + 3 × 1 = 28; product 13 is left out because its isSelect is 0.
        assertEquals("¥28", ((TextView) cart.findViewById(R.id.tv_cart_total_price)).getText().toString());
        // Select all stays off while one product is unselected.
        assertTrue(!cart.findViewById(R.id.iv_cart_check_all).isSelected());
    }

    @Test
    public void settlesTheSelectedSkusAndSelectAllAddsTheRest() throws Exception {
        Screens.await("/api/cart/newCartList.json");

        cart.findViewById(R.id.tv_cart_settle).performClick();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals("SettlementActivity", settle.getData().getHost());
        // The settlement link body carries the selected product ids joined by a comma.
        assertTrue(settle.getData().getQueryParameter("body").contains("\"11,12\""));

        cart.findViewById(R.id.iv_cart_check_all).performClick();
        // Select all adds product 13: 28 + 100 = 128.
        assertEquals("¥128", ((TextView) cart.findViewById(R.id.tv_cart_total_price)).getText().toString());
        assertTrue(cart.findViewById(R.id.iv_cart_check_all).isSelected());
    }

    @Test
    public void plusSendsTheSkuIdsAndTheNewCount() throws Exception {
        Screens.await("/api/cart/newCartList.json");
        StandIn.respond("/api/cart/modifyCartNum.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");

        RecyclerView list = (RecyclerView) cart.findViewById(R.id.rv_cart_list);
        View firstSku = null;
        // Moves one adapter position at a time, draining the looper so that holder is bound, until
        // a row containing a count control turns up.
        for (int i = 0; firstSku == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            firstSku = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.mcnv_sku_number);
        }
        firstSku.findViewById(R.id.plus).performClick();
        StandInServer.Request request = Screens.await("/api/cart/modifyCartNum.json");

        // All three id params carry 11, the id of the first selected product.
        assertEquals("11", request.params.get("ci_id"));
        assertEquals("11", request.params.get("ci_sc"));
        assertEquals("11", request.params.get("ci_pi"));
        // ci_nu is the new count: buyNum 2 plus one.
        assertEquals("3", request.params.get("ci_nu"));
    }
}

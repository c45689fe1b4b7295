/*
 * Covers the seller's screen for editing one order's prices. open() loads order 31 with discount
 * money of the caller's choosing; the order has one item, soItemId 7, priced 20 with buyNum 2. It
 * then signs in, opens the screen and checks the detail request. enterPrice opens the price dialog
 * from edit_price and confirms a typed value. The tests send an edited price, refuse a price that
 * falls below the discount, and check that the edit fragment fetches the order itself when it is
 * put up without one.
 */
package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.order.detail.OrderPriceEditFragment;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StandInServer;

/** The seller's price edit of one order: the order's goods from the server, an edited price sent back. */
@RunWith(RobolectricTestRunner.class)
public class OrderEditPriceActivityTest {

    /**
     * The discount double is joined into the JSON as text. For example, open(30) yields
     * "discountMoney":30.0, and open(0) yields 0.0.
     */
    private Activity open(double discount) throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/changePrice/orderDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"orderId\":31,\"code\":\"SO31\","
                + "\"consigneeName\":\"Li Lei\",\"isOrderCanChange\":1,\"isPriceCanChange\":1,\"freight\":5,\"discountMoney\":" + discount
                + ",\"total\":1,\"totalCount\":2,\"products\":[{\"soItemId\":7,\"productName\":\"Shirt\",\"price\":20,\"buyNum\":2}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity edit = Screens.open(Screens.link("OrderEditPriceActivity", "{\"orderId\":\"31\"}"));
        StandInServer.Request request = Screens.await("/api/changePrice/orderDetail.json");
        // or_oi carries the orderId from the link, and uc_to carries the t1 token from the sign-in
        // above.
        assertEquals("31", request.params.get("or_oi"));
        assertEquals("t1", request.params.get("uc_to"));
        return edit;
    }

    private static void enterPrice(Activity edit, String price) {
        edit.findViewById(R.id.edit_price).performClick();
        // getLatestDialog returns the most recently shown dialog. This line must therefore run
        // right after the click that shows the price dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input)).setText(price);
        dialog.findViewById(R.id.confirm).performClick();
    }

    @Test
    public void showsTheOrderAndSendsTheEditedPrice() throws Exception {
        Activity edit = open(0);
        List<String> texts = OrderListActivityTest.texts(edit.getWindow().getDecorView(), new java.util.ArrayList<String>());
        // The list of collected texts is the assertion message, so a failure prints everything
        // that was on the screen.
        assertTrue(texts.toString(), texts.contains("订单号：SO31") && texts.contains("Li Lei") && texts.contains("Shirt"));

        enterPrice(edit, "15");
        edit.findViewById(R.id.button_submit).performClick();
        StandInServer.Request save = Screens.await("/api/changePrice/saveOrderChangePrice.json");
        // The typed "15" reaches the request as the number 15.0, keyed by the item's soItemId 7.
        assertEquals("[{\"soItemId\":7,\"orderItemPrice\":15.0}]", save.params.get("or_sil"));
        assertNull(save.params.get("or_odf"));
        assertEquals("31", save.params.get("or_oi"));
    }

    @Test
    public void refusesATotalBelowTheDiscount() throws Exception {
        // The discount is 30. The price 10 is below it on its own, and even 10 × 2 = 20 for both
        // pieces stays below it. The submit must show the refusal toast.
        Activity edit = open(30);
        enterPrice(edit, "10");
        edit.findViewById(R.id.button_submit).performClick();
        assertEquals("不允许产品金额小于订单优惠金额", ShadowToast.getTextOfLatestToast());
        // Every recorded request is checked, so a save sent under any path containing
        // saveOrderChangePrice would fail the test.
        for (StandInServer.Request r : StandIn.requests()) assertTrue(!r.path.contains("saveOrderChangePrice"));
    }

    @Test
    public void theEditWithoutAHandedOverOrderLoadsTheOrderOfTheLink() throws Exception {
        Activity edit = open(0);
        // The recorded requests are emptied so that the await below can only match a fetch made by
        // the new fragment, not the one open() already saw.
        StandIn.requests().clear();
        // The edit put up without the order the screen fetched fetches it itself.
        ((FragmentActivity) edit).getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, new OrderPriceEditFragment()).commitNow();
        StandInServer.Request request = Screens.await("/api/changePrice/orderDetail.json");
        assertEquals("31", request.params.get("or_oi"));
        assertEquals("t1", request.params.get("uc_to"));
        List<String> texts = OrderListActivityTest.texts(edit.getWindow().getDecorView(), new java.util.ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("Shirt"));
    }
}

/*
 * Opens the gift card center signed in, with StandIn answering the card list and the gift order
 * save by path. Buying goes through a dialog: giftcard_to_buy opens it, addStore confirms, and the
 * row's count becomes or_nus in the save request. A successful save opens the payment link and
 * finishes the center. A zero count is stopped before any request, and a refused save shows its
 * errorMsg and keeps the screen open.
 */
package com.valnonia.merchdetail.giftcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.core.bean.giftcard.GiftcardCenterEntity;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.merchdetail.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The gift card center: the cards on sale from the server; buying one saves the order and opens the payment; no count sends nothing, a refused order is told. */
@RunWith(RobolectricTestRunner.class)
public class GiftcardCenterActivityTest {

    @Test
    public void listsTheCardsAndBuysOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // One card with buyNum 2 and skuId s9; those two values must reach the order as or_nus and
        // me_pis.
        StandIn.respond("/api/productGift/giftList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"name\":\"Card 100\",\"price\":\"100.00\",\"stockNum\":5,\"buyNum\":2,\"skuId\":\"s9\",\"pmInfoId\":\"p9\"}]}}");
        StandIn.respond("/api/order/saveGiftOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"orders\":[{\"code\":\"O1\",\"id\":5,\"money\":200}],\"totalMoney\":200,\"productName\":\"Card 100\"}}");
        Activity screen = Screens.open(Screens.link("GiftcardCenterActivity", "{}"));

        // The list is requested with sy_pa "1", and both the card's name and its price string must
        // appear among the screen's shown texts, which also serve as the failure message.
        assertEquals("1", Screens.await("/api/productGift/giftList.json").params.get("sy_pa"));
        assertTrue(ShownTexts.of(screen).toString(), ShownTexts.of(screen).containsAll(java.util.Arrays.asList("Card 100", "100.00")));

        screen.findViewById(R.id.giftcard_to_buy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.addStore).performClick();
        StandInServer.Request order = Screens.await("/api/order/saveGiftOrder.json");
        assertEquals("2", order.params.get("or_nus"));
        assertEquals("s9", order.params.get("me_pis"));
        // The payment screen is started as a link whose host is PayTypeShowActivity, and the
        // center finishes itself.
        assertEquals("PayTypeShowActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noCountSendsNothingAndARefusedOrderIsTold() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // buyNum 0 means no count, so confirming must show a toast and send nothing.
        StandIn.respond("/api/productGift/giftList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"name\":\"Card 100\",\"price\":\"100.00\",\"stockNum\":5,\"buyNum\":0,\"skuId\":\"s9\"}]}}");
        // Status 0 with errorMsg Sold out refuses the save.
        StandIn.respond("/api/order/saveGiftOrder.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"Sold out\"}");
        Activity screen = Screens.open(Screens.link("GiftcardCenterActivity", "{}"));
        Screens.await("/api/productGift/giftList.json");

        screen.findViewById(R.id.giftcard_to_buy).performClick();
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.addStore);
        confirm.performClick();
        assertEquals("请输入购买数量", ShadowToast.getTextOfLatestToast());
        // No saveGiftOrder request may be recorded after the empty confirm.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.endsWith("saveGiftOrder.json")));

        ((GiftcardCenterEntity) ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.giftcard_tobuy_listview)).getAdapter().getItem(0)).setBuyNum(1);
        // With buyNum set to 1 directly on the adapter's item, the same confirm button now sends
        // the save.
        confirm.performClick();
        Screens.await("/api/order/saveGiftOrder.json");
        // The refusal's errorMsg comes in the app's own toast layout and is read by toast() below,
        // unlike the plain toast text checked earlier.
        assertEquals("Sold out", toast());
        // No next activity is started and the screen is not finishing, so the center stays after a
        // refusal.
        assertTrue(!screen.isFinishing() && shadowOf(screen).getNextStartedActivity() == null);
    }

    @Test
    public void theCountChosenInTheDialogIsTheCountOrdered() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // No buyNum in this row; the save is refused, so the test stops at the request and no
        // payment screen follows.
        StandIn.respond("/api/productGift/giftList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"name\":\"Card 100\",\"price\":\"100.00\",\"stockNum\":5,\"skuId\":\"s9\"}]}}");
        StandIn.respond("/api/order/saveGiftOrder.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"Sold out\"}");
        Activity screen = Screens.open(Screens.link("GiftcardCenterActivity", "{}"));
        Screens.await("/api/productGift/giftList.json");

        Screens.tap(screen.findViewById(R.id.giftcard_to_buy));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two add taps, followed by a re-layout that binds the row again, must leave numEdit at 3
        // and send 3 as or_nus, so a rebind must not reset the chosen count.
        Screens.tap(dialog.findViewById(R.id.add));
        Screens.tap(dialog.findViewById(R.id.add));
        // The dialog is laid out again (the keyboard, the picture arriving), which binds its row again.
        dialog.findViewById(R.id.giftcard_tobuy_listview).requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) dialog.findViewById(R.id.numEdit)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.addStore));
        assertEquals("3", Screens.await("/api/order/saveGiftOrder.json").params.get("or_nus"));
    }

    /**
     * Reads the text of the latest toast from its tv_view, for toasts shown with the app's own
     * view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString();
    }
}

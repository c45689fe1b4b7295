/*
 * Checks the settlement sheet and its goods list. A served buy-gift group with two goods and one
 * free gift must show in the opened goods list, with the gift's text ending in its name. A failed
 * load must show the reload text inside the error view, while a good load must not show it. Under
 * a German locale, a cart total of 59.5 must still be sent with a decimal point.
 */
package com.valnonia.happybuy.settlementprocess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.happybuy.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The settlement sheet's goods list shows a buy-gift group with its goods and its free gift; 重新加载 shows only in the error view of a failed load; the sheet asks for the cart total as a plain number whatever the phone's language. */
@RunWith(RobolectricTestRunner.class)
public class HadBuyMerchListActivityTest {

    @Test
    public void aGroupWithAFreeGiftShowsTheGift() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // One merchandise group with goodType 2 holds two goods and a freegifts list with one gift
        // priced 0.
        StandIn.respond("/api/propOrder/createPropState.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"tradeStatus\":1,\"goodsCount\":3,\"orderAmount\":60,\"money\":60,\"merchandises\":[{\"goodType\":2,\"promotionDesc\":\"买二送一\","
                + "\"goods\":[{\"productId\":1,\"productName\":\"Linen shirt\",\"price\":20,\"buyNum\":2},{\"productId\":2,\"productName\":\"Cotton scarf\",\"price\":20,\"buyNum\":1}],"
                + "\"freegifts\":[{\"productId\":3,\"productName\":\"Silk tie\",\"price\":0,\"buyNum\":1,\"unit\":\"条\"}]}]}}");

        Activity sheet = Screens.open(Screens.link("SettlementSheetActivity", "{\"cart_tatal_money\":\"60\"}"));
        Screens.await("/api/propOrder/createPropState.json");
        // After a good load, the reload text must appear nowhere in the window.
        assertFalse(Screens.shows(sheet.getWindow().getDecorView(), "重新加载"));
        sheet.findViewById(R.id.ll_merchimg).performClick();
        // The goods list is the activity the sheet started on the tap; opening that intent builds
        // it for the checks below.
        Activity list = Screens.open(shadowOf(sheet).getNextStartedActivity());

        View goods = list.findViewById(R.id.mExpandListView);
        assertTrue(Screens.shows(goods, "Cotton scarf"));
        TextView gift = (TextView) goods.findViewById(R.id.gift_goods_desc);
        // The gift must be shown, not just present; endsWith with a leading space allows text
        // before the name.
        assertTrue(gift.isShown() && gift.getText().toString().endsWith(" Silk tie"));
    }

    @Test
    public void aFailedLoadOffersReloadInTheErrorView() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // status 0 with null data is the failed reply that should lead to the error view.
        StandIn.respond("/api/propOrder/createPropState.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Activity failed = Screens.open(Screens.link("SettlementSheetActivity", "{\"cart_tatal_money\":\"20\"}"));
        Screens.await("/api/propOrder/createPropState.json");

        View errorView = failed.findViewById(com.valnonia.R.id.error_view);
        assertTrue(Screens.shows(errorView, "重新加载"));
        // The reload button must sit directly in error_view, so it is shown and hidden with that
        // view.
        assertTrue(failed.findViewById(com.valnonia.R.id.btn_reload).getParent() == errorView);
    }

    @Test
    @Config(qualifiers = "de")
    public void aGermanPhoneSendsTheCartTotalWithADecimalPoint() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        // The reply is a failure because only the sent po_cm is checked here, not the sheet's
        // contents.
        StandIn.respond("/api/propOrder/createPropState.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        Screens.open(Screens.link("SettlementSheetActivity", "{\"cart_tatal_money\":\"59.5\"}"));

        assertEquals("59.5", Screens.await("/api/propOrder/createPropState.json").params.get("po_cm"));
    }
}

/*
 * Gives getRefundProd one merchant with two products: 11 is still returnable (isFinish 0, buyNum
 * 2) and 12 is finished (isFinish 1, buyNum 1). It opens ui's ChooseRefundGoodsActivity by class
 * with order C1 and checks that the order is sent as or_oc. Ticking the merchant's box must select
 * only product 11, so the totals read 1 kind and 2 items rather than 2 and 3. next_step must then
 * open ApplyRefundGoodsActivity by route with datas 11.
 */
package com.valnonia.ui.mime.returngoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ui's choice of the goods to return from an order: a merchant's box ticks only what can still be returned. */
@RunWith(RobolectricTestRunner.class)
public class ChooseRefundGoodsActivityTest {

    @Test
    public void aMerchantsBoxLeavesItsFinishedProductOutOfTheRefund() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/refund/getRefundProd.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"merchs\":[{\"merchName\":\"Tea\",\"products\":["
                + "{\"orderItemId\":\"11\",\"buyNum\":2,\"price\":5,\"isFinish\":0},{\"orderItemId\":\"12\",\"buyNum\":1,\"price\":8,\"isFinish\":1}]}]}}");
        // The ChooseRefundGoodsActivity route opens the 4.0 screen: ui's is opened by its class with the router's link.
        ChooseRefundGoodsActivity screen = Screens.open(Screens.link("ChooseRefundGoodsActivity", "{\"orderid\":\"C1\"}")
                .setClass(RuntimeEnvironment.getApplication(), ChooseRefundGoodsActivity.class));
        assertEquals("C1", Screens.await("/api/refund/getRefundProd.json").params.get("or_oc"));

        // The box is taken from inside merch_layout, so it is the merchant's own box.
        CheckBox merch = (CheckBox) screen.findViewById(R.id.merch_layout).findViewById(R.id.merch_check);
        Screens.tap(merch);
        assertTrue(merch.isChecked());
        // total_kind counts the ticked products, which is 1 because 12 is left out. total_size
        // sums their buyNum, which is 2; including 12 would give 3.
        assertEquals("1", ((TextView) screen.findViewById(R.id.total_kind)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.total_size)).getText().toString());

        screen.findViewById(R.id.next_step).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("ApplyRefundGoodsActivity", next.getData().getHost());
        // datas lists the ticked orderItemIds. The quotes around 11 make the check exact, so
        // "11,12" would fail; the result is the same value ApplyRefundGoodsActivityTest opens
        // with.
        assertTrue(next.getData().getQueryParameter("body").contains("\"datas\":\"11\""));
    }
}

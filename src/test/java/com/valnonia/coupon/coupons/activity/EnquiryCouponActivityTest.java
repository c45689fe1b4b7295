/*
 * Drives the coupon picker end to end against the StandIn stub server. It stubs the coupon list
 * and the re-pricing call, signs in, and opens the picker by link for order key K1. A Settlement
 * subscriber on the default EventBus catches the SettleOrderHolder that the picker posts. The test
 * then checks three things: the list request carries the key and type, confirming with nothing
 * selected only raises a toast, and selecting the row and then confirming sends coupon 81, posts
 * the settlement and finishes the picker.
 */
package com.valnonia.coupon.coupons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.model.result.SettleOrderHolder;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** Picking a coupon for a settlement: the usable coupons of the order, a pick needed, then the order re-priced with it and handed back. */
@RunWith(RobolectricTestRunner.class)
public class EnquiryCouponActivityTest {

    /**
     * Subscriber for the default EventBus. EventBus calls onEvent by its name for each posted
     * SettleOrderHolder. It keeps only the last key seen, so key stays null if nothing is posted
     * while it is registered.
     */
    public static class Settlement {
        String key;

        public void onEvent(SettleOrderHolder holder) {
            key = holder.getSettleOrderBean().getKey();
        }
    }

    @Test
    public void appliesThePickedCouponToTheOrder() throws Exception {
        // The stub server is shared across tests, so clearing it drops stubs and recorded requests
        // that an earlier test left behind.
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/state/viewCouponList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"usedNum\":1,\"unusedNum\":0,"
                + "\"coupons\":[{\"couponId\":81,\"name\":\"Spring 20\",\"couponTypeId\":1,\"parValue\":20,\"targetValue\":100,\"couponsDesc\":\"All goods\"}]}}");
        StandIn.respond("/api/order/newModifyCoupon.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"key\":\"K1\",\"totalMoney\":100,\"couponMoney\":20}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The link body gives the picker its order key and coupon type. These two values come back
        // as or_ok and co_ty in the list request.
        Activity picker = Screens.open(Screens.link("EnquiryConponActivity", "{\"key\":\"K1\",\"type\":\"1\",\"stallsId\":\"\"}"));
        Settlement settlement = new Settlement();
        EventBus.getDefault().register(settlement);

        StandInServer.Request request = Screens.await("/api/state/viewCouponList.json");
        assertEquals("K1", request.params.get("or_ok"));
        assertEquals("1", request.params.get("co_ty"));
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recycle_list_view);
        // The only coupon is expected at adapter position 1, so position 0 holds some other item.
        // The row must already be bound, or this lookup returns null.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("All goods", ((TextView) row.itemView.findViewById(R.id.coupon_desc)).getText().toString());
        // Confirming before any row is selected must not re-price the order. The only visible
        // effect is the toast read from its custom tv_view.
        picker.findViewById(R.id.coupon_succ_choose).performClick();
        assertEquals("请选择一张优惠券", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());

        // Selecting goes through the row's coupon_selected_layout, not the row itself.
        row.itemView.findViewById(R.id.coupon_selected_layout).performClick();
        picker.findViewById(R.id.coupon_succ_choose).performClick();
        StandInServer.Request pick = Screens.await("/api/order/newModifyCoupon.json");
        // Unregistering here keeps this subscriber off the process-wide default bus for later
        // tests. The key check below relies on the event having already been posted when the
        // re-pricing request is seen.
        EventBus.getDefault().unregister(settlement);
        assertEquals("81", pick.params.get("co_ci"));
        assertEquals("K1", settlement.key);
        assertTrue(picker.isFinishing());
    }
}

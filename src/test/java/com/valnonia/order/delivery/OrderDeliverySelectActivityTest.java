/*
 * Opens OrderDeliverySelectActivity for order 31 with orderStatus 2 and loads its carriers from
 * /api/order/getMerchantShipper.json. It picks the one carrier from a popup list, types a waybill
 * and confirms. The shipment must reach /api/order/modifyOrderStatus.json with the carrier and
 * waybill. The second test taps the waybill field between picking and typing, and checks that the
 * picked carrier survives. count checks that exactly one shown "确认发货" label is on screen.
 */
package com.valnonia.order.delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The seller's 发货: an order sent by logistics with the chosen company and waybill. */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliverySelectActivityTest {

    @Test
    public void sendsByLogisticsWithItsOneConfirmButton() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/getMerchantShipper.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"shipperList\":["
                + "{\"shipperName\":\"SF Express\",\"shipperCode\":\"SF\"}]}}");
        Activity screen = Screens.open(Screens.link("OrderDeliverySelectActivity", "{\"orderId\":\"31\",\"orderStatus\":\"2\"}"));
        Screens.await("/api/order/getMerchantShipper.json");
        // Exactly one shown view may read "确认发货", so a second visible confirm control would fail
        // here.
        assertEquals(1, count(screen.getWindow().getDecorView(), "确认发货"));

        Screens.tap(screen.findViewById(R.id.txt_trans_name));
        // The carrier list opens in a popup window, so the row and its ok button are looked up in
        // the popup's content view, not in the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(((ViewGroup) popup.findViewById(R.id.list_view)).getChildAt(0));
        Screens.tap(popup.findViewById(R.id.btn_ok));
        Screens.type(screen.findViewById(R.id.edit_trans_code), "SF1001");
        StandIn.respond("/api/order/modifyOrderStatus.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.tap(screen.findViewById(R.id.btn_confirm));
        StandInServer.Request send = Screens.await("/api/order/modifyOrderStatus.json");
        assertEquals("31", send.params.get("or_oi"));
        // The shipment must carry or_ct 2 and the carrier's shipperName as or_cn, not its
        // shipperCode "SF".
        assertEquals("2", send.params.get("or_ct"));
        assertEquals("SF Express", send.params.get("or_cn"));
        assertEquals("SF1001", send.params.get("or_cc"));
    }

    @Test
    public void keepsTheCompanyWhenTheWaybillFieldIsTapped() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/getMerchantShipper.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"shipperList\":["
                + "{\"shipperName\":\"SF Express\",\"shipperCode\":\"SF\"}]}}");
        Activity screen = Screens.open(Screens.link("OrderDeliverySelectActivity", "{\"orderId\":\"31\",\"orderStatus\":\"2\"}"));
        Screens.await("/api/order/getMerchantShipper.json");

        Screens.tap(screen.findViewById(R.id.txt_trans_name));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screens.tap(((ViewGroup) popup.findViewById(R.id.list_view)).getChildAt(0));
        Screens.tap(popup.findViewById(R.id.btn_ok));
        // The tap on the waybill field is the step this test adds; the company picked just before
        // must still be sent.
        Screens.tap(screen.findViewById(R.id.edit_trans_code));
        Screens.type(screen.findViewById(R.id.edit_trans_code), "SF1001");
        StandIn.respond("/api/order/modifyOrderStatus.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{}}");
        Screens.tap(screen.findViewById(R.id.btn_confirm));
        StandInServer.Request send = Screens.await("/api/order/modifyOrderStatus.json");
        assertEquals("SF Express", send.params.get("or_cn"));
        assertEquals("SF1001", send.params.get("or_cc"));
    }

    /**
     * A TextView, including subclasses such as buttons, counts 1 if it is shown and its text
     * matches exactly, and 0 otherwise; its children are not searched. A ViewGroup adds up the
     * counts of its children. Any other view counts 0.
     */
    private static int count(View view, String text) {
        if (view instanceof TextView) return view.isShown() && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += count(((ViewGroup) view).getChildAt(i), text);
        return n;
    }
}

/*
 * Exercises the confirm-order screen, whose every change goes through one server order identified
 * by its key K1. The screen loads the order from newCreateState and shows its address, pay type,
 * coupons and computed amount. Picking a pay type, a coupon or an address sends a modify call with
 * that key and redraws from the reply. Confirming commits the order and opens the payment screen.
 * The checks cover an order with no address, an offline amount that is too large, and failed loads
 * that are either handed back to the caller or shown in a dialog.
 */
package com.valnonia.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.model.TypeAddressBean;
import com.valnonia.core.service.InitializeService;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import server.StandInServer;

/** The confirm-order screen the cart's settle button opens: the order from the server, its checks, then its submission. */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    /**
     * A JSON member with its trailing comma, spliced into order() just after tradeStatus. Passing
     * "" instead leaves the order with no userAddres, which is how the no-address cases are built.
     */
    private static final String ADDRESS = "\"userAddres\":{\"id\":\"4\",\"consigneeName\":\"Lin\",\"provinceId\":\"33\",\"provinceName\":\"Zhejiang\",\"city\":\"Hangzhou\",\"streetAddress\":\"1 Lake Rd\",\"current\":true},";

    @Before
    public void signedIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    /**
     * Builds a newCreateState-shaped reply. payType picks which of Online (1) and Offline (3) is
     * current. total is joined as a double, so 100 becomes 100.0 and 1E7 becomes 1.0E7, both valid
     * JSON numbers. Freight 10, promtTotal 3, couponMoney 5 and two usable coupons are fixed,
     * which gives a shown amount of 100 + 10 - 5 - 3 = 102.
     */
    private static String order(String address, int payType, double total) {
        return "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"key\":\"K1\",\"tradeStatus\":1," + address
                + "\"totalMoney\":" + total + ",\"freight\":10,\"promtTotal\":3,\"useCouType\":1,\"couponMoney\":5,\"coupons\":{\"usedNum\":2},"
                + "\"payTypes\":[{\"name\":\"Online\",\"type\":1,\"current\":" + (payType == 1) + "},{\"name\":\"Offline\",\"type\":3,\"current\":" + (payType == 3) + "}],"
                + "\"buys\":[{\"stallsId\":\"5\",\"stallsName\":\"Stall A\",\"stallsMoney\":100,\"stallsSum\":3,\"coupons\":{\"usedNum\":0}}]}}";
    }

    @Test
    public void showsTheOrderAndSubmitsItForPayment() throws Exception {
        StandIn.respond("/api/state/newCreateState.json", order(ADDRESS, 1, 100));
        StandIn.respond("/api/order/commitStateCreateOrder.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{"
                + "\"orders\":[{\"code\":\"C77\",\"id\":\"77\",\"money\":102,\"productMoney\":100,\"payType\":1}],\"totalMoney\":102,\"productName\":\"Tea\"}}");
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11,12\"}"));

        StandInServer.Request request = Screens.await("/api/state/newCreateState.json");
        // The ci_id from the link body is passed through unchanged, comma list included.
        assertEquals("11,12", request.params.get("ci_id"));
        assertEquals("t1", request.params.get("uc_to"));
        assertEquals("Lin", text(settle, R.id.consigneeName));
        // Province, city and street are joined with no separator.
        assertEquals("ZhejiangHangzhou1 Lake Rd", text(settle, R.id.streetAddress));
        assertEquals("Online", text(settle, R.id.choose_pay_type));
        assertEquals("2张可用", text(settle, R.id.coupon_usable));
        // total 100 + freight 10 - coupon 5 - promotion 3
        assertEquals("¥102.00", text(settle, R.id.real_money));

        settle.findViewById(R.id.btn_ok).performClick();
        assertEquals("K1", Screens.await("/api/order/commitStateCreateOrder.json").params.get("or_ok"));
        // Confirming commits under key K1 and opens the payment screen through a link. That
        // screen's body carries the committed order's code and the reply's totalMoney of 102,
        // written as "102.00".
        Uri pay = shadowOf(settle).getNextStartedActivity().getData();
        assertEquals("PayTypeShowActivity", pay.getHost());
        JSONObject body = new JSONObject(pay.getQueryParameter("body"));
        assertEquals("C77", body.getString("code"));
        assertEquals("102.00", body.getString("totalMoney"));
    }

    @Test
    public void choosingAnotherPayTypeRefreshesTheOrder() throws Exception {
        StandIn.respond("/api/state/newCreateState.json", order(ADDRESS, 1, 100));
        StandIn.respond("/api/order/newModifyPayType.json", order(ADDRESS, 3, 100));
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");

        settle.findViewById(R.id.pay_type_layout).performClick();
        // The pay type list is a dialog, and row 1 is Offline.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView modes = (ListView) dialog.findViewById(R.id.lv_pay_mode);
        modes.performItemClick(modes.getChildAt(1), 1, 1);
        // The modify request is only awaited after the dialog's cancel control is tapped, so the
        // chosen type has to survive that tap.
        dialog.findViewById(R.id.tv_cancel).performClick();
        StandInServer.Request request = Screens.await("/api/order/newModifyPayType.json");
        // The chosen type's number goes out as or_pt, under the order key. The reply marks Offline
        // current, and that reply is what the label then shows.
        assertEquals("3", request.params.get("or_pt"));
        assertEquals("K1", request.params.get("or_ok"));
        assertEquals("Offline", text(settle, R.id.choose_pay_type));
    }

    @Test
    public void theChosenCouponChangesTheAmount() throws Exception {
        StandIn.respond("/api/state/newCreateState.json", order(ADDRESS, 1, 100));
        StandIn.respond("/api/state/viewCouponList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"usedNum\":2,\"unusedNum\":0,\"coupons\":["
                + "{\"couponId\":81,\"name\":\"Spring 20\",\"couponTypeId\":1,\"parValue\":20,\"targetValue\":100,\"couponsDesc\":\"All goods\"},"
                + "{\"couponId\":82,\"name\":\"Tea 5\",\"couponTypeId\":1,\"parValue\":5,\"targetValue\":50,\"couponsDesc\":\"Tea only\"}]}}");
        // The same order with couponMoney raised from 5 to 20, so only the coupon changes the
        // amount.
        StandIn.respond("/api/order/newModifyCoupon.json", order(ADDRESS, 1, 100).replace("\"couponMoney\":5", "\"couponMoney\":20"));
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");
        assertEquals("¥102.00", text(settle, R.id.real_money));

        settle.findViewById(R.id.layout_plat_coupon).performClick();
        // The picker is whatever activity the coupon row started; Screens.open starts it from that
        // intent.
        Activity picker = Screens.open(shadowOf(settle).getNextStartedActivity());
        assertEquals("K1", Screens.await("/api/state/viewCouponList.json").params.get("or_ok"));
        RecyclerView coupons = (RecyclerView) picker.findViewById(R.id.recycle_list_view);
        // Adapter position 1 holds coupon 81, as the co_ci assertion below shows, so the list has
        // one row ahead of the coupons.
        coupons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.coupon_selected_layout).performClick();
        picker.findViewById(R.id.coupon_succ_choose).performClick();
        assertEquals("81", Screens.await("/api/order/newModifyCoupon.json").params.get("co_ci"));
        // total 100 + freight 10 - coupon 20 - promotion 3
        assertEquals("¥87.00", text(settle, R.id.real_money));
    }

    @Test
    public void anOrderNeedsAnAddressAndAnOfflineOneStaysUnderTenMillion() throws Exception {
        StandIn.respond("/api/state/newCreateState.json", order("", 1, 100));
        // The address reply also switches the order to Offline and sets its total to 1E7, which
        // the next confirmation refuses.
        StandIn.respond("/api/order/newModifyOrderAddress.json", order(ADDRESS, 3, 1E7));
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");
        // Loading an order with no address already shows a dialog asking to create one.
        assertEquals("请创建收货地址", dialogMessage());

        settle.findViewById(R.id.btn_ok).performClick();
        assertEquals("收货地址不能为空", dialogMessage());

        // An address picked elsewhere reaches the screen as an EventBus post of type
        // "address_update". The screen sends its addressId to the server as or_ai.
        TypeAddressBean picked = new TypeAddressBean();
        picked.setType("address_update");
        picked.setAddressId("4");
        EventBus.getDefault().post(picked);
        assertEquals("4", Screens.await("/api/order/newModifyOrderAddress.json").params.get("or_ai"));
        settle.findViewById(R.id.btn_ok).performClick();
        // With the order offline and its total at 1E7, confirming only shows a toast, so an
        // offline order must stay below ten million.
        assertEquals("输入金额过大", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());
        // The absence of a commit cannot be awaited, so the test waits 300 ms to let a stray
        // request arrive before it reads the request log.
        Thread.sleep(300);
        assertFalse("no order was submitted", StandIn.requests().toString().contains("commitStateCreateOrder"));
    }

    @Test
    public void withNoAddressTheRowOpensTheFormWhoseNewAddressTheOrderTakes() throws Exception {
        // the start copies the area database that the form's picker lists
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<InitializeService> service = Robolectric.buildService(InitializeService.class, started).create().startCommand(0, 1);
        for (int i = 0; i < 100 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        StandIn.respond("/api/state/newCreateState.json", order("", 1, 100));
        StandIn.respond("/api/deliveryAddress/saveAddress.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"addressId\":\"4\"}}");
        StandIn.respond("/api/order/newModifyOrderAddress.json", order(ADDRESS, 1, 100));
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");

        // With no address on the order, the address row opens the new-address form rather than the
        // list.
        settle.findViewById(R.id.receLayout).performClick();
        Activity form = Screens.open(shadowOf(settle).getNextStartedActivity());
        ((TextView) form.findViewById(R.id.consigneeName)).setText("Lin");
        ((TextView) form.findViewById(R.id.cellphone)).setText("13900000000");
        ((TextView) form.findViewById(R.id.streetAddress)).setText("1 Lake Rd");
        form.findViewById(R.id.text_area).performClick();
        // The area picker has three levels, and each is answered by picking its first item in the
        // latest dialog.
        for (int level = 0; level < 3; level++) {
            ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choose_add_list)).performItemClick(null, 0, 0);
        }
        form.findViewById(R.id.newadduser_sure).performClick();
        assertEquals("Lin", Screens.await("/api/deliveryAddress/saveAddress.json").params.get("da_cn"));
        // Saving posts the form's fields. The addressId "4" from the save reply is then set on the
        // order, so the new address flows back without a manual pick.
        assertEquals("4", Screens.await("/api/order/newModifyOrderAddress.json").params.get("or_ai"));
        assertEquals("Lin", text(settle, R.id.consigneeName));
    }

    @Test
    public void withAnAddressTheRowOpensTheListWhoseChoiceTheOrderTakes() throws Exception {
        StandIn.respond("/api/state/newCreateState.json", order(ADDRESS, 1, 100));
        StandIn.respond("/api/deliveryAddress/addressList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"userAddress\":["
                + "{\"id\":\"4\",\"consigneeName\":\"Lin\",\"cellPhone\":\"13800000000\",\"provinceName\":\"Zhejiang\",\"city\":\"Hangzhou\",\"streetAddress\":\"1 Lake Rd\",\"current\":true},"
                + "{\"id\":\"10\",\"consigneeName\":\"Han Mei\",\"cellPhone\":\"13900000000\",\"provinceName\":\"Hubei\",\"city\":\"Wuhan\",\"streetAddress\":\"2 Road\"}]}}");
        StandIn.respond("/api/order/newModifyOrderAddress.json", order(ADDRESS.replace("Lin", "Han Mei"), 1, 100));
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");

        settle.findViewById(R.id.receLayout).performClick();
        Activity list = Screens.open(shadowOf(settle).getNextStartedActivity());
        Screens.await("/api/deliveryAddress/addressList.json");
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycle_list_view);
        // Scrolling and idling the main looper lets the list lay out position 2; otherwise
        // findViewHolderForAdapterPosition can return null for a row off screen.
        rows.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        // Position 2 is the second address, id 10, so this list also has a row ahead of its
        // entries. Picking a row closes the list and sends that id.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(list.isFinishing());
        assertEquals("10", Screens.await("/api/order/newModifyOrderAddress.json").params.get("or_ai"));
        assertEquals("Han Mei", text(settle, R.id.consigneeName));
    }

    @Test
    public void aFailedSettlementIsHandedBackOrShown() throws Exception {
        // The error code CHECK_SERVICE_002 is handed back to the caller. The screen sets the
        // SETTLEMENT_ERROR result with the errorMsg as the ERRORMSG extra and finishes.
        StandIn.respond("/api/state/newCreateState.json", "{\"status\":\"0\",\"errorCode\":\"CHECK_SERVICE_002\",\"errorMsg\":\"Out of range\",\"data\":null}");
        Activity settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");
        assertEquals(ActivityResultCode.SETTLEMENT_ERROR.intValue(), shadowOf(settle).getResultCode());
        assertEquals("Out of range", shadowOf(settle).getResultIntent().getStringExtra(ActivityExtraKey.ERRORMSG.name()));
        assertTrue(settle.isFinishing());

        StandIn.clear();
        // Any other error code, 500 here, is shown in a dialog instead, and its positive button
        // closes the screen.
        StandIn.respond("/api/state/newCreateState.json", "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"Stock changed\",\"data\":null}");
        settle = Screens.open(Screens.link("SettlementActivity", "{\"ci_id\":\"11\"}"));
        Screens.await("/api/state/newCreateState.json");
        assertEquals("Stock changed", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        assertTrue(settle.isFinishing());
    }

    private static String dialogMessage() {
        // Reads the latest dialog, so it has to be called right after the step that should open
        // that dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_msg)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

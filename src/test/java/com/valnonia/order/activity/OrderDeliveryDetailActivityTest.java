package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.StandInServer;

/** One order's detail for the buyer, with its confirm-receipt and cancel actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryDetailActivityTest {

    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Before
    public void signIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    private Activity open(int status) throws Exception {
        return open(OK + "{\"orderId\":\"31\",\"code\":\"SO31\",\"orderStatus\":" + status
                + ",\"orderType\":1,\"payType\":1,\"deliveryType\":3,\"consigneeName\":\"Li Lei\",\"cellphone\":\"13800000000\",\"stalls\":[]}}");
    }

    private Activity open(String answer) throws Exception {
        StandIn.clear();
        StandIn.respond("/api/order/orderDetail.json", answer);
        Intent intent = Screens.link("OrderDeliveryActivity", "{\"role\":\"0\",\"orderId\":\"31\"}")
                .setClass(RuntimeEnvironment.getApplication(), OrderDeliveryDetailActivity.class);
        Activity detail = Robolectric.buildActivity(OrderDeliveryDetailActivity.class, intent).setup().get();
        StandInServer.Request request = Screens.await("/api/order/orderDetail.json");
        assertEquals("31", request.params.get("or_oi"));
        assertEquals("1", request.params.get("zz_or"));
        return detail;
    }

    @Test
    public void showsTheOrderAndConfirmsItsReceipt() throws Exception {
        Activity detail = open(3);
        assertEquals("待收货", ((TextView) detail.findViewById(R.id.order_detail_content)).getText().toString());
        assertEquals("SO31", ((TextDescribeView) detail.findViewById(R.id.text_order_code)).getContentText());
        assertEquals("Li Lei", ((TextView) detail.findViewById(R.id.order_username)).getText().toString());

        StandIn.respond("/api/order/modifyOrderStatus.json", OK + "{}}");
        detail.findViewById(R.id.opera2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        StandInServer.Request take = Screens.await("/api/order/modifyOrderStatus.json");
        assertEquals("31", take.params.get("or_oi"));
        assertEquals("3", take.params.get("or_os"));
    }

    @Test
    public void cancelsAnUnpaidOrderWithTheChosenReason() throws Exception {
        Activity detail = open(1);
        StandIn.respond("/api/order/getCancelReasonInfo.json", OK + "{\"cancelState\":true,\"rows\":["
                + "{\"cancelReasonId\":\"r1\",\"cancelReason\":\"Wrong size\"},{\"cancelReasonId\":\"r9\",\"cancelReason\":\"Other\"}]}}");
        StandIn.respond("/api/order/cancelOrder.json", OK + "{}}");
        detail.findViewById(R.id.opera1).performClick();
        Screens.await("/api/order/getCancelReasonInfo.json");

        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.tv_ok) != null) dialog = shown;
        assertEquals("取消订单", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        StandInServer.Request cancel = Screens.await("/api/order/cancelOrder.json");
        assertEquals("31", cancel.params.get("or_oi"));
        assertEquals("r1", cancel.params.get("or_cr"));
    }

    @Test
    public void anErrorShowsTheErrorPageAndAnExpiredTokenOpensTheLogin() throws Exception {
        Activity detail = open("{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        assertTrue(((FragmentActivity) detail).getSupportFragmentManager().getFragments().toString().contains("ErrorStateFragment"));

        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), OrderDeliveryDetailActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        open("{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"expired\",\"data\":null}");
        assertEquals("", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("UserLoginActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getHost());
    }
}

/*
 * Opens OrderDeliveryDetailActivity through a link for order 31 and answers its
 * /api/order/orderDetail.json request with a chosen body. The tests then check the labelled rows,
 * the goods list, the confirm-receipt and cancel actions, and how the screen handles an error or
 * an expired token. Each test signs in first. Each open call then resets the StandIn server, sets
 * the detail answer and checks the parameters of the detail request. row and seen check a row's
 * title and value and that the row can be scrolled fully into view.
 */
package com.valnonia.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import server.StandInServer;

/** One order's detail for the buyer, with its confirm-receipt and cancel actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderDeliveryDetailActivityTest {

    /**
     * Opening of a successful response envelope. Callers append the data object and the closing
     * brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Before
    public void signIn() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // Runs before every test, so each screen opens signed in with token t1.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
    }

    /**
     * Builds a minimal buyer order 31 with the given orderStatus, delivery type 3 and no stalls.
     * For example, open(3) gives the awaiting-receipt state and open(1) the unpaid state.
     */
    private Activity open(int status) throws Exception {
        return open(OK + "{\"orderId\":\"31\",\"code\":\"SO31\",\"orderStatus\":" + status
                + ",\"orderType\":1,\"payType\":1,\"deliveryType\":3,\"consigneeName\":\"Li Lei\",\"cellphone\":\"13800000000\",\"stalls\":[]}}");
    }

    /**
     * Clears the server again before setting the answer, so an answer left over from an earlier
     * open in the same test cannot reach this screen. Every detail request must send or_oi 31 and
     * zz_or 1. The link opens the screen with role 0.
     */
    private Activity open(String answer) throws Exception {
        StandIn.clear();
        StandIn.respond("/api/order/orderDetail.json", answer);
        Activity detail = Screens.open(Screens.link("OrderDeliveryDetailActivity", "{\"role\":\"0\",\"orderId\":\"31\"}"));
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

        // The answer is registered before the click, so the status change finds it waiting.
        StandIn.respond("/api/order/modifyOrderStatus.json", OK + "{}}");
        detail.findViewById(R.id.opera2).performClick();
        // Confirm receipt goes through a confirmation dialog; only its positive button sends the
        // request, with or_os 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
        StandInServer.Request take = Screens.await("/api/order/modifyOrderStatus.json");
        assertEquals("31", take.params.get("or_oi"));
        assertEquals("3", take.params.get("or_os"));
    }

    @Test
    public void eachRowOfTheOrderSaysWhatItShows() throws Exception {
        Activity detail = open(OK + "{\"orderId\":\"31\",\"code\":\"SO31\",\"orderStatus\":5,\"orderType\":1,\"payType\":1,\"deliveryType\":3,"
                + "\"createTime\":1700000000000,\"payedTime\":1700000600000,\"sendTime\":1700086400000,\"finishTime\":1700600000000,"
                + "\"money\":46,\"discountMoney\":3,\"freight\":5,\"orderPromotionDiscount\":2,"
                + "\"stalls\":[{\"stallsId\":7,\"stallsName\":\"Stall A\",\"products\":[{\"merchId\":101,\"productName\":\"Red Tee\",\"price\":20,\"buyNum\":1},"
                + "{\"merchId\":102,\"productName\":\"Blue Jeans\",\"price\":26,\"buyNum\":1,\"mainAttr\":\"Blue\",\"secondAttr\":\"L\"}]},{\"stallsId\":8,\"stallsName\":\"Stall B\"}]}}");
        ViewGroup goods = detail.findViewById(R.id.list_view);
        // Four rows come from two stalls: Stall A's header, its two products, then Stall B's
        // header. Stall B has no products, so it adds only its header.
        assertEquals(4, goods.getChildCount());
        assertTrue(Screens.shows(seen(goods.getChildAt(0)), "Stall A"));
        assertTrue(Screens.shows(seen(goods.getChildAt(1)), "Red Tee"));
        // The second product's attribute line joins mainAttr and secondAttr with a space, giving
        // "Blue L"; its price of 26 is shown with two decimals as "¥26.00".
        assertTrue(Screens.shows(seen(goods.getChildAt(2)), "Blue L") && Screens.shows(goods.getChildAt(2), "¥26.00"));
        assertTrue(Screens.shows(seen(goods.getChildAt(3)), "Stall B"));
        // The expected times are formatted in the same default time zone the test runs in, so the
        // asserts hold whatever zone the machine uses.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        row(detail, R.id.text_order_code, "订单号", "SO31");
        row(detail, R.id.txt_delivery_type, "配送方式", "物流快递");
        row(detail, R.id.order_create_time, "创建时间", time.format(new Date(1700000000000L)));
        row(detail, R.id.order_pay_time, "支付时间", time.format(new Date(1700000600000L)));
        row(detail, R.id.order_send_good_time, "发货时间", time.format(new Date(1700086400000L)));
        row(detail, R.id.order_deal_time, "成交时间", time.format(new Date(1700600000000L)));
        // 商品总金额 shows money, 46, which matches the two products at 20 and 26. discountMoney 3 and
        // orderPromotionDiscount 2 are shown below as negative amounts.
        row(detail, R.id.order_total_money, "商品总金额", "¥46.00");
        row(detail, R.id.order_send_money, "运费", "¥5.00");
        row(detail, R.id.order_dis_money, "优惠金额", "-¥3.00");
        row(detail, R.id.order_preferential_money, "满减优惠", "-¥2.00");
        View refund = detail.findViewById(R.id.opera1);
        // With orderStatus 5 the first action button must both read "退货" and be on screen.
        assertTrue(Screens.shows(refund, "退货") && Screens.onScreen(refund));
        // Tapping the Blue Jeans row must start MerchDetailActivity through a link whose JSON body
        // names merchId 102.
        Screens.tap(goods.getChildAt(2));
        Intent merch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("MerchDetailActivity", merch.getData().getHost());
        assertEquals("102", new JSONObject(merch.getData().getQueryParameter("body")).getString("merchId"));
    }

    @Test
    public void aStallOrderWithoutFullReductionShowsNoAddressNorFullReduction() throws Exception {
        // The body has orderType 5 with deliveryType 1, and carries a consignee, a phone and a
        // street address, with orderPromotionDiscount 0.
        Activity detail = open(OK + "{\"orderId\":\"31\",\"code\":\"SO31\",\"orderStatus\":3,\"orderType\":5,\"payType\":1,\"deliveryType\":1,\"money\":46,"
                + "\"consigneeName\":\"Li Lei\",\"cellphone\":\"13800000000\",\"streetAddress\":\"1 West Lake Rd\",\"orderPromotionDiscount\":0,\"stalls\":[]}}");
        row(detail, R.id.order_total_money, "商品总金额", "¥46.00");
        View shown = detail.getWindow().getDecorView();
        // None of the consignee fields may appear anywhere in the window, even though the server
        // sent them.
        assertFalse(Screens.shows(shown, "Li Lei") || Screens.shows(shown, "13800000000") || Screens.shows(shown, "1 West Lake Rd"));
        // With orderPromotionDiscount 0 the 满减优惠 row title must not be shown.
        assertFalse(Screens.shows(shown, "满减优惠"));
    }

    /**
     * Uses the title as the assertion message, so a failure names the row that failed.
     */
    private static void row(Activity detail, int id, String title, String value) {
        TextDescribeView row = (TextDescribeView) seen(detail.findViewById(id));
        assertTrue(title, Screens.shows(row, title));
        assertEquals(title, value, row.getContentText());
    }

    /**
     * Fails unless Screens.scrolledTo reports that the view could be shown whole. Otherwise it
     * returns the view so the caller can chain on it.
     */
    private static View seen(View view) {
        assertTrue(view + " is not shown whole", Screens.scrolledTo(view));
        return view;
    }

    @Test
    public void cancelsAnUnpaidOrderWithTheChosenReason() throws Exception {
        // With orderStatus 1 the first action button cancels the order. Both answers are
        // registered before the click, because the reasons request and then the cancel request
        // follow from it.
        Activity detail = open(1);
        StandIn.respond("/api/order/getCancelReasonInfo.json", OK + "{\"cancelState\":true,\"rows\":["
                + "{\"cancelReasonId\":\"r1\",\"cancelReason\":\"Wrong size\"},{\"cancelReasonId\":\"r9\",\"cancelReason\":\"Other\"}]}}");
        StandIn.respond("/api/order/cancelOrder.json", OK + "{}}");
        detail.findViewById(R.id.opera1).performClick();
        Screens.await("/api/order/getCancelReasonInfo.json");

        Dialog dialog = null;
        // Several dialogs may have been shown, so the loop keeps the last one that has a tv_ok
        // button. If none has one, dialog stays null.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.findViewById(R.id.tv_ok) != null) dialog = shown;
        assertEquals("取消订单", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        StandInServer.Request cancel = Screens.await("/api/order/cancelOrder.json");
        assertEquals("31", cancel.params.get("or_oi"));
        // No reason is picked before confirming, so the request carries the first listed reason,
        // r1.
        assertEquals("r1", cancel.params.get("or_cr"));
    }

    @Test
    public void anErrorShowsTheErrorPageAndAnExpiredTokenOpensTheLogin() throws Exception {
        // A status 0 answer with errorCode 500 must put an ErrorStateFragment into the activity's
        // support fragment manager.
        Activity detail = open("{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\",\"data\":null}");
        assertTrue(((FragmentActivity) detail).getSupportFragmentManager().getFragments().toString().contains("ErrorStateFragment"));

        // Makes the ActivityManager report OrderDeliveryDetailActivity as the top task before the
        // errorCode 9009 answer is served.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), OrderDeliveryDetailActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        open("{\"status\":\"0\",\"errorCode\":\"9009\",\"errorMsg\":\"expired\",\"data\":null}");
        // After the 9009 answer the stored token must be empty and the next started activity must
        // be the UserLoginActivity link.
        assertEquals("", AppPreferences.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("UserLoginActivity", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getHost());
    }
}

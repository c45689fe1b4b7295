/*
 * Signs in, answers the order list request with two orders, and walks MyOrderActivity's list rows
 * and its receipt dialog. The rows are built by calling getView on the adapter directly, so no
 * scrolling or layout pass is needed. The dialog is found as Robolectric's latest dialog once the
 * main looper has run. Its positive button must send modifyOrderStatus for the second order and
 * then close the dialog.
 */
package com.valnonia.component.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.ui.order.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The order list's rows show their buttons' words, and the app's AlertDialog, as the row's 确认收货 opens it: shown, and its 确定收货 button sends the receipt. */
@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {

    @Test
    public void orderListConfirmsTheReceipt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The sign-in happens before the order screen opens, so the screen starts with a signed-in
        // user.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        // Order o1 has orderStatus 1 and o2 has orderStatus 3; the row checks below tie status 1
        // to the pay and cancel buttons and status 3 to confirm-receipt and details.
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"order\":["
                + "{\"orderId\":\"o1\",\"code\":\"C1\",\"stallsName\":\"Stall A\",\"orderStatus\":1,\"payType\":1,\"sumMoney\":30,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":\"o2\",\"code\":\"C2\",\"stallsName\":\"Stall B\",\"orderStatus\":3,\"sumMoney\":12,\"totalCount\":1,\"details\":[]}],"
                + "\"totalSize\":2,\"pageSize\":10,\"currentPage\":1}}");
        // The route key MyOrderActivityWithSeller with role 0 opens MyOrderActivity, as the
        // assignment requires.
        MyOrderActivity orders = Screens.open(Screens.link("MyOrderActivityWithSeller", "{\"role\":\"0\"}"));
        Screens.await("/api/order/orderList.json");
        ListAdapter adapter = ((PullToRefreshListView) orders.findViewById(R.id.list_view)).getRefreshableView().getAdapter();
        // A pull-to-refresh list wraps its adapter in a HeaderViewListAdapter when it has headers
        // or footers; unwrapping keeps positions 0 and 1 on the two orders rather than on a
        // header.
        adapter = adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;

        // Row 0 is o1 (status 1): it shows 去支付 (pay) and 取消订单 (cancel order).
        View unpaid = adapter.getView(0, null, null);
        assertEquals("去支付", shown(unpaid, R.id.pay));
        assertEquals("取消订单", shown(unpaid, R.id.btnClose));
        // Row 1 is o2 (status 3): it shows 确认收货 (confirm receipt) and 查看详情 (view details).
        View sent = adapter.getView(1, null, null);
        assertEquals("确认收货", shown(sent, R.id.sureTake));
        assertEquals("查看详情", shown(sent, R.id.detail));

        sent.findViewById(R.id.sureTake).performClick();
        // The dialog is shown through the main looper, so the looper is idled before the dialog is
        // looked up.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's text is the dialog_content_order_take string resource.
        assertTrue(Screens.shows(dialog.getWindow().getDecorView(), orders.getString(R.string.dialog_content_order_take)));

        dialog.findViewById(R.id.btn_pos).performClick();
        // The or_oi param carries the id of the tapped row's order, o2, not o1.
        assertEquals("o2", Screens.await("/api/order/modifyOrderStatus.json").params.get("or_oi"));
        assertTrue(!dialog.isShowing());
    }

    /**
     * Fails unless the button is visible and then returns its text, so each row check covers both
     * visibility and wording.
     */
    private static String shown(View row, int id) {
        TextView button = (TextView) row.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button.getText().toString();
    }
}

package com.valnonia.newv.orderlist.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;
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

/** The order list's rows: each shown button says what it does. */
@RunWith(RobolectricTestRunner.class)
public class OrderListAdapterTest {

    private static String shown(View row, int id) {
        TextView button = (TextView) row.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        return button.getText().toString();
    }

    @Test
    public void rowButtonsShowTheirWords() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok6\",\"userId\":\"42\"}");
        StandIn.respond("/api/order/orderList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"order\":["
                + "{\"orderId\":\"o1\",\"code\":\"C1\",\"stallsName\":\"Stall A\",\"orderStatus\":1,\"payType\":1,\"sumMoney\":30,\"totalCount\":2,\"details\":[]},"
                + "{\"orderId\":\"o2\",\"code\":\"C2\",\"stallsName\":\"Stall B\",\"orderStatus\":3,\"sumMoney\":12,\"totalCount\":1,\"details\":[]}],"
                + "\"totalSize\":2,\"pageSize\":10,\"currentPage\":1}}");
        MyOrderActivity orders = Screens.open(Screens.link("MyOrderActivityWithSeller", "{\"role\":\"0\"}"));
        Screens.await("/api/order/orderList.json");

        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.list_view)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        View unpaid = list.getAdapter().getView(headers, null, list);
        assertEquals("去支付", shown(unpaid, R.id.pay));
        assertEquals("取消订单", shown(unpaid, R.id.btnClose));
        View sent = list.getAdapter().getView(headers + 1, null, list);
        assertEquals("确认收货", shown(sent, R.id.sureTake));
        assertEquals("查看详情", shown(sent, R.id.detail));
    }
}

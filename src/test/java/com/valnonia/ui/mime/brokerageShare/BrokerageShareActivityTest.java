/*
 * Signs in, gives the shared-goods page two goods, opens BrokerageShareActivity through its route
 * link and waits for that page request. It then checks that the pull-to-refresh list is laid out
 * taller than 100 pixels, shows the first good, and holds exactly two item rows, the second named
 * 帆布鞋.
 */
package com.valnonia.ui.mime.brokerageShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 佣金分享: the store's shared goods, one row each, in a list that has room on the screen. */
@RunWith(RobolectricTestRunner.class)
public class BrokerageShareActivityTest {

    @Test
    public void listsTheSharedGoods() throws Exception {
        StandIn.ensureStarted();
        // ensureStarted then clear, before any reply is registered: every test here begins this
        // way, so replies and requests from an earlier test don't carry over.
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok4\",\"userId\":\"42\"}");
        StandIn.respond("/api/commission/merchantSharedProdPage.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"page\":1,\"totalSize\":2,\"list\":[{\"pmInfoId\":1,\"prodName\":\"春季外套\",\"salPrice\":99},"
                + "{\"pmInfoId\":2,\"prodName\":\"帆布鞋\",\"salPrice\":59}]}}");
        BrokerageShareActivity screen = Screens.open(Screens.link("BrokerageShareActivity", "{}"));
        // Waiting for the page request means its reply has been handled before the list is read;
        // reading the list earlier could find it still empty.
        Screens.await("/api/commission/merchantSharedProdPage.json");

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.lv_brokerage)).getRefreshableView();
        assertTrue("list height " + list.getHeight(), list.getHeight() > 100);
        assertTrue(Screens.shows(list, "春季外套"));
        // The refreshable ListView can carry header and footer views, so the goods count is the
        // adapter count minus both. For example, two goods with one header and no footer give an
        // adapter count of 3, and 3 - 1 - 0 = 2.
        int headers = list.getHeaderViewsCount();
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        // Adapter positions start with the headers, so position headers + 1 is the second good.
        assertEquals("帆布鞋", ((TextView) list.getAdapter().getView(headers + 1, null, list).findViewById(R.id.ui_brokerage_name)).getText().toString());
    }
}

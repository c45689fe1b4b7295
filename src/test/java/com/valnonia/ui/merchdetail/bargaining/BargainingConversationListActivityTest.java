package com.valnonia.ui.merchdetail.bargaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bargaining threads: the latest message of each goods is listed in rows laid out on the screen, a tap opens that goods. */
@RunWith(RobolectricTestRunner.class)
public class BargainingConversationListActivityTest {

    private static final String PATH = "/api/message/getLastedMessageByProd.json";

    @Test
    public void listsTheThreadsAndOpensTheTappedGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":2,\"currentPage\":1,\"data\":["
                + "{\"businessId\":\"m1\",\"merchName\":\"Silk scarf\",\"content\":\"Any discount?\",\"createTime\":\"2026-12-01\"},"
                + "{\"businessId\":\"m2\",\"merchName\":\"Wool coat\",\"content\":\"Is L in stock?\",\"createTime\":\"2026-12-02\"}]}}");
        BargainingConversationListActivity screen = Screens.open(Screens.link("BargainingConversationListActivity", "{}"));

        assertEquals("1", Screens.await(PATH).params.get("sy_pa"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.conversation_listview)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        assertTrue(list.getHeight() > 100);
        assertTrue(list.getChildCount() > headers + 1);
        assertTrue(list.getChildAt(headers).getHeight() > 0 && list.getChildAt(headers + 1).getHeight() > 0);
        View row = list.getAdapter().getView(headers + 1, null, list);
        assertEquals("Wool coat", ((TextView) row.findViewById(R.id.merch_name)).getText().toString());
        assertEquals("Is L in stock?", ((TextView) row.findViewById(R.id.message_content)).getText().toString());

        list.performItemClick(row, headers + 1, headers + 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MerchDetailActivity", next.getData().getHost());
        assertTrue(next.getData().toString(), next.getData().getQueryParameter("body").contains("m2"));
    }
}

/*
 * Checks the bargaining thread list against StandIn bodies for getLastedMessageByProd: the first
 * page loads when the screen opens, its rows are laid out and open the tapped goods, and a drag up
 * from the list's end asks for the next page. The pull-to-refresh list wraps a ListView whose
 * adapter also counts header and footer views, so every position and count is offset by
 * getHeaderViewsCount and getFooterViewsCount. The paging tests clear the recorded requests before
 * the pull, so the request they await is the one the pull makes.
 */
package com.valnonia.ui.merchdetail.bargaining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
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

/** The bargaining threads: the latest message of each goods is listed in rows laid out on the screen, a tap opens that goods, a pull from the end loads the next page. */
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

        // The opening request asks for page 1 through sy_pa.
        assertEquals("1", Screens.await(PATH).params.get("sy_pa"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.conversation_listview)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        // The adapter count minus the header and footer views leaves exactly the two threads in
        // the body.
        assertEquals(2, list.getAdapter().getCount() - headers - list.getFooterViewsCount());
        // These checks prove the rows were actually laid out and not just held by the adapter: the
        // first two rows after the headers must be attached and have a nonzero height.
        assertTrue(list.getHeight() > 100);
        assertTrue(list.getChildCount() > headers + 1);
        assertTrue(list.getChildAt(headers).getHeight() > 0 && list.getChildAt(headers + 1).getHeight() > 0);
        // Builds the second thread's row through the adapter, at headers + 1 because the header
        // views come first.
        View row = list.getAdapter().getView(headers + 1, null, list);
        assertEquals("Wool coat", ((TextView) row.findViewById(R.id.merch_name)).getText().toString());
        assertEquals("Is L in stock?", ((TextView) row.findViewById(R.id.message_content)).getText().toString());

        // Clicks that same position; the started intent must route to MerchDetailActivity with a
        // body that carries the tapped thread's businessId, m2.
        list.performItemClick(row, headers + 1, headers + 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MerchDetailActivity", next.getData().getHost());
        assertTrue(next.getData().toString(), next.getData().getQueryParameter("body").contains("m2"));
    }

    @Test
    public void aPullFromTheEndLoadsTheNextPage() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A totalSize of 4 against two rows on page 1 leaves a second page to load.
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":4,\"currentPage\":1,\"data\":["
                + "{\"businessId\":\"m1\",\"merchName\":\"Silk scarf\",\"content\":\"Any discount?\",\"createTime\":\"2026-12-01\"},"
                + "{\"businessId\":\"m2\",\"merchName\":\"Wool coat\",\"content\":\"Is L in stock?\",\"createTime\":\"2026-12-02\"}]}}");
        BargainingConversationListActivity screen = Screens.open(Screens.link("BargainingConversationListActivity", "{}"));
        assertEquals("1", Screens.await(PATH).params.get("sy_pa"));

        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.conversation_listview);
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        // The list must be laid out with its top above y 470, the limit the drag's start point is
        // clipped to.
        assertTrue(pull.isShown() && pull.getWidth() > 0 && pull.getHeight() > 100 && at[1] < 470);

        // Drops the page-1 request so that the next await finds the request the drag makes.
        StandIn.requests().clear();
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":4,\"currentPage\":2,\"data\":["
                + "{\"businessId\":\"m3\",\"merchName\":\"Linen shirt\",\"content\":\"Other colours?\",\"createTime\":\"2026-12-03\"},"
                + "{\"businessId\":\"m4\",\"merchName\":\"Cotton socks\",\"content\":\"Sold by ten?\",\"createTime\":\"2026-12-04\"}]}}");
        // A finger drags up from near the end of the list and lets go.
        float x = at[0] + pull.getWidth() / 2f;
        // Starts 10 px above the list's bottom or above y 470, whichever is higher; for example, a
        // list at y 100 that is 800 tall gives min(900, 470) - 10 = 460.
        float from = Math.min(at[1] + pull.getHeight(), 470) - 10;
        long down = SystemClock.uptimeMillis();
        drag(screen, down, MotionEvent.ACTION_DOWN, x, from);
        // Ten moves of 25 px each carry the finger up to from - 250, where it is lifted.
        for (int step = 1; step <= 10; step++) {
            drag(screen, down, MotionEvent.ACTION_MOVE, x, from - step * 25);
        }
        drag(screen, down, MotionEvent.ACTION_UP, x, from - 250);

        assertEquals("2", Screens.await(PATH).params.get("sy_pa"));
        ListView list = pull.getRefreshableView();
        // The two page-2 rows are added to the two from page 1, giving 4 thread rows.
        assertEquals(4, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }

    @Test
    public void aPullFromTheEndWithNoPageShownEndsTheRefresh() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A failed first load, with status 0 and null data, leaves no page shown.
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"busy\",\"data\":null}");
        BargainingConversationListActivity screen = Screens.open(Screens.link("BargainingConversationListActivity", "{}"));
        assertEquals("1", Screens.await(PATH).params.get("sy_pa"));

        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.conversation_listview);
        assertTrue(pull.isShown() && pull.getHeight() > 100);
        StandIn.requests().clear();
        // No page was shown: a finger pulls up from the end of the list.
        Screens.pull(pull, -250);

        // With no page shown, the pull must end without a running refresh and without sending any
        // request.
        assertFalse(pull.isRefreshing());
        assertTrue(StandIn.requests().isEmpty());
    }

    /**
     * Sends one step of a gesture to the activity; every event in a gesture shares the down time
     * of its ACTION_DOWN, and each obtained event is recycled once it has been dispatched.
     */
    private static void drag(BargainingConversationListActivity screen, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        screen.dispatchTouchEvent(event);
        event.recycle();
    }
}

/*
 * Checks the cloud market list against canned getMarketList.json answers. A good answer must give
 * two rows, and clicking the second must start LocalGroupGoodsActivity with marketId m2 in its
 * link body. An error answer must leave the list empty and show no_market_note. markets unwraps
 * the list's adapter so only data rows are counted.
 */
package com.valnonia.ui.cloudmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The cloud markets: the server's list, one row each, a row opening its market's goods. */
@RunWith(RobolectricTestRunner.class)
public class CloudMarketListActivityTest {

    private static final String PATH = "/api/dimMarket/getMarketList.json";

    @Before
    public void setUp() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    private static CloudMarketListActivity open() throws Exception {
        // Nothing routes to this screen; it is started as a class with the router's link.
        return Robolectric.buildActivity(CloudMarketListActivity.class, Screens.link("CloudMarketListActivity", "{}")).setup().get();
    }

    @Test
    public void listsTheMarketsAndOpensOne() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"total\":2,\"data\":[{\"id\":\"m1\"},{\"id\":\"m2\"}]}}");
        CloudMarketListActivity screen = open();

        StandInServer.Request request = Screens.await(PATH);
        // sy_pa carries the page, and the first load must ask for page 1.
        assertEquals("1", request.params.get("sy_pa"));
        ListAdapter markets = markets(screen);
        assertEquals(2, markets.getCount());

        // Builds the row for position 1 outside the list and clicks it; Robolectric records the
        // intent this starts, and getNextStartedActivity returns it.
        markets.getView(1, null, null).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("LocalGroupGoodsActivity", next.getData().getHost());
        // On failure the whole link is shown, so a wrong or missing marketId is visible in the
        // message.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"marketId\":\"m2\""));
    }

    @Test
    public void anErrorShowsTheNoMarketNote() throws Exception {
        // status 0 marks a failed answer; it carries no data object at all.
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"500\",\"errorMsg\":\"busy\"}");
        CloudMarketListActivity screen = open();
        Screens.await(PATH);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_market_note).getVisibility());
        assertEquals(0, markets(screen).getCount());
    }

    private static ListAdapter markets(CloudMarketListActivity screen) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.mscrollview)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // When the list has header or footer views its adapter is a HeaderViewListAdapter. The
        // wrapped adapter counts data rows only, e.g. 2 markets rather than 2 plus the headers.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }
}

/*
 * Three tests open the older inquiry details with route type "1" and id q7. In the first, an
 * answer without quoteCount still fills the product title and shows the one quote. In the second,
 * an empty answer is followed by a tap on showDetail, and the latest dialog must not be showing.
 * In the third, a good load is followed by an empty answer to a pull-down reload, and the refresh
 * must end.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older inquiry details (route InquiryDetailsActivity): in quote mode, the inquiry with the one quote. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailsActivityTest {

    @Test
    public void aQuoteWithoutAQuoteCountStillShowsTheInquiryAndTheQuote() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The answer has productCount, unit and remDays, but no quoteCount.
        StandIn.respond("/interface/quote/detail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":"
                + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1,\"quote\":{\"id\":\"q7\"}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        InquiryDetailsActivity screen = Screens.open(Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}"));

        // The route body's id is sent unchanged as the detail request's id.
        assertEquals("q7", Screens.await("/interface/quote/detail.json").params.get("id"));
        assertEquals("Green tea", ((TextView) screen.findViewById(R.id.productTitle)).getText().toString());
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list)).getRefreshableView();
        // One wrapped row for the single quote object in the answer.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void showDetailWithoutALoadedInquiryLeavesNoLoadingDialogUp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // An empty body gives the screen nothing to parse, so no inquiry is loaded.
        StandIn.respond("/interface/quote/detail.json", ""); // the detail's answer is lost, as on a dropped connection
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        InquiryDetailsActivity screen = Screens.open(Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}"));
        Screens.await("/interface/quote/detail.json");

        Screens.tap(screen.findViewById(R.id.showDetail));
        // getLatestDialog returns the last dialog created, so this checks that the loading dialog
        // was dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedPullDownEndsTheRefresh() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/quote/detail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":"
                + "{\"productName\":\"Green tea\",\"quoteCount\":\"1\",\"status\":1,\"quote\":{\"id\":\"q7\"}}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        InquiryDetailsActivity screen = Screens.open(Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}"));
        Screens.await("/interface/quote/detail.json");
        // Replaces the answer for this path, so only the reload gets the empty body.
        StandIn.respond("/interface/quote/detail.json", ""); // the reload's answer is lost, as on a dropped connection
        // Clearing makes the await below match the reload rather than the first load.
        StandIn.requests().clear();

        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list);
        // A positive distance drags down from the top of the list and starts the pull-down reload.
        Screens.pull(list, 300);
        Screens.await("/interface/quote/detail.json");
        assertFalse(list.isRefreshing());
    }
}

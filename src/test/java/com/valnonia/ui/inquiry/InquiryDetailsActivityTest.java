/*
 * Covers the inquiry detail screen in its two modes. With type 0 the id is an inquiry: details
 * come from the inquiry detail request, quotes from a paged quote list, and pulling up asks for
 * the next page. With type 1 the id is a quote, and one quote detail request fills both the header
 * and the single quote row, with no quote list request. Further cases cover a missing quote count,
 * a description without a budget, a reload returning null quotes, and lost answers that must not
 * leave a loading dialog or a refresh running. Each test awaits the first load before acting.
 */
package com.valnonia.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** A buyer's inquiry: its details in the header and the sellers' quotes below. */
@RunWith(RobolectricTestRunner.class)
public class InquiryDetailsActivityTest {

    /**
     * Start of a successful answer envelope keyed "Data"; each use closes it with an extra brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":";

    @Test
    public void showsTheInquiryAndItsQuotes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // remDays is what the remaining-time field shows.
        StandIn.respond("/interface/inquiry/detail.json", OK + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1}}");
        // totalSize 1 on page 1, so there is no further page to load.
        StandIn.respond("/interface/quote/inquiryQuoteList.json", OK + "{\"quoteList\":[{\"id\":\"q1\"}],\"totalSize\":1,\"currentPage\":1}}");
        // The route InquiryDetailsActivity belongs to the older generation; this one is started as a class.
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"i3\",\"type\":\"0\"}")).setup().get();

        // The inquiry id from the link is sent with the detail request.
        assertEquals("i3", Screens.await("/interface/inquiry/detail.json").params.get("id"));
        // The same id is sent with the quote list request.
        assertEquals("i3", Screens.await("/interface/quote/inquiryQuoteList.json").params.get("id"));
        assertEquals("Green tea", text(screen, R.id.productTitle));
        // Count and unit are joined without a space: "100" and "kg" give "100kg".
        assertEquals("100kg", text(screen, R.id.productNum));
        assertEquals("3", text(screen, R.id.timeRemaining));
        // The quote count shown comes from the quote list's totalSize.
        assertEquals("1", text(screen, R.id.quoteCount));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list)).getRefreshableView();
        // The list adapter wraps the quotes behind a header, so the wrapped adapter's count is the
        // number of quote rows.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void theDescriptionOfAnInquiryWithoutBudgetOpens() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // This inquiry has an end time but no remaining days and no budget.
        StandIn.respond("/interface/inquiry/detail.json", OK + "{\"id\":\"i4\",\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"endTime\":\"12/31/2026\",\"status\":1}}");
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"i4\",\"type\":\"0\"}")).setup().get();
        Screens.await("/interface/inquiry/detail.json");
        // Cleared so the next await sees the reload the tap causes, not the first load.
        StandIn.requests().clear();

        Screens.tap(screen.findViewById(R.id.showDetail));
        // Opening the description fetches the inquiry detail again before the dialog is shown.
        Screens.await("/interface/inquiry/detail.json");
        Dialog description = ShadowDialog.getLatestDialog();
        assertTrue(description.isShowing());
        // With no budget in the answer, the budget field stays empty instead of failing.
        assertEquals("", ((TextView) description.findViewById(R.id.mprobudget)).getText().toString());
    }

    @Test
    public void pullingUpLoadsTheNextPageOfQuotes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/inquiry/detail.json", OK + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1}}");
        // totalSize 2 with one quote on page 1 leaves a second page to load.
        StandIn.respond("/interface/quote/inquiryQuoteList.json", OK + "{\"quoteList\":[{\"id\":\"q1\"}],\"totalSize\":2,\"currentPage\":1}}");
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"i3\",\"type\":\"0\"}")).setup().get();
        Screens.await("/interface/quote/inquiryQuoteList.json");
        // The second page's answer is queued before the pull that requests it.
        StandIn.respond("/interface/quote/inquiryQuoteList.json", OK + "{\"quoteList\":[{\"id\":\"q2\"}],\"totalSize\":2,\"currentPage\":2}}");
        StandIn.requests().clear();

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list)).getRefreshableView();
        // Scrolls to the end of the list, where a pull up is taken as a request for more.
        list.scrollListBy(list.getHeight());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // A negative distance pulls up from the bottom.
        Screens.pull(screen.findViewById(R.id.inquiry_detail_list), -300);
        // The next page is requested as c_p 2, one past the currentPage of the first answer.
        assertEquals("2", Screens.await("/interface/quote/inquiryQuoteList.json").params.get("c_p"));
        // The second page's quote is added to the first, making two rows.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void aReloadWithoutQuotesKeepsTheShownOnes() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/inquiry/detail.json", OK + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1}}");
        StandIn.respond("/interface/quote/inquiryQuoteList.json", OK + "{\"quoteList\":[{\"id\":\"q1\"}],\"totalSize\":1,\"currentPage\":1}}");
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"i3\",\"type\":\"0\"}")).setup().get();
        Screens.await("/interface/quote/inquiryQuoteList.json");
        // The reload answers with null as its data.
        StandIn.respond("/interface/quote/inquiryQuoteList.json", OK + "null}");
        StandIn.requests().clear();

        // A positive distance pulls down from the top, reloading from the first page.
        Screens.pull(screen.findViewById(R.id.inquiry_detail_list), 300);
        assertEquals("i3", Screens.await("/interface/quote/inquiryQuoteList.json").params.get("id"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list)).getRefreshableView();
        // A null reload keeps the quote already shown instead of clearing the list.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void pullingDownOnAQuoteReloadsItByTheQuoteId() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/quote/detail.json", OK + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1,\"quoteCount\":\"1\",\"quote\":{\"id\":\"q7\"}}}");
        // Type 1 makes the id a quote id, loaded through the quote detail request.
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}")).setup().get();
        Screens.await("/interface/quote/detail.json");
        StandIn.requests().clear();

        Screens.pull(screen.findViewById(R.id.inquiry_detail_list), 300);
        // The pull-down reload is sent with the quote id.
        assertEquals("q7", Screens.await("/interface/quote/detail.json").params.get("id"));
        // In quote mode no quote list is ever requested.
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals("/interface/quote/inquiryQuoteList.json")));
    }

    @Test
    public void aQuoteWithoutAQuoteCountStillShowsTheInquiryAndTheQuote() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The quote detail lacks quoteCount.
        StandIn.respond("/interface/quote/detail.json", OK + "{\"productName\":\"Green tea\",\"productCount\":\"100\",\"unit\":\"kg\",\"remDays\":\"3\",\"status\":1,\"quote\":{\"id\":\"q7\"}}}");
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}")).setup().get();

        Screens.await("/interface/quote/detail.json");
        assertEquals("Green tea", text(screen, R.id.productTitle));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list)).getRefreshableView();
        // The nested quote still gives one row.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    @Test
    public void showDetailWithoutALoadedInquiryLeavesNoLoadingDialogUp() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // An empty body leaves the screen without a loaded inquiry.
        StandIn.respond("/interface/quote/detail.json", ""); // the detail's answer is lost, as on a dropped connection
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}")).setup().get();
        Screens.await("/interface/quote/detail.json");

        Screens.tap(screen.findViewById(R.id.showDetail));
        // Tapping the description button with nothing loaded must not leave the loading dialog
        // open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedPullDownEndsTheRefresh() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A first load that works, so the later pull has a shown quote to reload.
        StandIn.respond("/interface/quote/detail.json", OK + "{\"productName\":\"Green tea\",\"status\":1,\"quoteCount\":\"1\",\"quote\":{\"id\":\"q7\"}}}");
        InquiryDetailsActivity screen = Robolectric.buildActivity(InquiryDetailsActivity.class,
                Screens.link("InquiryDetailsActivity", "{\"id\":\"q7\",\"type\":\"1\"}")).setup().get();
        Screens.await("/interface/quote/detail.json");
        // Only the reload's answer is lost.
        StandIn.respond("/interface/quote/detail.json", ""); // the reload's answer is lost, as on a dropped connection
        StandIn.requests().clear();

        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.inquiry_detail_list);
        Screens.pull(list, 300);
        Screens.await("/interface/quote/detail.json");
        // The pull must end its refresh even when the reload yields nothing.
        assertFalse(list.isRefreshing());
    }

    /**
     * Reads the text shown by the TextView with the given id.
     */
    private static String text(InquiryDetailsActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

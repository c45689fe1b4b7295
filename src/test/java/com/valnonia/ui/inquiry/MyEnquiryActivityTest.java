/*
 * Covers the my-inquiries host opened by link. The buyer host shows inquiry and quote counts from
 * the count request, and its bar button starts InquiryPurchase. The seller host is opened with
 * nextHost set to its own route. It closes with a toast for a user without a stall, and otherwise
 * opens on the quotes tab. The sign-in reply decides the seller case: only the one that carries
 * stallsId s5 lets the seller host stay open.
 */
package com.valnonia.ui.inquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My inquiries: buyer and seller tabs with their counts; the seller's host opens on the quotes (laid out in the list, the complete tab asks for its own) and needs a stall. */
@RunWith(RobolectricTestRunner.class)
public class MyEnquiryActivityTest {

    private static final String COUNT = "/interface/inquiry/inquiryCount.json";

    @Test
    public void showsTheCountsAndAddsAnInquiry() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The counts arrive as inqCount and qoutCount, the names as they stand. 3 goes to the left
        // badge and 5 to the right.
        StandIn.respond(COUNT, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"inqCount\":3,\"qoutCount\":5}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\"}");
        MyEnquiryActivity screen = Screens.open(Screens.link("MyInquiryActivity", "{}"));

        // The count request sends the token tok2, not userId 42, as u_id.
        assertEquals("tok2", Screens.await(COUNT).params.get("u_id"));
        assertEquals("3", ((TextView) screen.findViewById(R.id.left_badgeview)).getText().toString());
        assertEquals("5", ((TextView) screen.findViewById(R.id.right_badgeview)).getText().toString());

        screen.findViewById(R.id.bar_right_view).performClick();
        assertEquals("InquiryPurchase", shadowOf(screen).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void theSellerTabWithoutAStallCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // There is no sign-in here, so the user has no stall and the screen finishes at once with
        // the toast.
        MyEnquiryActivity screen = Screens.open(Screens.link("MyInquiryActivityWithSeller", "{}").putExtra("nextHost", "MyInquiryActivityWithSeller"));

        assertEquals("还不是卖家，请认证为卖家~", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theSellersHostOpensOnTheQuotesTab() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok2\",\"userId\":\"42\",\"stallsId\":\"s5\"}");
        // This reply capitalises Status, ErrorCode, ErrorMsg and Data, unlike the other replies,
        // and the screen still reads two quotes from it.
        StandIn.respond("/interface/quote/list.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\",\"Data\":{\"totalSize\":2,\"currentPage\":0,"
                + "\"quoteList\":[{\"id\":\"q1\",\"productName\":\"Green tea\"},{\"id\":\"q2\",\"productName\":\"Black tea\"}]}}");
        MyEnquiryActivity screen = Screens.open(Screens.link("MyInquiryActivityWithSeller", "{}").putExtra("nextHost", "MyInquiryActivityWithSeller"));

        assertEquals("tok2", Screens.await("/interface/quote/list.json").params.get("u_id"));
        // The right radio button is checked and the pager is on item 1, the quotes tab.
        assertTrue(((RadioButton) screen.findViewById(R.id.right_group_btn)).isChecked());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_materials)).getCurrentItem());
        ListView quotes = ((PullToRefreshListView) screen.findViewById(R.id.pull_listview)).getRefreshableView();
        assertEquals(2, ((HeaderViewListAdapter) quotes.getAdapter()).getWrappedAdapter().getCount());
        assertTrue(quotes.getChildCount() >= 3); // header and two quote rows on the screen
        // Row 1 has a height and row 2 starts above the list's bottom, so the quotes are laid out
        // in the visible list and not only counted by the adapter.
        assertTrue(quotes.getChildAt(1).getHeight() > 0 && quotes.getChildAt(2).getTop() < quotes.getHeight());

        StandIn.requests().clear();
        // Tapping radio_enquiry_complete sends a new quote list request of its own with q_s 2.
        screen.findViewById(R.id.radio_enquiry_complete).performClick();
        assertEquals("2", Screens.await("/interface/quote/list.json").params.get("q_s"));
    }
}

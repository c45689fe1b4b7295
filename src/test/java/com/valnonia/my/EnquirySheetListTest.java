/*
 * Loads the inquiry sheet list for the signed-in user from an answer holding two drafts (status
 * 0). The test checks that the request sent userId "42" as u_id. It then taps the second row and
 * expects a route to AddEnquiryActivity. That route's body "content" field is a JSON string
 * holding the draft's id.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inquiry sheet list: the signed-in user's inquiries of the chosen tab; a draft row opens it for editing. */
@RunWith(RobolectricTestRunner.class)
public class EnquirySheetListTest {

    @Test
    public void aTappedDraftOpensForEditing() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/inquiry/list.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"Data\":{\"inqueries\":["
                + "{\"id\":\"i1\",\"productName\":\"Green tea\",\"status\":0},{\"id\":\"i2\",\"productName\":\"Black tea\",\"status\":0}],\"currentPage\":1,\"totalSize\":2}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // No code in the app opens this screen by a route; it is started as a class.
        EnquirySheetList screen = Robolectric.buildActivity(EnquirySheetList.class,
                new Intent(RuntimeEnvironment.getApplication(), EnquirySheetList.class)).setup().get();
        // The u_id parameter comes from the userId in the sign-in answer, not from the route.
        assertEquals("42", Screens.await("/interface/inquiry/list.json").params.get("u_id"));

        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_listview)).getRefreshableView();
        // The pull-to-refresh list wraps the data adapter in a HeaderViewListAdapter, so rows are
        // counted on the wrapped adapter: 2 drafts.
        assertEquals(2, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
        // With the header at child 0, child 1 is draft i1 and child 2 is draft i2.
        list.performItemClick(list.getChildAt(2), 2, 2); // position 0 is the pull header
        Uri opened = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("AddEnquiryActivity", opened.getHost());
        // The body is parsed once for the outer object and again for the JSON string in its
        // content field.
        assertEquals("i2", new JSONObject(new JSONObject(opened.getQueryParameter("body")).getString("content")).getString("id"));
    }
}

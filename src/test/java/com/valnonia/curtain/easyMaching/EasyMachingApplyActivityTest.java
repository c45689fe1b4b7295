/*
 * Builds the seller's easy machining list directly after signing in, against a stub that returns
 * one request. It checks that the request's text and the unpriced label are shown. A click on the
 * row must start EasyMachingOrderDecInfoActivity. The test then opens that screen by re-linking
 * the started intent's host and body. It checks that the row's id is sent and that the request
 * text is shown.
 */
package com.valnonia.curtain.easyMaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.curtain.easyMaching.activity.EasyMachingApplyActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seller's easy machining requests: the unpriced ones listed, one opened to its detail. */
@RunWith(RobolectricTestRunner.class)
public class EasyMachingApplyActivityTest {

    /**
     * Success envelope prefix. Each body appends its data object plus a closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void listsTheRequestsAndOpensOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/simpleCurtainSo4Seller/getCurtainSoList.json", OK + "{\"rows\":[{\"id\":61,\"requireDesc\":\"Two blackout panels\",\"orderCreateTime\":1502544600000}]}}");
        Activity list = Robolectric.buildActivity(EasyMachingApplyActivity.class).setup().get();
        Screens.await("/api/simpleCurtainSo4Seller/getCurtainSoList.json");
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "Two blackout panels"));
        // The row has no price, so it shows the unpriced label.
        assertTrue(Screens.shows(list.getWindow().getDecorView(), "未定价"));

        clickRow(list, "Two blackout panels");
        Uri detail = shadowOf(list).getNextStartedActivity().getData();
        assertEquals("EasyMachingOrderDecInfoActivity", detail.getHost());
        StandIn.respond("/api/simpleCurtainSo4Seller/simpleCurtainSoDetail.json", OK
                + "{\"id\":61,\"soCode\":\"CS61\",\"requireDesc\":\"Two blackout panels\",\"orderStatus\":1,\"orderCreateTime\":1502544600000}}");
        // Screens.open is not given the started intent itself. The detail screen is rebuilt from
        // the intent's host and its body query parameter.
        Activity dec = Screens.open(Screens.link(detail.getHost(), detail.getQueryParameter("body")));
        // or_id 61 is the id of the list row that was clicked.
        assertEquals("61", Screens.await("/api/simpleCurtainSo4Seller/simpleCurtainSoDetail.json").params.get("or_id"));
        assertEquals("Two blackout panels", ((TextView) dec.findViewById(R.id.apply_require)).getText().toString());
    }

    /**
     * Finds the first view whose text contains the given text. From there it walks up the parents
     * and clicks the first one with a click listener. If no view matches, found.get(0) throws. If
     * no parent has a listener, the method returns without clicking.
     */
    private static void clickRow(Activity activity, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v = found.get(0); v != null; v = v.getParent() instanceof android.view.View ? (android.view.View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
    }
}

/*
 * Covers the seller's received evaluations. The counts request must carry the token under uc_to,
 * and its isTop, isAppeal and hasReply values fill three count views. Tapping the pinned entry
 * must start MyEvaluateActivity for kind 1. The second test reaches into the current pager page's
 * RecyclerView and checks that both replies are shown and that the pager has real height with the
 * second evaluation's row inside the list.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seller's received evaluations: the counts of pinned, appealed and replied ones, each leading to that list, and the evaluations in the tabs below. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiveActivityTest {

    @Test
    public void showsTheCountsAndOpensThePinnedList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // hasReply fills mtv_remarkCount, not a view named for replies.
        StandIn.respond("/api/prodAppraise/getAppraiseNumInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"isTop\":2,\"isAppeal\":1,\"hasReply\":7}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity received = Screens.open(Screens.link("MyReceiveActivity", "{}"));

        assertEquals("t1", Screens.await("/api/prodAppraise/getAppraiseNumInfo.json").params.get("uc_to"));
        assertEquals("2", ((TextView) received.findViewById(R.id.mtv_topCount)).getText().toString());
        assertEquals("1", ((TextView) received.findViewById(R.id.mtv_appealCount)).getText().toString());
        assertEquals("7", ((TextView) received.findViewById(R.id.mtv_remarkCount)).getText().toString());
        // The started link names the screen as its host and carries its arguments as JSON in the
        // body query parameter.
        received.findViewById(R.id.btn_my_top).performClick();
        Uri mine = shadowOf(received).getNextStartedActivity().getData();
        assertEquals("MyEvaluateActivity", mine.getHost());
        // evaluate_type "1" is the pinned kind that MyEvaluateActivity turns into type code 4.
        assertEquals("1", new JSONObject(mine.getQueryParameter("body")).getString("evaluate_type"));
    }

    @Test
    public void showsTheTwoReceivedEvaluationsBelowTheHeader() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/prodAppraise/getMerchantAppraise.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"id\":91,\"replyContent\":\"Thanks for buying\"},{\"id\":92,\"replyContent\":\"Glad you like it\"}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity received = Screens.open(Screens.link("MyReceiveActivity", "{}"));

        Screens.await("/api/prodAppraise/getMerchantAppraise.json");
        ViewPager pager = (ViewPager) received.findViewById(R.id.mpager);
        // The adapter's item for the current position is that page's fragment, and its view holds
        // the list.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycle_list_view);
        assertTrue(Screens.shows(list, "Thanks for buying") && Screens.shows(list, "Glad you like it"));
        // The test takes adapter position 2 as the second evaluation, so one row comes ahead of
        // the two evaluations.
        View second = list.findViewHolderForAdapterPosition(2).itemView;
        // Sizes go into the message so a failure shows how tall the pager was and where the row
        // fell.
        assertTrue("pager " + pager.getHeight() + ", second row " + second.getTop() + "-" + second.getBottom(),
                pager.getHeight() > 200 && second.getHeight() > 0 && second.getTop() < list.getHeight());
    }
}

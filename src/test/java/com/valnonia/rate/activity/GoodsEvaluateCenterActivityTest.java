/*
 * Signs in with token t1 and opens the evaluation center from an empty link body. It then checks
 * that the count request carries the token under uc_to and that the goods-to-evaluate list is
 * asked for from page 1. The two counts must land in count_left and count_right.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The evaluation center the order list opens: the counts of goods to evaluate and evaluated, and the first page of goods to evaluate. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateCenterActivityTest {

    @Test
    public void showsTheCountsAndLoadsTheGoodsToEvaluate() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/appraise/appraiseCentreCount.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"myAppraiseCount\":3,\"myAppraisedCount\":12}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity center = Screens.open(Screens.link("GoodsEvaluateCenterActivity", "{}"));

        assertEquals("t1", Screens.await("/api/appraise/appraiseCentreCount.json").params.get("uc_to"));
        // No response is registered for this path, so only the request's params are checked.
        StandInServer.Request list = Screens.await("/api/appraise/notAppraise.json");
        assertEquals("1", list.params.get("sy_pa"));
        // myAppraiseCount 3 goes to count_left and myAppraisedCount 12 to count_right.
        assertEquals("3", ((TextView) center.findViewById(R.id.count_left)).getText().toString());
        assertEquals("12", ((TextView) center.findViewById(R.id.count_right)).getText().toString());
    }
}

package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seller's received evaluations: the counts of pinned, appealed and replied ones, each leading to that list. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiveActivityTest {

    @Test
    public void showsTheCountsAndOpensThePinnedList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/prodAppraise/getAppraiseNumInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"isTop\":2,\"isAppeal\":1,\"hasReply\":7}}");
        AppPreferences.setToken(RuntimeEnvironment.getApplication(), "t1");
        Activity received = Screens.open(Screens.link("MyReceiveActivity", "{}"));

        assertEquals("t1", Screens.await("/api/prodAppraise/getAppraiseNumInfo.json").params.get("uc_to"));
        assertEquals("2", ((TextView) received.findViewById(R.id.mtv_topCount)).getText().toString());
        assertEquals("1", ((TextView) received.findViewById(R.id.mtv_appealCount)).getText().toString());
        assertEquals("7", ((TextView) received.findViewById(R.id.mtv_remarkCount)).getText().toString());
        received.findViewById(R.id.btn_my_top).performClick();
        Uri mine = shadowOf(received).getNextStartedActivity().getData();
        assertEquals("MyEvaluateActivity", mine.getHost());
        assertEquals("1", new JSONObject(mine.getQueryParameter("body")).getString("evaluate_type"));
    }
}

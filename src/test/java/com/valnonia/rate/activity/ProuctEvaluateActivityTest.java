/*
 * Opens ProuctEvaluateActivity with evaluateId 301 and checks that the id is sent under me_mi both
 * to the summary request and to the evaluations request. The summary's name, count and good rate
 * must then fill the three header views.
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

/** One goods item's evaluation summary (name, count, good rate) and its evaluations by rating. */
@RunWith(RobolectricTestRunner.class)
public class ProuctEvaluateActivityTest {

    @Test
    public void showsTheSummaryAndLoadsTheGoodsEvaluations() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/prodAppraise/getProdAppraiseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"productName\":\"Green tea\",\"allNum\":12,\"goodRate\":95}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity product = Screens.open(Screens.link("ProuctEvaluateActivity", "{\"evaluateId\":\"301\"}"));

        assertEquals("301", Screens.await("/api/prodAppraise/getProdAppraiseInfo.json").params.get("me_mi"));
        // No response is registered for the list path, so only its params are checked.
        StandInServer.Request list = Screens.await("/api/prodAppraise/getMerchantAppraise.json");
        assertEquals("301", list.params.get("me_mi"));
        assertEquals("Green tea", ((TextView) product.findViewById(R.id.txt_product_name)).getText().toString());
        // allNum 12 is set inside "评论12条".
        assertEquals("评论12条", ((TextView) product.findViewById(R.id.txt_total_counnt)).getText().toString());
        // goodRate 95 gets a percent sign: "好评率95%".
        assertEquals("好评率95%", ((TextView) product.findViewById(R.id.txt_rate)).getText().toString());
    }
}

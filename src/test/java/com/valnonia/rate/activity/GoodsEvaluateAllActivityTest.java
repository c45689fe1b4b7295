/*
 * Opens GoodsEvaluateAllActivity through Screens.link with goods id 88 under me_mi, after
 * registering a canned StandIn response. The test then checks the request the screen sends and
 * what it shows. In the first test, the list request must carry me_mi and the first page, and both
 * evaluation contents must appear among the shown TextViews. In the second test, each entry of the
 * count response's labelList becomes one child of rate_tag, reading its name and count.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** All evaluations of one goods item, asked for by the goods id the detail page passes, with its labels as tags. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateAllActivityTest {

    @Test
    public void listsTheEvaluationsOfTheGivenGoods() throws Exception {
        // Each test begins from StandIn.clear() and registers only the response it relies on.
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/appraise/appraiseList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"buyName\":\"Lin\",\"content\":\"Fresh and well packed\",\"starNum\":5,\"appraiseTime\":1700000000000},"
                + "{\"buyName\":\"Wu\",\"content\":\"Arrived late\",\"starNum\":2,\"appraiseTime\":1700000000000}]}}");
        // Signs in with token t1 before opening, so the list is requested as a signed-in user.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity all = Screens.open(Screens.link("GoodsEvaluateAllActivity", "{\"me_mi\":\"88\"}"));

        StandInServer.Request request = Screens.await("/api/appraise/appraiseList.json");
        assertEquals("88", request.params.get("me_mi"));
        // sy_pa is "1" on the first load.
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = texts(all.getWindow().getDecorView(), new ArrayList<String>());
        // The collected texts are the failure message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.contains("Fresh and well packed") && texts.contains("Arrived late"));
    }

    @Test
    public void showsTheLabelsOfTheGoodsAsTags() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/appraise/appraiseCount.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"appraiseCount\":5,"
                + "\"labelList\":[{\"labelId\":1,\"labelName\":\"质量好\",\"labelCount\":3},{\"labelId\":2,\"labelName\":\"发货快\",\"labelCount\":2}]}}");
        Activity all = Screens.open(Screens.link("GoodsEvaluateAllActivity", "{\"me_mi\":\"88\"}"));

        Screens.await("/api/appraise/appraiseCount.json");
        ViewGroup tags = (ViewGroup) all.findViewById(com.valnonia.rate.R.id.rate_tag);
        // Two labels in labelList give exactly two tag views.
        assertEquals(2, tags.getChildCount());
        // A tag joins labelName and labelCount with a space: "发货快" with labelCount 2 reads "发货快
        // 2".
        assertTrue(Screens.shows(tags, "发货快 2"));
    }

    /**
     * Walks the tree depth first and appends the text of every TextView for which isShown holds,
     * so views under a hidden ancestor are left out; the list passed in is filled and returned.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}

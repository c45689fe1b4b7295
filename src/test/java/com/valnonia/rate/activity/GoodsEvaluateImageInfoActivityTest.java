/*
 * Opens GoodsEvaluateImageInfoActivity with one evaluation handed over under evaluate_info. The
 * first test checks that the buyer name, content, sku attributes and star count come back in their
 * views. The second test checks that the screen has a single title bar whose back area finishes
 * the activity.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One evaluation's pictures with the buyer, text and stars it was opened with. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateImageInfoActivityTest {

    private static Activity open() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        String info = "{\"buyName\":\"Lin\",\"content\":\"Fresh and well packed\",\"attributeValueSku\":\"Red, L\",\"starNum\":4,"
                + "\"appraiseTime\":1700000000000,\"appraiseImgUrlList\":\"a.jpg,b.jpg\"}";
        // The evaluation goes in as a JSON string, not a nested object, so the body holds it as
        // escaped text.
        return Screens.open(Screens.link("GoodsEvaluateImageInfoActivity", new org.json.JSONObject().put("evaluate_info", info).toString()));
    }

    @Test
    public void showsTheGivenEvaluation() throws Exception {
        Activity images = open();

        assertEquals("Lin", ((TextView) images.findViewById(R.id.person_name)).getText().toString());
        assertEquals("Fresh and well packed", ((TextView) images.findViewById(R.id.evaluate_content)).getText().toString());
        assertEquals("Red, L", ((TextView) images.findViewById(R.id.goods_label)).getText().toString());
        // starNum 4 must become a rating of exactly 4.
        assertEquals(4f, ((RatingBar) images.findViewById(R.id.evaluate_ratingbar)).getRating(), 0f);
    }

    @Test
    public void oneTitleWhoseBackLeaves() throws Exception {
        Activity images = open();

        // No btnTopLeft view means the second title bar is absent; the back icon must still be on
        // screen.
        assertNull(images.findViewById(R.id.btnTopLeft));
        assertTrue(Screens.onScreen(images.findViewById(R.id.back)));
        // The tap goes to the rl_back container around the back icon.
        Screens.tap(images.findViewById(R.id.rl_back));
        assertTrue(images.isFinishing());
    }
}

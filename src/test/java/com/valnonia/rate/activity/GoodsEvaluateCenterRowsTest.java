/*
 * Feeds the evaluation center one store holding two products, then checks the goods-to-evaluate
 * list. Each product must get a row that is actually laid out: it has a height and fits inside the
 * list's visible height. Each row's 去评价 button must also be laid out and read that word. laidOut
 * and saying both walk the view tree under the list and count matches.
 */
package com.valnonia.rate.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The evaluation center's pager and its list of goods to evaluate get the screen below the tabs, so each good shows its row and its 去评价 button with its word. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEvaluateCenterRowsTest {

    @Test
    public void twoGoodsToEvaluateShowTheirRowsAndButtons() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // One store row holds two productSku entries, and two rows are expected, so each product
        // gets its own row.
        StandIn.respond("/api/appraise/notAppraise.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":1,\"total\":2,\"rows\":[{\"storeName\":\"Stall A\",\"productSku\":["
                + "{\"skuId\":1,\"itemId\":21,\"productName\":\"Tea\"},{\"skuId\":2,\"itemId\":22,\"productName\":\"Rice\"}]}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity center = Screens.open(Screens.link("GoodsEvaluateCenterActivity", "{}"));
        Screens.await("/api/appraise/notAppraise.json");

        View list = center.findViewById(R.id.goodsNotEvaluate_recyclerView);
        assertTrue(Screens.shows(list, "Tea") && Screens.shows(list, "Rice"));
        // Passing the list as both arguments checks every view under it against the list's own
        // frame.
        assertEquals(2, laidOut(list, list, R.id.goods_name));
        assertEquals(2, laidOut(list, list, R.id.goods_to_evaluate));
        // Both buttons must be laid out and read 去评价, not just exist.
        assertEquals(2, saying(list, R.id.goods_to_evaluate, "去评价"));
    }

    /** How many shown TextViews with the id under view say the text. */
    private static int saying(View view, int id, String text) {
        // The view itself counts once if it matches, and its descendants add their own matches.
        int n = view.getId() == id && Screens.shows(view, text) ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += saying(((ViewGroup) view).getChildAt(i), id, text);
        }
        return n;
    }

    /** How many views with the id under view have a height and lie within the list. */
    private static int laidOut(View list, View view, int id) {
        int n = 0;
        // A view with zero height, such as one squeezed out by the layout, never counts.
        if (view.getId() == id && view.getHeight() > 0) {
            // Both positions are taken in window coordinates so they can be compared directly.
            int[] at = new int[2], top = new int[2];
            view.getLocationInWindow(at);
            list.getLocationInWindow(top);
            // The view's bottom measured from the list's top must not pass the list's height. For
            // example, with the list at y=300 and 800 tall, a row at y=900 and 150 tall ends at
            // 750 and counts, but a row at y=1000 ends at 850 and does not.
            if (at[1] - top[1] + view.getHeight() <= list.getHeight()) n++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += laidOut(list, ((ViewGroup) view).getChildAt(i), id);
        }
        return n;
    }
}

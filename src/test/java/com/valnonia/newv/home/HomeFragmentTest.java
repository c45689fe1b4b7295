/*
 * Each test sets the StandIn server's answers after the shared start() has cleared them. It then
 * builds the older Main by class and waits for the tab's request. The rob topic's two goods must
 * be laid out as one row of two columns inside the home pull-to-refresh scroll. The category tab
 * must mark only its first row, and lay out both rows beside a second list. A tap on the first
 * goods must route to MerchDetailActivity with merchId m1. The countdown's first digit must be
 * drawn with a normal-style typeface.
 */
package com.valnonia.newv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.newv.main.Main;
import com.valnonia.weights.TimerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older main screen (newv.main.Main, opened by class as its callers do): its home tab lays out the rob topic's goods in one row in its scrolling sections, and a tap on one opens the goods; its category tab draws the first list beside the second. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Prefix of a status "1" answer; each caller appends the data object and the "}" that closes
     * the outer object.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    /**
     * Runs before every test, so answers set by one test never reach the next.
     */
    @Before
    public void start() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void theHomeTabShowsTheRobTopicsGoodsInOneRow() throws Exception {
        // currentTime and endTime are 60000 apart, which gives the countdown a running time.
        StandIn.respond("/api/index/jpyTopic.json", OK + "{\"topicName\":\"Rob now\",\"currentTime\":1000,\"endTime\":61000,\"promotionItems\":["
                + "{\"merchId\":\"m1\",\"merchName\":\"Silk scarf\",\"price\":12.5},{\"merchId\":\"m2\",\"merchName\":\"Wool hat\",\"price\":20}]}}");
        Main screen = Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();

        Screens.await("/api/index/jpyTopic.json");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_rob).getVisibility());
        GridView rob = (GridView) screen.findViewById(R.id.gv_made_center_content);
        // Two goods give two columns, so they fit in one row.
        assertEquals(2, rob.getNumColumns());
        assertEquals(2, rob.getAdapter().getCount());
        View pull = rob;
        while (pull.getId() != R.id.mscrollview && pull.getParent() instanceof View) pull = (View) pull.getParent();
        // If the walk ends without finding mscrollview, this cast fails the test.
        ScrollView scroll = ((PullToRefreshScrollView) pull).getRefreshableView(); // the goods scroll with the home sections
        assertTrue(scroll.getHeight() > 0);
        assertEquals(2, rob.getChildCount());
        // A nonzero height for the second child means the row was measured, not just bound.
        assertTrue(rob.getChildAt(1).getHeight() > 0);
    }

    @Test
    public void theCategoryTabDrawsItsFirstListWithTheChosenOneMarked() throws Exception {
        StandIn.respond("/api/category/getParentCategory.json", OK + "{\"category\":["
                + "{\"categoryId\":\"c1\",\"name\":\"Clothes\"},{\"categoryId\":\"c2\",\"name\":\"Shoes\"}]}}");
        Main screen = Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();

        // Switches to the category tab, which is what sends the parent-category request.
        screen.findViewById(R.id.radio_type).performClick();
        Screens.await("/api/category/getParentCategory.json");
        ListView first = (ListView) screen.findViewById(R.id.mcategory1);
        assertEquals(2, first.getAdapter().getCount());
        // Rows are built from the adapter with a null convertView, so each position is checked on
        // a fresh view.
        View chosen = first.getAdapter().getView(0, null, first);
        View other = first.getAdapter().getView(1, null, first);
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.miv_fristcategory).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.miv_fristcategory).getVisibility());
        assertNotNull(chosen.findViewById(R.id.list_frist).getBackground());
        assertNotNull(other.findViewById(R.id.list_frist).getBackground());
        // Two laid-out children means neither row was cut off by the list's height.
        assertEquals(2, first.getChildCount()); // both rows laid out beside the second list
        // The second row must end inside the list, so both rows fit beside mcategory2.
        assertTrue(first.getChildAt(1).getHeight() > 0 && first.getChildAt(1).getBottom() <= first.getHeight());
        assertTrue(screen.findViewById(R.id.mcategory2).getHeight() > 0);
    }

    @Test
    public void aTapOnTheRobTopicsGoodsOpensTheGoodsWithoutBrandAds() throws Exception {
        StandIn.respond("/api/index/jpyTopic.json", OK + "{\"topicName\":\"今日特价\",\"currentTime\":1000,\"endTime\":61000,\"promotionItems\":["
                + "{\"merchId\":\"m1\",\"topicId\":\"t7\",\"merchName\":\"Silk scarf\",\"price\":12.5,\"status\":1},"
                + "{\"merchId\":\"m2\",\"topicId\":\"t7\",\"merchName\":\"Wool hat\",\"price\":20,\"status\":1}]}}");
        Main screen = Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();

        Screens.await("/api/index/jpyTopic.json"); // the stand-in gives no brand ads
        GridView rob = (GridView) screen.findViewById(R.id.gv_made_center_content);
        // Child 0 is the first goods in the answer, m1.
        Screens.tap(rob.getChildAt(0));
        Uri detail = shadowOf(screen).getNextStartedActivity().getData();
        assertEquals("MerchDetailActivity", detail.getHost());
        // The URI is used as the failure message, so a failed run shows the whole route.
        assertTrue(detail.toString(), detail.getQueryParameter("body").contains("\"merchId\":\"m1\""));
    }

    @Test
    public void theRobTopicsCountdownDrawsItsDigitsInTheNormalStyle() throws Exception {
        StandIn.respond("/api/index/jpyTopic.json", OK + "{\"topicName\":\"Rob now\",\"currentTime\":1000,\"endTime\":61000,\"promotionItems\":["
                + "{\"merchId\":\"m1\",\"merchName\":\"Silk scarf\",\"price\":12.5}]}}");
        Main screen = Robolectric.buildActivity(Main.class, new Intent(RuntimeEnvironment.getApplication(), Main.class)).setup().get();

        Screens.await("/api/index/jpyTopic.json");
        TimerView countdown = (TimerView) screen.findViewById(R.id.layout_rob).findViewById(R.id.tv_time_left);
        // A one-element array lets the anonymous Canvas below store the typeface it sees.
        final Typeface[] digits = new Typeface[1];
        // The Canvas subclass only records the text it is asked to draw; the overridden drawText
        // draws nothing onto the bitmap.
        countdown.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only the first text starting with a digit is recorded, so later labels cannot
                // overwrite it.
                if (digits[0] == null && Character.isDigit(text.charAt(0))) {
                    digits[0] = paint.getTypeface();
                }
            }
        });
        // If no digit was drawn, digits[0] is still null and this line throws instead of
        // comparing.
        assertEquals(Typeface.NORMAL, digits[0].getStyle());
    }
}

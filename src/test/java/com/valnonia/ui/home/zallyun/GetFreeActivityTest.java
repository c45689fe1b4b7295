/*
 * Checks two linked list screens: the gift list opened with an activeId, and the guide list opened
 * from one of its rows. Each test serves one reply built on the shared success prefix, opens the
 * screen and awaits its load. It then takes the second row and taps its main_content to read which
 * screen and body the started intent carries. setUp starts and empties StandIn before every test,
 * so one test's replies never reach the other.
 */
package com.valnonia.ui.home.zallyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The free-gift page and its guide: each row shows its gift or stall and a tap on it opens the next screen. */
@RunWith(RobolectricTestRunner.class)
public class GetFreeActivityTest {

    /**
     * Success envelope up to the data field. Each reply appends its data object and then the
     * envelope's closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Before
    public void setUp() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void aGiftRowShowsItsNameAndOpensTheGuide() throws Exception {
        StandIn.respond("/api/cms/zservice/products.json", OK + "{\"currentPage\":1,\"totalSize\":2,\"giftList\":["
                + "{\"id\":\"g1\",\"prodName\":\"茶杯\",\"prodTitle\":\"一只\"},{\"id\":\"g2\",\"prodName\":\"雨伞\",\"prodTitle\":\"一把\"}]}}");
        Activity screen = Screens.open(Screens.link("GetFreeActivity", "{\"activeId\":\"a1\"}"));
        Screens.await("/api/cms/zservice/products.json");

        View row = row(screen, R.id.getfree_listView, 1);
        assertTrue(Screens.shows(row, "雨伞"));
        row.findViewById(R.id.main_content).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("GetGuideActivity", next.getData().getHost());
        // The tapped gift's id g2 becomes activeId in the guide link, the same key and value the
        // guide test opens with.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"activeId\":\"g2\""));
    }

    @Test
    public void aGuideRowShowsItsStallAndOpensIt() throws Exception {
        StandIn.respond("/api/cms/zservice/guides.json", OK + "{\"prodName\":\"茶杯\",\"totalSize\":2,\"storeList\":["
                + "{\"storeId\":\"s1\",\"storeName\":\"一号档口\",\"storeHallName\":\"A1\"},{\"storeId\":\"s2\",\"storeName\":\"二号档口\",\"storeHallName\":\"B2\"}]}}");
        Activity screen = Screens.open(Screens.link("GetGuideActivity", "{\"activeId\":\"g2\"}"));
        Screens.await("/api/cms/zservice/guides.json");

        View row = row(screen, R.id.guid_listView, 1);
        assertTrue(Screens.shows(row, "二号档口"));
        // The stall's hall name B2 is shown behind the 展位: prefix.
        assertTrue(Screens.shows(row, "展位:B2"));
        row.findViewById(R.id.main_content).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("MainStoreActivity", next.getData().getHost());
        // The tapped stall's storeId s2 is passed to the store page under the key stallsId.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"stallsId\":\"s2\""));
    }

    /**
     * Asserts the list has exactly two rows before returning the child at position. getChildAt
     * counts only laid-out children, so the position must be on screen.
     */
    private static View row(Activity screen, int list, int position) {
        ListView listView = (ListView) screen.findViewById(list);
        assertEquals(2, listView.getAdapter().getCount());
        return listView.getChildAt(position);
    }
}

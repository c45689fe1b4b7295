/*
 * Checks that a store page opened by link with a store id asks the statistics path for that id and
 * fills its count views from the statisticalInfo array. StandIn is started and emptied first, so
 * only this test's canned reply is served.
 */
package com.valnonia.ui.home.market;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A store's page: the goods counts from the server's statistics. */
@RunWith(RobolectricTestRunner.class)
public class MainStoreActivityTest {

    /**
     * Shared by the canned reply and the await, so both name the same request.
     */
    private static final String STATS = "/api/stalls/stallsMerchStat.json";

    @Test
    public void showsTheCountsOfAStoreWithoutAShareEntry() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond(STATS, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"statisticalInfo\":["
                + "{\"value\":12,\"title\":\"全部\"},{\"value\":3,\"title\":\"热销\"},{\"value\":5,\"title\":\"新品\"}]}}");
        MainStoreActivity screen = Screens.open(Screens.link("MainStoreActivity", "{\"id\":\"s1\"}"));

        // The link's id s1 goes out as st_si. all_pro shows the first entry's value 12 and
        // sale_pro the second's 3, while new_pro_title shows the third entry's title.
        assertEquals("s1", Screens.await(STATS).params.get("st_si"));
        assertEquals("12", ((TextView) screen.findViewById(R.id.all_pro)).getText().toString());
        assertEquals("3", ((TextView) screen.findViewById(R.id.sale_pro)).getText().toString());
        assertEquals("新品", ((TextView) screen.findViewById(R.id.new_pro_title)).getText().toString());
    }
}

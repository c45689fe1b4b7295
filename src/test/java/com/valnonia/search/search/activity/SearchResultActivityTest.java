/*
 * Drives the search-result screen once per row of a case table. For each row it sets the server's
 * answer for the row's path and opens the screen from a link with the row's body. It then waits
 * for the request on that path, checks one parameter, and reads every text the screen shows.
 */
package com.valnonia.search.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** Search results: goods of a key, goods of a sub-category, stalls of a key, each from the server with the given key or category. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void listsTheGoodsAndStallsFound() throws Exception {
        StandIn.ensureStarted();
        // Columns by index: 0 is the link body, 1 the path, 2 the parameter key, 3 its expected
        // value, 4 the data wrapped into the status reply, and 5 a text the screen must show. For
        // example, the second row expects ca_ci=111 on merchList.json and then the title Maxi
        // dress.
        String[][] cases = {
                {"{\"keyWord\":\"coat\",\"searchTpye\":\"isGoods\",\"type\":\"1\"}", "/api/search/searchMerch.json", "se_kw", "coat",
                        "{\"rows\":[{\"merchId\":\"m1\",\"title\":\"Wool coat\",\"price\":\"88\"}]}", "Wool coat"},
                {"{\"categoryId\":\"111\"}", "/api/search/merchList.json", "ca_ci", "111",
                        "{\"rows\":[{\"merchId\":\"m2\",\"title\":\"Maxi dress\",\"price\":\"50\"}]}", "Maxi dress"},
                {"{\"keyWord\":\"Li\",\"searchTpye\":\"isStall\"}", "/api/stalls/findStallList.json", "ma_kw", "Li",
                        "{\"rows\":[{\"stallId\":\"s1\",\"stallName\":\"Li's stall\",\"mainBusiness\":\"Shoes\",\"address\":\"A-12\"}]}", "Li's stall"}};
        for (String[] c : cases) {
            StandIn.clear();
            StandIn.respond(c[1], "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":" + c[4] + "}");
            Activity screen = Screens.open(Screens.link("SerachActivityResult", c[0]));

            StandInServer.Request request = Screens.await(c[1]);
            assertEquals(c[3], request.params.get(c[2]));
            List<String> texts = ShownTexts.of(screen);
            // The message carries the path and every shown text, so a failure tells which case
            // missed and what was on screen instead.
            assertTrue(c[1] + texts, texts.contains(c[5]));
        }
    }
}

/*
 * Drives SearchActivity and its search box. In the first test, searching with an empty box must
 * show a toast. Typing "coat" must then request suggestions with that key and the link's type, and
 * fill the real-time grid. Searching again must start the results screen with the key and the
 * goods search type. The second test checks that hot keywords requested on opening appear under
 * fl_search_hot.
 */
package com.valnonia.search.search.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.valnonia.R;
import com.valnonia.search.SearchResources;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The search box: suggestions from the server for what is typed; an empty key is told; a key opens the goods results. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void suggestsAndOpensTheResults() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/search/getAutoCompleteInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":[\"coat wool\",\"coat long\"]}");
        // The link's type "1" is sent as se_ty with each suggestion request.
        SearchActivity screen = Screens.open(Screens.link("SearchActivity", "{\"type\":\"1\"}"));
        EditText edit = (EditText) screen.findViewById(SearchResources.id.store_search_edit);

        // With nothing typed, the search action shows this toast instead of opening results.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        // Setting the text alone must send the suggestion request, with no search action.
        edit.setText("coat");
        StandInServer.Request suggest = Screens.await("/api/search/getAutoCompleteInfo.json");
        assertEquals("coat", suggest.params.get("se_kw"));
        assertEquals("1", suggest.params.get("se_ty"));
        GridView grid = (GridView) screen.findViewById(SearchResources.id.gv_search_real_time);
        // Each of the two suggestions gets one grid cell, and the grid must be visible.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(grid.isShown());

        // With "coat" in the box, the search action opens results.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals("SerachActivityResult", result.getData().getHost());
        JSONObject body = new JSONObject(result.getData().getQueryParameter("body"));
        assertEquals("coat", body.getString("keyWord"));
        // searchTpye is spelled as in the code, and "isGoods" marks a goods search.
        assertEquals("isGoods", body.getString("searchTpye"));
    }

    @Test
    public void showsTheHotKeywords() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/search/getHotKeys.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":[\"coat\",\"dress\"]}");
        // No type is passed; opening alone must request the hot keys.
        SearchActivity screen = Screens.open(Screens.link("SearchActivity", "{}"));
        Screens.await("/api/search/getHotKeys.json");

        // This view id comes from R, while the search box and grid ids come from SearchResources.
        View hot = screen.findViewById(R.id.fl_search_hot);
        assertTrue(Screens.shows(hot, "coat"));
        assertTrue(Screens.shows(hot, "dress"));
    }
}

/*
 * Checks the category goods screen. Opened with categoryId c3, it first loads its goods list.
 * After a keyword is typed and the search action is sent, it requests the search path with that
 * keyword as se_kw and sy_pa "1".
 */
package com.valnonia.newv.category;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The category goods screen (route getcategoryItemActivity): a keyword typed on a category listing and sent with the keyboard's search key is searched from page 1. */
@RunWith(RobolectricTestRunner.class)
public class ItemCategoryActivityTest {

    @Test
    public void theKeyboardSearchKeySearchesTheTypedKeyword() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        ItemCategoryActivity screen = Screens.open(Screens.link("getcategoryItemActivity", "{\"categoryId\":\"c3\"}"));
        // The initial goods request is awaited before typing, so the search below starts from a
        // loaded screen.
        Screens.await("/api/merchandise/merchList.json");

        EditText search = (EditText) screen.findViewById(R.id.store_search_edit);
        Screens.type(search, "wool hat");
        // Sends the search action the way the keyboard's search key does, through the field's
        // editor action handling.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        StandInServer.Request request = Screens.await("/api/search/searchMerch.json");
        assertEquals("wool hat", request.params.get("se_kw"));
        assertEquals("1", request.params.get("sy_pa"));
    }
}

/*
 * Opens CouponsResultAllTerraceActivity with a coupon id and rule and answers its coupon goods
 * search with one item. It then checks the request params, the rule header and the shown price.
 * Next it drives the search box through onEditorAction: an empty keyword shows a toast and sends
 * nothing, while a typed one sends a new search. The texts helper here collects every shown
 * TextView's text and is reused by the other coupon result tests.
 */
package com.valnonia.coupon.couponSearchResult.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Goods a platform-wide coupon applies to, as the coupon center opens it; searching within them needs a keyword. */
@RunWith(RobolectricTestRunner.class)
public class CouponsResultAllTerraceActivityTest {

    @Test
    public void listsTheCouponsGoodsAndSearchesByKeyword() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/search/searchCouponMerchs.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":1,\"merchandises\":["
                + "{\"merchId\":\"301\",\"title\":\"Tea\",\"price\":\"12\",\"hasStock\":\"1\"}]}}");
        // couponID 71 becomes the search's co_ci param, and couponDetail is the rule text.
        Activity result = Screens.open(Screens.link("CouponsResultAllTerraceActivity", "{\"couponID\":\"71\",\"couponDetail\":\"满¥100减¥20\"}"));

        StandInServer.Request request = Screens.await("/api/search/searchCouponMerchs.json");
        assertEquals("71", request.params.get("co_ci"));
        // The first load asks for page 1 in sy_pa.
        assertEquals("1", request.params.get("sy_pa"));
        assertTrue(result.findViewById(R.id.tv_all_terrace_full_subtract).isShown());
        List<String> texts = texts(result.getWindow().getDecorView(), new ArrayList<String>());
        // The price 12 from the response is shown with two decimals as 12.00; the collected texts
        // are printed if the assertion fails.
        assertTrue(texts.toString(), texts.contains("12.00"));

        EditText search = (EditText) result.findViewById(R.id.store_search_edit);
        // Clearing the recorded requests first lets the empty check below show that the blank
        // search sent nothing new.
        StandIn.requests().clear();
        // With an empty box, the keyboard's search action only shows 请输入搜索关键字 (enter a search
        // keyword).
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.requests().isEmpty());
        search.setText("green");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The typed keyword is sent as se_kw.
        assertEquals("green", Screens.await("/api/search/searchCouponMerchs.json").params.get("se_kw"));
    }

    /**
     * Walks the view tree depth first and adds, in tree order, the text of each TextView that is
     * shown; isShown also checks the ancestors, so text inside a hidden parent is skipped.
     */
    static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        // The same list that was passed in is returned, so callers pass a new list and read the
        // result.
        return out;
    }
}

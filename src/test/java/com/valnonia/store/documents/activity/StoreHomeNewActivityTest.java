/*
 * Answers the store's category and goods paths, opens the store home for store s9, and waits for
 * the goods request, which must carry s9 as st_si. It then checks the layout. The goods pager is
 * as tall as the sticky layout and the goods list fills it. Both goods rows are laid out inside
 * the list, the category list has both categories as children, and the categories sit left of the
 * goods at the same top.
 */
package com.valnonia.store.documents.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 店铺首页 (the StoreHomeNewActivity route): under the store's header, the goods pager gets the screen and lays out the first category's goods, its full height, beside the column of categories. */
@RunWith(RobolectricTestRunner.class)
public class StoreHomeNewActivityTest {

    /**
     * The reply's status prefix; each use appends the data object and the final closing brace.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":";

    @Test
    public void theGoodsPagerLaysOutTheGoodsUnderTheHeader() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/stalls/getStoreCategoryList.json", OK + "{\"rows\":[{\"categoryName\":\"全部商品\"},{\"categoryName\":\"Tea\",\"searchKey\":\"ca_ci\",\"searchValue\":\"7\"}]}}");
        StandIn.respond("/api/stalls/stallSearchMerchList.json", OK + "{\"rows\":["
                + "{\"merchId\":\"m1\",\"title\":\"Green tea\",\"price\":\"12.5\",\"hasStock\":\"1\"},{\"merchId\":\"m2\",\"title\":\"Black tea\",\"price\":\"20\",\"hasStock\":\"1\"}]}}");
        StoreHomeNewActivity screen = Screens.open(Screens.link("StoreHomeNewActivity", "{\"id\":\"s9\"}"));

        assertEquals("s9", Screens.await("/api/stalls/stallSearchMerchList.json").params.get("st_si"));
        View pager = screen.findViewById(R.id.id_stickynavlayout_viewpager);
        assertEquals(screen.findViewById(R.id.stickyNavLayout).getHeight(), pager.getHeight()); // the header scrolls away above it
        RecyclerView goods = (RecyclerView) pager.findViewById(R.id.recycle_list_view);
        int rows = 0;
        for (int i = 0; i < goods.getChildCount(); i++) {
            View row = goods.getChildAt(i);
            TextView title = (TextView) row.findViewById(R.id.goods_desc);
            // A row counts only if its goods_desc title ends in tea, it has a height, and its top
            // lies inside the list. Rows laid out below the list's bottom do not count.
            if (title != null && title.getText().toString().endsWith("tea") && row.getHeight() > 0 && row.getTop() < goods.getHeight()) rows++;
        }
        assertEquals(2, rows);
        assertEquals(pager.getHeight(), goods.getHeight());
        ListView categories = (ListView) pager.findViewById(R.id.store_category_list);
        // getChildCount counts laid-out children, so both categories must actually be laid out,
        // not just held by the adapter.
        assertEquals(2, categories.getChildCount());
        int[] categoriesAt = new int[2], goodsAt = new int[2];
        categories.getLocationInWindow(categoriesAt);
        goods.getLocationInWindow(goodsAt);
        // Both points are in window coordinates: the categories' x plus their width must not pass
        // the goods' x, and the two tops must match exactly.
        assertTrue(categoriesAt[0] + categories.getWidth() <= goodsAt[0] && categoriesAt[1] == goodsAt[1]); // the categories stand on its left
        assertTrue(Screens.shows(categories, "全部商品") && Screens.shows(categories, "Tea"));
    }
}

/*
 * Opens the seller page through SellerOrderTest.openSellerPage and, once its permission request is
 * seen, checks the titles on seller_order_view and function_menu. It also checks that
 * tv_fast_goods reads 快速上新 and starts an activity whose data host is QuickReleaseActivity.
 */
package com.valnonia.store.my.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.valnonia.store.R;
import com.valnonia.store.my.MainBusinessAssistantActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seller page's words: its 快速上新 button opens quick release, and its strips say what they are. */
@RunWith(RobolectricTestRunner.class)
public class SellerPageWordsTest {

    @Test
    public void fastGoodsReadsQuickReleaseAndOpensIt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        MainBusinessAssistantActivity assistant = SellerOrderTest.openSellerPage();
        // No permission reply is queued, so the request is only awaited; seeing it shows the
        // seller page has loaded before its words are read.
        Screens.await("/api/stalls/getStoreMemberPermission.json");

        assertTrue(Screens.shows(assistant.findViewById(R.id.seller_order_view), "卖家订单"));
        assertTrue(Screens.shows(assistant.findViewById(R.id.function_menu), "功能菜单"));
        View fastGoods = assistant.findViewById(R.id.tv_fast_goods);
        assertTrue(Screens.shows(fastGoods, "快速上新"));
        Screens.tap(fastGoods);
        assertEquals("QuickReleaseActivity", shadowOf(assistant).getNextStartedActivity().getData().getHost());
    }
}

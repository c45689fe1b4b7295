/*
 * Checks the seller page's function menu against a permission reply with one top item and one
 * child. The top item's hrefUrl names MyStoreMenuActivity and its child's names
 * StoreSellSettingActivity. After openSellerPage, the page is scrolled to its end and the first
 * menu item is clicked; the started screen must be MyStoreMenuActivity listing the child. Clicking
 * that screen's first row must open StoreSellSettingActivity; clickFirst is the shared
 * tap-and-capture step.
 */
package com.valnonia.store.my.seller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.store.R;
import com.valnonia.store.my.MainBusinessAssistantActivity;
import com.valnonia.store.my.activity.MyStoreMenuActivity;
import com.valnonia.store.sellsetting.StoreSellSettingActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SellerMenuTest {

    @Test
    public void aMenuItemOpensItsHrefScreenWithItsSubMenuWhoseItemsOpenTheirs() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The reply is queued before openSellerPage, since the seller page's permission request
        // follows the switch tap made there.
        StandIn.respond("/api/stalls/getStoreMemberPermission.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sudokuRightList\":[{\"name\":\"我的店铺\",\"enable\":true,"
                        + "\"hrefUrl\":\"MyStoreMenuActivity\",\"children\":[{\"name\":\"销售设置\",\"enable\":true,\"hrefUrl\":\"StoreSellSettingActivity\"}]}]}}");
        MainBusinessAssistantActivity assistant = SellerOrderTest.openSellerPage();
        // The uc_tp parameter is expected to be 2 on this request.
        assertEquals("2", Screens.await("/api/stalls/getStoreMemberPermission.json").params.get("uc_tp"));

        // The menu ends below the page's fold: the finger scrolls the page down to it.
        ScrollView page = (ScrollView) assistant.findViewById(R.id.src_main_layout);
        // The child's full height is past the maximum scroll, and ScrollView clamps it, so this
        // lands at the bottom.
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Activity menu = Screens.open(clickFirst(assistant, ((NewTitleLinearTabView) assistant.findViewById(R.id.function_menu)).getMrvTabView()));
        assertEquals(MyStoreMenuActivity.class, menu.getClass());
        assertEquals(true, Screens.shows(menu.getWindow().getDecorView(), "销售设置"));

        Activity setting = Screens.open(clickFirst(menu, (RecyclerView) menu.findViewById(R.id.lv_store_menu)));
        assertEquals(StoreSellSettingActivity.class, setting.getClass());
    }

    /**
     * Asserts that the list's first child is on screen, clicks it and returns the intent the
     * screen started, for Screens.open to turn into the next activity.
     */
    private static Intent clickFirst(Activity screen, RecyclerView list) {
        assertTrue(Screens.onScreen(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SellerMenuTest {

    @Test
    public void aMenuItemOpensItsHrefScreenWithItsSubMenuWhoseItemsOpenTheirs() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        StandIn.respond("/api/user/getUserBaseInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"stallsId\":\"77\"}}");
        StandIn.respond("/api/stalls/getBusinessAssistantInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"certificationInfo\":{\"isSeller\":1}}}");
        StandIn.respond("/api/stalls/getStoreMemberPermission.json",
                "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"sudokuRightList\":[{\"name\":\"我的店铺\",\"enable\":true,"
                        + "\"hrefUrl\":\"MyStoreMenuActivity\",\"children\":[{\"name\":\"销售设置\",\"enable\":true,\"hrefUrl\":\"StoreSellSettingActivity\"}]}]}}");
        ActivityController<MainBusinessAssistantActivity> controller = Robolectric.buildActivity(MainBusinessAssistantActivity.class,
                Screens.link("MainBusinessAssistantActivity", "{}")).setup();
        MainBusinessAssistantActivity assistant = controller.get();
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
        // The buyer's header drops a user that loads before it is shown; back from another screen, the page reloads the user onto it and its switch shows.
        StandIn.requests().clear();
        controller.pause().stop().restart().start().resume();
        Screens.await("/api/stalls/getBusinessAssistantInfo.json");
        StandIn.requests().clear();
        View change = assistant.findViewById(R.id.btn_change_user_type);
        assertTrue(Screens.onScreen(change));
        change.performClick();
        assertEquals("2", Screens.await("/api/stalls/getStoreMemberPermission.json").params.get("uc_tp"));

        // The menu ends below the page's fold: the finger scrolls the page down to it.
        ScrollView page = (ScrollView) assistant.findViewById(R.id.src_main_layout);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        Activity menu = Screens.open(clickFirst(assistant, ((NewTitleLinearTabView) assistant.findViewById(R.id.function_menu)).getMrvTabView()));
        assertEquals(MyStoreMenuActivity.class, menu.getClass());
        assertEquals(true, Screens.shows(menu.getWindow().getDecorView(), "销售设置"));

        Activity setting = Screens.open(clickFirst(menu, (RecyclerView) menu.findViewById(R.id.lv_store_menu)));
        assertEquals(StoreSellSettingActivity.class, setting.getClass());
    }

    private static Intent clickFirst(Activity screen, RecyclerView list) {
        assertTrue(Screens.onScreen(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}

/*
 * Drives the CMS page screen, opened by path, against canned page.json replies built from module
 * objects, each keyed by its module type. The tests cover the first-level category list,
 * red-packet cards for types 1 to 8, claiming a red packet through drawLottery and the award
 * dialog, an award of another type, and an empty choice module met after scrolling. The list tests
 * scroll to one adapter position at a time and idle the main looper so each row is bound before it
 * is checked.
 */
package com.valnonia.cms.cms.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A CMS page opened by its path shows the page's first-level categories beside its modules, and its red-packet cards and their awards. */
@RunWith(RobolectricTestRunner.class)
public class ValnoniaCmsActivityTest {

    @Test
    public void aPageByPathShowsItsCategoryList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A CmsAllCategoryLevel1 module with two categories, followed by an AppGap module.
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"key\":\"CmsAllCategoryLevel1\",\"id\":5,\"data\":{\"categoryList\":[{\"id\":1,\"name\":\"女装\"},{\"id\":2,\"name\":\"男装\"}]}},"
                + "{\"key\":\"AppGap\",\"id\":6}]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/fashion\"}"));
        // The path from the link body is sent unchanged as the path parameter.
        assertEquals("/fashion", Screens.await("/api/cms/page.json").params.get("path"));

        View categories = page.findViewById(R.id.categoryContent);
        assertTrue(Screens.shows(categories, "女装"));
        assertTrue(Screens.shows(categories, "男装"));
    }

    @Test
    public void redPacketCardsShowTheirWords() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StringBuilder modules = new StringBuilder();
        // Builds eight ServiceMAActivity modules whose type, id and the digit in resultTitle and
        // resultDesc all equal the loop counter, with a comma before every module except the
        // first.
        for (int type = 1; type <= 8; type++) {
            modules.append(type > 1 ? "," : "").append("{\"key\":\"ServiceMAActivity\",\"id\":").append(type)
                    .append(",\"data\":{\"type\":").append(type).append(",\"num\":1,\"topicId\":9,\"resultTitle\":\"红包")
                    .append(type).append("\",\"resultDesc\":\"说明").append(type).append("\"}}");
        }
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":[" + modules + "]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/service\"}"));
        Screens.await("/api/cms/page.json");

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        for (int type = 1; type <= 8; type++) {
            list.scrollToPosition(type); // after the refresh header
            ShadowLooper.idleMainLooper();
            assertTrue("红包" + type, Screens.shows(list, "红包" + type));
            assertTrue("说明" + type, Screens.shows(list, "说明" + type));
            // Only the type 2 card is checked for 点击领取; the claim tests below use a type 2 module.
            if (type == 2) assertTrue(Screens.shows(list, "点击领取"));
        }
    }

    @Test
    public void aClaimedRedPacketsAwardsLeaveTheDialogsButtonInTheWindow() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"key\":\"ServiceMAActivity\",\"id\":1,\"data\":{\"type\":2,\"num\":1,\"topicId\":9,\"resultTitle\":\"红包\"}}]}}");
        // Three awards of types 2, 3 and 1, so the dialog must fit all three rows.
        StandIn.respond("/api/autoMarket/drawLottery.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"hasAward\":1,\"awardList\":["
                + "{\"awardType\":2,\"balance\":5},{\"awardType\":3,\"couponType\":1,\"parValue\":10,\"meetValue\":100},"
                + "{\"awardType\":1,\"cdkCode\":\"AB12\",\"cdkInstrucUrl\":\"https://m.shop.example/cdk\"}]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/service\"}"));
        Screens.await("/api/cms/page.json");
        Screens.tap(page.findViewById(R.id.tv_get_sure)); // 点击领取
        // ma_ti carries the module's topicId, 9.
        assertEquals("9", Screens.await("/api/autoMarket/drawLottery.json").params.get("ma_ti"));

        Dialog awards = ShadowDialog.getLatestDialog();
        assertTrue(awards.isShowing());
        View determine = awards.findViewById(R.id.tv_determine);
        // Even with three award rows, the 确定 button must lie wholly inside the window.
        assertTrue("确定 whole in the window", Screens.onScreen(determine));
        Screens.tap(determine);
        // Tapping 确定 dismisses the dialog.
        assertFalse(awards.isShowing());
    }

    @Test
    public void anEmptyChoiceModuleShowsNoGoodsOfTheModuleAboveIt() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // A choice module with two goods, then six AppGap modules of gapHeight 300 that push the
        // last module down, then an empty choice module with id 8.
        StringBuilder modules = new StringBuilder("{\"key\":\"CloudMarketHomeChoice\",\"id\":1,\"data\":{\"merchandises\":["
                + "{\"merchandiseId\":1,\"merchandiseName\":\"春装\",\"price\":10,\"stock\":5},{\"merchandiseId\":2,\"merchandiseName\":\"夏装\",\"price\":20,\"stock\":5}]}}");
        for (int id = 2; id <= 7; id++) {
            modules.append(",{\"key\":\"AppGap\",\"id\":").append(id).append(",\"data\":{\"gapHeight\":300}}");
        }
        modules.append(",{\"key\":\"CloudMarketHomeChoice\",\"id\":8,\"data\":{\"merchandises\":[]}}");
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":[" + modules + "]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/choice\"}"));
        Screens.await("/api/cms/page.json");

        RecyclerView list = (RecyclerView) page.findViewById(R.id.recycler_view);
        assertTrue(Screens.shows(list, "春装"));
        // Scrolls one position at a time, idling after each, so the list binds rows as it goes.
        for (int position = 1; position <= 8; position++) {
            list.scrollToPosition(position); // down to the empty module, which gets the first module's row again
            ShadowLooper.idleMainLooper();
        }
        // Once the empty module has been bound, no row in the list may still show the first
        // module's 春装.
        assertFalse(Screens.shows(list, "春装"));
    }

    @Test
    public void anAwardOfAnotherTypeLeavesTheDialogShown() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/page.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"data\":["
                + "{\"key\":\"ServiceMAActivity\",\"id\":1,\"data\":{\"type\":2,\"num\":1,\"topicId\":9,\"resultTitle\":\"红包\"}}]}}");
        StandIn.respond("/api/autoMarket/drawLottery.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"hasAward\":1,\"awardList\":["
                + "{\"awardType\":2,\"balance\":5},{\"awardType\":5}]}}");

        Activity page = Screens.open(Screens.link("ValnoniaCmsActivity", "{\"path\":\"/service\"}"));
        Screens.await("/api/cms/page.json");
        Screens.tap(page.findViewById(R.id.tv_get_sure)); // 点击领取
        Screens.await("/api/autoMarket/drawLottery.json");

        Dialog awards = ShadowDialog.getLatestDialog();
        assertTrue(awards.isShowing());
        // Both awards get a row, the type 5 one included, and the dialog stays shown.
        assertEquals(2, ((ViewGroup) awards.findViewById(R.id.lv_award)).getChildCount());
    }
}

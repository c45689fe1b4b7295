/*
 * Both tests open the clerk list through one helper that signs in and registers a two-row clerk
 * reply. The first test checks the shown row and what the plus button launches. The second walks a
 * row's popup menu into a confirm dialog and then to the clerk picker. Each launched screen is
 * identified by the host of the started intent's data.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The clerks (from the box home page): the store's clerks with their box counts from the server; the plus opens adding a clerk, a row's menu moves or deletes the clerk. */
@RunWith(RobolectricTestRunner.class)
public class BoxClerkManageActivityTest {

    @Test
    public void listsTheClerksAndOpensAddingOne() throws Exception {
        Activity screen = openClerks();

        // The token from sign-in, t1, is sent as uc_to.
        assertEquals("t1", Screens.await("/api/easybox/zzUserList.json").params.get("uc_to"));
        List<String> texts = ShownTexts.of(screen);
        // "1/3" joins the first row's boxReadyToBindCount 1 and boxHasBindedCount 3.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Xu", "13800000000", "1/3")));

        // The plus button is looked up by a drawable resource id used as a view id, so this only
        // works while the screen gives the view that id.
        screen.findViewById(R.drawable.jia_buy).performClick();
        assertEquals("BoxAddClerkActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void aRowsMenuOpensTransferAllByFinger() throws Exception {
        Activity screen = openClerks();
        Screens.await("/api/easybox/zzUserList.json");

        // findViewById returns the first iv_operate in the tree, which is the first row's, so the
        // menu belongs to clerk 7.
        Screens.tap(screen.findViewById(R.id.iv_operate));
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(com.valnonia.R.id.pop_common_lv);
        // Transfer-all is the first item in the menu and delete is the second, so index 0 is the
        // one tapped.
        View transferAll = menu.getChildAt(0);
        assertTrue(Screens.shows(transferAll, "转移全部") && Screens.shows(menu.getChildAt(1), "删除店员"));
        Screens.tap(transferAll);

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Screens.shows(confirm.findViewById(com.valnonia.R.id.confirm_msg), "是否确认转移该店员名下所有箱子及补货申请至其他店员"));
        Screens.tap(confirm.findViewById(com.valnonia.R.id.confirm_positive));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("BoxClerkSelectActivity", next.getData().getHost());
        // The picker receives the tapped clerk's userId, 7, as clerk_id inside the JSON body query
        // parameter.
        assertTrue(next.getDataString(), next.getData().getQueryParameter("body").contains("\"clerk_id\":\"7\""));
    }

    /** Signs in and opens the clerks with two clerks from the server. */
    private static Activity openClerks() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zzUserList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"userId\":\"7\",\"userName\":\"Xu\",\"userMobile\":\"13800000000\",\"boxReadyToBindCount\":1,\"boxHasBindedCount\":3},"
                + "{\"userId\":\"8\",\"userName\":\"Li\",\"userMobile\":\"13900000000\"}]}}");
        return Screens.open(Screens.link("BoxClerkManageActivity", "{}"));
    }
}

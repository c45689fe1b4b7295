/*
 * Opens the brokerage share list with replies for both the shared and the unshared goods pages,
 * then taps btn_set to start the setting screen. It checks that this screen fetches both pages,
 * sending the signed-in token as uc_to and page 1 as sy_pa, and shows one good from each. Tapping
 * the unshared good's row must open SingeMerchSetingActivity by route, with that good's merchantId
 * 8 in the link's body. page builds a one-good page reply, and find locates a text view by its
 * exact text.
 */
package com.valnonia.ui.mime.brokerageShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The brokerage setting, opened from the brokerage share list: goods with a brokerage set and the others, each opening its setting. */
@RunWith(RobolectricTestRunner.class)
public class SettingBrokergeActivityTest {

    private static final String SHARED = "/api/commission/merchantSharedProdPage.json";
    private static final String UNSHARED = "/api/commission/merchantUnSharedProdPage.json";

    @Test
    public void listsTheConfiguredAndTheOtherGoods() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond(SHARED, page("Green tea", 7));
        StandIn.respond(UNSHARED, page("Silk scarf", 8));
        Activity share = Screens.open(Screens.link("BrokerageShareActivity", "{}"));
        Screens.await(SHARED);
        // The share screen has already requested SHARED, so the recorded requests are cleared
        // here; the awaits below then match only what the setting screen sends.
        StandIn.requests().clear();

        share.findViewById(R.id.btn_set).performClick();
        // btn_set only records the intent it starts; Screens.open brings that intent up as a
        // running activity.
        Activity setting = Screens.open(shadowOf(share).getNextStartedActivity());
        assertEquals("t1", Screens.await(SHARED).params.get("uc_to"));
        assertEquals("1", Screens.await(UNSHARED).params.get("sy_pa"));
        View root = setting.getWindow().getDecorView();
        assertTrue(Screens.shows(root, "Green tea"));
        assertTrue(Screens.shows(root, "Silk scarf"));

        ((View) find(root, "Silk scarf").getParent().getParent()).performClick();
        // The click above goes to the grandparent of the text view that find returned, which is
        // taken as the row that handles taps. It must start the next screen by route.
        Intent merchSetting = shadowOf(setting).getNextStartedActivity();
        assertEquals("SingeMerchSetingActivity", merchSetting.getData().getHost());
        // The route link carries its arguments as JSON in the body query parameter. merchantId 8
        // from the Silk scarf page must appear there as m_merchid, which shows the tap came from
        // the unshared list.
        assertTrue(merchSetting.getDataString(), merchSetting.getData().getQueryParameter("body").contains("\"m_merchid\":\"8\""));
    }

    /**
     * Both pages share pmInfoId 70 and differ only in name and merchantId, so the merchantId in
     * the route body is what tells which list a tapped row came from.
     */
    private static String page(String name, int merchantId) {
        return "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"page\":1,\"totalSize\":1,\"list\":[{\"prodName\":\""
                + name + "\",\"merchantId\":" + merchantId + ",\"pmInfoId\":70,\"commissionOne\":1.5,\"salPrice\":20}]}}";
    }

    /**
     * Searches depth-first from view and returns the first TextView whose whole text equals text,
     * or null when none does. A null result makes the getParent() call in the test throw.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

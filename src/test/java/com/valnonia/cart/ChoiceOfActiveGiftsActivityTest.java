/*
 * Reaches the gift picker the way the cart does: it opens the cart, finds its CartFragment and
 * hands it a gift rule, then opens whatever activity the cart started. The picker must ask for the
 * rule's gifts with its topic and threshold and show the rule as a heading. It must also list the
 * gift and refuse, by toast, to confirm while nothing is picked.
 */
package com.valnonia.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StandInServer;

/** Picking the gifts of a cart's gift rule: the rule handed over by the cart, the gifts to choose, and no confirming without a pick. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceOfActiveGiftsActivityTest {

    @Test
    public void listsTheRulesGiftsAndWantsOnePicked() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cart/chooseGift.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"giftList\":[{\"giftId\":5,\"giftName\":\"Tea cup\",\"giftStock\":3}]}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        FragmentActivity cart = Screens.open(Screens.link("MainCartActivity", "{}"));
        // The last CartFragment found among the cart activity's fragments is used; if there were
        // none, the next call would fail on null.
        CartFragment cartTab = null;
        for (Fragment fragment : cart.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CartFragment) cartTab = (CartFragment) fragment;
        }
        // The rule's topicId 66 and fullNumber 2 become the to_id and uc_nu checked below, and
        // fullNumber 2 with giftNum 1 give the two numbers in the heading.
        cartTab.goToSelectedGift(JsonUtils.fromJson("{\"ruleType\":1,\"fullNumber\":2,\"giftNum\":1,\"topicId\":66}", ActivityRuleEntity.class));
        // The started intent is opened as a real activity, so the picker's own requests and views
        // can be checked.
        Activity choice = Screens.open(shadowOf(cart).getNextStartedActivity());

        StandInServer.Request request = Screens.await("/api/cart/chooseGift.json");
        assertEquals("66", request.params.get("to_id"));
        assertEquals("2", request.params.get("uc_nu"));
        assertEquals("已满2件可领1件赠品", ((TextView) choice.findViewById(R.id.tv_name)).getText().toString());
        // Reuses the visible-text walk kept in the gift list test of this package.
        assertTrue(LookActiveGiftsActivityTest.texts(choice.getWindow().getDecorView(), new ArrayList<String>()).contains("Tea cup"));
        choice.findViewById(R.id.tv_commint_hadchecked).performClick();
        // The toast carries a custom view, so its text is read from the tv_view inside it.
        assertEquals("请选择赠品", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_view)).getText().toString());
        // Staying open shows the confirm was refused, not accepted without a gift.
        assertTrue(!choice.isFinishing());
    }
}

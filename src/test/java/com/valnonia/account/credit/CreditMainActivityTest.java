/*
 * Serves two credit info responses, an active account with status 2 and a closed one with status
 * 4, to the credit overview, and checks how each is shown. The active account shows its remaining
 * and total limit with thousands separators, plus a button that opens the adjustment route. The
 * closed one shows its refusal reason and the shut-down text, and no button.
 */
package com.valnonia.account.credit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.account.credit.activity.CreditMainActivity;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The credit overview: of an active account what is left of the limit and the way to adjust it, of a closed one the reason and no button. */
@RunWith(RobolectricTestRunner.class)
public class CreditMainActivityTest {

    @Test
    public void showsTheLeftCreditAndOffersTheAdjustment() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/credit/userCreditInfo.json.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"status\":2,\"sumMoney\":10000,\"surplusMoney\":4000,\"currentTime\":1,\"validTime\":4102444800000}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // The screen is built from its class rather than from a link, so it starts with
        // Robolectric's default intent and no body.
        Activity credit = Robolectric.buildActivity(CreditMainActivity.class).setup().get();

        StandInServer.Request request = Screens.await("/api/credit/userCreditInfo.json.json");
        assertEquals("t1", request.params.get("uc_to"));
        // Money is formatted with grouping and two decimals: surplusMoney 4000 shows as 4,000.00
        // and sumMoney 10000 as 10,000.00.
        assertEquals("4,000.00", ((TextView) credit.findViewById(R.id.credit_left)).getText().toString());
        assertEquals("10,000.00", ((TextView) credit.findViewById(R.id.credit_total)).getText().toString());
        // On an active account, the hint text must be reachable by scrolling before the apply
        // button is tapped.
        assertTrue(Screens.scrolledTo(credit.findViewById(R.id.credit_hit_text)));
        Screens.tap(credit.findViewById(R.id.button_apply));
        // The adjustment opens as a link whose host names the route, so the host is what the test
        // compares.
        assertEquals("CreditAdjustActivity", shadowOf(credit).getNextStartedActivity().getData().getHost());
    }

    @Test
    public void aClosedAccountShowsItsReasonAndNoButton() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/credit/userCreditInfo.json.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"status\":4,\"refuseReason\":\"逾期未还\",\"sumMoney\":10000,\"surplusMoney\":0}}");
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity credit = Robolectric.buildActivity(CreditMainActivity.class).setup().get();

        Screens.await("/api/credit/userCreditInfo.json.json");
        View close = credit.findViewById(R.id.close_text);
        assertTrue(Screens.scrolledTo(close));
        // The label 关闭原因： is put directly before refuseReason, with no space.
        assertEquals("关闭原因：逾期未还", ((TextView) close).getText().toString());
        assertTrue(Screens.shows(credit.findViewById(R.id.credit_hit_text), credit.getString(R.string.credit_shut_down)));
        // isShown is false when the button or any ancestor is not visible, so hiding its container
        // also satisfies this check.
        assertFalse(credit.findViewById(R.id.button_apply).isShown());
    }
}

/*
 * Signs in, serves one withdrawable entry for the wallet detail request, and opens the wallet
 * detail screen with mtab_type "0". It then checks both the parameters of the request and how the
 * entry is formatted on its row.
 */
package com.valnonia.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The wallet's withdrawable detail: each entry with its amount and the balance after it. */
@RunWith(RobolectricTestRunner.class)
public class WalltDetailActivityTest {

    @Test
    public void listsTheWithdrawableEntries() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/myWallet/getMyWalletDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"detailName\":\"Recharge\",\"canUse\":120.5,\"money\":20,\"detailDesc\":\"d1\"}]}}");
        // Sign-in happens before the screen is built, because the detail request is awaited right
        // after the screen starts and must carry the session.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        Activity wallet = Robolectric.buildActivity(WalltDetailActivity.class,
                Screens.link("WalltDetailActivity", "{\"mtab_type\":\"0\"}").setClass(RuntimeEnvironment.getApplication(), WalltDetailActivity.class)).setup().get();

        Screens.await("/api/myWallet/getMyWalletDetail.json");
        // Tab "0" must appear as both de_us and de_ty equal to "0" on some recorded request.
        // anyMatch ignores other requests sent by the sign-in or the screen.
        assertTrue(StandIn.requests().stream().anyMatch(request -> "0".equals(request.params.get("de_us")) && "0".equals(request.params.get("de_ty"))));
        assertEquals("Recharge", ((TextView) wallet.findViewById(R.id.mwallpro_name)).getText().toString());
        // Amounts are shown with two decimals. canUse 120.5 becomes 120.50 after the 可用余额 label,
        // and money 20 becomes +20.00 with a sign.
        assertEquals("可用余额：120.50", ((TextView) wallet.findViewById(R.id.mcanuse)).getText().toString());
        assertEquals("+20.00", ((TextView) wallet.findViewById(R.id.mprice)).getText().toString());
    }
}

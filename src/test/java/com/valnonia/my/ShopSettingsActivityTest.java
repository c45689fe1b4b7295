/*
 * Checks that the shop settings screen requests the account with the signed-in account_id as id,
 * together with the userId. It also checks that the parsed name ends up in the static
 * UserHelper.account.
 */
package com.valnonia.my;

import static org.junit.Assert.assertEquals;

import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;
import com.valnonia.utils.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The xUtils layer: HttpUtilsHelp reads the shop's account from the old interface (capitalised envelope) and the screen keeps it. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingsActivityTest {

    @Test
    public void loadsTheShopAccount() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/interface/account.json", "{\"Status\":\"1\",\"ErrorCode\":\"\",\"ErrorMsg\":\"\","
                + "\"Data\":{\"name\":\"Blue Stall\",\"code\":\"B12\",\"companyName\":\"Blue Ltd\",\"mobile\":\"13800000001\"}}");
        // The account_id in this sign-in reply is the value the account request must carry as id.
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\",\"account_id\":\"a9\"}");
        Screens.open(Screens.link("ShopSettingsActivity", "{}"));

        StandInServer.Request request = Screens.await("/interface/account.json");
        assertEquals("a9", request.params.get("id"));
        assertEquals("42", request.params.get("userId"));
        // The name is read from the static UserHelper.account, so it outlives the screen and is
        // visible to any code reading that field.
        assertEquals("Blue Stall", UserHelper.account.getName());
    }
}

/*
 * Signs in, serves a two-record award list, opens the prize list screen and checks the second
 * row's text and what a tap on its status view starts. The started intent is read back from the
 * screen's shadow, and its link host and body query parameter name the claim screen and the award.
 */
package com.valnonia.ui.home.sharkitoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The prize list: each row shows its prize and where it came from; an unclaimed prize's status opens its claim page. */
@RunWith(RobolectricTestRunner.class)
public class SharkPrizeListActivityTest {

    @Test
    public void aRowShowsItsPrizeAndItsStatusOpensTheClaim() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok8\",\"userId\":\"42\"}");
        StandIn.respond("/api/scratchCard/awardList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"totalSize\":2,\"record\":["
                + "{\"awardId\":11,\"prizeName\":\"保温杯\",\"prizeDescribe\":\"摇一摇所得\",\"status\":1},"
                + "{\"awardId\":12,\"prizeName\":\"雨伞\",\"prizeDescribe\":\"刮刮卡所得\",\"status\":0}]}}");
        Activity screen = Screens.open(Screens.link("SharkPrizeListActivity", "{}"));
        Screens.await("/api/scratchCard/awardList.json");

        ListView list = (ListView) screen.findViewById(R.id.prize_listView);
        assertEquals(2, list.getAdapter().getCount());
        // Child 1 is the second record, 雨伞 with status 0, which is the unclaimed one whose status
        // view is tapped.
        View row = list.getChildAt(1);
        assertTrue(Screens.shows(row, "雨伞"));
        assertTrue(Screens.shows(row, "刮刮卡所得"));
        row.findViewById(R.id.prize_list_status).performClick();
        Intent claim = shadowOf(screen).getNextStartedActivity();
        assertEquals("SharkGetPrizeActivity", claim.getData().getHost());
        // The numeric awardId 12 from the list reaches the claim link as the string "12". The data
        // string is the failure message, so a mismatch prints the whole link.
        assertTrue(claim.getDataString(), claim.getData().getQueryParameter("body").contains("\"awardId\":\"12\""));
    }
}

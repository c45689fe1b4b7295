package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.valnonia.easybox.R;
import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The clerks (from the box home page): the store's clerks with their box counts from the server; the plus opens adding a clerk. */
@RunWith(RobolectricTestRunner.class)
public class BoxClerkManageActivityTest {

    @Test
    public void listsTheClerksAndOpensAddingOne() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/easybox/zzUserList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"userName\":\"Xu\",\"userMobile\":\"13800000000\",\"boxReadyToBindCount\":1,\"boxHasBindedCount\":3}]}}");
        Activity screen = Screens.open(Screens.link("BoxClerkManageActivity", "{}"));

        assertEquals("t1", Screens.await("/api/easybox/zzUserList.json").params.get("uc_to"));
        List<String> texts = ShownTexts.of(screen);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Xu", "13800000000", "1/3")));

        screen.findViewById(R.drawable.jia_buy).performClick();
        assertEquals("BoxAddClerkActivity", shadowOf(screen).getNextStartedActivity().getData().getHost());
    }
}

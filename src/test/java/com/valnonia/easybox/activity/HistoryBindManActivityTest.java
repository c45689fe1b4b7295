/*
 * One test opens the former-binders screen for box b7 with a canned one-row reply, then checks the
 * request's bo_id and the texts shown. The reply's userBindTime is in epoch milliseconds. The
 * expected date text is formatted here with the same pattern in the default time zone, so the
 * check holds in any zone the test runs in.
 */
package com.valnonia.easybox.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

/** A box's former binders (from the box detail): each with account, name and binding day from the server. */
@RunWith(RobolectricTestRunner.class)
public class HistoryBindManActivityTest {

    @Test
    public void listsTheFormerBinders() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        // A fixed instant in milliseconds. Any value works, since the expected day string below is
        // computed from it rather than written out.
        long day = 1700000000000L;
        StandIn.respond("/api/easybox/boxBindXgHisData.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"userId\":\"u3\",\"userAccount\":\"13800000000\",\"userName\":\"Li\",\"userAddress\":\"5-301\",\"userBindTime\":" + day + "}]}}");
        Activity screen = Screens.open(Screens.link("HistoryBindManActivity", "{\"box_id\":\"b7\"}"));

        assertEquals("b7", Screens.await("/api/easybox/boxBindXgHisData.json").params.get("bo_id"));
        List<String> texts = ShownTexts.of(screen);
        // The bind-time label is the fixed prefix joined to the yyyy-MM-dd form of day; the other
        // three texts come straight from the reply row.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("13800000000", "Li", "5-301", "绑定时间：" + new SimpleDateFormat("yyyy-MM-dd").format(day))));
    }
}

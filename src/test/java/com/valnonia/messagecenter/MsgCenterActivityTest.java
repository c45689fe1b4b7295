/*
 * Opens MsgCenterActivity as a signed-in user with canned replies for the kind list and the total
 * count, and checks the kinds and counts shown. It then taps the first kind and checks the link
 * that opens its messages.
 */
package com.valnonia.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.widget.ListView;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The message centre: the message kinds with their unread counts (the bargain kind shows the user's total); a kind opens its messages. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {

    @Test
    public void listsTheKindsWithTheirCountsAndOpensAKind() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Application app = RuntimeEnvironment.getApplication();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"t1\",\"userId\":\"42\"}");
        StandIn.respond("/api/messageOptimize/getUserMsgTotalCount.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"msgCount\":120}}");
        StandIn.respond("/api/msgBusinessType/list.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"message\":["
                + "{\"typeName\":\"Orders\",\"content\":\"Shipped\",\"msgCount\":12,\"businessType\":7},"
                + "{\"typeName\":\"Bargains\",\"content\":\"New offer\",\"msgCount\":1,\"businessType\":3}]}}");
        MsgCenterActivity screen = Screens.open(Screens.link("MsgCenterActivity", "{}"));

        // The kind list is requested with the user's token t1 sent as uc_to.
        assertEquals("t1", Screens.await("/api/msgBusinessType/list.json").params.get("uc_to"));
        Screens.await("/api/messageOptimize/getUserMsgTotalCount.json");
        List<String> texts = ShownTexts.of(screen);
        // Orders shows its own count of 12, while the Bargains row is expected to read 99+ when
        // the total msgCount is 120.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Orders", "Shipped", "12", "Bargains", "99+")));

        ListView list = (ListView) screen.findViewById(R.id.msg_type_listview);
        // Item 0 is Orders. The next started activity is read from the application's shadow, not
        // from the screen's.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Uri kind = shadowOf(app).getNextStartedActivity().getData();
        assertEquals("MsgDetailActivity", kind.getHost());
        // The kind's businessType 7 is passed in the link's body JSON as business_type, as the
        // string "7".
        assertEquals("7", new JSONObject(kind.getQueryParameter("body")).getString("business_type"));
    }
}

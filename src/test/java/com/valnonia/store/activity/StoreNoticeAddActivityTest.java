/*
 * Covers the store-notice form in its add and edit modes, which differ by whether the link body
 * carries store_notice_id. Both tests sign in, answer their save path with a status-only reply,
 * and click the save button found under its R.color id. Adding must send nothing while the title
 * is empty, then post the typed title and content with the store id and token. Editing opens
 * pre-filled from the link and posts to the update path with the notice id.
 */
package com.valnonia.store.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.valnonia.store.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StoreNoticeAddActivityTest {

    /**
     * Status 1 with empty data; both save paths get this reply.
     */
    private static final String OK = "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":\"\"}";

    @Test
    public void aNewNoticePostsItsFieldsToTheAddPath() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        // Drops the requests recorded so far, so the size check below counts only what the save
        // click sends.
        StandIn.requests().clear();
        StandIn.respond("/api/storenotice/noticeadd.json", OK);
        StoreNoticeAddActivity screen = Screens.open(Screens.link("StoreNoticeAddActivity", "{\"store_id\":\"88\"}"));

        screen.findViewById(R.color.store_notice_save_btn).performClick();
        // Idling the main looper lets any request posted by the click run before the count is
        // read. Without it, a send with an empty title could go unnoticed.
        ShadowLooper.idleMainLooper();
        assertFalse("an empty title is not sent", StandIn.requests().size() > 0);

        ((TextView) screen.findViewById(R.color.store_notice_add_title)).setText("Opening hours");
        ((TextView) screen.findViewById(R.color.store_notice_add_content)).setText("Open 9 to 6");
        screen.findViewById(R.color.store_notice_save_btn).performClick();

        StandInServer.Request request = Screens.await("/api/storenotice/noticeadd.json");
        assertEquals("Opening hours", request.params.get("nt_ti"));
        assertEquals("Open 9 to 6", request.params.get("nt_co"));
        // st_me is the link's store_id 88, and uc_to is the token from sign-in.
        assertEquals("88", request.params.get("st_me"));
        assertEquals("tok1", request.params.get("uc_to"));
    }

    @Test
    public void anEditedNoticeGoesToTheUpdatePathWithItsId() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        Screens.signIn(Screens.link("UserLoginActivity", "{}"), "{\"token\":\"tok1\",\"userId\":\"42\"}");
        StandIn.respond("/api/storenotice/noticeupdate.json", OK);
        StoreNoticeAddActivity screen = Screens.open(Screens.link("StoreNoticeAddActivity",
                "{\"store_id\":\"88\",\"store_notice_id\":\"5\",\"store_notice_title\":\"Old\",\"store_notice_context\":\"Text\"}"));

        // Nothing is typed here, so the title and content sent must come from the link's
        // store_notice_title and store_notice_context.
        screen.findViewById(R.color.store_notice_save_btn).performClick();

        StandInServer.Request request = Screens.await("/api/storenotice/noticeupdate.json");
        assertEquals("5", request.params.get("nt_id"));
        assertEquals("Old", request.params.get("nt_ti"));
        assertEquals("Text", request.params.get("nt_co"));
    }
}

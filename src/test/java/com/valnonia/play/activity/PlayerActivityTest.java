/*
 * Opens the live room by liveId and checks two outcomes of its detail request. On success, the
 * room shows the reply's title, room number, stall and notice, and its share control opens the
 * poster screen with the details bean. On error code 91012, the room shows a toast and then closes
 * after a delay, which is why the test advances the main looper's clock before it checks.
 */
package com.valnonia.play.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.play.AppResources;
import com.valnonia.play.bean.LiveDetailsBean;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The live room: the room of the given liveId from the server, its poster to share; an expired plan is told and the room closes. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Both tests register a reply for this path and then wait for the request to it.
     */
    private static final String PATH = "/api/zb/mallLiveDetail";

    @Before
    public void start() {
        StandIn.ensureStarted();
        StandIn.clear();
    }

    @Test
    public void showsTheRoomOfTheGivenLive() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"liveId\":\"L7\",\"title\":\"Spring coats\","
                + "\"liveStatus\":1,\"roomNum\":\"808\",\"stallsName\":\"Stall A\",\"notice\":\"Coupons at eight\"}}");
        Activity room = Screens.open(Screens.link("PlayerActivity", "{\"liveId\":\"L7\"}"));

        // The liveId from the link body is sent as the liveId parameter.
        assertEquals("L7", Screens.await(PATH).params.get("liveId"));
        List<String> texts = ShownTexts.of(room);
        // ShownTexts gathers the room's displayed strings. The room number is shown with the
        // "房间ID：" prefix, so the bare "808" would not match.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Spring coats", "房间ID：808", "Stall A", "Coupons at eight")));

        // The share control is looked up by AppResources.Mipmap.icon_share.
        room.findViewById(AppResources.Mipmap.icon_share).performClick();
        Intent poster = shadowOf(room).getNextStartedActivity();
        assertEquals(LivePosterShareActivity.class.getName(), poster.getComponent().getClassName());
        // The bean handed to the poster carries the title from the server reply, not from the
        // link, whose body has only the liveId.
        assertEquals("Spring coats", ((LiveDetailsBean) poster.getParcelableExtra("live_details")).getTitle());
    }

    @Test
    public void anExpiredPlanIsToldAndTheRoomCloses() throws Exception {
        StandIn.respond(PATH, "{\"status\":\"0\",\"errorCode\":\"91012\",\"errorMsg\":\"expired\",\"data\":null}");
        Activity room = Screens.open(Screens.link("PlayerActivity", "{\"liveId\":\"L8\"}"));

        Screens.await(PATH);
        // Error code 91012 shows this toast text in a custom toast view under tv_view.
        assertEquals("直播计划已过期", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.valnonia.R.id.tv_view)).getText().toString());
        // The room closes on a delay, so the main looper is run two seconds ahead before the
        // finishing check.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(room.isFinishing());
    }
}

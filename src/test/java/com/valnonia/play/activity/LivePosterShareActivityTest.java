/*
 * Starts the live poster screen by explicit intent with a LiveDetailsBean under "live_details",
 * the key the live room uses, and checks that it requests the share image by the bean's liveId.
 * Its close control finishes the screen.
 */
package com.valnonia.play.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.valnonia.play.AppResources;
import com.valnonia.play.bean.LiveDetailsBean;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live poster (from the live room's share): asks the server for the poster pictures of the room's live; close ends it. */
@RunWith(RobolectricTestRunner.class)
public class LivePosterShareActivityTest {

    @Test
    public void asksForThePosterOfTheLiveAndCloses() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/zb/mallGetShareImage", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"faceImg\":\"\",\"shareImage\":\"\"}}");
        LiveDetailsBean live = new LiveDetailsBean();
        live.setLiveId("L7");
        live.setTitle("Spring coats");
        Activity poster = Screens.open(new Intent(RuntimeEnvironment.getApplication(), LivePosterShareActivity.class).putExtra("live_details", live));

        // Only the bean's liveId is sent; its title goes into no request.
        assertEquals("L7", Screens.await("/api/zb/mallGetShareImage").params.get("liveId"));
        // The close control's id comes from AppResources.Id rather than the app's R class.
        poster.findViewById(AppResources.Id.iv_close).performClick();
        assertTrue(poster.isFinishing());
    }
}

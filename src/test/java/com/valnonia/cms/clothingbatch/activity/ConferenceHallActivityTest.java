package com.valnonia.cms.clothingbatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnonia.easybox.ShownTexts;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StandInServer;

/** The group-sale hall (from the batch channel's running activities): titled by the topic, the activity's goods from the server. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceHallActivityTest {

    @Test
    public void showsTheActivitysGoodsUnderItsTopic() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/groupSale/pmInfoList.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"rows\":["
                + "{\"pmId\":3,\"pmName\":\"Down jacket\",\"count\":50,\"priceMin\":\"99\"}]}}");
        Activity hall = Screens.open(Screens.link("ConferenceHallActivity", "{\"activityId\":\"A1\",\"topicName\":\"Winter fair\"}"));

        StandInServer.Request request = Screens.await("/api/groupSale/pmInfoList.json");
        assertEquals("A1", request.params.get("gs_ai"));
        assertEquals("1", request.params.get("sy_pa"));
        List<String> texts = ShownTexts.of(hall);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Winter fair", "Down jacket", "50件成团")));
    }
}

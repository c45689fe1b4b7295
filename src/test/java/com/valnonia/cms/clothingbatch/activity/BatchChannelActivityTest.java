/*
 * Opens the batch channel screen for channel C1 against a canned channelInfo reply with two icons,
 * and checks that the request names the channel and that the two icons sit side by side on one
 * row. The icons are taken at adapter positions 2 and 3, so two items come before them in the
 * list.
 */
package com.valnonia.cms.clothingbatch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The batch channel lays its icons out four to a row under the channel's picture. */
@RunWith(RobolectricTestRunner.class)
public class BatchChannelActivityTest {

    @Test
    public void showsTwoIconsSideBySide() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/groupSale/channelInfo.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"channelInfo\":"
                + "{\"name\":\"Women\",\"image\":\"top.jpg\",\"icons\":[{\"id\":\"1\",\"name\":\"Dresses\",\"url\":\"a.jpg\"},{\"id\":\"2\",\"name\":\"Coats\",\"url\":\"b.jpg\"}]}}}");
        Activity channel = Screens.open(Screens.link("BatchChannelActivity", "{\"channelId\":\"C1\"}"));

        StandInServer.Request request = Screens.await("/api/groupSale/channelInfo.json");
        // gs_ci carries the channelId from the link body.
        assertEquals("C1", request.params.get("gs_ci"));
        RecyclerView list = (RecyclerView) channel.findViewById(R.id.recycle_view);
        View first = list.getLayoutManager().findViewByPosition(2);
        View second = list.getLayoutManager().findViewByPosition(3);
        // Equal tops put both icons on the same row, and the second starting at or beyond the
        // first's right edge means they do not overlap.
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() >= first.getRight());
        // Positive heights show that both icons were actually laid out and not collapsed.
        assertTrue(first.getHeight() > 0 && second.getHeight() > 0);
    }
}

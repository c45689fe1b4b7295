/*
 * Opens a CMS topic by id against a canned activities reply and checks that the request carries
 * the id, that the title bar shows the reply's categoryName, and that the list's adapter holds one
 * item per row in the reply.
 */
package com.valnonia.cms.cms.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A CMS topic: its name as title and one tab per sub-topic, from the topic's id. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    @Test
    public void showsTheTopicAndItsSubTopics() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":"
                + "{\"categoryName\":\"Spring fair\",\"rows\":[{\"id\":1,\"topicName\":\"Coats\"},{\"id\":2,\"topicName\":\"Shoes\"}]}}");
        TopicActivity topic = Screens.open(Screens.link("TopicActivity", "{\"id\":\"12\"}"));

        StandInServer.Request request = Screens.await("/api/cms/zservice/activities.json");
        // zs_ci carries the id from the link body.
        assertEquals("12", request.params.get("zs_ci"));
        // Reads the activity's titleBar field directly, so the test must share the activity's
        // package.
        assertEquals("Spring fair", topic.titleBar.getTitleText().getText().toString());
        // Two rows in the reply give an adapter count of 2.
        assertEquals(2, ((RecyclerView) topic.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}

package com.valnonia.ui.home.zallyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cloud exhibitions page: each exhibition row shows its picture. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionInfoActivityTest {

    @Test
    public void eachRowLoadsItsPicture() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":1,\"totalSize\":2,\"record\":["
                + "{\"id\":\"e1\",\"picUrl\":\"http://imagehost.example/yun/e1.jpg\"},{\"id\":\"e2\",\"picUrl\":\"http://imagehost.example/yun/e2.jpg\"}]}}");
        Activity screen = Screens.open(Screens.link("ExhibitionInfoActivity", "{}"));
        Screens.await("/api/cms/zservice/activities.json");

        ListView list = (ListView) screen.findViewById(R.id.yun_listView);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getChildAt(1).findViewById(R.id.yun_info_iv) instanceof ImageView);
        Screens.await("/yun/e2.jpg");
    }
}

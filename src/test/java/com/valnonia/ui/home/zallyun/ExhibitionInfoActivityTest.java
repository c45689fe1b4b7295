/*
 * Covers the exhibitions list screen against canned activities replies. Row pictures are fetched,
 * a tab whose reload fails leaves an empty list, and a pull-up after the last page asks for
 * nothing more. Each test serves a first reply, opens the screen and awaits its first request,
 * then swaps the reply and empties the request log. That way the later asserts see only what the
 * next gesture sends.
 */
package com.valnonia.ui.home.zallyun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valnonia.R;
import com.valnonia.testing.Screens;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** The cloud exhibitions page: each exhibition row shows its picture; the tabs and pulls reload or page the list. */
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
        // The second row holds an ImageView for its picture.
        assertTrue(list.getChildAt(1).findViewById(R.id.yun_info_iv) instanceof ImageView);
        // Awaiting the path of the second record's picUrl shows the screen requested that row's
        // picture too, not only the first.
        Screens.await("/yun/e2.jpg");
    }

    @Test
    public void aTabWhoseListFailsShowsNoStaleRows() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":1,\"totalSize\":2,\"record\":["
                + "{\"id\":\"e1\",\"picUrl\":\"http://imagehost.example/yun/e1.jpg\"},{\"id\":\"e2\",\"picUrl\":\"http://imagehost.example/yun/e2.jpg\"}]}}");
        Activity screen = Screens.open(Screens.link("ExhibitionInfoActivity", "{}"));
        Screens.await("/api/cms/zservice/activities.json");
        // The failing reply replaces the earlier one, so the tab tap is answered with status 0.
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"0\",\"errorCode\":\"\",\"errorMsg\":\"busy\",\"data\":null}");
        StandIn.requests().clear();

        Screens.tap(screen.findViewById(R.id.ll_noacttivity));
        // The ll_noacttivity tab asks for ac_ty 1. With the failed reply the adapter must end with
        // 0 rows, not the e1 and e2 rows left from the first load.
        assertEquals("1", Screens.await("/api/cms/zservice/activities.json").params.get("ac_ty"));
        ListView list = (ListView) screen.findViewById(R.id.yun_listView);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void pullingUpPastTheLastFullPageKeepsTheList() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        // The first load reports currentPage 2 of totalSize 20. The next reply, page 3 with an
        // empty record array, is what any further load would get.
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":2,\"totalSize\":20,\"record\":["
                + "{\"id\":\"e1\",\"picUrl\":\"http://imagehost.example/yun/e1.jpg\"},{\"id\":\"e2\",\"picUrl\":\"http://imagehost.example/yun/e2.jpg\"}]}}");
        Activity screen = Screens.open(Screens.link("ExhibitionInfoActivity", "{}"));
        Screens.await("/api/cms/zservice/activities.json");
        StandIn.respond("/api/cms/zservice/activities.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"currentPage\":3,\"totalSize\":20,\"record\":[]}}");
        StandIn.requests().clear();

        PullToRefreshScrollView pulled = (PullToRefreshScrollView) screen.findViewById(R.id.yun_pull_listview);
        // Scrolling to the bottom and letting a second of looper time pass puts the scroll view at
        // its end, so the negative pull that follows is taken as a pull up.
        pulled.getRefreshableView().fullScroll(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screens.pull(pulled, -300);
        // The no-more-data toast appears at the pull. The sleep and idle then give any delayed
        // request time to go out, and the log must still hold no activities request.
        assertEquals(screen.getString(R.string.toast_no_more_data), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.path.equals("/api/cms/zservice/activities.json")));
        ListView list = (ListView) screen.findViewById(R.id.yun_listView);
        // The list stays visible with its two rows, so reaching the end neither hides nor clears
        // it.
        assertTrue(list.isShown());
        assertEquals(2, list.getAdapter().getCount());
    }
}

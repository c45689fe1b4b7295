/*
 * Calls ZallPullToRefreshListView.onScroll directly with chosen positions and counts how often the
 * listener's nextPage fires. The tests check the preload threshold, that a pending load blocks
 * further requests, and that loadingToEnd stops requests altogether.
 */
package com.handmark.pulltorefresh.library.zall;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The paged list asks for the next page a few rows before its end, once per load. */
@RunWith(RobolectricTestRunner.class)
public class ZallPullToRefreshListViewTest {

    private int nextPageCalls;
    private ZallPullToRefreshListView list;
    private ListView rows;

    @Before
    public void setUp() {
        // A set-up Robolectric activity supplies the context the list view is built with.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new ZallPullToRefreshListView(activity);
        // Only nextPage records anything; the other callbacks are filled in so the listener is
        // complete.
        list.setLoadingListener(new ZallLoadingListener() {
            @Override
            public void nextPage() {
                nextPageCalls++;
            }

            @Override
            public boolean footLoadingAnimation(View loadingView) {
                return true;
            }

            @Override
            public void onPullDownToRefresh() {
            }
        });
        rows = list.getRefreshableView();
    }

    /** Scrolls so that the last visible adapter row is lastVisible of 20 adapter rows. */
    private void scrollTo(int lastVisible) {
        int headers = rows.getHeaderViewsCount();
        int footers = rows.getFooterViewsCount();
        // first is chosen so that a 7-row window ends on lastVisible. With no headers,
        // scrollTo(17) reports rows 11 to 17 visible out of 20 plus the footers.
        int first = lastVisible - 6 + headers;
        // Calling onScroll by hand skips layout, so the test sets exactly the numbers the list
        // sees.
        list.onScroll(rows, first, 7, 20 + headers + footers);
    }

    @Test
    public void asksForTheNextPageNearTheEnd() {
        // 20 rows and the footer count 21; with the preload count 3 the request goes out once
        // 18 of them are scrolled past or shown, that is with row 17 on screen.
        scrollTo(16);
        assertEquals(0, nextPageCalls);
        scrollTo(17);
        assertEquals(1, nextPageCalls);
        // Still loading: no second request.
        scrollTo(18);
        assertEquals(1, nextPageCalls);

        // refreshDataFinish ends the pending load, and only after it does the same position
        // trigger a second request.
        list.refreshDataFinish();
        scrollTo(18);
        assertEquals(2, nextPageCalls);
    }

    @Test
    public void asksForNothingOnceTheEndIsReached() {
        // loadingToEnd(true) is set before scrolling, so even the last row brings no request.
        list.loadingToEnd(true);
        scrollTo(19);
        assertEquals(0, nextPageCalls);
    }
}

/*
 * Gives the wallet-detail endpoint two entries, builds WalltDetailActivity directly and polls
 * until at least two requests have been made and the list holds both rows, then checks the first
 * row's name. Posting EventBusObject("2", 9001) on the default bus must then make the screen send
 * exactly one new detail request, with de_ty 2 and de_us 0.
 */
package com.valnonia.ui.mywallet;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.testing.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class WalltDetailActivityTest {

    @Test
    public void listsTheUsableDetailAndFilters() throws Exception {
        StandIn.ensureStarted();
        StandIn.clear();
        StandIn.respond("/api/myWallet/getMyWalletDetail.json", "{\"status\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\",\"data\":{\"list\":["
                + "{\"detailName\":\"Recharge\",\"canUse\":120.5,\"money\":20,\"detailTime\":1700000000000,\"detailDesc\":\"d1\"},"
                + "{\"detailName\":\"Pay\",\"canUse\":100.5,\"money\":-20,\"detailDesc\":\"d2\"}]}}");
        WalltDetailActivity activity = Robolectric.buildActivity(WalltDetailActivity.class).setup().get();
        PullToRefreshListView list = null;
        // Polls up to 80 times, 100 ms apart, for about eight seconds in all, running the main
        // looper each time. It stops once two requests are recorded and the adapter holds the two
        // rows plus any headers. On timeout it just goes on, and the checks below fail.
        for (int i = 0; i < 80; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            list = (PullToRefreshListView) activity.findViewById(R.id.pull_listview);
            if (StandIn.requests().size() >= 2 && list != null && list.getRefreshableView().getAdapter() != null
                    && list.getRefreshableView().getAdapter().getCount() >= 2 + list.getRefreshableView().getHeaderViewsCount()) break;
        }
        ListView lv = list.getRefreshableView();
        // Adapter positions start with the headers, so position getHeaderViewsCount() is the first
        // entry, Recharge.
        android.view.View row = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
        assertEquals("Recharge", ((TextView) row.findViewById(R.id.mwallpro_name)).getText().toString());
        // The recorded requests are cleared before the post, so the count below sees only what the
        // event causes.
        StandIn.requests().clear();
        EventBus.getDefault().post(new EventBusObject("2", 9001));
        // Waits up to 50 × 100 ms for the first request after the event.
        for (int i = 0; i < 50 && StandIn.requests().isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one request must follow the event, and it must carry the event's "2" as de_ty.
        assertEquals(1, StandIn.requests().size());
        assertEquals("2", StandIn.requests().get(0).params.get("de_ty"));
        assertEquals("0", StandIn.requests().get(0).params.get("de_us"));
    }
}

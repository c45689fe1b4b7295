/*
 * Drives one HeaderView through a full pull cycle inside a Robolectric activity: a short pull, a
 * long pull, a release and completion. After each step it checks the header's state constant and
 * the text of its status TextView.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The default refresh header starts a refresh only when pulled past its own height. */
@RunWith(RobolectricTestRunner.class)
public class HeaderViewTest {

    @Test
    public void refreshesOnlyWhenPulledFarEnough() {
        // Robolectric builds a fully set-up Activity, so the header can inflate its layout and
        // resolve its strings.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HeaderView header = new HeaderView(activity);
        TextView status = (TextView) header.findViewById(ResourceIds.ViewIds.listview_header_text);

        // A move of 5 stays under the header's own height, so the state stays normal and
        // releaseAction returns false without starting anything.
        header.onMove(5);
        assertEquals(BaseRefreshHeader.STATE_NORMAL, header.getState());
        assertFalse(header.releaseAction());

        // 2000 is far past any header height, so the state switches to release-to-refresh and the
        // status text shows the release hint.
        header.onMove(2000);
        assertEquals(BaseRefreshHeader.STATE_RELEASE_TO_REFRESH, header.getState());
        assertEquals(activity.getString(ResourceIds.StringIds.xrecycle_list_header_hint_release), status.getText().toString());
        // Releasing past the threshold returns true and moves the header straight into the
        // refreshing state.
        assertTrue(header.releaseAction());
        assertEquals(BaseRefreshHeader.STATE_REFRESHING, header.getState());

        // Completing the refresh moves the header to done, shown with the refresh-done string.
        header.refreshComplete();
        assertEquals(BaseRefreshHeader.STATE_DONE, header.getState());
        assertEquals(activity.getString(ResourceIds.StringIds.xrecycle_refresh_done), status.getText().toString());
    }
}

/*
 * Initialises TrackerManager on the Robolectric application, records one click and reads it back
 * through DBDaoHelp. It then checks that a system-info update and a user id both land on one
 * stored row.
 */
package com.melnotix.architecture.tracker;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.melnotix.architecture.tracker.db.DBDaoHelp;
import com.melnotix.architecture.tracker.model.SystemInfo;
import com.melnotix.architecture.tracker.model.TrackerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The tracker keeps its events and the one system-info row in its greenDAO database. */
@RunWith(RobolectricTestRunner.class)
public class TrackerStoreTest {

    @Test
    public void clickIsStoredAndSystemInfoStaysOneRow() {
        Application app = RuntimeEnvironment.getApplication();
        TrackerManager.init(app, "shop", "15", "android", "1080*1920", "Valnonia", "4.0.0", "Pixel", "web", "00:11");
        DBDaoHelp db = DBDaoHelp.getInstance(app);
        // Emptying the tracker table after init means the size check below counts only this test's
        // click.
        db.deleteAllTrackerInfo();

        // The arguments map by position: the first to page, the second to module, the number to
        // field index and the last to data id, as the asserts below read them.
        TrackerManager.onClick("home", "banner", "item", 3, "goods", "g42");

        List<TrackerInfo> stored = db.queryAllTrackerInfo();
        assertEquals(1, stored.size());
        TrackerInfo click = stored.get(0);
        assertEquals("home", click.getPage());
        assertEquals("banner", click.getModule());
        assertEquals(3, click.getFieldIndex());
        assertEquals("g42", click.getDataId());
        assertEquals(PageEvent.CLICK_EVENT.toValue(), click.getType());
        // The stored click must carry the manager's current session id.
        assertEquals(TrackerManager.getSessionId(), click.getSessionId());

        // A second init and an id change update the first row instead of adding one.
        SystemInfo again = new SystemInfo();
        again.setAppVersion("4.0.1");
        // The update object sets only the app version, and the asserts then read both that version
        // and the user id from the same single row.
        TrackerManager.updateSystemInfo(again);
        TrackerManager.setUserId("u7");
        List<SystemInfo> infos = db.queryAllSystemInfo();
        assertEquals(1, infos.size());
        assertEquals("4.0.1", infos.get(0).getAppVersion());
        assertEquals("u7", infos.get(0).getUserId());
    }
}

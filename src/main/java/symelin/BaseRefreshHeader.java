/*
 * Sets out what XRecyclerView needs from a pull-to-refresh header: its state among the four
 * constants, its visible height as the finger moves, and whether lifting the finger starts a
 * refresh.
 */
package symelin;

import android.view.View;
import android.view.ViewParent;

/**
 * A pull-to-refresh header of XRecyclerView. States: 0 normal, 1 release to refresh, 2
 * refreshing, 3 done.
 */
public interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    /** Grows or shrinks the header by the pulled distance. */
    void onMove(float delta);

    /** Called when the finger is lifted; true when a refresh starts. */
    boolean releaseAction();

    /**
     * Moves the header out of the refreshing state once the caller's reload is done.
     */
    void refreshComplete();

    void setState(int state);

    int getState();

    /** Non-null while the header is attached, i.e. the list is at its top. */
    ViewParent getHeadParent();

    /**
     * The view placed as the first row of the list.
     */
    View RefreshView();

    /**
     * Current shown height in pixels; 0 means fully closed.
     */
    int getVisibleHeight();
}

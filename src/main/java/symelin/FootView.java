/*
 * Sets out how XRecyclerView drives its load-more footer: it switches the footer's state as loads
 * start and end, and shows or hides its view.
 */
package symelin;

import android.view.View;

/**
 * The load-more footer of XRecyclerView. States: 0 loading, 1 loading complete, 2 no more data.
 */
public interface FootView {
    int STATE_LOADING = 0;
    int STATE_COMPLETE = 1;
    int STATE_NOMORE = 2;

    /**
     * Takes one of the three state constants above.
     */
    void setState(int state);

    /** Text shown while loading. */
    void loadingHit(String text);

    /** Text shown when there is no more data. */
    void moMoreLoading(String text);

    /** Text shown when a page has loaded. */
    void loadingFinish(String text);

    void shown();

    void hide();

    View getFootView();
}

/*
 * Reports a list's visible item range, item count and vertical scroll distance.
 */
package symelin;

public interface ListItemVisibleListener {
    void onScroll(int firstVisibleItem, int lastVisibleItem, int visibleItemCount, int scrollYDistance);
}

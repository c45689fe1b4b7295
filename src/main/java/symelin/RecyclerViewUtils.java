/*
 * Estimates how far a LinearLayoutManager list has scrolled vertically, using row heights cached
 * separately for each layout manager. Each call first drops cached positions at or beyond the
 * current item count. It then records the heights of the visible rows that are not headers.
 * Finally it sums the cached heights above the first visible row and adds how far that row's top
 * sits off screen. The static heightCache points at the most recently used map and is read by
 * positionsBelow, so it must be assigned before that call.
 */
package symelin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewUtils {

    private static HashMap<Integer, Integer> heightCache = new HashMap<Integer, Integer>();

    /**
     * Weak keys let a layout manager's height map be collected once nothing else references the
     * manager.
     */
    private static final WeakHashMap<LinearLayoutManager, HashMap<Integer, Integer>> heightCaches =
            new WeakHashMap<LinearLayoutManager, HashMap<Integer, Integer>>();

    public static int getScrollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        // Returns 0 when no row is visible or when the first visible row is a HeaderView, so a
        // list scrolled to its header reports no distance.
        if (firstVisiableChildView == null || firstVisiableChildView instanceof HeaderView) {
            return 0;
        }
        HashMap<Integer, Integer> cache = heightCaches.get(layoutManager);
        if (cache == null) {
            cache = new HashMap<Integer, Integer>();
            heightCaches.put(layoutManager, cache);
        }
        heightCache = cache;
        // Drops cached positions at or beyond the item count, so heights from rows that were
        // removed are not summed. The assignment above must come first because positionsBelow
        // iterates heightCache.
        heightCache.keySet().retainAll(positionsBelow(layoutManager.getItemCount()));
        // Each list keeps its own heights, refreshed for every visible position on each call.
        int lastPosition = layoutManager.findLastVisibleItemPosition();
        for (int i = position; i <= lastPosition; i++) {
            View child = layoutManager.findViewByPosition(i);
            if (child != null && !(child instanceof HeaderView))
                heightCache.put(i, child.getHeight());
        }
        int totalItem = 0;
        for (Map.Entry<Integer, Integer> entry : heightCache.entrySet()) {
            int p = entry.getKey();
            int h = entry.getValue();
            // Only rows above the first visible one count. With cached heights {0:100, 1:120,
            // 2:80}, first visible position 2 and top -30, the result is 100 + 120 + 30 = 250.
            // Rows above that were never on screen have no entry, so they add nothing.
            totalItem += (p < position) ? h : 0;
        }

        return totalItem + Math.abs(firstVisiableChildView.getTop());
    }

    /**
     * Returns a new set rather than a view, so retainAll on the same map's key set does not modify
     * the collection it is iterating.
     */
    private static java.util.Set<Integer> positionsBelow(int count) {
        java.util.Set<Integer> keep = new java.util.HashSet<Integer>();
        for (Integer p : heightCache.keySet()) {
            if (p < count) keep.add(p);
        }
        return keep;
    }
}

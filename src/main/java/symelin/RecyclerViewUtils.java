package symelin;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewUtils {

    private static HashMap<Integer, Integer> heightCache = new HashMap<Integer, Integer>();

    /**
     * Estimates the vertical scroll offset as the cached heights of positions above the first
     * visible one, plus how far that view sits above the top. Returns 0 when there is no view or
     * the first view is a HeaderView.
     */
    public static int getScrollYDistance(LinearLayoutManager layoutManager) {
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null || firstVisiableChildView instanceof HeaderView) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // A position's height is recorded the first time it is first visible and is not updated
        // afterwards.
        if (!heightCache.containsKey(position))
            heightCache.put(position, itemHeight);
        int totalItem = 0;
        for (Map.Entry<Integer, Integer> entry : heightCache.entrySet()) {
            int p = entry.getKey();
            int h = entry.getValue();
            totalItem += (p < position) ? h : 0;
        }

        return totalItem + Math.abs(firstVisiableChildView.getTop());
    }
}

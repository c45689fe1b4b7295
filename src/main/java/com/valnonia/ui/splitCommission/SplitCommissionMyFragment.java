/*
 * Reuses its parent's shared-products list and changes only the sort. It listens on the default
 * EventBus for as long as the fragment exists, and reloads page 1 when a sort event arrives.
 */
package com.valnonia.ui.splitCommission;

import android.os.Bundle;

import com.valnonia.core.bean.EventBusObject;

import de.greenrobot.event.EventBus;

/**
 * The products the user shared, resorted by the host's tabs: event 9003 carries "field&order"
 * (share_count / view_count / sales_volume, asc / desc), sent as sort tab 1..3 and order 1 up, 2 down.
 */
public class SplitCommissionMyFragment extends SplitCommissionHotFragment {

    public static SplitCommissionMyFragment newInstance() {
        return new SplitCommissionMyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so registration lasts the whole fragment life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(EventBusObject event) {
        if (event.getType() != 9003 || !(event.getObject() instanceof String)) {
            return;
        }
        String[] sort = ((String) event.getObject()).split("&");
        // An unknown field name falls back to share count. For example, "view_count&asc" gives
        // sort 2 and order 1.
        sortType = "view_count".equals(sort[0]) ? 2 : "sales_volume".equals(sort[0]) ? 3 : SORT_SHARE_COUNT;
        // A missing order part, or anything other than "asc", means descending.
        sortOrder = sort.length > 1 && "asc".equals(sort[1]) ? 1 : ORDER_DOWN;
        // Reloads page 1, whose reply replaces the list.
        loadPage(1);
    }
}

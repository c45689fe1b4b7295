/*
 * Work-order list screen. It shows a single SellerOrderListFragment filtered by a status string,
 * which the user picks from a popup menu opened by the title bar's right icon. Picking a menu row
 * maps its position to a status code and replaces the fragment. An EventBus event of type 12599
 * also rebuilds the fragment with the current filter. Pressing back posts an event of type 3203
 * and then finishes. initContent sets up the title bar, and afterViews then fills the menu and
 * shows the first fragment with the starting filter "-1".
 */
package com.valnonia.store.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.PopMenuAdapter;
import com.valnonia.store.fragment.SellerOrderListFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CustomerWorkOrderActivity extends NormalActivity {
    private List<String> statusList = new
            ArrayList<>();
    /**
     * Filter handed to the fragment under the key "selectOrder". "-1" is the starting value and
     * the one chosen by the fourth menu row.
     */
    private String selectedStatus = "-1";
    private PopupWindow popupWindow;
    private PopMenuAdapter adapter;

    @Override
    protected void initContent() {
        super.initContent();
        // The right-hand icon on the title bar opens the status popup.
        titleBar.init("投诉工单", true, StoreResources.DrawableRes2.more_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showStatusPopup();

            }
        });
    }

    @Override
    public void afterViews() {
        super.afterViews();
        initStatusList();
        showFragment();
    }

    /**
     * Delivered by EventBus on the main thread; event types other than 12599 are ignored.
     */
    public void onEventMainThread(EventBusObject eventBusObject) {
        if (eventBusObject.getType() == 12599) {
            showFragment();
        }
    }

    private void showFragment() {
        // A new fragment is built each time, so the current filter reaches it through its
        // arguments rather than by updating an existing fragment.
        SellerOrderListFragment fragment = new SellerOrderListFragment();
        Bundle args = new Bundle();
        args.putString("selectOrder", selectedStatus);
        fragment.setArguments(args);
        addFragmentSimple(fragment);
    }

    private void initStatusList() {
        statusList.add("未处理");
        statusList.add("处理中");
        statusList.add("完成处理");
        statusList.add("全部");

        // The order of the rows added here defines the position-to-status mapping in
        // showStatusPopup.
        adapter = new PopMenuAdapter(statusList, CustomerWorkOrderActivity.this);
    }

    private void showStatusPopup() {
        final LinearLayout rightButton = (LinearLayout) findViewById(StoreResources.IdRes2.right_view);
        final View view = View.inflate(this, StoreResources.LayoutRes2.layout_pop, null);
        final ListView resultList = (ListView) view.findViewById(StoreResources.IdRes2.lv_pop);
        resultList.setAdapter(adapter);

        // The window is created on the first tap and reused on later taps.
        if (popupWindow == null)
            popupWindow = new PopupWindow(view,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(StoreResources.StyleRes.popupAnimation);
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 要为popWindow设置一个背景，点击外边可消失
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        int location[] = new int[2];
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row position to a status: 0 to "0", 1 to "1", 2 to "2", 3 to "-1"; any
                // other position keeps the previous value.
                switch (position) {
                    case 0:
                        selectedStatus = "0";
                        break;
                    case 1:
                        selectedStatus = "1";
                        break;
                    case 2:
                        selectedStatus = "2";
                        break;
                    case 3:
                        selectedStatus = "-1";
                        break;
                }
                // Rebuilds the list with the new filter before the popup is dismissed.
                showFragment();
                popupWindow.dismiss();
            }
        });

        rightButton.getLocationOnScreen(location);

        // Drops the popup down below the title bar's right-side view.
        popupWindow.showAsDropDown(rightButton);
    }

    @Override
    public void onBackPressed() {
        // Posts an event of type 3203 with a null payload, then finishes in place of the default
        // back handling.
        EventBus.getDefault().post(new EventBusObject(null, 3203));
        finish();
    }
}

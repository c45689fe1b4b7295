/*
 * Drives the seller-management grid: the constructor finds the tab view inside the given view and
 * installs a GridSettingAdapter, and controlRight later fills or hides that grid from a
 * UserUsedFunction's sudoku right list. Clicking an enabled item clears its "new" badge through
 * the adapter, then opens the item's href through the host activity.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.component.widgets.titletabView.NewTitleLinearTabView;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.util.List;

/**
 * 商家管理
 *
 */
public class BusinessTabController {

    public BusinessTabController(BaseActivity host, View view) {
        tabView = (NewTitleLinearTabView) view.findViewById(StoreResources.IdRes2.business_view);
        this.host = host;
        context = host.getActivity();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new GridSettingAdapter(context);
        tabView.setAdapter(adapter);
        initItemClick();
    }

    private void initItemClick() {

        adapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, ParentMenuBean bean, int position) {
                // Disabled items ignore clicks. The badge is marked as seen before navigating, so
                // it is already gone when the user comes back.
                if (bean.isEnable()) {
                    adapter.chageNewStaus(bean);
                    host.startClass(bean.getHrefUrl(), null);
                }
            }
        });
    }

    public void controlRight(UserUsedFunction bean) {
        List<ParentMenuBean> menuBeanList =  bean.getSudokuRightList();

        // When ListNotNull accepts the list, the grid is refilled and shown with the gray line
        // drawable; otherwise the grid is hidden and 0 is passed for the drawable.
        if (StringUtils2.ListNotNull(menuBeanList)) {
            tabView.getAdapter().replaceAll(menuBeanList);
            tabView.showGridView(true, StoreResources.DrawableRes2.bg_gray_line);
        } else {
            tabView.showGridView(false, 0);
        }

    }

    private BaseActivity host;
    private Context context;
    private NewTitleLinearTabView tabView;

    private GridSettingAdapter adapter;
}

/*
 * Fills a five-column grid of business menu entries, found in the host activity's layout, and
 * opens an entry's link when it is tapped. The constructor looks up the list and then wires the
 * adapter, the layout manager and the click handling in that order, so controlRight can be called
 * at any point after construction. controlRight swaps in the permitted menu list taken from a
 * UserUsedFunction. Tapping an enabled entry first marks it as seen in the adapter, which hides
 * its new badge, and then starts the entry's href.
 */
package com.valnonia.store.my.buyer;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.bean.store.my.ParentMenuBean;
import com.valnonia.core.bean.store.my.UserUsedFunction;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;

import java.util.List;

public class BusinessMenuPresenter {

    private BaseActivity hostFragment;
    private RecyclerView recyclerView;
    private Context context;
    private MenuGridAdapter menuAdapter;

    public BusinessMenuPresenter(BaseActivity baseActivity) {
        this.hostFragment = baseActivity;
        this.context = baseActivity.getActivity();
        this.recyclerView = (RecyclerView) baseActivity.getActivity().findViewById(StoreResources.id.rv_business);
        initViews();
    }

    private void initViews() {
        menuAdapter = new MenuGridAdapter(context);
        // With vertical scrolling disabled the grid never scrolls on its own, and it lays out five
        // entries per row.
        GridLayoutManager layout = new GridLayoutManager(context, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(menuAdapter);

        bindListeners();
    }

    private void bindListeners() {
        menuAdapter.setOnItemClickListener(new OnItemClickListener<ParentMenuBean>() {
            @Override
            public void onItemClick(ViewGroup group, View view, ParentMenuBean menuBean, int position) {
                // Disabled entries stay visible, dimmed by the adapter, but ignore taps.
                if (menuBean.isEnable()) {
                    menuAdapter.chageNewStaus(menuBean);
                    hostFragment.startClass(menuBean.getHrefUrl(), null);
                }
            }
        });
    }


    public void controlRight(UserUsedFunction function) {
        List<ParentMenuBean> parentMenuBeanList = function.getSudokuRightList();
        // When StringUtils2.ListNotNull rejects the list, the entries shown before stay in place.
        if (StringUtils2.ListNotNull(parentMenuBeanList)){
            menuAdapter.replaceAll(parentMenuBeanList);
        }
    }

}

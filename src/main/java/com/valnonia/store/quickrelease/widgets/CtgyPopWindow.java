/*
 * Shows a full-screen popup that lists product categories and reports the row the user taps to a
 * callback set by the caller. The base popup class calls initPop, initView and initData. initView
 * creates the adapter that both the click handler and updateData use, so it has to run before any
 * data is loaded. getData builds the list locally and updateData preselects its first entry. A tap
 * records the row, notifies the callback if one is set, and dismisses the popup.
 */
package com.valnonia.store.quickrelease.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.callback.SuccessCallback;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.SchoolCtgyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品分类
 */

public class CtgyPopWindow extends BasePopWindow {

    private RecyclerView recyclerView;
    private SchoolCtgyAdapter adapter;
    /**
     * Holds the current category, set by a tap or by updateData's default of the first entry.
     * Within this class it is only read inside the click handler.
     */
    private GoodCtgyBean selectedCtgy;
    private SuccessCallback callBackListener;

    public CtgyPopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initPop() {
        super.initPop();
        // A translucent black backdrop with alpha 0x28 shows the screen beneath through the
        // full-size popup.
        this.setBackgroundDrawable(new ColorDrawable(Color.argb(0x28, 0x00, 0x00, 0x00)));
        this.setAnimationStyle(StoreResources.StyleRes.popupAnimation);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) popView.findViewById(StoreResources.IdRes2.items_recyclerView);
        adapter = new SchoolCtgyAdapter(mContext);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);

        recyclerView.setLayoutManager(layoutManager2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Must follow the adapter's creation above, because bindItemClick attaches its listener to
        // that adapter.
        bindItemClick();
    }

    @Override
    public void initData() {
        this.loadData();
    }

    @Override
    public int getLayoutResId() {
        return StoreResources.LayoutRes2.pop_schoolbuy_goods_ctgy;
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener<GoodCtgyBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodCtgyBean itemData, int position) {
                // The tapped row is highlighted and the popup always dismisses. A null itemData
                // skips only the logging and the callback.
                adapter.setSelectItem(position);
                selectedCtgy = itemData;
                if (selectedCtgy != null) {
                    LogUtil.d("PopGoodCtgyBean id=" + itemData.getId() + ",name=" + itemData.getName());
                    if (callBackListener != null) {
                        callBackListener.succeedCallBack(selectedCtgy);
                    }
                }
                CtgyPopWindow.this.dismiss();
            }
        });
    }

    private void loadData() {
        this.updateData(this.getData());
    }


    public void updateData(List<GoodCtgyBean> list) {
        if (list != null && list.size() > 0) {
            adapter.replaceAll(list);
            // The first category is preselected and highlighted. A null or empty list leaves the
            // adapter contents and the selection unchanged.
            selectedCtgy = list.get(0);
            adapter.setSelectItem(0);
        }
    }

    public List<GoodCtgyBean> getData() {
        List<GoodCtgyBean> list = new ArrayList<>();
        // This first entry has a null id, so a callback receiver must cope with getId() returning
        // null.
        list.add(new GoodCtgyBean("所有商品", null));
        list.add(new GoodCtgyBean("标准商品", "1"));
        list.add(new GoodCtgyBean("快速商品", "2"));


        return list;
    }

    public void setCallBackListener(SuccessCallback callBackListener) {
        this.callBackListener = callBackListener;
    }
}

/*
 * A top popup listing a fixed set of three goods types. initData binds the list and preselects the
 * first entry. Tapping an entry highlights it, passes its GoodCtgyBean to the SuccessCallback and
 * closes the popup.
 */
package com.valnonia.store.quickrelease.widgets;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valnonia.component.dialog.TopPopupDialog;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.SchoolCtgyAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodCtgyPopup extends TopPopupDialog {
    private SchoolCtgyAdapter popAdapter;
    private RecyclerView itemsRecyclerView;

    private GoodCtgyBean selectedBean;

    public GoodCtgyPopup(BaseActivity context, View parentView) {
        super(context, parentView);
    }

    @Override
    public int getCenterLayout() {
        return StoreResources.LayoutRes2.pop_schoolbuy_goods_ctgy;
    }

    @Override
    protected void initData() {
        itemsRecyclerView = (RecyclerView) findViewById(StoreResources.IdRes2.items_recyclerView);

        popAdapter = new SchoolCtgyAdapter(getContext());
        // A default vertical LinearLayoutManager lays the entries out as a single column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        itemsRecyclerView.setLayoutManager(linearLayoutManager);
        itemsRecyclerView.setHasFixedSize(true);
        itemsRecyclerView.setAdapter(popAdapter);
        itemsRecyclerView.setFocusable(false);

        initListener();
        loadData();
    }

    private void initListener() {
        popAdapter.setOnItemClickListener(new OnItemClickListener<GoodCtgyBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, GoodCtgyBean data, int position) {
                popAdapter.setSelectItem(position);
                selectedBean = data;
                if (selectedBean != null) {
                    LogUtil.d("PopGoodCtgyBean id=" + data.getId() + ",name=" + data.getName());
                    if(callBackListener!=null){
                        callBackListener.succeedCallBack(selectedBean);
                    }
                }

                // The popup is dismissed on every tap, even when no listener is set.
                dismiss();
            }
        });
    }

    private void loadData() {
        updateData(getData());
    }

    /**
     * Null or empty input leaves the current list untouched; otherwise the first entry becomes
     * both the highlighted row and selectedBean.
     */
    public void updateData(List<GoodCtgyBean> list) {
        if (list != null && list.size() > 0) {
            popAdapter.replaceAll(list);
            selectedBean = list.get(0);
            popAdapter.setSelectItem(0);
        }
    }

    /**
     * Builds a new list on each call. The first entry has a null id and the other two have ids "1"
     * and "2", so the first entry is told apart by its null id.
     */
    public List<GoodCtgyBean> getData(){
        List<GoodCtgyBean>list=new ArrayList<>();
        list.add(new GoodCtgyBean("所有商品",null));
        list.add(new GoodCtgyBean("标准商品","1"));
        list.add(new GoodCtgyBean("快速商品","2"));
        return list;
    }
    /**
     * Raw SuccessCallback; the tapped GoodCtgyBean is passed to it as its only argument.
     */
    private SuccessCallback callBackListener;
    public void setCallBackListener( SuccessCallback callBackListener){
        this.callBackListener=callBackListener;
    }
}

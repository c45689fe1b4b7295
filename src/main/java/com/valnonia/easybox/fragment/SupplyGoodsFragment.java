/*
 * Shows the goods of one category, typeId, 10 per page, loaded through GoodsListPresenter. The
 * presenter reports back through onHttpGoodsListSuccess or onHttpGoodsListError. Tapping an item
 * flips its selection and posts a GoodsEvent through EventBusUtils, so other parts of the app can
 * follow the choice. getSelectGoods gathers the selected items from the adapter.
 */
package com.valnonia.easybox.fragment;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.easybox.adapter.GoodsSelectAdapter;
import com.valnonia.easybox.api.GoodsListApi;
import com.valnonia.easybox.presenter.GoodsListPresenter;
import com.valnonia.easybox.supply.event.GoodsEvent;

import java.util.ArrayList;

public class SupplyGoodsFragment extends LinearPagedListFragment implements ItemSelectListener<GoodsListResp>, GoodsListApi.GoodsListListener {

    /**
     * Sent as the category of every request, so setTypeId must be called before the first load.
     * Its default is 0.
     */
    private long typeId;

    private GoodsListApi goodsRequester;

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new GoodsSelectAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        // The presenter is set up before super.afterViews, so it already exists if the base class
        // starts a load from there.
        goodsRequester = new GoodsListPresenter((ValnoNiaActivity) getActivity());
        goodsRequester.setOnHttpGoodsListDataListener(this);

        super.afterViews();
    }



    @Override
    public void onRefresh() {
        super.onRefresh();
        // After the base refresh, a MODE_THREE event is posted that carries no goods.
        GoodsEvent event = new GoodsEvent();
        event.setMode(GoodsEvent.MODE_THREE);
        EventBusUtils.post(event);
    }

    @Override
    public void onHttpGoodsListSuccess(ArrayList<GoodsListResp> goodsList) {
        // Success and failure both stop the indicators and mark the adapter initialised before
        // filling the list.
        recycleView.refreshComplete();
        recycleView.loadMoreComplete();
        ((InitDataAdapter) adapter).initData(true);
        setListData(goodsList);
    }

    @Override
    public void onHttpGoodsListError(String message, String errorCode) {
        recycleView.refreshComplete();
        recycleView.loadMoreComplete();
        ((InitDataAdapter) adapter).initData(true);
        showNoNetwork();
    }

    @Override
    protected void loadListData(boolean isOnlyDialog) {
        GoodsListReq req = new GoodsListReq();
        req.setBo_ci(String.valueOf(typeId));
        req.setSy_si(String.valueOf(10));
        // Page numbers start at 1: pageIndex 0 requests page "1". isOnlyDialog is passed straight
        // to the presenter.
        req.setSy_pa(String.valueOf(pageIndex+1));
        goodsRequester.requestGoodsListData(req,isOnlyDialog);
    }

    public long getTypeId(){
        return typeId;
    }

    public ArrayList<GoodsListResp> getSelectGoods() {
        ArrayList<GoodsListResp> list = new ArrayList<>();
        if (adapter != null){
            // Keeps only the items whose user-select flag is on. With no adapter the list is
            // empty.
            ArrayList<GoodsListResp> result = (ArrayList<GoodsListResp>) adapter.getList();
            for (GoodsListResp resp : result){
                if (resp.isUserSelect()){
                    list.add(resp);
                }
            }
        }
        return list;
    }

    @Override
    public void itemSelect(GoodsListResp resp) {
        // 设置商品 选择状态
        if (resp.isUserSelect()){
            resp.setUserSelect(false);

            GoodsEvent event = new GoodsEvent();
            event.setMode(GoodsEvent.MODE_ONE);
            event.setGoods(resp);
            EventBusUtils.post(event);
        } else {
            resp.setUserSelect(true);

            GoodsEvent event = new GoodsEvent();
            event.setMode(GoodsEvent.MODE_TWO);
            event.setGoods(resp);
            EventBusUtils.post(event);
        }
        // Redraws the whole list so the changed row shows its new state.
        adapter.notifyDataSetChanged();
    }
}

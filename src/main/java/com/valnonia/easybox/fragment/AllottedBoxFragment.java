/*
 * Lists allotted boxes in pages of ten, with sort key and direction read from the hosting
 * activity, and opens a details screen for a tapped box. Loads go through a presenter that answers
 * through the success and error callbacks. Both callbacks stop the list's refresh and load-more
 * indicators and mark the adapter initialized. On success the rows fill the list; on error the
 * no-network view appears. Three bus events restart loading from the first page. The host must
 * implement BoxListHost: it is captured in onAttach and read on every load.
 */
package com.valnonia.easybox.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.core.bean.easybox.BoxListResp;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.AllottedBoxAdapter;
import com.valnonia.easybox.api.BoxListApi;
import com.valnonia.easybox.presenter.BoxListPresenter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import symelin.ItemSelectListener;

import java.util.HashMap;

public class AllottedBoxFragment extends LinearPagedListFragment implements BoxListApi.BoxListListener, ItemSelectListener<BoxListResp.BoxItem> {

    private BoxListApi presenter;
    /**
     * Stays null when the attaching context does not implement BoxListHost, since the failed cast
     * is caught and only printed.
     */
    private BoxListHost host;


    @Override
    protected Drawable getDivider() {
        // A null divider means rows are drawn with no separator.
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            host = (BoxListHost) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new AllottedBoxAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        // loadListData uses presenter, so it is created ahead of the base setup in
        // super.afterViews.
        presenter = new BoxListPresenter(this);
        presenter.setOnHttpBoxListDataListener(this);

        super.afterViews();
        adapter.setEmptyText(getString(EasyBoxResources.StringRes2.empty_text));
    }

    @Override
    public void onRecycleItemClick(BoxListResp.BoxItem boxItem, int position) {
         // The box id goes under the key "box_id" to the details screen named by the string
         // resource.
         String boxId = boxItem.getBoxId();
         //putExtra
        HashMap<String,String> bundleExtras= new HashMap<>();
        bundleExtras.put("box_id",boxId);
        startClass(getString(EasyBoxResources.StringRes2.BoxDetailsActivity),bundleExtras);
    }
    /**箱子绑定信息更新事件**/
    public void onEventMainThread(EventMsg eventMsg) {
        // Events of any other type are ignored.
        if (TextUtils.equals(eventMsg.getType(), "event_update_box_binding_info")) {
            // Resetting the page index and end flag makes the next request ask for the first page
            // again.
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }
    /**apply刷新事件**/
    public void onEventMainThread(ApplyRefreshEvent eventMsg) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }
    /**刷新事件**/
    public void onEventMainThread(SupplyRefreshEvent eventMsg) {
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }
    @Override
    protected void loadListData(boolean needDialog) {
        super.loadListData(needDialog);
        BoxListReq boxListReq = new BoxListReq();
        // pageIndex counts from zero and the request from one: pageIndex 0 asks for page "1",
        // pageIndex 2 for page "3"; page size is fixed at 10.
        boxListReq.setSy_pa(String.valueOf(pageIndex + 1));
        boxListReq.setSy_si(String.valueOf(10));
        // Sort key and direction are read from the host on each load, so a change in the host
        // takes effect on the next reload.
        boxListReq.setBo_ke(host.getSortKey());
        boxListReq.setBo_so(host.getSortType());
        boxListReq.setBo_ty("1");
        presenter.requestBoxListData(boxListReq, needDialog);

    }

    @Override
    public void onHttpBoxListSuccess(BoxListResp boxListResp) {
        recycleView.loadMoreComplete();
        recycleView.refreshComplete();
        ((InitDataAdapter) adapter).initData(true);
        // The title gets the count appended, e.g. 12 boxes gives the allotted label followed by
        // "(12)"; it is left unchanged when there is no host or no response.
        if (host != null && boxListResp != null)
            host.setTitleText(getString(EasyBoxResources.StringRes2.easy_box_allotted) + "(" + boxListResp.getBoxCounts() + ")");
        // A null response hands null rows to setListData.
        setListData(boxListResp != null ? boxListResp.getRows() : null);
    }

    @Override
    public void onHttpBoxListError(String errorMsg, String errorCode) {
        recycleView.loadMoreComplete();
        recycleView.refreshComplete();
        ((InitDataAdapter) adapter).initData(true);
        // Every error, whatever its code, shows the no-network view.
        showNoNetwork();
    }
}

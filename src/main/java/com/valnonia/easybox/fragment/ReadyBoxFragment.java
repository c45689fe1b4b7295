/*
 * Shows a list of boxes in pages of ten, requested with fixed constants: sort key SORT_KEY_SALES,
 * SORT_DESC order and type SEARCH_DF. Tapping a box opens its details screen. Results come back
 * from a presenter into the success and error callbacks. Success sets the host's title to the
 * ready-for label with the box count, and fills the list. Binding, apply and supply refresh events
 * restart from the first page.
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
import com.valnonia.easybox.adapter.BoxWaitAdapter;
import com.valnonia.easybox.api.BoxListApi;
import com.valnonia.easybox.api.TitleHolder;
import com.valnonia.easybox.presenter.BoxListPresenter;
import com.valnonia.easybox.supply.event.ApplyRefreshEvent;
import com.valnonia.easybox.supply.event.SupplyRefreshEvent;
import symelin.ItemSelectListener;

import java.util.HashMap;

public class ReadyBoxFragment extends LinearPagedListFragment implements BoxListApi.BoxListListener, ItemSelectListener<BoxListResp.BoxItem> {

    private BoxListApi presenter;
    /**
     * Set in onAttach by casting the context without a check, so the host activity must implement
     * TitleHolder.
     */
    private TitleHolder titleHost;


    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    public void afterViews() {
        // loadListData uses presenter, so it is created before the base setup in super.afterViews.
        presenter = new BoxListPresenter(this);
        presenter.setOnHttpBoxListDataListener(this);
        super.afterViews();
        adapter.setEmptyImageResource(EasyBoxResources.DrawableRes2.no_invitation_content);
        adapter.setEmptyText(getString(EasyBoxResources.StringRes2.empty_text));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        titleHost = (TitleHolder) context;
    }

    @Override
    public void onHttpBoxListSuccess(BoxListResp data) {
        ((InitDataAdapter) adapter).initData(true);
        // The title count is only updated when a response is present.
        if (data != null) {
            // With 5 boxes the title reads the ready-for label followed by "(5)".
            titleHost.setTitelText(getString(EasyBoxResources.StringRes2.easy_box_ready_for) + "(" + data.getBoxCounts() + ")");
        }
        recycleView.refreshComplete();
        recycleView.loadMoreComplete();
        // A null response hands null rows to setListData.
        setListData(data != null ? data.getRows() : null);
    }

    @Override
    public void onHttpBoxListError(String errorMsg, String errorCode) {
        recycleView.refreshComplete();
        recycleView.loadMoreComplete();
        ((InitDataAdapter) adapter).initData(true);
        // Every error shows the no-network view, whatever its code.
        showNoNetwork();
    }

    /**箱子绑定信息更新事件**/
    public void onEventMainThread(EventMsg eventMsg) {
        // Events of any other type are ignored.
        if (TextUtils.equals(eventMsg.getType(), "event_update_box_binding_info")) {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }
    }

    /**apply刷新事件**/
    public void onEventMainThread(ApplyRefreshEvent eventMsg) {
        // Like the binding event, these reloads start again from the first page.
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
        BoxListReq boxListReq = new BoxListReq();
        // Pages count from one on the wire: pageIndex 0 requests "1", pageIndex 1 requests "2".
        boxListReq.setSy_pa(String.valueOf(pageIndex + 1));
        boxListReq.setSy_si(String.valueOf(10));
        // Unlike AllottedBoxFragment, the sort is fixed here and not read from the host.
        boxListReq.setBo_ke(BoxListReq.SORT_KEY_SALES);
        boxListReq.setBo_so(BoxListReq.SORT_DESC);
        boxListReq.setBo_ty(BoxListReq.SEARCH_DF);
        presenter.requestBoxListData(boxListReq, needDialog);

    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxWaitAdapter(getContext(), this, retryClickListener);
    }

    @Override
    public void onRecycleItemClick(BoxListResp.BoxItem boxItem, int position) {
        String boxId = boxItem.getBoxId();
        //putExtra
        HashMap<String, String> bundleExtras = new HashMap<>();
        // Same "box_id" key the details screen receives from the allotted list.
        bundleExtras.put("box_id", boxId);
        startClass(getString(EasyBoxResources.StringRes2.BoxDetailsActivity), bundleExtras);
    }
}

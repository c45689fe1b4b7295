/*
 * Shows a paged list of box records, filtered by values the host activity supplies through
 * BoxRecordInfo. onAttach keeps the host as the filter provider. afterViews builds a
 * RecordListPresenter, which reports back through the RecordListListener methods. loadListData
 * builds a RecordListReq from the host's date, type, box ids and the current page. Tapping a row
 * opens a sales, replenishment-plan or transfer screen according to the record type, and a
 * RecordRefreshEvent reloads from page 1.
 */
package com.valnonia.easybox.fragment;

import android.content.Context;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.RecordListResp;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.BoxRecordAdapter;
import com.valnonia.easybox.api.RecordListApi;
import com.valnonia.easybox.presenter.RecordListPresenter;
import com.valnonia.component.baseui.BaseStatusAdapter;
import symelin.ItemSelectListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 记录列表
 */

public class RecordListFragment extends LinearPagedListFragment implements RecordListApi.RecordListListener, ItemSelectListener<RecordListResp> {
    RecordListApi recordPresenter;

    private BoxRecordInfo filterProvider;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement BoxRecordInfo, the cast throws, the trace is printed
            // and filterProvider stays null.
            filterProvider = (BoxRecordInfo) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxRecordAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected void afterViews() {
        // The presenter and its listener are set before super.afterViews(), so they exist before
        // any of the base setup runs.
        recordPresenter = new RecordListPresenter(this);
        recordPresenter.setOnHttpRecordListDataListener(this);
        super.afterViews();

        updateFootState(false);
        // Syncs the recycler's no-more flag with listEnd after the base setup.
        recycleView.setNoMore(listEnd);

        adapter.setEmptyImageResource(EasyBoxResources.DrawableRes2.no_invitation_content);
        adapter.setEmptyText(getString(EasyBoxResources.StringRes2.empty_text));
    }

    @Override
    public void onHttpRecordListSuccess(ArrayList<RecordListResp> list) {
        // Both indicators are stopped before the rows go to setListData, whether the request was a
        // load-more or a refresh.
        recycleView.loadMoreComplete();
        recycleView.refreshComplete();
        ((InitDataAdapter) adapter).initData(true);
        setListData(list);
    }

    @Override
    public void onHttpRecordListError(String msg, String errorCode) {
        recycleView.loadMoreComplete();
        recycleView.refreshComplete();
        ((InitDataAdapter) adapter).initData(true);
        showNoNetwork();
    }

    @Override
    protected void loadListData(boolean showProcess) {
        // A new request is built on every call; page size is 10 and the page number is pageIndex +
        // 1, so pageIndex 0 asks for page "1".
        RecordListReq req = new RecordListReq();
        if (filterProvider != null) {
            req.setQu_st(filterProvider.getSelectDate());
        }
        req.setQu_ty(filterProvider.getSelectRecordType());
        req.setSy_pa(String.valueOf(pageIndex + 1));
        req.setSy_si(String.valueOf(10));
        req.setQu_bo(filterProvider.getBoxId());
        req.setQu_xg(filterProvider.getBoxXgId());

        recordPresenter.requestRecordListData(req, showProcess);

    }

    @Override
    public void onRecycleItemClick(RecordListResp recordListResp, int position) {
        int type = recordListResp.getType();
        HashMap<String, String> map = new HashMap<>();
        map.put("recordId", "" + recordListResp.getRechargedId());
        // Sales and transfer records pass only "recordId". Replenishment records use a separate
        // map with the box id and recharge id under ActivityExtraKey keys. Any other type opens
        // nothing.
        if (RecordListReq.TYPE_SALES == type) {
            // 销售详情
            startClass(getString(EasyBoxResources.StringRes2.SellDetailsActivity), map);
        } else if (RecordListReq.TYPE_REPLM == type) {
            // 历史补货计划
            HashMap<String, String> map1 = new HashMap<>();
            map1.put(ActivityExtraKey.BOX_IDS.toString(), filterProvider.getBoxId());
            map1.put(ActivityExtraKey.RECHARGE_ID.toString(), "" + recordListResp.getRechargedId());
            startClass(getString(EasyBoxResources.StringRes2.SupplyPlanDetailActivity), map1);
        } else if (RecordListReq.TYPE_DISPATCH == type) {
            // 调拨详情
            startClass(getString(EasyBoxResources.StringRes2.TransferCargoActivity), map);
        }
    }

    /**
     * 刷新事件
     */
    public void onEventMainThread(RecordRefreshEvent event) {
        // Resets to page 1 and clears listEnd before reloading without a progress dialog.
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

}

/*
 * Lists the seller's work orders page by page and opens a work-order detail screen from each row's
 * look button. The selectOrder filter, taken from the arguments or the saved bundle, goes into
 * every request. The callback hands the returned rows to the paged base list. The adapter's empty
 * view offers a reload button that restarts paging from the first page.
 */
package com.valnonia.store.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.store.SellerOrderList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.StoreResources;
import com.valnonia.store.adapter.WorkOrderListAdapter;

import symelin.FootView;

import java.util.ArrayList;
import java.util.HashMap;

public class SellerOrderListFragment extends LinearPagedListFragment implements WorkOrderListAdapter.OnLookClickListener {

    /**
     * Order filter sent to the server; it is "-1" when the bundle holds no value.
     */
    private String selectOrder;


    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle = null;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (null != bundle) {
            selectOrder = bundle.getString("selectOrder", "-1");
        }
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected FootView createFootView() {
        //创建脚布局
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }


    @Override
    protected BaseStatusAdapter createAdapter() {
        // The fragment itself receives look-button clicks, while reloadListener drives the empty
        // view's button.
        WorkOrderListAdapter workOrderListAdapter = new WorkOrderListAdapter(getContext(), reloadListener);
        workOrderListAdapter.setonLookClinkLinxener(this);
        return workOrderListAdapter;
    }


    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyButtonText("重新加载");
    }

    /**
     * 重新加载
     */
    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resetting pageIndex and listEnd makes the reload fetch page 1 again and allows
            // further load-more calls.
            pageIndex = 0;
            listEnd = false;
            loadListData(true);
        }
    };

    @Override
    protected void loadListData(boolean refreshDialog) {
        super.loadListData(refreshDialog);
        String token = getToken();
        // Without a token, null or empty, no request is made and the list keeps its current state.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        DataCallback<SellerOrderList> dataCall = new DataCallback<SellerOrderList>(new SellerOrderList(), this) {
            @Override
            public void onSuccess(SellerOrderList result, int sysTime) {
                //去除loading和空布局 不管成功 还是失败
                ((InitDataAdapter) adapter).initData(true);
                ArrayList data = result == null ? null : result.getList();
                setListData(data);
            }

            @Override
            public void onError(String errorMessage, String errorCode) {
                super.onError(errorMessage, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int sysTime) {
                super.onAfter(sysTime);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }
        };
        // No progress dialog is shown, whatever refreshDialog says.
        dataCall.setNeedDialog(false);
        // The page number and page size are sent as strings: with pageIndex 0 this sends "1" and
        // "10".
        ApiManager.getInstance().getISellOrderNetApi(dataCall).getSellOrderListDates(token, selectOrder, String.valueOf(pageIndex + 1), String.valueOf
                (10));
    }


    /**
     * 查看工单的点击事件
     *
     * @param position 当前的位置
     */
    @Override
    public void onLookClinked(String workOrderId, int customType, int position) {
        HashMap<String, String> param = new HashMap<>();
        param.put("work_orderId", workOrderId);
        // customType reaches the detail screen under the appealType key.
        param.put("appealType", String.valueOf(customType));
        startClass(StoreResources.ActivityIds.WorkOrderDecActivity, param);
    }
}

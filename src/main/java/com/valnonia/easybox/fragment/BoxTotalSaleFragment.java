/*
 * Lists total sales detail rows page by page under a header that shows the overall sales amount.
 * afterViews adds the header with a zero amount. Each loadListData call asks for the current page
 * of 10 with the user token. A successful response rewrites the header total from getFeeHis and
 * passes its rows to setListData.
 */
package com.valnonia.easybox.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxTotalSaleData;
import com.valnonia.core.bean.easybox.BoxTotalSaleItemBean;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.BoxTotalSalesAdapter;

import java.util.ArrayList;

/**
 * 总销量
 */

public class BoxTotalSaleFragment extends LinearPagedListFragment {
    private View headerView;
    private TextView totalSalesView;
    private int totalCount = 0;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new BoxTotalSalesAdapter(getContext());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Turns off the adapter's status view; the header added below holds a placeholder amount
        // until data arrives.
        adapter.setShowStatusView(false);
        headerView = LayoutInflater.from(getContext()).inflate(EasyBoxResources.LayoutRes2.recycle_head_box_total_sale_detail, recycleView, false);
        totalSalesView = (TextView) headerView.findViewById(EasyBoxResources.IdResources.tv_total_sales);
        // Placeholder total shown before the first response: the rmb string followed by " 0.00".
        totalSalesView.setText(getString(EasyBoxResources.StringRes2.rmb) + " 0.00");
        recycleView.addHeaderView(headerView);
    }

    @Override
    protected void loadListData(boolean showProcess) {
        // The base implementation runs before this request is built.
        super.loadListData(showProcess);
        String token = getToken();
        DataCallback<BoxTotalSaleData> callback = new DataCallback<BoxTotalSaleData>(new BoxTotalSaleData(), this) {
            @Override
            public void onSuccess(BoxTotalSaleData boxTotalSaleData, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<BoxTotalSaleItemBean> rows = null;
                if (boxTotalSaleData != null) {
                    // The total is rewritten on every successful page, not only the first, and is
                    // formatted by MoneyUtils.rahToStr.
                    totalSalesView.setText(getString(EasyBoxResources.StringRes2.rmb) + " " + MoneyUtils.rahToStr(boxTotalSaleData.getFeeHis()));
                    rows = boxTotalSaleData.getRows();
                }
                setListData(rows);
            }

            @Override
            public void onAfter(int resultCode) {
                super.onAfter(resultCode);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errMsg, String state) {
                super.onError(errMsg, state);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(showProcess);
        // Server pages start at one and hold 10 rows, so pageIndex 0 asks for page 1.
        ApiManager.getInstance().getEasyBoxNetApiImpl(callback).getTotalSaleDetail(token, pageIndex + 1, 10);
    }
}

/*
 * Shows a paged list of settlement orders for a fixed date range, with two header views on top,
 * the first showing the total amount. The range and the total arrive as arguments. loadListData
 * requests the next page number for that range and keeps only orders with a positive settled
 * amount. showList replaces the rows on the first page and appends them on later pages, decides
 * whether this is the last page from the unfiltered count against 10, and advances pageIndex.
 * While the list scrolls, a floating header is shown once the first visible position reaches 2.
 */
package com.valnonia.store.settle.day;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.bean.settle.SettleOrderResponseBySettleDay;
import com.valnonia.core.bean.settle.SettleSettleDay;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.CustomerApiImpl;
import com.valnonia.store.settle.adapter.SettleDayAdapter;

import java.util.ArrayList;

import okhttp3.Request;

import symelin.ListItemVisibleListener;

/**
 * 按日结算 订单列表
 */
public class SettleOrderListFragment extends LinearPagedListFragment implements ListItemVisibleListener {
    private String startDate;
    private String endDate;
    private String totalMoney;
    private View firstHeaderView;
    private View secondHeaderView;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SettleDayAdapter(getContext(), retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        // A new fragment reads its arguments, while a recreated one reads the nested bundle stored
        // under ActivityExtraKey.BUNDLE. With no bundle the fields stay null, and a missing total
        // falls back to "0.00元".
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (bundle != null) {
            startDate = bundle.getString(ActivityExtraKey.START_DATE.toString());
            endDate = bundle.getString(ActivityExtraKey.END_DATE.toString());
            totalMoney = bundle.getString("totalMoney", "0.00元");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Copies the range and total into the inherited bundle field before the superclass saves
        // state.
        bundle.putString(ActivityExtraKey.START_DATE.toString(), startDate);
        bundle.putString(ActivityExtraKey.END_DATE.toString(), endDate);
        bundle.putString("totalMoney", totalMoney);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.fragment_settle_account_list;
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        View suspension_head = findViewById(StoreResources.IdRes2.suspension_head);
        // The floating header starts hidden; onScroll later decides when to show it.
        suspension_head.setVisibility(View.GONE);
        firstHeaderView = LayoutInflater.from(getContext()).inflate(StoreResources.LayoutRes2.adapter_head_lyt_day_settle_account_1, recycleView, false);
        secondHeaderView = LayoutInflater.from(getContext()).inflate(StoreResources.LayoutRes2.adapter_head_lyt_day_settle_account_2, recycleView, false);
        TextView txtSettleCount = (TextView) firstHeaderView.findViewById(StoreResources.IdRes2.txt_settle_count);
        // The first header shows the total passed in, and both headers are added above the list
        // items.
        txtSettleCount.setText(totalMoney);
        recycleView.addHeaderView(firstHeaderView);
        recycleView.addHeaderView(secondHeaderView);
        recycleView.setListItemVisibleListener(this);
        adapter.setEmptyText("没有订单哦");
    }

    @Override
    protected void loadListData(boolean showDialog) {
        super.loadListData(showDialog);
        // When the fragment has no activity, no request is made.
        if (getActivity() != null) {
            String token = getToken();
            DataCallback<SettleOrderResponseBySettleDay> callback = new DataCallback<SettleOrderResponseBySettleDay>(new SettleOrderResponseBySettleDay(), this) {
                @Override
                public void onSuccess(SettleOrderResponseBySettleDay object, int paramsId) {

                    ((InitDataAdapter) adapter).initData(true);

                    int size = 0;
                    ArrayList<SettleSettleDay> list = new ArrayList<>();
                    // size keeps the raw count for the last-page test, while list drops orders
                    // whose settled amount is not above zero.
                    if (object != null&&object.getOrderList()!=null) {
                        ArrayList<SettleSettleDay> orderList = object.getOrderList();
                        size = orderList.size();
                        for (int i = 0, size1 = orderList.size(); i < size1; i++) {
                            SettleSettleDay item = orderList.get(i);
                            if (item.getSettleAmount() > 0) {
                                list.add(item);
                            }
                        }
                    }
                    showList(list, size);
                }

                @Override
                public void onBefore(Request request, int paramsId) {
                    super.onBefore(request, paramsId);
                }

                @Override
                public void onError(String message, String errorCode) {
                    super.onError(message, errorCode);
                    ((InitDataAdapter) adapter).initData(true);
                    // On an error the adapter is marked initialised, as on success, and the
                    // no-network state is shown.
                    showNoNetwork();
                }

                @Override
                public void onAfter(int paramsId) {
                    super.onAfter(paramsId);
                    // Both the load-more and the refresh indicators are ended, whichever of them
                    // started this request.
                    recycleView.loadMoreComplete();
                    recycleView.refreshComplete();
                }
            };

            callback.setNeedDialog(showDialog);
            // Page numbers sent are one-based: pageIndex 0 requests "1", and after showList
            // increments it the next call requests "2". The page size is fixed at 10.
            new CustomerApiImpl(callback).loadSettleListBySettleDay(token, startDate, endDate, String.valueOf(pageIndex + 1), String.valueOf(10));
        }
    }

    protected void showList(ArrayList list, int objSize) {
        // Nothing happens once the fragment is detached, so a late response neither touches the
        // views nor advances pageIndex.
        if (isAdded()) {
            //根据接口返回的列表尺寸判断是否最后一页
            if (list != null && list.size() > 0) {
                //第一页时需要把之前的所有数据清空
                if (pageIndex == 0) {
                    recycleView.getLayoutManager().removeAllViews();
                    adapter.removeAll();
                    adapter.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAllAndNotify(list);
                }
                // The raw count decides the end. For example, 10 returned orders with 3 filtered
                // out still allow another page, while 9 returned orders mark the last page.
                isLastPage = objSize < 10;
            } else {
                // An empty first page clears the list, while an empty later page keeps the rows
                // already loaded.
                if (pageIndex == 0) {
                    recycleView.getLayoutManager().removeAllViews();
                    adapter.removeAll();
                    adapter.notifyDataSetChanged();
                }
                isLastPage = objSize < 10;
            }

            // pageIndex advances even after an empty page, so the next request asks for the
            // following page number.
            pageIndex++;
            // The footer state depends on whether the adapter holds any rows at all, not on this
            // page alone.
            updateFootState(adapter.getListSize() > 0);
            recycleView.setNoMore(isLastPage);
        }
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int scrollState) {
        View suspension_head = findViewById(StoreResources.IdRes2.suspension_head);
        // afterViews adds two header views; the floating header stays hidden for first visible
        // positions 0 and 1 and is shown from position 2 on.
        if (firstVisibleItem >= 2) {
            suspension_head.setVisibility(View.VISIBLE);
        } else {
            suspension_head.setVisibility(View.GONE);
        }
    }
}

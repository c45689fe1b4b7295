/*
 * Lists the curtains waiting for processing at the stored goods place and merchant, lets the user
 * select or unselect each one on the server, and turns the selected valid items into an order.
 * Each onResume rereads both IDs from preferences, clears the adapter and reloads the whole list
 * in one request, because load-more is switched off. A selection change updates the row only after
 * the server accepts it, then posts an IntLabel event. The commit button turns orange or grey
 * based on the rows' selection flags. Tapping it sums the chosen amounts, calls createOrder and
 * opens the payment screen.
 */
package com.valnonia.curtain.order;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DoubleMath;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.CurtainRoutes;
import com.valnonia.curtain.adapter.NoMatchingAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CreateOrder;
import com.valnonia.curtain.bean.NoMaching;
import com.valnonia.curtain.event.IntLabel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class NoMatchingFragment extends LinearPagedListFragment implements View.OnClickListener, NoMatchingAdapter.AdapterClickListener {
    /**
     * Both IDs default to empty and change only when preferences hold a non-null value; onResume
     * fetches data only when both are non-empty.
     */
    private String goodsPlaceId = "";
    private String merchantId = "";
    private RelativeLayout commitLayout;//提交按钮
    /**
     * Recomputed by updateCommitButton; a commit tap does nothing while this is false.
     */
    private boolean  hasSelection;//是否有选择

    @Override
    public int getViewId() {
        return CurtainRoutes.layout.fragment_no_maching;
    }

    @Override
    protected int getListViewId() {
        return CurtainRoutes.id.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // Load-more is disabled, since getData fetches the full list in one call with no page
        // argument.
        recycleView.setLoadingMoreEnabled(false);
        initViews();
        adapter.setEmptyText("暂无待加工商品");
        adapter.setEmptyButtonText("去加工");
    }

    private void loadCurtainInfo() {
        // Any exception while reading preferences is printed and ignored, so the IDs keep their
        // earlier values.
        try {
            CurtianInfo curtainInfo = AppPreferences.getCurtainInfo(getContext());
            if (curtainInfo != null) {
                if (curtainInfo.getGoodsPlaceId() != null) {
                    goodsPlaceId = curtainInfo.getGoodsPlaceId();
                }

                if (curtainInfo.getMerchantId() != null) {
                    merchantId = curtainInfo.getMerchantId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The layout from getViewId must contain rl_commit, because the listener is set without a null
     * check.
     */
    private void initViews() {
        commitLayout = (RelativeLayout) findViewById(CurtainRoutes.id.rl_commit);
        commitLayout.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh reloads the list with the progress dialog shown.
        getData(true);
    }

    @Override
    public void onLoadMore() {
        // Runs only the base behaviour; no further page is requested.
        super.onLoadMore();
    }

    public void getData(boolean showDialog) {
        String token = getToken();
        // Without a token no request is sent.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        DataCallback<NoMaching> dataCallBack = new DataCallback<NoMaching>(new NoMaching(), this) {
            // Marks the adapter initialised and hands the response to setData.
            @Override
            public void onSuccess(NoMaching data, int flag) {

                ((InitDataAdapter) adapter).initData(true);
                setData(data);
            }

            @Override
            public void onAfter(int flag) {
                super.onAfter(flag);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            // Errors and connection failures both mark the adapter initialised and show the
            // no-network view.
            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }
        };

        dataCallBack.setNeedDialog(showDialog);
        new CurtainApiClient(dataCallBack).getNoMachingListData(goodsPlaceId, merchantId, token);
    }

    public void setData(NoMaching data) {

        // A null response passes a null list to setListData; the commit button is then recoloured
        // from whatever rows the adapter holds.
        ArrayList<NoMaching.CurtainsBean> list = null;
        if (data != null) {
            list = data.getCurtains();
        }
        setListData(list);

        updateCommitButton();
    }

    private void updateCommitButton() {
        // Casts each adapter row to CurtainsBean and sets hasSelection when any row has isSelected
        // 1; with flags 0, 1, 0 it ends true and the button turns orange, and with no 1 it turns
        // grey.
        hasSelection = false;

        if (adapter != null) {
            for (int i = 0; i < adapter.getListSize(); i++) {
                if (((NoMaching.CurtainsBean) adapter.getList().get(i)).getIsSelected() == 1) {
                    hasSelection = true;
                }
            }
        }

        if (hasSelection) {
            commitLayout.setBackgroundColor(Color.parseColor("#FF6600"));
        } else {
            commitLayout.setBackgroundColor(Color.parseColor("#BBBBBB"));
        }
    }

    /**
     * Recolours the commit button whenever an IntLabel event is delivered, including the one
     * ChooseorNo posts after a successful change.
     */
    public void onEventMainThread(IntLabel intLabel) {
        updateCommitButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCurtainInfo();
        // Resets paging and clears old rows before reloading, so the list is not duplicated; if
        // either ID is empty the list stays cleared.
        pageIndex = 0;
        listEnd = true;

        if (adapter != null) {
            adapter.removeAll();
        }

        if (StringUtils2.StringNotNull(goodsPlaceId) && StringUtils2.StringNotNull(merchantId)) {
            getData(false);
        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // Gives the adapter the inherited retry listener and the empty-view processing listener,
        // then registers this fragment for row actions.
        NoMatchingAdapter adapter = new NoMatchingAdapter(getContext(), retryClickListener, addProcessClickListener);
        adapter.setOnAdapterClickListener(this);
        return adapter;
    }

    View.OnClickListener addProcessClickListener = new View.OnClickListener() {
        // The empty-view button opens the processing-request screen with fromStatus "0".
        @Override
        public void onClick(View view) {
            //去加工,返回到加工流程页面

            HashMap<String, String> params = new HashMap<>();
            params.put("fromStatus", "0");
            startClass(getString(CurtainRoutes.Activities.RequestProcessActivity), params);
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == CurtainRoutes.id.rl_commit) {
            // Ignores the tap unless at least one row was selected when the button was last
            // recoloured.
            if (!hasSelection) {
                return;
            }

            double totalMoney = 0.00;
            if (StringUtils2.ListNotNull(adapter.getList())) {
                ArrayList<NoMaching.CurtainsBean> list = adapter.getList();

                for (NoMaching.CurtainsBean item : list) {
                    // Counts only rows that are non-null, selected, not flagged invalid and not
                    // priced at -1; selected rows of 120.5 and 80 plus a selected invalid row of
                    // 30 give 200.5.
                    if (item != null && item.getIsSelected() == 1 && item.getInvalid() != 1 && item.getTotalAmount() != -1) {
                        //当前选中的计算进去
                        totalMoney = DoubleMath.add(totalMoney, item.getTotalAmount());
                    }
                }
            }

            // The total goes through MoneyUtils.formatBigDecimalMoney, and no order is created
            // unless the result is above zero.
            double money = MoneyUtils.formatBigDecimalMoney(totalMoney);

            if (money <= 0) {
                return;
            }

            String token = getToken();

            if (TextUtils.isEmpty(token)) {
                return;
            }

            //创建订单
            new CurtainApiClient(new DataCallback<CreateOrder>(new CreateOrder(), this) {
                @Override
                public void onSuccess(CreateOrder data, int flag) {
                    if (data != null) {

                        // Saves the goods place ID under the goodsplacename preference key, then
                        // opens the payment-type screen with the returned pay parameters.
                        AppPreferences.setStringValue(getContext(), "goodsplacename", goodsPlaceId);

                        //创建订单成功
                        startClass(CurtainRoutes.Activities.PayTypeShowActivity, data.getPayParams());
                    }
                }
            }).createOrder(token, money, merchantId, goodsPlaceId);
        }
    }

    //列表子项选择或取消
    @Override
    public void ChooseorNo(final NoMaching.CurtainsBean bean, final String curtainId, final String isSelected, final int position) {
        String token = getToken();

        // Without a token the change is not sent and the row keeps its old state.
        if (TextUtils.isEmpty(token)) {
            return;
        }

        new CurtainApiClient(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int flag) {
                // The row's flag changes only after the server accepts the change; isSelected must
                // be an integer string, otherwise Integer.valueOf throws, the error is printed,
                // and neither the refresh nor the event happens.
                try {
                    //选择或者取消成功

                    bean.setIsSelected(Integer.valueOf(isSelected));
                    adapter.notifyDataSetChanged();
                    //发送状态改变事件
                    EventBus.getDefault().post(new IntLabel(position, isSelected));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).ChooseOrNo(curtainId, isSelected, token);
    }

    /**
     * Sends the delete with the token supplied by the caller and removes the row locally only
     * after success, then shows the delete-success message.
     */
    @Override
    public void deleteNoOrder(String curtainId, String token, final NoMaching.CurtainsBean bean, SwipeMenuLayout swipeMenuLayout) {
        //确认删除

        new CurtainApiClient(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode data, int flag) {

                removeItem(bean);
                toastSuccess(getContext().getResources().getString(CurtainRoutes.Activities.delete_success));
            }
        }).getNoMachingDeleteData(curtainId, token);
    }
}

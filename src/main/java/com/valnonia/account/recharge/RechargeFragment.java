/*
 * Hosts the recharge list. On creation it loads RechargeInfo for a logged-in user, or reuses one
 * it already holds, and shows the first activity through RechargeAdapter, for which it acts as the
 * RechargeListener. Choosing another activity goes through a bottom-dialog picker, which swaps the
 * adapter's single item and resets the typed amount. Confirming submits a recharge order. The
 * result arrives as an OrderConfirmResult event, which either opens the payment screen and
 * finishes the activity, or shows the error and reloads the info when the error code matches
 * loginErrorCode.
 */
package com.valnonia.account.recharge;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.valnonia.account.R;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.widget.BottomDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.core.bean.OrderItem;
import com.valnonia.core.bean.recharge.RechargeInfo;
import com.valnonia.core.bean.recharge.RechargeList;
import com.valnonia.core.model.result.OrderConfirmResult;
import com.valnonia.core.utils.AnalyticsHelper;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.XRecyclerView;

public class RechargeFragment extends LinearPagedListFragment
        implements View.OnTouchListener, RechargeListener {

    private RechargeInfo rechargeInfo;
    private BottomDialog dialog;

    /**
     * Error code compared against OrderConfirmResult.getErrorCode(); on a match the recharge info
     * is reloaded.
     */
    final String loginErrorCode = "8028";

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    final int minAmount = 10;
    final int maxAmount = 500000;

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new RechargeAdapter(getContext(),this);
    }

    /**
     * Pull-to-refresh stays enabled while load-more is marked as having no more data. Without
     * recharge info the adapter shows the loading row (showType 1) before the request starts; with
     * info already held, it is shown at once.
     */
    @Override
    protected void afterViews() {
        pageIndex = 1;
        recycleView = (XRecyclerView) findViewById(getListViewId());

        recycleView.setPullRefreshEnabled(true);
        recycleView.setNoMore(true);
        recycleView.setLayoutManager(createLayoutManager());
        recycleView.setLoadingListener(this);

        adapter = createAdapter();

        if (adapter != null) {
            recycleView.setAdapter(adapter);
        }

        if (rechargeInfo == null) {
            adapter.setShowType(1);
            ((InitDataAdapter)adapter).initData(false);
            adapter.notifyDataSetChanged();
            loadListData(false);
        } else {
            showRechargeInfo();
        }
    }

    private void showRechargeInfo() {
        recycleView.getLayoutManager().removeAllViews();
        adapter.setShowType(2);

        ((RechargeAdapter)adapter).resetInputInfo();
        ((RechargeAdapter)adapter).setRechargeInfo(rechargeInfo);

        // Only the first activity goes into the adapter and is marked checked; the full list stays
        // in rechargeInfo for the title row's picker. With no activities the adapter keeps
        // whatever items it had, and initData(true) then shows those.
        if(rechargeInfo != null
                && rechargeInfo.getRechargeList() != null
                && rechargeInfo.getRechargeList().size() > 0) {
            ArrayList<RechargeList> lists = rechargeInfo.getRechargeList();
            RechargeList list = lists.get(0);
            list.setIschecked(true);
            adapter.removeAll();
            adapter.add(list);
        }
        ((InitDataAdapter)adapter).initData(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadListData(boolean needLoadingDialog){
        // Nothing is requested when checkLogin fails. Both callbacks check isAdded, so a response
        // that arrives after the fragment is detached doesn't touch its views.
        if (checkLogin()) {
            DataCallback<RechargeInfo> callback = new DataCallback<RechargeInfo>(new RechargeInfo(),this) {
                @Override
                public void onSuccess(RechargeInfo result, int code) {
                    if (RechargeFragment.this.isAdded()) {
                        rechargeInfo = result;
                        showRechargeInfo();
                    }
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    if (RechargeFragment.this.isAdded()) {
                        recycleView.loadMoreComplete();
                        recycleView.refreshComplete();
                    }
                }
            };
            callback.setNeedDialog(needLoadingDialog);
            ApiManager.getInstance().getRechargeNetApi(callback).
                    getRechargeInfo(getToken());
        }
    }

    public void recharge(){}

    /*显示活动列表*/
    private void showActivityPicker( final ArrayList<RechargeList> list) {
        BottomDialog.Builder builder = new BottomDialog.Builder(getActivity());
        View itemView =   LayoutInflater.from(getContext()).inflate(R.layout.activity_list_name_layout,null);
        builder.setContentView(itemView);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_close);
        ListView listView = (ListView) itemView.findViewById(R.id.lv_names);

        if (list != null) {
            final com.valnonia.account.adapter.RechargeAdapter pickerAdapter = new com.valnonia.account.adapter.RechargeAdapter(getContext(), list);
            listView.setAdapter(pickerAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks only the tapped entry as checked so the picker shows the choice. It
                    // then replaces the adapter's single item with that activity and clears the
                    // amount and rule, so the bonus is worked out afresh for it.
                    if (list != null && list.size() > 0) {
                        int i = 0;
                        for (; i < list.size(); i++) {
                            RechargeList rechargeList = list.get(i);

                            if (position == i) {
                                rechargeList.setIschecked(true);
                            } else {
                                rechargeList.setIschecked(false);
                            }
                        }
                        pickerAdapter.changeDataUi(list);

                        if ( list != null && list.size() > 0 ) {
                            adapter.removeAll();
                            adapter.add(list.get(position));
                            ((RechargeAdapter)adapter).resetInputInfo();
                            recycleView.getLayoutManager().removeAllViews();
                            adapter.notifyDataSetChanged();
                        }

                        dialog.dismiss();
                    }
                }
            });
        }

        // The dialog field is set before show, so the item click and the close button dismiss this
        // instance.
        dialog = builder.create();
        dialog.show();
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Closes the progress dialog that recharge(double, ...) opened. On success, only the first
     * order item is used: its code, id, money values formatted with StringUtils2.rahToStr, and the
     * product name go as string parameters, along with single "true" and orderType "3", to the
     * screen named by the PayTypeShowActivity string.
     */
    public void onEventMainThread(OrderConfirmResult result){
        closeDialog();

        if (result.isSuccess()) {
            OrderConfirm orderConfirm = result.getOrderConfirm();

            if (orderConfirm != null) {
                ArrayList<OrderItem> list = orderConfirm.getOrders();

                if (list != null && list.size() != 0) {
                    OrderItem orderItem = list.get(0);
                    HashMap<String, String> params = new HashMap<>();
                    String orderNumbers = orderItem.code;
                    String ids = String.valueOf(orderItem.id);
                    String totalMoney = StringUtils2.rahToStr(orderItem.money);
                    String productName = orderConfirm.getProductName();
                    String productMoney = StringUtils2.rahToStr(orderItem.productMoney);
                    params.put("code", orderNumbers);
                    params.put("id", ids);
                    params.put("totalMoney", totalMoney);
                    params.put("productName", productName);
                    params.put("productPrice", productMoney);
                    params.put("single", "true");
                    params.put("orderType", "3");
                    startClass(getString(R.string.PayTypeShowActivity), params);
                    getActivity().finish();
                }
            }
        } else {
            toast(result.getErrorMessage());

            if (loginErrorCode.equals(result.getErrorCode())) {
                loadListData(false);
            }
        }
    }

    /**
     * Logs the confirm event, then submits the order with both amounts formatted by
     * MoneyUtils.rahToStrNtelligent. No dialog is shown and nothing is sent when checkLogin fails.
     * The order call gets a null callback, and onEventMainThread's closeDialog ends the progress
     * dialog shown here.
     */
    @Override
    public void recharge(double money, double sendMoney, String id, String ruleId) {
        AnalyticsHelper.onEvent(getContext(), "confirmRecharge",
                MapUtils.getHashObj(new String[]{"Count", "Count"}));

        if (checkLogin()) {
            showDialog();
            ApiManager.getInstance().getOrderNetApi(null)
                    .commitRechargeOrder(getToken(), MoneyUtils.rahToStrNtelligent(money),
                            MoneyUtils.rahToStrNtelligent(sendMoney), id, ruleId);
        }
    }

    @Override
    public void activitySelect(ArrayList<RechargeList> list) {
        showActivityPicker(list);
    }
}

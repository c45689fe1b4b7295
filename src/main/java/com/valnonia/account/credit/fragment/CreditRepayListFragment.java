/*
 * Lists credit bills of one query type page by page and lets the user pick several to repay
 * together. selectedItems holds the picks and is kept in step with each item's selected flag by
 * itemSelect and the select-all button. updateBottomBar recomputes the total, the count and the
 * select-all icon after each change. Submitting joins the picked ids, sums their payment amounts
 * and sends a repay-order request; on success it opens the payment screen with the returned order.
 * Pull to refresh clears the selection and reloads from the first page, and both refresh and
 * load-more open the login screen when there is no token.
 */
package com.valnonia.account.credit.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.account.R;
import com.valnonia.account.credit.CreditListType;
import com.valnonia.account.credit.adapter.CreditRepaySelectAdapter;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api2.ValnoNiaNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.credit.CreditGeneralBillOrder;
import com.valnonia.core.bean.credit.CreditRepayItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.XRecyclerView;

/**
 * 宅金融 账单 列表 页面
 */
public class CreditRepayListFragment extends LinearPagedListFragment
        implements View.OnClickListener,
        ItemSelectListener<CreditRepayItem>, symelin.OnRecycleItemClickListener<CreditRepayItem> {

    /** 查询 条件 类型 */
    private CreditListType listType;
    /** 已选择 的 账单 */
    private ArrayList<CreditRepayItem> selectedItems;

    /**
     * Restores the query type and the earlier selection from the arguments on a first start, or
     * from the nested BUNDLE entry in saved state. getListType gets SEVEN as its fallback, a null
     * type is replaced by SEVEN again, and a missing selection becomes an empty list, so later
     * code uses both fields without null checks.
     */
    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle bundle;
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundle != null) {
            listType = CreditListType.getListType(bundle.getString(ActivityExtraKey.TYPE.toString()), CreditListType.SEVEN);
            selectedItems = bundle.getParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString());
        }
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (listType == null) {
            listType = CreditListType.SEVEN;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putString(ActivityExtraKey.TYPE.toString(), listType.toString());
        bundle.putParcelableArrayList(ActivityExtraKey.SELECT_LIST.toString(), selectedItems);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter receives the query type and this fragment in two listener positions, plus
        // the retry listener.
        return new CreditRepaySelectAdapter(getContext(), listType, this, this, retryClickListener);
    }

    @Override
    protected int getListViewId() {
        return R.id.list_view;
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_credit_replay_list;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!TextUtils.isEmpty(getToken())) {
                    // A refresh drops the selection and resets paging before loading, so the
                    // request asks for page 1 and the bottom bar returns to zero.
                    // loadListData(false) runs without a progress dialog.
                    selectedItems.clear();
                    pageIndex = 0;
                    listEnd = false;
                    loadListData(false);
                    updateBottomBar();
                } else {
                    goToLoginActivity();
                }
            }

            @Override
            public void onLoadMore() {
                if (!TextUtils.isEmpty(getToken())) {
                    // Load more keeps the current paging state and only requests data.
                    loadListData(false);
                } else {
                    goToLoginActivity();
                }
            }
        });
        // The bar is drawn once at start, so a restored selection shows before the first response
        // arrives.
        updateBottomBar();
        findViewById(R.id.bottom_check).setOnClickListener(this);
        findViewById(R.id.button_submit).setOnClickListener(this);
    }

    @Override
    public void itemSelect(CreditRepayItem data) {
        // Flips the item's own flag first and then mirrors it in selectedItems. The contains
        // check, judged by the item's equals, keeps a re-selected item from appearing twice.
        data.setSelected(!data.isSelected());
        if (data.isSelected()) {
            if (!selectedItems.contains(data)) {
                selectedItems.add(data);
            }
        } else {
            selectedItems.remove(data);
        }
        adapter.notifyDataSetChanged();
        updateBottomBar();
    }

    private void updateBottomBar() {
        TextView t_money = (TextView) findViewById(R.id.pay_money);
        TextView t_count = (TextView) findViewById(R.id.pay_count);
        ImageView i_all = (ImageView) findViewById(R.id.bottom_check);
        String text = getString(R.string.credit_repay_bill_count);
        // An empty selection shows 0.00, a zero count, an unchecked box and a disabled submit
        // button. Otherwise the total is the sum of payment money, and the box is checked only
        // when the selection count equals the adapter's list size, for example 3 picked of 3
        // loaded.
        if (selectedItems == null || selectedItems.size() == 0) {
            t_money.setText("0.00");
            t_count.setText(String.format(text, 0));
            i_all.setImageResource(R.drawable.checkbox_normal);
            findViewById(R.id.button_submit).setEnabled(false);
        } else {
            t_money.setText(MoneyUtils.rahToStr(String.valueOf(sumPaymentMoney(selectedItems))));
            t_count.setText(String.format(text, selectedItems.size()));
            if (selectedItems.size() == adapter.getListSize()) {
                i_all.setImageResource(R.drawable.checkbox_selected);
            } else {
                i_all.setImageResource(R.drawable.checkbox_normal);
            }
            findViewById(R.id.button_submit).setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bottom_check) {
            if (selectedItems != null) {
                // Pressing select-all clears the selection when everything is selected, and
                // selects all loaded items otherwise, including when only some are selected.
                if (selectedItems.size() == adapter.getListSize()) {
                    selectedItems.clear();
                    ((CreditRepaySelectAdapter) adapter).checkAll(false);
                } else {
                    selectedItems.clear();
                    selectedItems.addAll(adapter.getList());
                    ((CreditRepaySelectAdapter) adapter).checkAll(true);
                }
                adapter.notifyDataSetChanged();
                updateBottomBar();
            }
        } else if (id == R.id.button_submit) {
            // updateBottomBar enables submit only when at least one item is picked. joinIds relies
            // on that, since it reads the last element.
            String token = getToken();
            if (!TextUtils.isEmpty(token)) {
                // 点击提交
                submitRepay(token, joinIds(selectedItems), sumPaymentMoney(selectedItems));
            } else {
                goToLoginActivity();
            }
        }
    }

    /** 计算 需要 支付 的 钱 */
    private double sumPaymentMoney(ArrayList<CreditRepayItem> data) {
        // Plain double addition: payments of 12.5 and 7.5 give 20.0.
        double a = 0d;
        for (CreditRepayItem i : data) {
            a += i.getPaymentMoney();
        }
        return a;
    }

    /** 将 ID 拼接 */
    private String joinIds(ArrayList<CreditRepayItem> data) {
        // Adds each id but the last with a trailing comma, then appends the last, so ids 3, 8 and
        // 15 give 3,8,15. An empty list has no last element, so callers must pass at least one
        // item.
        String ids = "";
        int size = data.size();
        for (int i = 0; i < size - 1; i++) {
            ids += data.get(i).getId() + ",";
        }
        ids += data.get(size - 1).getId();
        return ids;
    }

    /** 账单 申请 还款 */
    private void submitRepay(String token, String ids, double money) {
        DataCallback<CreditGeneralBillOrder> callback = new DataCallback<CreditGeneralBillOrder>(new CreditGeneralBillOrder(), this) {
            @Override
            public void onSuccess(CreditGeneralBillOrder data, int id) {
                // Success counts only when data arrives and the fragment is still attached. The
                // payment screen gets the new order code, id and total, with the credit-repay flag
                // set to 1.
                if (data != null && isAdded()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("code", data.getSoCode());
                    map.put("id", String.valueOf(data.getId()));
                    map.put("totalMoney", String.valueOf(data.getMoney()));
                    map.put("isCancelBack", "true");
                    map.put(ActivityExtraKey.IS_CREDIT_REPAY.toString(), "1");// 类型 宅金融 还款 1
                    startClass(R.string.PayTypeShowActivity, map);
                } else {
                    ToastUtils.toastShow(getContext(), R.string.credit_repay_error);
                }
            }
        };
        // No progress dialog is shown for this request.
        callback.setNeedDialog(false);
        // The amount is sent as the double's string form, so 20.0 becomes the text 20.0.
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGeneralRepayOrder(token, ids, String.valueOf(money));
    }

    @Override
    protected void loadListData(boolean isShowDialog) {
        String token = getToken();
        DataCallback<CommonListMode<CreditRepayItem>> callback = new DataCallback<CommonListMode<CreditRepayItem>>(new CommonListMode<>(new CreditRepayItem()), this) {
            @Override
            public void onSuccess(CommonListMode<CreditRepayItem> data, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // The list and the select-all icon are touched only while the fragment is
                // attached; a null response passes a null list to setListData.
                if (isAdded()) {
                    ArrayList<CreditRepayItem> repayList = data != null ? data.getRows() : null;
                    setListData(repayList);
                    ImageView i_all = (ImageView) findViewById(R.id.bottom_check);
                    // The icon is recomputed here because the loaded rows change the list size
                    // that select-all compares against.
                    if (selectedItems.size() == adapter.getListSize()) {
                        i_all.setImageResource(R.drawable.checkbox_selected);
                    } else {
                        i_all.setImageResource(R.drawable.checkbox_normal);
                    }
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Both completions are called so that whichever gesture started the load stops its
                // indicator, on success or failure.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMessage, String errorcode) {
                // Errors mark the adapter as initialised and show the no-network state.
                super.onError(errorMessage, errorcode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                // A connection failure shows the same no-network state without marking the
                // adapter.
                super.onConnectFail();
                showNoNetwork();
            }
        };
        callback.setNeedDialog(isShowDialog);
        // pageIndex is zero-based while the requested page is one-based: pageIndex 0 asks for page
        // 1 with 10 rows.
        ValnoNiaNetClient.getInstance().getValnoNiaNetApi(callback).creditGetRepayList(token, listType.toString(), pageIndex + 1, 10);
    }

    @Override
    public void onRecycleItemClick(CreditRepayItem data, int position) {
        // Opens the bill detail screen, passing the tapped item's id as a string under the ID key.
        HashMap<String, String> map = new HashMap<>();
        map.put(ActivityExtraKey.ID.toString(), String.valueOf(data.getId()));
        startClass(getString(R.string.CreditRepayDetailActivity), map);
    }

}

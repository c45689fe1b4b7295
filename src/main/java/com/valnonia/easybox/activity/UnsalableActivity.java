/*
 * Shows the goods of one box flagged as slow-selling and lets the user adjust them in an edit
 * mode. loadBoxDetail fetches the box by its "box_id" parameter, and showGoods fills the adapter
 * while keeping clones in originalGoods. Edit mode sets every count to zero, so plus, minus and
 * typed input then hold signed adjustments, and confirmed deletions queue up in removedChanges. A
 * second tap on the title button makes submitOrder send all of this as JSON through
 * AddThOrderPresenter. On success the list reloads and events are posted for other screens.
 */
package com.valnonia.easybox.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.AddThOrderResp;
import com.valnonia.core.bean.easybox.BoxZxGoodInfo;
import com.valnonia.core.bean.easybox.BoxZxGoodResp;
import com.valnonia.core.bean.easybox.ProductChange;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.model.ListStyleHolder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.NetworkUtils;
import com.valnonia.easybox.EasyBoxResources.DrawableRes2;
import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;
import com.valnonia.easybox.adapter.UnsalableGoodsAdapter;
import com.valnonia.easybox.api.AddThOrderApi;
import com.valnonia.easybox.presenter.AddThOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 预警滞销商品
 */
public class UnsalableActivity extends ValnoNiaActivity implements View.OnClickListener, UnsalableGoodsAdapter.UnsalableGoodsListener, AddThOrderApi.AddThOrderListener {

    /**
     * These values are passed to adapter.setType and kept in editState; the screen starts in
     * TYPE_COMPLETE.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_COMPLETE = 1;

    private UnsalableGoodsAdapter adapter;

    private ListView listView;

    private String boxId;

    private AddThOrderPresenter addOrderApi;

    private MultiStateView stateView;

    private int editState = TYPE_COMPLETE;

    private TextView editButton;

    /**
     * Clones taken in showGoods; resetCounts changes the adapter's objects, so these keep the
     * loaded counts that deletions and buildChanges compare against.
     */
    private List<BoxZxGoodInfo> originalGoods = new ArrayList<>();

    private List<ProductChange> removedChanges = new ArrayList<>(); // 移除的商品，放在最后提交

    private List<ProductChange> pendingChanges = new ArrayList<>();

    @Override
    public int getViewId() {
        return LayoutRes2.activity_unsalable;
    }

    @Override
    public void afterViews() {
        initViews();
        setupContent();
    }

    private void initViews() {
        HashMap<String, String> paramHashMap = getUrlParam();
        if (null != paramHashMap) {
            if (paramHashMap.containsKey("box_id")) {
                boxId = paramHashMap.get("box_id");
            }
        }
        LogUtil.d("boxId==" + boxId);
        stateView = (MultiStateView) findViewById(IdResources.common_multi_state_view);
        listView = (ListView) findViewById(IdResources.lv_unsalable);
        stateView.setIsshowContentView(false);
    }

    private void setupContent() {
        addOrderApi = new AddThOrderPresenter(this);
        addOrderApi.setOnHttpAddThOrderListener(this);
        adapter = new UnsalableGoodsAdapter(this);
        listView.setAdapter(adapter);
        adapter.setmListener(this);
        // The first tap enters edit mode and zeroes counts; any later tap submits. editButton is
        // taken from the clicked view so the success callback can restore its label. editState
        // stays TYPE_EDIT until the server reports success, so after a failed submit the next tap
        // submits again.
        titleBar.init("预警滞销商品", true, "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editButton = (TextView) view;
                if (editState == TYPE_COMPLETE) {
                    editState = TYPE_EDIT;
                    ((TextView) view).setText("完成");
                    adapter.setType(TYPE_EDIT);
                    resetCounts();
                } else {
                    submitOrder();
                }
            }
        });
        // The button is shown only once showGoods gets a non-null list, so editing cannot start
        // before data exists.
        titleBar.setRightViewVisible(false);
        loadBoxDetail();
    }

    // 将所有数值重置为0
    private void resetCounts() {
        // After this a count is a change, not a stock level: three plus taps give 3 and two minus
        // taps give -2, which buildChanges turns into type 1 and type 2 entries.
        for (BoxZxGoodInfo info : adapter.getData()) {
            info.setCounts(0);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 显示数据
     *
     * @param goods
     */
    private void showGoods(List<BoxZxGoodInfo> goods) {
        // A null list leaves the adapter rows, originals and queued removals as they were.
        if (goods != null) {
            titleBar.setRightViewVisible(true);
            adapter.replaceData(goods);
            originalGoods.clear();
            removedChanges.clear();
            for (BoxZxGoodInfo originalInfo : goods) {
                originalGoods.add(originalInfo.clone());
            }
        }
        if (adapter.getData().size() <= 0) {
            showEmptyView("暂无数据");
        } else {
            stateView.setViewState(0);
        }

    }

    /**
     * 显示为空视图页面
     *
     * @param text 提示文字
     */
    private void showEmptyView(String text) {
        stateView.setViewState(2);
        stateView.setCustomEmptyView(DrawableRes2.no_invitation_content, text);
    }

    ConfirmDialog dialog;

    @Override
    public void delItemOnListener(final int position) {
        // Built once and reused for every delete confirmation.
        if (dialog == null) {
            dialog = new ConfirmDialog(this);
        }
        dialog.show(null, "是否删除该预警滞销商品", this.getString(StringRes2.cancel), this.getString(StringRes2.ok), null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // 记录所有修改
                ProductChange change = new ProductChange();
                // The position was captured when the dialog opened and is read again when the user
                // confirms.
                BoxZxGoodInfo removeGood = adapter.getData().get(position);
                change.setSerialId(removeGood.getSerialId());
                change.setType(2);
                // A deletion sends the originally loaded amount found by serial id, e.g. an item
                // loaded with 5 yields a type 2 change of 5. Any edit made to that row before
                // deleting it is dropped with the row.
                change.setCount(findOriginalCount(removeGood.getSerialId()));
                removedChanges.add(change);
                adapter.remove(position);

                if (adapter.getData().size() <= 0) {
                    showEmptyView("暂无数据");
                }
            }
        });

    }

    // 查找原来的商品数量
    private long findOriginalCount(long serialId) {
        // Linear search; the first original with the same serialId wins, and an unknown id gives
        // 0.
        for (BoxZxGoodInfo info : originalGoods) {
            if (info.getSerialId() == serialId) {
                return info.getCounts();
            }
        }
        return 0;
    }

    @Override
    public void minusOnListener(int position, BoxZxGoodInfo goodInfo) {
        long preCounts = 0;
        // If getCounts throws, the step starts from 0.
        try {
            preCounts = goodInfo.getCounts();
        } catch (Exception e) {

        }
        // Counts may go below zero: a row at 0 becomes -1, which is later sent as a type 2 change
        // of 1.
        updateCount(preCounts - 1, position, goodInfo);
    }

    @Override
    public void addOnListener(int position, BoxZxGoodInfo goodInfo) {
        long preCounts = 0;
        try {
            preCounts = goodInfo.getCounts();
        } catch (Exception e) {

        }
        updateCount(preCounts + 1, position, goodInfo);
    }

    @Override
    public void inputOnListener(long counts, int position, BoxZxGoodInfo goodInfo) {
        updateCount(counts, position, goodInfo);
    }

    // 更新数据
    private void updateCount(long counts, int position, BoxZxGoodInfo goodInfo) {
        goodInfo.setCounts(counts);
        // The object is changed in place, then set again at its position so the row redraws.
        adapter.replaceAt(position, goodInfo);
    }

    /**
     * 编辑好了所有滞销数量，提交修改结果
     */
    private void submitOrder() {
        AddThOrderReq addOrder = new AddThOrderReq();
        // Adjustments are computed from the adapter's current rows against originalGoods, with
        // queued deletions appended.
        addOrder.setPr_in(JsonUtils.toJson(buildChanges(adapter.getData(), originalGoods)));
        addOrder.setBo_id(boxId);
        LogUtil.d(addOrder.toString() + "");
        addOrderApi.addThOrder(addOrder);
    }

    // 通过对比，找到所有数量发现变化的商品，存入列表
    private List<ProductChange> buildChanges(List<BoxZxGoodInfo> newData, List<BoxZxGoodInfo> originalData) {
        // Items are matched by productId. Each current item emits at most one change, even if
        // several items share a productId. Counts of zero produce no entry.
        List<ProductChange> changes = new ArrayList<>();
        for (BoxZxGoodInfo info : newData) {
            for (BoxZxGoodInfo originalInfo : originalData) {
                long originalInfoProductId = originalInfo.getProductId();
                // A current row counts only if some original shares its productId; a row without
                // such a match adds nothing.
                if (originalInfoProductId == info.getProductId()) {
                    long currentCount = info.getCounts();
                    if (currentCount < 0) {
                        ProductChange change = new ProductChange();
                        change.setType(2);
                        change.setSerialId(info.getSerialId());
                        // Negative counts are sent as positive amounts with type 2, e.g. -2
                        // becomes a type 2 change of 2.
                        change.setCount(-currentCount);
                        changes.add(change);
                    } else if (currentCount > 0) {
                        ProductChange change = new ProductChange();
                        change.setType(1);
                        change.setSerialId(info.getSerialId());
                        change.setCount(currentCount);
                        changes.add(change);
                    }
                    break;
                }
            }
        }

        // Deletions always come after the count changes in the submitted list.
        changes.addAll(removedChanges);

        return changes;
    }

    private void loadBoxDetail(){
        BoxZxGoodResp boxResp = new BoxZxGoodResp();
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxZxGoodResp>(boxResp,this) {
            @Override
            public void onSuccess(BoxZxGoodResp data, int totalPages) {
                // A null response leaves the screen unchanged.
                if (data != null) {
                    showGoods(data.getDetails());
                }
            }

            @Override
            public void onError(String msg, String ret) {
                super.onError(msg, ret);
                // The base handling runs first; netError then replaces the view only when no rows
                // are loaded.
                netError();
            }
        }).getZxBoxDetail(getToken(),boxId);
    }

    public void netError() {
        // With rows already shown, an error keeps them on screen; otherwise the error view's retry
        // reloads when a connection exists and shows a toast when it does not.
        if (stateView != null && adapter.getData().size() <= 0) {
            stateView.setViewState(1);
            stateView.setCustomErrorView(DrawableRes2.no_network, getString(StringRes2.no_network), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkConnected(getContext())) {
                        ToastUtils.toastShow(getContext(), getString(StringRes2.no_network), DrawableRes2.tip_info_xhdip);
                    } else {
                        loadBoxDetail();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onHttpAddThOrderSuccess(AddThOrderResp addThOrderResp) {
        // Returns to view mode; the reload below makes showGoods replace the zeroed counts, take
        // new clones and clear the queued deletions.
        editState = TYPE_COMPLETE;
        adapter.setType(TYPE_COMPLETE);
        adapter.notifyDataSetChanged();
        editButton.setText("编辑");
        ToastUtils.toastShow(getContext(), "保存成功", DrawableRes2.tip_success_xhdip);
        loadBoxDetail();
        // Two events follow, a ListStyleHolder and an EventMsg of type
        // "event_update_box_binding_info", for listeners on other screens.
        EventBusUtils.post(new ListStyleHolder(4370));
        EventMsg eventMsg = new EventMsg();
        eventMsg.setType("event_update_box_binding_info");
        EventBusUtils.post(eventMsg);
    }

    @Override
    public void onHttpAddThOrderError(String errorText, String errorCode) {

    }
}

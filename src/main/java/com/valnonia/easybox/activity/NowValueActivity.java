/*
 * Shows a box's current goods value and lets the user change its stock. loadNowFee fills two
 * lists: details, which the adapter displays and edits, and originalDetails, a deep copy of the
 * counts the server returned. The edit button switches to edit mode and zeroes every displayed
 * count, so from then on each count is a change to apply. Plus, minus and typed input change that
 * value, rows can be added from a picker or deleted, and deletions are queued in productChanges.
 * Finish turns all of this into a ProductChange list and sends it through the presenter; success
 * returns to view mode and reloads.
 */
package com.valnonia.easybox.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.ValnoNiaTitleButton;
import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.AddThOrderResp;
import com.valnonia.core.bean.easybox.BoxNowFeeReq;
import com.valnonia.core.bean.easybox.BoxNowFeeResp;
import com.valnonia.core.bean.easybox.GoodsListResp;
import com.valnonia.core.bean.easybox.ProductChange;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources.IdResources;
import com.valnonia.easybox.EasyBoxResources.LayoutRes2;
import com.valnonia.easybox.EasyBoxResources.DrawableRes2;
import com.valnonia.easybox.EasyBoxResources.StringRes2;
import com.valnonia.easybox.adapter.CommodityInfoAdapter;
import com.valnonia.easybox.api.AddThOrderApi;
import com.valnonia.easybox.presenter.AddThOrderPresenter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 易购箱-当前价值
 */
public class NowValueActivity extends ValnoNiaActivity implements View.OnClickListener, CommodityInfoAdapter.CommodityListener, AddThOrderApi.AddThOrderListener {
    private String boxId, boxCode;
    private ListView listView;
    private TextView priceView;
    private LinearLayout addCommodityLayout;
    /**
     * Only these two values are used: 0 is edit mode and 1 is view mode. The adapter receives the
     * same value through setType.
     */
    private int mode = 1;//操作模式（0：编辑模型   1：查看模型）
    private CommodityInfoAdapter adapter;
    /**
     * The list the adapter displays. In edit mode each count holds a change rather than a stock
     * level, and rows added from the picker are marked with setAddData(true).
     */
    private List<BoxNowFeeResp.Detail> details = new ArrayList<>();
    /**
     * The server's counts at the last load. It is a deep copy because edit mode sets the counts of
     * the shared Detail objects in details to zero.
     */
    private List<BoxNowFeeResp.Detail> originalDetails = new ArrayList<>();
    /**
     * Deletions queued by delItemOnListener. They are appended last by buildChanges and cleared by
     * each reload.
     */
    private List<ProductChange> productChanges = new ArrayList<>();
    private ConfirmDialog dialog;
    private AddThOrderApi presenter;

    /**
     * 通过序列化实现deep copy,这种方式要求list中的泛型类实现了序列化接口
     *
     * @param oldList
     * @param <T>
     * @return
     */
    public <T> List<T> deepCopyList(List<T> oldList) {
        // Writes the whole list to a byte array and reads it back, so the result shares no Detail
        // objects with the input. Any IO or class error is printed, and the method then returns
        // null.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(oldList);

            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteInputStream);
            return (List<T>) in.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int getViewId() {
        return LayoutRes2.activity_now_value;
    }

    @Override
    public void afterViews() {
        initViews();
        initData();
    }

    private void initViews() {
        listView = (ListView) findViewById(IdResources.list_view);
        priceView = (TextView) findViewById(IdResources.tv_now_price);
        addCommodityLayout = (LinearLayout) findViewById(IdResources.ll_now_add_commodity);
        addCommodityLayout.setVisibility(View.GONE);

        addCommodityLayout.setOnClickListener(this);
    }

    private void initData() {
        HashMap<String, String> params = getUrlParam();
        // boxId and boxCode stay null when their parameters are missing; both are passed on to the
        // copy page and to the requests.
        if (params.containsKey("box_id")) {
            boxId = params.get("box_id");
        }
        if (params.containsKey("box_code")) {
            boxCode = params.get("box_code");
        }
        presenter = new AddThOrderPresenter(this);
        presenter.setOnHttpAddThOrderListener(this);

        dialog = new ConfirmDialog(this);
        // The adapter holds the details list itself, so changes made to that list show up after
        // notifyDataSetChanged.
        adapter = new CommodityInfoAdapter(details, this);
        listView.setAdapter(adapter);
        adapter.setListener(this);

        initTitleButtons();
        loadNowFee();
    }

    private void initTitleButtons() {
        ValnoNiaTitleButton copyBtn = new ValnoNiaTitleButton(DrawableRes2.copy_icon, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //商品复制
                HashMap<String, String> params = new HashMap<>();
                params.put("box_code", boxCode);
                params.put("box_id", boxId);
                // Opens GoodsCopyActivity, which reads these same box_code and box_id parameters.
                startClass(getString(StringRes2.GoodsCopyActivity), params);
            }
        });
        ValnoNiaTitleButton editBtn = new ValnoNiaTitleButton(DrawableRes2.box_edit, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == 1) {
                    mode = 0;
                    adapter.setType(mode);
                    addCommodityLayout.setVisibility(View.VISIBLE);
                    //切换到编辑状态后将商品的数量归0
                    for (BoxNowFeeResp.Detail detail : details) {
                        detail.setCounts(0L);
                    }
                    adapter.notifyDataSetChanged();

                    copyButton.setVisibility(View.GONE);
                    finishButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                }
            }
        });
        ValnoNiaTitleButton finishBtn = new ValnoNiaTitleButton(DrawableRes2.box_edit, "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish submits only in edit mode; in view mode the button is hidden anyway.
                if (mode != 1) {
                    submitChanges();
                }
            }
        });
        ValnoNiaTitleButton[] buttons = new ValnoNiaTitleButton[]{copyBtn, editBtn, finishBtn};
        // The title bar creates one child view per button, and getRightChild returns that view so
        // its visibility can be switched between modes. Copy and finish start hidden, and
        // loadNowFee decides whether copy is shown.
        titleBar.init(getString(StringRes2.now_value), true, buttons);
        copyButton = titleBar.getRightChild(copyBtn);
        editButton = titleBar.getRightChild(editBtn);
        finishButton = titleBar.getRightChild(finishBtn);
        finishButton.setVisibility(View.GONE);
        copyButton.setVisibility(View.GONE);
    }

    private View editButton, finishButton, copyButton;

    private void submitChanges() {
        AddThOrderReq req = new AddThOrderReq();
        // The change list is sent as a JSON string in pr_in, together with the box id.
        String pg = JsonUtils.toJson(buildChanges(details, originalDetails));
        req.setPr_in(pg);
        req.setBo_id(boxId);
        presenter.addThOrder(req);
    }

    /**
     * Builds the change list for each original product matched by serialId: a negative count
     * gives type 2 with its absolute value, a positive count gives type 1, and zero adds nothing.
     * Additions and deletions are appended after.
     */
    private List<ProductChange> buildChanges(List<BoxNowFeeResp.Detail> nowDetails, List<BoxNowFeeResp.Detail> originalDetails) {
        List<ProductChange> changes = new ArrayList<>();
        //原有商品的数量变化
        for (BoxNowFeeResp.Detail detail : originalDetails) {
            long serialId = detail.getSerialId();
            // Matching is by serialId and skips added rows, so each original row produces at
            // most one change entry.
            for (BoxNowFeeResp.Detail nowDetail : nowDetails) {
                if (!nowDetail.isAddData() && serialId == nowDetail.getSerialId()) {
                    // The edited count is already a change, because entering edit mode set every
                    // count to 0. For example, minus pressed twice leaves -2, which gives type 2
                    // with count 2, and a typed 3 gives type 1 with count 3.
                    long changeCount = nowDetail.getCounts();
                    if (changeCount < 0) {
                        ProductChange productChange = new ProductChange();
                        productChange.setType(2);
                        productChange.setSerialId(nowDetail.getSerialId());
                        productChange.setCount(-changeCount);
                        changes.add(productChange);
                    } else if (changeCount > 0) {
                        ProductChange productChange = new ProductChange();
                        productChange.setType(1);
                        productChange.setSerialId(nowDetail.getSerialId());
                        productChange.setCount(changeCount);
                        changes.add(productChange);
                    }
                }
            }
        }
        //新增的商品
        changes.addAll(buildAddChanges(nowDetails));
        //删除的商品
        changes.addAll(productChanges);
        return changes;
    }

    /**
     * 统计新增的商品
     *
     * @param nowDetails
     * @return
     */
    private List<ProductChange> buildAddChanges(List<BoxNowFeeResp.Detail> nowDetails) {
        List<ProductChange> changes = new ArrayList<>();
        for (BoxNowFeeResp.Detail detail : nowDetails) {
            // Added rows with a count of 0 or less are dropped, so picking a product and never
            // raising its count sends nothing for it.
            if (detail.isAddData() && detail.getCounts() > 0) {
                ProductChange productChange = new ProductChange();
                productChange.setSerialId(detail.getSerialId());
                productChange.setType(1);
                productChange.setCount(detail.getCounts());
                changes.add(productChange);
            }
        }
        return changes;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == IdResources.ll_now_add_commodity) {
            //添加商品
            startClassForResult(getString(StringRes2.AddCommodityActivity), null, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 100 (opened by the add button) returning result 101 carries a
        // selectGoodsList to merge.
        if (requestCode == 100 && resultCode == 101) {
            //添加商品返回
            ArrayList<GoodsListResp> datas = data.getParcelableArrayListExtra("selectGoodsList");
            List<BoxNowFeeResp.Detail> newDetails = appendGoods(details, datas);
            // The new rows go to the end of details, and later positions from the adapter refer to
            // this grown list.
            details.addAll(newDetails);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns only the picked goods whose serialId is not already in oldDetails, so choosing a
     * product already listed adds no duplicate row. Each new row starts at count 0 and is marked
     * as added.
     */
    private List<BoxNowFeeResp.Detail> appendGoods(List<BoxNowFeeResp.Detail> oldDetails, List<GoodsListResp> newDetails) {
        List<BoxNowFeeResp.Detail> details = new ArrayList<>();
        for (GoodsListResp resp : newDetails) {
            //判断原有列表重是否已存在
            if (!containsSerial(resp.getSerialId(), oldDetails)) {
                BoxNowFeeResp.Detail detail = new BoxNowFeeResp.Detail();
                detail.setCounts(0L);
                detail.setPicUrl(resp.getImgUrl());
                detail.setPrice(resp.getPrice());
                detail.setProductId(resp.getProductId());
                detail.setProductName(resp.getProductName());
                detail.setSerialId(resp.getSerialId());
                detail.setUnitId(resp.getUnitId());
                detail.setUnitName(resp.getUnitName());
                detail.setAddData(true);
                details.add(detail);
            }
        }
        return details;
    }

    private boolean containsSerial(long serialId, List<BoxNowFeeResp.Detail> details) {
        boolean bool = false;
        for (BoxNowFeeResp.Detail detail : details) {
            if (detail.getSerialId() == serialId) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    @Override
    public void onHttpAddThOrderSuccess(AddThOrderResp data) {
        // Back to view mode: copy and edit are shown, finish and the add row are hidden.
        // loadNowFee then refills both lists and clears productChanges, and it may hide copy again
        // depending on the box status.
        mode = 1;
        copyButton.setVisibility(View.VISIBLE);
        editButton.setVisibility(View.VISIBLE);
        finishButton.setVisibility(View.GONE);
        addCommodityLayout.setVisibility(View.GONE);
        adapter.setType(mode);
        adapter.notifyDataSetChanged();
        loadNowFee();

        // Lets other screens that listen for binding-info events refresh after the stock change.
        EventMsg msg = new EventMsg();
        msg.setType("event_update_box_binding_info");
        EventBusUtils.post(msg);
    }

    @Override
    public void onHttpAddThOrderError(String errorMsg, String errorResultCode) {

    }

    @Override
    public void delItemOnListener(final int position) {
        // position is captured when the prompt opens and used on confirm to pick the row to
        // remove.
        dialog.show(null, "是否删除该商品", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否在输入的商品列表中，存在删除元素
                ProductChange productChange = new ProductChange();
                BoxNowFeeResp.Detail delDetail = details.get(position);
                productChange.setSerialId(delDetail.getSerialId());
                productChange.setType(2);
                // The removal covers the product's full count from the last load; a row that was
                // only added in this session is not in originalDetails and gives a count of 0.
                long delCount = findOriginalCount(delDetail.getSerialId());
                productChange.setCount(delCount);
                productChanges.add(productChange);
                //删除原有价值表的商品信息
                details.remove(position);
                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });
    }

    private long findOriginalCount(long serialId) {
        long count = 0;
        for (BoxNowFeeResp.Detail detail : originalDetails) {
            if (detail.getSerialId() == serialId) {
                count = detail.getCounts();
                break;
            }
        }
        return count;
    }

    @Override
    public void minusOnListener(int position, BoxNowFeeResp.Detail detail) {
        long count = detail.getCounts();
        // In edit mode the count may go below zero; a negative value means removing stock, as
        // buildChanges reads it.
        detail.setCounts(--count);
        details.set(position, detail);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void addOnListener(int position, BoxNowFeeResp.Detail detail) {
        long count = detail.getCounts();
        detail.setCounts(++count);
        details.set(position, detail);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void inputOnListener(long count, int position, BoxNowFeeResp.Detail detail) {
        setCountAt(count, position, detail);
    }

    private void setCountAt(long count, int position, BoxNowFeeResp.Detail detail) {
        detail.setCounts(count); //设置新的数量
        details.set(position, detail);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sends nothing when there is no stored token, so the list and price keep their previous
     * content.
     */
    private void loadNowFee() {
        BoxNowFeeReq req = new BoxNowFeeReq();
        req.setBo_id(boxId);
        String token = AppPreferences.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            req.setUc_to(token);
            ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxNowFeeResp>(new BoxNowFeeResp(), this) {
                @Override
                public void onSuccess(BoxNowFeeResp o, int responseId) {
                    if (o != null) {
                        // The header price is the goods fee formatted by MoneyUtils into the
                        // easy_box_values string.
                        priceView.setText(String.format(getString(StringRes2.easy_box_values), MoneyUtils.rahToStr(o.getGoodsFee())));
                        // The copy button is shown only when the box status is 2.
                        if (o.getBoxStatus() == 2) {
                            //显示易购商品复制
                            copyButton.setVisibility(View.VISIBLE);
                        } else {
                            copyButton.setVisibility(View.GONE);
                        }
                        //商品价值信息
                        List<BoxNowFeeResp.Detail> newDetails = o.getDetails();
                        if (newDetails == null) {
                            newDetails = new ArrayList<>();
                        }
                        // Both lists are refilled together: originalDetails gets an independent
                        // copy, while details takes the reply's own objects for editing. Pending
                        // deletions are dropped, so no stale changes carry over into the next
                        // edit.
                        originalDetails.clear();
                        originalDetails.addAll(deepCopyList(newDetails));
                        details.clear();
                        details.addAll(newDetails);
                        productChanges.clear();
                        adapter.notifyDataSetChanged();
                    }
                }
            }).getBoxNowFee(req);
        }
    }

}

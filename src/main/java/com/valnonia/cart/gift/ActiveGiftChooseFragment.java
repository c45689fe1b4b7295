/*
 * Shows a paged list of activity gifts in a mode chosen by giftType: gifts the user can choose and
 * submit, gifts whose condition is not yet met, or a read-only view of the activity's gifts.
 * loadExtraBundle reads the mode and activity values from arguments or saved state, and they must
 * be set before createAdapter and afterViews use them. loadListData picks the look or choose
 * request, and each successful response goes through setListData, which pages eight items at a
 * time. The adapter reports count changes back through caculateAllSelecte, and submitSelectedGifts
 * posts the chosen gifts as JSON over EventBus.
 */
package com.valnonia.cart.gift;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.CartEvent;
import com.valnonia.cart.adapter.GiftSubtractAdapter;
import com.valnonia.cart.bean.GiftsBean;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.tracker.ValnoNiaTracker;
import com.valnonia.core.tracker.ValnoNiaTrackerFiledID;
import com.valnonia.core.tracker.ValnoNiaTrackerModelID;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.MapUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import symelin.ItemSelectListener;

/**
 * 供活动选赠片段类
 */
public class ActiveGiftChooseFragment extends LinearPagedListFragment implements GiftSubtractAdapter.OnAddChangeListener,ItemSelectListener<GiftSubtractEntity> {

    /**
     * Set in loadExtraBundle; each mode check in this class compares it with 0L, 1L, 2L or 3L.
     */
    private Long giftType;//0:不可选 1:可选 3 查看商品
    private long activityId;//活动id
    /**
     * Shown in the title as an amount when activityType is 0 and as an item count otherwise; it is
     * also sent with the choose request.
     */
    private long activityFull;//活动满足价格，某件
    /**
     * Upper bound on the summed gift count across all rows, enforced in caculateAllSelecte and
     * passed to the adapter.
     */
    private long activityGift;//活动可选件数，
    private int activityType;//活动类型 0:金额  1:件数
    private TextView nameView;//标题
    private TextView rightTextView;//标题右侧按钮
    private TopViewClickListener topViewListener;

    /**
     * Created on the first submission that finds no gifts, then reused.
     */
    ConfirmDialog confirmDialog;

    @Override
    public void onRecycleItemClick(GiftSubtractEntity entity, int position) {
        // 跳转到赠品详情
        startClass(getString(AppResources.string.MerchDetailActivity),
                MapUtils.getHashObj(new String[]{"merchId", String.valueOf(entity.getGiftPmId())}));
        // Only values 1 and 2 send a tracking event; the detail page opens in every mode.
        if(1L == giftType){
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CHOSE_CANUSE_GIFT, String.valueOf(ValnoNiaTrackerFiledID.CHOSE_CANUSE_GIFT),0);
        }else if(2L == giftType){
            ValnoNiaTracker.onClick(ValnoNiaTrackerModelID.CHOSE_NOTCANUSE_GIFT, String.valueOf(ValnoNiaTrackerFiledID.CHOSE_NOTCANUSE_GIFT),0);
        }
    }



    /**
     * 顶部按钮事件处理接口
     *
     */
    public interface TopViewClickListener {

        /**
         * 点击顶部事件
         *
         * @param giftTypePosition
         */
        void  topViewClick(long giftTypePosition);
    }

    /**
     * 顶部按钮事件处理
     *
     * @param topViewListener
     */
    public void setTopViewClickListener(TopViewClickListener topViewListener) {
        // Receives giftType when the title bar is tapped; while it is null, taps do nothing.
        this.topViewListener = topViewListener;
    }

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);
        Bundle params = null;
        // A fresh start reads the fragment arguments, and a restore reads the nested bundle stored
        // under the BUNDLE key. If neither exists, the fields keep their defaults.
        if (savedInstanceState == null) {
            params = getArguments();
        } else {
            params = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (params != null) {
            giftType = params.getLong("type");
            activityType = params.getInt("activityType");
            activityFull = params.getLong("activityFull");
            activityGift = params.getLong("activityGift");
            activityId = params.getLong("activityId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys that loadExtraBundle reads back.
        bundle.putLong("type", giftType);
        bundle.putInt("activityType", activityType);
        bundle.putLong("activityFull", activityFull);
        bundle.putLong("activityGift", activityGift);
        bundle.putLong("activityId", activityId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return AppResources.layout.choice_active_gifts_fragment;
    }

    @Override
    protected int getListViewId() {
        return AppResources.id.recycle_goods_list;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // giftType and activityGift must already be loaded, because the adapter receives them
        // here. The fragment also serves as the item-select and count-change listener.
        GiftSubtractAdapter giftSubtractAdapter = new GiftSubtractAdapter(getContext(), giftType, activityGift,this);
        giftSubtractAdapter.setOnAddChangeLinstener(this);
        return giftSubtractAdapter;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        initTopView();
        adapter.setShowStatusView(true);
        // Starts with no more pages; setListData reopens paging when a full page arrives.
        recycleView.setNoMore(true);
        // Choosable mode turns off load-more scrolling, and the other modes keep it.
        if( 1 == giftType){
            // 可选赠品列表关闭加载更多
            recycleView.setLoadingMoreEnabled(false);
        }
    }


    /**
     * 初始化导航栏
     */
    private void initTopView() {
        LinearLayout topView = (LinearLayout) findViewById(AppResources.id.ll_topView);
        nameView = (TextView) topView.findViewById(AppResources.id.tv_name);
        rightTextView = (TextView) topView.findViewById(AppResources.id.tv_righttext);
        TextView tv_hadcheck = (TextView) findViewById(AppResources.id.tv_commint_hadchecked);
        // The whole title bar is clickable and passes the current mode to the listener.
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topViewListener != null){
                    topViewListener.topViewClick(giftType);
                }

            }
        });
        // Example: with activityFull 100 and activityGift 2, activityType 0 puts the currency
        // symbol before 100, while type 1 reads 100 as an item count. Choosable mode hides the
        // right label and shows the submit button.
        if (1L == giftType) {
            if (activityType == 0){
                nameView.setText("已满"+getString(AppResources.string.rmb)+activityFull+"可领"+activityGift+"件赠品");
            } else {
                nameView.setText("已满"+activityFull+"件可领"+activityGift+"件赠品");
            }
            rightTextView.setVisibility(View.INVISIBLE);
            tv_hadcheck.setVisibility(View.VISIBLE);
            tv_hadcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitSelectedGifts();//选赠用事件提交数据
                }
            });
        } else {
            // Modes 3 and 0 set their own title and right label. Any other value keeps the
            // layout's text but still shows the right label and hides the submit button.
            if (3L == giftType) {
                nameView.setText("以下为活动赠品，达到条件即可领取");
                rightTextView.setText("查看活动商品");
            } else if (0L == giftType) {
                nameView.setText("以下商品尚未达到满赠条件");
                rightTextView.setText("去凑单");
            }
            rightTextView.setVisibility(View.VISIBLE);
            tv_hadcheck.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadListData(boolean needDialog) {
        super.loadListData(needDialog);
        // Mode 3 uses the look endpoint. Every other mode uses the choose endpoint, which receives
        // giftType.
        if(3L == giftType){
            requestLookGifts(false);
        }else {
            requestChooseGifts(false);
        }
    }



    @Override
    public void onRefresh() {
        ((GiftSubtractAdapter) adapter).hidAlladd(false);
        super.onRefresh();
    }

    /**
     * 请求接口，获取可选赠品列表
     * @param needDialog
     */
    private void requestChooseGifts(boolean needDialog) {
        final String token = getToken();
        // Without a token no request is sent, so onAfter never runs and the refresh indicators are
        // not stopped here.
        if (TextUtils.isEmpty(token)){
            return;
        }
        DataCallback<GiftsBean> getGiftCallBack = new DataCallback<GiftsBean>(new GiftsBean(), this) {
            @Override
            public void onSuccess(GiftsBean giftsBean, int flag) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<GiftSubtractEntity> giftList = null;
                if (giftsBean != null) {
                    giftList = giftsBean.getGiftList();
                }
                // setListData treats a null bean or a null list as an empty page.
                setListData(giftList);
            }
            @Override
            public void onAfter(int originStatusCode) {
                super.onAfter(originStatusCode);
                // Stops both the pull-to-refresh and the load-more indicators, whatever the
                // outcome.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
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
        getGiftCallBack.setNeedDialog(needDialog);
        // Server pages start at 1: pageIndex 0 requests page 1 with a size of 8, and setListData
        // uses that size to detect the last page.
        ApiManager.getInstance().getNewCartListNetApi(getGiftCallBack).
                getGiftChooseOrNotList(giftType, pageIndex + 1, 8, activityId,activityFull,token);//固定每页只取8条数据
    }


    /**
     * 查看赠品接口
     *
     * @param needDialog
     */
    private void requestLookGifts(boolean needDialog) {
        final String token = getToken();
        if (TextUtils.isEmpty(token)){
            return;
        }
        // Handled the same way as the choose request; only the endpoint differs, and the ids and
        // paging values are sent as strings.
        DataCallback getLookGiftsCallBack = new DataCallback<GiftsBean>(new GiftsBean(), this) {
            @Override
            public void onSuccess(GiftsBean giftsBean, int flag) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<GiftSubtractEntity> giftList = null;
                if (giftsBean != null) {
                    giftList = giftsBean.getGiftList();
                }
                setListData(giftList);
            }
            @Override
            public void onAfter(int originStatusCode) {
                super.onAfter(originStatusCode);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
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
        getLookGiftsCallBack.setNeedDialog(needDialog);
        ApiManager.getInstance().getNewCartListNetApi(getLookGiftsCallBack).
                getLookGiftList(token,"" + activityId, "" + (pageIndex + 1), "8");
    }

    @Override
    protected void setListData(ArrayList data) {
        // Responses that arrive after the fragment is detached are dropped.
        if (isAdded()) {
            if (data != null && data.size() > 0) {
                // The first page, or any page that arrives while the adapter is empty, replaces
                // the list and clears the layout manager's views. Later pages are appended.
                if (pageIndex == 0 || adapter.getListSize() == 0) {
                    recycleView.getLayoutManager().removeAllViews();
                    adapter.removeAll();
                    adapter.addAll(data);
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addAllAndNotify(data);
                }
                // pageIndex counts the pages loaded so far. A full page keeps paging open: 8 items
                // leave listEnd false, while 5 set it true.
                pageIndex++;
                listEnd = data.size() < 8;
            } else {
                // An empty page clears the list only if it is the first page or the list is
                // already empty. Otherwise the existing rows stay and paging ends.
                if (pageIndex == 0 || adapter.getListSize() == 0) {
                    recycleView.getLayoutManager().removeAllViews();
                    adapter.removeAll();
                    adapter.notifyDataSetChanged();
                }
                listEnd = true;
            }
            updateFootState(adapter.getListSize() > 0);
            recycleView.setNoMore(listEnd);
        }
    }

    /**
     * 判断不可再选
     *
     * @param entity
     */
    @Override
    public void caculateAllSelecte(long number, long giftStock, GiftSubtractEntity entity) {
        // Adds the counts of every other row to the proposed number for this row, then clamps
        // number so the total does not exceed activityGift.
        ArrayList<GiftSubtractEntity> giftSubtractEntities = adapter.getList();
        if(null != giftSubtractEntities){
            // Rows that are not in the current list are ignored, and their count is left
            // unchanged.
            if (giftSubtractEntities.contains(entity)) {//找到当前项
                long counts = 0;
                for (GiftSubtractEntity selectEntity : giftSubtractEntities) {
                    if (!selectEntity.equals(entity)) {
                        counts += selectEntity.getGiftNumber();
                    }
                }
                counts += number;

                boolean canAdd;
                // Example: activityGift 3, other rows holding 2 and number 2 give counts 4, so
                // number becomes 3 - (4 - 2) = 1 and the total lands exactly on 3.
                if (counts > activityGift) { //已经选足可选件数
                    number = activityGift - (counts - number);
                    canAdd = true;
                }else if(counts == activityGift){
                    canAdd = true;
                }else {
                    canAdd = false;
                }
                // The entity is updated in place, so the adapter's list holds the clamped count
                // without a separate copy.
                entity.setGiftNumber(number);
                ((GiftSubtractAdapter)adapter).hidAlladd(canAdd);

            }
        }
    }


    /**
     * 提交已选赠品数据
     */
    private void submitSelectedGifts() {
        ArrayList<GiftSubtractEntity> giftSubtractEntities = adapter.getList();
        if(null == giftSubtractEntities || 0 >= giftSubtractEntities.size()){
            // 列表为空直接返回
            return;
        }
        //选择过后的赠品集合
        ArrayList<GiftSubtractEntity> selectedGiftsList = new ArrayList<>();
        // 有库存的赠品
        ArrayList<GiftSubtractEntity> stockGiftsList = new ArrayList<>();
        // A row can land in both lists: it counts as selected when its count is above zero and as
        // in stock when its stock is above zero.
        for (GiftSubtractEntity selectEntity : giftSubtractEntities) {
            if(0 < selectEntity.getGiftNumber()){
                selectedGiftsList.add(selectEntity);
            }
            if(0 < selectEntity.getGiftStock()){
                stockGiftsList.add(selectEntity);
            }
        }

        // Any selection is posted as JSON with event key 1. With no selection but some stock, the
        // user is asked to choose. With neither, a dialog offers to close the activity.
        if(selectedGiftsList != null && 0 < selectedGiftsList.size()){
            String giftsJson = JsonUtils.toJson(selectedGiftsList);
            final int COMMODITY_GIFTS_CHECKED_KEY = 1;//选择赠品完成
            EventBus.getDefault().post(new CartEvent(COMMODITY_GIFTS_CHECKED_KEY,giftsJson));
        }else {
            if(stockGiftsList != null && 0 < stockGiftsList.size()){
                // 有库存并且未选赠品
                toastInfo("请选择赠品");
            }else {
                // 无可选赠品
                if (confirmDialog == null) confirmDialog = new ConfirmDialog(this);
                confirmDialog.show(null, "无可选赠品，是否返回", "取消", "确定", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses the dialog if it is still showing, then finishes the hosting
                        // activity in either case.
                        if (null != confirmDialog && confirmDialog.isShowing()) {
                                confirmDialog.dismiss();
                        }
                        getActivity().finish();
                    }
                });
            }
        }
    }

}

/*
 * Shows the shopping cart. loadCartData fetches a CartEntity and splits it into the activity
 * (topic) groups and the invalid goods. refreshAll then recomputes discounts, selection totals,
 * the title count and the bottom bar, and wraps the whole entity in a single CartRootItem for the
 * tree adapter. Item views call back through the CartActionListener methods, and helpers given
 * this fragment as a SuccessCallback report through succeedCallBack. The editMode field switches
 * between normal buying (0) and editing (-1); in editing the bottom button deletes the selected
 * lines instead of settling. Most requests that change the cart either reload it or patch the
 * local entities and call refreshAll.
 */
package com.valnonia.happybuy.cart;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.component.widgets.BottomDialog2;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.utils.DoubleMath;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources.ResDrawable;
import com.valnonia.happybuy.AppResources.ResId;
import com.valnonia.happybuy.AppResources.ResLayout;
import com.valnonia.happybuy.AppResources.ResString;
import com.valnonia.happybuy.cart.goods.CartRootItem;
import com.valnonia.happybuylibs.model.GiftTopicGroup;
import com.valnonia.happybuylibs.model.RefreshEvent;
import com.valnonia.happybuylibs.HappyBuyFragment;
import com.valnonia.happybuylibs.bean.cart.CartActivitiesEntity;
import com.valnonia.happybuylibs.bean.cart.CartEntity;
import com.valnonia.happybuylibs.bean.cart.CartFullCutRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGiftRuleEntity;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import symelin.XRecyclerView;

/**
 * 购物车页面
 */
public class CartFragment extends HappyBuyFragment implements View.OnClickListener, SuccessCallback, CartActionListener, XRecyclerView.LoadingListener {

    /**
     * 编辑模式
     */
    public static final int MODE_NORMAL = 0;
    /**
     * The editMode field is compared in this class against the literals 0 and -1, not against
     * these constants; -1 is the editing state.
     */
    public static final int MODE_EDIT= 1;

    /**
     * Item模式
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_DELETE = -1;

    /**
     * Item显示状态
     */
    public static final int FLAG_NONE = 0;
    /**
     * These are the values compared against a goods entity's isSelect. checkActivitiesGoods and
     * checkInvalidGoods toggle between FLAG_NONE and FLAG_SELECTED. FLAG_SELECTED is also the
     * giftShowType value that getFullGiftIds looks for.
     */
    public static final int FLAG_SELECTED = 1;
    public static final int FLAG_GIFT = 2;

    /**
     * 是否是返回键展示本页面
     */
    private boolean isBackPage = false;

    private ValnoNiaTitle titleBar;

    private EmptyView emptyView;

    private XRecyclerView recyclerView;
    /**
     * nodeList holds at most the one root node. It is still null when the adapter is created in
     * afterViews, and refreshNodes creates it or clears it.
     */
    private TreeAdapter<CartRootItem> nodeAdapter;
    private ArrayList<CartRootItem> nodeList;
    private CartRootItem rootNode;

    /**
     * A single dialog is created lazily and reused by every confirmation in this fragment. Each
     * prompt calls show on the same instance with its own texts and listeners.
     */
    private ConfirmDialog confirmDialog;
    private BottomDialog2 bottomDialog;
    private CartListAdapter topicAdapter;

    /**
     * 是否是编辑模式
     */
    private int editMode;

    /**
     * Holds the last cart returned by the server. It is null before the first load and after a
     * response without a cart; in that case the empty view is shown and initTitle leaves editing.
     */
    private CartEntity cartEntity;
    /**
     * 活动商品集合
     */
    private List<CartActivitiesEntity> activityList;
    /**
     * 失效商品集合
     */
    private List<CartGoodsEntity> invalidGoodsList;

    //公共底部
    private ImageView checkAllImage;
    private LinearLayout buyInfoLayout;
    private TextView priceText;
    private TextView promotionText;
    private TextView settlementButton;
    /**
     * Pre-discount amount rebuilt by getAllSelectedGoodsInfo. Only normal mode adds to it, and it
     * is also the amount checked against permitAmount.
     */
    private double totalAmount;//选中商品总金额
    private int selectedCount;//选中商品总数量
    /**
     * Sum of the minusAmount of every full-cut rule that judgeFullCutGoodsInfo picks for topic
     * type 1 groups. The displayed total is totalAmount minus this value.
     */
    private double discountAmount;//总优惠
    /**
     * Holds one single-entry map per selected line. Each maps productId to topicId for topic type
     * 4, or to 0 otherwise. Its size is the line count checked against permitNum, and in edit mode
     * it becomes the delete id list.
     */
    private ArrayList<Map<Long,Long>> selectedMaps;//选中商品ID
    /**
     * Built by getFullGiftIds as topicId_giftRulerId_giftNum entries, each followed by a comma.
     * For example, topic 7, rule 3 and two gifts give "7_3_2,".
     */
    private String fullGiftIds ="";//满额赠的赠品活动信息
    /**
     * Maps a gift rule id to the number of gifts earned, capped at that rule's gift stock.
     * getFullGiftIds rebuilds it before settlement.
     */
    private Map<Long,Long> saleGiftMap;//送赠品活动信息
    private LinearLayoutManager layoutManager;

    public static Fragment newInstance(){
        return new CartFragment();
    }

    @Override
    public int getViewId() {
        return ResLayout.fragment_main_cart_hb;
    }
    @Override
    protected void afterViews() {
        // isBack is read before initTitle runs, because initTitle passes isBackPage to the title
        // bar.
        if (null != getArguments()){
            isBackPage = getArguments().getBoolean("isBack");
        }
        titleBar = view.findViewById(ResId.valnonia_title);
        initTitle();
        recyclerView = view.findViewById(ResId.cart_recyclerView);
        recyclerView.setLoadingMoreEnabled(false);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // nodeList is null at this point; refreshNodes later supplies the real list through
        // setDatas.
        nodeAdapter = new TreeAdapter<CartRootItem>(this,nodeList,TreeRecyclerViewType.SHOW_ALL);
        recyclerView.setAdapter(nodeAdapter);

        checkAllImage = view.findViewById(ResId.check_all_img);
        buyInfoLayout = view.findViewById(ResId.goods_buy_info_layout);
        priceText = view.findViewById(ResId.goods_buy_price_tv);
        SpannableBuilder spannableBuilder =new SpannableBuilder();
        spannableBuilder.addText(15, Color.parseColor("#333333"),"总计:");
        spannableBuilder.addText(12,Color.parseColor("#FF6600"),getResources().getString(ResString.rmb));
        spannableBuilder.addText(15,Color.parseColor("#FF6600"),"0.00");
        spannableBuilder.addText(11,Color.parseColor("#999999")," 不含运费");
        priceText.setText(spannableBuilder.toSpannableString());
        promotionText = view.findViewById(ResId.goods_buy_promotion_tv);
        settlementButton = view.findViewById(ResId.to_settlement_btn);
        // No cart has loaded yet, so both permit values print as 0 until updateBottomBar runs
        // after the first response.
        settlementButton.setText("单笔满"+getResources().getString(ResString.rmb)+(cartEntity == null ? 0 : cartEntity.getPermitAmount())+"\n且≥"+(cartEntity==null ? 0:cartEntity.getPermitNum())+"种商品起送");
        settlementButton.setTextSize(11);

        emptyView = (EmptyView) findViewById(ResId.empty);
        emptyView.init("购物车里什么都没有\n 赶快选一些中意的商品吧~", ResDrawable.icon_empty_cart, "前往选货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity(0);
            }
        });
        // bindListeners uses checkAllImage and settlementButton, so it must run after those views
        // are looked up above.
        bindListeners();
        loadCartData();
    }

    private void bindListeners() {
        recyclerView.setLoadingListener(this);
        checkAllImage.setOnClickListener(this);
        settlementButton.setOnClickListener(this);
    }

    /**
     * Leaves edit mode when no cart is loaded, so the button label reads edit again. The click
     * listener does nothing while cartEntity is null. Entering edit mode resets the check-all
     * image, applies STATE_NONE to all activity and invalid goods through CartUtils, and refreshes
     * locally without a request. Leaving edit mode reloads the cart, so selection comes from the
     * fresh response.
     */
    private void initTitle(){
        if (editMode == -1){
            if (cartEntity == null){
                editMode = 0;
            }
        }
        titleBar.init("购物车(0)", isBackPage, editMode == -1 ? "完成编辑" :"编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cartEntity != null){
                    if (editMode != -1){
                        editMode = -1;
                        ((TextView)v).setText("完成编辑");
                        checkAllImage.setSelected(false);
                        CartUtils.checkAllActivitiesGoods(STATE_NONE, true, activityList);
                        CartUtils.checkAllInvalidGoods(STATE_NONE,true,invalidGoodsList);
                        refreshAll();
                    }else {
                        editMode = 0;
                        ((TextView)v).setText("编辑");
                        loadCartData();
                    }
                }
            }
        });
    }

    /**
     * 更新结算信息
     */
    private void updateBottomBar() {
        // In edit mode the price area is hidden and the button becomes a delete button labelled
        // with selectedCount. It is enabled only when selectedMaps has at least one line.
        if (editMode == -1){
            buyInfoLayout.setVisibility(View.GONE);
            if (selectedMaps != null && selectedMaps.size() > 0){
                settlementButton.setEnabled(true);
                settlementButton.setText("删除("+selectedCount+")");
                settlementButton.setTextSize(15);
            }else {
                settlementButton.setText("删除("+0+")");
                settlementButton.setEnabled(false);
                settlementButton.setTextSize(15);
            }
        }else {
            buyInfoLayout.setVisibility(View.VISIBLE);
            SpannableBuilder spannableBuilder =new SpannableBuilder();
            spannableBuilder.addText(15, Color.parseColor("#333333"),"总计:");
            spannableBuilder.addText(12,Color.parseColor("#FF6600"),getResources().getString(ResString.rmb));
            // The displayed total is totalAmount minus discountAmount, computed with
            // DoubleMath.sub. For example, 120 with a 20 full-cut shows 100, formatted by
            // MoneyUtils.rahToStr.
            spannableBuilder.addText(15,Color.parseColor("#FF6600"),MoneyUtils.rahToStr(DoubleMath.sub(totalAmount,discountAmount))+" ");
            spannableBuilder.addText(11,Color.parseColor("#999999"),"不含运费");
            priceText.setText(spannableBuilder.toSpannableString());
            promotionText.setText("总额:"+getResources().getString(ResString.rmb) +MoneyUtils.rahToStr(totalAmount)+" 优惠:"+getResources().getString(ResString.rmb)+MoneyUtils.rahToStr(discountAmount));
            // Normal mode needs both thresholds: at least permitNum distinct lines and a
            // pre-discount totalAmount of at least permitAmount. With permitNum 3 and permitAmount
            // 100, two lines totalling 150 keep the button disabled and show the threshold text.
            if (selectedCount > 0){
                if (selectedMaps.size() < cartEntity.getPermitNum() || totalAmount < cartEntity.getPermitAmount()){
                    settlementButton.setEnabled(false);
                    // The (int) cast drops the fraction for display, so a permit amount of 99.5
                    // shows as 99.
                    settlementButton.setText("单笔满"+getResources().getString(ResString.rmb)+(int)cartEntity.getPermitAmount()+"\n且≥"+cartEntity.getPermitNum()+"种商品起送");
                    settlementButton.setTextSize(11);
                }else {
                    settlementButton.setEnabled(true);
                    settlementButton.setText("结算("+selectedCount+")");
                    settlementButton.setTextSize(15);
                }
            }else {
                settlementButton.setEnabled(false);
                settlementButton.setText("单笔满"+getResources().getString(ResString.rmb)+(int)cartEntity.getPermitAmount()+"\n且≥"+cartEntity.getPermitNum()+"种商品起送");
                settlementButton.setTextSize(11);
            }
        }
    }

    /**
     * 动态赋值Title
     */
    private void setTitleCount(int totalCount) {
        titleBar.setTitle("购物车 (" + totalCount + ")");
    }

    /**
     * 拼装数据并刷新
     */
    private void refreshNodes() {
        // A new root is built from the whole cartEntity on every call, so the adapter always
        // renders a one-element list; nodeList itself is reused once created.
        rootNode = new CartRootItem(cartEntity, this);
        //刷新UI根节点数据
        if (nodeList != null){
            nodeList.clear();
        }else {
            nodeList = new ArrayList<>();
        }
        nodeList.add(rootNode);
        nodeAdapter.setDatas(nodeList);

    }

    /**
     * Dispatches on the clicked view's id. The settlement button either deletes, in edit mode, or
     * runs the stock, gift and confirmation checks before goToSettlement.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if ( viewID == ResId.check_all_img){
            // Check-all is handled entirely by CartUtils.checkAllGoods, which receives this
            // fragment for its last two parameters; results are expected back through
            // succeedCallBack.
            CartUtils.checkAllGoods(editMode,checkAllImage,activityList,invalidGoodsList, this, this);
        }

        if (viewID == ResId.to_settlement_btn){
            // In edit mode every line in selectedMaps is deleted in one request, joined into a
            // string by CartUtils.listToString.
            if (editMode == -1){
                deleteCartProd(CartUtils.listToString(selectedMaps));
            }else {
                // CartUtils.judgeBuyNumAndStockNum must accept the activity goods first. Otherwise
                // a toast is shown, and if CartUtils.lightGoodsKey is set the goods are
                // highlighted through setLightSelected with the layout manager and adapter.
                if (CartUtils.judgeBuyNumAndStockNum(activityList)){
                    // A non-null result is a group with gifts still to be chosen: the user may
                    // settle directly or open the gift selection. A null result goes straight to
                    // the gift-stock check.
                    final CartActivitiesEntity bean = CartUtils.isHaveGiftToReceive(activityList);
                    if (bean ==null){
                        if (CartUtils.isHaveGiftStockNum(activityList)){
                            // The dialog is made non-cancellable so the user must pick between
                            // settling anyway and going back to the highlighted goods.
                            if (confirmDialog == null){
                                confirmDialog = new ConfirmDialog(this);
                            }
                            confirmDialog
                                    .mSetCancelable(false)
                                    .mSetCanceledOnTouchOutside(false)
                                    .show("提示", "商品赠品已赠完，请确认赠品\n数量达到您的要求", "直接结算", "再看看", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    goToSettlement();
                                    confirmDialog.dismiss();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                    CartUtils.setLightSelected(activityList,layoutManager,nodeAdapter, CartFragment.this);
                                }
                            });
                        }else {
                            goToSettlement();
                        }
                    } else {
                        if (confirmDialog == null){
                            confirmDialog = new ConfirmDialog(this);
                        }
                        confirmDialog.show("提示", "您还可以继续选择赠品", "直接结算", "领取赠品", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Settling directly from the gift prompt still passes through the
                                // same gift-stock warning, shown again on the same dialog
                                // instance.
                                if (CartUtils.isHaveGiftStockNum(activityList)){
                                    if (confirmDialog == null){
                                        confirmDialog = new ConfirmDialog(CartFragment.this);
                                    }
                                    confirmDialog
                                            .mSetCancelable(false)
                                            .mSetCanceledOnTouchOutside(false)
                                            .show("提示", "商品赠品已赠完，请确认赠品\n数量达到您的要求", "直接结算", "再看看", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            goToSettlement();
                                            confirmDialog.dismiss();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            confirmDialog.dismiss();
                                            CartUtils.setLightSelected(activityList,layoutManager,nodeAdapter, CartFragment.this);
                                        }
                                    });
                                }else {
                                    goToSettlement();
                                    confirmDialog.dismiss();
                                }
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openGiftSelect(bean);
                                confirmDialog.dismiss();
                            }
                        });
                    }

                }else {
                    // lightGoodsKey is static state in CartUtils, set by the preceding
                    // judgeBuyNumAndStockNum call.
                    if (StringUtils2.StringNotNull(CartUtils.lightGoodsKey)) {
                        ToastUtils.toastShow(getActivity(), getActivity().getString(ResString.buy_num_excced_hb), ResDrawable.tip_info_xhdip);
                        CartUtils.setLightSelected(activityList,layoutManager,nodeAdapter, this);
                    }else{
                        ToastUtils.toastShow(getActivity(), getActivity().getString(ResString.no_by_hb), ResDrawable.tip_info_xhdip);
                    }
                }

            }
        }

        if (viewID == ResId.clear_all_invalid_btn){
            if (confirmDialog == null){
                confirmDialog = new ConfirmDialog(this);
            }
            // The first button gets no listener; only the confirm button clears the invalid goods.
            confirmDialog.show("温馨提示", "是否清空失效商品", "取消", "确定", null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearInvalidGoods();
                    confirmDialog.dismiss();
                }
            });
        }
    }

    /**
     * Rebuilds fullGiftIds and saleGiftMap just before leaving, so the settlement screen gets
     * current values. It passes the net amount (totalAmount minus discountAmount), the full-gift
     * entries filtered by CartUtils.getMeetFullGiftTopicIds, and the earned sale gifts turned into
     * a string.
     */
    private void goToSettlement() {
        getFullGiftIds();
        startClass(getString(ResString.SettlementSheetActivity),MapUtils.getHashObj(
                new String[]{"cart_tatal_money", DoubleMath.sub(totalAmount, discountAmount)+"", "cart_full_gift_ids", CartUtils.getMeetFullGiftTopicIds(fullGiftIds), "cart_sale_gift_goods_ids", StringUtils2.mapToString(saleGiftMap)}));
    }

    /**
     * The gift parameters travel serialised in a Bundle under mo_st, and the group's topic id goes
     * as tp_id; ty_pt is fixed at "0" from this screen.
     */
    private void openGiftSelect(CartActivitiesEntity bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mo_st", bean.getGiftGoodsParam());
        startClass(ResString.HappyBuyCartGiftGoodsSelectActivity, MapUtils.getHashObj(new String[]{"tp_id", bean.getTopicId()+"", "ty_pt", "0"}),bundle);
    }

    /**
     * Toggles the line: FLAG_NONE becomes FLAG_SELECTED, and any other value becomes FLAG_NONE. In
     * edit mode the change stays local. In normal mode it is sent through
     * CartUtils.selectCartProdReq, with this fragment as callback.
     */
    @Override
    public void checkActivitiesGoods(CartGoodsEntity item) {
        int flag = item.getIsSelect() == FLAG_NONE ? FLAG_SELECTED : FLAG_NONE;
        item.setIsSelect(flag);
        if (editMode == -1) {
            refreshAll();
        }else {
            CartUtils.selectCartProdReq(cartEntity,item,flag,this, this);
        }
    }

    /**
     * The item already carries its new buyNum, which modifyGoodsNum sends. In normal mode changing
     * a quantity also selects the line. Only topic type 4 sends its topic id; other lines send an
     * empty string.
     */
    @Override
    public void changeGoodsBuyNum(CartGoodsEntity item) {
        if (editMode == 0){
            item.setIsSelect(FLAG_SELECTED);
        }
        ProdTopic topic = item.getProdTopic();
        long topicId = -1L;
        int topicType = -1;
        if (topic != null){
            topicId = topic.getTopicId();
            topicType = topic.getTopicType();
        }
        modifyGoodsNum(item,topicType == 4 ? topicId+"" : "");
    }

    @Override
    public void addGoodsBuyNum(CartGoodsEntity item) {
        // The add request is followed by a full reload in addCartProd rather than by a local
        // update.
        addCartProd(item.getProductId());
    }

    @Override
    public void refreshCartData() {
        loadCartData();
    }

    @Override
    public void delGiftGoods(CartGoodsEntity item) {
        // Gift removal is done by CartUtils against activityList, which reports back through this
        // fragment.
        CartUtils.deleteGiftGoods(item,activityList, this);
    }

    @Override
    public void delAllInvalidGoods() {
        // Same prompt as the clear_all_invalid_btn branch of onClick, except that it dismisses
        // only if the dialog is still showing.
        if (confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }
        confirmDialog.show("温馨提示", "是否清空失效商品", "取消", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearInvalidGoods();
                if (confirmDialog != null && confirmDialog.isShowing()){
                    confirmDialog.dismiss();
                }
            }
        });
    }

    /**
     * Invalid goods selection stays local with no request. It matters only in edit mode, where
     * getAllSelectedGoodsInfo adds selected invalid lines to the delete list.
     */
    @Override
    public void checkInvalidGoods(CartGoodsEntity item) {
        int flag = item.getIsSelect() == FLAG_NONE ? FLAG_SELECTED : FLAG_NONE;
        item.setIsSelect(flag);
        refreshAll();
    }

    @Override
    public void showActivitiesDialog(CartActivitiesEntity item) {
        if (confirmDialog == null){
            confirmDialog = new ConfirmDialog(this);
        }
        CartUtils.showActivitiesDialog(item,confirmDialog,getContext());
    }

    @Override
    public void gotoGiftGoodsDetail(CartGiftRuleEntity params) {
        // A null gift rule is ignored and no screen opens.
        if (params != null){
            startClass(getString(ResString.HappyBuyMerchDetailActivity),MapUtils.getHashObj(new String[]{"merchId",params.getProductId()+""}));
        }

    }

    @Override
    public void gotoGoodsDetail(CartGoodsEntity item) {
        ProdTopic prodTopic = item.getProdTopic();
        // When the goods has no topic, the detail screen receives 0 as tp_ti.
        long topicId = 0;
        if (prodTopic != null){
            topicId = prodTopic.getTopicId();
        }
        startClass(getString(ResString.HappyBuyMerchDetailActivity),MapUtils.getHashObj(new String[]{"merchId",item.getProductId()+"","tp_ti",String.valueOf(topicId)}));
    }

    /**
     * Builds a single id in deleteCartProd's format: productId alone, or productId_topicId for
     * topic type 4. For example, product 12 in topic 5 gives "12_5".
     */
    @Override
    public void delSingelGoods(CartGoodsEntity item) {
        ProdTopic topic = item.getProdTopic();
        long topicId = -1L;
        int topicType = -1;
        if (topic != null){
            topicType = topic.getTopicType();
            topicId = topic.getTopicId();
        }
        deleteCartProd(item.getProductId()+(topicType == 4 ? "_"+topicId : ""));
    }

    /**
     * Builds a new bottom dialog and adapter on each call from bean.getOtherTopics(). Picking a
     * row marks it, closes the dialog and calls switchTopic, whose onAfter reloads the cart.
     */
    @Override
    public void showChangeTopicDialog(final CartGoodsEntity bean) {
        bottomDialog = new BottomDialog2(getContext());
        bottomDialog.setCanceledOnTouchOutside(true);
        View view = bottomDialog.setView(ResLayout.dialog_activity_rule);
        TextView tv_title = view.findViewById(ResId.tv_show_title);
        ImageView iv_close = view.findViewById(ResId.iv_close);
        ListView mListView = view.findViewById(ResId.lv_activity);
        tv_title.setText("修改商品优惠活动");
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog.isShowing()){
                    bottomDialog.dismiss();
                }
            }
        });
        topicAdapter = new CartListAdapter(getContext(),bean.getOtherTopics());
        mListView.setAdapter(topicAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //切换商品优惠活动提交
                ProdTopic prodTopic = (ProdTopic)topicAdapter.getItem(position);
                topicAdapter.setSelector(position);
                if (bottomDialog.isShowing()) {
                    bottomDialog.dismiss();
                }
                switchTopic(prodTopic.getTopicId(),bean.getProductId());
            }
        });
        bottomDialog.show();
    }

    @Override
    public void chooseGiftGoods(CartActivitiesEntity item) {
        openGiftSelect(item);
    }

    @Override
    public void gatherGoods(CartActivitiesEntity item) {
        // Opens search results with a heading built by CartUtils.gatherGoods, passing along the
        // group's topic id and topic type.
        startClass(getString(ResString.HB_SearchResultActivity),MapUtils.getHashObj(
                new String[]{"headText", CartUtils.gatherGoods(item,getContext()),"topicId",item.getTopicId()+"","ty_pt",item.getTopicType()+""}));
    }

    @Override
    public void chooseMoreGoods(CartActivitiesEntity item) {
    }

    /**
     * Walks every product of every activity group, clears its light flags and rebuilds two
     * settlement inputs from scratch. In topic type 2 groups, a product whose giftShowType is
     * FLAG_SELECTED and which has a gift rule adds an entry to fullGiftIds. A selected, in-range,
     * in-stock product whose showType is not 1 earns its sale-gift donations into saleGiftMap.
     * When activityList is null nothing is reset, so earlier values remain.
     */
    public void getFullGiftIds() {
        if (activityList != null){
            fullGiftIds="";
            saleGiftMap = new HashMap<>();
            List<CartGoodsEntity> products;
            for (int i = 0;i < activityList.size();i++){
                CartActivitiesEntity activitiesEntity = activityList.get(i);
                if (activitiesEntity != null){
                    products = activitiesEntity.getProducts();
                    if (products != null){
                        for (int j = 0; j < products.size(); j++){
                            CartGoodsEntity bean = products.get(j);
                            bean.setLight(false);
                            bean.setNeedLight(false);
                            if (activitiesEntity.getTopicType() == 2 && bean.getGiftShowType() == FLAG_SELECTED){//满额赠
                                CartGiftRuleEntity cartGiftRuleEntity = bean.getCartGiftInfo();
                                if (cartGiftRuleEntity != null){
                                    fullGiftIds += (activitiesEntity.getTopicId())+"_"+(cartGiftRuleEntity.getGiftRulerId())+"_"+(cartGiftRuleEntity.getGiftNum())+",";
                                }
                            }
                            if (bean.getIsInRange() == 1 && bean.getCanBuyStockNum() > 0 && bean.getIsSelect() == 1 && bean.getShowType() != 1){
                                ProdTopic prodTopic = bean.getProdTopic();
                                long totalBuyNum = bean.getTotalBuyNum();
                                long num = bean.getBuyNum();
                                if (prodTopic != null){
                                    int topicType = prodTopic.getTopicType();
                                    // Topic types 1 and 3 count totalBuyNum instead of buyNum; for
                                    // those types modifyGoodsNum stores the server's quantity in
                                    // totalBuyNum.
                                    if (topicType == 1 || topicType == 3){
                                        num = totalBuyNum;
                                    }
                                }
                                SaleGiftTopic saleGiftTopic = bean.getSaleGiftTopic();
                                if (saleGiftTopic != null){
                                    ArrayList<Donation> donations = saleGiftTopic.getRows();
                                    if (StringUtils2.ListNotNull(donations)){
                                        for (Donation donation : donations){
                                            if (donation != null){
                                                long giftNum = donation.getGiftNum();
                                                long giftStockNum = donation.getGiftStockNum();
                                                long leastBuyNum = donation.getLeastBuyNum();
                                                long giftRulerId = donation.getGiftRulerId();
                                                long totalSaleGiftNum;
                                                if (num >= leastBuyNum){
                                                    // Only whole multiples count. Buying 5 with
                                                    // leastBuyNum 2 and giftNum 1 earns 1*(5/2)=2 gifts,
                                                    // and a gift stock of 1 then caps that at 1.
                                                    totalSaleGiftNum = giftNum*(num/leastBuyNum);
                                                    totalSaleGiftNum = totalSaleGiftNum > giftStockNum ? giftStockNum : totalSaleGiftNum;
                                                    if (StringUtils2.MapNotNull(saleGiftMap)){
                                                        // An earlier product already earned gifts under the
                                                        // same rule, so the counts are added and capped
                                                        // again by this donation's stock. For example, 2 + 3
                                                        // with a stock of 4 stores 4.
                                                        if (saleGiftMap.containsKey(giftRulerId)){
                                                            totalSaleGiftNum = totalSaleGiftNum+saleGiftMap.get(giftRulerId);
                                                            totalSaleGiftNum = totalSaleGiftNum > giftStockNum ? giftStockNum : totalSaleGiftNum;
                                                            saleGiftMap.put(giftRulerId,totalSaleGiftNum);
                                                        }else {
                                                            saleGiftMap.put(giftRulerId,totalSaleGiftNum);
                                                        }
                                                    }else {
                                                        saleGiftMap.put(giftRulerId,totalSaleGiftNum);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }//商品循环结束
                    }
                }
            }
        }
    }

    /**
     * Event-bus handler for a returned gift selection. It passes the group and activityList to
     * CartUtils.removeGiftLists, with this fragment as callback.
     */
    public void onEventMainThread(GiftTopicGroup groupBean){
        if (groupBean != null){
            CartUtils.removeGiftLists(groupBean, activityList, this);
        }
    }

    /**
     * Recomputes discountAmount from zero. Each topic type 1 group sums amount and quantity over
     * its qualifying products, asks CartUtils.getGoodsFullCutInfo for the matching rule, adds that
     * rule's minusAmount and stores the rule on the group, even when it is null. Groups of other
     * types keep whatever rule they already hold.
     */
    public void judgeFullCutGoodsInfo(){
        List<CartActivitiesEntity> list = activityList;
        if (list != null){
            discountAmount = 0;
            List<CartGoodsEntity> products;
            CartFullCutRuleEntity cartFullCutRuleEntity;
            for (int i = 0;i < list.size();i++){
                CartActivitiesEntity activitiesEntity = list.get(i);
                if (activitiesEntity.getTopicType() == 1){
                    double fullCutAmount = 0;
                    int selectNum = 0;//所有选中商品的数量
                    products = activitiesEntity.getProducts();
                    if (products != null){
                        for (int j = 0; j < products.size(); j++){
                            CartGoodsEntity bean = products.get(j);
                            // Any non-zero isInRange and isSelect pass this check, whereas
                            // getAllSelectedGoodsInfo requires both to equal 1.
                            if (bean.getIsInRange() != 0 && bean.getCanBuyStockNum() > 0 && bean.getIsSelect() != 0){
                                ProdTopic prodTopic = bean.getProdTopic();
                                if (prodTopic != null){
                                    // showType 1 products use their own price, others use the
                                    // topic price, and products without a topic use their own
                                    // price. For example, 30 x 2 plus 20 x 1 gives fullCutAmount
                                    // 80 and selectNum 3.
                                    double price = bean.getShowType() == 1 ? bean.getPrice() : prodTopic.getTopicPrice();
                                    fullCutAmount += price*bean.getBuyNum();
                                    selectNum+=bean.getBuyNum();
                                }else {
                                    fullCutAmount += bean.getPrice()*bean.getBuyNum();
                                    selectNum+=bean.getBuyNum();
                                }
                            }
                        }
                        cartFullCutRuleEntity = CartUtils.getGoodsFullCutInfo(activitiesEntity,fullCutAmount,selectNum);
                        if (cartFullCutRuleEntity!=null){
                            discountAmount += cartFullCutRuleEntity.getMinusAmount();
                        }
                        activitiesEntity.setSelectedFullCutRule(cartFullCutRuleEntity);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds selectedMaps, totalAmount and selectedCount from zero, and must run before
     * updateBottomBar, which only reads them. Products with showType 1 are skipped entirely. In
     * edit mode any selected line counts, with no amount added. In normal mode a line must also be
     * in range with stock above 0, and its topic price, or its product price without a topic,
     * times buyNum is added.
     */
    public void getAllSelectedGoodsInfo(){
        List<CartActivitiesEntity> list;
        List<CartGoodsEntity> products;
        CartGoodsEntity bean;
        selectedMaps = new ArrayList<>();
        totalAmount = 0;
        selectedCount = 0;
        list = activityList;
        if (list != null){
            for (int i = 0;i < list.size();i++){
                CartActivitiesEntity activitiesEntity = list.get(i);
                if (activitiesEntity !=null){
                    products = activitiesEntity.getProducts();
                    if (products != null){
                        for (int j = 0; j < products.size(); j++){
                            // The try only guards the index lookup; a failure is treated as a
                            // missing product and skipped.
                            try {
                                bean = products.get(j);
                            }catch (Exception e){
                                e.printStackTrace();
                                bean = null;
                            }
                            if (bean != null){
                                int showType = bean.getShowType();//商品类型
                                if (showType != 1){
                                    if (bean.getIsSelect() == 1 && editMode == -1){//选中
                                        ProdTopic prodTopic = bean.getProdTopic();
                                        int topicType = 0;
                                        if (prodTopic != null){
                                            topicType = prodTopic.getTopicType();
                                        }
                                        Map<Long,Long> map = new HashMap<>();
                                        if (topicType == 4){
                                            map.put(bean.getProductId(), prodTopic.getTopicId());
                                            selectedMaps.add(map);
                                        }else {
                                            map.put(bean.getProductId(),0L);
                                            selectedMaps.add(map);
                                        }
                                        selectedCount+=bean.getBuyNum();
                                        // A showType 2 line also counts the next entry in the same
                                        // list. For example, buyNum 3 followed by an entry with
                                        // buyNum 1 adds 4 to selectedCount. When j+1 is past the
                                        // end, the catch leaves productBean null.
                                        if (showType == 2){
                                            CartGoodsEntity productBean;
                                            try {
                                                productBean = products.get(j+1);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                productBean = null;
                                            }
                                            if (productBean != null){
                                                selectedCount+=productBean.getBuyNum();
                                            }
                                        }
                                    }else if (bean.getIsSelect() == 1 && bean.getIsInRange() == 1 && bean.getCanBuyStockNum() > 0){
                                        ProdTopic prodTopic = bean.getProdTopic();
                                        int topicType = 0;
                                        double topicPrice = 0F;
                                        if (prodTopic != null) {
                                            topicType = prodTopic.getTopicType();
                                            topicPrice = prodTopic.getTopicPrice();
                                        }else {
                                            topicPrice = bean.getPrice();
                                        }
                                        Map<Long,Long> map = new HashMap<>();
                                        if (topicType == 4){
                                            map.put(bean.getProductId(), prodTopic.getTopicId());
                                            selectedMaps.add(map);
                                        }else {
                                            map.put(bean.getProductId(),0L);
                                            selectedMaps.add(map);
                                        }
                                        totalAmount = totalAmount+topicPrice*bean.getBuyNum();
                                        selectedCount+=bean.getBuyNum();
                                        if (showType == 2){
                                            CartGoodsEntity productBean;
                                            try {
                                                productBean = products.get(j+1);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                                productBean = null;
                                            }
                                            if (productBean != null){
                                                selectedCount+=productBean.getBuyNum();
                                                // In normal mode the following entry's buyNum times
                                                // its own price is added to totalAmount as well.
                                                totalAmount+=productBean.getBuyNum()*productBean.getPrice();
                                            }
                                        }
                                    }

                                    // This check sits outside the two selection branches and runs
                                    // for every product whose showType is not 1. A product with
                                    // giftShowType 1 and a physical gift (rule showType 1) adds
                                    // giftPrice times giftNum through DoubleMath.
                                    if (bean.getGiftShowType() == 1){
                                        CartGiftRuleEntity ruleEntity = bean.getCartGiftInfo();
                                        if (ruleEntity != null){
                                            if (ruleEntity.getShowType() == 1){//实物赠品
                                                totalAmount = DoubleMath.add(totalAmount,DoubleMath.mul(ruleEntity.getGiftPrice(),ruleEntity.getGiftNum()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        //判断失效商品是否选中
        if (editMode == -1 && invalidGoodsList != null){
            // Invalid goods are collected only in edit mode. They reach selectedMaps and
            // selectedCount for deletion but never totalAmount.
            for (int i = 0; i < invalidGoodsList.size();i++){
                bean = invalidGoodsList.get(i);
                if (bean.getIsSelect() == 1){
                    ProdTopic prodTopic = bean.getProdTopic();
                    int topicType = 0;
                    if (prodTopic != null){
                        topicType = prodTopic.getTopicType();
                    }
                    Map<Long,Long> map = new HashMap<>();
                    if (topicType == 4){
                        map.put(bean.getProductId(),prodTopic.getTopicId());
                        selectedMaps.add(map);
                    }else {
                        map.put(bean.getProductId(),0L);
                        selectedMaps.add(map);
                    }
                    selectedCount += bean.getBuyNum();
                }
            }
        }
    }

    /**
     * 刷新购物车数量、金额信息及列表
     */
    private void refreshAll(){
        // Order matters. judgeFullCutGoodsInfo sets discountAmount, and getAllSelectedGoodsInfo
        // sets totalAmount, selectedCount and selectedMaps, all of which updateBottomBar then
        // reads. refreshNodes comes last, after every pass has updated the entities the root
        // wraps. A loaded cartEntity is required, since the first two steps read its product
        // count.
        EventBusUtils.post(new CartNumHolder(cartEntity.getProdNum()));
        setTitleCount(cartEntity.getProdNum());
        CartUtils.setGoodsRealStockNumAndPrice(activityList);
        judgeFullCutGoodsInfo();
        CartUtils.judgeFullGiftGoodsInfo(activityList, this);
        CartUtils.isAllGoodsChecked(activityList, editMode, invalidGoodsList, checkAllImage);
        getAllSelectedGoodsInfo();
        updateBottomBar();
        CartUtils.updateInvalidGoodsDatas(invalidGoodsList, editMode);
        refreshNodes();
    }

    /**
     * 显示空View
     */
    private void showEmpty(){
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏空View
     */
    private void hideEmpty(){
        emptyView.setVisibility(View.GONE);
    }

    /********************************************************************************
     *
     *  网络请求
     *
     *********************************************************************************/

    // 加载商品
    private void loadCartData() {
        // Replaces cartEntity, activityList and invalidGoodsList with the response. In edit mode
        // the new data gets the same STATE_NONE reset as entering edit mode in initTitle before
        // refreshAll. A null cart resets the title through initTitle, posts a count of 0 and shows
        // the empty view.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CartEntity>(new CartEntity(),this) {
            @Override
            public void onSuccess(CartEntity bean, int tag) {
                cartEntity = bean;
                if (bean != null){
                    hideEmpty();
                    activityList = cartEntity.getTopics();
                    invalidGoodsList = cartEntity.getInvalidProds();
                    if (editMode == 0){
                        refreshAll();
                    }else {
                        checkAllImage.setSelected(false);
                        CartUtils.checkAllActivitiesGoods(STATE_NONE, true, activityList);
                        CartUtils.checkAllInvalidGoods(STATE_NONE, true, invalidGoodsList);
                        refreshAll();
                    }
                }else {
                    initTitle();
                    EventBusUtils.post(new CartNumHolder(0));
                    showEmpty();
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                // Both XRecyclerView states are ended here, so the pull-down indicator started by
                // onRefresh stops once the request finishes.
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
            }
        }).getCartData(getToken());

    }

    /**
     * 清空失效商品
     */
    private void clearInvalidGoods() {
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode bean, int tag) {
                // On success the local state is patched instead of reloaded. The invalid list is
                // emptied, and when no activity goods remain the title is reset and the empty view
                // shown.
                if (invalidGoodsList != null && invalidGoodsList.size()>0){
                    invalidGoodsList.clear();
                    if (!StringUtils2.ListNotNull(activityList)){//普通列表为空
                        initTitle();
                        showEmpty();
                    }
                }
                refreshAll();
            }
        }).delCartInvalidProd(getToken());
    }

    /**
     * 删除购物车中商品
     * @param ids 格式  prodId,prodId_topicId,prodId,.......
     */
    private void deleteCartProd(String ids) {
        // The delete response carries the updated cart, so it is applied as in loadCartData
        // without a second request. In edit mode the remaining lines get the same STATE_NONE
        // reset.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CartEntity>(new CartEntity(), this) {
            @Override
            public void onSuccess(CartEntity bean, int tag) {
                cartEntity = bean;
                if (bean != null) {
                    hideEmpty();
                    activityList = cartEntity.getTopics();
                    invalidGoodsList = cartEntity.getInvalidProds();
                    if (editMode == -1){
                        checkAllImage.setSelected(false);
                        CartUtils.checkAllActivitiesGoods(STATE_NONE, true, activityList);
                        CartUtils.checkAllInvalidGoods(STATE_NONE, true, invalidGoodsList);
                    }
                    refreshAll();
                } else {
                    initTitle();
                    EventBusUtils.post(new CartNumHolder(0));
                    showEmpty();
                }
            }
        }).delCartProd(getToken(), ids);
    }

    /**
     *
     * @param item 商品item
     * @param topicId 活动ID
     */
    private void modifyGoodsNum(final CartGoodsEntity item, String topicId) {
        // Sends the item's current buyNum, and the server replies with the accepted quantity as a
        // string. A reply that fails to parse leaves the value at 0, while an empty reply changes
        // nothing. Items without a topic, or with topic type 1 or 3, store the value as
        // totalBuyNum and set the cart's multipleTopics to the item unless its showType is 0;
        // other items store it as buyNum.
        long prodId = item.getProductId();
        long newNum = item.getBuyNum();
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
            @Override
            public void onSuccess(CommonMode<String> bean, int tag) {
                if (bean != null && StringUtils2.StringNotNull(bean.getData())){
                    String data = bean.getData();
                    long buyNum = 0;
                    try {
                        buyNum = Long.parseLong(data);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    if (item.getProdTopic() == null || item.getProdTopic().getTopicType() == 1 || (item.getProdTopic() != null && item.getProdTopic().getTopicType() == 3)){
                        item.setTotalBuyNum(buyNum);
                        cartEntity.setMultipleTopics(item.getShowType() !=0 ? item : null);//活动列表里面跟随商品处于第一栏，显示对应的子数量
                    }else {
                        item.setBuyNum(buyNum);
                    }
                    refreshAll();
                }
            }
        }.setNeedDialog(false)).modifyCartProd(prodId+"",getToken(),newNum+"",topicId);
    }

    /**
     * After a successful add the whole cart is reloaded rather than the item being patched.
     */
    private void addCartProd(long prodId) {
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),this) {
            @Override
            public void onSuccess(CommonMode<String> bean, int tag) {
                loadCartData();
            }
        }.setNeedDialog(false)).addCartProd(getToken(),prodId+"");
    }

    /**
     * 切换商品优惠活动ID
     * @param topicId 活动ID
     * @param prodId 商品ID
     */
    private void switchTopic(long topicId,long prodId) {
        // onSuccess does nothing itself; onAfter reloads the cart, so the shown topic comes from
        // the server rather than from the row picked in the dialog.
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode bean, int tag) {

            }

            @Override
            public void onError(String message, String code) {
                // An empty message falls back to a generic failure message; otherwise the message
                // itself is shown.
                ToastUtils.toastShow(getActivity(), !StringUtils2.StringNotNull(message) ? "切换活动失败" : message, ResDrawable.tip_wrong_xhdip);
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                loadCartData();
            }
        }).cartSwitchTopic(getToken(),topicId,prodId);
    }

    /**
     * Reloads only for tag 1, and only once afterViews has set titleBar, because initTitle uses
     * it.
     */
    public void onEventMainThread(RefreshEvent refreshEvent){
        if (refreshEvent != null){
            if (refreshEvent.getMyTag() == 1 && titleBar !=null){
                initTitle();
                loadCartData();
            }
        }
    }

    /**
     * A pull-down refresh reloads everything. onLoadMore stays empty because afterViews disables
     * loading more.
     */
    @Override
    public void onRefresh() {
        loadCartData();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 被子节点事件触发成功时回调时机
     *
     * @param response
     */
    @Override
    public void succeedCallBack(@Nullable Object response) {
        // Handles results from helpers given this fragment as a SuccessCallback. "1" recomputes
        // amounts, discounts and gifts through refreshAll, and "2" only rebuilds the root node.
        // Any other value, including null, is ignored.
        if (response != null){
            if (response.equals("1")){//计算底部金额和满减赠品等信息
                refreshAll();
            }else if (response.equals("2")){
                refreshNodes();
            }
        }
    }
}

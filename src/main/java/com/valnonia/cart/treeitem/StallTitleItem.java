/*
 * Renders a stall header in the cart tree, with a select-all control, the stall name, a coupon
 * entry and a minimum-purchase notice, and builds the stall's children. buildChildren walks the
 * stall's topic list. Full-cut topics (isTopic 1) become StoreActivityItem, full-gift topics
 * (isTopic 2) become ActivityTopicItem, and topics without a promotion (isTopic 0) add their goods
 * directly as GoodsItem rows. Each child entity receives the stall id, the mixed-purchase flag and
 * the batch count before it is wrapped. All clicks are sent to CartCallback, the hosting activity
 * cast in the constructor.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.R;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.StoreActivityEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口item
 */
public class StallTitleItem extends TreeParentItem {
    private StoreRootEntity storeRoot;
    private CartCallback listener;

    public StallTitleItem(StoreRootEntity storeRoot, TreeParentItem parent, BaseActivity activity) {
        super(storeRoot, parent, activity);
        // The activity must implement CartCallback, otherwise this cast throws ClassCastException
        // when the header is constructed.
        this.listener = (CartCallback)activity;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_stalls_topic_title;
    }

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((StoreRootEntity) o);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        storeRoot = (StoreRootEntity) getData();
        if (storeRoot != null) {
            //档口虚实线
            ValnoniaDashedView statti_view = (ValnoniaDashedView) holder.getView(R.id.zdv_stti_view);
            statti_view.setShowState(1);
            // isSelected is captured as a final value, so the handler toggles relative to the
            // state seen at bind time: 0 sends 1 and 1 sends 0.
            final int isSelected = storeRoot.getIsSelected();   // 是否选中 0 否 1 是 2 禁用
            statti_view.setSelector(isSelected);
            // State 2 disables the control. Its listener is cleared so that a handler set by an
            // earlier bind of this view cannot fire.
            if(isSelected != 2) {
                statti_view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.checkAllStallGoods(storeRoot, isSelected == 0 ? 1 : 0);
                            }
                        }
                );
            } else {
                statti_view.setOnClickListener(null);
            }

            final int isEasygoStore = storeRoot.getIsEasygoStore();     // 是否是二方档口
            final long stallId = storeRoot.getStallId();    		    // 档口id
            String stallName = storeRoot.getStallName(); 			    // 档口名称
            int isGetCoupon = storeRoot.getIsGetCoupon(); 			    // 是否有可领优惠券 0 否 1 是
            int isShowBatchMoney = storeRoot.getIsShowBatchMoney();  	// 是否显示未达起售金额提示 1 显示
            final double minPurchaseAmount = storeRoot.getMinPurchaseAmount(); // 起售金额

            if(StringUtils2.StringNotNull(stallName)) {
                holder.setText(R.id.tv_stalls_topic_name_detail, stallName);
            } else {
                holder.setText(R.id.tv_stalls_topic_name_detail, "");
            }

            // A stall flagged 1 gets no trailing arrow and no detail link. Any other value shows
            // the arrow drawable on the right and opens the stall detail by stallId. Passing 0 as
            // a resource id clears that drawable slot.
            if(isEasygoStore == 1) {// 是二方档口
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_stalls_topic_name_detail, 0, 0, 0, 0);
                holder.setOnClickListener(R.id.tv_stalls_topic_name_detail, null);
            } else {
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_stalls_topic_name_detail, 0, 0, R.drawable.dangkou_jianotu, 0);
                holder.setOnClickListener(
                        R.id.tv_stalls_topic_name_detail,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.toStallDetailInfo(stallId);
                            }
                        }
                );
            }

            // The coupon entry is shown and wired only when coupons are available, and is hidden
            // otherwise.
            if(isGetCoupon == 1) {// 有可领取优惠券
                holder.setVisible(R.id.tv_stalls_topic_collar_coupons, true);
                holder.setOnClickListener(
                        R.id.tv_stalls_topic_collar_coupons,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.toReceiveCoupon(stallId);
                            }
                        }
                );
            } else {
                holder.setVisible(R.id.tv_stalls_topic_collar_coupons, false);
            }

            if(isShowBatchMoney == 1) {
                holder.setVisible(R.id.tv_minPurchaseAmount, true);
                // Example: with minPurchaseAmount 1500.0, the notice is the fixed text followed by
                // the inherited rmb prefix and StringUtils2.addComma(1500.0) in parentheses.
                holder.setText(R.id.tv_minPurchaseAmount, "所选商品金额未达到起售金额(" + rmb + StringUtils2.addComma(minPurchaseAmount) + ")");
            } else {
                holder.setVisible(R.id.tv_minPurchaseAmount, false);
                // The text is cleared as well as hidden so that no earlier amount remains on the
                // view.
                holder.setText(R.id.tv_minPurchaseAmount, "");
            }
        }
    }


    /**
     * Returns an empty list for a null stall or an empty topic list. Children appear in topic
     * order, and each promotion topic adds exactly one row.
     */
    protected List<TreeItem> buildChildren(StoreRootEntity storeRoot) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if (storeRoot != null) {
            List<StoreActivityEntity> storeActivityEntities = storeRoot.getStoreTopicVOList();
            int supportMixed = storeRoot.getSupportMixed();         //是否支持允许混购
            long mixedBatchNum = storeRoot.getMixedBatchNum();      //档口混购批次数
            long stallId = storeRoot.getStallId();                  //档口id
            // A topic whose isTopic is not 0, 1 or 2 adds no rows.
            if (StringUtils2.ListNotNull(storeActivityEntities)) {
                for (int i = 0; i < storeActivityEntities.size(); i++) {
                    StoreActivityEntity storeActivityEntity = null;
                    try {
                        storeActivityEntity = storeActivityEntities.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (storeActivityEntity != null) {
                        int isTopic = storeActivityEntity.getIsTopic();
                        if (isTopic == 1) {//1、有满减
                            storeActivityEntity.setStallId(stallId);
                            storeActivityEntity.setStrideStall(false);
                            // stallTopic is true for both promotion kinds and false in the
                            // no-promotion branch. strideStall stays false throughout because this
                            // header groups a single stall.
                            storeActivityEntity.setStallTopic(true);
                            storeActivityEntity.setStallSupportMixed(supportMixed);
                            storeActivityEntity.setStallMixedBatchNum(mixedBatchNum);

                            StoreActivityItem item = new StoreActivityItem(storeActivityEntity, this, activity);
                            treeItemList.add(item);
                        } else if (isTopic == 2) {//2、有满赠

                            storeActivityEntity.setStallId(stallId);
                            storeActivityEntity.setStrideStall(false);
                            storeActivityEntity.setStallTopic(true);
                            storeActivityEntity.setStallSupportMixed(supportMixed);
                            storeActivityEntity.setStallMixedBatchNum(mixedBatchNum);

                            ActivityTopicItem item = new ActivityTopicItem(storeActivityEntity, this, activity);
                            treeItemList.add(item);
                        } else if (isTopic == 0) {//3、无优惠活动

                            storeActivityEntity.setStallId(stallId);
                            storeActivityEntity.setStrideStall(false);
                            storeActivityEntity.setStallTopic(false);
                            storeActivityEntity.setStallSupportMixed(supportMixed);
                            storeActivityEntity.setStallMixedBatchNum(mixedBatchNum);

                            List<MerchRootEntity> merchRootEntities = storeActivityEntity.getMerchs();
                            if (StringUtils2.ListNotNull(merchRootEntities)) {
                                for (int j = 0; j < merchRootEntities.size(); j++) {
                                    MerchRootEntity merchRootEntity = null;
                                    try {
                                        merchRootEntity = merchRootEntities.get(j);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (merchRootEntity != null) {
                                        merchRootEntity.setStrideStall(false);
                                        merchRootEntity.setStallTopic(false);
                                        merchRootEntity.setStallSupportMixed(supportMixed);
                                        merchRootEntity.setStallMixedBatchNum(mixedBatchNum);

                                        // The last flags restart for each no-promotion topic.
                                        // Example: in a topic with two goods, index 1 gets both
                                        // flags, so a stall with several such topics has more than
                                        // one good marked last.
                                        merchRootEntity.setGoodsLast((j == merchRootEntities.size() - 1));
                                        merchRootEntity.setLast((j == merchRootEntities.size() - 1));
                                        GoodsItem item = new GoodsItem(merchRootEntity, this, activity);
                                        treeItemList.add(item);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return treeItemList;
    }
}

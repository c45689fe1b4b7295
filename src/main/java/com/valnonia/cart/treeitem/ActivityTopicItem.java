/*
 * Renders one stall promotion row in the cart tree and builds that promotion's goods as its
 * children. initChildsList casts the data to StoreActivityEntity, and buildChildren wraps each
 * merchandise entry in a GoodsItem marked as a single-stall promotion good. onBindViewHolder reads
 * the entity again through getData and fills the detail and action texts from CartActivityHelper
 * according to fullCutStatus. It then wires two click handlers to CartCallback, which is the
 * hosting activity cast in the constructor. The action button's handler reads the selectedGift,
 * isTopic and topicId fields when it is clicked, so it acts on the values stored by the most
 * recent bind.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.R;
import com.valnonia.cart.activity.CartActivityHelper;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.ActivityHeadRule;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.StoreActivityEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 档口活动item
 */

public class ActivityTopicItem extends TreeParentItem {
    private StoreActivityEntity storeActivity;
    /**
     * Gift rule chosen for the current consumption, refreshed on every bind. When it is non-null,
     * the action button opens the gift selection instead of the gather-goods list.
     */
    private ActivityRuleEntity selectedGift;
    private CartCallback listener;

    /**
     * topicId, isTopic and fullCutStatus are copied from the entity on each bind so the click
     * handler can read them after binding has finished.
     */
    private long topicId;
    private int isTopic;
    private int fullCutStatus;

    public ActivityTopicItem(StoreActivityEntity storeActivity, TreeParentItem parent, BaseActivity activity) {
        super(storeActivity, parent, activity);
        // The activity must implement CartCallback, otherwise this cast throws ClassCastException
        // when the item is constructed.
        this.listener = (CartCallback)activity;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_stalls_subtract_topic_name;
    }

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((StoreActivityEntity) o);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The data is re-read and cast on every bind. If it is null, all views of this row are
        // left as they were.
        storeActivity = (StoreActivityEntity) getData();
        if (storeActivity != null){
            // 档口优惠活动虚实线
            ValnoniaDashedView sstniView = (ValnoniaDashedView)holder.getView(R.id.zdv_sstni_view);
            sstniView.setShowState(3);

            fullCutStatus = storeActivity.getFullCutStatus();    //活动状态
            topicId = storeActivity.getTopicId();                //活动id
            isTopic = storeActivity.getIsTopic();                //活动类型 1 满减   2 满赠
            ActivityHeadRule activityHeadRule = storeActivity.getActivityHeadRule();
            ArrayList<ActivityRuleEntity> fullGiftRule = null;
            if (activityHeadRule != null) {
                fullGiftRule = activityHeadRule.getFullGiftRule();
            }
            // The text is computed once per bind and captured as finalShowText, so both handlers
            // pass the same detail text. Where StringUtils2.StringNotNull rejects it, an empty
            // string is sent instead.
            String showText = CartActivityHelper.getShowText(activityHeadRule, rmb, true);    //活动详情

            final String finalShowText = showText;

            holder.setOnClickListener(
                    R.id.tv_stalls_sub_topic_title_detail,
                   new View.OnClickListener() {
                       @Override
                       public void onClick(View v) {
                           listener.showStallActivityInfoDialog(StringUtils2.StringNotNull(finalShowText) ? finalShowText : "");
                       }
                   }
            );


            ActivityRuleEntity selectRule = storeActivity.getSelectedFullCutRule();
            selectedGift = storeActivity.getSelectedGiftForConsumption();

            // Status 0 shows the chosen gift, or otherwise the lowest thresholds. Statuses 1 and 2
            // show the selected cut rule and the selected gift. Any other status sets neither
            // text.
            if(fullCutStatus == 0) {
                String stallsTitleDetail = "";
                String giftDetail = "";
                if (activityHeadRule != null) {
                    // A chosen gift takes precedence: only its text is built and stallsTitleDetail
                    // stays empty. Without a head rule, both parts stay empty.
                    if(selectedGift != null) {
                        giftDetail = CartActivityHelper.getCurrentGiftForConsumption(selectedGift, rmb);
                    } else {	//判断最低满减额度
                        ArrayList<ActivityRuleEntity> activityRuleEntities = activityHeadRule.getFullCutRule();
                        stallsTitleDetail = CartActivityHelper.getFirstFullReduction(activityRuleEntities, rmb);
                        ArrayList<ActivityRuleEntity> actRuleEntities = activityHeadRule.getFullGiftRule();
                        giftDetail = CartActivityHelper.getFirstGiftForConsumptionAbove(actRuleEntities, rmb);
                    }
                }
                // 还可优惠最低金额
                holder.setText(R.id.tv_stalls_sub_topic_title_detail, CartActivityHelper.getTitleDetail(stallsTitleDetail, giftDetail));
                // 按钮
                holder.setText(R.id.tv_stalls_sub_topic_goto_add, CartActivityHelper.getGotoAdd(fullGiftRule, selectedGift, fullCutStatus));
            } else if(fullCutStatus == 1 || fullCutStatus == 2) {
                // 显示当前选中的优惠项
                String full = CartActivityHelper.getCurrentFullReduction(selectRule, rmb);
                // Both parts come from the entity's selected rules, and getTitleDetail joins them
                // in the same way as in the status 0 branch.
                String gift = CartActivityHelper.getCurrentGiftForConsumption(selectedGift, rmb);

                holder.setText(R.id.tv_stalls_sub_topic_title_detail, CartActivityHelper.getTitleDetail(full, gift));
                //按钮
                holder.setText(R.id.tv_stalls_sub_topic_goto_add, CartActivityHelper.getGotoAdd(fullGiftRule, selectedGift, fullCutStatus));
            }

            holder.setOnClickListener(
                    R.id.tv_stalls_sub_topic_goto_add,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The type label is derived from isTopic at click time. Any value
                            // other than 1 or 2 leaves it empty.
                            String topicTypeText = "";
                            if (isTopic == 1) {
                                topicTypeText = "档口满减";
                            } else if (isTopic == 2) {
                                topicTypeText = "档口减赠";
                            }

                            // The gift entity is updated in place with the type label and the
                            // detail text before it is handed to the callback.
                            if (selectedGift != null) {//跳转到可选商品列表
                                selectedGift.setTopicType(topicTypeText);
                                selectedGift.setTopicDetail(StringUtils2.StringNotNull(finalShowText) ? finalShowText : "");
                                listener.goToSelectedGift(selectedGift);
                            } else {//跳转到可凑单的商品列表
                                //TopicName	活动名称（例如：档口减赠）、	TopicDetail 活动详情
                                listener.toGatherGoods(topicId, topicTypeText, StringUtils2.StringNotNull(finalShowText) ? finalShowText : "");
                            }
                        }
                    }
            );
        }
    }


    /**
     * Wraps each non-null merchandise entry in a GoodsItem and copies the stall's mixed-purchase
     * flag and batch count onto it. A null or empty list yields an empty result. Example: with
     * three entries, only index 2 has goodsLast and last set to true.
     */
    protected List<TreeItem> buildChildren(StoreActivityEntity stalls) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if (stalls != null) {
            int stallSupportMixed = stalls.getStallSupportMixed();      //整店是否支持混购
            long stallMixedBatchNum = stalls.getStallMixedBatchNum();   //整店混购批次数
            List<MerchRootEntity> merchRootEntities = stalls.getMerchs();
            if (StringUtils2.ListNotNull(merchRootEntities)) {
                for (int i = 0; i < merchRootEntities.size(); i++) {
                    MerchRootEntity merchRootEntity = null;
                    try {
                        merchRootEntity = merchRootEntities.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (merchRootEntity != null) {
                        // Marks the goods as belonging to a promotion within one stall, not to a
                        // cross-stall group.
                        merchRootEntity.setStrideStall(false);
                        merchRootEntity.setStallTopic(true);
                        merchRootEntity.setStallSupportMixed(stallSupportMixed);
                        merchRootEntity.setStallMixedBatchNum(stallMixedBatchNum);

                        // 是否是商品列表最后一个item
                        merchRootEntity.setGoodsLast((i == merchRootEntities.size() - 1));

                        // 是否是档口最后一个item
                        merchRootEntity.setLast((i == merchRootEntities.size() - 1));
                        GoodsItem item = new GoodsItem(merchRootEntity, this, activity);
                        treeItemList.add(item);
                    }
                }
            }

        }

        return treeItemList;
    }
}

/*
 * Represents one merchandise entry in the cart tree as a parent row whose children are its SKUs.
 * On bind it reads the MerchRootEntity and drives the row from it: the selector state and its
 * click, the image, the name, the batch rule text, an optional summary of the active activity, up
 * to three condition messages, and the swipe-menu actions for collect and delete. All user actions
 * go back to the host activity through CartCallback, using merchId, collectState, topicIds and
 * merchRoot as stored in fields at bind time. buildChildren copies merchandise-level settings into
 * each SKU before wrapping it in a SkuItem.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.activity.CartActivityHelper;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.ActivityHeadRule;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.MerchActivityEntity;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.MerchSkuEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class GoodsItem extends TreeParentItem {

    /**
     * These fields are refreshed on every bind and read by the click listeners when they fire, so
     * a click uses the values from the most recent bind.
     */
    private long merchId;
    private int collectState;
    private List<MerchActivityEntity> topicIds;
    private MerchRootEntity merchRoot;
    private CartCallback actionListener;
    private SwipeMenuLayout swipeLayout;

    @Override
    protected List initChildsList(Object data) {
        // Casts the data to MerchRootEntity; any other type throws ClassCastException.
        return buildChildren((MerchRootEntity) data);
    }
    public GoodsItem(MerchRootEntity data, TreeParentItem parent, BaseActivity activity) {
        super(data, parent, activity);
        // The host activity must implement CartCallback, or construction fails with
        // ClassCastException.
        actionListener = (CartCallback) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_goods;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        merchRoot = (MerchRootEntity) getData();
        if (merchRoot != null) {
            ValnoniaDashedView itemSelectorView = (ValnoniaDashedView) holder.getView(AppResources.id.zdv_goods_view);/*左侧选择区域*/
            ValnoniaDashedView conditionSelectorView = (ValnoniaDashedView) holder.getView(AppResources.id.zdv_condition_view);/*左侧选择区域*/
            swipeLayout = (SwipeMenuLayout) holder.getView(AppResources.id.swipe_goods_layout);/*商品滑动菜单*/

            // Items carrying either a cross-stall or a stall activity get show state 0 on both
            // selector views, and plain items get 1.
            if (merchRoot.isStrideStall()) {/*携带跨档口活动*/
                itemSelectorView.setShowState(0);//不显示选择框 不显示虚线
                conditionSelectorView.setShowState(0);//不显示选择框 不显示虚线
            } else if (merchRoot.isStallTopic()) {/*携带档口活动*/
                itemSelectorView.setShowState(0);//不显示选择框 不显示虚线
                conditionSelectorView.setShowState(0);//不显示选择框 不显示虚线
            } else {
                itemSelectorView.setShowState(1);//不显示选择框 显示虚线
                conditionSelectorView.setShowState(1);//不显示选择框 显示虚线
            }

            /*选择状态  0:未选中,1:已选中,2:不可选中*/
            final int selectState = merchRoot.getIsSelected();
            itemSelectorView.setSelector(selectState);
            // State 2 sets the listener to null, so no handler from an earlier bind stays active.
            // For states 0 and 1, a click requests the opposite state for this merchandise's SKUs:
            // 0 becomes 1 and 1 becomes 0.
            if (selectState == 2) {/*不可点击*/
                itemSelectorView.setOnClickListener(null);
            } else {/*可点击*/
                itemSelectorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionListener.checkAllGoodsSku(merchRoot, selectState == 0 ? 1 : 0);
                    }
                });
            }

            final int limitUser = merchRoot.getLimitUser();/*1.限新客户*/
            final int isApplyNumLimit = merchRoot.getIsApplyNumLimit();/*1.限购*/
            final long applyNumLimitNum = merchRoot.getApplyNumLimitNum();
            long stallMixedBatchNum = merchRoot.getStallMixedBatchNum();
            int stallSupportMixed = merchRoot.getStallSupportMixed();/*档口是否可以混批 1:可以*/
            final boolean isCheckDistRange = merchRoot.isCheckDistRange();/*该档口商品是否在有效配送距离内,false:商品不在有效距离*/
            collectState = merchRoot.getIsCollect();/*是否是收藏商品,1:收藏  0:未收藏*/

            String goodsUrl = merchRoot.getMerchImage();
            String goodsName = merchRoot.getMerchName();
            long lowerNumber = merchRoot.getMinLimitNum();/*商品起批数量*/
            merchId = merchRoot.getMerchId();
            final int canMixed = merchRoot.getSupportMixed();

            topicIds = merchRoot.getTopicIds();
            String unitStr = merchRoot.getUnitType();

            int showBatchTips = merchRoot.getIsShowBatchTips();//未达起批条件提示 --1 显示
            // The image URL passes through ImageUrlUtils.addImageSize with 140 before it is
            // loaded.
            holder.setImageView(AppResources.id.iv_goods_pic, ImageUrlUtils.addImageSize(goodsUrl, 140));
            if (StringUtils2.StringNotNull(goodsName)) {
                holder.setText(AppResources.id.tv_goods_name, goodsName);
            } else {
                holder.setText(AppResources.id.tv_goods_name, "");
            }

            // The mixed-batch text is added only when both the item and its stall have their
            // support flag at 1, and the unit falls back to "件" when it fails StringNotNull.
            // Example: minimum 5, unit "箱" and mixed batch 10 give "5箱起批/同店10件混批"; otherwise the
            // text is just "5箱起批".
            if (canMixed == 1 && stallSupportMixed == 1) {
                holder.setText(AppResources.id.tv_goods_rule,
                        lowerNumber + (StringUtils2.StringNotNull(unitStr) ? unitStr : "件") + "起批" + "/" + "同店" + stallMixedBatchNum + "件混批");
            } else {
                holder.setText(AppResources.id.tv_goods_rule,
                        lowerNumber + (StringUtils2.StringNotNull(unitStr) ? unitStr : "件") + "起批");
            }

            /*活动满减*/
            StringBuffer selectorTopicBuffer = new StringBuffer();
            // The summary is built only for items carrying a stall or cross-stall activity, and
            // only from entries whose current flag is 1; subtract types other than 1 to 3 add no
            // label.
            if (merchRoot.isStallTopic() || merchRoot.isStrideStall()) {
                if (StringUtils2.ListNotNull(topicIds)) {
                    for (MerchActivityEntity activity : topicIds) {
                        int isCheck = activity.getCurrent();/*0.全不选中  1.一个选中 2.多个选中*/
                        if (isCheck == 1) {
                            int fullSubtractType = activity.getFullSubtractType();/*满减活动类型 1.跨档口满减 2.档口满减 3.档口减赠*/
                            if (fullSubtractType == 1) {
                                selectorTopicBuffer.append("跨档口满减").append(": ");
                            } else if (fullSubtractType == 2) {
                                selectorTopicBuffer.append("档口满减").append(": ");
                            } else if (fullSubtractType == 3) {
                                selectorTopicBuffer.append("档口减赠").append(": ");
                            }
                            ActivityHeadRule headRuleEntity = activity.getActivityHeadRule();
                            if (headRuleEntity != null) {
                                // Types 1 and 2 list each non-null full-cut rule through
                                // formatRule, separated by commas, so two rules give "label:
                                // rule1,rule2". Type 3 uses CartActivityHelper.getShowText
                                // instead.
                                if (fullSubtractType == 1 || fullSubtractType == 2) {
                                    ArrayList<ActivityRuleEntity> fullCutRule = headRuleEntity.getFullCutRule();
                                    if (StringUtils2.ListNotNull(fullCutRule)) {
                                        for (int i = 0; i < fullCutRule.size(); i++) {
                                            ActivityRuleEntity ruleEntity = null;
                                            try {
                                                ruleEntity = fullCutRule.get(i);
                                            } catch (Exception e) {/*防异常*/
                                                e.printStackTrace();
                                            }
                                            if (ruleEntity == null) continue;
                                            long fullNumber = ruleEntity.getFullNumber();
                                            long discount = ruleEntity.getDiscount();

                                            String result = formatRule(fullNumber, discount);
                                            selectorTopicBuffer.append(result);
                                            if (i != fullCutRule.size() - 1)
                                                selectorTopicBuffer.append(",");
                                        }
                                    }
                                } else if (fullSubtractType == 3) {
                                    String str = CartActivityHelper.getShowText(headRuleEntity, rmb,
                                            false);
                                    selectorTopicBuffer.append(str);
                                }
                            }
                        }
                    }
                }
            }

            String selectorTopic = selectorTopicBuffer.toString();
            // The selector row appears only when some text was built and the item has more than
            // one activity, so with a single activity the row stays hidden even if text exists. A
            // tap passes merchId and the full topic list to the host.
            if (StringUtils2.StringNotNull(selectorTopic) && topicIds.size() > 1) {/*存在活动*/
                holder.setVisible(AppResources.id.ll_goods_topic_selector, true);/*切换活动布局*/
                holder.setText(AppResources.id.tv_goods_topic_selector, selectorTopic);/*档口携带活动*/
                holder.setOnClickListener(AppResources.id.ll_goods_topic_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {/*切换活动*/
                        actionListener.toChangeGoodsActivity(merchId, topicIds);
                    }
                });
            } else {
                holder.setVisible(AppResources.id.ll_goods_topic_selector, false);
            }

            /*具体条件限制*/
            if (!isCheckDistRange) {/*该档口商品是否在有效配送距离内*/
                holder.setText(AppResources.id.tv_selector_condition1, "该商品不支持当前区域销售");
                setConditionVisible(true, 1, holder);
            } else {
                setConditionVisible(false, 1, holder);
            }

            if (showBatchTips == 1) {/*是否达到起批条件*/
                holder.setText(AppResources.id.tv_selector_condition2, "所选商品数量未达起批条件");
                setConditionVisible(true, 2, holder);
            } else {
                setConditionVisible(false, 2, holder);
            }

            // There are four cases. A new-customer limit with a purchase cap shows the combined
            // text with cap and unit; a new-customer limit alone shows the short text; a cap alone
            // shows the per-user cap; with neither, condition 3 is hidden.
            if (limitUser == 1) {/*1.限新客户*/
                if (isApplyNumLimit == 1) {/*1.限购*/
                    holder.setText(AppResources.id.tv_selector_condition3,
                            "活动商品仅限新用户购买,每用户限买" + applyNumLimitNum + (StringUtils2.StringNotNull(unitStr) ? unitStr : "件"));
                } else {
                    holder.setText(AppResources.id.tv_selector_condition3, "活动商品仅限新用户购买");
                }
                setConditionVisible(true, 3, holder);
            } else {
                if (isApplyNumLimit == 1) {
                    holder.setText(AppResources.id.tv_selector_condition3, "每用户限买" + applyNumLimitNum + (StringUtils2.StringNotNull(unitStr) ? unitStr : "件"));
                    setConditionVisible(true, 3, holder);
                } else {
                    setConditionVisible(false, 3, holder);
                }
            }

            // A collectState of 0 shows the collect label and any other value shows the remove
            // label. The click requests the opposite: 0 goes to 1, and anything else goes to 0.
            holder.setText(AppResources.id.tv_goods_add_collection, collectState == 0 ? "收藏" : "移除\n收藏");/*设置收藏状态*/
            // Closes the swipe menu on each bind, so the row starts closed however its view was
            // left.
            swipeLayout.smoothClose();/*滑动布局关闭*/
            holder.setOnClickListener(AppResources.id.tv_goods_add_collection, new View.OnClickListener() {
                @Override
                public void onClick(View v) {/*收藏商品*/
                    swipeLayout.smoothClose();/*滑动布局关闭*/
                    actionListener.collectGoods(merchRoot, collectState == 0 ? 1 : 0);
                }
            });
            holder.setOnClickListener(AppResources.id.tv_goods_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {/*删除商品*/
                    // Delete closes the menu immediately, without animation, before the removal is
                    // requested.
                    swipeLayout.quickClose();/*滑动布局关闭*/
                    actionListener.delGoods(merchId);
                }
            });
            holder.setOnClickListener(AppResources.id.ll_swipe_goods, new View.OnClickListener() {
                @Override
                public void onClick(View v) {/*跳转商品详情页*/
                    actionListener.toGoodsDetailInfo(merchId);
                }
            });
        }
    }

    /**
     * 记录条条件是否显示
     */
    private void setConditionVisible(boolean isVisible, int type, ViewHolder holder) {

        // Each case toggles its own message, and the container ll_selector_condition and the
        // divider v_goos_division are always set opposite to each other.
        switch (type) {
            case 1:/*第一条件*/
                holder.setVisible(AppResources.id.tv_selector_condition1, isVisible);
                holder.setVisible(AppResources.id.ll_selector_condition, isVisible);
                holder.setVisible(AppResources.id.v_goos_division, !isVisible);/*放在商品清单中间*/
                break;
            // For conditions 2 and 3 the container stays visible if it already was, so an earlier
            // shown condition is not hidden. Example: condition 1 off, 2 on, 3 off. After case 1
            // the container is hidden, case 2 shows it, and case 3 keeps it visible, so the
            // divider stays hidden.
            case 2:/*第二条件*/
                holder.setVisible(AppResources.id.tv_selector_condition2, isVisible);
                holder.setVisible(AppResources.id.ll_selector_condition, isVisible || holder.getView(AppResources.id.ll_selector_condition).getVisibility() == View.VISIBLE);
                // Reads the container again after the call above has set it, so the divider ends
                // up as the inverse of the container's new state.
                holder.setVisible(AppResources.id.v_goos_division, !(isVisible || holder.getView(AppResources.id.ll_selector_condition).getVisibility() == View.VISIBLE));
                break;
            case 3:/*第三条件*/
                holder.setVisible(AppResources.id.tv_selector_condition3, isVisible);
                holder.setVisible(AppResources.id.ll_selector_condition, isVisible || holder.getView(AppResources.id.ll_selector_condition).getVisibility() == View.VISIBLE);
                holder.setVisible(AppResources.id.v_goos_division, !(isVisible || holder.getView(AppResources.id.ll_selector_condition).getVisibility() == View.VISIBLE));
                break;
        }
    }

    /**
     * Converts both amounts with MoneyUtils.rahToStrNum and builds "满" + rmb + amount + "减" + rmb
     * + amount, where rmb is inherited from the parent class.
     */
    private String formatRule(long fullNumber, long discount) {
        String fNumber = MoneyUtils.rahToStrNum(fullNumber);
        String disNumber = MoneyUtils.rahToStrNum(discount);
        return "满" + rmb + fNumber + "减" + rmb + disNumber;
    }

    /**
     * 创建商品子条目
     * 标识档口信息的是否层级
     *
     * @return 返回商品的子节点
     */
    protected List<TreeItem> buildChildren(MerchRootEntity mRootEntity) {
        // A null root, or a product list failing ListNotNull, gives no children.
        List<TreeItem> goodsList = new ArrayList<>();
        if (mRootEntity != null) {
            int limitUserNum = mRootEntity.getIsApplyNumLimit();/*是否限购*/
            long applyNumLimitNum = mRootEntity.getApplyNumLimitNum();/*限购数量*/

            List<MerchSkuEntity> products = mRootEntity.getProducts();
            String unitStr = mRootEntity.getUnitType();
            if (StringUtils2.ListNotNull(products)) {
                for (int i = 0; i < products.size(); i++) {
                    MerchSkuEntity skuEntity = null;
                    try {
                        skuEntity = products.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (skuEntity == null) continue;
                    // Each SKU object is changed in place with the merchandise's unit, activity
                    // flags and purchase-limit values before its SkuItem is created.
                    skuEntity.setUnitType(unitStr);
                    skuEntity.setStrideStall(mRootEntity.isStrideStall());/*携带跨档口活动*/
                    skuEntity.setStallTopic(mRootEntity.isStallTopic());/*携带档口活动*/
                    skuEntity.setIsApplyNumLimit(limitUserNum);
                    skuEntity.setApplyNumLimitNum(applyNumLimitNum);

                    skuEntity.setStallGoodsLast(mRootEntity.isGoodsLast());
                    // skuLast marks the last SKU within this item, while last is set only when the
                    // item itself is last. With three SKUs under a last item, only index 2 gets
                    // last true; under any other item, none do.
                    skuEntity.setSkuLast(i == products.size() - 1);
                    if (mRootEntity.isLast()) {
                        skuEntity.setLast(i == products.size() - 1);
                    } else {
                        skuEntity.setLast(false);
                    }

                    goodsList.add(new SkuItem(skuEntity, this, activity));
                }
            }
        }
        return goodsList;
    }
}

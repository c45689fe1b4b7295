/*
 * Renders the header row of a stall's full-cut activity in the cart tree and builds its goods
 * rows. onBindViewHolder joins the activity's full-cut rules into ruleText. It then sets the
 * detail line and button label through setStatusText and wires the detail and gather-goods clicks
 * to CartCallback, which the hosting activity must implement. ruleText, topicId, isTopic and
 * fullCutStatus are stored in fields on each bind and read later by setStatusText and the
 * listeners. Child GoodsItem rows come from the activity's merch list, and each one is flagged as
 * part of this stall topic.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.R;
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
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class StoreActivityItem extends TreeParentItem {
    private StringBuilder ruleText;
    private CartCallback cartOperator;
    private long topicId;
    private StoreActivityEntity storeActivity;
    private int fullCutStatus;
    private int isTopic;

    /**
     * 如果 子 Item 是 第一次创建，则需要将其初始化
     */
    @Override
    protected List initChildsList(Object data) {
        // Casts the tree node's data to StoreActivityEntity, so data of any other type throws
        // ClassCastException here.
        return buildChildItems((StoreActivityEntity) data);
    }

    public StoreActivityItem(StoreActivityEntity entity, TreeParentItem parent, BaseActivity context) {
        super(entity, parent, context);
        // The hosting activity must implement CartCallback, otherwise this cast throws
        // ClassCastException when the item is constructed.
        cartOperator = (CartCallback) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_stalls_full_topic_name;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Re-read on every bind because the view holder is recycled; with null data the row and
        // its listeners are left as they were.
        storeActivity = (StoreActivityEntity) getData();
        if (storeActivity != null) {
            //设置分组下的每条数据边框
            ValnoniaDashedView valnoniaDashedView = (ValnoniaDashedView) holder.getView(R.id.zdv_sftni_view);
            valnoniaDashedView.setShowState(3);

            fullCutStatus = storeActivity.getFullCutStatus();
            topicId = storeActivity.getTopicId();
            isTopic = storeActivity.getIsTopic();
            // Rebuilt from scratch on each bind, so rules from a previous row on this recycled
            // view do not carry over.
            ruleText = new StringBuilder();
            ActivityHeadRule rule = storeActivity.getActivityHeadRule();
            if (rule != null) {
                List<ActivityRuleEntity> rules = rule.getFullCutRule();
                if (StringUtils2.ListNotNull(rules)) {
                    for (int i = 0; i < rules.size(); i++) {
                        ActivityRuleEntity subRule = null;
                        try {
                            subRule = rules.get(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (subRule != null) {
                            long fullNumber = subRule.getFullNumber();
                            long discount = subRule.getDiscount();
                            // Each rule becomes "满" + rmb + threshold + "减" + rmb + discount via
                            // formatRuleText, and rules are joined by commas with no trailing
                            // comma.
                            ruleText.append(formatRuleText(fullNumber, discount));
                            if (i != rules.size() - 1)
                                ruleText.append(",");
                        } else {
                            // A null entry discards all text built so far, but later entries still
                            // append, e.g. entries A, null, C leave only C's text.
                            ruleText = new StringBuilder();
                        }
                    }
                }
            }

            holder.setOnClickListener(R.id.tv_stalls_full_topic_title_detail, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartOperator.showStallActivityInfoDialog(StringUtils2.StringNotNull(ruleText.toString()) ? ruleText.toString() : "");
                }
            });
            setStatusText(holder);
            holder.setOnClickListener(R.id.tv_stalls_full_topic_goto_add, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the label 档口满减 only when isTopic is 1, otherwise an empty label,
                    // together with the joined rule text.
                    cartOperator.toGatherGoods(topicId, (isTopic == 1 ? "档口满减" : ""), StringUtils2.StringNotNull(ruleText.toString()) ? ruleText.toString() : "");
                }
            });
        }
    }

    private void setStatusText(ViewHolder holder) {
        // Status 0, and any value other than 1 or 2, shows the full rule list with the 去凑单 label.
        if (fullCutStatus == 0) {
            holder.setText(R.id.tv_stalls_full_topic_title_detail, StringUtils2.StringNotNull(ruleText.toString()) ? ruleText.toString() : "");
            holder.setText(R.id.tv_stalls_full_topic_goto_add, "去凑单");
        } else if (fullCutStatus == 1 || fullCutStatus == 2) {
            // Statuses 1 and 2 show the selected rule's threshold and discount as already reached.
            // Status 1 keeps the 去凑单 label and status 2 switches to 其他商品.
            ActivityRuleEntity entity = storeActivity.getSelectedFullCutRule();
            if (entity != null) {
                long minPrice = entity.getFullNumber();
                long minDiscount = entity.getDiscount();
                String infosabout = "已满" + rmb + MoneyUtils.rahToStrNum(minPrice) + ",已减" + rmb + MoneyUtils.rahToStrNum(minDiscount);
                holder.setText(R.id.tv_stalls_full_topic_title_detail, infosabout);
                holder.setText(R.id.tv_stalls_full_topic_goto_add, fullCutStatus == 1 ? "去凑单" : "其他商品");
            } else {
                // Without a selected rule only the detail text is cleared; the button label is not
                // set on this path.
                holder.setText(R.id.tv_stalls_full_topic_title_detail, "");
            }
        } else {
            holder.setText(R.id.tv_stalls_full_topic_title_detail, StringUtils2.StringNotNull(ruleText.toString()) ? ruleText.toString() : "");
            holder.setText(R.id.tv_stalls_full_topic_goto_add, "去凑单");
        }
    }

    /**
     * Both amounts go through MoneyUtils.rahToStrNum, and each is placed after rmb.
     */
    private String formatRuleText(long minPrice, long minDiscount) {
        String price = MoneyUtils.rahToStrNum(minPrice);
        String discount = MoneyUtils.rahToStrNum(minDiscount);
        return "满" + rmb + price + "减" + rmb + discount;
    }

    protected List<TreeItem> buildChildItems(StoreActivityEntity entity) {
        List<TreeItem> children = new ArrayList<>();
        if (entity != null) {
            //该标签内是否支持混批和混批数量
            int mixed = entity.getStallSupportMixed();
            long mixedNumber = entity.getStallMixedBatchNum();
            List<MerchRootEntity> rootEntities = entity.getMerchs();
            if (StringUtils2.ListNotNull(rootEntities)) {
                for (int j = 0; j < rootEntities.size(); j++) {
                    MerchRootEntity rootEntity = null;
                    try {
                        rootEntity = rootEntities.get(j);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Each non-null entry is flagged as a stall topic rather than cross-stall, and
                    // the entry at the final index gets both last flags; null entries are skipped.
                    if (rootEntity != null) {
                        rootEntity.setStrideStall(false);
                        rootEntity.setStallTopic(true);
                        rootEntity.setStallSupportMixed(mixed);
                        rootEntity.setStallMixedBatchNum(mixedNumber);
                        rootEntity.setGoodsLast(j == rootEntities.size() - 1);
                        rootEntity.setLast(j == rootEntities.size() - 1);
                        GoodsItem cartEntity = new GoodsItem(rootEntity, StoreActivityItem.this, activity);
                        children.add(cartEntity);
                    }
                }
            }
        }
        return children;
    }
}

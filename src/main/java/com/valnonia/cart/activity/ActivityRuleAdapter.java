/*
 * Shows a merchandise item's candidate promotions as a single-choice list, one row per entry, each
 * row holding a check icon and a description built from the promotion's type and its rule head.
 * The adapter keeps the list it was given and reads each entry's current flag to draw the check
 * state. setSelector rewrites those flags so only the picked position reads 1, then redraws.
 * Full-cut rules are formatted locally through formatRule, while type 3 text comes from
 * CartActivityHelper.getShowText with the same currency symbol.
 */
package com.valnonia.cart.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cart.AppResources;
import com.valnonia.core.bean.cart.ActivityHeadRule;
import com.valnonia.core.bean.cart.ActivityRuleEntity;
import com.valnonia.core.bean.cart.MerchActivityEntity;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动规则选择列表的适配器
 */
public class ActivityRuleAdapter extends BaseAdapter {
    private Context context;
    private List<MerchActivityEntity> entities;

    public ActivityRuleAdapter(Context context, List<MerchActivityEntity> entities) {
        super();
        this.context = context;
        this.entities = entities;

        // The currency symbol is read once here, so every row and every formatRule call reuse it
        // without a resource lookup per bind.
        this.rmbSymbol = context.getString(AppResources.string.rmb);
    }

    String rmbSymbol;

    @Override
    public int getCount() {
        // A null list is treated as empty rather than failing.
        return entities == null ? 0 : entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityRuleHolder holder;
        // A fresh row is inflated and its two views are cached in a holder on the tag. Recycled
        // rows reuse that holder, so the bind below must reset both the text and the icon.
        if (convertView == null) {
            holder = new ActivityRuleHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.layout.item_dialog_activity_rule, null);
            holder.checkIcon = (ImageView) convertView
                    .findViewById(AppResources.id.iv_selector_activity);
            holder.detailText = (TextView) convertView.findViewById(AppResources.id.tv_activity_detail);

            convertView.setTag(holder);
        } else {
            holder = (ActivityRuleHolder) convertView.getTag();
        }

        MerchActivityEntity entity = null;
        // A failing lookup is logged and leaves entity null. The row is then returned without
        // rebinding, showing whatever it last held.
        try {
            entity = entities.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (entity != null) {
            int type = entity.getFullSubtractType();
            StringBuffer ruleText = new StringBuffer();
            // Types 1, 2 and 3 each get their own label prefix. Any other type gets no prefix and
            // no rule text, so its row text is empty.
            if (type == 1) {
                ruleText.append("跨档口满减: ");
            } else if (type == 2) {
                ruleText.append("档口满减: ");
            } else if (type == 3) {
                ruleText.append("档口减赠: ");
            }

            int current = entity.getCurrent();
            ActivityHeadRule head = entity.getActivityHeadRule();
            if (head != null) {
                if (type == 1 || type == 2) {// 跨档口满减或档口满减
                    ArrayList<ActivityRuleEntity> rules = head.getFullCutRule();
                    if (StringUtils2.ListNotNull(rules)) {// 不是空才拼串
                        // Each cut rule becomes one segment and segments are joined by commas. For
                        // example, two rules give 'label: 满<sym>A减<sym>B,满<sym>C减<sym>D', where A
                        // to D are the amounts as formatted by MoneyUtils.rahToStrNum.
                        for (int i = 0; i < rules.size(); i++) {
                            ActivityRuleEntity rule = null;
                            try {
                                rule = rules.get(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (rule == null) {
                                continue;
                            }
                            ruleText.append(formatRule(rule.getFullNumber(), rule.getDiscount()));
                            // The comma is decided by index, so it is left off only after the
                            // final list position.
                            if (i != rules.size() - 1) {
                                ruleText.append(",");
                            }

                        }
                    }
                } else if (type == 3) {// 如果是档口活动
                    // Type 3 takes its whole text from CartActivityHelper, passing false as the
                    // last flag.
                    String showInfo = CartActivityHelper.getShowText(head, rmbSymbol,
                            false);
                    ruleText.append(showInfo);
                }
            }

            // Text is capped at two lines, so a long rule list is cut off by the TextView.
            holder.detailText.setMaxLines(2);
            holder.detailText.setText(ruleText.toString());
            // Only current == 1 draws as checked; any other value draws the normal box.
            if (current == 1) {
                holder.checkIcon.setImageResource(AppResources.drawable.checkbox_selected);
            } else {
                holder.checkIcon.setImageResource(AppResources.drawable.checkbox_normal);
            }
        }
        return convertView;
    }

    /**
     * Both amounts arrive as longs and go through MoneyUtils.rahToStrNum before being framed as
     * 满<sym>full减<sym>discount.
     */
    private String formatRule(long fullNumber, long discount) {
        String earlyAmount = MoneyUtils.rahToStrNum(fullNumber);
        String lateAmount = MoneyUtils.rahToStrNum(discount);

        return "满" + rmbSymbol + earlyAmount + "减" + rmbSymbol + lateAmount;
    }

    /**
     * Sets the entry at position to current 1 and every other non-null entry to 0; a position
     * outside the list clears them all. The flags are set on the same entity objects the caller
     * passed in. The list is then copied, null slots included, into a new ArrayList that replaces
     * the adapter's reference before the redraw. A null or empty list does nothing.
     */
    public void setSelector(int position) {
        if (StringUtils2.ListNotNull(entities)) {
            ArrayList<MerchActivityEntity> newEntities = new ArrayList<MerchActivityEntity>();
            for (int i = 0; i < entities.size(); i++) {
                MerchActivityEntity selectedRule = null;
                try {
                    selectedRule = entities.get(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (selectedRule != null) {
                    if (position == i) {
                        selectedRule.setCurrent(1);
                    } else {
                        selectedRule.setCurrent(0);
                    }
                }
                newEntities.add(selectedRule);
            }
            entities = newEntities;
            notifyDataSetChanged();
        }
    }

    static class ActivityRuleHolder {

        ImageView checkIcon;
        TextView detailText;
    }

}

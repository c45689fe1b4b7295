/*
 * Shows the recharge gift tiers, using a layout chosen by the caller. The selected look comes from
 * each tier's isSelected flag, which the recharge listeners set.
 */
package com.valnonia.ui.mime.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.bean.recharge.RechargeChild;
import com.valnonia.core.utils.MoneyUtils;

import java.util.List;

/**
 * Gift tiers of the recharge page: "recharge X, get Y"; the picked tier is shown selected.
 */
class RechargeRuleAdapter extends BaseAdapter {

    private final Context context;
    private List<RechargeChild> rules;
    private final int layoutId;

    /**
     * layoutId must contain TextViews with ids recharge_rule_money and recharge_rule_give.
     */
    RechargeRuleAdapter(Context context, List<RechargeChild> rules, int layoutId) {
        this.context = context;
        this.rules = rules;
        this.layoutId = layoutId;
    }

    /**
     * Replaces the tiers and redraws. A null list shows as empty.
     */
    void changeDataUi(List<RechargeChild> rules) {
        this.rules = rules;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rules == null ? 0 : rules.size();
    }

    @Override
    public RechargeChild getItem(int position) {
        return rules.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        // rechargeMoney and giveMoney are read as fields and formatted by
        // MoneyUtils.rahToStrNtelligent between the fixed prefix and suffix.
        RechargeChild rule = getItem(position);
        ((TextView) convertView.findViewById(R.id.recharge_rule_money))
                .setText("充" + MoneyUtils.rahToStrNtelligent(rule.rechargeMoney) + "元");
        ((TextView) convertView.findViewById(R.id.recharge_rule_give))
                .setText("送" + MoneyUtils.rahToStrNtelligent(rule.giveMoney) + "元");
        // Set on every bind because rows are recycled; a selector in the layout can then style the
        // picked tier.
        convertView.setSelected(rule.isSelected);
        return convertView;
    }
}

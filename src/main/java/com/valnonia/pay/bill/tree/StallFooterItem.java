/*
 * Renders a stall's summary row, filling resource format strings with the stall's product total
 * plus unit label and with the comma-formatted stall amount.
 */
package com.valnonia.pay.bill.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.bill.StallGoodData;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;

public class StallFooterItem extends TreeItem<StallGoodData> {

    public StallFooterItem(StallGoodData data, TreeParentItem pData, BaseActivity activity) {
        super(data, pData, activity);
    }

    @Override
    protected int initLayoutId() {
        return PayResources.layout.activity_merchandise_detail_bottom;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        StallGoodData sgd=getData();
        // The count and the unit string form one argument, which is substituted into the
        // order_detail_info format, e.g. 12 plus the unit text.
        String StallsProSumStr=sgd.getStallsProSum()+context.getString(PayResources.string.unit_1);
        String numStr=String.format(context.getString(PayResources.string.order_detail_info), StallsProSumStr);
        helper.setText(PayResources.id.pronumberAuint, numStr);
        // The stall amount is comma-formatted by StringUtils2 before it goes into the
        // total_money_str format.
        String totalStr=String.format(context.getString(PayResources.string.total_money_str), StringUtils2.addComma(sgd.getStallsMoney()));
        helper.setText(PayResources.id.mcountMoney,totalStr);
    }
}

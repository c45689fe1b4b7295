/*
 * Renders a stall's heading row showing only the stall name taken from the stall data. It is the
 * first child that StallParentItem adds for each stall.
 */
package com.valnonia.pay.bill.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.bill.StallGoodData;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.pay.PayResources;

public class StallHeaderItem extends TreeItem<StallGoodData> {

    public StallHeaderItem(StallGoodData data, TreeParentItem pData, BaseActivity activity) {
        super(data, pData, activity);
    }

    @Override
    protected int initLayoutId() {
        return PayResources.layout.activity_merchandise_detail_top;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        helper.setText(PayResources.id.text_stall_name,getData().getStallsName());// 店铺名称
    }
}

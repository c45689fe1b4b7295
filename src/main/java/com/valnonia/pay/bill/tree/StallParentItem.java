/*
 * Builds the root tree node for one stall in a bill, whose own row binds nothing. Its children
 * are, in order, a header, one merchandise node per merchandise, one gift row per gift, and a
 * footer. Each merchandise node in turn builds its product rows, so the tree has stall,
 * merchandise and product levels.
 */
package com.valnonia.pay.bill.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.StallGoodData;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;

import java.util.ArrayList;
import java.util.List;

public class StallParentItem extends TreeParentItem{


    public StallParentItem(StallGoodData data, BaseActivity activity) {
        // A stall node has no parent, which makes it a top-level node of the tree.
        super(data, null, activity);
    }

    @Override
    protected int initLayoutId() {
        return PayResources.layout.treesview_root;
    }

    /**
     * The root layout has no data to show; the stall name and totals appear in the header and
     * footer children.
     */
    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
    }

    @Override
    protected List initChildsList(Object o) {
       return buildChildren((StallGoodData) o);
    }
    /**
     * A null stall yields no children. Otherwise the header and footer are always added and empty
     * merchandise or gift lists are skipped, so 2 merchandises and 1 gift give 5 children: header,
     * 2 merchandise nodes, 1 gift row, footer.
     */
    protected List<TreeItem> buildChildren(StallGoodData data){
        List<TreeItem> items = new ArrayList<TreeItem>();
        if(data!=null){
            StallHeaderItem headerItem=new StallHeaderItem(data,this,activity);
            items.add(headerItem);
            List<Merchs> merchses =data.getMerchandises();
            ArrayList<GiftSubtractEntity> giftSubtracts=data.getGiftSubtracts();
            if (StringUtils2.ListNotNull(merchses)) {
                for (int i = 0; i < merchses.size(); i++) {
                    Merchs merchs=merchses.get(i);
                    MerchParentItem merchParentItem=new MerchParentItem(merchs,this,activity);
                	items.add(merchParentItem);
                }
            }
            if (StringUtils2.ListNotNull(giftSubtracts)) {
                for(GiftSubtractEntity gift: giftSubtracts){
                    GiftTreeItem giftTreeItem=new GiftTreeItem(gift,this,activity);
                    items.add(giftTreeItem);
                }
            }
            StallFooterItem footerItem=new StallFooterItem(data,this,activity);
            items.add(footerItem);
        }
        return items;
    }
}

/*
 * Renders a gift entry in the bill tree as one leaf row: an inline gift icon with the gift name,
 * the gift image, and the quantity.
 */
package com.valnonia.pay.bill.tree;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.pay.PayResources;

public class GiftTreeItem extends TreeItem<GiftSubtractEntity>{

    public GiftTreeItem(GiftSubtractEntity data, TreeParentItem pData, BaseActivity activity) {
        super(data, pData, activity);
    }

    @Override
    protected int initLayoutId() {
        return PayResources.layout.tree_gift_item;
    }
    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        GiftSubtractEntity obj = getData();
        // A null entry leaves the row's views as they were.
        if (obj != null) {
            long giftNumber=obj.getGiftNumber();
            String giftURL = obj.getImageUrl();
            String giftName = obj.getGiftName();
            TextViewWithImages tview= (TextViewWithImages)helper.getView(PayResources.id.tvwi_tgi_desc);
            StringBuilder gNameBuilder=new StringBuilder();
            // Puts the icon marker from addImage ahead of the name so TextViewWithImages draws the
            // icon inline, followed by one separating space.
            gNameBuilder.append(TextViewWithImages.addImage(context, PayResources.drawable.icon_zengpin));
            gNameBuilder.append(" ");//额外加入了一个空格
            gNameBuilder.append(giftName);
            tview.setText(gNameBuilder.toString());
            helper.setImageView(PayResources.id.iv_tgi_view,giftURL);
            // Quantity is shown with an "x " prefix, so 3 gifts display as "x 3".
            helper.setText(PayResources.id.tv_tgi_number,"x "+giftNumber);
        }
    }

}

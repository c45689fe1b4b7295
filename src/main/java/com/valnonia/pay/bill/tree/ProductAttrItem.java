/*
 * Renders one product row under a merchandise node: main and secondary attributes, quantity,
 * per-unit price, and a line total of quantity times price. Prices get a money symbol from
 * resources and comma formatting from StringUtils2. The secondary text is styled so that a
 * missing-stock notice stands out in orange.
 */
package com.valnonia.pay.bill.tree;

import android.text.Spanned;
import android.text.TextUtils;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;

public class ProductAttrItem extends TreeItem<Products> {
    /**
     * Merchandise unit passed down by the parent; it may be empty.
     */
    private String unit;
    private int productCount;

    public ProductAttrItem(Products data, TreeParentItem pData, BaseActivity activity,String unit,int productCount) {
        super(data, pData, activity);
        this.unit=unit;
        this.productCount=productCount;
    }
    @Override
    public TreeParentItem getParentItem() {
        return super.getParentItem();
    }
    @Override
    protected int initLayoutId() {
        return PayResources.layout.nv_merchandise_product_billlist_attr;
    }

    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        Products obj = getData();
        if (obj!= null) {
           //计算式显示的元素
            String RMB= context.getResources().getString(PayResources.string.money_symbol);
            helper.setText(PayResources.id.mainAttr, obj.getMainAttr());
            helper.setText(PayResources.id.secendAttr, buildAttrDesc(obj));
            helper.setText(PayResources.id.proattrtotleMoney,totalPrice(obj));
            helper.setText(PayResources.id.attrNumber, "x " + obj.getBuyNum());
            // Shown as "/unit", falling back to the shared unit string when the merchandise has
            // none.
            helper.setText(PayResources.id.attrUint,unitLabel(unit));
            helper.setText(PayResources.id.attePrice,RMB  + StringUtils2.addComma(obj.getPrice()));
        }
    }

    private String unitLabel(String unit) {
        if(!TextUtils.isEmpty(unit)){
            return "/"+unit;
        }else{
            return "/"+ context.getResources().getString(PayResources.string.unit_1);
        }
    }

    /**
     * Multiplies quantity by unit price before formatting, so 3 items at 12.5 show the symbol
     * followed by 37.5 with commas added.
     */
    private String totalPrice(Products obj) {
        return context.getResources().getString(PayResources.string.money_symbol) +  StringUtils2.addComma(obj.getBuyNum()*obj.getPrice());
    }


    /**
     * The secondary attribute is added in dark grey with a leading slash, then the no-stock notice
     * in orange when the product has no stock. If neither applies, the spanned text is empty.
     */
    private Spanned buildAttrDesc(Products obj) {
        SpannableBuilder unit = new SpannableBuilder();
        if (!TextUtils.isEmpty(obj.getSecondAttr())) {
            unit.AddColor("#222222", "/" + obj.getSecondAttr());
        }
        if (!obj.isHasStock()) {
            unit.AddColor("#FF6600", "(此商品在当前区域无库存)");
        }
        return unit.ToSpannedText();
    }
}

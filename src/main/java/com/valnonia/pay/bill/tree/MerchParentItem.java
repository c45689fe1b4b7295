/*
 * Builds the tree node for one merchandise in a bill. Its children are one attribute row per
 * product, each given the merchandise unit and the product count. Its own row shows the image,
 * name and minimum-purchase text, and switches promotion tags on or off from integer flags on the
 * merchandise. Unit and listing labels are read from string resources once in the constructor and
 * reused on every bind.
 */
package com.valnonia.pay.bill.tree;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.pay.PayResources;

import java.util.ArrayList;
import java.util.List;

public class MerchParentItem extends TreeParentItem {
    /**
     * Fallback unit text used when the merchandise has no unit of its own.
     */
    private String unitLabel="";
    private String listingLabel;
    @Override
    protected List initChildsList(Object o) {
        return buildChildren((Merchs) o);
    }

    public MerchParentItem(Merchs data, TreeParentItem pData, BaseActivity activity) {
        super(data, pData, activity);
        unitLabel=activity.getContext().getString(PayResources.string.unit_1);
        listingLabel=activity.getContext().getString(PayResources.string.order_listing_1);
    }

    /**
     * A null merchandise or an empty product list gives no children. Each product is flagged on
     * whether it is the last one, so with 3 products only index 2 gets true. Because the flag is
     * set on the shared product object, building the children again rewrites it.
     */
    protected List<TreeItem> buildChildren(Merchs data){
        List<TreeItem> items = new ArrayList<TreeItem>();
        if (data!= null) {
            List<Products> products=  data.getProducts();
            if (StringUtils2.ListNotNull(products)) {
                for (int i=0;i<products.size();i++) {
                    Products product = products.get(i);
                    if(i==products.size()-1){
                        product.setLastSkuitem(true);
                    }else{
                        product.setLastSkuitem(false);
                    }
                    ProductAttrItem item=new ProductAttrItem(product,this,activity,data.getMerchUnit(),products.size());
                    items.add(item);
                }
            }
        }
        return items;
    }
    @Override
    protected int initLayoutId() {
        return PayResources.layout.item_nvproduct_new_billlist;
    }
    @Override
    public void onBindViewHolder(ViewHolder helper, int position) {
        Merchs obj = (Merchs) getData();
        if (obj != null) {
            bindMerchView(helper, obj);
        }
    }

    private void bindMerchView(ViewHolder helper, Merchs obj) {
        TextView stageTag=(TextView)helper.getView(PayResources.id.yi_tag);
        TextView topicTag=(TextView)helper.getView(PayResources.id.cuxiao_tag);
        TextView manjianTag=(TextView)helper.getView(PayResources.id.manjian_tag);
        TextView mixTag=(TextView)helper.getView(PayResources.id.pi_tag);
        TextView freeshippingTag=(TextView)helper.getView(PayResources.id.jianzeng_tag);

        ImageView proImage = (ImageView) helper.getView(PayResources.id.mbill_proIv);
        // Builds the image URL through getImgURL and requests a 140 by 140 size.
        String proImageUrl=ImageUrlUtils.addImageSize(StringUtils2.getImgURL(obj.getMerchImage()),140,140);
        ImageLoader.displayImage(proImageUrl, proImage);

        helper.setText(PayResources.id.mbill_proName, obj.getMerchName());
        helper.setText(PayResources.id.mbill_proNumber,buildMinLimitText(obj));
        //促销标签
        if(obj.getTopicType()==1){
            stageTag.setVisibility(View.VISIBLE);
            topicTag.setVisibility(View.GONE);
        }else if (obj.getTopicType()==2){
            stageTag.setVisibility(View.GONE);
            topicTag.setVisibility(View.VISIBLE);
        }else{
            stageTag.setVisibility(View.GONE);
            topicTag.setVisibility(View.GONE);
        }
        // Each flag shows its tag only when it equals exactly 1. Every branch sets visibility
        // explicitly, so no tag keeps its state from an earlier bind.
        if(obj.getIsCutMerchanModel()==1){
            manjianTag.setVisibility(View.VISIBLE);
        }else{
            manjianTag.setVisibility(View.GONE);
        }
        if(obj.getIsReducePresent()==1){
            freeshippingTag.setVisibility(View.VISIBLE);
        }else{
            freeshippingTag.setVisibility(View.GONE);
        }
        if(obj.getSupportMixed()==1){
            mixTag.setVisibility(View.VISIBLE);
        }else{
            mixTag.setVisibility(View.GONE);
        }

    }
    /**
     * Joins the minimum count, the unit and the listing label; a merchandise with no unit uses the
     * fallback unit. For a minimum of 5 and unit "box" the text is "5box" followed by the listing
     * label.
     */
    private String buildMinLimitText(Merchs obj){
        String minLimitText ;
        if(TextUtils.isEmpty(obj.getMerchUnit())){
            minLimitText=obj.getMinLimitNum()+unitLabel+listingLabel;
        }else{
            minLimitText=obj.getMinLimitNum()+obj.getMerchUnit()+listingLabel;
        }
        return minLimitText;
    }
}

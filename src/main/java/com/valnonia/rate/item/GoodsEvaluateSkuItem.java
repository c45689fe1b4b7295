/*
 * Binds one product row inside a store group of a review tree: the product image, the name, and an
 * attribute label that shows only when there is text for it. lastInGroup is set by the store item
 * that builds these rows and is true only for the final row. It decides which dividers show, so
 * the last row of a group gets a different separator. Tapping the review action opens the review
 * screen with the store name and item id, then finishes the hosting activity. Tapping the product
 * area opens the detail screen keyed by the product info id.
 */
package com.valnonia.rate.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateSkuEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.rate.R;

public class GoodsEvaluateSkuItem  extends TreeItem<GoodsEvaluateSkuEntity> {

    private String storeName;
    /**
     * True only for the last SKU row of its store; read on every bind to pick the divider set.
     */
    boolean lastInGroup;
    public GoodsEvaluateSkuItem(GoodsEvaluateSkuEntity data, TreeParentItem parentItem, BaseActivity activity, String storeName,boolean lastInGroup) {
        super(data, parentItem, activity);
        this.storeName = storeName;
        this.lastInGroup = lastInGroup;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.item_goods_evaluate;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set all three dividers, so no view keeps the visibility left from an
        // earlier bind.
        if(lastInGroup){
            holder.getView(R.id.child_divider).setVisibility(View.VISIBLE);
            holder.getView(R.id.common_divider2).setVisibility(View.VISIBLE);
            holder.getView(R.id.common_divider).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.child_divider).setVisibility(View.GONE);
            holder.getView(R.id.common_divider2).setVisibility(View.GONE);
            holder.getView(R.id.common_divider).setVisibility(View.VISIBLE);
        }
        final GoodsEvaluateSkuEntity data = getData();
        if(data!=null){
            holder.setImageView(R.id.goods_image, data.getImgUrl());
            holder.setText(R.id.goods_name, data.getProductName());
            TextView textView = (TextView)holder.getView(R.id.goods_label);
            // When the SKU attribute text fails StringUtils2.StringNotNull, the label is hidden
            // rather than left empty.
            if(StringUtils2.StringNotNull(data.getAttributeValueSku())){
                textView.setVisibility(View.VISIBLE);
                textView.setText(data.getAttributeValueSku());
            }else{
                textView.setVisibility(View.GONE);
            }
            TextView evaluateTv = (TextView)holder.getView(R.id.goods_to_evaluate);
            evaluateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store name comes from the constructor, and the item id is turned into
                    // text by concatenation before it goes into the extras map.
                    activity.startClass(context.getString(R.string.GoodsEvaluateActivity), MapUtils.getHashObj(new String[]{"storeName", storeName,
                            "it_id", ""+data.getItemId()}));
                    // The hosting activity is finished after the review screen launches, so going
                    // back does not return to this list.
                    if(activity!=null && activity.getActivity()!=null){
                        activity.getActivity().finish();
                    }
                }
            });
            RelativeLayout goodsDetail = (RelativeLayout)holder.getView(R.id.goods_info_layout);
            goodsDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This uses the product info id, not the item id that the review action sends.
                    activity.startClass(context.getString(R.string.MerchDetailActivity), MapUtils.getHashObj(new String[]{"merchId", ""+data.getPmInfoId()}));
                }
            });
        }
    }
}

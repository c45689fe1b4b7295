/*
 * Shows one gift attached to a reduce-and-gift rule as a leaf row. Binding copies the gift's ids
 * into fields and fills in the icon-prefixed name, the picture and the quantity. It also wires two
 * clicks that read those fields: one opens the gift detail and one deletes the gift, both through
 * the host activity's CartCallback. Whether the gift is the last one decides the selector's show
 * state and which of two dividers is visible.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.TextViewWithImages;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.ui.BaseActivity;

/**
 * Description: 赠品展示
 */

public class GiftSubtractItem extends TreeItem<GiftSubtractEntity> {

    /**
     * These ids are filled on each bind from the gift data and read later by the click listeners;
     * they stay zero until the first bind with non-null data.
     */
    private long giftPmId;
    private long giftId;
    private long stallId;
    private long topicId; //活动id
    private long ruleId;

    private CartCallback actionListener;
    public GiftSubtractItem(GiftSubtractEntity data, TreeParentItem parent, BaseActivity activity) {
        super(data, parent, activity);
        // The host activity must implement CartCallback, or this cast throws ClassCastException at
        // construction.
        actionListener = (CartCallback) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_gift_subtract_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        GiftSubtractEntity giftData = getData();
        if(giftData!=null){
            giftPmId = giftData.getGiftPmId();
            giftId = giftData.getGiftId();
            stallId = giftData.getStallId();
            topicId = giftData.getTopicId();
            ruleId = giftData.getRuleId();

            boolean isGiftLast = giftData.isLast();

            ValnoniaDashedView itemSelectorView = (ValnoniaDashedView) holder.getView(AppResources.id.zdv_gisti_view);//左侧选择区域
            //选择框状态
            itemSelectorView.setSelector(1);
            // The last gift gets show state 2 and every other gift gets 0, while the selector
            // itself is fixed at 1 for all gifts.
            itemSelectorView.setShowState(isGiftLast ? 2 : 0);

            TextViewWithImages tvw_goodsDesc = (TextViewWithImages) holder.getView(AppResources.id.tvwi_gisti_desc);
            tvw_goodsDesc.setText(TextViewWithImages.addImage(context, AppResources.drawable.icon_zengpin)+" "+giftData.getGiftName());

            holder.setImageView(AppResources.id.iv_gisti_view, giftData.getImageUrl());
            holder.setText(AppResources.id.tv_gisti_number, "x "+giftData.getGiftNumber());

            holder.setOnClickListener(AppResources.id.ll_sml_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转赠品详情
                    actionListener.toGiftDetailInfo(giftPmId);
                }
            });

            holder.setOnClickListener(AppResources.id.tv_gift_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rule key joins the three ids with underscores, so stall 12, topic 3 and
                    // rule 7 give "12_3_7"; it is passed together with the gift id.
                    actionListener.delGift(stallId+"_"+topicId+"_"+ruleId,giftId);
                }
            });
            if(isGiftLast){
                setDivisionVisible(true, false, holder);
            }else{
                setDivisionVisible(true, true, holder);
            }
        }
    }

    /**
     * 分隔线显示
     * @param isGoodsShow 商品清单中是否显示
     * @param isNotLast  是否不是最后赠品
     */
    private void setDivisionVisible(boolean isGoodsShow,boolean isNotLast,ViewHolder holder){
        // Both dividers are made visible first and then one is hidden again. The net result is
        // that a gift that is not last keeps only v_gift_division_Left, and the last gift keeps
        // only v_gift_division.
        if(isGoodsShow) {
            holder.setVisible(AppResources.id.v_gift_division, true);
            holder.setVisible(AppResources.id.v_gift_division_Left, true);
            if(isNotLast) {    //不是最后个赠品 分隔线从商品名称开始
                holder.setVisible(AppResources.id.v_gift_division, false);
                holder.setVisible(AppResources.id.v_gift_division_Left, true);
            }else{  //最后一个赠品 分隔线要左侧对齐
                holder.setVisible(AppResources.id.v_gift_division, true);
                holder.setVisible(AppResources.id.v_gift_division_Left, false);
            }
        }else{  //全部都没有分隔线 不显示
            holder.setVisible(AppResources.id.v_gift_division, false);
            holder.setVisible(AppResources.id.v_gift_division_Left, false);
        }
    }
}

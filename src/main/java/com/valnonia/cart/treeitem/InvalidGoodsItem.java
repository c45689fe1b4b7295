/*
 * Renders one invalid cart item as a leaf row inside the invalid-goods group. Binding picks a
 * status tag from the entity type and shows the name and picture. It also wires a tap that opens
 * the goods detail and a swipe-menu delete; both report merchId to the host activity through
 * CartCallback.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.AppResources;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;

public class InvalidGoodsItem extends TreeItem<MerchRootEntity> {

    /**
     * Set on bind and read by both click listeners when they fire.
     */
    private long merchId;
    private CartCallback actionListener;
    private SwipeMenuLayout swipeLayout;
    public InvalidGoodsItem(MerchRootEntity data, TreeParentItem parent, BaseActivity activity) {
        super(data, parent, activity);
        // The host activity must implement CartCallback, or this cast throws ClassCastException.
        actionListener = (CartCallback) activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.layout.treesview_invalid_goods_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        MerchRootEntity entity = getData();
        if(entity!=null){
            swipeLayout = (SwipeMenuLayout) holder.getView(AppResources.id.invalid_swipe_layout);

            merchId = entity.getMerchId();

            String merchImage = entity.getMerchImage();
            String merchName = entity.getMerchName();
            int state = entity.getType();

            // Type 1 and any unrecognised type show the off-shelf tag; type 2 shows the deleted
            // tag and type 3 the no-permission tag.
            String stateStr = "商品已下架";
            if(state == 1){
                stateStr = "商品已下架";
            }else if(state == 2){
                stateStr = "商品已删除";
            }else if(state == 3){
                stateStr = "无购买权限";
            }
            holder.setText(AppResources.id.tv_invalid_goods_tag, stateStr);
            // A name failing StringNotNull is shown as an empty string.
            holder.setText(AppResources.id.tv_invalid_goods_name, StringUtils2.StringNotNull(merchName)? merchName :"");
            holder.setImageView(AppResources.id.iv_invalid_goods_pic, ImageUrlUtils.addImageSize(merchImage, 140));

            holder.setOnClickListener(AppResources.id.ll_swipe_invalid, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionListener.toGoodsDetailInfo(merchId);
                }
            });

            holder.setOnClickListener(AppResources.id.tv_invalid_goods_delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除失效商品
                    actionListener.delInvalidGoods(merchId);
                    // The swipe menu is closed after the delete request has been sent to the host.
                    swipeLayout.smoothClose();
                }
            });
        }
    }
}

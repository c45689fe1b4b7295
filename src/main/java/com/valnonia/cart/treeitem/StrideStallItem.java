/*
 * Renders a stall header inside a cross-stall promotion group and builds that stall's goods as its
 * children. Unlike StallTitleItem, it has no select-all control and creates no activity rows.
 * buildChildren adds the goods of every topic in the stall as GoodsItem children marked as
 * cross-stall goods. Binding shows the stall name, the optional detail link, the coupon entry and
 * the minimum-purchase notice. Clicks are sent to CartCallback, the hosting activity cast in the
 * constructor.
 */
package com.valnonia.cart.treeitem;

import android.view.View;

import com.valnonia.cart.R;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.core.bean.cart.MerchRootEntity;
import com.valnonia.core.bean.cart.StoreActivityEntity;
import com.valnonia.core.bean.cart.StoreRootEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨店满减中档口信息Item
 */
public class StrideStallItem extends TreeParentItem {
    private StoreRootEntity storeRoot;
    private CartCallback listener;

    public StrideStallItem(StoreRootEntity storeRoot, TreeParentItem parent, BaseActivity activity) {
        super(storeRoot, parent, activity);
        // The activity must implement CartCallback, otherwise this cast throws ClassCastException
        // when the item is constructed.
        this.listener = (CartCallback)activity;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_stride_stalls_name;
    }

    @Override
    protected List initChildsList(Object o) {
        return buildChildren((StoreRootEntity) o);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The data is re-read on every bind. If it is null, all views of this header are left as
        // they were.
        storeRoot = (StoreRootEntity) getData();
        if (storeRoot != null) {
            //档口虚实线
            ValnoniaDashedView statti_view = (ValnoniaDashedView) holder.getView(R.id.zdv_ssni_view);
            statti_view.setShowState(0);

            final int isEasygoStore = storeRoot.getIsEasygoStore();
            final long stallId = storeRoot.getStallId();    //档口id
            String stallName = storeRoot.getStallName(); 			    // 档口名称
            int isGetCoupon = storeRoot.getIsGetCoupon(); 			    // 是否有可领优惠券 0 否 1 是
            int isShowBatchMoney = storeRoot.getIsShowBatchMoney();  	// 是否显示未达起售金额提示 1 显示
            final double minPurchaseAmount = storeRoot.getMinPurchaseAmount(); // 起售金额

            if(StringUtils2.StringNotNull(stallName)) {
                holder.setText(R.id.tv_stride_stalls_name_detail, stallName);
            } else {
                holder.setText(R.id.tv_stride_stalls_name_detail, "");
            }


            // A stall flagged 1 gets no arrow and no detail link. Any other value shows the arrow
            // and opens the stall detail by stallId.
            if(isEasygoStore == 1) {// 是二方档口
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_stride_stalls_name_detail, 0, 0, 0, 0);
                holder.setOnClickListener(R.id.tv_stride_stalls_name_detail, null);
            } else {
                holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_stride_stalls_name_detail, 0, 0, R.drawable.dangkou_jianotu, 0);
                holder.setOnClickListener(
                        R.id.tv_stride_stalls_name_detail,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.toStallDetailInfo(stallId);
                            }
                        }
                );
            }

            // The coupon entry is shown and wired only when isGetCoupon is 1, and is hidden
            // otherwise.
            if(isGetCoupon == 1) {// 有可领取优惠券
                holder.setVisible(R.id.tv_stride_stalls_collar_coupons, true);
                holder.setOnClickListener(
                        R.id.tv_stride_stalls_collar_coupons,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.toReceiveCoupon(stallId);
                            }
                        }
                );
            } else {
                holder.setVisible(R.id.tv_stride_stalls_collar_coupons, false);
            }

            // The notice is cleared as well as hidden when isShowBatchMoney is not 1, so that no
            // earlier amount remains.
            if(isShowBatchMoney == 1) {
                holder.setVisible(R.id.tv_minPurchaseAmount, true);
                holder.setText(R.id.tv_minPurchaseAmount, "所选商品金额未达到起售金额(" + rmb + StringUtils2.addComma(minPurchaseAmount) + ")");
            } else {
                holder.setVisible(R.id.tv_minPurchaseAmount, false);
                holder.setText(R.id.tv_minPurchaseAmount, "");
            }
        }
    }

    /**
     * The topic type is not checked here, so every topic contributes its goods. All goods share
     * the stall's mixed-purchase flag and batch count.
     */
    protected List<TreeItem> buildChildren(StoreRootEntity stalls) {
        List<TreeItem> treeItemList = new ArrayList<>();
        if (stalls != null) {
            List<StoreActivityEntity> storeActivityEntities = stalls.getStoreTopicVOList();
            int supportMixed = stalls.getSupportMixed();        //是否支持允许混购
            long mixedBatchNum = stalls.getMixedBatchNum();     //档口混购批次数
            if (StringUtils2.ListNotNull(storeActivityEntities)) {
                for (int i = 0; i < storeActivityEntities.size(); i++) {
                    StoreActivityEntity storeActivityEntity = null;
                    try {
                        storeActivityEntity = storeActivityEntities.get(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (storeActivityEntity != null) {
                        List<MerchRootEntity> merchRootEntities = storeActivityEntity.getMerchs();
                        if (StringUtils2.ListNotNull(merchRootEntities)) {
                            for (int j = 0; j < merchRootEntities.size(); j++) {
                                MerchRootEntity merchRootEntity = null;
                                try {
                                    merchRootEntity = merchRootEntities.get(j);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (merchRootEntity != null) {
                                    // Both flags are set to true, which marks these goods as part
                                    // of a cross-stall promotion group.
                                    merchRootEntity.setStrideStall(true);
                                    merchRootEntity.setStallTopic(true);
                                    merchRootEntity.setStallSupportMixed(supportMixed);
                                    merchRootEntity.setStallMixedBatchNum(mixedBatchNum);

                                    // goodsLast marks the end of each topic's goods. last is set
                                    // only on the final good of the final topic, and only when the
                                    // stall itself is marked last. Example: for a stall marked
                                    // last with topics of 2 and 3 goods, j=1 in topic 0 gets only
                                    // goodsLast, and j=2 in topic 1 gets both flags.
                                    merchRootEntity.setGoodsLast((j == merchRootEntities.size() - 1));
                                    if (stalls.isLast()) {
                                        merchRootEntity.setLast((j == merchRootEntities.size() - 1) && (i == storeActivityEntities.size() - 1));
                                    } else {
                                        merchRootEntity.setLast(false);
                                    }
                                    GoodsItem item = new GoodsItem(merchRootEntity, this, activity);
                                    treeItemList.add(item);
                                }
                            }
                        }
                    }
                }
            }
        }

        return treeItemList;
    }
}

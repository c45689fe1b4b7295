/*
 * Renders one SKU row of the cart tree and turns its clicks and quantity edits into CartCallback
 * calls on the hosting activity. onBindViewHolder reads the MerchSkuEntity and picks the
 * dashed-border state and the divider. It builds the attribute, price and price-drop text, decides
 * whether the quantity chooser or a purchase-limit notice is shown, and wires the selection,
 * delete and quantity listeners. Stock, cart count and limit values are copied into fields on each
 * bind, so those listeners see the values of the latest bind. Child rows are GiftSubtractItem
 * entries, built by buildChildItems from the SKU's gift/subtract list.
 */
package com.valnonia.cart.treeitem;

import android.graphics.Color;
import android.view.View;

import com.valnonia.cart.R;
import com.valnonia.cart.activity.CartCallback;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.component.widgets.ValnoniaDashedView;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.bean.cart.MerchSkuEntity;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SkuItem extends TreeParentItem {
    private CartCallback cartOperator;
    private MerchChooseNumView chooseNumView;
    /**
     * Last status reported by the quantity chooser's change listener. It is null until the first
     * change, and numChangeMax reacts only while it is EDIT.
     */
    private MerchChooseNumView.MerchChooseNumViewStatus chooseNumStatus;
    private MerchSkuEntity skuEntity;
    private SwipeMenuLayout swipeLayout;

    /**
     * These fields are overwritten on every bind and read later by the click and quantity
     * listeners, so a listener always works with the values of the most recent bind of this item.
     */
    private long stockNum;
    private long buyNum;
    private long productId;
    /**
     * A value of 1 switches the chooser maximum and the over-stock toasts to the per-user limit
     * rules below; any other value uses stock alone.
     */
    private int applyNumLimit;
    private long applyNumLimitNum;

    /**
     * 如果 子 Item 是 第一次创建，则需要将其初始化
     */
    @Override
    protected List initChildsList(Object data) {
        // Casts the tree node's data to MerchSkuEntity, so data of any other type throws
        // ClassCastException here.
        return buildChildItems((MerchSkuEntity) data);
    }

    public SkuItem(MerchSkuEntity entity, TreeParentItem parent, BaseActivity context) {
        super(entity, parent, context);
        // The hosting activity must implement CartCallback, otherwise this cast throws
        // ClassCastException when the item is constructed.
        cartOperator = (CartCallback) context;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.treesview_sku;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Re-read on every bind because the view holder is recycled; with null data nothing in the
        // row is updated.
        skuEntity = (MerchSkuEntity) getData();
        if (skuEntity != null) {
            //设置分组下的每条数据边框
            ValnoniaDashedView valnoniaDashedView = (ValnoniaDashedView) holder.getView(R.id.zdv_sku_view);
            chooseNumView = (MerchChooseNumView) holder.getView(R.id.mcnv_sku_number);
            swipeLayout = (SwipeMenuLayout) holder.getView(R.id.sku_swipe_layout);
            //分组数据是否是本店铺
            if (skuEntity.isStrideStall()) {//true:跨档
                if (skuEntity.isLast()) {
                    valnoniaDashedView.setShowState(2);
                } else {
                    valnoniaDashedView.setShowState(0);
                }
            } else {//false:避档
                if (skuEntity.isStallTopic()) {//避档中的优惠组合
                    if (skuEntity.isLast()) {
                        //如果该子条目下没有优惠数据，则应该按照普通子条目
                        List<GiftSubtractEntity> audSubtractEntityList = skuEntity.getGiftSubtracts();
                        // A last row in a stall topic that still has gift/subtract entries uses
                        // state 0, like a middle row, because those entries are drawn beneath it
                        // as child rows. Without entries it takes state 2, as a last cross-stall
                        // row does.
                        if (StringUtils2.ListNotNull(audSubtractEntityList)) {
                            valnoniaDashedView.setShowState(0);
                        } else {
                            valnoniaDashedView.setShowState(2);
                        }
                    } else {
                        valnoniaDashedView.setShowState(0);
                    }
                } else {//本就是避档中的普通子条目
                    valnoniaDashedView.setShowState(1);
                }
            }
            /**
             *  0：没有勾选
             *  1：勾选
             *  2：不可勾选
             * */
            final int selectState = skuEntity.getIsSelect();
            valnoniaDashedView.setSelector(selectState);
            // Rows in state 2 get no listener, and passing null clears a listener left on a
            // recycled view by an earlier row.
            if (selectState != 2) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An unselected row (0) requests state 1 and a selected row (1) requests
                        // 0. The state is captured at bind time, so the row must be rebound before
                        // a second click can toggle it back.
                        cartOperator.checkSKU(skuEntity, selectState == 0 ? 1 : 0);
                    }
                };
                valnoniaDashedView.setOnClickListener(clickListener);
            } else {
                valnoniaDashedView.setOnClickListener(null);
            }

            /**
             *  0:所有用户
             * 限购用户类型
             * */
            int isNewUser = skuEntity.getLimitUser();
            /**
             *  0:FALSE
             * 是否是新用户
             * */
            int isNew = skuEntity.getIsNewUser();
            buyNum = skuEntity.getBuyNum();
            double price = skuEntity.getCartPrice();
            String mainAttr = skuEntity.getMainAttr();
            String skuAttr = skuEntity.getSecondAttr();
            productId = skuEntity.getProductId();
            stockNum = skuEntity.getStockNum();
            int type = skuEntity.getTopicType();
            String unit = skuEntity.getUnitType();
            boolean checkDistRange = skuEntity.isCheckDistRange();
            applyNumLimit = skuEntity.getIsApplyNumLimit();
            long canBuyNum = skuEntity.getCanBuyNum();
            boolean isPlusEnable = skuEntity.isPlusEnable();
            double rangePrice = skuEntity.getRangePrice();
            applyNumLimitNum = skuEntity.getApplyNumLimitNum();

            // Joins the main and secondary attributes with a space, e.g. "Red" and "XL" give "Red
            // XL". With an empty main attribute the text starts with the space, e.g. " XL".
            StringBuilder infoBuncher = new StringBuilder();
            if (StringUtils2.StringNotNull(mainAttr))
                infoBuncher.append(mainAttr);
            else
                infoBuncher.append("");
            if (StringUtils2.StringNotNull(skuAttr)) {
                infoBuncher.append(" ").append(skuAttr);
            } else
                infoBuncher.append("");
            if (StringUtils2.StringNotNull(infoBuncher.toString()))
                holder.setText(R.id.tv_sku_detail, infoBuncher.toString());
            else
                holder.setText(R.id.tv_sku_detail, "");

            SpannableBuilder price_span = new SpannableBuilder();
            price_span.addText(11, Color.parseColor("#FF6600"), rmb);
            // The price shown is rangePrice, not the cart price read into price.
            price_span.addText(13, Color.parseColor("#FF6600"), StringUtils2.addComma(rangePrice));
            // Falls back to the unit 件 when the SKU has no unit type.
            if (!StringUtils2.StringNotNull(unit))
                unit = "件";
            price_span.addText(11, Color.parseColor("#000000"), "/" + unit);
            holder.setText(R.id.tv_sku_price, price_span.toSpannableString());

            setTopicTag(holder, type);
            //处理已降
            if (price != 0) {
                // The price-drop badge is shown only when the cart price is non-zero and exceeds
                // rangePrice by at least 1.0, e.g. 25.5 against 20.0 gives a drop of 5.5.
                double temp_price = price - rangePrice;
                if (temp_price >= 1.0) {
                    String str = StringUtils2.addComma(temp_price);
                    String result = null;
                    try {
                        // Keeps only the integer part of the formatted drop, e.g. "5.50" becomes
                        // "5". If the text has no dot, substring(0, -1) throws, result stays null
                        // and the badge is hidden.
                        result = str.substring(0, str.indexOf("."));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (StringUtils2.StringNotNull(result)) {
                        holder.setText(R.id.tv_price_cut, "已降" + rmb + result);
                        holder.setVisible(R.id.tv_price_cut, true);
                    } else
                        holder.setVisible(R.id.tv_price_cut, false);
                } else
                    holder.setVisible(R.id.tv_price_cut, false);
            } else
                holder.setVisible(R.id.tv_price_cut, false);

            // When the range check is false, neither the chooser nor a limit notice is shown,
            // whatever the stock.
            if (!checkDistRange) {
                //true:有购买权限
                chooseNumView.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_limit_condition, false);
            } else {
                //判断是否有库存
                if (stockNum <= 0) {//没有库存
                    // With no stock, the restocking notice takes the chooser's place.
                    chooseNumView.setVisibility(View.GONE);
                    //显示无库存
                    holder.setVisible(R.id.tv_limit_condition, true);
                    holder.setText(R.id.tv_limit_condition, "补货中");
                } else {//有库存
                    // isNewUser holds the limit-user type. A value of 0 lets every user buy; any
                    // other value allows buying only when the user's isNew flag is non-zero.
                    if (isNewUser == 0) {//所有用户
                        chooseNumView.setVisibility(View.VISIBLE);
                        holder.setVisible(R.id.tv_limit_condition, false);
                    } else {//新用户
                        if (isNew == 0) {
                            //不是新用户，需要显示不能购买
                            chooseNumView.setVisibility(View.GONE);
                            holder.setVisible(R.id.tv_limit_condition, true);
                            holder.setText(R.id.tv_limit_condition, "仅限新用户购买");
                        } else {
                            //有购买权限
                            chooseNumView.setVisibility(View.VISIBLE);
                            holder.setVisible(R.id.tv_limit_condition, false);
                            holder.setText(R.id.tv_limit_condition, "");
                        }
                    }
                    // Reads back the visibility set just above. The over-stock warning
                    // tv_stock_min appears only for a buyable row whose cart count exceeds stock,
                    // e.g. 8 in the cart with 5 in stock. numChange later checks whether this
                    // warning is visible.
                    if (chooseNumView.getVisibility() == View.VISIBLE) {//有购买权限
                        if (buyNum > stockNum) {
                            holder.setVisible(R.id.tv_stock_min, true);
                        } else {
                            holder.setVisible(R.id.tv_stock_min, false);
                        }
                    } else {
                        holder.setVisible(R.id.tv_stock_min, false);
                    }
                }
            }
            // Closes any swipe menu left open on this recycled view by a previous row.
            swipeLayout.quickClose();
            holder.setOnClickListener(R.id.tv_sku_delete, new View.OnClickListener() {//删除
                @Override
                public void onClick(View view) {
                    // Deletion is keyed by the productId from the latest bind, and the menu is
                    // closed right after the call.
                    cartOperator.delSku(productId);
                    swipeLayout.quickClose();
                }
            });
            //开启筛选器本身的监听事件
            chooseNumView.setTextViewMax();
            //判断能够增加
            chooseNumView.setPlusEnable(isPlusEnable);
            // With applyNumLimit 1 and canBuyNum below stock, the cap is buyNum + canBuyNum, e.g.
            // 3 in the cart and 2 more allowed gives 5 even with 10 in stock; with canBuyNum 20
            // the cap is the stock, 10. In every other case the cap is stockNum.
            chooseNumView.setMaxNum(applyNumLimit == 1 ? (canBuyNum < stockNum ? buyNum + canBuyNum : stockNum) : stockNum);
            // Both bounds are applied before the current cart count is set.
            chooseNumView.setMinNum(1);
            chooseNumView.setNum(buyNum);
            chooseNumView.setiChooseNumChangeEnable(new MerchChooseNumView.IChooseNumChangeEnable() {
                @Override
                public void numChangeMax(long maxNum, long stock) {
                    // Acts only after the change listener has recorded EDIT status. When the
                    // requested maximum exceeds stock it resets the cart count to stock. The toast
                    // is skipped if the per-user limit applies and applyNumLimitNum does not
                    // exceed stockNum.
                    if (chooseNumStatus == MerchChooseNumView.MerchChooseNumViewStatus.EDIT) {
                        if (maxNum > stock) {
                            if (applyNumLimit == 1) {
                                if (applyNumLimitNum > (stockNum)) {
                                    ToastUtils.toastShow(context, "所选数量已超出\n  商品最大库存", R.drawable.tip_info_xhdip);
                                }
                            } else
                                ToastUtils.toastShow(context, "所选数量已超出\n  商品最大库存", R.drawable.tip_info_xhdip);
                            // Sends stock as the new count and the bound buyNum as the previous
                            // count.
                            cartOperator.changeGoodsBuyNum(skuEntity, stock, buyNum);
                        }
                    }
                }

                @Override
                public void numChangeMin(long minNum, long stock) {
                }
            });
            chooseNumView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
                @Override
                public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus chooseNumViewStatus) {
                    // Stored for numChangeMax, which reacts only to EDIT.
                    chooseNumStatus = chooseNumViewStatus;
                    // While the over-stock warning is shown, the first change is clamped to stock
                    // (e.g. 8 in the cart, 5 in stock, user picks 7, giving 5), reported, and the
                    // warning is hidden, so later changes take the else branch.
                    if (holder.getView(R.id.tv_stock_min).getVisibility() == View.VISIBLE) {
                        if (num > stockNum) {
                            chooseNumView.setNum(stockNum);
                            cartOperator.changeGoodsBuyNum(skuEntity, stockNum, buyNum);
                        } else {
                            chooseNumView.setNum(num);
                            cartOperator.changeGoodsBuyNum(skuEntity, num, buyNum);
                        }
                        holder.setVisible(R.id.tv_stock_min, false);
                    } else {
                        // Reaching stock shows the maximum-stock toast, except under the per-user
                        // limit when applyNumLimitNum is not above stockNum. The new count is
                        // reported either way.
                        if (num >= stockNum) {
                            String info = "已达该商品\n最大库存量";
                            if (applyNumLimit == 1) {
                                if (applyNumLimitNum > stockNum)
                                    ToastUtils.toastShow(context, info, R.drawable.tip_info_xhdip);
                            } else {
                                ToastUtils.toastShow(context, info, R.drawable.tip_info_xhdip);
                            }
                        }
                        cartOperator.changeGoodsBuyNum(skuEntity, num, buyNum);
                    }
                }
            });
            // A SKU flagged isSkuLast shows v_sku_division and hides v_sku_division_Left; every
            // other SKU shows only the left divider.
            if (skuEntity.isSkuLast()) {
                setDividerVisibility(true, false, holder);
            } else {
                setDividerVisibility(true, true, holder);
            }

        }
    }

    /**
     * When isSplite is false both dividers are hidden. Otherwise exactly one shows:
     * v_sku_division_Left when isLast is true, v_sku_division when it is false.
     */
    private void setDividerVisibility(boolean isSplite, boolean isLast, ViewHolder holder) {
        if (isSplite) {
            holder.setVisible(R.id.v_sku_division, true);
            holder.setVisible(R.id.v_sku_division_Left, true);
            if (isLast) {
                holder.setVisible(R.id.v_sku_division, false);
                holder.setVisible(R.id.v_sku_division_Left, true);
            } else {
                holder.setVisible(R.id.v_sku_division, true);
                holder.setVisible(R.id.v_sku_division_Left, false);
            }
        } else {
            holder.setVisible(R.id.v_sku_division, false);
            holder.setVisible(R.id.v_sku_division_Left, false);
        }
    }

    /**
     * Wraps each non-null gift/subtract entry in a GiftSubtractItem whose parent is this item.
     * Null input or an empty list yields an empty list.
     */
    protected List<TreeItem> buildChildItems(MerchSkuEntity entity) {
        List<TreeItem> children = new ArrayList<>();
        if (entity != null) {
            ArrayList<GiftSubtractEntity> audSubtractEntityList = entity.getGiftSubtracts();
            if (StringUtils2.ListNotNull(audSubtractEntityList)) {
                for (int j = 0; j < audSubtractEntityList.size(); j++) {
                    GiftSubtractEntity subtractChildEntity = null;
                    try {
                        subtractChildEntity = audSubtractEntityList.get(j);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (subtractChildEntity != null) {
                        //标记是否是最后一个
                        subtractChildEntity.setLast(j == audSubtractEntityList.size() - 1);
                        GiftSubtractItem cartEntity = new GiftSubtractItem(subtractChildEntity, SkuItem.this, activity);
                        children.add(cartEntity);
                    }
                }
            }
        }
        return children;
    }

    /**
     * Types 1 and 2 show the tag, each with its own text and background; 0 and any other value
     * hide it.
     */
    public void setTopicTag(ViewHolder holder, int type) {
        switch (type) {
            case 0:
                holder.setVisible(R.id.tv_belong_topic, false);
                break;
            case 1:
                holder.setVisible(R.id.tv_belong_topic, true);
                holder.setText(R.id.tv_belong_topic, context.getString(R.string.tag_yi));
                holder.setBackgroundRes(R.id.tv_belong_topic, R.drawable.shape_sloid_1cc5b7_r2);
                break;
            case 2:
                holder.setVisible(R.id.tv_belong_topic, true);
                holder.setText(R.id.tv_belong_topic, context.getString(R.string.tag_cu));
                holder.setBackgroundRes(R.id.tv_belong_topic, R.drawable.shape_sloid_db1004_r2);
                break;
            default:
                holder.setVisible(R.id.tv_belong_topic, false);
                break;
        }
    }
}

/*
 * Binds one product line of a shopping cart, a child row in a tree list, to its views. It covers
 * the check box, stock and limit hints, promotion tags, price, gift rows, the quantity stepper and
 * the delete action. onBindViewHolder reads a CartGoodsEntity, derives sold-out and purchasable
 * amounts from the entity and its optional ProdTopic, and sets each view from them. Quantity edits
 * go through the stepper's listener, which clamps the new count to the purchasable amount and the
 * buy multiple, writes it back to the entity and hands the entity to the hosting activity. Gift
 * rows are hidden and then reused, rebuilt or created, so a rebind never stacks duplicates.
 */
package com.valnonia.happybuy.cart.goods;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.treerecycler.viewholder.TreeItem;
import com.valnonia.component.treerecycler.viewholder.TreeParentItem;
import com.valnonia.component.treerecycler.viewholder.ViewHolder;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.cart.CartActionListener;
import com.valnonia.happybuylibs.bean.cart.CartGoodsEntity;
import com.valnonia.happybuylibs.bean.merchTopic.Donation;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;
import com.valnonia.happybuylibs.widget.SaleGiftView;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsChildItem extends TreeItem<CartGoodsEntity> {
    /**
     * The hosting activity cast to the listener interface; every user action (detail, select,
     * change count, delete, switch promotion) is forwarded here.
     */
    private CartActionListener presenter;
    /**
     * Reassigned from the holder on every bind, so the listener and helper methods always act on
     * the stepper of the most recently bound holder.
     */
    private MerchChooseNumView chooseNumView;
    /**
     * Container for SaleGiftView rows; null until the first bind, which is why clearGiftViews
     * checks it.
     */
    private LinearLayout giftContainer;
    /**
     * Created lazily on the first bind and then kept for this item, so repeated binds reuse one
     * dialog instead of building a new one each time.
     */
    private ConfirmDialog confirmDialog;

    /**
     * The activity passed in must implement CartActionListener, otherwise the cast throws
     * ClassCastException when the item is built.
     */
    public CartGoodsChildItem(CartGoodsEntity data, TreeParentItem parentItem, BaseActivity activity) {
        super(data, parentItem, activity);
        presenter = (CartActionListener)activity;
    }

    @Override
    protected int initLayoutId() {
        return AppResources.ResLayout.cart_goods_child_item_hb;
    }

    /**
     * Rebuilds every view of the row from the entity on each call, because a reused holder keeps
     * whatever the previous item set; a null entity leaves the holder untouched.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CartGoodsEntity goods = getData();
        if(goods != null){
            chooseNumView = holder.getView(AppResources.ResId.goods_num_choose_widge);
            giftContainer = holder.getView(AppResources.ResId.ll_content);
            final ProdTopic prodTopic = goods.getProdTopic();
            final long stockNum = goods.getStockNum();   //商品库存
            final long buyMultiple = goods.getBuyMultiple();
            final int showType = goods.getShowType(); //商品类型（0：普通商品）
            final long canBuyNum = goods.getCanBuyStockNum(); //最大能购买数量
            final long buyTotalNum = goods.getTotalBuyNum(); //总购数量
            final long buyNum = goods.getBuyNum();
            final SaleGiftTopic saleGiftTopic = goods.getSaleGiftTopic();
            final int cartStatus = goods.getCartStatus(); //0 无效 1 购物车有效
            boolean isLast = goods.isLast();
            // Show type 1 lines keep their check box slot but hide the icon (INVISIBLE rather than
            // GONE, so the layout does not shift).
            if (showType == 1) {
                holder.getView(AppResources.ResId.goods_check_img).setVisibility(View.INVISIBLE);
            } else {
                holder.getView(AppResources.ResId.goods_check_img).setVisibility(View.VISIBLE);
            }
            // Sentinel defaults for lines without a topic: topicType -1 matches none of the type
            // checks below, and limitBuy 0 disables every limit branch.
            int topicType = -1, limitType=0;
            long soTopicNum = -1, hasBuy=-1, limitBuy = 0;
            double topicSalePrice = -1;
            if (prodTopic != null){
                topicType = prodTopic.getTopicType();
                soTopicNum = prodTopic.getStockNum();   //营销活动商品库存
                hasBuy = prodTopic.getHasBuy();//已经抢购的数量
                topicSalePrice = prodTopic.getTopicPrice();
                limitType = prodTopic.getLimitType();
                limitBuy = prodTopic.getLimitBuy();
            }
            long giftNum = buyNum;
            if (showType != 0) {//赠送和换购判断赠送数量的时候取子单和子赠品的总数
                giftNum = buyTotalNum;
            }
            boolean goodsSoldOut = false;//商品是否售罄

            // With a topic, a line counts as sold out only when both the topic stock and the
            // normal stock are at most 0; a topic with stock 0 but normal stock 5 is not sold out.
            if (prodTopic != null) {
                if (soTopicNum <= 0 && stockNum <= 0) {
                    goodsSoldOut = true;
                } else {
                    goodsSoldOut = false;
                }
            }else {
                if (stockNum <= 0) {
                    goodsSoldOut = true;
                } else {
                    goodsSoldOut = false;
                }
            }
            holder.setOnClickListener(AppResources.ResId.goods_item_info_layout, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.gotoGoodsDetail(goods);
                }
            });

            // Highlighted lines get a pink background; the flag is set by the check-box handlers
            // below before the presenter is called.
            holder.setBackgroundColor(AppResources.ResId.ll_goods_content, Color.parseColor(goods.isLight() ? "#FECCCC" : "#FFFFFF"));
            SwipeMenuLayout swipeLayout = holder.getView(AppResources.ResId.swipe_layout);
            // Closes the swipe menu instantly so a row never binds with its delete button left
            // exposed.
            swipeLayout.quickClose();

            // Selection states 0 and 1 each set their own icon and handler; any other value keeps
            // whatever icon and listener the holder already had.
            if(goods.getIsSelect() == 0){
                holder.getView(AppResources.ResId.goods_check_img).setEnabled(true);
                holder.setImageResource(AppResources.ResId.goods_check_img, AppResources.ResDrawable.btn_uncheck);
                // Tapping an unchecked line highlights it only if the entity asks for
                // highlighting, then lets the presenter decide the new selection.
                holder.setOnClickListener(AppResources.ResId.goods_check_img_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goods.isNeedLight()) {
                            goods.setLight(true);
                        }else {
                            goods.setLight(false);
                        }

                        presenter.checkActivitiesGoods(goods);
                    }
                });
            }

            if (goods.getIsSelect() == 1){
                holder.getView(AppResources.ResId.goods_check_img).setEnabled(true);
                holder.setImageResource(AppResources.ResId.goods_check_img, AppResources.ResDrawable.icon_selected_hb);
                holder.setOnClickListener(AppResources.ResId.goods_check_img_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a checked line always clears the highlight before delegating.
                        goods.setLight(false);
                        presenter.checkActivitiesGoods(goods);
                    }
                });
            }

            // Because && binds tighter than ||, this reads: invalid cart line AND (sold out
            // outside topic type 4, OR out of sales range, OR nothing purchasable); such lines get
            // the disabled icon and a null listener, which replaces the handlers set above.
            if ((cartStatus == 0)
                    &&(topicType != 4&&goodsSoldOut||goods.getIsInRange() == 0||canBuyNum<=0)) {
                holder.getView(AppResources.ResId.goods_check_img).setEnabled(false);
                holder.setImageResource(AppResources.ResId.goods_check_img, AppResources.ResDrawable.icon_jinxuan_hb);
                holder.setOnClickListener(AppResources.ResId.goods_check_img_layout, null);
            }
            // The description is greyed for the same sold-out or out-of-range conditions,
            // regardless of cart status.
            if (topicType != 4&&goodsSoldOut||goods.getIsInRange() == 0) {
                holder.setTextColor(AppResources.ResId.goods_desc, Color.parseColor("#999999"));
            }else {
                holder.setTextColor(AppResources.ResId.goods_desc,Color.parseColor("#333333"));
            }

            // The image URL is passed through the size helper with 180 before loading.
            holder.setImageView(AppResources.ResId.goods_img, ImageUrlUtils.addImageSize(goods.getProductImg(),180));
            if(prodTopic != null){
                // Topic types other than 1 and 3 use canBuyNum directly for the "only N left"
                // hint; example: canBuyNum 5 and buyNum 5 show the hint with 5 and the unit, or
                // "件" when the unit is empty.
                if (prodTopic.getTopicType() != 1&&prodTopic.getTopicType() != 3){
                    if ( goods.getBuyNum()>= canBuyNum && canBuyNum > 0) {
                        if(goods.getShowType() == 1){
                            holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                            holder.setText(AppResources.ResId.goods_tips_tv, "");
                        }else {
                            holder.setVisible(AppResources.ResId.goods_tips_tv,true);
                            holder.setText(AppResources.ResId.goods_tips_tv, "仅剩" + canBuyNum + (StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
                        }
                    } else {
                        holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                        holder.setText(AppResources.ResId.goods_tips_tv, "");
                    }
                } else {
                    // For topic types 1 and 3 the remaining amount is recomputed; example:
                    // limitBuy 10, hasBuy 4, topic stock 20 gives min(6, 20) = 6, and with topic
                    // stock 0 and no limit it falls back to the normal stock.
                    if (soTopicNum > 0){
                        if (limitBuy > 0){
                            soTopicNum = Math.min((limitBuy-hasBuy),soTopicNum);
                        }
                    } else {
                        if (limitBuy > 0){
                            soTopicNum = Math.min((limitBuy-hasBuy),stockNum);
                        }else {
                            soTopicNum = stockNum;
                        }
                    }
                    // The result is then replaced: show type 0 uses canBuyNum outright, show type
                    // 1 uses canBuyNum minus the computed value, and any other show type keeps the
                    // computed value.
                    if(showType == 0){
                        soTopicNum  = canBuyNum;
                    }else if (goods.getShowType() == 1) {
                        soTopicNum = canBuyNum - soTopicNum;
                    }
                    // The hint appears only when the line already buys at least the remaining
                    // amount and that amount is positive.
                    if (goods.getBuyNum() >= soTopicNum&&soTopicNum > 0){
                        holder.setVisible(AppResources.ResId.goods_tips_tv,true);
                        holder.setText(AppResources.ResId.goods_tips_tv, "仅剩" + soTopicNum + (StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
                    }else {
                        holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                        holder.setText(AppResources.ResId.goods_tips_tv, "");
                    }
                }
            }else {
                // Without a topic the hint follows normal stock, shown only when the count reaches
                // a positive stock and the line is not show type 1.
                if (stockNum > 0){
                    if (goods.getBuyNum() >= stockNum){
                        if(goods.getShowType() == 1){
                            holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                            holder.setText(AppResources.ResId.goods_tips_tv, "");
                        }else {
                            holder.setVisible(AppResources.ResId.goods_tips_tv,true);
                            holder.setText(AppResources.ResId.goods_tips_tv, "仅剩" + stockNum + (StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
                        }
                    }else {
                        holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                        holder.setText(AppResources.ResId.goods_tips_tv, "");
                    }
                }else {
                    holder.setVisible(AppResources.ResId.goods_tips_tv,false);
                    holder.setText(AppResources.ResId.goods_tips_tv, "");
                }
            }

            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(activity);
            }
            // The stepper gets no upper bound of its own; the purchasable amount is enforced in
            // applyChange instead, and the lower bound is 1.
            chooseNumView.setMaxNum(Long.MAX_VALUE);
            chooseNumView.setMinNum(1);

            // Topic type 4 always shows the stepper, since going past its limit leads to the
            // original-price dialog rather than a hard stop.
            if (topicType != 4){
                chooseNumView.setVisibility(goods.getCanBuyStockNum()>0? View.VISIBLE:View.GONE);
            } else {
                chooseNumView.setVisibility(View.VISIBLE);
            }
            chooseNumView.setNum(buyNum);
            // The multiple is narrowed from long to int for the widget.
            chooseNumView.setMultiple((int) buyMultiple);
            // With a multiple above 1 the minus control is always set disabled; otherwise the flag
            // depends on whether the relevant count (total for gift/exchange lines, own count for
            // normal lines) is at most 1.
            if(buyMultiple>1){
                chooseNumView.setLessEnable(false);
            }else {
                if(showType != 0){//赠送或者换购
                    chooseNumView.setLessEnable(buyTotalNum<=1);
                }else {//普通商品
                    chooseNumView.setLessEnable(buyNum<=1);
                }
            }

            // The plus flag depends on whether the relevant count has reached canBuyNum; topic
            // type 4 always passes false.
            if (topicType != 4){
                if(showType != 0){//赠送或者换购时总购数量等于可购数量时不能点击加号
                    if(buyTotalNum>=canBuyNum){
                        chooseNumView.setPlusEnable(true);
                    }else {
                        chooseNumView.setPlusEnable(false);
                    }
                }else {
                    if(buyNum>=canBuyNum){//可购数量
                        chooseNumView.setPlusEnable(true);
                    }else {
                        chooseNumView.setPlusEnable(false);
                    }
                }
            } else {
                chooseNumView.setPlusEnable(false);
            }


            // Final copies let the anonymous listener read the entity and topic type after this
            // method returns.
            final CartGoodsEntity finalGoods = goods;
            final int finalTopicType = topicType;
            chooseNumView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
                // Holds the number reported by the latest callback; applyChange may overwrite it
                // with a computed target before clamping.
                long lastValue = 0;

                // Topic type 4 routes over-limit cases to the original-price dialog (type 2),
                // other lines to the multiple toast (type 0); any exception is printed and
                // dropped, leaving the entity at whatever count was last written.
                @Override
                public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus status) {
                    lastValue = num;
                    try {
                        if (finalTopicType == 4) {
                            applyChange(2, status);
                        } else {
                            applyChange(0,status);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                //status 当前点击状态
                private void applyChange(int lastType,MerchChooseNumView.MerchChooseNumViewStatus status){
                    // The click status is stored on the entity so bindGiftView can tell whether
                    // the last change was an add or an edit when deciding on the gift shortage
                    // toast.
                    finalGoods.setSaleHintState(status);
                    // The stepper's pending value is pushed back into it first, so the displayed
                    // number matches before any clamping is applied.
                    long value = chooseNumView.getUpTempValue();
                    chooseNumView.setNum(value);
                    // Gift and exchange lines (show type other than 0) under topic types 1 or 3
                    // are adjusted relative to the total count: plus and minus move the total by
                    // one multiple, and those values then continue to the general path below.
                    if((finalTopicType == 1||finalTopicType == 3)&&showType != 0){
                        if (status == MerchChooseNumView.MerchChooseNumViewStatus.ADD) {
                            lastValue =   (buyTotalNum + buyMultiple);
                        } else if (status == MerchChooseNumView.MerchChooseNumViewStatus.LESS) {
                            lastValue =   (buyTotalNum - buyMultiple);
                        } else {
                            // For a typed edit, tempNum works out to buyTotalNum + lastValue -
                            // value; example: total 10, lastValue 6, value 4 gives abs 2 and
                            // tempNum 12.
                            long abs = 0;
                            long tempNum = 0;
                            if (lastValue > value) {
                                abs = (lastValue - value);
                                tempNum =   (buyTotalNum + abs);
                            } else {
                                abs =   (value - lastValue);
                                tempNum =   (buyTotalNum - abs);
                            }

                            // An edit that changes nothing stores the value and returns without
                            // notifying the presenter.
                            if (abs == 0) {
                                finalGoods.setBuyNum(value);
                                return;
                            }
                            // A non-positive tempNum skips this block and falls through to the
                            // general clamping below.
                            if (tempNum > 0) {

                                // Over the purchasable amount, the count drops to the largest
                                // multiple not above it; example: canBuyNum 10 and multiple 3 give
                                // 9, while canBuyNum 2 and multiple 3 give 2.
                                if (tempNum > canBuyNum) {

                                    if (canBuyNum >= buyMultiple) {
                                        if(canBuyNum % buyMultiple == 0){
                                            finalGoods.setBuyNum(canBuyNum);
                                        }else {
                                            long maxBuy = (canBuyNum/buyMultiple) * buyMultiple;
                                            finalGoods.setBuyNum(maxBuy);								}
                                    } else {
                                        finalGoods.setBuyNum(canBuyNum);
                                    }

                                    handleLimit(0);
                                } else {
                                    // Within the amount, a count that is not a multiple is rounded
                                    // up; example: tempNum 7 with multiple 3 gives 9, but if
                                    // canBuyNum is 8 it falls back to 6.
                                    if (tempNum >= buyMultiple) {
                                        if(tempNum % buyMultiple == 0){
                                            finalGoods.setBuyNum(tempNum);
                                        }else {
                                            long remainder = (tempNum / buyMultiple)+1;
                                            tempNum = remainder*buyMultiple;
                                            handleLimit(1);
                                            if(tempNum > canBuyNum){
                                                finalGoods.setBuyNum((remainder-1)*buyMultiple);
                                            }else {
                                                finalGoods.setBuyNum(tempNum);
                                            }
                                        }

                                    } else {
                                        // Below one multiple, the count becomes one multiple, or
                                        // canBuyNum when that is smaller.
                                        finalGoods.setBuyNum(canBuyNum >= buyMultiple ? buyMultiple : canBuyNum);
                                        handleLimit(1);
                                    }
                                }
                                // This branch notifies the presenter itself and returns, so the
                                // general path does not run twice.
                                presenter.changeGoodsBuyNum(finalGoods);
                                return;
                            }
                        }
                    }
                    // General path: a target above the purchasable amount clears the highlight and
                    // is clamped to the largest whole multiple not above canBuyNum; example:
                    // canBuyNum 10 with multiple 4 gives 8.
                    if (lastValue > canBuyNum) {
                        finalGoods.setLight(false);
                        if(buyMultiple > 1) {
                            if (canBuyNum >= buyMultiple) {
                                if(canBuyNum % buyMultiple == 0){
                                    finalGoods.setBuyNum(canBuyNum);
                                }else {
                                    long maxBuy = (canBuyNum/buyMultiple) * buyMultiple;
                                    finalGoods.setBuyNum(maxBuy);								}
                            } else {
                                finalGoods.setBuyNum(canBuyNum);
                            }
                        }else {
                            finalGoods.setBuyNum(canBuyNum);
                        }
                        // Type 0 shows the multiple toast, type 2 opens the original-price dialog.
                        handleLimit(lastType);
                    } else {

                        // A plus step is taken as is, since it was already clamped or checked
                        // against canBuyNum above.
                        if (status == MerchChooseNumView.MerchChooseNumViewStatus.ADD) {
                            finalGoods.setBuyNum(lastValue);
                        } else {
                            finalGoods.setLight(false);
                            // Minus and edits are forced onto the multiple: exactly one multiple
                            // also sets the minus control disabled, 0 becomes one multiple with a
                            // toast, and anything below one multiple is raised to it.
                            if(buyMultiple > 1) {
                                if (lastValue == buyMultiple) {
                                    finalGoods.setBuyNum(lastValue);
                                    chooseNumView.setLessEnable(false);
                                } else if (lastValue == 0) {
                                    handleLimit(1);
                                    finalGoods.setBuyNum(buyMultiple);
                                } else if (lastValue >= buyMultiple) {
                                    if (lastValue % buyMultiple == 0) {
                                        finalGoods.setBuyNum(lastValue);
                                    } else {
                                        // Rounding up, for example 8 with multiple 3 gives 9; when
                                        // 9 exceeds canBuyNum the previous multiple, 6, is used.
                                        long remainder = (lastValue / buyMultiple) + 1;
                                        lastValue = remainder * buyMultiple;
                                        if (lastValue > canBuyNum)
                                            finalGoods.setBuyNum((remainder - 1) * buyMultiple);
                                        else
                                            finalGoods.setBuyNum(lastValue);
                                        handleLimit(1);
                                    }
                                } else {
                                    finalGoods.setBuyNum(buyMultiple);
                                    handleLimit(1);
                                }
                            }else {
                                finalGoods.setBuyNum(lastValue);
                            }
                        }
                    }
                    // Every path that reaches here hands the updated entity to the presenter
                    // exactly once.
                    presenter.changeGoodsBuyNum(finalGoods);
                }

                // Types 0 and 1 show a toast only when a multiple above 1 is in force; type 2
                // always opens the dialog; other values do nothing.
                private void handleLimit(int type){
                    switch (type){
                        case 0:
                            if (buyMultiple > 1) {
                                ToastUtils.toastShow(context,
                                        context.getString(AppResources.ResString.exceed_multiple),
                                        AppResources.ResDrawable.tip_info_xhdip,false);
                            }
                            break;
                        case 1:
                            if (buyMultiple > 1) {
                                ToastUtils.toastShow(context,
                                        context.getString(AppResources.ResString.need_multiple),
                                        AppResources.ResDrawable.tip_info_xhdip,false);
                            }
                            break;
                        case 2:
                            showOverLimitDialog();
                            break;
                    }
                }

                // Cancel refreshes the cart only when the stepper now reads 0, then closes; the
                // second button asks the presenter to add the goods at the original price, then
                // closes.
                private void showOverLimitDialog(){
                    confirmDialog.show("提示", "超过可购买数量，是否原价购买", "取消", "原价购买", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chooseNumView.getValue() == 0) {
                                presenter.refreshCartData();
                            }
                            confirmDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.addGoodsBuyNum(finalGoods);
                            confirmDialog.dismiss();
                        }
                    });
                }
            });

            // Show type 1 lines always show the plain price; other lines show the topic price when
            // a topic exists.
            double mPrice = 0;
            if(showType != 1) {
                if (prodTopic != null) {
                    mPrice = topicSalePrice;
                } else {
                    mPrice = goods.getPrice();
                }
            }else{
                mPrice = goods.getPrice();
            }
            // The price is a styled string: currency symbol at size 12, amount at 17, then "/"
            // with the unit at 12, the unit falling back to "件".
            SpannableBuilder builder = new SpannableBuilder();
            builder.addText(12, Color.parseColor("#FF6600"), context.getResources().getString(AppResources.ResString.rmb));
            builder.addText(17, Color.parseColor("#FF6600"), MoneyUtils.rahToStr(mPrice));
            builder.addText(12, Color.parseColor("#2A2A2A"), "/"+(StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
            holder.setText(AppResources.ResId.goods_price_unit_tv,builder.toSpannableString());
            holder.setText(AppResources.ResId.goods_desc,goods.getProductName());

            // The status label is reset first so a reused holder does not keep an old label.
            holder.setVisible(AppResources.ResId.goods_replenishment_tv, false);
            if (goodsSoldOut&&topicType != 4||canBuyNum<=0) {
                chooseNumView.setVisibility(View.GONE);
                holder.setVisible(AppResources.ResId.goods_replenishment_tv, true);
                holder.setText(AppResources.ResId.goods_replenishment_tv, "补货中");
            }

            // This check runs after the restocking one, so an out-of-range line shows the range
            // text even when it is also sold out.
            if(goods.getIsInRange() == 0){
                chooseNumView.setVisibility(View.GONE);
                holder.setVisible(AppResources.ResId.goods_replenishment_tv, true);
                holder.setText(AppResources.ResId.goods_replenishment_tv, "不在销售范围内");
            }

            // Limit types 1, 2 and 3 give the per-person, per-day and per-order prefix; any other
            // value leaves the prefix empty.
            String limit = "";
            if (limitType == 1) {
                limit = "每人";
            } else if (limitType == 2) {
                limit = "每天";
            } else if (limitType == 3) {
                limit = "每笔订单";
            }

            // The limit label appears for topic type 2, for type 3 with nonzero topic stock, and
            // for type 4 with a positive limit; show type 1 lines hide it in every case.
            if (prodTopic != null && (prodTopic.getTopicType() == 2 || (prodTopic.getTopicType() == 3 && prodTopic.getStockNum() != 0))) {
                if (goods.getShowType() == 1) {
                    holder.setVisible(AppResources.ResId.goods_limit_buy_num, false);
                    holder.setVisible(AppResources.ResId.ll_goods_limit_buy_num, false);
                } else {
                    holder.setVisible(AppResources.ResId.ll_goods_limit_buy_num, true);
                    holder.setVisible(AppResources.ResId.goods_limit_buy_num, true);
                    holder.setText(AppResources.ResId.goods_limit_buy_num, limit + "限购" + prodTopic.getLimitBuy() + (StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
                }
            } else if (prodTopic != null && prodTopic.getTopicType() == 4 && prodTopic.getLimitBuy() > 0) {
                if (goods.getShowType() == 1) {
                    holder.setVisible(AppResources.ResId.goods_limit_buy_num, false);
                    holder.setVisible(AppResources.ResId.ll_goods_limit_buy_num, false);
                } else {
                    holder.setVisible(AppResources.ResId.ll_goods_limit_buy_num, true);
                    holder.setVisible(AppResources.ResId.goods_limit_buy_num, true);
                    holder.setText(AppResources.ResId.goods_limit_buy_num, limit + "限购" + prodTopic.getLimitBuy() + (StringUtils2.StringNotNull(goods.getUnit()) ? goods.getUnit() : "件"));
                }
            } else {
                holder.setVisible(AppResources.ResId.ll_goods_limit_buy_num, false);
                holder.setVisible(AppResources.ResId.goods_limit_buy_num, false);
            }

            // The tag strip is shown whenever a topic exists, even if the matching case below
            // hides every tag in it.
            if(prodTopic == null){
                holder.setVisible(AppResources.ResId.lable_layout,false);
                holder.setVisible(AppResources.ResId.activity_cu_tag,false);
                holder.setVisible(AppResources.ResId.activity_xiangou_tag,false);
                holder.setVisible(AppResources.ResId.activity_zx_tag,false);
            }else {
                holder.setVisible(AppResources.ResId.lable_layout,true);
                if (prodTopic.getTopicType() == 1&&prodTopic.getStockNum() != 0) {
                    holder.setVisible(AppResources.ResId.activity_cu_tag,goods.getShowType() == 1?false:true);
                    holder.setVisible(AppResources.ResId.activity_xiangou_tag,false);
                    holder.setVisible(AppResources.ResId.activity_zx_tag,false);
                } else if (prodTopic.getTopicType() == 2) {
                    holder.setVisible(AppResources.ResId.activity_cu_tag,false);
                    holder.setVisible(AppResources.ResId.activity_xiangou_tag,true);
                    holder.setVisible(AppResources.ResId.activity_zx_tag,false);
                } else if (prodTopic.getTopicType() == 3&&prodTopic.getStockNum() != 0) {
                    holder.setVisible(AppResources.ResId.activity_cu_tag,goods.getShowType() == 1?false:true);
                    holder.setVisible(AppResources.ResId.activity_xiangou_tag,false);
                    holder.setVisible(AppResources.ResId.activity_zx_tag,false);
                } else if (prodTopic.getTopicType() == 4) {
                    holder.setVisible(AppResources.ResId.activity_cu_tag,false);
                    holder.setVisible(AppResources.ResId.activity_xiangou_tag,false);
                    holder.setVisible(AppResources.ResId.activity_zx_tag,true);
                }else {
                    holder.setVisible(AppResources.ResId.activity_cu_tag,false);
                    holder.setVisible(AppResources.ResId.activity_xiangou_tag,false);
                    holder.setVisible(AppResources.ResId.activity_zx_tag,false);
                }
            }


            // The multiple tag forces the strip visible; otherwise the strip keeps the visibility
            // it already has.
            if (buyMultiple > 1) {
                holder.setText(AppResources.ResId.activity_Multiple_tag,buyMultiple+context.getString(AppResources.ResString.multiple));
                holder.setVisible(AppResources.ResId.activity_Multiple_tag,true);
                holder.setVisible(AppResources.ResId.lable_layout,true);
            }else {
                holder.setText(AppResources.ResId.activity_Multiple_tag,"");
                holder.setVisible(AppResources.ResId.activity_Multiple_tag,false);
                holder.setVisible(AppResources.ResId.lable_layout,holder.getView(AppResources.ResId.lable_layout).getVisibility() == View.VISIBLE?true:false);
            }

            // The buy-and-gift tag is shown for gift topics except on show type 1 lines, and again
            // leaves the strip visible if an earlier step made it so.
            if(saleGiftTopic != null){
                if(goods.getShowType() == 1){
                    holder.setVisible(AppResources.ResId.activity_maizeng_tag,false);
                    holder.setVisible(AppResources.ResId.lable_layout,holder.getView(AppResources.ResId.lable_layout).getVisibility() == View.VISIBLE?true:false);
                }else {
                    holder.setVisible(AppResources.ResId.activity_maizeng_tag,true);
                    holder.setVisible(AppResources.ResId.lable_layout,true);
                }
            }else {
                holder.setVisible(AppResources.ResId.activity_maizeng_tag,false);
                holder.setVisible(AppResources.ResId.lable_layout,holder.getView(AppResources.ResId.lable_layout).getVisibility() == View.VISIBLE?true:false);
            }


            // The promotion selector appears only with more than one candidate topic on lines
            // other than show type 1; the text comes from the selected topic, the last one if
            // several are marked, and stays unchanged if none is.
            final List<ProdTopic> topicList = goods.getOtherTopics();
            if(showType != 1){
                if (topicList != null && topicList.size() > 1) {
                    holder.setVisible(AppResources.ResId.goods_promotion_info_tv,true);
                    holder.setOnClickListener(AppResources.ResId.goods_promotion_info_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.showChangeTopicDialog(goods);
                        }
                    });

                    for (ProdTopic topic : topicList) {
                        if (topic.getIsSelect() == 1) {
                            holder.setText(AppResources.ResId.goods_promotion_info_tv, topic.getTopicDesc());
                        }
                    }
                }else {
                    holder.setVisible(AppResources.ResId.goods_promotion_info_tv,false);
                }
            }else {
                holder.setVisible(AppResources.ResId.goods_promotion_info_tv,false);
            }
            // Only the last child of a group draws its divider.
            holder.setVisible(AppResources.ResId.view_child_divider,isLast);


            //休整赠品显示

            int childCount = giftContainer.getChildCount();
            // The child count is taken before hiding all gift rows; the hidden rows are then
            // reused, rebuilt when there are more donations than rows, or created when there are
            // none.
            clearGiftViews();
            boolean isHaveView = false;
            if(showType != 1){
                if(saleGiftTopic != null){
                    ArrayList<Donation> donationList = saleGiftTopic.getRows();
                    if(StringUtils2.ListNotNull(donationList)){
                        if(childCount == 0){
                            addGiftViews(donationList,giftNum,goods);
                        }else if(donationList.size() > childCount){
                            giftContainer.removeAllViews();
                            addGiftViews(donationList,giftNum,goods);
                        }else {
                            // Rows past the donation count stay GONE from the clearing above, as
                            // do rows whose donation is null.
                            for (int i = 0; i < donationList.size(); i++) {
                                try {
                                    Donation donation = donationList.get(i);
                                    SaleGiftView saleGiftView = (SaleGiftView) giftContainer.getChildAt(i);
                                    if(saleGiftView != null&&donation != null){
                                        bindGiftView(giftNum,donation,saleGiftView,goods);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }else {
                        clearGiftViews();
                    }
                }else {
                    clearGiftViews();
                }
            }else {
                // Show type 1 lines hide the whole limit and gift block; their gift rows remain
                // hidden.
                holder.setVisible(AppResources.ResId.ll_limit,false);
            }

            // Only the first gift row shows the gift heading and gets a top margin of 5 when no
            // limit label sits above it; later rows keep the heading INVISIBLE so their columns
            // still line up.
            int count = giftContainer.getChildCount();
            SaleGiftView v;
            if (count > 0) {
                for(int i = 0 ;i <count;i++){
                    try {
                        v = (SaleGiftView) giftContainer.getChildAt(i);
                        if(v != null){
                            if(i == 0) {
                                if(holder.getView(AppResources.ResId.goods_limit_buy_num).getVisibility() == View.GONE) {
                                    DensityUtils.setMargins(context, v, 0, 5, 0, 0);
                                }else {
                                    DensityUtils.setMargins(context, v, 0, 0, 0, 0);
                                }
                                v.mtvSaleGift.setVisibility(View.VISIBLE);
                            }else{
                                DensityUtils.setMargins(context, v, 0, 0, 0, 0);
                                v.mtvSaleGift.setVisibility(View.INVISIBLE);
                            }
                            // Records whether at least one gift row is visible, which decides the
                            // block below.
                            if(v.getVisibility() == View.VISIBLE&&!isHaveView){
                                isHaveView = true;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            // The limit and gift block is shown when a gift row is visible or a positive purchase
            // limit exists.
            if(showType != 1){
                if(!isHaveView&&limitBuy<=0){
                    holder.setVisible(AppResources.ResId.ll_limit,false);
                }else {
                    holder.setVisible(AppResources.ResId.ll_limit,true);
                }
            }else {
                holder.setVisible(AppResources.ResId.ll_limit,false);
            }


            // The swipe menu is closed before deleting so the row does not stay open after the
            // list updates.
            holder.setOnClickListener(AppResources.ResId.del_goods_tv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwipeMenuLayout swipeLayout = holder.getView(AppResources.ResId.swipe_layout);
                    swipeLayout.quickClose();
                    presenter.delSingelGoods(goods);
                }
            });
        }
    }
//赠品显示
    private void bindGiftView(long giftNum,Donation donation,SaleGiftView saleGiftView ,CartGoodsEntity goods){
        // Shows a gift row only when the bought count reaches the donation threshold; the quantity
        // uses integer division first, so 7 bought, threshold 3 and 2 per threshold give 7 / 3 * 2
        // = 4.
        if(donation != null){
            String gifName = donation.getGiftName() ;
            long saleNum = donation.getGiftNum();
            long giftStock = donation.getGiftStockNum();
            long leastBuyNum = donation.getLeastBuyNum();

            if(giftNum >= leastBuyNum){
                saleGiftView.mSaleGiftTitle.setText(gifName);
                long needGiftNum = giftNum / leastBuyNum * saleNum;
                // When the owed quantity exceeds gift stock, the row shows the stock (x3 for stock
                // 3) with a hint saying 4 were owed but only 3 remain.
                if(needGiftNum > giftStock){
                    DensityUtils.setMargins(context,saleGiftView.mTvSaleGiftDetail,0,0,10,0);
                    saleGiftView.mSaleGiftNum.setText("x" + giftStock);
                    SpannableBuilder giftHintBuilder = new SpannableBuilder();
                    giftHintBuilder.addText(12, Color.parseColor("#666666"), "(应赠");
                    giftHintBuilder.addText(12, Color.parseColor("#FF6600"), String.valueOf(needGiftNum));
                    giftHintBuilder.addText(12, Color.parseColor("#666666"), "件,仅剩");
                    giftHintBuilder.addText(12, Color.parseColor("#FF6600"), String.valueOf(giftStock));
                    giftHintBuilder.addText(12, Color.parseColor("#666666"), "件)");
                    saleGiftView.mTvSaleGiftDetail.setText(giftHintBuilder.toSpannableString());

                    // The shortage toast appears only after an add or an edit, and at most once
                    // per entity, because the saleHint flag stays set.
                    if(goods.getSaleHintState() == MerchChooseNumView.MerchChooseNumViewStatus.ADD
                            ||goods.getSaleHintState()== MerchChooseNumView.MerchChooseNumViewStatus.EDIT){
                        if(!goods.isSaleHint()){
                            goods.setSaleHint(true);
                            ToastUtils.toastShow(context, context.getString(AppResources.ResString.donation_no_more),
                                    AppResources.ResDrawable.tip_info_xhdip);
                        }
                    }
                }else {
                    // Enough stock clears the hint and its margin, since this view may have been
                    // reused from a shortage state.
                    DensityUtils.setMargins(context,saleGiftView.mTvSaleGiftDetail,0,0,0,0);
                    saleGiftView.mTvSaleGiftDetail.setText("");
                    saleGiftView.mSaleGiftNum.setText("x" + needGiftNum);
                }
                saleGiftView.setVisibility(View.VISIBLE);
            } else {
                saleGiftView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each non-null donation gets a new SaleGiftView that is bound before it is added, so the rows
     * keep the donations' order.
     */
    private void addGiftViews(ArrayList<Donation> donationList,long giftNum,CartGoodsEntity goods){
        for (Donation donation : donationList) {
            if(donation != null){
                SaleGiftView saleGidtView = new SaleGiftView(context);
                bindGiftView(giftNum,donation, saleGidtView,goods);
                giftContainer.addView(saleGidtView);
            }
        }
    }

    /**
     * Hides children instead of removing them so onBindViewHolder can rebind them in place; each
     * child is handled separately, so one failure does not stop the rest.
     */
    private void clearGiftViews(){
        if(giftContainer != null) {
            int childCount = giftContainer.getChildCount();
            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    try {
                        giftContainer.getChildAt(i).setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}

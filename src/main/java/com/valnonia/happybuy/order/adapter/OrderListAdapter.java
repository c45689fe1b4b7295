/*
 * Binds each order of a RecyclerView list to a card showing its creation time, up to three product
 * thumbnails, a status label, the price summary and the action buttons allowed in that status.
 * bindAdapterView fills a row in three steps: thumbnails, then status buttons, whose result
 * decides whether the action bar shows, then totals. Button taps are forwarded, together with the
 * row's order, to the OrderClickListener given to the constructor.
 */
package com.valnonia.happybuy.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.order.OrderClickListener;
import com.valnonia.happybuylibs.bean.order.HappyBuyOrderList;
import com.valnonia.happybuylibs.bean.order.HappyBuyOrderProduct;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import symelin.ItemSelectListener;

public class OrderListAdapter extends InitDataAdapter<HappyBuyOrderList> {

    /**
     * One formatter per adapter with the pattern yyyy.MM.dd HH:mm, reused for every row's creation
     * time.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    /**
     * Receives every button tap and is dereferenced on click, so it must be non-null before rows
     * are tapped.
     */
    protected OrderClickListener orderActionListener;
    public OrderListAdapter(Context context,
                            ItemSelectListener<HappyBuyOrderList> itemSelectListener,
                            OrderClickListener orderClick,
                            View.OnClickListener moreClickListener) {
        super(context, 0, itemSelectListener, moreClickListener);
        orderActionListener=orderClick;

    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Every view type uses the same card layout.
        return AppResources.ResLayout.adapter_order_hb;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, HappyBuyOrderList data, int type) {
        OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
        // Date(long) reads the creation time as milliseconds since the epoch.
        Date date = new Date(data.getOrderCreateTime());
        orderViewHolder.orderTimeText.setText("下单时间:" + dateFormat.format(date));
        //设置图片显示
        bindProductImages(data.getPropOrderItems(), orderViewHolder);

        //根据订单的状态，显示底部操作栏在不同的状态下的状态信息
        int vis = bindStatusButtons(orderViewHolder, data);
        // Only the fallback status case returns GONE, so the action bar is hidden only for unknown
        // statuses.
        orderViewHolder.opBar.setVisibility(vis == View.VISIBLE ? View.VISIBLE : View.GONE);

        //根据具体的订单，设置显示数据
        bindPriceInfo(data, orderViewHolder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int type) {
        // The item view is wrapped in an OrderViewHolder, which bindAdapterView casts back.
        return new OrderViewHolder(itemView);
    }

    /**
     * 显示订单的详细信息，如商品总价
     *
     * @param dataItem
     * @param orderViewHolder
     */
    private void bindPriceInfo(HappyBuyOrderList dataItem, OrderViewHolder orderViewHolder) {
        // For an order with 2 kinds and 5 pieces this reads 共2种5件商品 合计:; the total and the
        // delivery fee are formatted by MoneyUtils.rahToStr, and the fee is prefixed by a currency
        // string resource.
        orderViewHolder.productCountText.setText("共" + dataItem.getCountOrderItem() + "种" + dataItem.getSumOrderItemNum() + "件商品 合计:");
        orderViewHolder.costText.setText(MoneyUtils.rahToStr(dataItem.getMoney()));
        orderViewHolder.transportText.setText("(含运费" + context.getString(AppResources.ResString.symbol_money_hb) + MoneyUtils.rahToStr(dataItem.getOrderDeliveryFee()) + ")");
    }

    /**
     * 显示商品的列表中的前3张产品的图片
     *
     * @param list
     * @param holder
     */
    private void bindProductImages(ArrayList<HappyBuyOrderProduct> list, OrderViewHolder holder) {
        // A null or empty list hides the whole picture strip.
        if (list == null || list.size() == 0) {
            holder.picViews.setVisibility(View.GONE);
        } else {
            holder.picViews.setVisibility(View.VISIBLE);
            int size = list.size();
            // The more label appears only past three products; INVISIBLE rather than GONE keeps
            // its space in the layout.
            if (size > 3) {
                holder.moreText.setVisibility(View.VISIBLE);
            } else {
                holder.moreText.setVisibility(View.INVISIBLE);
            }
            // Each branch sets all three image views, so recycled rows show no stale picture; for
            // example five products show the first three plus the more label, and every thumbnail
            // URL passes 180 to ImageUrlUtils.addImageSize.
            if (size == 1) {
                //第1个位置
                holder.image1.setVisibility(View.VISIBLE);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(0).getProductPicPath(), 180), holder.image1);
                holder.image2.setVisibility(View.GONE);
                holder.image3.setVisibility(View.GONE);
            } else if (size == 2) {
                //第1和2个位置
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(0).getProductPicPath(), 180), holder.image1);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(1).getProductPicPath(), 180), holder.image2);
                holder.image3.setVisibility(View.GONE);
            } else if (size >= 3) {
                //第1，2，3个位置
                holder.image1.setVisibility(View.VISIBLE);
                holder.image2.setVisibility(View.VISIBLE);
                holder.image3.setVisibility(View.VISIBLE);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(0).getProductPicPath(), 180), holder.image1);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(1).getProductPicPath(), 180), holder.image2);
                ImageLoader.displayBigPhoto(ImageUrlUtils.addImageSize(list.get(2).getProductPicPath(), 180), holder.image3);
            }
        }
    }

    /**
     * 根据订单的状态，显示底部操作栏在不同的状态下的状态信息
     *
     * @param holder
     * @param dataList 返回清单
     */
    private int bindStatusButtons(OrderViewHolder holder, final HappyBuyOrderList dataList) {
        // Every control starts GONE and each status case turns on only what it allows; opBarButton
        // is returned for the action bar.
        String statusStr = "";
        int cancelButton = View.GONE;
        int reBuyButton = View.GONE;
        int moneyBackButton = View.GONE;
        int payButton = View.GONE;
        int getButton = View.GONE;
        int backMerchButton = View.GONE;
        int opBarButton = View.GONE;
        int desc = View.GONE;
        String descStr = "";
        // Status 1 shows cancel, plus pay only when paymentStatus is 1; status 2 shows refund for
        // payment method 1 and cancel otherwise; statuses 4 and 5 show buy again; any status not
        // listed shows 其它 with no action bar.
        int flag = dataList.getOrderStatus();//返回清单状态
        switch (flag) {
            case 1:
                statusStr = context.getResources().getString(AppResources.ResString.order_wait_to_pay_hb);
                cancelButton = View.VISIBLE;
                if (dataList.getPaymentStatus() == 1) {
                    payButton = View.VISIBLE;
                }
                opBarButton = View.VISIBLE;
                break;
            case 2:
                statusStr = context.getResources().getString(AppResources.ResString.order_wait_to_send_hb);
                if (dataList.getOrderPaymentMethod() == 1) {
                    moneyBackButton = View.VISIBLE;
                } else {
                    cancelButton = View.VISIBLE;//取消订单
                }
                opBarButton = View.VISIBLE;
                break;
            case 3:
                statusStr = context.getResources().getString(AppResources.ResString.order_wait_to_take_hb);
                // With payment method 1, an order without a return code gets the return button;
                // with a code, the description shows 退货中 for return status 1 to 5 and 已退货 for 6,
                // and any other return status leaves it visible but empty.
                if (dataList.getOrderPaymentMethod() == 1) {//显示退货中，已退货
                    if (TextUtils.isEmpty(dataList.getGrfCode())) {//无退货编号，显示退货按钮
                        backMerchButton = View.VISIBLE;
                    } else {
                        desc = View.VISIBLE;
                        switch (dataList.getGrfStatus()) {
                            case 1://退货中-合并
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                descStr = "退货中";
                                break;
                            case 6:
                                descStr = "已退货";
                                break;
                        }
                    }
                } else {
                    // Other payment methods show the pay button when paymentStatus is 1, or the
                    // 已付款 label when it is 2.
                    if (dataList.getPaymentStatus() == 1) {
                        payButton = View.VISIBLE;//显示支付按钮
                    } else if (dataList.getPaymentStatus() == 2) {
                        desc = View.VISIBLE;
                        descStr = "已付款";
                    }
                }
                opBarButton = View.VISIBLE;
                cancelButton = View.GONE;//隐藏取消按钮
                break;
            case 4://订单已完成
                statusStr = context.getResources().getString(AppResources.ResString.order_success_hb);
                reBuyButton = View.VISIBLE;
                opBarButton = View.VISIBLE;
                cancelButton = View.GONE;//隐藏取消按钮
                break;
            case 5://乐购订单已关闭
                statusStr = context.getResources().getString(AppResources.ResString.order_buy_close_hb);
                reBuyButton = View.VISIBLE;
                opBarButton = View.VISIBLE;
                cancelButton = View.GONE;//隐藏取消按钮
                break;
            default:
                statusStr = "其它";
                break;
        }
        holder.cancelButton.setVisibility(cancelButton);
        holder.reBuyButton.setVisibility(reBuyButton);
        holder.moneyBackButton.setVisibility(moneyBackButton);
        holder.payButton.setVisibility(payButton);
        // The take button is hidden for every status, though its listener is still attached below.
        holder.getButton.setVisibility(View.GONE);
        holder.backMerchButton.setVisibility(backMerchButton);

        holder.descText.setVisibility(desc);
        holder.descText.setText(descStr);

        //监听按钮
        holder.backMerchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onMerchBack(dataList);
            }
        });
        // Listeners are reattached on every bind and capture this row's order, so a recycled
        // holder reports the order it now shows.
        holder.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onCancelClick(dataList);
            }
        });
        holder.reBuyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onReBuyClick(dataList);
            }
        });
        holder.moneyBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onMoenyBack(dataList);
            }
        });
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onPayClick(dataList);
            }
        });
        holder.getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderActionListener.onTakeClick(dataList);
            }
        });
        // The status label is set last, from the string chosen in the switch.
        holder.statusText.setText(statusStr);

        return opBarButton;
    }

    /**
     * Looks up every view of the card once per holder; the bind methods afterwards only change
     * visibility, text and images.
     */
    private class OrderViewHolder extends RecyclerView.ViewHolder {

        TextView orderTimeText, statusText, productCountText, costText, transportText;
        TextView cancelButton, getButton, reBuyButton, moneyBackButton, payButton, backMerchButton;
        TextView moreText;
        TextView descText;//已付款，退货中，已退货等显示

        ImageView image1, image2, image3;
        View opBar;
        View picViews;

        public OrderViewHolder(View itemView) {
            super(itemView);
            orderTimeText = (TextView) itemView.findViewById(AppResources.ResId.txt_order_time);
            statusText = (TextView) itemView.findViewById(AppResources.ResId.txt_order_status);
            productCountText = (TextView) itemView.findViewById(AppResources.ResId.txt_product_count);
            costText = (TextView) itemView.findViewById(AppResources.ResId.txt_cost);
            transportText = (TextView) itemView.findViewById(AppResources.ResId.txt_transport);
            picViews = itemView.findViewById(AppResources.ResId.pic_views);
            image1 = (ImageView) itemView.findViewById(AppResources.ResId.image_1);
            image2 = (ImageView) itemView.findViewById(AppResources.ResId.image_2);
            image3 = (ImageView) itemView.findViewById(AppResources.ResId.image_3);
            moreText = (TextView) itemView.findViewById(AppResources.ResId.txt_image_more);
            opBar = itemView.findViewById(AppResources.ResId.view_op_bar);
            cancelButton = (TextView) itemView.findViewById(AppResources.ResId.btn_cancel);
            getButton = (TextView) itemView.findViewById(AppResources.ResId.btn_get);
            reBuyButton = (TextView) itemView.findViewById(AppResources.ResId.btn_re_buy);
            moneyBackButton = (TextView) itemView.findViewById(AppResources.ResId.btn_money_back);
            payButton = (TextView) itemView.findViewById(AppResources.ResId.btn_pay);
            backMerchButton = (TextView) itemView.findViewById(AppResources.ResId.btn_back_merch);

            descText = (TextView) itemView.findViewById(AppResources.ResId.txt_desc);
        }
    }
}

/*
 * Drives a RecyclerView for editing an order's item prices. While initData is set, position 0 is a
 * header with consignee and order code, and the last position is a footer with the fee and total
 * breakdown. The rows between them are the products from the inherited list, shifted by one.
 * Otherwise the inherited status flags choose loading, empty or error rows. The order detail given
 * to the constructor or to setOrderDetail is read each time header, footer and product rows bind.
 * Taps on a product's edit-price view go to the item listener, and taps on the footer's
 * delivery-fee view go to the click listener, both from the constructor.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.order.OrderPriceEditDetail;
import com.valnonia.core.bean.order.OrderPriceEditDetailMerchantInfo;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.order.OrderResources;

/**
 * 改价的订单商品适配器
 */

public class PriceEditMerchantAdapter extends InitDataAdapter<OrderPriceEditDetailMerchantInfo> {

    /**
     * Header and footer types are one and two above VIEW_HOLDER_CONTENT so getItemViewType and
     * onCreateViewHolder can tell them apart from product rows.
     */
    private final int headerType = VIEW_HOLDER_CONTENT + 1;
    private final int footerType = headerType + 1;
    /**
     * Receives the product whose edit-price view was tapped; when it is null, taps do nothing.
     */
    private ItemSelectListener<OrderPriceEditDetailMerchantInfo> itemSelectListener;
    /**
     * Supplies the consignee, order code, fees, discounts and edit-permission flags; it is read at
     * bind time, so it must be set before header, footer or product rows bind.
     */
    private OrderPriceEditDetail orderDetail;
    /**
     * Reattached to the footer's delivery-fee view on every footer bind.
     */
    private View.OnClickListener clickListener;

    public PriceEditMerchantAdapter(Context context,
                                    OrderPriceEditDetail orderDetail,
                                    View.OnClickListener clickListener,
                                    ItemSelectListener<OrderPriceEditDetailMerchantInfo> itemSelectListener) {
        super(context);
        this.itemSelectListener = itemSelectListener;
        this.orderDetail = orderDetail;
        this.clickListener = clickListener;
    }

    @Override
    public int getAdapterViewId(int i) {
        // Every content row uses the same product layout whatever the view type.
        return OrderResources.Layout.adapter_edit_order_price_merchant;
    }

    /**
     * Left empty because product rows are bound in onBindViewHolder through bindProductItem.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, OrderPriceEditDetailMerchantInfo orderPriceEditDetailMerchantInfo, int i) {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        // Each content view gets a ProductViewHolder, which onBindViewHolder casts back when
        // binding products.
        return new ProductViewHolder(view);
    }

    /**
     * Adds two rows for header and footer around the products, so 3 products give 5 rows while
     * initData is set. With status views on and no products, a single status row is shown. In the
     * remaining case the count is just the product count.
     */
    @Override
    public int getItemCount() {
        if (initData) {
            return list.size() + 2;
        } else if(showStatusView){
            if(null != list && list.size() != 0 ){
                return list.size() + 2;
            } else {
                return 1;
            }
        } else {
            return list.size();
        }
    }



    /**
     * The header at position 0 and the footer at the last position exist only while initData is
     * set. A status row's type follows showType: 2 is empty, 1 is loading, 3 is error, and any
     * other value falls back to empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (initData) {
            if (position == 0) {
                return headerType;
            } else if (position == getItemCount() - 1){
                return footerType;
            } else {
                return VIEW_HOLDER_CONTENT;
            }
        } else if(showStatusView){
            if(null != list && list.size() != 0 ){
                return VIEW_HOLDER_CONTENT;
            } else {
                if(showType == 2){
                    return VIEW_HOLDER_EMPTY ;
                } else if(showType == 1){
                    return VIEW_HOLDER_LOADING ;
                } else if(showType == 3){
                    return VIEW_HOLDER_ERROR ;
                }
                return VIEW_HOLDER_EMPTY ;
            }
        } else {
            return VIEW_HOLDER_CONTENT;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_HOLDER_CONTENT) {
            viewHolder = createViewHolder(inflater.inflate(getAdapterViewId(viewType),parent, false),viewType);
        }else if (viewType == VIEW_HOLDER_EMPTY) {
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(),parent, false));
        } else if (viewType == VIEW_HOLDER_ERROR) {
            viewHolder = createNetErrorView(inflater.inflate(getNetErrorViewId(),parent,false));
        }  else if (viewType == VIEW_HOLDER_LOADING) {
            viewHolder = createLoadingViewHolder(inflater.inflate(gerLoadingViewId(),parent,false));
        } else if (viewType == headerType) {
            View view = inflater.inflate(OrderResources.Layout.list_head_order_edit_price, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == footerType) {
            View view = inflater.inflate(OrderResources.Layout.list_foot_order_edit_price, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            // Unmatched types fall back to an empty-view holder so RecyclerView always gets a
            // holder.
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(),parent, false));
        }
        return viewHolder;
    }

    /**
     * Header and footer are bound only when the holder has the expected class. A product row at
     * position p shows list item p-1 because the header takes position 0. Outside initData the row
     * binds as a status view by showType, and any other showType leaves it unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (initData) {
            if (position == 0) {
                if (holder instanceof HeaderViewHolder) {
                    bindHeader((HeaderViewHolder)holder);
                }
            } else if (position == getItemCount() - 1) {
                if (holder instanceof FooterViewHolder) {
                    bindFooter((FooterViewHolder)holder);
                }
            } else {
                bindProductItem((ProductViewHolder)holder,list.get(position - 1));
            }
        } else if(showType == 2){
            bindEmptyView(holder);
        } else if(showType == 1){
            bindLoadingView(holder);
        } else if(showType == 3){
            bindErrorView(holder);
        }
    }

    /**
     * Replaces the detail used by header, footer and product binding; the change shows when those
     * rows next bind.
     */
    public void setOrderDetail(OrderPriceEditDetail od) {
        this.orderDetail = od;
    }

    /**
     * Prefixes the order code with the 订单号： label; the other fields are shown as returned.
     */
    private void bindHeader(HeaderViewHolder holder) {
        holder.nameView.setText(orderDetail.getConsigneeName());
        holder.addressView.setText(orderDetail.getStreetAddress());
        holder.phoneView.setText(orderDetail.getCellphone());
        holder.orderCodeView.setText("订单号：" + orderDetail.getCode());
    }

    /**
     * Builds the footer's price breakdown from the product list and the order detail; a delivery
     * fee of -1 means the fee has not been edited.
     */
    private void bindFooter(FooterViewHolder holder) {
        String mark = context.getString(OrderResources.StringRes2.rmb);
        double total = 0;
        double sendFee;
        double discount = orderDetail.getDiscountMoney();

        // The fee row's text is set only when an edited fee exists, so an unedited order keeps
        // whatever text the layout or an earlier bind left there.
        if (-1 != orderDetail.getOrderEditDeliveryFee()) {
            holder.transFeeView.setContentText(mark + MoneyUtils.rahToStr(orderDetail.getOrderEditDeliveryFee()));
        }
        // The fee row is tappable through the screen's click listener but is shown only when the
        // order-can-change flag equals 1.
        holder.transFeeView.setOnClickListener(clickListener);
        if (orderDetail.getIsOrderCanChange() == 1) {
            holder.transFeeView.setVisibility(View.VISIBLE);
        } else {
            holder.transFeeView.setVisibility(View.GONE);
        }

        // 获取订单商品合计金额
        for (OrderPriceEditDetailMerchantInfo item : list) {
            // An edit price of -1 means the item was not repriced, so its original price counts.
            // For example, price 10 × 2 unedited plus edit price 8 × 3 gives a total of 44.
            if (item.getEditPrice() == -1) {
                total += item.getPrice() * item.getBuyNum();
            } else {
                total += item.getEditPrice() * item.getBuyNum();
            }
        }

        holder.totalMoneyView.setContentText(mark + MoneyUtils.rahToStr(total));

        // 满减优惠金额
        double fullDiscount = orderDetail.getOrderPromotionDiscount();
        // The full-reduction row is hidden when the promotion discount is zero or negative.
        if (fullDiscount > 0) {
            holder.fullDiscountContainer.setVisibility(View.VISIBLE);
            holder.fullDiscountView.setContentText("-" + mark + MoneyUtils.rahToStr(fullDiscount));
        } else {
            holder.fullDiscountContainer.setVisibility(View.GONE);
        }

        // 获取订单的运费
        double exemption = orderDetail.getExemptionPostageAmount();
        // An edited delivery fee replaces the original freight unless it is the -1 sentinel; for
        // example, freight 6 with an edited fee of 5 gives sendFee 5.
        if (orderDetail.getOrderEditDeliveryFee() ==  -1) {
            sendFee = orderDetail.getFreight();
        } else {
            sendFee = orderDetail.getOrderEditDeliveryFee();
        }
        // A plus sign is added only to a positive fee; zero is shown without a sign.
        if (sendFee > 0) {
            holder.sendMoneyView.setContentText("+" + mark + MoneyUtils.rahToStr(sendFee));
        } else {
            holder.sendMoneyView.setContentText(mark + MoneyUtils.rahToStr(sendFee));
        }

        // A minus sign is added only to a positive discount.
        if (discount > 0) {
            holder.discountMoneyView.setContentText("-" + mark + MoneyUtils.rahToStr(discount));
        } else {
            holder.discountMoneyView.setContentText(mark + MoneyUtils.rahToStr(discount));
        }

        // The %d conversions need getTotal and getTotalCount to return integer types, or
        // String.format throws.
        String text = String.format("共 %d 种 %d 件商品 合计：¥ ", orderDetail.getTotal(), orderDetail.getTotalCount() )  ;
        holder.settleCountView.setText(text);

        text = String.format("（含运费 ¥ %s）", MoneyUtils.rahToStr(sendFee));
        holder.settleDeliveryView.setText(text);

        // The amount due is the goods total plus delivery minus both discounts; for example, 44 +
        // 5 − 2 − 3 = 44.
        holder.settleMoneyView.setText(MoneyUtils.rahToStr(total + sendFee - discount - fullDiscount));
    }

    /**
     * Caches the header's four text views so bindHeader does not look them up again.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView phoneView;
        private TextView addressView;
        private TextView orderCodeView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(OrderResources.Id.text_name);
            phoneView = (TextView) itemView.findViewById(OrderResources.Id.text_phone);
            addressView = (TextView) itemView.findViewById(OrderResources.Id.text_address);
            orderCodeView = (TextView) itemView.findViewById(OrderResources.Id.text_order_code);
        }
    }

    /**
     * Caches the product row's views, including the tappable edit-price field and the gift icon.
     */
    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextDescribeView editPriceView;
        private ImageView productImageView;
        private ImageView giftIconView;
        private TextView productNameView;
        private TextView priceView;
        private TextView buyCountView;
        private TextView titlesView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            editPriceView = (TextDescribeView) itemView.findViewById(OrderResources.Id.edit_price);
            productImageView = (ImageView) itemView.findViewById(OrderResources.Id.img_product);
            productNameView = (TextView) itemView.findViewById(OrderResources.Id.txt_product_name);
            priceView = (TextView) itemView.findViewById(OrderResources.Id.txt_price);
            buyCountView = (TextView) itemView.findViewById(OrderResources.Id.txt_buy_count);
            titlesView = (TextView) itemView.findViewById(OrderResources.Id.txt_titles);
            giftIconView = (ImageView) itemView.findViewById(OrderResources.Id.gift_icon);
        }
    }

    /**
     * Caches the footer's fee, total, discount and settlement views; fullDiscountContainer is
     * toggled as a whole so the full-reduction row can disappear.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        private TextDescribeView transFeeView;
        private TextDescribeView totalMoneyView;
        private TextDescribeView sendMoneyView;
        private TextDescribeView discountMoneyView;
        private TextView settleCountView;
        private TextView settleMoneyView;
        private TextView settleDeliveryView;

        private View fullDiscountContainer;
        private TextDescribeView fullDiscountView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            transFeeView = (TextDescribeView) itemView.findViewById(OrderResources.Id.edit_trans_fee);
            totalMoneyView = (TextDescribeView) itemView.findViewById(OrderResources.Id.order_total_money);
            sendMoneyView = (TextDescribeView) itemView.findViewById(OrderResources.Id.order_send_money);
            discountMoneyView = (TextDescribeView) itemView.findViewById(OrderResources.Id.order_dis_money);
            settleCountView = (TextView) itemView.findViewById(OrderResources.Id.settle_count);
            settleMoneyView = (TextView) itemView.findViewById(OrderResources.Id.settle_money);
            settleDeliveryView = (TextView) itemView.findViewById(OrderResources.Id.settle_delivery);
            fullDiscountContainer = itemView.findViewById(OrderResources.Id.view_full_discount);
            fullDiscountView = (TextDescribeView) itemView.findViewById(OrderResources.Id.full_discount);
        }
    }

    /**
     * Fills one product row and wires its edit-price tap. The listener is replaced on every bind,
     * so a recycled holder reports the item it now shows rather than an earlier one.
     */
    private void bindProductItem(ProductViewHolder holder,
                                 final OrderPriceEditDetailMerchantInfo info) {
        ImageLoader.displayImage(info.getProductImage(),holder.productImageView);
        holder.buyCountView.setText("x" + String.valueOf(info.getBuyNum()));
        holder.productNameView.setText(info.getProductName());
        holder.priceView.setText(context.getString(OrderResources.StringRes2.rmb) + String.valueOf(info.getPrice()));
        // The main attribute is followed by a space, then the second attribute: "Red" and "XL"
        // give "Red XL", and a missing second attribute leaves a trailing space.
        String titles = "";
        if (!TextUtils.isEmpty(info.getMainAttr())) {
            titles += info.getMainAttr() + " ";
        }

        if (!TextUtils.isEmpty(info.getSecondAttr())) {
            titles += info.getSecondAttr();
        }

        holder.titlesView.setText(titles);

        // 改价
        if (info.getEditPrice() == -1) {
            // Unedited items (edit price -1) show no edited value, which also clears text a
            // recycled row may carry.
            holder.editPriceView.setContentText(null);
        } else {
            holder.editPriceView.setContentText(context.getString(OrderResources.StringRes2.rmb) +
            MoneyUtils.rahToStr(info.getEditPrice()));
        }
        holder.editPriceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PriceEditMerchantAdapter.this.itemSelectListener  != null) {
                    PriceEditMerchantAdapter.this.itemSelectListener.itemSelect(info);
                }
            }
        });

        // 赠品标识
        if(info.getIsGift() == 1) {
            holder.giftIconView.setVisibility(View.VISIBLE);
        } else {
            holder.giftIconView.setVisibility(View.GONE);
        }

        // 允许编辑
        if (orderDetail.getIsOrderCanChange() == 1 && orderDetail.getIsPriceCanChange() == 1
                && info.getIsGift() != 1) {
            // Price editing is offered only when both the order and price flags equal 1 and the
            // item is not a gift; otherwise the field is hidden.
            holder.editPriceView.setVisibility(View.VISIBLE);
        } else {
            holder.editPriceView.setVisibility(View.GONE);
        }
    }
}

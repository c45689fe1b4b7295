/*
 * Lays out an order's price-change history as one flat RecyclerView list. Position 0 is the order
 * code. Each product then adds a product row, one row per edit record and a "more" row when
 * flagged, and a delivery-fee section follows with a title, its records and an optional "more"
 * row. resolveViewType and bindItem walk this sequence with the same steps and getItemCount sizes
 * it, so all three must stay in step or a holder is cast to the wrong class. Tapping a "more" row
 * stores a type on the detail and asks the callback for more product or delivery-fee records.
 * Outside initData the count is one row, typed from showType when status views are on.
 */
package com.valnonia.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.bean.order.OrderEditMerchantInfo;
import com.valnonia.core.bean.order.OrderPriceEditDeliveryInfo;
import com.valnonia.core.bean.order.OrderPriceEditInfo;
import com.valnonia.core.bean.order.OrderPriceEditRecord;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.order.OrderResources;
import com.valnonia.order.detail.OrderPriceEditRecordListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 改价记录
 */

public class PriceEditRecordAdapter extends InitDataAdapter {
    /**
     * Edit history for one order, set through setDetail; typing and binding rows dereference it
     * without checks while initData is set, so it must be non-null before rows bind.
     */
    private OrderPriceEditRecord detail;
    /**
     * Seven consecutive view types above VIEW_HOLDER_CONTENT; the record and more types come in
     * product and delivery pairs that share a layout.
     */
    private final int orderCodeType = VIEW_HOLDER_CONTENT + 1;
    private final int productType = orderCodeType + 1;
    private final int recordType = productType + 1;
    private final int deliveryTitleType = recordType + 1;
    private final int deliveryRecordType = deliveryTitleType + 1;
    private final int moreType = deliveryRecordType + 1;
    private final int deliveryMoreType = moreType + 1;

    private ItemSelectListener<OrderEditMerchantInfo> merchantSelectListener;
    /**
     * Receives the requests for more product or delivery-fee records made from the "more" rows.
     */
    private OrderPriceEditRecordListener callback;

    public PriceEditRecordAdapter(Context context,
                                  OrderPriceEditRecordListener callback,
                                  ItemSelectListener<OrderEditMerchantInfo> merchantSelectListener) {
        super(context);
        this.callback = callback;
        this.merchantSelectListener = merchantSelectListener;
    }

    /**
     * Replaces the detail the whole list is derived from; getItemCount and getItemViewType read it
     * on every call without caching.
     */
    public void setDetail(OrderPriceEditRecord detail) {
        this.detail = detail;
    }

    /**
     * Returns 0, and createViewHolder returns null, because onCreateViewHolder builds every holder
     * itself and sends VIEW_HOLDER_CONTENT to the empty-view fallback.
     */
    @Override
    public int getAdapterViewId(int i) {
        return 0;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder viewHolder, Object object, int i) {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int i) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_HOLDER_EMPTY) {
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(),parent, false));
        } else if (viewType == VIEW_HOLDER_ERROR) {
            viewHolder = createNetErrorView(inflater.inflate(getNetErrorViewId(),parent,false));
        }  else if (viewType == VIEW_HOLDER_LOADING) {
            viewHolder = createLoadingViewHolder(inflater.inflate(gerLoadingViewId(),parent,false));
        } else if(viewType == orderCodeType) {
            View view = inflater.inflate(OrderResources.Layout.view_holder_order_code, parent, false);
            viewHolder = new OrderCodeViewHolder(view);
        } else if(viewType == productType) {
            View view = inflater.inflate(OrderResources.Layout.adapter_order_merchant, parent, false);
            viewHolder = new ProductViewHolder(view);
        } else if(viewType == recordType || viewType == deliveryRecordType) {
            // Product and delivery records share the record layout, just as both kinds of "more"
            // row share the more layout.
            View view = inflater.inflate(OrderResources.Layout.adapter_order_price_record_more, parent, false);
            viewHolder = new RecordViewHolder(view);
        } else if(viewType == deliveryTitleType) {
            View view = inflater.inflate(OrderResources.Layout.adapter_order_delivery_price_edit_title, parent, false);
            viewHolder = new DeliveryTitleViewHolder(view);
        } else if(viewType == moreType || viewType == deliveryMoreType) {
            View view = inflater.inflate(OrderResources.Layout.adapter_order_price_edit_more, parent, false);
            viewHolder = new MoreViewHolder(view);
        } else {
            // Unmatched types, VIEW_HOLDER_CONTENT included, get an empty-view holder.
            viewHolder = createEmptyViewHolder(inflater.inflate(getEmptyViewId(),parent, false));
        }
        return viewHolder;
    }

    /**
     * Position 0 is the order-code row, whose layout root must be a TextView because the holder's
     * itemView is cast directly; later positions go through bindItem.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(initData) {
            if (position == 0) {
                // 订单号
                if (holder instanceof OrderCodeViewHolder) {
                    TextView textView = (TextView)(((OrderCodeViewHolder) holder).itemView);
                    String str = "订单号：" +  detail.getOrderCode();
                    textView.setText(str);
                }
            } else {
                bindItem(holder, position);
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
     * Walks the products in display order, with pos marking the position of the next unvisited
     * row. If product A has 2 records plus a "more" row, position 3 lands on A's second record
     * (index 3 − 2 = 1).
     */
    private void bindItem(RecyclerView.ViewHolder holder, int position) {
        int pos = 1;
        ArrayList<OrderEditMerchantInfo> merchantInfos = detail.getProducts();
        if (null != merchantInfos) {
            for (final OrderEditMerchantInfo info : merchantInfos) {
                // The product row sits at the current pos; the ProductViewHolder cast relies on
                // resolveViewType having returned productType for this position.
                if (position == pos) {
                    // 是商品标题
                    bindProductItem((ProductViewHolder)holder, info);
                    return;
                }
                pos++;

                ArrayList<OrderPriceEditInfo> records = info.getRecords();
                if (null != records) {
                    int size = records.size();
                    // Positions past this product's records give an index of at least size, so the
                    // walk moves on.
                    int index = position - pos;
                    if (index < size) {
                        bindRecordItem((RecordViewHolder) holder, records.get(index), false);
                        return;
                    }

                    pos += size;

                    // 处理更多
                    if (info.getIsMore() == 1) {
                        // The "more" row directly follows the records; its listener is set on each
                        // bind so a recycled holder refers to this product.
                        index = position - pos;
                        if (index == 0) {
                            if (holder instanceof MoreViewHolder) {
                                ((MoreViewHolder) holder).moreButton.setClickable(true);
                                ((MoreViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (callback != null) {
                                            // Type "1" marks a product request before the callback
                                            // runs; the delivery "more" row uses "2".
                                            detail.setType("1");
                                            callback.merchantRecordInfo(String.valueOf(detail.getOrderId()),
                                                    String.valueOf(info.getSoItemId()));
                                        }
                                    }
                                });
                            }
                            return;
                        }
                        pos++;
                    }
                }
            }
        }

        // The delivery section exists only when it has at least one record; its first row is the
        // title, which has nothing to bind.
        OrderPriceEditDeliveryInfo orderDeliveryFees = detail.getOrderDeliveryFees();
        if (null != orderDeliveryFees) {
            ArrayList<OrderPriceEditInfo>  records = orderDeliveryFees.getRecords();
            if (null != records && records.size() > 0) {
                int index = position - pos;
                if (index == 0) {
                    return;
                }
                pos++;
                int size = records.size();
                index = position - pos;
                if (index < size) {
                    // Delivery records share the record holder; with pos at 8 after the title,
                    // position 8 binds record 0.
                    bindRecordItem((RecordViewHolder) holder, records.get(index), true);
                } else {
                    if (orderDeliveryFees.getIsMore() == 1) {
                        pos += size;
                        if (position - pos == 0) {
                            if (holder instanceof MoreViewHolder) {
                                ((MoreViewHolder) holder).moreButton.setClickable(true);
                                ((MoreViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (callback != null) {
                                            detail.setType("2");
                                            callback.deliveryFeeInfo(String.valueOf(detail.getOrderId()));
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    private void bindRecordItem(RecordViewHolder holder, OrderPriceEditInfo info, boolean isDelivery) {
        // The creation time is read as epoch milliseconds and formatted in the device's default
        // time zone. The content shows the previous price, 改为, then the new price, each with the
        // currency mark.
        SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str2 = context.getString(OrderResources.StringRes2.rmb);
        holder.recordView.setTitleText(ft.format(new Date(info.getCreateTime())));
        String money = str2 + MoneyUtils.rahToStr(info.getPricePrev()) + " 改为 " + str2 + MoneyUtils.rahToStr(info.getPrice());
        holder.recordView.setContentText(money);
    }

    /**
     * Fills the product summary row: name, image, quantity prefixed with x, price with the
     * currency mark, gift icon and SKU text.
     */
    private void bindProductItem(ProductViewHolder holder, final OrderEditMerchantInfo info) {
        holder.productNameView.setText(info.getProductName());
        ImageLoader.displayImage(info.getProductImage(),holder.productImageView);
        holder.buyCountView.setText("x" + String.valueOf(info.getOrderItemNum()));

        holder.priceView.setText(context.getString(OrderResources.StringRes2.rmb) + MoneyUtils.rahToStr(info.getOrderItemPrice()));

        if(info.getIsGift() == 1) {
            holder.giftIconView.setVisibility(View.VISIBLE);
        }else{
            holder.giftIconView.setVisibility(View.GONE);
        }

        holder.titlesView.setText(info.getProductSerialSku());

    }

    /**
     * Counts one order-code row, then for each product a product row, its record rows and a "more"
     * row when isMore is 1. Delivery adds a title, its records and an optional "more" row when it
     * has records. For example, A (2 records, more), B (1 record) and delivery (1 record, more)
     * give 1 + 4 + 2 + 3 = 10. Outside initData the count is always 1.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if (initData) {
            count = 1;
            if (null != detail) {
                ArrayList<OrderEditMerchantInfo> merchantInfos = detail.getProducts();
                if (null != merchantInfos) {
                    for (OrderEditMerchantInfo info : merchantInfos) {
                        count++;
                        ArrayList<OrderPriceEditInfo> records = info.getRecords();
                        if (null != records) {
                            count += records.size();
                        }
                        if (info.getIsMore() == 1) {
                            count++;
                        }
                    }
                }
                OrderPriceEditDeliveryInfo orderDeliveryFees = detail.getOrderDeliveryFees();
                if (null != orderDeliveryFees) {
                    ArrayList<OrderPriceEditInfo>  records = orderDeliveryFees.getRecords();
                    if (null != records && records != null && records.size() > 0) {
                        // 标题
                        count++;

                        count += records.size();
                        if(orderDeliveryFees.getIsMore() == 1){
                            count += 1;
                        }
                    }
                }
            }
        } else {

            count = 1;
        }
        return count;
    }

    /**
     * Same walk as bindItem, but it returns the type. In the example above, positions 1 and 5 are
     * products; 2, 3 and 6 are records; 4 is "more"; 7 is the delivery title, 8 a delivery record
     * and 9 the delivery "more". Positions past the sequence defer to the base class.
     */
    private int resolveViewType(int position) {
        int pos = 1;
        ArrayList<OrderEditMerchantInfo> merchantInfos = detail.getProducts();
        if (null != merchantInfos) {
            for (final OrderEditMerchantInfo info : merchantInfos) {
                if (position == pos) {
                    // 是商品标题
                    return productType;
                }
                pos++;

                ArrayList<OrderPriceEditInfo> records = info.getRecords();
                if (null != records) {
                    int size = records.size();
                    int index = position - pos;
                    if (index < size) {
                        return recordType;
                    }

                    pos += size;

                    // 处理更多
                    if (info.getIsMore() == 1) {
                        index = position - pos;
                        if (index == 0) {
                            return moreType;
                        }
                        pos++;
                    }
                }
            }
        }

        OrderPriceEditDeliveryInfo orderDeliveryFees = detail.getOrderDeliveryFees();
        if (null != orderDeliveryFees) {
            ArrayList<OrderPriceEditInfo>  records = orderDeliveryFees.getRecords();
            if (null != records && records.size() > 0) {
                int index = position - pos;
                if (index == 0) {
                    return deliveryTitleType;
                }
                pos++;
                int size = records.size();
                index = position - pos;
                if (index < size) {
                    return deliveryRecordType;
                } else {
                    pos += size;
                    if (orderDeliveryFees.getIsMore() == 1) {
                        if (position - pos == 0) {
                            return deliveryMoreType;
                        }
                        pos++;
                    }
                }
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Position 0 is always the order code while initData is set. Status rows follow showType: 2 is
     * empty, 1 is loading, 3 is error, and other values are empty.
     */
    @Override
    public int getItemViewType(int position) {
        if(initData){
            if(0 == position){
                return orderCodeType;
            }
            int viewType = resolveViewType(position);
            System.out.println("VIEW TYPE [" + position + ":" + viewType + "]");
            return viewType;
        }else if(showStatusView){
            if(showType == 2){
                return VIEW_HOLDER_EMPTY ;
            } else if(showType == 1){
                return VIEW_HOLDER_LOADING ;
            } else if(showType == 3){
                return VIEW_HOLDER_ERROR ;
            }
            return VIEW_HOLDER_EMPTY ;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holds no view references; onBindViewHolder casts itemView itself.
     */
    private class OrderCodeViewHolder extends RecyclerView.ViewHolder {
        public OrderCodeViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ProductViewHolder extends RecyclerView.ViewHolder {
        private ImageView productImageView;
        private TextView productNameView;
        private TextView priceView;
        private TextView buyCountView;
        private TextView titlesView;
        private ImageView giftIconView;

        public ProductViewHolder(View itemView) {
            super(itemView);
            productImageView = (ImageView) itemView.findViewById(OrderResources.Id.img_product);
            productNameView = (TextView) itemView.findViewById(OrderResources.Id.txt_product_name);
            priceView = (TextView) itemView.findViewById(OrderResources.Id.txt_price);
            buyCountView = (TextView) itemView.findViewById(OrderResources.Id.txt_buy_count);
            titlesView = (TextView) itemView.findViewById(OrderResources.Id.txt_titles);
            giftIconView = (ImageView) itemView.findViewById(OrderResources.Id.gift_icon);
        }
    }

    /**
     * Shared by product and delivery records; recordView shows the time as its title and the price
     * change as its content.
     */
    private class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextDescribeView recordView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            recordView = (TextDescribeView) itemView.findViewById(OrderResources.Id.text_record);
        }
    }

    /**
     * Shared by both kinds of "more" row; the button's listener is replaced on each bind.
     */
    private class MoreViewHolder extends RecyclerView.ViewHolder {
        TextView moreButton;
        public MoreViewHolder(View itemView) {
            super(itemView);
            moreButton = (TextView) itemView.findViewById(OrderResources.Id.button_more);
        }
    }

    /**
     * Holds no views, so the delivery title shows only what its layout contains.
     */
    private class DeliveryTitleViewHolder extends RecyclerView.ViewHolder {
        public DeliveryTitleViewHolder(View itemView) {
            super(itemView);
        }
    }
}

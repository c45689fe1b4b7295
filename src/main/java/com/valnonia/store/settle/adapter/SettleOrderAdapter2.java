/*
 * Flattens a list of SettleOrderDay orders into RecyclerView rows: one header row at position 0,
 * then for each order an order-code row, its product rows and a footer row. getContentViewSize
 * counts the rows, getContentViewType walks the same layout to map a position to a row type, and
 * bindItem walks it a third time to find the order and detail to bind. All three must apply the
 * same per-order rules, or the types, the holders and the data stop lining up. onBindViewHolder
 * picks error, loading, empty or item binding from the state flags of InitDataAdapter.
 */
package com.valnonia.store.settle.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.orderlist.MerchDetails;
import com.valnonia.newv.orderlist.bean.Product;
import com.valnonia.core.bean.settle.SettleOrderDay;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.store.StoreResources;
import com.valnonia.store.settle.callback.OrderDetailClickListener;
import com.valnonia.store.settle.enums.SettleOrderStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class SettleOrderAdapter2 extends InitDataAdapter<SettleOrderDay> {
    /**
     * Row types are kept contiguous from 1 to 4 because isContentView accepts exactly that range.
     */
    protected static final int TYPE_ORDER = 2;
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_PRODUCT = 3;
    protected static final int TYPE_FOOTER = 4;
    /**
     * Compared against SettleOrderStatus values in bindHeader to choose the header label.
     */
    private int statusFilter;
    /**
     * Formats each order's settle time in the footer, in the device's default time zone, unlike
     * the header date.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Header amount, shown as-is with a 元 suffix.
     */
    private String settleMoney;
    private long dateMillis;
    /**
     * Called with the tapped order and userType when an order row or a product row is tapped.
     */
    private OrderDetailClickListener orderDetailListener;
    private UserTypeEnum userType = UserTypeEnum.SELL;
    /**
     * Header date, formatted once in the constructor because the day is fixed for this adapter.
     */
    private String dateText;

    public void setSettleMoney(String settleMoney) {
        this.settleMoney = settleMoney;
    }

    /**
     * zeroTime is stored as dateMillis and turned into dateText with the weekday name; the super
     * call gets 0 and a null list.
     */
    public SettleOrderAdapter2(Context context, int statusFilter, long zeroTime, OrderDetailClickListener orderDetailListener, View.OnClickListener onErrorListener) {
        super(context, 0, null, onErrorListener);
        this.orderDetailListener = orderDetailListener;
        this.statusFilter = statusFilter;
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.dateMillis = zeroTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd EEEE");
        // zeroTime is a day's UTC midnight, so the header prints it in UTC.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateText = sdf.format(new Date(dateMillis));
    }


    @Override
    protected int getContentViewType(int position) {
        // Position 0 is always the header; each order's block starts at position 1 or later.
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Holds the position of the next unmatched row in the current order's block. Example:
        // order A has 2 details and order B is a quick order with none, giving 0 header, 1 A
        // order, 2-3 A products, 4 A footer, 5 B order, 6 B product, 7 B footer.
        int postion = 1;
        for (SettleOrderDay orderDay : list) {
            // 如果相等说明是order
            if (position == postion) {
                return TYPE_ORDER;
            }
            //订单行加一
            postion = postion + 1;
            ArrayList<MerchDetails> details = orderDay.getDetails();
            if (details != null && details.size() != 0) {
                // 如果小于size说明是商品
                if ((position - postion) < details.size()) {
                    return TYPE_PRODUCT;
                }
                postion = postion + details.size();
                // The footer comes right after the last detail row.
                if (position == postion) {
                    return TYPE_FOOTER;
                }
                postion = postion + 1;
            } else {
                // With no details, a quick order or an orderType 5 order still gets exactly one
                // product row; any other order gets none, only order and footer.
                if (orderDay.getIsQuickOrder() == 1) {
                    if (position == postion) {
                        return TYPE_PRODUCT;
                    }
                    postion = postion + 1;
                } else if (orderDay.getOrderType() == 5) {
                    if (position == postion) {
                        return TYPE_PRODUCT;
                    }
                    postion = postion + 1;
                }
                //底部
                if (position == postion) {
                    return TYPE_FOOTER;
                }
                postion = postion + 1;
            }
        }
        // Positions past the last footer get 0, which isContentView rejects.
        return 0;
    }

    @Override
    protected boolean isContentView(int viewType) {
        return (viewType >= TYPE_HEADER) && (viewType <= TYPE_FOOTER);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // The layout for each row type; unknown types get 0.
        if (viewType == TYPE_ORDER) {
            return StoreResources.LayoutRes2.adapter_settle_order_code;
        } else if (viewType == TYPE_PRODUCT) {
            return StoreResources.LayoutRes2.adapter_lyt_order_product;
        } else if (viewType == TYPE_HEADER) {
            return StoreResources.LayoutRes2.list_head_settle_order_detail;
        } else if (viewType == TYPE_FOOTER) {
            return StoreResources.LayoutRes2.adapter_settle_order;
        }
        return 0;
    }

    @Override
    protected int getContentViewSize() {
        // Starts at 1 for the header. It then adds per order 1 order row, the detail count or 1 or
        // 0 product rows, and 1 footer. The example above gives 1 + 4 + 3 = 8.
        int count = 1;
        for (SettleOrderDay orderDay : list) {
            count = count + 1;
            ArrayList<MerchDetails> details = orderDay.getDetails();
            if (details != null && details.size() != 0) {
                count = count + details.size();
            } else {
                if (orderDay.getIsQuickOrder() == 1) {
                    //一个快速下单
                    count = count + 1;
                } else if(orderDay.getOrderType() == 5){
                    //线下交易
                    count = count + 1;
                }
            }
            //底部
            count = count + 1;
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Status views take precedence. showType 3 with showStatusView binds the error view, and a
        // non-empty list binds real rows. When the list is empty and showStatusView is false,
        // nothing is bound.
        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(viewHolder);
            } else if (list.size() > 0) {
                bindItem(viewHolder, position);
            } else if (showStatusView) {
                bindEmptyView(viewHolder);
            }
        } else if (showStatusView) {
            bindLoadingView(viewHolder);
        }
    }

    /**
     * Left empty because binding goes through bindItem, which works on flattened positions rather
     * than one order per position.
     */
    @Override
    public void bindAdapterView(RecyclerView.ViewHolder adapterView, SettleOrderDay orderDetail, int position) {
    }

    /**
     * Mirrors the walk in getContentViewType. Each cast relies on createViewHolder having built
     * the holder for the type that method returned at the same position.
     */
    private void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            bindHeader((SettleHeaderHolder) viewHolder, this.settleMoney);
            return;
        }
        int postion = 1;
        for (SettleOrderDay orderDay : list) {
            // 第一次取到或者下移一位
            if (position == postion) {
                bindOrder((SettleOrderHolder) viewHolder, orderDay);
                return;
            }
            //订单行加一
            postion = postion + 1;
            ArrayList<MerchDetails> details = orderDay.getDetails();
            // 正常的商品主图
            if (details != null && details.size() != 0) {
                if ((position - postion) < details.size()) {
                    // Normal product row: type 0 with an empty title, bound to the detail at the
                    // offset within this order.
                    bindProduct((SettleProductHolder) viewHolder, orderDay, details.get(position - postion), 0, "");
                    return;
                }
                postion = postion + details.size();
                if (position == postion) {
                    //底部
                    bindFooter((SettleFooterHolder) viewHolder, orderDay);
                    return;
                }
                postion = postion + 1;
                //快速下单图片及赠品字段
            } else {
                if (orderDay.getIsQuickOrder() == 1) {
                    if (position == postion) {
                        // Quick-order row has no detail; type 1 selects the POS-payment
                        // presentation.
                        bindProduct((SettleProductHolder) viewHolder, orderDay, null, 1, "");
                        return;
                    }
                    postion = postion + 1;
                } else if (orderDay.getOrderType() == 5) {
                    //线下交易
                    if (position == postion) {
                        String title = "";
                        // Pay types 1, 2 and 3 map to online, instalment and offline labels; any
                        // other value leaves the title empty.
                        int payType = orderDay.getPayType();
                        if (payType == 1) {
                            title = "支付方式：线上支付";
                        } else if (payType == 2) {
                            title = "支付方式：分期";
                        } else if (payType == 3) {
                            title = "支付方式：线下支付";
                        }
                        bindProduct((SettleProductHolder) viewHolder, orderDay, null, 2, title);
                        return;
                    }
                    postion = postion + 1;
                }
                //底部
                if (position == postion) {
                    bindFooter((SettleFooterHolder) viewHolder, orderDay);
                    return;
                }
                postion = postion + 1;
            }
        }
    }

    /**
     * If statusFilter matches none of the three statuses, statusText keeps whatever it already
     * shows.
     */
    protected void bindHeader(SettleHeaderHolder viewHolder, String money) {
        if (statusFilter == SettleOrderStatus.TO_SETTLE.intValue()) {
            viewHolder.statusText.setText("待结算");
        } else if (statusFilter == SettleOrderStatus.ALL.intValue()) {
            viewHolder.statusText.setText("应结算总计");
        } else if (statusFilter == SettleOrderStatus.DONE.intValue()) {
            viewHolder.statusText.setText("已结算");
        }
        // dateText and money are set whatever the filter is.
        viewHolder.dateText.setText(dateText);
        viewHolder.moneyText.setText(money + "元");
    }


    protected void bindOrder(SettleOrderHolder viewHolder, final SettleOrderDay orderDay) {
        // The listener is set again on each bind so a recycled row reports the order it now shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailListener.onOrderDetailClick(orderDay, userType);
            }
        });
        viewHolder.orderCodeText.setText(orderDay.getCode());
        bindOrderStatus(viewHolder, orderDay);
    }

    /**
     * type 0 shows the detail's products, type 1 a quick order and type 2 an offline order. arg is
     * the title for types 1 and 2.
     */
    protected void bindProduct(SettleProductHolder viewHolder, final SettleOrderDay orderDay, MerchDetails detail, int type, String arg) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderDetailListener.onOrderDetailClick(orderDay, userType);
            }
        });
        // Sums quantity and price times quantity over the detail's products. Example: price 10.5 ×
        // 2 and price 3 × 1 give count 3 and price 24.0. A null detail or no products leaves both
        // at 0.
        long count = 0;
        double price = 0;
        if (detail != null) {
            ArrayList<Product> products = detail.getProducts();
            if (products != null && products.size() > 0) {
                for (Product product : products) {
                    long buyNum = product.getBuyNum();
                    count += buyNum;
                    price += (product.getPrice() * buyNum);
                }
            }
        }
        // Types 1 and 2 clear price and count so a recycled holder does not keep a previous
        // product's values; only type 1 shows descImage.
        if (type == 1) {
            viewHolder.descImage.setVisibility(View.VISIBLE);
            viewHolder.productImage.setImageResource(StoreResources.DrawableRes2.order_gift);
            viewHolder.priceText.setText("");
            viewHolder.buyCountText.setText("");
            viewHolder.titleText.setText(arg);
            viewHolder.productNameText.setText("POS机支付");
        } else if (type == 2) {
            //线下交易
            viewHolder.productImage.setImageResource(StoreResources.DrawableRes2.order_gift);
            viewHolder.priceText.setText("");
            viewHolder.buyCountText.setText("");
            viewHolder.titleText.setText(arg);
            viewHolder.productNameText.setText("向档口支付");
            viewHolder.descImage.setVisibility(View.GONE);
        } else {
            // The type 0 branch reads detail directly; bindItem passes a non-null detail only with
            // type 0.
            viewHolder.titleText.setText(detail.getMerchDescription());
            viewHolder.productNameText.setText(detail.getMerchName());
            ImageLoader.displayImage(detail.getMerchImage(), viewHolder.productImage);
            viewHolder.priceText.setText(context.getResources().getString(StoreResources.ActivityIds.rmb) + StringUtils2.addComma(price));
            // The long total is narrowed to int for display.
            viewHolder.buyCountText.setText("共" + java.lang.Long.valueOf(count).intValue() + "件");
            viewHolder.descImage.setVisibility(View.GONE);
        }
    }


    /**
     * count becomes the number of details (kinds of merchandise). check is a visibility value for
     * the cost bar: 0 is View.VISIBLE and 8 is View.GONE.
     */
    protected void bindFooter(SettleFooterHolder viewHolder, final SettleOrderDay orderDay) {
        int count = 0;
        int check = 0;
        ArrayList<MerchDetails> details = orderDay.getDetails();
        // The cost bar is hidden only for an order with no details that is neither a quick order
        // nor orderType 5.
        if (details != null && details.size() != 0) {
            count = details.size();
            check = 0;
        } else {
            if (orderDay.getIsQuickOrder() == 1) {
                count = 0;
                check = 0;
            } else if (orderDay.getOrderType() == 5) {
                count = 0;
                check = 0;
            } else {
                check = 8;
            }
        }
        // Quick orders are tested before orderType, as in the row walk, so a quick order with
        // orderType 5 takes this branch. These two kinds show only the total without a delivery
        // fee.
        if (orderDay.getIsQuickOrder() == 1) {
            viewHolder.productCountText.setText("合计:" + context.getResources().getString(StoreResources.ActivityIds.rmb));
            viewHolder.costText.setText(String.valueOf(orderDay.getSumMoney()));
            viewHolder.transportText.setText("");
        } else if (orderDay.getOrderType() == 5) {
            viewHolder.productCountText.setText("合计:" + context.getResources().getString(StoreResources.ActivityIds.rmb));
            viewHolder.costText.setText(String.valueOf(orderDay.getSumMoney()));
            viewHolder.transportText.setText("");
        } else {
            // Other orders show the kinds count, the total item count, the sum and the delivery
            // fee. With no details the kinds count is 0.
            viewHolder.productCountText.setText("共" + count + "种" + orderDay.getTotalCount() + "件商品，合计:" + context.getResources().getString(StoreResources.ActivityIds.rmb));
            viewHolder.costText.setText(String.valueOf(orderDay.getSumMoney()));
            viewHolder.transportText.setText("（含运费" + context.getResources().getString(StoreResources.ActivityIds.rmb) + StringUtils2.addComma(orderDay.getOrderDeliveryFee()) + "）");
        }


        //成本栏
        viewHolder.costBar.setVisibility(check);
        //结算状态
        if (orderDay.getSettleStatus() == 1) {
            viewHolder.settleMoneyText.setVisibility(View.GONE);
            viewHolder.settleTimeText.setText("待结算");
        } else {
            viewHolder.settleMoneyText.setVisibility(View.VISIBLE);
            viewHolder.settleTimeText.setText("结算时间:" + dateFormat.format(orderDay.getSettleTime()));
            viewHolder.settleMoneyText.setText("结算金额:" + MoneyUtils.rahToStr(orderDay.getSettleAmount()));
        }
    }

    /**
     * Every status but 5 uses grey text and hides the success image. Status 5 uses darker text and
     * shows the image. Unlisted codes get the unknown-status string.
     */
    protected void bindOrderStatus(SettleOrderHolder viewHolder, SettleOrderDay orderDay) {
        String status;
        int visible = View.GONE;
        // ARGB colour values, fully opaque.
        int statusColor = 0xff999999;
        switch (orderDay.getOrderStatus()) {
            case 1:
                status = context.getResources().getString(StoreResources.ActivityIds.wait_to_pay);
                break;
            case 2:
                status = context.getResources().getString(StoreResources.ActivityIds.wait_to_send);
                break;
            case 3:
                status = context.getResources().getString(StoreResources.ActivityIds.wait_to_take);
                break;
            case 4:
                status = "退款退货中";
                break;
            case 5:
                status = "交易成功";
                visible = View.VISIBLE;
                statusColor = 0xff333333;
                break;
            case 6:
                status = context.getResources().getString(StoreResources.ActivityIds.buy_close);
                break;
            default:
                status = context.getResources().getString(StoreResources.ActivityIds.unknow);
                break;
        }
        viewHolder.successImage.setVisibility(visible);
        viewHolder.statusText.setText(status);
        viewHolder.statusText.setTextColor(statusColor);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View viewGroup, int viewType) {
        // The header holder comes from the overridable createHeaderHolder; any type other than 1
        // to 4 gets null.
        if (viewType == TYPE_HEADER) {
            return createHeaderHolder(viewGroup);
        }
        if (viewType == TYPE_ORDER) {
            return new SettleOrderHolder(viewGroup);
        } else if (viewType == TYPE_PRODUCT) {
            return new SettleProductHolder(viewGroup);
        } else if (viewType == TYPE_FOOTER) {
            return new SettleFooterHolder(viewGroup);
        }
        return null;
    }

    /**
     * Holds the order-code row views that bindOrder and bindOrderStatus fill.
     */
    protected class SettleOrderHolder extends RecyclerView.ViewHolder {
        TextView orderCodeText;
        ImageView successImage;
        TextView statusText;

        public SettleOrderHolder(View itemView) {
            super(itemView);
            orderCodeText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_order_code);
            statusText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_status);
            successImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.img_order_success);
        }
    }

    /**
     * bindItem casts the header holder to SettleHeaderHolder, so an override must still return
     * that type.
     */
    protected RecyclerView.ViewHolder createHeaderHolder(View viewGroup) {
        return new SettleHeaderHolder(viewGroup);
    }

    /**
     * Holds the header views for date, amount and status label.
     */
    private class SettleHeaderHolder extends RecyclerView.ViewHolder {
        TextView dateText;
        TextView moneyText;
        TextView statusText;

        public SettleHeaderHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_date);
            moneyText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_money);
            statusText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_status);
        }
    }


    /**
     * Holds the product row views. The cheep image is hidden at creation and is not changed
     * anywhere else in this class.
     */
    protected class SettleProductHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView titleText;
        ImageView descImage;
        ImageView cheepImage;
        TextView productNameText;
        TextView priceText;
        TextView buyCountText;

        public SettleProductHolder(View itemView) {
            super(itemView);
            productImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.img_product);
            buyCountText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_buy_count);
            productNameText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_product_name);
            priceText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_price);
            titleText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_titles);
            descImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.img_order_desc);
            cheepImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.cheep);
            cheepImage.setVisibility(View.INVISIBLE);
            itemView.findViewById(StoreResources.IdRes2.cheep).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Holds the footer views. costBar takes its visibility from the check value computed in
     * bindFooter.
     */
    protected class SettleFooterHolder extends RecyclerView.ViewHolder {
        TextView transportText;
        TextView productCountText;
        TextView costText;
        TextView settleTimeText;
        TextView settleMoneyText;
        View costBar;

        public SettleFooterHolder(View itemView) {
            super(itemView);
            productCountText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_product_count);
            costText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_cost);
            transportText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_transport);
            settleTimeText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_settle_time);
            settleMoneyText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_settle_money);
            costBar = itemView.findViewById(StoreResources.IdRes2.view_cost_bar);
        }
    }
}

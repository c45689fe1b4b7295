/*
 * Turns a list of SettleOrderDay orders into one flat RecyclerView list: position 0 is a summary
 * of three settlement totals, then each order takes a code row, zero or more product rows and a
 * footer row. getContentViewSize counts these rows, while getContentViewType and bindItem walk the
 * orders in the same order to map a position back to its order and row kind, so all three must
 * change together. The totals come from the setters before binding, and taps go to
 * OrderDetailClickListener for order rows or SettleClickListener for the summary buttons.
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
import com.valnonia.store.settle.callback.SettleClickListener;
import com.valnonia.store.settle.enums.SettleOrderStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SettleOrderAdapter extends InitDataAdapter<SettleOrderDay>{
    /**
     * View type codes for the summary, order code, product and footer rows; isContentView treats
     * exactly the range 1 to 4 as content.
     */
    protected static final int TYPE_HEAD = 1;
    protected static final int TYPE_CODE = 2;
    protected static final int TYPE_PRODUCT = 3;
    protected static final int TYPE_FOOTER = 4;
    /**
     * Created in the constructor with the pattern yyyy.MM.dd and used in this class only to format
     * the settle time in footers.
     */
    private SimpleDateFormat dateFormat = null;
    //用户类型 买、卖
    private UserTypeEnum userType = UserTypeEnum.SELL;
    private OrderDetailClickListener orderListener;
    private SettleClickListener settleListener;
    /**
     * Totals shown in the summary row; bindSummaryView reads them at bind time, so a setter change
     * shows only after position 0 is bound again.
     */
    private double moneyWait;
    private double moneyHas;
    private double moneyAll;
    /**
     * Passed back unchanged with every summary button click.
     */
    public int settleMode;

    public SettleOrderAdapter(Context context, int mode, OrderDetailClickListener orderListener, SettleClickListener settleListener, View.OnClickListener errorListener, View.OnClickListener loadingListener) {
        super(context, 0, null, errorListener, loadingListener);
        this.dateFormat = new SimpleDateFormat("yyyy.MM.dd");
        this.settleListener = settleListener;
        this.orderListener = orderListener;
        this.settleMode = mode;
    }

    @Override
    protected boolean isContentView(int viewType) {
        return viewType >= TYPE_HEAD && viewType <= TYPE_FOOTER;
    }


    @Override
    public int getAdapterViewId(int viewType) {
        // Each content type has its own layout; any other type yields 0.
        return (viewType == TYPE_CODE ? StoreResources.LayoutRes2.adapter_settle_order_code :
                (viewType == TYPE_PRODUCT ? StoreResources.LayoutRes2.adapter_lyt_order_product :
                        (viewType == TYPE_HEAD ? StoreResources.LayoutRes2.adapter_order_settle_head :
                                (viewType == TYPE_FOOTER ? StoreResources.LayoutRes2.adapter_settle_order:
                                0
                        ))));
    }

    @Override
    protected int getContentViewType(int position) {
        // orderIndex is the position of the next row to test; it starts at 1 because position 0 is
        // the summary.
        int orderIndex = 1;

        if(position == 0){
            return TYPE_HEAD;
        }

        for(SettleOrderDay order: list){
            if(position == orderIndex){
                return TYPE_CODE;
            }

            orderIndex ++;
            ArrayList<MerchDetails> products = order.getDetails();


            //下一个符合要求的 PRODUCT ID
            if(products!= null && products.size() != 0){
                if(position - orderIndex < products.size()){
                    return TYPE_PRODUCT;
                }
                orderIndex += products.size();
            }else if(order.getIsQuickOrder() == 1){
                if(position == orderIndex){
                    return TYPE_PRODUCT;
                }
                orderIndex ++;
            }else if(order.getOrderType() == 5){
                if(position == orderIndex){
                    return TYPE_PRODUCT;
                }
                orderIndex ++;
            }

            //footer
            if(position == orderIndex){
                return TYPE_FOOTER;
            }
            orderIndex++;
        }
        // Reached only for positions past the last footer.
        return 0;
    }

    @Override
    protected int getContentViewSize() {
        //合计 summary
        int size = 1;

        // Must mirror getContentViewType and bindItem row for row. Example: order A with two
        // details and order B with none, not quick and not type 5, give 1 + (1+2+1) + (1+0+1) = 7
        // rows: summary at 0, A at 1 to 4, B's code at 5 and footer at 6.
        for(SettleOrderDay order: list){
            //code
            size ++;

            //product
            ArrayList<MerchDetails> products = order.getDetails();

            if(products != null && products.size() != 0){
                size += products.size();
            }else if(order.getIsQuickOrder() == 1){
                size++;
            }else if(order.getOrderType() == 5){
                size++;
            }
            //footer
            size++;
        }

        return size;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Replaces the base binding so content goes through bindItem, since a position here does
        // not map to one list element. Before initData is set only the loading view can bind;
        // afterwards showType 3 with status views on binds the error view ahead of any content,
        // and an empty list binds the empty view.
        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(viewHolder);
            } else if (list.size() > 0) {
                bindItem(viewHolder, position);
            } else if (showStatusView) {
                bindEmptyView(viewHolder);
            }
        } else {
            if (showStatusView) {
                bindLoadingView(viewHolder);
            }
        }
    }

    public void setMoneyAll(double moneyAll){
        this.moneyAll = moneyAll;
    }

    public void setMoneyHas(double moneyHas){
        this.moneyHas = moneyHas;
    }

    public void setMoneyWait(double moneyWait){
        this.moneyWait = moneyWait;
    }

    protected void bindSummaryView(SummaryHolder holder){
        //绑定 结算数据
        holder.settledView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleListener.onSettleClick(SettleOrderStatus.DONE, settleMode);
            }
        });
        holder.settleAllView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleListener.onSettleClick(SettleOrderStatus.ALL, settleMode);
            }
        });
        holder.toSettledView.findViewById(StoreResources.IdRes2.btn_view_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settleListener.onSettleClick(SettleOrderStatus.TO_SETTLE, settleMode);
            }
        });

        bindLabel(holder.settledView, "已结算");
        bindLabel(holder.toSettledView, "待结算");
        bindLabel(holder.settleAllView, "应结算总计");
        // bindMoneyRow also disables a block's button when its total is 0 or less, so such blocks
        // cannot be tapped.
        bindMoneyRow(holder.toSettledView, moneyWait);
        bindMoneyRow(holder.settledView, moneyHas);
        bindMoneyRow(holder.settleAllView, moneyAll);
    }

    private void bindItem(RecyclerView.ViewHolder holder, int position){
        // Walks the orders exactly as getContentViewType does, so the cast at each step matches
        // the holder createViewHolder built for that type.
        if(position == 0){
            bindSummaryView((SummaryHolder)holder);
            return;
        }
        int orderIndex = 1;
        for(SettleOrderDay order: list){
            //code
            if(position == orderIndex){
                bindOrderHeader((OrderHeadHolder)holder, order);
                return;
            }
            orderIndex ++;

            //product
            ArrayList<MerchDetails> products = order.getDetails();
            if(products!= null && products.size() != 0){
                if(position - orderIndex < products.size()){
                    // position - orderIndex is the index of this product within the order's
                    // details.
                    MerchDetails p = products.get(position - orderIndex);
                    bindProductRow((ProductHolder)holder, order, p, 0, "");
                    return;
                }
                orderIndex += products.size();
            }else if(order.getIsQuickOrder() == 1){
                if(position == orderIndex){
                    // Type 1 marks the quick order row; no MerchDetails is passed, so
                    // bindProductRow skips the totals.
                    bindProductRow((ProductHolder)holder, order, null, 1, "");
                    return;
                }
                orderIndex++;
            }else if(order.getOrderType() == 5){
                if(position == orderIndex){
                    // The description depends on payType: 1, 2 and 3 each pick a label and any
                    // other value leaves it empty; for example payType 3 gives 支付方式：线下支付.
                    String dec = "";
                    int payType = order.getPayType();
                    if (payType == 1) {
                        dec = "支付方式：线上支付";
                    } else if (payType == 2) {
                        dec = "支付方式：分期";
                    } else if (payType == 3) {
                        dec = "支付方式：线下支付";
                    }
                    bindProductRow((ProductHolder)holder, order, null, 2, dec);
                    return;
                }
                orderIndex++;
            }

            //footer
            if(position == orderIndex){
                bindOrderFooter((OrderFooterHolder) holder, order);
                return;
            }
            orderIndex++;
        }
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, SettleOrderDay settleOrderDay, int i) {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int itemViewType) {
        // The summary holder comes from createSummaryHolder, a protected hook; the other types map
        // to their own holders, and an unknown type gives null.
        return itemViewType == TYPE_HEAD ? createSummaryHolder(view) :
                (itemViewType == TYPE_CODE ? new OrderHeadHolder(view) :
                (itemViewType == TYPE_PRODUCT ? new ProductHolder(view) :
                (itemViewType == TYPE_FOOTER ? new OrderFooterHolder(view) : null)));
    }

    private void bindLabel(View v, String label){
        TextView labelText = (TextView)v.findViewById(StoreResources.IdRes2.txt_label);
        labelText.setText(label);
    }
    private void bindMoneyRow(View v, double money){
        // A zero or negative amount disables the detail button; the amount is formatted by
        // MoneyUtils.rahToStr_Wan and suffixed with 元.
        v.findViewById(StoreResources.IdRes2.btn_view_detail).setEnabled(money > 0);
        TextView moneyText = (TextView)v.findViewById(StoreResources.IdRes2.txt_money_acount);
        moneyText.setText(MoneyUtils.rahToStr_Wan(money) + "元");
    }

    /**
     * Holds the three summary blocks; each block contains its own txt_label, txt_money_acount and
     * btn_view_detail, which are looked up on every bind.
     */
    private class SummaryHolder extends RecyclerView.ViewHolder{
        View settledView;
        View toSettledView;
        View settleAllView;

        public SummaryHolder(View view){
            super(view);
            settledView = view.findViewById(StoreResources.IdRes2.view_settled);
            toSettledView = view.findViewById(StoreResources.IdRes2.view_to_settled);
            settleAllView = view.findViewById(StoreResources.IdRes2.view_settle_all);
        }
    }

    protected class OrderHeadHolder extends RecyclerView.ViewHolder {
        TextView orderCodeText;
        TextView statusText;
        ImageView successImage;

        public OrderHeadHolder(View itemView) {
            super(itemView);
            orderCodeText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_order_code);
            statusText = (TextView) itemView.findViewById(StoreResources.IdRes2.txt_status);
            successImage = (ImageView) itemView.findViewById(StoreResources.IdRes2.img_order_success);
        }
    }

    protected void bindOrderStatus(OrderHeadHolder holder, SettleOrderDay order) {
        // Status codes 1 to 6 each get a label and anything else gets the unknown string; only
        // status 5 shows the success image and uses the darker color 0xff333333 instead of
        // 0xff999999. Visibility, text and color are all set on every call so a recycled holder
        // does not keep the previous order's image or color.
        int orderStatus = order.getOrderStatus();
        int visiblity = View.GONE;
        String textString = "";
        int color = 0xff999999;
        switch (orderStatus) {
            case 1:
                //待付款
                textString = context.getResources().getString(StoreResources.StringRes2.wait_to_pay);
                break;
            case 2:
                //待发货
                textString = context.getResources().getString(StoreResources.StringRes2.wait_to_send);
                break;
            case 3:
                // 待提货
                textString = context.getResources().getString(StoreResources.StringRes2.wait_to_take);
                break;
            case 4:
                //退款退货中
                textString = "退款退货中";
                break;
            case 5:
                //交易成功
                textString = "交易成功";
                visiblity = View.VISIBLE;
                color = 0xff333333;
                break;
            case 6:
                // 交易关闭
                textString = context.getResources().getString(StoreResources.StringRes2.buy_close);
                break;
            default:
                textString = context.getResources().getString(StoreResources.StringRes2.unknow);
                break;
        }
        holder.successImage.setVisibility(visiblity);
        holder.statusText.setText(textString);
        holder.statusText.setTextColor(color);
    }

    protected RecyclerView.ViewHolder createSummaryHolder(View view){
        return new SummaryHolder(view);
    }

    protected void bindOrderHeader(final OrderHeadHolder holder, final SettleOrderDay order){
        //实现进入详情页
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListener.onOrderDetailClick(order,userType);
            }
        });
        holder.orderCodeText.setText(order.getCode());
        bindOrderStatus(holder, order);
    }

    protected void bindProductRow(final ProductHolder holder, final SettleOrderDay order, MerchDetails product, int type, String decString){
        // Product rows report the same order to orderListener as the code row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderListener.onOrderDetailClick(order,userType);
            }
        });
        // Totals are summed only for a real product: the count adds each buyNum and the price adds
        // price times buyNum. Example: 12.5 x 2 and 3.0 x 4 give 6 items and 37.0.
        long totalCount = 0;
        double totalPrice = 0;
        if (product!=null) {
            ArrayList<Product> detailList = product.getProducts();
            if (detailList != null && detailList.size() > 0) {
                for (Product merchDetail : detailList) {
                    long buyNum = merchDetail.getBuyNum();
                    totalCount += buyNum;
                    totalPrice += merchDetail.getPrice() * buyNum;
                }
            }
        }

        // Types 1 and 2 have no product, so price and count are cleared and only the description
        // and a fixed name are shown; only type 1 shows descImage.
        if (type==1) {//POS机支付
            holder.descImage.setVisibility(View.VISIBLE);
            holder.productImage.setImageResource(StoreResources.DrawableRes2.order_gift);
            holder.priceText.setText("");
            holder.buyCountText.setText("");
            holder.titlesText.setText(decString);
            holder.productNameText.setText("POS机支付");

        } else if (type==2) {//向档口支付
            holder.productImage.setImageResource(StoreResources.DrawableRes2.order_gift);
            holder.priceText.setText("");
            holder.buyCountText.setText("");
            holder.titlesText.setText(decString);
            holder.productNameText.setText("向档口支付");
            holder.descImage.setVisibility(View.GONE);

        }else{
            // Type 0 needs a non-null product, which bindItem always passes for this type.
            holder.titlesText.setText(product.getMerchDescription());
            holder.productNameText.setText(product.getMerchName());
            ImageLoader.displayImage(product.getMerchImage(), holder.productImage);
            String order_total_price = context.getResources().getString(StoreResources.StringRes2.rmb) + StringUtils2.addComma(totalPrice);
            holder.priceText.setText(order_total_price);
            // The long count is narrowed to int for display.
            String buyCountString = "共" + Long.valueOf(totalCount).intValue() + "件";
            holder.buyCountText.setText(buyCountString);
            holder.descImage.setVisibility(View.GONE);
        }

    }



    protected class ProductHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView buyCountText;
        TextView productNameText;
        TextView priceText;
        TextView titlesText;
        ImageView descImage;
        ImageView cheepImage;

        public ProductHolder(View view) {
            super(view);
            productImage = (ImageView) view.findViewById(StoreResources.IdRes2.img_product);
            buyCountText = (TextView) view.findViewById(StoreResources.IdRes2.txt_buy_count);
            productNameText = (TextView) view.findViewById(StoreResources.IdRes2.txt_product_name);
            priceText = (TextView) view.findViewById(StoreResources.IdRes2.txt_price);
            titlesText = (TextView) view.findViewById(StoreResources.IdRes2.txt_titles);
            descImage = (ImageView) view.findViewById(StoreResources.IdRes2.img_order_desc);
            cheepImage = (ImageView) view.findViewById(StoreResources.IdRes2.cheep);
            // The cheep image is hidden at creation and nothing in this class shows it again.
            cheepImage.setVisibility(View.INVISIBLE);
            view.findViewById(StoreResources.IdRes2.cheep).setVisibility(View.INVISIBLE);

        }
    }

    protected class OrderFooterHolder extends RecyclerView.ViewHolder {
        TextView productCountText;
        TextView costText;
        TextView transportText;
        TextView settleTimeText;
        TextView settleMoneyText;
        View costBar;

        public OrderFooterHolder(View view) {
            super(view);
            productCountText = (TextView) view.findViewById(StoreResources.IdRes2.txt_product_count);
            costText = (TextView) view.findViewById(StoreResources.IdRes2.txt_cost);
            transportText = (TextView) view.findViewById(StoreResources.IdRes2.txt_transport);
            settleTimeText = (TextView) view.findViewById(StoreResources.IdRes2.txt_settle_time);
            settleMoneyText = (TextView) view.findViewById(StoreResources.IdRes2.txt_settle_money);
            costBar = view.findViewById(StoreResources.IdRes2.view_cost_bar);
        }
    }

    protected void bindOrderFooter(OrderFooterHolder holder, SettleOrderDay order) {
        // costBar is visible under the same three-way test that gives an order product rows, and
        // count is the number of MerchDetails entries.
        int visible = View.GONE;
        int count = 0;
        ArrayList<MerchDetails> products = order.getDetails();
        if (products != null && products.size() != 0) {
            visible = View.VISIBLE;
            count = products.size();
        } else if (order.getIsQuickOrder() == 1) {
            visible = View.VISIBLE;
        } else if (order.getOrderType() == 5) {
            visible = View.VISIBLE;
        }

        // Quick and type 5 orders show only the total label and sum; the others also show kinds,
        // item count and delivery fee. Example: 2 details and totalCount 5 give 共2种5件商品，合计:
        // followed by the currency string.
        if (order.getIsQuickOrder() == 1 || order.getOrderType() == 5) {
            holder.productCountText.setText("合计:" + context.getResources().getString(StoreResources.StringRes2.rmb));
            holder.costText.setText(String.valueOf(order.getSumMoney()));
            holder.transportText.setText("");
        } else {
            String productCountString = "共" + count + "种" + order.getTotalCount() + "件商品，合计:" + context.getResources().getString(StoreResources.StringRes2.rmb);
            holder.productCountText.setText(productCountString);
            holder.costText.setText(String.valueOf(order.getSumMoney()));
            String transportString = "（含运费" + context.getResources().getString(StoreResources.StringRes2.rmb) + StringUtils2.addComma(order.getOrderDeliveryFee()) + "）";
            holder.transportText.setText(transportString);
        }
        holder.costBar.setVisibility(visible);

        // settleStatus 1 shows 待结算 with the amount hidden; any other value shows the formatted
        // settle time and amount, and visibility is reset both ways because holders are recycled.
        if(order.getSettleStatus() == 1){
            holder.settleMoneyText.setVisibility(View.GONE);
            holder.settleTimeText.setText("待结算");
        }else{
            holder.settleMoneyText.setVisibility(View.VISIBLE);
            holder.settleTimeText.setText("结算时间:"+dateFormat.format(order.getSettleTime()));
            holder.settleMoneyText.setText("结算金额:" + MoneyUtils.rahToStr(order.getSettleAmount()));
        }
    }
}

/*
 * Binds DocumentsEntity rows into business-document cards for a RecyclerView list. The mode passed
 * in chooses the card's action: mode 1 shows the order number and a view-order button, while any
 * other mode hides the order number and shows a share-to-WeChat button. Every button click is
 * forwarded to the ItemSelectCallback with the entity and one of the TYPE_ constants, so the owner
 * decides what each action does. DocumentsViewHolder looks up the card's text views once per
 * inflated view.
 */
package com.valnonia.store.documents;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.callback.ItemSelectCallback;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.businessDocuments.DocumentsEntity;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.store.StoreResources;

public class DocumentsAdapter extends InitDataAdapter<DocumentsEntity> {

    /**
     * Action codes passed to ItemSelectCallback.itemSelect; the receiver compares against these
     * values, so they must stay distinct.
     */
    public static final int TYPE_VIEW_ORDER = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_COPY = 3;
    /**
     * Card mode fixed at construction; 1 means the view-order layout, anything else the share
     * layout.
     */
    private int mode;
    /**
     * May be null, in which case button clicks do nothing.
     */
    private ItemSelectCallback<DocumentsEntity> itemSelectCallback;

    public DocumentsAdapter(Context context, int mode, ItemSelectCallback<DocumentsEntity> itemSelectCallback,
                            View.OnClickListener loadRetryListener) {
        super(context, 0, null, loadRetryListener);
        this.mode = mode;
        this.itemSelectCallback = itemSelectCallback;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        // Every view type uses the same card layout.
        return StoreResources.LayoutRes2.item_business_documents;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final DocumentsEntity entity, int position) {
        bindDocumentViews(entity, (DocumentsViewHolder) holder);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new DocumentsViewHolder(view);
    }

    private void bindDocumentViews(final DocumentsEntity documentsEntity, DocumentsViewHolder holder){

        // Both branches set visibility, label and listener, so a recycled holder never keeps the
        // previous row's button state or entity.
        if(mode == 1){
            holder.orderNumView.setVisibility(View.VISIBLE);
            holder.shareButton.setText("查看订单");
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemSelectCallback != null){
                        itemSelectCallback.itemSelect(documentsEntity, TYPE_VIEW_ORDER);
                    }
                }
            });
        }else{
            holder.orderNumView.setVisibility(View.GONE);
            holder.shareButton.setText("分享微信");
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemSelectCallback != null){
                        itemSelectCallback.itemSelect(documentsEntity, TYPE_SHARE);
                    }
                }
            });
        }
        // Each line pairs a gray label (#999999) with its value in near-black (#151515).
        SpannableBuilder tradeNum = new SpannableBuilder();
        tradeNum.AddColor("#999999", "交易号: ");
        tradeNum.AddColor("#151515", documentsEntity.getBsCode());
        holder.tradeNumView.setText(tradeNum.ToSpannedText());

        SpannableBuilder orderNum = new SpannableBuilder();
        orderNum.AddColor("#999999", "订单号: ");
        orderNum.AddColor("#151515", documentsEntity.getSoCode());
        // The order number is filled even in share mode, where its view is hidden.
        holder.orderNumView.setText(orderNum.ToSpannedText());

        SpannableBuilder payer = new SpannableBuilder();
        payer.AddColor("#999999", "付款人: ");
        payer.AddColor("#151515", documentsEntity.getBuyerMobile());
        holder.payerView.setText(payer.ToSpannedText());

        SpannableBuilder documentsTime = new SpannableBuilder();
        documentsTime.AddColor("#999999", "单据时间: ");
        // The creation time is formatted by DateUtils before display.
        documentsTime.AddColor("#151515", DateUtils.covertDateToSpanceString2(documentsEntity.getCreateTime()));
        holder.documentsTimeView.setText(documentsTime.ToSpannedText());

        // Amount text is the currency symbol string followed by the money value as formatted by
        // MoneyUtils.rahToStr.
        holder.moneyView.setText(context.getResources().getString(StoreResources.ActivityIds.rmb)
                + MoneyUtils.rahToStr(documentsEntity.getMoney()));

        // The copy action is offered in both modes and always reports TYPE_COPY.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemSelectCallback != null){
                    itemSelectCallback.itemSelect(documentsEntity, TYPE_COPY);
                }
            }
        });

    }


    /**
     * Caches the seven text views of one card so binding avoids repeated findViewById calls; the
     * copy and share buttons are TextViews too.
     */
    protected class DocumentsViewHolder extends RecyclerView.ViewHolder {

        private TextView tradeNumView;
        private TextView orderNumView;
        private TextView payerView;
        private TextView documentsTimeView;
        private TextView moneyView;
        private TextView copyButton;
        private TextView shareButton;

        public DocumentsViewHolder(View view) {
            super(view);
            tradeNumView = (TextView) view.findViewById(StoreResources.IdRes2.tv_trade_num);
            orderNumView = (TextView) view.findViewById(StoreResources.IdRes2.tv_order_num);
            payerView = (TextView) view.findViewById(StoreResources.IdRes2.tv_payer);
            documentsTimeView = (TextView) view.findViewById(StoreResources.IdRes2.tv_documents_time);
            moneyView = (TextView) view.findViewById(StoreResources.IdRes2.tv_documents_money);
            copyButton = (TextView) view.findViewById(StoreResources.IdRes2.btn_copy_business_documents);
            shareButton = (TextView) view.findViewById(StoreResources.IdRes2.btn_share_to_wechat);
        }
    }
}

/*
 * convert binds one BuyBean per recycled row. It reads the stall's goods, send types and coupons,
 * and routes taps back to SettlementActivity and the RemarkClickListener. The adapter only
 * displays choices: picking a send type or coupon is handed to the activity with the stall id. The
 * row changes once the activity's data changes and the row is bound again. Because rows are
 * recycled, every view touched is set on both branches of each case.
 */
package com.valnonia.ui.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnonia.R;
import com.valnonia.component.baseui.BaseListAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.core.bean.BuyBean;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.OrderBean;
import com.valnonia.core.bean.bill.CouponBean;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.pay.freight.SendType;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * One settlement row per stall: name, product previews, count and total, delivery, coupon and
 * the buyer's remark.
 */
public class OrderBuysAdapter extends BaseListAdapter<BuyBean> {
    /**
     * A stall with 5 goods shows 3 thumbnails and the "more" marker.
     */
    private static final int MAX_PREVIEW_IMAGES = 3;

    private SettlementActivity activity;
    private OrderBean order;
    private RemarkClickListener remarkListener;
    /**
     * Format strings are read from resources once in the constructor rather than on every bind.
     */
    private String totalMoneyFormat, totalNumberFormat, couponCountFormat;

    public OrderBuysAdapter(SettlementActivity activity, OrderBean order, List<BuyBean> buys, RemarkClickListener remarkListener) {
        super(activity, buys, R.layout.nv_settlement_item);
        this.activity = activity;
        this.order = order;
        this.remarkListener = remarkListener;
        totalMoneyFormat = activity.getString(R.string.total_money_str);
        totalNumberFormat = activity.getString(R.string.total_number);
        couponCountFormat = activity.getString(R.string.coupon_usable_count);
    }

    @Override
    public void convert(ViewHolder2 holder, final BuyBean buy) {
        holder.setText(R.id.text_stall_name, buy.getStallsName());
        // getTotalNum adds the buy count of every product of every merchandise. Products with
        // counts 2 and 1 under one merchandise plus 3 under another give "6件".
        holder.setText(R.id.text_total_num, String.format(totalNumberFormat, getTotalNum(buy) + "件"));
        holder.setText(R.id.text_total_money, String.format(totalMoneyFormat, StringUtils2.addComma(buy.getStallsMoney())));
        holder.setText(R.id.edit_remark, buy.getRemark());

        boolean hasTopic = false;
        LinearLayout images = holder.getView(R.id.layout_product_images);
        // The holder is reused, so old thumbnails must be removed; otherwise the previous stall's
        // images would stay in the row.
        images.removeAllViews();
        ArrayList<Merchs> merchs = buy.getMerchandises();
        int size = merchs == null ? 0 : merchs.size();
        for (int i = 0; i < size; i++) {
            // The topic check covers every merchandise, not just the previewed ones, so a topic
            // item in fifth place still shows the cheap mark.
            hasTopic |= merchs.get(i).getTopicId() > 0;
            if (i < MAX_PREVIEW_IMAGES) {
                View itemView = View.inflate(mContext, R.layout.nv_settlement_image_item, null);
                ImageView imgView = (ImageView) itemView.findViewById(R.id.image);
                // Each preview asks for a 140 by 140 image and shows loading_picture until it
                // loads.
                ImageLoader.displayImage(StringUtils2.getImgURL(ImageUrlUtils.addImageSize(merchs.get(i).getMerchImage(), 140, 140)), imgView, R.drawable.loading_picture);
                images.addView(itemView);
            }
        }
        // Shown only when thumbnails were cut off: a size of 4 shows three images plus the marker,
        // while 3 shows no marker.
        holder.getView(R.id.text_more).setVisibility(size > MAX_PREVIEW_IMAGES ? View.VISIBLE : View.GONE);
        holder.getView(R.id.settlementCheap).setVisibility(hasTopic ? View.VISIBLE : View.GONE);
        holder.getView(R.id.error_tips).setVisibility(buy.isHasStockError() ? View.VISIBLE : View.GONE);
        boolean promotion = !TextUtils.isEmpty(buy.getPromotionDesc());
        holder.getView(R.id.rl_manjian).setVisibility(promotion ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_promotionDec, buy.getPromotionDesc());

        // With no current send type, the row shows the choose prompt and an empty fee, so a
        // recycled row never keeps another stall's fee.
        SendType send = getSelectedSendType(buy);
        if (send != null) {
            holder.setText(R.id.text_send_name, send.name);
            holder.setText(R.id.text_send_money, String.format(totalMoneyFormat, StringUtils2.addComma(send.freightMoney)));
        } else {
            holder.setText(R.id.text_send_name, mContext.getString(R.string.choose_receive_goods_type));
            holder.setText(R.id.text_send_money, "");
        }

        CouponBean coupon = null;
        int usable = 0;
        // Both the coupons object and its used list must be non-null. Otherwise the count stays 0
        // and no coupon is looked up.
        if (buy.getCoupons() != null && buy.getCoupons().getUsed() != null) {
            usable = buy.getCoupons().getUsed().size();
            // Which coupon is selected is decided by the activity from the stall's used list, not
            // by this adapter.
            coupon = activity.getSelectedCoupons(buy.getCoupons().getUsed());
        }
        View usableView = holder.getView(R.id.coupon_usable);
        if (coupon != null) {
            usableView.setVisibility(View.GONE);
            holder.setText(R.id.text_coupon_name, coupon.getName());
            // The amount shown is the stall's couponMoney, not a value read from the coupon
            // itself.
            holder.setText(R.id.text_coupon_value, "-" + String.format(totalMoneyFormat, StringUtils2.addComma(buy.getCouponMoney())));
        } else {
            holder.setText(R.id.text_coupon_value, "");
            usableView.setVisibility(usable > 0 ? View.VISIBLE : View.GONE);
            // The count text is filled even when its view is hidden, for example "0" when no
            // coupon is usable.
            holder.setText(R.id.coupon_usable, String.format(couponCountFormat, usable));
            holder.setText(R.id.text_coupon_name, mContext.getString(usable > 0 ? R.string.coupon_status_useable : R.string.no_userable_coupons));
        }

        // Listeners are set again on every bind so that a recycled row acts on the BuyBean it
        // currently shows, not the one it first held.
        holder.getView(R.id.productLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OrderDetailsActivity reads the stall from this sticky event (type 2008).
                EventBus.getDefault().postSticky(new EventBusObject(buy, 2008));
                activity.startClass(R.string.OrderDetailsActivity, null);
            }
        });
        holder.getView(R.id.layout_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon picker receives the stall id and the stall's whole coupons object.
                activity.goSelCoupon(buy.getStallsId(), buy.getCoupons());
            }
        });
        holder.getView(R.id.layout_send_type).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendTypeDialog(buy);
            }
        });
        holder.getView(R.id.rl_remarck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the adapter's order together with the tapped stall, so one
                // handler can serve every row.
                remarkListener.onWordClick(order, buy);
            }
        });
    }

    /**
     * Does nothing for a stall without send types. Otherwise it lists their names in list order,
     * so the dialog's index maps straight back to the same SendType.
     */
    private void showSendTypeDialog(final BuyBean buy) {
        final ArrayList<SendType> types = buy.getSendType();
        if (types == null || types.isEmpty()) {
            return;
        }
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).name;
        }
        new AlertDialog.Builder(activity).setTitle(R.string.choose_receive_goods_type)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The choice goes to the activity with the stall id. The current flags are
                        // not changed here, so the row keeps the old choice until it is bound
                        // again.
                        activity.updateStateSendType(types.get(which), buy.getStallsId());
                    }
                }).show();
    }

    /**
     * Returns the first type flagged current, so if several are flagged, the earliest in the list
     * wins. Null means nothing is selected.
     */
    private SendType getSelectedSendType(BuyBean buy) {
        if (buy.getSendType() != null) {
            for (SendType type : buy.getSendType()) {
                if (type.current) {
                    return type;
                }
            }
        }
        return null;
    }

    /**
     * Uses a long accumulator. A null merchandise list or a null product list adds nothing, so an
     * empty stall counts 0.
     */
    private long getTotalNum(BuyBean buy) {
        long num = 0;
        if (buy.getMerchandises() != null) {
            for (Merchs merch : buy.getMerchandises()) {
                if (merch.getProducts() != null) {
                    for (Products product : merch.getProducts()) {
                        num += product.getBuyNum();
                    }
                }
            }
        }
        return num;
    }
}

/*
 * Each bind fills one merchandise row: it rebuilds the SKU sub-rows from scratch, then shows the
 * gifts and, in type 2, the amount texts only on the last row of list. SKU checkbox and minus/plus
 * handlers change the Products objects in place and keep the parent Merchs tick in step through
 * updateMerchCheck. Every change ends in refresh, which calls the listener if one is set and
 * otherwise redraws the list. Gifts and amounts are held by the adapter and appear only if set
 * before the last row binds.
 */
package com.valnonia.order.returngoods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.bill.Merchs;
import com.valnonia.core.bean.bill.Products;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.order.OrderResources;

import java.util.ArrayList;

/**
 * Goods of an order to return, one row per merchandise with its SKUs. Type 1 lets the user tick
 * SKUs and set the quantity (up to the returnable number); type 2 only shows them. The gifts and,
 * for type 2, the amounts follow the last row.
 */
public class MerchRefundAdapter extends InitDataAdapter<Merchs> {

    /** Told after every tick or quantity change, so the totals can be recomputed. */
    public interface RefreshCheckListener {
        void refreshView();
    }

    /**
     * 1 for choosing what to return, 2 for showing; any other value shows refundNum with no
     * controls and no summary.
     */
    private final int type;
    /**
     * Optional; when null, refresh falls back to notifyDataSetChanged on this adapter.
     */
    private RefreshCheckListener refreshCheckView;
    /**
     * Shown under the last row only; null or empty hides the gift area.
     */
    private ArrayList<GiftSubtractEntity> giftList;
    /**
     * Shown as given, only in type 2 and only on the last row.
     */
    private String amount;
    private String promAmount;
    private String money;

    public MerchRefundAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setRefreshCheckView(RefreshCheckListener refreshCheckView) {
        this.refreshCheckView = refreshCheckView;
    }

    public void setGiftList(ArrayList<GiftSubtractEntity> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<GiftSubtractEntity> getGiftList() {
        return giftList;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPromAmount(String promAmount) {
        this.promAmount = promAmount;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return OrderResources.Layout.adapter_refund_merch;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {
        return new MerchHolder(itemView);
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Merchs item, int position) {
        MerchHolder merchHolder = (MerchHolder) holder;
        merchHolder.merchName.setText(item.getMerchName());
        ImageLoader.displayImage(item.getMerchImage(), merchHolder.merchImage);
        // Holders are recycled, so without clearing, a reused row would keep the SKU views of the
        // item it showed before.
        merchHolder.productList.removeAllViews();
        if (item.getProducts() != null) {
            for (Products product : item.getProducts()) {
                merchHolder.productList.addView(createProductView(item, product));
            }
        }
        // Extras go on the last row only; e.g. with 3 merchandise rows, only position 2 gets them.
        boolean last = position == list.size() - 1;
        // Cleared on every row, so a holder recycled from the last position does not carry old
        // gift views even while hidden.
        merchHolder.giftList.removeAllViews();
        boolean showGifts = last && giftList != null && giftList.size() > 0;
        merchHolder.giftList.setVisibility(showGifts ? View.VISIBLE : View.GONE);
        if (showGifts) {
            for (GiftSubtractEntity gift : giftList) {
                merchHolder.giftList.addView(createGiftView(gift));
            }
        }
        boolean showSummary = last && type == 2;
        merchHolder.summary.setVisibility(showSummary ? View.VISIBLE : View.GONE);
        if (showSummary) {
            merchHolder.amount.setText(amount);
            merchHolder.promAmount.setText(promAmount);
            merchHolder.money.setText(money);
        }
    }

    private View createProductView(final Merchs merchs, final Products product) {
        // Inflated with a null parent, so the root's layout_ attributes are dropped and the
        // LinearLayout it is added to applies its defaults.
        View view = LayoutInflater.from(context).inflate(OrderResources.Layout.adapter_refund_product, null);
        CheckBox check = (CheckBox) view.findViewById(OrderResources.Id.product_check);
        TextView attr = (TextView) view.findViewById(OrderResources.Id.product_attr);
        TextView price = (TextView) view.findViewById(OrderResources.Id.product_price);
        TextView count = (TextView) view.findViewById(OrderResources.Id.product_count);
        View minus = view.findViewById(OrderResources.Id.product_minus);
        View plus = view.findViewById(OrderResources.Id.product_plus);

        // E.g. main Red and second XL give Red XL; a null second attribute gives just Red.
        attr.setText(product.getMainAttr() + (product.getSecondAttr() == null ? "" : " " + product.getSecondAttr()));
        price.setText(StringUtils2.addComma(product.getPrice()));
        count.setText(String.valueOf(type == 1 ? product.getChooseNum() : product.getRefundNum()));
        // Only type 1 edits, and SKUs already returned (isFinish != 0) stay fixed.
        boolean editable = type == 1 && product.getIsFinish() == 0;
        check.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // A finished SKU is still drawn with its tick state but cannot be changed.
        check.setEnabled(editable);
        check.setChecked(product.isCheked());
        minus.setVisibility(editable ? View.VISIBLE : View.GONE);
        plus.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Listeners go only on editable views; these views are new on every bind, so no listener
        // from an earlier bind remains.
        if (editable) {
            check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    product.setCheked(isChecked);
                    // A fresh tick returns the whole returnable quantity.
                    if (isChecked && product.getChooseNum() == 0) {
                        product.setChooseNum(product.getRefundNum());
                    }
                    updateMerchCheck(merchs);
                    refresh();
                }
            });
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 1, e.g. 2 goes to 1 and 1 stays 1; the count of an unticked SKU is
                    // not changed.
                    if (product.isCheked() && product.getChooseNum() > 1) {
                        product.setChooseNum(product.getChooseNum() - 1);
                        refresh();
                    }
                }
            });
            plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Capped at refundNum, e.g. 3 of 3 stays 3; it works on an unticked SKU too
                    // and ticks it, which may complete the merchandise tick.
                    if (product.getChooseNum() < product.getRefundNum()) {
                        product.setChooseNum(product.getChooseNum() + 1);
                        product.setCheked(true);
                        updateMerchCheck(merchs);
                        refresh();
                    }
                }
            });
        }
        return view;
    }

    private View createGiftView(GiftSubtractEntity gift) {
        View view = LayoutInflater.from(context).inflate(OrderResources.Layout.adapter_refund_gift, null);
        ((TextView) view.findViewById(OrderResources.Id.gift_name)).setText(gift.getGiftName());
        ((TextView) view.findViewById(OrderResources.Id.gift_number)).setText("x" + gift.getGiftNumber());
        // A ticked gift must go back with the goods, as the rest no longer meets its promotion.
        view.findViewById(OrderResources.Id.gift_state).setVisibility(gift.ischecked() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Ticked as a whole when every SKU with isFinish 0 is ticked; finished SKUs are skipped, so a
     * merchandise whose SKUs are all finished reads as ticked. Only SKU listeners call this, and
     * they exist only when getProducts was non-null at bind.
     */
    private void updateMerchCheck(Merchs merchs) {
        boolean all = true;
        for (Products product : merchs.getProducts()) {
            if (product.getIsFinish() == 0 && !product.isCheked()) {
                all = false;
            }
        }
        merchs.setIscheked(all);
    }

    /**
     * With a listener set, redrawing and recomputing the totals are left to it, and this adapter
     * does not call notifyDataSetChanged itself.
     */
    private void refresh() {
        if (refreshCheckView != null) {
            refreshCheckView.refreshView();
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Looks the views up once per holder; the casts fail if the layout's views are not of these
     * types.
     */
    private static class MerchHolder extends RecyclerView.ViewHolder {
        ImageView merchImage;
        TextView merchName;
        LinearLayout productList;
        LinearLayout giftList;
        View summary;
        TextView amount;
        TextView promAmount;
        TextView money;

        MerchHolder(View itemView) {
            super(itemView);
            merchImage = (ImageView) itemView.findViewById(OrderResources.Id.merch_image);
            merchName = (TextView) itemView.findViewById(OrderResources.Id.merch_name);
            productList = (LinearLayout) itemView.findViewById(OrderResources.Id.product_list);
            giftList = (LinearLayout) itemView.findViewById(OrderResources.Id.gift_list);
            summary = itemView.findViewById(OrderResources.Id.refund_summary);
            amount = (TextView) itemView.findViewById(OrderResources.Id.refund_amount);
            promAmount = (TextView) itemView.findViewById(OrderResources.Id.refund_prom_amount);
            money = (TextView) itemView.findViewById(OrderResources.Id.refund_money);
        }
    }
}

/*
 * Binds promotion rows for a RecyclerView list in one of two modes chosen at construction. Mode 0
 * shows a running sale: sold count, a progress bar and either a buy or a sold-out state. Any other
 * mode shows an upcoming sale with only its stock and a coming-soon button. The price format
 * string is read once in the constructor and reused for every row. createViewHolder supplies the
 * CheapItemHolder that bindAdapterView then casts back and fills.
 */
package com.valnonia.merchdetail.giantcheap;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.moduleBean.cms.home.Promotion;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.merchdetail.R;

import symelin.ItemSelectListener;

public class CheapActivityAdapter extends InitDataAdapter<Promotion> {

    /**
     * Resource format applied to both the current and the market price, each passed through
     * StringUtils2.addComma first.
     */
    private String totalMoneyFormat;
    /**
     * Fixed for the adapter's life; 0 selects the running-sale layout in bindAdapterView and every
     * other value selects the upcoming layout.
     */
    private int mode;

    public CheapActivityAdapter(Context context, int mode, ItemSelectListener<Promotion> clickListener, View.OnClickListener reloadClickListener, View.OnClickListener loginListener) {
        super(context, 0, clickListener, loginListener, reloadClickListener);
        this.mode = mode;
        totalMoneyFormat = context.getResources().getString(R.string.total_money_str);
    }

    @Override
    public int getAdapterViewId(int type) {
        return R.layout.view_cheap_activity_list_item;
    }

    @Override
    public void bindAdapterView(final RecyclerView.ViewHolder abHolder, Promotion item, int position) {
        final CheapItemHolder holder = (CheapItemHolder) abHolder;
        if (item != null) {
            // Only the final row hides its divider; with 5 items, position 4 hides it and
            // positions 0 to 3 show it.
            if (list.size() - 1 == position) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            // Made visible on every bind; the upcoming branch below hides it again.
            holder.progressBar.setVisibility(View.VISIBLE);
            // Requests the image scaled to size 140 through ImageUrlUtils.addImageSize.
            ImageLoader.displayImage(ImageUrlUtils.addImageSize(item.getMerchImage(), 140), holder.image);

            holder.nameText.setText(item.getMerchName());
            holder.curMoneyText.setText(String.format(totalMoneyFormat, StringUtils2.addComma(item.getPrice())));
            holder.oldMoneyText.setText(String.format(totalMoneyFormat, StringUtils2.addComma(item.getMarketPrice())));
            // setFlags sets the paint's whole flag set to strike-through, which crosses out the
            // market price.
            holder.oldMoneyText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A null or empty unit becomes "" so the count text never shows "null".
            String unitName = TextUtils.isEmpty(item.getUnitName()) ? "" : item.getUnitName();

            if (mode == 0) {
                // For example, initStock 100, saleNum 30 and unit "件" give "限量100件，已抢30件".
                holder.countText.setText("限量" + item.getInitStock() + unitName + "，已抢" + item.getSaleNum() + unitName);
                // presetRatio is used both as the progress value and in the 80 threshold below.
                int percent = item.getPresetRatio();
                // Status 0 marks the sale as finished: a top label is shown, the button is
                // deselected with the sold-out text and the status text is hidden.
                if (item.getStatus() == 0) {
                    holder.finishTopText.setVisibility(View.VISIBLE);
                    holder.goBuyText.setSelected(false);
                    holder.goBuyText.setText(R.string.cheap_activity_sale_finish);
                    holder.statusText.setVisibility(View.INVISIBLE);
                } else {
                    holder.finishTopText.setVisibility(View.GONE);
                    holder.goBuyText.setSelected(true);
                    holder.goBuyText.setText(R.string.cheap_activity_go_buy);
                    // The status text appears only above 80, so 81 shows it and 80 hides it.
                    if (percent > 80) {
                        holder.statusText.setVisibility(View.VISIBLE);
                    } else {
                        holder.statusText.setVisibility(View.INVISIBLE);
                    }
                }
                // The progress is set in both the finished and the buyable case.
                holder.progressBar.setProgress(percent);
            } else {
                // Upcoming rows show stockNum rather than initStock, hide the progress bar and
                // leave the button deselected.
                holder.finishTopText.setVisibility(View.GONE);
                holder.countText.setText("限量" + item.getStockNum() + unitName + "，等您来抢");

                holder.progressBar.setVisibility(View.GONE);
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.goBuyText.setSelected(false);
                holder.goBuyText.setText(R.string.cheap_activity_coming);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int type) {
        return new CheapItemHolder(view);
    }

    /**
     * Looks up each row view once when the holder is created, so binds only set values.
     */
    private static class CheapItemHolder extends RecyclerView.ViewHolder {

        public TextView nameText, curMoneyText, oldMoneyText, countText, statusText, finishTopText, goBuyText;
        public ImageView image;
        public ProgressBar progressBar;
        public View divider;

        public CheapItemHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image_shop);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
            curMoneyText = (TextView) itemView.findViewById(R.id.text_cur_money);
            oldMoneyText = (TextView) itemView.findViewById(R.id.text_old_money);
            countText = (TextView) itemView.findViewById(R.id.text_count);
            statusText = (TextView) itemView.findViewById(R.id.text_status);
            goBuyText = (TextView) itemView.findViewById(R.id.text_go_buy);
            finishTopText = (TextView) itemView.findViewById(R.id.text_finish_top);
            progressBar = (ProgressBar) itemView.findViewById(R.id.pb_cut_range);
            divider = itemView.findViewById(R.id.view_divider);
        }
    }
}

/*
 * Binds a list of RankingExplainDetail targets into rows of a BaseAdapter list, each row showing a
 * type-specific title and icon, the current value, a progress bar and a reached state. getView
 * inflates a row or reuses one through the holder kept in the view tag. It then calls bindTitle
 * and updateProgress with the same raw values, and reads the bar's progress back to pick the state
 * label. Whether the description area is open comes only from each detail's isExpandable flag. The
 * fold icon only reports the row position to the listener set through setOnItemClickListener, and
 * new data arrives through notifyUI.
 */
package com.valnonia.account.adapter;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnonia.account.AccountResources.Id;
import com.valnonia.account.AccountResources.Layout;
import com.valnonia.account.AccountResources.StringRes2;
import com.valnonia.account.AccountResources.drawableRes2;
import com.valnonia.core.bean.accountbean.RankingExplainDetail;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * 等级规则详细
 * classname  RankingDetailAdapter
 */


public class RankingDetailAdapter extends BaseAdapter {

    private BaseActivity host;
    /**
     * Currency prefix read once from a string resource in the constructor and placed before the
     * money values of target types 2 and 3.
     */
    private String currency;
    /**
     * May be null, in which case getCount reports no rows; notifyUI replaces this reference with
     * the caller's list.
     */
    private ArrayList<RankingExplainDetail> details;
    /**
     * Null until setOnItemClickListener is called; fold-icon clicks are ignored while it is null.
     */
    private OnItemClickListener2 itemClickListener;

    public RankingDetailAdapter(BaseActivity host, ArrayList<RankingExplainDetail> details) {

        this.host = host;
        this.details = details;
        this.currency = host.getContext().getString(StringRes2.rmb);

    }

    /**
     * Swaps in the new list and asks the attached view to rebind its visible rows.
     */
    public void notifyUI(ArrayList<RankingExplainDetail> details) {

        this.details = details;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return details == null ? 0 : details.size();
    }

    @Override
    public Object getItem(int position) {

        return details.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        RankingDetailHolder holder = null;
        // A null convertView means there is no recycled row, so a new row is inflated and its
        // child views are looked up once and cached in a holder stored as the view's tag; reused
        // rows fetch that holder back instead of searching again.
        if (convertView == null) {

            holder = new RankingDetailHolder();
            convertView = View.inflate(host.getContext(), Layout.items_ranking_explain_detail, null);
            holder.contentLayout = (LinearLayout) convertView.findViewById(Id.ll_ranking_content);
            holder.typeIcon = (ImageView) convertView.findViewById(Id.iv_type_icon);
            holder.orderNumber = (TextView) convertView.findViewById(Id.tv_order_number);
            holder.reachState = (TextView) convertView.findViewById(Id.tv_reach_state);
            holder.progressBar = (ProgressBar) convertView.findViewById(Id.pb_ranch_number);
            holder.currentMoney = (TextView) convertView.findViewById(Id.tv_current_money);
            holder.foldIcon = (ImageView) convertView.findViewById(Id.iv_fold);
            holder.rateDetailLayout = (LinearLayout) convertView.findViewById(Id.ll_rate_detail);
            holder.rateDetail = (TextView) convertView.findViewById(Id.tv_rate_detail);

            convertView.setTag(holder);

         } else {

            holder = (RankingDetailHolder) convertView.getTag();

        }

        if (StringUtils2.ListNotNull(details)) {

            RankingExplainDetail detail = null;

            // An index outside the list is caught here and leaves detail null, so the row is
            // returned without being rebound.
            try {

                detail = details.get(position);

            } catch (Exception ex) {

                ex.printStackTrace();

            }

            if (detail != null) {

                String currentValue = detail.getCurrentValue();
                String targetDescription = detail.getTargetDescription();
                String targetName = detail.getTargetName();
                int targetType = detail.getTargetType();
                String targetValue = detail.getTargetValue();


                // bindTitle reassigns its currentValue parameter only locally, because Java passes
                // references by value, so updateProgress still receives the raw value, for example
                // "12" rather than a currency-prefixed or percent-suffixed string.
                bindTitle(holder, currentValue, targetName, targetType, targetValue);

                updateProgress(holder, currentValue, targetValue);

                // Only the last row gets a nonzero fourth margin, so consecutive rows share one
                // gap and the list ends with extra space below it.
                if (position == details.size() - 1) {

                    DensityUtils.setMargins(host.getContext(), holder.contentLayout, 10, 10, 10, 10);

                } else {

                    DensityUtils.setMargins(host.getContext(), holder.contentLayout, 10, 10, 10, 0);

                }

                boolean expandable = detail.isExpandable();

                // Relies on updateProgress having run above: the label follows the progress value
                // it just set, which is 100 whenever the current value reaches the target.
                if (holder.progressBar.getProgress() == 100) {

                    holder.reachState.setText(" 完 成  ");
                    holder.reachState.setBackgroundResource(drawableRes2.shape_ranking_standard);
                    holder.reachState.setTextColor(0xFFFFD351);

                } else {

                    holder.reachState.setText("未达标");
                    holder.reachState.setBackgroundResource(drawableRes2.shape_ranking_standards);
                    holder.reachState.setTextColor(0xFF333333);
                }

                // The description is set even for collapsed rows, so it is already in place when
                // the row is rebound as expanded.
                holder.rateDetail.setText(StringUtils2.StringNotNull(targetDescription) ? targetDescription : "");

                // The layout, the text and the arrow all follow isExpandable, and the arrow points
                // up when the row is open; nothing in this adapter changes the flag, so a row
                // opens or closes only after its data changes and the list is rebound.
                holder.rateDetailLayout.setVisibility(expandable ? View.VISIBLE : View.GONE);
                holder.rateDetail.setVisibility(expandable ? View.VISIBLE : View.GONE);
                holder.foldIcon.setImageResource(expandable ? drawableRes2.arrow_up : drawableRes2.arrow_down);

                // A new listener is attached on every bind and replaces the one from the row's
                // earlier use, so a recycled view reports its current position rather than an old
                // one.
                holder.foldIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(v, position);
                        }
                    }
                });
            }
        }

        return convertView;
    }

    /**
     * Chooses the icon, a two-size title span (label at 14, threshold at 12) and the shown current
     * value from targetType 1 to 6. Types 2 and 3 format both amounts through MoneyUtils.rahToStr
     * and add the currency prefix. Type 6 uses targetName as the label and appends a percent sign.
     * Any other type sets no icon and clears both texts.
     */
    private void bindTitle(RankingDetailHolder holder, String currentValue, String targetName, int targetType, String targetValue) {

        CharSequence sequence = null;

        switch (targetType) {

            case 1:

                //订单数
                SpannableBuilder builder1 = new SpannableBuilder();
                builder1.addText(14, 0xFF333333, "订单数");
                builder1.addText(12, 0xFF999999, " ≥ " + targetValue + "单");
                SpannableString spannableString1 = builder1.toSpannableString();

                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_order_number);
                // An empty current value is shown as empty text instead of null.
                currentValue = StringUtils2.StringNotNull(currentValue) ? currentValue : "";
                sequence = spannableString1;

                break;

            case 2:

               //客单价
                SpannableBuilder builder2 = new SpannableBuilder();
                builder2.addText(14, 0xFF333333, "客单价");
                builder2.addText(12, 0xFF999999, " ≥ " + currency +" " + MoneyUtils.rahToStr(targetValue));

                sequence = builder2.toSpannableString();

                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_guest_list);
                // The currency is kept even when the value is empty, so a missing amount shows
                // only the currency prefix.
                currentValue = currency + (StringUtils2.StringNotNull(currentValue) ? MoneyUtils.rahToStr(currentValue) : "");
                break;

            case 3:

                //交易额
                SpannableBuilder builder3 = new SpannableBuilder();
                builder3.addText(14, 0xFF333333, "交易额");
                builder3.addText(12, 0xFF999999, " ≥ " + currency +" " + MoneyUtils.rahToStr(targetValue));

                sequence = builder3.toSpannableString();
                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_deal);
                currentValue = currency + (StringUtils2.StringNotNull(currentValue) ? MoneyUtils.rahToStr(currentValue) : "");
                break;

            case 4:

                //下单次数
                SpannableBuilder builder4 = new SpannableBuilder();
                builder4.addText(14, 0xFF333333, "下单次数");
                builder4.addText(12, 0xFF999999, " ≥ " + targetValue + "次");
                SpannableString spannableString4 = builder4.toSpannableString();

                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_order_frequency);
                currentValue = StringUtils2.StringNotNull(currentValue) ? currentValue : "";
                sequence = spannableString4;

                break;

            case 5:

                //下单天数
                SpannableBuilder builder5 = new SpannableBuilder();
                builder5.addText(14, 0xFF333333, "下单天数");
                builder5.addText(12, 0xFF999999, " ≥ " + targetValue +"天");
                SpannableString spannableString5 = builder5.toSpannableString();

                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_order_day);
                currentValue = StringUtils2.StringNotNull(currentValue) ? currentValue : "";
                sequence = spannableString5;

                break;

            case 6:

                //比例，标题取自 targetName
                SpannableBuilder builder6 = new SpannableBuilder();
                builder6.addText(14, 0xFF333333, targetName);
                builder6.addText(12, 0xFF999999," ≥ " + targetValue +"%");

                sequence = builder6.toSpannableString();
                holder.typeIcon.setImageResource(drawableRes2.ranking_explain_order_proportion);
                // The percent sign is added only to a value that is present; an empty value stays
                // empty.
                currentValue = StringUtils2.StringNotNull(currentValue) ? currentValue + "%" : "";
                break;

            default:

                currentValue = "";
                break;
        }

        // sequence is still null only after the default branch, and in that case empty text is
        // shown.
        holder.orderNumber.setText(sequence == null ? "" : sequence);
        holder.currentMoney.setText(currentValue);

    }

    /**
     * Both strings are converted with StringUtils2.stringToDouble, and a current value at or above
     * the target fills the bar. Otherwise the ratio is multiplied by 100 and truncated by the int
     * cast: current 30 and target 120 give 25, and current 2 and target 3 give 66.
     */
    private void updateProgress(RankingDetailHolder holder, String currentValue, String targetValue) {

        double target = StringUtils2.stringToDouble(targetValue);
        double current = StringUtils2.stringToDouble(currentValue);

        if (current >= target) {

            holder.progressBar.setProgress(100);

        } else {

            try {

                int progress = (int) (current / target * 100);
                holder.progressBar.setProgress(progress);

            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }

    /**
     * Callback for fold-icon clicks, given the clicked view and the adapter position of its row.
     */
    public interface OnItemClickListener2 {
         void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    /**
     * Caches a row's child views so that getView looks them up only when the row is first
     * inflated.
     */
    static class RankingDetailHolder {

        private LinearLayout contentLayout;
        private ImageView foldIcon;
        private ImageView typeIcon;
        private TextView orderNumber;
        private TextView reachState;
        private ProgressBar progressBar;
        private TextView currentMoney;
        private LinearLayout rateDetailLayout;
        private TextView rateDetail;
    }
}

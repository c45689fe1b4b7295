/*
 * Binds a list of direct rewards into list rows of four kinds, chosen by each reward's show type.
 * Type 1 is a code with copy and instructions buttons, 2 a balance amount, 3 a par value with a
 * meet value and validity dates, and 4 a discount with a maximum price and validity dates. getView
 * inflates or reuses a row for the type and fills a shared holder class, then bindRewardView
 * writes text, colours and icons into it. The theme value picks a colour and drawable set: 0
 * selects the first set and any other value the second. Button taps go to a listener set through
 * setOnDirectRewardListener.
 */
package com.valnonia.component.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.ComponentResources.Id;
import com.valnonia.component.ComponentResources.Layout;
import com.valnonia.component.ComponentResources.drawable;
import com.valnonia.component.ComponentResources.string;
import com.valnonia.component.widgets.DashedView;
import com.valnonia.core.bean.DirectReward;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class DirectRewardAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private int theme;
    /**
     * Read once from the string resource in the constructor and placed before every amount shown.
     */
    private String currencySymbol = "";
    /**
     * Holds the caller's list itself, so later changes to that list appear once the adapter is
     * notified.
     */
    private ArrayList<DirectReward> rewards = new ArrayList<>();
    private DirectRewardListener listener;

    /**
     * Receives the two button actions of a code row: copy gets the reward's code, and instructions
     * gets its instruction URL.
     */
    public interface DirectRewardListener {
        void copy(String code);

        void instructions(String url);
    }


    /**
     * The context is used only here, to read the currency string and to build the inflater; theme
     * is kept for binding.
     */
    public DirectRewardAdapter(ArrayList<DirectReward> list, Context context, int theme) {
        this.theme = theme;
        currencySymbol = context.getResources().getString(string.rmb);
        this.rewards = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return rewards == null ? 0 : rewards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is used as a view type index, so it must stay below getViewTypeCount; a show
        // type outside 1 to 4 gets 0, the type of the plain row that getView makes for it.
        int showType = rewards.get(position).getShowType();
        return showType >= 1 && showType <= 4 ? showType : 0;
    }

    @Override
    public int getViewTypeCount() {
        // Five types: 0 for the blank fallback row and 1 to 4 for the reward layouts, in step with
        // getItemViewType.
        return 5;
    }

    @Override
    public DirectReward getItem(int position) {
        return rewards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not stay attached to a reward when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DirectReward ci = null;
        // A bad position leaves ci null after logging, and getView then returns convertView
        // untouched.
        try {
            ci = rewards.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DirectRewardHolder holder = null;
        int showType = -1;
        if (ci != null) {

            showType = ci.getShowType();
            switch (showType) {
                case 1:
                    // Because getItemViewType returns the show type, the list hands back a
                    // recycled view built from this same layout, so its tag holds a holder with
                    // these fields filled.
                    if (convertView == null) {
                        holder = new DirectRewardHolder();
                        convertView = inflater.inflate(Layout.items_dialog_quanma, null);
                        holder.quanmaDivider = (DashedView) convertView.findViewById(Id.dv_quanma);
                        holder.quanmaIcon = (ImageView) convertView.findViewById(Id.iv_icon_quanma);
                        holder.quanmaCode = (TextView) convertView.findViewById(Id.tv_quanma);
                        holder.quanmaCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.quanmaCopy = (TextView) convertView.findViewById(Id.tv_copy);
                        holder.quanmaInstructions = (TextView) convertView.findViewById(Id.tv_instructions);

                        convertView.setTag(holder);
                    } else
                        holder = (DirectRewardHolder) convertView.getTag();
                    break;
                case 2:
                    if (convertView == null) {
                        holder = new DirectRewardHolder();
                        convertView = inflater.inflate(Layout.items_dialog_xianjin, null);
                        holder.xianjinDivider = (DashedView) convertView.findViewById(Id.dv_xianjin);
                        holder.xianjinAmount = (TextView) convertView.findViewById(Id.tv_money_xianjin);
                        holder.xianjinAmountRmb = (TextView) convertView.findViewById(Id.tv_money_xianjin_rmb);
                        holder.xianjinIcon = (ImageView) convertView.findViewById(Id.iv_xianjin);
                        holder.xianjinLabel = (TextView) convertView.findViewById(Id.tv_xianjin);
                        holder.xianjinAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.xianjinAmountRmb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        convertView.setTag(holder);
                    } else
                        holder = (DirectRewardHolder) convertView.getTag();
                    break;
                case 3:
                    if (convertView == null) {
                        holder = new DirectRewardHolder();
                        convertView = inflater.inflate(Layout.items_dialog_manjian, null);
                        holder.manjianDivider = (DashedView) convertView.findViewById(Id.dv_manjian);
                        holder.manjianIcon = (ImageView) convertView.findViewById(Id.iv_manjian);
                        holder.manjianAmount = (TextView) convertView.findViewById(Id.tv_money_manjian);
                        holder.manjianAmountRmb = (TextView) convertView.findViewById(Id.tv_money_manjian_rmb);
                        holder.manjianAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.manjianAmountRmb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.manjianFullMoney = (TextView) convertView.findViewById(Id.tv_full_money_manjian);
                        holder.manjianTime = (TextView) convertView.findViewById(Id.tv_time_manjian);
                        convertView.setTag(holder);
                    } else
                        holder = (DirectRewardHolder) convertView.getTag();
                    break;
                case 4:
                    if (convertView == null) {
                        holder = new DirectRewardHolder();
                        convertView = inflater.inflate(Layout.items_dialog_zhekou, null);
                        holder.zhekouDivider = (DashedView) convertView.findViewById(Id.dv_zhekou);
                        holder.zhekouIcon = (ImageView) convertView.findViewById(Id.iv_zhekou);
                        holder.zhekouDiscountText = (TextView) convertView.findViewById(Id.tv_money_zhekou_zhe);
                        holder.zhekouAmount = (TextView) convertView.findViewById(Id.tv_money_zhekou);
                        holder.zhekouDiscountText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.zhekouAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        holder.zhekouFullMoney = (TextView) convertView.findViewById(Id.tv_full_money_zhekou);
                        holder.zhekouTime = (TextView) convertView.findViewById(Id.tv_time_zhekou);
                        convertView.setTag(holder);
                    } else
                        holder = (DirectRewardHolder) convertView.getTag();
                    break;
                default:
                    // Unknown show types get an empty View and no holder. bindRewardView's default
                    // branch touches nothing, so the null holder is never read.
                    if (convertView == null)
                        convertView = new View(inflater.getContext());
                    break;
            }
            // Binding runs on every call, for fresh and recycled rows alike, so any value that
            // differs between rewards must be set in bindRewardView or a recycled row keeps the
            // old one.
            bindRewardView(showType, holder, ci);
        }
        return convertView;
    }


    /**
     * Sets each view of one row. The type must match the layout the holder was filled from,
     * because each case reads only its own group of holder fields.
     */
    private void bindRewardView(int type, DirectRewardHolder holder, DirectReward ci) {
        switch (type) {
            case 1:
                holder.quanmaDivider.setColor(theme == 0 ? 0xFFDDDDDD : 0xFFFFD8B9);
                final String cdkCode = ci.getCdkCode();
                String cdkIcon = ci.getCdkIcon();
                final String cdkInstrucUrl = ci.getCdkInstrucUrl();
                // The icon URL loads into the view, and a theme-specific drawable is passed as the
                // third argument to ImageLoader.displayImage.
                ImageLoader.displayImage(cdkIcon, holder.quanmaIcon, theme == 0 ? drawable.dialog_quanma_icon : drawable.coupon_quanma_icon);
                holder.quanmaCode.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.quanmaCode.setText("券码：" + cdkCode);
                holder.quanmaCopy.setTextColor(theme == 0 ? 0xFF633500 : 0xFFFFD8B9);
                holder.quanmaCopy.setBackgroundResource(theme == 0 ? drawable.shape_dialog_award : drawable.shape_dialog_award2);
                // cdkCode is held in a final local, so this handler passes this row's code.
                // Rebinding a recycled row installs a new handler with the new code.
                holder.quanmaCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.copy(cdkCode);
                    }
                });
                // The instructions button is shown only when StringUtils2.StringNotNull accepts
                // the URL; otherwise it is hidden and takes no space.
                holder.quanmaInstructions.setVisibility(StringUtils2.StringNotNull(cdkInstrucUrl) ? View.VISIBLE : View.GONE);
                holder.quanmaInstructions.setTextColor(theme == 0 ? 0xFF633500 : 0xFFFFD8B9);
                holder.quanmaInstructions.setBackgroundResource(theme == 0 ? drawable.shape_dialog_award : drawable.shape_dialog_award2);
                holder.quanmaInstructions.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.instructions(cdkInstrucUrl);
                    }
                });
                break;
            case 2:
                holder.xianjinDivider.setColor(theme == 0 ? 0xFFDDDDDD : 0xFFFFD8B9);
                double balance = ci.getBalance();
                holder.xianjinAmountRmb.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.xianjinAmountRmb.setText(currencySymbol);
                holder.xianjinAmount.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                // MoneyUtils.rahToStr formats the balance, and the currency symbol sits in its own
                // view before it.
                holder.xianjinAmount.setText(MoneyUtils.rahToStr(balance));
                holder.xianjinIcon.setImageResource(theme == 0 ? drawable.dialog_balance_icon : drawable.coupon_balance_icon);
                holder.xianjinLabel.setTextColor(theme == 0 ? 0xFF999999 : 0xFFFFD8B9);
                break;
            case 3:
                holder.manjianDivider.setColor(theme == 0 ? 0xFFDDDDDD : 0xFFFFD8B9);
                double value = ci.getParValue();
                double fullMoney = ci.getMeetValue();
                long startTime = ci.getUseCreateTime(), endTime = ci.getUseEndTime();
                holder.manjianAmountRmb.setText(currencySymbol);
                holder.manjianAmountRmb.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.manjianAmount.setText(MoneyUtils.rahToStr(value));
                holder.manjianAmount.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.manjianFullMoney.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                // The label wraps the meet value in fixed text with the currency symbol before the
                // number; a meet value of 100 shows the symbol and the formatted 100 between the
                // two fixed parts.
                holder.manjianFullMoney.setText("满" + currencySymbol + MoneyUtils.rahToStr(fullMoney) + "可用");
                String sData = DateUtils.covertDateToString(startTime);
                String eData = DateUtils.covertDateToString(endTime);
                // Validity reads as start - end, with both ends converted by
                // DateUtils.covertDateToString from the use create and use end times.
                holder.manjianTime.setText("有效期：" + sData + " - " + eData);
                holder.manjianIcon.setImageResource(theme == 0 ? drawable.dialog_mamzeng_icon : drawable.coupon_manzeng_icon);
                holder.manjianTime.setTextColor(theme == 0 ? 0xFF999999 : 0xFFFFD8B9);
                break;
            case 4:
                holder.zhekouDivider.setColor(theme == 0 ? 0xFFDDDDDD : 0xFFFFD8B9);
                int discount = ci.getDiscount();
                double maxPrice = ci.getDiscountMaxPrice();
                long st = ci.getUseCreateTime(), et = ci.getUseEndTime();
                String s = DateUtils.covertDateToString(st);
                String e = DateUtils.covertDateToString(et);
                // The stored discount is divided by ten; for example, 85 gives 8.5 and 7 gives
                // 0.7. The result is then formatted by StringUtils2.radixToStr and shown next to
                // the fixed character in zhekouDiscountText.
                double zhe = discount / 10.0;
                // Double.parseDouble on the string form of zhe gives back the same double, so
                // radixToStr receives zhe unchanged.
                holder.zhekouAmount.setText(StringUtils2.radixToStr(Double.parseDouble(zhe + "")));
                holder.zhekouAmount.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.zhekouDiscountText.setText("折");
                holder.zhekouDiscountText.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.zhekouFullMoney.setTextColor(theme == 0 ? 0xFF633400 : 0xFFFFFFFF);
                holder.zhekouFullMoney.setText("最高折扣" + currencySymbol + MoneyUtils.rahToStr(maxPrice));
                holder.zhekouTime.setText("有效期：" + s + " - " + e);
                holder.zhekouTime.setTextColor(theme == 0 ? 0xFF999999 : 0xFFFFD8B9);
                holder.zhekouIcon.setImageResource(theme == 0 ? drawable.dialog_mamzeng_icon : drawable.coupon_manzeng_icon);
                break;
            default:
                break;
        }
    }


    /**
     * This may be called after rows are bound, because the click handlers read the listener field
     * at tap time.
     */
    public void setOnDirectRewardListener(DirectRewardListener listener) {
        this.listener = listener;
    }

    /**
     * One holder type serves all four layouts; only the group of fields for the row's show type is
     * set, and the rest stay null.
     */
    public static class DirectRewardHolder {
        ImageView quanmaIcon;
        TextView quanmaCode;
        TextView quanmaCopy;
        TextView quanmaInstructions;
        DashedView quanmaDivider;

        DashedView xianjinDivider;
        ImageView xianjinIcon;
        TextView xianjinLabel;
        TextView xianjinAmount;
        TextView xianjinAmountRmb;

        DashedView manjianDivider;
        ImageView manjianIcon;
        TextView manjianFullMoney;
        TextView manjianAmount;
        TextView manjianAmountRmb;
        TextView manjianTime;

        DashedView zhekouDivider;
        ImageView zhekouIcon;
        TextView zhekouAmount;
        TextView zhekouDiscountText;
        TextView zhekouFullMoney;
        TextView zhekouTime;
    }
}

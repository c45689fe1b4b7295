/*
 * Shows a list of curtain entries, each with a selection checkbox, picture, name, description and
 * price, plus actions to open a detail screen, toggle selection or delete. bindAdapterView splits
 * each row into content binding and click wiring. Clicks that change data go to an
 * AdapterClickListener set through setOnAdapterClickListener, so the adapter itself never edits an
 * item. An entry counts as unavailable when getInvalid() is 1 or getTotalAmount() is negative;
 * that one test greys the checkbox, swaps the price for a message and blocks the selection click.
 */
package com.valnonia.curtain.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.SwipeMenuLayout;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.bean.NoMaching;

import java.util.HashMap;

public class NoMatchingAdapter extends InitDataAdapter<NoMaching.CurtainsBean> {

    /**
     * Receiver for the select and delete clicks; it stays null until setOnAdapterClickListener
     * runs, and both handlers call it directly, so it must be set before rows can be tapped.
     */
    private NoMatchingAdapter.AdapterClickListener adapterClickListener;

    /**
     * Both click listeners go straight to InitDataAdapter with 0 and null; how they are used is
     * decided there.
     */
    public NoMatchingAdapter(Context context, View.OnClickListener errorClickListener,View.OnClickListener clickListener) {

        super(context, 0, null, errorClickListener,clickListener);


    }


    @Override
    public int getAdapterViewId(int viewType) {


        // Every view type uses the same row layout.
        return R.layout.item_no_maching;

    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, NoMaching.CurtainsBean item, int position) {
        // A null item skips binding entirely, so the holder keeps whatever the previous bind left
        // in it.
        if (item != null) {
            // The casts hold because createViewHolder here only ever builds NoMatchingViewHolder.
            bindItemContent((NoMatchingAdapter.NoMatchingViewHolder) holder, item);
            bindItemActions((NoMatchingAdapter.NoMatchingViewHolder) holder, item, position);
        }
    }

    private void bindItemContent(NoMatchingAdapter.NoMatchingViewHolder holder, NoMaching.CurtainsBean item) {

        // A negative amount marks the entry unavailable even when getInvalid() is 0, because this
        // test runs first.
        if (item.getInvalid() == 1 || item.getTotalAmount() < 0) {
            holder.choiceIcon.setImageResource(R.drawable.checkbox_unable);
        } else if (item.getInvalid() == 0) {
            // Values of isSelected other than 0 or 1, and invalid values other than 0 or 1, leave
            // the icon as it was set before.
            if (item.getIsSelected() == 1) {
                holder.choiceIcon.setImageResource(R.drawable.icon_select);
            } else if (item.getIsSelected() == 0) {
                holder.choiceIcon.setImageResource(R.drawable.icon_unselect);
            }

        }
        // A failing image load is caught so the name, description and price below are still bound.
        try{
            ImageLoader.displayImage(item.getCurtainStylePicture(), holder.merchImage);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Null text is replaced by an empty string so a recycled row does not keep the previous
        // entry's text.
        if (item.getCurtainStyleName() != null) {
            holder.nameView.setText(item.getCurtainStyleName());
        } else {
            holder.nameView.setText("");
        }
        if (item.getCurtainStyleDesc() != null) {
            holder.descView.setText(item.getCurtainStyleDesc());
        } else {
            holder.descView.setText("");
        }

        SpannableBuilder spannableBuilder = new SpannableBuilder();
        String rmb = context.getString(R.string.rmb);
        // Unavailable rows show getInvalidMsg(), or the fixed fallback text when it is null, in
        // size 12 orange instead of a price.
        if (item.getInvalid() == 1 || item.getTotalAmount() < 0) {
            if (item.getInvalidMsg() != null) {
                spannableBuilder.addText(12, Color.parseColor("#FF6600"), item.getInvalidMsg());
                holder.priceView.setText(spannableBuilder.toSpannableString());
            } else {
                spannableBuilder.addText(12, Color.parseColor("#FF6600"), "未确定");
                holder.priceView.setText(spannableBuilder.toSpannableString());
            }
        } else if (item.getInvalid() == 0) {
            // With amount 1200 the price is the rmb string at size 12 followed by
            // StringUtils2.addComma(1200) at size 16; an amount of exactly 0 shows nothing.
            if (item.getTotalAmount() > 0) {
                spannableBuilder.addText(12, Color.parseColor("#FF6600"), rmb);
                spannableBuilder.addText(16, Color.parseColor("#FF6600"), StringUtils2.addComma(item.getTotalAmount()));
                holder.priceView.setText(spannableBuilder.toSpannableString());
            } else {
                holder.priceView.setText("");
            }
        }

    }

    private void bindItemActions(final NoMatchingAdapter.NoMatchingViewHolder holder, final NoMaching.CurtainsBean bean, final int position) {

        // Opens the screen named by the RequestProcessActivity string resource through the
        // inherited startClass, passing the entry id as "number" and "1" as "fromStatus".
        holder.machingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final long id = bean.getId();
                HashMap map=new HashMap();
                map.put("number",String.valueOf(id));
                map.put("fromStatus","1");
                startClass(context.getResources().getString(R.string.RequestProcessActivity),map);
            }
        });

        holder.choiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same test as the greyed checkbox, so unavailable rows ignore this click.
                if (bean.getInvalid() == 1 || bean.getTotalAmount() < 0) {
                    //不可选
                } else {
                    final long id = bean.getId();
                    // The requested state is the opposite of the current one: isSelected 1 sends
                    // "0", anything else sends "1". The icon only changes when the row is bound
                    // again.
                    if (bean.getIsSelected() == 1) {
                        adapterClickListener.ChooseorNo(bean, String.valueOf(id), "0", position);
                    } else {
                        adapterClickListener.ChooseorNo(bean, String.valueOf(id), "1", position);
                    }
                }
            }
        });


        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored token the delete click does nothing; with one, the id, token,
                // entry and this row's SwipeMenuLayout are handed to the listener.
                String token = AppPreferences.getToken(context);
                if (!TextUtils.isEmpty(token)) {
                    adapterClickListener.deleteNoOrder(String.valueOf(bean.getId()), token, bean, holder.swipeLayout);
                }

            }
        });

    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View itemView, int viewType) {

        return new NoMatchingViewHolder(itemView);
    }

    public void setOnAdapterClickListener(AdapterClickListener adapterClickListener) {
        this.adapterClickListener = adapterClickListener;
    }

    /**
     * Callbacks for the two data-changing row actions. In ChooseorNo, sta is the requested
     * selection state as "0" or "1", and position is the row position captured when the row was
     * bound.
     */
    public interface AdapterClickListener {
        public void ChooseorNo(NoMaching.CurtainsBean bean, String id, String sta, int position);

        public void deleteNoOrder(String id, String token, NoMaching.CurtainsBean bean, SwipeMenuLayout swipeLayout);
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets content.
     */
    public static class NoMatchingViewHolder extends RecyclerView.ViewHolder {

        SwipeMenuLayout swipeLayout;
        RelativeLayout choiceLayout;
        ImageView choiceIcon;
        ImageView merchImage;
        TextView nameView;
        TextView descView;
        TextView priceView;
        TextView machingView;
        TextView deleteView;


        public NoMatchingViewHolder(View itemView) {
            super(itemView);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
            choiceLayout = (RelativeLayout) itemView.findViewById(R.id.rl_choice);
            choiceIcon = (ImageView) itemView.findViewById(R.id.iv_choice);
            merchImage = (ImageView) itemView.findViewById(R.id.iv_merch);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            descView = (TextView) itemView.findViewById(R.id.tv_desc);
            priceView = (TextView) itemView.findViewById(R.id.tv_price);
            machingView = (TextView) itemView.findViewById(R.id.tv_maching);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }

}

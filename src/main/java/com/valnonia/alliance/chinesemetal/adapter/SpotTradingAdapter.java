/*
 * Binds spot trade listings into rows that show the company, contact name, location, delivery
 * mode, time, a status button and tag labels. The button text always comes from the listing's
 * status text, while the status code sets how the button looks. Status "1" enables the button with
 * an orange background, and a tap calls DialogHelper2.connectStall with the listing's mobile
 * number. Status "2" turns it green and "3" or "12" turn it grey, and these leave it disabled.
 * bindTags then fills the tag views from the listing's tag list.
 */
package com.valnonia.alliance.chinesemetal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.alliance.AllianceResources;
import com.valnonia.alliance.chinesemetal.bean.TradeListResp;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.dialog.DialogHelper2;

import java.util.List;

public class SpotTradingAdapter extends InitDataAdapter<TradeListResp> {


    public SpotTradingAdapter(Context context, View.OnClickListener onRetryListener) {
        super(context, 1, null, onRetryListener);
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return AllianceResources.Layout.item_spot_trading;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final TradeListResp item, int position) {
        // The cast holds because createViewHolder always builds a SpotTradingViewHolder.
        final SpotTradingViewHolder viewHolder = (SpotTradingViewHolder) holder;
        // Disabling first resets a recycled holder that last showed status "1"; only that status
        // enables the button again below.
        viewHolder.applyButton.setEnabled(false);

        viewHolder.companyNameView.setText(item.getCompanyName());
        viewHolder.personNameView.setText(item.getName());
        viewHolder.addressView.setText(item.getLocation());
        viewHolder.takeModeView.setText(item.getDeliveryMode());
        viewHolder.timeView.setText(item.getTime());

        // The label is set from the server's status text whatever the status code is.
        viewHolder.applyButton.setText(item.getStatusText());
        // Putting the literal first means a null status matches no branch instead of throwing.
        if ("1".equals(item.getStatus())) {
            //申请购买

            viewHolder.applyButton.setEnabled(true);
            viewHolder.applyButton.setBackgroundResource(AllianceResources.Drawable2.shape_orange_r2);

            viewHolder.applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //拨打电话
                    DialogHelper2.connectStall(context, item.getMobile());
                }
            });
        } else if ("2".equals(item.getStatus())) {
            viewHolder.applyButton.setBackgroundResource(AllianceResources.Drawable2.shape_green_2eb6aa_r2);
        } else if ("3".equals(item.getStatus()) || "12".equals(item.getStatus())) {
            viewHolder.applyButton.setBackgroundResource(AllianceResources.Drawable2.shape_grey_c7c7c7_r2);
        }


        // Tags are bound after the button, using the listing's own tag list, which may be null.
        bindTags(viewHolder, item.getTagList());

    }


    /**
     * 绑定 tag列表
     */
    void bindTags(SpotTradingViewHolder viewHolder, List<String> list) {
        // All five tag views are hidden first, so a null or empty list leaves none visible and a
        // recycled holder drops the tags of its previous listing.
        viewHolder.categoryOneView.setVisibility(View.GONE);
        viewHolder.categoryTwoView.setVisibility(View.GONE);
        viewHolder.categoryThreeView.setVisibility(View.GONE);
        viewHolder.categoryFourView.setVisibility(View.GONE);
        viewHolder.categoryFiveView.setVisibility(View.GONE);
        if (list != null) {
            int size = list.size();
            // Each branch shows the first views, as many as there are tags, and fills them from
            // the list by index; for example, two tags show the first two views with list entries
            // 0 and 1.
            if (size == 1) {
                //一个tag
                viewHolder.categoryOneView.setVisibility(View.VISIBLE);
                viewHolder.categoryTwoView.setVisibility(View.GONE);
                viewHolder.categoryThreeView.setVisibility(View.GONE);
                viewHolder.categoryFourView.setVisibility(View.GONE);
                viewHolder.categoryFiveView.setVisibility(View.GONE);

                viewHolder.categoryOneView.setText(list.get(0));
            } else if (size == 2) {
                //二个tag
                viewHolder.categoryOneView.setVisibility(View.VISIBLE);
                viewHolder.categoryTwoView.setVisibility(View.VISIBLE);
                viewHolder.categoryThreeView.setVisibility(View.GONE);
                viewHolder.categoryFourView.setVisibility(View.GONE);
                viewHolder.categoryFiveView.setVisibility(View.GONE);

                viewHolder.categoryOneView.setText(list.get(0));
                viewHolder.categoryTwoView.setText(list.get(1));
            } else if (size == 3) {
                //三个tag
                viewHolder.categoryOneView.setVisibility(View.VISIBLE);
                viewHolder.categoryTwoView.setVisibility(View.VISIBLE);
                viewHolder.categoryThreeView.setVisibility(View.VISIBLE);
                viewHolder.categoryFourView.setVisibility(View.GONE);
                viewHolder.categoryFiveView.setVisibility(View.GONE);

                viewHolder.categoryOneView.setText(list.get(0));
                viewHolder.categoryTwoView.setText(list.get(1));
                viewHolder.categoryThreeView.setText(list.get(2));
            } else if (size == 4) {
                //四个tag
                viewHolder.categoryOneView.setVisibility(View.VISIBLE);
                viewHolder.categoryTwoView.setVisibility(View.VISIBLE);
                viewHolder.categoryThreeView.setVisibility(View.VISIBLE);
                viewHolder.categoryFourView.setVisibility(View.VISIBLE);
                viewHolder.categoryFiveView.setVisibility(View.GONE);

                viewHolder.categoryOneView.setText(list.get(0));
                viewHolder.categoryTwoView.setText(list.get(1));
                viewHolder.categoryThreeView.setText(list.get(2));
                viewHolder.categoryFourView.setText(list.get(3));
            } else if (size > 4) {
                //五个及以上tag
                viewHolder.categoryOneView.setVisibility(View.VISIBLE);
                viewHolder.categoryTwoView.setVisibility(View.VISIBLE);
                viewHolder.categoryThreeView.setVisibility(View.VISIBLE);
                viewHolder.categoryFourView.setVisibility(View.VISIBLE);
                viewHolder.categoryFiveView.setVisibility(View.VISIBLE);

                viewHolder.categoryOneView.setText(list.get(0));
                viewHolder.categoryTwoView.setText(list.get(1));
                viewHolder.categoryThreeView.setText(list.get(2));
                viewHolder.categoryFourView.setText(list.get(3));
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View inflate, int viewType) {
        return new SpotTradingViewHolder(inflate);
    }

    /**
     * Holds the row's views, looked up once when the layout is inflated.
     */
    private static class SpotTradingViewHolder extends RecyclerView.ViewHolder {

        private final TextView applyButton;
        private final TextView companyNameView;
        private final TextView personNameView;
        private final TextView addressView;
        private final TextView takeModeView;
        private final TextView timeView;
        private final TextView categoryOneView;
        private final TextView categoryTwoView;
        private final TextView categoryThreeView;
        private final TextView categoryFourView;
        private final TextView categoryFiveView;

        public SpotTradingViewHolder(View inflate) {
            super(inflate);
            // The apply control is a TextView; its enabled state, background and click listener
            // are all set on each bind.
            this.applyButton = inflate.findViewById(AllianceResources.Id.tv_apply_buy);
            this.companyNameView = inflate.findViewById(AllianceResources.Id.tv_company_name);
            this.personNameView = inflate.findViewById(AllianceResources.Id.tv_person_name);
            this.addressView = inflate.findViewById(AllianceResources.Id.tv_address);
            this.takeModeView = inflate.findViewById(AllianceResources.Id.tv_take_mode);
            this.timeView = inflate.findViewById(AllianceResources.Id.tv_time);

            // Tag views in display order; bindTags fills them from the first entries of the list.
            this.categoryOneView = inflate.findViewById(AllianceResources.Id.tv_category_one);
            this.categoryTwoView = inflate.findViewById(AllianceResources.Id.tv_category_two);
            this.categoryThreeView = inflate.findViewById(AllianceResources.Id.tv_category_three);
            this.categoryFourView = inflate.findViewById(AllianceResources.Id.tv_category_four);
            this.categoryFiveView = inflate.findViewById(AllianceResources.Id.tv_category_five);
        }
    }
}

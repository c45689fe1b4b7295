/*
 * Binds gift rows in a list: image, name, limit text and a quantity chooser whose maximum is
 * capped by both stock and the rule's limit. Only rule type 1 shows the chooser, or an "already
 * given" label when stock is used up. Each change of the chosen quantity is reported to the
 * OnAddChangeListener with the new value, the chooser's previous value and the gift entry.
 */
package com.valnonia.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.cart.R;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.bean.cart.GiftSubtractEntity;
import com.valnonia.core.utils.ImageLoader;

import symelin.ItemSelectListener;

/*
 * 适配器可复用
 */
public class GiftSubtractAdapter extends InitDataAdapter<GiftSubtractEntity> {

    private long ruleType;
    /**
     * Upper bound for the chosen amount of any single gift, combined with stock in bindGiftItem.
     */
    private long limitNum;//赠品可选数量上限
    private OnAddChangeListener changeListener;
    /**
     * Passed to the chooser's plus control; when false, the plus state is set from whether the
     * value has reached the maximum.
     */
    private boolean allAddHidden = false;

    public GiftSubtractAdapter(Context context, long ruleType, long limitNum, ItemSelectListener<GiftSubtractEntity> listener) {
        super(context, 0, listener, null);
        this.ruleType = ruleType;
        this.limitNum = limitNum;
    }

    /**
     * Stores the flag and rebinds all rows so every visible chooser picks it up.
     */
    public void hidAlladd(boolean allAddHidden) {
        this.allAddHidden = allAddHidden;
        notifyDataSetChanged();
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final GiftSubtractEntity entity, int pos) {
        bindGiftItem(holder, entity);
    }

    private void bindGiftItem(RecyclerView.ViewHolder holder, final GiftSubtractEntity entity) {
        final GiftViewHolder viewHolder = (GiftViewHolder) holder;
        viewHolder.activityLimitView.setText(entity.getUnableDescri());
        viewHolder.merchNameView.setText(entity.getGiftName());
        ImageLoader.displayImage(entity.getImageUrl(), viewHolder.imageView, R.drawable.cp_bg);
        // The minimum of 0 lets the user remove a gift completely.
        viewHolder.chooseNumView.setMinNum(0L);
        long giftStock = entity.getGiftStock();
        viewHolder.chooseNumView.setNum(entity.getGiftNumber());
        // Rule type 1 is the only one with a quantity chooser; any other type hides both the
        // chooser and the used-up label.
        if (1 == ruleType) {
            if (entity.getGiftStock() > 0) {
                viewHolder.chooseNumView.setVisibility(View.VISIBLE);
                viewHolder.alreadyGivenView.setVisibility(View.GONE);
                viewHolder.chooseNumView.setPlusEnable(allAddHidden);
            } else {
                viewHolder.alreadyGivenView.setVisibility(View.VISIBLE);
                viewHolder.chooseNumView.setVisibility(View.GONE);
            }
            viewHolder.activityLimitView.setVisibility(View.GONE);
        } else {
            viewHolder.alreadyGivenView.setVisibility(View.GONE);
            viewHolder.chooseNumView.setVisibility(View.GONE);

        }
        //1、库存大于限制数量时，以限制数量为上限
        if (giftStock > limitNum) {
            viewHolder.chooseNumView.setMaxNum(limitNum);
        } else {
            viewHolder.chooseNumView.setMaxNum(giftStock);
        }

        //2、时时控制
        if (!allAddHidden) {
            // Runs after setMaxNum so the comparison uses this row's own cap rather than the one
            // left over from a recycled row.
            viewHolder.chooseNumView.setPlusEnable(viewHolder.chooseNumView.getValue() >= viewHolder.chooseNumView.getMaxNum());
        }

        // The listener is set again on each bind, so a recycled holder reports changes for the
        // entry now shown in it.
        viewHolder.chooseNumView.setChooseNumChangeLinstener(new MerchChooseNumView.IChooseNumChange() {
            @Override
            public void numChange(long num, MerchChooseNumView.MerchChooseNumViewStatus status) {
                if (changeListener != null) {
                    changeListener.caculateAllSelecte(num, viewHolder.chooseNumView.getUpTempValue(), entity);
                }
            }
        });
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_gifts_layout;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new GiftViewHolder(view);
    }

    public void setOnAddChangeLinstener(OnAddChangeListener lintener) {
        this.changeListener = lintener;
    }


    class GiftViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView activityLimitView;
        TextView merchNameView;
        MerchChooseNumView chooseNumView;
        TextView alreadyGivenView;

        public GiftViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_merchImg);
            activityLimitView = (TextView) itemView.findViewById(R.id.tv_activitylimit);
            merchNameView = (TextView) itemView.findViewById(R.id.tv_merchname);
            chooseNumView = (MerchChooseNumView) itemView.findViewById(R.id.choosenum);
            alreadyGivenView = (TextView) itemView.findViewById(R.id.tv_yizengwan);
        }
    }

    /**
     * caculateAllSelecte gets the new quantity, the chooser's previous value and the gift, so the
     * receiver can update a running total by the difference.
     */
    public interface OnAddChangeListener {
        void caculateAllSelecte(long newValue, long oldValue, GiftSubtractEntity entity);
    }
}

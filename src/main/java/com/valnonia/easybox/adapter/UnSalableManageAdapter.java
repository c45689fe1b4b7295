/*
 * Binds each UnSalableManageBean to a row showing box number, warning product count and value,
 * address, the person responsible and the send time. Two click areas report the bean to different
 * callbacks: the click layout to the SuccessCallback and the box layout to the ItemSelectListener.
 * Either callback may be null, in which case its click does nothing.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.UnSalableManageBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;

/**
 * 滞销货品管理adapter
 */
public class UnSalableManageAdapter extends InitDataAdapter<UnSalableManageBean> {
    private SuccessCallback<UnSalableManageBean> boxCallback;
    private ItemSelectListener<UnSalableManageBean> selectCallback;

    @Override
    public int getAdapterViewId(int viewType) {
        return EasyBoxResources.LayoutRes2.item_unsalable_manage;
    }

    public UnSalableManageAdapter(Context context, ItemSelectListener<UnSalableManageBean> selectCallback, SuccessCallback<UnSalableManageBean> boxCallback, View.OnClickListener clickListener) {
        // Rows come from the base adapter; this constructor only keeps the two callbacks.
        super(context, 0, null, clickListener);
        this.boxCallback = boxCallback;
        this.selectCallback = selectCallback;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final UnSalableManageBean bean, int position) {
        UnSalableManageViewHolder viewHolder = (UnSalableManageViewHolder) holder;
        viewHolder.boxNumText.setText(bean.getBoxNumber());
        viewHolder.warningCountText.setText(String.valueOf(bean.getWarningProductCounts()));
        // Value text is the currency unit string followed by the fee formatted by MoneyUtils.
        viewHolder.warningValueText.setText(context.getResources().getString(EasyBoxResources.StringRes2.rmb_unit) + MoneyUtils.rahToStr(bean.getWarningFee()));
        //设置滞销货品框地址显示
        viewHolder.addressText.setText(bean.getXgAddress());

        // Clerk label cases: flag 1 with a user gives the clerk prefix plus the user name; flag 2
        // with a user gives the manager word alone; any other flag with a user adds the merchant
        // name; no user gives the manager word alone.
        if (bean.getHasZzUser() == 1 && bean.getZzUser() != null) {//有售货员
            viewHolder.clerkNameText.setText("店员" + bean.getZzUser().getUserName());
        } else if (bean.getZzUser() != null) {
            if (bean.getHasZzUser() == 2) {
                viewHolder.clerkNameText.setText("店长");
            } else {
                viewHolder.clerkNameText.setText("店长" + bean.getMerchantName());
            }
        } else {
            viewHolder.clerkNameText.setText("店长");
        }
        // An empty or null address hides the label; addressLabel and addressText look up the same
        // view id, so this shows or hides that view.
        if (!TextUtils.isEmpty(bean.getXgAddress())) {
            viewHolder.addressLabel.setVisibility(View.VISIBLE);
        } else {
            viewHolder.addressLabel.setVisibility(View.GONE);
        }
        // Only a positive create time is shown, formatted by DateUtils; zero or less hides the
        // line.
        if (bean.getCreateTime() > 0) {
            viewHolder.sendTimeText.setVisibility(View.VISIBLE);
            viewHolder.sendTimeText.setText("发箱时间：" + DateUtils.covertDateToString(bean.getCreateTime()));
        } else {
            viewHolder.sendTimeText.setVisibility(View.GONE);
        }
        // Listeners are set on every bind, so a recycled row always reports its current bean.
        viewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boxCallback != null) {
                    boxCallback.succeedCallBack(bean);
                }
            }
        });
        viewHolder.boxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectCallback != null) {
                    selectCallback.itemSelect(bean);
                }
            }
        });


    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new UnSalableManageViewHolder(view);
    }

    /**
     * Holds the row's views once per row, so binding does not repeat findViewById.
     */
    private static class UnSalableManageViewHolder extends RecyclerView.ViewHolder {
        TextView boxNumText, warningCountText, warningValueText, addressText, clerkNameText, addressLabel, sendTimeText;
        private LinearLayout clickLayout;
        private RelativeLayout boxLayout;

        public UnSalableManageViewHolder(View itemView) {
            super(itemView);
            boxNumText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_box_num);
            warningCountText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_warning_good_num);
            warningValueText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_warning_good_value);
            addressText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_clerK_address);
            clerkNameText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_clerk_name);
            addressLabel = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_clerK_address);
            sendTimeText = (TextView) itemView.findViewById(EasyBoxResources.IdResources.tv_send_good_time);
            clickLayout = (LinearLayout) itemView.findViewById(EasyBoxResources.IdResources.ll_click);
            boxLayout = (RelativeLayout) itemView.findViewById(EasyBoxResources.IdResources.rl_box);


        }
    }
}

/*
 * Shows clerks for management. Each row has two count pairs, the clerk's name and mobile number,
 * and an operate icon. The constructor passes null where an item selection listener would go.
 * Instead, taps on the operate icon go to an OnItemClickListener2 set through setmOnItemClick,
 * which receives the tapped view, the clerk and its position.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.Zzuser;
import com.valnonia.easybox.R;

public class ClerkManageAdapter extends InitDataAdapter<Zzuser> {

    /**
     * May stay null; taps on the operate icon then do nothing.
     */
    private OnItemClickListener2 itemClickListener;
    public ClerkManageAdapter(Context context, View.OnClickListener buttonListener) {
        super(context, 0, null, buttonListener);
    }

    @Override
    public int getAdapterViewId(int type) {
        return R.layout.item_box_clerk_manage;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final Zzuser item, final int position) {
        if (item!=null){
            ClerkManageHolder manageHolder= (ClerkManageHolder) holder;

            // Shown as ready-to-bind over already-bound. For example, counts of 2 and 5 give
            // "2/5".
            manageHolder.boxNumView.setText(item.getBoxReadyToBindCount() + "/" + item.getBoxHasBindedCount());
            // The two goods recharge counts use the same slash layout.
            manageHolder.boxPlanView.setText(item.getGoodsRechargedshCount()+"/"+item.getGoodsRechargeypqCount());
            manageHolder.clerkNameView.setText(item.getUserName());
            manageHolder.clerkPhoneView.setText(item.getUserMobile());
            // The listener captures item and position as they were at bind time, and a fresh one
            // is set on every bind.
            manageHolder.operateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener!=null)
                        itemClickListener.onItemClick(view,item,position);
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ClerkManageHolder(view);
    }

    class ClerkManageHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView boxNumView;
        private TextView boxPlanView;
        private TextView clerkNameView;
        private TextView clerkPhoneView;
        private ImageView operateView;
        public ClerkManageHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            bindViews();
        }

        private void bindViews() {

            boxNumView = (TextView) itemView.findViewById(R.id.tv_box_num);
            boxPlanView = (TextView) itemView.findViewById(R.id.tv_box_plan);
            clerkNameView = (TextView) itemView.findViewById(R.id.tv_box_clerK_name);
            clerkPhoneView = (TextView) itemView.findViewById(R.id.tv_clerk_phone);
            operateView = (ImageView)itemView.findViewById(R.id.iv_operate);

        }
    }



    /**
     * Callback receiving the tapped operate view, the clerk bound to that row and the position
     * captured when the row was bound.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, Zzuser zzuser, int position);
    }

    public OnItemClickListener2 getmOnItemClick() {
        return itemClickListener;
    }

    public void setmOnItemClick(OnItemClickListener2 mOnItemClick) {
        this.itemClickListener = mOnItemClick;
    }
}

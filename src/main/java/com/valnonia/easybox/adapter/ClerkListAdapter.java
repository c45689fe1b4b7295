/*
 * A clerk picker list with a single selection tracked by user id. Each row shows the clerk's name
 * and mobile number. Its check icon shows as selected when the user id equals selectedUserId.
 * setSelectItem stores a new id and redraws every row, so the old selection's icon is cleared in
 * the same pass.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.Zzuser;
import com.valnonia.easybox.R;

import symelin.ItemSelectListener;

public class ClerkListAdapter extends InitDataAdapter<Zzuser> {

    /**
     * Holds a single id. Every row whose user id matches it shows as checked.
     */
    private String selectedUserId="";
    public ClerkListAdapter(Context context, ItemSelectListener<Zzuser> itemSelectListener, View.OnClickListener buttonListener) {
        super(context, 0, itemSelectListener, buttonListener);
    }

    @Override
    public int getAdapterViewId(int type) {
        return R.layout.item_clerk_list;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, Zzuser zzuser, int position) {
        if (zzuser!=null){
            ClerkListHolder clerkListHolder= (ClerkListHolder) holder;
            // TextUtils.equals treats two nulls as equal and one null as unequal, so no separate
            // null guard is needed.
            if (TextUtils.equals(selectedUserId,zzuser.getUserId())){
                clerkListHolder.checkView.setImageResource(R.drawable.icon_xuanzhong);
            }else {
                clerkListHolder.checkView.setImageResource(R.drawable.icon_xuanzhe);
            }
            clerkListHolder.nameView.setText(zzuser.getUserName());
            clerkListHolder.phoneView.setText(zzuser.getUserMobile());
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ClerkListHolder(view);
    }





    /**
     * Uses a full notifyDataSetChanged because the adapter does not remember which position held
     * the previous id.
     */
    public void setSelectItem(String userId){
        selectedUserId=userId;
        notifyDataSetChanged();
    }

    class ClerkListHolder extends RecyclerView.ViewHolder{
        private View itemView;
        private ImageView checkView;
        private TextView nameView;
        private TextView phoneView;
        public ClerkListHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            bindViews();
        }

        private void bindViews() {

            nameView = (TextView) itemView.findViewById(R.id.item_clerk_tv_name);
            phoneView = (TextView) itemView.findViewById(R.id.item_clerk_tv_phone);
            checkView = (ImageView) itemView.findViewById(R.id.item_clerk_iv);

        }
    }
}

/*
 * Shows boxes waiting to be sent out. Each row has the history user count, box code, clerk
 * nickname, an optional binding time, the historical sales and a send button. Tapping send opens
 * the screen named by the BoxDistributeActivity string resource through getCtrl().startClass,
 * handing over the box code and id in a string map.
 */
package com.valnonia.easybox.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.easybox.BoxListResp;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.R;

import java.util.HashMap;

import symelin.ItemSelectListener;

public class BoxWaitAdapter extends InitDataAdapter<BoxListResp.BoxItem> {

    /**
     * Own reference to the constructor's context. It is used for resource strings and for the send
     * action's target name.
     */
    private Context context;
    public BoxWaitAdapter(Context context, ItemSelectListener<BoxListResp.BoxItem> itemSelectListener, View.OnClickListener buttonListener) {
        super(context, 0, itemSelectListener, buttonListener);
        this.context=context;
    }

    @Override
    public int getAdapterViewId(int viewType) {
        return R.layout.item_box_wait;
    }

    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, final BoxListResp.BoxItem item, int position) {
        // A null item leaves the holder as it was.
        if (item!=null){
            BoxWaitHolder boxWaitHolder= (BoxWaitHolder) holder;
            String format = context.getString(R.string.easy_box_values);

            // The count is converted with String.valueOf because setText with an int would treat
            // it as a string resource id.
            boxWaitHolder.historyUserNumView.setText(String.valueOf(item.getHistoryXgNum()));
            boxWaitHolder.codeView.setText( "便利箱 " +item.getBoxCode());
            boxWaitHolder.clerkNameView.setText(item.getNickName());

            long bindingTime = item.getBindingTime();
            // A binding time of zero or less counts as not bound. The time line is then hidden and
            // cleared, so a recycled holder shows no stale time.
            if(bindingTime>0l){
                boxWaitHolder.timeView.setVisibility(View.VISIBLE);
                boxWaitHolder.timeView.setText(String.format(context.getString(R.string.clerk_bind_box_time), DateUtils.covertDateToString(bindingTime)));
            }else{
                boxWaitHolder.timeView.setVisibility(View.GONE);
                boxWaitHolder.timeView.setText("");
            }

            boxWaitHolder.historySalesView.setText(String.format(format, MoneyUtils.rahToStr(item.getSellFeeHis())));
            // The listener is replaced on every bind, so the captured final item always matches
            // the row currently shown.
            boxWaitHolder.sendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String,String> map=new HashMap<>();
                    map.put("box_code",item.getBoxCode());
                    // The box id is turned into a string because the map passed to startClass
                    // holds only strings.
                    map.put("box_id",String.valueOf(item.getBoxId()));
                    getCtrl().startClass(context.getString(R.string.BoxDistributeActivity),map );

                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new BoxWaitHolder(view);
    }

    /**
     * Keeps its own reference to the row view so that bindViews can look up the six child views
     * once.
     */
    class BoxWaitHolder extends RecyclerView.ViewHolder{

        private View itemView;
        private TextView historyUserNumView;
        private TextView codeView;
        private TextView clerkNameView;
        private TextView timeView;
        private TextView historySalesView;
        private TextView sendView;
        public BoxWaitHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            bindViews();
        }

        private void bindViews() {
            historyUserNumView = (TextView) itemView.findViewById(R.id.tv_history_user_num);
            codeView = (TextView) itemView.findViewById(R.id.tv_code);
            clerkNameView = (TextView) itemView.findViewById(R.id.tv_clerk_name);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            historySalesView = (TextView) itemView.findViewById(R.id.tv_history_sales);
            sendView = (TextView) itemView.findViewById(R.id.tv_send);
        }
    }
}

package com.valnonia.messagecenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.core.bean.MsgCenterMsgSetting;

public class MsgCenterSettingAdapter extends InitDataAdapter<MsgCenterMsgSetting> {

    private final int clearButtonType = VIEW_HOLDER_CONTENT+1;

    private MsgSettingActionListener listener;


    @Override
    protected boolean isContentView(int viewType) {
        return viewType == clearButtonType
                || viewType == VIEW_HOLDER_CONTENT;
    }

    @Override
    public int getAdapterViewId(int viewType) {

        return viewType == clearButtonType ?
                R.layout.adapter_clear_message_center_setting :
                R.layout.item_listview_msg_center_setting;
    }

    public MsgCenterSettingAdapter(Context _context,MsgSettingActionListener _listener) {
        super(_context);
        this.listener = _listener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (initData) {
            if (showType == 3 && showStatusView) {
                bindErrorView(holder);
            } else {
                int type = getItemViewType(position);
                if (type == clearButtonType) {
                    ClearViewHolder viewHolder = (ClearViewHolder) holder;
                    bindClearButton(viewHolder);
                }else if (type == VIEW_HOLDER_CONTENT) {
                    if(position == 0){
                        ItemViewHolder switchHolder = (ItemViewHolder)holder;
                        bindSwitchAll(switchHolder);
                    }else{
                        //每一项
                        ItemViewHolder viewHolder = (ItemViewHolder)holder;
                        bindItem(viewHolder,position-1);

                    }
                }
            }
        } else {
            if (showStatusView) {
                bindLoadingView(holder);
            }
        }
    }

    private void bindItem(ItemViewHolder holder,int position){
        final MsgCenterMsgSetting setting = list.get(position);
        holder.contentView.setText(setting.getTitle());
        int status = setting.getStatus();
        holder.checkBox.setImageResource(status == 1 ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.switchItem(setting);
                }
            }
        });
    }

    public boolean getSwitchStatus(){
        boolean flag = false;
        for(int i = 0; i < list.size(); i++) {
          if(list.get(i).getStatus() == 1){
              flag = true;
              break;
          }
        }
        return flag;
    }

    private void bindSwitchAll(ItemViewHolder holder){
        holder.contentView.setText("接收消息通知");
        boolean status = getSwitchStatus();
        holder.checkBox.setImageResource(status ? R.drawable.icon_switch_on : R.drawable.icon_switch_off);
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.switchAll();
                }
            }
        });
    }


    private void bindClearButton(ClearViewHolder holder) {
        holder.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCleanClick();
                }
            }
        });
    }


    @Override
    public void bindAdapterView(RecyclerView.ViewHolder holder, MsgCenterMsgSetting data, int position) {


    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        if (viewType == VIEW_HOLDER_CONTENT) {
            return new ItemViewHolder(view);
        }else if(viewType == clearButtonType){
            return new ClearViewHolder(view);
        }

        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createEmptyViewHolder(View view) {
        return null;
    }

    @Override
    public int getItemCount() {


        int allSize = 0;
        if(initData){
            allSize = 2;
            if(getSwitchStatus()){
                if(list != null){
                    allSize+=list.size();
                }

            }

        }else{
            allSize = showStatusView ? 1 : 0;
        }
        return allSize;
    }

    @Override
    protected int getContentViewType(int position) {
        if(position == 0){
            return VIEW_HOLDER_CONTENT;
        }else if(getSwitchStatus()){
            if((position-1) == list.size()){
                return clearButtonType;
            }else{
                return VIEW_HOLDER_CONTENT;
            }
        }else{

            if(position == 1){
                return clearButtonType;
            }else{
                return VIEW_HOLDER_CONTENT;
            }
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        //item切换按钮
        private ImageView checkBox;
        private TextView contentView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            checkBox = (ImageView) itemView.findViewById(R.id.check_box);
            contentView = (TextView) itemView.findViewById(R.id.content);
        }

    }



    private class ClearViewHolder  extends RecyclerView.ViewHolder{
        //清空按钮
        private Button clearButton;
        public ClearViewHolder(View itemView) {
            super(itemView);
            clearButton = (Button)itemView.findViewById(R.id.btn_clear);
        }
    }



}

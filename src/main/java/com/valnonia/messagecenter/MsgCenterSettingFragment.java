package com.valnonia.messagecenter;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.api3.MessageRequest;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.MsgCenterMsgSetting;
import com.valnonia.core.bean.MsgCenterMsgSettingRes;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.ArrayList;

public class MsgCenterSettingFragment extends LinearPagedListFragment implements MsgSettingActionListener {

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new MsgCenterSettingAdapter(getContext(), this);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        recycleView.setLoadingMoreEnabled(false);
        recycleView.setPullRefreshEnabled(false);
    }

    @Override
    protected void loadListData(final boolean isNeedDialog) {
        String token = getToken();
        DataCallback<MsgCenterMsgSettingRes> callback = new DataCallback<MsgCenterMsgSettingRes>(new MsgCenterMsgSettingRes(), this) {
            @Override
            public void onSuccess(MsgCenterMsgSettingRes result, int code) {
                pageIndex = 0;


                ((InitDataAdapter) adapter).initData(true);

                ArrayList dataList = result != null ? result.getMessageList() : null;
                adapter.removeAll();
                adapter.addAll(dataList);


                updateFootState(false);
            }

            @Override
            public void onAfter(int i) {
                super.onAfter(i);
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                super.onError(errorMsg, errorCode);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(isNeedDialog);
        new MessageRequest(callback).getMsgCenterSetting(token);
    }

    @Override
    public void onCleanClick() {

        View layout = View.inflate(getContext(), R.layout.dialog_alert_msg_center, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_alert_msg_center);
        //设置其它控件操作
        window.findViewById(R.id.alert_cancle).setVisibility(View.VISIBLE);
        window.findViewById(R.id.alert_space).setVisibility(View.VISIBLE);
        window.findViewById(R.id.alert_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });


        window.findViewById(R.id.alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearAllMessages(getToken());
                dialog.cancel();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    //清除所有的消息
    private void clearAllMessages(String token) {

        new MessageRequest(new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode result, int statusCode) {

            }
        }).clearMessage(token);
    }

    @Override
    public void switchAll() {

        if(((MsgCenterSettingAdapter)adapter).getSwitchStatus()){
            setReceiverStatus(0, "all");
        }else{
            setReceiverStatus(1,"all");
        }
    }

    @Override
    public void switchItem(MsgCenterMsgSetting _iSetting) {

        setReceiverStatus((_iSetting.getStatus()+1)%2,_iSetting.getType());
    }

    private void setReceiverStatus(int _status,String _type){
        String token = getToken();
        updateReceiverStatus(token, _status,_type );
    }

    /**
     * 修改消息接收状态，_type单个设置的type类型、all-全部消息设置
     * */
    private void updateReceiverStatus(String token, int receiverType,String _type) {
        DataCallback callback = new DataCallback(null, this) {
            @Override
            public void onSuccess(IApiNetMode result, int statusCode) {

                loadListData(true);

            }

        };
        new MessageRequest(callback).updateReceiverType(token, receiverType, _type);
    }
}

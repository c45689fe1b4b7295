/*
 * Lets the user switch message categories on or off, all at once or one by one, and clear messages
 * after confirming in a dialog. Settings load in onCreate with request code 310002, and
 * handleMessage hands a successful reply to showSettings, which rebuilds the list and sets the
 * master checkbox. Each change is sent with code 310005, and its reply triggers a fresh 310002
 * load, so the screen is redrawn from the server's state rather than from local edits. The
 * settings list is shared by the adapter and onItemClick.
 */
package com.valnonia.ui.home.msgcenter;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.DisableCheckBox;
import com.valnonia.core.bean.MsgCenterMsgSetting;
import com.valnonia.core.bean.MsgCenterMsgSettingRes;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;

/**
 * 消息设置
 */
public class MsgCenterSettingActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView settingListView;
    /**
     * 设置
     */
    private DisableCheckBox mainCheckBox;

    private CommonAdapter<MsgCenterMsgSetting> settingAdapter;

    private ArrayList<MsgCenterMsgSetting> settings = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center_setting);
        // Views are bound first, because the response to loadSettings reaches showSettings,
        // which uses settingListView and mainCheckBox.
        initViews();
        loadSettings();
    }

    private void loadSettings() {
        showDialog();
        ApiClient.getInstance(this).msgCenterSetting(handler, 310002);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        closeDialog();
        // Replies for 310005 reload without reopening the progress dialog. Replies with any other
        // code, including the clear request's 310008, only close it.
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 310002:
                if (response.getStatus() == 1) {
                    MsgCenterMsgSettingRes res = (MsgCenterMsgSettingRes) response.getData();
                    if (res != null) {
                        showSettings(res);
                    }
                }
                break;
            case 310005:
                ApiClient.getInstance(this).msgCenterSetting(handler, 310002);
                break;
            default:
                break;
        }
    }

    private void showSettings(MsgCenterMsgSettingRes res) {
        // settings is cleared and refilled in place, so onItemClick keeps indexing the same
        // object; a new adapter is built on each load.
        settings.clear();
        settings.addAll(res.getMessageList());
        // Counts entries whose status is 1, the state drawn as checked. With none, the master box
        // is unchecked and the list hidden. With one or more, for example 1 of 5, the box is
        // checked and the list shown.
        int zeroCount = 0;
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getStatus() == 1) {
                zeroCount += 1;
            }
        }
        if (zeroCount == 0) {
            settingListView.setVisibility(View.GONE);
            mainCheckBox.setChecked(false);
        } else {
            settingListView.setVisibility(View.VISIBLE);
            mainCheckBox.setChecked(true);
        }

        settingAdapter = new CommonAdapter<MsgCenterMsgSetting>(this, settings, R.layout.item_listview_msg_center_setting) {
            @Override
            public void convert(ViewHolder holder, MsgCenterMsgSetting item) {
                DisableCheckBox checkBox = (DisableCheckBox) holder.getView(R.id.check_box);
                if (item.getStatus() == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }

                holder.setText(R.id.content, item.getTitle());
            }
        };
        settingListView.setAdapter(settingAdapter);
    }

    private void initViews() {
        initTitleBarWithTitle("消息设置");
        findViewById(R.id.btn_clear).setOnClickListener(this);
        settingListView = (ListView) findViewById(R.id.listview);
        settingListView.setOnItemClickListener(this);
        mainCheckBox = (DisableCheckBox) findViewById(R.id.main_check_box);
        findViewById(R.id.msg_setting_relativelayout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.msg_setting_relativelayout:
                // The box is flipped locally first. Its new state then picks both the list
                // visibility and the status, 1 or 0, sent for all categories.
                mainCheckBox.setChecked(!mainCheckBox.isChecked());
                if (mainCheckBox.isChecked()) {
                    settingListView.setVisibility(View.VISIBLE);
                    updateReceiverSetting(1, "all");
                } else {
                    settingListView.setVisibility(View.GONE);
                    updateReceiverSetting(0, "all");
                }
                break;
            case R.id.btn_clear:
                showClearDialog();
                break;
            default:
                break;
        }
    }

    private void showClearDialog() {
        final View textEntryView = View.inflate(this, R.layout.dialog_alert_msg_center, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setView(textEntryView);
        dialog.show();
        Window window = dialog.getWindow();
        // 设置窗口的内容页面为 dialog_alert_msg_center
        window.setContentView(R.layout.dialog_alert_msg_center);
        View cancelTextView = window.findViewById(R.id.alert_cancle);
        cancelTextView.setVisibility(View.VISIBLE);
        View space = window.findViewById(R.id.alert_space);
        space.setVisibility(View.VISIBLE);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        View tv = window.findViewById(R.id.alert_ok);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear request uses code 310008, and the confirm dialog is dismissed right
                // after sending, without waiting for the reply.
                showDialog();
                ApiClient.getInstance(MsgCenterSettingActivity.this).clearMessage(handler, 310008);
                dialog.cancel();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 批量修改接受者的消息状态
     *
     * @param status 0，取消；1设置
     */
    private void updateReceiverSetting(int status, String types) {
        showDialog("请稍后...");
        ApiClient.getInstance(this).settingReceiverType(status, types, handler, 310005);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgCenterMsgSetting msgSetting = settings.get(position);
        // (status + 1) % 2 flips 0 to 1 and 1 to 0, and the item's type names the category. The
        // row's checkbox changes only after the 310005 reply reloads the settings.
        updateReceiverSetting((msgSetting.getStatus() + 1) % 2, msgSetting.getType());
    }
}

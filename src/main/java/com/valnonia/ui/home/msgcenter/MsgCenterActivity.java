/*
 * Shows the message categories the server returns as a list, each row with a title, content, icon,
 * time and unread badge, and opens the detail screen for a tapped category. Loading starts in
 * onCreate and again on each later onResume. ApiClient posts the reply to the shared handler
 * tagged with request code 310001, and handleMessage switches between the empty view and the list.
 * msgTypes is shared by the adapter refresh and the item-click lookup. The title bar's right icon
 * opens the settings screen.
 */
package com.valnonia.ui.home.msgcenter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.core.bean.MsgCenterMsgType;
import com.valnonia.core.bean.MsgCenterRes;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MsgCenterActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout noResultLayout;
    private ListView messageListView;

    private List<MsgCenterMsgType> msgTypes = new ArrayList<>();
    private CommonAdapter<MsgCenterMsgType> messageTypeAdapter;

    /**
     * Starts true so that the first onResume, which follows onCreate's own request, skips a second
     * load; it is false from then on.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        // initViews binds messageListView. It must run before initAdapter, which calls
        // setAdapter on it; in the other order messageListView is still null.
        initViews();
        initAdapter();
        requestMsgCategory();
    }


    private void initAdapter() {
        messageTypeAdapter = new CommonAdapter<MsgCenterMsgType>(this, msgTypes, R.layout.item_listview_msg_type) {
            @Override
            public void convert(ViewHolder holder, MsgCenterMsgType item) {
                holder.setText(R.id.title, item.getTypeName());
                holder.setText(R.id.content, item.getContent());
                holder.setImageWithUrl(R.id.icon_imageview, item.getPicUrl());
                holder.setText(R.id.date_textview, DateUtils.getIdentifyDateForHHMM(item.getCreateTime()));
                // The badge has four ranges. Above 99 it reads "99+" (150 gives "99+"). From 10 to
                // 99 and from 1 to 9 it shows the number on different shapes (42 gives "42", 7
                // gives "7"). Zero or a negative count hides it. Every branch sets visibility, so
                // the badge depends only on the current item.
                int count = item.getMsgCount();
                if (count > 99) {
                    holder.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_high_count_shape);
                    holder.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    holder.setText(R.id.msg_count_textview, "99+");
                } else if (count >= 10 && count <= 99) {
                    holder.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_middle_count_shape);
                    holder.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    holder.setText(R.id.msg_count_textview, "" + count);
                } else if (count > 0 && count < 10) {
                    holder.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_count_shape);
                    holder.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    holder.setText(R.id.msg_count_textview, "" + count);
                } else {
                    holder.getView(R.id.msg_count_textview).setVisibility(View.GONE);
                }
            }
        };
        messageListView.setAdapter(messageTypeAdapter);
    }

    private void initViews() {
        initTitleBarWithTitle("消息中心");
        View rightnear = findViewById(R.id.head_right_imageview);
        rightnear.setVisibility(View.VISIBLE);
        rightnear.setOnClickListener(this);

        noResultLayout = (LinearLayout) findViewById(R.id.noResult);
        messageListView = (ListView) findViewById(R.id.msg_type_listview);
        messageListView.setOnItemClickListener(this);
    }

    private void requestMsgCategory() {
        showDialog();
        // 310001 comes back as msg.what in handleMessage, which is how the reply is matched to
        // this request.
        ApiClient.getInstance(this).msgCenterCategory(handler, 310001);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from the detail or settings screen, reload the
        // categories and their counts.
        if (!firstResume)
            requestMsgCategory();
        firstResume = false;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The progress dialog opened by requestMsgCategory is closed for any reply, before the
        // status is checked.
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 310001://获取分类
                if (response.getStatus() == 1) {
                    MsgCenterRes res = (MsgCenterRes) response.getData();
                    if (res == null) {
                        showEmptyView();
                        return;
                    }
                    // onItemClick reads positions from this field, so it must hold the same list
                    // that is handed to changeDataUi below.
                    msgTypes = res.getMessage();
                    if (msgTypes == null || msgTypes.size() <= 0) {
                        showEmptyView();
                        return;
                    }
                    showListView();
                    messageTypeAdapter.changeDataUi(msgTypes);
                } else {
                    // A failed status leaves the current list and its visibility unchanged and
                    // only shows the server's error text.
                    ToastUtils.toastShow(this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                }
                break;
            default:
                break;
        }
    }

    private void showEmptyView() {
        initEmptyView("亲，您暂时没有消息.", R.drawable.msg_center_empty, null);
        noResultLayout.setVisibility(View.VISIBLE);
        messageListView.setVisibility(View.GONE);
    }

    private void showListView() {
        noResultLayout.setVisibility(View.GONE);
        messageListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_right_imageview://设置
                startClass(getString(R.string.MsgCenterSettingActivity), null);
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MsgCenterMsgType type = msgTypes.get(position);
        // The category's businessType travels as a string under "business_type"; MsgDetailActivity
        // reads it back to pick its title and fragment.
        int businessType = type.getBusinessType();
        startClass(getString(R.string.MsgDetailActivity), getHashObj(new String[]{"business_type", "" + businessType}));
    }


}

package com.valnonia.messagecenter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.Count;
import com.valnonia.core.bean.MsgCenterMsgType;
import com.valnonia.core.bean.MsgCenterRes;
import com.valnonia.core.api3.MessageRequest;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgCenterActivity extends ValnoNiaActivity implements AdapterView.OnItemClickListener {


    private ValnoNiaTitle titleBar2;
    private EmptyView emptyView;
    private ListView listView;
    private List<MsgCenterMsgType> msgTypes = new ArrayList<MsgCenterMsgType>();
    private CommonAdapter<MsgCenterMsgType> adapter;

    private int totalMsgCount;
    private int currentMsgCount;

    private boolean firstResume=true;

    @Override
    public int getViewId() {
        return R.layout.activity_msg_center;
    }

    @Override
    public void afterViews() {
        initViews();
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<MsgCenterMsgType>(this, msgTypes, R.layout.item_listview_msg_type) {
            @Override
            public void convert(ViewHolder2 helper, MsgCenterMsgType info) {

                helper.setText(R.id.title, info.getTypeName());
                helper.setText(R.id.content, info.getContent());
                helper.setImageWithUrl(R.id.icon_imageview, info.getPicUrl());

                helper.setText(R.id.date_textview, DateUtils.getIdentifyDateForHHMM(info.getCreateTime()));

                if (info.getBusinessType() == 3) {
                    currentMsgCount = totalMsgCount;
                } else {
                    currentMsgCount = info.getMsgCount();
                }

                if (currentMsgCount > 99) {
                    helper.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_high_count_shape);
                    helper.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    helper.setText(R.id.msg_count_textview, "99+");
                } else if (currentMsgCount >= 10) {
                    helper.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_middle_count_shape);
                    helper.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    helper.setText(R.id.msg_count_textview, currentMsgCount + "");
                } else if (currentMsgCount > 0) {
                    helper.getView(R.id.msg_count_textview).setBackgroundResource(R.drawable.common_message_count_shape);
                    helper.getView(R.id.msg_count_textview).setVisibility(View.VISIBLE);
                    helper.setText(R.id.msg_count_textview, currentMsgCount + "");
                } else {
                    helper.getView(R.id.msg_count_textview).setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(adapter);
    }

    private void initViews() {
        titleBar2 = (ValnoNiaTitle) findViewById(R.id.title);
        initTitle();
        emptyView = (EmptyView) findViewById(R.id.empty);
        emptyView.init("亲，您暂时没有消息.", R.drawable.msg_center_empty, null, null);
        listView = (ListView) findViewById(R.id.msg_type_listview);
        listView.setOnItemClickListener(this);
    }


    private void initTitle() {
        if (titleBar2 == null) {
            titleBar2 = (ValnoNiaTitle) findViewById(R.id.title);
        }
        titleBar2.init("消息中心", true);
    }

    private void loadData() {
        //拿到消息数量
        loadUnreadCount(AppPreferences.getToken(this));

        //获取数据
        loadMsgTypes(AppPreferences.getToken(this));
    }

    private void loadMsgTypes(String token) {
        new MessageRequest(new DataCallback<MsgCenterRes>(new MsgCenterRes(), this) {
            @Override
            public void onSuccess(MsgCenterRes result, int type) {
                if (result != null) {
                    msgTypes = result.getMessage();
                    if (msgTypes != null && msgTypes.size() > 0) {
                        showListView();
                        adapter.changeDataUi(msgTypes);
                    } else {
                        showEmptyView();
                    }
                } else {
                    showEmptyView();
                }
            }
        }).getMsgCategory(token);
    }

    private void loadUnreadCount(String token) {
        new MessageRequest(new DataCallback<Count>(new Count(), this) {
            @Override
            public void onSuccess(Count count, int type) {
                if (count != null) {
                    totalMsgCount = count.getMsgCount();
                    if (adapter != null) {
                        adapter.changeDataUi(msgTypes);
                    }

                }
            }
        }).getMsgCount(token);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResume) {
            loadData();
        }
        firstResume=false;

    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    private void showListView() {
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int businessType = msgTypes.get(position).getBusinessType();
        if (businessType == 3) {
            startClass(getString(R.string.BuyAndSaleConversationActivity), null);
        } else {
            startClass(getString(R.string.MsgDetailActivity), getHashObj("business_type", businessType + ""));
        }

    }
}

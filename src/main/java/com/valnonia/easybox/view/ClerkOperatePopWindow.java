/*
 * A popup window that fills its parent, with a dimmed backdrop and a bottom slide animation. It
 * offers the same two clerk operations, transfer all and delete clerk. initPop configures the
 * window, initView looks up the list and cancel views in popView, and initData fills the adapter
 * and attaches the listeners. initData therefore depends on initView having run. A row tap hands
 * its BoxClerkOperateBean to the callback and dismisses, while the cancel view or a tap on the
 * backdrop content only dismisses.
 */
package com.valnonia.easybox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.widgets.BasePopWindow;
import com.valnonia.core.bean.easybox.BoxClerkOperateBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.ClerkOperateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店员操作弹窗
 */

public class ClerkOperatePopWindow extends BasePopWindow {


    public static final String OPERATE_TRANSFER_ALL = "1";

    public static final String OPERATE_DELETE_CLERK = "2";

    private ClerkOperateAdapter adapter;
    private SuccessCallback callBackListener;
    private ListView listView;
    private TextView cancelView;


    public ClerkOperatePopWindow(Context context) {
        super(context);
    }

    @Override
    protected void initPop() {
        super.initPop();
        // Matching the parent in both directions lets the content view span the area around the
        // list, which is what makes the backdrop tap work.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // An alpha of 40 out of 255 on black is about 16 percent dimming of what lies behind.
        setBackgroundDrawable(new ColorDrawable(Color.argb(40, 0, 0, 0)));
        setAnimationStyle(EasyBoxResources.StyleRes.popupAnimation_bottom);
    }

    @Override
    public void initView() {
        listView = (ListView) popView.findViewById(EasyBoxResources.IdResources.pop_common_lv);
        cancelView = (TextView) popView.findViewById(EasyBoxResources.IdResources.tv_cancel);
    }

    /**
     * Uses listView, which stays null until initView has run.
     */
    @Override
    public void initData() {
        adapter = new ClerkOperateAdapter(mContext);
        adapter.replaceData(createOperateList());
        listView.setAdapter(adapter);
        initListener();
    }

    /**
     * 构造数据
     */
    private List<BoxClerkOperateBean> createOperateList() {
        // The list order is the row order, so the click index i picks the matching bean from the
        // adapter data.
        List<BoxClerkOperateBean> beanList = new ArrayList<>();
        BoxClerkOperateBean bean1 = new BoxClerkOperateBean(OPERATE_TRANSFER_ALL, "转移全部");
        BoxClerkOperateBean bean2 = new BoxClerkOperateBean(OPERATE_DELETE_CLERK, "删除店员");
        beanList.add(bean1);
        beanList.add(bean2);
        return beanList;
    }

    private void initListener() {
        // A tap on the content view that no child consumes, such as one on the dimmed area, closes
        // the window.
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // With no callback set, a row tap still closes the window.
                if (callBackListener != null) {
                    callBackListener.succeedCallBack(adapter.getData().get(i));
                }
                dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return EasyBoxResources.LayoutRes.pop_clerk_operate_list;
    }

    public SuccessCallback getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(SuccessCallback callBackListener) {
        this.callBackListener = callBackListener;
    }

}

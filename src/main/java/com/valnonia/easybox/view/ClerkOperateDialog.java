/*
 * A popup dialog, built from a host activity and a target view, that lists two clerk operations:
 * transfer all and delete clerk, carried as codes "1" and "2". initData fills the list and wires
 * the listeners. Tapping a row hands that row's BoxClerkOperateBean to the registered
 * SuccessCallback and then dismisses. The cancel view only dismisses.
 */
package com.valnonia.easybox.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.dialog.TopPopupDialog;
import com.valnonia.core.bean.easybox.BoxClerkOperateBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.ClerkOperateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ClerkOperateDialog extends TopPopupDialog {

    /**
     * The code stored in the transfer-all bean, which callers can compare against the bean
     * returned through the callback.
     */
    public static final String OPERATE_TRANSFER_ALL = "1";

    public static final String OPERATE_DELETE_CLERK = "2";

    private ClerkOperateAdapter adapter;
    private SuccessCallback callBackListener;
    private ListView listView;
    private TextView cancelView;


    public ClerkOperateDialog(BaseActivity context, View target) {
        super(context, target);
    }

    @Override
    public int getCenterLayout() {
        return EasyBoxResources.LayoutRes.pop_clerk_operate_list;
    }



    /**
     * Both views must be found before initListener runs, because the listeners are attached to
     * them.
     */
    @Override
    protected void initData() {
        listView = (ListView) findViewById(EasyBoxResources.IdResources.pop_common_lv);
        cancelView = (TextView) findViewById(EasyBoxResources.IdResources.tv_cancel);

        adapter = new ClerkOperateAdapter(getContext());
        adapter.replaceData(createOperateList());
        listView.setAdapter(adapter);
        initListener();
    }

    /**
     * 构造数据
     */
    private List<BoxClerkOperateBean> createOperateList() {
        // The order rows are added here is the display order. The index i in the click handler
        // maps straight back to this list, so 0 is transfer all and 1 is delete clerk.
        List<BoxClerkOperateBean> beanList = new ArrayList<>();
        BoxClerkOperateBean bean1 = new BoxClerkOperateBean(OPERATE_TRANSFER_ALL, "转移全部");
        BoxClerkOperateBean bean2 = new BoxClerkOperateBean(OPERATE_DELETE_CLERK, "删除店员");
        beanList.add(bean1);
        beanList.add(bean2);
        return beanList;
    }

    private void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The callback is optional. The dialog is dismissed whether or not one is set.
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

    public SuccessCallback getCallBackListener() {
        return callBackListener;
    }

    /**
     * Read at tap time, so a listener set or replaced after showing still receives the next tap.
     */
    public void setCallBackListener(SuccessCallback callBackListener) {
        this.callBackListener = callBackListener;
    }




}

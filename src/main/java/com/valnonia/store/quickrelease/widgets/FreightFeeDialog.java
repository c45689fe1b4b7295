/*
 * Shows a dialog anchored to the bottom that fetches the user's freight templates and lists them
 * under a fixed extra entry. It hands the selected template to a callback when the dialog closes.
 * showDialog only sends the request, and the success callback shows the dialog and passes the rows
 * to updateData. updateData highlights either the first row or the row whose id matches a preset
 * selection. Taps only change selectedBean, and the dismiss listener reports it, so choosing and
 * reporting are separate steps.
 */
package com.valnonia.store.quickrelease.widgets;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseDialog;
import com.valnonia.component.widgets.recyclerview.adapter.OnItemClickListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.store.quickRelease.FreightFeeModuleBean;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.quickrelease.adapter.FreightFeeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流模版 dialog
 */
public class FreightFeeDialog extends BaseDialog {

    private RecyclerView recyclerView;
    private FreightFeeAdapter adapter;
    private TextView closeButton;    //关闭按钮
    /**
     * The template reported on dismiss can be preset through the constructor or
     * setFreightFeeModuleBean, which steers which row updateData highlights.
     */
    private FreightFeeModuleBean selectedBean;
    private SuccessCallback callBackListener;

    public FreightFeeDialog(BaseActivity context) {
        super(context);
    }

    public FreightFeeDialog(BaseActivity context, FreightFeeModuleBean selectedBean) {
        super(context);
        this.selectedBean = selectedBean;
    }

    public void setFreightFeeModuleBean(FreightFeeModuleBean bean) {
        this.selectedBean = bean;
    }

    @Override
    public void initView() {
        setView(StoreResources.LayoutRes2.dialog_goods_frieght_fee);
        setCancelable(true);
        // Touching outside dismisses the dialog, which also fires the dismiss listener and
        // therefore the callback.
        setCanceledOnTouchOutside(true);
        recyclerView = (RecyclerView) this.findViewById(StoreResources.IdRes2.dialog_goods_frieght_recyclerView);
        closeButton = (TextView) this.findViewById(StoreResources.IdRes2.dialog_goods_frieght_tv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Must run before bindListeners, which sets the item click listener on the adapter created
        // here.
        this.initRecyclerView();
        this.bindListeners();
    }

    private void initRecyclerView() {
        adapter = new FreightFeeAdapter(this.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void init() {
        super.init();

        Window window = this.getWindow();
        // Clears the decor view's padding, so the MATCH_PARENT width set below reaches the screen
        // edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;// 高度依据布局来定
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
    }

    public void showDialog() {
        // Does not show anything by itself. The dialog appears only in the request's success
        // callback, so a request that never succeeds leaves nothing on screen.
        this.requestTemplates();
    }

    private void bindListeners() {

        adapter.setOnItemClickListener(new OnItemClickListener<FreightFeeModuleBean>() {

            @Override
            public void onItemClick(ViewGroup parent, View view, FreightFeeModuleBean itemData, int position) {
                adapter.setSelectItem(position);
                // Only records the choice. The callback waits until dismissal, so the user can
                // switch rows before closing.
                selectedBean = itemData;

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FreightFeeDialog.this.dismiss();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether by the close button or an outside tap. The
                // callback therefore gets the current selection, including the default one when
                // the user never tapped a row.
                if (selectedBean != null && callBackListener != null) {
                    callBackListener.succeedCallBack(selectedBean);
                }
            }
        });
    }

    public void updateData(List<FreightFeeModuleBean> list) {

        if (list != null && list.size() > 0) {
            // Inserts the fixed entry at index 0 of the caller's own list, so every server row
            // moves down one position.
            list.add(0, new FreightFeeModuleBean("包邮", 0, -1));
            adapter.replaceAll(list);
            if (selectedBean == null) {
                selectedBean = list.get(0);
                adapter.setSelectItem(0);
            } else {
                // With a preset selection, the row whose id matches is highlighted. selectedBean
                // keeps the preset object rather than the list's instance, and setSelectItem is
                // not called if no id matches.
                selectItemById(list, selectedBean);
            }
        } else {
            // A null or empty response still offers the single fixed entry and selects it.
            setDefaultData();
        }
    }

    private void setDefaultData() {
        List<FreightFeeModuleBean> list = new ArrayList<FreightFeeModuleBean>();
        list.add(new FreightFeeModuleBean("包邮", 0, -1));
        adapter.replaceAll(list);
        selectedBean = list.get(0);
        adapter.setSelectItem(0);
    }

    private void selectItemById(List<FreightFeeModuleBean> list, FreightFeeModuleBean item) {
        // Scans every row without stopping early. If ids repeat, setSelectItem runs for each match
        // and the last index is applied last.
        for (int i = 0; i < list.size(); i++) {
            FreightFeeModuleBean tempBean = list.get(i);
            if (tempBean.getId() == item.getId()) {
                adapter.setSelectItem(i);
            }
        }
    }

    private void requestTemplates() {
        DataCallback callBack = new DataCallback<CommonListMode<FreightFeeModuleBean>>(new CommonListMode<FreightFeeModuleBean>(new FreightFeeModuleBean()), getCtrl()) {
            @Override
            public void onSuccess(CommonListMode<FreightFeeModuleBean> results, int id) {
                // A null result neither shows the dialog nor changes its rows.
                if (results != null) {
                    if (!FreightFeeDialog.this.isShowing()) {
                        FreightFeeDialog.this.show();
                    }
                    // getRows may return null or an empty list. updateData then falls back to the
                    // single fixed entry.
                    ArrayList<FreightFeeModuleBean> list = results.getRows();
                    FreightFeeDialog.this.updateData(list);

                }
            }
        };

        // The request carries the login token read from AppPreferences.
        ApiManager.getInstance().getISaveFastProductNetApi(callBack).selectFreightTemplateByUser(AppPreferences.getToken(getContext()));
    }

    public void setCallBackListener(SuccessCallback callBackListener) {
        this.callBackListener = callBackListener;
    }
}

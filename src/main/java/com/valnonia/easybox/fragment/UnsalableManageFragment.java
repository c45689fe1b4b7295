/*
 * Shows a paged, sortable list of slow-selling boxes or products under a summary of warning
 * counts, warning value and the sales threshold. The SelectView tabs set queryKey and sortType and
 * reload from page 1. loadListData sends those with the token and page; a success fills the list
 * and rewrites the summary through showWarningData. saleValue is shared by the summary, by the
 * setting button, which passes it to the threshold setting screen, and by SaleValueEvent, which
 * replaces it. Tapping a row opens the unsalable screen or box details, depending on which
 * listener the adapter calls.
 */
package com.valnonia.easybox.fragment;

import android.view.View;
import android.widget.TextView;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.UnSalableManageBean;
import com.valnonia.core.bean.easybox.UnSalableManageData;
import com.valnonia.core.callback.SuccessCallback;
import com.valnonia.core.model.ListStyleHolder;
import com.valnonia.core.utils.AppPreferences;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.UnSalableManageAdapter;
import com.valnonia.easybox.view.SelectView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 滞销管理
 */

public class UnsalableManageFragment extends LinearPagedListFragment implements View.OnClickListener, ItemSelectListener<UnSalableManageBean>, SuccessCallback<UnSalableManageBean> {


    private SelectView selectView;

    private TextView warningProductCountView;
    private TextView warningBoxCountView;
    private TextView warningFeeView;
    private TextView warningDaysView;
    private TextView settingView;

    /**
     * Query key sent to the server: "hz" for the first tab and "sp" for any other; it starts at
     * "hz".
     */
    private String queryKey = "hz";
    /**
     * Sort order sent as a string; it starts at 2 and is replaced by the order the SelectView
     * reports.
     */
    private int sortType = 2;
    /**
     * Current warning threshold as text. It stays empty until the first response or a
     * SaleValueEvent sets it, and it is passed to the setting screen as "set_sales".
     */
    private String saleValue = "";

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The fragment is passed twice; it implements both ItemSelectListener and SuccessCallback
        // for UnSalableManageBean, and their handlers below open different screens.
        return new UnSalableManageAdapter(getContext(), this,this, retryClickListener);
    }

    @Override
    public int getViewId() {
        // Uses its own layout holding the summary views and the SelectView, so getListViewId names
        // the list inside it.
        return EasyBoxResources.LayoutRes2.activity_box_unsable_manage;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("暂无数据");

        warningProductCountView = (TextView) findViewById(EasyBoxResources.IdResources.tv_yujing_good_num);
        warningBoxCountView = (TextView) findViewById(EasyBoxResources.IdResources.tv_yujing_box_num);
        warningFeeView = (TextView) findViewById(EasyBoxResources.IdResources.tv_yujing_huozhi);
        warningDaysView = (TextView) findViewById(EasyBoxResources.IdResources.tv_seting_days);
        settingView = (TextView) findViewById(EasyBoxResources.IdResources.tv_setting);

        selectView = (SelectView) findViewById(EasyBoxResources.IdResources.select_view);
        settingView.setOnClickListener(this);
        // Shows a threshold of "0" until data arrives.
        warningDaysView.setText(String.format(getString(EasyBoxResources.StringRes2.seven_set_sales), "0"));

        selectView.initTabViews(getResources().getStringArray(EasyBoxResources.ArrayRes2.unsalable_manage_array));
        selectView.setmOnSelectListener(new SelectView.OnSelectListener() {
            @Override
            public void onSelect(int tabIndex, int order) {
                // Example: tab 1 with order 1 sets queryKey to "sp" and sortType to 1, then
                // reloads page 1 with a progress dialog.
                if (tabIndex == 0) {
                    queryKey = "hz";
                } else {
                    queryKey = "sp";
                }
                sortType = order;
                LogUtil.d("qrkey=" + queryKey + ",sortType=" + order);
                pageIndex = 0;
                listEnd = false;
                loadListData(true);
            }
        });

        // The setting entry is hidden when the stored clerk status is true and shown otherwise.
        if (AppPreferences.getClerkStatus(getContext())) {
            settingView.setVisibility(View.GONE);
        } else {
            settingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadListData(boolean showProcess) {
        DataCallback<UnSalableManageData> callback = new DataCallback<UnSalableManageData>(new UnSalableManageData(), this) {
            @Override
            public void onSuccess(UnSalableManageData unSalableManageData, int code) {
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<UnSalableManageBean> rows = null;
                if (unSalableManageData != null) {
                    // A null response leaves the summary unchanged and passes null rows to
                    // setListData.
                    rows = unSalableManageData.getBoxList();
                    showWarningData(unSalableManageData);
                }
                setListData(rows);
            }

            @Override
            public void onError(String errMsg, String state) {
                super.onError(errMsg, state);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int resultCode) {
                super.onAfter(resultCode);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }
        };
        callback.setNeedDialog(showProcess);
        // Server pages start at one and hold 10 rows, so pageIndex 0 asks for page 1.
        ApiManager.getInstance().getEasyBoxNetApiImpl(callback).getZxBoxList(getToken(), queryKey, String.valueOf(sortType), pageIndex + 1, 10);
    }

    private void showWarningData(UnSalableManageData unSalableManageData) {
        warningBoxCountView.setText(String.format(getString(EasyBoxResources.StringRes2.ge_unit), unSalableManageData.getWarningBoxCounts()));
        warningProductCountView.setText(String.format(getString(EasyBoxResources.StringRes2.jian_unit), unSalableManageData.getWarningProductCounts()));
        warningFeeView.setText(getString(EasyBoxResources.StringRes2.rmb_unit)  + MoneyUtils.rahToStr(unSalableManageData.getWarningFee()));
        warningDaysView.setText(String.format(getString(EasyBoxResources.StringRes2.seven_set_sales), unSalableManageData.getWarningLine() + ""));
        // Keeps the server's threshold so the setting screen opens with the current value.
        saleValue = String.valueOf(unSalableManageData.getWarningLine());
    }

    public void onEventMainThread(ListStyleHolder holder) {
        // Only holders of type 4370 trigger a reload from page 1; all others are ignored.
        if (holder.getType() == 4370) {
            pageIndex = 0;
            listEnd = false;
            loadListData(false);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == EasyBoxResources.IdResources.tv_setting) {

            HashMap<String, String> map = new HashMap<>();
            map.put("set_sales", saleValue);
            // The setting screen is started with request code 0.
            startClassForResult(getString(EasyBoxResources.StringRes2.SettingEarlyWarnSalesActivity), map, 0);

        }
    }

    @Override
    public void succeedCallBack(UnSalableManageBean unSalableManageBean) {
        HashMap<String, String> map = new HashMap<>();
        map.put("box_id", unSalableManageBean.getBoxId());
        startClass(getString(EasyBoxResources.StringRes2.UnsalableActivity), map);
    }

    @Override
    public void itemSelect(UnSalableManageBean unSalableManageBean) {
        String boxSn = unSalableManageBean.getBoxId();
        HashMap<String, String> map = new HashMap<>();
        map.put("box_id", boxSn);
        startClass(getString(EasyBoxResources.StringRes2.BoxDetailsActivity), map);
    }

    public void onEventMainThread(SaleValueEvent saleValueEvent) {
        // Updates only the stored value and the threshold label; the list is not reloaded.
        saleValue = saleValueEvent.getSaleValue();

        warningDaysView.setText(String.format(getString(EasyBoxResources.StringRes2.seven_set_sales), saleValue));
    }
}

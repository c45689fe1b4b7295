/*
 * Shows the detail of one transfer record. The id comes from the fragment arguments or a restored
 * bundle, and loadListData asks getSupplyPlanOrderDetail for it. The reply fills four header
 * TextViews and supplies the rows of a list that loads as one page. afterViews must bind those
 * views before a reply arrives, since fillDetail writes to them without null checks. Server errors
 * and connection failures both end in the no-network view.
 */
package com.valnonia.easybox.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetail;
import com.valnonia.core.bean.easybox.BoxSupplyApplyDetailListItem;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.MoneyUtils;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.SupplyDetailAdapter;
import com.valnonia.easybox.api2.EasyBoxApiManager;

import java.util.ArrayList;

/**
 * 调货详情页面
 */
public class TransferCargoFragment extends LinearPagedListFragment {

    /**调货订单id*/
    private String recordId;

    //调货信息
    private TextView totalValueView;//变化货值、调货详情金额
    private TextView surplusValueView;//剩余货值
    private TextView replenishmentNameView;//调货人姓名、调货人
    private TextView timeView;//调货时间

    @Override
    public int getViewId() {
        return EasyBoxResources.LayoutRes2.activity_transfer_cargo;
    }

    @Override
    protected int getListViewId() {
        return EasyBoxResources.IdResources.recycle_list_view;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new SupplyDetailAdapter(getContext(),retryClickListener);
    }

    /**
     * With no bundle it reads the fragment arguments, otherwise the nested bundle stored under the
     * ActivityExtraKey.BUNDLE name. If neither has recordId, the field stays null and the detail
     * request is built with a null id.
     */
    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);

        Bundle bundleTemp = null;
        if (bundle == null) {
            bundleTemp = getArguments();
        } else {
            bundleTemp = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (bundleTemp != null) {
            recordId = bundleTemp.getString("recordId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // Writes under the recordId key that loadExtraBundle reads back.
        bundle.putString("recordId",recordId);
        super.onSaveInstanceState(state);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        totalValueView = (TextView) findViewById(EasyBoxResources.IdResources.total_value);
        surplusValueView = (TextView) findViewById(EasyBoxResources.IdResources.tv_surplus_value);
        replenishmentNameView = (TextView) findViewById(EasyBoxResources.IdResources.tv_name);
        timeView = (TextView) findViewById(EasyBoxResources.IdResources.tv_time);

        // Load-more is off because the detail request carries no page fields and returns every row
        // at once.
        recycleView.setLoadingMoreEnabled(false);

    }

    @Override
    protected void loadListData(boolean needDialog) {
        DataCallback<BoxSupplyApplyDetail> callback = new DataCallback<BoxSupplyApplyDetail>(new BoxSupplyApplyDetail(new BoxSupplyApplyDetailListItem()), this) {
            @Override
            public  void onSuccess(BoxSupplyApplyDetail result, int id) {
                ((InitDataAdapter)adapter).initData(true);
                ArrayList<BoxSupplyApplyDetailListItem> data=null;
                // A null result skips fillDetail, so the header keeps its earlier text, and the
                // list receives null data.
                if(result!=null){
                    fillDetail(result);
                    data=result.getRows();
                }
                setListData(data);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Stops both the load-more and the pull-to-refresh indicators once the request has
                // finished.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();

            }

            @Override
            public void onError(String errorMsg, String errorCode) {
                // The adapter is marked initialized before the no-network state is shown, the same
                // as in onConnectFail, so server-side errors look like lost connections.
                super.onError(errorMsg, errorCode);
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter)adapter).initData(true);

                showNoNetwork();
            }
        };
        callback.setNeedDialog(needDialog);
        String localToken = getToken();
        // Each load builds a new API object bound to this callback and reads the current token.
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getSupplyPlanOrderDetail(localToken,recordId);
    }

    /**
     * 填充界面
     */
    private void fillDetail(BoxSupplyApplyDetail detailData) {
        // Type 1 uses the increase format and type 2 the reduce format; any other value leaves the
        // total's text as it was. The total is printed with String.valueOf, while the surplus goes
        // through MoneyUtils.rahToStr.
        if(detailData.getChangeType()==1){
            totalValueView.setText(String.format(this.getString(EasyBoxResources.StringRes2.easy_box_fee_change_add),(String.valueOf(detailData.getTotalValue()))));
        }else if(detailData.getChangeType()==2){
            totalValueView.setText(String.format(this.getString(EasyBoxResources.StringRes2.easy_box_fee_change_reduce),(String.valueOf(detailData.getTotalValue()))));
        }
        surplusValueView.setText("剩余货值："+String.format(this.getString(EasyBoxResources.StringRes2.easy_box_values),MoneyUtils.rahToStr(detailData.getSurplusValue())));

        String name = detailData.getReplenishmentName();
        // A null name is shown as the label followed by the text null, by Java string
        // concatenation.
        replenishmentNameView.setText("调货人："+name);

        timeView.setText(DateUtils.covertDateToSpanceStringToHMS(detailData.getCompleteTime()));
    }

}

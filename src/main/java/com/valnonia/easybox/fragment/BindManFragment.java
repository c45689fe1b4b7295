/*
 * Shows the users who have been bound to one box, loaded in a single request with no paging.
 * loadExtraBundle sets boxId, and loadListData sends it with the login token. The callback fills
 * the adapter and marks the list as complete. Tapping a row opens the records screen for that box
 * and user.
 */
package com.valnonia.easybox.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.component.ComponentResources;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.HistoryBindManList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.easybox.EasyBoxResources;
import com.valnonia.easybox.adapter.HistoryBindManAdapter;
import com.valnonia.easybox.api2.EasyBoxApiManager;

import java.util.ArrayList;
import java.util.HashMap;

public class BindManFragment extends LinearPagedListFragment implements ItemSelectListener<HistoryBindManList> {

    /**
     * Filled from the BOX_IDS key in loadExtraBundle, then used by the list request and by the
     * records screen opened in itemSelect. It stays null if no bundle is found.
     */
    private String boxId;

    @Override
    protected void loadExtraBundle(Bundle savedInstanceState) {
        super.loadExtraBundle(savedInstanceState);

        //获取Bundle,通过getArguments获取
        //或者通过onSaveInstanceState方法保存的
        Bundle bundle = null;
        // On a fresh start the values come from the fragment arguments. After recreation they come
        // from the nested bundle stored under the BUNDLE key.
        if(savedInstanceState == null){
            bundle = getArguments();
        }else{
            bundle = savedInstanceState.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if(bundle != null)
        {
            boxId  = bundle.getString(ActivityExtraKey.BOX_IDS.toString());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written straight onto outState under BOX_IDS, next to whatever the superclass saves.
        outState.putString(ActivityExtraKey.BOX_IDS.toString(), boxId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new HistoryBindManAdapter(getContext(), this, retryClickListener);
    }

    @Override
    protected Drawable getDivider() {
        return ContextCompat.getDrawable(getContext(), ComponentResources.drawable.common_list_divider_10);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // No page index is ever sent for this list, so load-more is switched off from the start.
        recycleView.setNoMore(true);
    }

    @Override
    public void itemSelect(HistoryBindManList historyBindManList) {
        // The records screen gets three string extras: a fixed sale record type, this box's id,
        // and the selected user's id turned into text.
        HashMap<String, String> params = new HashMap<>();
        params.put("box_record_type", "box_record_sale");
        params.put("box_id", boxId);
        params.put(ActivityExtraKey.USER_ID.toString(), String.valueOf(historyBindManList.getUserId()));
        startClass(getString(EasyBoxResources.StringRes2.BoxRecordsActivity), params);
    }

    @Override
    protected void loadListData(final boolean showDialog) {
        String token = getToken();

        // The callback is built with an empty HistoryBindManList model, and this fragment is
        // passed as its second argument.
        DataCallback<CommonListMode<HistoryBindManList>> callback = new DataCallback<CommonListMode<HistoryBindManList>>(new CommonListMode<HistoryBindManList>(new HistoryBindManList()), this) {
            @Override
            public void onSuccess(CommonListMode<HistoryBindManList> response, int id) {
                ((InitDataAdapter) adapter).initData(true);
                // If the response is null, null is handed to setListData.
                ArrayList<HistoryBindManList> dataList = null;
                if (response != null) {
                    dataList = response.getRows();
                }
                setListData(dataList);
                // Set again after every successful load, so a refresh never turns load-more back
                // on.
                recycleView.setNoMore(true);
            }

            @Override
            public void onError(String message, String errorCode) {
                // Network errors and connection failures are handled the same way: the adapter is
                // marked initialised and the no-network view is shown.
                super.onError(message, errorCode);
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
            public void onAfter(int id) {
                // Both the pull-refresh and load-more indicators are stopped here, whether the
                // load succeeded or failed.
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

        };
        callback.setNeedDialog(showDialog);
        // showDialog only controls setNeedDialog on the callback. The request itself always
        // carries the token and boxId.
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(callback).getHistoryBindManList(token, boxId);
    }
}

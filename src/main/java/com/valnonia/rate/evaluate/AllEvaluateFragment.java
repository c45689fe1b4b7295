/*
 * Shows a paged list of goods evaluations for one merchant, filtered by a numeric category, inside
 * the recycler list that RecycleListFragment provides. The category and merchant id come from the
 * fragment arguments or from a nested bundle on restore. loadListData sends them, together with
 * the next page number, to the appraise API. The DataCallback passes the rows to setListData and
 * falls back to an empty-review placeholder or a no-network view. Tapping a review picture opens
 * an image viewer that receives the serialized evaluation.
 */
package com.valnonia.rate.evaluate;

import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.recycleview.RecycleListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.adapter.EvaluateAdapter;
import com.valnonia.rate.adapter.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

public class AllEvaluateFragment extends RecycleListFragment implements OnImageClickListener<GoodsEvaluateInfo> {
    /**
     * 评论类别
     */
    private int type;
    /**
     * 商家id
     */
    private String merchantId;


    /**
     * Handed to the adapter as the handler for the placeholder button, so "去逛逛" calls
     * goToMainActivity with 0.
     */
    private View.OnClickListener goMainListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToMainActivity(0);
        }
    };

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle extraBundle;
        // A null bundle means a fresh start, so values come from the arguments; otherwise they
        // come from the nested bundle under ActivityExtraKey.BUNDLE. With neither present, type
        // stays 0, merchantId stays null and pageIndex is reset to 0.
        if (bundle == null) {
            extraBundle = getArguments();
        } else {
            extraBundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if (extraBundle != null) {
            type = extraBundle.getInt("ty_pt");
            merchantId = extraBundle.getString("me_mi");
        } else {
            pageIndex = 0;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written under the same keys, "ty_pt" and "me_mi", that loadExtraBundle reads back.
        bundle.putInt("ty_pt", type);
        bundle.putString("me_mi", merchantId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        return new EvaluateAdapter(getContext(),this,goMainListener);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        // onSuccess shows the same text, image and button again when a load leaves the adapter
        // empty.
        adapter.setNetErrorText("暂无评价\n不如亲自下单感受一下");
        adapter.setNetErrorButton("去逛逛");
        adapter.setNetErrorImageResource(AppResources.drawable.zu15);
    }

    @Override
    protected void loadListData(boolean dialog) {
        final CommonListMode<GoodsEvaluateInfo> data = new CommonListMode<>(new GoodsEvaluateInfo());
        DataCallback<CommonListMode<GoodsEvaluateInfo>> callback = new DataCallback<CommonListMode<GoodsEvaluateInfo>>(data, this) {
            @Override
            public void onSuccess(CommonListMode<GoodsEvaluateInfo> result, int cmdId) {
                ((InitDataAdapter)adapter).initData(true);
                // A null result hands null to setListData, and the emptiness check below looks
                // only at the adapter.
                ArrayList<GoodsEvaluateInfo> have = null;
                if (result != null){
                    have = result.getRows();
                }
                setListData(have);
                // Checks the adapter's list after setListData, not the rows of this response.
                if (adapter.getListSize() <= 0) {
                    showErrorState(AppResources.drawable.zu15,"暂无评价\n不如亲自下单感受一下","去逛逛");
                }
            }

            @Override
            public void onAfter(int id) {
                // Stops both the refresh and the load-more indicators, since either gesture may
                // have started this request.
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter)adapter).initData(true);
                // Both failure paths mark the adapter initialised and show the no-network view
                // instead of the empty-review placeholder.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }
        };
        callback.setNeedDialog(dialog);
        // pageIndex counts pages already loaded, so after two pages this asks for page 3 with size
        // 10. A null merchantId goes through String.valueOf and is sent as the text "null".
        ApiManager.getInstance().getAppraiseNetApi(callback).getAppraiseAllList(getToken(), String.valueOf(merchantId), pageIndex + 1, String.valueOf(10), String.valueOf(type));
    }

    @Override
    protected FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }
    @Override
    public void onImageClick(GoodsEvaluateInfo info, int picId) {
        // The viewer receives the tapped picture's id and the whole evaluation as JSON, not just
        // an id.
        HashMap<String,String> extraMap = new HashMap<>();
        extraMap.put("image_id",String.valueOf(picId));
        extraMap.put("evaluate_info", JsonUtils.toJson(info));
        startClass(getString(AppResources.string.GoodsEvaluateImageInfoActivity),extraMap);
    }

    public void onEventMainThread(EventMsg msg) {

    }
}

/*
 * Lists the current user's own goods evaluations page by page, using the my-evaluations API, which
 * takes only the login token and no merchant or category filter. RecycleListFragment drives paging
 * through loadListData. Its callback passes rows to setListData, then falls back to the empty
 * placeholder or the no-network state. Tapping an item opens the merchant detail screen for its
 * pmInfoId, and tapping a picture opens the image viewer with the serialized evaluation.
 */
package com.valnonia.rate.evaluate;

import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.recycleview.RecycleListFragment;
import com.valnonia.component.listener.ItemSelectListener;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.EventMsg;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.adapter.MyEvaluateAdapter;
import com.valnonia.rate.adapter.OnImageClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;
import symelin.XRecyclerView;

/**
 * 我的评价页面
 */

public class MyEvaluateFragment extends RecycleListFragment implements ItemSelectListener<GoodsEvaluateInfo>, OnImageClickListener<GoodsEvaluateInfo>, XRecyclerView.LoadingListener {


    /**
     * Button handler for the empty placeholder, wired into the adapter so it goes back through
     * goToMainActivity(0).
     */
    private View.OnClickListener goMainListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            goToMainActivity(0);
        }
    };
    @Override
    protected BaseStatusAdapter createAdapter() {
        // The fragment is passed twice, once as the item-select listener and once as the
        // image-click listener, followed by the placeholder button handler.
        return new MyEvaluateAdapter(getContext(),this,this,goMainListener);
    }

    @Override
    protected FootView createFootView() {
        return new CommonRecycleFootLoadingView(getContext());
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setNetErrorImageResource(AppResources.drawable.zu15);
        adapter.setNetErrorText("暂无评价\n不如亲自下单感受一下");
        adapter.setNetErrorButton("去逛逛");
    }

    @Override
    protected void loadListData(boolean dialog) {
        DataCallback<CommonListMode<GoodsEvaluateInfo>> callback = new DataCallback<CommonListMode<GoodsEvaluateInfo>>(new CommonListMode<GoodsEvaluateInfo>(new GoodsEvaluateInfo()), this) {
            @Override
            public void onSuccess(CommonListMode<GoodsEvaluateInfo> result, int cmdId) {
                ((InitDataAdapter)adapter).initData(true);
                // A null result is passed on as a null list; the check afterwards looks at the
                // adapter, not at this response.
                ArrayList<GoodsEvaluateInfo> lists = null;
                if (result != null){
                    lists = result.getRows();
                }
                setListData(lists);

                // An empty adapter after the update shows the same placeholder that afterViews
                // configures.
                if(adapter.getListSize() <= 0){
                    showErrorState(AppResources.drawable.zu15,"暂无评价\n不如亲自下单感受一下","去逛逛");
                }
            }

            @Override
            public void onAfter(int id) {
                // Ends both indicators because either a refresh or a load-more can have started
                // this request.
                super.onAfter(id);
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();
            }

            @Override
            public void onError(String msg, String code) {
                super.onError(msg, code);
                ((InitDataAdapter)adapter).initData(true);
                // Server errors and connection failures both end in the no-network view.
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }
        };
        // Requests page pageIndex + 1 with size 10, identified only by the login token.
        ApiManager.getInstance().getAppraiseNetApi(callback).getMyEvaluateGoodsList(getToken(),pageIndex+1,String.valueOf(10));
    }

    @Override
    public void itemSelect(GoodsEvaluateInfo goodsEvaluateInfo) {
        HashMap<String,String> map = new HashMap<>();
        // The evaluation's pmInfoId is sent as the "merchId" extra for the merchant detail screen.
        map.put("merchId",String.valueOf(goodsEvaluateInfo.getPmInfoId()));
        startClass(getString(AppResources.string.MerchDetailActivity),map);
    }

    public void onEventMainThread(EventMsg msg) {

    }

    @Override
    public void onImageClick(GoodsEvaluateInfo info, int picId) {
        // Same extras as the all-reviews list: the tapped picture id and the evaluation as JSON.
        HashMap<String,String> extraMap = new HashMap<>();
        extraMap.put("image_id",String.valueOf(picId));
        extraMap.put("evaluate_info", JsonUtils.toJson(info));
        startClass(AppResources.string.GoodsEvaluateImageInfoActivity,extraMap);
    }
}

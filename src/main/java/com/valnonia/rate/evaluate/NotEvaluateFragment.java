/*
 * Shows goods still awaiting evaluation in a tree-style recycler list, loaded in pages of 10 with
 * pull-to-refresh and load-more. Each server reply supplies a page number and a total count, kept
 * in currentPage and totalCount. Those two values decide which page load-more asks for and when it
 * stops. Each successful reply becomes one group item; page 1 replaces the list and later pages
 * append to it. An EmptyView takes the list's place whenever the adapter shows one row or none.
 */
package com.valnonia.rate.evaluate;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.treerecycler.adpater.TreeAdapter;
import com.valnonia.component.treerecycler.adpater.TreeRecyclerViewType;
import com.valnonia.component.widgets.EmptyView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.goodsEvaluate.GoodsNotEvaluateEntity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.rate.AppResources;
import com.valnonia.rate.item.GoodsNotEvaluateGroupItem;

import java.util.ArrayList;

import symelin.XRecyclerView;

public class NotEvaluateFragment extends BaseUiFragment{
    private Activity activity;
    private BaseActivity viewCallback;
    private XRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private TreeAdapter<GoodsNotEvaluateGroupItem> adapter;
    /**
     * Stays null until the first successful reply creates it.
     */
    private ArrayList<GoodsNotEvaluateGroupItem> dataList;
    private static final String PAGE_SIZE ="10";
    /**
     * Last page number reported by the server; load-more asks for the page after it.
     */
    private int currentPage = 1;
    /**
     * Total count reported by the server, used to decide when load-more has nothing left.
     */
    private int totalCount=0;
    /**
     * 空提示视图
     */
    private EmptyView emptyView;

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_not_evaluate_list;
    }

    @Override
    protected void afterViews() {
       // The fragment is kept as the BaseActivity callback that each group item receives.
       viewCallback=this;
        activity = getActivity();
        emptyView = (EmptyView) findViewById(AppResources.id.empty);

        emptyView.init("暂无评价\n不如亲自下单感受一下", AppResources.drawable.zu15, "去逛逛", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity(0);
            }
        });
        // Hidden until a reply leaves the adapter empty.
        emptyView.setVisibility(View.GONE);

        recyclerView= (XRecyclerView) findViewById(AppResources.id.goodsNotEvaluate_recyclerView);
        layoutManager =new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // dataList is still null here; onSuccess builds it and hands it to the adapter through
        // setDatas.
        adapter=new TreeAdapter<>(this, dataList, TreeRecyclerViewType.SHOW_ALL);
        adapter.setDatas(dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Page number for the request being started; refresh always uses 1.
            int pageNum;
            @Override
            public void onRefresh() {
                pageNum=1;
                loadData(true,pageNum);
            }

            @Override
            public void onLoadMore() {
                // Based on the server-reported page, not on earlier load-more calls, so after a
                // failed request the same page is asked for again.
                pageNum=currentPage;
                pageNum++;
                loadData(false,pageNum);//上拉加载更多不显示加载框
            }
        });
        // The first load shows the dialog and fetches page 1.
        loadData(true,1);
    }

    //加载请求数据
    private void loadData(boolean needShowDialog,final int pageNum) {
        // Refresh and the first load show a dialog and always send the request; only load-more
        // checks for the end of data.
        if(needShowDialog){
            showDialog();
        }else{
            // Stops once the earlier pages already exceed the total. With totalCount 25 and
            // currentPage 3, pageNum 4 gives 30 > 25 and stops. With totalCount 20 and currentPage
            // 2, pageNum 3 gives 20, not above 20, so the request is still sent. The 10 here
            // matches PAGE_SIZE.
            if((pageNum-1)*10>totalCount){
                // Ends the load-more attempt here; no request is sent, so onAfter will not run.
                recyclerView.loadMoreComplete();
                recyclerView.refreshComplete();
                ToastUtils.toastShow(activity,getString(AppResources.string.list_no_more_rate));//没有更多评价
                return;
            }
        }
        DataCallback<GoodsNotEvaluateEntity> callBack=new DataCallback<GoodsNotEvaluateEntity>(new GoodsNotEvaluateEntity(),this){
            @Override
            public void onSuccess(GoodsNotEvaluateEntity notEvaluateList_Entity, int cmdId) {
                if(notEvaluateList_Entity!=null){
                    totalCount=notEvaluateList_Entity.getTotal();
                    currentPage=notEvaluateList_Entity.getCurrentPage();
                    GoodsNotEvaluateGroupItem groupItem=new GoodsNotEvaluateGroupItem(notEvaluateList_Entity, viewCallback);
                    if(dataList!=null){
                        // Page 1 means a refresh or first load, so earlier groups are dropped
                        // before the new one is added.
                        if(currentPage==1){
                            dataList.clear();
                        }
                    }else{
                        dataList=new ArrayList<>();
                    }
                    // The whole reply becomes one group item; later pages add further groups
                    // instead of merging into the first.
                    dataList.add(groupItem);
                    adapter.setDatas(dataList);
                }
                // One shown row or none counts as empty. This check also runs when the reply was
                // null, using whatever the adapter already holds.
                if(adapter.getmShowDatas().size()-1<=0){
                    showEmpty();
                }else{
                    showList();
                }
            }

            @Override
            public void onAfter(int cmdId) {
                super.onAfter(cmdId);
                // Skips completion when recyclerView has not been set.
                if(recyclerView!=null){
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
            }

        };
        ApiManager.getInstance().getAppraiseNetApi(callBack).getNotEvaluateGoodsList(getToken(),pageNum,PAGE_SIZE);
    }

    private void showEmpty(){
        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
    private void showList(){
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}

/*
 * Runs the curtain home screen. It loads the home content for a collection point, shows the
 * curtain list and the customer appraisals as up to two sections in a CurtainHomeAdapter, and
 * keeps a badge with the number of pending styles. collectionPointId and converterId are shared
 * state: afterViews seeds the first from AppPreferences, each successful load replaces both with
 * the server's values and saves them, and a LongLabel event sets both before reloading. The badge
 * request needs a token and both ids, so it only goes out once a load or an event has set
 * converterId. It is repeated after each load and on every resume.
 */
package com.valnonia.curtain.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.CurtianInfo;
import com.valnonia.core.model.GoodsPlaceHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.CurtainHomeAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CurtainHome;
import com.valnonia.curtain.bean.NoMachingNumber;
import com.valnonia.curtain.bean.SaveRequestProcess;
import com.valnonia.curtain.event.LongLabel;
import com.valnonia.curtain.event.TypedNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import symelin.XRecyclerView;

public class CurtainHomeFragment extends LinearPagedListFragment implements View.OnClickListener,CurtainHomeAdapter.NoMatchingListener {
    private RelativeLayout noMachingLayout;
    private RelativeLayout applyMachiningLayout;
    private TextView noMachingCountView;
    /**
     * Empty until set. The adapter gets them when it is created and again through setters after
     * every load.
     */
    private String collectionPointId = "", converterId = "";
    /**
     * The same object the base class holds as its adapter, kept with its own type to reach the
     * home-specific setters.
     */
    private CurtainHomeAdapter homeAdapter;

    public CurtainHomeFragment() {
    }

    public static CurtainHomeFragment newInstance() {
        Bundle args = new Bundle();
        CurtainHomeFragment fragment = new CurtainHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected symelin.FootView createFootView() {
        CommonRecycleFootLoadingView footView = new CommonRecycleFootLoadingView(getContext());
        footView.hideFootLine();
        return footView;
    }

    /**
     * Adds the foot view the first time there is content and hides it when there is none. It also
     * resets the adapter to display mode 2 and redraws. All of this is skipped when the fragment
     * is not added.
     */
    @Override
    protected void updateFootState(boolean hasBottomDrawable) {
        if (isAdded()) {
            recycleView.setPullRefreshEnabled(pullRefreshEnabled);
            if (hasBottomDrawable) {
                if (!recycleView.hasFootView()) {
                    recycleView.setFootView(createFootView());
                }
                recycleView.showFootView();
            } else {
                recycleView.hideFootView();
            }
            homeAdapter.setShowType(2);
            homeAdapter.notifyDataSetChanged();

        }
    }

    @Override
    protected BaseStatusAdapter createAdapter() {

        homeAdapter=new CurtainHomeAdapter(getContext(),collectionPointId, converterId,retryClickListener);
        homeAdapter.setBtnOnclinkLisenner(this);
        return homeAdapter;
    }

    @Override
    protected int getListViewId() {
        return R.id.xrecycler_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getNoMachingCountData();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_curtain_home;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("当前暂无商品");
        // Read here so that the first load below sends the stored collection point.
        collectionPointId = AppPreferences.getCollectionPointId(getActivity());
        noMachingCountView = (TextView) findViewById(R.id.tv_no_maching_number);
        noMachingLayout = (RelativeLayout) findViewById(R.id.rl_no_machining);
        applyMachiningLayout = (RelativeLayout) findViewById(R.id.rl_apply_machining);
        noMachingLayout.setOnClickListener(this);
        applyMachiningLayout.setOnClickListener(this);
        recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull to refresh reloads the whole home content without the loading dialog.
            @Override
            public void onRefresh() {
                loadListData(false);
            }

            // Left empty because setData marks the list as having no more pages after each load.
            @Override
            public void onLoadMore() {

            }
        });

        // The first load runs as soon as the views exist, not through the refresh listener.
        loadListData(false);


    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

   /**
    * Replaces the base paged load. The whole home content comes in one call for the current
    * collectionPointId, and the parameter only controls the loading dialog.
    */
   public void loadListData(boolean needDialog) {
       String token = getToken();
       CurtainHome curtainHome = new CurtainHome();
       DataCallback<CurtainHome> doHomeContent = new DataCallback<CurtainHome>(curtainHome,this) {
           @Override
           public void onSuccess(CurtainHome response, int id) {
               ((InitDataAdapter) adapter).initData(true);
               if (response != null) {
                   CurtainHomeFragment.this.setData(response);
                   getNoMachingCountData();
               }
           }


           @Override
           public void onAfter(int id) {
               super.onAfter(id);
               // Runs after success and failure alike, so the refresh and load-more indicators
               // always stop.
               recycleView.loadMoreComplete();
               recycleView.refreshComplete();
           }

           @Override
           public void onError(String msg, String errCode) {
               super.onError(msg, errCode);
               ((InitDataAdapter) adapter).initData(true);
               // Both failure paths finish the adapter's loading state and show the no-network
               // view.
               showNoNetwork();
           }
           @Override
           public void onConnectFail() {
               super.onConnectFail();
               ((InitDataAdapter) adapter).initData(true);

               showNoNetwork();
           }
       };

       // The initial load passes false, and a collection point change passes true.
       doHomeContent.setNeedDialog(needDialog);
       CurtainApiClient curtainApiClient = new CurtainApiClient(doHomeContent);
       curtainApiClient.getCurtainHomeData(collectionPointId,token);

   }

    public void setData(CurtainHome data) {
        // Sends the place name through EventBusUtils before the ids are replaced.
        EventBusUtils.post(new GoodsPlaceHolder(data.getGoodsPlaceName()));
        // The server's ids overwrite the local ones. The badge request and the adapter use them
        // from now on.
        collectionPointId = String.valueOf(data.getGoodsPlaceId());
        converterId = String.valueOf(data.getMerchantId());

       String name = data.getGoodsPlaceName();
       String phoneNum = String.valueOf(data.getTelnumber());

       CurtianInfo curtianInfo=new CurtianInfo(collectionPointId, name, converterId,phoneNum);
       // Saves the point, name, merchant id and phone number. The saved point is what afterViews
       // reads on the next start.
       AppPreferences.setCurtainInfo(getContext(),curtianInfo);
       AppPreferences.setCollectionPointId(getContext(),collectionPointId);
       AppPreferences.setCollectionName(getContext(),name);
       // Sections are added in a fixed order, the curtain list first and then the appraisals, with
       // flags telling the adapter which ones exist. For example, an empty curtain list with two
       // appraisals gives one section and hasChoice false.
       ArrayList<List<CurtainHome.CurtainListBean>> homeListBean = new ArrayList<List<CurtainHome.CurtainListBean>>();
       if(StringUtils2.ListNotNull(data.getCurtainList())) {
           homeListBean.add(data.getCurtainList());
           homeAdapter.setHasChoice(true);

       }else {
           homeAdapter.setHasChoice(false);
       }
       if(StringUtils2.ListNotNull(data.getAppraiseList())) {
           homeAdapter.setHasCustomer(true);
           homeListBean.add(data.getAppraiseList());
       }else {
           homeAdapter.setHasCustomer(false);
       }
       homeAdapter.setCollectionPointId(collectionPointId);
       homeAdapter.setConverterId(converterId);
       // Old rows are removed from both the layout manager and the adapter, so the new sections
       // fully replace them.
       recycleView.getLayoutManager().removeAllViews();
       adapter.removeAll();
       homeAdapter.addAllAndNotify(homeListBean);

       // The foot shows only when the adapter has rows. setNoMore then marks that no further page
       // follows.
       updateFootState(homeAdapter.getListSize() > 0);
       recycleView.setNoMore(true);
    }

    public void getNoMachingCountData() {
        final String token = getToken();
        // Skipped when there is no token or either id is empty, and the badge then keeps its
        // current state.
        if (!TextUtils.isEmpty(token) && StringUtils2.StringNotNull(collectionPointId) && StringUtils2.StringNotNull(converterId)) {
            DataCallback<NoMachingNumber> doHomeContent = new DataCallback<NoMachingNumber>(new NoMachingNumber(),this) {
                @Override
                public void onSuccess(NoMachingNumber response, int id) {
                    if (response != null) {
                        long noMachingCount = response.getNum();
                        setNumberData(noMachingCount);
                    }
                }
            };

            doHomeContent.setNeedDialog(false);
            CurtainApiClient curtainApiClient = new CurtainApiClient(doHomeContent);
            curtainApiClient.getNoMachingCount(collectionPointId, converterId,token);

        }

    }

    public void setNumberData(long noMachingCount) {
        // Badge ranges: above 99 shows "99+" (150 gives "99+"), 10 to 99 use the middle shape, 1
        // to 9 use the small shape, and 0 or less hides the badge.
        if (noMachingCount > 99) {
            noMachingCountView.setBackgroundResource(R.drawable.common_message_high_count_shape);
            noMachingCountView.setVisibility(View.VISIBLE);
            noMachingCountView.setText("99+");
        } else if (noMachingCount >= 10) {
            noMachingCountView.setBackgroundResource(R.drawable.common_message_middle_count_shape);
            noMachingCountView.setVisibility(View.VISIBLE);
            noMachingCountView.setText("" + noMachingCount);
        } else if (noMachingCount > 0) {
            noMachingCountView.setBackgroundResource(R.drawable.common_message_count_shape);
            noMachingCountView.setVisibility(View.VISIBLE);
            noMachingCountView.setText("" + noMachingCount);
        } else {
            noMachingCountView.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(LongLabel longLabel) {
        // The foot is hidden before the new collection point's content is loaded.
        recycleView.hideFootView();
        // The event's number becomes the collection point and its label becomes the converter id.
        collectionPointId = String.valueOf(longLabel.number);
        converterId = String.valueOf(longLabel.label);
        loadListData(true);
    }

    public void onEventMainThread(TypedNumber event) {
        // Only type 1 events carry the pending count. Events of other types are ignored.
        if (event.getType() == 1) {
            long num = event.getNum();
            setNumberData(num);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_no_machining) {
            // Opens the pending list with no extras.
            startClass(getString(R.string.NoMachiningListActivity), null);
        }

        else if (id == R.id.rl_apply_machining) {
            HashMap<String, String> extraParams = new HashMap<>();
            // Starts a request with fromStatus "0" and no style rows.
            extraParams.put("fromStatus", "0");
            startClass(getString(R.string.RequestProcessActivity), extraParams);
        }
    }

    /**
     * Adapter callback for a style's add button. It sends the current ids, so the result depends
     * on the last load or event. The token is read before the login check and only used if that
     * check passes, and a non-null reply shows a success toast.
     */
    @Override
    public void joinNoMachingList(String styleId) {
        String token= getToken();
        if (checkLogin()) {
            DataCallback<SaveRequestProcess> doData=new DataCallback<SaveRequestProcess>(new SaveRequestProcess(),this) {
                @Override
                public void onSuccess(SaveRequestProcess response, int id) {
                    if (response!=null){
                        ToastUtils.toastShow(getActivity(),"加入成功", R.drawable.tip_success_xhdip);
                    }
                }
            };
            CurtainApiClient curtainApiClient=new CurtainApiClient(doData);
            curtainApiClient.getJionNoMachingList(collectionPointId, converterId, styleId, token);
        }
    }

}

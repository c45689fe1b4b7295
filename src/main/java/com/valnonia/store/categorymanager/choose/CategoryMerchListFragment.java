/*
 * Lists the merchandise of one category ten at a time and runs the per-item actions picked by the
 * adapter: move to top, rebind to several categories, or delete. categoryId and strBean come from
 * the fragment arguments built by IteamCategoryListActivity, or from the saved bundle after
 * recreation. The list, move-to-top and delete requests all send categoryId. After each successful
 * change, cleanDataAndReloading resets paging and fetches page one again. Rebinding takes two
 * steps: fetch the item's categories with their selection flags, then let the user toggle them in
 * a bottom dialog and submit the chosen IDs.
 */
package com.valnonia.store.categorymanager.choose;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.listener.TypedItemSelectListener;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.widget.BottomDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.core.bean.store.CategoryInfos;
import com.valnonia.core.bean.store.CategoryMerchList;
import com.valnonia.core.bean.store.IteamCtgyMerchList;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.R;
import com.valnonia.store.categorymanager.adapter.CategoryListAdapter;
import com.valnonia.store.categorymanager.adapter.CategoryMerchManageAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

public class CategoryMerchListFragment extends LinearPagedListFragment implements TypedItemSelectListener<CategoryMerchList>{
    @Override
    protected BaseStatusAdapter createAdapter(){
        // this receives item actions through itemSelect, and merchManageListener serves both the
        // adapter and tv_button.
        return new CategoryMerchManageAdapter(getContext(),this,retryClickListener, merchManageListener);
    }

    //all the data step to the merch add activity
    private View.OnClickListener merchManageListener = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            // strBean is read at click time, so it holds whatever loadExtraBundle stored.
            // MerchListActivity receives it with from set to categoryIteam.
            HashMap<String, String> param = new HashMap<>();
            param.put("strBean", strBean);
            param.put("from", "categoryIteam");
            startClass(R.string.MerchListActivity, param);
        }
    };

    /**
     * String form of the category's classify ID, sent with the list, move-to-top and delete
     * requests.
     */
    private String categoryId;
    /**
     * The category as JSON, passed on unchanged when opening MerchListActivity.
     */
    private String strBean;

    @Override
    protected int getListViewId(){
        return R.id.recycle_list_view;
    }

    @Override
    public int getViewId(){
        return R.layout.iteam_category_list;
    }

    @Override
    protected FootView createFootView(){
        CommonRecycleFootLoadingView footLoadingView = new CommonRecycleFootLoadingView(getContext());
        footLoadingView.hideFootLine();
        return footLoadingView;
    }

    @Override
    protected void loadExtraBundle(Bundle bundle){
        super.loadExtraBundle(bundle);
        Bundle param = null;
        // A null bundle means a fresh start, so the values come from getArguments. Otherwise they
        // come from the nested bundle stored under ActivityExtraKey.BUNDLE.
        if(bundle == null){
            param = getArguments();
        }else{
            param = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }
        if(param != null){
            categoryId = param.getString("categoryId");
            strBean = param.getString("strBean");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // The values go into the inherited bundle field, not outState, before super runs;
        // loadExtraBundle reads them back from the BUNDLE entry.
        bundle.putString("categoryId", categoryId);
        bundle.putString("strBean", strBean);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void afterViews(){
        super.afterViews();

        adapter.setEmptyText("暂无商品");
        adapter.setEmptyButtonText("选择商品");
        adapter.setEmptyImageResource(R.drawable.cart_empty);

        //add listener
        findViewById(R.id.tv_button).setOnClickListener(merchManageListener);
    }

    @Override
    protected void loadListData(boolean isInit){
        // isInit is not read; both the first load and later loads build the same request.
        final String token = getToken();
        //get data
        DataCallback<IteamCtgyMerchList> callback = new DataCallback<IteamCtgyMerchList>(new IteamCtgyMerchList(),this){
            @Override
            public void onSuccess(IteamCtgyMerchList data, int id){
                ((InitDataAdapter) adapter).initData(true);
                ArrayList<CategoryMerchList> merchListOfCategory = null;
                if(data != null){
                    // A null response passes null to setListData.
                    merchListOfCategory = data.getRows();
                }
                setListData(merchListOfCategory);
            }

            @Override
            public void onError(String errorMsg, String errorCode){
                super.onError(errorMsg, errorCode);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();

            }

            @Override
            public void onAfter(int id){
                super.onAfter(id);
                // Both spinners are completed here, whichever one started the load.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

            @Override
            public void onConnectFail(){
                super.onConnectFail();
                showNoNetwork();
            }
        };
        // No loading dialog and no toast: failures show through showNoNetwork in onError and
        // onConnectFail instead.
        callback.setNeedDialog(false);
        callback.setNeedToast(false);

        // The page sent is pageIndex + 1 with a size of 10, so pageIndex 0 asks for page "1" and
        // pageIndex 2 asks for page "3".
        ApiManager.getInstance()
                .getIStoreCategoryApi(callback)
                .getIteamCtgyMerchList(token, categoryId, String.valueOf(pageIndex + 1), String.valueOf(10));
    }

    /**
     * Resets paging so the next request asks for page 1 again; it is called after each successful
     * change below.
     */
    public void cleanDataAndReloading(){
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    //top set
    private void gotoTopMerch(long merchId,String categoryId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // The merch ID travels as a string together with this screen's categoryId.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback(null, this){
                @Override
                public void onSuccess(IApiNetMode data, int id){
                    cleanDataAndReloading();
                }
            }).gotoTopMerch(token, "" + merchId,categoryId);
        }
    }

    //change...many store category
    private BottomDialog categoryDialog;

    private void loadMerchBelongCategory(final long merchId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback<CategoryInfos>(new CategoryInfos(), this){
                @Override
                public void onSuccess(CategoryInfos data, int id){
                    // Null data opens no dialog; the rows carry the isSelected flags that the
                    // picker toggles.
                    if(data != null){
                        ArrayList<CategoryInfo> categoryInfoList = data.getRows();
                        showCategoryPickerDialog(categoryInfoList, merchId);
                    }
                }
            }).getMerchBelongCategory(token, "" + merchId);
        }
    }

    private void showCategoryPickerDialog(final ArrayList<CategoryInfo> categoryInfoList, final long merchId){
        BottomDialog.Builder builder = new BottomDialog.Builder(getContext());

        // The picker layout is inflated with no parent and set as the dialog content, and the
        // close, list and submit views come from it.
        View contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.activity_list_name_layout_store,null);
        builder.setContentView(contentLayout);
        ImageView ivBack = (ImageView)contentLayout.findViewById(R.id.iv_close);
        ListView listView = (ListView)contentLayout.findViewById(R.id.lv_names);
        TextView tvConfirm = (TextView)contentLayout.findViewById(R.id.tv_submit);

        if(categoryInfoList != null){
            //fill in data
            final CategoryListAdapter adapter = new CategoryListAdapter(getContext(), categoryInfoList);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                    CategoryInfo info = adapter.getItem(position);
                    if(info != null){
                        // isSelected 1 means selected: 1 becomes 2, and any other value becomes 1.
                        // The item is changed in place inside categoryInfoList, which the submit
                        // button later scans, and changeDataUi redraws the list.
                        if(1 == info.getIsSelected()){
                            info.setIsSelected(2);
                        }else{
                            info.setIsSelected(1);
                        }
                        adapter.changeDataUi(categoryInfoList);
                    }
                }
            });
        }

        // categoryDialog keeps the latest dialog so the close and submit handlers can dismiss it.
        categoryDialog = builder.create();
        categoryDialog.show();

        ivBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                categoryDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                ArrayList<CategoryInfo> selectCategoryList = new ArrayList<CategoryInfo>();
                // With a null or empty list, the submit button does nothing and shows no message.
                if(categoryInfoList != null && categoryInfoList.size() > 0){
                    for(CategoryInfo info : categoryInfoList){
                        if(info != null && 1 == info.getIsSelected()){
                            selectCategoryList.add(info);
                        }
                    }
                    // With no selection, the dialog stays open and a toast asks the user to pick a
                    // category.
                    if(selectCategoryList.size() > 0){
                        bindMerchToCategories(merchId, selectCategoryList);
                        categoryDialog.dismiss();
                    }else{
                        toast("请选择分类");
                    }
                }
            }
        });
    }

    private void bindMerchToCategories(long merchId, ArrayList<CategoryInfo> selectedCategoryList){
        if(selectedCategoryList != null && selectedCategoryList.size() > 0){
            //  to make the ids
            String ids = "";
            // IDs are joined with commas and none trails: selected IDs 12, 7 and 30 give
            // "12,7,30", and a single ID 12 gives "12".
            for(int t = 0; t < selectedCategoryList.size(); t++){
                long id1 = selectedCategoryList.get(t).getClassifyID() ;
                if(t == (selectedCategoryList.size() - 1)){
                    ids += id1;
                }else{
                    ids += id1 + ",";
                }
            }
            //submit the binding
            String token = getToken();
            if(!TextUtils.isEmpty(token)){
                // Success reloads from page 1 so the list shows the new binding.
                ApiManager.getInstance().getIStoreCategoryApi(new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(), this){
                    @Override
                    public void onSuccess(StoreNoticeListResult data, int id){
                        cleanDataAndReloading();
                    }
                }).bindMerchToCategorys(token, "" + merchId, ids);
            }
        }
    }



    private void deleteMerch(long merchId, String categoryId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // Sends the merch ID with this screen's categoryId; success reloads from page 1.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(), this){
                @Override
                public void onSuccess(StoreNoticeListResult data, int id){
                    cleanDataAndReloading();
                }
            }).delteMerchInfo(token, "" + merchId,categoryId);
        }
    }





    @Override
    public void itemSelect(CategoryMerchList itm, int position){
        // position is compared against action codes from the adapter: 5 moves to top, 6 opens the
        // category picker, and 7 deletes. Other values are ignored.
        if(5 == position){
            gotoTopMerch(itm.getMerchId(),categoryId);
        }else if(6 == position){
            loadMerchBelongCategory(itm.getMerchId());
        }else if(7 == position){
            deleteMerch(itm.getMerchId(), categoryId);
        }
    }
}

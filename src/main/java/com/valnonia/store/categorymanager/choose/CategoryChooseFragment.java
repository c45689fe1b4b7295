/*
 * Pages through the items returned by getMerchListNoneCtgy, ten per request, and lets the user
 * tick rows so the checked items can be bound to categories. The launch mode in fromSource picks
 * the bottom button's path. The exact value 'merchListNone' runs event 8, which fetches categories
 * into a bottom dialog and binds to the ones picked there. Any other value runs event 9, which
 * binds to the categoryId passed in. Both paths read the checked flags that itemCheck stores on
 * the adapter's rows, join ids with commas, send them through getAllCheckedMerchAndCtgry, and
 * reload from the first page on success.
 */
package com.valnonia.store.categorymanager.choose;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.listener.ItemCheckListener;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.BaseStatusAdapter;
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
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.StoreResources;
import com.valnonia.store.categorymanager.adapter.CategoryListAdapter;
import com.valnonia.store.categorymanager.adapter.CategoryMerchSelectAdapter;

import symelin.FootView;

import java.util.ArrayList;

/**
 * Acts both as the bottom button's click listener and as the ItemCheckListener that the adapter
 * calls when a row's check state changes.
 */
public class CategoryChooseFragment extends LinearPagedListFragment implements View.OnClickListener,ItemCheckListener<CategoryMerchList> {

    /**
     * Category that event 9 binds the checked items to; it is read from the launch bundle and sent
     * unchanged as the classifyIds argument.
     */
    private String categoryId;
    private String beanJson;
    /**
     * Launch mode; only the exact string 'merchListNone' selects the pick-categories path, so null
     * or any other value falls to the confirm path.
     */
    private String fromSource;
    private TextView buttonView;

    /**
     * Kept in a field so the close and submit listeners, attached after show, can dismiss the same
     * dialog.
     */
    private BottomDialog categoryDialog;

    @Override
    protected FootView createFootView() {
        // Footer shown while the next page loads, with its separating line hidden.
        CommonRecycleFootLoadingView loadingView = new CommonRecycleFootLoadingView(getContext());
        loadingView.hideFootLine();
        return loadingView;
    }

    @Override
    protected Drawable getDivider() {
        return null;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter receives this fragment as its ItemCheckListener, so check changes reach
        // itemCheck, plus the inherited retry listener for its error row.
        return new CategoryMerchSelectAdapter(getContext(), this,retryClickListener);
    }

    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        // With a non-null bundle the values come from the nested bundle stored under
        // ActivityExtraKey.BUNDLE, otherwise from the fragment arguments; if neither exists all
        // three fields stay null.
        Bundle loadBundle = null;
        if(null!=bundle){
            loadBundle = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }else {
            loadBundle = getArguments();
        }

        if(null!=loadBundle){
            categoryId = loadBundle.getString("categoryId");
            beanJson = loadBundle.getString("strBean");
            fromSource = loadBundle.getString("FROM");
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The three values go into the inherited bundle field under the same keys that
        // loadExtraBundle reads back.
        bundle.putString("categoryId",categoryId);
        bundle.putString("strBean",beanJson);
        bundle.putString("FROM",fromSource);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.iteam_category_list;
    }

    @Override
    protected int getListViewId() {
        return StoreResources.IdRes2.recycle_list_view;
    }

    @Override
    protected void afterViews() {
        super.afterViews();

        // Wording and colors swap with fromSource: 'merchListNone' gives '选择店铺分类' in action-bar
        // color on white, any other value gives '确定' in white on action-bar color.
        buttonView = (TextView) findViewById(StoreResources.IdRes2.tv_button);
        if("merchListNone".equals(fromSource)){
            buttonView.setText("选择店铺分类");
            buttonView.setTextColor(getResources().getColor(StoreResources.ColorRes2.action_bar));
            buttonView.setBackgroundColor(getResources().getColor(StoreResources.ColorRes2.white));
        }else{
            buttonView.setText("确定");
            buttonView.setTextColor(getResources().getColor(StoreResources.ColorRes2.white));
            buttonView.setBackgroundColor(getResources().getColor(StoreResources.ColorRes2.action_bar));
        }
        buttonView.setOnClickListener(this);
    }


    @Override
    protected void loadListData(boolean showLoadingDialog) {
        super.loadListData(showLoadingDialog);

        String accessToken = getToken();
        DataCallback<IteamCtgyMerchList> callback = new DataCallback<IteamCtgyMerchList>(new IteamCtgyMerchList(),this) {
            @Override
            public void onSuccess(IteamCtgyMerchList result, int actionId) {
                ((InitDataAdapter) adapter).initData(true);
                // A null result or null rows passes null to setListData; the error path also calls
                // initData(true) and then shows the no-network state.
                ArrayList<CategoryMerchList> datas = null;
                if(result!=null){
                    datas = result.getRows();
                }

                setListData(datas);
            }

            @Override
            public void onError(String info, String code) {
                super.onError(info, code);
                ((InitDataAdapter) adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showNoNetwork();
            }

            @Override
            public void onAfter(int actionId) {
                super.onAfter(actionId);

                // Ends both the pull-to-refresh and load-more indicators so the list can be pulled
                // or paged again.
                recycleView.refreshComplete();
                recycleView.loadMoreComplete();

            }
        };
        // The callback shows no loading dialog or error toast; failures surface only through
        // showNoNetwork.
        callback.setNeedDialog(false);
        callback.setNeedToast(false);
        // Page numbers sent are one-based: pageIndex 0 requests page '1' and pageIndex 2 requests
        // page '3', each with a page size of 10.
        ApiManager.getInstance().getIStoreCategoryApi(callback).getMerchListNoneCtgy(accessToken,String.valueOf(pageIndex+1),String.valueOf(10));
    }

    @Override
    public void onClick(View v) {
        // The inner if/else is the sole body of the unbraced id check, giving event 8 for
        // 'merchListNone' and 9 otherwise.
        if(v.getId()==StoreResources.IdRes2.tv_button)
            if("merchListNone".equals(fromSource)) {
                handBottomButtonEvent(8);
            }else{
                handBottomButtonEvent(9);
            }
    }


    public void bindMerchsToCtgys(){
        // Collects the checked rows, joins their ids and binds them to categoryId; with items 11,
        // 12 and 13 checked, merchIds becomes '11,12,13'. Nothing is sent when the list is null or
        // empty or no row is checked.
        ArrayList<CategoryMerchList> datas = adapter.getList();
        String merchIds = "";
        if(datas!=null && datas.size()>0){

            ArrayList<CategoryMerchList> checkedList = new ArrayList<>();

            for(CategoryMerchList data : datas){
                if(data.isChecked()){
                    checkedList.add(data);
                }
            }

            if(checkedList.size()>0){

                for(int i = 0;i<checkedList.size();i++){

                    CategoryMerchList checkedBean = checkedList.get(i);
                    if(checkedBean!=null){

                        long merchId = checkedBean.getMerchId();


                        // Only the last index gets no trailing comma.
                        if(i == checkedList.size()-1) {
                            merchIds += merchId;
                        }else{
                            merchIds += merchId+",";
                        }

                    }

                }

                getAllCheckedMerchAndCtgry(merchIds,categoryId);

            }
        }
    }

    /**
     * Sends the comma-joined item ids and category ids in one request; with an empty token nothing
     * is sent. On success the list reloads from page one through cleanDatasAndRelading.
     */
    public void getAllCheckedMerchAndCtgry(String ids,String classifyIds) {
        String accessToken = getToken();
        if(!TextUtils.isEmpty(accessToken)) {

            DataCallback<IApiNetMode> callback = new DataCallback<IApiNetMode>(null,this) {
                @Override
                public void onSuccess(IApiNetMode result, int actionId) {
                    cleanDatasAndRelading();
                }

            };

            ApiManager.getInstance().getIStoreCategoryApi(callback).bindMerchsToCtgrys(accessToken, ids, classifyIds);

        }
    }

    /**
     * Called from the dialog's submit. For categories 3 and 5 and checked items 11 and 12 it sends
     * ids '11,12' and classifyIds '3,5'. It does nothing if no category is given, the adapter list
     * is empty or no row is checked.
     */
    public void calculateIds(ArrayList<CategoryInfo> newList){

        if(newList!=null && newList.size()>0 && adapter.getListSize()>0){

            String classifyIds = "";
            String merchIds = "";

            for (int i = 0; i < newList.size(); i++) {

                CategoryInfo addTypeInfo = newList.get(i);
                if (i == newList.size() - 1) {
                    classifyIds += addTypeInfo.getClassifyID();
                } else {
                    classifyIds += addTypeInfo.getClassifyID() + ",";
                }
            }

            ArrayList<CategoryMerchList> checkedList = new ArrayList<>();

            ArrayList<CategoryMerchList> datas = adapter.getList();
            for(int i = 0;i<datas.size();i++){
                CategoryMerchList data = datas.get(i);
                if(data.isChecked()){
                    checkedList.add(data);
                }
            }

            if(checkedList.size()>0) {
                for (int i = 0; i < checkedList.size(); i++) {

                    CategoryMerchList checkedBean = checkedList.get(i);

                    if (i == checkedList.size() - 1) {
                        merchIds += checkedBean.getMerchId();
                    } else {
                        merchIds += checkedBean.getMerchId() + ",";
                    }
                }

                getAllCheckedMerchAndCtgry(merchIds,classifyIds);
            }

        }

    }

    /**
     * True as soon as one row is checked; both bottom-button events stop at this check when it
     * returns false.
     */
    public boolean checkCanClink(){
        boolean canClink = false;

        ArrayList<CategoryMerchList> checkedList = adapter.getList();
        if(checkedList.size()>0){
            for(CategoryMerchList data : checkedList){
                if(data.isChecked()){
                    canClink = true;
                    break;
                }
            }
        }
        return canClink;
    }

    public void cleanDatasAndRelading(){
        // Resetting pageIndex makes the next request ask for page 1, and listEnd is cleared before
        // the reload, which runs without a loading dialog.
        pageIndex = 0;
        listEnd = false;
        loadListData(false);
    }

    // 8: pick categories for the checked items; 9: bind the checked items to the current category
    public void handBottomButtonEvent(int buttonType) {
        // Each event needs at least one checked row; otherwise it toasts '请选择商品' and stops.
        if (8 == buttonType) {
            if(checkCanClink()) {
                loadCategoryInfos();
            }else{
                toast("请选择商品");
            }
        }else if(9 == buttonType){
            if(checkCanClink()) {
                bindMerchsToCtgys();
            }else{
                toast("请选择商品");
            }
        }
    }



    /**
     * Fetches the category list with an empty second argument and opens the dialog only when the
     * response carries a non-null row list; with an empty token nothing is requested.
     */
    private void loadCategoryInfos() {

        String accesToken = getToken();

        if (!TextUtils.isEmpty(accesToken)) {
            DataCallback<CategoryInfos> callback = new DataCallback<CategoryInfos>(new CategoryInfos(),this) {
                @Override
                public void onSuccess(CategoryInfos result, int actionId) {
                    ArrayList<CategoryInfo> categoryInfos = null;
                    if (result != null) {
                        categoryInfos = result.getRows();
                        if (categoryInfos != null) {
                            showCategoryDialog(categoryInfos);
                        }
                    }
                }
            };
            ApiManager.getInstance().getIStoreCategoryApi(callback).getMerchBelongCategory(accesToken, "");
        }
    }

    private void showCategoryDialog(final ArrayList<CategoryInfo> categories) {

        BottomDialog.Builder builder = new BottomDialog.Builder(getContext());
        final View contentView = LayoutInflater.from(getContext()).inflate(StoreResources.LayoutRes2.activity_list_name_layout_store,null);
        builder.setContentView(contentView);
        ImageView iv_close = (ImageView) contentView.findViewById(StoreResources.IdRes2.iv_close);
        ListView lv_names = (ListView) contentView.findViewById(StoreResources.IdRes2.lv_names);
        TextView tv_submit = (TextView) contentView.findViewById(StoreResources.IdRes2.tv_submit);
        if(categories!=null){
            // This local adapter shadows the fragment's adapter field inside the listener. A tap
            // flips isSelected between 1 and 2 on the shared CategoryInfo objects and redraws the
            // list, and any value other than 1, such as 0, becomes 1. Submit later reads these
            // same objects.
            final CategoryListAdapter adapter = new CategoryListAdapter(getContext(), categories);
            lv_names.setAdapter(adapter);
            lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryInfo categoryInfo = adapter.getItem(position);
                    if (null != categoryInfo) {
                        if (1 == categoryInfo.getIsSelected()) {
                            categoryInfo.setIsSelected(2);
                        } else {
                            categoryInfo.setIsSelected(1);
                        }
                        adapter.changeDataUi(categories);
                    }
                }
            });
        }
        // The close and submit listeners are attached after show and both reach the dialog through
        // the categoryDialog field.
        categoryDialog = builder.create();
        categoryDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryDialog.dismiss();
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only categories whose isSelected is 1 count. With none selected the dialog stays
                // open with the '请选择分类' toast; otherwise the ids are sent and the dialog is
                // dismissed.
                if(categories!=null) {
                    ArrayList<CategoryInfo> newList = new ArrayList<CategoryInfo>();
                    for (CategoryInfo data : categories) {
                        if (data.getIsSelected() == 1) {
                            newList.add(data);
                        }
                    }

                    if (newList.size() > 0) {
                        calculateIds(newList);
                        categoryDialog.dismiss();
                    } else {
                        toast("请选择分类");
                    }
                }
            }
        });

    }


    @Override
    public void itemCheck(CategoryMerchList itemData, boolean checked) {
        // The checked flag lives on the row object itself, where checkCanClink and the id builders
        // read it later; the whole list is redrawn after each change.
        itemData.setChecked(checked);
        adapter.notifyDataSetChanged();
    }
    
}

/*
 * Shows the store's categories as one unpaged list, with a synthetic uncategorised row on top. It
 * turns adapter button codes and add clicks into server calls. loadCategoryList is the single
 * fetch path: onResume, onRefresh and onLoadMore all call it, and each successful add, rename,
 * delete or move-to-top calls it again with a loading dialog. Taps open MerchListActivity or
 * IteamCategoryListActivity, passing the category as JSON in strBean plus a from tag. Every
 * request needs a non-empty token; without one nothing is sent.
 */
package com.valnonia.store.categorymanager.choose;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.CommonRecycleFootLoadingView;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.core.ApiManager;
import com.valnonia.core.callback2.DialogListeners.ConfirmListener;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.CategoryInfo;
import com.valnonia.core.bean.store.CategoryInfos;
import com.valnonia.core.bean.store.StoreNoticeListResult;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.store.R;
import com.valnonia.store.categorymanager.adapter.CategoryAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import symelin.FootView;

public class CategoryManagerFragment extends LinearPagedListFragment implements View.OnClickListener,CategoryAdapter.ButtonClickListener{


    @Override
    protected BaseStatusAdapter createAdapter(){
        // this receives the row button codes handled in buttonOnclink. addClickListener is handed
        // to the adapter and opens the same add dialog as tv_addbutton.
        return new CategoryAdapter(getContext(),this,retryClickListener,addClickListener);
    }

    @Override
    protected Drawable getDivider(){
        return null;
    }

    @Override
    protected FootView createFootView(){
        CommonRecycleFootLoadingView footLoadingView = new CommonRecycleFootLoadingView(getContext());
        // The footer starts hidden, and the list is marked as having no more pages in afterViews
        // and after each load.
        footLoadingView.hide();
        return footLoadingView;
    }

    @Override
    public int getViewId(){
        return R.layout.fragment_list_category_manager;
    }

    @Override
    protected int getListViewId(){
        return R.id.recycle_list_view;
    }

    @Override
    protected void afterViews(){
        super.afterViews();

        adapter.setEmptyText("当前暂无店铺分类");
        adapter.setEmptyButtonText("添加店铺分类");

        // Marked as having no more pages up front, because the category request carries no page
        // number, so there is nothing further to load.
        recycleView.setNoMore(true);
        recycleView.hideFootView();

        //add lisener after view
        findViewById(R.id.tv_addbutton).setOnClickListener(this);
    }

    /**
     * isDialog only controls the loading dialog: it is false for resume and pull actions, and true
     * after a change the user just made. With an empty token the method returns without a request,
     * so the refresh indicators are not completed either.
     */
    private void loadCategoryList(boolean isDialog){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            DataCallback<CategoryInfos> callback = new DataCallback<CategoryInfos>(new CategoryInfos(), this){
                @Override
                public void onSuccess(CategoryInfos data, int id){
                    ((InitDataAdapter) adapter).initData(true);
                    // categoryInfos stays null when data is null, and setListData then receives
                    // null.
                    ArrayList<CategoryInfo> categoryInfos = null;
                    if(data != null){
                        categoryInfos = new ArrayList<CategoryInfo>();
                        //add 未分類
                        CategoryInfo categoryInfo = new CategoryInfo();
                        categoryInfo.setClassifyName(data.getUncateloguedName());
                        categoryInfo.setProductCount(data.getUncateloguedCount());
                        categoryInfos.add(categoryInfo);
                        
                        if(data.getRows() != null){
                            categoryInfos.addAll(data.getRows());
                        }
                    }
                    setListData(categoryInfos);
                    // Repeated after setListData so the list again reports no more pages and the
                    // footer stays hidden.
                    recycleView.setNoMore(true);
                    recycleView.hideFootView();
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
                    // Both the refresh and load-more indicators are completed here, whichever of
                    // them started the call.
                    recycleView.refreshComplete();
                    recycleView.loadMoreComplete();
                }
            };
            callback.setNeedDialog(isDialog);

            ApiManager.getInstance().getIStoreCategoryApi(callback)
                    .getCategoryInfos(token);
        }
    }

    @Override
    public void onLoadMore(){
        // Load-more refetches the full list, since no page index reaches the request.
        loadCategoryList(false);
    }

    @Override
    public void onRefresh(){
        // pageIndex and listEnd are reset for the base class; loadCategoryList itself does not
        // read them.
        pageIndex = 0;
        listEnd = false;
        loadCategoryList(false);
    }

    @Override
    public void onResume(){
        // Reloads on every resume, including the first, so changes made in screens opened from
        // here show on return.
        super.onResume();
        pageIndex = 0;
        listEnd = false;
        //update json data
        loadCategoryList(false);
    }

    //add listener
    private View.OnClickListener addClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            // Adding starts the edit dialog with no name and no ID, which puts it in add mode.
            if(checkLogin()){
                showEditCategoryDialog("", "");
            }
        }
    };

    @Override
    public void onClick(View v){
        if(v.getId() == R.id.tv_addbutton){
            if(checkLogin()){
                showEditCategoryDialog("", "");
            }
        }
    }

    //adapter button callback
    @Override
    public void buttonOnclink(int i, CategoryInfo categoryInfo){
        // i is an action code from CategoryAdapter: 1 moves to top, 2 and 10 open a merch screen,
        // 3 renames, and 4 deletes; other values do nothing. Every action requires checkLogin to
        // pass.
        if(checkLogin()){

            long categoryId = categoryInfo.getClassifyID();
            String name = categoryInfo.getClassifyName();
            long merchCount = categoryInfo.getProductCount();
            if(1 == i){// to the top
                // The row with ID 0 is never moved to the top.
                if(0 != categoryId){
                    setCategoryTop(categoryId);
                }
            }else if(2 == i){// merch list
                // If toJson throws, the exception is swallowed and no screen opens.
                try{
                    String strInfo = JsonUtils.toJson(categoryInfo);
                    openActivityWithParams(getString(R.string.MerchListActivity), strInfo, "merchListHad");
                }catch(Exception e){

                }
            }else if(3 == i){// edit category name
                // The ID is passed on as a string. For the row with ID 0 it is "0", which
                // showEditCategoryDialog sends down the add path.
                showEditCategoryDialog(name, categoryId + "");
            }else if(4 == i){// delete
                deleteCategoryWithConfirm(merchCount, categoryId + "");
            }else if(10 == i){// open the category's merch list
                try{
                    String strInfo = JsonUtils.toJson(categoryInfo);
                    // ID 0 opens MerchListActivity tagged merchListNone. Any other ID opens
                    // IteamCategoryListActivity tagged categoryIteam, and both read strBean back
                    // into a CategoryInfo.
                    if(0 == categoryId){
                        openActivityWithParams(getString(R.string.MerchListActivity), strInfo, "merchListNone");
                    }else{
                        openActivityWithParams(getString(R.string.IteamCategoryListActivity), strInfo, "categoryIteam");
                    }
                }catch(Exception e){

                }
            }
        }
    }

    /**
     * The two keys match what MerchListActivity and IteamCategoryListActivity read from their URL
     * parameters; only MerchListActivity reads from.
     */
    private void openActivityWithParams(String className, String strBean, String from){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("from", from);
        params.put("strBean", strBean);
        startClass(className, params);
    }

    /**
     * Created on first need and reused for later delete confirmations.
     */
    ConfirmDialog dialog;

    private void deleteCategoryWithConfirm(long productCount, final String categoryId){
        // Only a category holding products asks first: a count of 3 shows the confirm dialog,
        // while a count of 0 deletes at once. The confirm button dismisses the dialog before
        // deleting, and the cancel button gets a null listener.
        if(productCount > 0){
            if(dialog == null){
                dialog = new ConfirmDialog(CategoryManagerFragment.this);
            }
            dialog.show("删除店铺分类", "该店铺分类下有商品，是否确认删除？(删除店铺分类不会删除商品)", "取消", "确定", null, new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    if(dialog != null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    deleteCategory(categoryId);
                }
            });
        }else{
            deleteCategory(categoryId);
        }
    }

    private void deleteCategory(final String categoryId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // Success shows a toast, resets paging state and reloads with a dialog. onError is not
            // overridden here.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback<StoreNoticeListResult>(new StoreNoticeListResult(), this){
                @Override
                public void onSuccess(StoreNoticeListResult data, int id){
                    toast("删除成功");
                    pageIndex = 0;
                    listEnd = false;
                    loadCategoryList(true);
                }
            }).deleteCategory(token, categoryId);
        }
    }

    private void setCategoryTop(long categoryId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // Uses a raw DataCallback with no model object. Success shows a toast and reloads the
            // same way as delete.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback(null, this){
                @Override
                public void onSuccess(IApiNetMode d, int id){
                    toast("置顶成功");
                    pageIndex = 0;
                    listEnd = false;
                    loadCategoryList(true);
                }
            }).goToTop(token, categoryId + "");
        }
    }

    private void showEditCategoryDialog(String name, final String categoryId){
        boolean isNeededInput = false;
        String title = "编辑店铺分类";
        String content;
        // An empty name means add mode: the title changes, input becomes required, and the content
        // shows the hint text instead of a current name.
        if(TextUtils.isEmpty(name)){
            isNeededInput = true;
            title = "添加店铺分类";
            content = "10个字符以内";
        }else{
            content = name;
        }
        DialogHelper.showEditNormalDialog(getContext(), title, content, isNeededInput, new ConfirmListener(){
            @Override
            public void sure(boolean rightClick, String edit){
                // Only a right-button confirm with non-empty text acts. A non-empty ID other than
                // "0" renames that category, while "" or "0" creates a new one.
                if(rightClick && !TextUtils.isEmpty(edit)){
                    if(!TextUtils.isEmpty(categoryId) && !"0".equals(categoryId)){
                        editCategoryName(edit, categoryId);
                    }else{
                        addCategoryName(edit);
                    }
                }
            }
        }, 10, true);
    }

    private void editCategoryName(String name, String categoryId){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // Same success pattern as delete: a toast, a paging reset and a reload with a dialog.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback(null, this){
                @Override
                public void onSuccess(IApiNetMode d, int id){
                    toast("修改成功");
                    pageIndex = 0;
                    listEnd = false;
                    loadCategoryList(true);
                }
            }).editStoreCategoryName(token, name, categoryId);
        }
    }

    private void addCategoryName(String name){
        String token = getToken();
        if(!TextUtils.isEmpty(token)){
            // Same success pattern as rename, but it creates a category from the typed name.
            ApiManager.getInstance().getIStoreCategoryApi(new DataCallback(null, this){
                @Override
                public void onSuccess(IApiNetMode d, int id){
                    toast("添加成功");
                    pageIndex = 0;
                    listEnd = false;
                    loadCategoryList(true);
                }
            }).addStoreCategoryName(token, name);
        }
    }

}

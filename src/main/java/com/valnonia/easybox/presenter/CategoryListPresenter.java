/*
 * Fetches the box goods category list through the shared easy-box network API and passes the rows
 * or error to one registered listener. The response is typed as a CommonListMode wrapping
 * CategoryListResp, and only its rows reach the listener. A stored token is required and is
 * written into the request before sending.
 */
package com.valnonia.easybox.presenter;

import android.text.TextUtils;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.CategoryListReq;
import com.valnonia.core.bean.easybox.CategoryListResp;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.api.CategoryListApi;

/**
 * 发送请求：获取盒子商品分类列表Api
 */
public class CategoryListPresenter implements CategoryListApi {

    private CategoryListListener listener;

    private ValnoNiaActivity activity;

    public CategoryListPresenter(ValnoNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestCategoryListData(CategoryListReq req) {
        String token = AppPreferences.getToken(activity);
        // An empty token returns here, before any request is made.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        req.setUc_to(token);
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonListMode<CategoryListResp>>(new CommonListMode<CategoryListResp>(new CategoryListResp()),activity) {
            @Override
            public void onSuccess(CommonListMode<CategoryListResp> data, int requestCode) {
                // A null response skips the listener, so no success callback is sent for it. The
                // listener gets data.getRows() as returned, which this code does not check for
                // null or empty.
                if(null != listener && null != data){
                    listener.onHttpCategoryListSuccess(data.getRows());
                }
            }

            @Override
            public void onError(String message, String code) {
                super.onError(message, code);
                if (null != listener) {
                    listener.onHttpCategoryListError(message,code);
                }
            }
        }).getCategoryList(req);
    }

    @Override
    public void setOnHttpCategoryListDataListener(CategoryListListener httpListener) {
        this.listener = httpListener;
    }
}

/*
 * Shows one paged list of business documents for a given type and handles the actions its cards
 * report. The type arrives through arguments or a saved bundle, chooses the adapter's mode, and is
 * sent with each page request. Loaded rows go through setListData, errors show the no-network
 * state, and each request ends by completing both refresh and load-more indicators. Card actions
 * open the order, share a link to WeChat, or open the confirm screen with type 3.
 */
package com.valnonia.store.documents;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.valnonia.component.callback.ItemSelectCallback;
import com.valnonia.component.baseui.BaseStatusAdapter;
import com.valnonia.component.baseui.InitDataAdapter;
import com.valnonia.component.baseui.LinearPagedListFragment;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.businessDocuments.DocumentsEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.ShareHelper;
import com.valnonia.store.StoreResources;

import java.util.ArrayList;

public class DocumentsListFragment extends LinearPagedListFragment implements ItemSelectCallback<DocumentsEntity>{

    /**
     * 0 or 1 as passed by BusinessDocumentsActivity; it also becomes the adapter mode, so 1 gives
     * view-order cards.
     */
    private int documentType;

    /**
     * 带参构造方法
     */
    public static DocumentsListFragment newInstance(int documentType){
        Bundle b = new Bundle();
        b.putInt("ty_pt", documentType);
        DocumentsListFragment documentsListFragment = new DocumentsListFragment();
        documentsListFragment.setArguments(b);
        documentsListFragment.setCache(true);
        return documentsListFragment;
    }

    @Override
    protected BaseStatusAdapter createAdapter() {
        // The adapter mode is whatever documentType holds when the base class creates the adapter.
        return new DocumentsAdapter(getContext(), documentType, this, retryClickListener);
    }


    @Override
    protected void loadExtraBundle(Bundle bundle) {
        super.loadExtraBundle(bundle);
        Bundle b = null;
        // With no saved bundle the type comes from the factory arguments; otherwise from the
        // nested bundle stored under ActivityExtraKey.BUNDLE. If that bundle lacks "ty_pt", getInt
        // yields 0.
        if (bundle == null) {
            b = getArguments();
        } else {
            b = bundle.getBundle(ActivityExtraKey.BUNDLE.toString());
        }

        if (b != null) {
            documentType = b.getInt("ty_pt");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the type into the inherited bundle before the base class saves state.
        bundle.putInt("ty_pt", documentType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void loadListData(boolean isNeedShowDialog) {
        super.loadListData(isNeedShowDialog);
        DataCallback<CommonListMode<DocumentsEntity>> callback = new DataCallback<CommonListMode<DocumentsEntity>>
                                                    (new CommonListMode<DocumentsEntity>(new DocumentsEntity()), this){

            @Override
            public void onSuccess(CommonListMode<DocumentsEntity> object, int statusId) {
                ((InitDataAdapter)adapter).initData(true);
                // A null response yields a null list passed to setListData.
                ArrayList<DocumentsEntity> listData = null;
                if(object != null){
                    listData = object.getRows();
                }
                setListData(listData);
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                // Connection failures skip initData and only show the no-network view.
                showNoNetwork();
            }

            @Override
            public void onError(String errMsg, String errCode) {
                super.onError(errMsg, errCode);
                ((InitDataAdapter)adapter).initData(true);
                showNoNetwork();
            }

            @Override
            public void onAfter(int statusId) {
                super.onAfter(statusId);
                // Stops both the load-more and refresh indicators, since either kind of load may
                // have started this request.
                recycleView.loadMoreComplete();
                recycleView.refreshComplete();
            }

        };
        callback.setNeedDialog(isNeedShowDialog);
        // The requested page is pageIndex + 1, so pageIndex 0 asks for "1", with a fixed page size
        // of 10.
        ApiManager.getInstance().getBusinessDocumentsNetApi(callback).getDocumentsList(getToken(),
                String.valueOf(pageIndex + 1), String.valueOf(10), documentType);
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        adapter.setEmptyText("您还没有任何单据");
        adapter.setEmptyImageResource(StoreResources.DrawableRes2.no_order);
    }

    @Override
    public void itemSelect(DocumentsEntity result, int type) {
        if(type == DocumentsAdapter.TYPE_VIEW_ORDER){
            startClass(getString(StoreResources.ActivityIds.OrderDeliveryActivityWithSeller),
                    MapUtils.getHashObj(new String[]{"orderId", result.getSoId()}));
        }else if(type == DocumentsAdapter.TYPE_SHARE){
            // The title embeds the stall name from AppPreferences; the link is the entity's share
            // URL with a bundled image, sent to WeChat.
            String title = "【" + AppPreferences.getStallsName(getContext()) + "】 为您生成了一笔交易订单";
            String concent = "请在支付时提供短信支付验证码，避免款项异常。请点击完成交易！";
            String shareUrl = result.getShareUrl();
            UMImage image = new UMImage(getContext(), StoreResources.DrawableRes2.cp_bg);
            ShareHelper.getInstance().doCustomShare(getActivity(), shareUrl, title, concent, image, SHARE_MEDIA.WEIXIN);
        }else if(type == DocumentsAdapter.TYPE_COPY){
            // Copy opens the confirm screen as document_type 3, passing the entity id under
            // so_code.
            startClass(getString(StoreResources.ActivityIds.DocumentsConfirmActivity),
                    MapUtils.getHashObj(new String[]{"document_type", "3",
                    "so_code", result.getId()}));
        }
    }

    @Override
    public void onDestroy() {
        // getActivity() may already be null when detached, so release is skipped then.
        if(getActivity() != null){
            ShareHelper.getInstance().release(getActivity());
        }
        super.onDestroy();
    }
}

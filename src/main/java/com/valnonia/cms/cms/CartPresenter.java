/*
 * Sends cart changes for one product to the HappyBuy network API: add one, subtract one, or set a
 * typed quantity. The product comes either as a HappyPmMerchantInfo or as a NotimeMerch.RowsBean.
 * Each request ends in a callback that writes the quantity the server returns into the
 * CountSelectView, into the matching bean and into the view's onBuyNum listener. Every add,
 * subtract and modify callback, on success and on error, then calls getCartNum. That call re-reads
 * the cart total and posts it as a CartNumHolder event, so cart badges can refresh.
 */
package com.valnonia.cms.cms;

import android.view.View;

import com.valnonia.cms.AppResources;
import com.valnonia.cms.bean.happy.HappyPmMerchantInfo;
import com.valnonia.cms.bean.happy.NotimeMerch;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.component.dialog.EditDialog;
import com.valnonia.component.widgets.CountSelectView;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.presenter.BasePresenter;
import com.valnonia.core.ui.BaseActivity;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

public class CartPresenter extends BasePresenter {
    /**
     * Created on first use and then reused for every over-limit prompt from this presenter.
     */
    private ConfirmDialog confirmDialog;
    /**
     * Created once on first use; showEditDialog gives it a new listener on each call.
     */
    private EditDialog editDialog;
    public CartPresenter(BaseActivity baseActivity) {
        super(baseActivity);
    }

    /**
     * 加入购物车
     */
    public void addProCart(CountSelectView countSelectView, long pmId, HappyPmMerchantInfo mBean, NotimeMerch.RowsBean rowsBean, BaseActivity activity){
        // The token is read when the request is built, from AppPreferences; inputCarCount reads it
        // from HappyBuyPreferences instead.
        String token = AppPreferences.getToken(activity.getContext());
        // A topic id of "0" goes to the server when neither bean has an exclusive price.
        String topicId="0";
        if(mBean!=null){
            if(mBean.isExclusivePrice()){
                topicId=String.valueOf(mBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        // This runs after the mBean check, so when both beans are given, rowsBean decides the
        // topic id; for example mBean exclusive with topic 5 and rowsBean not exclusive sends "0".
        if(rowsBean!=null){
            if(rowsBean.isExclusivePrice()){
                topicId=String.valueOf(rowsBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode< String>>(new CommonMode<String>(),activity) {
            @Override
            public void onSuccess(CommonMode<String> object, int resultCode) {
                try{
                    // The cart total is refreshed before parsing, so the badge updates even if the
                    // reply cannot be parsed.
                    getCartNum(activity);
                    // The server replies with the product's new quantity as a string; a
                    // non-numeric reply throws and is caught below, which leaves the view and
                    // beans unchanged.
                    int value=Integer.parseInt(object.getData());
                    countSelectView.setCountValue(value);
                    // Only one bean is updated, and mBean wins when both are set; the error path
                    // below reports from both.
                    if(mBean!=null){
                        mBean.setBuyNum(value);
                    }else if(rowsBean!=null){
                        rowsBean.setBuyNumber(value);
                    }
                    // The listener is optional; it receives the same count the view now shows.
                    if(countSelectView.getOnClick()!=null){
                        countSelectView.getOnClick().onBuyNum(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String strMsg, String errorNo) {
                super.onError(strMsg, errorNo);
                // Nothing changed locally, so the listener gets the bean's stored buy count to
                // pull any caller state back in line.
                getCartNum(activity);
                if(countSelectView.getOnClick()!=null){
                    if(mBean!=null){
                        countSelectView.getOnClick().onBuyNum(mBean.getBuyNum());
                    }
                    if(rowsBean!=null){
                        countSelectView.getOnClick().onBuyNum(rowsBean.getBuyNumber());
                    }
                }
            }

        }).addCartProd(token
                , ""+ pmId
                ,topicId);
    }

    /**
     * 减一
     */
    public void subProCart(CountSelectView countSelectView, long pmId, HappyPmMerchantInfo mBean, NotimeMerch.RowsBean rowsBean,BaseActivity activity){
        // The topic id is chosen exactly as in addProCart, and rowsBean overrides mBean when both
        // are present.
        String topicId="0";
        if(mBean!=null){
            if(mBean.isExclusivePrice()){
                topicId=String.valueOf(mBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        if(rowsBean!=null){
            if(rowsBean.isExclusivePrice()){
                topicId=String.valueOf(rowsBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),activity) {
            @Override
            public void onSuccess(CommonMode<String> object, int resultCode) {
                // Here the cart total is refreshed outside the try, so it runs even if the reply
                // cannot be parsed.
                getCartNum(activity);
                try{
                    int value=Integer.parseInt(object.getData());
                    countSelectView.setCountValue(value);
                    if(mBean!=null){
                        mBean.setBuyNum(value);
                    }else if(rowsBean!=null){
                        rowsBean.setBuyNumber(value);
                    }
                    if(countSelectView.getOnClick()!=null){
                        countSelectView.getOnClick().onBuyNum(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String strMsg, String errorNo) {
                super.onError(strMsg, errorNo);
                getCartNum(activity);
                if(countSelectView.getOnClick()!=null){
                    if(mBean!=null){
                        countSelectView.getOnClick().onBuyNum(mBean.getBuyNum());
                    }
                    if(rowsBean!=null){
                        countSelectView.getOnClick().onBuyNum(rowsBean.getBuyNumber());
                    }
                }
            }
        }).subCartProd( AppPreferences.getToken(activity.getContext())
                , ""+pmId
                ,topicId);
    }

    public void showEditDialog(CountSelectView countSelectView, long pmId, HappyPmMerchantInfo mBean, NotimeMerch.RowsBean rowsBean, BaseActivity activity) {
        if (editDialog == null) {
            editDialog = new EditDialog(activity);
        }
        // The count shown when the dialog opens is captured once; inputCarCount uses it as the
        // value to restore if the request fails.
        final long currentCount = countSelectView.getCountValue();
        // The listener is replaced on every call, so it always holds the arguments from the latest
        // call, even though the dialog instance is shared.
        editDialog.setOnEditEndListener(new EditDialog.OnLongEditEndListener() {
            @Override
            public void editEnd(long value) {
                long purchaseTimes;
                // The purchase step comes from mBean when present, otherwise from rowsBean.
                if (mBean != null) {
                    purchaseTimes = mBean.getPurchaseTimes();
                }else {
                    purchaseTimes = rowsBean.getPurchaseTimes();
                }
                // The maximum is rounded down to a multiple of the purchase step and stored back
                // in the view; for example max 10 and step 3 give 10/3*3 = 9.
                if (countSelectView.getMaxValue() > purchaseTimes) {
                  long newCount=  countSelectView.getMaxValue()/purchaseTimes*purchaseTimes;
                  countSelectView.setMaxValue(newCount);
                }
                // A value is over the limit when one more step would pass the maximum; with max 9
                // and step 3, typing 7 gives 7+3 = 10 > 9.
                if ((value + purchaseTimes) > countSelectView.getMaxValue()) {
                    // The request asks for the maximum, not the typed value; the typed value goes
                    // along as requestCount for the reply check.
                    inputCarCount(countSelectView, currentCount, countSelectView.getMaxValue(), pmId, mBean, rowsBean,activity,value,purchaseTimes);
                    if (mBean != null) {
                        {
                            // For exclusive-price items the user is offered the original-price
                            // purchase; otherwise a toast is shown, and which string it uses
                            // depends on whether the step is above 1.
                            if (mBean.isExclusivePrice()) {
                                showOriginalPriceDialog(activity, mBean, rowsBean);
                            } else {
                                if (mBean.getPurchaseTimes() > 1) {
                                    ToastUtils.toastShow(activity.getActivity(), activity.getActivity().getString(AppResources.string.most), AppResources.Drawable2.tip_info_xhdip, false);
                                } else {
                                    ToastUtils.toastShow(activity.getActivity(), activity.getActivity().getString(AppResources.string.must), AppResources.Drawable2.tip_info_xhdip);
                                }
                            }
                        }
                    } else {
                        if (rowsBean.isExclusivePrice()) {
                            showOriginalPriceDialog(activity, mBean, rowsBean);
                        } else {
                            if (rowsBean.getPurchaseTimes() > 1) {
                                ToastUtils.toastShow(activity.getActivity(), activity.getActivity().getString(AppResources.string.most), AppResources.Drawable2.tip_info_xhdip, false);
                            } else {
                                ToastUtils.toastShow(activity.getActivity(), activity.getActivity().getString(AppResources.string.must), AppResources.Drawable2.tip_info_xhdip);
                            }

                        }
                    }
                } else {
                    // Within the limit, the typed value is sent as both the new value and the
                    // requested count.
                    inputCarCount(countSelectView, currentCount, value, pmId, mBean, rowsBean,activity,value,purchaseTimes);
                }
            }
        });

        // When the dialog is already showing, only its listener is replaced.
        if (!editDialog.isShowing()) {
            editDialog.show(currentCount);
        }
    }

    /**
     * 修改购物车数量
     */
    public void inputCarCount( CountSelectView countSelectView, final long oldValue, final long newValue,long pmId, HappyPmMerchantInfo mBean, NotimeMerch.RowsBean rowsBean, BaseActivity activity,final long requestCount,final long purchaseTimes){
        final String token=HappyBuyPreferences.getToken(activity.getContext());
        String topicId="0";
        if(mBean!=null){
            if(mBean.isExclusivePrice()){
                topicId=String.valueOf(mBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        if(rowsBean!=null){
            if(rowsBean.isExclusivePrice()){
                topicId=String.valueOf(rowsBean.getTopicId());
            }else{
                topicId="0";
            }
        }
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(new DataCallback<CommonMode<String>>(new CommonMode<String>(),activity) {

            @Override
            public void onSuccess(CommonMode<String> object, int resultCode) {
                try{
                    getCartNum(activity);
                    int value= Integer.parseInt(object.getData());
                    // A toast is shown when the server's quantity differs from what was sent or
                    // typed, but only if the typed amount plus one step is still below the
                    // maximum. For example, with max 9 and step 1, typing 5 while the server
                    // returns 6 shows it. After clamping, typing 7 with step 3 gives 10, which is
                    // not below 9, so no toast.
                    if(newValue!=value || value!=requestCount){
                        if((requestCount + purchaseTimes)<countSelectView.getMaxValue()) {
                            ToastUtils.toastShow(activity.getContext(), activity.getActivity().getString(AppResources.string.current), AppResources.Drawable2.tip_info_xhdip, false);
                        }
                    }
                    countSelectView.setCountValue(value);
                    if(mBean!=null){
                        mBean.setBuyNum(value);
                    }else if(rowsBean!=null){
                        rowsBean.setBuyNumber(value);
                    }
                    if(countSelectView.getOnClick()!=null){
                        countSelectView.getOnClick().onBuyNum(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(String strMsg, String errorNo) {
                super.onError(strMsg, errorNo);
                getCartNum(activity);
                // On failure the view and bean go back to the count captured when the edit dialog
                // opened.
                countSelectView.setCountValue(oldValue);
                if(mBean!=null){
                    mBean.setBuyNum(oldValue);
                }else if(rowsBean!=null){
                    rowsBean.setBuyNumber(oldValue);
                }
                if(countSelectView.getOnClick()!=null){
                    if(mBean!=null){
                        countSelectView.getOnClick().onBuyNum(mBean.getBuyNum());
                    }
                    if(rowsBean!=null){
                        countSelectView.getOnClick().onBuyNum(rowsBean.getBuyNumber());
                    }
                }
            }

        }).modifyCartProd(""+pmId, token
                ,""+newValue
                ,topicId);
    }
    /**
     * Asks whether to buy at the original price; the confirm action dismisses the dialog and opens
     * the merchandise detail screen for the product.
     */
    private void showOriginalPriceDialog(final BaseActivity activity, final HappyPmMerchantInfo mBean, final NotimeMerch.RowsBean boutiqueMerch){
        if(confirmDialog ==null) {
            confirmDialog = new ConfirmDialog(activity);
        }
        confirmDialog.show("提示", "超过购买数量，是否原价购买", "取消", "原价购买", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                if(mBean!=null){
                    // The detail screen is opened by a class name read from a string resource,
                    // with the product's pmId passed as "merchId"; mBean is preferred when both
                    // are set.
                    activity.startClass(activity.getContext().getString(AppResources.string.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj("merchId",""+mBean.getPmId()));
                }else if(boutiqueMerch!=null){
                    activity.startClass(activity.getContext().getString(AppResources.string.HappyBuyMerchDetailActivity),
                            MapUtils.getHashObj("merchId",""+boutiqueMerch.getPmId()));
                }
            }
        });
    }

    /**
     * 购物车数量
     */
    public void getCartNum(final BaseActivity activity){
        final String token= AppPreferences.getToken(activity.getContext());
        // Only a token that passes StringNotNull triggers a request; otherwise the user is sent to
        // login.
        if(StringUtils2.StringNotNull(token)) {
            // setNeedDialog(false) is applied to this callback, because the count is fetched in
            // the background after every cart change.
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi((DataCallback) new DataCallback<CommonMode<String>>(new CommonMode<String>(),activity) {

                @Override
                public void onSuccess(CommonMode<String> object, int resultCode) {
                    try{
                        int num= Integer.parseInt(object.getData());
                        // Subscribers receive the total as a CartNumHolder; a reply that cannot be
                        // parsed posts nothing.
                        EventBusUtils.post(new CartNumHolder(num));
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }.setNeedDialog(false)).getCartProdNum(token);
        }else {
            activity.goToLoginActivity();
        }
    }
}

/*
 * Loads and saves a store's sell settings (mix-batch total, minimum sale amount, new-listing days)
 * and shows the dialogs that collect them. Each network method reads the token from preferences
 * and returns without a request or callback when it is empty. Success callbacks hand the exact
 * value that was sent back to the view, and confirmed dialog input goes to inputDialogCloseed with
 * its type, where 1 means the mix total and any other value means the minimum amount.
 */
package com.valnonia.store.sellsetting.presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.component.dialog.DialogHelper;
import com.valnonia.widget.BottomDialog;
import com.valnonia.core.ApiManager;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.store.DayInfos;
import com.valnonia.core.bean.store.StoreSellSetingInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.sellsetting.DayAdapter;
import com.valnonia.store.sellsetting.callback.ISellSettingView;

import java.util.ArrayList;

public class SellSettingPresenter implements ISellSettingPresenter {

    private  ISellSettingView sellSettingView;
    public SellSettingPresenter(ISellSettingView sellSettingView){
        this.sellSettingView=sellSettingView;
    }


    @Override
    public void getSellSetingInfo() {
        // Without a token nothing is requested and getSetingInfoCallback is never called.
        String token = AppPreferences.getToken(sellSettingView.getcontext());
         if(TextUtils.isEmpty(token)){
             return;
         }
        DataCallback<StoreSellSetingInfo> mpDataCallback = new DataCallback<StoreSellSetingInfo>(new StoreSellSetingInfo(), sellSettingView) {
            @Override
            public void onSuccess(StoreSellSetingInfo data, int ret) {
                sellSettingView.getSetingInfoCallback(data);
            }
        };
        ApiManager.getInstance().getIStoreCategoryApi(mpDataCallback).getStoreSellSetingInfos(token);
    }

    @Override
    public void showComDialog(String editText, final int type) {
        // Type 1 prompts for the mix-batch total; every other type prompts for the minimum sale
        // amount.
        String  info=type==1?"请输入混批总数":"请输入起售金额";
        final String context;
        // defalt becomes true only when there is no prior text, in which case an empty string is
        // the dialog's initial content.
        boolean defalt=false;
        if (!TextUtils.isEmpty(editText)) {
            context=editText;
        }else{
            context="";
            defalt=true;
        }
        DialogHelper.showEditNormalDialog(sellSettingView.getcontext(), info,context,
                     defalt, new DialogListeners.ConfirmListener() {
                        @Override
                        public void sure(boolean isConfirm, String password) {
                            if(isConfirm){
                                if(!TextUtils.isEmpty(password)){
                                    try {
                                        // Input is parsed as a double: "3" is passed on, "0" or
                                        // "-2" gets the toast, and non-numeric text throws inside
                                        // the try and is dropped with no message.
                                        if(Double.valueOf(password)>0){
                                            sellSettingView.inputDialogCloseed(password,type);
                                        }else{
                                            sellSettingView.toastInfo("请输入大于0的正整数");
                                        }
                                    }catch (Exception e){

                                    }
                                }else{
                                    sellSettingView.toastInfo("请输入大于0的正整数");
                                }
                            }
                        }
                    }, 8, true, true);
    }

    @Override
    public void setMixNumToNet(final String mixNum) {
        String token = AppPreferences.getToken(sellSettingView.getcontext());
        if(TextUtils.isEmpty(token)){
            return;
        }
        // mixNum is captured so that on success the view receives exactly the value that was
        // posted.
        DataCallback<IApiNetMode> mpDataCallback = new DataCallback<IApiNetMode>(null, sellSettingView) {
            @Override
            public void onSuccess(IApiNetMode data, int ret) {
                sellSettingView.setMaxNumCallBack(mixNum);
            }
        };
        ApiManager.getInstance().getIStoreCategoryApi(mpDataCallback).setingMixNum(token,mixNum);
    }

    @Override
    public void setminMoneyToNet(final String minMoney) {
        String token = AppPreferences.getToken(sellSettingView.getcontext());
        if(TextUtils.isEmpty(token)){
            return;
        }
        DataCallback<IApiNetMode> mpDataCallback = new DataCallback<IApiNetMode>(null, sellSettingView) {
            @Override
            public void onSuccess(IApiNetMode data, int ret) {
                sellSettingView.setMinMoneyCallBack(minMoney);
            }
        };
        ApiManager.getInstance().getIStoreCategoryApi(mpDataCallback).setMinMoney(token,minMoney);

    }

    /**
     * Holds the day-picker dialog so the item-click and close listeners can dismiss it; it is
     * assigned in showBottomDialog before the dialog is shown, so it is set before any click can
     * arrive.
     */
    BottomDialog bottomDialog;

    @Override
    public void setUpDataDays(String day) {
        sendDataDaysToNet(day);
    }

    private void  sendDataDays(long day){
        // Converts the day count to its decimal string, for example 7 becomes "7", before sending.
        sendDataDaysToNet(""+day);
    }

    private void sendDataDaysToNet(final  String days) {
        String token = AppPreferences.getToken(sellSettingView.getcontext());
        if (TextUtils.isEmpty(token)) {
            return;
        }
        DataCallback<IApiNetMode> mpDataCallback = new DataCallback<IApiNetMode>(null, sellSettingView) {
            @Override
            public void onSuccess(IApiNetMode data, int ret) {
                sellSettingView.setUpdataDaysCallBack(days);
            }
        };
        ApiManager.getInstance().getIStoreCategoryApi(mpDataCallback).setUpDataDays(token, "" + days);
    }

    @Override
    public void showBottomDialog(final ArrayList<DayInfos> dayInfos) {

        final BottomDialog.Builder builder = new BottomDialog.Builder(sellSettingView.getcontext());
        View view = LayoutInflater.from(sellSettingView.getcontext()).inflate(StoreResources.LayoutRes2.activity_list_name_layout_store, null);

        builder.setContentView(view);
        TextView tv_titel = (TextView) view.findViewById(StoreResources.IdRes2.tv_titel);
        TextView tv_subtitel = (TextView) view.findViewById(StoreResources.IdRes2.tv_subtitel);
        tv_titel.setText("请上新频道天数");
        tv_subtitel.setVisibility(View.GONE);
        ImageView iv_close = (ImageView) view.findViewById(StoreResources.IdRes2.iv_close);
        ListView lv_names = (ListView) view.findViewById(StoreResources.IdRes2.lv_names);
        //底部提交部分不需要显示
        RelativeLayout rl_bottom = (RelativeLayout) view.findViewById(StoreResources.IdRes2.rl_bottom);
        // INVISIBLE rather than GONE keeps the space of the unused submit area in the layout.
        rl_bottom.setVisibility(View.INVISIBLE);
        TextView tv_Submit= (TextView) view.findViewById(StoreResources.IdRes2.tv_submit);
        tv_Submit.setVisibility(View.GONE);


        //初始化数据
        if(dayInfos!=null){
            // When dayInfos is null the list stays empty and only the close icon does anything.
            final  DayAdapter adapter = new DayAdapter(sellSettingView.getcontext(), dayInfos);
            lv_names.setAdapter(adapter);
            lv_names.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DayInfos item = adapter.getItem(position);
                    if (item != null) {
                        // Selection state flips between 1 and 2; any value other than 1 becomes 1.
                        // The days of the tapped item are sent whatever its new state is.
                        if (1 == item.getIsSelecte()) {
                            item.setIsSelecte(2);
                        } else {
                            item.setIsSelecte(1);
                        }

                        adapter.changeDataUi(dayInfos);
                        bottomDialog.dismiss();
                        //发请求设置天数
                        sendDataDays(item.getDays());
                    }
                 }
            });
        }
        bottomDialog = builder.create();


        bottomDialog.show();
        // The close listener is attached after show, on the same view that was set as the dialog
        // content.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }



}

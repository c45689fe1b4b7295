/*
 * Shows one shaken prize and lets the user confirm it was handed over. onCreate reads awardId from
 * the URL parameters, then initView binds the views and loadPrize sends request 1122.
 * handleMessage routes result 1122 to onPrizeInfoResult, which stores prizeInfo and fills the
 * views. Tapping get_prize opens a confirmation dialog whose positive button sends request 1123
 * with the same awardId. A successful 1123 result opens ReceivePrizeActivity with the provider
 * channel and closes this page, with awardId and prizeInfo as the state these steps share.
 */
package com.valnonia.ui.home.sharkitoff;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.core.bean.SharkCashPrize;
import com.valnonia.core.bean.SharkPrizeInfo;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.UserHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 领奖步骤页面
 * */
public class SharkGetPrizeActivity extends AbstractFragmentActivity implements View.OnClickListener{
    private TextView prizeNameView;//获奖名字
    private ImageView prizeImageView;//获奖图片
    private TextView prizeFromView;//奖品来源
    private TextView prizeAlertView;//注意提示
    private TextView noFindStallView;//未找到展台
    private TextView getPrizeView;//领取按钮
    /**
     * Kept as the raw string from the URL parameters and sent unchanged in both the 1122 and 1123
     * requests; while it is null neither request is made.
     */
    private String awardId;
    //奖品数据对象
    private SharkPrizeInfo prizeInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharkit_get_prize);
        initTitleBarWithTitle(getString(R.string.receive_prize));
        // initParams must run before initView, because initView calls loadPrize, which needs
        // awardId already set.
        initParams();
        initView();
    }

    private void initParams(){
        final HashMap<String, String> paramHashMap = getUrlParam();
        if (paramHashMap != null && paramHashMap.containsKey("awardId")) {
            awardId = paramHashMap.get("awardId");
        }
    }

    private void initView(){
        prizeNameView = (TextView)findViewById(R.id.mprizeName);
        prizeImageView = (ImageView)findViewById(R.id.mprizeImg);
        prizeFromView = (TextView)findViewById(R.id.mprizeFrom);
        prizeAlertView = (TextView)findViewById(R.id.mprizeAlert);
        noFindStallView = (TextView)findViewById(R.id.nofind_stall);
        getPrizeView = (TextView)findViewById(R.id.get_prize);
        noFindStallView.setOnClickListener(this);
        getPrizeView.setOnClickListener(this);
        // Called after every findViewById, so the views exist by the time the result arrives and
        // showPrizeInfo writes to them.
        loadPrize();//成功获得数据后showPrizeInfo(data)
    }

    private void showPrizeInfo(SharkPrizeInfo sharkPrizeInfo){
        prizeNameView.setText(sharkPrizeInfo.getPrizeName());
        prizeFromView.setText(sharkPrizeInfo.getPrizeDescribe());
        ImageLoader.getInstance().displayImage(
                sharkPrizeInfo.getImgUrl(), prizeImageView,
                ImageLoaderHelper.getOptions(R.drawable.loading_picture));
        if(sharkPrizeInfo.getProvider()==0)
            prizeAlertView.setText("注意：请在参展商("+sharkPrizeInfo.getProviderStall()+")的工作人员确认后领奖。");
        else
            prizeAlertView.setText("注意：请在参展商("+sharkPrizeInfo.getProviderStall()+")的工作人员确认后领奖。");
    }

    private void loadPrize(){
        if(awardId!=null){
            // The loading dialog opened here is closed in handleMessage; with a null awardId no
            // dialog appears and the views keep their layout content.
            showDialog();
            ApiClient.getInstance(this).getSharkPrize(1122,
                    AppPreferences.getToken(this), awardId, handler);
        }
    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // closeDialog runs before the switch, so any message, including unknown codes, dismisses
        // the loading dialog opened by loadPrize or confirmReceive.
        closeDialog();
        switch (msg.what) {
            // The what values echo the request codes passed to ApiClient: 1122 for prize details,
            // 1123 for confirming receipt.
            case 1122://获得奖品信息
                onPrizeInfoResult((ApiResponse)msg.obj);
                break;
            case 1123://点击确认领取按钮
                onOffPrizeResult((ApiResponse) msg.obj);
                break;
            default:
                break;
        }
    }

    private void onOffPrizeResult(ApiResponse apiResponse){
        // Status 1 means success. On success the page finishes even when data is null, but
        // ReceivePrizeActivity opens only when a SharkCashPrize came back. A non-success response
        // shows its error message, and a null response does nothing.
        if (apiResponse != null && 1 == apiResponse.getStatus()) {
            SharkCashPrize cashPrize = (SharkCashPrize) apiResponse.getData();
            if (cashPrize != null) {
                // The channel is passed under the key fromChennel, the same key
                // ReceivePrizeActivity looks up.
                startClass(R.string.ReceivePrizeActivity,getHashObj(new Object[]{"fromChennel",cashPrize.getFromChennel()}));
            }
            finish();
        } else if (apiResponse != null) {
            ToastUtils.toastShow(this, apiResponse.getErrorMsg());
        }
    }

    private void onPrizeInfoResult(ApiResponse apiResponse){
        // A failed response or null data leaves prizeInfo null and the views unfilled, and no
        // message is shown.
        if (apiResponse != null && 1 == apiResponse.getStatus()) {
            //获得的奖品信息
            prizeInfo = (SharkPrizeInfo) apiResponse.getData();
            if (prizeInfo != null) {
                showPrizeInfo(prizeInfo);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.nofind_stall:
                finish();
                break;
            case R.id.get_prize:
                showConfirmDialog();
                break;
            default:
                break;
        }
    }

    private void showConfirmDialog(){
        // Each field defaults to an empty string, so the dialog still builds when no user is
        // logged in or the prize details have not loaded.
        String userState = "";
        String prizeNameContent = "";
        String prizeFromContent = "";
        if(UserHolder.user!=null){
            userState = UserHolder.user.getLoginName();
        }
        if(prizeInfo!=null){
            prizeNameContent = prizeInfo.getPrizeName();
            prizeFromContent = prizeInfo.getProviderStall();
        }
        // For example, login name user01 and prize Mug from stall A3 give four lines: 领取人：user01,
        // 奖品名称：Mug, 发奖方：A3, then the reminder sentence.
        new AlertDialog(this).builder().setMsg("领取人："+userState+"\n奖品名称："+prizeNameContent+
                "\n发奖方："+prizeFromContent+"\n请确保已领取奖品后再确认.").setNegativeButton(getResources().getString(R.string.cancel_shark), new View.OnClickListener() {
            // The cancel listener is empty, so choosing it sends no request.
            @Override
            public void onClick(View v) {

            }
        }).setPositiveButton(getResources().getString(R.string.ok_shark), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceive();
            }
        }).setCanceledOnTouchOutside(false).setCancelable(false).show();

    }


    private void confirmReceive(){
        // With no awardId there is nothing to confirm, so the page simply closes.
        if(awardId!=null){
            showDialog();
            ApiClient.getInstance(this).getSharkOffPrize(1123,
                    AppPreferences.getToken(this), awardId, handler);
        } else {
            finish();
        }
        // With a request sent, the activity finishes only when the 1123 result reports success,
        // so a failure keeps the page open and the confirmation can be tried again.
    }
}

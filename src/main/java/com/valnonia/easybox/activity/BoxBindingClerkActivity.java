/*
 * Shows one scanned box, found by the box_code URL parameter, and lets the current user bind it or
 * move on. afterViews wires the views and calls loadBoxInfo. Its result goes to showBoxInfo, which
 * either forwards to the details screen or fills the page through showBindingInfo. The flags
 * bindable, alreadyBound and bindRequested are set there and in bindClerk, and onClick reads them
 * to choose between binding, opening details and scanning again. Leaving through startScan or
 * openBoxDetails finishes this activity, and a failed load offers a rescan rather than a retry.
 */
package com.valnonia.easybox.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.MultiStateView;
import com.valnonia.component.widgets.ValnoNiaTitle;
import com.valnonia.core.ApiManager;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.easybox.BoxBindingInfo;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.model.ListStyleAltHolder;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.easybox.R;

import java.util.HashMap;

/**
 * 绑定柜子
 */

public class BoxBindingClerkActivity extends ValnoNiaActivity implements View.OnClickListener{

    private MultiStateView stateView;
    private ImageView boxImageView;
    private TextView bindingDesView;
    private TextView bindingDesTextView;
    private TextView boxNumView;
    private TextView storeNameView;
    private TextView clerkNameView;
    private TextView cancelView;
    private TextView sureBindingView;


    /**
     * 柜子编号
     * */
    private String boxCode = "";

    /**
     * true 表示已绑定该店员,false 表示未绑定该店员
     * */
    private boolean alreadyBound = false;

    /**
     * 默认不可绑定操作
     * */
    private boolean bindable = false;

    /**
     * true 表示无需再发起绑定请求
     * */
    private boolean bindRequested = false;
    /**
     * Set from the loaded box info in showBoxInfo. bindClerk and openBoxDetails both send it, so
     * they rely on a load having succeeded first.
     */
    private String boxId = "";

    /**
     * Name of the entry page, from the from_page parameter. It is forwarded to the details screen
     * and compared with the scanner screen's name on back press.
     */
    private String fromPage = "";


    @Override
    public int getViewId() {
        return R.layout.activity_box_clerk_binding;
    }

    @Override
    public void afterViews() {
        // Missing parameters leave boxCode and fromPage as empty strings, and the load request is
        // still sent with the empty code.
        HashMap<String, String> param = getUrlParam();
        if (null != param) {
            if (param.containsKey("box_code")) {
                boxCode = param.get("box_code");
            }
            if (param.containsKey("from_page")) {
                fromPage = param.get("from_page");
            }
        }
        LogUtil.d("boxCode=" + boxCode);
        titleBar = (ValnoNiaTitle) findViewById(R.id.valnonia_title);
        titleBar.init("详情", true);
        stateView = (MultiStateView) findViewById(R.id.common_multi_state_view);
        boxImageView = (ImageView) findViewById(R.id.iv_box);
        bindingDesView = (TextView) findViewById(R.id.tv_binding_des);
        bindingDesTextView = (TextView) findViewById(R.id.tv_binding_des_text);

        boxNumView = (TextView) findViewById(R.id.tv_box_num);
        storeNameView = (TextView) findViewById(R.id.tv_box_store_name);
        clerkNameView = (TextView) findViewById(R.id.tv_box_clerk_name);
        cancelView = (TextView) findViewById(R.id.tv_cancle);
        sureBindingView = (TextView) findViewById(R.id.tv_sure_binding);

        //初始化点击事件
        cancelView.setOnClickListener(this);
        sureBindingView.setOnClickListener(this);

        // Content stays hidden until the box info arrives. showBoxInfo sets view state 0 before
        // filling the page, and load errors set state 1.
        stateView.setIsshowContentView(false);
        loadBoxInfo();
    }

    /**
     * 加载柜子信息
     * */
    private void loadBoxInfo() {
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxBindingInfo>(new BoxBindingInfo(), this) {

            @Override
            public void onSuccess(BoxBindingInfo data, int requestCode) {
                // A null body is handled like a network failure, so the rescan error view appears
                // instead of the content.
                if(null == data){
                    showNetworkError("网络错误");
                    return;
                }
                showBoxInfo(data);
            }

            @Override
            public void onError(String msg, String errorCode) {
                // super runs first so the callback's default error handling is kept, then the page
                // is replaced with the error view.
                super.onError(msg, errorCode);
                showNetworkError(msg);
            }
        }).getBoxBaseInfoById(getToken(), boxCode);
    }

    /**
     * 显示柜子信息
     * */
    private void showBoxInfo(BoxBindingInfo data) {
        boxId = data.getBoxId();
        // The clerk-status preference picks the layout. When it is true, the full binding details
        // are shown for every status. When it is false, a box with status 2 skips this page
        // entirely, and any other status gets the reduced view below.
        if(AppPreferences.getClerkStatus(this)){
            //展示绑定详情
            stateView.setViewState(0);
            showBindingInfo(data);
        }else{
            if(data.getStatus() == 2){
                //跳转到详情
                openBoxDetails();
            }else{
                // Reduced view: the detail rows are hidden and all three flags are false, so
                // pressing 确定 always falls through to startScan in onClick.
                stateView.setViewState(0);
                setDetailsVisible(false);
                bindable = false;
                bindRequested = false;
                alreadyBound = false;
                cancelView.setVisibility(View.GONE);
                sureBindingView.setText("确定");
                bindingDesView.setText(data.getTextArea());
                boxNumView.setText("编号：" + data.getBoxNumber());
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden rows in the layout, so the rest of
     * the page does not shift.
     */
    private void setDetailsVisible(boolean flag) {
        if(flag){
            storeNameView.setVisibility(View.VISIBLE);
            clerkNameView.setVisibility(View.VISIBLE);
            bindingDesTextView.setVisibility(View.VISIBLE);
            boxImageView.setVisibility(View.VISIBLE);
        }else{
            storeNameView.setVisibility(View.INVISIBLE);
            clerkNameView.setVisibility(View.INVISIBLE);
            bindingDesTextView.setVisibility(View.INVISIBLE);
            boxImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void showNetworkError(String msg) {
        // The error view's button restarts scanning, which also finishes this activity, rather
        // than asking for the same code again.
        stateView.setViewState(1);
        stateView.setCustomErrorView(R.drawable.no_network, msg, "重新扫描", new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                startScan();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.tv_cancle){
            startScan();
        }else if(view.getId() == R.id.tv_sure_binding){
            // Worked cases from showBindingInfo. Status 1 gives bindable=true, alreadyBound=false,
            // bindRequested=false, so 确定 calls bindClerk. Status 2 gives alreadyBound=true and
            // opens details. Status 3 gives bindRequested=true with alreadyBound=false and leads
            // to a rescan. Any other status leaves bindable false and rescans.
            if(bindable){//可以绑定
                if(alreadyBound){//如果 已绑定,再绑定就跳转详情
                    openBoxDetails();
                }else{
                    if(!bindRequested){//如果 还未绑定,才去绑定
                        bindClerk();
                    }else{
                        if(alreadyBound){//已绑定
                            openBoxDetails();
                        }else {//还是未绑定,就再次扫码进来
                            // Status 3 ends here, because it marks a request as made while the box
                            // is not bound to this user.
                            startScan();
                        }
                    }
                }
            }else{//不可以绑定,就再次扫码进来
                startScan();
            }
        }
    }

    private void startScan() {
        // Parameters for the scanner screen: a title, the box-code scan type as a decimal string,
        // and the host of the manual code-input screen.
        HashMap<String, String> param = new HashMap<>();
        param.put("title", "箱子扫一扫");
        param.put("type", ScanTypeEnum.BOX_CODE.intValue() + "");
        param.put("input_activity_host", getString(R.string.BoxInputCodeActivity));
        startClass(getString(R.string.CaptureActivity), param);
        // Every rescan from this screen, including back press after entering from the scanner,
        // posts this event before finish().
        EventBusUtils.post(new ListStyleAltHolder(4369));
        finish();
    }

    /**
     * 跳转详情
     * */
    private void openBoxDetails() {
        // from_page is passed on unchanged, so the details screen applies the same back-to-scanner
        // rule on its own back press.
        HashMap<String, String> data = new HashMap<>();
        data.put("box_id", boxId);
        data.put("from_page",fromPage);
        startClass(getString(R.string.BoxDetailsActivity), data);
        finish();
    }

    /**
     * 展示柜子绑定信息
     * */
    private void showBindingInfo(BoxBindingInfo data) {
        // bindingDesView first gets the server's text; status 1 then overwrites it with a fixed
        // prompt.
        boxNumView.setText("编号：" + data.getBoxNumber());
        storeNameView.setText("所属店长：" + data.getMerchantName());
        bindingDesView.setText(data.getTextArea());
        if(data.getStatus() == 1){//未绑定店员
            bindRequested = false;
            alreadyBound = false;
            bindable = true;
            setDetailsVisible(true);
            clerkNameView.setText("所属店员：尚未绑定");
            bindingDesView.setText("是否绑定该箱子");
        }else if(data.getStatus() == 2){
            // Status 2 marks the box as bound to this user, so onClick opens the details screen.
            bindRequested = true;
            alreadyBound = true;
            bindable = true;
            setDetailsVisible(true);
            showClerkName(data);
        }else if(data.getStatus() == 3){
            // Status 3 marks a request as already made but not bound, so 确定 leads to a rescan
            // instead of a second bind.
            bindRequested = true;
            alreadyBound = false;
            bindable = true;
            setDetailsVisible(true);
            showClerkName(data);
        }else{
            // bindRequested is not reset on this path and keeps its earlier value. onClick never
            // reads it here, because bindable is checked first.
            bindable = false;
            alreadyBound = false;
            setDetailsVisible(false);
            showClerkName(data);
        }
    }

    private void showClerkName(BoxBindingInfo data) {
        // Without a ZzUser, the clerk line keeps whatever text it held before this call.
        if(null != data.getZzUser()){
            clerkNameView.setText("所属店员：" + data.getZzUser().getUserName());
        }
        bindingDesTextView.setVisibility(View.INVISIBLE);
        cancelView.setVisibility(View.GONE);
        sureBindingView.setText("确定");
    }

    /**
     * 绑定店员
     * */
    private void bindClerk(){
        // Binds the current user to the box by boxId. On success, the flags are set to bound and
        // the box is reloaded, so showBindingInfo redraws from the server's new status.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {

            @Override
            public void onSuccess(CommonMode data, int requestCode) {
                ToastUtils.toastShow(BoxBindingClerkActivity.this.getContext(), "绑定成功" , R.drawable.tip_success_xhdip);
                bindRequested = true;
                alreadyBound = true;
                bindingDesTextView.setVisibility(View.INVISIBLE);
                cancelView.setVisibility(View.GONE);
                sureBindingView.setText("确定");
                reloadBoxInfo();
            }

            @Override
            public void onError(String msg, String errorCode) {
                super.onError(msg, errorCode);
                // Clearing bindRequested lets the next 确定 press call bindClerk again, since
                // bindable and alreadyBound keep their values.
                bindRequested = false;
            }
        }).boxBindZzUser(getToken(),boxId);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // When the page was entered from the scanner, back press reopens scanning after the
        // default back handling.
        if (TextUtils.equals(fromPage,getString(R.string.CaptureActivity))) {
            startScan();
        }
    }

    /**
     * 重新加载 柜子信息
     * */
    private void reloadBoxInfo() {
        // Reloads by boxCode, as loadBoxInfo does, not by boxId. Only onSuccess is overridden, so
        // failures get DataCallback's default handling.
        ApiManager.getInstance().getEasyBoxNetApiImpl(new DataCallback<BoxBindingInfo>(new BoxBindingInfo(), BoxBindingClerkActivity.this) {

            @Override
            public void onSuccess(BoxBindingInfo data, int requestCode) {
                // Goes straight to showBindingInfo without the null check and clerk-status check
                // that loadBoxInfo's path applies.
                showBindingInfo(data);
            }
        }).getBoxBaseInfoById(getToken(), boxCode);
    }
}

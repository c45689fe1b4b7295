/*
 * Shows the outcome of a certification application, chosen by a status value passed in the page
 * parameters, and offers the follow-up action for that outcome. onCreate reads the parameters,
 * binds the views and calls showResult. showResult sets the icon, title, reason and progress marks
 * for success (1), failure (4) or cancellation (5). The result button then either opens a service
 * contact dialog or reports that the result was read, and the cancel button asks the server to
 * cancel the certification. handleMessage handles the server replies, either returning to
 * MainActivity or moving on to the account screen.
 */
package com.valnonia.ui.userAuth;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.core.bean.userAuth.CertificationCancelEntity;
import com.valnonia.core.api.Constants;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.BusinessRequestEnum;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 买家认证  正在审核中
 */
public class UserAuthInActivity extends AbstractFragmentActivity implements View.OnClickListener{
    /**
     * These are the only status values showResult and onClick act on. Any other value leaves the
     * icon, title and reason as the layout defines them.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 4;
    public static final int STATUS_CANCEL = 5;
    /**
     * Stays 0 unless a parseable status parameter was passed.
     */
    private int status;
    /**
     * Empty by default, so the reason text is blank when the parameter is absent.
     */
    private String resultContent = "";
    /**
     * Has no default and stays null when the parameter is absent.
     */
    private String categoryName;

    private LinearLayout progressLayout;
    private ImageView submitImage;
    private ImageView inAuthImage;
    private ImageView successImage;
    private TextView successText;
    private ImageView resultImage;
    private TextView resultTitle;
    private TextView resultReason;
    private TextView resultButton;
    private TextView categoryText;
    private TextView cancelButton;

    /**
     * Decides the fromStatus extra used whenever this screen returns to MainActivity.
     */
    private BusinessRequestEnum businessRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(com.valnonia.R.layout.activity_in_user_auth);
        initTitleBarWithTitle("认证申请");
        // Parameters must be read and views bound before showResult, which fills those views
        // from status, resultContent and categoryName.
        readUrlParams();
        initViews();
        showResult();
    }

    @Override
    public void onLeftButtonClick() {
        // EASY_BUY sends fromStatus 0; anything else, including a missing request, sends 3.
        // handleMessage repeats the same choice.
        Intent intent = new Intent(this, MainActivity.class);
        if (businessRequest != null && businessRequest == businessRequest.EASY_BUY) {
            intent.putExtra("fromStatus", 0);
        } else {
            intent.putExtra("fromStatus", 3);
        }
        startActivity(intent);
        super.onLeftButtonClick();
    }

    /**
     * 读取页面参数
     */
    private void readUrlParams(){
        HashMap<String, String> hashMap = this.getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey(Constants.KEY_AUTH_STATUS)) {
                // A non-numeric value is caught and logged, which leaves status at 0.
                try {
                    String result = hashMap.get(Constants.KEY_AUTH_STATUS);
                    if (StringUtils2.StringNotNull(result))
                        status = Integer.valueOf(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (hashMap.containsKey(Constants.KEY_AUTH_RESULT)) {
                resultContent = hashMap.get(Constants.KEY_AUTH_RESULT);
            }
            if (hashMap.containsKey(Constants.KEY_AUTH_CATEGORY)) {
                categoryName = hashMap.get(Constants.KEY_AUTH_CATEGORY);
            }
            if (hashMap.containsKey(ActivityExtraKey.BUSINESS_REQUEST.toString())) {
                businessRequest = BusinessRequestEnum.getBusinessRequest(hashMap.get(ActivityExtraKey.BUSINESS_REQUEST.toString()));
            }
        }
    }

    private void showResult() {
        SpannableBuilder builder = new SpannableBuilder();
        builder.AddColor("#333333", "您正在申请");
        builder.AddColor("#FF6600", categoryName);
        builder.AddColor("#333333", "身份认证");
        categoryText.setText(builder.ToSpannedText());

        // Success marks the in-review step and reveals the cancel button; this is the only branch
        // that makes that button visible.
        if (status == STATUS_SUCCESS) {
            resultImage.setImageResource(R.drawable.icon_success);
            resultTitle.setText("申请成功");
            resultReason.setText(Html.fromHtml(resultContent));
            inAuthImage.setImageResource(R.drawable.circle2_selected);
            cancelButton.setVisibility(View.VISIBLE);
        } else if (status == STATUS_FAILED) {
            resultImage.setImageResource(R.drawable.icon_defeat);
            resultTitle.setText("认证失败");
            resultReason.setText(Html.fromHtml(resultContent));
            inAuthImage.setImageResource(R.drawable.circle2_selected);
            successImage.setImageResource(R.drawable.circle3_selected);
            successText.setText("认证失败");
            resultButton.setText("确定");
        } else if (status == STATUS_CANCEL) {
            resultImage.setImageResource(R.drawable.icon_cancel);
            resultTitle.setText("取消认证");
            resultTitle.setTextColor(Color.parseColor("#666666"));
            resultReason.setText(Html.fromHtml(resultContent));
            progressLayout.setVisibility(View.GONE);
            resultButton.setText("确定");
        }
    }

    /**
     * Sends a read acknowledgement for failed or cancelled results only; the dialog is closed when
     * the reply reaches handleMessage.
     */
    private void requestStatusRead() {
        showDialog();
        if (status == STATUS_FAILED) {
            ApiClient.getInstance(this).failedCertificationRead(AppPreferences.getToken(this), handler);
        } else if (status == STATUS_CANCEL) {
            ApiClient.getInstance(this).cancelCertificationRead(AppPreferences.getToken(this), handler);
        }
    }

    private void initViews(){
        progressLayout = (LinearLayout) findViewById(R.id.user_auth_progress_layout);
        submitImage = (ImageView) findViewById(R.id.submit_auth_image);
        inAuthImage = (ImageView) findViewById(R.id.in_auth_image);
        successImage = (ImageView) findViewById(R.id.success_auth_image);
        successText = (TextView) findViewById(R.id.auth_success_text);
        resultImage = (ImageView) findViewById(R.id.auth_result_image);
        resultTitle = (TextView) findViewById(R.id.auth_result_content);
        resultReason = (TextView) findViewById(R.id.auth_result_reason);
        resultButton = (TextView) findViewById(R.id.auth_result_btn);
        categoryText = (TextView) findViewById(R.id.applay_category_text);
        cancelButton = (TextView) findViewById(R.id.cancel_auth_btn);

        resultButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what){
            // Codes 18003 and 18004 are handled identically. Status 0 shows the server's error
            // message; otherwise the screen returns to MainActivity using the same fromStatus rule
            // as onLeftButtonClick.
            case 18003 :
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                }else{
                    Intent intent = new Intent(this, MainActivity.class);
                    if (businessRequest != null && businessRequest == businessRequest.EASY_BUY) {
                        intent.putExtra("fromStatus", 0);
                    } else {
                        intent.putExtra("fromStatus", 3);
                    }
                    startActivity(intent);
                }
                break;

            case 18004 :
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                }else{
                    Intent intent = new Intent(this, MainActivity.class);
                    if (businessRequest != null && businessRequest == businessRequest.EASY_BUY) {
                        intent.putExtra("fromStatus", 0);
                    } else {
                        intent.putExtra("fromStatus", 3);
                    }
                    startActivity(intent);
                }
                break;

            case 18007:
                if(response.getStatus() == 0){
                    ToastUtils.toastShow(this, response.getErrorMsg(), R.drawable.tip_wrong_xhdip);
                }else{
                    if(response != null && response.getData() != null){
                        CertificationCancelEntity certificationCancelEntity = (CertificationCancelEntity) response.getData();
                        // A non-zero cancelStatus counts as done, so the server's message is shown
                        // as a success and the account screen opens. Zero shows the same message
                        // as an error.
                        if(certificationCancelEntity.getCancelStatus() != 0 ){
                            ToastUtils.toastShow(this, certificationCancelEntity.getCancelRes(), R.drawable.tip_success_xhdip);
                            startClass(R.string.UserAuthAccountActivity, null);
                        }else{
                            ToastUtils.toastShow(this, certificationCancelEntity.getCancelRes(), com.valnonia.R.drawable.tip_wrong_xhdip);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auth_result_btn:

                // What the button does depends on status: success opens a service contact dialog,
                // while failure and cancellation acknowledge the result. Any other status does
                // nothing.
                if (status == STATUS_SUCCESS) {
                    DialogHelper2.connectService(this);
                } else if (status == STATUS_FAILED) {
                    requestStatusRead();
                } else if (status == STATUS_CANCEL) {
                    requestStatusRead();
                }
                break;

            case R.id.cancel_auth_btn:  // 取消买家认证
                cancelCertification();
                break;
        }
    }

    /**
     * The reply arrives in handleMessage, where the 18007 branch is the one that reads a
     * CertificationCancelEntity.
     */
    private void cancelCertification(){
        showDialog();
        ApiClient.getInstance(this).cancelCertification(AppPreferences.getToken(this), handler);
    }


}

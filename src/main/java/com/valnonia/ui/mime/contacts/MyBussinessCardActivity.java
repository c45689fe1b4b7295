/*
 * Edits the user's business card. A UserCards parsed from the "user_card" URL parameter pre-fills
 * six fields, validateInput checks them in order, and submitCard sends them through ApiClient with
 * this activity's handler. handleMessage reacts to message 1009: status 1 toasts success, posts
 * 2003 on EventBus and finishes, and any other status toasts failure. Leaving posts 2004 when
 * there is no card or it has no value, and InviteFriendsActivity finishes on that value.
 */
package com.valnonia.ui.mime.contacts;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.crashlytics.android.Crashlytics;
import com.lidroid.xutils.http.RequestParams;
import com.valnonia.R;
import com.valnonia.core.bean.UserCards;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.JsonUtils;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

public class MyBussinessCardActivity extends AbstractFragmentActivity implements View.OnClickListener {


    private Button saveButton;
    private EditText nameEdit, companyEdit, mobileEdit, telEdit, addressEdit, mainProductEdit;
    private UserCards userCard;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started through Fabric before the layout is set.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.my_bussiness_card_info);
        initTitleBar(getString(R.string.bussiness_card_info) , 0);
        initViews();
        bindListeners();

    }

    private void initViews() {
        saveButton = (Button)findViewById( R.id.bussiness_save );
        companyEdit = (EditText) findViewById( R.id.compang );
        nameEdit = (EditText)findViewById( R.id.name );
        mainProductEdit = (EditText)findViewById( R.id.main_product );
        addressEdit = (EditText)findViewById( R.id.address );
        mobileEdit = (EditText)findViewById( R.id.mobile_phone );
        telEdit = (EditText)findViewById( R.id.tel_phone );

        // A missing or empty parameter leaves userCard null, so the fields stay blank and the
        // card, shop and stall ids are sent as empty strings.
        String userCardParam = getUrlParam().get("user_card");
        if(!isTextEmpty(userCardParam)){
            userCard = JsonUtils.fromJson( userCardParam, UserCards.class);
        }
        if(userCard != null){
            companyEdit.setText(userCard.getStallsName());
            nameEdit.setText(userCard.getUserName());
            mainProductEdit.setText(userCard.getShopMain());
            addressEdit.setText(userCard.getAddress());
            mobileEdit.setText(userCard.getMobile());
            telEdit.setText(userCard.getTelephone());
        }
    }

    private void bindListeners() {
        saveButton.setOnClickListener( this );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bussiness_save:
                // validateInput returns true on error, hence the negation: the dialog and request
                // run only when every check passes.
                if(!validateInput()){
                    showDialog();
                    submitCard();
                }
                break;
        }

    }
    /**
     * 验证输入
     * @return 输入有误时返回 true
     */
    private boolean validateInput(){
        // Checks stop at the first failure, so one field at a time shows an error. The order is
        // company, name, main product, address, then mobile, which is required and must pass
        // isPhoneNumber. Telephone comes last.
        boolean hasError = false;
        String company = companyEdit.getText().toString();
        String name = nameEdit.getText().toString();
        String mainProduct = mainProductEdit.getText().toString();
        String address = addressEdit.getText().toString();
        String mobilePhone = mobileEdit.getText().toString();
        String telPhone = telEdit.getText().toString();
        if(TextUtils.isEmpty(company)){
            companyEdit.setError(getResources().getString(R.string.bussiness_card_info_compang_error));
            hasError =  true;
        }else if(TextUtils.isEmpty(name)){
            nameEdit.setError(getResources().getString(R.string.bussiness_card_info_user_name_error));
            hasError =  true;
        }else if(TextUtils.isEmpty(mainProduct)){
            mainProductEdit.setError(getResources().getString(R.string.bussiness_card_info_main_product_error));
            hasError =  true;
        }else if(TextUtils.isEmpty(address)){
            addressEdit.setError(getResources().getString(R.string.bussiness_card_info_address_error));
            hasError =  true;
        }else if(TextUtils.isEmpty(mobilePhone)){
            mobileEdit.setError(getResources().getString(R.string.bussiness_card_info_mobile_phone_error));
            hasError =  true;
        }else if(!StringUtils2.isPhoneNumber(mobilePhone)){
            mobileEdit.setError(getResources().getString(R.string.card_info_mobile_error));
            hasError =  true;
        }else if(!TextUtils.isEmpty(telPhone) && !StringUtils2.isPhoneNumber(telPhone)){
            telEdit.setError(getResources().getString(R.string.card_info_phone_error));
            hasError =  true;
        }
        return hasError;
    }
    private void submitCard(){
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("userId",AppPreferences.getUserId(this));
        requestParams.addBodyParameter("address",addressEdit.getText().toString());
        requestParams.addBodyParameter("cardId",userCard == null ? "" : userCard.getCardId());
        requestParams.addBodyParameter("mobile",mobileEdit.getText().toString());
        requestParams.addBodyParameter("shopMain",mainProductEdit.getText().toString());
        requestParams.addBodyParameter("shopMainId",userCard == null ? "" : userCard.getShopMainId());
        requestParams.addBodyParameter("stallsId",userCard == null ? "" : userCard.getStallsId());
        requestParams.addBodyParameter("stallsName",companyEdit.getText().toString());
        requestParams.addBodyParameter("telephone",telEdit.getText().toString());
        requestParams.addBodyParameter("userName",nameEdit.getText().toString());
        LogUtil.i( "modify mUserCard = " + (userCard == null ? "" : userCard.getStallsId()));
        // Sends the stored token with the field texts and the loaded card's ids, or empty strings
        // when there is no card; the reply arrives through handler in handleMessage.
        ApiClient.getInstance(this).addOrModifyMyUserCard(AppPreferences.getToken(this),
                addressEdit.getText().toString(),
                userCard == null ? "" : userCard.getCardId(),
                mobileEdit.getText().toString(),
                mainProductEdit.getText().toString(),
                userCard == null ? "" : userCard.getShopMainId(),
                userCard == null ? "" : userCard.getStallsId(),
                companyEdit.getText().toString(),
                telEdit.getText().toString(),
                nameEdit.getText().toString(),
                handler);
    }
    @Override
    protected void onRequestFailed(int resId) {
        super.onRequestFailed(resId);
        // Closes the progress dialog opened in onClick when the request fails.
        closeDialog();
    }

    @Override
    public void handleMessage( Message msg ) {
        super.handleMessage(msg);
        // Only message 1009 is acted on here; other codes go only to the superclass.
        if(1009 == msg.what){
            ApiResponse response = (ApiResponse)msg.obj;
            // Only status 1 counts as saved; any other status leaves the screen open with a
            // failure toast.
            if(1 == response.getStatus()){
                ToastUtils.toastShow(getApplicationContext(), R.string.save_success);
                EventBus.getDefault().post(2003);
                finish();
            }else{
                ToastUtils.toastShow(getApplicationContext(), R.string.save_fail);
            }
        }
    }

    @Override
    public void onLeftButtonClick() {
        confirmExit();
    }
    @Override
    public void onBackPressed() {
        confirmExit();
        super.onBackPressed();
    }
    private void confirmExit(){
        LogUtil.i( "lihua  onBackPressed mUserCard--- " + userCard);
        // Posting 2004 also closes InviteFriendsActivity; with a card that has values, only this
        // screen closes.
        if(userCard == null || (userCard != null && !userCard.isHaveValue())){
            EventBus.getDefault().post(2004);
        }
        finish();
    }
}

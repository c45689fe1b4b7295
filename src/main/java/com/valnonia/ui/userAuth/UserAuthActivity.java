/*
 * Lets the user pick one certification type from a grid and continue to the application screen.
 * onCreate reads page parameters, binds the grid and button, then requests the type list.
 * handleMessage fills a headline with the number of certified users and hands the list to the
 * adapter. Selection lives in the isSelect flags of the certTypes list, which onItemClick rewrites
 * and onClick scans to find the id passed on as "ci_ti".
 */
package com.valnonia.ui.userAuth;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.userAuth.CertificationTypeDataEntity;
import com.valnonia.core.bean.userAuth.CertificationTypeEntity;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.BusinessRequestEnum;
import io.fabric.sdk.android.Fabric;
import com.valnonia.core.utils.SpannableBuilder;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;
import java.util.List;

/**
 * 买家认证  选择认证类型
 */
public class UserAuthActivity extends AbstractFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    private GridView certGridView;
    private TextView authNumberView;
    private TextView authButton;
    private CertificationTypeAdapter certAdapter;
    /**
     * Set only in handleMessage and null until the list arrives.
     */
    private List<CertificationTypeEntity> certTypes;

    /**
     * Keeps its last value between clicks, and is 0 until a selected type has been found.
     */
    private long selectedTypeId;

    /**
     * Only forwarded to the next screen; it stays null when the page parameter is absent.
     */
    private BusinessRequestEnum businessRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(com.valnonia.R.layout.activity_user_auth);
        initTitleBarWithTitle("买家认证");
        readUrlParams();
        initViews();
        loadData();
    }

    /**
     * 读取页面参数
     */
    private void readUrlParams() {
        HashMap<String, String> hashMap = this.getUrlParam();
        if (hashMap != null) {
            if (hashMap.containsKey("it_id")) {

            }
            if (hashMap.containsKey(ActivityExtraKey.BUSINESS_REQUEST.toString())) {
                businessRequest = BusinessRequestEnum.getBusinessRequest(hashMap.get(ActivityExtraKey.BUSINESS_REQUEST.toString()));
            }
        }
    }

    private void loadData() {
        // The dialog is closed again in handleMessage.
        showDialog();
        ApiClient.getInstance(this).getCertificationType(AppPreferences.getToken(this), handler);
    }

    private void initViews(){
        certGridView = (GridView) findViewById(R.id.mGridview);
        // certTypes is still null at this point; the adapter gets the real list later through
        // updateDatas.
        certAdapter = new CertificationTypeAdapter(this, certTypes);
        certGridView.setAdapter(certAdapter);
        certGridView.setOnItemClickListener(this);
        authNumberView = (TextView) findViewById(R.id.apply_user_auth_number);
        authButton = (TextView) findViewById(R.id.user_auth_btn);
        authButton.setOnClickListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 18005: // 获取认证类型
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(this, getResources().getString(com.valnonia.R.string.address_dic_get_fail));
                } else {
                    if (response != null && response.getData() != null) {
                        CertificationTypeDataEntity data = (CertificationTypeDataEntity)response.getData();
                        // Builds one coloured line with the certified count highlighted between
                        // two fixed phrases.
                        SpannableBuilder builder = new SpannableBuilder();
                        builder.AddColor("#DAB176", "已有");
                        builder.AddColor("#FF6600", data.getCertificationNum()+"");
                        builder.AddColor("#DAB176", "人完成认证");
                        authNumberView.setText(builder.ToSpannedText());
                        // Stored so that onClick and onItemClick work on this same list later.
                        certTypes = data.getCertificationTypeList();
                        certAdapter.updateDatas(certTypes);
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.user_auth_btn: // 下一步
                // Before the list has loaded, the button does nothing.
                if (certTypes == null) {
                    break;
                }
                // Takes the first item flagged as selected. If none is flagged, the id from an
                // earlier pick, or 0, is sent instead.
                for (int i=0 ; i<certTypes.size(); i++) {
                    if (certTypes.get(i).isSelect()) {
                        selectedTypeId = certTypes.get(i).getCertificationTypeId();
                        break;
                    }
                }
                HashMap<String, String> map = new HashMap<String, String>();
                if (businessRequest != null) {
                    map.put(ActivityExtraKey.BUSINESS_REQUEST.toString(), businessRequest.toString());
                }
                map.put("ci_ti", selectedTypeId+"");
                startClass(R.string.UserAuthApplyActivity, map);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A disabled type clears every selection and disables the button. An enabled type becomes
        // the only selected item and enables the button. Both paths refresh the adapter so the
        // grid redraws.
        if (certTypes.get(position).getEnabledCertification() == 0) { //认证类型未开启不可操作
            setButtonEnabled(false);
            for (int i=0 ; i<certTypes.size(); i++) {
                certTypes.get(i).setSelect(false);
            }
            certAdapter.updateDatas(certTypes);
        } else {
            setButtonEnabled(true);
            certTypes.get(position).setSelect(true);
            for (int i=0 ; i<certTypes.size(); i++) {
                if ( i != position) {
                    certTypes.get(i).setSelect(false);
                }
            }
            certAdapter.updateDatas(certTypes);
        }
    }

    private void setButtonEnabled(boolean clickEnabled) {
        authButton.setEnabled(clickEnabled);
    }
}

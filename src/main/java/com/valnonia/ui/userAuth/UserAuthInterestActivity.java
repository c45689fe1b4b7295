/*
 * Shows the signed-in user's certification benefits. On creation it binds the layout views, shows
 * a progress dialog and requests the certification data with the stored token, passing the
 * activity's handler. The reply arrives in handleMessage, which closes the dialog and fills in the
 * avatar, name, privilege categories and one tappable image row per certification type. The
 * service phone number from that reply is kept in a field so the contact view's click handler can
 * offer a call; until the reply arrives that field is null.
 */
package com.valnonia.ui.userAuth;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.component.dialog.DialogHelper2;
import com.valnonia.component.widgets.CircleImageView;
import com.valnonia.core.bean.userAuth.CertificationScopeEntity;
import com.valnonia.core.bean.userAuth.CertificationSuccessDataEntity;
import com.valnonia.core.bean.userAuth.CertificationTypeEntity;
import io.fabric.sdk.android.Fabric;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class UserAuthInterestActivity extends AbstractFragmentActivity
        implements View.OnClickListener {

    private CircleImageView userLogo;
    private TextView nicknameText;
    /**
     * 大认证图
     */
    private ImageView authPicView;
    /**
     * 联系入驻小二
     */
    private TextView callView;

    /**
     * 我的特权范围
     */
    private TextView scopeText;

    private LinearLayout scopeLayout;
    private LinearLayout imageLayout;
    private DisplayImageOptions avatarOptions = ImageLoaderHelper.getOptions(R.drawable.mrtx);
    private DisplayImageOptions imageOptions = ImageLoaderHelper.getOptions(R.drawable.cp_bg);
    /**
     * Filled from the certification reply in handleMessage and read by onClick; it stays null
     * until a successful reply arrives.
     */
    private String serviceMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is started through Fabric before the layout is set, so crashes during the
        // rest of setup can be reported.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_interest_user_auth);

        initTitleBarWithTitle("我的权益");
        initData();
        // Views are bound before loadData runs, so the fields that handleMessage writes into are
        // already set when the reply comes back.
        initViews();
        loadData();
    }

    private void initData() {

    }

    private void loadData() {
        // The progress dialog opened here is closed at the top of handleMessage, whatever message
        // arrives.
        showDialog();
        // The request is keyed by the token from AppPreferences and answers through the activity's
        // handler, which leads into handleMessage.
        ApiClient.getInstance(this).succesCertification(AppPreferences.getToken(this), handler);
    }

    private void initViews() {
        userLogo = (CircleImageView) findViewById(R.id.user_logo);
        nicknameText = (TextView) findViewById(R.id.user_nickname);
        authPicView = (ImageView) findViewById(R.id.user_auth_pic);
        callView = (TextView) findViewById(R.id.user_call);
        scopeText = (TextView) findViewById(R.id.user_auth_scope);
        scopeLayout = (LinearLayout) findViewById(R.id.user_auth_scope_layout);
        imageLayout = (LinearLayout) findViewById(R.id.user_auth_image_layout);
        callView.setOnClickListener(this);
    }

    @Override
    public void handleMessage(Message msg) {
        // Closing first means the dialog goes away even for message codes this switch does not
        // handle.
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        switch (msg.what) {
            case 18006:
                // A status of 0 is treated as failure: a toast is shown and none of the views are
                // filled.
                if (response.getStatus() == 0) {
                    ToastUtils.toastShow(UserAuthInterestActivity.this, getResources().getString(R.string.address_dic_get_fail));
                    return;
                } else if (response != null && response.getData() != null) {
                    CertificationSuccessDataEntity data = (CertificationSuccessDataEntity) response.getData();
                    //头像
                    ImageLoader.getInstance().displayImage(data.getBuyerLogo(), userLogo, avatarOptions);
                    //昵称
                    nicknameText.setText(data.getStallsName());
                    serviceMobile = data.getUserServiceMobile();
                    //特权类名 和 特权图片
                    List<String> scopeNameList = new ArrayList<>();

                    // When the list is null or empty, the whole scope row is hidden instead of
                    // showing an empty label.
                    if (data.getCertificationScopeList() != null && data.getCertificationScopeList().size() > 0) {
                        for (CertificationScopeEntity certificationScopeEntity : data.getCertificationScopeList()) {
                            scopeNameList.add(certificationScopeEntity.getScopeName());
                        }
                        // The scope names are collected in list order and joined by StringUtils2
                        // into one label after the fixed prefix.
                        scopeText.setText("我的特权类目: " + StringUtils2.listToCommaString(scopeNameList));
                    } else {
                        scopeLayout.setVisibility(View.GONE);
                    }
                    List<CertificationTypeEntity> certificationInfoTypeList
                            = data.getCertificationInfoTypeList();

                    // One row is added per entry, so three certification types give three image
                    // rows stacked in imageLayout; rows are appended to whatever the layout
                    // already holds.
                    if (certificationInfoTypeList != null && certificationInfoTypeList.size() > 0) {
                        for (int m = 0; m < certificationInfoTypeList.size(); m++) {
                            getLayoutInflater();
                            // The row is inflated with a null parent, so its own root layout
                            // parameters are not applied; addView then gives it the container's
                            // defaults.
                            View certInfoView = LayoutInflater.from(this).inflate(R.layout.
                                            item_user_auth_image_layout,
                                    null);
                            imageLayout.addView(certInfoView);
                            ImageView img = (ImageView) certInfoView.findViewById(R.id.
                                    user_auth_type_image);

                            final CertificationTypeEntity typeEntity = certificationInfoTypeList
                                    .get(m);
                            // A null entry still leaves its inflated row in the layout, just
                            // without an image or a click action.
                            if (typeEntity != null) {
                                ImageLoader.getInstance().displayImage(certificationInfoTypeList.get(m)
                                        .getImg(), img, imageOptions);
                                // Only entries with a non-empty URL open a page on tap, through
                                // the inherited startClass; the else branch clears any listener so
                                // the image does nothing.
                                if (!TextUtils.isEmpty(typeEntity.getUrl())) {
                                    img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startClass(typeEntity.getUrl(), null);
                                        }
                                    });
                                } else {
                                    img.setOnClickListener(null);
                                }
                            }

                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_call:
                // Uses whatever number the last reply stored; before that, serviceMobile is null.
                DialogHelper2.connectMyPhone(this,serviceMobile);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows a store's business license page inside a loading-style activity that swaps fragments in
 * frame_content. loadData takes the store id from the URL parameters and shows an error fragment
 * when the id is missing or empty, or LicenseFragment otherwise. viewLicense puts a
 * LoadingFragment in place and requests the license picture. The reply comes back through
 * handleMessage, which ends by showing LicensePictureFragment with the store id and either the
 * picture URL or null.
 */
package com.valnonia.ui.license.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import com.valnonia.core.bean.license.GetLicensePicture;
import com.valnonia.core.enums.ActivityExtraKey;
import io.fabric.sdk.android.Fabric;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.activity.LoadingActivity;
import com.valnonia.ui.common.fragment.LoadingFragment;
import com.valnonia.ui.license.fragment.LicenseFragment;
import com.valnonia.ui.license.fragment.LicensePictureFragment;

import java.util.HashMap;

public class LicenseActivity extends LoadingActivity {

    /**
     * A final int with a constant initializer is a compile-time constant, which lets it serve as a
     * case label in handleMessage.
     */
    private final int licenseRequestCode = 10000;
    private String storeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initTitleBarWithTitle("工商执照公示");


        // Crashlytics is started through Fabric after the base onCreate has run.
        Fabric.with(this, new Crashlytics());
    }

    private void loadStoreId(){
        HashMap<String, String> param = getUrlParam();
        if (param.containsKey(ActivityExtraKey.STORE_ID.toString())) {
            storeId = param.get(ActivityExtraKey.STORE_ID.toString());
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // The activity finishes only when back() returns true.
        if (back()) {
            finish();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case licenseRequestCode:
                ApiResponse result=(ApiResponse)msg.obj;
                // A null response, a status of 0, a null picture or an empty URL each lead to
                // showPicture(null).
                if(result != null && result.getStatus() != 0 ){
                    GetLicensePicture picture=(GetLicensePicture)result.getData();
                    String url = null;
                    if(picture != null){
                        url = picture.getPicUrl();
                    }
                    if(TextUtils.isEmpty(url)){
                        showPicture(null);
                    }else{
                        showPicture(url);
                    }
                }else{
                    showPicture(null);
                }
                break;
        }

    }

    private void showPicture(String imageUrl){
        LicensePictureFragment pictureFragment = new LicensePictureFragment();
        Bundle bundle = new Bundle();
        // Both values go into the fragment's arguments, so the image URL key may hold null.
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        bundle.putString(ActivityExtraKey.IMAGE_URL.toString(), imageUrl);
        pictureFragment.setArguments(bundle);
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        fTransaction.replace(R.id.frame_content, pictureFragment).commit();
    }

    @Override
    protected void loadData() {
        loadStoreId();
        // TextUtils.isEmpty covers both a missing parameter, which leaves storeId null, and an
        // empty value.
        if (TextUtils.isEmpty(storeId)) {
            showErrorFragment(false);
        } else {
            initViews();
        }
    }

    @Override
    protected void initViews() {
        LicenseFragment license = new LicenseFragment();
        FragmentTransaction fTransaction = fragmentManager.beginTransaction();
        fTransaction.setCustomAnimations(R.anim.push_right_in, R.anim.push_left_out);
        fTransaction.replace(R.id.frame_content, license).commit();
    }

    public void viewLicense(){
        LoadingFragment loadingFragment = new LoadingFragment();
        fragmentManager.beginTransaction().replace(R.id.frame_content, loadingFragment).commit();
        // The request code ties the reply to the matching case in handleMessage.
        ApiClient.getInstance(this).GetLicensePicture(storeId, licenseRequestCode, handler);
    }

}

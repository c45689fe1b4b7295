/*
 * Hosts a multi-step identity certification flow inside one frame container. afterViews parses
 * certification data passed as JSON in the URL parameters and adds the first fragment,
 * BaseInfoFragment, without a back-stack entry. Later steps arrive as CertificationEvent objects:
 * steps 1 and 2 stack a user-info and a photo fragment on top, each with its own back-stack name
 * and the event's info as a parcelable argument, and step 3 closes the activity. back() lets the
 * caller pop those stacked steps one at a time before leaving.
 */
package com.valnonia.certification.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.certification.AppResources;
import com.valnonia.certification.event.CertificationEvent;
import com.valnonia.certification.photo.BaseInfoFragment;
import com.valnonia.certification.photo.CertificatePhotoFragment;
import com.valnonia.certification.photo.UserInfoFragment;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.JsonUtils;

import java.util.HashMap;

/**
 * 用来接受ui传过来的点击事件 然后派发存在的fragment。
 */
public class AuthenticationInfoActivity extends ValnoNiaActivity {
    private CertificationInfoBean certificationInfo;
    @Override
    public void superViews() {
        super.superViews();
        // fragmentManager3 is set here and used by back, addFragment and replaceFragment, so
        // superViews must run before any of them or they hit a null field.
        fragmentManager3 = getSupportFragmentManager();
    }
    protected FragmentManager fragmentManager3;
    /**
     * Returns true only when the back stack is empty, telling the caller to leave; otherwise pops
     * the top step and returns false.
     */
    public boolean back() {
        boolean back = false;
        if (fragmentManager3.getBackStackEntryCount() == 0) {
            back = true;
        } else {
            getSupportFragmentManager().popBackStack();
        }
        return back;
    }

    @Override
    public int getViewId() {
        return AppResources.layout.activity_lyt;
    }

    @Override
    public void afterViews() {
        HashMap<String,String> params=getUrlParam();
        if(params!=null&&params.containsKey(ActivityExtraKey.AUTHENTICATION_INFO.toString())){
            // Without the parameter, or when parsing yields null, certificationInfo stays null and
            // is still passed to the first fragment.
            certificationInfo=JsonUtils.fromJson(params.get(ActivityExtraKey.AUTHENTICATION_INFO.toString()), CertificationInfoBean.class);
        }
        titleBar.init("企业/商户身份认证",true);
        BaseInfoFragment baseInfoFragment=new BaseInfoFragment();
        Bundle args=new Bundle();
        args.putParcelable(ActivityExtraKey.AUTHENTICATION_INFO.toString(), certificationInfo);
        baseInfoFragment.setArguments(args);
        addFragment(baseInfoFragment, null);
    }
    protected void replaceFragment(BaseUiFragment fragment, String str) {
        if (!isFinishing()) {
            FragmentTransaction fT = fragmentManager3
                    .beginTransaction();
            // A null or empty tag adds no back-stack entry, so back() cannot undo that
            // transaction; nothing happens once the activity is finishing, and
            // commitAllowingStateLoss lets the commit go through even after state was saved.
            if (!TextUtils.isEmpty(str)) {
                fT.addToBackStack(str);
            }
            fT.replace(AppResources.id.frame_content, fragment).commitAllowingStateLoss();
        }
    }
    /**
     * Same rules as replaceFragment, but add keeps earlier fragments in the container beneath the
     * new one.
     */
    protected void addFragment(BaseUiFragment fragment, String str) {
        if (!isFinishing()) {
            FragmentTransaction fT = fragmentManager3
                    .beginTransaction();
            if (!TextUtils.isEmpty(str)) {
                fT.addToBackStack(str);
            }
            fT.add(AppResources.id.frame_content, fragment).commitAllowingStateLoss();
        }
    }
    /**
     * Step values other than 1, 2 and 3 are ignored.
     */
    public void onEventMainThread(CertificationEvent event) {
        int step=event.getStep();
        if(step==1){
            UserInfoFragment userInfoFragment=new UserInfoFragment();
            CertificationInfoBean certificationInfo=event.getInfo();
            Bundle args=new Bundle();
            args.putParcelable(ActivityExtraKey.AUTHENTICATION_INFO.toString(),certificationInfo);
            userInfoFragment.setArguments(args);
            addFragment(userInfoFragment, "userInfo");
        }else if(step==2){
            CertificatePhotoFragment certificatePhotoFragment=new CertificatePhotoFragment();
            CertificationInfoBean certificationInfo=event.getInfo();
            Bundle args=new Bundle();
            args.putParcelable(ActivityExtraKey.AUTHENTICATION_INFO.toString(), certificationInfo);
            certificatePhotoFragment.setArguments(args);
            addFragment(certificatePhotoFragment, "photo");
        }else if(step==3){
            finish();
        }
    }


}

/*
 * Shows a user's submitted certification data read-only: company and contact details, the license
 * type and an icon per uploaded document. The data comes either as JSON in the URL parameters or,
 * when that key is absent, from a network request using the session token; both paths set
 * certificationInfo and isCertified before calling initDatas. The main layout stays hidden from
 * initView until initDatas has filled every field, and on missing data a failure toast is shown
 * instead. setImageIcon reads certificationInfo, so it relies on the data being set before
 * initDatas runs.
 */
package com.valnonia.certification.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.certification.AppResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.CertificateInfoStatusEnum;
import com.valnonia.core.enums.CertificateTypeEnum;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class CertificationDetailActivity extends ValnoNiaActivity {
    private LinearLayout detailMainLayout;
    private LinearLayout statusLayout;
    private TextDescribeView storeName;
    private TextDescribeView storeAddress;
    private TextDescribeView contactName1;
    private TextDescribeView contactPhone1;
    private TextDescribeView contactName2;
    private TextDescribeView contactPhone2;
    private TextDescribeView ownerName;
    private TextDescribeView cardNumber;
    private TextDescribeView cardType;
    private TextDescribeView registerNumber;
    private TextDescribeView organizationValue;
    private TextView cardFront;
    private TextView cardBack;
    private TextView cardAndPerson;
    private TextView cardBusinessLicense;
    private TextView cardOrganization;
    private TextView cardRegister;
    private CertificationInfoBean certificationInfo;
    /**
     * True only when status equals 2; controls the certified status banner in initDatas.
     */
    private boolean isCertified = false;
    @Override
    public int getViewId() {
        return AppResources.layout.activity_certification_detail;
    }

    @Override
    public void afterViews() {
        initView();
        urlParams = getUrlParam();
        if (StringUtils2.MapNotNull(urlParams) && urlParams.containsKey(ActivityExtraKey.AUTHENTICATION_INFO.toString())) {
            certificationInfo = JsonUtils.fromJson(urlParams.get(ActivityExtraKey.AUTHENTICATION_INFO.toString()), CertificationInfoBean.class);
            // A present key whose JSON parses to null lands in the toast branch and does not fall
            // back to the network request.
            isCertified = (certificationInfo != null && certificationInfo.getStatus() == 2) ? true : false;
            if (certificationInfo != null) {
                initDatas();
            } else {
                toast("获取认证资料失败！");
            }
        } else {
            getCertificationInfo();
        }
    }

    public void initView() {
        titleBar.init("认证资料",true);
        titleBar.setWhiteBackgroundTitle();
        detailMainLayout = (LinearLayout) findViewById(AppResources.id.certification_detail_main_layout);
        // Hidden until initDatas finishes binding, so partly filled fields are never seen.
        detailMainLayout.setVisibility(View.GONE);
        statusLayout = (LinearLayout) findViewById(AppResources.id.certification_status_layout);
        storeName = (TextDescribeView) findViewById(AppResources.id.store_name);
        storeAddress = (TextDescribeView) findViewById(AppResources.id.store_address);
        contactName1 = (TextDescribeView) findViewById(AppResources.id.contact_name1);
        contactPhone1 = (TextDescribeView) findViewById(AppResources.id.contact_phone1);
        contactName2 = (TextDescribeView) findViewById(AppResources.id.contact_name2);
        contactPhone2 = (TextDescribeView) findViewById(AppResources.id.contact_phone2);
        ownerName = (TextDescribeView) findViewById(AppResources.id.owner_name);
        cardNumber = (TextDescribeView) findViewById(AppResources.id.card_number);
        cardType = (TextDescribeView) findViewById(AppResources.id.card_type);
        registerNumber = (TextDescribeView) findViewById(AppResources.id.register_number);
        // These two rows start hidden; initDatas fills their text but nothing here makes them
        // visible again.
        registerNumber.setVisibility(View.GONE);
        organizationValue = (TextDescribeView) findViewById(AppResources.id.organization_value);
        organizationValue.setVisibility(View.GONE);
        cardFront = (TextView) findViewById(AppResources.id.card_front);
        cardBack = (TextView) findViewById(AppResources.id.card_back);
        cardAndPerson = (TextView) findViewById(AppResources.id.card_and_person);
        cardBusinessLicense = (TextView) findViewById(AppResources.id.card_business_license);
        cardOrganization = (TextView) findViewById(AppResources.id.card_organization);
        cardRegister = (TextView) findViewById(AppResources.id.card_register);
    }

    public void initDatas() {
        String[] userIdentityImgs = null;
        String[] companyImgs = null;
        if (isCertified) {
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusLayout.setVisibility(View.GONE);
        }
        storeName.setContentText(strFormat(certificationInfo.getCompanyName()));
        // formatAddress appends a space to each non-empty region part, so empty parts leave no
        // double space before the street address.
        String address = formatAddress(certificationInfo.getProvince())
                + formatAddress(certificationInfo.getCity()) + formatAddress(certificationInfo.getCounty())
                + StringUtils2.replaceNull(certificationInfo.getAddress());
        storeAddress.setContentText(strFormat(address));
        contactName1.setContentText(strFormat(certificationInfo.getCustomerName()));
        contactPhone1.setContentText(strFormat(certificationInfo.getCustomerMobile()));
        contactName2.setContentText(strFormat(certificationInfo.getCustomerNameBack()));
        contactPhone2.setContentText(strFormat(certificationInfo.getCustomerMobileBack()));
        ownerName.setContentText(strFormat(certificationInfo.getUserName()));
        cardNumber.setContentText(strFormat(certificationInfo.getUserIdentity()));
        cardType.setContentText(getICardType(certificationInfo.getCertificateImgType()));
        registerNumber.setContentText(strFormat(certificationInfo.getRegistNo()));
        organizationValue.setContentText(strFormat(certificationInfo.getOrganizationNo()));
        // Comma-separated URL lists; String.split drops trailing empty entries, so 'a,b,' gives
        // two items and the third slot shows the not-submitted icon, while 'a,,b' keeps an empty
        // middle item that also shows as not submitted.
        if (StringUtils2.StringNotNull(certificationInfo.getUserIdentityImg())) {
            userIdentityImgs = certificationInfo.getUserIdentityImg().split(",");
        }
        if (StringUtils2.StringNotNull(certificationInfo.getCompanyImg())) {
            companyImgs = certificationInfo.getCompanyImg().split(",");
        }
        // Identity images map by position: 0 front, 1 back, 2 card held with person; any missing
        // index passes an empty string.
        setImageIcon(cardFront, userIdentityImgs != null && userIdentityImgs.length > 0 ? userIdentityImgs[0] : "");
        setImageIcon(cardBack, userIdentityImgs != null && userIdentityImgs.length > 1 ? userIdentityImgs[1] : "");
        setImageIcon(cardAndPerson, userIdentityImgs != null && userIdentityImgs.length > 2 ? userIdentityImgs[2] : "");
        // The three-license type uses company images in positions 0 to 2; every other type uses
        // only position 0 and hides the other two slots with INVISIBLE, which keeps their layout
        // space.
        if (certificationInfo.getCertificateImgType() == CertificateTypeEnum.THREE_TYPE_LICENSE.getType()) {
            cardOrganization.setVisibility(View.VISIBLE);
            cardRegister.setVisibility(View.VISIBLE);
            setImageIcon(cardBusinessLicense, companyImgs != null && companyImgs.length > 0 ? companyImgs[0] : "");
            setImageIcon(cardOrganization, companyImgs != null && companyImgs.length > 1 ? companyImgs[1] : "");
            setImageIcon(cardRegister, companyImgs != null && companyImgs.length > 2 ? companyImgs[2] : "");
        } else {
            if(certificationInfo.getCertificateImgType() == CertificateTypeEnum.ENTERPRISE_CERTIFICATE.getType()){
                // This type reuses the license slot, relabelled for its certificate.
                cardBusinessLicense.setText("事业单位证书");
            }
            cardOrganization.setVisibility(View.INVISIBLE);
            cardRegister.setVisibility(View.INVISIBLE);
            setImageIcon(cardBusinessLicense, companyImgs != null && companyImgs.length > 0 ? companyImgs[0] : "");
        }
        detailMainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the icon above the text: the not-submitted icon for an empty URL, the checking icon
     * while the status is CHECKING, and the certified icon for any other status.
     */
    public void setImageIcon(TextView textView, String imgUrl) {
        textView.setCompoundDrawablePadding(10);
        if (TextUtils.isEmpty(imgUrl)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, AppResources.drawable.icon_image_uncommit, 0, 0);
        } else {
            if (certificationInfo.getStatus() == CertificateInfoStatusEnum.CHECKING.getType()) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, AppResources.drawable.icon_image_check, 0, 0);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, AppResources.drawable.icon_image_certified, 0, 0);
            }
        }
    }

    /**
     * Returns the placeholder 一 for null or empty text so no field displays blank.
     */
    public String strFormat(String str) {
        String returnStr = "一";
        if (!TextUtils.isEmpty(str)) {
            returnStr = str;
        }
        return returnStr;
    }

    /**
     * Maps a certificate type code to its enum's display name; unknown codes get the same 一
     * placeholder as strFormat.
     */
    public String getICardType(int code) {
        String str = "一";
        if(code == CertificateTypeEnum.INDIVIDUAL_MERCHANT.getType()){
            str = CertificateTypeEnum.INDIVIDUAL_MERCHANT.getName();
        } else if (code == CertificateTypeEnum.THREE_TYPE_LICENSE.getType()) {
            str = CertificateTypeEnum.THREE_TYPE_LICENSE.getName();
        } else if (code == CertificateTypeEnum.THREE_IN_ONE_LICENSE.getType()) {
            str = CertificateTypeEnum.THREE_IN_ONE_LICENSE.getName();
        } else if (code == CertificateTypeEnum.PRIVATE_ENTERPRISE.getType()) {
            str = CertificateTypeEnum.PRIVATE_ENTERPRISE.getName();
        } else if (code == CertificateTypeEnum.ENTERPRISE_CERTIFICATE.getType()) {
            str = CertificateTypeEnum.ENTERPRISE_CERTIFICATE.getName();
        }
        return str;
    }

    /**
     * Returns the cleaned text with one trailing space, so 'X' becomes 'X ', while an empty result
     * stays empty.
     */
    public String formatAddress(String str) {
        String address = "";
        address = StringUtils2.replaceNull(str);
        if (address.length() > 0) {
            address = address + " ";
        }
        return address;
    }

    /**
     * Used when no data was passed in; only the success callback is handled here, applying the
     * same null check and status-2 rule as afterViews.
     */
    public void getCertificationInfo() {
        ApiManager.getInstance().getIsUserCertificationNetApi(new DataCallback<CertificationInfoBean>(new CertificationInfoBean(), this) {
            @Override
            public void onSuccess(CertificationInfoBean data, int code) {
                certificationInfo = data;
                if (certificationInfo != null) {
                    isCertified = (certificationInfo.getStatus() == 2) ? true : false;
                    initDatas();
                } else {
                    toast("获取认证资料失败！");
                }
            }
        }).getCertificationInfo(getToken());
    }

    /**
     * Filled in afterViews from getUrlParam and only read there.
     */
    HashMap<String, String> urlParams;
}

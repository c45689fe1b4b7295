/*
 * Collects a service application: an applicant name, a mobile number, a province/city/district
 * chosen in a picker and a street address, and then submits them. Every text change and every
 * picker selection runs onAddressChanged, which snapshots the trimmed fields. It enables submit
 * only when all fields are filled, the mobile passes isMobileNO and a full region is chosen.
 * Tapping the address field checks the region list version before the picker from
 * ServiceApplyBaseFragment opens. Submitting validates the mobile again, sends the snapshot with
 * the region codes and, on success, updates applyDetail and posts two events.
 */
package com.valnonia.certification.apply;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.valnonia.certification.R;
import com.valnonia.certification.api.CertificationApiManager;
import com.valnonia.certification.event.HappyBuyServiceEvent;
import com.valnonia.certification.event.ServiceActionEvent;
import com.valnonia.certification.cache.CityInfoPrefs;
import com.valnonia.component.widgets.TextDescribeView;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.userAuth.HappyBuyServiceApplyDetail;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;

public class HappyBuyApplyFragment extends ServiceApplyBaseFragment implements TextWatcher, View.OnClickListener {


    /**
     * Assigned in afterViews; onAddressChanged drives its enabled state.
     */
    protected TextView submitButton;
    private TextDescribeView nameView;
    private TextDescribeView mobileView;
    private TextDescribeView streetView;

    /**
     * Snapshots taken in onAddressChanged; submitApply sends these values, not the live view text.
     */
    private String applicantName;
    private String mobileNumber;
    private String streetAddress;

    @Override
    public int getViewId() {
        return R.layout.fragment_service_apply_happy_buy;
    }


    @Override
    protected void afterViews() {
        super.afterViews();
        nameView = (TextDescribeView) view.findViewById(R.id.name);
        mobileView = (TextDescribeView) view.findViewById(R.id.mobile);
        // addressView is the base-class field, so the picker callback in showCitySelector can
        // write the chosen region text into it.
        addressView = (TextDescribeView) view.findViewById(R.id.address);
        streetView = (TextDescribeView) view.findViewById(R.id.street);
        submitButton = (TextView) view.findViewById(R.id.button_submit);
        nameView.addContentTextWatch(this);
        mobileView.addContentTextWatch(this);
        addressView.addContentTextWatch(this);
        streetView.addContentTextWatch(this);
        addressView.setClick(this);
        setStepLabels("提交申请", "实地认证", "完成申请");
        // This form is the first step of the three-step header.
        showStep(1);
        if (applyDetail != null) {
            nameView.setContentText(applyDetail.getName());
            mobileView.setContentText(applyDetail.getMobile());
            streetView.setContentText(applyDetail.getAdress());
        }
        // The region text starts empty even when applyDetail is present, because province, city
        // and district are only ever set by the picker.
        addressView.setContentText("");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    @Override
    protected void onAddressChanged() {
        applicantName = nameView.getContentText().trim();
        mobileNumber = mobileView.getContentText().trim();
        streetAddress = streetView.getContentText().trim();
        if (!TextUtils.isEmpty(applicantName) && !TextUtils.isEmpty(mobileNumber) && !TextUtils.isEmpty(streetAddress)
                && StringUtils2.isMobileNO(mobileNumber)) {
            // A region counts only when all three levels are set; for example, a picked province
            // and city with no district still keeps the button disabled.
            if (province == null || city == null || district == null) {
                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAddressChanged();
    }

    private boolean isMobileValid() {
        boolean isValid = true;
        if (!StringUtils2.isMobileNO(mobileNumber)) {
            isValid = false;
            ToastUtils.toastShow(getContext(), R.string.toast_text_error_mobile);
        }
        return isValid;
    }

    @Override
    public void onClick(View v) {
        // Three cases: with no server version known, it calls requestCityInfoVersion; with a
        // server version that differs from the one cached for this service type, it refetches the
        // list, which then opens the picker; with matching versions, it opens the picker only once
        // the cached list is marked ready and shows a toast otherwise.
        String localVersion = CityInfoPrefs.getCityInfoListVersion(getContext(), serviceTypeId);
        if (TextUtils.isEmpty(serviceVersion)) {
            requestCityInfoVersion();
        } else {
            if (!serviceVersion.equalsIgnoreCase(localVersion))
            {
                fetchCityList();
            }else {
                if (CityInfoPrefs.isCityInfoListReady(getContext(), serviceTypeId))
                {
                    showCityPicker();
                } else {
                    ToastUtils.toastShow(getContext(), "正在同步地区数据");
                }
            }
        }
    }

    @Override
    protected void onSubmit() {
        // The button is enabled only with a valid mobile already, but the check runs again here
        // and shows a toast if it fails.
        if (isMobileValid()) {
            submitApply();
        }
    }

    private void submitApply() {
        String token = getToken();
        DataCallback<IApiNetMode> submitDataCallback = new DataCallback<IApiNetMode>(null, this) {
            @Override
            public void onSuccess(IApiNetMode commonObjectInfo, int responseCode) {
                // A fresh detail is created when the screen was opened without one, so the posted
                // events carry a filled object.
                if (applyDetail == null) {
                    applyDetail = new HappyBuyServiceApplyDetail();
                }
                // Location joins the names with spaces, for example "A B C", whereas the address
                // field shows them joined without spaces.
                applyDetail.setLocation(province.getName() + " " + city.getName() + " " + district.getName());
                applyDetail.setAdress(streetAddress);
                applyDetail.setMobile(mobileNumber);
                applyDetail.setName(applicantName);
                EventBusUtils.post(new HappyBuyServiceEvent(applyDetail, 1));
                EventBusUtils.post(new ServiceActionEvent(serviceTypeId, 1));
            }
        };
        // Sends the region codes of the three picked levels; submit is only enabled after all
        // three were picked, which keeps these calls from meeting null.
        CertificationApiManager.getInstance().getIAuthenticationNetApi(submitDataCallback)
                .saveHappyBuyServiceApply(token, serviceTypeId, applicantName, mobileNumber,
                        province.getProvinceCode(), city.getCityCode(), district.getDistrictCode(), streetAddress);
    }
}

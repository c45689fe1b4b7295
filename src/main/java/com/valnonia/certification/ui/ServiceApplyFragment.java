/*
 * Shows one service passed in the fragment arguments under "serviceBean": its image, usage count,
 * an opened badge, an optional detail link and an apply button. The button's look and click target
 * depend on the service status. setApplyButton maps each status to one of three button styles.
 * onClick uses the same status, plus the apply type, pass flag and experience flag, to choose
 * which screen to open, passing the bean serialized to JSON. Clicks on the image or the detail
 * text open the service's detail URL.
 */
package com.valnonia.certification.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.certification.AppResources;
import com.valnonia.certification.R;
import com.valnonia.certification.widget.ServiceImageView;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ApplyServiceStatusEnum;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class ServiceApplyFragment extends BaseUiFragment implements View.OnClickListener {

    @Override
    public int getViewId() {
        return AppResources.layout.fragment_service_apply;
    }

    ServiceImageView serviceImage;

    Button applyButton;
    TextView detailText;

    TextView applyNumText;

    ImageView serviceOpenIcon;
    /**
     * Read once in initServiceDatas and shared by the styling and click handlers; it stays null if
     * the argument is missing.
     */
    ApplyServiceBean serviceBean;

    @Override
    protected void afterViews() {

        detailText = (TextView) findViewById(AppResources.id.tv_service_detail);
        detailText.setOnClickListener(this);

        applyButton = (Button) findViewById(AppResources.id.service_apply_btn);
        applyButton.setOnClickListener(this);
        serviceImage = (ServiceImageView) findViewById(AppResources.id.service_image);
        serviceImage.setOnClickListener(this);
        applyNumText = (TextView) findViewById(AppResources.id.service_apply_num_value);
        serviceOpenIcon = (ImageView) findViewById(AppResources.id.service_open_icon);
        // Starts hidden and is shown only when the bean's status calls for it.
        serviceOpenIcon.setVisibility(View.GONE);

        applyButton.setVisibility(View.VISIBLE);
        detailText.setVisibility(View.GONE);
        initServiceDatas();

    }


    public void initServiceDatas() {
        // getArguments() must be non-null here; a missing "serviceBean" entry only leaves the
        // views in their default state.
        serviceBean = (ApplyServiceBean) this.getArguments().get("serviceBean");
        if (serviceBean != null) {
            setApplyButton();
            // E.g. a count of 12 shows "12人使用该服务".
            applyNumText.setText("" + serviceBean.getCurrentServiceCount() + "人使用该服务");

            // The badge marks a service that was opened, whether it is still running or has since
            // stopped.
            if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_SERVICE_SUCCESS.getType() || serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_STOP.getType()) {
                serviceOpenIcon.setVisibility(View.VISIBLE);
            }

            if (StringUtils2.StringNotNull(serviceBean.getDetailUrl())) {
                detailText.setVisibility(View.VISIBLE);
            } else {
                detailText.setVisibility(View.GONE);
            }

            ImageLoader.displayImage(serviceBean.getServiceImg(), serviceImage);
        }
    }

    /**
     * Maps status to style: not yet applied, user-cancelled, checking and awaiting merchant data
     * use style 1; rejections, cancellations and stopped use style 2; success uses style 3 with
     * the service name as its text. Most texts are empty, and a status matching none of these
     * leaves the button as the layout set it.
     */
    public void setApplyButton() {

        if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_SERVICE.getType() || serviceBean.getStatus() == ApplyServiceStatusEnum.USER_CANCEL_APPLY.getType()) { //还未申请的,点申请
            setButtonStyle("", 1);

        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_REJECT.getType()) { //申请失败
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_REJECT.getType()) { //店铺申请失败
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_REJECT.getType()) { //邻里认证审核失败
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_CANCEL.getType()) { //店铺服务已取消
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_CANCEL.getType()) { //邻里认证已取消
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_CHECKING.getType()) { //审核中
            setButtonStyle("", 1);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_SERVICE_SUCCESS.getType()) { //申请成功并开通
            setButtonStyle(serviceBean.getServiceName(), 3);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_STOP.getType()) { //服务已停止
            setButtonStyle("", 2);
        } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_DATA_CHECKING.getType()) { //待商家提交资料的

            // Awaiting data with experience allowed keeps style 1 but gets a label; onClick sends
            // this case to the entry URL.
            if (serviceBean.getAllowExperience() == 1) { // 申请中可体验
                setButtonStyle("申请中(点击体验)", 1);
            } else {
                setButtonStyle("", 1);
            }
        }

    }

    /**
     * Styles 1 and 3 use light text and clear any side icons, while style 2 uses dark text with an
     * arrow on the right; any other type only sets the text.
     */
    public void setButtonStyle(String buttonText, int type) {
        applyButton.setText(buttonText);
        switch (type) {
            case 1:
                applyButton.setTextColor(Color.parseColor("#FEFEFE"));
                applyButton.setBackgroundResource(AppResources.drawable.service_apply_start_button);
                applyButton.setCompoundDrawables(null, null, null, null);
                break;
            case 2:
                applyButton.setTextColor(getResources().getColor(R.color.text333333));
                applyButton.setBackgroundResource(AppResources.drawable.service_apply_cancel_button);
                applyButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, AppResources.drawable.icon_service_apply_arrow, 0);
                break;
            case 3:
                applyButton.setTextColor(Color.parseColor("#FEFEFE"));
                applyButton.setBackgroundResource(AppResources.drawable.service_apply_open_button);
                applyButton.setCompoundDrawables(null, null, null, null);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == AppResources.id.service_apply_btn) { //点击申请按钮
            // Apply type 1 makes the button do nothing, as does a missing bean.
            if (serviceBean == null || serviceBean.getApplyType() == 1) {
                return;
            }

            final HashMap<String, String> hashMap = new HashMap<>();
            // Every screen opened with extras receives the whole bean as JSON under
            // SERVICE_APPLY_INFO.
            hashMap.put(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), JsonUtils.toJson(serviceBean));

            if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_SERVICE.getType()
                    || serviceBean.getStatus() == ApplyServiceStatusEnum.USER_CANCEL_APPLY.getType()) { //还未申请的,点申请

                // Apply type 3 needs the pass flag: with isPass 1 it goes straight to submission,
                // otherwise a confirmation dialog leads to AuthenticationInfoActivity first.
                if (serviceBean.getApplyType() == 3) {

                    if (serviceBean.getIsPass() == 1) {

                        startClass(AppResources.string.ServiceApplySubmitActivity, hashMap);
                    } else {
                        // hashMap is final so the dialog's listener can pass the same extras after
                        // dismissing the dialog.
                        final ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        confirmDialog.show(null, "", null, "", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                confirmDialog.dismiss();
                                startClass(AppResources.string.AuthenticationInfoActivity, hashMap);
                            }
                        });


                    }
                } else {
                    startClass(AppResources.string.ServiceApplySubmitActivity, hashMap);
                }

            } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_CHECKING.getType()) { //审核中
                startClass(AppResources.string.ServiceApplySubmitActivity, hashMap);

            } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.APPLY_SERVICE_SUCCESS.getType()) { //申请成功并开通
                // An opened service goes to its entry URL with no extras.
                startClass(serviceBean.getEntryUrl(), null);

            } else if (serviceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_DATA_CHECKING.getType()) { //待商家提交资料的

                if (serviceBean.getAllowExperience() == 1) { // 申请中可体验
                    startClass(serviceBean.getEntryUrl(), null);
                } else {
                    startClass(AppResources.string.ServiceApplySubmitActivity, hashMap);
                }

            } else {
                // Any other status, such as the rejected, cancelled and stopped ones, opens the
                // certification status screen.
                startClass(getString(AppResources.string.CertificationStatusActivity), hashMap);
            }

        } else if (id == AppResources.id.service_image || id == AppResources.id.tv_service_detail) {
            // The image and the detail text both open the detail URL without extras.
            startClass(serviceBean.getDetailUrl(), null);
        }
    }

}

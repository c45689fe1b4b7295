/*
 * Shows the outcome of either an identity certification or a service application, depending on
 * which key the URL parameters carry. afterViews fills exactly one of certificationInfo or
 * applyServiceBean in one of three ways: from JSON, by fetching it from the server, or by
 * assembling it from separate parameters. initDatas then picks the icon, title, reason and button
 * text from that object's status. getReasonValue may then fetch a reason text asynchronously and
 * write it over the one initDatas set. onClick checks the same two fields in the same order, so
 * whichever object is set decides both what is shown and what the button does.
 */
package com.valnonia.certification.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.certification.R;
import com.valnonia.certification.api.CertificationApiManager;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.bean.userAuth.ApplyServiceBean;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.bean.userAuth.HappyBuyServiceApplyDetail;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ApplyServiceStatusEnum;
import com.valnonia.core.enums.CertificateInfoStatusEnum;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

/**
 * 身份认证状态页面
 */
public class CertificationStatusActivity extends ValnoNiaActivity implements View.OnClickListener {

    /**
     * Hidden in initView and revealed only at the end of initDatas, so the page stays blank until
     * some branch reaches initDatas.
     */
    private LinearLayout statusLayout;//主页面
    private ImageView statusIcon;//状态图标
    private TextView statusTitle;//状态提示
    private TextView statusReason;//状态原因
    private LinearLayout valueLayout;//申请编号及提交时间
    private TextView applyNum;//申请编号
    private TextView applySubmitDate;//提交时间
    private Button statusButton;//状态按钮

    /**
     * When non-null, this wins over applyServiceBean in both initDatas and onClick.
     */
    private CertificationInfoBean certificationInfo;//相关认证信息
    private ApplyServiceBean applyServiceBean;

    /**
     * serviceType, serviceStatus, serviceTypeId and serviceName are copies of the values
     * getExApplyServiceBean reads from the URL parameters.
     */
    private int serviceType;
    private int serviceStatus;
    private String serviceTypeId;
    private String serviceName;

    /**
     * Kept as a field because getExApplyServiceBean reads it, so it must be assigned before that
     * method is called.
     */
    HashMap<String, String> urlParams;
    /**
     * "1" means fetch and show the certification record; any other value means build the service
     * bean from separate URL parameters.
     */
    private String applyType;//申请服务类型

    @Override
    public int getViewId() {
        return R.layout.activity_certification_status;
    }

    @Override
    public void afterViews() {
        // Views must be bound before any branch calls initDatas.
        initView();
        urlParams = getUrlParam();
        if (StringUtils2.MapNotNull(urlParams)) {
            if (urlParams.containsKey(ActivityExtraKey.AUTHENTICATION_INFO.toString())) {
                titleBar.setTitle("身份认证");
                certificationInfo = JsonUtils.fromJson(urlParams.get(ActivityExtraKey.AUTHENTICATION_INFO.toString()), CertificationInfoBean.class);
                initDatas();
            } else if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_INFO.toString())) {
                applyServiceBean = JsonUtils.fromJson(urlParams.get(ActivityExtraKey.SERVICE_APPLY_INFO.toString()), ApplyServiceBean.class);
                titleBar.setTitle(applyServiceBean.getServiceName());
                initDatas();
                // Runs after initDatas, so a reason fetched by the callback replaces the bean's
                // own reason text.
                getReasonValue();
            } else if (urlParams.containsKey(ActivityExtraKey.CERTIFICATON_APPLY_TYPE.toString())) {
                applyType = urlParams.get(ActivityExtraKey.CERTIFICATON_APPLY_TYPE.toString());
                if (applyType.equals("1")) {
                    titleBar.setTitle("身份认证");
                    // initDatas runs only inside the callback, and only when data is non-null, so
                    // the layout stays hidden until a record arrives.
                    getCertificationInfo(applyType);
                } else {
                    // getExApplyServiceBean parses the status, type and isPass parameters with
                    // Integer.parseInt. A non-numeric value throws here, initDatas is skipped and
                    // the page stays hidden.
                    try {
                        applyServiceBean = getExApplyServiceBean();
                        initDatas();
                        getReasonValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Both objects are null here, so initDatas only hides the value row and reveals
                // the layout with its default content.
                initDatas();
            }
        } else {
            initDatas();
        }
    }

    public void initView() {
        // Default title, replaced by setTitle in the afterViews branches that have data.
        titleBar.init("服务申请", true);
        titleBar.setWhiteBackgroundTitle();
        statusLayout = (LinearLayout) findViewById(R.id.certification_status_main_layout);
        statusLayout.setVisibility(View.GONE);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        statusTitle = (TextView) findViewById(R.id.status_title);
        statusReason = (TextView) findViewById(R.id.status_reason);
        valueLayout = (LinearLayout) findViewById(R.id.certification_value_layout);
        applyNum = (TextView) findViewById(R.id.apply_num);
        applySubmitDate = (TextView) findViewById(R.id.apply_submit_date);
        statusButton = (Button) findViewById(R.id.status_button);
        statusButton.setOnClickListener(this);
    }

    /**
     * Resets valueLayout to hidden on every call, so a repeat call from getCertificationInfo
     * starts clean. A status that matches no branch leaves the icon and title as the layout
     * defines them.
     */
    public void initDatas() {
        valueLayout.setVisibility(View.GONE);
        if (certificationInfo != null) {
            // Default reason and button for the reject and cancel cases; the CHECKING branch
            // overwrites both.
            statusReason.setText(certificationInfo.getCancelReason());
            statusTitle.setTextColor(Color.parseColor("#666666"));
            statusButton.setText("重新申请");
            if (certificationInfo.getStatus() == CertificateInfoStatusEnum.CHECKING.getType()) {//待审核
                statusIcon.setImageResource(R.drawable.icon_state_wait);
                statusTitle.setText(getString(R.string.certification_status_wait));
                // For example, auditDays 3 gives "预计3个工作日内完成认证审核".
                statusReason.setText("预计" + certificationInfo.getAuditDays() + "个工作日内完成认证审核");
                valueLayout.setVisibility(View.VISIBLE);
                // An empty apply code leaves only the label.
                applyNum.setText("申请编号：" + (StringUtils2.StringNotNull(certificationInfo.getApplyCode()) ? certificationInfo.getApplyCode() : ""));
                applySubmitDate.setText("提交时间：" + DateUtils.covertDateToString(certificationInfo.getCreateTime(), DateUtils.DATE_FORMAT));
                statusButton.setText("资料详情");
            } else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.REJECT.getType()) {//已拒绝
                statusIcon.setImageResource(R.drawable.icon_state_fail);
                statusTitle.setText("审核未通过");
            } else if (certificationInfo.getStatus() == CertificateInfoStatusEnum.CANCEL.getType()) {
                statusIcon.setImageResource(R.drawable.icon_state_cancel);
                statusTitle.setText("认证被取消");
            }
        } else if (applyServiceBean != null) {
            statusReason.setText(applyServiceBean.getReason());
            statusButton.setText("重新申请");
            statusTitle.setTextColor(Color.parseColor("#FF6600"));
            if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.APPLY_REJECT.getType()) {
                statusTitle.setText("申请被拒绝");
                statusIcon.setImageResource(R.drawable.icon_state_fail);
            } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_REJECT.getType()) {//服务审核拒绝
                statusTitle.setText("审核未通过");
                statusIcon.setImageResource(R.drawable.icon_state_fail);
            } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_REJECT.getType()) {//认证拒绝
                statusTitle.setText("认证未通过");
                statusIcon.setImageResource(R.drawable.icon_state_fail);
            } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_CANCEL.getType()) {//服务关闭
                statusTitle.setText("服务已关闭");
                statusIcon.setImageResource(R.drawable.state_icon_close);
            } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_CANCEL.getType()) {//认证取消
                statusTitle.setText("认证被取消");
                statusIcon.setImageResource(R.drawable.icon_state_cancel);
            } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.SERVICE_STOP.getType()) {//服务暂停
                statusTitle.setText("服务已暂停");
                statusButton.setVisibility(View.GONE);
                statusIcon.setImageResource(R.drawable.icon_state_cancel);
                valueLayout.setVisibility(View.VISIBLE);
                applyNum.setVisibility(View.GONE);
                applySubmitDate.setVisibility(View.VISIBLE);
                applySubmitDate.setText("");
            }
        }
        statusLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.status_button) {
            //处理按钮
            if (certificationInfo != null) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(ActivityExtraKey.AUTHENTICATION_INFO.toString(), JsonUtils.toJson(certificationInfo));
                if (certificationInfo.getStatus() == CertificateInfoStatusEnum.CHECKING.getType()) {
                    startClass(getString(R.string.CertificationDetailActivity), params);
                } else {
                    HashMap<String, String> exParams = new HashMap<String, String>();
                    startClass(R.string.AuthenticationInfoActivity, exParams);
                    finish();
                }
            } else if (applyServiceBean != null) {
                if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.APPLY_REJECT.getType()) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    // Rewriting the status to APPLY_SERVICE makes ServiceApplySubmitActivity, when
                    // the apply type is 3, call saveApply again instead of only showing the form.
                    applyServiceBean.setStatus(ApplyServiceStatusEnum.APPLY_SERVICE.getType());
                    params.put(ActivityExtraKey.SERVICE_APPLY_INFO.toString(), JsonUtils.toJson(applyServiceBean));
                    startClass(R.string.ServiceApplySubmitActivity, params);
                    finish();
                } else {
                    // deleteServiceInfo closes this page only after the server succeeds.
                    deleteServiceInfo(applyServiceBean.getServiceTypeId());
                }
            }
        }
    }

    //获取原因说明
    public void getReasonValue() {
        if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_CANCEL.getType()
                || applyServiceBean.getStatus() == ApplyServiceStatusEnum.BUYER_CERTIFICATION_REJECT.getType()) {
            getCertificationInfo("2");
        } else if (applyServiceBean.getStatus() == ApplyServiceStatusEnum.APPLY_REJECT.getType()) {
            getApplyServiceDetails();
        }
    }

    //获取认证服务详情
    public void getApplyServiceDetails() {
        DataCallback<HappyBuyServiceApplyDetail> dataCallback = new DataCallback<HappyBuyServiceApplyDetail>(new HappyBuyServiceApplyDetail(), this) {
            @Override
            public void onSuccess(HappyBuyServiceApplyDetail data, int code) {
                if (data != null) {
                    if (data.getIsTask() == 4) {
                        statusReason.setText(StringUtils2.StringNotNull(data.getRejectReason()) ? data.getRejectReason() : "");
                    } else {
                        statusReason.setText("");
                    }
                } else {
                    statusReason.setText("");
                }
            }
        };
        CertificationApiManager.getInstance().getIAuthenticationNetApi(dataCallback).getHappyBuyServiceApplyDetail(getToken(), applyServiceBean.getServiceTypeId());
    }

    //获取身份认证信息
    public void getCertificationInfo(final String type) {
        DataCallback<CertificationInfoBean> dataCallback = new DataCallback<CertificationInfoBean>(new CertificationInfoBean(), this) {
            @Override
            public void onSuccess(CertificationInfoBean data, int code) {
                if (type.equals("1")) {
                    if (data != null) {
                        certificationInfo = data;
                        initDatas();
                    }
                } else {
                    if (data != null) {
                        statusReason.setText(StringUtils2.StringNotNull(data.getCancelReason()) ? data.getCancelReason() : "");
                    }
                }
            }
        };
        ApiManager.getInstance().getIsUserCertificationNetApi(dataCallback).getCertificationInfo(getToken());
    }

    //重新申请按钮，点击删除服务申请信息
    public void deleteServiceInfo(String serviceTypeId) {
        DataCallback<CommonMode<String>> dataCallback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
            @Override
            public void onSuccess(CommonMode<String> data, int code) {
                finish();
            }
        };
        String token = getToken();
        ApiManager.getInstance().getIsUserCertificationNetApi(dataCallback).deleteServiceInfo(serviceTypeId, token);
    }

    //从url中取出相关数据，组装applyServiceBean对象
    public ApplyServiceBean getExApplyServiceBean() {
        ApplyServiceBean applyServiceBean = new ApplyServiceBean();
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_SERVICE_NAME.toString())) {
            serviceName = urlParams.get(ActivityExtraKey.SERVICE_APPLY_SERVICE_NAME.toString());
            applyServiceBean.setServiceName(serviceName);
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_SERVICE_ID.toString())) {
            serviceTypeId = urlParams.get(ActivityExtraKey.SERVICE_APPLY_SERVICE_ID.toString());
            applyServiceBean.setServiceTypeId(serviceTypeId);
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_SERIVCE_STATUS.toString())) {
            // Throws NumberFormatException on non-numeric text, which the try block in afterViews
            // catches.
            serviceStatus = Integer.parseInt(urlParams.get(ActivityExtraKey.SERVICE_APPLY_SERIVCE_STATUS.toString()));
            applyServiceBean.setStatus(serviceStatus);
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_SERVICE_TYPE.toString())) {
            serviceType = Integer.parseInt(urlParams.get(ActivityExtraKey.SERVICE_APPLY_SERVICE_TYPE.toString()));
            applyServiceBean.setApplyType(serviceType);
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_VERSION.toString())) {
            applyServiceBean.setVersion(urlParams.get(ActivityExtraKey.SERVICE_APPLY_VERSION.toString()));
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_IS_PASS.toString())) {
            applyServiceBean.setIsPass(Integer.parseInt(urlParams.get(ActivityExtraKey.SERVICE_APPLY_IS_PASS.toString())));
        }
        if (urlParams.containsKey(ActivityExtraKey.SERVICE_APPLY_BD_MOBILE.toString())) {
            applyServiceBean.setBdMobile(urlParams.get(ActivityExtraKey.SERVICE_APPLY_BD_MOBILE.toString()));
        }
        return applyServiceBean;
    }
}

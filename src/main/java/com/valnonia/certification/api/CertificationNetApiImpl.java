/*
 * Turns each certification and service-application call into a form POST. Each method fills a
 * HashMap with short field keys through ApiClient.putStringParams, then posts it to a fixed
 * endpoint with the listener field inherited from ApiBase. The callback given to the constructor
 * is handed to ApiBase, so every response reaches that one callback. The methods keep no state of
 * their own besides that listener.
 */
package com.valnonia.certification.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.userAuth.CertificationInfoBean;
import com.valnonia.core.enums.CertificateTypeEnum;

import java.util.HashMap;

public class CertificationNetApiImpl extends ApiBase implements IAuthenticationNetApi {


    /**
     * One instance serves one callback; CertificationApiManager creates a fresh one for each
     * caller.
     */
    public CertificationNetApiImpl(UiCallback callback){
        super(callback);
    }
    /*****************************城市列表************************************/

    @Override
    public void getCityInfoVersion(String token, String cityListVersion) {
        // The version call and the list call send the same pair, the version under ci_ty and the
        // token under uc_to, and differ only in endpoint.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ci_ty",cityListVersion);
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.post("https://app.mall.example/api/userCertification/getVersion.json", params, listener);
    }

    @Override
    public void getCityInfoList(String token, String cityListVersion) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ci_ty",cityListVersion);
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.post("https://app.mall.example/api/userCertification/serviceArea.json", params, listener);
    }

    /******************************服务协议****************************************/



    @Override
    public void getHappyBuyServiceApplyDetail(String token, String userCertificationId) {
        // ci_ty is reused for whatever id each call carries: here the certification id, below the
        // service id.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ci_ty",userCertificationId);
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.post("https://app.mall.example/api/userCertification/applyServiceDetails.json", params, listener);
    }

    @Override
    public void cancelServiceApply(String token, String certificationId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ci_ty",certificationId);
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.post("https://app.mall.example/api/userCertification/cancelApplyService.json", params, listener);
    }

    @Override
    public void saveServiceApply(String token, String serviceId) {
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"ci_ty",serviceId);
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.post("https://app.mall.example/api/userCertification/saveNotSubmitServiceInfo.json", params, listener);
    }

    @Override
    public void saveHappyBuyServiceApply(String token, String serviceId, String customerName, String customerMobile, long provinceCode, long cityCode, long countyCode, String address) {
        // HashMap keeps no insertion order, so putting the token first here has no effect on the
        // request.
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.putStringParams(params,"uc_to",token);
        ApiClient.putStringParams(params,"ci_ty",serviceId);
        ApiClient.putStringParams(params,"ci_pn",customerName);
        ApiClient.putStringParams(params,"ci_pm",customerMobile);
        // Long region codes go out as decimal text, e.g. provinceCode 110000 becomes "110000"; the
        // address below is keyed ci_ad.
        ApiClient.putStringParams(params,"ci_pi",provinceCode+"");
        ApiClient.putStringParams(params,"ci_ci",cityCode+"");
        ApiClient.putStringParams(params,"ci_coi",countyCode+"");
        ApiClient.putStringParams(params,"ci_ad",address);
        ApiClient.post("https://app.mall.example/api/userCertification/saveApplyService.json", params, listener);
    }

    @Override
    public void applyCertificationInfo(String token,CertificationInfoBean bean){
        HashMap<String, String> params = new HashMap<String, String>();

        // Unlike the service calls, this request sends no ci_ty; the bean supplies every other
        // field.
        ApiClient.putStringParams(params,"uc_to",token);                        //token


        ApiClient.putStringParams(params,"ci_cn",bean.getCompanyName());        //公司名称
        // String.valueOf turns the region codes into text as in saveHappyBuyServiceApply, but the
        // address here goes under ci_add.
        ApiClient.putStringParams(params,"ci_pi",String.valueOf(bean.getProvinceCode()));        //所在省
        ApiClient.putStringParams(params,"ci_ci",String.valueOf(bean.getCityCode()));            //所在市
        ApiClient.putStringParams(params,"ci_coi",String.valueOf(bean.getCountyCode()));            //所在区
        ApiClient.putStringParams(params,"ci_add",bean.getAddress());           //详细地址

        ApiClient.putStringParams(params,"ci_pm",bean.getCustomerMobile());     //客户电话
        ApiClient.putStringParams(params,"ci_pn",bean.getCustomerName());       //客户名称
        ApiClient.putStringParams(params,"ci_pmt",bean.getCustomerMobileBack());//客户备用电话
        ApiClient.putStringParams(params,"ci_pnt",bean.getCustomerNameBack());  //客户备用名称

        //法人
        ApiClient.putStringParams(params,"ci_con",bean.getUserName());          //法人 名字
        ApiClient.putStringParams(params,"ci_cid",bean.getUserIdentity());      //法人 身份证
        ApiClient.putStringParams(params,"ci_co_im",bean.getUserIdentityImg());    //法人 证件图片

        //营业执照
        ApiClient.putStringParams(params,"ci_co_it",String.valueOf(bean.getCertificateImgType()));  //营业执照类型
        ApiClient.putStringParams(params,"ci_cp_im",String.valueOf(bean.getCompanyImg()));          //门脸照片

        // The raw licence type from the bean is mapped to an enum, with INDIVIDUAL_MERCHANT passed
        // as the default to getType; the type value itself is already sent above under ci_co_it.
        CertificateTypeEnum enumType = CertificateTypeEnum.getType(bean.getCertificateImgType(),CertificateTypeEnum.INDIVIDUAL_MERCHANT);
        // Exactly one number set is sent: enterprise licences send only ci_in, and every other
        // type sends ci_rg.
        if(enumType == CertificateTypeEnum.ENTERPRISE_CERTIFICATE){//企业证照 额外上传机构代码
            ApiClient.putStringParams(params,"ci_in",bean.getInstitutionNo());     //机构代码证
        }else{                                                                       //个体户和三证合一 上传营业执照号
            ApiClient.putStringParams(params,"ci_rg",bean.getRegistNo());                //营业执照号
            // Three-in-one licences add ci_org on top of ci_rg, so an individual merchant sends
            // ci_rg alone and a three-in-one licence sends both.
            if(enumType == CertificateTypeEnum.THREE_TYPE_LICENSE){
                ApiClient.putStringParams(params,"ci_org",bean.getOrganizationNo());     //组织机构代码证
            }
        }

        // This endpoint sits under /certification rather than /userCertification like the other
        // calls.
        ApiClient.post("https://app.mall.example/api/certification/applyCertificationInfo.json", params, listener);
    }

}

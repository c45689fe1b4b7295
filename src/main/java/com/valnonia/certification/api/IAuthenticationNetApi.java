/*
 * Declares the network calls for the city list, service applications and certification submission;
 * every method returns void, so results come back only through the callback the implementation was
 * created with.
 */
package com.valnonia.certification.api;

import com.valnonia.core.bean.userAuth.CertificationInfoBean;

/**
 * CertificationNetApiImpl implements each call as one form POST, and CertificationApiManager hands
 * out a new implementation per callback.
 */
public interface IAuthenticationNetApi {

    /*****************************城市列表************************************/

    /**
     * 城市列表版本号
     */
    void getCityInfoVersion(String token, String cityListVersion);
    /**
     * 城市列表
     */
    void getCityInfoList(String token, String cityListVersion);

    /******************************服务协议****************************************/

    /**
     * 服务申请详情
     */
    void getHappyBuyServiceApplyDetail(String token, String userCertificationId);

    /**
     * 取消服务申请
     */
    void cancelServiceApply(String token, String certificationId);

    /**
     * 保存开通中间的申请内容
     */
    void saveServiceApply(String token, String serviceId);

    /**
     * 服务申请
     */
    void saveHappyBuyServiceApply(String token, String serviceId, String customerName, String customerMobile, long provinceCode, long cityCode, long countyCode, String address);

    /**
     * 申请认证信息
     */
    void applyCertificationInfo(String token, CertificationInfoBean certificationInfoBean);
}

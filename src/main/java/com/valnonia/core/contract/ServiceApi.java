package com.valnonia.core.contract;

/**
 * Service application and certification requests, mostly keyed by userId.
 */
public interface ServiceApi {


    /**
     * 获取服务信息列表
     * @param userId
     */
    void getUserServiceList(String userId);

    /**
     * 删除服务店铺信息
     * @param serviceTypeId
     * @param userId
     */
    void deleteServiceInfo(String serviceTypeId, String userId);

    /**
     * 获取申请店铺信息
     * @param serviceTypeId
     * @param userId
     */
    void getServiceInfoDetail(String serviceTypeId, String userId);

    /**
     * 是否进行过申请
     *
     */
    void getApplyServiceList(String userId);

    /**
     * 是否进行过认证
     */
    void isUserCertification(String userId);

    /**
     * 获取申请资料
     *
     */
    void getCertificationInfo(String userId);


    /**
     * 是否可以进入某种服务或者成为某种专家
     */
    void isCertificationForCases(String userId, String level, int certificationType);

    /**
     * 获取服务信息首页是否已经阅读
     */
    void getHomeIsReadService(String userId);
}

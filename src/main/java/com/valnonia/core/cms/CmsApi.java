/*
 * Declares the home-page content calls (topic lists, CMS pages and forms, certification, lottery,
 * sign-in and news columns) as void methods, so an implementation such as CmsApiImpl has to report
 * results through a callback instead of return values.
 */
package com.valnonia.core.cms;

import com.valnonia.core.moduleBean.cms.CMSParams;

public interface CmsApi {

    void getTopicNameList(String categoryId, String userCode);

    void getTopicMerchList(String activityId,int page,int pageSize,String userCode);

    /**
     * The three getCmsRootData overloads share one name; CmsApiImpl sends all of them to the same
     * page endpoint, differing only in how the parameters are supplied.
     */
    void getCmsRootData(String userCode,String path,int page,int pageSize);

    void getCmsRootData(CMSParams cmsParams);

    void getCmsRootData(String userCode, long id,String path);

    void getCMSFormData(String  userCode,long id);

    void submitCMSForm(String userCode, String formId, String params);

    /**
     * 认证
     */
    public void certification(String userCode, String type, int titleId);

    /**
     * 抽奖
     */
    public void getDrawLottery(String titleId, String userCode);

    /**
     * 一元购
     */
    public void getSingleLottery(String pieceId, String userCode);

    /*
    * 签到
     */
    public void getSignIn(String titleId, String userCode);

    /**
     * 获得活动详情
     */
    public void getActivityData(String userCode, String activityId, String piId);

    public void getNewsColumnInfo(String categoryId, String userCode);

    public void getColumnInfo(String categoryId,String userCode);

    public void getNewsDataList(String userCode,String pCategoryId,String categoryId,String page,String pageSize);

    public void getNewListDatas(String userCode,String categoryId,String page,String pageSize);
}

/*
 * Declares the calls for managing received product reviews: paged lists, pinning, hiding, counts,
 * user info, per-merchant review info and replies. Every method returns void, so any result is
 * delivered elsewhere.
 */
package com.valnonia.rate.api;

public interface EvaluateApi {
    
    /**此方法获取当前用户收到的评论列表*/
    void getEvaluateReceive(String userId,int type,int pageNum,int pageSize);

    /**此方法获取当前用户收到的评论列表,可按商家筛选*/
    void getEvaluateReceive(String userId, String merchId, int type, int pageNum, int pageSize);

    void evaluateTop(String userId, String appraiseId, String opType);

    void evaluateHide(String userId, String appraiseId, String reason);

    void getMreceiveCounts(String userId);

    void getUserInfo(String userId);

    void getEvaluateInfoes(String merchId);

    void senMevaluateToNet(String userId, String appraiseId, String replyString);
}

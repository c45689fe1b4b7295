package com.valnonia.core.contract;

/**
 * Clerk management for a store; clerks are identified by clerkId.
 */
public interface ClerkApi {

    /**
     * 员工解绑
     * @param userId
     * @param operation
     */
    void clerkChosen(String userId, String clerkId, String operation);
    /**
     * 员工列表
     * @param storeMerchant
     */
    void clerkList(String storeMerchant,String siteSearch,int page,int pageSize,String state,String userId);


    /**
     * 员工详情
     * @param userId
     */
    void clerkDetail(String userId,String clerkId);

    /**
     * 员工权限设置
     * @param userId
     */

    void clerkRightSet(String userId,String openRightId,String closeRightId,String clerkId);
    /**
     * 删除员工
     * @param userId
     */

    void deleteClerk(String userId,String clerkId);

    /**
 * 员工启用禁用
 * @param userId
     */

    void clerkSwitchStatus(String userId,String clerkId,int status);
}

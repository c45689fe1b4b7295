package com.valnonia.core.contract;

/**
 * Clerk management for a store; clerks are identified by clerkId.
 */
public interface ClerkApi {

    /**
     * 员工解绑
     * @param userId
     * @param boxId
     */
    void clerkChosen(String userId, String clerkId, String boxId);
    /**
     * 员工列表
     * @param userId
     */
    void clerkList(String userId,String storeId,int page,int pageSize,String keyword,String zxFlg);


    /**
     * 员工详情
     * @param userId
     */
    void clerkDetail(String userId,String clerkId);

    /**
     * 员工权限设置
     * @param userId
     */

    void clerkRightSet(String userId,String vesselId,String clerkId,String clerkFunctionContent);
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

package com.valnonia.easybox.api2;

/**
 * <p>Description: 接口规范 Api 合作控制层 </p>
 */

public interface EasyBoxNetApi {


     /**
      * 获得补货设置信息
      * @param token
      * @param stallId
      */
     void getSupplySettings(String token, String stallId);

     /**
      * 更新补货设置
      * @param token
      * @param switchValue
      * @param replenishmentTime
      */
     void updateSupplySettings(String token, String switchValue, String replenishmentTime);

     /**
      * 获得补货计划 箱子货值 按时间
      * @param token
      * @param time
      */
     void getSupplyPlanBoxValue(String token, String time);


     /**
      * 获得 每周有补货的箱子列表
      * @param token
      * @param startTime
      * @param endTime
      */
     void getWeekBoxSupplyPlanList(String token, String startTime, String endTime);


     /**
      * 获得每周补货日期
      * @param token
      * @param startTime
      * @param endTime
      */
     void getWeekSupplyPlanList(String token, String startTime, String endTime);

     /**
      * 获得 某天 本星期补货箱子列表
      * @param token
      * @param day
      * @param pageNo
      * @param pageSize
      */
     void getBoxSupplyPlanListByDay(String token, String day, int pageNo, int pageSize);


     /**
      * 获得按天 存货查询
      * @param token
      * @param day
      */
     void getBoxSupplyMerchantListByDay(String token, String day);

     /**
      * 获得补货单详情
      * @param token
      * @param orderId
      */
     void getSupplyPlanOrderDetail(String token, String orderId);

     /**
      * 获得商家补货公告
      * @param token
      */
     void getStoreSupplyNotice(String token);

     /**
      * 商家设置补货公告
      * @param token
      * @param message
      */
     void setStoreSupplyNotice(String token, String message);


     /**
      * 获得 补货申请列表
      * @param token
      * @param key
      * @param pageNo
      * @param pageSize
      */
     void getBoxSupplyApplyList(String token, String key, int pageNo, int pageSize);

     /**
      * 拒绝补货申请
      * @param token
      * @param applyId
      */
     void refuseBoxSupplyApply(String token, String applyId);

     /**
      * 获得补货申请详情
      * @param token
      * @param rechargeId
      */
     void getSupplyApplyDetailByRechargeId(String token, String rechargeId);

    /**
     * 取消计划
     * @param token
     * @param replenishmentId
     */
     void cancelSupplyPlan(String token, String replenishmentId);

    /**
     * 填写补货
     * @param token
     * @param replenishmentId
     * @param rechargeId
     * @param totalVelue
     */
     void editSupplyApplyInfo(String token, String replenishmentId, String rechargeId,
                                     String totalVelue);

     /**
      * 设定补货时间
      * @param token
      * @param rechargeId
      * @param replenishmentTime
      */
     void editSupplyApplyTime(String token, String rechargeId, String replenishmentTime);

     /**
      * 确认补货
      * @param token
      * @param rechargeId
      */
     void supplyComplete(String token, String rechargeId);

     /**
      * 编辑补货信息
      * @param token
      * @param boxId
      * @param price
      * @param replenishmentSn
      * @param replenishmentTime
      */
     void editSupplyApplyInfo(String token, String boxId, String price, String replenishmentSn, String replenishmentTime);

     /**
      * 获得员工列表
      * @param token
      * @param showReplenishmentCount
      */
     void getEmployeeList(String token, boolean showReplenishmentCount);

     /**
      * 设置指派员工
      * @param token
      * @param rechargeId
      * @param employeeId
      */
     void setSupplyEmployee(String token, String rechargeId, String employeeId);

     /**
      * 删除指派员工
      * @param token
      * @param employeeId
      */
     void deleteSupplyEmployee(String token, String employeeId);

     /**
      * 获得补货指派信息
      * @param token
      * @param boxId
      */
     void getHistoryBindManList(String token, String boxId);

}

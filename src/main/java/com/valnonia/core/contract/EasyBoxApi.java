package com.valnonia.core.contract;

import com.valnonia.core.bean.easybox.AddThOrderReq;
import com.valnonia.core.bean.easybox.BoxBindXgReq;
import com.valnonia.core.bean.easybox.BoxDetailsReq;
import com.valnonia.core.bean.easybox.BoxListReq;
import com.valnonia.core.bean.easybox.BoxNowFeeReq;
import com.valnonia.core.bean.easybox.BoxSearchReq;
import com.valnonia.core.bean.easybox.CategoryListReq;
import com.valnonia.core.bean.easybox.CopyMissionProcessReq;
import com.valnonia.core.bean.easybox.CreateCopyMissionReq;
import com.valnonia.core.bean.easybox.GoodsListReq;
import com.valnonia.core.bean.easybox.RecordListLiteReq;
import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.SellDetailsReq;
import com.valnonia.core.bean.easybox.TargetBoxListReq;

/**
 * 盒子相关接口
 */

public interface EasyBoxApi {

    /**
     * 获取盒子列表
     * @param req
     */
    void getBoxList(BoxListReq req);

    /**
     * 获取盒子主要信息
     * @param userId
     */
    void getBoxMainData(String userId);

    /**
     * 获取盒子详细信息
     * @param req
     */
    void getBoxDetails(BoxDetailsReq req);

    /**
     * 获取盒子绑定历史
     * @param boxId
     */
    void getHistoryBinder(String boxId);

    /**
     * 解绑盒子
     * @param req
     */
    void boxBindXg(BoxBindXgReq req);

    /**
     * 绑定盒子
     * @param userId
     * @param boxId
     */
    void boxBindZzUser(String userId, String boxId);


    /**
     * 搜索盒子
     * @param req
     */
    void boxSearch(BoxSearchReq req);

    /**
     * 获取盒子分类列表
     * @param req
     */
    void getCategoryList(CategoryListReq req);

    /**
     * List queries take the same request-object style as the other box calls.
     */
    void getGoodsList(GoodsListReq req);

    /**
     * 获取盒子费用
     * @param req
     */
    void getBoxNowFee(BoxNowFeeReq req);

    /**
     * 获取盒子最近交易记录
     * @param req
     */
    void getRecordList(RecordListReq req);

    /**
     * 获取销量详情
     * @param req
     */
    void getSellDetails(SellDetailsReq req);

    /**
     * 获取本店销售总额排列
     */
    void getTotalSaleDetail(String userId,int page,int pageSize);

    /**
     * 获取坐销盒子列表
     */
    void getZxBoxList(String userId, String boxSearch,String sortType,int page,int pageSize);

    /**
     * 设置预警值
     */
    void setZxWarningSales(String userId,String warningSales);

    /**
     * 获取中心的坐销信息
     */
    void getZxBoxDetail(String userId,String boxId);

    /**
    * 根据盒子id获取对应的信息
     * */
    void getBoxBaseInfoById(String userId,String boxCode);

    /**
     * Returns the clerk details bound to one box, keyed by boxId.
     */
    void getBoxClerkInfo(String userId,String boxId);
    /**
     * 获取最近交易记录
     */
    void httpRecordListLite(RecordListLiteReq req);

    /**
     * 搜索目标盒子
     * @param req
     */
    void getTargetBoxList(TargetBoxListReq req);

    /**
     * 添加转货订单
     * @param req
     */
    void addThOrder(AddThOrderReq req);

    /**
     * 转移盒子数据
     * @param userId
     * @param originalUserId
     * @param targetUserId
     * @param operateType
     */
    void transferBoxData(String userId, String originalUserId, String targetUserId, String operateType);

    /**
     * 获取绑定员工信息列表
     * @param userId
     * @param clerkId
     * @param needDz
     */
    void getClerkList(String userId, String clerkId, String needDz);

    /**
     * 新增店员
     * @param userId
     * @param account
     * @param mobile
     * @param nickName
     */
    void addClerk(String userId, String account, String mobile, String nickName);

    /**
     * 编辑绑定员工信息
     * @param userId
     * @param clerkId
     * @param account
     * @param mobile
     * @param name
     * @param address
     * @param doorNum
     */
    void editorClerk(String userId, String clerkId, String account, String mobile, String name, String address, String doorNum);

    /**
     * 解绑员工
     * @param userId
     * @param clerkId
     */
    void unbindClerk(String userId, String clerkId);

    /**
     * 创建清点任务
     * @param reqCreateCopyMission
     */
    void createCopyMission(CreateCopyMissionReq reqCreateCopyMission);

    /**
     * 获取清点进度
     * @param copyMissionProcessReq
     */
    void copyMissionProcess(CopyMissionProcessReq copyMissionProcessReq);
}

package com.valnonia.core.contract;

import com.valnonia.core.bean.store.quickRelease.QuickRelease;

/**
 * 快速发布相关接口
 */


public interface QuickReleaseApi {

    /**
     * 保存快速发布的商品
     * @param product
     * @param userId
     */
    void saveFastProduct(QuickRelease product, String userId);

    /**
     * 查询分类
     *
     * @param parentId
     * @param userId
     */
    void selectCategoryByParentid(String parentId, String userId);

    /**
     * 查询运费模板
     *
     * @param userId
     */
    void selectFreightTemplateByUser(String userId);

    /**
     * 编辑快速发布商品
     * @param merchId
     * @param userId
     */
    void editQuickRelease(String merchId, String userId);
}

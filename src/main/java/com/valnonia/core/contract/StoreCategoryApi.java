package com.valnonia.core.contract;

/**
 * 摊铺分类相关接口
 */
public interface StoreCategoryApi {
    /**
     * 获取店铺下商铺品类
     * @param userId
     */
    void getCategoryInfos(String userId);
    /**
     * Store categories are addressed by classifyId.
     */
    void addStoreCategoryName(String userId, String classifyName);//添加店铺下商铺品类
    /**
     * classifyId selects the category to rename.
     */
    void editStoreCategoryName(String userId, String classifyName, String classifyId);//编辑店铺下商铺品类
    /**
     * Removes a store category.
     */
    void deleteCategory(String userId, String classifyId);//删除店铺下商铺品类
    /**
     * Reads the value that the next method changes.
     */
    void getStoreExemptionPostageAmount(String userId);//查询大单免邮金额
    /**
     * The amount is passed as a String.
     */
    void modifyStoreExemptionPostageAmount(String userId, String exemptionAmount);//修改大单免邮金额
    /**
     * Pins one product within one category.
     */
    void gotoTopMerch(String userId, String merchId, String classifyId);//某个分类的商品置顶
    /**
     * Removes the product from this category only.
     */
    void delteMerchInfo(String userId, String merchId, String categoryId);//在单个品类下删除商品信息
    /**
     * Returns products that are not in a given category.
     */
    void getMerchListNoneCtgy(String userId, String page, String pageSize);//查询出在某分类下没有在的分类商品列表
    /**
     * Lists the categories a product belongs to.
     */
    void getMerchBelongCategory(String userId, String merchId);//查询某个商品所属的分类
    /**
     * Binds one product to the categories in classifyIds.
     */
    void bindMerchToCategorys(String userId, String merchId, String classifyIds);//绑定商铺品类到多个商品
    /**
     * Binds several products to the categories in classifyIds; merchIds holds more than one id.
     */
    void bindMerchsToCtgrys(String userId, String merchIds, String classifyIds);//绑定商品到多个商铺品类
    /**
     * Each category comes with its product count.
     */
    void getStoresCategoryWithProdNum(String userId);//获取店铺品类列表
    /**
     * Pins a store category.
     */
    void goToTop(String userId, String classifyId);//（批量）置顶摊库中的商品
    /**
     * Products of one category in one store.
     */
    void getIteamCtgyMerchList(String userId, String classifyId, String page, String pageSize);
    /**
     * page and pageSize are ints; the filters are passed as Strings.
     */
    void getProdListForSetMixSale(String userId, String storeTypeId, String classId, String productName, String mixType, int page, int pageSize);

    /**
     * Reads the mixed-purchase settings that the setters below change.
     */
    void getStoreSellSetingInfos(String userId);//合混购设置  获取合混购相关配置

    /**
     * Days used for batch listing and delisting.
     */
    void setUpDataDays(String userId, String merDsyValue);//批量上下架的时间：

    /**
     * addOrRemove decides whether the product joins or leaves mixed purchase.
     */
    void setProdMixSale(String userId, String addOrRemove, String merchId);//设置是否为合混购商品

    /**
     * Base quantity for mixed purchase.
     */
    void setingMixNum(String userId, String merNumValue);//设置合混购基准值

    /**
     * Order amount above which freight is free.
     */
    void setMinMoney(String userId, String merMoneyValue);//设置合混购满N元免运费

    /**
     * Reads the merchant's group-purchase settings.
     */
    void getSaleConfig(String userId);//获取商家合购的配置信息
}

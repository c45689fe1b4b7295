/*
 * Declares the search-side requests: top-level and child categories, hot keywords, category
 * advertisements, autocomplete, product search with or without recommendations, and stall lookup.
 * Every method returns void, so results are delivered elsewhere, and the many string filters are
 * passed as plain text.
 */
package com.valnonia.search.api;

public interface SearchApi {

	 /**此方法获取一级分类  **/
    void getFristCategory();
    /**此方法获取二级分类  **/
    void getSencendCategory(String categoryId);
    /**获取热词  **/
    void getHotKeys();
    /**最终搜索结果方法
     */
    void search(boolean isList,String keyword, String userId, int pageNum, int pageSize, String filter , String searchType
            , String categoryId, String brandId ,String ugIds ,String cateLevel);
    /**带推荐的搜索
     */
    void searchWithRecommend(String keyword,int pageNum,int pageSize,String orderField,String sortRule,String brandId ,String ugIds);
    /**广告列表
     */
    void getAdvertiseListByGroupCode();
    /**模糊搜索
     */
    void getAutoCompleteInfo(String keyword,String searchType);
    /**搜索摊位
     */
    void findStallList(int page,String keyword ,int type);
}

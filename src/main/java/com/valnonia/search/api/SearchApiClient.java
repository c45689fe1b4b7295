/*
 * Builds and posts each search request through ApiClient.post, passing the listener field
 * inherited from ApiBase. Two hosts are used: category and advertisement calls go to the app host,
 * while hot keyword, search, autocomplete and stall queries go to the search host. Each call fills
 * a fresh parameter map, so nothing is kept between calls. The brand id is optional in both search
 * methods, and keyword and category are optional only in search. Most other values are always
 * sent, with String.valueOf turning a null into the text "null".
 */
package com.valnonia.search.api;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.StringUtils2;

import java.util.HashMap;

public class SearchApiClient extends ApiBase implements SearchApi {

    public SearchApiClient(DataCallback callback) {
        super(callback);
    }

    //获取一级分类
    @Override
    public void getFristCategory() {
        // No parameters are needed, so a null map is passed.
        ApiClient.post( "https://app.shopmall.example/api/category/getParentCategory.json", null  ,listener);
    }

    //获取二级分类
    @Override
    public void getSencendCategory(String categoryId) {
        HashMap<String, String> map = new HashMap();
        ApiClient.putStringParams(map, "ca_ci", String.valueOf(categoryId));
        ApiClient.post( "https://app.shopmall.example/api/category/getChildCategory.json", map ,listener);
    }

    //广告
    @Override
    public void getAdvertiseListByGroupCode() {
        HashMap<String, String> map = new HashMap();
        // The group code is fixed, so this always asks for the same advertisement group.
        ApiClient.putStringParams(map, "ad_gc", "APP_CATEGORY_ROOTCATEGORY");
        ApiClient.post( "https://app.shopmall.example/api/mobileAd/getAdvertiseListByGroupCode.json", map ,listener);
    }

    //获取热词
    @Override
    public void getHotKeys() {
        // Like the top-level category call, this sends a null map.
        ApiClient.post( "https://api-search.shopmall.example/api/search/getHotKeys.json", null ,listener);
    }


    @Override
    public void searchWithRecommend(String keyword, int pageNum, int pageSize, String orderField, String sortRule,String brandId , String ugIds) {
        HashMap<String, String> map = new HashMap();
        // The brand filter is left out entirely unless StringNotNull accepts it.
        if (StringUtils2.StringNotNull(brandId)) {
            ApiClient.putStringParams(map, "se_brid", String.valueOf(brandId));
        }
        // Unlike in search, ugIds goes in without String.valueOf, so a null is handed to
        // putStringParams as null.
        ApiClient.putStringParams(map, "ug_ids", ugIds);
        ApiClient.putStringParams(map, "se_kw", String.valueOf(keyword));
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(pageNum));
        ApiClient.putStringParams(map, "sy_si", String.valueOf(pageSize));
        // sy_fi and st_ty carry orderField and sortRule unchanged.
        ApiClient.putStringParams(map, "sy_fi", String.valueOf(orderField));
        ApiClient.putStringParams(map, "st_ty", String.valueOf(sortRule));
        ApiClient.post( "https://api-search.shopmall.example/api/search/searchWithRecommend.json", map , listener);
    }

    @Override
    public void search(boolean isList, String keyword, String userId, int pageNum, int pageSize, String filter , String searchType
            , String categoryId, String brandId ,String ugIds ,String cateLevel) {
        HashMap<String, String> map = new HashMap();

        // The key for categoryId depends on cateLevel: "1" uses beca_ci and "2" uses ca_ci. Any
        // other level, including null, drops the category even when an id is given.
        if (StringUtils2.StringNotNull(categoryId)) {
            if ("1".equals(cateLevel)) {
                ApiClient.putStringParams(map, "beca_ci", String.valueOf(categoryId));
            }else if ("2".equals(cateLevel)) {
                ApiClient.putStringParams(map, "ca_ci", String.valueOf(categoryId));
            }
        }

        if (StringUtils2.StringNotNull(keyword)) {
            ApiClient.putStringParams(map, "se_kw", String.valueOf(keyword));
        }
        if (StringUtils2.StringNotNull(brandId)) {
            ApiClient.putStringParams(map, "se_brid", String.valueOf(brandId));
        }
        // ugIds, userId, filter and searchType are always sent, so a null arrives as the text
        // "null".
        ApiClient.putStringParams(map, "ug_ids", String.valueOf(ugIds));
        ApiClient.putStringParams(map, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(pageNum));
        ApiClient.putStringParams(map, "sy_si", String.valueOf(pageSize));
        ApiClient.putStringParams(map, "se_fi", String.valueOf(filter));
        ApiClient.putStringParams(map, "se_ty", String.valueOf(searchType));
        // isList only chooses the endpoint; both endpoints receive the same parameters.
        if (isList) {
            ApiClient.post("https://api-search.shopmall.example/api/search/merchList.json", map, listener);
        } else {
            ApiClient.post("https://api-search.shopmall.example/api/search/searchMerch.json", map, listener);
        }
    }

    @Override
    public void findStallList(int page, String keyword, int type) {
        HashMap<String, String> map= new HashMap<>();
        ApiClient.putStringParams(map, "ma_kw", String.valueOf(keyword));
        ApiClient.putStringParams(map, "sy_pa", String.valueOf(page));
        // The page size is fixed at 10 whatever the caller is showing, so page 3 covers stalls 21
        // to 30.
        ApiClient.putStringParams(map, "sy_si", String.valueOf(10));
        ApiClient.post("https://api-search.shopmall.example/api/stalls/findStallList.json", map, listener);
    }

    @Override
    public void getAutoCompleteInfo(String keyword, String searchType) {
        HashMap<String, String> map = new HashMap<>();

        // Here the keyword is sent unconditionally, unlike in search, so an empty query still
        // reaches the server.
        ApiClient.putStringParams(map, "se_kw", String.valueOf(keyword));
        ApiClient.putStringParams(map, "se_ty", String.valueOf(searchType));
        ApiClient.post("https://api-search.shopmall.example/api/search/getAutoCompleteInfo.json", map, listener);
    }
}

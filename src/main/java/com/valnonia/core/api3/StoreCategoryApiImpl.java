/*
 * Turns each store-category, product-grouping and store sales-setting operation into one form
 * POST. Every method fills a fresh HashMap of short field keys with its arguments and hands it,
 * with a fixed endpoint URL and the inherited listener, to ApiClient.post. No method returns a
 * value or keeps state between calls, so the listener is the only shared piece, and any response
 * reaches the caller through it rather than through these methods. Every request carries the
 * caller's userCode under "uc_to", and the calls may be made in any order.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.contract.StoreCategoryApi;

import java.util.HashMap;

/**
 * The DataCallback given to the constructor goes straight to ApiBase; request maps are created per
 * call, so two calls never share a map.
 */
public class StoreCategoryApiImpl extends ApiBase implements StoreCategoryApi {


    public StoreCategoryApiImpl(DataCallback back) {
        super(back);
    }

    /**
     * Only the user key is sent; the category list comes back through listener, not as a return
     * value.
     */
    @Override
    public void getCategoryInfos(String userCode) {

        String url = "https://app.market.example/api/category/getStoresCategoryInfoList.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        ApiClient.post(url, params, listener);
    }

    /**
     * sc_id names the category and uc_to its owner; HashMap accepts null values, so a null id is
     * put into the map and passed on rather than failing here.
     */
    @Override
    public void goToTop(String userCode, String storeCategoryId) {
        String url = "https://app.market.example/api/category/setTopStoresCategory.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);
    }

    /**
     * The new name travels under "c_n"; no length or empty check is made before posting.
     */
    @Override
    public void addStoreCategoryName(String userCode, String categoryName) {

        String url = "https://app.market.example/api/category/addStoresCategory.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("c_n", categoryName);
        ApiClient.post(url, params, listener);


    }

    /**
     * Same "c_n" key as addStoreCategoryName plus "sc_id", which points the edit at an existing
     * category.
     */
    @Override
    public void editStoreCategoryName(String userCode, String categoryName, String storeCategoryId) {
        String url = "https://app.market.example/api/category/editStoresCategory.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("c_n", categoryName);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void deleteCategory(String userCode, String storeCategoryId) {
        String url = "https://app.market.example/api/category/delStoresCategory.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);
    }

    /**
     * page and pageSize are already strings and go out unchanged under "sy_pa" and "sy_si", the
     * paging keys also used by getMerchListNoneCtgy and getProdListForSetMixSale.
     */
    @Override
    public void getIteamCtgyMerchList(String userCode, String storeCategoryId, String page, String pageSize) {

        String url = "https://app.market.example/api/category/qryProdsByCategory.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_id", storeCategoryId);
        params.put("sy_pa", page);
        params.put("sy_si", pageSize);
        ApiClient.post(url, params, listener);


    }

    /**
     * Unlike goToTop, which sends only a category id, this sends a product id ("pm_id") together
     * with the category id.
     */
    @Override
    public void gotoTopMerch(String userCode, String merchId, String storeCategoryId) {

        String url = "https://app.market.example/api/category/topProd.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("pm_id", merchId);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);

    }

    /**
     * Looks up by product rather than by category: only "pm_id" and the user key are sent.
     */
    @Override
    public void getMerchBelongCategory(String userCode, String merchId) {

        String url = "https://app.market.example/api/category/getStoresCategoryNameList.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("pm_id", merchId);
        ApiClient.post(url, params, listener);

    }

    /**
     * bindMerchToCategorys, bindMerchsToCtgrys and delteMerchInfo send the identical three keys
     * and differ only in endpoint (edit, add and delete of the product's store category), so the
     * method chosen is what chooses the operation.
     */
    @Override
    public void bindMerchToCategorys(String userCode, String merchId, String storeCategoryId) {
        String url = "https://app.market.example/api/category/editProdStoresCategory.json";

        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("pm_id", merchId);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);

    }

    @Override
    public void delteMerchInfo(String userCode, String merchId, String storeCategoryId) {
        String url = "https://app.market.example/api/category/delProdStoresCategory.json";

        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("pm_id", merchId);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);

    }

    /**
     * No "sc_id" is sent here; paging works as in getIteamCtgyMerchList.
     */
    @Override
    public void getMerchListNoneCtgy(String userCode, String page, String pageSize) {
        String url = "https://app.market.example/api/category/uncombineProdList.json";

        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sy_pa", page);
        params.put("sy_si", pageSize);
        ApiClient.post(url, params, listener);
    }

    /**
     * merchId and storeCategoryId are each sent as a single string value, whatever they hold.
     */
    @Override
    public void bindMerchsToCtgrys(String userCode, String merchId, String storeCategoryId) {

        String url = "https://app.market.example/api/category/addProdStoresCategory.json";

        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("pm_id", merchId);
        params.put("sc_id", storeCategoryId);
        ApiClient.post(url, params, listener);


    }

    /**
     * Builds exactly the same URL and key as getSaleConfig, so the two produce the same request.
     */
    @Override
    public void getStoreSellSetingInfos(String userCode) {

        String url = "https://app.market.example/api/stalls/getSaleConfig";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        ApiClient.post(url, params, listener);

    }

    /**
     * The count is sent as text under "sc_tn" without parsing, so a non-numeric value is not
     * caught here.
     */
    @Override
    public void setingMixNum(String userCode, String totalNum) {
        String url = "https://app.market.example/api/stalls/saveSaleConfigTotalNum";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_tn", totalNum);
        ApiClient.post(url, params, listener);


    }

    /**
     * The amount string goes out as given under "sc_ta"; no format or decimal handling happens
     * here.
     */
    @Override
    public void setMinMoney(String userCode, String totalAmount) {
        String url = "https://app.market.example/api/stalls/saveSaleConfigTotalAmount";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_ta", totalAmount);
        ApiClient.post(url, params, listener);

    }

    /**
     * days is sent as "sc_npd", the new-product day count.
     */
    @Override
    public void setUpDataDays(String userCode, String days) {
        String url = "https://app.market.example/api/stalls/saveSaleConfigNewProdDays";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("sc_npd", days);
        ApiClient.post(url, params, listener);
    }

    /**
     * Read counterpart of modifyStoreExemptionPostageAmount, sending only the user key.
     */
    @Override
    public void getStoreExemptionPostageAmount(String userCode) {
        String url = "https://app.market.example/api/stalls/getStoreExemptionPostageAmount.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        ApiClient.post(url, params, listener);

    }

    @Override
    public void modifyStoreExemptionPostageAmount(String userCode, String exMoney) {
        String url = "https://app.market.example/api/stalls/modifyStoreExemptionPostageAmount.json";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userCode);
        params.put("ex_am", exMoney);
        ApiClient.post(url, params, listener);

    }

    /**
     * The two ints become decimal text, e.g. page 2 becomes "2".
     */
    @Override
    public void getProdListForSetMixSale(String userId, String storeTypeId, String classId, String productName, String mixType, int page, int pageSize) {
        // Seven keys are sent; the string arguments pass through as given, and concatenating the
        // ints cannot throw, so a negative page goes out as text such as "-1".
        String url = "https://app.market.example/api/stalls/getProdListForSetMixSale";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        params.put("st_ci", storeTypeId);
        params.put("st_bc", classId);
        params.put("st_pn", productName);
        params.put("st_cm", mixType);
        params.put("sy_pa", page+"");
        params.put("sy_si", pageSize+"");
        ApiClient.post(url, params, listener);

    }

    @Override
    public void getStoresCategoryWithProdNum(String userId) {
        String url = "https://app.market.example/api/stalls/getStoresCategoryWithProdNum";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getSaleConfig(String userId) {
        String url = "https://app.market.example/api/stalls/getSaleConfig";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        ApiClient.post(url, params, listener);

    }

    /**
     * The flag goes under "ms_fg" and the product id under "st_pi"; the flag's value is not
     * checked here.
     */
    @Override
    public void setProdMixSale(String userId, String ms_flag, String pmId) {
        String url = "https://app.market.example/api/stalls/setProdMixSale";
        HashMap<String, String> params = new HashMap<>();
        params.put("uc_to", userId);
        params.put("ms_fg", ms_flag);
        params.put("st_pi", pmId);
        ApiClient.post(url, params, listener);

    }


}

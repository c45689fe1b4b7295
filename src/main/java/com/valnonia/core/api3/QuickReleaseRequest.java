/*
 * Sends the quick-release product calls: saving a product, fetching one by fp_id, listing
 * categories under a parent, and listing the user's freight templates. Each call puts its values
 * through ApiClient.putStringParams and posts them with the listener inherited from ApiBase. Only
 * saveFastProduct sends a serialized object; the other three send plain ids alongside uc_to.
 */
package com.valnonia.core.api3;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.base.UiCallback;
import com.valnonia.core.bean.store.quickRelease.QuickRelease;
import com.valnonia.core.contract.QuickReleaseApi;
import com.valnonia.core.utils.JsonUtils;

import java.util.HashMap;

public class QuickReleaseRequest extends ApiBase implements QuickReleaseApi {

    public QuickReleaseRequest(UiCallback callback){
        super(callback);
    }

    @Override
    public void saveFastProduct(QuickRelease quickRelease, String ucTo) {
        HashMap<String, String> map = new HashMap<>();
        quickRelease.getMap();

        ApiClient.putStringParams(map, "uc_to", ucTo);
        // The whole QuickRelease object is turned into a JSON string by JsonUtils.toJson and sent
        // as the single p_j field, so any change to its fields changes the payload the server
        // parses.
        ApiClient.putStringParams(map, "p_j", JsonUtils.toJson(quickRelease));

        ApiClient.post("https://app.mall.example/api/productFastPublish/saveOrUpdateFastProduct.json", map, listener);
    }

    @Override
    public void editQuickRelease(String fp_id, String ucTo) {
        HashMap<String, String> map = new HashMap<>();

        // fp_id is passed through as given and posted to selectFastProductById together with
        // uc_to.
        ApiClient.putStringParams(map, "uc_to", ucTo);
        ApiClient.putStringParams(map, "fp_id", fp_id);

        ApiClient.post("https://app.mall.example/api/productFastPublish/selectFastProductById.json", map, listener);
    }

    @Override
    public void selectCategoryByParentid(String p_i, String ucTo) {
        HashMap<String, String> map = new HashMap<>();

        // p_i is passed unchanged as the parent id for the category lookup.
        ApiClient.putStringParams(map, "p_i", p_i);
        ApiClient.putStringParams(map, "uc_to", ucTo);

        ApiClient.post("https://app.mall.example/api/productFastPublish/selectCategoryByParentId.json", map, listener);
    }

    @Override
    public void selectFreightTemplateByUser(String ucTo) {
        HashMap<String, String> map = new HashMap<>();

        // uc_to is the only parameter here.
        ApiClient.putStringParams(map, "uc_to", ucTo);

        ApiClient.post("https://app.mall.example/api/productFastPublish/selectFreightTemplateByUser.json", map, listener);
    }
}

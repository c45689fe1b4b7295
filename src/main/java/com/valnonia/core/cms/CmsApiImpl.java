/*
 * Implements CmsApi by turning each call into a form POST: a fresh HashMap is filled through
 * ApiClient.putStringParams and sent, with a fixed URL and the inherited listener, to
 * ApiClient.post. Nothing is returned and no state is kept between calls, so results reach the
 * caller only through that listener. Key styles differ between endpoints, with short codes such as
 * "uc_to" beside plain names such as "page" or "columnId", so each key has to match the endpoint
 * it goes to.
 */
package com.valnonia.core.cms;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.moduleBean.cms.CMSParams;

import java.util.HashMap;

public class CmsApiImpl extends ApiBase implements CmsApi {


    public CmsApiImpl(DataCallback back) {
        super(back);
    }

    @Override
    public void getTopicNameList(String categoryId, String userCode) {
        String url = "https://app.market.example/api/cms/zservice/activities.json";
        HashMap<String, String> params = new HashMap<>();
        // Appending "" to categoryId and String.valueOf(userCode) both turn a null argument into
        // the text "null" rather than a null entry.
        ApiClient.putStringParams(params, "zs_ci", categoryId + "");
        ApiClient.putStringParams(params, "uc_to", String.valueOf(userCode));
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getTopicMerchList(String activityId, int page, int pageSize, String userCode) {
        String url = "https://app.market.example/api/cms/zservice/products.json";
        HashMap<String, String> params = new HashMap<>();
        // activityId and userCode get the same null-to-"null" conversion; the ints become decimal
        // text.
        ApiClient.putStringParams(params, "zs_ai", activityId+"");
        ApiClient.putStringParams(params, "sy_pa", page+"");
        ApiClient.putStringParams(params, "sy_si", pageSize+"");
        ApiClient.putStringParams(params, "uc_to",  String.valueOf(userCode));
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getCmsRootData(String userCode,String path,int page,int pageSize) {
        String url = "https://app.market.example/api/cms/page.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.putStringParams(params,"path",path);
        // This overload uses plain "page" and "pageSize" keys, not the "sy_pa"/"sy_si" pair used
        // by the topic list.
        ApiClient.putStringParams(params,"page",String.valueOf(page));
        ApiClient.putStringParams(params,"pageSize",String.valueOf(pageSize));
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getCmsRootData(CMSParams params) {

        // A null CMSParams sends nothing, so listener is never called for that request and a
        // caller waiting on it gets no answer.
        if(params == null)return;

        String url = "https://app.market.example/api/cms/page.json";

        // The key map is built by CMSParams itself, so which keys are sent depends wholly on that
        // object.
        ApiClient.post(url, params.getCMSParams(), listener);
    }

    @Override
    public void getCmsRootData(String userCode,long id,String path) {
        String url = "https://app.market.example/api/cms/page.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        // The long id becomes decimal text, so 42 goes out as "42"; no paging keys are sent in
        // this overload.
        ApiClient.putStringParams(params,"id",String.valueOf(id));
        ApiClient.putStringParams(params,"path", path);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getCMSFormData(String userCode, long id) {
        String url = "https://app.market.example/api/cmsform/formDetails.json";
        HashMap<String, String> params = new HashMap<>();
        // The form is looked up by its numeric id alone, sent as decimal text.
        ApiClient.putStringParams(params,"id",String.valueOf(id));
        ApiClient.post(url, params, listener);
    }

    @Override
    public void submitCMSForm(String userCode, String formId, String formJson) {
        String url = "https://app.market.example/api/cmsform/formSave.json";
        HashMap<String, String> params = new HashMap<>();
        // The whole form travels as one JSON string under "formJson", with the form id under "id";
        // the interface names this argument params.
        ApiClient.putStringParams(params, "formJson",  formJson);
        ApiClient.putStringParams(params, "id", formId);
        ApiClient.putStringParams(params,"uc_to",userCode);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void certification(String userCode, String type,int titleId) {
        String url = "https://app.market.example/api/userCertification/checkServiceInfo.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "ci_it", type);
        // titleId is an int here and becomes text through concatenation, so 7 becomes "7".
        ApiClient.putStringParams(params, "ci_sr", titleId + "");
        ApiClient.post(url, params, listener);
    }

    /**
     * drawLottery, singleLottery and signIn each add a fixed "ma_so" of "1"; they differ in
     * endpoint and in whether a title id ("ma_ti") or a piece id ("ma_pi") is sent.
     */
    @Override
    public void getDrawLottery(String titleId, String userCode) {
        String url = "https://app.market.example/api/autoMarket/drawLottery.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "ma_ti", titleId);
        ApiClient.putStringParams(params, "ma_so", "1");
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getSingleLottery(String pieceId, String userCode) {
        String url = "https://app.market.example/api/autoMarket/singleLottery.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "ma_pi", pieceId);
        ApiClient.putStringParams(params, "ma_so", "1");
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getSignIn(String titleId, String userCode) {
        String url = "https://app.market.example/api/autoMarket/signIn.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        // String.valueOf(1) gives the same "1" as the literal used in the two lottery calls.
        ApiClient.putStringParams(params, "ma_so", String.valueOf(1));
        ApiClient.putStringParams(params, "ma_ti", titleId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getActivityData(String userCode, String activityId, String type) {
        String url = "https://app.market.example/api/autoMarket/activityData.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "to_id", activityId);
        // The third argument is sent as "pi_id"; the interface calls it piId.
        ApiClient.putStringParams(params, "pi_id", type);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getNewListDatas(String userCode, String categoryId, String page, String pageSize) {
        String url = "https://app.market.example/api/news/list.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to",userCode);
        ApiClient.putStringParams(params, "sy_pa", page);
        ApiClient.putStringParams(params, "sy_si", pageSize);
        // The category id is sent under "columnId", alongside the short "sy_pa"/"sy_si" paging
        // keys.
        ApiClient.putStringParams(params, "columnId",categoryId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getColumnInfo(String categoryId, String userCode) {
        String url = "https://app.market.example/api/news/getColumns.json";
        HashMap<String, String> params = new HashMap<>();
        ApiClient.putStringParams(params, "uc_to", userCode);
        ApiClient.putStringParams(params, "columnId", categoryId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getNewsColumnInfo(String categoryId, String userCode) {
        String url = "https://app.market.example/api/news/findByPCategoryId.json";
        HashMap<String, String> params = new HashMap<>();
        // Only "pCategoryId" is sent; no user key goes with this request.
        ApiClient.putStringParams(params, "pCategoryId", categoryId);
        ApiClient.post(url, params, listener);
    }

    @Override
    public void getNewsDataList(String userCode, String pCategoryId,String categoryId, String page, String pageSize) {
        String url = "https://app.market.example/api/news/findByPCategoryIdAndCategoryId.json";
        HashMap<String, String> params = new HashMap<>();
        // Unlike getNewListDatas, paging here uses the plain "page" and "pageSize" keys, and both
        // the parent and child category ids are sent.
        ApiClient.putStringParams(params, "page", page);
        ApiClient.putStringParams(params, "pageSize", pageSize);
        ApiClient.putStringParams(params, "pCategoryId", pCategoryId);
        ApiClient.putStringParams(params, "categoryId", categoryId);
        ApiClient.post(url, params, listener);
    }
}

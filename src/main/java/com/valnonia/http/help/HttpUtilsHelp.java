/*
 * Builds and sends the app's server requests on top of an xUtils HttpUtils client, with one public
 * method per endpoint: inquiries and quotes, contacts, addresses, cart, orders, coupons, accounts,
 * login, search and property billing. Most methods put their arguments into a fresh RequestParams,
 * or into a hand-built query string, and pass it to one of a few private senders. When base
 * parameters are switched on, those senders add a shared set of client fields before calling the
 * inherited send. The fields are platform, version, a fixed client info, the interface version,
 * the channel and, for some senders, the device id. There are two key styles: long names such as
 * clientVersion through postData, and short sy_ prefixed names through postNewVesionData. Results
 * reach the caller only through the supplied RequestCallBack, and the stored Context is needed for
 * every version and device-id lookup.
 */
package com.valnonia.http.help;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.newv.net.utils.CommonUrlUtils;
import com.valnonia.utils.CommonHelper;
import com.valnonia.utils.DataRequestCallBack;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.utils.RequestData;
import com.valnonia.utils.UserHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Each instance carries its own Context and cache setting; the only static mutable state is
 * sProtocolVersion.
 */
public class HttpUtilsHelp extends HttpUtils implements CommonHelper {
    /**
     * Used for the package manager in the version lookups and, through its application context,
     * for RequestData's device id, so it must be non-null before any sending method runs.
     */
    private Context context;

    public static final int PROTOCOL_VERSION_OLD = 0;
    public static final int PROTOCOL_VERSION_NEW = 1;
    public static final int PROTOCOL_VERSION_VIRTUAL = 2;

    /**
     * Public and static, so a value written anywhere is seen by every instance and by any other
     * class; it starts as PROTOCOL_VERSION_OLD.
     */
    public static int sProtocolVersion = PROTOCOL_VERSION_OLD;

    private CommonUrlUtils commonHelper = null;

    /**
     * Joins the base-info block to a URL that already has a query string; httpGetAppendBaseInfos
     * picks between this and a question mark.
     */
    private static final String URL_PARAMS_SEPARATOR = "&";
    private static final String URL_PARAMS_EQUAL = "=";
    private static final String LOG_TAG = "HttpUtilsHelp";

    /**
     * Sent as interfaceVersion or sy_iv in every base-field set, in POST bodies and in query
     * strings alike, so changing it changes what all requests report.
     */
    private static final String INTERFACE_VERSION = "1.2";
    public HttpUtilsHelp(Context context) {
        // Sets the inherited HttpUtils response-cache expiry for this instance to 3000
        // milliseconds before any request is made.
        configCurrentHttpCacheExpiry(3000L);
        this.context = context;
    }

    /**
     * Shorthand that always turns base fields on; most endpoint methods in this class send through
     * this overload.
     */
    private void postData(String url, RequestParams params, RequestCallBack<String> callback) {
        postData(true, url, params, callback);
    }

    /**
     * Core POST sender. With isAddBaseParam true it creates the params object when null and adds
     * system, clientVersion, clientInfo, interfaceVersion, channel and, when RequestData returns a
     * non-empty value, deviceId. With false the params go out exactly as given and may be null.
     * The caller's object is changed in place, so passing the same RequestParams to two calls
     * would add the base fields twice.
     */
    private void postData(boolean isAddBaseParam, String url, RequestParams params, RequestCallBack<String> callback) {
        if(isAddBaseParam) {
            if(params == null) {
                params = new RequestParams();
            }
            // Looked up on every call through the application context; a null or empty result
            // simply leaves the deviceId field out below.
            String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
            params.addBodyParameter("system", "android");
            // getVersionCode joins name and code, so versionName 2.1 with versionCode 15 is sent
            // as 2.1.15; if the package lookup fails, null is what gets passed here.
            params.addBodyParameter("clientVersion", getVersionCode());
            params.addBodyParameter("clientInfo", "1234");
            params.addBodyParameter("interfaceVersion", INTERFACE_VERSION);
            if (!TextUtils.isEmpty(deviceId)) {
                params.addBodyParameter("deviceId", deviceId);
            }
            params.addBodyParameter("channel", "valnonia");
        }
        // The URL is logged only after send has been called, so the log line marks the hand-off to
        // the library, not the arrival of a response.
        send(HttpRequest.HttpMethod.POST, url, params, callback);
        LogUtil.d(LOG_TAG, "url = " + url);
    }

    /**
     * Shorthand for the short-key sender with base fields turned on.
     */
    private void postNewVesionData(String url, RequestParams params, RequestCallBack<String> callback) {
        postNewVesionData(true, url, params, callback);
    }

    /**
     * Same flow as postData, but the base fields use sy_ keys (sy_sy, sy_cv, sy_ci, sy_iv, sy_ch)
     * and no device id is added. Its callers are the property-billing methods near the end;
     * getUserIdNotifyUrl_NEW and QueryOrderState_NEW write the same five keys by hand instead.
     */
    private void postNewVesionData(boolean isAddBaseParam, String url, RequestParams params, RequestCallBack<String> callback) {
        if(isAddBaseParam) {
            if(params == null) {
                params = new RequestParams();
            }
            params.addBodyParameter("sy_sy", "android");
            params.addBodyParameter("sy_cv", getVersionCode());
            params.addBodyParameter("sy_ci", "1234");
            params.addBodyParameter("sy_iv", INTERFACE_VERSION);
            params.addBodyParameter("sy_ch", "valnonia");
        }
        send(HttpRequest.HttpMethod.POST, url, params, callback);
        LogUtil.d(LOG_TAG, "url = " + url);
    }

    /**
     * Matches postData field for field except clientVersion, which comes from getVersionName
     * alone, so a build with name 2.1 and code 15 reports 2.1 here but 2.1.15 everywhere else.
     */
    private void upVersionData(boolean isAddBaseParam, String url, RequestParams params, RequestCallBack<String> callback) {
        if(isAddBaseParam) {
            if(params == null) {
                params = new RequestParams();
            }
            String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
            params.addBodyParameter("system", "android");
            params.addBodyParameter("clientVersion", getVersionName());
            params.addBodyParameter("clientInfo", "1234");
            params.addBodyParameter("interfaceVersion", INTERFACE_VERSION);
            if(!TextUtils.isEmpty(deviceId)) {
                params.addBodyParameter("deviceId", deviceId);
            }
            params.addBodyParameter("channel", "valnonia");
        }
        send(HttpRequest.HttpMethod.POST, url, params, callback);
        LogUtil.d(LOG_TAG, "url = " + url);
    }
    /**
     * The params object starts empty, so the request body holds nothing but the base fields added
     * by upVersionData.
     */
    public void upDateVersion(RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        this.upVersionData(true,
                "http://api.market.example/interface/versionUpgrade/search.json",
                params,
                CallBack);
    }

    /**
     * Sends the postData field set without deviceId and without logging the URL; requestDevicedId
     * is its only caller.
     */
    private void postDataNoDevicedId(boolean isAddBaseParam, String url, RequestParams params, RequestCallBack<String> callback) {
        if(isAddBaseParam) {
            if(params == null) {
                params = new RequestParams();
            }
            params.addBodyParameter("system", "android");
            params.addBodyParameter("clientVersion", getVersionCode());
            params.addBodyParameter("clientInfo", "1234");
            params.addBodyParameter("interfaceVersion", INTERFACE_VERSION);
            params.addBodyParameter("channel", "valnonia");
        }
        send(HttpRequest.HttpMethod.POST, url, params, callback);
    }

    /**
     * Appends the base fields to the URL text and sends a plain GET. A path ending in list.json
     * becomes list.json?system=android&clientVersion=..., while one ending in list.json?page=1
     * becomes list.json?page=1&system=android&.... Values are joined without URL encoding, and
     * deviceId, when present, comes last.
     */
    public void httpGetAppendBaseInfos(String url, RequestCallBack<String> callBack) {
        LogUtil.i("http httpGet url = " + url);
        String startStr;
        // A URL with no question mark gets one; any other URL, including null, gets an ampersand,
        // and Java string joining then turns a null URL into text starting with null, so callers
        // must pass a real URL.
        if(url != null && !url.contains("?")) {
            startStr = "?";
        } else {
            startStr = URL_PARAMS_SEPARATOR;
        }
        String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
        String tempUrl = url
                + startStr + "system=android&clientVersion=" + getVersionCode() + "&clientInfo=1234"
                + "&interfaceVersion=" + INTERFACE_VERSION + "&channel=valnonia";
        if(!TextUtils.isEmpty(deviceId)) {
            tempUrl = tempUrl + "&deviceId=" + deviceId;
        }
        // Goes through the no-params httpGet, so nothing further is added to the already-built
        // URL.
        httpGet(tempUrl, callBack);
    }

    /**
     * Raw GET with no params: nothing is added, so the URL must already carry every field the
     * server reads.
     */
    public void httpGet(String url, RequestCallBack<String> callBack) {
        send(HttpRequest.HttpMethod.GET, url, null, callBack);
    }

    /**
     * Adds the base fields as query-string parameters rather than body fields. Unlike the POST
     * senders it sends no channel field, and it changes a caller-supplied params object in place.
     */
    public void httpGet(String url, RequestParams params, RequestCallBack<String> callBack) {
        LogUtil.i("httpGet url = " + url);
        if(params == null) {
            params = new RequestParams();
        }
        String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
        params.addQueryStringParameter("system", "android");
        params.addQueryStringParameter("clientVersion", getVersionCode());
        params.addQueryStringParameter("clientInfo", "1234");
        params.addQueryStringParameter("interfaceVersion", INTERFACE_VERSION);
        if(!TextUtils.isEmpty(deviceId)) {
            params.addQueryStringParameter("deviceId", deviceId);
        }
        send(HttpRequest.HttpMethod.GET, url, params, callBack);
    }

    /**
     * Returns versionName, a dot, then versionCode; for example 3.0 and 42 give 3.0.42. Flag 0
     * asks the package manager for no extra package details. Returns null when the app's own
     * package is not found, and the senders then pass that null on as the version field.
     */
    public String getVersionCode() {
        String versionCode = null;//版本号
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionName + "." + packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = null;
        }
        return versionCode;
    }
    /**
     * Returns versionName alone, such as 3.0, or null when the package is not found; within this
     * class only upVersionData uses it.
     */
    public String getVersionName() {
        String versionName = null;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = null;
        }
        return versionName;
    }

    /**
     * 创建询盘
     * @param status 询盘状态
     * @param productCount 产品数量
     * @param productDesc 产品描述
     */
    public void createInquiry(String userId, ArrayList<String> picPaths, int id, String productDesc, int productCount, int status,RequestCallBack<String> callBack) {
        LogUtil.i("http createInquery userId = " + userId + ", id = " + id + ", status = " + status + " , picPaths = " + picPaths + " ,productDesc = " + productDesc + " ,productCount = " + productCount);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("productDesc", productDesc);
        // Both ints become text through string joining, so a count of 5 is sent as the string 5.
        params.addBodyParameter("productCount", "" + productCount);
        params.addBodyParameter("status", "" + status);
        // The id goes out only when it is positive; 0 or any negative value leaves the id field
        // out of the body.
        if(id > 0) {
            params.addBodyParameter("id", "" + id);
        }
        // Pictures become numbered fields starting at 1, so three paths are sent as
        // productImageUrl1, productImageUrl2 and productImageUrl3; a null or empty list sends
        // none.
        if(picPaths != null && picPaths.size() > 0) {
            for(int i = 0; i < picPaths.size(); i ++) {
                params.addBodyParameter("productImageUrl" + (i+1), picPaths.get(i));
            }
        }
        postData("http://app.market.example/interface/inquiry/create.json", params, callBack);
    }

    /**
     * 询盘列表
     */
    public void getInquiryList1(String userId, int currentPage, int pageSize, int status, RequestCallBack<String> callBack) {
        LogUtil.i("http getInquiryList userId = " + userId + " , currentPage = " + currentPage + " ，status = " + status);
        // Sends long field names to the same list endpoint that getInquiryList calls with the
        // short keys u_id, c_p, p_s and inq_s.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        params.addBodyParameter("status", "" + status);
        postData("http://app.market.example/interface/inquiry/list.json", params, callBack);
    }

    /**
     * 获取报价列表
     */
    public void getInquiryReportList(String userId, int inquiryId, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        LogUtil.i("http getInquiryList userId = " + userId + " , inquiryId = " + inquiryId + " ,currentPage = " + currentPage + " ,pageSize = " + pageSize);
        // The inquiry id and both paging values are ints sent as decimal text alongside the user
        // id.
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("inquiryId", "" + inquiryId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/inquiry/reportList.json", params, callBack);
    }
    public void getInquiryMainList(String sort, int enquirying, String cid, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        // Mixes the long sort key with short keys: the page goes under c_p, the page size under
        // p_s, enquirying under inq_s and cid under c_id; no user id is sent.
        RequestParams params = new RequestParams();
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("c_p", "" + currentPage);
        params.addBodyParameter("c_id", cid);
        params.addBodyParameter("p_s", "" + pageSize);
        params.addBodyParameter("inq_s", "" + enquirying);
        postData("http://app.market.example/interface/inquiry/inquiryAllList.json", params, callBack);
    }

    /**
     * 评论询盘
     * @param value 描述相符星级
     * @param detail 评论
     * @param commentIntentionUser 接单意向
     */
    public void commontInquiry(String userId, int inqueryId, int value, String detail, int commentIntentionUser, RequestCallBack<String> callBack) {
        LogUtil.i("http commontInquiry userId = " + userId + " , inqueryId = " + inqueryId + " ,value = " + value + " ,detail = " + detail + " , commentIntentionUser = " + commentIntentionUser);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("inquiryId", "" + inqueryId);
        params.addBodyParameter("value", "" + value);
        params.addBodyParameter("detail", detail);
        // The intention flag is sent under the key commentIntention, and value goes out as decimal
        // text, so 4 stars becomes 4.
        params.addBodyParameter("commentIntention", "" + commentIntentionUser);
        postData("http://app.market.example/interface/inquiry/commont.json", params, callBack);
    }

    /**
     * 询盘详情
     */
    public void getInquiryInfo(int id, RequestCallBack<String> callBack) {
        LogUtil.i("http getInquiryInfo id = " + id);
        RequestParams params = new RequestParams();
        // Only the numeric id is sent, converted to text.
        params.addBodyParameter("id", "" + id);
        postData("http://app.market.example/interface/inquiry/info.json", params, callBack);
    }

    public void getInquiryLogger(int inquiryId, int currentPage, int pageSize,int fromStatus,  RequestCallBack<String> callBack) {
        LogUtil.i("http getInquiryLogger inquiryId = " + inquiryId + " ,fromStatus = " + fromStatus);
        RequestParams params = new RequestParams();
        // Paged log list keyed by inquiryId; the id and paging ints are sent as decimal text.
        params.addBodyParameter("inquiryId", "" + inquiryId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/inquiry/loggerList.json", params, callBack);
    }


    public void getUserCard(String userId, RequestCallBack<String> callBack) {
        LogUtil.i("http getContantCards userId = " + userId);
        RequestParams params = new RequestParams();
        // Only the user id is sent; postData adds the base fields.
        params.addBodyParameter("userId", userId);
        postData("http://app.market.example/interface/userCard/getUserCard.json", params, callBack);
    }

    public void getContantCards(String userId, int groupId, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        LogUtil.i("http getContantCards userId = " + userId + " ,groupId = " + groupId + " ,currentPage = " + currentPage + " ,pageSize = " + pageSize);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        // groupId is always sent, converted to text, together with the paging values.
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/user/contacts/getContantCards.json", params, callBack);
    }

    public void getNewFriends(String userId, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        LogUtil.i("http getNewFriends userId = " + userId + " ,currentPage = " + currentPage + " ,pageSize = " + pageSize);
        RequestParams params = new RequestParams();
        // Paged by the two ints, both converted to text.
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/userContactCheck/queryContantCheckList.json", params, callBack);
    }

    public void modifyContantCard(String userId, String contantUserId, String remark, int groupId, boolean isClassfy, RequestCallBack<String> callBack) {
        LogUtil.i("http modifyContantCard userId = " + userId + " ,groupId = " +groupId+" ,contantUserId = " + contantUserId + " ,remark = " + remark);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("groupId", "" + groupId);
        params.addBodyParameter("contantUserId", contantUserId);
        // When isClassfy is true the body carries only userId, groupId and contantUserId; when
        // false the remark is sent as well.
        if(!isClassfy) {
            params.addBodyParameter("remark", remark);
        }
        postData("http://app.market.example/interface/user/contacts/modifyContantCard.json", params, callBack);

    }
    public void addContantCard(String userId, String contantUserId, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Both ids are sent as given.
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("contantUserId", contantUserId);
        postData("http://app.market.example/interface/user/contacts/addContantCard.json", params, callBack);
    }


    public void addOrModifyMyUserCard(RequestParams params,RequestCallBack<String> CallBack){
        // The caller builds every card field; postData then adds the base fields into that same
        // object.
        postData("http://app.market.example/interface/userCard/addAndModifyUserCard.json",params,CallBack);
    }

    public void getProductInfo(RequestParams params, RequestCallBack<String> callBack) {
        // Sends the caller's params by GET, so httpGet adds the base fields to that object as
        // query parameters.
        httpGet("http://app.market.example/interface/merchandise/list.json", params, callBack);
    }

    public void addStallHeader(String stallId, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The stall id is sent under the key accountId.
        params.addBodyParameter("accountId", stallId);
        postData(
                "http://app.market.example/interface/account/getAccountName.json",
                params,
                callBack);
    }
    public void requestMarketInfo(String businessId, String shichangId, String tuiJian,
                                  RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("businessId", businessId);
        params.addBodyParameter("shichangId", shichangId);
        // All three filters are passed through as strings without checks.
        params.addBodyParameter("tuiJian", tuiJian);    // 是否推荐
        postData(
                "http://app.market.example/interface/districtLinkage/getBusinessAccount.json",
                params,
                callBack
        );
    }
    public void requestAccountInfo(String businessId, String shichangId, String tuiJian, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("businessId", businessId);
        params.addBodyParameter("shichangId", shichangId);
        params.addBodyParameter("tuiJian", tuiJian);
        // Same filters as requestMarketInfo plus paging ints converted to text, aimed at the
        // account list endpoint.
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData(
                "http://app.market.example/interface/account/accountList.json",
                params,
                callBack
        );


    }
    public void getStallMainGoods(String topicId, String categoryId, String stallId, int page, int pageSize, RequestCallBack<String> callBack){
        // Builds the query by hand, so the URL already contains a question mark and
        // httpGetAppendBaseInfos joins the base block with an ampersand. Values go in unencoded,
        // so a null topic id appears as the text null.
        String tempUrl = "http://app.market.example/api/merchandise/merchList.json"
                +"?topicId="+topicId+"&categoryId="+categoryId+"&accountId="+stallId + "&currentPage=" + page + "&pageSize=" + pageSize;
        httpGetAppendBaseInfos(tempUrl, callBack);
    }

    /**
     * 获取已经添加的地址
     */
    public void getAddress(String userId, RequestCallBack<String> callBack) {
        LogUtil.i("http getAddress userId = " + userId);
        RequestParams params = new RequestParams();
        // Only the user id is sent; the base fields are added by postData.
        params.addBodyParameter("userId", userId);
        postData("http://app.market.example/interface/userAddress/list.json", params, callBack);
    }

    public void delAddress(String id, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        // Passing true explicitly behaves the same as the shorter postData overload.
        postData(true,"http://app.market.example/interface/address/delete.json",
                params,
                callBack);
    }
    public void addAddress(String userId, String id, String consigneeName, String streetAddress,
                           String mailmakeup, String cellphone, boolean IsDefault,
                           RequestCallBack<String> callBack) {
        LogUtil.i("http modifyContantCard userId = " + userId + " ,id = " +id+" ,consigneeName = "
                + consigneeName + " ,streetAddress = " + streetAddress + " ,mailmakeup = "
                + mailmakeup + " ,cellphone = " + cellphone+ " ,isDefault = " + IsDefault);
        RequestParams params = new RequestParams();
        // The id is sent only when it is non-null and has a non-space character, so null, an empty
        // string or a value like two spaces leaves it out.
        if(!TextUtils.isEmpty(id) && id.trim().length() > 0) {
            params.addBodyParameter("id", id);
        }
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("consigneeName", consigneeName);
        params.addBodyParameter("streetAddress", streetAddress);
        params.addBodyParameter("mailmakeup", mailmakeup);
        params.addBodyParameter("cellphone", cellphone);
        // The boolean is sent as the text true or false under the key addDefault.
        params.addBodyParameter("addDefault",String.valueOf(IsDefault));
        postData("http://app.market.example/interface/address/save.json", params, callBack);

    }

    public void addToGoodList(String productid,String num,String topicId ,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // topicId is trimmed before the check, so it must not be null; an empty or all-space value
        // is left out, while a kept value is sent untrimmed.
        if(!TextUtils.isEmpty(topicId.trim())) {
            params.addBodyParameter("topicId",topicId);
        }
        params.addBodyParameter("productId",productid);
        // The user id comes from the static UserHelper.user, so a user must be stored there before
        // this call.
        params.addBodyParameter("userId", UserHelper.user.getUserId());
        params.addBodyParameter("buyNum",num);
        postData(true,"http://app.market.example/interface/cart/addCart.json",params,CallBack);
    }


    public void getSingleProductInfo(String productId, String topicId,  RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // The product id is sent under merchandiseId next to the topic id.
        params.addBodyParameter("merchandiseId",productId);
        params.addBodyParameter("topicId",topicId);
        postData(true,"http://app.market.example/interface/merchandise/merchandiseInfoData.json",params,CallBack);
    }

    public void mdfPsd(String name, String loginName, String oldPsd, String newPsd, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("loginName", loginName);
        params.addBodyParameter("password", oldPsd);
        params.addBodyParameter("newpassword", newPsd);
        // Base fields are off, so the body holds only loginName, password and newpassword;
        // saveUserInfo posts to the same endpoint.
        postData(false,"http://app.market.example/interface/user.json",params,CallBack);
    }

    public void requestDevicedId(DataRequestCallBack CallBack){
        // No params of its own, so the body is just the base fields without deviceId;
        // DataRequestCallBack is accepted where a RequestCallBack of String is expected.
        postDataNoDevicedId(true, "http://app.market.example/interface/system/register.json", null,CallBack);
    }

    public void getCoupons(String userId, RequestCallBack<String> callBack) {
        LogUtil.i("http getCoupons userId = " + userId);
        RequestParams params = new RequestParams();
        // Only the user id is sent.
        params.addBodyParameter("userId", userId);
        postData("http://app.market.example/interface/coupon/typeList.json", params, callBack);
    }

    public void showStallMainCoupon(String stallId, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // The stall id is sent under accountId, as in addStallHeader.
        params.addBodyParameter("accountId",stallId);
        postData("http://app.market.example/interface/coupon/accountCoupon.json",
                params,
                callBack);

    }

    public void findCoupon(String userId, String status,int useType, int currentPage, int pageSize, RequestCallBack<String> callBack) {
        LogUtil.i("http findCoupon userId = " + userId + " ,status = " + status + " ,useType = " + useType);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        // status is a string sent as given, while useType and the paging values are ints turned
        // into text.
        params.addBodyParameter("status", status);
        params.addBodyParameter("useType", "" + useType);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/couponDetail/list.json",
                params,
                callBack);
    }

    public void getCouponListCount(String userId, int useType, RequestCallBack<String> callBack) {
        LogUtil.i("http getCouponListCount userId = " + userId + " ,useType = " + useType);
        RequestParams params = new RequestParams();
        // Same userId and useType pair as findCoupon, without status or paging.
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("useType", "" + useType);
        postData("http://app.market.example/interface/couponDetail/listCount.json",
                params,
                callBack);
    }

    public void getUserInfo(String userid,RequestCallBack<String> CallBack){
        // The user id is placed in the query under id, and the raw httpGet adds no base fields.
        this.httpGet("http://app.market.example/api/user/getUserBaseInfo.json"+"?id="+userid,CallBack);
    }

    public void saveUserInfo(String loginName, String pwd, String key,String value, RequestCallBack<String> CallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("loginName",loginName);
        params.addBodyParameter("password",pwd);
        // Adds one field named by key with the given value after the login credentials; with base
        // fields off the body holds exactly these three entries.
        params.addBodyParameter(key,value);
        postData(false,"http://app.market.example/interface/user.json",params,CallBack);
    }

    public void getMyStatistics(String url,RequestCallBack<String> CallBack){
        // The URL is used exactly as passed, with no base fields and no logging.
        this.httpGet(url,CallBack);
    }
    public void getOrderTotal(String userId,String accountId,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("accountId",accountId);
        // Posted with base fields off, so only these two ids are in the body.
        postData(false,"http://app.market.example/interface/order/getCount.json",params,CallBack);
    }

    public void getDelGoods(int id, RequestCallBack<String> CallBack){
        // The id is placed in the path, so 17 gives a path ending in delete/17.json, fetched by a
        // raw GET.
        this.httpGet("http://app.market.example/interface/product/delete/"+id+".json",
                CallBack);
    }

    public void sendInfosToNet(String userid, String nums, String prdctsId,String topicIds,String commodityIds, RequestCallBack<String> CallBack) {
        LogUtil.i("http sendInfosToNet userId = " + userid + " ,nums = " + nums + " ,prdctsId = " + prdctsId + " ,topicIds = " + topicIds + " ,commodityIds = " + commodityIds);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userid);
        // Each list value is one string; this method does no joining or splitting of multiple ids
        // or counts.
        params.addBodyParameter("numbers", nums);
        params.addBodyParameter("productIds", prdctsId);
        params.addBodyParameter("topicIds", topicIds);
        params.addBodyParameter("commodityIds",commodityIds);
        postData("http://app.market.example/interface/order/settlement.json",params,CallBack);
    }
    public void sendAccountInfosToNet(String userid,String accountId,RequestCallBack<String> CallBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userid);
        // The amount is always sent as the text 0 here.
        params.addBodyParameter("money","0");
        params.addBodyParameter("accountId",accountId);
        postData("http://app.market.example/interface/forAccount/settlement.json",params,CallBack);
    }

    public void sendAccountModifyMoney(String orderKey,String money,RequestCallBack<String> CallBack) {
        RequestParams params = new RequestParams();
        // Keyed by the order key rather than a user id; the amount is sent as given.
        params.addBodyParameter("orderkey", orderKey);
        params.addBodyParameter("money", money);
        postData("http://app.market.example/interface/forAccount/updateMoney.json",params,CallBack);
    }

    public void createOrder(String key,String remarks, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        // Two overloads post to the same endpoint; this one adds remarks, the other sends only the
        // order key.
        params.addBodyParameter("remarks", remarks);
        postData("http://app.market.example/interface/order/createOrder.json",params,CallBack);
    }
    public void createOrder(String key, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        postData("http://app.market.example/interface/order/createOrder.json",params,CallBack);
    }

    public void updataOrderAddress(String key,String user_id,String addressId,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId", user_id);
        // All three ids are passed through as strings.
        params.addBodyParameter("addressId", addressId);
        postData("http://app.market.example/interface/order/addressUpdate.json",params,CallBack);
    }
    public void upDateOrderCoupon(String key, String user_id,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId", user_id);
        // Sends only the order key and user; updateCoupon posts to the same endpoint and also
        // sends a coupon id.
        postData("http://app.market.example/interface/order/couponUpdate.json",params,CallBack);
    }

    public void upDataOrderSendGoodsType(String key,String user_id,String type,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId",user_id);
        params.addBodyParameter("sendType",type);
        postData("http://app.market.example/interface/order/sendTypeUpdate.json",params,CallBack);
    }
    public void upDateORDERInvInfo(String key,String user_id,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId",user_id);
        // Same endpoint as the six-argument overload below, but without any invoice fields.
        postData("http://app.market.example/interface/order/invoiceUpdate.json", params, CallBack);
    }

    public void upDateORDERInvInfo(String key, String user_id, String invoice, String invTitle, String invTitleContent, String invoiceContent, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId", user_id);
        // Each of the four invoice values is sent under its own key, in addition to the order key
        // and user.
        params.addBodyParameter("invoiceContent", invoiceContent);
        params.addBodyParameter("invTitle", invTitle);
        params.addBodyParameter("invTitleContent", invTitleContent);
        params.addBodyParameter("invoice", invoice);
        postData("http://app.market.example/interface/order/invoiceUpdate.json",params,CallBack);
    }
    public void quiryOrderInfo(String key, String user_id,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId",user_id);
        // Looks up the order by its key and user.
        postData("http://app.market.example/interface/order/settlementQuery.json",params,CallBack);
    }
    public void quiryOrderdec(String orderId,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // The order is identified by orderId here, not by the order key.
        params.addBodyParameter("orderId", orderId);
        postData("http://app.market.example/interface/order/detail.json",params,CallBack);
    }
    public void upDatePayType(String orderId,int i,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderId", orderId);
        // The payment choice is an int sent as decimal text under the key payment.
        params.addBodyParameter("payment",""+i);
        postData("http://app.market.example/interface/order/updatePayStatus.json",params,CallBack);
    }

    public void upDateSendGoodsType(String orderId, String i, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderId", orderId);
        // The logistics state is a string sent as given under logisticsStatus.
        params.addBodyParameter("logisticsStatus",i);
        postData("http://app.market.example/interface/order/updateLogisticsStatus.json",params,CallBack);
    }

    public void cancelOrder(String orderId, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Only the order id is sent.
        params.addBodyParameter("orderId", orderId);
        postData("http://app.market.example/interface/order/cancelOrder.json", params, callBack);
    }

    public void upDataGetOrderList(String accountId,String currentPage, String pageSize,String user_id,String payStatus,String logisticsStatus,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("accountId",accountId);
        params.addBodyParameter("userId", user_id);
        // Paging arrives as strings here, unlike most other list methods, which take ints.
        params.addBodyParameter("currentPage", currentPage);
        params.addBodyParameter("pageSize", pageSize);
        // payStatus and logisticsStatus are optional: a null or empty value leaves that key out of
        // the body entirely.
        if(!TextUtils.isEmpty(payStatus))
            params.addBodyParameter("payStatus", payStatus);
        if(!TextUtils.isEmpty(logisticsStatus))
            params.addBodyParameter("logisticsStatus", logisticsStatus);
        postData("http://app.market.example/interface/order/list.json",params,CallBack);
    }
    public void upDateOrderPayType(String key,String user_id,String type, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("orderkey", key);
        params.addBodyParameter("userId",user_id);
        // The payment type goes out under payType as a string.
        params.addBodyParameter("payType", type);
        postData("http://app.market.example/interface/order/payTypeUpdate.json",params,CallBack);
    }

    public void addContantWithMobiles(String userId,String mobiles,RequestCallBack<String> CallBack){
        LogUtil.i("http addContantWithMobiles userId = " + userId + " ,mobiles = " + mobiles);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        // The numbers are sent as one string; any joining of several numbers happens before this
        // call.
        params.addBodyParameter("mobiles",mobiles);
        postData("http://app.market.example/interface/user/contacts/addContantWithMobiles.json", params, CallBack);
    }
    public void checkContantCard(String userId,String contactCardId,int status,RequestCallBack<String> CallBack){
        LogUtil.i("http checkContantCard userId = " + userId + " ,contactCardId = " + contactCardId + " ,status = " + status);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("contactCardId",contactCardId);
        // status is an int sent as decimal text with the contact card id.
        params.addBodyParameter("status",""+status);
        postData("http://app.market.example/interface/userContactCheck/checkContantCard.json", params, CallBack);
    }

    public void deleteContactCard(String userId,String contactUserId,RequestCallBack<String> CallBack){
        LogUtil.i("http deleteContactCard userId = " + userId + " ,contactUserId = " + contactUserId);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        // Both ids are sent as given.
        params.addBodyParameter("contactUserId",contactUserId);
        postData("http://app.market.example/interface/user/contacts/deleteContactCard.json", params, CallBack);
    }

    public void deleteCheckContactCard(String id,RequestCallBack<String> CallBack){
        LogUtil.i("http deleteCheckContactCard id = " + id);
        RequestParams params = new RequestParams();
        // Only the check record id is sent.
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/userContactCheck/deleteCheckContactCard.json", params, CallBack);
    }

    public void getBarCodeInfo(boolean type,String id,RequestCallBack<String> CallBack){
        // Both branches post to the same endpoint with base fields off; true sends the id, false
        // sends null params, so no fields come from this class.
        if(type){
            RequestParams params = new RequestParams();
            params.addBodyParameter("id", id);
            postData(false,"http://app.market.example/interface/order/orderDetail.json",params,CallBack);
        }else {
            postData(false, "http://app.market.example/interface/order/orderDetail.json", null, CallBack);
        }

    }
    public void search(String keyWord, String filt, String userId , int currentPage, int pageSize, RequestCallBack<String> callBack){
        LogUtil.i("http search keyWord = " + keyWord + " ,userId = " + userId + " ,pageSize = " + pageSize + " ,currentPage = " + currentPage + " ,filt = " + filt);
        RequestParams params = new RequestParams();
        params.addBodyParameter("keyWord", keyWord);
        // userId is optional; a null or empty value leaves it out.
        if(!TextUtils.isEmpty(userId))
            params.addBodyParameter("userId", userId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        // String joining turns a null filt into the text null, so the filt field is always
        // present.
        params.addBodyParameter("filt", "" + filt);
        postData("http://app.market.example/api/search/searchMerch.json",
                params,
                callBack);
    }
    public void searchAccountList(String keyWord, String userId, int currentPage, int pageSize, RequestCallBack<String> callBack){
        LogUtil.i("http searchAccountList keyWord = " + keyWord + " ,userId = " + userId + " ,pageSize = " + pageSize + " ,currentPage = " + currentPage);
        RequestParams params = new RequestParams();
        // Same shape as search minus filt, aimed at the account search endpoint.
        params.addBodyParameter("keyWord", keyWord);
        if(!TextUtils.isEmpty(userId))
            params.addBodyParameter("userId", userId);
        params.addBodyParameter("currentPage", "" + currentPage);
        params.addBodyParameter("pageSize", "" + pageSize);
        postData("http://app.market.example/interface/account/search.json",
                params,
                callBack);
    }

    public void getCouponInfo(String userId,int couponId,RequestCallBack<String> CallBack){
        LogUtil.i("http getCouponInfo userId = " + userId + " ,couponId = " + couponId);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponId", ""+couponId);
        // Both coupon calls send the same userId and couponId pair and differ only in endpoint.
        String url = "http://app.market.example/interface/coupon/couponInfo.json";
        postData(url, params, CallBack);
    }
    public void takeCoupon(String userId,int couponId,RequestCallBack<String> CallBack){
        LogUtil.i("http takeCoupon userId = " + userId + " ,couponId = " + couponId);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponId",""+couponId);
        String url = "http://app.market.example/interface/coupon/takeCoupon.json";
        postData(url, params, CallBack);
    }

    public void updateCoupon(String orderkey,String userId,int couponId,RequestCallBack<String> CallBack){
        LogUtil.i("http updateCoupon userId = " + userId + " ,orderkey = " + orderkey + " ,couponId = " + couponId);
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("couponId",""+couponId);
        params.addBodyParameter("orderkey",orderkey);
        // Unlike upDateOrderCoupon, which posts to the same endpoint, this one also sends the
        // chosen coupon id.
        String url = "http://app.market.example/interface/order/couponUpdate.json";
        postData(url, params, CallBack);
    }

    public void chooseProvince(RequestCallBack<String> CallBack,String updataTime){
        RequestParams params = new RequestParams();
        // Only the update time is sent, under ad_ut; note that the callback comes first in this
        // signature.
        params.addBodyParameter("ad_ut",updataTime);
        postData("http://app.market.example/api/deliveryAddress/baseAddress.json",params,CallBack);
    }

    public void deleteAddress(String userId, String addressId,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // Uses a different endpoint from delAddress and sends the user id along with the address
        // id.
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("id",addressId);
        postData("http://app.market.example/interface/userAddress/deleteUserAddress.json",params,CallBack);
    }

    public void addAddressNew(String userId, String id, String consigneeName, String streetAddress,
                           String mailmakeup, String cellphone,String telephone, boolean IsDefault,
                           ThreeLevelAddressInfo info,RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // As in addAddress, a null, empty or all-space id is left out of the body.
        if(!TextUtils.isEmpty(id) && id.trim().length() > 0) {
            params.addBodyParameter("id", id);
        }
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("consigneeName", consigneeName);
        params.addBodyParameter("streetAddress", streetAddress);
        params.addBodyParameter("mailmakeup", mailmakeup);
        params.addBodyParameter("cellphone", cellphone);
        params.addBodyParameter("telephone",telephone);
        // The default flag goes out as true or false under the key current, not addDefault as in
        // addAddress.
        params.addBodyParameter("current",String.valueOf(IsDefault));
        // info must be non-null since all six region fields are read from it; province, city and
        // area each send an id and a name.
        params.addBodyParameter("provinceName",info.getProvinceName());
        params.addBodyParameter("provinceId",info.getProvinceId());
        params.addBodyParameter("cityId",info.getCityId());
        params.addBodyParameter("city",info.getCity());
        params.addBodyParameter("areaId",info.getAreaId());
        params.addBodyParameter("area",info.getArea());
        postData("http://app.market.example/interface/userAddress/addAndUpdateUserAddress.json", params, callBack);
    }

    public void delCart(String userId,String id,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId",userId);
        // The id is sent under the plural key ids.
        params.addBodyParameter("ids",id);
        postData(true,"http://app.market.example/interface/cart/deleteCart.json",params,CallBack);
    }
    public void updataCart(String userId,String id,int number,String price,String remark,RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // The number is an int sent as decimal text with the user and cart item ids.
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("id",id);
        params.addBodyParameter("number",""+number);
        postData(true,"http://app.market.example/interface/cart/updateCart.json",params,CallBack);
    }

    public void getCarts(String userId, RequestCallBack<String> CallBack) {
        RequestParams params = new RequestParams();
        // Only the user id is sent.
        params.addBodyParameter("userId",userId);
        postData("http://app.market.example/interface/cart/carts.json",
                params,
                CallBack);
    }
    public void getAccountDetails(String userId,String id,RequestCallBack<String> callBack){
        // Builds the query by hand and uses the raw GET, so no base fields are added and values
        // are not encoded.
        String params = "?id="+id+"&userId="+userId;
        httpGet("http://app.market.example/interface/account.json"+params,callBack);

    }
    public void reqEditAccount(RequestParams params,RequestCallBack<String> CallBack){
        // Posts the caller's params to the path that getAccountDetails reads, with base fields
        // off.
        postData(false,"http://app.market.example/interface/account.json",params,CallBack);
    }
    public void updataAccountLogo(File file, String accountId, RequestCallBack<String> CallBack){
        RequestParams params = new RequestParams();
        // Adding a File body parameter makes the request multipart; the account id is read from
        // UserHelper.user, which must be set.
        params.addBodyParameter("file",file);
        params.addBodyParameter("accountId",UserHelper.user.getAccount_id());
        postData(false,"http://app.market.example/interface/accountImage.json",params,CallBack);
    }
    public void getOrderStatus(String orderid,String state, RequestCallBack<String> callBack) {
        // The query key is State with a capital S, built by hand and sent without base fields.
        String param = "?id="+orderid+"&State="+state;
        httpGet("http://app.market.example/interface/order/orderState.json" + param,
                callBack);
    }

    public void updateOrderStatus(String id, String status,RequestCallBack<String> callBack){
        // The status value is sent under the query key payment by raw GET.
        String param = "?id="+id+"&payment="+status;
        httpGet("http://app.market.example/interface/order/sellerPayment.json"+param,callBack);
    }

    public void login(String loginName, String psd, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("loginName", loginName);
        params.addBodyParameter("password", psd);
        // Credentials are sent with base fields off, as in regist and findBackPsd.
        postData(false, "http://app.market.example/interface/login.json", params, callBack);
    }

    public void regist(String mobile, String password, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("password", password);
        // Only mobile and password reach the server.
        postData(false, "http://app.market.example/interface/register.json", params, callBack);
    }

    public void findBackPsd(String mobile, String password, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("password", password);
        // Same two fields as regist, sent to the password-reset endpoint.
        postData(false, "http://app.market.example/interface/findPassword.json", params, callBack);
    }

    public void getSMS(String code, String mobile, RequestCallBack<String> callBack) {
        // Code and mobile go into the query string unencoded, and no base fields are added.
        String p = "?checkcode=" + code + "&mobile=" + mobile;
        String url = "http://app.market.example/interface/message/reg_sendSms.json" + p;
        httpGet(url,
                callBack);
    }

    /**
     * 获取询盘列表
     */
    public void getInquiryList(String userId, int currentPage, int pageSize, int status, RequestCallBack<String> callBack) {
        LogUtil.i("http getInquiryList userId = " + userId + " , currentPage = " + currentPage + " ，status = " + status);
        // Short-key version of the inquiry list, sharing its endpoint with getInquiryList1.
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("c_p", "" + currentPage);
        params.addBodyParameter("p_s", "" + pageSize);
        params.addBodyParameter("inq_s", "" + status);
        postData("http://app.market.example/interface/inquiry/list.json", params, callBack);
    }

    /**
     * 获取报价列表
     */
    public void getQuoteList(String userId, int currentPage, int pageSize, int status, RequestCallBack<String> callBack) {
        LogUtil.i("http getQuoteList userId = " + userId + " , currentPage = " + currentPage + " ，status = " + status);
        // Uses q_s for the status, where the inquiry list uses inq_s.
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("c_p", "" + currentPage);
        params.addBodyParameter("p_s", "" + pageSize);
        params.addBodyParameter("q_s", "" + status);
        postData("http://app.market.example/interface/quote/list.json", params, callBack);
    }

    /**
     * 删除询盘
     */
    public void delInquiry(String userId, String id, RequestCallBack<String> callBack) {
        LogUtil.i("http delInquiry userId = " + userId + " , id = " + id);
        // Both ids are sent as given under u_id and id.
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/inquiry/deleteInquiry.json", params, callBack);
    }

    /**
     * 取消报价
     */
    public void cancelQuote(String userId, String id, RequestCallBack<String> callBack) {
        LogUtil.i("http cancelQuote userId = " + userId + " , id = " + id);
        // Same shape as delInquiry, sent to the quote endpoint.
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/quote/cancelQuote.json", params, callBack);
    }

    public void queryInquiryDetail(String uid, String id, RequestCallBack<String> callBack) {
        // Looks up one inquiry by id for the given user.
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", id);
        params.addBodyParameter("u_id", uid);
        postData("http://app.market.example/interface/inquiry/detail.json", params, callBack);
    }

    public void queryQuoteListByInquiryId(String uid, String id, String currentPage, String pageSize, RequestCallBack<String> callBack) {
        // Paging values are strings here and go out under c_p and p_s as given.
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", uid);
        params.addBodyParameter("id", id);
        params.addBodyParameter("c_p", currentPage);
        params.addBodyParameter("p_s", pageSize);
        postData("http://app.market.example/interface/quote/inquiryQuoteList.json", params, callBack);
    }

    public void quoteFeedBack(String uid, String quoteId, String status, String inquiryId, String reson,RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // The quote id goes under id and the inquiry id under inq_id; reson is sent as given.
        params.addBodyParameter("u_id", uid);
        params.addBodyParameter("id", quoteId);
        params.addBodyParameter("q_s", status);
        params.addBodyParameter("inq_id", inquiryId);
        params.addBodyParameter("reson", reson);
        postData("http://app.market.example/interface/quote/quoteResultFeedBack.json", params, callBack);
    }

    public void createInquiryText(String userId, String id, int status, String proName, String proNumber, String procategory, String proBudget, String prodec, String proTime, int invoice, int logistics,String provinId,String provinName,String cityId,String cityName,String aredId,String aredName,ArrayList<String> picPaths, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("inq_s", "" + status);
        params.addBodyParameter("p_n", proName);
        params.addBodyParameter("p_c", proNumber);
        params.addBodyParameter("cate_id", procategory);
        params.addBodyParameter("p_m", proBudget);
        params.addBodyParameter("p_d", prodec);
        params.addBodyParameter("e_t", proTime);
        params.addBodyParameter("i_t", "" + invoice);
        params.addBodyParameter("l_t", "" + logistics);
        params.addBodyParameter("p_id",provinId);
        params.addBodyParameter("p_na",provinName);
        params.addBodyParameter("c_id",cityId);
        params.addBodyParameter("c_n",cityName);
        params.addBodyParameter("a_id",aredId);
        // p_u is always sent as an empty string.
        params.addBodyParameter("p_u","");
        params.addBodyParameter("a_n",aredName);
        // Pictures become p_imgUrl1, p_imgUrl2 and so on; a null or empty list adds none.
        if(picPaths != null && picPaths.size() > 0) {
            for(int i = 0; i < picPaths.size(); i ++) {
                params.addBodyParameter("p_imgUrl" + (i+1), picPaths.get(i));
            }
        }
        // id must be non-null; the text 0 leaves it out, while any other value is sent, so 12 goes
        // out as id 12.
        if(!id.equals("0")) {
            params.addBodyParameter("id", "" + id);
        }
        postData("http://app.market.example/interface/inquiry/create.json", params, callBack);
    }

    public void getInquiryCategory(RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Sends an empty params object, which postData fills with the base fields only.
        postData("http://app.market.example/interface/inquiry/firstCategory.json", params, callBack);
    }

    public void commintQuote(String user_id, String inqId, String mtotalM, String mtotalP, ArrayList<String> picPaths, String prodec, String propare,String paretime,RequestCallBack<String> callBack) {
        LogUtil.i("http commintQuote userId = " + user_id + " , INQ_ID = " + inqId + " ,T_M = " + mtotalM + ",P_P=" + mtotalP + " ,picPaths = " + picPaths);
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", user_id);
        params.addBodyParameter("inq_id", inqId);
        params.addBodyParameter("t_m", mtotalM);
        params.addBodyParameter("p_p", mtotalP);
        params.addBodyParameter("p_d", prodec);
        params.addBodyParameter("r_d", paretime);
        params.addBodyParameter("remark", propare);
        // Pictures are numbered from 1 under p_imgUrl, as in createInquiryText.
        if(picPaths != null && picPaths.size() > 0) {
            for(int i = 0; i < picPaths.size(); i ++) {
                params.addBodyParameter("p_imgUrl" + (i+1), picPaths.get(i));
            }
        }
        postData("http://app.market.example/interface/quote/create.json", params, callBack);
    }

    public void getInquiryCount(String uid, int inqS, int qS, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("u_id", uid);
        // Both statuses are ints sent as decimal text.
        params.addBodyParameter("inq_s", "" + inqS);
        params.addBodyParameter("q_s", "" + qS);
        postData("http://app.market.example/interface/inquiry/inquiryCount.json", params, callBack);
    }

    public void queryInquiryDetailByQuoteId(String uid, String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Detail lookup keyed by a quote id, under the short user key u_id.
        params.addBodyParameter("u_id", uid);
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/quote/detail.json", params, callBack);
    }

    public void queryQuoteListByQuoteId(String uid, String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Same two fields as queryInquiryDetailByQuoteId, aimed at the quote detail endpoint.
        params.addBodyParameter("u_id", uid);
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/quote/quoteDetail.json", params, callBack);
    }
    public void getUserIdNotifyUrl(String userId,RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // The user goes under the single key u_i.
        params.addBodyParameter("u_i", userId);
        postData("http://app.market.example/interface/pay/getKey.json", params, callBack);
    }

    public void getUserIdNotifyUrl_NEW(String userId, String orderCode, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // Writes the five sy_ fields by hand with base fields off, which gives the same body keys
        // postNewVesionData would add, with no device id.
        params.addBodyParameter("uc_to", userId);
        params.addBodyParameter("or_oc",orderCode);
        params.addBodyParameter("sy_sy","android");
        params.addBodyParameter("sy_cv",getVersionCode());
        params.addBodyParameter("sy_ci", "1234");
        params.addBodyParameter("sy_iv", INTERFACE_VERSION);
        params.addBodyParameter("sy_ch", "valnonia");
        postData(false, "http://app.market.example/api/order/getPayKey.json", params, callBack);
    }
    public void QueryOrderState_NEW(String orderId, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // Same hand-written sy_ fields as getUserIdNotifyUrl_NEW, with the order id under or_oi.
        params.addBodyParameter("or_oi", orderId);
        params.addBodyParameter("sy_sy","android");
        params.addBodyParameter("sy_cv",getVersionCode());
        params.addBodyParameter("sy_ci", "1234");
        params.addBodyParameter("sy_iv", INTERFACE_VERSION);
        params.addBodyParameter("sy_ch", "valnonia");
        postData(false, "http://app.market.example/api/order/getOrderStatus.json", params, callBack);
    }

    public void getEnquiryWheelText(RequestCallBack<String> callBack) {
        // Null params let postData create the object, so only base fields are sent.
        postData("http://app.market.example/interface/inquiry/carouselList.json", null, callBack);
    }

    public void getEnquiryMainHeaderImages(RequestCallBack<String> callBack) {
        // Like getEnquiryWheelText, the body holds only the base fields.
        postData("http://app.market.example/interface/inquiry/inquiryCarouselPicture.json", null, callBack);
    }
    public void getEnquiryMainTypes(RequestCallBack<String> callBack) {
        // Sends only the base fields to the category endpoint.
        postData("http://app.market.example/interface/inquiry/inquiryCategoryList.json", null, callBack);

    }

    public void getIfCanEnquiry(String userId, String id, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Checks one inquiry for the given user under u_id and id.
        params.addBodyParameter("u_id", userId);
        params.addBodyParameter("id", id);
        postData("http://app.market.example/interface/quote/isQuote.json", params, callBack);
    }
    public void getCheapActivityList(int currentPage, int pageSize, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Paging only, under c_p and p_s as decimal text.
        params.addBodyParameter("c_p", "" + currentPage);
        params.addBodyParameter("p_s", "" + pageSize);
        postData("http://app.market.example/interface/cheap/startCheapActivityList.json", params, callBack);
    }

    public void getComingCheapActivityList(int currentPage, int pageSize, RequestCallBack<String> callBack) {
        RequestParams params = new RequestParams();
        // Same paging fields as getCheapActivityList, aimed at the upcoming list.
        params.addBodyParameter("c_p", "" + currentPage);
        params.addBodyParameter("p_s", "" + pageSize);
        postData("http://app.market.example/interface/cheap/upcomingCheapActivityList.json", params, callBack);
    }

    public void getCheapCarouserImage(RequestCallBack<String> callBack){
        // Base fields only.
        postData("http://app.market.example/interface/cheap/carouselImage.json", null, callBack);
    }

    public void getCategorys(RequestCallBack<String> callBack) {
        // Raw GET with no base fields; getFristCategory posts to the same path with base fields.
        httpGet("http://app.market.example/interface/showCategory/list.json", callBack);
    }


    public void getPropertyHistoryList(String token,RequestCallBack<String> callBack){
        RequestParams requestParams = new RequestParams();
        // The token goes under uc_to, and postNewVesionData adds the sy_ fields.
        requestParams.addBodyParameter("uc_to",token);
        postNewVesionData("http://app.market.example/api/property/getDetailHistoryList.json", requestParams, callBack);
    }

    public void bindEstate(String userId, String e_no,RequestCallBack<String> callBack){
        RequestParams requestParams = new RequestParams();
        // userId is sent under uc_to, the same key the other property calls use for their token,
        // with the estate number under pr_es.
        requestParams.addBodyParameter("uc_to",userId);
        requestParams.addBodyParameter("pr_es",e_no);
        postNewVesionData("http://app.market.example/api/property/bindEstate.json",requestParams,callBack);
    }

    public void getBillList(String token,RequestCallBack<String> callBack){
        RequestParams requestParams = new RequestParams();
        // Token only; the sy_ base fields are added by postNewVesionData.
        requestParams.addBodyParameter("uc_to",token);
        postNewVesionData("http://app.market.example/api/property/billList.json", requestParams, callBack);

    }

    public void getPayTypes(RequestCallBack<String> callBack){
        // Null params are replaced inside postNewVesionData, so the body holds only the sy_
        // fields.
        postNewVesionData("http://app.market.example/api/property/getPayModel.json", null, callBack);
    }

    public void payProperty(String token,String b_ls,RequestCallBack<String> callBack){
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("uc_to",token);
        // The bill value is sent under pr_bi next to the token.
        requestParams.addBodyParameter("pr_bi",b_ls);
        postNewVesionData("http://app.market.example/api/property/payProperty.json",requestParams,callBack);
    }

    public void getFristCategory(RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // Empty params, so only base fields are posted.
        postData("http://app.market.example/interface/showCategory/list.json", params, callBack);
    }
    public void getSencendCategory(String parentId,RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        postData("获取二级三级类目", params, callBack);
    }

    public void doCollect(String userId, String storeId, int collect, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", userId);
        params.addBodyParameter("stallsId", storeId);
        params.addBodyParameter("collectStatus", "" + collect);
        postData(
                "",
                params,
                callBack
        );
    }

    public void getStallInfo(String userId, String storeId, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        // Short keys u_i and st_i for user and stall.
        params.addBodyParameter("u_i", userId);
        params.addBodyParameter("st_i", storeId);
        postData("http://app.market.example/interface/account/getNewAccountName.json", params, callBack);
    }

    public void getAdvertiseListByGroupCode(String a_g_c, RequestCallBack<String> callBack) {
        LogUtil.i("http getAdvertiseListByGroupCode a_g_c = " + a_g_c);
        RequestParams params = new RequestParams();
        // The group code is sent as given under a_g_c.
        params.addBodyParameter("a_g_c", a_g_c);
        postData("http://app.market.example/interface/mobileAd/getAdvertiseListByGroupCode.json", params, callBack);
    }




    public void getStallClass(String storeId, RequestCallBack<String> callBack){
        RequestParams params = new RequestParams();
        params.addBodyParameter("accountId", storeId);
        postData("", params, callBack);
    }
    public void getTopicProductListByJpy(int t_i, int c_p, int p_s, int p_i, RequestCallBack<String> callBack) {
        LogUtil.i("http getTopicProductListByJpy t_i = " + t_i + " c_p = " + c_p + " p_s = " + p_s + " p_i = " + p_i);
        RequestParams params = new RequestParams();
        // All four ints are sent as decimal text under their own short names.
        params.addBodyParameter("t_i", "" + t_i);
        params.addBodyParameter("c_p", "" + c_p);
        params.addBodyParameter("p_s", "" + p_s);
        params.addBodyParameter("p_i", "" + p_i);
        postData("http://app.market.example/interface/cheap/topicProductListByJpy.json", params, callBack);
    }
}

/*
 * Builds the parameters for each server call, wraps them in a service object, and queues the
 * result through RequestManager.addRequest; no method returns anything. The private static env
 * picks one of three request families: OldService/OldRequest for 1, NewService/NewRequest for 2,
 * and DemoService/DemoRequest otherwise. env starts at 2 and nothing in the class reassigns it, so
 * the env 2 branch is the one that runs. Most methods start from one of two system-parameter maps:
 * un-prefixed keys from getSystemParams or sy_-prefixed keys from getNewSystemParams. Both maps
 * read the application context cached by getInstance, so getInstance must run first. Each request
 * carries the caller's Handler and a code, which is either passed in or fixed inside the method.
 */
package com.valnonia.network.interfaces;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.valnonia.appbase.net.AdPositionConvert;
import com.valnonia.bean.ThreeLevelAddressResult;
import com.valnonia.entity.CouponListCount;
import com.valnonia.entity.InquiryCount;
import com.valnonia.core.bean.InquiryMainEntityInfo;
import com.valnonia.entity.MyCouponListDitail;
import com.valnonia.entity.NewFriendsCards;
import com.valnonia.core.bean.PromotionData;
import com.valnonia.core.bean.ThreeLevelAddressInfo;
import com.valnonia.core.bean.UserCards;
import com.valnonia.core.bean.UserEntity;
import com.valnonia.core.bean.UserInfo;
import com.valnonia.http.help.BillHisListDataInfo;
import com.valnonia.http.help.BillListDataInfo;
import com.valnonia.http.help.CardsListData;
import com.valnonia.http.help.CouponTypeListData;
import com.valnonia.http.help.InquiryListData;
import com.valnonia.http.help.QuoteListData;
import com.valnonia.core.bean.StallMainGoodListData;
import com.valnonia.market.bean.CheckObjectInfo;
import com.valnonia.market.bean.MarketHelder;
import com.valnonia.core.bean.market.StallList;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.my.bean.EnquiryHeadImageInfo;
import com.valnonia.my.bean.EnquiryMainTypeInfoBuf;
import com.valnonia.my.bean.EnquiryMainWheelEntityInfo;
import com.valnonia.my.bean.InquiryCategoryInfo;
import com.valnonia.core.bean.InquiryDetail;
import com.valnonia.my.bean.MString;
import com.valnonia.network.core.Request;
import com.valnonia.network.core.RequestManager;
import com.valnonia.network.interfaces.demoInterface.DemoRequest;
import com.valnonia.network.interfaces.demoInterface.DemoService;
import com.valnonia.network.interfaces.newInterface.NewRequest;
import com.valnonia.network.interfaces.newInterface.NewService;
import com.valnonia.network.interfaces.oldInterface.OldRequest;
import com.valnonia.network.interfaces.oldInterface.OldService;
import com.valnonia.core.bean.market.CouponBeanBase;
import com.valnonia.core.bean.SearchListInfo;
import com.valnonia.newv.activity.bean.StallCategories;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.newv.activity.bean.StatisticalInfo;
import com.valnonia.core.bean.AddressData;
import com.valnonia.newv.bean.AdsData;
import com.valnonia.newv.bean.BarcodeData;
import com.valnonia.newv.bean.OrderBean;
import com.valnonia.core.bean.OrderConfirm;
import com.valnonia.newv.bean.TotalOrderCountInfo;
import com.valnonia.newv.bill.bean.BillBean;
import com.valnonia.newv.bill.bean.NewsBean;
import com.valnonia.newv.category.bean.FristCategory;
import com.valnonia.newv.category.bean.SecendCategory;
import com.valnonia.newv.merchDetail.bean.MerchDetail;
import com.valnonia.core.bean.address.AddressInfoNew;
import com.valnonia.core.bean.CouponTokenResult;
import com.valnonia.newv.order.bean.MyCouponDitailNew;
import com.valnonia.core.bean.OrderDetail;
import com.valnonia.core.bean.orderlist.OrderList;
import com.valnonia.newv.pay.bean.OrderStateInfo;
import com.valnonia.newv.pay.bean.PayTypeInfo;
import com.melnotix.architecture.tracker.utils.LogUtil;
import com.valnonia.utils.RequestData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * api接口工厂类
 */
public class ValnoniaServiceFactory {

    /**
     * The one shared factory. getInstance creates it on the first call and hands the same object
     * to every later caller.
     */
    private static ValnoniaServiceFactory instance;
    /**
     * Application context cached by the first getInstance call. getVersionCode, getVersionName and
     * both system-parameter builders dereference it, so none of them may run before getInstance
     * has stored it.
     */
    private static Context context;

    /**
     * Sent with every system-parameter map: as interfaceVersion in getSystemParams and as sy_iv in
     * getNewSystemParams. Changing it changes the value every request reports.
     */
    public static final String INTERFACE_VERSION = "1.2";

    // 1：旧接口，2：新接口，其他：演示接口
    private static int env = 2;
    /**
     * Returns the shared factory and creates it on first use. The Context argument is read only
     * while no context is cached, so it must be non-null on the first call and is ignored after
     * that. Only its application context is kept, so passing an Activity does not tie the
     * singleton to that Activity's lifetime.
     */
    public static ValnoniaServiceFactory getInstance(Context mcontext){
        if(instance == null){
            instance = new ValnoniaServiceFactory();
        }

        if (context == null) {
            context = mcontext.getApplicationContext();
        }
        return instance;
    }


    /**
     * Joins the package's versionName and versionCode with a dot. For example, name "2.1" with
     * code 7 gives "2.1.7". If the package lookup throws NameNotFoundException, the stack trace is
     * printed and null is returned. Both system-parameter builders then store that null as the
     * client version, which HashMap accepts.
     */
    public String getVersionCode() {
        String projver = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            // versionCode is an int, so concatenation turns it into text. A null versionName would
            // appear as the literal text "null" in front of the dot.
            projver = packInfo.versionName + "." + packInfo.versionCode;
            return projver;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return projver;
    }

    /**
     * Returns only versionName from the package manager, without the code suffix that
     * getVersionCode adds. It returns null when the lookup throws NameNotFoundException, after
     * printing the stack trace.
     */
    public String getVersionName() {
        PackageManager pm = context.getPackageManager();
        String versionName = null;
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 获取系统参数
     */
    protected HashMap getSystemParams() {
        // Builds a new map on every call, so callers can add their own keys without affecting any
        // other request. The same five fixed values appear in getNewSystemParams under sy_ keys.
        // Methods that use the un-prefixed style, such as the contact-card and inquiry calls,
        // start from this map.
        HashMap params = new HashMap();
        params.put("system", "android");
        params.put("clientVersion", getVersionCode());
        params.put("clientInfo", "1234");
        params.put("interfaceVersion", INTERFACE_VERSION);
        params.put("channel", "marketapp");

        // The device id is fetched again on each call and added only when it is non-empty. A
        // missing id therefore leaves out the deviceId key rather than sending an empty or null
        // value.
        String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }
        return params;
    }

    /**
     * Holds the same values as getSystemParams under sy_sy, sy_cv, sy_ci, sy_iv and sy_ch, plus
     * sy_di for the device id when one exists. A fresh map is returned each time. Callers add
     * their own keys after it, so a caller key spelled like one of these replaces the system
     * value.
     */
    public HashMap getNewSystemParams() {
        HashMap params = new HashMap();
        params.put("sy_sy", "android");
        params.put("sy_cv", getVersionCode());
        params.put("sy_ci", "1234");
        params.put("sy_iv", INTERFACE_VERSION);
        params.put("sy_ch", "marketapp");

        String deviceId = RequestData.getInstance().getDeviceId(context.getApplicationContext());
        // Same rule as in getSystemParams: an empty or null device id means no sy_di key at all.
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("sy_di", deviceId);
        }
        return params;
    }

    /**
     * Forwards to the six-argument form with an empty string inserted as the second argument. That
     * form's second and third parameters are url and method. So the caller's url lands in method
     * and url becomes empty, which means the env 2 branch hands the caller's address to
     * NewService.
     */
    private void requestData(int what, String url,
                             Class<?> mclass, Handler handler, HashMap postparam) {
        requestData(what, "", url, mclass, handler, postparam);
    }

    /**
     * Merges the system keys into the caller's map, picks a service and request type by env, and
     * queues the request. A null map is replaced by the system keys alone. A non-null map is
     * changed in place, so the caller sees the added keys afterwards.
     */
    private void requestData(int what, String url,
                             String method, Class<?> mclass, Handler handler, HashMap postparam) {

        if (postparam == null) {
            postparam = getSystemParams();
        } else {
            // putAll runs after the caller's entries are already in the map. A caller key that
            // matches a system key, such as channel, is therefore overwritten by the system value.
            postparam.putAll(getSystemParams());
        }

        Request request;

        // env 1 passes the address and a 1 to OldService, env 2 passes the method string to
        // NewService, and any other value uses DemoService with an empty address. env is never
        // reassigned in this class, so the second branch is taken.
        if (env == 1) {
            OldService service = OldService.createService(url, 1, postparam, mclass);
            request = new OldRequest(handler, what, service);
        } else if (env == 2) {
            NewService service = NewService.createService(method, postparam, mclass);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService.createService("", postparam, mclass);
            request = new DemoRequest(handler, what, service);
        }
        // This is the only hand-off. The method returns nothing, so the caller's only link to this
        // request is the Handler and the what code stored in it.
        RequestManager.addRequest(request);
    }

    /**
     * Converts the numeric group code to its string form with AdPositionConvert before branching.
     * The env 1 branch sends it under a_g_c with the un-prefixed system keys. The env 2 branch
     * sends it under ad_gc with the sy_ keys. Both branches use NewService and NewRequest and
     * parse AdsData. Only the demo branch passes null instead of a parameter map.
     */
    public void getAdvertiseListByGroupCode(int what, int a_g_c,
                                            Handler handler) {
        String agcStr = AdPositionConvert.getAdPositionConvert(a_g_c);
        LogUtil.i("http getAdvertiseListByGroupCode a_g_c = " + a_g_c);

        Request request;

        if (env == 1) {
            HashMap postparam = getSystemParams();
            postparam.put("a_g_c", agcStr);

            NewService service = NewService
                    .createService(
                            "http://app.marketapp.example/interface/mobileAd/getAdvertiseListByGroupCode.json",
                            postparam, AdsData.class);
            request = new NewRequest(handler, what, service);
        } else if (env == 2) {
            HashMap postparam = getNewSystemParams();
            postparam.put("ad_gc", agcStr);

            NewService service = NewService
                    .createService(
                            "http://app.marketapp.example/api/mobileAd/getAdvertiseListByGroupCode.json",
                            postparam, AdsData.class);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService
                    .createService(
                            "http://app.marketapp.example/interface/mobileAd/getAdvertiseListByGroupCode.json",
                            null, AdsData.class);
            request = new DemoRequest(handler, what, service);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends nothing but the sy_ system keys. Each branch names its own endpoint, and FristCategory
     * is the result type in all three. The reply is queued under the caller's what code.
     */
    public void getFristCategory(int what, Handler handler) {
        HashMap postparam = getNewSystemParams();

        Request request;

        if (env == 1) {
            OldService service = OldService.createService("http://app.marketapp.example/interface/cheap/topicProductListByJpy.json", 1, postparam, FristCategory.class);
            request = new OldRequest(handler, what, service);
        } else if (env == 2) {
            NewService service = NewService.createService("http://app.marketapp.example/api/category/getParentCategory.json", postparam,
                    FristCategory.class);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService.createService("http://app.marketapp.example/interface/showCategory/list.json", postparam,
                    FristCategory.class);
            request = new DemoRequest(handler, what, service);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Sends categoryId under ca_ci on top of the sy_ system keys. In the env 2 branch the reply is
     * parsed as SecendCategory, and the request is queued with the caller's what code.
     */
    public void getSencendCategory(int what, String categoryId, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ca_ci", categoryId);
        Request request;

        if (env == 1) {
            OldService service = OldService.createService("http://app.marketapp.example/interface/showCategory/getChildrenData.json", 1, postparam, AdsData.class);
            request = new OldRequest(handler, what, service);
        } else if (env == 2) {
            NewService service = NewService.createService("http://app.marketapp.example/api/category/getChildCategory.json", postparam,
                    SecendCategory.class);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService.createService("http://app.marketapp.example/interface/showCategory/getChildrenData.json", postparam,
                    AdsData.class);
            request = new DemoRequest(handler, what, service);
        }

        RequestManager.addRequest(request);
    }


    /**
     * Asks for one page of items in a category. page and pageSize become strings by concatenation,
     * so page 2 with size 20 sends sy_pa "2" and sy_si "20". to_ti is always sent as an empty
     * string. All three branches target the same endpoint and parse StallMainGoodListData.
     */
    public void getItemCategory(int what, String categoryId,String stallId, int page, int pageSize, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ca_ci", categoryId);
        postparam.put("to_ti", "");
        postparam.put("sy_pa", page + "");
        postparam.put("sy_si", pageSize + "");
        Request request;

        if (env == 1) {
            OldService service = OldService.createService("http://app.marketapp.example/api/merchandise/merchList.json", 1, postparam, StallMainGoodListData.class);
            request = new OldRequest(handler, what, service);
        } else if (env == 2) {
            NewService service = NewService.createService("http://app.marketapp.example/api/merchandise/merchList.json", postparam,
                    StallMainGoodListData.class);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService.createService("http://app.marketapp.example/api/merchandise/merchList.json", postparam,
                    StallMainGoodListData.class);
            request = new DemoRequest(handler, what, service);
        }

        RequestManager.addRequest(request);
    }

    /**
     * t_i is converted with AdPositionConvert before branching. The env 1 branch sends t_i, c_p,
     * p_s and p_i on the un-prefixed system keys. The env 2 branch renames the paging values: c_p
     * becomes sy_pa, p_s becomes sy_si and p_i becomes ad_po. It also passes a trailing 0 to
     * createService. PromotionData is the result type in every branch.
     */
    public void getTopicProductListByJpy(int what, int t_i, int c_p, int p_s, int p_i, Handler handler) {
        String tiStr = AdPositionConvert.getAdPositionConvert(t_i);

        Request request;
        if (env == 1) {
            HashMap postparam = getSystemParams();
            postparam.put("t_i", tiStr);
            // These values go in as boxed Integers rather than strings. The raw HashMap type
            // accepts any value type, so nothing checks that the map holds only strings.
            postparam.put("c_p", c_p);
            postparam.put("p_s", p_s);
            postparam.put("p_i", p_i);


            NewService service = NewService
                    .createService(
                            "http://app.marketapp.example/interface/cheap/topicProductListByJpy.json",
                            postparam, PromotionData.class);
            request = new NewRequest(handler, what, service);
        } else if (env == 2) {
            HashMap postparam = getNewSystemParams();
            // Here the paging ints are stored as Integers as well. getItemCategory, by contrast,
            // sends its paging values as strings under the same sy_pa and sy_si keys.
            postparam.put("sy_pa", c_p);
            postparam.put("sy_si", p_s);
            postparam.put("ad_po", p_i);


            NewService service = NewService
                    .createService(
                            "http://app.marketapp.example/api/index/jpyTopic.json",
                            postparam, PromotionData.class, 0);
            request = new NewRequest(handler, what, service);
        } else {
            DemoService service = DemoService
                    .createService(
                            "http://app.marketapp.example/interface/cheap/topicProductListByJpy.json",
                            null, PromotionData.class);
            request = new DemoRequest(handler, what, service);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Logs the code, then sends it under barCode on the un-prefixed system keys. The env 1 and env
     * 2 branches build the same OldService and OldRequest, so this lookup keeps the old request
     * type while env is 2. Only the demo branch differs, and every branch parses BarcodeData.
     */
    public void findProductbyBarcode(int what, String code, Handler handler) {
        LogUtil.i("http findProductbyBarcode code = " + code);
        HashMap postparam = getSystemParams();
        postparam.put("barCode", code);
        Request request;

        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/interface/product/findProductByBarCode.json",
                            1, postparam, BarcodeData.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/interface/product/findProductByBarCode.json",
                            1, postparam, BarcodeData.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService
                    .createService(
                            "http://app.marketapp.example/interface/product/findProductByBarCode.json",
                            postparam, BarcodeData.class);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Builds one page of a keyword search on the sy_ keys. keyWord goes under se_kw, tokenSearch
     * under uc_to, acount under uc_ua, seso under se_so, currentPage under sy_pa, pageSize under
     * sy_si and filt under sy_fi. The page numbers are stored as boxed Integers. The same endpoint
     * and StallMainGoodListData are used in all branches.
     */
    public void search(int what, String keyWord, String tokenSearch, String acount, String seso, int currentPage, int pageSize, String filt, Handler handler) {
        LogUtil.i("http search keyWord = " + keyWord + " ," + "userId = " + what + " ,pageSize = " + pageSize + " ,currentPage = " + currentPage + " ,filt = " + filt);
        HashMap postparam = getNewSystemParams();
        postparam.put("se_kw", keyWord);
        postparam.put("uc_to", tokenSearch);
        postparam.put("uc_ua", acount);
        postparam.put("se_so", seso);
        postparam.put("sy_pa", currentPage);
        postparam.put("sy_si", pageSize);
        postparam.put("sy_fi", filt);

        Request request;

        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/api/search/searchMerch.json",
                            1, postparam, StallMainGoodListData.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/search/searchMerch.json",
                            postparam, StallMainGoodListData.class);
            request = new NewRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/search/searchMerch.json",
                    postparam, StallMainGoodListData.class);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * 通用的请求方法
     * keyMap 与 valueMap 组成请求参数，
     * resultObj 依次为旧接口、新接口、演示接口的结果类型，缺少的沿用前一个
     */
    private void getCommonRequest(String Url, int what, String[] keyMap, Object[] valueMap, AbstractFragmentActivity context,

                                  Class[] resultObj) {
        // Expands resultObj into exactly three classes, one slot per env family. One element {A}
        // fills all three slots with A. Two elements {A, B} give A, B, B. Three or more use the
        // first three and ignore the rest. An empty array leaves every slot null, which means no
        // result class. resultObj must not be null, because its length is read first.
        Class[] temClass = new Class[3];
        if (resultObj.length == 0) {
            temClass[0] = null;
            temClass[1] = null;
            temClass[2] = null;

        } else if (resultObj.length == 1) {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[0];
            temClass[2] = resultObj[0];
        } else if (resultObj.length == 2) {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[1];
            temClass[2] = resultObj[1];
        } else {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[1];
            temClass[2] = resultObj[2];
        }

        ComReqBean result;
        // The request below reads its address from getReqUrl, its code from getToken and its key
        // list from getKeyMap on this bean. It does not use the method arguments directly, so
        // whatever ComReqBean does with what, valueMap and Url decides what is sent.
        result = new ComReqBean(what, valueMap, context, Url);
        //获取参数的参数的HashMap集合，用户传递进行来的
        HashMap<String, String> postparam = result.getContext().getHashObj(keyMap, result.getKeyMap());
        // If getHashObj returns null, an empty map takes its place. The request then still goes
        // out, carrying only system keys or nothing at all in the demo case.
        if (postparam == null) {
            postparam = new HashMap<String, String>();
        }

        // System keys are merged after the caller's keys, so they win on a name clash. env 1 gets
        // the un-prefixed keys, env 2 gets the sy_ keys, and the demo family gets none.
        if (env == 1) {
            postparam.putAll(getSystemParams());
        } else if (env == 2) {
            postparam.putAll(getNewSystemParams());
        }
        Request request;
        // The handler comes from the activity through getContext().getHandler(), and the code
        // comes from result.getToken(). Both come from the bean built above rather than from a
        // Handler argument, since this variant takes none.
        if (env == 1) {
            OldService service = OldService.createService(result.getReqUrl(), 1, postparam, temClass[0]);
            request = new OldRequest(result.getContext().getHandler(), result.getToken(), service);
        } else if (env == 2) {
            NewService service = NewService.createService(result.getReqUrl(), postparam, temClass[1]);
            request = new NewRequest(result.getContext().getHandler(), result.getToken(), service);
        } else {
            DemoService service = DemoService.createService(result.getReqUrl(), postparam, temClass[2]);
            request = new DemoRequest(result.getContext().getHandler(), result.getToken(), service);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Works like the variant above, except that the given handler, not the activity's own, is
     * stored in the request. The activity is still required, because getHashObj is called on it to
     * build the parameter map.
     */
    private void getCommonRequest(String Url, int what, String[] keyMap, Object[] valueMap, AbstractFragmentActivity context,

                                  Class[] resultObj, Handler handler) {
        Class[] temClass = new Class[3];
        if (resultObj.length == 0) {
            temClass[0] = null;
            temClass[1] = null;
            temClass[2] = null;

        } else if (resultObj.length == 1) {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[0];
            temClass[2] = resultObj[0];
        } else if (resultObj.length == 2) {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[1];
            temClass[2] = resultObj[1];
        } else {
            temClass[0] = resultObj[0];
            temClass[1] = resultObj[1];
            temClass[2] = resultObj[2];
        }

        ComReqBean result;
        result = new ComReqBean(what, valueMap, context, Url);
        //获取参数的参数的HashMap集合，用户传递进行来的
        HashMap<String, String> postparam = result.getContext().getHashObj(keyMap, result.getKeyMap());
        if (postparam == null) {
            postparam = new HashMap<String, String>();
        }

        if (env == 1) {
            postparam.putAll(getSystemParams());
        } else if (env == 2) {
            postparam.putAll(getNewSystemParams());
        }
        Request request;
        if (env == 1) {
            OldService service = OldService.createService(result.getReqUrl(), 1, postparam, temClass[0]);
            // handler here is the method argument, while result.getToken() still supplies the
            // code. getOrderList passes its own handler through this overload.
            request = new OldRequest(handler, result.getToken(), service);
        } else if (env == 2) {
            NewService service = NewService.createService(result.getReqUrl(), postparam, temClass[1]);
            request = new NewRequest(handler, result.getToken(), service);
        } else {
            DemoService service = DemoService.createService(result.getReqUrl(), postparam, temClass[2]);
            request = new DemoRequest(handler, result.getToken(), service);
        }
        RequestManager.addRequest(request);
    }

    /**
     * 获取店铺信息请求接口
     *
     * @param handler
     * @param StallsId 店铺分配的id
     */
    public void getStoreInfo(Handler handler, String token, String StallsId) {
        // Starts from the sy_ system keys and adds the stall id under st_si. The token is added
        // under uc_to only when it is non-empty, so callers without a token may pass null or an
        // empty string.
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", StallsId);
        if(!TextUtils.isEmpty(token)){
            postparam.put("uc_to", token);
        }
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("",
                    1,
                    postparam,
                    StallInfos.class);
            // Every branch uses the fixed code 3001 rather than a caller-supplied one. A handler
            // that serves several requests must recognise this value to pick out the stall info
            // reply.
            request = new OldRequest(handler, 3001, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallsInfo.json",
                    postparam, StallInfos.class, 1);
            request = new NewRequest(handler, 3001, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    StallInfos.class);
            request = new DemoRequest(handler, 3001, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * 获取店铺分类的接口
     *
     * @param handler
     * @param mid     店铺分配的id
     */
    public void getStoreClass(Handler handler, String mid) {
        // Sends only the stall id under st_si on the sy_ keys. Replies use the fixed code 3002 and
        // are parsed as StallCategories. The env 2 branch passes the trailing 1 to createService.
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", mid);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("", 1, postparam, StallCategories.class);
            request = new OldRequest(handler,
                    3002, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallsTag.json",
                    postparam, StallCategories.class, 1);
            request = new NewRequest(handler,
                    3002, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, StallCategories.class);
            request = new DemoRequest(handler,
                    3002, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * 获取店铺搜索产品的接口
     *
     * @param handler
     * @param mId      店铺分配的id
     * @param keyWord  用户要查询的内容
     * @param sortType 排序类型
     */
    public void getStoreSearchList(Handler handler, String mId,
                                   String keyWord, String sortType, String currentPage, String counts) {
        // Builds an in-stall search from the caller's strings. keyWord goes under se_kw, sortType
        // under sy_fi, currentPage under sy_pa, counts under sy_si and mId under st_si. Every
        // branch uses the fixed code 3004 and parses SearchListInfo.
        HashMap postparam = getNewSystemParams();
        postparam.put("se_kw", keyWord);
        postparam.put("sy_fi", sortType);
        postparam.put("sy_si", counts);
        postparam.put("sy_pa", currentPage);
        postparam.put("sy_si", counts);
        postparam.put("st_si", mId);

        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("", 1, postparam, SearchListInfo.class);

            request = new OldRequest(handler, 3004, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallSearchMerchList.json",
                    postparam, SearchListInfo.class, 1);
            request = new NewRequest(handler, 3004, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, SearchListInfo.class);
            request = new DemoRequest(handler, 3004, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * 获取店铺产品列表的接口
     *
     * @param handler 要回调的接口
     * @param mId     store id
     */
    public void getStoreProList(Handler handler, String mId,
                                String currentPage, String counts, String sortType, String start,
                                String goodsClass) {
        // Lists a stall's products page by page. mId goes under st_si, currentPage under sy_pa,
        // counts under sy_si, sortType under sy_fi and start under st_ty. goodsClass goes under
        // ca_ci only when non-empty, so an empty value leaves the category key out entirely.
        HashMap postparam = getNewSystemParams();

        postparam.put("st_si", mId);
        postparam.put("sy_pa", currentPage);
        postparam.put("sy_si", counts);
        postparam.put("sy_fi", sortType);
        postparam.put("st_ty", start);
        if (!TextUtils.isEmpty(goodsClass)) {
            postparam.put("ca_ci", goodsClass);
        }

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("",
                    1, postparam,
                    SearchListInfo.class);
            // Fixed code 3008 in every branch. SearchListInfo is also the result type of
            // getStoreSearchList, which uses code 3004, so the code is what separates the two
            // replies.
            request = new OldRequest(handler,
                    3008, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallMerchList.json",
                    postparam, SearchListInfo.class, 1);
            request = new NewRequest(handler,
                    3008, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, SearchListInfo.class);
            request = new DemoRequest(handler,
                    3008, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * 获取产品在线支付类型
     *
     * @param handler
     */
    public void getPayTypeFromNet(Handler handler) {
        // Sends nothing but the sy_ system keys. Fixed code 3103 in every branch, with PayTypeInfo
        // as the result type and the trailing 1 in env 2.
        HashMap postparam = getNewSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("", 1, postparam, PayTypeInfo.class);
            request = new OldRequest(handler, 3103, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/order/getOnlinePayType.json", postparam, PayTypeInfo.class, 1);
            request = new NewRequest(handler, 3103, services);
        } else {
            DemoService services = DemoService.createService("", postparam, PayTypeInfo.class);
            request = new DemoRequest(handler, 3103, services);
        }
        RequestManager.addRequest(request);
    }

    //修改订单状态
    public void changeOrderState(Handler handler, String token,
                                 String orderId, String role, String orderState, String sendPrice, String fastMailName, String fastMailId, int HandCode) {
        // changeSendStatus and checkTake both call this; they pass different HandCode values and
        // otherwise forward their arguments. Token, order id, role and new state are always sent,
        // under uc_to, or_oi, uc_rt and or_os. Each of the three delivery values is added only
        // when non-empty.
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("or_oi", orderId);
        postparam.put("uc_rt", role);
        postparam.put("or_os", orderState);
        //快递方式
        if (!TextUtils.isEmpty(sendPrice)) {
            postparam.put("or_ct", sendPrice);
        }
        //快递名称
        if (!TextUtils.isEmpty(fastMailName)) {
            postparam.put("or_cn", fastMailName);
        }
        //订单运单号
        if (!TextUtils.isEmpty(fastMailId)) {
            postparam.put("or_cc", fastMailId);
        }

        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "",
                            1,
                            postparam,
                            null);
            request = new OldRequest(handler, HandCode,
                    services);
        } else if (env == 2) {
            // No branch gives a result class. Only the env 2 request also receives orderId as a
            // fourth constructor argument.
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/order/modifyOrderStatus.json",
                            postparam, null, 1);
            request = new NewRequest(handler, HandCode,
                    services, orderId);
        } else {
            DemoService services = DemoService.createService(
                    "",
                    postparam, null);
            request = new DemoRequest(handler, HandCode,
                    services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * 修改待发货状态
     */
    public void changeSendStatus(Handler handler, String acount,
                                 String orderId, String role, String orderState, String sendPrice, String fastMailName, String fastMailId) {
        // Delegates with HandCode 3103. acount fills the token parameter, so its value is sent
        // under uc_to.
        changeOrderState(handler, acount, orderId, role, orderState, sendPrice, fastMailName, fastMailId, 3103);
    }

    /**
     * 商家确认提货
     */
    public void checkTake(Handler handler, String acount,
                          String orderId, String role, String orderState, String sendPrice, String fastMailName, String fastMailId) {
        // Same delegation as changeSendStatus but with HandCode 1003004, so its reply is queued
        // under that code.
        changeOrderState(handler, acount, orderId, role, orderState, sendPrice, fastMailName, fastMailId, 1003004);
    }

    /**
     * Sends token under uc_to, orderId under or_oi and value under or_cr. value2 goes under or_cm
     * only when non-empty. Fixed code 3104, with the reply parsed as OrderStateInfo. cancelOrder
     * sends the same keys to the same env 2 endpoint, but with code 1003003, no result class, and
     * orderId handed to NewRequest.
     */
    public void CloseDealReq(Handler handler, String token,
                             String orderId, String value, String value2) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("or_oi", orderId);
        postparam.put("or_cr", value);
        if (!TextUtils.isEmpty(value2)) {
            postparam.put("or_cm", value2);
        }
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("", 1, postparam, OrderStateInfo.class);
            request = new OldRequest(handler, 3104, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/cancelOrder.json", postparam, OrderStateInfo.class, 1);
            request = new NewRequest(handler, 3104, services);
        } else {
            DemoService services = DemoService.createService("", postparam, OrderStateInfo.class);
            request = new DemoRequest(handler, 3104, services);
        }

        RequestManager.addRequest(request);
    }

    public void getOrderState(int what, Object[] valueMap,
                              AbstractFragmentActivity context) {
    }

    /**
     * Fetches one product, with productId under me_mi on the sy_ keys. token (uc_to) and topicId
     * (to_ti) are each added only when non-empty. Every branch uses the fixed code 1002001 with
     * MerchDetail.
     */
    public void getMerchDetail(Handler handler, String productId, String token, String topicId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("me_mi", productId);
        if (!TextUtils.isEmpty(token)) {
            postparam.put("uc_to", token);
        }
        if (!TextUtils.isEmpty(topicId)) {
            postparam.put("to_ti", topicId);
        }
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("productDetail",
                            1,
                            postparam,
                            MerchDetail.class);
            request = new OldRequest(handler, 1002001, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/merchandise/merchDetail.json", postparam, MerchDetail.class
                    , 1);
            request = new NewRequest(handler, 1002001, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    MerchDetail.class);
            request = new DemoRequest(handler, 1002001, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Sends productId under me_mi, token under uc_to and str under fa_cs, which is the key
     * setStoreCollect uses for its collState. Code 1002002 and UserEntity in every branch. The env
     * 2 branch calls the three-argument createService, with no trailing number.
     */
    public void collectMerch(Handler handler, String productId, String token, String str) {
        HashMap postparam = getNewSystemParams();
        postparam.put("me_mi", productId);
        postparam.put("uc_to", token);
        postparam.put("fa_cs", str);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("collectMerch",
                            1,
                            postparam,
                            UserEntity.class);
            request = new OldRequest(handler, 1002002, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/merchandise/merchCollect.json", postparam, UserEntity.class);
            request = new NewRequest(handler, 1002002, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, UserEntity.class);
            request = new DemoRequest(handler, 1002002, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * uid goes under uc_to, productId under me_pi, nums under sy_nu, topicId under to_ti and
     * mMerchId under me_mi. All of these are put unconditionally, including nulls. Code 1002003.
     * The env 2 branch gives a null result class and the trailing 1, while the others name
     * UserEntity.
     */
    public void addProduct(Handler handler, String uid,
                           String productId, String nums, String topicId, String mMerchId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("me_pi", productId);
        postparam.put("sy_nu", nums);
        postparam.put("to_ti", topicId);
        postparam.put("me_mi", mMerchId);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("addProduct",
                            1,
                            postparam,
                            UserEntity.class);
            request = new OldRequest(handler, 1002003, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/merchandise/addMerchToCart.json",
                            postparam, null, 1);
            request = new NewRequest(handler, 1002003, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    UserEntity.class);
            request = new DemoRequest(handler, 1002003, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Uses the plural keys me_pis, or_nus and to_tis for a single product. createState sends the
     * same three keys plus uc_to to the same env 2 endpoint, but queues under code 1030 with
     * UserInfo instead of 1002004 with OrderBean.
     */
    public void buyNow(Handler handler, String uid, String mProductId, String buyNumber, String topicId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("me_pis", mProductId);
        postparam.put("or_nus", buyNumber);
        postparam.put("to_tis", topicId);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("collectMerch",
                            1,
                            postparam,
                            OrderBean.class);
            request = new OldRequest(handler, 1002004, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/state/createState.json",
                            postparam, OrderBean.class, 1);
            request = new NewRequest(handler, 1002004, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    OrderBean.class);
            request = new DemoRequest(handler, 1002004, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends the stall id under st_si, collState under fa_cs and token under uc_to. Fixed code 3003
     * with no result class in any branch.
     */
    public void setStoreCollect(Handler handler, String stallId, String token, String collState) {
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", stallId);
        postparam.put("fa_cs", collState);
        postparam.put("uc_to", token);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("",
                            1,
                            postparam,
                            null);
            request = new OldRequest(handler, 3003, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/favoriteStall/collectStall.json",
                    postparam, null, 1);
            request = new NewRequest(handler,
                    3003, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, null);
            request = new DemoRequest(handler,
                    3003, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * productId is sent as the stall id under st_si. Fixed code 3005, with StatisticalInfo as the
     * result type.
     */
    public void setStoreTotal(Handler handler, String productId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", productId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("",
                    1, postparam,
                    StatisticalInfo.class);
            request = new OldRequest(handler, 3005,
                    services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallsMerchStat.json",
                    postparam, StatisticalInfo.class, 1);
            request = new NewRequest(handler,
                    3005, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, StatisticalInfo.class);
            request = new DemoRequest(handler,
                    3005, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Takes the same single st_si parameter as setStoreTotal. Code 3006 with StallCategories, the
     * type getStoreClass also parses under code 3002.
     */
    public void setStoreAllTags(Handler handler, String productId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", productId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("",
                    1, postparam,
                    StallCategories.class);
            request = new OldRequest(handler,
                    3006, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/customTag.json",
                    postparam, StallCategories.class, 1);
            request = new NewRequest(handler,
                    3006, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, StallCategories.class);
            request = new DemoRequest(handler,
                    3006, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Goes through the getCommonRequest overload that takes a handler. The five key names are
     * passed to getHashObj along with valueMap. OrderList is the only class listed, so it is used
     * for all three env families.
     */
    public void getOrderList(int what, Object[] valueMap, AbstractFragmentActivity context, Handler handler) {
        String[] keyMap = new String[]{"uc_to", "or_bd", "or_os", "sy_pa", "sy_si"};
        Class[] resultObj = new Class[]{OrderList.class};
        getCommonRequest(
                "http://app.marketapp.example/api/order/orderList.json", what,
                keyMap, valueMap, context, resultObj, handler);
    }

    /**
     * Uses the getCommonRequest variant without a Handler argument, so the request takes the
     * activity's own handler. Only or_oi is listed as a key, and OrderDetail covers every env
     * family.
     */
    public void getOrderDetails(int what, Object[] valueMap, AbstractFragmentActivity context) {
        String[] keyMap = new String[]{"or_oi"};
        Class[] resultObj = new Class[]{OrderDetail.class};
        getCommonRequest(
                "http://app.marketapp.example/api/order/orderDetail.json", what,
                keyMap, valueMap, context, resultObj);
    }

    /**
     * productId goes under st_si. Fixed code 3007 with CouponBeanBase, plus the trailing 1 in env
     * 2.
     */
    public void getStoreCoupons(Handler handler, String productId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", productId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("",
                    1, postparam,
                    CouponBeanBase.class);
            request = new OldRequest(handler, 3007,
                    services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/stallsCoupon.json",
                    postparam, CouponBeanBase.class, 1);
            request = new NewRequest(handler,
                    3007, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, CouponBeanBase.class);
            request = new DemoRequest(handler,
                    3007, services);
        }
        RequestManager.addRequest(request);
    }

    public void getOrderList(Handler handler, String token, String currentPage, String stallsId, String timeType,
                             String orderStatus, String pageSize) {
        // Builds the order-list parameters directly. token goes under uc_to, timeType under or_bd,
        // currentPage under sy_pa and pageSize under sy_si. stallsId (st_si) and orderStatus
        // (or_os) are added only when non-empty. Fixed code 1041 with OrderList.
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        if (!TextUtils.isEmpty(stallsId)) {
            postparam.put("st_si", stallsId);
        }
        postparam.put("or_bd", timeType);
        if (!TextUtils.isEmpty(orderStatus)) {
            postparam.put("or_os", orderStatus);
        }
        postparam.put("sy_pa", currentPage);
        postparam.put("sy_si", pageSize);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/orderList.json"
                    , 1, postparam, OrderList.class);
            request = new OldRequest(handler, 1041, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/orderList.json"
                    , postparam, OrderList.class);
            request = new NewRequest(handler, 1041, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam, OrderList.class);
            request = new DemoRequest(handler, 1041, services);
        }
        RequestManager.addRequest(request);
    }

    public void changePrice(Handler handler, String orderId, String sumMoney) {
        // The map starts empty rather than from a system-parameter builder. So only orderId and
        // sumMoney are sent, under those plain names, with no sy_ or un-prefixed system keys. Code
        // 1003001 with MerchDetail.
        HashMap postparam = new HashMap();
        postparam.put("orderId", orderId);
        postparam.put("sumMoney", sumMoney);
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("changePrice",
                            1,
                            postparam,
                            MerchDetail.class);
            request = new OldRequest(handler, 1003001, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService("changePrice", postparam, MerchDetail.class);
            request = new NewRequest(handler, 1003001, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    MerchDetail.class);
            request = new DemoRequest(handler, 1003001, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * token goes under uc_to, orderId under or_oi and reson under or_cr. note goes under or_cm
     * only when non-empty. Fixed code 1003003 in every branch.
     */
    public void cancelOrder(Handler handler, String orderId, String token, String reson, String note) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("or_oi", orderId);
        postparam.put("or_cr", reson);
        if (!TextUtils.isEmpty(note)) {
            postparam.put("or_cm", note);
        }
        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService("cancelOrder",
                            1,
                            postparam,
                            MerchDetail.class);
            request = new OldRequest(handler, 1003003, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/cancelOrder.json", postparam, null);
            // In env 2 the result class is null, and orderId is also passed to NewRequest, as
            // changeOrderState does.
            request = new NewRequest(handler, 1003003, services, orderId);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    MerchDetail.class);
            request = new DemoRequest(handler, 1003003, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * mobile goes under uc_ua and pwd under uc_pa on the sy_ keys. All three branches target the
     * same endpoint, with code 1070 and UserEntity.
     */
    public void login(String mobile, String pwd, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", mobile);
        postparam.put("uc_pa", pwd);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/user/login.json", 1, postparam, UserEntity.class);
            request = new OldRequest(handler, 1070, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/user/login.json", postparam, UserEntity.class);
            request = new NewRequest(handler, 1070, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/user/login.json", postparam, UserEntity.class);
            request = new DemoRequest(handler, 1070, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token under uc_to. Fixed code 4001 with BillBean, the same result type the
     * other cart calls below parse.
     */
    public void getNewBillList(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        Request request;

        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/cart/cartList.json", 1, postparam, BillBean.class);
            request = new OldRequest(handler, 4001, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/cartList.json",
                    postparam,
                    BillBean.class);
            request = new NewRequest(handler, 4001, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/cartList.json",
                    postparam, BillBean.class);
            request = new DemoRequest(handler, 4001, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Page and size are fixed at 0 and 50 and sent as boxed Integers. Each call therefore asks for
     * the same single page of up to 50 entries. Code 4002 with BillBean.
     */
    public void getNewBillBadList(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("sy_pa", 0);
        postparam.put("sy_si", 50);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/expiredMerchList.json"
                    , 1, postparam, BillBean.class);
            request = new OldRequest(handler, 4002, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/expiredMerchList.json",
                    postparam,
                    BillBean.class);
            request = new NewRequest(handler, 4002, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/expiredMerchList.json",
                    postparam, BillBean.class);
            request = new DemoRequest(handler, 4002, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * proNum is stored as an Integer under or_nu, next to token (uc_to), proID (me_pi) and topicId
     * (to_ti). chengeProNum builds an identical map for the same endpoint, so the code, 4003 here,
     * is the only thing that separates their replies.
     */
    public void chengeProductNum(String token, String proID,
                                 int proNum, String topicId, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("me_pi", proID);
        postparam.put("or_nu", proNum);
        postparam.put("to_ti", topicId);

        Request request;

        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    1,
                    postparam,
                    BillBean.class);
            request = new OldRequest(handler, 4003, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    postparam,
                    BillBean.class);
            request = new NewRequest(handler, 4003, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    postparam,
                    BillBean.class);
            request = new DemoRequest(handler, 4003, services);
        }


        RequestManager.addRequest(request);
    }

    /**
     * Same parameters, endpoint and BillBean result as chengeProductNum, but queued under code
     * 4004.
     */
    public void chengeProNum(String token, String proID,
                             int proNum, String topicId, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("me_pi", proID);
        postparam.put("or_nu", proNum);
        postparam.put("to_ti", topicId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    1,
                    postparam,
                    BillBean.class);
            request = new OldRequest(handler, 4004, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    postparam,
                    BillBean.class);
            request = new NewRequest(handler, 4004, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/modifyCartNum.json",
                    postparam,
                    BillBean.class);
            request = new DemoRequest(handler, 4004, services);
        }


        RequestManager.addRequest(request);
    }

    /**
     * str goes under me_pi, the same product key chengeProductNum uses. Code 4005 with BillBean in
     * all branches.
     */
    public void DelNewBillList(String token, String str, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("me_pi", str);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/deleteProductFromCart.json"
                    , 1, postparam, BillBean.class);
            request = new OldRequest(handler, 4005, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/deleteProductFromCart.json"
                    , postparam, BillBean.class);
            request = new NewRequest(handler, 4005, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/deleteProductFromCart.json"
                    , postparam, BillBean.class);
            request = new DemoRequest(handler, 4005, services);
        }


        RequestManager.addRequest(request);
    }

    /**
     * phone goes under uc_ua, pwd under uc_pa and vertify under uc_vc. resetPassWord sends these
     * same three keys to its own endpoint. Code 1071 with UserEntity.
     */
    public void regist(String phone, String pwd, String vertify, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", phone);
        postparam.put("uc_pa", pwd);
        postparam.put("uc_vc", vertify);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/user/register.json"
                    , 1, postparam, UserEntity.class);
            request = new OldRequest(handler, 1071, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/user/register.json"
                    , postparam, UserEntity.class);
            request = new NewRequest(handler, 1071, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/user/register.json"
                    , postparam, UserEntity.class);
            request = new DemoRequest(handler, 1071, services);
        }
        RequestManager.addRequest(request);

    }

    /**
     * nums is sent under me_mi and selectedItems under st_si, as the parameter names stand. Code
     * 5003 with BillBean.
     */
    public void moveToColect(Handler handler, String token, String nums, String selectedItems) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("me_mi", nums);
        postparam.put("st_si", selectedItems);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/merchandiseMoveToCollect.json"
                    , 1, postparam, BillBean.class);
            request = new OldRequest(handler, 5003, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/merchandiseMoveToCollect.json"
                    , postparam, BillBean.class);
            request = new NewRequest(handler, 5003, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/merchandiseMoveToCollect.json"
                    , postparam, BillBean.class);
            request = new DemoRequest(handler, 5003, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token. No branch gives a result class. Code 5004.
     */
    public void cleanAllProducts(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/cart/cleanCartExpiredMerch.json"
                    , 1, postparam, null);
            request = new OldRequest(handler, 5004, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/cart/cleanCartExpiredMerch.json"
                    , postparam, null);
            request = new NewRequest(handler, 5004, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/cart/cleanCartExpiredMerch.json"
                    , postparam, null);
            request = new DemoRequest(handler, 5004, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * Sends the phone under uc_ua with code 1072 and no result class. getMsgCode builds an
     * identical request with the same code, so a handler cannot tell which of the two sent it.
     */
    public void getValidateCode(String phone, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", phone);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/user/getValidateCode.json"
                    , 1, postparam, null);
            request = new OldRequest(handler, 1072, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/user/getValidateCode.json"
                    , postparam, null);
            request = new NewRequest(handler, 1072, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/user/getValidateCode.json"
                    , postparam, null);
            request = new DemoRequest(handler, 1072, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * stallId goes under st_si, price under or_mo and uid under uc_to. Code 6001 with OrderBean.
     * modifyPayMoney also puts an amount under or_mo.
     */
    public void geTempOrderPay(String uid, String stallId, String price, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("st_si", stallId);
        postparam.put("or_mo", price);
        postparam.put("uc_to", uid);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/state/createStallsState.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 6001, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/state/createStallsState.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 6001, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/state/createStallsState.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 6001, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * uid goes under uc_to, the old password under uc_pa (the key login uses for the password) and
     * the new password under uc_np. Code 1021 with UserEntity.
     */
    public void updatePassword(String uid, String old, String net, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("uc_pa", old);
        postparam.put("uc_np", net);

        LogUtil.i("new http updatePassword");
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/user/updatePassword.json"
                    , 1, postparam, UserEntity.class);
            request = new OldRequest(handler, 1021, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/user/updatePassword.json"
                    , postparam, UserEntity.class);
            request = new NewRequest(handler, 1021, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/user/updatePassword.json"
                    , postparam, UserEntity.class);
            request = new DemoRequest(handler, 1021, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * orderNum goes under or_oi, the one key getOrderDetails lists. Here the handler is explicit
     * and the code is fixed at 1005001, with OrderDetail.
     */
    public void getOrderDetailForAccount(Handler handler, String orderNum) {
        HashMap postparam = getNewSystemParams();
        postparam.put("or_oi", orderNum);
        Request request;

        if (env == 1) {
            OldService services = OldService
                    .createService("http://app.marketapp.example/api/order/orderDetail.json",
                            1,
                            postparam,
                            OrderDetail.class);
            request = new OldRequest(handler, 1005001, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService("http://app.marketapp.example/api/order/orderDetail.json", postparam, OrderDetail.class);
            request = new NewRequest(handler, 1005001, services);
        } else {
            DemoService services = DemoService.createService("",
                    postparam,
                    OrderDetail.class);
            request = new DemoRequest(handler, 1005001, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * The caller chooses the field key. It is put after uc_to and the system keys, so passing
     * "uc_to" or any sy_ name as key replaces that entry; for example, key "uc_to" overwrites the
     * token. HashMap also accepts a null key. Code 1025 with UserInfo.
     */
    public void saveUserInfo(String uid, String key, String value, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put(key, value);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/user/update.json"
                    , 1, postparam, UserInfo.class);
            request = new OldRequest(handler, 1025, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/user/update.json"
                    , postparam, UserInfo.class);
            request = new NewRequest(handler, 1025, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/user/update.json"
                    , postparam, UserInfo.class);
            request = new DemoRequest(handler, 1025, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token under uc_to. Code 1024 with UserInfo, the same type saveUserInfo parses
     * under 1025.
     */
    public void getUserInfo(String uid, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/user/getUserBaseInfo.json"
                    , 1, postparam, UserInfo.class);
            request = new OldRequest(handler, 1024, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/user/getUserBaseInfo.json"
                    , postparam, UserInfo.class);
            request = new NewRequest(handler, 1024, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/user/getUserBaseInfo.json"
                    , postparam, UserInfo.class);
            request = new DemoRequest(handler, 1024, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * uid goes under uc_to, nums under or_nus, idString under me_pis and topicIds under to_tis.
     * These plural keys match buyNow's. Code 1030 with UserInfo.
     */
    public void createState(String uid, String nums, String idString, String topicIds, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_nus", nums);
        postparam.put("me_pis", idString);
        postparam.put("to_tis", topicIds);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/state/createState.json"
                    , 1, postparam, UserInfo.class);
            request = new OldRequest(handler, 1030, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/state/createState.json"
                    , postparam, UserInfo.class);
            request = new NewRequest(handler, 1030, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/state/createState.json"
                    , postparam, UserInfo.class);
            request = new DemoRequest(handler, 1030, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * mMarketId goes under ma_mi, and the whole map is logged before branching. Code 5001 with
     * MarketHelder in all three branches.
     */
    public void requestAccountInfo(String mMarketId, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ma_mi", mMarketId);

        LogUtil.i("new http createState map = " + postparam);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/market/getMarketDataInfo.json"
                    , 1, postparam, MarketHelder.class);
            request = new OldRequest(handler, 5001, services);
        }else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/market/getMarketDataInfo.json"
                    , postparam, MarketHelder.class);
            request = new NewRequest(handler, 5001, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/market/getMarketDataInfo.json"
                    , postparam, MarketHelder.class);
            request = new DemoRequest(handler, 5001, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * mMarketId goes under ma_mi and value under ma_bi. pageNo and pageSize are stored as boxed
     * Integers under sy_pa and sy_si. The map is logged, then queued under code 5002 with
     * StallList.
     */
    public void requestStallListInfo(String value, String mMarketId, String string, int pageNo, int pageSize, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ma_mi", mMarketId);
        postparam.put("ma_bi", value);
        postparam.put("sy_pa", pageNo);
        postparam.put("sy_si", pageSize);

        LogUtil.i("new http createState map = " + postparam);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/stalls/findStallList.json"
                    , 1, postparam, StallList.class);
            request = new OldRequest(handler, 5002, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/stalls/findStallList.json"
                    , postparam, StallList.class);
            request = new NewRequest(handler, 5002, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/stalls/findStallList.json"
                    , postparam, StallList.class);
            request = new DemoRequest(handler, 5002, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token. Code 1016 with AddressData. The env 2 createService gets a trailing 0,
     * the same number getTopicProductListByJpy and getGaintCheapOnGoing pass, where several other
     * calls pass 1.
     */
    public void getAddressList(String uid, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/addressList.json"
                    , 1, postparam, AddressData.class);
            request = new OldRequest(handler, 1016, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/addressList.json"
                    , postparam, AddressData.class, 0);
            request = new NewRequest(handler, 1016, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/addressList.json"
                    , postparam, AddressData.class);
            request = new DemoRequest(handler, 1016, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * uid goes under uc_to, key under or_ok and id under or_ai. or_ok is also the key
     * commitStateCreateOrder, updateStateSendType, modifyPayType, modifyPayMoney and updateCoupon
     * send. Code 1036 with OrderBean.
     */
    public void updataOrderAddress(String uid, String key, String id, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_ok", key);
        postparam.put("or_ai", id);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/modifyOrderAddress.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 1036, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/modifyOrderAddress.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 1036, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/order/modifyOrderAddress.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 1036, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only key (or_ok) and residue (or_res) with the system keys. Unlike the other or_ok
     * calls it adds no token. Code 1050 with OrderConfirm.
     */
    public void commitStateCreateOrder(String key, String residue, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("or_ok", key);
        postparam.put("or_res", residue);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/commitStateCreateOrder.json"
                    , 1, postparam, OrderConfirm.class);
            request = new OldRequest(handler, 1050, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/commitStateCreateOrder.json"
                    , postparam, OrderConfirm.class);
            request = new NewRequest(handler, 1050, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/order/commitStateCreateOrder.json"
                    , postparam, OrderConfirm.class);
            request = new DemoRequest(handler, 1050, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * val is an int stored as an Integer under or_st, and id is the stall under st_si. Code 1048
     * with OrderBean.
     */
    public void updateStateSendType(String uid, String key, String id, int val, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_ok", key);
        postparam.put("st_si", id);
        postparam.put("or_st", val);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/updateStateSendType.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 1048, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/updateStateSendType.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 1048, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/order/updateStateSendType.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 1048, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * updateTime goes under ad_ut. Code 1004001 with ThreeLevelAddressResult, and the env 2 branch
     * passes the trailing 1.
     */
    public void getThreeLevelAddress(Handler handler, String updateTime) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ad_ut", updateTime);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/baseAddress.json"
                    , 1, postparam, ThreeLevelAddressResult.class);
            request = new OldRequest(handler, 1004001, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/baseAddress.json"
                    , postparam, ThreeLevelAddressResult.class, 1);
            request = new NewRequest(handler, 1004001, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/baseAddress.json"
                    , postparam, ThreeLevelAddressResult.class);
            request = new DemoRequest(handler, 1004001, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * val is stored as an Integer under or_pt, next to the token and the or_ok key. Code 1058 with
     * OrderBean.
     */
    public void modifyPayType(String uid, String mortKey, int val, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_ok", mortKey);
        postparam.put("or_pt", val);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/modifyPayType.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 1058, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/modifyPayType.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 1058, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/order/modifyPayType.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 1058, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * val stays a String under or_mo, unlike modifyPayType's Integer. Code 1116 with OrderBean.
     */
    public void modifyPayMoney(String uid, String mortKey, String val, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_ok", mortKey);
        postparam.put("or_mo", val);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/state/updateStallsStateMoney.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 1116, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/state/updateStallsStateMoney.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 1116, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/state/updateStallsStateMoney.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 1116, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * The stall id val is added under st_si only when non-empty. aPosition always goes under co_ci
     * as an Integer, so aPosition 3 sends co_ci 3 even when val is empty. tokenCoupons uses the
     * same co_ci key with a String. Code 1057.
     */
    public void updateCoupon(String uid, String mortKey, String val, int aPosition, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("or_ok", mortKey);
        if (!TextUtils.isEmpty(val)) {
            postparam.put("st_si", val);
        }

        postparam.put("co_ci", aPosition);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService(
                    "http://app.marketapp.example/api/order/modifyCoupon.json"
                    , 1, postparam, OrderBean.class);
            request = new OldRequest(handler, 1057, services);
        } else if (env == 2) {
            NewService services = NewService.createService(
                    "http://app.marketapp.example/api/order/modifyCoupon.json"
                    , postparam, OrderBean.class);
            request = new NewRequest(handler, 1057, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/order/modifyCoupon.json"
                    , postparam, OrderBean.class);
            request = new DemoRequest(handler, 1057, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * info must be non-null, because its six getters are called unconditionally. String.valueOf
     * turns isDefaultB into "true" or "false". isNewString goes under da_ai, the key deleteAddress
     * uses for the address id. Code 1018; only env 2 names a result class, AddressInfoNew.
     */
    public void addAddressNew(String uid, String isNewString, String consignee,
                              String address, String mm, String cell, String tel, boolean isDefaultB, ThreeLevelAddressInfo info, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("da_ai", isNewString);
        postparam.put("da_cn", consignee);
        postparam.put("da_sa", address);
        postparam.put("da_mmu", mm);
        postparam.put("da_cp", cell);
        postparam.put("da_tp", tel);
        postparam.put("da_cu", String.valueOf(isDefaultB));
        postparam.put("pr_pi", info.getProvinceId());
        postparam.put("pr_pn", info.getProvinceName());
        postparam.put("ci_cii", info.getCityId());
        postparam.put("ci_ciy", info.getCity());
        postparam.put("ar_ari", info.getAreaId());
        postparam.put("ar_are", info.getArea());

        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/api/deliveryAddress/saveAddress.json",
                            1,
                            postparam,
                            null);
            request = new OldRequest(handler, 1018, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/deliveryAddress/saveAddress.json",
                            postparam,
                            AddressInfoNew.class);
            request = new NewRequest(handler, 1018, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/saveAddress.json",
                    postparam,
                    null);
            request = new DemoRequest(handler, 1018, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * uid goes under uc_to and id under da_ai. Code 1060, with no result class in any branch.
     */
    public void deleteAddress(String uid, String id, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("da_ai", id);

        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/api/deliveryAddress/deleteAddress.json",
                            1,
                            postparam,
                            null);
            request = new OldRequest(handler, 1060, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/deliveryAddress/deleteAddress.json",
                            postparam,
                            null);
            request = new NewRequest(handler, 1060, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/deliveryAddress/deleteAddress.json",
                    postparam,
                    null);
            request = new DemoRequest(handler, 1060, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Hits the same env 2 endpoint with the same st_si key as getStoreInfo. It differs in that it
     * always puts uid under uc_to, even when empty, uses code 6002 instead of 3001, and omits the
     * trailing number.
     */
    public void getStallInfo(String uid, String stallId,  Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", uid);
        postparam.put("st_si", stallId);

        Request request;
        if (env == 1) {
            OldService services = OldService
                    .createService(
                            "http://app.marketapp.example/api/stalls/stallsInfo.json",
                            1,
                            postparam,
                            StallInfos.class);
            request = new OldRequest(handler, 6002, services);
        } else if (env == 2) {
            NewService services = NewService
                    .createService(
                            "http://app.marketapp.example/api/stalls/stallsInfo.json",
                            postparam,
                            StallInfos.class);
            request = new NewRequest(handler, 6002, services);
        } else {
            DemoService services = DemoService.createService(
                    "http://app.marketapp.example/api/stalls/stallsInfo.json",
                    postparam,
                    StallInfos.class);
            request = new DemoRequest(handler, 6002, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * token goes under uc_to and couponId under co_ci. Code 1056 with CouponTokenResult in all
     * branches.
     */
    public void tokenCoupons(Handler handler, String token, String couponId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("co_ci", couponId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/coupon/takeCoupon.json", 1, postparam, CouponTokenResult.class);
            request = new OldRequest(handler, 1056, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/coupon/takeCoupon.json", postparam, CouponTokenResult.class);
            request = new NewRequest(handler, 1056, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/coupon/takeCoupon.json", postparam, CouponTokenResult.class);
            request = new DemoRequest(handler, 1056, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends the same two keys as tokenCoupons, but queues under code 1055 and parses
     * MyCouponDitailNew.
     */
    public void getCouponsInfo(Handler handler, String token, String couponId) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("co_ci", couponId);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/coupon/couponInfo.json", 1, postparam, MyCouponDitailNew.class);
            request = new OldRequest(handler, 1055, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/coupon/couponInfo.json", postparam, MyCouponDitailNew.class);
            request = new NewRequest(handler, 1055, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/coupon/couponInfo.json", postparam, MyCouponDitailNew.class);
            request = new DemoRequest(handler, 1055, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Builds the same map and endpoint, with the same code 1072, as getValidateCode, using
     * telString as the phone under uc_ua.
     */
    public void getMsgCode(Handler handler, String telString) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", telString);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/user/getValidateCode.json", 1, postparam, null);
            request = new OldRequest(handler, 1072, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/user/getValidateCode.json", postparam, null);
            request = new NewRequest(handler, 1072, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/user/getValidateCode.json", postparam, null);
            request = new DemoRequest(handler, 1072, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * telString goes under uc_ua, pwd under uc_pa and mCode under uc_vc. Code 1073, with no result
     * class.
     */
    public void resetPassWord(Handler handler, String telString, String pwd, String mCode) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", telString);
        postparam.put("uc_pa", pwd);
        postparam.put("uc_vc", mCode);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/user/resetPassWord.json", 1, postparam, null);
            request = new OldRequest(handler, 1073, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/user/resetPassWord.json", postparam, null);
            request = new NewRequest(handler, 1073, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/user/resetPassWord.json", postparam, null);
            request = new DemoRequest(handler, 1073, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Starts from the un-prefixed system keys and adds protocol under token. The env 1 and env 2
     * branches both build OldService and OldRequest, so this call keeps the old request type while
     * env is 2. Code 1007 with UserCards.
     */
    public void getUserCard(String protocol, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", protocol);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userCard/getUserCard.json", 1, postparam, UserCards.class);
            request = new OldRequest(handler, 1007, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userCard/getUserCard.json", 1, postparam, UserCards.class);
            request = new OldRequest(handler, 1007, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/userCard/getUserCard.json", postparam, UserCards.class);
            request = new DemoRequest(handler, 1007, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * All ten card fields go under their own plain names on the un-prefixed system keys. env 1 and
     * env 2 share the old request type. Code 1009 with UserCards.
     */
    public void addOrModifyMyUserCard(String token, String address, String cardId, String mobile, String shopMain, String shopMainId, String stallsId, String stallsName, String telephone, String userName, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("address", address);
        postparam.put("cardId", cardId);
        postparam.put("mobile", mobile);
        postparam.put("shopMain", shopMain);
        postparam.put("shopMainId", shopMainId);
        postparam.put("stallsId", stallsId);
        postparam.put("stallsName", stallsName);
        postparam.put("telephone", telephone);
        postparam.put("userName", userName);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userCard/addAndModifyUserCard.json", 1, postparam, UserCards.class);
            request = new OldRequest(handler, 1009, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userCard/addAndModifyUserCard.json", 1, postparam, UserCards.class);
            request = new OldRequest(handler, 1009, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/userCard/addAndModifyUserCard.json", postparam, UserCards.class);
            request = new DemoRequest(handler, 1009, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * pageNo is turned into a string, but groupId and pageSize stay boxed Integers. For example,
     * page 1, group 4 and size 20 sends "1", 4 and 20. env 1 and env 2 use the old request type.
     * Code 1008 with CardsListData.
     */
    public void getContantCards(String token, int mCurCardsGroup,
                                int pageNo, int pageSize, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("groupId", mCurCardsGroup);
        postparam.put("currentPage", pageNo + "");
        postparam.put("pageSize", pageSize);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/getContantCards.json", 1, postparam, CardsListData.class);
            request = new OldRequest(handler, 1008, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/getContantCards.json", 1, postparam, CardsListData.class);
            request = new OldRequest(handler, 1008, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/user/contacts/getContantCards.json", postparam, CardsListData.class);
            request = new DemoRequest(handler, 1008, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Paging works as in getContantCards: currentPage as a string, pageSize as an Integer. env 1
     * and env 2 use the old request type. Code 1032 with NewFriendsCards.
     */
    public void getNewFriends(String token, int pageNo, int pageSize, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("currentPage", pageNo + "");
        postparam.put("pageSize", pageSize);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/queryContantCheckList.json", 1, postparam, NewFriendsCards.class);
            request = new OldRequest(handler, 1032, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/queryContantCheckList.json", 1, postparam, NewFriendsCards.class);
            request = new OldRequest(handler, 1032, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/userContactCheck/queryContantCheckList.json", postparam, NewFriendsCards.class);
            request = new DemoRequest(handler, 1032, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * contantId becomes groupId as a string. remark is added only when isClassfy is false. With
     * isClassfy true, the map holds just token, contantUserId and groupId besides the system keys.
     * Code 1010, with no result class.
     */
    public void modifyContantCard(String token, String contantUserId, String remark, int contantId, boolean isClassfy, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("contantUserId", contantUserId);
        postparam.put("groupId", contantId + "");
        if (!isClassfy) {
            postparam.put("remark", remark);
        }
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/modifyContantCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1010, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/modifyContantCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1010, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/user/contacts/modifyContantCard.json", postparam, null);
            request = new DemoRequest(handler, 1010, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * cardId is sent under contantUserId, the key modifyContantCard uses. Code 1011 with
     * NewFriendsCards. env 1 and env 2 use the old request type.
     */
    public void addContantCard(String token, String cardId, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("contantUserId", cardId);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/addContantCard.json", 1, postparam, NewFriendsCards.class);
            request = new OldRequest(handler, 1011, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/addContantCard.json", 1, postparam, NewFriendsCards.class);
            request = new OldRequest(handler, 1011, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/user/contacts/addContantCard.json", postparam, NewFriendsCards.class);
            request = new DemoRequest(handler, 1011, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * The int status is turned into a string before sending, next to token and contactCardId. Code
     * 1035, with no result class.
     */
    public void checkContantCard(String token, String contactCardId, int status, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("contactCardId", contactCardId);
        postparam.put("status", status + "");
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/checkContantCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1035, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/checkContantCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1035, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/userContactCheck/checkContantCard.json", postparam, null);
            request = new DemoRequest(handler, 1035, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Sends only id on the un-prefixed system keys, with no token. Code 1034, and env 1 and env 2
     * both use the old request type.
     */
    public void deleteCheckContactCard(String id, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("id", id);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/deleteCheckContactCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1034, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/userContactCheck/deleteCheckContactCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1034, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/userContactCheck/deleteCheckContactCard.json", postparam, null);
            request = new DemoRequest(handler, 1034, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token under uc_to. Code 1022 with CouponTypeListData, plus the trailing 1 in
     * env 2.
     */
    public void getCouponTypeList(Handler handler, String token) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("couponTypeList", 1, postparam, CouponTypeListData.class);
            request = new OldRequest(handler, 1022, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/coupon/couponTypeList.json", postparam, CouponTypeListData.class, 1);
            request = new NewRequest(handler, 1022, services);
        } else {
            DemoService services = DemoService.createService("", postparam, CouponTypeListData.class);
            request = new DemoRequest(handler, 1022, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * type goes under co_ut, the key getCouponList also sends. The env 2 branch parses
     * CouponListCount under code 1075.
     */
    public void getCouponCount(Handler handler, String token, String type) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("co_ut", type);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("couponCount", 1, postparam, CouponTypeListData.class);
            request = new OldRequest(handler, 1075, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/coupon/couponCount.json", postparam, CouponListCount.class, 1);
            request = new NewRequest(handler, 1075, services);
        } else {
            DemoService services = DemoService.createService("", postparam, CouponListCount.class);
            request = new DemoRequest(handler, 1075, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * All five values are the caller's strings: token under uc_to, co_ut under co_ut, status under
     * co_st, curPage under sy_pa and countOfPage under sy_si. Code 1023 with MyCouponListDitail.
     */
    public void getCouponList(Handler handler, String token, String co_ut,
                              String status, String curPage, String countOfPage) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("co_ut", co_ut);
        postparam.put("co_st", status);
        postparam.put("sy_pa", curPage);
        postparam.put("sy_si", countOfPage);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("couponList", 1, postparam, MyCouponListDitail.class);
            request = new OldRequest(handler, 1023, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/coupon/couponList.json", postparam, MyCouponListDitail.class, 1);
            request = new NewRequest(handler, 1023, services);
        } else {
            DemoService services = DemoService.createService("", postparam, MyCouponListDitail.class);
            request = new DemoRequest(handler, 1023, services);
        }

        RequestManager.addRequest(request);
    }

    public void deleteContactCard(String token, String contantUserId, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("contactUserId", contantUserId);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/deleteContactCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1034, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/deleteContactCard.json", 1, postparam, null);
            request = new OldRequest(handler, 1034, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/user/contacts/deleteContactCard.json", postparam, null);
            request = new DemoRequest(handler, 1034, services);
        }

        RequestManager.addRequest(request);
    }

    public void addContantWithMobiles(String token, StringBuffer mobileStr, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("token", token);
        postparam.put("mobiles", mobileStr);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/addContantWithMobiles.json", 1, postparam, null);
            request = new OldRequest(handler, 1033, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/user/contacts/addContantWithMobiles.json", 1, postparam, null);
            request = new OldRequest(handler, 1033, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/user/contacts/addContantWithMobiles.json", postparam, null);
            request = new DemoRequest(handler, 1033, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * In the env 1 and env 2 branches the caller picks the code through msgCode. Two calls with
     * different msgCode values on one handler therefore queue under different codes. status goes
     * under ad_ts, and env 2 parses PromotionData with a trailing 0.
     */
    public void getGaintCheapOnGoing(String pageNo, String pageSize, String status, Handler handler, int msgCode) {
        HashMap postparam = getNewSystemParams();
        postparam.put("sy_pa", pageNo);
        postparam.put("sy_si", pageSize);
        postparam.put("ad_ts", status);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/cheap/merchList.json", 1, postparam, null);
            request = new OldRequest(handler, msgCode, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/cheap/merchList.json", postparam, PromotionData.class, 0);
            request = new NewRequest(handler, msgCode, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/cheap/merchList.json", postparam, null);
            request = new DemoRequest(handler, 1090, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * uid goes under uc_ua, the key login and regist use for the phone. Code 1117, with no result
     * class.
     */
    public void CheckUserIfRegister(Handler handler, String uid) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_ua", uid);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/user/checkRegisterByMobile.json", 1, postparam, null);
            request = new OldRequest(handler, 1117, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/user/checkRegisterByMobile.json", postparam, null, 1);
            request = new NewRequest(handler, 1117, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/user/checkRegisterByMobile.json", postparam, null);
            request = new DemoRequest(handler, 1117, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * uid is sent under ne_ni. Code 1118 with NewsBean in every branch.
     */
    public void getNewsDec(String uid, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("ne_ni", uid);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/news/getNews.json", 1, postparam, NewsBean.class);
            request = new OldRequest(handler, 1118, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/news/getNews.json", postparam, NewsBean.class, 1);
            request = new NewRequest(handler, 1118, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/news/getNews.json", postparam, NewsBean.class);
            request = new DemoRequest(handler, 1118, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token. Code 1096 with BillListDataInfo, plus the trailing 1 in env 2.
     */
    public void getBillList(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/property/billList.json", 1, postparam, BillListDataInfo.class);
            request = new OldRequest(handler, 1096, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/property/billList.json", postparam, BillListDataInfo.class, 1);
            request = new NewRequest(handler, 1096, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/property/billList.json", postparam, BillListDataInfo.class);
            request = new DemoRequest(handler, 1096, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends nothing but the sy_ system keys. Code 1098 with CheckObjectInfo. getPayTypeFromNet is
     * the other call here that sends no caller keys, and it uses code 3103 with PayTypeInfo.
     */
    public void getPayTypes(Handler handler) {
        HashMap postparam = getNewSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/property/getPayModel.json", 1, postparam, CheckObjectInfo.class);
            request = new OldRequest(handler, 1098, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/property/getPayModel.json", postparam, CheckObjectInfo.class, 1);
            request = new NewRequest(handler, 1098, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/property/getPayModel.json", postparam, CheckObjectInfo.class);
            request = new DemoRequest(handler, 1098, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Sends only the token. Code 1093 with BillHisListDataInfo.
     */
    public void getPropertyHistoryList(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/property/getDetailHistoryList.json", 1, postparam, BillHisListDataInfo.class);
            request = new OldRequest(handler, 1093, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/property/getDetailHistoryList.json", postparam, BillHisListDataInfo.class, 1);
            request = new NewRequest(handler, 1093, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/property/getDetailHistoryList.json", postparam, BillHisListDataInfo.class);
            request = new DemoRequest(handler, 1093, services);
        }
        RequestManager.addRequest(request);

    }

    /**
     * no goes under pr_es together with the token. Code 1095, with no result class.
     */
    public void bindEstate(String token, String no, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("pr_es", no);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/property/bindEstate.json", 1, postparam, null);
            request = new OldRequest(handler, 1095, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/property/bindEstate.json", postparam, null, 1);
            request = new NewRequest(handler, 1095, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/property/bindEstate.json", postparam, null);
            request = new DemoRequest(handler, 1095, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * no goes under pr_bi together with the token. Code 1097 with MString.
     */
    public void payProperty(String token, String no, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("uc_to", token);
        postparam.put("pr_bi", no);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/property/payProperty.json", 1, postparam, MString.class);
            request = new OldRequest(handler, 1097, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/property/payProperty.json", postparam, MString.class, 1);
            request = new NewRequest(handler, 1097, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/property/payProperty.json", postparam, MString.class);
            request = new DemoRequest(handler, 1097, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Code 1099 in every branch. Only the env 2 branch names a result class, TotalOrderCountInfo.
     */
    public void getTotalOrderCount(String token, Handler handler) {
        HashMap postparam = getNewSystemParams();
        postparam.put("token", token);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/api/order/getOrderCounts.json", 1, postparam, null);
            request = new OldRequest(handler, 1099, services);
        } else if (env == 2) {
            NewService services = NewService.createService("http://app.marketapp.example/api/order/getOrderCounts.json", postparam, TotalOrderCountInfo.class, 1);
            request = new NewRequest(handler, 1099, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/api/order/getOrderCounts.json", postparam, null);
            request = new DemoRequest(handler, 1099, services);
        }
        RequestManager.addRequest(request);
    }

    //获取问询的头部图片轮播
    public void getEnquiryHeadImages(int what, Handler handler) {
        // Sends only the un-prefixed system keys. env 1 and env 2 use the old request type, and
        // the demo branch gives no result class. The code is the caller's what.
        HashMap postparam = getSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCarouselPicture.json", 1, postparam, EnquiryHeadImageInfo.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCarouselPicture.json", 1, postparam, EnquiryHeadImageInfo.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/inquiryCarouselPicture.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    //获取问询的轮播文字
    public void getEnquiryWheelText(int what, Handler handler) {
        // Same shape as getEnquiryHeadImages: system keys only, caller's what, and the old request
        // type in env 1 and env 2. Parsed as EnquiryMainWheelEntityInfo.
        HashMap postparam = getSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/carouselList.json", 1, postparam, EnquiryMainWheelEntityInfo.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/carouselList.json", 1, postparam, EnquiryMainWheelEntityInfo.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/carouselList.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    //获取问询的主页分类
    public void getEnquiryMainTypes(int what, Handler handler) {
        // System keys only, and the caller's what. env 1 and env 2 parse EnquiryMainTypeInfoBuf
        // through the old request type.
        HashMap postparam = getSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCategoryList.json", 1, postparam, EnquiryMainTypeInfoBuf.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCategoryList.json", 1, postparam, EnquiryMainTypeInfoBuf.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/inquiryCategoryList.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    //查询问询求购的主页
    public void getInquiryMainList(int what, String category, int rang, String cid, int currentPage, int pageSize, Handler handler) {
        // Paging values and rang become strings through "" +, so currentPage 3 sends c_p "3".
        // category goes under sort, cid under c_id and rang under inq_s. Parsed as
        // InquiryMainEntityInfo in env 1 and env 2.
        HashMap postparam = getSystemParams();
        postparam.put("sort", category);
        postparam.put("c_p", "" + currentPage);
        postparam.put("c_id", cid);
        postparam.put("p_s", "" + pageSize);
        postparam.put("inq_s", "" + rang);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryAllList.json", 1, postparam, InquiryMainEntityInfo.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryAllList.json", 1, postparam, InquiryMainEntityInfo.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/inquiryAllList.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    public void getIfCanEnquiry(int what, String uid, String id, Handler handler) {

        // uid goes under u_id and id under id. No branch gives a result class. The code is the
        // caller's what.
        HashMap postparam = getSystemParams();
        postparam.put("u_id", uid);
        postparam.put("id", id);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/isQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/isQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/quote/isQuote.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    public void queryInquiryDetail(int what, String uid, String id, Handler handler) {
        // Sends the same two keys as getIfCanEnquiry. Parsed as InquiryDetail in env 1 and env 2
        // through the old request type.
        HashMap postparam = getSystemParams();
        postparam.put("id", id);
        postparam.put("u_id", uid);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/detail.json", 1, postparam, InquiryDetail.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/detail.json", 1, postparam, InquiryDetail.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/detail.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }

        RequestManager.addRequest(request);
    }

    public void getInquiryCategory(int what, Handler handler) {
        // System keys only. InquiryCategoryInfo in env 1 and env 2, queued with the caller's what.
        HashMap postparam = getSystemParams();
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/firstCategory.json", 1, postparam, InquiryCategoryInfo.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/firstCategory.json", 1, postparam, InquiryCategoryInfo.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/firstCategory.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }


    public void createInquiryText(int what, String uid, String id, int rang, String name, String number, String category, String budget, String desc, String time, int invoice, int logistics, String provinId, String provinName, String cityId, String cityName, String aredId, String aredName, ArrayList<String> images, Handler handler) {
        // Each field value goes under a short un-prefixed key. The ints rang, invoice and
        // logistics become strings through "" +. p_u is always sent as an empty string. env 1 and
        // env 2 use the old request type, with no result class.
        HashMap postparam = getSystemParams();
        postparam.put("u_id", uid);
        postparam.put("inq_s", "" + rang);
        postparam.put("p_n", name);
        postparam.put("p_c", number);
        postparam.put("cate_id", category);
        postparam.put("p_m", budget);
        postparam.put("p_d", desc);
        postparam.put("e_t", time);
        postparam.put("i_t", "" + invoice);
        postparam.put("l_t", "" + logistics);
        postparam.put("p_id", provinId);
        postparam.put("p_na", provinName);
        postparam.put("c_id", cityId);
        postparam.put("c_n", cityName);
        postparam.put("a_id", aredId);
        postparam.put("p_u", "");
        postparam.put("a_n", aredName);
        // Each image URL gets a numbered key starting at 1, so a list of two sends p_imgUrl1 and
        // p_imgUrl2. A null or empty list adds no image keys.
        if (images != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                postparam.put("p_imgUrl" + (i + 1), images.get(i));
            }
        }
        // id is sent only when it is not "0". id itself must be non-null, because equals is called
        // on it.
        if (!id.equals("0")) {
            postparam.put("id", "" + id);
        }

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/create.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/create.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/create.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }

        RequestManager.addRequest(request);
    }

    /**
     * value goes under inq_s and value2 under q_s, both as strings, next to uid under u_id. Parsed
     * as InquiryCount in env 1 and env 2.
     */
    public void getInquiryCount(int what, String uid, int value, int value2, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("u_id", uid);
        postparam.put("inq_s", "" + value);
        postparam.put("q_s", "" + value2);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCount.json", 1, postparam, InquiryCount.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/inquiryCount.json", 1, postparam, InquiryCount.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/inquiryCount.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }


    /**
     * pageNo, p_s and rang go as strings under c_p, p_s and inq_s, with userId under u_id. Parsed
     * as InquiryListData.
     */
    public void getInquiryList(int what, String userId, int pageNo, int p_s,
                               int rang, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("u_id", userId);
        postparam.put("c_p", pageNo + "");
        postparam.put("p_s", p_s + "");
        postparam.put("inq_s", rang + "");

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/list.json", 1, postparam, InquiryListData.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/list.json", 1, postparam, InquiryListData.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/list.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Logs both ids, then sends them as u_id and id on the un-prefixed system keys. No result
     * class; the code is the caller's what.
     */
    public void delInquiry(int what, String userId, String id, Handler handler) {
        LogUtil.i("http delInquiry userId = " + userId + " , id = " + id);
        HashMap postparam = getSystemParams();
        postparam.put("u_id", userId);
        postparam.put("id", id);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/deleteInquiry.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/inquiry/deleteInquiry.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/inquiry/deleteInquiry.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * rang goes under q_s here, where getInquiryList uses inq_s. The paging values are strings.
     * Parsed as QuoteListData.
     */
    public void getQuoteList(int what, String uid, int pageNo, int pageSize, int rang, Handler handler) {
        HashMap postparam = getSystemParams();
        postparam.put("u_id", uid);
        postparam.put("c_p", pageNo + "");
        postparam.put("p_s", pageSize + "");
        postparam.put("q_s", rang + "");

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/list.json", 1, postparam, QuoteListData.class);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/list.json", 1, postparam, QuoteListData.class);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/quote/list.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    /**
     * Logs uid and id, then sends them as u_id and id. No result class; env 1 and env 2 use the
     * old request type.
     */
    public void cancelQuote(int what, String uid, String id, Handler handler) {
        LogUtil.i("http cancelQuote userId = " + uid + " , id = " + id);
        HashMap postparam = getSystemParams();
        postparam.put("u_id", uid);
        postparam.put("id", id);

        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }

    public void UniteOrder(int what, String body_value, String fee_value, String no_value, String deta_value, String type_value, Handler handler) {
        // Sends the five caller values under body, total_fee, out_trade_no, detail and trade_type
        // on top of the un-prefixed system keys. No result class, and the code is the caller's
        // what.
        HashMap postparam = getSystemParams();
        postparam.put("body", body_value);
        postparam.put("total_fee", fee_value);
        postparam.put("out_trade_no", no_value);
        postparam.put("detail", deta_value);
        postparam.put("trade_type", type_value);
        Request request;
        if (env == 1) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else if (env == 2) {
            OldService services = OldService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", 1, postparam, null);
            request = new OldRequest(handler, what, services);
        } else {
            DemoService services = DemoService.createService("http://app.marketapp.example/interface/quote/cancelQuote.json", postparam, null);
            request = new DemoRequest(handler, what, services);
        }
        RequestManager.addRequest(request);
    }


}

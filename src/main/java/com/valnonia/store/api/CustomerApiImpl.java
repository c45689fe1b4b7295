/*
 * Implements CustomerApi as a set of form posts: each method builds a fresh HashMap of request
 * fields, maps its arguments onto short server-side keys, and hands the map to ApiClient.post with
 * the listener inherited from ApiBase. The DataCallback given to the constructor goes to ApiBase.
 * The methods return nothing, so any result has to come back through that callback side. No state
 * is kept between calls; the list screens shown here create a new instance for each request.
 */
package com.valnonia.store.api;

import android.text.TextUtils;

import com.valnonia.core.api2.ApiBase;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.base.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class CustomerApiImpl extends ApiBase implements CustomerApi {
    public CustomerApiImpl(DataCallback callback) {
        super(callback);
    }

    @Override
    public void getMyCustomList(String customerType, int page, int rows, String sort, String dir, String phone, String acId) {
        // String.valueOf on a String argument that is null yields the text null, so every field
        // here goes to putStringParams as a non-null string even when the caller passed null.
        String url = "https://app.example/api/MerchantCustomer/pagList.json";
        Map<String, String> mapParam = new HashMap<>();
        ApiClient.putStringParams(mapParam, "c_t", String.valueOf(customerType));
        // page and rows are ints and always reach the map as digits; for example page 2 and rows
        // 20 give "2" and "20".
        ApiClient.putStringParams(mapParam, "page", String.valueOf(page));
        ApiClient.putStringParams(mapParam, "rows", String.valueOf(rows));
        ApiClient.putStringParams(mapParam, "sort", String.valueOf(sort));
        ApiClient.putStringParams(mapParam, "dir", String.valueOf(dir));
        ApiClient.putStringParams(mapParam, "phone", String.valueOf(phone));
        // Here acId goes under uc_to, the same key the other methods fill with a user id or token.
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(acId));
        ApiClient.post(url, mapParam, listener);

    }

    @Override
    public void getCustomInfo(String acId, String token) {
        String url = "https://app.example/api/MerchantCustomer/info.json";
        Map<String, String> mapParam = new HashMap<>();
        // acId goes under a_id and the token under uc_to.
        ApiClient.putStringParams(mapParam, "a_id", String.valueOf(acId));
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(token));
        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void saveCustomInfo(String acId, String address, String birthday, String company, String customerType, String id, String nickName, String phone, int sex, String userId) {
        String url = "https://app.example/api/MerchantCustomer/save.json";
        Map<String, String> mapParam = new HashMap<>();
        // acId is sent as accountId here, and userId is sent as uc_to.
        ApiClient.putStringParams(mapParam, "accountId", String.valueOf(acId));
        ApiClient.putStringParams(mapParam, "address", String.valueOf(address));
        ApiClient.putStringParams(mapParam, "birthday", String.valueOf(birthday));
        ApiClient.putStringParams(mapParam, "company", String.valueOf(company));
        ApiClient.putStringParams(mapParam, "customerType", String.valueOf(customerType));
        ApiClient.putStringParams(mapParam, "id", String.valueOf(id));
        ApiClient.putStringParams(mapParam, "nickName", String.valueOf(nickName));
        ApiClient.putStringParams(mapParam, "phone", String.valueOf(phone));
        ApiClient.putStringParams(mapParam, "sex", String.valueOf(sex));
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(userId));
        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void getCustomerOrderList(String userId, String stallId, String customerId, String orderStatus, String orderDate, int pageIndex, int pageSize) {
        String url = "https://app.example/api/order/orderList.json";
        Map<String, String> mapParam = new HashMap<>();
        // Only uc_to goes through putStringParams; the remaining fields are put straight into the
        // map, so a null customerId, orderStatus or orderDate is stored as a null value rather
        // than the text null.
        ApiClient.putStringParams(mapParam, "uc_to", userId);
        // TextUtils.isEmpty is true for both null and an empty string, so in either case no st_si
        // entry is added at all.
        if (!TextUtils.isEmpty(stallId))
            mapParam.put("st_si", stallId);
        mapParam.put("cu_id", customerId);
        mapParam.put("or_os", orderStatus);
        mapParam.put("or_bd", orderDate);
        // This request pages with sy_pa and sy_si, while the two settle queries below use page and
        // size.
        mapParam.put("sy_pa", String.valueOf(pageIndex));
        mapParam.put("sy_si", String.valueOf(pageSize));

        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void loadSettleListByOrderDay(String userId, String orderTime, String settleStatus, int page, int pageSize) {
        String url = "https://app.example/api/settle/settlementOrderListByOrderTime.json";
        Map<String, String> mapParam = new HashMap<>();
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(userId));
        // The order-day query sends orderTime as o_t and settleStatus as s_t; the settle-day query
        // below reuses s_t for its start time, so the same key carries a different value for each
        // request.
        ApiClient.putStringParams(mapParam, "o_t", String.valueOf(orderTime));
        ApiClient.putStringParams(mapParam, "s_t", String.valueOf(settleStatus));
        ApiClient.putStringParams(mapParam, "page", String.valueOf(page));
        ApiClient.putStringParams(mapParam, "size", String.valueOf(pageSize));
        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void loadSettleListBySettleDay(String userId, String startTime, String endTime, String page, String size) {
        String url = "https://app.example/api/settle/settlementOrder.json";
        Map<String, String> mapParam = new HashMap<>();
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(userId));
        ApiClient.putStringParams(mapParam, "s_t", String.valueOf(startTime));
        ApiClient.putStringParams(mapParam, "e_t", String.valueOf(endTime));
        ApiClient.putStringParams(mapParam, "page", String.valueOf(page));
        ApiClient.putStringParams(mapParam, "size", String.valueOf(size));
        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void getCollectionStallCustomer(String acId, String hadOrder, String pageIndex, String pageSize) {
        String url = "https://app.example/api/favorite/merchantFavor.json";
        Map<String, String> mapParam = new HashMap<>();
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(acId));
        // The callers pass their tab index as hadOrder, 0 for customers with orders and 1 for
        // those without, matching the interface's documented values.
        ApiClient.putStringParams(mapParam, "hs_so", String.valueOf(hadOrder));
        // Page numbers count from 1 here, so callers must convert their own index before calling.
        ApiClient.putStringParams(mapParam, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(mapParam, "sy_si", String.valueOf(pageSize));
        ApiClient.post(url, mapParam, listener);
    }

    @Override
    public void getCollectionMerch(String acId, String pageIndex, String pageSize) {
        String url = "https://app.example/api/favorite/productFavor.json";
        Map<String, String> mapParam = new HashMap<>();
        ApiClient.putStringParams(mapParam, "uc_to", String.valueOf(acId));
        ApiClient.putStringParams(mapParam, "sy_pa", String.valueOf(pageIndex));
        ApiClient.putStringParams(mapParam, "sy_si", String.valueOf(pageSize));
        ApiClient.post(url, mapParam, listener);
    }
}

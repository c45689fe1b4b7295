/*
 * Top level of the cart response: a total size plus either the activity groups or the list of
 * invalid products, both of which nest down to MerchRootEntity items. parseNetworkResponse turns
 * the raw response string into a ResultData wrapping this type through ApiClient.parseFromJson.
 * equals, hashCode and toString work on the two lists alone.
 */
package com.valnonia.core.bean.cart;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

/**
 * Function : 购物车业务接口第一层级
 */

public class CartRootEntity implements IApiNetMode<CartRootEntity> {
    /**
     * totalSize takes no part in equals, hashCode or toString, so two roots that differ only here
     * compare equal.
     */
    private long totalSize;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public List<CartActivityEntity> getPlatformTopicVOList() {
        return platformTopicVOList;
    }

    public void setPlatformTopicVOList(List<CartActivityEntity> platformTopicVOList) {
        this.platformTopicVOList = platformTopicVOList;
    }

    public List<MerchRootEntity> getNotValidGroup() {
        return notValidGroup;
    }

    public void setNotValidGroup(List<MerchRootEntity> notValidGroup) {
        this.notValidGroup = notValidGroup;
    }

    /**
     * 平台活动活动集合(与notValidGroup二选一)
     */
    private List<CartActivityEntity> platformTopicVOList;
    /*
    * 失效的产品列表  (与platformTopicVOList二选一)
    * */
    private List<MerchRootEntity> notValidGroup;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartRootEntity that = (CartRootEntity) o;

        // Compares the lists null-safely: both null counts as equal, one null and one not as
        // different, and otherwise List.equals compares them element by element.
        if (platformTopicVOList != null ? !platformTopicVOList.equals(that.platformTopicVOList) : that.platformTopicVOList != null)
            return false;
        return notValidGroup != null ? notValidGroup.equals(that.notValidGroup) : that.notValidGroup == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same two lists that equals compares, so equal roots hash alike. For example,
        // list hashes 5 and 7 give 31*5+7 = 162, and two null lists give 0.
        int result = platformTopicVOList != null ? platformTopicVOList.hashCode() : 0;
        result = 31 * result + (notValidGroup != null ? notValidGroup.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CartRootEntity{" +
                "platformTopicVOList=" + platformTopicVOList +
                ", notValidGroup=" + notValidGroup +
                '}';
    }

    @Override
    public ResultData<CartRootEntity> parseNetworkResponse(String response, int id) {
        ResultData<CartRootEntity> resultData = null;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<CartRootEntity>, which a plain class literal would lose to erasure.
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CartRootEntity>>() {
            }.getType());

        } catch (Exception e) {
            // Any parse failure is printed and swallowed, so callers get null instead of an
            // exception and must check for it.
            e.printStackTrace();
        }
        return resultData;
    }
}

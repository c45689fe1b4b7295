/*
 * Holds two lists of place entries decoded from a JSON reply, goodsPlaces and myGoodsPlaces, both
 * of the nested GoodsPlacesBean type. parseNetworkResponse converts the response text into a
 * ResultData wrapping one instance, and callers then read the lists through the getters.
 */
package com.valnonia.curtain.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

public class CollectionPoint implements IApiNetMode<CollectionPoint> {

    /**
     * Both lists start null and stay null until parsing or a setter assigns them, so callers must
     * handle null as well as an empty list.
     */
    private List<GoodsPlacesBean> goodsPlaces;
    private List<GoodsPlacesBean> myGoodsPlaces;


    /**
     * On any exception the stack trace is printed and null is returned instead of a ResultData.
     */
    @Override
    public ResultData<CollectionPoint> parseNetworkResponse(String response, int id) {

        ResultData<CollectionPoint> resultData = null;
        try {
            resultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CollectionPoint>>() {
            }.getType());
        } catch (Exception e) {

            e.printStackTrace();
        }
        return resultData;
    }

    public List<GoodsPlacesBean> getGoodsPlaces() {
        return goodsPlaces;
    }

    public void setGoodsPlaces(List<GoodsPlacesBean> goodsPlaces) {
        this.goodsPlaces = goodsPlaces;
    }

    public List<GoodsPlacesBean> getMyGoodsPlaces() {
        return myGoodsPlaces;
    }

    public void setMyGoodsPlaces(List<GoodsPlacesBean> myGoodsPlaces) {
        this.myGoodsPlaces = myGoodsPlaces;
    }

    /**
     * A static nested class, so instances need no enclosing CollectionPoint and can be created on
     * their own.
     */
    public static class GoodsPlacesBean {
        /**
         * Stored as a long, so it carries only the numeric value; a leading zero or separator in a
         * written number is not kept.
         */
        private long telnumber;
        private long merchantId;
        private String goodsPlaceDesc;
        private long goodsPlaceId;
        private String goodsPlaceName;

        public long getTelnumber() {
            return telnumber;
        }

        public void setTelnumber(long telnumber) {
            this.telnumber = telnumber;
        }

        public long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(long merchantId) {
            this.merchantId = merchantId;
        }

        public String getGoodsPlaceDesc() {
            return goodsPlaceDesc;
        }

        public void setGoodsPlaceDesc(String goodsPlaceDesc) {
            this.goodsPlaceDesc = goodsPlaceDesc;
        }

        public long getGoodsPlaceId() {
            return goodsPlaceId;
        }

        public void setGoodsPlaceId(long goodsPlaceId) {
            this.goodsPlaceId = goodsPlaceId;
        }

        public String getGoodsPlaceName() {
            return goodsPlaceName;
        }

        public void setGoodsPlaceName(String goodsPlaceName) {
            this.goodsPlaceName = goodsPlaceName;
        }
    }
}

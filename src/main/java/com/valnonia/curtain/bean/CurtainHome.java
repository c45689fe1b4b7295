/*
 * Models the data behind the curtain home screen: two lists of CurtainListBean entries plus phone
 * number, merchant and goods-place fields, all filled from a server JSON reply.
 * parseNetworkResponse turns the raw response text into a ResultData<CurtainHome> via
 * ApiClient.parseFromJson and a Gson TypeToken, and returns null when parsing throws. The nested
 * CurtainListBean is Parcelable, so single entries can be handed between Android components; its
 * write and read methods must keep the same field order.
 */
package com.valnonia.curtain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.List;

/**
 *
 * @Description: 窗帘首页集合
 *
 */
public class CurtainHome implements IApiNetMode<CurtainHome> {

    /**
     * Both lists use CurtainListBean, which carries style and appraise fields alike, so an entry
     * in either list may have only some of them filled; fields absent from the JSON keep null or
     * 0.
     */
    private List<CurtainListBean> appraiseList;
    private List<CurtainListBean> curtainList;

    /**
     * Stored as a number, not text; it reads 0 when the JSON lacks it.
     */
    private long telnumber;
    private long merchantId;
    private long goodsPlaceId;
    private String goodsPlaceName;




    @Override
    public ResultData<CurtainHome> parseNetworkResponse(String response, int id) {
        // Null until parsing succeeds; an exception from parseFromJson is printed and null is
        // returned instead.
        ResultData<CurtainHome> listResultData = null;
        try {
            // The anonymous TypeToken subclass captures ResultData<CurtainHome> with its type
            // argument, which erasure would otherwise drop, so the nested lists are built as
            // CurtainListBean objects.
            listResultData = ApiClient.parseFromJson(response, new TypeToken<ResultData<CurtainHome>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listResultData;

    }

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

    public List<CurtainListBean> getAppraiseList() {
        return appraiseList;
    }

    public void setAppraiseList(List<CurtainListBean> appraiseList) {
        this.appraiseList = appraiseList;
    }


    public List<CurtainListBean> getCurtainList() {
        return curtainList;
    }

    public void setCurtainList(List<CurtainListBean> curtainList) {
        this.curtainList = curtainList;
    }

    /**
     * Plain data holder for one list entry that implements Parcelable by hand; the static CREATOR
     * field is what Android looks up to rebuild it.
     */
    public static class CurtainListBean implements Parcelable {
        private long appraiseId;
        private String appraiseName;
        private  String appraisePic;
        private long styleId;
        private String styleName;
        private String stylePic;

        public long getAppraiseId() {
            return appraiseId;
        }

        public void setAppraiseId(long appraiseId) {
            this.appraiseId = appraiseId;
        }

        public String getAppraiseName() {
            return appraiseName;
        }

        public void setAppraiseName(String appraiseName) {
            this.appraiseName = appraiseName;
        }

        public String getAppraisePic() {
            return appraisePic;
        }

        public void setAppraisePic(String appraisePic) {
            this.appraisePic = appraisePic;
        }

        public long getStyleId() {
            return styleId;
        }

        public void setStyleId(long styleId) {
            this.styleId = styleId;
        }

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStylePic() {
            return stylePic;
        }

        public void setStylePic(String stylePic) {
            this.stylePic = stylePic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the style fields first and the appraise fields second; this differs from the
            // declaration order and must match the constructor below, since a Parcel is read back
            // strictly by position.
            dest.writeLong(this.styleId);
            dest.writeString(this.styleName);
            dest.writeString(this.stylePic);
            dest.writeLong(this.appraiseId);
            dest.writeString(this.appraiseName);
            dest.writeString(this.appraisePic);
        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them: a long and two strings
         * for the style, then the same for the appraise. Swapping any two reads would place a
         * string where a long is expected or exchange names and pictures.
         */
        protected CurtainListBean(Parcel in) {
            this.styleId = in.readLong();
            this.styleName = in.readString();
            this.stylePic = in.readString();
            this.appraiseId = in.readLong();
            this.appraiseName = in.readString();
            this.appraisePic = in.readString();
        }

        /**
         * Static creator Android uses to rebuild single entries and arrays of entries from a
         * Parcel.
         */
        public static final Creator<CurtainListBean> CREATOR = new Creator<CurtainListBean>() {
            @Override
            public CurtainListBean createFromParcel(Parcel source) {
                return new CurtainListBean(source);
            }

            @Override
            public CurtainListBean[] newArray(int size) {
                return new CurtainListBean[size];
            }
        };
    }
}

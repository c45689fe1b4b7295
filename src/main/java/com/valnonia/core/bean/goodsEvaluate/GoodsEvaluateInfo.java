/*
 * One review entry in a review list: product details, review text, star count, buyer and reviewer
 * names, avatar, vip flag, image addresses held in a single string, and a list of replies. It can
 * be passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * share a fixed field order, and each reply is parceled through ProdAppraiseReplyEntity.CREATOR.
 * parseNetworkResponse maps a response straight onto this class without a ResultData wrapper.
 */
package com.valnonia.core.bean.goodsEvaluate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.base.IApiNetListItemMode;

import java.util.ArrayList;

public class GoodsEvaluateInfo implements Parcelable, IApiNetListItemMode<GoodsEvaluateInfo> {

    /**
     * The ids and appraiseTime are boxed Longs that may be null. starNum and vip are primitive
     * ints that default to 0.
     */
    private Long skuId;
    private Long pmInfoId;
    private String productName;
    private String attributeValueSku;
    private String imgUrl;
    private String content;
    private int starNum;
    private Long appraiseTime;
    private String buyName;//购买人名称
    private String buyPhone;
    private String appraiseName;//用户名
    private String avatarUrl;//头像地址
    private int vip;
    /**
     * A single String holding the review image addresses. Nothing in this class splits it into
     * separate URLs.
     */
    private String appraiseImgUrlList;//评价图片地址
    /**
     * Declared as ArrayList rather than List, which matches the type that createTypedArrayList
     * returns in the Parcel constructor.
     */
    private ArrayList<ProdAppraiseReplyEntity> prodAppraiseReplyVO;//评价回复列表

    public GoodsEvaluateInfo() {
        super();
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: four strings, starNum, the image
     * string, vip, the reply list, then four more strings. Changing one side without the other
     * misaligns every later field.
     */
    protected GoodsEvaluateInfo(Parcel in) {
        productName = in.readString();
        attributeValueSku = in.readString();
        imgUrl = in.readString();
        content = in.readString();
        starNum = in.readInt();
        appraiseImgUrlList = in.readString();
        vip = in.readInt();
        // Rebuilds each reply through ProdAppraiseReplyEntity.CREATOR. When writeTypedList was
        // given null, this returns null, so a missing reply list stays null after the round trip.
        prodAppraiseReplyVO = in.createTypedArrayList(ProdAppraiseReplyEntity.CREATOR);
        buyName = in.readString();
        buyPhone = in.readString();
        appraiseName = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling. newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<GoodsEvaluateInfo> CREATOR = new Creator<GoodsEvaluateInfo>() {
        @Override
        public GoodsEvaluateInfo createFromParcel(Parcel in) {
            return new GoodsEvaluateInfo(in);
        }

        @Override
        public GoodsEvaluateInfo[] newArray(int size) {
            return new GoodsEvaluateInfo[size];
        }
    };

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getBuyPhone() {
        return buyPhone;
    }

    public void setBuyPhone(String buyPhone) {
        this.buyPhone = buyPhone;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(Long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttributeValueSku() {
        return attributeValueSku;
    }

    public void setAttributeValueSku(String attributeValueSku) {
        this.attributeValueSku = attributeValueSku;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public Long getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(Long appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public String getAppraiseImgUrlList() {
        return appraiseImgUrlList;
    }

    public void setAppraiseImgUrlList(String appraiseImgUrlList) {
        this.appraiseImgUrlList = appraiseImgUrlList;
    }

    public ArrayList<ProdAppraiseReplyEntity> getProdAppraiseReplyVO() {
        return prodAppraiseReplyVO;
    }

    public void setProdAppraiseReplyVO(ArrayList<ProdAppraiseReplyEntity> prodAppraiseReplyVO) {
        this.prodAppraiseReplyVO = prodAppraiseReplyVO;
    }

    public String getBuyName() {
        return buyName;
    }

    public void setBuyName(String buyName) {
        this.buyName = buyName;
    }


    public String getAppraiseName() {
        return appraiseName;
    }

    public void setAppraiseName(String appraiseName) {
        this.appraiseName = appraiseName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    @Override
    public String toString() {
        // Debug string in which the reply list prints through each ProdAppraiseReplyEntity's own
        // toString.
        return "GoodsEvaluateInfo{" +
                "skuId=" + skuId +
                ", pmInfoId=" + pmInfoId +
                ", productName='" + productName + '\'' +
                ", attributeValueSku='" + attributeValueSku + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", content='" + content + '\'' +
                ", starNum=" + starNum +
                ", appraiseTime=" + appraiseTime +
                ", buyName=" + buyName +
                ", appraiseName=" + appraiseName +
                ", avatarUrl=" + avatarUrl +
                ", appraiseImgUrlList='" + appraiseImgUrlList + '\'' +
                ", prodAppraiseReplyVO=" + prodAppraiseReplyVO +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(attributeValueSku);
        dest.writeString(imgUrl);
        dest.writeString(content);
        dest.writeInt(starNum);
        dest.writeString(appraiseImgUrlList);
        dest.writeInt(vip);
        // writeTypedList writes the list length and then each reply through its own writeToParcel.
        // createTypedArrayList in the constructor reverses this step.
        dest.writeTypedList(prodAppraiseReplyVO);
        dest.writeString(buyName);
        dest.writeString(buyPhone);
        dest.writeString(appraiseName);
        dest.writeString(avatarUrl);

    }

    @Override
    public GoodsEvaluateInfo parseNetworkResponse(String response, int id) {
        GoodsEvaluateInfo data = null;
        try {
            // Parses the response directly as GoodsEvaluateInfo. On any exception the trace is
            // printed and null is returned, so callers must handle null.
            data = (GoodsEvaluateInfo) ApiClient.parseFromJson(response, new TypeToken<GoodsEvaluateInfo>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}

/*
 * Full merchandise detail model as parsed from an API response. It combines product fields, stall
 * fields, dispatch address, tiered prices and an optional activity (topic) record. Several derived
 * answers depend on that topic. isActivity needs both the isTopic flag and a non-null topicInfo,
 * and isCheap, getMinBuy and setDiscountStock all consult topicInfo through it or a null check.
 * removeTopic clears both together. Most integer flags are read as true only when they equal 1.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.bean.businessDocuments.StoreMerchBasicInfoBean;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MerchDetail implements IApiNetMode,IModeMerchDetail {

    /**
     * Values for quoteType, matching the field's own comment: 0 quoted, 1 fixed price, 2 activity
     * price.
     */
    public static final int QUOTETYPE_SKU = 0;
    public static final int QUOTETYPE_TRADE = 1;
    public static final int QUOTETYPE_ACTIVITY = 2;

    /**
     * Values for proStatus.
     */
    public static final int PROSTATUS_NOMAL = 1;//正常
    public static final int PROSTATUS_INVALID = 2;//失效
    public static final int PROSTATUS_NOSALE = 3;
    public static final int PROSTATUS_NOSTOCK = 4;//断货

    String productId;
    String merchId;
    String merchName;

    String merchDescription;
    ArrayList<String> imgURLs;
    int quoteType;//0报价,1,一口价,2活动价
    /**
     * Read as active only when exactly 1, and even then isActivity also needs topicInfo to be
     * non-null.
     */
    int isTopic;//是否在促销中，活动

    String unit;
    long minBuy;
    /**
     * Kept separate from minBuy; nothing shown here ties the two together.
     */
    long mixNum;
    int isEasygo;//是否满减模式
    MerchTopicInfo topicInfo;

    ArrayList<MerchServer> serviceMsg;//商品相关

    //商家相关
    String stallsName;
    String stallsId;
    int isSelf;//是否自营店铺

    String stallsImgUrl;
    String mainBusiness;

    //    地址相关
    String dispatchProvince;
    String dispatchCity;

    //其他
    int classType;
    int isCollection;
    int proStatus;


    ArrayList<Integer> tags;
    int vip;
    int isMixedBatch;//是否可以混搭

    String address;

    //阶梯报价 单位元
    ArrayList<MerchPriceSegmentses> priceSegmentses;
    /**
     * Held separately from topicInfo and never consulted by isActivity, isCheap or getMinBuy.
     */
    MerchTopicInfo warmUpTopicInfo;

    //是不是礼品卡。0:普通商品；1：礼品卡
    private int isGift;
    // 1表示满减活动，2表示满赠活动
    private int orderTopicType;
    //库存
    int stock;
    //是否审核通过0: 不通过  1: 通过
    int verifyStatus;
    //是否在售
    Integer isCanSale;

    // 1表示是搜索雷达商品
    int publishType;

    public void setIsTopic(int isTopic) {
        this.isTopic = isTopic;
    }

    public int getIsTopic() {
        return isTopic;
    }

    /**
     * A null list counts as zero segments, so callers can size views without a null check.
     */
    public int getPriceSegmentsesNum(){
        return priceSegmentses == null ? 0 : priceSegmentses.size();
    }

    /**
     * Falls back to productId when StringUtils2.StringNotNull rejects merchId, so one id is
     * returned for responses that fill either field.
     */
    public String getMerchId() {
        return StringUtils2.StringNotNull(merchId) ? merchId : productId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    /**
     * Returns the first image URL as the cover, or null when the list fails
     * StringUtils2.ListNotNull.
     */
    public String getMerchImg(){
        if(StringUtils2.ListNotNull(getImgURLs())){
            return getImgURLs().get(0);
        }
        return null;
    }

    /**
     * Clears both the topic record and the flag, so isActivity, isCheap and the topic-based
     * minimum in getMinBuy all fall back at once.
     */
    public void removeTopic() {
        setTopicInfo(null);
        isTopic = 0;
    }

    /**
     * Per the orderTopicType field comment, 2 marks a buy-and-get-gift activity and 1 marks
     * full-reduction.
     */
    public boolean isFullActivitys(){
        return orderTopicType == 2;
    }

    public String getAddress() {
        return address;
    }

    public MerchTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(MerchTopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public MerchTopicInfo getWarmUpTopicInfo() {
        return warmUpTopicInfo;
    }

    /**
     * Both parts must pass StringUtils2.StringNotNull, or the result is null; province "P" and
     * city "C" give "P·C".
     */
    public String getDispatchAddress() {
        if(StringUtils2.StringNotNull(dispatchCity,dispatchProvince)){
            return dispatchProvince + "·" + dispatchCity;
        }
        return null;
    }

    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    public String getStallsId(){
        return stallsId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public int getVerifyStatus() {
		return verifyStatus;
	}

    public String getStallsImgUrl() {
        return stallsImgUrl;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Only the exact value 1 counts as collected; 0 and any other value read as false.
     */
    public boolean getIsCollection() {
        return isCollection == 1;
    }

    public String getMerchName() {
        return merchName;
    }

    public String getMerchDescription() {
        return merchDescription;
    }

    public int getQuoteType() {
        return quoteType;
    }

    public boolean getIsMixedBatch() {
        return isMixedBatch == 1;
    }

    public String getUnit() {
        return unit;
    }

    public long getMixNum() {
        return mixNum;
    }

    /**
     * During an activity whose topic still has stock, the topic's minimum replaces the item's own.
     * For example, with minBuy 10 and a topic with stock 5 and minBuy 2, this returns 2. When the
     * topic stock drops to 0, it returns 10. isActivity has already checked that topicInfo is
     * non-null before getTopicInfo is dereferenced.
     */
    public long getMinBuy() {
        return isActivity() && getTopicInfo().getStock() > 0 ? getTopicInfo().getMinBuy() : minBuy;
    }

    public ArrayList<MerchServer> getServiceMsg() {
        return serviceMsg;
    }

    public ArrayList<MerchPriceSegmentses> getPriceSegmentses() {
        return priceSegmentses;
    }

    public int getClassType() {
        return classType;
    }

    public int getProStatus() {
        return proStatus;
    }

    public ArrayList<Integer> getTags() {
        return tags;
    }

    /**
     * Parses the body as ResultData of MerchDetail through a captured TypeToken. Any exception is
     * printed and null is returned. The id argument is unused.
     */
    @Override
    public ResultData<StoreMerchBasicInfoBean> parseNetworkResponse(String response, int id) {
        ResultData<StoreMerchBasicInfoBean> result = null;
        try {
            result = ApiClient.parseFromJson(response, new TypeToken<ResultData<MerchDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads the isGift field, while isGiftCard below reads classType; the two flags are
     * independent.
     */
    public boolean isGift() {
        return isGift == 1;
    }

    @Override
    public boolean isGiftCard() {
        return classType == 1;
    }

    @Override
    public boolean isEasyGo() {
        return isEasygo == 1;
    }

    /**
     * True only during an active topic whose topic type is 1; the && makes sure topicInfo is
     * non-null before getTopicType is called.
     */
    @Override
    public boolean isCheap() {
        return isActivity() && getTopicInfo().getTopicType() == 1;
    }

    /**
     * Both conditions are needed because the flag and the record arrive separately; the null check
     * keeps callers from dereferencing a missing topic.
     */
    @Override
    public boolean isActivity() {
        return isTopic == 1 && getTopicInfo() != null;
    }

	public boolean isVip() {
		return vip == 1;
	}

    public boolean isSelf() {
        return isSelf == 1;
    }

    /**
     * Updates the activity's stock, not this item's stock field, and does nothing when no topic is
     * attached. It can feed back into getMinBuy, which switches on whether the topic stock is
     * greater than zero.
     */
    public void setDiscountStock(long stock) {
        if(getTopicInfo() != null){
            getTopicInfo().setStock(stock);
        }

    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public void setImgURLs(ArrayList<String> imgURLs) {
        this.imgURLs = imgURLs;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProStatus(int proStatus) {
        this.proStatus = proStatus;
    }

    public void setQuoteType(int quoteType) {
        this.quoteType = quoteType;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMinBuy(long minBuy) {
        this.minBuy = minBuy;
    }

	public void setVerifyStatus(int verifyStatus) {
		this.verifyStatus = verifyStatus;
	}

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public Integer getIsCanSale() {
        return isCanSale;
    }

    public void setIsCanSale(Integer isCanSale) {
        this.isCanSale = isCanSale;
    }
}

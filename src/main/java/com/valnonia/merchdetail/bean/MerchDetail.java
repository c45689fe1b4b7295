/*
 * Models a merchandise detail parsed from a response into a ResultData, holding product, price
 * tier, store and topic data. A topic activity counts only when isTopic is 1 and topicInfo is
 * present: isActivity checks this, isCheap and getMinBuy build on it, and removeTopic clears both
 * so it turns false. Integer flags are turned into booleans by comparing them with 1, so any other
 * value reads as false.
 */
package com.valnonia.merchdetail.bean;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.moduleBean.merchDetail.MerchServer;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MerchDetail implements IApiNetMode, IModeMerchDetail {

    /**
     * Values for quoteType; getQuoteType returns the raw int for callers to compare with these.
     */
    public static final int QUOTETYPE_ACTIVITY=2;   //尖货SPU
    public static final int QUOTETYPE_SKU=0;        //线上SKU
    public static final int QUOTETYPE_TRADE=1;      //batch

    /**
     * Values for proStatus; the field comment adds -1 for a status not yet fetched.
     */
    public static final int PROSTATUS_NOMAL=1;
    public static final int PROSTATUS_INVALID=2;
    public static final int PROSTATUS_NOSALE=3;
    public static final int PROSTATUS_NOSTOCK=4;

    String merchId;          //商品id
    String merchName;          //商品名
    String merchDescription;   //商品简介和特点

    int quoteType;      //报价方式

    int isMixedBatch;     //是否支持混批   0不支持 1支持

    String unit;          //单品时为单品报价单位，混批时可不传

    String productId;       //商品ID

    ArrayList<String> imgURLs;   //图集列表

    ArrayList<MerchPriceSegmentses> priceSegmentses;      //价格阶梯列表 ，单元为商品数量

    int isCollection; //是否关注   0没关注 1关注

    int classType;  //商品类别   0 普通商品  1礼品卡

    int isEasygo;     //是否可以easygo  0 NO 1 yes

    long mixNum;      //混批数量
    /**
     * The product's own minimum, returned by getMinBuy whenever no topic minimum applies.
     */
    long minBuy;

    ArrayList<MerchServer> serviceMsg;    //服务列表

    String stallsName;          //所属门店name

    String stallsId;           //所属门店id

    String address;             //商品产地

    String dispatchProvince;    //货源地省

    String dispatchCity;        //货源地市

    String mainBusiness;    //主营业务

    String stallsImgUrl;    //店铺头像

    int verifyStatus;    //商家认证状态

    int isTopic;     //是否为活动商品   0 普通商品  1活动---尖货爆发商品   2热销商品

    int            vip;              //0：普通  1：VIP

    int proStatus;// 1正常 2失效 3已售罄暂无货源 4无库存暂无货源 未获取 -1
    ArrayList<Integer> tags;  //为null时，不显示标签，不为null的话，需单独显示“推广标签” 1easygobuy 2配送     3包邮    4易购金礼品卡

    /**
     * Topic data for the current activity; isActivity, isCheap and the topic branch of getMinBuy
     * all need it to be non-null.
     */
    MerchTopicInfo topicInfo;

    /**
     * Kept apart from topicInfo, and isActivity, isCheap and getMinBuy never read it.
     */
    MerchTopicInfo warmUpTopicInfo;

    public void setIsTopic(int isTopic) {
        this.isTopic = isTopic;
    }

    public int getIsTopic() {
        return isTopic;
    }

    /**
     * Counts price tiers, treating a null list as zero rather than throwing.
     */
    public int getPriceSegmentsesNum(){
        return priceSegmentses==null?0:priceSegmentses.size();
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    /**
     * Gives the first image URL, or null when StringUtils2.ListNotNull rejects the list.
     */
    public String getMerchImg() {
        return StringUtils2.ListNotNull(getImgURLs()) ? getImgURLs().get(0) : null;
    }

    /**
     * Clearing topicInfo and setting isTopic to 0 makes isActivity false, so getMinBuy falls back
     * to minBuy and isCheap returns false.
     */
    public void removeTopic(){
        setTopicInfo(null);
        isTopic = 0;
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
     * Joins the two with a middle dot, province first, so province "A" and city "B" give "A·B";
     * returns null when StringNotNull rejects them.
     */
    public String getDispatchAddress() {
        if(StringUtils2.StringNotNull(dispatchCity,dispatchProvince)){
            return dispatchProvince+"·"+dispatchCity;
        }
        return null;
    }

    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    public String getStallsId() {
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

    public boolean getIsCollection() {
        return isCollection==1;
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
        return (isMixedBatch==1);
    }

    public String getUnit() {
        return unit;
    }


    public long getMixNum() {
        return mixNum;
    }

    /**
     * isActivity runs first, so topicInfo is non-null before getStock is called; a topic with
     * minimum 5 but stock 0 still returns the product's own minBuy.
     */
    public long getMinBuy() {
        if(isActivity()&&getTopicInfo().getStock()>0){
            return getTopicInfo().getMinBuy();
        }
        return minBuy;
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
     * Any parse exception is printed and returns null, so callers must check the result before
     * reading data from it.
     */
    @Override
    public ResultData<MerchDetail> parseNetworkResponse(String response, int id) {
        ResultData<MerchDetail> resultData;
        try {
            Type type = new TypeToken<ResultData<MerchDetail>>() {
            }.getType();
            resultData = ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
            resultData = null;
        }
        return resultData;
    }

    @Override
    public boolean isGiftCard() {
        return classType==1;
    }

    @Override
    public boolean isEasyGo() {
        return isEasygo==1;
    }

    /**
     * True only for an active topic whose topicType is 1; isActivity is checked first, so
     * getTopicType is never called on a null topicInfo.
     */
    @Override
    public boolean isCheap() {
        if(isActivity()&&getTopicInfo().getTopicType()==1){
            return true;
        }
        return false;
    }

    /**
     * isTopic values 0 and 2 both give false, whatever topicInfo holds.
     */
    @Override
    public boolean isActivity() {
        if(isTopic==1&&getTopicInfo()!=null){
            return true;
        }
        return false;
    }

    public boolean isVip() {
        return vip==1;
    }

    /**
     * Changes the topic stock that getMinBuy reads, so setting it to 0 turns off the topic
     * minimum; without topicInfo this does nothing.
     */
    public void setDiscountStock(long stock) {
        if (getTopicInfo() != null)
            getTopicInfo().setStock(stock);
    }
}

/*
 * Gathers what a product detail view needs from the server: images, attribute combinations,
 * services, store discount tiers, wholesale price segments, coupons, reviews, store data,
 * logistics and review status. Most members are private fields behind getters and setters, but
 * many are public and read directly. A few methods derive values: getVerifyStatus maps an int code
 * to a Chinese label, and isCommProd and isCommissionShow turn numeric flags into booleans. The
 * CLASS_TYPE and TYPE constants are declared, but no method here branches on them.
 */
package com.valnonia.core.bean.merchDetail;

import com.valnonia.core.bean.goodsEvaluate.GoodsEvaluateInfo;
import com.valnonia.core.bean.market.CouponBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情类
 */
public class MerchDetail {

    public static final int CLASS_TYPE_NOAMAL = 0;//普通商品
    public static final int CLASS_TYPE_GIFT_CARD  = 1;//礼品卡商品

    /**
     * Starts as CLASS_TYPE_NOAMAL (0), so an object counts as an ordinary product until classType
     * is set to CLASS_TYPE_GIFT_CARD.
     */
    public int classType = CLASS_TYPE_NOAMAL;
    /**
     * The list getters return the stored list itself and the setters keep the caller's reference,
     * so changes made through either side show up in this object.
     */
    private ArrayList<String> imgURLs;  //图片集合
    private ArrayList<MerchAttribute> merchAttributes;//商品属性
    private ArrayList<ServiceMsg> serviceMsg;//服务列表
    /**
     * Package-private and not initialised, so fullMinus stays null until setFullMinus is called.
     */
    List<FullDecreaseEntity> fullMinus;//店铺满减列表

    public int mixNum; //混装数量

    /**
     * This public boolean is stored apart from the int batchType; changing one does not update the
     * other.
     */
    public boolean isMixedBatch;//商品类型 true 混装 false 普通商品
    private int batchType;   //是否是普通商品或者是满装商品

    /*******************混装************************************/
    private ArrayList<PriceSegment> priceSegments;//批发的Range
    private String unit; //单位
    private String skuPrice;//价格0-20
    private double price;//默认的价格

    /**
     * Package-private like fullMinus, and null until setAppraiseList runs.
     */
    List<GoodsEvaluateInfo> appraiseList;//商品评价列表

    public List<GoodsEvaluateInfo> getAppraiseList() {
        return appraiseList;
    }

    public void setAppraiseList(List<GoodsEvaluateInfo> appraiseList) {
        this.appraiseList = appraiseList;
    }

    private long minBuy;
    /**
     * stock and initStock are separate values, and no method here copies one into the other.
     */
    private long stock;
    private long initStock;


    private List<CouponBean> coupons;

    /*******************end************************************/
    private String merchName;
    private String merchDescription;

    /*******************店铺相关信息************************************/
    private String stallsId;
    private String stallsName;
    private String stallsImgUrl;//店铺的头像图片地址
    private String mainBusiness;//主营业务
    /*******************能动购商品监测********************/
    public boolean hasFreight;
    public int isCommProd;
    /**
     * isEasygo is a raw int with no boolean accessor here, unlike isCommProd.
     */
    public int isEasygo;

    /*******************分享返钱********************/
    public double commission;
    /*******************分享展示********************/
    public double commissionShow;
    /*******************分享全部返钱********************/
    public double commissionTotal;

    /**
     * The isX/setX naming pair for the boolean, although callers can also reach the public field
     * directly.
     */
    public boolean isMixedBatch() {
        return isMixedBatch;
    }

    public void setMixedBatch(boolean mixedBatch) {
        isMixedBatch = mixedBatch;
    }

    public int getBatchType() {
        return batchType;
    }

    public void setBatchType(int batchType) {
        this.batchType = batchType;
    }

    public ArrayList<MerchAttribute> getMerchAttributes() {
        return merchAttributes;
    }

    public void setMerchAttributes(ArrayList<MerchAttribute> merchAttributes) {
        this.merchAttributes = merchAttributes;
    }

    public ArrayList<ServiceMsg> getServiceMsg() {
        return serviceMsg;
    }

    public void setServiceMsg(ArrayList<ServiceMsg> serviceMsg) {
        this.serviceMsg = serviceMsg;
    }

    public String getMerchDescription() {
        return merchDescription;
    }

    public void setMerchDescription(String merchDescription) {
        this.merchDescription = merchDescription;
    }

    public String getMerchDetail() {
        return merchDetail;
    }

    public void setMerchDetail(String merchDetail) {
        this.merchDetail = merchDetail;
    }

    /**
     * Declared after its accessors; Java field order does not affect them.
     */
    private String merchDetail;//商品详情

    private TopicInfo topicInfo;//专题信息
    private String productId;
    private String topicId;

    /*******************商品收藏********************/
    private boolean isCollection;

    /*******************商品主属性属性********************/
    private ArrayList<MerchInfo> infos;

    /********************多属性 预热********************/
    private WarmUpTopicInfo warmUpTopicInfo;

    /*******************倒计时天数********************/
    public int countDownDays;

    /*********************物流信息*****************/
    public String freightTypeDesc;//展示物流信息
    /**
     * Public and not initialised, so deliveryAddressList is null until assigned.
     */
    public ArrayList<DeliveryAddress> deliveryAddressList;//多个发货地址
    public String dispatchProvince;//所在省份（用于定位）
    public String dispatchCity;//所在地级市（用于运费计算）

    /***********************保障***************/
    public String storeSafeguard; //市场保障

    public String receiptArea;//收货区域
    public String receiptCity;//收货城市
    public String receiptProvince;//收货省份

    /*****************品验信息***********************/
    public int verifyStatus = 0;

    /**
     * Returns a label, not the int field of the same name. Codes 0 to 3 each map to one label; for
     * example verifyStatus 2 gives 审核通过. Any other code leaves str as the empty string, so the
     * method never returns null.
     */
    public String getVerifyStatus() {
        String str = "";
        switch (verifyStatus){
            case 0 : str = "待审核";
                break;
            case 1 : str = "审核中";
                break;
            case 2 : str = "审核通过";
                break;
            case 3 : str = "审核不通过";
                break;
        }

        return str;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    public void setImgURLs(ArrayList<String> imgURLs) {
        this.imgURLs = imgURLs;
    }

    public String getStallsId() {
        return stallsId;
    }

    public void setStallsId(String stallsId) {
        this.stallsId = stallsId;
    }

    public String getStallsName() {
        return stallsName;
    }

    public void setStallsName(String stallsName) {
        this.stallsName = stallsName;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean collection) {
        isCollection = collection;
    }

    public ArrayList<MerchInfo> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<MerchInfo> infos) {
        this.infos = infos;
    }

    public ArrayList<PriceSegment> getPriceSegments() {
        return priceSegments;
    }

    public void setPriceSegments(ArrayList<PriceSegment> priceSegments) {
        this.priceSegments = priceSegments;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getStallsImgUrl() {
        return stallsImgUrl;
    }

    public void setStallsImgUrl(String stallsImgUrl) {
        this.stallsImgUrl = stallsImgUrl;
    }

    /**
     * Static accessors for TYPE_SKU (0) and TYPE_RANGE (1). They may reference the constants
     * declared below because static final fields are compile-time constants.
     */
    public static int getTypeSku() {
        return TYPE_SKU;
    }

    public static int getTypeRange() {
        return TYPE_RANGE;
    }

    public static final int TYPE_SKU = 0;
    public static final int TYPE_RANGE = 1;

    public long getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(long minBuy) {
        this.minBuy = minBuy;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public long getInitStock() {
        return initStock;
    }

    public void setInitStock(long initStock) {
        this.initStock = initStock;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    public List<FullDecreaseEntity> getFullMinus() {
        return fullMinus;
    }

    public void setFullMinus(List<FullDecreaseEntity> fullMinus) {
        this.fullMinus = fullMinus;
    }

    /**
     * True only when the int field isCommProd is exactly 1, so 0, 2 or -1 all give false. The
     * method shares its name with that public field, which Java allows.
     */
    public  boolean isCommProd () {
       return isCommProd == 1;
    }

    /**
     * Uses an exact double comparison: commissionShow 1.0 gives true, while 0.5 or 2.0 give false,
     * so this double acts as an on/off flag here.
     */
    public boolean isCommissionShow () {
        return commissionShow == 1.0;
    }
    public WarmUpTopicInfo getWarmUpTopicInfo() {
        return warmUpTopicInfo;
    }

    public void setWarmUpTopicInfo(WarmUpTopicInfo warmUpTopicInfo) {
        this.warmUpTopicInfo = warmUpTopicInfo;
    }
}

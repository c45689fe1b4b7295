/*
 * Holds one product's detail: shop fields, product identity and text, batch settings, attribute
 * lists, service tags, price data, carousel images and stock counts. Every instance field is
 * private and is reached only through a plain getter and setter pair. These accessors do no checks
 * or conversion, so whatever a caller or parser sets is exactly what later readers get. List
 * setters keep the caller's list object itself, so later changes to that list show through the
 * getter. Fields that are never set keep Java defaults: null for strings, objects and lists, 0 for
 * numbers and false for flags.
 */
package com.valnonia.newv.merchDetail.bean;

import com.valnonia.core.bean.merchDetail.MerchInfo;
import com.valnonia.core.bean.merchDetail.PriceSegment;
import com.valnonia.core.bean.merchDetail.ServiceMsg;
import com.valnonia.core.bean.merchDetail.TopicInfo;
import java.util.ArrayList;

/**
 * 此类为商品详情（接口返回JSON）
 * */
public class MerchDetail {
    private String mainBusiness; //店铺主营
    private String stallsId; //店铺ID
    private String stallsName; //店铺名称
    private String productId; //商品id
    private TopicInfo topicInfo; //活动信息
    private String topicId; // 活动ID
    private String merchName; // 商品名称
    private String merchDescription; // 商品标题
    /**
     * Read through isMixedBatch() and written through setMixedBatch(), so the accessor pair drops
     * the is prefix that the field name carries.
     */
    private boolean isMixedBatch; // 是否混批
    /**
     * Plain int with no range check; this class never compares it with TYPE_SKU or TYPE_RANGE, so
     * any value set is kept as given.
     */
    private int batchType; // 批发类型
    private ArrayList<MerchAttribute> merchAttributes; // 商品属性
    private ArrayList<ServiceMsg> serviceMsg; //服务关键字和服务小图标
    private String merchDetail; // 商品详情内容
    private boolean isCollection; // 是否已收藏
    /**
     * Separate from merchAttributes and of a different element type; setting one list never
     * changes the other.
     */
    private ArrayList<MerchInfo> infos; //商品信息(接口文档中商品属性字段）
    /**
     * Kept as text, apart from the double price below; nothing in this class keeps the two in
     * step.
     */
    private String skuPrice; //单价
    private ArrayList<PriceSegment> priceSegments; //价格分段
    private String unit; //最小单位
    /**
     * Defaults to 0.0 until setPrice is called; it is not derived here from skuPrice or
     * priceSegments.
     */
    private double price; // 总价
    private ArrayList<String> imgURLs; //轮播图集

    private long minBuy; // 最小购买量
    private long stock;  // 即时最新库存
    /**
     * Independent of stock: setStock changes only stock, so the value given to setInitStock stays
     * as first set.
     */
    private long initStock; // 初始即时库存

    public static final int TYPE_SKU = 0;   // sku
    /**
     * Value 1, next to TYPE_SKU at 0; both are compile-time constants that the static getters
     * below also return.
     */
    public static final int TYPE_RANGE = 1;
    private String stallsImgUrl;

    public ArrayList<String> getImgURLs() {
        return imgURLs;
    }

    /**
     * Stores the passed list itself, not a copy, so the caller and this object share one list.
     */
    public void setImgURLs(ArrayList<String> images) {
        this.imgURLs = images;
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public TopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setTopicInfo(TopicInfo topicInfo) {
        this.topicInfo = topicInfo;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchDescription() {
        return merchDescription;
    }

    public void setMerchDescription(String merchDescription) {
        this.merchDescription = merchDescription;
    }

    public boolean isMixedBatch() {
        return isMixedBatch;
    }

    public void setMixedBatch(boolean isMixedBatch) {
        this.isMixedBatch = isMixedBatch;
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

    public String getMerchDetail() {
        return merchDetail;
    }

    public void setMerchDetail(String merchDetail) {
        this.merchDetail = merchDetail;
    }

    public boolean isCollection() {
        return isCollection;
    }

    public void setCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public ArrayList<MerchInfo> getInfos() {
        return infos;
    }

    /**
     * Same sharing rule as setImgURLs: the list object is kept, not copied.
     */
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
     * Static, so it can be called without an instance; it returns the same value as reading
     * TYPE_SKU directly.
     */
    public static int getTypeSku() {
        return TYPE_SKU;
    }

    public static int getTypeRange() {
        return TYPE_RANGE;
    }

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
}

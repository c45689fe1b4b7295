/*
 * Carries one product record as a flat bean, together with its category, brand and store details,
 * with a getter and setter per field. Prices are doubles, while stock, sales and view counts and
 * the sale times are Strings. Several flags are booleans or ints, but stockCounterFlag and
 * freightFlag are Strings. The fields are package-private, so classes in this package can read or
 * write them without the accessors. No method here computes or checks anything: each accessor only
 * stores or returns its field.
 */
package com.valnonia.market.bean;

public class MerchanDises {
    String id;
    /**
     * Unlike id, code is a primitive int, so a record whose code was never set reports 0 rather
     * than null.
     */
    int code;
    String name;//产品名称
    String unit;//单位
    String unitId;
    /**
     * Primitive double, so an unset price reads as 0.0 and cannot be told apart from a real zero
     * price.
     */
    double showPrice;//价格
    String barcode;//产品编码
    String cateId;
    String brandId;
    String content;//产品描述
    /**
     * stock and virtualStock are both text, and syncStockFlag is a separate boolean; nothing in
     * this class picks which of the two stock values a caller should use.
     */
    String stock;//实际库存
    String virtualStock;//虚拟库存
    boolean syncStockFlag; //是否虚拟库存显示
    /**
     * Unlike the boolean flags around it, this flag is a String, so its type does not limit what
     * values it may hold.
     */
    String stockCounterFlag; //库存计算方式
    double marketPrice;// 市场价
    /**
     * paymentMode and payType are plain ints with no constants or checks here, so any int is
     * accepted and 0 is the unset default.
     */
    int paymentMode; //货前货后
    String tradeSupport;//贸易支持
    int payType;//支付类型
    /**
     * salesVolume and onlineSales are separate text counts paired with the boolean syncSalesFlag,
     * mirroring the stock fields above; no conversion between them happens here.
     */
    String salesVolume;//存储显示销量
    String onlineSales;//线上销量
    boolean syncSalesFlag; //是否虚拟销量显示
    String views;//浏览量
    /**
     * salesTime, salesDays and soldoutTime are Strings, so their format is whatever the setter
     * receives; no date parsing or day counting happens in this class.
     */
    String salesTime;//上架时间
    String salesDays;//上架天数
    String soldoutTime;//下架时间
    String keyword;// 关键字
    String template;//模版类型
    /**
     * saleFlag and delFlag are ints without range checks, and both read 0 on a record where they
     * were never set.
     */
    int saleFlag; //状态
    String integrity; //物流完整性
    String freightFlag;// 有没有运费模板
    String warranty;//质保信息
    String movieUrl;//视屏地址
    int delFlag;//是否删除
    /**
     * The fields from storeId down to storeLogo hold store details directly on the product, as
     * plain values rather than through a linked store object.
     */
    String storeId;//门店
    String cateName;//类型名字
    String branName;//品牌名字
    String storeName;//门店名字
    String storeAddress;//门店地址
    String storeCode;//门店编码
    String storePhone;//门店电话
    String storeWeiXin;// 微信
    String storeQQ;//qq
    String storeLogo;//logo
    String recommendTag;
    String recommendAccount;
    boolean manyUnit;
    String quotationWay;
    int repair;//分销字段
    int typeApplyStatus;
    int applyStatus;
    /**
     * cateNamePath and cateIdPath are single Strings, so any separator between path levels is
     * whatever the setter was given.
     */
    String cateNamePath;//类型名字路径
    String cateIdPath;//类型Id路径
    String image;//产品图片
    /**
     * Another primitive double, so it reads 0.0 until a value is set.
     */
    double minSalePrice;//阶梯最小价格
    String mainBusiness;//主店经营产品
    String accountDistrict;//行业地区
    String topicId;



    /**
     * Each getter returns the field as stored, and each setter overwrites it without validation,
     * so null and empty Strings pass straight through.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public double getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(double showPrice) {
        this.showPrice = showPrice;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getStock() {
        return stock;
    }

    /**
     * No parsing happens here, so non-numeric stock text is stored as is.
     */
    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getVirtualStock() {
        return virtualStock;
    }

    public void setVirtualStock(String virtualStock) {
        this.virtualStock = virtualStock;
    }

    /**
     * Boolean getters use the is prefix, so JavaBeans introspection exposes this as the property
     * syncStockFlag.
     */
    public boolean isSyncStockFlag() {
        return syncStockFlag;
    }

    public void setSyncStockFlag(boolean syncStockFlag) {
        this.syncStockFlag = syncStockFlag;
    }

    public String getStockCounterFlag() {
        return stockCounterFlag;
    }

    public void setStockCounterFlag(String stockCounterFlag) {
        this.stockCounterFlag = stockCounterFlag;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(int paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getTradeSupport() {
        return tradeSupport;
    }

    public void setTradeSupport(String tradeSupport) {
        this.tradeSupport = tradeSupport;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(String salesVolume) {
        this.salesVolume = salesVolume;
    }

    public String getOnlineSales() {
        return onlineSales;
    }

    public void setOnlineSales(String onlineSales) {
        this.onlineSales = onlineSales;
    }

    public boolean isSyncSalesFlag() {
        return syncSalesFlag;
    }

    public void setSyncSalesFlag(boolean syncSalesFlag) {
        this.syncSalesFlag = syncSalesFlag;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getSalesTime() {
        return salesTime;
    }

    public void setSalesTime(String salesTime) {
        this.salesTime = salesTime;
    }

    public String getSalesDays() {
        return salesDays;
    }

    public void setSalesDays(String salesDays) {
        this.salesDays = salesDays;
    }

    public String getSoldoutTime() {
        return soldoutTime;
    }

    public void setSoldoutTime(String soldoutTime) {
        this.soldoutTime = soldoutTime;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public int getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(int saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getIntegrity() {
        return integrity;
    }

    public void setIntegrity(String integrity) {
        this.integrity = integrity;
    }

    public String getFreightFlag() {
        return freightFlag;
    }

    public void setFreightFlag(String freightFlag) {
        this.freightFlag = freightFlag;
    }

    public String getWarranty() {
        return warranty;
    }

    public void setWarranty(String warranty) {
        this.warranty = warranty;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    /**
     * The accessor names follow the field spelling, so the bean property is branName.
     */
    public String getBranName() {
        return branName;
    }

    public void setBranName(String branName) {
        this.branName = branName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public String getStoreWeiXin() {
        return storeWeiXin;
    }

    public void setStoreWeiXin(String storeWeiXin) {
        this.storeWeiXin = storeWeiXin;
    }

    public String getStoreQQ() {
        return storeQQ;
    }

    public void setStoreQQ(String storeQQ) {
        this.storeQQ = storeQQ;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public String getRecommendTag() {
        return recommendTag;
    }

    public void setRecommendTag(String recommendTag) {
        this.recommendTag = recommendTag;
    }

    public String getRecommendAccount() {
        return recommendAccount;
    }

    public void setRecommendAccount(String recommendAccount) {
        this.recommendAccount = recommendAccount;
    }

    /**
     * Same is-prefix pattern as syncStockFlag; the property reads false until set.
     */
    public boolean isManyUnit() {
        return manyUnit;
    }

    public void setManyUnit(boolean manyUnit) {
        this.manyUnit = manyUnit;
    }

    public String getQuotationWay() {
        return quotationWay;
    }

    public void setQuotationWay(String quotationWay) {
        this.quotationWay = quotationWay;
    }

    public int getRepair() {
        return repair;
    }

    public void setRepair(int repair) {
        this.repair = repair;
    }

    public int getTypeApplyStatus() {
        return typeApplyStatus;
    }

    public void setTypeApplyStatus(int typeApplyStatus) {
        this.typeApplyStatus = typeApplyStatus;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getCateNamePath() {
        return cateNamePath;
    }

    public void setCateNamePath(String cateNamePath) {
        this.cateNamePath = cateNamePath;
    }

    public String getCateIdPath() {
        return cateIdPath;
    }

    public void setCateIdPath(String cateIdPath) {
        this.cateIdPath = cateIdPath;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * minSalePrice and showPrice are independent fields; setting one never updates the other.
     */
    public double getMinSalePrice() {
        return minSalePrice;
    }

    public void setMinSalePrice(double minSalePrice) {
        this.minSalePrice = minSalePrice;
    }

    public String getMainBusiness() {
        return mainBusiness;
    }

    public void setMainBusiness(String mainBusiness) {
        this.mainBusiness = mainBusiness;
    }

    public String getAccountDistrict() {
        return accountDistrict;
    }

    public void setAccountDistrict(String accountDistrict) {
        this.accountDistrict = accountDistrict;
    }

    /**
     * topicId is a free String. ProductData and OrderInfo each hold their own topicId field, and
     * nothing here links the three.
     */
    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}

/*
 * Describes one merchandise item together with the store that sells it. It covers identity and
 * naming, category and brand, pricing, stock and sales counters, sale timing and flags, detail
 * content, and the store's contact fields. It holds data only: every field has a getter and setter
 * with no logic between them. All fields are package-private, so other classes in
 * com.valnonia.core.bean.market can read and write them directly. Counts such as stock, views and
 * sales are kept as String, so any arithmetic on them requires parsing by the caller.
 */
package com.valnonia.core.bean.market;

public class MerchanDises {
    /**
     * Booleans default to false, so an item built without these values reads as not syncing stock
     * or sales and as having a single unit. Their getters use the isX form instead of getX.
     */
    boolean syncStockFlag;// 是否同步库存

    boolean manyUnit;// 是否存在多级单位

    /**
     * An int that reads 0 when not set. It is separate from warranty, which is held as a String.
     */
    int repair;

    String keyword;// 搜索关键字

    String salesTime;//开售时间

    /**
     * payType and paymentMode are two distinct ints. Both read 0 when not set, which cannot be
     * told apart from an explicit 0.
     */
    int payType;//是否设置支付方式

    String content;    // 商品详情

    String movieUrl;

    String template;// 商品详情页模板

    /**
     * Held as a String, like virtualStock. Text comparison orders "10" before "9", so comparing
     * stock levels requires parsing them to numbers first.
     */
    String stock;//总仓库的库存

    /**
     * id is a String and code an int, each with its own accessors; neither is derived from the
     * other.
     */
    String id;

    String integrity;// 商品完成度

    /**
     * typeApplyStatus and applyStatus are separate ints that both default to 0.
     */
    int typeApplyStatus;// 商品类目

    String unitId;// 商品单位ID

    boolean syncSalesFlag;// 是否同步销量

    String accountDistrict;// 地区

    String stockCounterFlag;// sap柜台编号

    String storePhone;// 柜台联系电话

    /**
     * cateName, cateId, cateNamePath and cateIdPath are set independently. Changing one leaves the
     * others as they were, and nothing here checks that they agree.
     */
    String cateName;// 所属类目名称

    String branName;// 品牌名称

    String cateId;// 所属类目ID

    String storeLogo;// 店铺logo

    String topicId;

    String storeName;// 店铺公司名称

    /**
     * saleFlag and delFlag are ints, not booleans, so any value other than 0 is stored as given.
     * Both read 0 when missing.
     */
    int saleFlag;// 是否已上架销售

    String brandId;//	所属品牌id

    String tradeSupport;// 贸易支持

    String storeAddress;// 店铺地址

    /**
     * Held as a String, so the two modes in the comment are the texts "1" and "0", and any other
     * text is stored unchecked.
     */
    String quotationWay;// 甩市价：1开启单位询价、0价格计算到小数点后2位

    String name;

    String views;

    String recommendTag;// 招牌商品

    String cateIdPath;// 类目ID链表

    /**
     * marketPrice, minSalePrice and showPrice are independent doubles that default to 0.0. Nothing
     * here keeps minSalePrice or showPrice related to marketPrice. Binary floating point stores
     * values such as 0.1 only approximately.
     */
    double marketPrice;// 市场价

    String mainBusiness;// 主营业务

    /**
     * The values named in the comment are text; nothing here checks that the string holds a
     * number.
     */
    String freightFlag;// 是否包邮:0:不包邮 n包邮

    String recommendAccount;// 订单店铺接单人

    String cateNamePath;// 类目名称链表

    int code;

    /**
     * soldoutTime, salesTime and salesDays are plain Strings; no date or number parsing happens in
     * this class.
     */
    String soldoutTime;//	商品下架时间

    double minSalePrice;// 最小销售价

    String salesDays;//特价商品销售天数

    double showPrice;

    String virtualStock;// 虚拟库存

    String barcode;// 商品编码

    int paymentMode;//在线支付才有销售价?

    String unit;// 商品单位

    String onlineSales;//在线销量

    String storeId;// 店铺ID

    /**
     * These media and store contact fields still have their own getter and setter each, and read
     * null when never set.
     */
    String image;
    String storeCode;
    String storeWeiXin;
    String storeQQ;
    int delFlag;
    int applyStatus;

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

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getVirtualStock() {
        return virtualStock;
    }

    public void setVirtualStock(String virtualStock) {
        this.virtualStock = virtualStock;
    }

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

    /**
     * Declared among the methods, which does not affect access. Like the other counts it is a
     * String with package-private access.
     */
    String salesVolume; //总销量?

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

    /**
     * Declared among the methods like salesVolume. As a String, the no-warranty case in its
     * comment is the text "-1", not a number.
     */
    String warranty;    // 商品是否保修,保修期限;-1该商品不支持保修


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

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
}

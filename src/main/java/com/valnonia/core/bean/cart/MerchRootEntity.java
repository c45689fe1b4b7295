/*
 * Describes one product in the cart at the second level of the response. It holds identity and
 * image, purchase limits, pricing mode and price ranges, the stall's mixed-batch rules, the
 * activities it joins as MerchActivityEntity items, and its SKUs as MerchSkuEntity items. Each
 * method reads or writes a single field, except toString, which lists them all for debugging.
 */
package com.valnonia.core.bean.cart;

import java.util.List;

/**
 * Function : 产品实体类,购物车接口第二层级
 */

public class MerchRootEntity {
    /*是否是最后一个  自加标记*/
    private boolean isGoodsLast;

    /**
     * isGoodsLast is separate from isLast further down. The two use different accessor pairs,
     * isGoodsLast/setGoodsLast and isLast/setLast, so callers must pick the right one.
     */
    public boolean isGoodsLast() {
        return isGoodsLast;
    }

    public void setGoodsLast(boolean goodsLast) {
        isGoodsLast = goodsLast;
    }

    /**
     * 档口是否支持混批   1：主档口   2：非主档   3：其他  （3代表第二层级的stallSupportMixed字段不为3）
     */
    private int stallSupportMixed;

    /**
     * 全档口（不区分site区，阿里全档口）的达标起批额
     */
    private long stallMixedBatchNum;


    /**
     * 是否显示混批提示类型，1:档口货 只用主档口  2： 阿里或者1688货源，全档口都可以拼  0:  默认显示
     */
    private int isShowBatchTips;

    /*
       编辑状态是否选中
    * */
    private int isSelected;
    /* 购买该产品能否享受分组活动 */
    private boolean isLast;
    //本地排队用到，是否跨档口排队
    private boolean isStrideStall;
    //本地排队用到，是否为档口活动
    private boolean isStallTopic;

    /**
     * 随机数价格区间
     */
    private List<MerchRangePriceEntity> rangePrices;

    /**
     * topicId : 2015208
     * isNewUser : 0/1（是否开启全国新会员活动，1代表开启，0代表否）
     * type:区分  类型 ,1 代表  融合 ，0 代表 正常
     * limitUser : 1/2（（是否享受商品拿货特权 ，1代表是 2 代表不满足用户rank条件 ）
     * applyNumLimitNum : 1（最少一手，以下不让进货）
     * isApplyNumLimit : 0/1  (是否只能以一手的方式进货，0 代表否，1 代表是 )
     * isCollect : 1/0 (是否是有收藏商品，1代表有， 0代表忽略)
     * merchId : 21
     * minLimitNum : 1
     * createTime : 2010-06-13 21:07:52.0
     * checkDistRange : true
     * topicIds : ["2015208"]（活动集合）
     * isEasygo
     * <p/>
     * 0-部分合作档口全国包邮 1-暂不提供外卖配送
     * pricingType
     * 1-常规定价方式 2-按价格区间定价
     * limitBuy
     * 单品全局限购
     * */
    private int isNewUser;
    /**
     * limitUser uses the codes 1 and 2, so a product where it was never set holds 0, which matches
     * neither.
     */
    private int limitUser;
    /**
     * applyNumLimitNum and minLimitNum are plain longs. Nothing here makes ordered quantities
     * respect them; the code that reads them has to do so.
     */
    private long applyNumLimitNum;
    private int isApplyNumLimit;
    private int isCollect;
    private long merchId;
    private String merchName;
    private String merchImage;
    private long minLimitNum;
    /**
     * Kept as text in the form shown in the sample and not parsed into a date here.
     */
    private String createTime;
    private boolean checkDistRange;
    /**
     * type is 0 when never set, which the notes call normal.
     */
    private int type;

    /**
     * Holds MerchActivityEntity objects, each with its own topicId and rule lists, while topicId
     * below is a single long on the product itself.
     */
    private List<MerchActivityEntity> topicIds;
    private long topicId;
    private int topicType;
    private int isEasygo;
    /**
     * pricingType is 0 when never set, which is neither of the listed codes 1 and 2.
     */
    private int pricingType;
    private long limitBuy;
    private String unitType;
    private int supportMixed;
    /**
     * The SKU list is null until set, and its getter returns this same list.
     */
    private List<MerchSkuEntity> products;

    /**
     * setLast, setStallTopic and setStrideStall assign without this., which works only because
     * their parameter names differ from the fields. Renaming a parameter to match its field would
     * make the assignment hit the parameter instead.
     */
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Kept as a raw int. No constant or check here limits it to the codes listed on the field.
     */
    public int getStallSupportMixed() {
        return stallSupportMixed;
    }

    public void setStallSupportMixed(int stallSupportMixed) {
        this.stallSupportMixed = stallSupportMixed;
    }

    public long getStallMixedBatchNum() {
        return stallMixedBatchNum;
    }

    public void setStallMixedBatchNum(long stallMixedBatchNum) {
        this.stallMixedBatchNum = stallMixedBatchNum;
    }

    public int getIsShowBatchTips() {
        return isShowBatchTips;
    }

    public void setIsShowBatchTips(int isShowBatchTips) {
        this.isShowBatchTips = isShowBatchTips;
    }

    /**
     * isSelected is an int rather than a boolean, so callers compare it with a number; it is 0
     * until set.
     */
    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Null until set. The getter returns the list itself, so sorting or editing it changes the
     * product.
     */
    public List<MerchRangePriceEntity> getRangePrices() {
        return rangePrices;
    }

    public void setRangePrices(List<MerchRangePriceEntity> rangePrices) {
        this.rangePrices = rangePrices;
    }

    /**
     * isNewUser, isApplyNumLimit and isCollect default to 0 when never set, which for each matches
     * the no or ignore value in the notes.
     */
    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getLimitUser() {
        return limitUser;
    }

    public void setLimitUser(int limitUser) {
        this.limitUser = limitUser;
    }

    public long getApplyNumLimitNum() {
        return applyNumLimitNum;
    }

    public void setApplyNumLimitNum(long applyNumLimitNum) {
        this.applyNumLimitNum = applyNumLimitNum;
    }

    public int getIsApplyNumLimit() {
        return isApplyNumLimit;
    }

    public void setIsApplyNumLimit(int isApplyNumLimit) {
        this.isApplyNumLimit = isApplyNumLimit;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    public String getMerchName() {
        return merchName;
    }

    public void setMerchName(String merchName) {
        this.merchName = merchName;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public void setMerchImage(String merchImage) {
        this.merchImage = merchImage;
    }

    public long getMinLimitNum() {
        return minLimitNum;
    }

    public void setMinLimitNum(long minLimitNum) {
        this.minLimitNum = minLimitNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheckDistRange() {
        return checkDistRange;
    }

    public void setCheckDistRange(boolean checkDistRange) {
        this.checkDistRange = checkDistRange;
    }

    public List<MerchActivityEntity> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(List<MerchActivityEntity> topicIds) {
        this.topicIds = topicIds;
    }

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    public int getIsEasygo() {
        return isEasygo;
    }

    public void setIsEasygo(int isEasygo) {
        this.isEasygo = isEasygo;
    }

    public int getPricingType() {
        return pricingType;
    }

    public void setPricingType(int pricingType) {
        this.pricingType = pricingType;
    }

    public long getLimitBuy() {
        return limitBuy;
    }

    public void setLimitBuy(long limitBuy) {
        this.limitBuy = limitBuy;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public List<MerchSkuEntity> getProducts() {
        return products;
    }

    public void setProducts(List<MerchSkuEntity> products) {
        this.products = products;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isStallTopic() {
        return isStallTopic;
    }

    public void setStallTopic(boolean stallTopic) {
        isStallTopic = stallTopic;
    }

    public boolean isStrideStall() {
        return isStrideStall;
    }

    public void setStrideStall(boolean strideStall) {
        isStrideStall = strideStall;
    }

    @Override
    public String toString() {
        // Lists every field for logs, nested lists included through their own toString, so a
        // product with many SKUs yields a long string.
        return "MerchRootEntity{" +
                "isNewUser=" + isNewUser +
                ", limitUser=" + limitUser +
                ", applyNumLimitNum=" + applyNumLimitNum +
                ", isApplyNnumLimit=" + isApplyNumLimit +
                ", isCollect=" + isCollect +
                ", merchId=" + merchId +
                ", merchName='" + merchName + '\'' +
                ", merchImage='" + merchImage + '\'' +
                ", minLimitNum=" + minLimitNum +
                ", createTime='" + createTime + '\'' +
                ", checkDistRange=" + checkDistRange +
                ", type=" + type +
                ", isLast=" + isLast +
                ", isStrideStall=" + isStrideStall +
                ", isStallTopic=" + isStallTopic +
                ", stallSupportMixed=" + stallSupportMixed +
                ", stallMixedBatchNum=" + stallMixedBatchNum +
                ", topicIds=" + topicIds +
                ", rangePrices=" + rangePrices +
                ", topicId=" + topicId +
                ", topicType=" + topicType +
                ", isEasygo=" + isEasygo +
                ", pricingType=" + pricingType +
                ", limitBuy=" + limitBuy +
                ", unitType='" + unitType + '\'' +
                ", supportMixed=" + supportMixed +
                ", products=" + products +
                ", isSelected=" + isSelected +
                ", isShowBatchTips=" + isShowBatchTips +
                '}';
    }
}

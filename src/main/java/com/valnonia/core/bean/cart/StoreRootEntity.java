/*
 * Holds one store's section of the cart: identity and display fields, the coupon list, mixed-batch
 * purchase settings, and the list of promotion groups (StoreActivityEntity) that in turn hold the
 * store's products. It is a plain bean with no logic beyond accessors and toString, so values such
 * as isShowBatchMoney or isSelected are never computed here from minPurchaseAmount or the nested
 * items; they are stored exactly as supplied.
 */
package com.valnonia.core.bean.cart;

import com.valnonia.core.bean.bill.CouponBean;

import java.util.List;

/**
 * 店铺信息
 */
public class StoreRootEntity {
    private long stallId;
    private String stallName;
    private String stallLogo;
    /**
     * Has no access modifier, so any class in this package can read or write it directly,
     * bypassing isHasGiantCheap and setHasGiantCheap; it starts as false.
     */
    boolean hasGiantCheap; //该店铺是否有大牌超值活动，默认没有
    /**
     * Starts as true, so a store whose flag is never updated, including one with no activity
     * products at all, reads as true here; it is also package-visible like the field above.
     */
    boolean isAllGiantCheap = true; //该店铺下活动商品是否全部是大牌超值活动，默认true

    public boolean isAllGiantCheap() {
        return isAllGiantCheap;
    }

    public void setAllGiantCheap(boolean allGiantCheap) {
        isAllGiantCheap = allGiantCheap;
    }

    /**
     * Named isHasGiantCheap because the field already begins with has, so bean introspection sees
     * a property named hasGiantCheap.
     */
    public boolean isHasGiantCheap() {
        return hasGiantCheap;
    }

    public void setHasGiantCheap(boolean hasGiantCheap) {
        this.hasGiantCheap = hasGiantCheap;
    }

    /**
     * An int flag, not derived here from minPurchaseAmount; the two are set independently.
     */
    private int isShowBatchMoney; //是否达到混批金额 1-已达标 0-未达标
    private double minPurchaseAmount; //采购金额
    private int isEasygoStore;
    private String promotionDetail; //店铺促销信息
    private int supportMixed; //0-不展示文字 1-展示文字
    private long mixedBatchNum;
    private int isGetCoupon; //是否有优惠券 1-展示领券/用券页面 0-不用展示
    private List<CouponBean> coupons; //优惠券列表
    private boolean isLast;
    private List<StoreActivityEntity> storeTopicVOList; //限时抢购列表信息
    private int isSelected; //是否整店选中，1是，0否

    /**
     * Omits hasGiantCheap, isAllGiantCheap, isShowBatchMoney and minPurchaseAmount, and prints
     * coupons and storeTopicVOList through their elements' own toString, so nested activity and
     * product details appear in the output.
     */
    @Override
    public String toString() {
        return "StoreRootEntity{" +
                "stallId=" + stallId +
                ", stallName='" + stallName + '\'' +
                ", stallLogo='" + stallLogo + '\'' +
                ", isEasygoStore=" + isEasygoStore +
                ", promotionDetail='" + promotionDetail + '\'' +
                ", supportMixed=" + supportMixed +
                ", mixedBatchNum=" + mixedBatchNum +
                ", isLast=" + isLast +
                ", coupons=" + coupons +
                ", storeTopicVOList=" + storeTopicVOList +
                ", isSelected=" + isSelected +
                ", isGetCoupon=" + isGetCoupon +
                '}';
    }

    public int getIsShowBatchMoney() {
        return isShowBatchMoney;
    }

    public void setIsShowBatchMoney(int isShowBatchMoney) {
        this.isShowBatchMoney = isShowBatchMoney;
    }

    public double getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public void setMinPurchaseAmount(double minPurchaseAmount) {
        this.minPurchaseAmount = minPurchaseAmount;
    }

    public long getStallId() {
        return stallId;
    }

    public void setStallId(long stallId) {
        this.stallId = stallId;
    }

    public String getStallName() {
        return stallName;
    }

    public void setStallName(String stallName) {
        this.stallName = stallName;
    }

    public String getStallLogo() {
        return stallLogo;
    }

    public void setStallLogo(String stallLogo) {
        this.stallLogo = stallLogo;
    }

    public int getIsEasygoStore() {
        return isEasygoStore;
    }

    public void setIsEasygoStore(int isEasygoStore) {
        this.isEasygoStore = isEasygoStore;
    }

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public long getMixedBatchNum() {
        return mixedBatchNum;
    }

    public void setMixedBatchNum(long mixedBatchNum) {
        this.mixedBatchNum = mixedBatchNum;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public List<CouponBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponBean> coupons) {
        this.coupons = coupons;
    }

    /**
     * Returns the stored list reference, which is null until setStoreTopicVOList runs, so iterate
     * only after a null check.
     */
    public List<StoreActivityEntity> getStoreTopicVOList() {
        return storeTopicVOList;
    }

    public void setStoreTopicVOList(List<StoreActivityEntity> storeTopicVOList) {
        this.storeTopicVOList = storeTopicVOList;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public int getIsGetCoupon() {
        return isGetCoupon;
    }

    public void setIsGetCoupon(int isGetCoupon) {
        this.isGetCoupon = isGetCoupon;
    }
}

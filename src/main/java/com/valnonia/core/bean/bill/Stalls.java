/*
 * Represents one store group in a shopping cart: store identity and logo, a selection flag,
 * promotion data, the goods that meet a promotion with their count, piece total and amount,
 * coupons and the full goods list. It also holds an Android LinearLayout, so an instance links
 * cart data to a view. Every member is a plain field with accessors. Nothing computes the
 * selection totals from merchs or merchsPromt, so those totals change only when they are set.
 */
package com.valnonia.core.bean.bill;

import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class Stalls {
    /**
     * Selection state of the whole store row. It defaults to false and, within this class, is
     * independent of any per-item state.
     */
    private boolean checked;

    private String stallId;// 门店id
    private String stallName; // 门店名称
    private String stallLogo;

    private int isEasygoStore;// 0:否 、 1：是
    private ArrayList<Mpromotion> promotionInfo;// "商品优惠信息"

    private ArrayList<Merchs> merchsPromt;// 符合促销条件的商品信息
    private int selectMerchs;// 用户购物车中符合条件的商品数量
    /**
     * SelectMerchs counts distinct goods while selectProducts counts pieces. For example, two
     * goods with quantities 3 and 4 give 2 and 7.
     */
    private long selectProducts;// 用户购物车中符合条件的商品总件数
    private double selectProductAmounts;// 用户购物车中符合条件的商品总金额

    // 是否支持满减 0:不支持 （mixedCondition为假的情况下，通常商品都是不支持的；但存在假满减，如果是假满减，状态必然又要显示为不支持） 1:支持
    private int supportMixed;
    /**
     * Starts at 0 explicitly, the same value an unset int would have.
     */
    private int mixedBatchNum = 0;// 用户购物车中符合条件的商品总件数
    private int Status; // 店铺状态 0 正常 1禁用
    private String promotionDetail;// 满减文案显示字段

    /**
     * Holds a view, not data. An instance kept after its screen is gone still references this
     * layout.
     */
    private LinearLayout linearLayout;

    private ArrayList<Merchs> merchs;

    private List<com.valnonia.core.bean.market.CouponBean> coupons;

    /**
     * Returns the raw 0 or 1 flag; no boolean accessor is provided.
     */
    public int getIsEasygoStore() {
        return isEasygoStore;
    }

    public void setIsEasygoStore(int isEasygoStore) {
        this.isEasygoStore = isEasygoStore;
    }

    public ArrayList<Mpromotion> getPromotionInfo() {
        return promotionInfo;
    }

    public void setPromotionInfo(ArrayList<Mpromotion> promotionInfo) {
        this.promotionInfo = promotionInfo;
    }

    public ArrayList<Merchs> getMerchsPromt() {
        return merchsPromt;
    }

    public void setMerchsPromt(ArrayList<Merchs> merchsPromt) {
        this.merchsPromt = merchsPromt;
    }

    public int getSelectMerchs() {
        return selectMerchs;
    }

    public void setSelectMerchs(int selectMerchs) {
        this.selectMerchs = selectMerchs;
    }

    public long getSelectProducts() {
        return selectProducts;
    }

    public void setSelectProducts(long selectProducts) {
        this.selectProducts = selectProducts;
    }

    public double getSelectProductAmounts() {
        return selectProductAmounts;
    }

    public void setSelectProductAmounts(double selectProductAmounts) {
        this.selectProductAmounts = selectProductAmounts;
    }

    /**
     * Stores the caller's list reference. The parameter name differs from the field, but this
     * method sets coupons.
     */
    public void setCoupons(List<com.valnonia.core.bean.market.CouponBean> couponBean) {
        this.coupons = couponBean;
    }

    public List<com.valnonia.core.bean.market.CouponBean> getCoupons() {
        return coupons;
    }

    public int getSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(int supportMixed) {
        this.supportMixed = supportMixed;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * The field is named Status with a capital S, so the lowercase parameter does not shadow it
     * and no "this" qualifier is needed.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getStallId() {
        return stallId;
    }

    public void setStallId(String stallId) {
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

    public String getPromotionDetail() {
        return promotionDetail;
    }

    public void setPromotionDetail(String promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public int getMixedBatchNum() {
        return mixedBatchNum;
    }

    public void setMixedBatchNum(int mixedBatchNum) {
        this.mixedBatchNum = mixedBatchNum;
    }

    public ArrayList<Merchs> getMerchs() {
        return merchs;
    }

    public void setMerchs(ArrayList<Merchs> merchs) {
        this.merchs = merchs;
    }

}

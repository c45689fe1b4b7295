/*
 * Plain data holder for one item line. It holds identifiers (id, grfId, soItemId, prodId), a
 * product name and picture path, and expt and qty counterparts for amount, promotion amount and
 * quantity. It also holds a separate amonut and promotionAmount pair, plus create and update
 * stamps. It has no parsing or logic; it appears as the element type of the grfItemVOs list in
 * ReturnGoodsDec. Every getter returns its field as is, and every setter overwrites it without
 * checks.
 */
package com.valnonia.happybuylibs.bean.returngoods;

public class GrfItemVOs {
    /**
     * Amounts are doubles and counts (exptNum, qtyNum) are longs. Nothing here ties an amount to
     * its count: with exptNum 2 and exptAmount 19.9, both values stay exactly as given, and
     * nothing is recomputed.
     */
    private double exptAmount;
    private double qtyAmount;
    private double exptPromotionAmount;
    private double qtyPromotionAmount;
    private String productCname;
    /**
     * id, grfId and soItemId are separate longs; a value of 0 may mean it was never set or that
     * the data held 0, and this class cannot tell these apart.
     */
    private long id;
    private long grfId;
    private long soItemId;
    private String productPicPath;
    private long exptNum;
    private long qtyNum;
    /**
     * The field and its accessors share the spelling amonut, so code reading this figure must call
     * getAmonut.
     */
    private double amonut;
    private double promotionAmount;
    private long prodId;
    /**
     * Create and update times are raw longs, and the create and update authors are Strings; no
     * conversion or validation happens in this class.
     */
    private long createTime;
    private String createBy;
    private String updateBy;
    private long updateTime;

    public double getExptAmount() {
        return exptAmount;
    }

    public void setExptAmount(double exptAmount) {
        this.exptAmount = exptAmount;
    }

    public double getQtyAmount() {
        return qtyAmount;
    }

    public void setQtyAmount(double qtyAmount) {
        this.qtyAmount = qtyAmount;
    }

    public double getExptPromotionAmount() {
        return exptPromotionAmount;
    }

    public void setExptPromotionAmount(double exptPromotionAmount) {
        this.exptPromotionAmount = exptPromotionAmount;
    }

    public double getQtyPromotionAmount() {
        return qtyPromotionAmount;
    }

    public void setQtyPromotionAmount(double qtyPromotionAmount) {
        this.qtyPromotionAmount = qtyPromotionAmount;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGrfId() {
        return grfId;
    }

    public void setGrfId(long grfId) {
        this.grfId = grfId;
    }

    public long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(long soItemId) {
        this.soItemId = soItemId;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public long getExptNum() {
        return exptNum;
    }

    public void setExptNum(long exptNum) {
        this.exptNum = exptNum;
    }

    public long getQtyNum() {
        return qtyNum;
    }

    public void setQtyNum(long qtyNum) {
        this.qtyNum = qtyNum;
    }

    public double getAmonut() {
        return amonut;
    }

    public void setAmonut(double amonut) {
        this.amonut = amonut;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public long getProdId() {
        return prodId;
    }

    public void setProdId(long prodId) {
        this.prodId = prodId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}

/*
 * One purchased SKU in a store's review list, holding product and order ids, name, specification
 * and image. It is a plain bean with no parsing method. GoodsEvaluateStoreEntity keeps these in a
 * list, and that class's equality depends on this class's equals and hashCode.
 */
package com.valnonia.core.bean.goodsEvaluate;

/**
 *@desc 描述：商品评价Sku列表
 */
public class GoodsEvaluateSkuEntity{

    /**
     * Every id is a boxed Long and may be null. equals therefore uses null-safe equals rather than
     * ==, which on Long objects would compare references.
     */
    private Long skuId;
    private Long pmInfoId;
    private Long soId;//订单号
    private String productName;//商品名称
    private String attributeValueSku;//商品规格
    private String imgUrl;//商品图片地址
    private Long itemId;

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(Long pmInfoId) {
        this.pmInfoId = pmInfoId;
    }

    public Long getSoId() {
        return soId;
    }

    public void setSoId(Long soId) {
        this.soId = soId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getAttributeValueSku() {
        return attributeValueSku;
    }

    public void setAttributeValueSku(String attributeValueSku) {
        this.attributeValueSku = attributeValueSku;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass keeps subclass instances from ever equaling this class, so equality
        // stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        GoodsEvaluateSkuEntity that = (GoodsEvaluateSkuEntity) o;

        // Six fields are compared. itemId is not among them, so two entities that differ only in
        // itemId compare equal and hash alike, even though toString shows itemId.
        if (skuId != null ? !skuId.equals(that.skuId) : that.skuId != null) return false;
        if (pmInfoId != null ? !pmInfoId.equals(that.pmInfoId) : that.pmInfoId != null)
            return false;
        if (soId != null ? !soId.equals(that.soId) : that.soId != null) return false;
        if (productName != null ? !productName.equals(that.productName) : that.productName != null)
            return false;
        if (attributeValueSku != null ? !attributeValueSku.equals(that.attributeValueSku) : that.attributeValueSku != null)
            return false;
        return imgUrl != null ? imgUrl.equals(that.imgUrl) : that.imgUrl == null;

    }

    @Override
    public int hashCode() {
        // Null fields contribute 0. For example, skuId = 7 starts the result at 7, and a null
        // pmInfoId then gives 31 * 7 + 0 = 217.
        int result = skuId != null ? skuId.hashCode() : 0;
        result = 31 * result + (pmInfoId != null ? pmInfoId.hashCode() : 0);
        result = 31 * result + (soId != null ? soId.hashCode() : 0);
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (attributeValueSku != null ? attributeValueSku.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoodsEvaluateSkuEntity{" +
                "skuId=" + skuId +
                ", pmInfoId=" + pmInfoId +
                ", soId=" + soId +
                ", productName='" + productName + '\'' +
                ", attributeValueSku='" + attributeValueSku + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", itemId=" + itemId +
                '}';
    }
}

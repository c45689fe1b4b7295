/*
 * Groups one store's name and account id with its list of GoodsEvaluateSkuEntity items. Equality
 * covers all three fields and compares the list element by element in order through each item's
 * equals, so it inherits that class's rules.
 */
package com.valnonia.core.bean.goodsEvaluate;

import java.util.List;

/**
 *@desc 描述：商品评价门店,sku列表
 */
public class GoodsEvaluateStoreEntity {

    private String storeName;
    /**
     * The account id is kept as a String and compared by string equality, not as a number.
     */
    private String accountId;
    private List<GoodsEvaluateSkuEntity> productSku;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public List<GoodsEvaluateSkuEntity> getProductSku() {
        return productSku;
    }

    public void setProductSku(List<GoodsEvaluateSkuEntity> productSku) {
        this.productSku = productSku;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GoodsEvaluateStoreEntity that = (GoodsEvaluateStoreEntity) o;

        if (storeName != null ? !storeName.equals(that.storeName) : that.storeName != null)
            return false;
        if (accountId != null ? !accountId.equals(that.accountId) : that.accountId != null)
            return false;
        return productSku != null ? productSku.equals(that.productSku) : that.productSku == null;

    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals. A null list adds 0, while an empty list
        // adds its List.hashCode of 1, so a null list and an empty list differ both here and in
        // equals.
        int result = storeName != null ? storeName.hashCode() : 0;
        result = 31 * result + (accountId != null ? accountId.hashCode() : 0);
        result = 31 * result + (productSku != null ? productSku.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoodsEvaluateStoreEntity{" +
                "storeName='" + storeName + '\'' +
                ", accountId='" + accountId + '\'' +
                ", productSku=" + productSku +
                '}';
    }
}

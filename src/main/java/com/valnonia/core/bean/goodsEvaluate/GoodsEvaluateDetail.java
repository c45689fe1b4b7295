/*
 * Data for one item's review page: two ids, product name, SKU attribute text, image, a star count,
 * a list of StarNumWithTitle entries and two ProdLabel lists. equals and hashCode both cover all
 * nine fields, so two instances with identical contents compare equal and hash alike.
 * parseNetworkResponse reads it from a response wrapped in ResultData.
 */
package com.valnonia.core.bean.goodsEvaluate;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.api3.ApiClient;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;

import java.util.List;

public class GoodsEvaluateDetail implements IApiNetMode<GoodsEvaluateDetail> {

    /**
     * itemId and pmInfoId are primitive longs. They read as 0 rather than null when never set, and
     * equals compares them directly with !=.
     */
    private long itemId;
    private long pmInfoId;
    private String productName;
    private String attributeValueSku;
    private String imgUrl;
    private int starNum;
    private List<StarNumWithTitle> title;
    /**
     * Two separate label lists. equals compares them by position through List.equals, so the same
     * labels in a different order make two instances unequal.
     */
    private List<ProdLabel> prodLabel4;
    private List<ProdLabel> prodLabel5;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getPmInfoId() {
        return pmInfoId;
    }

    public void setPmInfoId(long pmInfoId) {
        this.pmInfoId = pmInfoId;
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

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public List<StarNumWithTitle> getTitle() {
        return title;
    }

    public void setTitle(List<StarNumWithTitle> title) {
        this.title = title;
    }

    public List<ProdLabel> getProdLabel4() {
        return prodLabel4;
    }

    public void setProdLabel4(List<ProdLabel> prodLabel4) {
        this.prodLabel4 = prodLabel4;
    }

    public List<ProdLabel> getProdLabel5() {
        return prodLabel5;
    }

    public void setProdLabel5(List<ProdLabel> prodLabel5) {
        this.prodLabel5 = prodLabel5;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a GoodsEvaluateDetail, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        GoodsEvaluateDetail that = (GoodsEvaluateDetail) o;

        // The cheap primitive comparisons come first. Each object field then uses a null-safe
        // check in which two nulls count as equal.
        if (itemId != that.itemId) return false;
        if (pmInfoId != that.pmInfoId) return false;
        if (starNum != that.starNum) return false;
        if (productName != null ? !productName.equals(that.productName) : that.productName != null)
            return false;
        if (attributeValueSku != null ? !attributeValueSku.equals(that.attributeValueSku) : that.attributeValueSku != null)
            return false;
        if (imgUrl != null ? !imgUrl.equals(that.imgUrl) : that.imgUrl != null) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (prodLabel4 != null ? !prodLabel4.equals(that.prodLabel4) : that.prodLabel4 != null)
            return false;
        return prodLabel5 != null ? prodLabel5.equals(that.prodLabel5) : that.prodLabel5 == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same
        // result as Long.hashCode. For example, itemId = 5 gives 5, and pmInfoId = 2 then gives 31
        // * 5 + 2 = 157.
        int result = (int) (itemId ^ (itemId >>> 32));
        result = 31 * result + (int) (pmInfoId ^ (pmInfoId >>> 32));
        // A null field adds 0, matching equals treating two nulls as equal, so equal objects
        // always produce equal hashes.
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (attributeValueSku != null ? attributeValueSku.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + starNum;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (prodLabel4 != null ? prodLabel4.hashCode() : 0);
        result = 31 * result + (prodLabel5 != null ? prodLabel5.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoodsEvaluateDetail{" +
                "itemId=" + itemId +
                ", pmInfoId=" + pmInfoId +
                ", productName='" + productName + '\'' +
                ", attributeValueSku='" + attributeValueSku + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", starNum=" + starNum +
                ", title=" + title +
                ", prodLabel4=" + prodLabel4 +
                ", prodLabel5=" + prodLabel5 +
                '}';
    }

    @Override
    public ResultData<GoodsEvaluateDetail> parseNetworkResponse(String response, int id) {
        ResultData<GoodsEvaluateDetail> data = null;
        try {
            // The TypeToken keeps ResultData<GoodsEvaluateDetail> intact for the parser. An
            // exception is printed and null is returned.
            data = (ResultData) ApiClient.parseFromJson(response, new TypeToken<ResultData<GoodsEvaluateDetail>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}

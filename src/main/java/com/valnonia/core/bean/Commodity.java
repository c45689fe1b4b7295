/*
 * Models one cart line item: product identity, price and quantity, shop, topic and stock flags,
 * plus a JSON string of specification attributes. getSpecAttrs parses that string into SpecAttr
 * objects on every call and overwrites the specAttrs field, so whenever the string is non-empty it
 * decides what callers see. The inner ShoppingCart holds cart totals. The class and its inner
 * ShoppingCart both implement Serializable.
 */
package com.valnonia.core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Commodity implements Serializable {

    private static final long serialVersionUID = -1987544947352243173L;
    private String id;// 主表编号
    private String commodityCode;
    private String tradeName;//商品名称
    private String standard;//商品规格
    /**
     * number, pricing and amount are independent fields. amount is not recomputed from number
     * times pricing, so callers must keep the three in step themselves.
     */
    private int number;//商品数量
    private double pricing;//商品单价
    private double amount;//商品总价
    private String productsID;
    private String image;

    private String accountId;// 店铺ID
    private String accountName;//店铺名称
    private ShoppingCart shoppingCart;// 总计
    private String remark;//备注信息
    private boolean checked;

    private String topicId;//主题ID
    /**
     * minBuy, stock and saleFlag are stored as given; nothing in this class checks number against
     * minBuy or stock.
     */
    private int minBuy;//起购数
    private String guideAttr;
    /**
     * Expected to hold a JSON array of objects, each with string keys "name" and "value", for
     * example [{"name":"color","value":"red"}]; getSpecAttrs parses it.
     */
    private String specAttr;//规格参数（JSON数组字符串）
    /**
     * Holds the parsed attributes; getSpecAttrs replaces this list with a fresh one whenever
     * specAttr is non-empty.
     */
    private List<SpecAttr> specAttrs;//规格list
    private String mercId;//商品ID
    private int saleFlag;//上架标记
    private int stock;//商品库存
    private boolean topicValid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * @return the commodityCode
     */
    public String getCommodityCode() {
        return commodityCode;
    }

    /**
     * @param commodityCode the commodityCode to set
     */
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }

    /**
     * @return the tradeName
     */
    public String getTradeName() {
        return tradeName;
    }

    /**
     * @param tradeName the tradeName to set
     */
    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }

    /**
     * @return the standard
     */
    public String getStandard() {
        return standard;
    }

    /**
     * @param standard the standard to set
     */
    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * @return the number
     */
    public int getNumber() {
        return number;
    }

    /**
     * @param number the number to set
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * @return the pricing
     */
    public double getPricing() {
        return pricing;
    }

    /**
     * @param pricing the pricing to set
     */
    public void setPricing(double pricing) {
        this.pricing = pricing;
    }

    /**
     * @return the amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @return the productsID
     */
    public String getProductsID() {
        return productsID;
    }

    /**
     * @param productsID the productsID to set
     */
    public void setProductsID(String productsID) {
        this.productsID = productsID;
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        this.shoppingCart = shoppingCart;
    }


    /**
     * Holds the cart-wide quantity and total as doubles. Because it is a non-static inner class,
     * each instance keeps a reference to its enclosing Commodity, so serializing a ShoppingCart
     * also serializes that Commodity.
     */
    class ShoppingCart implements Serializable {
        private double quantity;// 总数量
        private double total;// 总价

        public double getQuantity() {
            return quantity;
        }

        public void setQuantity(double quantity) {
            this.quantity = quantity;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    public String getGuideAttr() {
        return guideAttr;
    }

    public void setGuideAttr(String guideAttr) {
        this.guideAttr = guideAttr;
    }

    public String getSpecAttr() {
        return specAttr;
    }

    public void setSpecAttr(String specAttr) {
        this.specAttr = specAttr;
    }

    /**
     * Returns null when specAttr is null or empty, without looking at specAttrs. Otherwise it
     * builds a new list with one SpecAttr per array element, in order, stores it in specAttrs and
     * returns it. For example, [{"name":"color","value":"red"},{"name":"size","value":"L"}] gives
     * two entries. If the string is not a JSON array, or an element lacks "name" or "value", the
     * JSONException is printed and the entries parsed before the error are returned, which may be
     * an empty list.
     */
    public List<SpecAttr> getSpecAttrs() {
        if (specAttr == null || specAttr.equals("")) {
            return null;
        } else {
            specAttrs = new ArrayList<SpecAttr>();
            try {
                JSONArray jsonArray = new JSONArray(specAttr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    SpecAttr spec = new SpecAttr();
                    spec.setName(jsonObject.getString("name"));
                    spec.setValue(jsonObject.getString("value"));
                    specAttrs.add(spec);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return specAttrs;
        }
    }

    /**
     * getSpecAttrs never returns the list stored here: it returns null when specAttr is empty, and
     * otherwise replaces this list with one parsed from specAttr.
     */
    public void setSpecAttrs(List<SpecAttr> specAttrs) {
        this.specAttrs = specAttrs;
    }

    public int getMinBuy() {
        return minBuy;
    }

    public void setMinBuy(int minBuy) {
        this.minBuy = minBuy;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public int getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(int saleFlag) {
        this.saleFlag = saleFlag;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public boolean isTopicValid() {
        return topicValid;
    }

    public void setTopicValid(boolean topicValid) {
        this.topicValid = topicValid;
    }

    /**
     * Static accessor for the serialization version constant.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
}

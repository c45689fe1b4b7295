/*
 * Describes one goods line as a Serializable bean: ids, name, spec, price, quantity, seller and
 * limit-purchase fields, with a plain getter and setter for each. The one derived value is the
 * spec list: getSpecAttrs rebuilds a List<SpecAttr> from the JSON text in specAttr on every call.
 * So setSpecAttr is the input that matters, and a list given to setSpecAttrs is replaced by the
 * next read of a non-empty specAttr. The nested ShoppingCart holds a quantity and a total as
 * doubles.
 */
package com.valnonia.entity;

import com.valnonia.core.bean.SpecAttr;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品实体类
 */
public class Commodity implements Serializable{

    /**
     * Fixed serial version, so serialized instances stay readable after compatible field changes;
     * getSerialversionuid returns it.
     */
    private static final long serialVersionUID = -1987544947352243173L;

    // 购物车主键
    private String id; 
    
    // 选择标志
    private boolean checked;
    
    // 商品编号
    private String commodityCode;
    
    // 商品名称
    private String tradeName;
    
    
    // 商品规格
    private String standard;
    
    //导购属性
    private String guideAttr;

    // 商品数量
    private int number;

    private String productsID;
    
    // 商品价格
    private double pricing;

    // 总金额
    private double amount;

    // 商品图片url
    private String image; 
    
    
    // 商家id
    private String accountId; 

    // 商家名称
    private String accountName;

    // 备注
    private String remark; 

    // 购物车对象
    private ShoppingCart shoppingCart; 

    /**
     * Raw JSON array text whose objects have name and value keys; getSpecAttrs parses it, so it
     * takes precedence over specAttrs.
     */
    private String specAttr;
    
    /**
     * Filled by getSpecAttrs or setSpecAttrs; if specAttr is null or empty, the getter returns
     * null even when this list was set.
     */
    private List<SpecAttr> specAttrs;
    
    //限购购买数量
    private int minBuy;
    
    //限购活动ID
    private String topicId;
    //卖家id
    private String mercId;
    //该商品是否在商家的销售状态,-1,被限购,或未引用，不在销售状况,0:商品被管理员设为no，无法销售，1：商品被管理员设为yes 可以在销售状态
    private int   saleFlag;
    
    private int stock;
    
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
    public String getCommodityCode() {
        return commodityCode;
    }
    public void setCommodityCode(String commodityCode) {
        this.commodityCode = commodityCode;
    }
    public String getTradeName() {
        return tradeName;
    }
    public void setTradeName(String tradeName) {
        this.tradeName = tradeName;
    }
    public String getStandard() {
        return standard;
    }
    public void setStandard(String standard) {
        this.standard = standard;
    }
    public int getNumber() {
        return number;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public double getPricing() {
        return pricing;
    }
    public void setPricing(double pricing) {
        this.pricing = pricing;
    }
    /**
     * Stored as given; nothing in this class computes it from pricing and number.
     */
    public double getAmount() {
        return amount;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }
    public String getProductsID() {
        return productsID;
    }
    public void setProductsID(String productsID) {
        this.productsID = productsID;
    }
    public String getImage() {
        return image;
    }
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
     * Parses specAttr afresh on each call. For example, [{"name":"Color","value":"Red"}] gives one
     * SpecAttr with name Color and value Red. A missing name or value key, a non-object element or
     * text that is not an array throws JSONException, which is caught and printed. The list then
     * holds only the entries parsed before the error, so it can be partial or empty rather than
     * null.
     */
    public List<SpecAttr> getSpecAttrs() {
        if (specAttr != null && !specAttr.equals("")) {
            // A new list replaces the earlier one, so repeated calls do not pile up duplicate
            // entries.
            specAttrs = new ArrayList<SpecAttr>();
            try {
                JSONArray ja = new JSONArray(specAttr);
                for(int i=0;i<ja.length();i++){
                    JSONObject jo = ja.getJSONObject(i);
                    SpecAttr sa = new SpecAttr();
                    sa.setName(jo.getString("name"));
                    sa.setValue(jo.getString("value"));
                    specAttrs.add(sa);
                }
            } catch (JSONException e) {
                
                e.printStackTrace();
            }
        } else {
            // Returns null here rather than a list given to setSpecAttrs, so callers must check
            // for null.
            return null;
        }
        return specAttrs;
    }
    
    public void setSpecAttrs(List<SpecAttr> specAttrs) {
        this.specAttrs = specAttrs;
    }
    
    /*
     *  购买数量最小值
     */
    public int getMinBuy() {
        return minBuy;
    }
    
    public void setMinBuy(int minBuy) {
        this.minBuy = minBuy;
    }
    
    /*
     *  限购活动ID
     */
    public String getTopicId() {
        return topicId;
    }
    
    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }
    
    /*
     *  卖家id
     */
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
    
    /*
     *  限购活动有效标识
     */
    public boolean isTopicValid() {
        return topicValid;
    }
    
    public void setTopicValid(boolean topicValid) {
        this.topicValid = topicValid;
    }
    
    /**
     * Static accessor for the serial constant; calling it has no effect on serialization.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }
    /**
     * An inner class, not a static one, so each instance keeps a link to the Commodity that
     * created it and serializing it writes that Commodity too.
     */
    class ShoppingCart implements Serializable {
        private double quantity;
        private double total;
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
    
    
}

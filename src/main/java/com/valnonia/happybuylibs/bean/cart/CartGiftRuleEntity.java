/*
 * Holds the data of one gift rule shown in the cart: the gift's name, amounts, prices, stock and
 * picture, plus the rule's title, description and display settings. Most fields have only getters,
 * and the shown code can change only isSelect, showType and title after the object exists.
 */
package com.valnonia.happybuylibs.bean.cart;

/**
 * One gift rule of a cart activity, with the gift goods it gives and its selection state.
 */
public class CartGiftRuleEntity {
    private double amount;
    private int atSaleArea;
    private String description;
    private String giftName;
    private long giftNum;
    private double giftPrice;
    private long giftRulerId;
    private long giftStockNum;
    /**
     * Selection is kept as an int rather than a boolean, and setIsSelect stores any value it is
     * given without a range check.
     */
    private int isSelect;
    private double price;
    private long productId;
    private String productImg;
    private int selectNum;
    /**
     * showType and title are the only display values with setters, so code that prepares the cart
     * can overwrite the values that came with the rule.
     */
    private int showType;
    private String title;
    private String unit;

    public double getAmount() {
        return amount;
    }

    public int getAtSaleArea() {
        return atSaleArea;
    }

    public String getDescription() {
        return description;
    }

    public String getGiftName() {
        return giftName;
    }

    public long getGiftNum() {
        return giftNum;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public long getGiftRulerId() {
        return giftRulerId;
    }

    public long getGiftStockNum() {
        return giftStockNum;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public double getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductImg() {
        return productImg;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }
}

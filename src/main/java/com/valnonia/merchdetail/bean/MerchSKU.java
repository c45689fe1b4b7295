/*
 * A product specification node used in one- or two-level SKU trees. A top-level entry names the
 * main attribute and may hold child entries for a second attribute, each with its own product id,
 * price, stock and the quantity the user picked. MerchStock walks these nodes to total quantities
 * and prices, and init copies fresh server values into an existing tree while leaving selection
 * state untouched.
 */
package com.valnonia.merchdetail.bean;

import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

/**
 * sku返回的商品的规格
 */

public class MerchSKU {

    /*******标示是否被点击，如果是 则为true 如果有两个层级 数组中个子数组的child不为空，第一级的selected表示选中改了第一级分类 第二级的selected表示选中第二级该商品，标识是否购买了该商品*******/
    boolean isSelected;
    /*******第一级的分类名*********/
    private String mainAttr;
    /*******第二级的分类名*********/
    private String secondAttr;
    /*******商品的id*********/
    private int productId;
    /*******商品价格*********/
    private double price;
    /*******商品库存*********/
    private int stock;
    /*******该商品选中的数量*********/
    int selectedNum;
    /**
     * 冻结数量
     */
    private int frozenAmount;

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public void setChilds(ArrayList<MerchSKU> childs) {
        this.childs = childs;
    }

    /*******存储一级分类下的子分类********/
    private ArrayList<MerchSKU> childs;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public ArrayList<MerchSKU> getChilds() {
        return childs;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    /**
     * Not touched by init, so a merge of new data keeps whatever value it already holds.
     */
    private int leftAmount;

    public int getLeftAmount() {
        return leftAmount;
    }

    public void setLeftAmount(int leftAmount) {
        this.leftAmount = leftAmount;
    }

    public int getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(int frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    /**
     * 初始化数据
     */
    public void init(MerchSKU stock) {
        // A null source leaves this node unchanged. Only id, price, stock and the two attribute
        // names are copied; isSelected, selectedNum, frozenAmount, leftAmount and the child list
        // itself stay as they were.
        if (null != stock) {
            setProductId(stock.getProductId());
            setPrice(stock.getPrice());
            setStock(stock.getStock());
            setMainAttr(stock.getMainAttr());
            setSecondAttr(stock.getSecondAttr());
            // Children are matched by position, and the walk runs over this node's list, so the
            // source needs at least as many children in the same order; if either list fails
            // ListNotNull, the children are left as they are.
            if (StringUtils2.ListNotNull(getChilds()) && StringUtils2.ListNotNull(stock.getChilds())) {
                for (int i = 0; i < getChilds().size(); i++) {
                    getChilds().get(i).init(stock.getChilds().get(i));
                }
            }
        }

    }

}

/*
 * SKU node with main and secondary attributes, price, stock, inventory counts and UI selection
 * state, which can hold child SKUs to form a tree. init copies server data from another tree onto
 * this one while keeping the local selection state.
 */
package com.valnonia.core.moduleBean.merchDetail;

import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;

public class MerchSKU {
    private ArrayList<MerchSKU> childs;
    private String mainAttr;//主属性
    private String secondAttr;//次要属性

    private int productId;
    private int stock;//库存
    private double price;//单位元

    boolean isSelected;//是否选中
    /**
     * A count alone is ambiguous; it identifies a choice only together with this node's mainAttr
     * and secondAttr.
     */
    long selectedNum;//选中数量 用于展示 需要和<code>{mainAttr secondAttr} 配合使用</code>

    private int leftAmount;//可用库存
    private int frozenAmount;//冻结库存

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public void setChilds(ArrayList<MerchSKU> childs) {
        this.childs = childs;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(long selectedNum) {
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
     * Copies id, price, stock and both attributes from sku, but leaves isSelected, selectedNum,
     * leftAmount, frozenAmount and the childs list itself untouched. A null sku makes this a
     * no-op.
     */
    public void init(MerchSKU sku) {
        if(sku == null)return;


        this.setProductId(sku.getProductId());
        this.setPrice(sku.getPrice());
        this.setStock(sku.getStock());

        setMainAttr(sku.getMainAttr());
        setSecondAttr(sku.getSecondAttr());

        // Children are matched by index and updated recursively, only when both lists pass
        // ListNotNull. The loop runs over this node's child count, so child i here takes the data
        // of child i in sku.
        if(StringUtils2.ListNotNull(getChilds())&&StringUtils2.ListNotNull(sku.getChilds())){
            for (int i = 0; i < getChilds().size(); i++) {
                getChilds().get(i).init(sku.getChilds().get(i));
            }
        }


    }
}

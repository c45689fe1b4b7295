/*
 * Quote settings for a product: a type, the stock, a single price and step, a list of StepPrice
 * tiers and a list of SerialInfo entries.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class QuoteTypeInfoData {
    private int type;
    private ArrayList<StepPrice> stepPrice;
    /**
     * Boxed Integer, unlike type, so it is null when absent. Unboxing it into an int would then
     * throw.
     */
    private Integer productType;
    private ArrayList<SerialInfo> serialInfo;
    private String price;
    private int stock;
    private String step;

    public int getType() {
        return type;
    }

    public ArrayList<StepPrice> getStepPrice() {
        return stepPrice;
    }

    public Integer getProductType() {
        return productType;
    }

    public ArrayList<SerialInfo> getSerialInfo() {
        return serialInfo;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public String getStep() {
        return step;
    }
}

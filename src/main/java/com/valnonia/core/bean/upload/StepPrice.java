package com.valnonia.core.bean.upload;

public class StepPrice {
    private String step;
    private String price;

    public String getStep() {
        return step;
    }

    public String getPrice() {
        return price;
    }
    // TODO-CTOR String,String
}

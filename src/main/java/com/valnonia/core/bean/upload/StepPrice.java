/*
 * One step and price pair, both strings. The no-arg constructor leaves both null, and the other
 * constructor sets both.
 */
package com.valnonia.core.bean.upload;

public class StepPrice {
    private String step;
    private String price;

    public StepPrice() {
    }

    public StepPrice(String step, String price) {
        this.step = step;
        this.price = price;
    }

    public String getStep() {
        return step;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * Wraps a list of StepPrice entries, the element type UploadMerchInfo turns into price segments.
 */
package com.valnonia.core.bean.upload;

import java.util.ArrayList;

public class MPriceBean {
    private ArrayList<StepPrice> stepPrices;

    public ArrayList<StepPrice> getStepPrices() {
        return stepPrices;
    }

    public void setStepPrices(ArrayList<StepPrice> stepPrices) {
        this.stepPrices = stepPrices;
    }
}

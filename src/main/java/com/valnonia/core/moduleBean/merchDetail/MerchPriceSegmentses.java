/*
 * One price tier for quantity-based pricing, giving the quantity range with its unit price and a
 * UI selection flag.
 */
package com.valnonia.core.moduleBean.merchDetail;

public class MerchPriceSegmentses {
    long numSegment;
    long maxNum;
    long minNum;
    double price;//单位元
    boolean isSelected;//是否选中

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public long getNumSegment() {
        return numSegment;
    }

    public long getMaxNum() {
        return maxNum;
    }

    public long getMinNum() {
        return minNum;
    }

    public double getPrice() {
        return price;
    }

    /**
     * A single-value tier prints alone, a negative maxNum means open-ended, and otherwise a range
     * prints. For example, min 5 and max 5 give "5", min 100 and max -1 give "≥100", and min 10
     * and max 99 give "10-99". The equality test runs first, so min and max both -1 print "-1".
     */
    public String getNumStr() {
        StringBuffer stringBuffer = new StringBuffer();
        if (maxNum == minNum) {
            stringBuffer.append(minNum);
        } else if(maxNum < 0){
            stringBuffer.append("≥").append(minNum);
        } else{
            stringBuffer.append(minNum).append("-").append(maxNum);
        }
        return stringBuffer.toString();
    }
}

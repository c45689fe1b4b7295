/*
 * One quantity tier of tiered pricing: a price that applies from minNum to maxNum units, a
 * selection flag, and a formatter for the range label.
 */
package com.valnonia.merchdetail.bean;

/**
 * 商品价格区间
 */

public class MerchPriceSegmentses {
     long numSegment;
     double price;
     long maxNum;
     long minNum;
     boolean isSelected;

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
     * 获取数量区间的显示文本，maxNum小于0表示没有上限
     */
    public String getNumStr(){

        StringBuffer sb=new StringBuffer();
        // Examples: min 10, max 10 gives "10"; min 10, max -1 gives "≥10"; min 1, max 9 gives
        // "1-9". Equality is tested first, so equal ends always print a single number.
        if(maxNum==minNum){
            sb.append(minNum);
        }else {
            if(maxNum<0){
                sb.append("≥").append(minNum);
            }else {
                sb.append(minNum).append("-").append(maxNum);
            }

        }
        return sb.toString();
    }
}

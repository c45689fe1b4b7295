/*
 * Order time filters, each with an int code; toString returns that code as text, so ALL gives "2".
 */
package com.valnonia.ui.order;

/**
 * 时间类型枚举
 *
 */
public enum OrderTimeEnum {

    ALL(2),IN_THREE_MONTH(0), BEFORE_THREE_MONTH(1);

    private int mValue;
    OrderTimeEnum(int v) {
        mValue = v;
    }

    public int intValue() {
        return mValue;
    }
    
    @Override
    public String toString() {
    	
    	return String.valueOf(mValue);
    }
}

/*
 * Business types with int codes 1 to 3. initValue and toString expose the code, and
 * initBusinessType maps an int back to a constant.
 */
package com.valnonia.core.bean.address;

/**
 * Area: 地域、省市区 <br/>
 * BusinessType: 业务类型
 */
public enum AreaBusinessType {
    ALL(1),//所有业务
    SCHOOL(2),//校园
    HAPPY_BUY(3);//happyBuy

    private int type;

    AreaBusinessType(int type){
        this.type = type;
    }

    public int initValue(){
        return type;
    }

    @Override
    public String toString() {
        // Gives the numeric code as decimal text, for example "2" for SCHOOL, not the constant's
        // name.
        return String.valueOf(this.type);
    }

    /**
     * Returns the constant for value 1, 2 or 3. Any other value returns the passed-in fallback
     * unchanged, so initBusinessType(7, SCHOOL) gives SCHOOL and a null fallback gives null.
     */
    public static AreaBusinessType initBusinessType(int value, AreaBusinessType type){
        if(value == 1){
            type = AreaBusinessType.ALL;
        }else  if(value == 2){
            type = AreaBusinessType.SCHOOL;
        }else if(value == 3){
            type = AreaBusinessType.HAPPY_BUY;
        }
        return type;
    }
}

/*
 * Scan kinds carried as integer codes. The codes skip 3 and jump to 101 and 102, and no lookup
 * from code to constant exists here.
 */
package com.valnonia.core.enums;

public enum ScanTypeEnum {

    OTHER(0),
    ACCOUNT(1),
    USER_CARD(2),
    /**
     * 条形码
     */
    BAR_CODE(4),
    /**
     * 发布的二维码
     */
    RELEASE_GOODS(5),
    /**
     * 门店中商品的扫描
     */
    STORE_GOODS_SCAN(6),
    /**
     * 搜索商品
     */
    SEARCH_MIX_GOODS(7),

    /**
     * 箱码二维码
     */
    BOX_CODE(101),

    /**
     * 名片信息
     */
    USER_CARD_INFO(102);

    private int mType;

    ScanTypeEnum(int type) {
        mType = type;
    }

    public int intValue() {
        return mType;
    }

    @Override
    public String toString() {
        return String.valueOf(mType);
    }

}

/*
 * Wraps a single int type; TYPE_FIRST and TYPE_SECOND name the values 1 and 2.
 */
package com.valnonia.merchdetail.giftcard;

public class GiftcardType {
    private int type;
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND= 2;
    public GiftcardType(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

}

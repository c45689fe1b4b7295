/*
 * Carries an int type and a product id, both fixed by the constructor, which takes type first and
 * then productId.
 */
package com.valnonia.core.model;

public class CartRefreshEvent {
    private int type;
    private String productId;

    public CartRefreshEvent(int type, String productId) {
        this.type = type;
        this.productId = productId;
    }

    public int getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }
}

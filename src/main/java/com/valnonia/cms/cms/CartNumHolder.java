/*
 * Holds one cart item count, which CartPresenter.getCartNum posts on the event bus after reading
 * it from the server.
 */
package com.valnonia.cms.cms;

public class CartNumHolder {
    int cartNum;

    public CartNumHolder(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNum() {
        return cartNum;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }
}

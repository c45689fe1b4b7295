/*
 * Carries a goods item picked for the cart plus an int type, posted on the event bus by
 * GoodsListFragment.itemSelect so subscribers know which list it came from.
 */
package com.valnonia.store.documents.event;

import com.valnonia.core.bean.Merchandises;

public class AddCartEvent {
    private Merchandises selectItem;
    private int type;

    public AddCartEvent(Merchandises selectItem,int type) {
        this.selectItem = selectItem;
        this.type = type;
    }

    public Merchandises getSelectItem() {
        return selectItem;
    }

    public int getType() {
        return type;
    }
}

/*
 * Callback pair for item views: an edit tap passes a T, a merchant tap passes a V.
 */
package com.valnonia.order.action;

public interface ItemActionListener<T,V> {
    void onEditClick(T data);

    void onMerchantClick(V data);
}

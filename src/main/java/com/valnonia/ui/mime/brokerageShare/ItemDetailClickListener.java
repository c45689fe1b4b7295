/*
 * Receives a shared product row's tap with that product's merchantId.
 */
package com.valnonia.ui.mime.brokerageShare;

/**
 * A tap on a shared product's row, with the product's merchandise id.
 */
public interface ItemDetailClickListener {
    void onItemDetailClick(int merchantId);
}

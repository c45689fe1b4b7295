/*
 * Callbacks for a product row's polish button and for the end of polishing.
 */
package com.valnonia.ui.mime.brokerageShare;

/**
 * The polish ("擦亮") button of a shared product's row.
 */
public interface CaliangClickListener {
    void onItemCaliangClick(int pmInfoID);

    void onCaliangFinish();
}

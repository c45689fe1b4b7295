/*
 * Tells whether stock exists and gives the chosen SKUs and their numbers, each as one string.
 */
package com.valnonia.merchdetail.bean;

public interface IModeSkuStock {
    boolean hasStock();
    String getBuySkus();
    String getBuyNums();
}

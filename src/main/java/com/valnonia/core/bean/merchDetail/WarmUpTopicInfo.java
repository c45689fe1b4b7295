/*
 * Holds read-only warm-up details: an integer time left, an all-SKU flag and a cheap price.
 */
package com.valnonia.core.bean.merchDetail;

public class WarmUpTopicInfo {
    private int timeLeft;
    private boolean allSku;
    private double cheapPrice;

    public int getTimeLeft() {
        return timeLeft;
    }

    public boolean isAllSku() {
        return allSku;
    }

    public double getCheapPrice() {
        return cheapPrice;
    }
}

/*
 * Describes one collected item with a main picture, name, double price and pid, plus integer
 * disabled and hasCoupon fields. Those two are ints rather than booleans, so callers compare them
 * against numeric values.
 */
package com.valnonia.core.bean.openstore;

public class CollectGood {
    private String mainPic;
    private String name;
    private double price;
    private int disabled;
    private int hasCoupon;
    private String pid;

    public String getMainPic() {
        return mainPic;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getDisabled() {
        return disabled;
    }

    public int getHasCoupon() {
        return hasCoupon;
    }

    public String getPid() {
        return pid;
    }
}

/*
 * Holds four Strings for a news line: category, count, buyer and type, all readable only, with
 * count kept as text.
 */
package com.valnonia.core.bean;

public class ItemNewsInfo {
    private String category;
    private String count;
    private String buyer;
    private String type;

    public String getCategory() {
        return category;
    }

    public String getCount() {
        return count;
    }

    public String getBuyer() {
        return buyer;
    }

    public String getType() {
        return type;
    }
}

/*
 * Read-only holder of one sale-gift activity, with its Donation entries in rows.
 */
package com.valnonia.happybuylibs.bean.merchTopic;

import java.util.ArrayList;

/**
 * A sale-gift activity of a goods: its title, description and gifts.
 */
public class SaleGiftTopic {
    private String description;
    /**
     * getRows hands out this list itself, so a caller that changes it changes the topic. The list
     * stays null if nothing set it.
     */
    private ArrayList<Donation> rows;
    private String title;
    private String topicId;
    private int type;

    public String getDescription() {
        return description;
    }

    public ArrayList<Donation> getRows() {
        return rows;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
    }

    public int getType() {
        return type;
    }
}

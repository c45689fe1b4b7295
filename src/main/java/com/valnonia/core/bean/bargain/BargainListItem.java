/*
 * One message in a bargaining conversation. It holds sender and message types, a send time as a
 * long, text content, expression and image URLs with an image width and height, and merchandise
 * image, name, price and id. Every field except showTime is private with a getter only, so those
 * values are set from outside the class's own code.
 */
package com.valnonia.core.bean.bargain;

public class BargainListItem {
    private String id;
    private long sendTime;
    private int userType;
    private int msgType;
    private String userImg;
    private String content;
    private String expressionUrl;
    private String url;
    private int imgWidth;
    private int imgHeight;
    private String merchImage;
    private String merchName;
    private double price;
    private String merchId;
    /**
     * Public and not transient, so callers can set it directly, and a JSON key of the same name
     * would also fill it.
     */
    public boolean showTime;

    public String getId() {
        return id;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getUserType() {
        return userType;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getContent() {
        return content;
    }

    public String getExpressionUrl() {
        return expressionUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public String getMerchImage() {
        return merchImage;
    }

    public String getMerchName() {
        return merchName;
    }

    public double getPrice() {
        return price;
    }

    public String getMerchId() {
        return merchId;
    }
}

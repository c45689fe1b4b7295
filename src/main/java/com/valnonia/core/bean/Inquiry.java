/*
 * Holds one inquiry: up to three product images, a description, a count, an id, a status and a
 * comment with its value and intention codes. Implementing Serializable lets it pass whole through
 * Java serialization, and every field type here is serializable.
 */
package com.valnonia.core.bean;

import java.io.Serializable;

public class Inquiry implements Serializable {
    private String productImage1;
    private String productImage2;
    private String productImage3;
    private String productDesc;
    private String productCount;
    /**
     * id and status are ints here, while InquiryDetail keeps id as a String.
     */
    private int id;
    private int status;
    private String commentDetail;
    private int commentValue;
    private int commentIntention;

    public String getProductImage1() {
        return productImage1;
    }

    public String getProductImage2() {
        return productImage2;
    }

    public String getProductImage3() {
        return productImage3;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductCount() {
        return productCount;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCommentDetail() {
        return commentDetail;
    }

    public int getCommentValue() {
        return commentValue;
    }

    public int getCommentIntention() {
        return commentIntention;
    }
}

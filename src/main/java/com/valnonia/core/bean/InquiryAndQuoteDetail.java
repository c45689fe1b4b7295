/*
 * Adds a quote count and one Quote to the fields of InquiryDetail.
 */
package com.valnonia.core.bean;

public class InquiryAndQuoteDetail extends InquiryDetail {
    private String quoteCount;
    private Quote quote;

    public String getQuoteCount() {
        return quoteCount;
    }

    public Quote getQuote() {
        return quote;
    }
}

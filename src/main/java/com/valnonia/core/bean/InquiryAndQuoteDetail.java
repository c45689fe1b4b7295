package com.valnonia.core.bean;

public class InquiryAndQuoteDetail {
    private String quoteCount;
    private Quote quote;

    public String getQuoteCount() {
        return quoteCount;
    }

    public Quote getQuote() {
        return quote;
    }
}

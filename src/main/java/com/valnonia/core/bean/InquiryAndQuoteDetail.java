/*
 * Adds a quote to the inquiry detail fields inherited from InquiryDetail.
 */
package com.valnonia.core.bean;

public class InquiryAndQuoteDetail extends InquiryDetail {
    private Quote quote;

    public Quote getQuote() {
        return quote;
    }
}

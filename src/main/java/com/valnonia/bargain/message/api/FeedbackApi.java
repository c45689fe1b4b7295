/*
 * Declares the three feedback requests, and none of them returns a value.
 */
package com.valnonia.bargain.message.api;

public interface FeedbackApi {

    void getFeedBack(int page, int size, String uid);
    void getFeedBackType();
    void addFeedback(int te_co, String mg_co, String imageUrls, String ct_wa, String uid);
}

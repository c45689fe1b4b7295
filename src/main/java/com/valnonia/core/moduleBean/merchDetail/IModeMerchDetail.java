/*
 * Four yes/no questions a merchandise detail model answers.
 */
package com.valnonia.core.moduleBean.merchDetail;

public interface IModeMerchDetail {
    boolean isGiftCard();
    boolean isEasyGo();
    boolean isCheap();
    boolean isActivity();
}

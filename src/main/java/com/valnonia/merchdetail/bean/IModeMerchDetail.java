/*
 * Flags a merchandise detail model exposes: gift card, easy-go, cheap and activity.
 */
package com.valnonia.merchdetail.bean;

public interface IModeMerchDetail {
    public boolean isGiftCard();
    public boolean isEasyGo();
    public boolean isCheap();
    public boolean isActivity();
}

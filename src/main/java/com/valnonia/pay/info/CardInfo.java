/*
 * Pairs an int type with a string card id, both set in the only constructor and changeable through
 * setters.
 */
package com.valnonia.pay.info;

public class CardInfo {
    int type;
    String cardId;

    public CardInfo(int type,String cardId) {
        this.type = type;
        this.cardId = cardId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}

/*
 * Holds one bank card's display data (colours, image URLs, descriptions, card code, number and
 * type). It builds a ResultData wrapping such a card from a JSON response string, and it carries
 * the card between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order. Any field that is added, removed or moved must
 * therefore change in both places, and in the same position.
 */
package com.valnonia.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

/**
 * Serves two contracts: Parcelable, so instances can be put into Intents or Bundles, and
 * IApiNetMode, so a network reply can be parsed into a ResultData of this same type.
 */
public class BindBankCard implements Parcelable, IApiNetMode<BindBankCard> {

    private String backgroundColor;
    private String backgroundUrl;
    private String bankCardDescription;
    private String bankDescription;
    private String cardCode;
    private String cardNo;
    private int cardType;
    private String logoUrl;

    /**
     * Leaves every String null and cardType 0; used when the card is built from JSON or by hand
     * rather than from a Parcel.
     */
    public BindBankCard() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: six strings, then the int cardType, then
     * logoUrl. If the readInt sat at another position, every value after it would shift into the
     * wrong field.
     */
    protected BindBankCard(Parcel in) {
        backgroundColor = in.readString();
        backgroundUrl = in.readString();
        bankCardDescription = in.readString();
        bankDescription = in.readString();
        cardCode = in.readString();
        cardNo = in.readString();
        cardType = in.readInt();
        logoUrl = in.readString();
    }

    /**
     * Returns null instead of throwing when parsing fails, so callers must null-check the result
     * before reading its data.
     */
    @Override
    public ResultData<BindBankCard> parseNetworkResponse(String response, int id) {
        ResultData<BindBankCard> ret;
        try {
            // The anonymous TypeToken subclass keeps the full generic type
            // ResultData<BindBankCard> at runtime, which a plain class literal would lose to type
            // erasure.
            ret = ApiClient.parseFromJson(response, new TypeToken<ResultData<BindBankCard>>() {
            }.getType());
        } catch (Exception e) {
            // The failure is only printed to the stack trace; no error reaches the caller beyond
            // the null return.
            e.printStackTrace();
            ret = null;
        }

        return ret;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBankCardDescription() {
        return bankCardDescription;
    }

    public void setBankCardDescription(String bankCardDescription) {
        this.bankCardDescription = bankCardDescription;
    }

    public String getBankDescription() {
        return bankDescription;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public String getCardCode() {
        return cardCode;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public String toString() {
        return "BindBankCard{" +
                "backgroundColor='" + backgroundColor + '\'' +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                ", bankCardDescription='" + bankCardDescription + '\'' +
                ", bankDescription='" + bankDescription + '\'' +
                ", cardCode='" + cardCode + '\'' +
                ", cardNo=" + cardNo +
                ", cardType=" + cardType +
                ", logoUrl='" + logoUrl + '\'' +
                '}';
    }

    /**
     * Zero says the parcel holds no file descriptors or other special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor depends on; flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(backgroundColor);
        dest.writeString(backgroundUrl);
        dest.writeString(bankCardDescription);
        dest.writeString(bankDescription);
        dest.writeString(cardCode);
        dest.writeString(cardNo);
        dest.writeInt(cardType);
        dest.writeString(logoUrl);
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<BindBankCard> CREATOR = new Creator<BindBankCard>() {
        @Override
        public BindBankCard createFromParcel(Parcel in) {
            return new BindBankCard(in);
        }

        @Override
        public BindBankCard[] newArray(int size) {
            return new BindBankCard[size];
        }
    };
}

/*
 * Describes one product line inside OrderPriceEditDetail's products list and parcels it: quantity,
 * gift count and flag, two attributes, merchant and product ids, price, discount, sum, unit type,
 * postage exemption, two change flags and an edit price. OrderPriceEditDetail writes and reads its
 * list through this class's CREATOR, so this class's layout is nested inside the parent's parcel.
 * Because products is the parent's last value, changing this layout shifts none of the parent's
 * scalar fields. It must still match between this class's own write and read.
 */
package com.valnonia.core.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderPriceEditDetailMerchantInfo implements Parcelable{

    private int buyNum;
    private double discountAmount;
    private int isGift;
    private String mainAttr;
    private long merchId;
    private double price;
    private long productId;
    private String productImage;
    private String productName;
    private long soItemId;
    private int giftNum;
    private double sumMoney;
    private String unitType;
    private double exemptionPostageAmount;
    /**
     * Starts at -1 for instances from the no-arg constructor. Because it is the last value
     * parceled, an instance built from a Parcel carries whatever was written instead.
     */
    private double editPrice = -1;

    /**
     * secondAttr's accessors come before its declaration. In the parcel it sits between
     * productName and soItemId, not at its declaration spot.
     */
    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }

    private String secondAttr;
    /**
     * These are per-line copies of the same-named flags on OrderPriceEditDetail. Nothing in these
     * classes copies one set to the other.
     */
    private int isOrderCanChange;
    private int isPriceCanChange;

    /**
     * Used to build instances in code. Numbers start at 0 and strings at null, except editPrice,
     * which starts at -1.
     */
    public OrderPriceEditDetailMerchantInfo() {
    }

    /**
     * Makes 18 reads that mirror writeToParcel one for one. Because int, double, long and string
     * widths are mixed, a single mismatched read misaligns every later field. For example, reading
     * merchId as an int would leave four of its bytes to be consumed by the price read.
     */
    protected OrderPriceEditDetailMerchantInfo(Parcel in) {
        buyNum = in.readInt();
        discountAmount = in.readDouble();
        isGift = in.readInt();
        mainAttr = in.readString();
        merchId = in.readLong();
        price = in.readDouble();
        productId = in.readLong();
        productImage = in.readString();
        productName = in.readString();
        // secondAttr is read here, between productName and soItemId, matching its write position.
        secondAttr = in.readString();
        soItemId = in.readLong();
        giftNum = in.readInt();
        sumMoney = in.readDouble();
        unitType = in.readString();
        exemptionPostageAmount = in.readDouble();
        isOrderCanChange = in.readInt();
        isPriceCanChange = in.readInt();
        // Read last, replacing the -1 initializer with the sender's value.
        editPrice = in.readDouble();
    }

    /**
     * Returns -1 on an instance from the no-arg constructor whose edit price was never set.
     */
    public double getEditPrice() {
        return editPrice;
    }

    public void setEditPrice(double editPrice) {
        this.editPrice = editPrice;
    }

    public int getIsOrderCanChange() {
        return isOrderCanChange;
    }

    public void setIsOrderCanChange(int isOrderCanChange) {
        this.isOrderCanChange = isOrderCanChange;
    }

    public int getIsPriceCanChange() {
        return isPriceCanChange;
    }

    public void setIsPriceCanChange(int isPriceCanChange) {
        this.isPriceCanChange = isPriceCanChange;
    }

    public double getExemptionPostageAmount() {
        return exemptionPostageAmount;
    }

    public void setExemptionPostageAmount(double exemptionPostageAmount) {
        this.exemptionPostageAmount = exemptionPostageAmount;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public long getMerchId() {
        return merchId;
    }

    public void setMerchId(long merchId) {
        this.merchId = merchId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(long soItemId) {
        this.soItemId = soItemId;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the wire layout read back by the Parcel constructor. Each call kind must
        // match its read counterpart at the same position.
        dest.writeInt(buyNum);
        dest.writeDouble(discountAmount);
        dest.writeInt(isGift);
        dest.writeString(mainAttr);
        dest.writeLong(merchId);
        dest.writeDouble(price);
        dest.writeLong(productId);
        dest.writeString(productImage);
        dest.writeString(productName);
        dest.writeString(secondAttr);
        dest.writeLong(soItemId);
        dest.writeInt(giftNum);
        dest.writeDouble(sumMoney);
        dest.writeString(unitType);
        dest.writeDouble(exemptionPostageAmount);
        dest.writeInt(isOrderCanChange);
        dest.writeInt(isPriceCanChange);
        // New fields must be written after editPrice and read after it in the constructor, so
        // every existing field keeps its position.
        dest.writeDouble(editPrice);
    }

    /**
     * OrderPriceEditDetail's Parcel constructor passes this to createTypedArrayList to rebuild its
     * products list.
     */
    public static final Creator<OrderPriceEditDetailMerchantInfo> CREATOR = new Creator<OrderPriceEditDetailMerchantInfo>() {
        @Override
        public OrderPriceEditDetailMerchantInfo createFromParcel(Parcel source) {
            return new OrderPriceEditDetailMerchantInfo(source);
        }

        @Override
        public OrderPriceEditDetailMerchantInfo[] newArray(int size) {
            return new OrderPriceEditDetailMerchantInfo[size];
        }
    };
}

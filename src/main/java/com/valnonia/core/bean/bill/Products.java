/*
 * Holds one bill line item: product id, attributes, stock and purchase quantities, unit and total
 * price, coupon, promotion and delivery amounts, and refund and return fields, plus UI flags for
 * selection and mixed-batch purchase. isCheked combines the stored selection int with
 * isCheckDistRange, which a nonzero status forces to pass. isCanBuy decides clickability from the
 * topic, buyable and mixed-batch flags. Instances travel between Android components as a
 * Parcelable, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.valnonia.core.bean.bill;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;

public class Products implements Parcelable {
    /**
     * Defaults to true, so a new item passes the range check until told otherwise; the value set
     * here is only consulted while status is 0.
     */
    boolean checkDistRange = true;
    String checkDistRangeDesc;

    String productId;
    String mainAttr = "";
    String secondAttr = "";
    /**
     * buyNum and stockNum are compared by isHasStock, which subtracts the purchase quantity from
     * the stock.
     */
    long buyNum;
    long stockNum;
    /**
     * 单价
     */
    double price;
    String unitType;

    /**
     * 总价
     */
    double buyPrice;
    /**
     * 订单中退款数量
     */
    private int refundNum;
    private double couponDiscount;
    private double promotionDiscount;    //活动优惠金额
    /**
     * 退货状态
     */
    private int isFinish;
    private double discountMoney;
    private String orderItemId;
    private double deliveryFeeAmount;//订单配送费
    private int canJoinNewUser;
    /**
     * 规格已选数量
     */
    private long chooseNum;

    boolean canBuy;
    boolean IsTopic;
    //UI filed
    int isSelect = 0;//是否勾选,UI

    /**
     * Starts unselected: isSelect 0 equals UN_CHECKED, so isCheked returns false until
     * setCheked(true) is called.
     */
    public Products(){
        isSelect = 0;
    }

    public long getChooseNum() {
        return chooseNum;
    }

    public void setChooseNum(long chooseNum) {
        this.chooseNum = chooseNum;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, including stockNum before
     * buyNum. Inserting a field in one method but not the other shifts every later value into the
     * wrong field. linearLayout is never read, so it is null after unparceling.
     */
    protected Products(Parcel in) {
        checkDistRange = in.readByte() != 0;
        checkDistRangeDesc = in.readString();
        productId = in.readString();
        mainAttr = in.readString();
        secondAttr = in.readString();
        stockNum = in.readLong();
        buyNum = in.readLong();
        price = in.readDouble();
        unitType = in.readString();
        buyPrice = in.readDouble();
        refundNum = in.readInt();
        couponDiscount = in.readDouble();
        promotionDiscount = in.readDouble();
        isFinish = in.readInt();
        discountMoney = in.readDouble();
        orderItemId = in.readString();
        deliveryFeeAmount = in.readDouble();
        canJoinNewUser = in.readInt();
        chooseNum = in.readLong();
        canBuy = in.readByte() != 0;
        IsTopic = in.readByte() != 0;
        isSelect = in.readInt();
        status = in.readInt();
        supportMixed = in.readByte() != 0;
        inMixed = in.readByte() != 0;
        isLastSkuitem = in.readByte() != 0;
    }

    public int getCanJoinNewUser() {
        return canJoinNewUser;
    }

    public void setCanJoinNewUser(int canJoinNewUser) {
        this.canJoinNewUser = canJoinNewUser;
    }


    /**
     * Required by Android to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            return new Products[size];
        }
    };

    /**
     * A nonzero status bypasses the stored flag: status 3 with checkDistRange false returns true,
     * while status 0 returns checkDistRange as stored.
     */
    public boolean isCheckDistRange() {
        if(status != 0){
            return true;
        }
        return checkDistRange;
    }

    /**
     * 是否有库存
     */
    public boolean isHasStock(){
        // Reports stock when the stock covers the purchase, equality included: stock 5 with buyNum
        // 5 gives 0 and true, while buyNum 6 gives -1 and false.
        if(stockNum-buyNum >= 0){
        return true;
        }
        return false;
    }

    public void setCheckDistRange(boolean checkDistRange) {
        this.checkDistRange = checkDistRange;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(double buyPrice) {
        this.buyPrice = buyPrice;
    }

    /**
     * Topic items are clickable only when canBuy is true. Ordinary items that cannot be bought
     * stay selectable only when both supportMixed and inMixed are true. For example, canBuy false,
     * supportMixed true and inMixed true gives true for an ordinary item but false for a topic
     * item.
     */
    public boolean isCanBuy() {
        /**
         * 列表的项目是否可点
         */
        boolean result = true;
        if (IsTopic) {
            if (!canBuy) {
                result = false;
            }
        } else {
            if (!canBuy) { //普通商品如果不可购买(下架或删除)
                if (supportMixed && inMixed) { //可加入混批 ,允许勾选结算
                    result = true;
                } else {
                    result = false;
                }

            }
        }
        return result;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public boolean isIsTopic() {
        return IsTopic;
    }

    public void setIsTopic(boolean isTopic) {
        IsTopic = isTopic;
    }


    /**
     * Consulted only by isCanBuy, and only for non-topic items whose canBuy is false.
     */
    boolean supportMixed;

    boolean inMixed;

    private boolean isLastSkuitem;
    public boolean isSupportMixed() {
        return supportMixed;
    }

    public void setSupportMixed(boolean supportMixed) {
        this.supportMixed = supportMixed;
    }

    public boolean isInMixed() {
        return inMixed;
    }

    public void setInMixed(boolean inMixed) {
        this.inMixed = inMixed;
    }

    public boolean isLastSkuitem() {
        return isLastSkuitem;
    }

    public void setLastSkuitem(boolean lastSkuitem) {
        isLastSkuitem = lastSkuitem;
    }

    public double getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(double couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * Any nonzero value makes isCheckDistRange, and so isCheked, ignore checkDistRange.
     */
    int status;
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /** The row that shows this entry on a selection screen; not parceled. */
    transient LinearLayout linearLayout;

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    /**
     * Needs both the stored CHECKED value and a passing range check. After setCheked(true) this
     * still returns false when status is 0 and checkDistRange is false.
     */
    public boolean isCheked(){
        if (isSelect == CHECKED&& (isCheckDistRange())){
            return true;
        }
        return false;
    }

    /**
     * Only changes isSelect; the range condition in isCheked is left as it is.
     */
    public void setCheked(boolean cheked){
        isSelect = cheked ? CHECKED:UN_CHECKED;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMainAttr() {
        return mainAttr;
    }

    public void setMainAttr(String mainAttr) {
        this.mainAttr = mainAttr;
    }

    public String getSecondAttr() {
        return secondAttr;
    }

    public void setSecondAttr(String secondAttr) {
        this.secondAttr = secondAttr;
    }


    public long getStockNum() {
        return stockNum;
    }

    public void setStockNum(long stockNum) {
        this.stockNum = stockNum;
    }

    public long getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getOrderItemId() {
        return orderItemId;
    }

    public void setOrderItemId(String orderItemId) {
        this.orderItemId = orderItemId;
    }

    public double getPromotionDiscount() {
        return promotionDiscount;
    }

    public void setPromotionDiscount(double promotionDiscount) {
        this.promotionDiscount = promotionDiscount;
    }

    public double getDeliveryFeeAmount() {
        return deliveryFeeAmount;
    }

    public void setDeliveryFeeAmount(double deliveryFeeAmount) {
        this.deliveryFeeAmount = deliveryFeeAmount;
    }

    /**
     * isSelect is kept as an int using these two values and is parceled with writeInt.
     */
    private static final int CHECKED = 1;
    private static final int UN_CHECKED = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Booleans go out as one byte, 1 or 0, and the constructor maps any nonzero byte back to true.
     * The LinearLayout is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (checkDistRange ? 1 : 0));
        dest.writeString(checkDistRangeDesc);
        dest.writeString(productId);
        dest.writeString(mainAttr);
        dest.writeString(secondAttr);
        dest.writeLong(stockNum);
        dest.writeLong(buyNum);
        dest.writeDouble(price);
        dest.writeString(unitType);
        dest.writeDouble(buyPrice);
        dest.writeInt(refundNum);
        dest.writeDouble(couponDiscount);
        dest.writeDouble(promotionDiscount);
        dest.writeInt(isFinish);
        dest.writeDouble(discountMoney);
        dest.writeString(orderItemId);
        dest.writeDouble(deliveryFeeAmount);
        dest.writeInt(canJoinNewUser);
        dest.writeLong(chooseNum);
        dest.writeByte((byte) (canBuy ? 1 : 0));
        dest.writeByte((byte) (IsTopic ? 1 : 0));
        dest.writeInt(isSelect);
        dest.writeInt(status);
        dest.writeByte((byte) (supportMixed ? 1 : 0));
        dest.writeByte((byte) (inMixed ? 1 : 0));
        dest.writeByte((byte) (isLastSkuitem ? 1 : 0));
    }


}

/*
 * Holds one product line of the shopping cart as a mutable bean: ids, name, image, price, stock
 * and buy quantities, validity flags, gift-rule and activity-topic data, and view-state flags used
 * when the line is shown. Nearly every member is a plain getter and setter pair with no checks,
 * and only two methods carry logic. getOtherTopics normalises the topic list each time it is read,
 * so that a topic ends up marked selected. clone makes a shallow copy, so a copy shares its lists
 * and nested topic and gift objects with the source.
 */
package com.valnonia.happybuylibs.bean.cart;

import com.valnonia.component.widgets.merchView.MerchChooseNumView;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.bean.merchTopic.ProdTopic;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftList;
import com.valnonia.happybuylibs.bean.merchTopic.SaleGiftTopic;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsEntity implements Cloneable {
    private long                topicId;//活动id
    private long productId;//商品id
    private int isSelect;//是否选中
    private int invalidType;//如果商品无效时，无效类型
    private String productName;//产品名称
    private String productImg;//产品图片
    private long stockNum;//产品库存数量
    private long buyNum;//购买数量
    private int isInRange;//是否在配送地
    private int isDelete;//是否删除或者下架
    private double price;//价格
    private String unit;
    private CartGiftRuleEntity cartGiftInfo;//购物车礼品规则信息
    private ProdTopic prodTopic;
    private List<ProdTopic> otherTopics;//多活动商品
    private String actiType;//活动类型
    /**
     * Starts at 1 rather than 0, so an entity whose multiple is never set still reports a step of
     * one unit; setBuyMultiple stores any value, including 0 or a negative one, as given.
     */
    private long buyMultiple = 1;//加车数量倍数
    private boolean isLight;
    private boolean isNeedLight;
    private long canBuyStockNum;//可以加购的产品数量
    /**
     * Holds the NARMAL status of MerchChooseNumView from construction until setSaleHintState
     * replaces it, so it is never null unless a caller passes null.
     */
    private MerchChooseNumView.MerchChooseNumViewStatus mSaleHintState = MerchChooseNumView.MerchChooseNumViewStatus.NARMAL;//提示类型
    private int cartStatus = 0;
    private long giftRulerId;
    private int showType;
    private int giftShowType;
    private boolean isSaleHint = false;
    private boolean isLast;
    private long totalBuyNum;
    private ArrayList<SaleGiftList> saleGift;
    private SaleGiftTopic saleGiftTopic;

    public long getTopicId() {
        return topicId;
    }

    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean isLast) {
        this.isLast = isLast;
    }

    public int getCartStatus() {
        return cartStatus;
    }

    public void setCartStatus(int cartStatus) {
        this.cartStatus = cartStatus;
    }

    public long getGiftRulerId() {
        return giftRulerId;
    }

    public void setGiftRulerId(long giftRulerId) {
        this.giftRulerId = giftRulerId;
    }

    public int getGiftShowType() {
        return giftShowType;
    }

    public void setGiftShowType(int giftShowType) {
        this.giftShowType = giftShowType;
    }

    public MerchChooseNumView.MerchChooseNumViewStatus getSaleHintState() {
        return mSaleHintState;
    }

    public void setSaleHintState(MerchChooseNumView.MerchChooseNumViewStatus mSaleHintState) {
        this.mSaleHintState = mSaleHintState;
    }

    public ArrayList<SaleGiftList> getSaleGift() {
        return saleGift;
    }

    public void setSaleGift(ArrayList<SaleGiftList> saleGift) {
        this.saleGift = saleGift;
    }

    public boolean isSaleHint() {
        return isSaleHint;
    }

    public void setSaleHint(boolean saleHint) {
        isSaleHint = saleHint;
    }

    public SaleGiftTopic getSaleGiftTopic() {
        return saleGiftTopic;
    }

    public void setSaleGiftTopic(SaleGiftTopic saleGiftTopic) {
        this.saleGiftTopic = saleGiftTopic;
    }

    public long getTotalBuyNum() {
        return totalBuyNum;
    }

    public void setTotalBuyNum(long totalBuyNum) {
        this.totalBuyNum = totalBuyNum;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getBuyMultiple() {
        return buyMultiple;
    }

    public void setBuyMultiple(long buyMultiple) {
        this.buyMultiple = buyMultiple;
    }

    public long getCanBuyStockNum() {
        return canBuyStockNum;
    }

    public void setCanBuyStockNum(long canBuyStockNum) {
        this.canBuyStockNum = canBuyStockNum;
    }

    public boolean isNeedLight() {
        return isNeedLight;
    }

    public void setNeedLight(boolean needLight) {
        isNeedLight = needLight;
    }

    public int getInvalidType() {
        return invalidType;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public boolean isLight() {
        return isLight;
    }

    public void setLight(boolean light) {
        isLight = light;
    }

    public String getActiType() {
        return actiType;
    }

    public void setActiType(String actiType) {
        this.actiType = actiType;
    }

    public ProdTopic getProdTopic() {
        return prodTopic;
    }

    public void setProdTopic(ProdTopic prodTopic) {
        this.prodTopic = prodTopic;
    }

    /**
     * Reading is not free of side effects: each call first runs the private setOtherTopics, which
     * may write isSelect = 1 onto the first topic before the same list reference is returned.
     */
    public List<ProdTopic> getOtherTopics() {
        setOtherTopics();
        return otherTopics;
    }

    // Selects the first topic when none of the other topics is selected
    private void setOtherTopics() {
        // hasReady records whether any topic already has isSelect == 1; the loop does not stop at
        // the first hit, so every topic is scanned.
        boolean hasReady = false;
        // Only runs when StringUtils2.ListNotNull accepts otherTopics; otherwise nothing is
        // changed and the field is returned as it is.
        if (StringUtils2.ListNotNull(otherTopics)) {
            for (ProdTopic otherTopic : otherTopics) {
                if (otherTopic.getIsSelect() == 1) {
                    hasReady = true;
                }
            }
            // Worked cases: isSelect values 0,0,0 become 1,0,0; values 0,1,0 are left alone;
            // values 1,1 stay 1,1, since nothing here clears extra selections.
            if (!hasReady) {
                otherTopics.get(0).setIsSelect(1);
            }
        }
    }

    /**
     * Keeps the caller's list reference, so later reads through getOtherTopics can change isSelect
     * on elements the caller still holds.
     */
    public void setOtherTopics(List<ProdTopic> otherTopics) {
        this.otherTopics = otherTopics;
    }

    /**
     * 是否选中
     */
    public int getIsSelect() {
        return isSelect;
    }

    public CartGiftRuleEntity getCartGiftInfo() {
        return cartGiftInfo;
    }

    public void setCartGiftInfo(CartGiftRuleEntity cartGiftInfo) {
        this.cartGiftInfo = cartGiftInfo;
    }


    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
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

    public int getIsInRange() {
        return isInRange;
    }

    public void setIsInRange(int isInRange) {
        this.isInRange = isInRange;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    /**
     * Object.clone copies every field by value, so primitives and string references are
     * duplicated. cartGiftInfo, prodTopic, otherTopics, saleGift and saleGiftTopic are then the
     * same objects in both copies, and changing an element through one shows in the other.
     */
    @Override
    public CartGoodsEntity clone() {
        CartGoodsEntity product = null;
        // The class implements Cloneable, so super.clone does not throw here; the catch path would
        // print the trace and return null.
        try {
            product = (CartGoodsEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return product;
    }


    @Override
    public String toString() {
        // Lists only part of the state: topicId, cartStatus, giftRulerId, giftShowType,
        // mSaleHintState, isSaleHint, isLast, saleGift and saleGiftTopic do not appear in the
        // text.
        return "CartGoodsEntity{" +
                "productId=" + productId +
                ", isSelect=" + isSelect +
                ", invalidType=" + invalidType +
                ", productName='" + productName + '\'' +
                ", productImg='" + productImg + '\'' +
                ", stockNum=" + stockNum +
                ", buyNum=" + buyNum +
                ", isInRange=" + isInRange +
                ", isDelete=" + isDelete +
                ", price=" + price +
                ", unit='" + unit + '\'' +
                ", cartGiftInfo=" + cartGiftInfo +
                ", prodTopic=" + prodTopic +
                ", otherTopics=" + otherTopics +
                ", actiType='" + actiType + '\'' +
                ", buyMultiple=" + buyMultiple +
                ", isLight=" + isLight +
                ", isNeedLight=" + isNeedLight +
                ", canBuyStockNum=" + canBuyStockNum +
                ", showType=" + showType +
                ", totalBuyNum=" + totalBuyNum +
                '}';
    }
}

/*
 * Carries one coupon's data as a flat bean with only getters and setters. It covers identity (id,
 * couponId, couponTypeId, couponsCode), text (name, couponsDesc, msg), money values (parValue,
 * maxValue, discount, discountMaxPrice), start and end times, counts (couponCurrentNum, surplus,
 * couponLimitNum), owner fields and flags. No method derives or checks anything, so rules such as
 * start before end, or surplus within the limit, are not enforced here.
 */
package com.valnonia.entity;

/**
 * 优惠券列表下面的那几项优惠券信息
 */
public class MyCouponDitail {

    /**
     * 优惠券名字
     */
    private String name;
    
    /**
     * 优惠券类别Id
     */
    private int  couponTypeId;
    
    /**
     * 优惠券代码
     */
    private String couponsCode;
    
    /**
     * 优惠券描述
     */
    private String couponsDesc;
    
    
    /**
     * 折扣
     */
    private int discount;
    
    private double discountMaxPrice;
    
    /**
     * 优惠券结束时间
     */
    private long endTime;
    
    /**
     * 优惠券开始时间
     */
    private long startTime;
    
    /**
     * 是否已读
     */
    private int isRead;
    
    
  //1.头三项为官方、商家 、提现券；
    //2.大于等于4的为运营的优惠券；
    //0：代表新人券，1：代表满赠券，2：代表满减，3：代表回馈，4：代表能量礼券’
    /**
     * 优惠券类型
     */
    private  int useType;
    
    /**
     * 用户id
     */
    private String accountId;
    
    /**
     * 用户名字
     */
    private String  accountName;
    
    /**
    * 优惠券的价值
    */
   private double  parValue;
   
   /**
    * 优惠券id
    */
   private int id;
   
   /**
    * 优惠券当前可领取数量
    */
   private int couponCurrentNum;
   
   /**
    *优惠券还剩多少张
    */
   private int surplus;
   
   /**
    * 优惠券限定数量
    */
   private int couponLimitNum;
   
   /**
    * 按钮标志
    */
   private int btn_flag;
   
   /**
    * 相应请求后的显示信息，为领取成功
    */
   private String msg;
   
   /**
     * 优惠劵id
    */
   private int couponId;
   
   /**
    * 手机号
    */
   private String mobile;
   
   /**
    * 判断优惠券是否被选中
    */
   private  boolean checked;
     
   /**
    * 优惠券使用满金额
    */
   private double maxValue;
   
   /**
    * 优惠券是否已使用
    */
   private int isUsed;
   
   

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCouponTypeId() {
        return couponTypeId;
    }

    public void setCouponTypeId(int couponTypeId) {
        this.couponTypeId = couponTypeId;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public String getCouponsDesc() {
        return couponsDesc;
    }

    public void setCouponsDesc(String couponsDesc) {
        this.couponsDesc = couponsDesc;
    }

    /**
     * discount is an int while discountMaxPrice is a double, so moving a value between them needs
     * a conversion.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getDiscountMaxPrice() {
        return discountMaxPrice;
    }

    public void setDiscountMaxPrice(double discountMaxPrice) {
        this.discountMaxPrice = discountMaxPrice;
    }

    /**
     * Returns the long as stored; this class does no time unit conversion or comparison with
     * startTime.
     */
    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * An int flag, not a boolean, so callers compare numbers; this class does not define the
     * values.
     */
    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public double getParValue() {
        return parValue;
    }

    public void setParValue(double parValue) {
        this.parValue = parValue;
    }

    /**
     * id and couponId are separate fields; setting one leaves the other unchanged.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCouponCurrentNum() {
        return couponCurrentNum;
    }

    public void setCouponCurrentNum(int couponCurrentNum) {
        this.couponCurrentNum = couponCurrentNum;
    }

    /**
     * surplus, couponCurrentNum and couponLimitNum are independent: setting surplus to 3 leaves
     * the other two as they were.
     */
    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getCouponLimitNum() {
        return couponLimitNum;
    }

    public void setCouponLimitNum(int couponLimitNum) {
        this.couponLimitNum = couponLimitNum;
    }

    /**
     * These accessor names keep the underscore, so under JavaBeans naming the property is
     * btn_flag, not btnFlag.
     */
    public int getBtn_flag() {
        return btn_flag;
    }

    public void setBtn_flag(int btn_flag) {
        this.btn_flag = btn_flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The only boolean field here; it defaults to false, so a new instance starts unselected.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
}

/*
 * Carries one line of a made-to-order curtain order: the curtain body's style, size and amount,
 * the curtain head's style, size and amount, the splice method and its amount, a free-text
 * requirement, an attachment picture and a clasp handling name. The class has only fields with
 * getters and setters and no behaviour, so it is filled by setters or by a reflective JSON mapper.
 * Its fields are package-private, so other classes in this package can also read and write them
 * directly without the accessors. No field has an initializer, so strings start null and amounts
 * and sizes start at 0.0.
 */
package com.valnonia.curtain.bean;

/**
 * 定制式订单 订单壳实体 json
 */

public class CurtainSoItemVO {

    /**
     * 窗帘款式名称
     */
    String curtainStyleName;
    /**
     * 窗帘款式图片地址
     */
    String curtainStylePicture;
    /**
     * 窗帘高度
     */
    double curtainHeight;
    /**
     * 单个窗帘宽度
     */
    double curtainWidth;
    /**
     * 窗帘拼接方式名称
     */
    String spliceMethodName;
    /**
     * 窗帘1款总金额
     */
    double curtainTotalMoney;


    /**
     * 窗帘悬挂样式名称
     */
    String hangStyleName;
    /**
     * 窗帘头尺寸  -高度
     */
    double headHeight;
    /**
     * 窗帘头尺寸  -宽度
     */
    double headWidth;
    /**
     * 窗帘头样式名称
     */
    String headStyleName;
    /**
     * 窗帘头样式图片地址
     */
    String headStylePicture;
    /**
     * 窗帘头1款金额
     */
    double headTotalMoney;


    /**
     * 拼接金额
     */
    double spliceTotalMoney;


    /**
     * 终端备注
     */
    String requirement;


    /**
     * 窗帘附件
     */
    String additionPicture;
    /**
     * 扣环处理方式
     */
    String cloutDealMethodName;


    public String getCurtainStylePicture() {
        return curtainStylePicture;
    }

    public void setCurtainStylePicture(String curtainStylePicture) {
        this.curtainStylePicture = curtainStylePicture;
    }

    public String getSpliceMethodName() {
        return spliceMethodName;
    }

    public void setSpliceMethodName(String spliceMethodName) {
        this.spliceMethodName = spliceMethodName;
    }


    /**
     * Curtain, head and splice amounts are kept as separate values; nothing here adds them up, so
     * any combined total has to be computed by the caller.
     */
    public double getHeadTotalMoney() {
        return headTotalMoney;
    }

    public void setHeadTotalMoney(double headTotalMoney) {
        this.headTotalMoney = headTotalMoney;
    }

    public String getAdditionPicture() {
        return additionPicture;
    }

    public void setAdditionPicture(String additionPicture) {
        this.additionPicture = additionPicture;
    }

    public String getCloutDealMethodName() {
        return cloutDealMethodName;
    }

    public void setCloutDealMethodName(String cloutDealMethodName) {
        this.cloutDealMethodName = cloutDealMethodName;
    }

    /**
     * Sizes are plain doubles with no unit stated and no range check; a value missing from the
     * data reads as 0.0.
     */
    public double getCurtainHeight() {
        return curtainHeight;
    }

    public void setCurtainHeight(double curtainHeight) {
        this.curtainHeight = curtainHeight;
    }

    public String getCurtainStyleName() {
        return curtainStyleName;
    }

    public void setCurtainStyleName(String curtainStyleName) {
        this.curtainStyleName = curtainStyleName;
    }

    public double getCurtainTotalMoney() {
        return curtainTotalMoney;
    }

    public void setCurtainTotalMoney(double curtainTotalMoney) {
        this.curtainTotalMoney = curtainTotalMoney;
    }

    public double getCurtainWidth() {
        return curtainWidth;
    }

    public void setCurtainWidth(double curtainWidth) {
        this.curtainWidth = curtainWidth;
    }

    public String getHangStyleName() {
        return hangStyleName;
    }

    public void setHangStyleName(String hangStyleName) {
        this.hangStyleName = hangStyleName;
    }

    public double getHeadHeight() {
        return headHeight;
    }

    public void setHeadHeight(double headHeight) {
        this.headHeight = headHeight;
    }

    public String getHeadStyleName() {
        return headStyleName;
    }

    public void setHeadStyleName(String headStyleName) {
        this.headStyleName = headStyleName;
    }

    public String getHeadStylePicture() {
        return headStylePicture;
    }

    public void setHeadStylePicture(String headStylePicture) {
        this.headStylePicture = headStylePicture;
    }

    public double getHeadWidth() {
        return headWidth;
    }

    public void setHeadWidth(double headWidth) {
        this.headWidth = headWidth;
    }

    /**
     * Free text is stored as given, and an unset value stays null rather than empty.
     */
    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public double getSpliceTotalMoney() {
        return spliceTotalMoney;
    }

    public void setSpliceTotalMoney(double spliceTotalMoney) {
        this.spliceTotalMoney = spliceTotalMoney;
    }
}

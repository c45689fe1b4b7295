/*
 * Carries one return-goods record in detail. It holds ids and codes, an operation type, status
 * values, an audit time and reason, a storage failure reason and three money figures. It also
 * holds a certificate picture, a reason id, text and remark, create and update stamps, and its
 * list of GrfItemVOs item lines. parseNetworkResponse turns a JSON string into a ResultData
 * wrapping this object and returns null if any step throws. The item lines have no parser of their
 * own and reach callers through getGrfItemVOs.
 */
package com.valnonia.happybuylibs.bean.returngoods;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.util.ArrayList;

public class ReturnGoodsDec implements IApiNetMode<ReturnGoodsDec> {

    private long id;
    /**
     * grfCode is a long here, while HappyBuyOrderListReturn and SendGoodsIndos keep a field of the
     * same name as a String, so values cannot pass between these types without conversion.
     */
    private long grfCode;
    /**
     * Four long ids declared on one line; soCode is a long here, whereas CreatOrder keeps its
     * soCode as a String.
     */
    private long soId, soCode, doCode, userAccountId;
    /**
     * oprationType, status and issuedStatus are bare int codes; no constants or checks in this
     * class limit their range, and an unset one reads as 0.
     */
    private int oprationType;
    private long grfAuditTime;
    private int status;
    private String storageFailReason;
    /**
     * Three money figures as doubles; no relation between them, such as a total or a difference,
     * is computed or enforced here.
     */
    private double exptAmount, qtyAmount, promotionAmount;
    private String certificatePic;
    private long reasonId;
    private String reasonDesc;
    private String reasonRemark;
    private int issuedStatus;
    private long createTime;
    private String createBy, updateBy;
    private long updateTime;
    private String auditReason;
    /**
     * Item lines for this record; the list is null until set or parsed, and getGrfItemVOs hands
     * out the list itself, not a copy.
     */
    private ArrayList<GrfItemVOs> grfItemVOs;

    @Override
    public ResultData<ReturnGoodsDec> parseNetworkResponse(String response, int id) {
        // Same catch-all as the other beans: a malformed response and a failed cast both end as
        // null, leaving only a printed stack trace behind.
        ResultData<ReturnGoodsDec> data = null;
        try {
            // The anonymous TypeToken subclass keeps ResultData<ReturnGoodsDec> as a full generic
            // type at runtime, which a plain class literal would lose.
            data = (ResultData<ReturnGoodsDec>) ApiClient.parseFromJson(response,
                    new TypeToken<ResultData<ReturnGoodsDec>>() {
                    }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            data = null;
        }
        return data;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGrfCode() {
        return grfCode;
    }

    public void setGrfCode(long grfCode) {
        this.grfCode = grfCode;
    }

    public long getSoId() {
        return soId;
    }

    public void setSoId(long soId) {
        this.soId = soId;
    }

    public long getSoCode() {
        return soCode;
    }

    public void setSoCode(long soCode) {
        this.soCode = soCode;
    }

    public long getDoCode() {
        return doCode;
    }

    public void setDoCode(long doCode) {
        this.doCode = doCode;
    }

    public long getUserAccountId() {
        return userAccountId;
    }

    public void setUserAccountId(long userAccountId) {
        this.userAccountId = userAccountId;
    }

    public int getOprationType() {
        return oprationType;
    }

    public void setOprationType(int oprationType) {
        this.oprationType = oprationType;
    }

    public long getGrfAuditTime() {
        return grfAuditTime;
    }

    public void setGrfAuditTime(long grfAuditTime) {
        this.grfAuditTime = grfAuditTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStorageFailReason() {
        return storageFailReason;
    }

    public void setStorageFailReason(String storageFailReason) {
        this.storageFailReason = storageFailReason;
    }

    public double getExptAmount() {
        return exptAmount;
    }

    public void setExptAmount(double exptAmount) {
        this.exptAmount = exptAmount;
    }

    public double getQtyAmount() {
        return qtyAmount;
    }

    public void setQtyAmount(double qtyAmount) {
        this.qtyAmount = qtyAmount;
    }

    public double getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(double promotionAmount) {
        this.promotionAmount = promotionAmount;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    public long getReasonId() {
        return reasonId;
    }

    public void setReasonId(long reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    public String getReasonRemark() {
        return reasonRemark;
    }

    public void setReasonRemark(String reasonRemark) {
        this.reasonRemark = reasonRemark;
    }

    public int getIssuedStatus() {
        return issuedStatus;
    }

    public void setIssuedStatus(int issuedStatus) {
        this.issuedStatus = issuedStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public ArrayList<GrfItemVOs> getGrfItemVOs() {
        return grfItemVOs;
    }

    public void setGrfItemVOs(ArrayList<GrfItemVOs> grfItemVOs) {
        this.grfItemVOs = grfItemVOs;
    }
}

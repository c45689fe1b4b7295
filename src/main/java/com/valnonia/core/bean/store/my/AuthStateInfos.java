/*
 * Serializable holder for a user's store and certification state. It carries an opening flag, a
 * numeric certification status, a stall type and three AuthBean records for separate
 * certifications. It has no logic; callers interpret the integer codes documented on each field.
 */
package com.valnonia.core.bean.store.my;

import com.valnonia.core.bean.openstore.AuthBean;

import java.io.Serializable;

public class AuthStateInfos implements Serializable{
    private int isSeller;//店铺开通状态,0--未开通，其它--开通
    private int certifyStatus;//1为未认证、2为未提交实名认证、0为已通过、3为被驳回、4为待审核、5为待验证、6为待支付、7为待签订合同、8为待确认

    /**
     * Java serialization writes every non-transient field, so serializing this class succeeds only
     * if each AuthBean held here is serializable as well.
     */
    private AuthBean  realNameAuth;//实名认证
    private int stallType;//暂存字段：1为店主认证，2为主体认证
    private AuthBean  stallAuth;//店主认证
    private AuthBean  settleAuth;//主体认证

    public int getIsSeller() {
        return isSeller;
    }

    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public AuthBean getRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(AuthBean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }

    public int getStallType() {
        return stallType;
    }

    public void setStallType(int stallType) {
        this.stallType = stallType;
    }

    public AuthBean getStallAuth() {
        return stallAuth;
    }

    public void setStallAuth(AuthBean stallAuth) {
        this.stallAuth = stallAuth;
    }

    public AuthBean getSettleAuth() {
        return settleAuth;
    }

    public void setSettleAuth(AuthBean settleAuth) {
        this.settleAuth = settleAuth;
    }
}

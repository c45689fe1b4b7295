package com.valnonia.account.credit;

import android.text.TextUtils;

/**
 * 信用额度申请状态
 * 0：申请 1：申请成功 2：审核通过 3：审核失败 4：已关闭
 */
public enum  CreditApplyStatus {
    /**
     * 0：申请
     */
     APPLY(0),
    /**
     * 1：申请成功
     */
    APPLIED(1),
    /**
     * 2：审核通过
     */
    PASS(2),
    /**
     * 3：审核失败
     */
    FAILED(3),
    /**
     * 4：已关闭
     */
    CLOSE(4);



    private int mValue;

    CreditApplyStatus(int value) {
        this.mValue = value;
    }

    /**
     * Returns the numeric code as text, e.g. APPLY gives "0"; the lookup methods compare against
     * this string.
     */
    public String toString() {
        return String.valueOf(mValue);
    }


    /**
     * Maps a status code string to a constant; returns defaultType when type is null, empty or
     * unmatched.
     */
    public static CreditApplyStatus getCreditApplyStatus(String type, CreditApplyStatus defaultType){
        CreditApplyStatus status=defaultType;
        if(!TextUtils.isEmpty(type)){
            if(type.equalsIgnoreCase(APPLY.toString())){
                status=APPLY;
            }else if(type.equalsIgnoreCase(APPLIED.toString())){
                status=APPLIED;
            }else if(type.equalsIgnoreCase(PASS.toString())){
                status=PASS;
            }else if(type.equalsIgnoreCase(FAILED.toString())){
                status=FAILED;
            }else if(type.equalsIgnoreCase(CLOSE.toString())){
                status=CLOSE;
            }
        }
        return  status;
    }
}

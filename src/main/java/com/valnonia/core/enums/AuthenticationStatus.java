/*
 * Real-name check states numbered 0 to 5, with toString giving the number as text so that status
 * strings can be matched against constants. getStatus parses such text with NONE as the fallback,
 * delegating to getAuthenticationStatus.
 */
package com.valnonia.core.enums;

import android.text.TextUtils;

/**
 * Function:实名认证状态枚举
 */

public enum AuthenticationStatus {

    /**
     无实名认证信息
     */
    NONE(0),
    /**
     * 审核中
     */
    IN(1),
    /**
     * 未通过
     */
    NOT_PASSED(2),
    /**
     * 已通过
     */
    PASSED(3),
    /**
     * 未填完
     */
    UNFINISH(4),
    /**
     * 已填完
     */
    FINISH(5),

    ;

    private int mStatus;

    AuthenticationStatus(int status) {
        mStatus = status;
    }

    public int intValue() {
        return mStatus;
    }

    @Override
    public String toString() {
        return String.valueOf(mStatus);
    }

    /**
     * Null, empty or unmatched text yields NONE here; for example "3" gives PASSED and "7" gives
     * NONE.
     */
    public static AuthenticationStatus getStatus(String status) {
        AuthenticationStatus defaultStatus = NONE;
        return getAuthenticationStatus(status, defaultStatus);
    }

    /**
     * The input is compared case-insensitively with each constant's number as text, e.g. "3" maps
     * to PASSED. Any other input, including null or empty, returns defaultStatus unchanged.
     */
    public static AuthenticationStatus getAuthenticationStatus(String status, AuthenticationStatus defaultStatus) {
        // The emptiness check comes first, so equalsIgnoreCase is never called on null.
        if (!TextUtils.isEmpty(status)) {
            if (status.equalsIgnoreCase(NONE.toString())) {
                defaultStatus =  NONE;
            } else if (status.equalsIgnoreCase(IN.toString())) {
                defaultStatus =  IN;
            }
            else if (status.equalsIgnoreCase(NOT_PASSED.toString())) {
                defaultStatus =  NOT_PASSED;
            }
            else if (status.equalsIgnoreCase(PASSED.toString())) {
                defaultStatus =  PASSED;
            }
            else if (status.equalsIgnoreCase(UNFINISH.toString())) {
                defaultStatus =  UNFINISH;
            }
            else if (status.equalsIgnoreCase(FINISH.toString())) {
                defaultStatus =  FINISH;
            }
        }
        // defaultStatus doubles as the result, and it still holds the argument when no branch
        // matched.
        return defaultStatus;
    }
}

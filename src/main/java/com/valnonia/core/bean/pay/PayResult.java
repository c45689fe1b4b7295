/*
 * Splits a raw payment result string on ';'. Each segment that starts with a known key is passed,
 * together with that key, to getValue, which strips the key={...} wrapper.
 */
package com.valnonia.core.bean.pay;

import android.text.TextUtils;

/**
 * Alipay result string, e.g. resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Null or empty input returns at once, leaving resultStatus, result and memo all null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    /**
     * Returns the text between key={ and the final }, or "" if the segment lacks either. For
     * "memo={ok}", the prefix "memo={" has length 6 and the string has length 9, so substring(6,
     * 8) gives "ok".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        if (!content.startsWith(prefix) || !content.endsWith("}")) {
            return "";
        }
        return content.substring(prefix.length(), content.length() - 1);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}

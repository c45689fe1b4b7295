/*
 * Progress report for a copy job: a box status, a copy status and four counters, parsed from a
 * response into ResultData. The class only stores what arrives and derives nothing from the
 * counts.
 */
package com.valnonia.core.bean.easybox;

import com.google.gson.reflect.TypeToken;
import com.valnonia.core.bean.ResultData;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.api3.ApiClient;

import java.lang.reflect.Type;

public class CopyMissionProcessResp implements IApiNetMode<CopyMissionProcessResp> {

    /**
     * COPY_STATUS_NON, ORIGIN and TARGET are 0, 1 and 2, the same values listed for copyStatus
     * below. BOX_STATUS_2 equals the boxStatus value 2 described there, so comparing
     * getBoxStatus() with it tests that case.
     */
    public static final int COPY_STATUS_NON=0;
    public static final int COPY_STATUS_ORIGIN=1;
    public static final int COPY_STATUS_TARGET=2;
    public static final int BOX_STATUS_2=2;
    /**
     * boxStatus:盒子状态，1代表为完成初始化，可拷贝，2代表分配了运营人员，货架无法拷贝
     * copyStatus:复制状态：0蓝色状态，1，原始状态，2，加入队列
     */
    private int boxStatus;
    private int copyStatus;

    /**
     * No rule ties these counters together here, so successCount plus errorCount need not equal
     * disposedCount or totalCount. A key missing from the response leaves its counter at 0.
     */
    private int disposedCount;
    private int errorCount;
    private int successCount;
    private int totalCount;

    /**
     * Catches any exception during parsing, prints it and returns null instead of throwing.
     */
    @Override
    public ResultData<CopyMissionProcessResp> parseNetworkResponse(String response, int requestId) {
        ResultData<CopyMissionProcessResp> copyMissionProcessRespResultData=null;
        try {
            Type type = new TypeToken<ResultData<CopyMissionProcessResp>>(){}.getType();
            copyMissionProcessRespResultData=ApiClient.parseFromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return copyMissionProcessRespResultData;
    }

    public int getBoxStatus() {
        return boxStatus;
    }

    public void setBoxStatus(int boxStatus) {
        this.boxStatus = boxStatus;
    }

    public int getCopyStatus() {
        return copyStatus;
    }

    public void setCopyStatus(int copyStatus) {
        this.copyStatus = copyStatus;
    }

    public int getDisposedCount() {
        return disposedCount;
    }

    public void setDisposedCount(int disposedCount) {
        this.disposedCount = disposedCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public void setSuccessCount(int successCount) {
        this.successCount = successCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}

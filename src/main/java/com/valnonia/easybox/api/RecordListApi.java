package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.RecordListResp;

import java.util.ArrayList;

/**
 * 记录列表接口
 */
public interface RecordListApi {
    /**
     * needDialog tells the implementation whether to show the loading dialog for this call.
     */
    void requestRecordListData(RecordListReq recordListReq, boolean needDialog);
    void setOnHttpRecordListDataListener(RecordListListener recordListListener);

    interface RecordListListener{
        /**
         * Success delivers one page of records as an ArrayList.
         */
        void onHttpRecordListSuccess(ArrayList<RecordListResp> listResp);
        void onHttpRecordListError(String errorText, String errorCode);

    }

}

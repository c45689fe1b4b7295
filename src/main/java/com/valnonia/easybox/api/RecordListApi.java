package com.valnonia.easybox.api;

import com.valnonia.core.bean.easybox.RecordListReq;
import com.valnonia.core.bean.easybox.RecordListResp;

import java.util.ArrayList;

/**
 * 记录列表接口
 */
public interface RecordListApi {
    /**
     * isLoadMore tells the implementation whether this call fetches a further page rather than the
     * first.
     */
    void requestRecordListData(RecordListReq recordListReq, boolean isLoadMore);
    void setOnHttpRecordListDataListener(RecordListListener recordListListener);

    interface RecordListListener{
        /**
         * Success delivers one page of records as an ArrayList.
         */
        void onHttpRecordListSuccess(ArrayList<RecordListResp> listResp);
        void onHttpRecordListError(String errorText, String errorCode);

    }

}

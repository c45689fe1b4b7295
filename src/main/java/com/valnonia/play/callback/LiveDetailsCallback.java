package com.valnonia.play.callback;

import com.valnonia.play.bean.LiveDetailsBean;

public interface LiveDetailsCallback {

    void onSuccess(LiveDetailsBean liveBean);

    /**
     * Receives the error code of a failed request, or the fixed code "11001" when a live show is
     * cancelled.
     */
    void onLiveException(String code);
}

package com.valnonia.play.callback;

import com.valnonia.play.bean.LiveDetailsBean;

public interface LiveDetailsCallback {

    void onSuccess(LiveDetailsBean liveBean);

    /**
     * Receives the failure message, or the fixed code "11001" when a live show is cancelled.
     */
    void onLiveException(String msg);
}

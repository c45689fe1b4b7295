/*
 * Hides MyWalltActivity's mWithDrawNoshow view when a poll tick arrives, reaching the screen only
 * through a weak reference.
 */
package com.valnonia.ui.mywallet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Takes the poll ticks (what 1) of the wallet screen: each tick hides the "withdrawal not open"
 * notice again. Holds the screen weakly, so a finished screen is not kept alive by the poll.
 */
class MyWalltHandler extends Handler {
    private final WeakReference<MyWalltActivity> activity;

    MyWalltHandler(MyWalltActivity activity) {
        this.activity = new WeakReference<MyWalltActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        MyWalltActivity screen = activity.get();
        // Drops the tick when the screen has been collected or its view is not set yet. Other
        // message codes are ignored.
        if (msg.what == 1 && screen != null && screen.mWithDrawNoshow != null) {
            screen.mWithDrawNoshow.setVisibility(View.GONE);
        }
    }
}

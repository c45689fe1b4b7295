/*
 * Routes both the launching intent and any later intent delivered to an existing instance into one
 * hook, handleIntent, which subclasses override; the base hook does nothing.
 */
package com.valnonia.loginsdk.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Base activity that hands its launch intent and every new intent to {@link #handleIntent(Intent)}.
 */
public abstract class ValnoniaCallBackActivity extends Activity {
    private static final String TAG = "ValnoniaCallBackActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        super.onNewIntent(intent);

        // Replacing the stored intent makes later getIntent calls return this one.
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {}
}

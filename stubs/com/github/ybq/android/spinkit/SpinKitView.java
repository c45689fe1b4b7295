// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit): a plain indeterminate progress spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's style and colour attributes go unread, so only a plain spinner shows.
        setIndeterminate(true);
    }
}

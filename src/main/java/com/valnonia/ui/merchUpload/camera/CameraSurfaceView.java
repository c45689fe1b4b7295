/*
 * A SurfaceView built from layout attributes that exposes its SurfaceHolder, so callers can tie a
 * camera preview to the surface's lifecycle.
 */
package com.valnonia.ui.merchUpload.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface the camera preview is drawn on.
 */
public class CameraSurfaceView extends SurfaceView {

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceHolder getSurfaceHolder() {
        return getHolder();
    }
}

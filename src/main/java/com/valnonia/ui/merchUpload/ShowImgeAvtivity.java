/*
 * Displays the bitmap captured by CameraActivity in a preview whose height is set to the screen
 * width.
 */
package com.valnonia.ui.merchUpload;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.valnonia.R;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.camera.CameraActivity;

public class ShowImgeAvtivity extends AbstractFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_camra_layout);
		ImageView previewImageView = (ImageView) findViewById(R.id.previewImage);
		ImageButton submitCameraBtn = (ImageButton) findViewById(R.id.submitCameraBtn);
		WindowManager wm = this.getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height= dm.heightPixels;
		ViewGroup.LayoutParams para;
		para = previewImageView.getLayoutParams();
		para.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The width matches the parent and the height takes the display width in pixels, so on a
		// full-width layout the preview is square. For example, on a 1080-pixel-wide screen the
		// view is 1080 pixels tall.
		para.height = width;
		previewImageView.setLayoutParams(para);
		
		// The bitmap is read from a static on CameraActivity, so that activity must have stored it
		// before this screen opens.
		previewImageView.setImageBitmap(CameraActivity.capturedBitmap);
        
	}

}

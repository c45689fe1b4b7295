/*
 * Runs a custom capture screen where the user takes photos, keeps or discards each one, and passes
 * the final list on. The CameraManager singleton opens the camera off the main thread and calls
 * back cameraHasOpened to start the preview on the surface. An EventBus event of type 1132 shows
 * the keep/discard panel, and keeping saves the static capturedBitmap as a JPEG whose Uri joins
 * capturedUris, which backs the thumbnail strip. Paths passed in as "picList" count towards a
 * limit of five and are placed first in the result on commit.
 */
package com.valnonia.ui.merchUpload.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.core.utils.CacheStorage;
import com.valnonia.component.widgets.MyHorizontalListView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.merchUpload.UploadDetailActivity;
import com.valnonia.ui.merchUpload.adapter.PhotoAdapter;

import de.greenrobot.event.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 类描述：自定义拍照
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends AbstractFragmentActivity implements View.OnClickListener, CameraManager.CameraCallback {

    private static final String TAG = "kestrel";
    CameraSurfaceView surfaceView = null;
    private ImageButton captureButton;
    /**
     * Stays -1 until configurePreview sets it; cameraHasOpened passes it to doStartPreview.
     */
    float screenRate = -1;

    /**
     * Read by saveBitmap; when it is null, nothing is saved.
     */
    public static Bitmap capturedBitmap;//拍照的结果
    private MyHorizontalListView thumbList;
    private TextView commitView;
    private LinearLayout previewLayout;
    private TextView cancelView;
    private TextView sureView;
    /**
     * Backing list of photoAdapter, so each addition is followed by notifyDataSetChanged.
     */
    public ArrayList<Uri> capturedUris = new ArrayList<Uri>();//拍摄过的所有图片

    private ArrayList<String> resultPaths = new ArrayList<String>();//最终拍摄结果，包括正式发布部分

    /**
     * Photos already chosen before this screen; this is null when the intent carries no "picList".
     */
    private ArrayList<String> existingPaths = new ArrayList<String>();
    private int existingCount = 0;
    /**
     * Read from the "ishave" extra; any value other than 1 is treated as publish mode.
     */
    private int returnMode = 2;//1为更新返回，2为发布返回

    public PhotoAdapter photoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The open runs on a worker thread so onCreate continues while the camera starts.
        new Thread() {
            @Override
            public void run() {
                CameraManager.getInstance().doOpenCamera(CameraActivity.this);
            }
        }.start();

        setContentView(R.layout.activity_camera_mytest);
        initTitleBarWithTitle("拍摄照片");

        readIntentExtras();

        bindViews();

        //预览配置
        configurePreview();

        //listener
        setupListeners();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        existingPaths = intent.getStringArrayListExtra("picList");
        returnMode = intent.getIntExtra("ishave", 2);
        if (existingPaths != null && existingPaths.size() > 0) {
            existingCount = existingPaths.size();
        }
    }

    private void bindViews() {
        surfaceView = (CameraSurfaceView) findViewById(R.id.camera_surfaceview);
        captureButton = (ImageButton) findViewById(R.id.startCameraBtn);
        thumbList = (MyHorizontalListView) findViewById(R.id.mlist_iv);
        commitView = (TextView) findViewById(R.id.commint_tv);
        previewLayout = (LinearLayout) findViewById(R.id.mshow_ll);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        sureView = (TextView) findViewById(R.id.tv_sure);
    }

    private void configurePreview() {
        ViewGroup.LayoutParams param = surfaceView.getLayoutParams();
        // Sizes the preview surface to the full screen metrics reported by ScreenUtils.
        Point p = ScreenUtils.getScreenMetrics(this);
        param.width = p.x;
        param.height = p.y;
        screenRate = ScreenUtils.getScreenRate(this); //默认全屏的比例预览
        surfaceView.setLayoutParams(param);
    }

    private void setupListeners() {
        commitView.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);
        photoAdapter =new PhotoAdapter(this,capturedUris);
        thumbList.setAdapter(photoAdapter);
    }


    @Override
    public void cameraHasOpened() {
        SurfaceHolder holder = surfaceView.getSurfaceHolder();
        CameraManager.getInstance().doStartPreview(holder, screenRate);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.startCameraBtn:
                // Existing and new photos together are capped at five. For example, 3 passed in
                // plus 2 taken gives 5, so the next tap shows the toast.
                if (capturedUris.size() + existingCount < 5) {
                    CameraManager.getInstance().doTakePicture(this);
                    break;
                } else {
                    ToastUtils.toastShow(this, "最多只能上传5张图片");
                }
                break;
            case R.id.commint_tv:
                //此处应该判读返回的出入图片列表
                if (existingPaths != null && existingPaths.size() > 0) {
                    for (int i = 0; i < existingPaths.size(); i++) {
                        resultPaths.add(existingPaths.get(i));
                    }
                }
                if (capturedUris != null) {
                    for (int i = 0; i < capturedUris.size(); i++) {
                        resultPaths.add(capturedUris.get(i).toString());
                    }
                }
                //判断返回模式
                if (1 == returnMode) {
                    //更新页面返回值
                    EventBus.getDefault().post(new EventBusObject(resultPaths, 5106));
                } else {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("picList", resultPaths);
                    intent.setClass(this, UploadDetailActivity.class);
                    startActivity(intent);
                }
                // Posted in both modes, after the mode-specific post or activity start.
                EventBus.getDefault().post(new EventBusObject(resultPaths, 5107));
                finish();
                break;
            case R.id.tv_cancel:
                // Discard: hides the panel, resets the camera and brings back the capture button
                // without saving.
                previewLayout.setVisibility(View.GONE);
                CameraManager.getInstance().ReSetCamera();
                captureButton.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_sure:
                // Keep: the bitmap is saved before the camera is reset.
                previewLayout.setVisibility(View.GONE);
                saveBitmap();
                CameraManager.getInstance().ReSetCamera();
                captureButton.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void addCapturedUri(Uri mImageUri) {
        capturedUris.add(mImageUri);
        photoAdapter.notifyDataSetChanged();
        if (capturedUris != null) {
            // The count covers only photos taken here, not the ones passed in.
            commitView.setText("已拍" + capturedUris.size() + "张，完成上传");
        } else {
            commitView.setText("已拍" + 0 + "张，完成上传");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the camera before the base class tears down.
        CameraManager.getInstance().doStopCamera();
        super.onDestroy();
    }

    /**
     * 将拍摄的照片保存到系统文件夹中
     */
    public void saveBitmap() {
        // Creates the storage folder if needed, writes the JPEG at quality 100 and broadcasts a
        // media-scan request for the file before recording its Uri. Any exception ends the save
        // without adding a Uri.
        if (capturedBitmap == null) {
            return;
        }
        try {
            Date date = new Date();
            // Files are named by capture time to the millisecond, e.g. 20240101120000123.jpg, so two
            // saves in the same second keep their own files.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String filename = dateFormat.format(date) + ".jpg";
            File file = CacheStorage.TackCamraPicFilePath();
            if (!file.exists()) {
                file.mkdirs();
            }
            File fileIO = new File(file, filename);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileIO));
            capturedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //模拟安卓广播系统文件夹
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(fileIO);
            intent.setData(uri);
            this.sendBroadcast(intent);
            addCapturedUri(uri);
        } catch (Exception e) {

        }
    }

    @Override
    public void onEventMainThread(EventBusObject event) {
        super.onEventMainThread(event);
        // Type 1132 shows the keep/discard panel and hides the capture button until cancel or sure
        // is tapped.
        if (event.getType() == 1132) {
            previewLayout.setVisibility(View.VISIBLE);
            captureButton.setVisibility(View.GONE);
        }
    }

}

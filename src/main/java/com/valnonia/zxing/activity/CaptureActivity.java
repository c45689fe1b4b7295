/*
 * Runs a camera scan screen. onCreate reads the scan type and user id from URL parameters, sets up
 * the views and the shared CameraManager, and hands off to onResume. onResume opens the camera
 * once the preview surface exists and builds a CaptureHandler, which calls back into handleDecode
 * with each result. handleDecode beeps and vibrates, then either returns the text to the caller
 * (bar code mode) or routes it by prefix to an invite screen, a web view, a login screen or
 * startClass. onPause stops the handler and closes the camera driver so each resume starts fresh.
 */
package com.valnonia.zxing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.core.callback2.DialogListeners;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.ActivityResultCode;
import com.valnonia.core.enums.ScanTypeEnum;
import com.valnonia.core.event.LoginEvent;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.WebViewActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.zxing.camera.CameraManager;
import com.valnonia.zxing.decoding.CaptureHandler;
import com.valnonia.zxing.decoding.InactivityTimer;
import com.valnonia.zxing.view.ViewfinderView;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

/**
 * The capture body of the application that runs device qr scan.
 */
public class CaptureActivity extends AbstractFragmentActivity implements SurfaceHolder.Callback, View.OnClickListener {
    /**
     * Beep level applied to both left and right channels, as a fraction of the music stream
     * volume.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Exists only while the camera driver is open. It is null after onPause or when opening
     * failed, and getHandler exposes it so decode messages can reach this activity.
     */
    private CaptureHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It tells onResume whether the camera can
     * be opened at once or must wait for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Reset to null on every onResume, before initCamera passes it to a new CaptureHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean shouldVibrate;
    Button showLayoutButton;
    LinearLayout realLayout;
    /**
     * Comes from the "type" URL parameter and stays 0 when that parameter is missing or empty.
     * handleDecode compares it against ScanTypeEnum.BAR_CODE.
     */
    private int scanType;
    Button codeButton;
    EditText codeEdit;
    TextView cameraHintText;
    ListView itemListView;
    private String userId;
    //登录状态
    private boolean pendingLogin = false;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // getUrlParam may return null, so both the type and the user id are read only inside the
        // null check.
        HashMap<String, String> urls = getUrlParam();
        if (null != urls) {
            String mtype = urls.get("type");
            if (!isTextEmpty(mtype)) {
                scanType = Integer.parseInt(mtype);
            }
            userId = urls.get("userId");
        }
        Log.i("type=================", scanType + "");
        setContentView(R.layout.new_capture);
        initViews();
        // A static field shared with the camera code, overwritten on every create so the previous
        // screen's mode does not linger.
        CameraManager.scanType = scanType;

        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        // Stays false until surfaceCreated fires, so the first onResume registers the callback
        // instead of opening the camera.
        hasSurface = false;
        // The timer created here is nudged by handleDecode and shut down in onDestroy.
        inactivityTimer = new InactivityTimer(this);
        // The manual-entry toggle starts hidden; realLayout is shown only through that button's
        // click.
        showLayoutButton.setVisibility(View.GONE);
    }

    private void initViews() {
        realLayout = (LinearLayout) findViewById(R.id.real_layoutu);
        showLayoutButton = (Button) findViewById(R.id.btn_sshou);
        codeButton = (Button) findViewById(R.id.btn_code);
        codeEdit = (EditText) findViewById(R.id.edit_code);
        cameraHintText = (TextView) findViewById(R.id.tv_camera_hint);
        itemListView = (ListView) findViewById(R.id.list_item_view);
        showLayoutButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sshou:
                realLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_code:
                // The typed code is posted on the default EventBus with id 2002. The activity then
                // finishes without setting an activity result.
                EventBus.getDefault().post(new EventBusObject(codeEdit.getText().toString(), 2002));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // After a pause the surface may still be alive, and surfaceCreated will not fire again, so
        // the camera is opened directly.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer surfaces were required for camera preview on older Android versions.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager manager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate ringer modes turn off the beep; this is re-checked on every resume.
        if (manager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        shouldVibrate = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Decoding is stopped before the driver closes, and the handler is dropped so the next
        // initCamera builds a new one.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        // Resets the inactivity timer because a scan just happened.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String resultString = rawResult.getText();
        // Bar code mode returns the text to the caller under the SCAN_RESULT key and closes. Empty
        // text only shows a toast and leaves the screen open.
        if (scanType == ScanTypeEnum.BAR_CODE.intValue()) {
            if (TextUtils.isEmpty(resultString)) {
                Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            } else {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(ActivityExtraKey.SCAN_RESULT.toString(), resultString);
                this.setResult(ActivityResultCode.SCAN_RESULT.intValue(), resultIntent);
                finish();
            }
        } else {
            // In the other modes, null or whitespace-only text counts as a failure.
            if (null == resultString || resultString.trim().length() <= 0) {
                Toast.makeText(CaptureActivity.this, "Scan failed!", Toast.LENGTH_SHORT).show();
            } else if (resultString.startsWith("shopapp://userCard?userId=")) {
                //如果是扫描二维码，调整到邀请页面，并将userId传递过去
                String scanCardId = resultString.substring("shopapp://userCard?userId=".length());
                //先判断是否是登录
                if (!ValnoniaApplication.getInstance().isLogined()) {
                    // scanCardId is the text after the user-card prefix, so the prefix followed by
                    // "42" gives "42". Without a login, the type 1 dialog is shown; its callback
                    // is empty because the dialog wires its own buttons.
                    showCheapComingDialog(this, new DialogListeners.ConfirmListener() {
                        @Override
                        public void sure(boolean isOk, String editStr) {

                        }
                    }, 1);
                } else {
                    //判断是否开通bizCard
                    if (1 == AppPreferences.getIntValue(this, "NoneCard")) {
                        // A logged-in user whose stored NoneCard value equals 1 gets the type 2
                        // dialog instead of the invite screen.
                        showCheapComingDialog(this, new DialogListeners.ConfirmListener() {
                            @Override
                            public void sure(boolean isOk, String editStr) {

                            }
                        }, 2);
                    } else {
                        // Opens the invite screen with the card id and closes the scanner.
                        startClass(getString(R.string.InviteFriendsActivity), getHashObj(new String[]{
                                "scanCardId", scanCardId}));
                        finish();
                    }
                }
            } else if (resultString.startsWith("http://app.shop.example/statics/coupon/getCoupon.html")) {
                // The stored token is appended as the uc_to parameter before the page is opened.
                resultString = resultString + "&uc_to=" + AppPreferences.getToken(this);
                HashMap<String, String> mMap = new HashMap<>();
                mMap.put("url", resultString);
                if (!ValnoniaApplication.getInstance().isLogined()) {
                    // "capture" tells the login screen who asked. This activity stays open, and
                    // onEventMainThread closes it once a LoginEvent arrives.
                    mMap.put("callback", "capture");
                    startClass(R.string.UserLoginActivity, mMap);
                } else {
                    startClass(getResources().getString(R.string.WebViewActivity), mMap);
                }
            } else if (resultString.startsWith("http:")) {
                //如果是网址，直接跳转网页
                Intent it = new Intent(this, WebViewActivity.class);
                // The user id is added only when the domain text appears after position 0.
                // "…/page" becomes "…/page?userId=7" and "…/page?a=1" becomes
                // "…/page?a=1&userId=7". This local userId shadows the field.
                if (resultString.indexOf("shop.example") > 0) {
                    String userId = AppPreferences.getUserId(this);
                    if (resultString.indexOf("?") > 0) {
                        resultString += "&userId=" + userId;
                    } else {
                        resultString += "?userId=" + userId;
                    }
                }
                it.putExtra("url", resultString);
                startActivity(it);
            } else {
                // Any other text, including https links that fail the "http:" test, is handed to
                // startClass as a target with no parameters.
                startClass(resultString, null);
            }
        }
    }

    /**
     * A failure opening the driver returns without a handler, so no decoding starts until a later
     * resume succeeds.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (captureHandler == null) {
            captureHandler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps the camera from being opened twice for the same surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume registers the callback instead of opening a dead surface.
        hasSurface = false;

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * Returns null while paused or when the camera could not be opened.
     */
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {

        // The player is built at most once, and only while the beep is enabled. If the ringer
        // later turns silent, playBeepAndVibrate still checks playBeep.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepCompletionListener);
            // The descriptor is closed right after setDataSource. On IOException the player is
            // discarded and scans stay silent.
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // Prepared synchronously so that start() in playBeepAndVibrate plays immediately.
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // onResume always sets shouldVibrate to true, and no shown code clears it.
        if (shouldVibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            // Rewinds the player so the next start() replays the beep from the beginning.
            player.seekTo(0);
        }
    };

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 102 carries an ApiResponse in obj, which is cast and passed to
            // handleResponse.
            case 102:
                handleResponse((ApiResponse) msg.obj);
                break;
        }
    }

    private void handleResponse(ApiResponse response) {
    }

    /**
     * EventBus calls this on the main thread. Finishing here returns the user to the caller after
     * a login.
     */
    public void onEventMainThread(LoginEvent event) {
        //登录回调
        finish();
    }

    /**
     * 名片扫描提示弹窗：1 未登录，2 未开通名片夹
     */
    public void showCheapComingDialog(Context context, final DialogListeners.ConfirmListener callback, final int type) {
        // The background color 0 makes the window transparent. Because the dialog is not
        // cancelable, only the close icon dismisses it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.mscan_layout);
        dialog.setCancelable(false);
        dialog.show();

        ImageView mno_login = (ImageView) dialog.findViewById(R.id.mnone_login);
        ImageView mcan_del = (ImageView) dialog.findViewById(R.id.mcan_del);
        TextView tv_noneLogin = (TextView) dialog.findViewById(R.id.tv_noneLogin);
        TextView mscan_info = (TextView) dialog.findViewById(R.id.mscan_info);
        TextView mscan_commint = (TextView) dialog.findViewById(R.id.mscan_commint);

        // Type 1 shows the not-logged-in image and a login prompt, and type 2 shows the
        // card-folder prompt. Other values keep the layout's default texts.
        if (1 == type) {
            mno_login.setImageResource(R.drawable.pic_none_login);
            tv_noneLogin.setVisibility(View.VISIBLE);
            tv_noneLogin.setText("您还没有登录");
            mscan_info.setText("无法查看对方名片信息");
            mscan_commint.setText("立即登录");
        } else if (2 == type) {
            tv_noneLogin.setVisibility(View.GONE);
            mscan_info.setText("尚未开通名片夹");
            mscan_commint.setText("去开通");
        }

        mcan_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The confirm button opens login (type 1) or the invite screen (type 2) and leaves the
        // dialog showing.
        mscan_commint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == type) {
                    pendingLogin = true;
                    startClass(R.string.UserLoginActivity, null);
                } else if (2 == type) {
                    //开通名片
                    startClass(R.string.InviteFriendsActivity, null);
                }
            }
        });
    }
}

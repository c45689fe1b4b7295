/*
 * Hosts the shake-to-draw screen: two pages in a CustomViewPager switched by a radio group, a
 * title bar button that opens the prize list, an accelerometer listener and a shared location
 * client. onCreate gets the sensor and vibrator services and starts location, handing the status
 * text view and vibrator to ValnoniaApplication static fields. onResume registers the shake
 * listener, and onPause unregisters it and stops location. While the static shakeEnabled flag is
 * on, a strong reading posts an EventBusObject with code 10 on the default EventBus. canShake,
 * shakePending and shakeHandler throttle the posts that follow.
 */
package com.valnonia.ui.home;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.valnonia.R;
import com.valnonia.application.ValnoniaApplication;
import com.valnonia.component.widgets.CustomViewPager;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.home.sharkitoff.SharkItemFragment;
import com.valnonia.ui.home.sharkitoff.SharkListFragment;
import com.valnonia.ui.common.FragmentListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 摇一摇
 */
public class SharkItOffActivity extends AbstractFragmentActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static final int TAB_RIGHT = 0;
    public static final int TAB_LEFT = 1;
    /**
     * Static and set outside this class; while it is false, onSensorChanged ignores every reading.
     */
    public static boolean shakeEnabled = false;
    public static boolean isForeground = false;
    private LocationClient mLocationClient;
    private Vibrator mVibrator = null;
    private TextView stv, bar_right_view;

    private Context context;
    private RadioGroup radioGroup;
    private RadioButton leftRb, rightRb;
    private CustomViewPager viewPager;
    private int activityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharkit_layout);
        initTitleBarWithTitle(getString(R.string.sharkit_off));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        stv = (TextView) findViewById(R.id.msharktv);
        bar_right_view = (TextView) findViewById(R.id.bar_right_view);
        bar_right_view.setBackgroundResource(R.drawable.iconfont_shezhi);
        bar_right_view.setOnClickListener(this);
        startBDMap();
        initViews();
    }

    /**
     * 抽奖活动id
     */
    public int getActivityId() {
        // With activityId=42 in the URL parameters, this stores and returns 42; a non-numeric
        // value makes Integer.parseInt throw NumberFormatException, and a missing key returns 0
        // without touching the field.
        if (this.getUrlParam().containsKey("activityId")) {
            activityId = Integer.parseInt(this.getUrlParam().get("activityId"));
            return activityId;
        }
        return 0;
    }

    /**
     * 地图开始定位
     */
    public void startBDMap() {
        // Reuses the application-wide location client and hands it stv and the vibrator through
        // ValnoniaApplication static fields; onDestroy clears locationResult so the app no longer holds this view.
        mLocationClient = ValnoniaApplication.locationClient;
        ValnoniaApplication.locationResult = stv;
        this.mVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        ValnoniaApplication.vibrator = mVibrator;
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        ValnoniaApplication.locationResult = null;
        // onPause also stops the client; this call only guards against a null client.
        if (mLocationClient != null)
            mLocationClient.stop();
        super.onDestroy();
    }

    protected boolean isNumeric(String str) {
        // matches() tests the whole string, so "123" and the empty string pass while "12a" fails;
        // a null argument throws inside matcher.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    private void initViews() {
        context = this;
        radioGroup = (RadioGroup) findViewById(R.id.shark_radio_group);
        leftRb = (RadioButton) findViewById(R.id.shark_left_group_btn);
        rightRb = (RadioButton) findViewById(R.id.shark_right_group_btn);
        viewPager = (CustomViewPager) findViewById(R.id.shark_vp_materials);

        // Page 0 is the shake page and page 1 is the prize display, matching TAB_RIGHT = 0 and
        // TAB_LEFT = 1.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        // 摇一摇fragment
        fragments.add(new SharkItemFragment());
        // 奖品展示fragment
        fragments.add(new SharkListFragment());
        // 绑定数据适配器
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // The listener is attached before the initial check, so checking the left button runs
        // onCheckedChanged, shows the title bar button and moves the pager to page 1.
        viewPager.setAdapter(adapter);
        // 绑定监听
        radioGroup.setOnCheckedChangeListener(this);
        // 默认选中第一个
        radioGroup.check(R.id.shark_left_group_btn);
    }

    /**
     * Assigned in onCreate; onResume and onPause skip all sensor work when the service is null.
     */
    private SensorManager sensorManager;
    private Vibrator vibrator;

    @Override
    protected void onResume() {
        super.onResume();
        // 注册监听器 ①第一个参数是SensorEventListener对象。
        // ②第二个参数是Sensor对象。我们可以通过SensorManager的getDefaultSensor(int type)方法获得Sensor对象。
        // ③第三个参数是打样频率。有四个值，分别是SENSOR_DELAY_NORMAL（每隔一段时间报）、SENSOR_DELAY_UI（频率较快）、SENSOR_DELAY_GAME
        // （适合游戏的频率）、 SENSOR_DELAY_FASTEST （按最快的频率）。
        if (sensorManager != null) {// 注册监听器
            sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (sensorManager != null) {// 取消监听器
            isForeground = false;
            // Unregistering here means no shake events are posted while the screen is paused.
            sensorManager.unregisterListener(shakeListener);

        }
        if (null != mLocationClient) {
            mLocationClient.stop();
        }
    }

    /**
     * canShake allows one post; shakePending makes sure only one reset message is queued at a
     * time.
     */
    boolean canShake = true;
    boolean shakePending = false;

    // 摇动手机监听器
    private SensorEventListener shakeListener = new SensorEventListener() {

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (shakeEnabled) {
                float[] values = event.values;
                float x = values[0];
                float y = values[1];
                float z = values[2];
                // Any single axis beyond 13 m/s² counts; a phone at rest reads about 9.8 on one
                // axis, so it does not trigger.
                if (Math.abs(x) > 13 || Math.abs(y) > 13 || Math.abs(z) > 13) {
                    if (canShake) {
                        canShake = false;
                        // Subscribers receive code 10 with a null payload.
                        EventBus.getDefault().post(new EventBusObject(null, 10));
                    } else {
                        if (!shakePending) {
                            // 1 秒后恢复可摇状态
                            shakePending = true;
                            // Trace: a reading of 15 posts and clears canShake; the next strong
                            // reading queues a reset one second later; further readings in that
                            // second do nothing.
                            shakeHandler.sendEmptyMessageDelayed(0, 1000);
                        }

                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
    Handler shakeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Runs on the handler's thread, so both flags are cleared together before the next
            // posted sensor callback.
            canShake = true;
            shakePending = false;
        }
    };

    @Override
    public Handler getHandler() {
        // Gives callers of getHandler the same handler that resets the shake flags.
        return shakeHandler;
    }

    private int selectedIndex = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
        case R.id.shark_left_group_btn:
            // The left button selects page 1 and the right button selects page 0; any other id
            // keeps the previous index.
            selectedIndex = 1;
            break;
        case R.id.shark_right_group_btn:
            selectedIndex = 0;
            break;
        default:
            break;
        }
        bar_right_view.setVisibility(View.VISIBLE);
        // Skipping an unchanged page avoids calling setCurrentItem again for the same item.
        if (viewPager.getCurrentItem() != selectedIndex) {
            viewPager.setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.bar_right_view:
            // Opens the activity named by the SharkPrizeListActivity string resource, passing null
            // as the second argument.
            startClass(getResources().getString(R.string.SharkPrizeListActivity), null);

            break;

        default:
            break;
        }

    }
}

/*
 * Hosts the bargain chat screen. It reads bargain, stall and merchandise ids from the URL
 * parameters, adds the message list fragment and the action fragment, and serves those values to
 * fragments through the BargainItem getters and setters. The title bar depends on stallId, so
 * setStallId and setNickName redraw it each time they are called. Sending a picture is event
 * driven: a StateEvent of type 1 or 2 opens the camera or the gallery, onActivityResult compresses
 * the image on a worker thread, and the resulting path goes back out as a UrlEvent.
 */
package com.valnonia.bargain.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.valnonia.bargain.BargainEvent;
import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.StateEvent;
import com.valnonia.bargain.UrlEvent;
import com.valnonia.bargain.emotion.BargainActionFragment;
import com.valnonia.bargain.emotion.BargainBaseFragment;
import com.valnonia.bargain.emotion.BargainListFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.BitmapCompressUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageUtils;
import com.valnonia.core.utils.MapUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 砍价聊天页面
 */
public class BargainMainActivity extends ValnoNiaActivity implements View.OnClickListener, BargainItem,
        CustomActionBar.OnBackLisenter {

    /*********************************控件*****************************************/
    //content
    private LinearLayout contentLayout;
    /**
     * Created anew by each call to initEmotionMainFragment, which binds it to contentLayout.
     */
    private BargainActionFragment emotionFragment;
    /**
     * Passed as both size arguments of BitmapCompressUtils.getScaleBitmapAndCompress, for camera
     * and gallery images alike.
     */
    private static final int IMAGE_SIZE = 200;

    /**
     * Fetched in beforeOnCreate so addFragment has a manager before afterViews runs.
     */
    private FragmentManager fragmentManager2;

    @Override
    public void beforeOnCreate() {
        super.beforeOnCreate();
        fragmentManager2 = getSupportFragmentManager();
    }

    /***********************************逻辑*****************************************/
    //砍价ID
    private String bargainId;
    //商家ID
    private String stallId;

    //商品
    private String merchantId;
    /**
     * These three are read only when the MERCHANT_ID key is present, so a missing id leaves name,
     * price and image null even if their keys were sent.
     */
    private String merchantName;
    private String merchantImage;
    private String merchantPrice;

    //调用照相功能，用于保存Uri
    private Uri cameraUri;
    //从相册选择的图片Uri
    private Uri selectedImageUri;
    /**
     * Set only when the camera is launched. The 8002 result reads img.jpg from here, so that
     * result needs a prior openCamera; the value is kept in the saved instance state.
     */
    private String photoDir;


    @Override
    public int getViewId() {
        return BargainResources.LayoutIds.bargain_main_activity;
    }

    @Override
    public void afterViews() {

        // Each id is copied only when its key exists, so absent keys leave the fields null for the
        // BargainItem getters.
        HashMap<String, String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.BARGAIN_ID.toString())) {
            bargainId = params.get(ActivityExtraKey.BARGAIN_ID.toString());
        }
        if (params.containsKey(ActivityExtraKey.STALL_ID.toString())) {
            stallId = params.get(ActivityExtraKey.STALL_ID.toString());
        }

        if (params.containsKey(ActivityExtraKey.MERCHANT_ID.toString())) {
            merchantId = params.get(ActivityExtraKey.MERCHANT_ID.toString());
            merchantName = params.get(ActivityExtraKey.MERCHANT_NAME.toString());
            merchantPrice = params.get(ActivityExtraKey.MERCHANT_PRICE.toString());
            merchantImage = params.get(ActivityExtraKey.MERCHANT_IMAGE.toString());
        }
        // Starts with an empty title; setStallId and setNickName later rebuild the bar with a
        // title and, when a stall is known, a store button.
        titleBar.init("", true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        BargainListFragment listFragment = new BargainListFragment();
        addFragment(listFragment, BargainResources.ViewIds.fragment_list);

        // initViews must run before initEmotion, because initEmotionMainFragment binds the action
        // fragment to contentLayout, which stays null until initViews looks it up.
        initViews();

        initEmotion();

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        contentLayout = (LinearLayout) findViewById(BargainResources.ViewIds.mtopframlayout);
        contentLayout.setOnClickListener(this);
        titleBar.setOnBackLisenter(this);
        // Setting this listener replaces the activity as the view's click listener; both post the
        // same BargainEvent(3) for subscribers on the bus.
        findViewById(BargainResources.ViewIds.mtopframlayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBusUtils.post(new BargainEvent(3));
            }
        });
    }


    //fragment切换
    //容错的添加方法
    protected void addFragment(BargainBaseFragment fragment, int container_id) {
        // The transaction is skipped while the activity is finishing. commitAllowingStateLoss lets
        // the add go through even after state has been saved, but such an add can be lost if the
        // activity is later recreated.
        if (!isFinishing()) {
            if (fragmentManager2 == null) {
                fragmentManager2 = getSupportFragmentManager();
            }
            FragmentTransaction transaction = fragmentManager2.beginTransaction();
            transaction.add(container_id, fragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * 初始化表情
     */
    private void initEmotion() {
        initEmotionMainFragment();
    }

    /**
     * 初始化主表情
     */
    public void initEmotionMainFragment() {
        //创建修改实例
        Bundle fragmentBundle = new Bundle();
        //传入参数
        fragmentBundle.putBoolean("bind_to_edittext", true);
        fragmentBundle.putBoolean("hide bar's editText and btn", false);
        emotionFragment = (BargainActionFragment) BargainActionFragment.newInstance(BargainActionFragment.class, fragmentBundle);
        emotionFragment.bindToContentView(contentLayout);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any earlier action fragment in the container. The entry goes on the
        // back stack, and plain commit throws if it runs after state has been saved.
        transaction.replace(BargainResources.ViewIds.mactionfragment, emotionFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public void back() {
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isback = false;
        // Only the first back event, with repeat count 0, is consumed. It finishes the activity at
        // once, so default back handling never pops the action fragment's back-stack entry first.
        // Held-down repeats and other keys go to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            isback = true;
        } else {

            isback = super.onKeyDown(keyCode, event);
        }
        return isback;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == BargainResources.ViewIds.mtopframlayout) {
            EventBusUtils.post(new BargainEvent(3));
        }
    }

    @Override
    public String getBargainId() {
        return bargainId;
    }

    @Override
    public String getStoreId() {
        // Returns stallId, the same field that setStallId writes and setNickName reads.
        return stallId;
    }

    @Override
    public String getMerchantId() {
        return merchantId;
    }

    @Override
    public String getMerchantName() {
        return merchantName;
    }

    @Override
    public String getMerchantPrice() {
        return merchantPrice;
    }

    @Override
    public String getMerchantImage() {
        return merchantImage;
    }

    @Override
    public void setStallId(String stallId) {
        this.stallId = stallId;
        // A null or empty id is only stored and leaves the bar unchanged. A non-empty one sets the
        // 会话 title and a store button whose click does nothing here; setNickName installs the
        // handler that opens the store.
        if (!TextUtils.isEmpty(this.stallId)) {
            titleBar.init("会话", true, "进店看看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击不做处理
                }
            });
        }
    }


    @Override
    public void setNickName(String nickName) {
        // Null or empty nicknames become an empty title.
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        }
        // stallId is read at call time, so setStallId must run first for the store button to
        // appear. For example, stallId "S1" gives a button that opens the store home with
        // stallsId=S1.
        if (TextUtils.isEmpty(stallId)) {
            titleBar.init(nickName, true);
        } else {
            titleBar.init(nickName, true, "进店看看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startClass(getString(BargainResources.StringIds.StoreHomeNewActivity), MapUtils.getHashObj(new String[]{"stallsId", stallId}));
                }
            });
        }
    }

    @Override
    public void setBargainId(String bargainId) {
        this.bargainId = bargainId;
    }

    @Override
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public void setMerchantPrice(String merchantPrice) {
        this.merchantPrice = merchantPrice;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed. Saving cameraUri and photoDir
        // lets the 8002 result find the photo after recreation; without them cameraUri would be
        // null and the result would be skipped.
        outState.putParcelable("bargain_camera_uri", cameraUri);
        outState.putString("bargain_photo_dir", photoDir);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraUri = savedInstanceState.getParcelable("bargain_camera_uri");
        photoDir = savedInstanceState.getString("bargain_photo_dir");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getActivity();
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8002:

                    // A non-null cameraUri shows that openCamera ran; photoDir is the directory it
                    // created.
                    if (cameraUri != null) {
                        //预先处理一次
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // File compression runs off the main thread. Example: the camera's
                                // photoDir/img.jpg is scaled into photoDir/img1.jpg, and that
                                // file's path, resolved through ImageUtils, is posted with code
                                // 54367.
                                String srcPath = photoDir + "/img.jpg";
                                String desPath = photoDir + "/img1.jpg";
                                BitmapCompressUtils.getScaleBitmapAndCompress(srcPath, desPath, IMAGE_SIZE, IMAGE_SIZE);
                                Uri imageUri = Uri.fromFile(new File(desPath));
                                EventBus.getDefault().post(new UrlEvent(ImageUtils.getPath(getActivity(), imageUri), 54367));
                            }
                        }).start();
                    }


                    break;
                case 8001:
                    selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        //获取路径
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The content Uri is resolved to a file path, and a compressed
                                // copy goes to local.jpg in a new directory under
                                // valnonia/Compress named by a 14-digit yyyyMMddHHmmss stamp. That
                                // path is posted as is with code 54366.
                                String picturePath = ImageUtils.getPath(getActivity(), selectedImageUri);
                                String outputPath = Environment.getExternalStorageDirectory() + "/valnonia/Compress/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                                File desDir = new File(outputPath);
                                if (!desDir.exists()) {
                                    desDir.mkdirs();
                                }
                                String desPath = outputPath + "/local.jpg";
                                BitmapCompressUtils.getScaleBitmapAndCompress(picturePath, desPath, IMAGE_SIZE, IMAGE_SIZE);
                                EventBus.getDefault().post(new UrlEvent(desPath, 54366));
                            }
                        }).start();
                    }

                    break;
            }
        }
    }

    /*********************************打开相机，获取相册*******************************************/
    private void openCamera() {
        //进行动态权限适配
        try {
            //相机权限/
            AndPermission.with(this).permission(Manifest.permission.CAMERA)
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // Runs only after CAMERA is granted, so photoDir and cameraUri are set
                            // just before the camera starts, and the result comes back under 8002.
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            photoDir = Environment.getExternalStorageDirectory() + "/valnonia/Compress/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                            File desDir = new File(photoDir);
                            if (!desDir.exists()) {
                                desDir.mkdirs();
                            }
                            final String desPath = photoDir + "/img.jpg";

                            File desFile = new File(desPath);
                            // cameraUri is a plain file Uri, kept for the result check and saved
                            // state. The camera app receives the FileProvider content Uri, whose
                            // authority must match a provider declared as the package name plus
                            // ".fileprovider".
                            cameraUri = Uri.fromFile(desFile);
                            Uri contentUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", desFile);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                            intent.putExtra("android.intent.extra.screenOrientation", 0);
                            startActivityForResult(intent, 8002);
                        }
                    }).onDenied(new Action() {
                @Override
                public void onAction(List<String> permissions) {

                    // If the user has chosen never to be asked again, this opens the app's
                    // permission settings; otherwise it only shows a toast.
                    if (AndPermission.hasAlwaysDeniedPermission(BargainMainActivity.this, permissions)) {
                        AndPermission.permissionSetting(BargainMainActivity.this).execute();
                    } else {
                        toastWarning("用户拒绝权限");
                    }

                }
            }).start();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }


    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result returns under 8001, with the picked image as the intent's data Uri.
        startActivityForResult(Intent.createChooser(intent, "选择图片"), 8001);
    }

    /**
     * 事件接收
     *
     * @param stateEvent
     */
    public void onEventMainThread(StateEvent stateEvent) {
        // EventBus calls this on the main thread, matching it by method name. Type 1 opens the
        // camera and type 2 the gallery; other types and a null event do nothing.
        if (stateEvent != null) {
            if (1 == stateEvent.getEventType()) {
                openCamera();
            } else if (2 == stateEvent.getEventType()) {
                openGallery();
            }
        }
    }


}

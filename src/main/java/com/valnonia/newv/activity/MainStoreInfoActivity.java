/*
 * Shows one stall's details and lets the user mark or unmark it as collected. onCreate binds the
 * views, reads the stall id from the URL parameters and then requests the stall info. The reply
 * comes back through handleMessage, where code 3001 fills the views and sets the collected flag
 * from the server's status. Tapping the collect row sends the opposite status. A successful 3003
 * reply then flips the local flag and redraws the row. The dial row gets its click listener only
 * after a usable stall id has been found.
 */
package com.valnonia.newv.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.imageloader.utils.ImageLoaderHelper;
import com.valnonia.my.AbstractFragmentActivity;
import com.valnonia.network.interfaces.ValnoniaServiceFactory;
import com.valnonia.network.object.Result;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.newv.utils.ImageUrlUtils;
import com.valnonia.utils.CommonUtils;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.utils.UserHelper;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class MainStoreInfoActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private String                       mStallId;
    private LinearLayout                 mLlCollect;
    private LinearLayout                 mLlStoreBg;
    private TextView                     mInfoName;
    private TextView                     mInfoAddr;
    private ImageView                    mInfoImage;
    private ImageView                    mInfoBg;
    private TextView                     mInfoMainBus;
    private CheckBox                     mCheckBox;
    private TextView                     mTextCollect;
    private Context                      mContext;
    private DisplayImageOptions          options;
    private DisplayImageOptions          options1;
    /**
     * Mirrors the server's collect state for this stall. fillData sets it from collectStatus, and
     * it is flipped only when a collect request returns status 1.
     */
    private boolean                      collected      = false;
    /**
     * Status values sent to setStoreCollect, passed as the strings "1" and "0".
     */
    private static final int             COLLECTED      = 1;
    private static final int             UNCOLLECTED    = 0;
    private StallInfos                   mStallInfo;
    private LinearLayout                 mDailPhoneNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nv_store_info);
        initActionBar("档口介绍");
        mContext = this;
        initView();
        initEvent();
        reqData();
    }

    @Override
    public void onLeftButtonClick() {
        super.onLeftButtonClick();
        // Runs the base back handling first, then broadcasts an EventBusObject with no payload and
        // code 3002 to EventBus subscribers.
        EventBus.getDefault().post(new EventBusObject(null, 3002));
    }

    private void initView() {
        mLlCollect = (LinearLayout) findViewById(R.id.store_collect_ll);
        mInfoImage = (ImageView) findViewById(R.id.info_image);
        mInfoBg = (ImageView) findViewById(R.id.store_info_bg);
        mInfoName = (TextView) findViewById(R.id.info_store_name);
        mLlStoreBg = (LinearLayout) findViewById(R.id.store_bg);
        mCheckBox = (CheckBox) findViewById(R.id.store_collect);
        // The checkbox is display-only. The clickable target is the enclosing store_collect_ll
        // row, and updateCollectLayout sets the checked state.
        mCheckBox.setEnabled(false);
        mTextCollect = (TextView) findViewById(R.id.store_collect_text);
        mInfoMainBus = (TextView) findViewById(R.id.info_name);
        mInfoAddr = (TextView) findViewById(R.id.info_address);
        mDailPhoneNum = (LinearLayout) findViewById(R.id.dail_phonenum);
    }

    private void initEvent() {
        options = ImageLoaderHelper.getOptions(R.drawable.loading_picture);
        options1 = ImageLoaderHelper.getOptions(R.drawable.store_bg);
        mLlCollect.setOnClickListener(this);
        HashMap<String, String> urlParam = getUrlParam();
        // "stallsId" is checked before "stallId". If "stallsId" is present but empty, the error
        // toast is shown and "stallId" is not tried as a fallback.
        if (urlParam.containsKey("stallsId")) {
            mStallId = urlParam.get("stallsId");
            // Treats a missing value, an empty string or the literal text "null" as no id.
            if (TextUtils.isEmpty(mStallId) || mStallId.equals("null")) {
                ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else if (urlParam.containsKey("stallId")) {
            mStallId = urlParam.get("stallId");
            if (TextUtils.isEmpty(mStallId) || mStallId.equals("null")) {
                ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
                return;
            }
        } else {
            ToastUtils.toastShow(mContext, getResources().getString(R.string.store_error2));
            return;
        }
        mDailPhoneNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.ConnectService(MainStoreInfoActivity.this);
            }
        });
    }

    private void reqData() {
        getStoreInfo();
    }

    private void doCollect(int status) {
        // A guest is sent to the login screen and no request is made. The collect state stays
        // unchanged until a later tap after logging in.
        if (UserHelper.user == null) {
            startClass(R.string.UserLoginActivity, null);
        } else {
            showDialog();
            // The status int becomes its decimal string, so COLLECTED is sent as "1". The reply is
            // delivered to handler.
            ValnoniaServiceFactory.getInstance(mContext).setStoreCollect(handler, mStallId, UserHelper.user.getToken(), status + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_collect_ll:
                // Requests the opposite of the current state: if collected is true, UNCOLLECTED
                // (0) is sent.
                if (collected) {
                    doCollect(UNCOLLECTED);
                } else {
                    doCollect(COLLECTED);
                }
                break;
            default:
                break;
        }
    }

    private void getStoreInfo() {
        showDialog();
        // A guest asks with an empty token instead of a user token, so the stall info can still
        // load without a login.
        if (UserHelper.user == null) {
            ValnoniaServiceFactory.getInstance(mContext).getStoreInfo(handler, "", mStallId);
        } else {
            ValnoniaServiceFactory.getInstance(mContext).getStoreInfo(handler, UserHelper.user.getToken(), mStallId);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Both requests open the progress dialog, so it is closed for every message before the
        // result is examined.
        closeDialog();
        // Both handled cases expect msg.obj to be a Result.
        Result result = (Result) msg.obj;
        switch (msg.what) {
            case 3001:
                mStallInfo = (StallInfos) result.getData();
                // If the reply carries no data, the views keep their layout defaults.
                if (mStallInfo != null) {
                    fillData(mStallInfo);
                }
                break;
            //更新收藏的状态和界面
            case 3003:
                if (result.getStatus() == 1) {
                    // On success the local flag is toggled rather than reloaded from the server,
                    // so it depends on matching the state that was sent. Any other status leaves
                    // it unchanged and toasts the server's error message.
                    collected = !collected;
                    updateCollectLayout(collected);
                    ToastUtils.toastShow(mContext, getResources().getString(R.string.opration_success));
                } else {
                    ToastUtils.toastShow(mContext, result.getErrorMsg());
                }
                break;
            default:
                break;
        }
    }

    private void fillData(StallInfos nodeInfo) {
        // Requests the stall image at size 140 through ImageUrlUtils.addImageSize, showing the
        // loading_picture placeholder from options while it loads.
        ImageLoader.getInstance().displayImage(ImageUrlUtils.addImageSize(nodeInfo.getImgUrl(), 140), mInfoImage, options);
        // A null address or the literal string "null" is shown as a dash placeholder.
        if (nodeInfo.getAddress() == null || nodeInfo.getAddress().equals("null")) {
            mInfoAddr.setText("－－");
        } else {
            mInfoAddr.setText(nodeInfo.getAddress());
        }
        if (nodeInfo.getMainBusiness() == null || nodeInfo.getMainBusiness().equals("null")) {
            mInfoMainBus.setText("－－");
        } else {
            mInfoMainBus.setText(nodeInfo.getMainBusiness());
        }
        mInfoName.setText(nodeInfo.getStallName());
        // Only a collectStatus of exactly 1 counts as collected. Any other value, such as 0 or 2,
        // clears the flag.
        if (nodeInfo.getCollectStatus() == 1){
            collected=true;
        }else{
            collected=false;
        }
        updateCollectLayout(collected);
    }

    private void updateCollectLayout(boolean isCollected) {
        // Keeps the checkbox, label text and label color in step. Uncollected uses
        // color_store_text1 and the uncollected string, while collected uses store_yellow and the
        // collected string.
        if (!isCollected) {
            mCheckBox.setChecked(false);
            mTextCollect.setTextColor(getResources().getColor(R.color.color_store_text1));
            mTextCollect.setText(getResources().getString(R.string.store_uncollected));
        } else {
            mTextCollect.setTextColor(getResources().getColor(R.color.store_yellow));
            mTextCollect.setText(getResources().getString(R.string.store_collected));
            mCheckBox.setChecked(true);
        }
    }
}

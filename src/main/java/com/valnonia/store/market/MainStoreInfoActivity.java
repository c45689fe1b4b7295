/*
 * Shows one stall's details: parseParams takes the stall id from the launch URL, requestStoreInfo
 * fetches the stall's data with the user token, and bindStoreInfo fills the image, name, address,
 * business, certification and food-licence views. The collected flag is shared state:
 * bindStoreInfo sets it from the server's collect status, onClick uses it to pick the collect or
 * cancel action, and each successful collect call flips it and redraws through updateCollectState.
 * The phone row and the food row both open LicenseInputCodeActivity with the stall id, the food
 * row adding a type and its image list.
 */
package com.valnonia.store.market;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.titel.CustomActionBar;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.StallInfos;
import com.valnonia.core.bean.accountbean.CollectStallReq;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.ImageUrlUtils;
import com.valnonia.store.StoreResources;
import com.valnonia.store.event.TypeBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class MainStoreInfoActivity extends ValnoNiaActivity implements View.OnClickListener {

    private String stallId;

    private ImageView storeImage;

    private TextView businessText, addressText, storeNameText, collectText;

    /**
     * Mirrors the server's collect status after loading and is flipped locally after each
     * successful collect request, so it decides whether the next tap collects or cancels.
     */
    private boolean collected = false;

    /**
     * The action value sent for collecting; 0 is sent for cancelling.
     */
    private static final int DEFAULT_FLAG = 1;

    private CheckBox collectCheckBox;

    private LinearLayout collectLayout, phoneLayout, personAuthLayout;

    private TextView personAuthText;


    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.nv_store_info;
    }

    @Override
    public void afterViews() {
        // The back handler posts a TypeBean with code 3002 on the default EventBus before
        // finishing.
        titleBar.init("档口介绍", true);
        titleBar.setOnBackLisenter(new CustomActionBar.OnBackLisenter() {

            @Override
            public void back() {

                EventBus.getDefault().post(new TypeBean(3002));
                finish();
            }
        });
        // Views are looked up before parseParams, which attaches click listeners to them; loadData
        // then runs with whatever stallId parsing left.
        initViews();
        parseParams();
        loadData();
    }

    private void initViews() {
        collectLayout = (LinearLayout) findViewById(StoreResources.IdRes2.store_collect_ll);
        storeImage = (ImageView) findViewById(StoreResources.IdRes2.info_image);
        storeNameText = (TextView) findViewById(StoreResources.IdRes2.info_store_name);
        collectCheckBox = (CheckBox) findViewById(StoreResources.IdRes2.store_collect);
        // Disabled so touch cannot toggle it; its checked state changes only through
        // updateCollectState, while taps go through collectLayout.
        collectCheckBox.setEnabled(false);
        collectText = (TextView) findViewById(StoreResources.IdRes2.store_collect_text);
        businessText = (TextView) findViewById(StoreResources.IdRes2.info_name);
        addressText = (TextView) findViewById(StoreResources.IdRes2.info_address);

        phoneLayout = (LinearLayout) findViewById(StoreResources.IdRes2.dail_phonenum);

        personAuthLayout = (LinearLayout) findViewById(StoreResources.IdRes2.ll_personauth);
        personAuthText = (TextView) findViewById(StoreResources.IdRes2.tv_personauth);
    }

    private void parseParams() {
        // Registered before the stall id checks, so the collect row stays clickable even when an
        // early return below skips the phone listener.
        collectLayout.setOnClickListener(this);

        HashMap<String, String> params = getUrlParam();
        // "stallsId" takes precedence over "stallId"; a missing, empty or literal "null" id shows
        // the busy toast and returns.
        if (params.containsKey("stallsId")) {
            stallId = params.get("stallsId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
                return;
            }
        } else if (params.containsKey("stallId")) {
            stallId = params.get("stallId");
            if (TextUtils.isEmpty(stallId) || stallId.equals("null")) {
                toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
                return;
            }
        } else {
            toastError(getResources().getString(StoreResources.ActivityIds.toast_common_system_busy));
            return;
        }

        // stallId is read when the row is tapped and passed as the STORE_ID extra.
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put(ActivityExtraKey.STORE_ID.toString(), stallId);
                startClass(StoreResources.ActivityIds.LicenseInputCodeActivity, params);
            }
        });
    }

    private void loadData() {
        requestStoreInfo();
    }

    /**
     * @param action 1 为收藏 0 为取消收藏
     */
    private void collectStore(int action) {
        // Does nothing when checkLogin fails.
        if (!checkLogin())
            return;

        CollectStallReq collectStallReq = new CollectStallReq();
        // The request carries the action as a string ("1" or "0"), the stall id and the user
        // token.
        collectStallReq.setFa_cs(String.valueOf(action));
        collectStallReq.setSt_si(stallId);
        collectStallReq.setUc_to(getToken());
        ApiManager.getInstance().getCollectionNetApi(new DataCallback<CommonMode>(new CommonMode(), this) {

            @Override
            public void onSuccess(CommonMode model, int status) {
                // The new state comes from inverting the local flag; the returned CommonMode is
                // not read.
                collected = !collected;
                updateCollectState(collected);
                // Toast text follows the state after the flip: true means the stall was just
                // collected.
                if (collected) {
                    String msg = getString(StoreResources.ActivityIds.toast_main_store_collect_success);
                    toastSuccess(msg);
                } else {
                    String msg = getString(StoreResources.ActivityIds.toast_main_store_cancel_collect);
                    toastSuccess(msg);
                }

            }

        }).collectStall(collectStallReq);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == StoreResources.IdRes2.store_collect_ll) {
            // E.g. collected true sends 0 to cancel; false sends DEFAULT_FLAG, 1, to collect.
            if (collected) {
                collectStore(0);
            } else {
                collectStore(DEFAULT_FLAG);
            }
        }
    }

    private void requestStoreInfo() {

        DataCallback<StallInfos> callback = new DataCallback<StallInfos>(new StallInfos(), this) {
            @Override
            public void onSuccess(StallInfos data, int status) {
                // A null result leaves the views as laid out; otherwise they are filled from the
                // stall data.
                if (data != null)
                    bindStoreInfo(data);
            }
        };

        ApiManager.getInstance().getIMyInfoNetApi(callback)
                .getStoreInfo(getToken(), stallId);
    }

    private void bindStoreInfo(final StallInfos data) {

        // Requests the image at size 140 through ImageUrlUtils.addImageSize before loading it.
        ImageLoader.displayImage(ImageUrlUtils.addImageSize(data.getImgUrl(), 140), storeImage);
        // Both null and the literal string "null" count as missing and show the "－－" placeholder;
        // the main business below is handled the same way.
        if (data.getAddress() != null && !data.getAddress().equals("null")) {
            addressText.setText(data.getAddress());
        } else {
            addressText.setText("－－");
        }
        if (data.getMainBusiness() != null && !data.getMainBusiness().equals("null")) {
            businessText.setText(data.getMainBusiness());
        } else {
            businessText.setText("－－");
        }

        storeNameText.setText(data.getStallName());
        // Only a collect status of exactly 1 counts as collected.
        if (data.getCollectStatus() == 1) {
            collected = true;
        } else {
            collected = false;
        }

        // Any isCompany value other than 1 hides the phone row and shows the certification time; 1
        // shows the phone row and hides the certification row.
        if (data.getIsCompany() != 1) {//个人认证
            findViewById(StoreResources.IdRes2.dail_phonenum).setVisibility(View.GONE);
            personAuthLayout.setVisibility(View.VISIBLE);
            personAuthText.setText("个人认证：      " + data.getCertificationTime());
        } else {
            personAuthLayout.setVisibility(View.GONE);
            findViewById(StoreResources.IdRes2.dail_phonenum).setVisibility(View.VISIBLE);
        }

        // A case-insensitive match on "1" decides whether the food entry is shown and clickable.
        if ("1".equalsIgnoreCase(data.getHasFoodPics())) {
            findViewById(StoreResources.IdRes2.view_food).setVisibility(View.VISIBLE);
            findViewById(StoreResources.IdRes2.view_food).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put(ActivityExtraKey.TYPE.toString(), "1");//表示是餐饮
                    params.put(ActivityExtraKey.STORE_ID.toString(), stallId);

                    // The list is read when the row is tapped, from the data bound in this call.
                    ArrayList<String> foodQualityPics = data.getFoodQualityPics();
                    if (foodQualityPics != null && foodQualityPics.size() > 0) {
                        // Each URL is prefixed with a comma, so ["a", "b"] becomes ",a,b" with a
                        // leading comma; a null or empty list adds no FOOD_IMAGES extra.
                        String images = "";
                        for (String url : foodQualityPics) {
                            images += "," + url;
                        }
                        params.put(ActivityExtraKey.FOOD_IMAGES.toString(), images);
                    }
                    startClass(StoreResources.ActivityIds.LicenseInputCodeActivity, params);
                }
            });
        } else {
            findViewById(StoreResources.IdRes2.view_food).setVisibility(View.GONE);
        }
        // Runs last so the collect views match the status just read.
        updateCollectState(collected);


    }

    /**
     * The parameter shadows the field, and callers pass the field's current value; checkbox, text
     * colour and label are set together so they stay in step.
     */
    private void updateCollectState(boolean collected) {
        if (!collected) {
            collectCheckBox.setChecked(false);
            collectText.setTextColor(getResources().getColor(StoreResources.ColorRes2.color_store_text1));
            collectText.setText(getResources().getString(StoreResources.ActivityIds.store_uncollected));
        } else {
            collectText.setTextColor(getResources().getColor(StoreResources.ColorRes2.store_yellow));
            collectText.setText(getResources().getString(StoreResources.ActivityIds.store_collected));
            collectCheckBox.setChecked(true);
        }
    }

}

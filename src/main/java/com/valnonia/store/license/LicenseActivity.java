/*
 * Runs the license viewing flow for one store, in either business license mode or food sale permit
 * mode, and swaps each page into frame_content. afterViews reads the store id, the mode and the
 * food image list from the URL params. initData sets the title, then shows the error page when the
 * id is missing or the code input page otherwise. Once the input page reports an accepted code,
 * food mode shows the stored image list. License mode shows a loading page, asks LicenseApi for
 * the picture URL and shows it in LicenseViewFragment. Every committed swap uses replace without
 * adding to the back stack.
 */
package com.valnonia.store.license;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.baseui.LoadingActivity;
import com.valnonia.component.baseui.LoadingFragment;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.license.GetLicensePicture;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.StoreResources;
import com.valnonia.store.license.page.FoodImagesFragment;
import com.valnonia.store.license.page.LicenseErrorFragment;
import com.valnonia.store.license.page.LicenseInputFragment;
import com.valnonia.store.license.page.LicenseViewFragment;

import java.util.HashMap;

/**
 * 工商执照、食品销售许可查看
 */
public class LicenseActivity extends LoadingActivity {

    /**
     * Store id taken from the URL params. When it is empty or null, initData shows the error page;
     * otherwise it is passed to the image pages and to the picture request.
     */
    private String storeId;

    /**
     * 展示的是否是食品销售许可
     */
    private boolean foodSaleMode;

    /**
     * 食品销售许可图片的地址
     */
    private String foodImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterViews() {
        // Each value is read only when its key is present, so a missing key leaves the field at
        // its default: null, or false for the mode.
        HashMap<String, String> extraMap = getUrlParam();
        if (extraMap.containsKey(ActivityExtraKey.STORE_ID.toString())) {
            storeId = extraMap.get(ActivityExtraKey.STORE_ID.toString());
        }

        if (extraMap.containsKey(ActivityExtraKey.TYPE.toString())) {
            // Only the value "1", compared ignoring case, turns on food sale mode; for example "0"
            // or "food" keep business license mode.
            foodSaleMode = "1".equalsIgnoreCase(extraMap.get(ActivityExtraKey.TYPE.toString()));
        }

        if (extraMap.containsKey(ActivityExtraKey.FOOD_IMAGES.toString())) {
            foodImages = extraMap.get(ActivityExtraKey.FOOD_IMAGES.toString());
        }

        // The fields are filled before delegating to the base class, so any step it runs from here
        // already sees them.
        super.afterViews();
    }


    /**
     * 显示图片
     */
    private void showLicenseImage(String url) {
        // url is null when the response had no picture, and the view page then has nothing to open
        // on tap. The mode travels here as a boolean under TYPE.
        LicenseViewFragment fragment = new LicenseViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        bundle.putString(ActivityExtraKey.IMAGE_URL.toString(), url);
        bundle.putBoolean(ActivityExtraKey.TYPE.toString(), foodSaleMode);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        // The slide animations are set before replace so that they apply to this swap.
        fragmentTransaction.setCustomAnimations(StoreResources.AnimRes.push_right_in,
                StoreResources.AnimRes.push_left_out);
        fragmentTransaction.replace(StoreResources.IdRes2.frame_content, fragment)
                .commit();
    }

    @Override
    protected void initData() {
        if (foodSaleMode) {
            initTitleBar("食品销售许可公示", true);
        } else {
            initTitleBar("工商执照公示", true);
        }

        // Without a store id there is nothing to look up, so the user goes straight to the error
        // page and never sees the code input.
        if (TextUtils.isEmpty(storeId)) {
            showError(false);
        } else {
            initListeners();
        }
    }

    /**
     * 页面错误显示
     */
    protected void showError(boolean isBack) {
        LicenseErrorFragment fragment = new LicenseErrorFragment();
        // isBack is false on the only call here, so the error page simply replaces the current
        // content.
        if (isBack) {
            fragmentManager.beginTransaction().addToBackStack("error");
        }
        fragmentManager.beginTransaction().replace(StoreResources.IdRes2.frame_content, fragment).commit();
    }

    @Override
    protected void initListeners() {
        LicenseInputFragment fragment = new LicenseInputFragment();
        // The listener picks the next page once the code is accepted; the typed code it receives
        // is not used here.
        fragment.register(new LicenseInputFragment.InputSuccessListener() {
            @Override
            public void inputSuccess(String input) {
                if (foodSaleMode) {
                    showFoodImages();
                } else {
                    viewLicense();
                }
            }
        });
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(StoreResources.AnimRes.push_right_in,
                StoreResources.AnimRes.push_left_out);
        fragmentTransaction.replace(StoreResources.IdRes2.frame_content, fragment).commit();
    }

    @Override
    protected BaseUiFragment createFragment() {
        // Returns null because this activity places every page into frame_content itself.
        return null;
    }

    /**
     * 查看食品销售许可
     */
    private void showFoodImages() {
        FoodImagesFragment fragment = new FoodImagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ActivityExtraKey.STORE_ID.toString(), storeId);
        // foodImages is passed as the raw comma separated string, and FoodImagesFragment splits
        // it.
        bundle.putString(ActivityExtraKey.FOOD_IMAGES.toString(), foodImages);
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.setCustomAnimations(StoreResources.AnimRes.push_right_in,
                StoreResources.AnimRes.push_left_out);
        fragmentTransaction.replace(StoreResources.IdRes2.frame_content, fragment).commit();
    }

    /**
     * 获取营业执照图片
     */
    public void viewLicense() {
        //显示加载页面
        LoadingFragment loadingFragment = new LoadingFragment();
        // The loading page fills the frame until the picture request answers.
        fragmentManager.beginTransaction().replace(StoreResources.IdRes2.frame_content, loadingFragment).commit();

        DataCallback<GetLicensePicture> callback = new DataCallback<GetLicensePicture>(new GetLicensePicture(), this) {
            @Override
            public void onSuccess(GetLicensePicture obj, int flag) {
                String picUrl = null;
                if (obj != null) {
                    picUrl = obj.getPicUrl();
                }
                // An empty URL is turned into null, so both "" and null lead to
                // showLicenseImage(null).
                if (TextUtils.isEmpty(picUrl)) {
                    showLicenseImage(null);
                } else {
                    showLicenseImage(picUrl);
                }


            }
        };

        // The request starts only after the callback is built, because the api object takes the
        // callback at construction.
        LicenseApi api = new LicenseApi(callback);
        api.getLicensePicture(storeId);
    }


}

/*
 * Base activity that sends the user to the main activity with a fromStatus extra, using
 * startClassNoCheckLogin when the status is 10 and startClass otherwise. The map overload also
 * carries the caller's extras and this screen's URL parameters. A SuccessFlagHolder event picks
 * status 3 on success and 10 on failure.
 */
package com.valnonia.happybuylibs;

import com.valnonia.core.model.SuccessFlagHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuylibs.activity.base.HappyBuyBaseActivity;

import java.util.HashMap;

public abstract class HappyBuyActivity extends HappyBuyBaseActivity {

    @Override
    protected void initialize() {
    }

    @Override
    public void goToMainActivity(int fromStatus) {
        if (fromStatus == 10) {
            startClassNoCheckLogin(getString(R.string.HappyBuyMainActivity), MapUtils.getHashObj(new String[]{"fromStatus", String.valueOf(fromStatus)}));
        } else {
            startClass(getString(R.string.HappyBuyMainActivity), MapUtils.getHashObj(new String[]{"fromStatus", String.valueOf(fromStatus)}));
        }
    }
    @Override
    public void goToMainActivity(int fromStatus, HashMap<String, String> extras) {
        if (extras == null) {
            extras = new HashMap<>();
        }
        if (StringUtils2.MapNotNull(getUrlParam())) {
            extras.putAll(getUrlParam());
        }
        // fromStatus is added last, so it overwrites any fromStatus key from the caller or the URL
        // parameters.
        extras.putAll(MapUtils.getHashObj(new String[]{"fromStatus", String.valueOf(fromStatus)}));
        if (fromStatus == 10) {
            startClassNoCheckLogin(getString(R.string.HappyBuyMainActivity), extras);
        } else {
            startClass(getString(R.string.HappyBuyMainActivity), extras);
        }
    }

    public void onEventMainThread(SuccessFlagHolder holder) {
        if (holder.isSuccess()) {
            goToMainActivity(3);
        } else {
            goToMainActivity(10);
        }
    }

    /*退出 app 到主页*/
    protected void finishToMainTab(boolean isGoShopCar) {
        // super.finish and super.goToMainActivity skip the overrides in this class and its
        // subclasses, so UserCenterActivity's finish override, for example, is not triggered here;
        // the main tab opens with 20 when isGoShopCar is set, otherwise with the stored tab index.
        super.finish();
        if (isGoShopCar) {
            super.goToMainActivity(20);
        } else {
            super.goToMainActivity(AppPreferences.getMainTabIndex(this));
        }
    }
}

/*
 * Runs the screen where a user applies to join a stall. afterViews reads the stall id from the URL
 * parameters and the stored login token. If either is missing, a confirm dialog closes the
 * activity; otherwise canApplyStore asks the server whether the application may go ahead. On
 * success the merchant apply form fragment is attached with the stall id. Error code "201" sends
 * the user to the main activity as a seller, and every other error or connection failure shows the
 * closing dialog.
 */
package com.valnonia.store.employee.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;
import com.valnonia.store.api.StoreApiProvider;
import com.valnonia.store.employee.apply.MerchantApplyFragment;

import java.util.HashMap;

public class EmployeeApplyActivity extends EmployeeBaseActivity {

    /**
     * Stays null unless the URL parameters carry the SCAN_STALL_ID key; afterViews treats null and
     * empty the same way.
     */
    private String stallId;
    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_employee_base;
    }

    @Override
    public void afterViews() {
        titleBar.setTitle("申请加入");
        HashMap<String,String> params = getUrlParam();
        if (params.containsKey(ActivityExtraKey.SCAN_STALL_ID.toString())) {
            stallId = params.get(ActivityExtraKey.SCAN_STALL_ID.toString());
        }
        String token = AppPreferences.getToken(this);
        // The token is checked before the stall id, so when both are missing only the
        // expired-login message appears.
        if (TextUtils.isEmpty(token)) {
            showErrorDialog("登录已失效!");
        }else{
            if (TextUtils.isEmpty(stallId)) {
                showErrorDialog("商户ID不存在");
            }else{
                checkApplyStatus(token,stallId);
            }
        }
    }

    private void showErrorDialog(String msg) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        // The only button is the positive one, and its listener dismisses and finishes, so
        // confirming any error here ends the activity.
        dialog.show(null, msg, null, "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    private void checkApplyStatus(String token, final String stallId) {
        DataCallback callback = new DataCallback(null,this) {
            @Override
            public void onSuccess(IApiNetMode iApiNetMode, int responseCode) {
                openEmployeeForm(stallId);
            }

            @Override
            public void onError(String showMsg, String code) {
                super.onError(showMsg, code);
                // For "201" no dialog is shown: this activity finishes and the main activity is
                // opened with 4 and USER_TYPE set to SELL.
                if ("201".equalsIgnoreCase(code)) {
                    finish();
                    HashMap<String,String> params = new HashMap<String, String>();
                    params.put(ActivityExtraKey.USER_TYPE.toString(), UserTypeEnum.SELL.toString());
                    goToMainActivity(4,params);
                }else {
                    showErrorDialog(showMsg);
                }
            }

            @Override
            public void onConnectFail() {
                super.onConnectFail();
                showErrorDialog("网络错误");
            }
        };

        // The callback's own dialog and toast are switched off because the overrides above report
        // failures through showErrorDialog.
        callback.setNeedDialog(false);
        callback.setNeedToast(false);

        StoreApiProvider.getInstance().getAccountNetApi(callback).canApplyStore(token,stallId);
    }

    private void openEmployeeForm(String stallId) {
        MerchantApplyFragment fragment = new MerchantApplyFragment();
        Bundle bundle = new Bundle();
        // The form receives the id under STALL_ID, which is a different key from the SCAN_STALL_ID
        // read from the URL.
        bundle.putString(ActivityExtraKey.STALL_ID.toString(), stallId);
        fragment.setArguments(bundle);
        // attachFragment adds the form to frame_content with a null tag, so no back-stack entry is
        // recorded.
        attachFragment(fragment);
    }
}

/*
 * Lets the user choose the employee who will carry out a replenishment request. The recharge id is
 * read from the URL parameters. The employee list is loaded with the stored token, and a non-empty
 * list is handed with that id to a SelectEmployeeFragment.
 */
package com.valnonia.easybox.supply.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.bean.easybox.EasyBoxSupplyEmployeeList;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.easybox.EasyBoxLoadingActivity;
import com.valnonia.easybox.api2.EasyBoxApiManager;
import com.valnonia.easybox.supply.fragment.SelectEmployeeFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SupplySelectManActivity extends EasyBoxLoadingActivity {
    private String rechargeId;

    @Override
    public void afterViews() {
        // If the key is missing, rechargeId stays null and is passed to the fragment that way.
        HashMap<String, String> param = getUrlParam();
        if(param.containsKey(ActivityExtraKey.RECHARGE_ID.toString())) {
            rechargeId = param.get(ActivityExtraKey.RECHARGE_ID.toString());
        }
        super.afterViews();
    }

    @Override
    protected void initContent() {
        super.initContent();
        // The title is set after the base content setup.
        initTitleBar("请选择补货人", true);
    }

    @Override
    protected void loadContent() {
        String token = AppPreferences.getToken(getContext());
        // A token that is present starts the load; a null or empty one leads to login.
        if (!TextUtils.isEmpty(token))
            loadEmployees(token);
        else {
            goToLoginActivity();
        }
    }

    private void loadEmployees(String token) {
        // The callback gets a list wrapper holding an empty employee item as its template; only
        // the dialog is turned off below.
        DataCallback<CommonListMode<EasyBoxSupplyEmployeeList>> dataCallback = new DataCallback<CommonListMode<EasyBoxSupplyEmployeeList>>(new CommonListMode<EasyBoxSupplyEmployeeList>(new EasyBoxSupplyEmployeeList()), this) {
            @Override
            public void onSuccess(CommonListMode<EasyBoxSupplyEmployeeList> data, int status) {
                ArrayList<EasyBoxSupplyEmployeeList> employeeList = null;
                if (data != null) {
                   employeeList = data.getRows();
                }
                // Null data, null rows or an empty list add no fragment, so the existing content
                // stays shown.
                if(employeeList != null && employeeList.size() > 0) {
                    SelectEmployeeFragment selectEmployeeFragment = new SelectEmployeeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString(), employeeList);
                    bundle.putString(ActivityExtraKey.RECHARGE_ID.toString(), rechargeId);
                    // LIST_END is always passed as true, telling the fragment the list is
                    // complete.
                    bundle.putBoolean(ActivityExtraKey.LIST_END.toString(), true);
                    selectEmployeeFragment.setArguments(bundle);
                    addFragmentSimple(selectEmployeeFragment);
                }

            }
        };
        dataCallback.setNeedDialog(false);
        EasyBoxApiManager.getInstance().getEasyBoxNetApi(dataCallback).getEmployeeList(token,true);
    }


}

/*
 * Opens the add-employee screen with a QrCodeFragment and passes the fragment the stall id from
 * the URL parameters.
 */
package com.valnonia.store.employee.activity;

import android.os.Bundle;

import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.store.employee.apply.QrCodeFragment;

import java.util.HashMap;

public class EmployeeMerchantCodeActivity extends EmployeeBaseActivity {
    private String employeeStallId;
    @Override
    public void afterViews() {
        titleBar.setTitle("新增员工");
        HashMap<String,String> params = getUrlParam();
        // When the stall id parameter is missing, employeeStallId stays null and the fragment gets
        // a null argument.
        if(params.containsKey(ActivityExtraKey.STALL_ID.toString())){
            employeeStallId = params.get(ActivityExtraKey.STALL_ID.toString());
        }
        QrCodeFragment qrCodeFragment = new QrCodeFragment();
        Bundle arg = new Bundle();
        arg.putString(ActivityExtraKey.STALL_ID.toString(), employeeStallId);
        qrCodeFragment.setArguments(arg);
        attachFragment(qrCodeFragment);
    }
}

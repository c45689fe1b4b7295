/*
 * Callback that receives the list of employee right packages that were selected.
 */
package com.valnonia.store.activity;

import com.valnonia.core.moduleBean.store.EmployeeRightPackage;

import java.util.ArrayList;

public interface OnPackageSelectListener {
     void select(ArrayList<EmployeeRightPackage> selectIds);
}

/*
 * Wraps one EmployeeRightPackage so it can be passed around and returned unchanged by getItem.
 */
package com.valnonia.store.employee.right;

import com.valnonia.core.moduleBean.store.EmployeeRightPackage;

public class RightPackageHolder {
    private EmployeeRightPackage rightPackage;

    public RightPackageHolder(EmployeeRightPackage rightPackage) {
        this.rightPackage = rightPackage;
    }

    public EmployeeRightPackage getItem() {
        return rightPackage;
    }
}

/*
 * Renders one page of rights packages as checkboxes, built from the parcelable list in the
 * arguments. Each toggle updates the package's selected flag and posts a RightPackageHolder
 * through EventBusUtils; this is how the page reports choices.
 */
package com.valnonia.store.employee.dialog;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.moduleBean.store.EmployeeRightPackage;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.R;
import com.valnonia.store.employee.right.RightPackageHolder;

import java.util.ArrayList;

/**
 * 权限包选择的一页（最多四个）。勾选变化写回权限包并以 RightPackageHolder 发给选择对话框。
 */
public class RightsPageFragment extends BaseUiFragment {

    @Override
    public int getViewId() {
        return R.layout.fragment_rights_page;
    }

    @Override
    protected void afterViews() {
        LinearLayout pageLayout = (LinearLayout) findViewById(R.id.ll_rights_page);
        // With no arguments or no list, the page stays empty.
        ArrayList<EmployeeRightPackage> packages = getArguments() == null ? null
                : getArguments().<EmployeeRightPackage>getParcelableArrayList(ActivityExtraKey.PARCELABLE_LIST.toString());
        if (packages == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final EmployeeRightPackage rightPackage : packages) {
            // The checkbox is inflated against pageLayout to get its layout params but is not
            // attached, because addView attaches it below.
            CheckBox checkBox = (CheckBox) inflater.inflate(R.layout.item_rights_package, pageLayout, false);
            checkBox.setText(rightPackage.getRightsPackageName() + "\n" + rightPackage.getRightsPackageDesc());
            // The state is set before the listener is attached, so restoring the saved state posts
            // no event.
            checkBox.setChecked(rightPackage.isSelected());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The flag is written onto the same object the event carries, so a receiver
                    // sees the new state.
                    rightPackage.setSelected(isChecked);
                    EventBusUtils.post(new RightPackageHolder(rightPackage));
                }
            });
            pageLayout.addView(checkBox);
        }
    }
}

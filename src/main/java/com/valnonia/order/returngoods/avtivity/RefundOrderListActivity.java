/*
 * Shows the list of return orders by hosting a RefundOrderFragment, passing it an order id and a
 * user role. The role starts from the one stored in preferences and falls back to BUY; a role
 * parameter in the launch URL overrides it. When a platform check calls Interception, a
 * no-permission dialog appears and its confirm button closes the screen.
 */
package com.valnonia.order.returngoods.avtivity;

import android.os.Bundle;
import android.view.View;

import com.valnonia.component.baseui.NormalActivity;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.enums.UserTypeEnum;
import com.valnonia.core.ui.PlatformDetailView;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.order.returngoods.fragment.RefundOrderFragment;

import java.util.HashMap;

/**退换货列表*/
public class RefundOrderListActivity extends NormalActivity implements PlatformDetailView {
    private String orderId;
    private UserTypeEnum userType = UserTypeEnum.BUY;
    @Override
    protected void initContent() {
        super.initContent();
        titleBar.init("退换货列表", true);
    }

    @Override
    public void afterViews() {
        HashMap<String, String> paramMap = getUrlParam();
        // Reading the stored role first means a launch without a role parameter still gets a
        // usable type, with BUY given as the fallback value.
        userType = UserTypeEnum.getUserType(String.valueOf(AppPreferences.getUserRole(this)), UserTypeEnum.BUY);
        if (paramMap.containsKey("orderid")){
            orderId = paramMap.get("orderid");
        }
        if (paramMap.containsKey(ActivityExtraKey.ROLE.toString())){
            String role = paramMap.get(ActivityExtraKey.ROLE.toString());
            userType = UserTypeEnum.getUserType(role,UserTypeEnum.BUY);
        }
        super.afterViews();
        RefundOrderFragment createOrderFragment = new RefundOrderFragment();
        Bundle arg = new Bundle();
        arg.putString(ActivityExtraKey.USER_TYPE.toString(),userType.toString());
        // orderId stays null when there is no orderid parameter; RefundOrderFragment passes it on
        // to its list request as is.
        arg.putString(ActivityExtraKey.ORDER_ID.toString(), orderId);
        createOrderFragment.setArguments(arg);
        addFragmentSimple(createOrderFragment);
    }

    @Override
    public void Interception(String platformName, String platformEntering) {
        // Both platform arguments are ignored, and the dialog's only button finishes the activity.
        new ConfirmDialog(this).show("", "您没有该功能的权限", "", "确定", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

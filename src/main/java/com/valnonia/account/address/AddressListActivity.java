/*
 * Hosts AddressListFragment and passes it, as arguments, the screen it was opened from and, for
 * the order confirmation flow, the address id to start with.
 */
package com.valnonia.account.address;

import android.os.Bundle;
import android.text.TextUtils;

import com.valnonia.account.AccountResources;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.melnotix.architecture.tracker.utils.LogUtil;

import java.util.HashMap;

public class AddressListActivity extends ValnoNiaActivity {

    /**
     * Used when the URL has no "type" parameter.
     */
    private String addressType = "from_my_fragment";//用来区分从哪个页面过来的。

    private String originalAddressId;
    private String currentAddressId;

    @Override
    public int getViewId() {
        return AccountResources.Layout.activity_base;
    }

    @Override
    public void afterViews() {
        titleBar.init(getString(AccountResources.String.my_shipping_address), true);

        HashMap<String,String> map = getUrlParam();
        if(map!=null && map.containsKey("type")){
            addressType = map.get("type");
        }
        // Both ids are set only for this type, and both come from the same "id" parameter. For any
        // other type they reach the bundle as null.
        if(TextUtils.equals(addressType,"from_corfirm_new_activity")){
            // getUrlParam is non-null here, since matching this type required the map.
            originalAddressId = getUrlParam().get("id");
            currentAddressId = getUrlParam().get("id");
            LogUtil.d("mOriginalAddressId = "+originalAddressId);
            LogUtil.d("mCurrentAddressId = "+currentAddressId);
        }
        AddressListFragment fragment = new AddressListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("originalAddressId",originalAddressId);
        bundle.putString("currentAddressId",currentAddressId);
        bundle.putString("type",addressType);
        fragment.setArguments(bundle);
        replace(AccountResources.Id.frame_content,fragment);
    }
}

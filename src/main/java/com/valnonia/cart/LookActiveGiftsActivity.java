/*
 * Lists the gifts of one activity in read-only mode: it reads the topic id, detail and type from
 * the URL parameters, then shows one ActiveGiftChooseFragment with type 3 and that topic id. A
 * click on the fragment's top view opens the coupon result screen with the same three values.
 */
package com.valnonia.cart;

import android.os.Bundle;

import com.valnonia.cart.gift.ActiveGiftChooseFragment;
import com.valnonia.component.baseui.ValnoNiaActivity;

import java.util.HashMap;

/*
 * 查看赠品
 */
public class LookActiveGiftsActivity extends ValnoNiaActivity implements ActiveGiftChooseFragment.TopViewClickListener {
    private String topicType;
    private String topicDetail;
    private String topicId;

    @Override
    public int getViewId() {
        return R.layout.look_gift_layout;
    }

    @Override
    public void afterViews() {
        // The parameters must be read before the fragment is built, because the fragment needs
        // topicId.
        parseUrlParams();
        titleBar.init("赠品列表", true);
        ActiveGiftChooseFragment fragment = new ActiveGiftChooseFragment();
        fragment.setTopViewClickListener(this);
        Bundle bundle = new Bundle();
        bundle.putLong("type", 3L);
        // "to_ti" has to be present and numeric, otherwise parseLong throws here.
        bundle.putLong("activityId", Long.parseLong(topicId));
        fragment.setArguments(bundle);
        replace(R.id.frame_content, fragment);
    }

    private void parseUrlParams() {
        HashMap<String, String> params = getUrlParam();
        if (params != null && params.containsKey("to_ti")) {
            topicId = params.get("to_ti");
        }

        if (params != null && params.containsKey("couponDetail")) {
            topicDetail = params.get("couponDetail");
        }
        if (params != null && params.containsKey("type")) {
            topicType = params.get("type");
        }
    }

    @Override
    public void topViewClick(long typeId) {
        HashMap<String, String> map = new HashMap<>();
        // Appending an empty string turns a missing id into the text "null" rather than a null
        // value.
        map.put("to_ti", topicId + "");
        map.put("couponDetail", topicDetail);
        map.put("type", topicType);
        startClass(getString(R.string.CouponsResultAllTerraceActivity), map);
    }
}
